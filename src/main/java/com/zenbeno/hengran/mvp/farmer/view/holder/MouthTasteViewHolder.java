/*
 * A list row holder that inflates item_mouth_taste and forwards taps on its check label to the
 * supplied listener. bindView looks up only tvCheck. bindData ignores the item and only wires that
 * tap to report the row position.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class MouthTasteViewHolder extends HRViewHolder {

    @InjectView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @InjectView(R.id.tvGoodsDesc)
    TextView tvGoodsDesc;
    @InjectView(R.id.tvCheck)
    TextView tvCheck;
    @InjectView(R.id.textWall)
    LinearLayout textWall;
    @InjectView(R.id.ivGoodsPicture)
    SelectableRoundedImageView ivGoodsPicture;
    /**
     * Kept so the click handler can reach it. It may be null, and the handler checks for that.
     */
    private HRListener listener;

    public MouthTasteViewHolder(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_mouth_taste, listener);
        this.listener = listener;
    }

    /**
     * The data argument is not read. Each bind replaces tvCheck's click listener with a new one
     * that captures this call's position. A tap therefore reports the index passed at bind time,
     * for example 3 if the row was last bound as item 3.
     */
    @Override
    public void bindData(Object data, final int position, int selectedP) {

        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Only tvCheck is looked up here, so bindData's click wiring depends on this lookup having
     * found it.
     */
    @Override
    public void bindView(View rootView) {
        tvCheck = (TextView) rootView.findViewById(R.id.tvCheck);
    }

}
