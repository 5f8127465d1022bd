/*
 * Shows one ordered product with its picture, title, price and quantity. The constructor inflates
 * item_goods_order through the base holder, and bindView looks up the four views by ID. bindData
 * fills them from a GoodsItemEntity and chooses the price format by goods type.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.entity.GoodsItemEntity;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

/**
 * 商品Item
 */
public class OrderGoodsViewHolder extends HRViewHolder<GoodsItemEntity>{

    @InjectView(R.id.ivGoodsPicture)
    ImageView ivGoodsPicture;

    @InjectView(R.id.tvGoodsName)
    TextView tvGoodsName;

    @InjectView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;

    @InjectView(R.id.tvGoodsCount)
    TextView tvGoodsCount;


    public OrderGoodsViewHolder(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_goods_order, listener);
    }

    @Override
    public void bindData(GoodsItemEntity data, int position, int selectedPosition) {

        // Glide loads the picture asynchronously into the image view, using the shared default
        // options from Utils.
        Glide.with(getContext())
                .load(data.getGoodsPicture())
                .apply(Utils.getGlideDefaultOptions())
                .into(ivGoodsPicture);

        tvGoodsName.setText(data.getGoodsTitle());

        // Goods type 0 is priced in money and any other type in points, so a price of 30 is shown
        // as "¥ 30" for type 0 and as "30 积分" otherwise.
        if (data.getGoodsType() == 0) {
            tvGoodsPrice.setText(String.valueOf("¥ "+data.getPrice()));
        }else {
            tvGoodsPrice.setText(String.valueOf(data.getPrice()+ " 积分"));
        }

        // A count of 2 is shown as "× 2".
        tvGoodsCount.setText(String.valueOf("× "+data.getCount()));
    }

    @Override
    public void bindView(View target) {
        ivGoodsPicture = (ImageView) target.findViewById(R.id.ivGoodsPicture);

        tvGoodsName = (TextView) target.findViewById(R.id.tvGoodsName);

        tvGoodsPrice = (TextView) target.findViewById(R.id.tvGoodsPrice);

        tvGoodsCount = (TextView) target.findViewById(R.id.tvGoodsCount);
    }
}
