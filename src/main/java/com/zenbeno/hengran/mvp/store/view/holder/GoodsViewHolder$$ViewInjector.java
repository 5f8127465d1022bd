/*
 * Fills a GoodsViewHolder's eight view fields from a layout and clears them again. inject looks up
 * each view by ID in source through the ButterKnife Finder and casts it to the field's type. reset
 * sets the same eight fields to null, so inject must run again before those fields are used.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;

public class GoodsViewHolder$$ViewInjector<T extends GoodsViewHolder> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that includes the given field description when the
    // ID is not found in source, so every listed ID must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
    target.ivGoodsPicture = finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");

    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");

    view = finder.findRequiredView(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = finder.castView(view, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");

    // ivGoodsParam is cast to LinearLayout rather than an image view, so the layout entry with
    // this ID must be a LinearLayout or the cast fails with this field's description.
    view = finder.findRequiredView(source, R.id.ivGoodsParam, "field 'ivGoodsParam'");
    target.ivGoodsParam = finder.castView(view, R.id.ivGoodsParam, "field 'ivGoodsParam'");

    view = finder.findRequiredView(source, R.id.tvNewFlag, "field 'tvNewFlag'");
    target.tvNewFlag = finder.castView(view, R.id.tvNewFlag, "field 'tvNewFlag'");

    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");

    view = finder.findRequiredView(source, R.id.tvBuyNow, "field 'tvBuyNow'");
    target.tvBuyNow = finder.castView(view, R.id.tvBuyNow, "field 'tvBuyNow'");

    view = finder.findRequiredView(source, R.id.cardViewContainer, "field 'cardViewContainer'");
    target.cardViewContainer = finder.castView(view, R.id.cardViewContainer, "field 'cardViewContainer'");
  }

  public void reset(T target) {
    target.ivGoodsPicture = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.ivGoodsParam = null;
    target.tvNewFlag = null;
    target.tvGoodsPrice = null;
    target.tvBuyNow = null;
    target.cardViewContainer = null;
  }
}
