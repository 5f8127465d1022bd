/*
 * Binds the five view fields of a HomeAdviceViewHolder to views found by id in a source, and
 * clears them on reset. The fields are the image, the advice type label, name, price and the
 * container that takes clicks.
 */
package com.zenbeno.hengran.mvp.home.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class HomeAdviceViewHolder$$ViewInjector<T extends HomeAdviceViewHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws, quoting the field, when an id is missing. castView then converts
     * each view to its field type, such as RelativeLayout for rlContainer.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.tvAdviceType, "field 'tvAdviceType'");
        target.tvAdviceType = finder.castView(view, R.id.tvAdviceType, "field 'tvAdviceType'");
        view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
        target.rlContainer = finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
    }

    /**
     * Nulls all five fields filled by inject.
     */
    @Override public void reset(T target) {
        target.image = null;
        target.tvAdviceType = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.rlContainer = null;
    }
}
