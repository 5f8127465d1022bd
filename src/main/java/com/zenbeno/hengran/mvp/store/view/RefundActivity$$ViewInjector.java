/*
 * Binds RefundActivity's refund form views from the layout into the activity's fields. Each view
 * is looked up by id and cast to its field type, and none of them gets a listener here. The reset
 * method clears those five fields again.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class RefundActivity$$ViewInjector<T extends RefundActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming this field when the id is missing, so a mismatched
    // layout fails at bind time.
    view = finder.findRequiredView(source, R.id.raUnReceiveGoods, "field 'raUnReceiveGoods'");
    target.raUnReceiveGoods = finder.castView(view, R.id.raUnReceiveGoods, "field 'raUnReceiveGoods'");
    view = finder.findRequiredView(source, R.id.raRefundAndGoods, "field 'raRefundAndGoods'");
    target.raRefundAndGoods = finder.castView(view, R.id.raRefundAndGoods, "field 'raRefundAndGoods'");
    view = finder.findRequiredView(source, R.id.nineGridView, "field 'nineGridView'");
    target.nineGridView = finder.castView(view, R.id.nineGridView, "field 'nineGridView'");
    view = finder.findRequiredView(source, R.id.etRefundReason, "field 'etRefundReason'");
    target.etRefundReason = finder.castView(view, R.id.etRefundReason, "field 'etRefundReason'");
    view = finder.findRequiredView(source, R.id.llRefundPanel, "field 'llRefundPanel'");
    target.llRefundPanel = finder.castView(view, R.id.llRefundPanel, "field 'llRefundPanel'");
  }

  /**
   * Clears exactly the five fields set in inject so the unbound activity keeps no views.
   */
  @Override public void reset(T target) {
    target.raUnReceiveGoods = null;
    target.raRefundAndGoods = null;
    target.nineGridView = null;
    target.etRefundReason = null;
    target.llRefundPanel = null;
  }
}
