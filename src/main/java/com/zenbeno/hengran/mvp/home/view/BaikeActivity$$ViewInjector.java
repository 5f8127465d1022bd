/*
 * Binds the tab strip and pager of BaikeActivity's layout to its tabLayout and viewPager fields,
 * throwing if either id is missing or has the wrong type. reset nulls both fields.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.view.View;

import com.zenbeno.hengran.R;

public class BaikeActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.home.view.BaikeActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
