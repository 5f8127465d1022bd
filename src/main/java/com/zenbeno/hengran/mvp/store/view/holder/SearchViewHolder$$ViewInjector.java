/*
 * Binds the seven row views of a SearchViewHolder by id through ButterKnife's Finder and clears
 * them again. inject finds each required view in source, casts it to the field's type and assigns
 * it on the target. reset sets the same seven fields to null. The ids must match the @InjectView
 * fields of SearchViewHolder and the layout that holder inflates.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;

public class SearchViewHolder$$ViewInjector<T extends SearchViewHolder> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws when an id is missing from source, and castView checks the view's
   * type. The field-name string passed with each call identifies which field failed.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
    target.ivGoodsPicture = (SelectableRoundedImageView) finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsStatus, "field 'tvGoodsStatus'");
    target.tvGoodsStatus = (TextView) finder.castView(view, R.id.tvGoodsStatus, "field 'tvGoodsStatus'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvButton1, "field 'tvButton1'");
    target.tvButton1 = (TextView) finder.castView(view, R.id.tvButton1, "field 'tvButton1'");
    view = finder.findRequiredView(source, R.id.tvButton2, "field 'tvButton2'");
    target.tvButton2 = (TextView) finder.castView(view, R.id.tvButton2, "field 'tvButton2'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.llLayout, "field 'llLayout'");
  }

  /**
   * Clears every field that inject assigned, so the holder holds no view references until the next
   * inject.
   */
  @Override public void reset(T target) {
    target.ivGoodsPicture = null;
    target.tvGoodsName = null;
    target.tvGoodsStatus = null;
    target.tvGoodsPrice = null;
    target.tvButton1 = null;
    target.tvButton2 = null;
    target.llLayout = null;
  }
}
