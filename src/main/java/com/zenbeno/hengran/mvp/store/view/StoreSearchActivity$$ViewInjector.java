/*
 * Binds StoreSearchActivity's eight view fields from a layout source and connects the back and
 * search-action icons to the activity's onViewClicked. Each id is looked up as a required view
 * and, apart from fake_status_bar, cast to its field's declared type before it is stored on the
 * target. reset sets the same eight fields to null, so the two methods must list the same fields.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSearchActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.store.view.StoreSearchActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    // Declared as a plain View, so no cast is applied.
    target.fake_status_bar = view;
    view = finder.findRequiredView(source, R.id.edSearchBox, "field 'edSearchBox'");
    target.edSearchBox = finder.castView(view, R.id.edSearchBox, "field 'edSearchBox'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Back and action share one debounced handler; the activity tells them apart by the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
        target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivAction, "field 'ivAction' and method 'onViewClicked'");
    target.ivAction = finder.castView(view, R.id.ivAction, "field 'ivAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
        target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rootTitleBar, "field 'rootTitleBar'");
    target.rootTitleBar = finder.castView(view, R.id.rootTitleBar, "field 'rootTitleBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
    // shadowLine is cast to TextView, the type the activity declares for it.
    target.shadowLine = finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
  }

  @Override
  public void reset(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.fake_status_bar = null;
    target.edSearchBox = null;
    target.ivBack = null;
    target.ivAction = null;
    target.rootTitleBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.shadowLine = null;
  }
}
