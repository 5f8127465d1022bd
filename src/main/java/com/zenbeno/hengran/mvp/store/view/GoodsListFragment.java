/*
 * Shows one category's goods in a paged, pull-to-refresh list and opens a detail screen when an
 * item is tapped. init wires the adapter and both refresh listeners, reads the category id,
 * requests page 1 through the presenter, and shows any cached JSON for that category at once.
 * Presenter results arrive in onSuccess or onError. The refresh and load-more callbacks move
 * pageNumber and request again. fillView ends the indicators, toggles load-more and rebuilds the
 * item list that clicks index into.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpFragment;
import com.zenbeno.hengran.mvp.store.model.GoodsListModel;
import com.zenbeno.hengran.mvp.store.presenter.GoodsListPresenter;
import com.zenbeno.hengran.mvp.store.view.holder.GoodsViewHolder;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseMvpFragment<GoodsListPresenter>
        implements IGoodsListView<GoodsListModel>, OnRefreshListener, OnLoadmoreListener {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;

    private HRAdapter adapter;
    /**
     * Items of every page loaded so far. A page-1 result replaces them, later pages append, and
     * item clicks read from this list by adapter position.
     */
    private List<GoodsListModel.GoodsListBean.ListBean> list = new ArrayList<>();
    /**
     * Page last asked for. init and onRefresh set it to 1, onLoadmore raises it before requesting,
     * and onError lowers it again.
     */
    private int pageNumber = 1;

    private GoodsListModel model = new GoodsListModel();
    private LinearLayoutManager manager;
    private int cateId;

    public GoodsListFragment() {
    }

    /**
     * The category id is stored under "cateId" and read back in init. It selects the category for
     * requests and for the cache key.
     */
    public static GoodsListFragment newInstance(int cateId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putInt("cateId", cateId);
        fragment.setArguments(args);
        return fragment;
    }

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
                return new GoodsViewHolder(getActivity(), parent, hrListener);
            }
        };
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);

        // The value is unboxed, so a fragment built without a "cateId" argument fails here; create
        // it through newInstance.
        cateId = (int) getArguments().get("cateId");

        Debug.e("当前 cateId = " + cateId);
        pageNumber = 1;
        // The request goes out before the cache is read, with pageNumber already 1, so both the
        // cached page and the fetched first page clear the list rather than append to it.
        presenter.getGoodsList(cateId, pageNumber);

        // The cache key is the prefix plus the id, so cateId 7 reads "STORE_GOODS_LIST7". A null
        // default means nothing is cached and nothing is shown yet.
        String json = CacheUtils.getString("STORE_GOODS_LIST" + cateId, null);

        Debug.e(cateId + " - store list cache json = " + json);

        if (StringUtil.isFine(json)) {
            model = GsonUtil.fromJson(json, GoodsListModel.class);

            fillView(model);
        }
    }

    @Override
    protected GoodsListPresenter initPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    public void onSuccess(GoodsListModel model) {
        fillView(model);
    }

    @Override
    public void onError(String message) {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        // A failed load-more is asked for again next time.
        if (pageNumber > 1) pageNumber--;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request, so from page 1 this asks for page 2. If that fails, onError
        // brings it back to 1.
        pageNumber++;
        presenter.getGoodsList(cateId, pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        Debug.e("当前 cateId = " + cateId);
        // Reset to 1 so that fillView clears the list before adding the fresh first page.
        pageNumber = 1;
        presenter.getGoodsList(cateId, pageNumber);

    }

    private void fillView(GoodsListModel model) {
        // Both indicators stop here because refresh, load-more and the cache path all end in this
        // method.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();

        // A model with no goods list leaves the list, the load-more state and the model field
        // unchanged.
        if (model.getGoodsList() != null) {
            // Load-more stays enabled only while the result is not marked as the last page.
            if (model.getGoodsList().isLastPage()) {
                smartRefreshLayout.setEnableLoadmore(false);
            } else {
                smartRefreshLayout.setEnableLoadmore(true);
            }

            this.model = model;

            if (pageNumber == 1) {
                list.clear();
            }
            list.addAll(model.getGoodsList().getList());

            adapter.addMore(list);
        }
    }

    private HRListener hrListener = new HRListener() {
        @Override
        public void onItemClick(int position) {
            Bundle bundle = new Bundle();
            // The position indexes the accumulated list. The goods id goes under "gId" inside the
            // "bundle" extra of GoodsDetailActivity.
            bundle.putInt("gId", list.get(position).getId());

            ActivitySwitchUtil.openNewActivity(getActivity(), GoodsDetailActivity.class, "bundle", bundle, false);

        }
    };
}
