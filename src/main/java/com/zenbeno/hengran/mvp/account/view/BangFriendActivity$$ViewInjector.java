/*
 * Binds the etCode input from the source into the activity and clears it on reset.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class BangFriendActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.account.view.BangFriendActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = (EditText) finder.castView(view, R.id.etCode, "field 'etCode'");
  }

  @Override public void reset(T target) {
    target.etCode = null;
  }
}
