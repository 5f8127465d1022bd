/*
 * Binds the view with id viewPager into WarrantyActivity.viewPager, failing with the given field
 * description if the layout lacks it; reset nulls the field after unbinding.
 */
package com.zenbeno.hengran.mvp.splash.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class WarrantyActivity$$ViewInjector<T extends WarrantyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
  }
}
