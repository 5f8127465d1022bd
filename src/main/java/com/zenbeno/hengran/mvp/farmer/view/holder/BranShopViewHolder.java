/*
 * List row for a branch shop. It inflates item_branch_shop, looks up its views in bindView and
 * reports taps on the row container to the listener by adapter position. bindData sets no text, so
 * the row shows only what the layout itself provides.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class BranShopViewHolder extends HRViewHolder implements View.OnClickListener {

    @InjectView(R.id.tvShopName)
    TextView tvShopName;
    @InjectView(R.id.tvShopAddress)
    TextView tvShopAddress;
    @InjectView(R.id.rlContainer)
    RelativeLayout rlContainer;

    public BranShopViewHolder(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_branch_shop, listener);
    }

    @Override
    public void bindData(Object data, int position, int selectedP) {

    }

    @Override
    public void bindView(View rootView) {
        rlContainer = (RelativeLayout) rootView.findViewById(R.id.rlContainer);
        tvShopAddress = (TextView) rootView.findViewById(R.id.tvShopAddress);
        tvShopName = (TextView) rootView.findViewById(R.id.tvShopName);
        // The whole container is the click target, so a tap anywhere on the row reaches onClick.
        rlContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener may be absent; in that case the tap is ignored instead of dereferencing
        // null.
        if (getHRListener() != null) {
            getHRListener().onItemClick(getAdapterPosition());
        }
    }
}
