/*
 * Binds the six view fields of a ScoreGoodsViewHolder to views found by id in a source, and clears
 * them again. inject fills ivGoodsPicture, tvGoodsName, tvGoodsPrice, tvChance, llLayout and
 * ivDone in that order. reset nulls each of them.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class ScoreGoodsViewHolder$$ViewInjector<T extends ScoreGoodsViewHolder>
        implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws with the quoted field description if the id is missing. castView
     * then checks and converts the view to the field's type, for example ImageView for
     * ivGoodsPicture.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
        target.ivGoodsPicture = finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
        view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tvChance, "field 'tvChance'");
        target.tvChance = finder.castView(view, R.id.tvChance, "field 'tvChance'");
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
        view = finder.findRequiredView(source, R.id.ivDone, "field 'ivDone'");
        target.ivDone = finder.castView(view, R.id.ivDone, "field 'ivDone'");
    }

    /**
     * Clears every field set by inject so the holder stops holding the views.
     */
    @Override public void reset(T target) {
        target.ivGoodsPicture = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvChance = null;
        target.llLayout = null;
        target.ivDone = null;
    }
}
