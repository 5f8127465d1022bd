/*
 * Binds the five view fields of a MouthTasteViewHolder to views looked up by resource id in a
 * source, and clears them again. inject must run before the holder touches those fields. reset
 * undoes it so the holder drops its view references.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class MouthTasteViewHolder$$ViewInjector<T extends MouthTasteViewHolder>
        implements ButterKnife.Injector<T> {
    /**
     * Each view is fetched with findRequiredView, which throws and names the field in its message
     * if the id is absent. castView then converts it to the field's declared type, so a layout
     * whose view has the wrong class fails here rather than later.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
        target.tvGoodsDesc = finder.castView(view, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
        view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck'");
        target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
        view = finder.findRequiredView(source, R.id.textWall, "field 'textWall'");
        target.textWall = finder.castView(view, R.id.textWall, "field 'textWall'");
        view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
        target.ivGoodsPicture = finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
    }

    /**
     * Nulls the same five fields that inject set, leaving none of the holder's views referenced.
     */
    @Override public void reset(T target) {
        target.tvGoodsName = null;
        target.tvGoodsDesc = null;
        target.tvCheck = null;
        target.textWall = null;
        target.ivGoodsPicture = null;
    }
}
