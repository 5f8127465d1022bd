/*
 * Binds EditAddressActivity's view fields to the views in its layout, and clears them again.
 * inject looks up each id under source, failing with the quoted description if the id is missing.
 * It then casts the view to the field's type. reset nulls the same six fields, so the activity no
 * longer refers to the views.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class EditAddressActivity$$ViewInjector<T extends EditAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edReceiver, "field 'edReceiver'");
    target.edReceiver = finder.castView(view, R.id.edReceiver, "field 'edReceiver'");
    view = finder.findRequiredView(source, R.id.etContactPhone, "field 'etContactPhone'");
    target.etContactPhone = finder.castView(view, R.id.etContactPhone, "field 'etContactPhone'");
    view = finder.findRequiredView(source, R.id.etLocation, "field 'etLocation'");
    target.etLocation = finder.castView(view, R.id.etLocation, "field 'etLocation'");
    view = finder.findRequiredView(source, R.id.ivSelectAddress, "field 'ivSelectAddress'");
    target.ivSelectAddress = finder.castView(view, R.id.ivSelectAddress, "field 'ivSelectAddress'");
    view = finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.etDetailAddress, "field 'etDetailAddress'");
    // bgView is declared as a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.bgView = view;
  }

  @Override public void reset(T target) {
    target.edReceiver = null;
    target.etContactPhone = null;
    target.etLocation = null;
    target.ivSelectAddress = null;
    target.etDetailAddress = null;
    target.bgView = null;
  }
}
