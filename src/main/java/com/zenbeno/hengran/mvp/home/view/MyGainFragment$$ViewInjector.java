/*
 * Binds the list fragment's recycler view, refresh layout and divider text view from the inflated
 * source into the fragment's fields; reset nulls all three so the fragment keeps no references to
 * released views.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGainFragment$$ViewInjector<T extends com.zenbeno.hengran.mvp.home.view.MyGainFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws, naming the field, if its id is absent from source or the view has
        // the wrong type, so the layout must contain all three ids.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
        target.shadowLine = finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.shadowLine = null;
    }
}
