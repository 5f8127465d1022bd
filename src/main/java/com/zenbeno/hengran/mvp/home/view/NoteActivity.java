/*
 * Lists the user's notes in a vertical recycler view, with each row built as a NoteViewHolder.
 * initialize connects the adapter and layout manager to the injected list and then loads
 * placeholder rows. The presenter callbacks are left empty.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.home.holder.NoteViewHolder;
import com.zenbeno.hengran.mvp.home.presenter.NotePresenter;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的笔记列表
 */

public class NoteActivity extends BaseMvpActivity<NotePresenter> implements INoteView {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager manager;
    private HRAdapter adapter;

    @Override
    protected NotePresenter initPresenter() {
        return new NotePresenter(this);
    }

    @Override
    public void onSuccess(Object model) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_list;
    }

    @Override
    public String setMainTitle() {
        // hTitleBar comes from the base class and must exist before setMainTitle is called,
        // because the right-hand icon is set here before the title is returned.
        hTitleBar.setRightViewImage(R.drawable.icon_note);
        hTitleBar.showRightView();
        return getString(R.string.myNote);
    }

    @Override
    public void initialize() {
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                return new NoteViewHolder(NoteActivity.this,parent,null);
            }
        };

        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        // Each string becomes one row, so only the loop count sets the list length: i from 0 to 9
        // gives 10 rows.
        List<String> rows = new ArrayList<>();
        for (int i=0;i<10;i++){
            rows.add("");
        }
        adapter.addMore(rows);

    }
}
