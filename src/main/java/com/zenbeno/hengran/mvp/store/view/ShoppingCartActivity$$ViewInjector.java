/*
 * Binds the shopping cart screen's views into the activity's fields and releases them again.
 * inject looks up each required view by id in source, casts it to the field's type and stores it
 * on target. The tvBuyNow view also gets a click listener that calls target.onViewClicked. reset
 * nulls the same seven fields that inject fills, so it only makes sense after inject.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartActivity$$ViewInjector<T extends ShoppingCartActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is passed a description string, which ButterKnife reports if the id is absent
     * from source, so a layout without one of these ids fails here rather than leaving a null
     * field.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.cbAll, "field 'cbAll'");
        target.cbAll = (CheckBox) finder.castView(view, R.id.cbAll, "field 'cbAll'");
        view = finder.findRequiredView(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
        target.tvGoodsDesc = (TextView) finder.castView(view, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
        view = finder.findRequiredView(source, R.id.tvGoodsAllPrice, "field 'tvGoodsAllPrice'");
        target.tvGoodsAllPrice = (TextView) finder.castView(view, R.id.tvGoodsAllPrice, "field 'tvGoodsAllPrice'");
        // The description names both the field and the click method because the same view supplies
        // both.
        view = finder.findRequiredView(source, R.id.tvBuyNow, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = (TextView) finder.castView(view, R.id.tvBuyNow, "field 'tvBuyNow'");
        // ButterKnife's debouncing listener drops repeated clicks in quick succession, so one tap
        // starts the order flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.ivEmptyView, "field 'ivEmptyView'");
        target.ivEmptyView = (TextView) finder.castView(view, R.id.ivEmptyView, "field 'ivEmptyView'");
    }

    /**
     * Drops every view reference set by inject so the activity no longer holds them once its views
     * are released.
     */
    public void reset(T target) {
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.cbAll = null;
        target.tvGoodsDesc = null;
        target.tvGoodsAllPrice = null;
        target.tvBuyNow = null;
        target.ivEmptyView = null;
    }
}
