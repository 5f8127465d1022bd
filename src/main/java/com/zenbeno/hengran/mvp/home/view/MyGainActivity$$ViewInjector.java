/*
 * Binds the activity's tab strip and pager to its fields; inject looks each view up by id in
 * source and casts it to the field's type, and reset sets both fields back to null.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbeno.hengran.R;

public class MyGainActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.home.view.MyGainActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // If a view is missing from source, findRequiredView throws, with the quoted field name in
        // the message, instead of leaving the field null.
        View view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
