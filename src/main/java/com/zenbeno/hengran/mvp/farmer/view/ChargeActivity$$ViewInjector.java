/*
 * Binds fifteen views of the charge screen to ChargeActivity fields and routes taps on eleven of
 * them (profile row, six amount tiles, three payment icons and the pay button) to its single
 * onViewClicked handler. inject must run after the layout is in place, because every lookup is
 * required; reset later drops the field references.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class ChargeActivity$$ViewInjector<T extends ChargeActivity> implements ButterKnife.Injector<T> {
	/**
	 * Each findRequiredView fails with an exception that quotes its description string if the id
	 * is absent from source, and castView then converts the found view to the type of the target
	 * field.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup so that each setOnClickListener call attaches to
		// the view found just before it.
		View view;
		// The first four views are only bound to fields and get no click listener.
		view = finder.findRequiredView(source, R.id.civUserAvatar, "field 'civUserAvatar'");
		target.civUserAvatar = finder.castView(view, R.id.civUserAvatar, "field 'civUserAvatar'");
		view = finder.findRequiredView(source, R.id.tvMemberId, "field 'tvMemberId'");
		target.tvMemberId = finder.castView(view, R.id.tvMemberId, "field 'tvMemberId'");
		view = finder.findRequiredView(source, R.id.tvMemberGroundCount, "field 'tvMemberGroundCount'");
		target.tvMemberGroundCount = finder.castView(view, R.id.tvMemberGroundCount, "field 'tvMemberGroundCount'");
		view = finder.findRequiredView(source, R.id.llMemberAccount, "field 'llMemberAccount'");
		target.llMemberAccount = finder.castView(view, R.id.llMemberAccount, "field 'llMemberAccount'");
		// The description names both the field and the method, so a missing-view error shows both
		// uses of this id.
		view = finder.findRequiredView(source, R.id.rlProfile, "field 'rlProfile' and method 'onViewClicked'");
		target.rlProfile = finder.castView(view, R.id.rlProfile, "field 'rlProfile'");
		// ButterKnife's debouncing listener ignores a click that arrives before the previous
		// click's reset has run, so a quick double tap calls onViewClicked once; the tapped view
		// is passed on so the handler can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The six amount tiles follow the same bind-then-listen pattern, all funnelling into the
		// same handler.
		view = finder.findRequiredView(source, R.id.ll200, "field 'll200' and method 'onViewClicked'");
		target.ll200 = finder.castView(view, R.id.ll200, "field 'll200'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll500, "field 'll500' and method 'onViewClicked'");
		target.ll500 = finder.castView(view, R.id.ll500, "field 'll500'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll1000, "field 'll1000' and method 'onViewClicked'");
		target.ll1000 = finder.castView(view, R.id.ll1000, "field 'll1000'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll2000, "field 'll2000' and method 'onViewClicked'");
		target.ll2000 = finder.castView(view, R.id.ll2000, "field 'll2000'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll5000, "field 'll5000' and method 'onViewClicked'");
		target.ll5000 = finder.castView(view, R.id.ll5000, "field 'll5000'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll12600, "field 'll12600' and method 'onViewClicked'");
		target.ll12600 = finder.castView(view, R.id.ll12600, "field 'll12600'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The three payment-method icons are bound and wired the same way as the amount tiles.
		view = finder.findRequiredView(source, R.id.ivAliPay, "field 'ivAliPay' and method 'onViewClicked'");
		target.ivAliPay = finder.castView(view, R.id.ivAliPay, "field 'ivAliPay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ivWXPay, "field 'ivWXPay' and method 'onViewClicked'");
		target.ivWXPay = finder.castView(view, R.id.ivWXPay, "field 'ivWXPay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ivCardPay, "field 'ivCardPay' and method 'onViewClicked'");
		target.ivCardPay = finder.castView(view, R.id.ivCardPay, "field 'ivCardPay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The pay button is the last clickable view and also goes through onViewClicked.
		view = finder.findRequiredView(source, R.id.tvPayNow, "field 'tvPayNow' and method 'onViewClicked'");
		target.tvPayNow = finder.castView(view, R.id.tvPayNow, "field 'tvPayNow'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Nulls every field that inject set; any use of these fields after reset throws a
	 * NullPointerException.
	 */
	@Override public void reset(T target) {
		target.civUserAvatar = null;
		target.tvMemberId = null;
		target.tvMemberGroundCount = null;
		target.llMemberAccount = null;
		target.rlProfile = null;
		target.ll200 = null;
		target.ll500 = null;
		target.ll1000 = null;
		target.ll2000 = null;
		target.ll5000 = null;
		target.ll12600 = null;
		target.ivAliPay = null;
		target.ivWXPay = null;
		target.ivCardPay = null;
		target.tvPayNow = null;
	}
}
