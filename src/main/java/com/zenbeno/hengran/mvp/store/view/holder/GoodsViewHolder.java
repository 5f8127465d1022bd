/*
 * Shows one product from a goods list as a card with a picture, name, description, price and new
 * flag, and reports taps on the card as item clicks. The constructor inflates item_goods through
 * the base holder and keeps the listener. bindView looks up the views and attaches the click
 * handler, and bindData then fills them for each item. onClick passes the adapter position to the
 * stored listener.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.store.model.GoodsListModel;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.StringUtil;

public class GoodsViewHolder extends HRViewHolder<GoodsListModel.GoodsListBean.ListBean> implements View.OnClickListener{

    @InjectView(R.id.ivGoodsPicture)
    SelectableRoundedImageView ivGoodsPicture;

    @InjectView(R.id.tvGoodsName)
    TextView tvGoodsName;

    @InjectView(R.id.tvGoodsDesc)
    TextView tvGoodsDesc;

    @InjectView(R.id.ivGoodsParam)
    LinearLayout ivGoodsParam;


    @InjectView(R.id.tvNewFlag)
    TextView tvNewFlag;

    @InjectView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;

    @InjectView(R.id.tvBuyNow)
    TextView tvBuyNow;

    @InjectView(R.id.cardViewContainer)
    RelativeLayout cardViewContainer;

    /**
     * Kept here as well as in the base holder so that onClick can reach it; when it is null, taps
     * are ignored.
     */
    private HRListener listener;

    public GoodsViewHolder(Context context, ViewGroup root, HRListener listener){
        super(context,root,R.layout.item_goods,listener);
        this.listener = listener;
    }

    @Override
    public void bindData(GoodsListModel.GoodsListBean.ListBean item, int position, int selectedPosition) {
        Glide.with(getContext())
                .load(item.getSmall_icon())
                .apply(Utils.getGlideDefaultOptions())
                .into(ivGoodsPicture);

        // The yen sign and a space are placed in front of whatever getFineText returns for the
        // price.
        tvGoodsPrice.setText("¥ "+ StringUtil.getFineText(item.getPrice()));

        tvGoodsName.setText(StringUtil.getFineText(item.getTitle()));

        tvGoodsDesc.setText(StringUtil.getFineText(item.getProfile()));
        Debug.e("date = -------------------- ");


        // the "new" flag is shown for goods created within the last two weeks (in ms)
        long time = Utils.getTimeInteval(item.getCreated_time(), 1209600000L);
        // A result of exactly 1209600000 still shows the flag, and only larger values hide it.
        // Both branches set the visibility, so a recycled card never keeps the flag of its
        // previous item.
        if (time > 1209600000L)
            tvNewFlag.setVisibility(View.GONE);
        else {
            tvNewFlag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindView(View target) {
        // Only six views are looked up here; this method does not assign ivGoodsParam or tvBuyNow.
        cardViewContainer = (RelativeLayout) target.findViewById(R.id.cardViewContainer);

        ivGoodsPicture = (SelectableRoundedImageView) target.findViewById(R.id.ivGoodsPicture);

        tvGoodsName = (TextView) target.findViewById(R.id.tvGoodsName);

        tvGoodsPrice = (TextView) target.findViewById(R.id.tvGoodsPrice);

        tvGoodsDesc = (TextView) target.findViewById(R.id.tvGoodsDesc);

        tvNewFlag = (TextView) target.findViewById(R.id.tvNewFlag);

        cardViewContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(getAdapterPosition());
        }
    }

}
