/*
 * Binds the picture pager and the position label of MultiPictureViewActivity on inject, failing if
 * either id is missing or has the wrong type, and clears both on reset.
 */
package com.zenbeno.hengran.mvp.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class MultiPictureViewActivity$$ViewInjector<T extends MultiPictureViewActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.tvNumTag, "field 'tvNumTag'");
        // tvNumTag holds the "current/total" text that the activity rewrites on each page change.
        target.tvNumTag = (TextView) finder.castView(view, R.id.tvNumTag, "field 'tvNumTag'");
    }

    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.tvNumTag = null;
    }
}
