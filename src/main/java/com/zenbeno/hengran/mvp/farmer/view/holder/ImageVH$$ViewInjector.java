/*
 * Binds the single imageView of an image row into ImageVH. It fails with an error naming the field
 * if the layout lacks the view, and nulls the field on reset.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class ImageVH$$ViewInjector<T extends ImageVH>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
  }
}
