/*
 * Finds the single required etCode text field in the coupon-exchange layout, casts it into
 * ConvertNewCouponsActivity, fails if it is absent, and clears it on reset.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class ConvertNewCouponsActivity$$ViewInjector<T extends ConvertNewCouponsActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
		target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
	}

	@Override public void reset(T target) {
		target.etCode = null;
	}
}
