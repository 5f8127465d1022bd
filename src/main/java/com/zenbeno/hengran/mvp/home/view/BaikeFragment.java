/*
 * Fills a vertical list with ten rows, each drawn by a BaikeViewHolder. init creates the adapter,
 * gives the list a LinearLayoutManager and the adapter, then passes ten empty strings to addMore.
 * The refresh wrapper is bound but not configured here.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.home.holder.BaikeViewHolder;
import com.zenbeno.libs.base.BaseFragment;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BaikeFragment extends BaseFragment {
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HRAdapter adapter;
    private LinearLayoutManager manager;

    @Override
    protected int getViewId() {
        return R.layout.base_list_refresh;
    }

    @Override
    protected void init() {
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // getActivity() is read each time a row holder is created, so this must run while
                // the fragment is attached to its activity.
                return new BaikeViewHolder(BaikeFragment.this.getActivity(), parent, null);
            }
        };
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Ten empty strings are the row items; the loop bound sets how many rows addMore receives.
        List<String> mStrings = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mStrings.add("");
        }
        adapter.addMore(mStrings);
    }
}
