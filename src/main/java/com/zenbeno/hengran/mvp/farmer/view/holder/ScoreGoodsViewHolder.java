/*
 * Shows one GoodsListBean.ListBean item in an item_goods_score row. It shows the icon, title,
 * price line and a done marker, and forwards row taps to a listener. bindView looks up the six
 * views once. bindData fills them for each item and installs a click handler that reports the
 * bound position. Glide loads the icon asynchronously with the shared default options from Utils.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.store.model.GoodsListModel;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.utils.StringUtil;

public class ScoreGoodsViewHolder extends HRViewHolder<GoodsListModel.GoodsListBean.ListBean> {

    @InjectView(R.id.ivGoodsPicture)
    ImageView ivGoodsPicture;
    @InjectView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @InjectView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @InjectView(R.id.tvChance)
    TextView tvChance;
    @InjectView(R.id.llLayout)
    LinearLayout llLayout;
    @InjectView(R.id.ivDone)
    ImageView ivDone;
    private HRListener listener;

    public ScoreGoodsViewHolder(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_goods_score, listener);
        this.listener = listener;
    }

    /**
     * Assumes data is non-null, since every getter is called on it directly.
     */
    @Override
    public void bindData(GoodsListModel.GoodsListBean.ListBean data, final int position, int selectedP) {

        // The image request is tied to the holder's context and targets ivGoodsPicture. The
        // picture may appear after this method returns.
        Glide.with(getContext())
                .load(data.getSmall_icon())
                .apply(Utils.getGlideDefaultOptions())
                .into(ivGoodsPicture);

        // The price is run through StringUtil.getFineText and appended to a fixed label. The title
        // gets the same treatment before it is shown.
        tvGoodsPrice.setText("所需积分" + StringUtil.getFineText(data.getPrice()));
        tvGoodsName.setText(StringUtil.getFineText(data.getTitle()));
        // Visibility is set in both branches so a reused row never keeps the marker from an
        // earlier item. An exchange value of 1 shows ivDone, and any other value such as 0 or 2
        // hides it.
        if (data.getExchange() == 1) {
            ivDone.setVisibility(View.VISIBLE);
        } else {
            ivDone.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this call's position. A tap reports that
        // index and does nothing if the listener is null.
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });


    }

    /**
     * Looks up all six views, including tvChance, which bindData never updates.
     */
    @Override
    public void bindView(View rootView) {
        tvChance = (TextView) rootView.findViewById(R.id.tvChance);
        llLayout = (LinearLayout) rootView.findViewById(R.id.llLayout);
        ivDone = (ImageView) rootView.findViewById(R.id.ivDone);
        ivGoodsPicture = (ImageView) rootView.findViewById(R.id.ivGoodsPicture);
        tvGoodsName = (TextView) rootView.findViewById(R.id.tvGoodsName);
        tvGoodsPrice = (TextView) rootView.findViewById(R.id.tvGoodsPrice);
    }

}
