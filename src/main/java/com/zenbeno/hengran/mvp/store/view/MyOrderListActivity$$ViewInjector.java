/*
 * Binds the tab strip and the view pager of a MyOrderListActivity's layout to its fields and
 * clears them. Each id goes through the finder's required lookup, which fails when the view is
 * missing, then is cast to the field's type named in the error text. reset nulls both fields.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbeno.hengran.R;

public class MyOrderListActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.store.view.MyOrderListActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (SlidingTabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
