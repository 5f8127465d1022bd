/*
 * Binds the webView field of a BaseRichMediaActivity to the view with id R.id.webView when inject
 * runs, and sets it back to null in reset; the string argument names the field for ButterKnife's
 * missing-view error.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class BaseRichMediaActivity$$ViewInjector<T extends BaseRichMediaActivity>
    implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails when the layout has no such view, so the activity's layout must contain
   * R.id.webView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
