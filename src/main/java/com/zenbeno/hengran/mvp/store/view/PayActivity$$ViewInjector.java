/*
 * Binds PayActivity's payment views from the layout and routes their clicks to one handler. The
 * inject method looks up each required view by id, stores it in the matching field of the target
 * activity, and gives the four payment icons and the pay button a shared click listener that calls
 * onViewClicked. The three payment rows are only stored, with no listener. The reset method clears
 * every field it set, so the activity holds no view references after unbinding.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class PayActivity$$ViewInjector<T extends PayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error message that findRequiredView raises when the id
    // is missing from the inflated layout, so a layout without this view fails at bind time rather
    // than later.
    view = finder.findRequiredView(source, R.id.ivAliPay, "field 'ivAliPay' and method 'onViewClicked'");
    target.ivAliPay = finder.castView(view, R.id.ivAliPay, "field 'ivAliPay'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables. A fast
    // double tap on any of these views therefore reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivWXPay, "field 'ivWXPay' and method 'onViewClicked'");
    target.ivWXPay = finder.castView(view, R.id.ivWXPay, "field 'ivWXPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivCardPay, "field 'ivCardPay' and method 'onViewClicked'");
    target.ivCardPay = finder.castView(view, R.id.ivCardPay, "field 'ivCardPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivBalance, "field 'ivBalance' and method 'onViewClicked'");
    target.ivBalance = finder.castView(view, R.id.ivBalance, "field 'ivBalance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvPayNow, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = finder.castView(view, R.id.tvPayNow, "field 'tvPayNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The three row containers are bound only so the activity can hide them; tapping a row itself
    // triggers nothing.
    view = finder.findRequiredView(source, R.id.llAliPay, "field 'llAliPay'");
    target.llAliPay = finder.castView(view, R.id.llAliPay, "field 'llAliPay'");
    view = finder.findRequiredView(source, R.id.llWxPay, "field 'llWxPay'");
    target.llWxPay = finder.castView(view, R.id.llWxPay, "field 'llWxPay'");
    view = finder.findRequiredView(source, R.id.llIntegralPay, "field 'llIntegralPay'");
    target.llIntegralPay = finder.castView(view, R.id.llIntegralPay, "field 'llIntegralPay'");
  }

  /**
   * Nulls the same eight fields that inject set, which lets the old views be garbage-collected
   * once the activity is unbound.
   */
  @Override public void reset(T target) {
    target.ivAliPay = null;
    target.ivWXPay = null;
    target.ivCardPay = null;
    target.ivBalance = null;
    target.tvPayNow = null;
    target.llAliPay = null;
    target.llWxPay = null;
    target.llIntegralPay = null;
  }
}
