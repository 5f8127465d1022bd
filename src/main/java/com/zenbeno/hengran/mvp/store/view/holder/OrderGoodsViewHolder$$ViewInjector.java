/*
 * Binds the picture, name, price and count views of an OrderGoodsViewHolder by ID. inject finds
 * each view in source and casts it to the field's type, and it fails with the field name when a
 * view is missing or has the wrong type. reset sets all four fields to null, so the holder must be
 * injected again before use.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class OrderGoodsViewHolder$$ViewInjector<T extends OrderGoodsViewHolder> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
    target.ivGoodsPicture = finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");

    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");

    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");

    view = finder.findRequiredView(source, R.id.tvGoodsCount, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tvGoodsCount, "field 'tvGoodsCount'");
  }

  public void reset(T target) {
    target.ivGoodsPicture = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;
  }
}
