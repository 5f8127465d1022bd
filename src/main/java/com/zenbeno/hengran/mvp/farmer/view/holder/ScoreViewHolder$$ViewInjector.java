/*
 * Binds the three text fields of a ScoreViewHolder to views found by id in a source, and nulls
 * them again on reset.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class ScoreViewHolder$$ViewInjector<T extends ScoreViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView throws, naming the field, if the id is not in the source. castView
     * then types the view for its field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvDailySign, "field 'tvDailySign'");
        target.tvDailySign = finder.castView(view, R.id.tvDailySign, "field 'tvDailySign'");
        view = finder.findRequiredView(source, R.id.tvSignedTime, "field 'tvSignedTime'");
        target.tvSignedTime = finder.castView(view, R.id.tvSignedTime, "field 'tvSignedTime'");
        view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    }

    /**
     * Releases the same three views set by inject.
     */
    @Override public void reset(T target) {
        target.tvDailySign = null;
        target.tvSignedTime = null;
        target.tvScore = null;
    }
}
