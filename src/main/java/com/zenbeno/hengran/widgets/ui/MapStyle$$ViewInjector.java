/*
 * Binds the title, content, hot label and navigation TextViews and the RecyclerView of a MapStyle
 * info window by id, under ButterKnife's Injector contract. reset drops every binding.
 */
package com.zenbeno.hengran.widgets.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class MapStyle$$ViewInjector<T extends com.zenbeno.hengran.widgets.ui.MapStyle> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails inject and the quoted text names the field.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvHot, "field 'tvHot'");
    target.tvHot = finder.castView(view, R.id.tvHot, "field 'tvHot'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // castView returns the view as the field's type, which is RecyclerView here rather than
    // TextView.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNav, "field 'tvNav'");
    target.tvNav = finder.castView(view, R.id.tvNav, "field 'tvNav'");
  }

  @Override
  public void reset(T target) {
    // Clearing all five fields releases the views held by the target.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvHot = null;
    target.recyclerView = null;
    target.tvNav = null;
  }
}
