/*
 * Runs the goods search screen: it reads the key passed in the "bundle" extra, shows it in the box
 * and requests page 1. Results fill a RecyclerView inside a pull-to-refresh and load-more layout.
 * Requests go through presenter.getSearch(key, page), and onSuccess or onError stop both
 * indicators and the loading dialog. pageNumber and list are shared state: refresh and the action
 * icon reset the page to 1, load-more advances it, and onSuccess uses it to replace or extend
 * list, which item taps then index.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.store.model.SearchModel;
import com.zenbeno.hengran.mvp.store.presenter.SearchPresenter;
import com.zenbeno.hengran.mvp.store.view.holder.SearchViewHolder;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商城搜索页面
 */
public class StoreSearchActivity extends BaseMvpActivity<SearchPresenter>
        implements ISearchView<SearchModel>, OnRefreshListener, OnLoadmoreListener{
    @InjectView(R.id.fake_status_bar)
    View fake_status_bar;
    @InjectView(R.id.edSearchBox)
    EditText edSearchBox;
    @InjectView(R.id.ivBack)
    ImageView ivBack;
    @InjectView(R.id.ivAction)
    ImageView ivAction;
    @InjectView(R.id.rootTitleBar)
    LinearLayout rootTitleBar;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Builds a SearchViewHolder for every row and receives the accumulated list from onSuccess.
     */
    private HRAdapter adapter;

    private LinearLayoutManager manager;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;

    /**
     * Page number of the latest request; a failed load-more steps it back. At 1 the next result
     * replaces list; higher pages append to it.
     */
    private int pageNumber = 1;

    /**
     * Results gathered across pages; the item click handler indexes it by adapter position.
     */
    private List<SearchModel.GoodsListBean.ListBean> list = new ArrayList<>();
    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_search;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        //状态栏占位高度
        ViewGroup.LayoutParams lp = fake_status_bar.getLayoutParams();
        lp.height = Utils.getStatusHeight19(getApplicationContext());
        fake_status_bar.setLayoutParams(lp);

        // This activity handles both pull-to-refresh and load-more itself.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // hrListener is set by its field initialiser during construction, so it is already
                // non-null when holders are created.
                return new SearchViewHolder(StoreSearchActivity.this, parent, hrListener);
            }
        };
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Expects a "bundle" extra holding a "key" string, in the form StoreFragment sends.
        String key = (String)getIntent().getBundleExtra("bundle").get("key");

        edSearchBox.setText(key);

        showLoadingDialog();
        // pageNumber already starts at 1 from its initialiser, matching this first request.
        presenter.getSearch(key, 1);

    }

    @Override
    public void onSuccess(SearchModel data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        dismissLoadingDialog();

        // With a null goods list nothing else changes beyond the indicators and dialog stopped
        // above.
        if(data.getGoodsList() != null){
            if(data.getGoodsList().isLastPage()){
                // Load-more is turned off on the last page, so onLoadmore cannot ask beyond it; a
                // later non-last page turns it back on.
                smartRefreshLayout.setEnableLoadmore(false);
            }else{
                smartRefreshLayout.setEnableLoadmore(true);
            }

            if(data.getGoodsList().getList() != null && data.getGoodsList().getList().size() > 0){
                // Page 1 replaces the rows and higher pages append: after a refresh pageNumber is
                // 1 and old rows are dropped, while page 3 adds to the rows of pages 1 and 2.
                if(pageNumber == 1){
                    list.clear();
                }
                list.addAll(data.getGoodsList().getList());
                // The whole accumulated list, not only the new page, is handed to the adapter each
                // time.
                adapter.addMore(list);
            }else{
                // An empty page empties the list, whatever page was requested.
                list.clear();
                adapter.addMore(list);
            }
        }
    }

    //item 点击事件
    private HRListener hrListener = new HRListener(){
        @Override
        public void onItemClick(int position) {
            Bundle bundle = new Bundle();
            // position indexes list, so the adapter must show the rows in list order.
            bundle.putInt("gId", list.get(position).getId());
            ActivitySwitchUtil.openNewActivity(StoreSearchActivity.this, GoodsDetailActivity.class, "bundle", bundle, false);
        }
    };

    @Override
    public void onError(String message) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A failed load-more is asked for again next time.
        if (pageNumber > 1) pageNumber--;
        dismissLoadingDialog();
        RxToast.normal("网络请求错误");
    }

    @OnClick({R.id.ivBack, R.id.ivAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivAction:
                // The untrimmed text is checked, while the trimmed text is sent.
                String key = edSearchBox.getText().toString();
                if(StringUtil.isFine(key)){
                    showLoadingDialog();
                    // Reset before the request so onSuccess replaces the rows instead of appending
                    // to them.
                    pageNumber = 1;
                    presenter.getSearch(key.trim(), 1);
                }
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request so onSuccess sees a value above 1 and appends; onError
        // steps it back if the load fails.
        pageNumber++;
        String key = edSearchBox.getText().toString();
        if(StringUtil.isFine(key)){
            presenter.getSearch(key.trim(), pageNumber);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page 1 makes onSuccess drop the old rows before adding the new ones.
        pageNumber = 1;
        String key = edSearchBox.getText().toString();
        if(StringUtil.isFine(key)){
            presenter.getSearch(key.trim(), 1);
        }
    }
}
