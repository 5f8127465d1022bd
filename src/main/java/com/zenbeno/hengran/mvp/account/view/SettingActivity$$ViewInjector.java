/*
 * Binds SettingActivity's five settings rows. For each row it looks up the view by id in source,
 * casts it into the matching TextView field on the target, and attaches a click listener that
 * forwards to target.onViewClicked, so one handler serves every row. reset undoes only the field
 * half by nulling the same five fields; the listeners stay on the views.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids makes inject
   * fail with an error naming the field and method. castView fails the same way if the view found
   * is not a TextView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvChangePassword, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = finder.castView(view, R.id.tvChangePassword, "field 'tvChangePassword'");
    // DebouncingOnClickListener drops a repeated click that arrives before the first one has
    // finished, so a fast double tap on a row is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFrequentlyQuestion, "field 'tvFrequentlyQuestion' and method 'onViewClicked'");
    target.tvFrequentlyQuestion = finder.castView(view, R.id.tvFrequentlyQuestion, "field 'tvFrequentlyQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAdviceBox, "field 'tvAdviceBox' and method 'onViewClicked'");
    target.tvAdviceBox = finder.castView(view, R.id.tvAdviceBox, "field 'tvAdviceBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCheckUpdate, "field 'tvCheckUpdate' and method 'onViewClicked'");
    target.tvCheckUpdate = finder.castView(view, R.id.tvCheckUpdate, "field 'tvCheckUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = finder.castView(view, R.id.tvLogout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override public void reset(T target) {
      target.tvChangePassword = null;
      target.tvFrequentlyQuestion = null;
      target.tvAdviceBox = null;
      target.tvCheckUpdate = null;
      target.tvLogout = null;
    }
}
