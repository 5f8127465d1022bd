/*
 * Binds the three views of a GoodsListFragment's layout to its fields and clears them again.
 * inject looks up each id in the given source through the finder as a required view, which fails
 * when the view is absent, then casts it to the field's type. The quoted field name is used in
 * those failure messages. reset nulls the same three fields.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListFragment$$ViewInjector<T extends com.zenbeno.hengran.mvp.store.view.GoodsListFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
        target.shadowLine = (TextView) finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.shadowLine = null;
    }
}
