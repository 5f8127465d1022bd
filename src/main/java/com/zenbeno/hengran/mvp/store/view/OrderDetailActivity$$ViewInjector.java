/*
 * Connects each view field of OrderDetailActivity to the view with the same id under the given
 * source, and sends clicks on six of those views to the activity's onViewClicked. inject finds
 * each id through the Finder, casts the view to the field's declared type and stores it on the
 * target. reset sets every one of those fields back to null. The target's fields must be reachable
 * from this package, and inject has to run before the activity reads any of them.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

/**
 * Accepts OrderDetailActivity or any subclass, so one injector serves both. It keeps no state of
 * its own; every result lands on the target.
 */
public class OrderDetailActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.store.view.OrderDetailActivity> implements ButterKnife.Injector<T> {

  /**
   * Runs every lookup in one pass. The first id that is missing, or whose view has the wrong type,
   * stops the pass, so fields before it are set and fields after it stay unset.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local slot is reused for every lookup, because each view is needed only until its field
    // and any click listener have been set.
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, and
    // castView fails the same way when the view is not of the field's type, so the message names
    // the field that broke.
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.llLocation, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvSendCost, "field 'tvSendCost'");
    target.tvSendCost = finder.castView(view, R.id.tvSendCost, "field 'tvSendCost'");
    view = finder.findRequiredView(source, R.id.tvOrderAllPrice, "field 'tvOrderAllPrice'");
    target.tvOrderAllPrice = finder.castView(view, R.id.tvOrderAllPrice, "field 'tvOrderAllPrice'");
    view = finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tvOrderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tvCreatedTime, "field 'tvCreatedTime'");
    target.tvCreatedTime = finder.castView(view, R.id.tvCreatedTime, "field 'tvCreatedTime'");
    view = finder.findRequiredView(source, R.id.tvPayTime, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tvPayTime, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.llPayTime, "field 'llPayTime'");
    target.llPayTime = finder.castView(view, R.id.llPayTime, "field 'llPayTime'");
    view = finder.findRequiredView(source, R.id.tvSendGoodsTime, "field 'tvSendGoodsTime'");
    target.tvSendGoodsTime = finder.castView(view, R.id.tvSendGoodsTime, "field 'tvSendGoodsTime'");
    view = finder.findRequiredView(source, R.id.llSendGoodsTime, "field 'llSendGoodsTime'");
    target.llSendGoodsTime = finder.castView(view, R.id.llSendGoodsTime, "field 'llSendGoodsTime'");
    view = finder.findRequiredView(source, R.id.tvReceiveGoodsTime, "field 'tvReceiveGoodsTime'");
    target.tvReceiveGoodsTime = finder.castView(view, R.id.tvReceiveGoodsTime, "field 'tvReceiveGoodsTime'");
    view = finder.findRequiredView(source, R.id.llReceiveGoodsTime, "field 'llReceiveGoodsTime'");
    target.llReceiveGoodsTime = finder.castView(view, R.id.llReceiveGoodsTime, "field 'llReceiveGoodsTime'");
    view = finder.findRequiredView(source, R.id.tvRefundTime, "field 'tvRefundTime'");
    target.tvRefundTime = finder.castView(view, R.id.tvRefundTime, "field 'tvRefundTime'");
    view = finder.findRequiredView(source, R.id.llRefundTime, "field 'llRefundTime'");
    target.llRefundTime = finder.castView(view, R.id.llRefundTime, "field 'llRefundTime'");
    view = finder.findRequiredView(source, R.id.tvRefundSuccessTime, "field 'tvRefundSuccessTime'");
    target.tvRefundSuccessTime = finder.castView(view, R.id.tvRefundSuccessTime, "field 'tvRefundSuccessTime'");
    view = finder.findRequiredView(source, R.id.llRefundSuccessTime, "field 'llRefundSuccessTime'");
    target.llRefundSuccessTime = finder.castView(view, R.id.llRefundSuccessTime, "field 'llRefundSuccessTime'");
    // The description also names onViewClicked because this view both fills a field and carries a
    // click binding; a missing view breaks both.
    view = finder.findRequiredView(source, R.id.raUnReceiveGoods, "field 'raUnReceiveGoods' and method 'onViewClicked'");
    target.raUnReceiveGoods = finder.castView(view, R.id.raUnReceiveGoods, "field 'raUnReceiveGoods'");
    // The listener is set on the found view, not read back from the field, and it captures the
    // final target, so it keeps calling the activity even after reset clears the field.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops any click, on this or any other debouncing view, that
        // arrives before a task posted to the main thread re-enables it, so a fast double tap runs
        // doClick once.
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view; onViewClicked tells the six bound views apart by its id, so
          // all six share one handler.
          target.onViewClicked(
            p0
          );
        }
      }
    );
    // This is the second radio option and uses the same binding as raUnReceiveGoods; the activity
    // unchecks the other option itself in onViewClicked.
    view = finder.findRequiredView(source, R.id.raRefundAndGoods, "field 'raRefundAndGoods' and method 'onViewClicked'");
    target.raRefundAndGoods = finder.castView(view, R.id.raRefundAndGoods, "field 'raRefundAndGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(
            p0
          );
        }
      }
    );
    // From here on the bindings are plain fields with no listeners, until tvRefundAgain.
    view = finder.findRequiredView(source, R.id.etRefundReason, "field 'etRefundReason'");
    target.etRefundReason = finder.castView(view, R.id.etRefundReason, "field 'etRefundReason'");
    view = finder.findRequiredView(source, R.id.llRefundPanel, "field 'llRefundPanel'");
    target.llRefundPanel = finder.castView(view, R.id.llRefundPanel, "field 'llRefundPanel'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvReceiver, "field 'tvReceiver'");
    target.tvReceiver = finder.castView(view, R.id.tvReceiver, "field 'tvReceiver'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.llRefundedPanel, "field 'llRefundedPanel'");
    target.llRefundedPanel = finder.castView(view, R.id.llRefundedPanel, "field 'llRefundedPanel'");
    view = finder.findRequiredView(source, R.id.nineGridView, "field 'nineGridView'");
    target.nineGridView = finder.castView(view, R.id.nineGridView, "field 'nineGridView'");
    view = finder.findRequiredView(source, R.id.tvRefundResult, "field 'tvRefundResult'");
    target.tvRefundResult = finder.castView(view, R.id.tvRefundResult, "field 'tvRefundResult'");
    view = finder.findRequiredView(source, R.id.tvRefuseReason, "field 'tvRefuseReason'");
    target.tvRefuseReason = finder.castView(view, R.id.tvRefuseReason, "field 'tvRefuseReason'");
    // tvRefundAgain gets a click listener like the action buttons, so its taps reach onViewClicked
    // with its id.
    view = finder.findRequiredView(source, R.id.tvRefundAgain, "field 'tvRefundAgain' and method 'onViewClicked'");
    target.tvRefundAgain = finder.castView(view, R.id.tvRefundAgain, "field 'tvRefundAgain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(
            p0
          );
        }
      }
    );
    view = finder.findRequiredView(source, R.id.llRefundResultPanel, "field 'llRefundResultPanel'");
    target.llRefundResultPanel = finder.castView(view, R.id.llRefundResultPanel, "field 'llRefundResultPanel'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.llCommentPanel, "field 'llCommentPanel'");
    target.llCommentPanel = finder.castView(view, R.id.llCommentPanel, "field 'llCommentPanel'");
    // The three action buttons share one listener type and one handler; which action a tap starts
    // depends on state the activity holds, not on anything set here.
    view = finder.findRequiredView(source, R.id.tvButton1, "field 'tvButton1' and method 'onViewClicked'");
    target.tvButton1 = finder.castView(view, R.id.tvButton1, "field 'tvButton1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(
            p0
          );
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tvButton2, "field 'tvButton2' and method 'onViewClicked'");
    target.tvButton2 = finder.castView(view, R.id.tvButton2, "field 'tvButton2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(
            p0
          );
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tvButton3, "field 'tvButton3' and method 'onViewClicked'");
    target.tvButton3 = finder.castView(view, R.id.tvButton3, "field 'tvButton3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(
            p0
          );
        }
      }
    );
    // The last four bindings have no listeners; their order here matters only for which missing id
    // is reported first.
    view = finder.findRequiredView(source, R.id.llButtonPanel, "field 'llButtonPanel'");
    target.llButtonPanel = finder.castView(view, R.id.llButtonPanel, "field 'llButtonPanel'");
    view = finder.findRequiredView(source, R.id.tvTagServer, "field 'tvTagServer'");
    target.tvTagServer = finder.castView(view, R.id.tvTagServer, "field 'tvTagServer'");
    view = finder.findRequiredView(source, R.id.tvCouponMsg, "field 'tvCouponMsg'");
    target.tvCouponMsg = finder.castView(view, R.id.tvCouponMsg, "field 'tvCouponMsg'");
    view = finder.findRequiredView(source, R.id.llCouponPanel, "field 'llCouponPanel'");
    target.llCouponPanel = finder.castView(view, R.id.llCouponPanel, "field 'llCouponPanel'");
  }

  /**
   * Drops the activity's references to all bound views. It does not remove the click listeners set
   * in inject, which stay on the views.
   */
  @Override
  public void reset(T target) {
    target.tvReceiverAddress = null;
    target.llLocation = null;
    target.recyclerView = null;
    target.tvSendCost = null;
    target.tvOrderAllPrice = null;
    target.tvOrderId = null;
    target.tvCreatedTime = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvSendGoodsTime = null;
    target.llSendGoodsTime = null;
    target.tvReceiveGoodsTime = null;
    target.llReceiveGoodsTime = null;
    target.tvRefundTime = null;
    target.llRefundTime = null;
    target.tvRefundSuccessTime = null;
    target.llRefundSuccessTime = null;
    target.raUnReceiveGoods = null;
    target.raRefundAndGoods = null;
    target.etRefundReason = null;
    target.llRefundPanel = null;
    target.tvAddress = null;
    target.tvReceiver = null;
    target.tvReceiverPhone = null;
    target.llRefundedPanel = null;
    target.nineGridView = null;
    target.tvRefundResult = null;
    target.tvRefuseReason = null;
    target.tvRefundAgain = null;
    target.llRefundResultPanel = null;
    target.tvComment = null;
    target.llCommentPanel = null;
    target.tvButton1 = null;
    target.tvButton2 = null;
    target.tvButton3 = null;
    target.llButtonPanel = null;
    target.tvTagServer = null;
    target.tvCouponMsg = null;
    target.llCouponPanel = null;
  }
}
