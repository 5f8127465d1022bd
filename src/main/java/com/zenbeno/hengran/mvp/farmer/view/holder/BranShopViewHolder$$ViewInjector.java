/*
 * Binds the shop name, shop address and row container of a branch shop list item into the holder's
 * fields. The lookup fails with an error naming the field if any id is missing, and reset nulls
 * all three.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class BranShopViewHolder$$ViewInjector<T extends BranShopViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tvShopAddress, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tvShopAddress, "field 'tvShopAddress'");
    // The container is bound as a RelativeLayout, so castView fails if the layout uses another
    // view type for this id.
    view = finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
  }

  @Override public void reset(T target) {
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.rlContainer = null;
  }
}
