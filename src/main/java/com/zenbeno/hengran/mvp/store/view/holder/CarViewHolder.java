/*
 * Shows one shopping cart item in a list row and turns taps on that row into changes to the item
 * plus calls on a CarListener. bindView looks up the views by id and registers this holder for
 * clicks and check changes. bindData fills those views from the item and keeps the item and its
 * count. The handlers change that item in place first, then report the adapter position to the
 * listener.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.entity.GoodsItemEntity;
import com.zenbeno.hengran.mvp.store.view.ShoppingCartActivity;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class CarViewHolder extends HRViewHolder<GoodsItemEntity> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @InjectView(R.id.checkbox)
    CheckBox checkbox;
    @InjectView(R.id.ivGoodsPicture)
    SelectableRoundedImageView ivGoodsPicture;
    @InjectView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @InjectView(R.id.ivRemove)
    ImageView ivRemove;
    @InjectView(R.id.tvGoodsDesc)
    TextView tvGoodsDesc;
    @InjectView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @InjectView(R.id.tvSub)
    ImageView tvSub;
    @InjectView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @InjectView(R.id.tvGoodsAdd)
    ImageView tvGoodsAdd;
    @InjectView(R.id.llContainer)
    LinearLayout llContainer;
    @InjectView(R.id.imageCardView)
    public FrameLayout imageCardView;

    /**
     * The item bound last; the click and check handlers write into this object itself rather than
     * a copy.
     */
    GoodsItemEntity entity;

    /**
     * Mirror of the bound item's count, reloaded on every bind. The minus and plus handlers change
     * it and then write it back to the item.
     */
    int count = 1;
    ShoppingCartActivity.CarListener carListener;

    public CarViewHolder(Context context, ViewGroup root, ShoppingCartActivity.CarListener carListener) {
        // The listener goes to the base class and is also kept here with its CarListener type,
        // which onClick and onCheckedChanged need for their cart calls.
        super(context, root, R.layout.item_shopping_cart, carListener);
        this.carListener = carListener;
    }

    @Override
    public void bindData(GoodsItemEntity data, int position, int selectedP) {
        Glide.with(getContext()).load(data.getGoodsPicture()).apply(Utils.getGlideDefaultOptions()).into(ivGoodsPicture);
        // The item is stored before setChecked below. setChecked calls onCheckedChanged when the
        // box's state differs from the new value, and that handler writes into entity and notifies
        // the listener.
        this.entity = data;
        count = entity.getCount();
        checkbox.setChecked(entity.isCheck());
        tvGoodsCount.setText(String.valueOf(entity.getCount()));
        // Type 0 shows a currency prefix and any other type a 积分 suffix: a price of 25 gives "¥
        // 25" for type 0 and "25 积分" for type 1.
        if (entity.getGoodsType() == 0) {
            tvGoodsPrice.setText(String.valueOf("¥ " + entity.getPrice()));
        } else {
            tvGoodsPrice.setText(String.valueOf(entity.getPrice() + " 积分"));
        }
        tvGoodsName.setText(entity.getGoodsTitle());
        tvGoodsDesc.setText(entity.getGoodsDesc());
    }

    @Override
    public void bindView(View rootView) {
        checkbox = (CheckBox) rootView.findViewById(R.id.checkbox);
        ivGoodsPicture = (SelectableRoundedImageView) rootView.findViewById(R.id.ivGoodsPicture);
        tvGoodsName = (TextView) rootView.findViewById(R.id.tvGoodsName);
        tvGoodsDesc = (TextView) rootView.findViewById(R.id.tvGoodsDesc);
        ivRemove = (ImageView) rootView.findViewById(R.id.ivRemove);
        tvGoodsPrice = (TextView) rootView.findViewById(R.id.tvGoodsPrice);
        tvSub = (ImageView) rootView.findViewById(R.id.tvSub);
        tvGoodsCount = (TextView) rootView.findViewById(R.id.tvGoodsCount);
        tvGoodsAdd = (ImageView) rootView.findViewById(R.id.tvGoodsAdd);
        llContainer = (LinearLayout) rootView.findViewById(R.id.llContainer);
        imageCardView = (FrameLayout) rootView.findViewById(R.id.imageCardView);
        checkbox.setOnCheckedChangeListener(this);
        ivGoodsPicture.setOnClickListener(this);
        ivRemove.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        tvGoodsAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivGoodsPicture:
                carListener.onItemClick(getAdapterPosition());
                break;
            case R.id.ivRemove:
                carListener.onRemove(getAdapterPosition());
                break;
            case R.id.tvSub:
                // A count of 1 is the floor for the minus button. From 3, one tap gives 2 and a
                // second gives 1; further taps change nothing and send no onSub.
                if (count != 1) {
                    count -= 1;
                    entity.setCount(count);
                    tvGoodsCount.setText(count + "");
                    carListener.onSub(getAdapterPosition());
                }
                break;
            case R.id.tvGoodsAdd:
                count += 1;
                entity.setCount(count);
                tvGoodsCount.setText(count + "");
                carListener.onAdd(getAdapterPosition());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also runs during bindData whenever setChecked changes the box, so the listener hears
        // about check changes that come from binding, not only those from the user.
        entity.setCheck(isChecked);
        carListener.onCheckChange(getAdapterPosition(), isChecked);
    }
}
