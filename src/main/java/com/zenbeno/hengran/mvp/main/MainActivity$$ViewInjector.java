/*
 * Binds MainActivity's content frame and tab bar on inject and nulls both on reset. Both lookups
 * are required, so a layout missing either id fails at inject.
 */
package com.zenbeno.hengran.mvp.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.zenbeno.hengran.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.flContent, "field 'flContent'");
        // flContent is the frame that the tab layout swaps tab fragments into.
        target.flContent = (FrameLayout) finder.castView(view, R.id.flContent, "field 'flContent'");
        view = (View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (CommonTabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    }

    @Override
    public void reset(T target) {
        target.flContent = null;
        target.tabLayout = null;
    }
}
