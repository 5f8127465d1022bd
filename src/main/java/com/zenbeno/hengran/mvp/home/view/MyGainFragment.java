/*
 * Shows one tab page of the gain list as a refreshable vertical list in which every row is a
 * GainViewHolder. init expects the injected views to be bound already; it hides the divider line
 * and connects the adapter and layout manager to the recycler view. No rows are added here, so the
 * list starts empty.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.home.holder.GainViewHolder;
import com.zenbeno.libs.base.BaseFragment;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的收获
 */

public class MyGainFragment extends BaseFragment {

    private LinearLayoutManager manager;
    private HRAdapter adapter;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;

    @Override
    protected int getViewId() {
        return R.layout.base_list_refresh;
    }

    @Override
    protected void init() {
        shadowLine.setVisibility(View.GONE);
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // Every row uses the same holder type. The hosting activity is the context, and
                // getActivity returns null while the fragment is detached.
                return new GainViewHolder(MyGainFragment.this.getActivity(),parent,null);
            }
        };

        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
}
