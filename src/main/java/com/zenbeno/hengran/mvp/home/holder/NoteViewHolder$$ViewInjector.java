/*
 * Binds the container and the two text fields of a NoteViewHolder to views found by id in a
 * source, and nulls them on reset.
 */
package com.zenbeno.hengran.mvp.home.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class NoteViewHolder$$ViewInjector<T extends NoteViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView throws with the field description if the id is absent. castView then
     * gives the view its field's type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.tvNoteName, "field 'tvNoteName'");
        target.tvNoteName = finder.castView(view, R.id.tvNoteName, "field 'tvNoteName'");
        view = finder.findRequiredView(source, R.id.tvNoteTime, "field 'tvNoteTime'");
        target.tvNoteTime = finder.castView(view, R.id.tvNoteTime, "field 'tvNoteTime'");
    }

    /**
     * Clears the three fields set by inject.
     */
    @Override public void reset(T target) {
        target.llContainer = null;
        target.tvNoteName = null;
        target.tvNoteTime = null;
    }
}
