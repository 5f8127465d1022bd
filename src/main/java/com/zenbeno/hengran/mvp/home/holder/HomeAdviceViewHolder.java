/*
 * Displays one HomeIndexModel.GoodsListBean in an item_home_advice row with an icon, title and
 * price. It reports taps on the row container to a listener. bindView finds the views and
 * registers this holder as the container's click listener once. bindData only refreshes content,
 * so a tap reports the holder's current adapter position instead of a captured one.
 */
package com.zenbeno.hengran.mvp.home.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.home.model.HomeIndexModel;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class HomeAdviceViewHolder extends HRViewHolder<HomeIndexModel.GoodsListBean> implements View.OnClickListener {

    @InjectView(R.id.image)
    SelectableRoundedImageView image;
    @InjectView(R.id.tvAdviceType)
    TextView tvAdviceType;
    @InjectView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @InjectView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @InjectView(R.id.rlContainer)
    RelativeLayout rlContainer;

    /**
     * The listener is stored for onClick to use. It may be null, which onClick checks.
     */
    private HRListener mHRListener;


    public HomeAdviceViewHolder(Context context, ViewGroup root, HRListener mHRListener) {
        super(context, root, R.layout.item_home_advice, mHRListener);
        this.mHRListener = mHRListener;
    }

    /**
     * Glide loads the small icon asynchronously into image using the shared default options.
     * tvAdviceType is not set here.
     */
    @Override
    public void bindData(HomeIndexModel.GoodsListBean goods, int position, int selectedP) {
        Glide.with(getContext())
                .load(goods.getSmall_icon())
                .apply(Utils.getGlideDefaultOptions())
                .into(image);
        tvGoodsName.setText(goods.getTitle());
        tvGoodsPrice.setText("\u00A5 " + goods.getPrice());
    }

    @Override
    public void bindView(View rootView) {
        image = (SelectableRoundedImageView) rootView.findViewById(R.id.image);
        tvAdviceType = (TextView) rootView.findViewById(R.id.tvAdviceType);
        tvGoodsName = (TextView) rootView.findViewById(R.id.tvGoodsName);
        tvGoodsPrice = (TextView) rootView.findViewById(R.id.tvGoodsPrice);
        rlContainer = (RelativeLayout) rootView.findViewById(R.id.rlContainer);
        // The click listener is attached once per holder rather than on every bind.
        rlContainer.setOnClickListener(this);
    }

    /**
     * getAdapterPosition is read at tap time, so the index stays correct after items shift. It
     * returns -1 (NO_POSITION) if the holder is no longer tied to an adapter item.
     */
    @Override
    public void onClick(View v) {
        if (mHRListener != null) {
            mHRListener.onItemClick(getAdapterPosition());
        }
    }
}
