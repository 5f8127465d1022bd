/*
 * Shows the comments fetched for the id gId in a list with pull-to-refresh and load-more.
 * initialize reads gId from the launching intent, wires the RecyclerView and refresh layout, and
 * asks the presenter for page 1. onRefresh and onLoadmore then ask for page 1 or the next page,
 * and onSuccess or onError ends whichever spinner is running. pageNumber is the shared state: it
 * names the page just requested and decides whether a reply replaces listBeans or adds to it.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.store.model.CommentListModel;
import com.zenbeno.hengran.mvp.store.presenter.CommentListPresenter;
import com.zenbeno.hengran.mvp.store.view.holder.CommentViewHolder;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价列表页
 */

public class CommentListActivity extends BaseMvpActivity<CommentListPresenter> implements ICommentView<CommentListModel>, OnRefreshListener, OnLoadmoreListener {
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HRAdapter adapter;
    private LinearLayoutManager manager;
    private int gId;
    /**
     * Page last requested: it starts at 1, refresh sets it back to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageNumber=1;
    private List<CommentListModel.PageBean.ListBean> listBeans=new ArrayList<>();
    @Override
    protected CommentListPresenter initPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_list_refresh;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.allComment);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // Expects a bundle named "bundle" whose "gId" entry is an Integer; the cast unboxes it.
        gId=(int)getIntent().getBundleExtra("bundle").get("gId");
        adapter=new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                return new CommentViewHolder(CommentListActivity.this, parent,null);
            }
        };
        manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The dialog covers only this first fetch; later fetches show the refresh layout's own
        // indicators, and onSuccess or onError dismisses it.
        showLoadingDialog();
        presenter.getList(gId,pageNumber);
    }

    @Override
    public void onSuccess(CommentListModel model) {
        // Both finish calls run on every reply, because the reply does not say whether a refresh
        // or a load-more asked for it.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        dismissLoadingDialog();
        if(model.getPage()!=null){
            // On the last page load-more is switched off, so pulling up stops calling onLoadmore
            // until a later reply turns it back on.
            if(model.getPage().isLastPage())smartRefreshLayout.setEnableLoadmore(false);
            else smartRefreshLayout.setEnableLoadmore(true);
            // A page-1 reply, from the first load or a refresh, replaces the rows; after pages 1
            // to 3 were loaded, a refresh clears all of them before adding the new page 1.
            if(pageNumber==1)listBeans.clear();
            listBeans.addAll(model.getPage().getList());
            adapter.addMore(listBeans);
        }
    }

    @Override
    public void onError(String message) {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        // A failed load-more is asked for again next time.
        if (pageNumber > 1) pageNumber--;
        dismissLoadingDialog();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request so the reply is treated as a later page.
        pageNumber++;
        presenter.getList(gId,pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to 1 makes the next onSuccess clear listBeans before adding rows.
        pageNumber=1;
        presenter.getList(gId,pageNumber);
    }
}
