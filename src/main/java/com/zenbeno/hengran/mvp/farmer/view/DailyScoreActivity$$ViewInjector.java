/*
 * Binds the views of DailyScoreActivity's layout to that activity's fields and wires its click
 * handlers. inject looks up each required view by id in source, casts it to the field's type where
 * needed, and assigns it to target. Five of the views also get a debouncing click listener that
 * forwards to target.onViewClicked. reset later sets every one of those fields back to null, so
 * inject must run before the activity reads them.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

/**
 * The type parameter lets the same injector serve DailyScoreActivity or a subclass, because each
 * binding writes only fields declared on DailyScoreActivity.
 */
public class DailyScoreActivity$$ViewInjector<T extends DailyScoreActivity> implements ButterKnife.Injector<T> {
    /**
     * A missing view makes findRequiredView fail at once, and the quoted description names the
     * field in that error. So every id listed here must exist in the layout that source holds.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // fakeStatusBar, viewB1 and viewB2 are declared as plain View fields, so the found view is
        // stored without a castView step.
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.fakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
        target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
        // The description also names onViewClicked, because this view gets a click listener below
        // as well as a field binding.
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // DebouncingOnClickListener drops further clicks until the next frame, and it uses one
        // flag for all its instances. A quick tap on back and then on another bound view in the
        // same frame fires only the first.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // All five listeners call the same onViewClicked, which picks the action
                        // by switching on the view's id.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rootTitleBar, "field 'rootTitleBar'");
        target.rootTitleBar = finder.castView(view, R.id.rootTitleBar, "field 'rootTitleBar'");
        view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
        view = finder.findRequiredView(source, R.id.tvScoreText, "field 'tvScoreText'");
        target.tvScoreText = finder.castView(view, R.id.tvScoreText, "field 'tvScoreText'");
        view = finder.findRequiredView(source, R.id.tvSignNow, "field 'tvSignNow' and method 'onViewClicked'");
        target.tvSignNow = finder.castView(view, R.id.tvSignNow, "field 'tvSignNow'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.llScoreText, "field 'llScoreText'");
        target.llScoreText = finder.castView(view, R.id.llScoreText, "field 'llScoreText'");
        view = finder.findRequiredView(source, R.id.tvScoreDetail, "field 'tvScoreDetail' and method 'onViewClicked'");
        target.tvScoreDetail = finder.castView(view, R.id.tvScoreDetail, "field 'tvScoreDetail'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvScoreRule, "field 'tvScoreRule' and method 'onViewClicked'");
        target.tvScoreRule = finder.castView(view, R.id.tvScoreRule, "field 'tvScoreRule'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvConvertScore, "field 'tvConvertScore' and method 'onViewClicked'");
        target.tvConvertScore = finder.castView(view, R.id.tvConvertScore, "field 'tvConvertScore'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // castView converts these to SlidingTabLayout and ViewPager because of the field types. A
        // layout view of another type makes the cast fail here, not later.
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.rlSignNow, "field 'rlSignNow'");
        target.rlSignNow = finder.castView(view, R.id.rlSignNow, "field 'rlSignNow'");
        view = finder.findRequiredView(source, R.id.viewB1, "field 'viewB1'");
        target.viewB1 = view;
        view = finder.findRequiredView(source, R.id.viewB2, "field 'viewB2'");
        target.viewB2 = view;
        view = finder.findRequiredView(source, R.id.tvSignNowCopy, "field 'tvSignNowCopy'");
        target.tvSignNowCopy = finder.castView(view, R.id.tvSignNowCopy, "field 'tvSignNowCopy'");
        view = finder.findRequiredView(source, R.id.tvKOLScore, "field 'tvKOLScore'");
        target.tvKOLScore = finder.castView(view, R.id.tvKOLScore, "field 'tvKOLScore'");
    }

    /**
     * Nulls each of the 18 fields inject set, so the activity keeps no view references after an
     * unbind.
     */
    @Override
    public void reset(T target) {
        target.fakeStatusBar = null;
        target.titleCenter = null;
        target.ivBack = null;
        target.rootTitleBar = null;
        target.tvScore = null;
        target.tvScoreText = null;
        target.tvSignNow = null;
        target.llScoreText = null;
        target.tvScoreDetail = null;
        target.tvScoreRule = null;
        target.tvConvertScore = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.rlSignNow = null;
        target.viewB1 = null;
        target.viewB2 = null;
        target.tvSignNowCopy = null;
        target.tvKOLScore = null;
    }
}
