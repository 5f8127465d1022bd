/*
 * Binds eleven views of BaiGengyuanActivity's layout to its fields and wires seven of them to the
 * activity's single onViewClicked(View) handler. inject looks up each id in the source, casts the
 * view to the field's declared type and assigns it. reset later nulls the same eleven fields. A
 * missing id or a view of the wrong class makes the injection throw, and the quoted description
 * names the field, and the method where one is bound.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.view.View;

import com.zenbeno.hengran.R;

public class BaiGengyuanActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.home.view.BaiGengyuanActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so each following
    // line can assume a non-null view. The description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.ivArticleImage, "field 'ivArticleImage'");
    // castView converts the view to the field's type, ImageView here, and reports the field by
    // name if the layout holds a view of another class.
    target.ivArticleImage = finder.castView(view, R.id.ivArticleImage, "field 'ivArticleImage'");
    view = finder.findRequiredView(source, R.id.tvArticleTitle, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tvArticleTitle, "field 'tvArticleTitle'");
    // The description names both the field and the click method, because a missing tvMonitor
    // breaks both bindings at once.
    view = finder.findRequiredView(source, R.id.tvMonitor, "field 'tvMonitor' and method 'onViewClicked'");
    target.tvMonitor = finder.castView(view, R.id.tvMonitor, "field 'tvMonitor'");
    // The listener goes on the local view rather than the field; both hold the same object.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener calls doClick in place of onClick and drops a second click
        // that arrives before the first is handled, so a double tap opens one dialog.
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on so the handler can switch on its id; all seven listeners
          // share this one method.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBaike, "field 'tvBaike' and method 'onViewClicked'");
    target.tvBaike = finder.castView(view, R.id.tvBaike, "field 'tvBaike'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvNote, "field 'tvNote' and method 'onViewClicked'");
    target.tvNote = finder.castView(view, R.id.tvNote, "field 'tvNote'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvFarm, "field 'tvFarm' and method 'onViewClicked'");
    target.tvFarm = finder.castView(view, R.id.tvFarm, "field 'tvFarm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvMyGain, "field 'tvMyGain' and method 'onViewClicked'");
    target.tvMyGain = finder.castView(view, R.id.tvMyGain, "field 'tvMyGain'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // recyclerView and llNoGain are only assigned; they get no listener.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvChargeUpdate, "field 'tvChargeUpdate' and method 'onViewClicked'");
    target.tvChargeUpdate = finder.castView(view, R.id.tvChargeUpdate, "field 'tvChargeUpdate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llNoGain, "field 'llNoGain'");
    target.llNoGain = finder.castView(view, R.id.llNoGain, "field 'llNoGain'");
  }

  /**
   * Nulls exactly the fields inject set, in the same order. The click listeners stay on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.ivArticleImage = null;
    target.tvArticleTitle = null;
    target.tvMonitor = null;
    target.tvGroup = null;
    target.tvBaike = null;
    target.tvNote = null;
    target.tvFarm = null;
    target.tvMyGain = null;
    target.recyclerView = null;
    target.tvChargeUpdate = null;
    target.llNoGain = null;
  }
}
