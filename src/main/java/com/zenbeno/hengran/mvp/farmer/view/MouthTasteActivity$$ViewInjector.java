/*
 * Binds the two views of a MouthTasteActivity: inject looks up each required id in the source and
 * casts it into the target's matching field, and reset sets both fields back to null so the target
 * drops its view references.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MouthTasteActivity$$ViewInjector<T extends MouthTasteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must hold both ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
