/*
 * Binds the four views of a logistics row to a LogisticVH. inject finds each view by ID in source
 * and casts it to the field's type, and it fails with the field's name if the view is missing or
 * has another type. reset sets all four references to null.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class LogisticVH$$ViewInjector<T extends LogisticVH> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");

    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");

    // ivLogisticStatus must be an ImageView in the layout, because bindData sets an image resource
    // on it.
    view = finder.findRequiredView(source, R.id.ivLogisticStatus, "field 'ivLogisticStatus'");
    target.ivLogisticStatus = finder.castView(view, R.id.ivLogisticStatus, "field 'ivLogisticStatus'");

    view = finder.findRequiredView(source, R.id.tvLogistic, "field 'tvLogistic'");
    target.tvLogistic = finder.castView(view, R.id.tvLogistic, "field 'tvLogistic'");
  }

  public void reset(T target) {
    target.tvDate = null;
    target.tvTime = null;
    target.ivLogisticStatus = null;
    target.tvLogistic = null;
  }
}
