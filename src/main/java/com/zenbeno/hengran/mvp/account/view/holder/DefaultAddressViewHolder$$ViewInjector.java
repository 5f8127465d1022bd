/*
 * Binds the five views of the default-address row into DefaultAddressViewHolder's fields by id,
 * attaching no listeners, and reset nulls the same five fields.
 */
package com.zenbeno.hengran.mvp.account.view.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class DefaultAddressViewHolder$$ViewInjector<T extends DefaultAddressViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Each view is required and cast to its field's type. A layout lacking tvDefaultTag, or any
   * other of these ids, makes inject fail with an error naming that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvReceiver, "field 'tvReceiver'");
    target.tvReceiver = finder.castView(view, R.id.tvReceiver, "field 'tvReceiver'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvDefaultTag, "field 'tvDefaultTag'");
    target.tvDefaultTag = finder.castView(view, R.id.tvDefaultTag, "field 'tvDefaultTag'");
    view = finder.findRequiredView(source, R.id.rlLocation, "field 'rlLocation'");
    target.rlLocation = finder.castView(view, R.id.rlLocation, "field 'rlLocation'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views; keep this list in step
   * with inject.
   */
  @Override public void reset(T target) {
      target.tvReceiver = null;
      target.tvReceiverPhone = null;
      target.tvAddress = null;
      target.tvDefaultTag = null;
      target.rlLocation = null;
    }
}
