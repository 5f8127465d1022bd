/*
 * Lists mouth-taste rows in a RecyclerView inside a refresh layout, with rows built as
 * MouthTasteViewHolder items by an inline HRAdapter. initialize wires a LinearLayoutManager and
 * the adapter to the injected recyclerView, then fills the adapter with ten empty strings. The
 * presenter callbacks onSuccess and onError and the row click listener have empty bodies.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.farmer.presenter.MouthTastePresenter;
import com.zenbeno.hengran.mvp.farmer.view.holder.MouthTasteViewHolder;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MouthTasteActivity extends BaseMvpActivity<MouthTastePresenter> implements IMouthTasteView {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HRAdapter adapter;
    private LinearLayoutManager manager;

    @Override
    protected MouthTastePresenter initPresenter() {
        return new MouthTastePresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_list_refresh;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.mouthTaste);
    }

    @Override
    public void initialize() {
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // hrListener is a field initialiser, so it is already set when initialize runs and
                // each holder is created.
                return new MouthTasteViewHolder(MouthTasteActivity.this, parent,hrListener);
            }
        };

        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Ten empty strings give the adapter ten rows, each backed by an empty string.
        List<String> s = new ArrayList<>();
        for (int i=0;i<10;i++){
            s.add("");
        }
        adapter.addMore(s);
     }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError(String message) {

    }

    private HRListener hrListener = new HRListener() {
        @Override
        public void onItemClick(int position) {

        }
    };

}
