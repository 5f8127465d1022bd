/*
 * Binds the order-confirmation screen's twenty views to ConfirmOrderActivity's fields and adds
 * click handling to seven of them. For each id, inject finds the required view in the source,
 * casts it to the field's type and stores it on the target. The seven clickable views also get a
 * debouncing listener that passes the clicked view to target.onViewClicked, which tells them apart
 * by id. reset nulls all twenty fields again.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class ConfirmOrderActivity$$ViewInjector<T extends ConfirmOrderActivity> implements ButterKnife.Injector<T> {

    /**
     * target is final because every anonymous click listener below captures it; the Finder decides
     * how views are looked up in source.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so each of
        // these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.tvReceiver, "field 'tvReceiver'");
        target.tvReceiver = (TextView) finder.castView(view, R.id.tvReceiver, "field 'tvReceiver'");
        view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
        target.tvReceiverPhone = (TextView) finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
        view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
        target.tvReceiverAddress = (TextView) finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
        // The description names both the field and onViewClicked, so a missing view reports what
        // depends on it.
        view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onViewClicked'");
        // castView checks the found view against the field type; a layout that uses another widget
        // class for this id fails here.
        target.llLocation = (LinearLayout) finder.castView(view, R.id.llLocation, "field 'llLocation'");
        // The listener goes on the same view object just stored in llLocation;
        // DebouncingOnClickListener ignores a click that comes while an earlier one is still
        // pending, so a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.sendType, "field 'sendType'");
        target.sendType = (TextView) finder.castView(view, R.id.sendType, "field 'sendType'");
        view = finder.findRequiredView(source, R.id.etInvoice, "field 'etInvoice'");
        target.etInvoice = (EditText) finder.castView(view, R.id.etInvoice, "field 'etInvoice'");
        view = finder.findRequiredView(source, R.id.etLeaveMessage, "field 'etLeaveMessage'");
        target.etLeaveMessage = (EditText) finder.castView(view, R.id.etLeaveMessage, "field 'etLeaveMessage'");
        view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
        target.tvBalance = (TextView) finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
        // The balance image and the three payment images use the same forwarding listener;
        // onViewClicked gets the clicked view so it can switch on its id.
        view = finder.findRequiredView(source, R.id.ivBalance, "field 'ivBalance' and method 'onViewClicked'");
        target.ivBalance = (ImageView) finder.castView(view, R.id.ivBalance, "field 'ivBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ivAliPay, "field 'ivAliPay' and method 'onViewClicked'");
        target.ivAliPay = (ImageView) finder.castView(view, R.id.ivAliPay, "field 'ivAliPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ivWXPay, "field 'ivWXPay' and method 'onViewClicked'");
        target.ivWXPay = (ImageView) finder.castView(view, R.id.ivWXPay, "field 'ivWXPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each listener is a new object but does the same thing, so a new clickable view is added
        // by repeating this find, cast and listener group with its own id.
        view = finder.findRequiredView(source, R.id.ivCardPay, "field 'ivCardPay' and method 'onViewClicked'");
        target.ivCardPay = (ImageView) finder.castView(view, R.id.ivCardPay, "field 'ivCardPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAllPrice, "field 'tvAllPrice'");
        target.tvAllPrice = (TextView) finder.castView(view, R.id.tvAllPrice, "field 'tvAllPrice'");
        // tvPostOrder forwards to the same handler, where a click submits the order.
        view = finder.findRequiredView(source, R.id.tvPostOrder, "field 'tvPostOrder' and method 'onViewClicked'");
        target.tvPostOrder = (TextView) finder.castView(view, R.id.tvPostOrder, "field 'tvPostOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // nestScrollView and the text fields around it are bound for reading and updating only and
        // get no listener.
        view = finder.findRequiredView(source, R.id.nestScrollView, "field 'nestScrollView'");
        target.nestScrollView = (NestedScrollView) finder.castView(view, R.id.nestScrollView, "field 'nestScrollView'");
        view = finder.findRequiredView(source, R.id.tvSendCost, "field 'tvSendCost'");
        target.tvSendCost = (TextView) finder.castView(view, R.id.tvSendCost, "field 'tvSendCost'");
        // llChooseCoupon opens the coupon picker through onViewClicked; the activity keeps it
        // hidden until coupons apply.
        view = finder.findRequiredView(source, R.id.llChooseCoupon, "field 'llChooseCoupon' and method 'onViewClicked'");
        target.llChooseCoupon = (LinearLayout) finder.castView(view, R.id.llChooseCoupon, "field 'llChooseCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCouponMoney, "field 'tvCouponMoney'");
        target.tvCouponMoney = (TextView) finder.castView(view, R.id.tvCouponMoney, "field 'tvCouponMoney'");
        // llCouponMoney is the row holding tvCouponMoney; the activity shows or hides it by the
        // coupon amount.
        view = finder.findRequiredView(source, R.id.llCouponMoney, "field 'llCouponMoney'");
        target.llCouponMoney = (LinearLayout) finder.castView(view, R.id.llCouponMoney, "field 'llCouponMoney'");
    }

    /**
     * Nulls the same twenty fields that inject set; the click listeners stay attached to the views
     * themselves.
     */
    public void reset(T target) {
        target.tvReceiver = null;
        target.tvReceiverPhone = null;
        target.tvReceiverAddress = null;
        target.llLocation = null;
        target.recyclerView = null;
        target.sendType = null;
        target.etInvoice = null;
        target.etLeaveMessage = null;
        target.tvBalance = null;
        target.ivBalance = null;
        target.ivAliPay = null;
        target.ivWXPay = null;
        target.ivCardPay = null;
        target.tvAllPrice = null;
        target.tvPostOrder = null;
        target.nestScrollView = null;
        target.tvSendCost = null;
        target.llChooseCoupon = null;
        target.tvCouponMoney = null;
        target.llCouponMoney = null;
    }
}
