/*
 * Shows the points shop as a paged list. initialize wires the adapter and refresh layout, then
 * autoRefresh triggers onRefresh, which resets to page 1 and asks the presenter for goods. The
 * presenter answers through onSuccess or onError, and loading more advances the page and repeats
 * the request. onSuccess adds results to the shared list, and the item click listener reads that
 * list by position to choose between a sold-out notice and the goods detail screen.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.farmer.presenter.ScoreShopPresenter;
import com.zenbeno.hengran.mvp.farmer.view.holder.ScoreGoodsViewHolder;
import com.zenbeno.hengran.mvp.store.model.GoodsListModel;
import com.zenbeno.hengran.mvp.store.view.GoodsDetailActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.widgets.ui.OneConfirmStyle;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ScoreShopActivity extends BaseMvpActivity<ScoreShopPresenter> implements IScoreShopView<GoodsListModel>, OnRefreshListener, OnLoadmoreListener {
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HRAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Page last requested from the presenter; 1 means a fresh load whose result replaces the list.
     */
    private int pageNumber = 1;
    /**
     * Items of all pages loaded since the last refresh; the click listener indexes into it by the
     * clicked position.
     */
    private List<GoodsListModel.GoodsListBean.ListBean> list = new ArrayList<>();

    @Override
    protected ScoreShopPresenter initPresenter() {
        return new ScoreShopPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_list_refresh;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.scoreMarket);
    }

    @Override
    public void initialize() {
        MobclickAgent.onEvent(this, "toIntegral");
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // hrListener is assigned when the activity object is built, so it is already set
                // when the adapter creates holders.
                return new ScoreGoodsViewHolder(ScoreShopActivity.this, parent, hrListener);
            }
        };
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Starts the first load: the refresh callback fires onRefresh, which requests page 1.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(GoodsListModel model) {
        // Both indicators are stopped because the same callback answers both a pull-to-refresh and
        // a load-more request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        // A response with no goods list leaves the list and the load-more setting untouched.
        if (model.getGoodsList() != null && model.getGoodsList().getList() != null) {
            if (model.getGoodsList().isLastPage()) {
                smartRefreshLayout.setEnableLoadmore(false);
            } else {
                smartRefreshLayout.setEnableLoadmore(true);
            }
            // After a refresh pageNumber is 1, so earlier pages are dropped before the new items
            // are added. On page 3 the new items follow those of pages 1 and 2.
            if (pageNumber == 1) {
                list.clear();
            }
            list.addAll(model.getGoodsList().getList());
            adapter.addMore(list);
        }
    }

    @Override
    public void onError(String message) {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The counter advances before the request, so the response reaching onSuccess is treated
        // as a follow-on page and appended.
        pageNumber++;
        presenter.getIntegralShop(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        presenter.getIntegralShop(pageNumber);
    }

    private HRListener hrListener = new HRListener() {
        @Override
        public void onItemClick(int position) {
            // Items with exchange equal to 1 get a one-button dialog saying the goods are all
            // exchanged. Others open GoodsDetailActivity with the item id under "gId" in a bundle.
            if (list.get(position).getExchange() == 1) {
                HDialog hDialog = new HDialog(ScoreShopActivity.this);
                OneConfirmStyle style = new OneConfirmStyle();
                hDialog.setStyle(style);
                style.setNoteText("商品已换完");
                hDialog.show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("gId", list.get(position).getId());
                ActivitySwitchUtil.openNewActivity(ScoreShopActivity.this, GoodsDetailActivity.class, "bundle", bundle, false);
            }
        }
    };
}
