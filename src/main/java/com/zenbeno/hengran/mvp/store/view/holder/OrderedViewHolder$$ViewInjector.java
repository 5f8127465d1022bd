/*
 * Binds the nine row views of an OrderedViewHolder by id through ButterKnife's Finder and clears
 * them again. inject looks up each id in source, casts the view to the field's declared type and
 * stores it on the target. reset nulls the same nine fields. The ids and fields here must stay in
 * step with the @InjectView fields of OrderedViewHolder and with the layout it inflates, or
 * injection fails for that row.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;

public class OrderedViewHolder$$ViewInjector<T extends OrderedViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Each pair of calls reuses the local view: findRequiredView throws when the id is absent from
   * source, and castView checks the type. The description string names the field, so such a
   * failure reports which field it was filling.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
    target.ivGoodsPicture = (SelectableRoundedImageView) finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
    view = finder.findRequiredView(source, R.id.tvGoodsNameAndCount, "field 'tvGoodsNameAndCount'");
    target.tvGoodsNameAndCount = (TextView) finder.castView(view, R.id.tvGoodsNameAndCount, "field 'tvGoodsNameAndCount'");
    view = finder.findRequiredView(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = (TextView) finder.castView(view, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvButton1, "field 'tvButton1'");
    target.tvButton1 = (TextView) finder.castView(view, R.id.tvButton1, "field 'tvButton1'");
    view = finder.findRequiredView(source, R.id.tvButton2, "field 'tvButton2'");
    target.tvButton2 = (TextView) finder.castView(view, R.id.tvButton2, "field 'tvButton2'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = (LinearLayout) finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tvTagServer, "field 'tvTagServer'");
    target.tvTagServer = (TextView) finder.castView(view, R.id.tvTagServer, "field 'tvTagServer'");
    view = finder.findRequiredView(source, R.id.tvGoodsReceive, "field 'tvGoodsReceive'");
    target.tvGoodsReceive = (TextView) finder.castView(view, R.id.tvGoodsReceive, "field 'tvGoodsReceive'");
  }

  /**
   * Undoes inject by nulling every field it set, so the holder no longer references the row's
   * views. Code that touches these fields after reset gets a NullPointerException until inject
   * runs again.
   */
  @Override public void reset(T target) {
    target.ivGoodsPicture = null;
    target.tvGoodsNameAndCount = null;
    target.tvGoodsDesc = null;
    target.tvGoodsPrice = null;
    target.tvButton1 = null;
    target.tvButton2 = null;
    target.llContainer = null;
    target.tvTagServer = null;
    target.tvGoodsReceive = null;
  }
}
