/*
 * Binds AboutActivity's views from the layout and sends clicks on three of them to one handler.
 * inject looks up each id through the finder, stores the view in the matching field, and gives the
 * telephone, email and protocol views a listener that forwards to onViewClicked. reset clears the
 * five fields.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is absent, so every
    // id here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tvVersion, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tvTelephone, "field 'tvTelephone' and method 'onViewClicked'");
    target.tvTelephone = finder.castView(view, R.id.tvTelephone, "field 'tvTelephone'");
    // The listener captures target, which is why the parameter is final. The handler tells the
    // three views apart only by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrivateServiceProtocol, "field 'tvPrivateServiceProtocol' and method 'onViewClicked'");
    target.tvPrivateServiceProtocol = finder.castView(view, R.id.tvPrivateServiceProtocol, "field 'tvPrivateServiceProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.image = null;
    target.tvVersion = null;
    target.tvTelephone = null;
    target.tvEmail = null;
    target.tvPrivateServiceProtocol = null;
  }
}
