/*
 * A list row for one address that shows receiver, phone and address, and can expand to show edit
 * and delete buttons. bindView finds the views and routes clicks on four of them to onClick, which
 * reports the row's adapter position to an AddressManagerActivity.AddressListener. bindData sets
 * the text and, from the entity's isNeedMore flag, whether the row is expanded.
 */
package com.zenbeno.hengran.mvp.account.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.entity.AddressEntity;
import com.zenbeno.hengran.mvp.account.view.AddressManagerActivity;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class AddressItemViewHolder extends HRViewHolder<AddressEntity> implements View.OnClickListener{

    @InjectView(R.id.tvReceiver)
    TextView tvReceiver;
    @InjectView(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @InjectView(R.id.tvAddress)
    TextView tvAddress;
    @InjectView(R.id.ivMore)
    ImageView ivMore;
    @InjectView(R.id.ivDelete)
    ImageView ivDelete;
    @InjectView(R.id.ivEdit)
    ImageView ivEdit;
    @InjectView(R.id.rlLocation)
    RelativeLayout rlLocation;

    /**
     * Typed as AddressListener so that onClick can call onMore, onDelete and onEdit on it.
     */
    AddressManagerActivity.AddressListener listener;
    public AddressItemViewHolder(Context context, ViewGroup root, AddressManagerActivity.AddressListener listener) {
        super(context,root, R.layout.item_address, listener);
        this.listener = listener;
    }


    @Override
    public void bindData(AddressEntity entity, int position, int selectedP) {
        // isNeedMore selects the expanded state: edit and delete are shown with the up arrow,
        // otherwise both are GONE and the arrow points down. Both branches set all three views, so
        // a reused holder never keeps an earlier row's state.
        if (entity.isNeedMore()){
            ivEdit.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.drawable.icon_up);
        } else {
            ivEdit.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            ivMore.setImageResource(R.drawable.icon_down);
        }
        // Province and detail are joined without a separator, so "Zhejiang" and "No. 5 Road" show
        // as "地址：ZhejiangNo. 5 Road". A null part prints as "null".
        tvAddress.setText(String.valueOf("地址：" + entity.getReceiverProvince() + entity.getReceiverDetail()));
        tvReceiver.setText(String.valueOf("收货人：" + entity.getReceiver()));
        tvReceiverPhone.setText(entity.getReceiverPhone());
    }

    @Override
    public void bindView(View rootView) {
        ivMore = (ImageView) rootView.findViewById(R.id.ivMore);
        ivDelete = (ImageView) rootView.findViewById(R.id.ivDelete);
        ivEdit = (ImageView) rootView.findViewById(R.id.ivEdit);
        rlLocation = (RelativeLayout) rootView.findViewById(R.id.rlLocation);
        tvReceiver = (TextView) rootView.findViewById(R.id.tvReceiver);
        tvReceiverPhone = (TextView) rootView.findViewById(R.id.tvReceiverPhone);
        tvAddress = (TextView) rootView.findViewById(R.id.tvAddress);
        // Edit and delete start hidden until bindData expands the row.
        ivDelete.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
        ivMore.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        rlLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case passes only the current adapter position, so the listener looks up the entity
        // itself; clicks on other ids are ignored.
        switch (v.getId()) {
            case R.id.rlLocation:
                listener.onItemClick(getAdapterPosition());
                break;
            case R.id.ivMore:
                listener.onMore(getAdapterPosition());
                break;
            case R.id.ivDelete:
                listener.onDelete(getAdapterPosition());

                break;
            case R.id.ivEdit:
                listener.onEdit(getAdapterPosition());
                break;
        }

    }
}
