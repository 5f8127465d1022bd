/*
 * Binds the home screen's views into a HomeFragment and connects its clickable views to one
 * handler. inject looks up each of thirteen ids in the source, casts each view to its field's type
 * and stores it. Eight of those views also get a listener that passes the clicked view to the
 * fragment's onViewClicked, which tells them apart by id. reset clears the same thirteen fields,
 * so the fragment stops holding the old views.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Typed to T extends HomeFragment so that each assignment and the onViewClicked call resolve
 * against HomeFragment's members. Those fields must stay visible within this package for these
 * direct writes to compile.
 */
public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is not in the layout, so
        // every id bound here must exist in the inflated view. fake_status_bar is a plain View and
        // needs no cast.
        view = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
        target.fake_status_bar = view;
        view = (View) finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
        target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
        // The description names both the field and the method because this one view serves both. A
        // missing ivBack therefore breaks the binding and the click wiring together.
        view = (View) finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // The debouncing listener drops clicks that arrive before the main thread has run again
        // after the first one, so a quick double tap fires once. It passes on the raw view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is the fragment passed to inject, so each listener keeps calling the
                // fragment that was bound at that time.
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = (View) finder.findRequiredView(source, R.id.tvBaiGengYuan, "field 'tvBaiGengYuan' and method 'onViewClicked'");
        target.tvBaiGengYuan = finder.castView(view, R.id.tvBaiGengYuan, "field 'tvBaiGengYuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvPayCode, "field 'tvPayCode' and method 'onViewClicked'");
        target.tvPayCode = finder.castView(view, R.id.tvPayCode, "field 'tvPayCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvNearbyFarm, "field 'tvNearbyFarm' and method 'onViewClicked'");
        target.tvNearbyFarm = finder.castView(view, R.id.tvNearbyFarm, "field 'tvNearbyFarm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvMyOrder, "field 'tvMyOrder' and method 'onViewClicked'");
        target.tvMyOrder = finder.castView(view, R.id.tvMyOrder, "field 'tvMyOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // recyclerView and smartRefreshLayout get no listener here; the fragment sets their
        // adapter, layout manager and refresh listener itself in init.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.ivReward, "field 'ivReward' and method 'onViewClicked'");
        target.ivReward = finder.castView(view, R.id.ivReward, "field 'ivReward'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = finder.castView(view, R.id.ivScan, "field 'ivScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared. The click listeners set in inject stay attached
        // to the views themselves.
        target.fake_status_bar = null;
        target.titleCenter = null;
        target.ivBack = null;
        target.tvLocation = null;
        target.banner = null;
        target.tvBaiGengYuan = null;
        target.tvPayCode = null;
        target.tvNearbyFarm = null;
        target.tvMyOrder = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.ivReward = null;
        target.ivScan = null;
    }
}
