/*
 * A list row for an address that marks whether it is the default one. bindView looks up the views
 * and makes the location area the only clickable part. A tap reports the row's adapter position to
 * the HRListener given at construction, and bindData fills the texts and toggles the default tag.
 */
package com.zenbeno.hengran.mvp.account.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.entity.AddressEntity;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class DefaultAddressViewHolder extends HRViewHolder<AddressEntity> implements View.OnClickListener {


    @InjectView(R.id.tvReceiver)
    TextView tvReceiver;
    @InjectView(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @InjectView(R.id.tvAddress)
    TextView tvAddress;
    @InjectView(R.id.tvDefaultTag)
    TextView tvDefaultTag;
    @InjectView(R.id.rlLocation)
    RelativeLayout rlLocation;

    /**
     * May be null. onClick checks it, so a row built without a listener ignores taps.
     */
    private HRListener listener;

    public DefaultAddressViewHolder(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_address_default, listener);
        this.listener = listener;
    }

    @Override
    public void bindData(AddressEntity entity, int position, int selectedP) {
        // Both branches set the tag's visibility, so a reused holder does not keep the tag from an
        // earlier default address.
        if (entity.isDefault()) {
            tvDefaultTag.setVisibility(View.VISIBLE);
        } else {
            tvDefaultTag.setVisibility(View.GONE);
        }
        // Same label format as the regular address row: province and detail run together, and a
        // null part shows as "null".
        tvAddress.setText(String.valueOf("地址：" + entity.getReceiverProvince() + entity.getReceiverDetail()));
        tvReceiver.setText(String.valueOf("收货人：" + entity.getReceiver()));
        tvReceiverPhone.setText(entity.getReceiverPhone());
    }

    @Override
    public void bindView(View rootView) {
        rlLocation = (RelativeLayout) rootView.findViewById(R.id.rlLocation);
        tvReceiver = (TextView) rootView.findViewById(R.id.tvReceiver);
        tvReceiverPhone = (TextView) rootView.findViewById(R.id.tvReceiverPhone);
        tvAddress = (TextView) rootView.findViewById(R.id.tvAddress);
        tvDefaultTag = (TextView) rootView.findViewById(R.id.tvDefaultTag);
        rlLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null)
            listener.onItemClick(getAdapterPosition());
    }
}
