/*
 * Shows a paged score list for one type inside a refresh layout. newInstance stores the type in
 * the arguments, init reads it back and loads page 1, a pull-down reloads page 1 and load-more
 * asks for the next page. Each good response clears the kept list on the first page, appends the
 * new page, hands the whole list to the adapter and turns load-more off on the last page; for type
 * -1 it also saves the score total and sign-in flag and broadcasts "INTEGRAL". Requests are tagged
 * with smartRefreshLayout so onDestroyView can cancel them.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.farmer.model.ScoreListModel;
import com.zenbeno.hengran.mvp.farmer.view.holder.ScoreViewHolder;
import com.zenbeno.libs.base.BaseFragment;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.http.HttpHelper;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分列表页面
 */

public class ScoreFragment extends BaseFragment implements OnLoadmoreListener, OnRefreshListener {

    /**
     * type is sent as the isCompleted request value; -1 also triggers the saved totals and the
     * broadcast.
     */
    private int type;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;
    private HRAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * pageNumber is the last page requested: onRefresh resets it to 1 and onLoadmore increments it
     * before asking, so after a refresh the next load-more asks for page 2.
     */
    private int pageNumber = 1;
    /**
     * Holds every loaded page; cleared only when a response reports it is the first page.
     */
    private List<ScoreListModel.ListBeanX.ListBean> listBeanList = new ArrayList<>();

    public static ScoreFragment newInstance(int type) {
        ScoreFragment fragment = new ScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.base_list_refresh;
    }

    @Override
    protected void init() {
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        shadowLine.setVisibility(View.GONE);

        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // Rows get no click listener.
                return new ScoreViewHolder(getActivity(), parent,null);
            }
        };

        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The arguments must hold "type", so the fragment is meant to be made through newInstance;
        // the cast unboxes the stored Integer.
        type = (int) getArguments().get("type");
        // Page 1 is requested directly; pageNumber already starts at 1.
        getIntegralList(1,type);
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        getIntegralList(pageNumber,type);
    }

    //加载
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNumber++;
        getIntegralList(pageNumber,type);
    }

    //刷新列表
    public void refresh(){
        // Public entry that runs the same reload as a pull-down, going back to page 1.
        onRefresh(smartRefreshLayout);
    }

    //积分列表
    private void getIntegralList(int pageNumber,int isCompleted) {
        // No request is made while smartRefreshLayout is null; the layout also serves as the
        // request tag that onDestroyView cancels.
        if (smartRefreshLayout != null){
            API.integralList(smartRefreshLayout, isCompleted, pageNumber, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int requestCode) {
                    // Both finish calls run on every response so whichever spinner is active
                    // stops.
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();

                    String json = response.body();
                    Debug.e("json = " + json);
                    ScoreListModel model = GsonUtil.fromJson(json, ScoreListModel.class);
                    if (model != null) {
                        if (API.Code.ok(model.getCode())) {

                            // On the last page, load-more is turned off; any other page turns it back on.
                            smartRefreshLayout.setEnableLoadmore(!model.getList().isLastPage());
                            if (model.getList().isFirstPage()){
                                listBeanList.clear();
                            }

                            listBeanList.addAll(model.getList().getList());
                            // The adapter is given the whole accumulated list, not only the new
                            // page.
                            adapter.addMore(listBeanList);

                            // Type -1 also stores the total and sign-in flag and sends the
                            // "INTEGRAL" local broadcast so receivers can read the new values.
                            if (type == -1){
                                SharePrefUtil.setInt("INTEGRAL",model.getIntegral());
                                SharePrefUtil.setBoolean("SCORE_SIGN_IN",model.isCheck());
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("INTEGRAL"));
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response, int requestCode) {
                    // On failure only the spinners stop; the list is untouched and pageNumber
                    // keeps any increment made by onLoadmore.
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            });
        }
    }

    //取消请求
    @Override
    public void onDestroyView() {
        // Requests tagged with smartRefreshLayout are cancelled before super tears the view down.
        HttpHelper.getInstance().cancel(smartRefreshLayout);
        super.onDestroyView();
    }

}
