/*
 * Binds the five view fields of a CouponsActivity to the views with matching ids in the given
 * source, and sends clicks on the expire-coupon text to the activity's onViewClicked. The activity
 * must not touch those fields before inject has run, and reset clears them all back to null
 * afterwards.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class CouponsActivity$$ViewInjector<T extends CouponsActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error ButterKnife raises when no view with this id
        // exists, so every binding here is mandatory.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
        target.shadowLine = finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
        // The message names both the field and the method because this one view backs the field
        // and the click handler.
        view = finder.findRequiredView(source, R.id.tvExpireCoupon, "field 'tvExpireCoupon' and method 'onViewClicked'");
        target.tvExpireCoupon = finder.castView(view, R.id.tvExpireCoupon, "field 'tvExpireCoupon'");
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens a single
        // expired-coupon screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.rlCouponList, "field 'rlCouponList'");
        target.rlCouponList = finder.castView(view, R.id.rlCouponList, "field 'rlCouponList'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.shadowLine = null;
        target.tvExpireCoupon = null;
        target.rlCouponList = null;
    }
}
