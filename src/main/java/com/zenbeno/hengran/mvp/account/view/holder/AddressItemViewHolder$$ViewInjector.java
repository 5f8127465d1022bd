/*
 * Binds the seven views of an address list row into AddressItemViewHolder's fields by id,
 * attaching no click handlers, and reset nulls the same seven fields.
 */
package com.zenbeno.hengran.mvp.account.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class AddressItemViewHolder$$ViewInjector<T extends AddressItemViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Every lookup is required and cast to the field's type. A layout without one of these ids, or
   * with a different view class under it, makes inject fail with an error naming the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvReceiver, "field 'tvReceiver'");
    target.tvReceiver = finder.castView(view, R.id.tvReceiver, "field 'tvReceiver'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.ivEdit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.rlLocation, "field 'rlLocation'");
    target.rlLocation = finder.castView(view, R.id.rlLocation, "field 'rlLocation'");
  }

  /**
   * Nulling the fields lets the holder drop its view references after unbinding; any field added
   * to inject needs a matching line here.
   */
  @Override public void reset(T target) {
      target.tvReceiver = null;
      target.tvReceiverPhone = null;
      target.tvAddress = null;
      target.ivMore = null;
      target.ivDelete = null;
      target.ivEdit = null;
      target.rlLocation = null;
    }
}
