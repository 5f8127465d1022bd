/*
 * Binds the two views of the comment list screen into CommentListActivity's fields through
 * ButterKnife's Finder, and clears them again on reset.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity$$ViewInjector<T extends CommentListActivity> implements ButterKnife.Injector<T> {

    /**
     * Each lookup uses findRequiredView, so a layout without either id fails here with the quoted
     * field name rather than leaving a field null.
     */
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    }

    /**
     * Drops both view references so the activity stops holding them once unbound.
     */
    public void reset(T target) {
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
