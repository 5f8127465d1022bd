/*
 * Binds ImagePreviewActivity's single PhotoView field by id, failing if the layout lacks it, and
 * nulls the field again on reset.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.zenbeno.hengran.R;

public class ImagePreviewActivity$$ViewInjector<T extends ImagePreviewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void reset(T target) {
    target.image = null;
  }
}
