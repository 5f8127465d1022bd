/*
 * Binds the note list's recycler view by id into NoteActivity and nulls it on reset; a missing or
 * wrongly typed view makes inject throw.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class NoteActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.home.view.NoteActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
    }
}
