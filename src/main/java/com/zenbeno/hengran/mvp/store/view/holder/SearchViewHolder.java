/*
 * Shows one search result row with a picture, a title and a price. Taps on the row layout are
 * reported as item clicks to the HRListener held by the superclass. bindView looks up the seven
 * views and hides the status text and both buttons. Each bindData call fills the three visible
 * fields and sets the row click handler.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.store.model.SearchModel;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.utils.StringUtil;

public class SearchViewHolder extends HRViewHolder<SearchModel.GoodsListBean.ListBean> {
    @InjectView(R.id.ivGoodsPicture)
    SelectableRoundedImageView ivGoodsPicture;
    @InjectView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @InjectView(R.id.tvGoodsStatus)
    TextView tvGoodsStatus;
    @InjectView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @InjectView(R.id.tvButton1)
    TextView tvButton1;
    @InjectView(R.id.tvButton2)
    TextView tvButton2;
    @InjectView(R.id.llLayout)
    LinearLayout llLayout;

    public SearchViewHolder(Context context, ViewGroup parent, HRListener hrListener) {
        super(context, parent, R.layout.item_gain,hrListener);
    }

    @Override
    public void bindData(SearchModel.GoodsListBean.ListBean data, final int position, int selectedP) {
        // The picture is loaded from the item's small icon with the app's default Glide options.
        Glide.with(getContext()).load(data.getSmall_icon()).apply(Utils.getGlideDefaultOptions()).into(this.ivGoodsPicture);
        this.tvGoodsName.setText(StringUtil.getFineText(data.getTitle()));
        this.tvGoodsPrice.setText(String.valueOf("¥ " + data.getPrice()));
        // The handler is replaced on each bind and captures the bind-time position. It checks
        // getHRListener for null at click time, so a holder built with a null listener ignores
        // taps.
        this.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getHRListener()!=null){
                    getHRListener().onItemClick(position);
                }
            }
        });
    }

    @Override
    public void bindView(View row) {
        this.ivGoodsPicture = (SelectableRoundedImageView) row.findViewById(R.id.ivGoodsPicture);
        this.tvGoodsName = (TextView) row.findViewById(R.id.tvGoodsName);
        this.tvGoodsStatus = (TextView) row.findViewById(R.id.tvGoodsStatus);
        this.tvGoodsPrice = (TextView) row.findViewById(R.id.tvGoodsPrice);
        this.tvButton1 = (TextView) row.findViewById(R.id.tvButton1);
        this.tvButton2 = (TextView) row.findViewById(R.id.tvButton2);
        this.llLayout = (LinearLayout) row.findViewById(R.id.llLayout);
        // These three views are hidden once here, and bindData never makes them visible, so they
        // stay hidden on every row.
        this.tvGoodsStatus.setVisibility(View.GONE);
        this.tvButton1.setVisibility(View.GONE);
        this.tvButton2.setVisibility(View.GONE);
    }
}
