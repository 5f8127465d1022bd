/*
 * Binds StoreFragment's view fields to the views in a layout source and wires four of them to the
 * fragment's click handler. inject looks up each id through the Finder as a required view, casts
 * it to the field's declared type and stores it on the target. The search, all-category, cart and
 * overlay views each get a DebouncingOnClickListener that hands the tapped view to
 * target.onViewClicked, which tells them apart by id. reset nulls the same twelve fields, so any
 * field added to or removed from inject must be matched there.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbeno.hengran.R;

public class StoreFragment$$ViewInjector<T extends com.zenbeno.hengran.mvp.store.view.StoreFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached right after
    // its view is found and before the variable is reassigned.
    View view;
    // The description string only goes into the error the Finder raises when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    // fake_status_bar is declared as a plain View, so the found view is stored without a cast.
    target.fake_status_bar = view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    // castView converts to the field's declared type, here TextView; a view of another type fails
    // with the same description.
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
        // target is final so the anonymous listener can capture it; the view is passed on so
        // onViewClicked can switch on its id.
        target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.ivAllCategory, "field 'ivAllCategory' and method 'onViewClicked'");
    target.ivAllCategory = finder.castView(view, R.id.ivAllCategory, "field 'ivAllCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
        target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ivBuyCar, "field 'ivBuyCar' and method 'onViewClicked'");
    target.ivBuyCar = finder.castView(view, R.id.ivBuyCar, "field 'ivBuyCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
        target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.storeRootLayout, "field 'storeRootLayout'");
    target.storeRootLayout = finder.castView(view, R.id.storeRootLayout, "field 'storeRootLayout'");
    view = finder.findRequiredView(source, R.id.edSearchBox, "field 'edSearchBox'");
    target.edSearchBox = finder.castView(view, R.id.edSearchBox, "field 'edSearchBox'");
    view = finder.findRequiredView(source, R.id.llTitleBar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.llTitleBar, "field 'llTitleBar'");
    view = finder.findRequiredView(source, R.id.llTabLayout, "field 'llTabLayout'");
    target.llTabLayout = finder.castView(view, R.id.llTabLayout, "field 'llTabLayout'");
    view = finder.findRequiredView(source, R.id.transView, "field 'transView' and method 'onViewClicked'");
    // transView is a plain View like fake_status_bar, stored uncast, yet it still gets a click
    // listener below.
    target.transView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
        target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears every injected field so the target stops holding views; the click listeners set in
   * inject stay on the views themselves.
   */
  @Override
  public void reset(T target) {
    target.fake_status_bar = null;
    target.titleCenter = null;
    target.ivSearch = null;
    target.tabLayout = null;
    target.ivAllCategory = null;
    target.viewPager = null;
    target.ivBuyCar = null;
    target.storeRootLayout = null;
    target.edSearchBox = null;
    target.llTitleBar = null;
    target.llTabLayout = null;
    target.transView = null;
  }
}
