/*
 * Shows the store screen: a tab strip and pager with one goods list per category, a search box
 * that opens on demand, a category picker popup and a cart button. init sizes the status-bar
 * placeholder and asks the presenter for categories, and onSuccess passes the result to fillView,
 * which rebuilds titles, page fragments and the pager adapter from cateList. cateList is shared
 * state that the page listener, the popup and its selection all index by position, so it must keep
 * the tab order fillView built. onViewClicked routes the four clickable views by id, and the cart
 * path goes through checkLogin first.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.adapter.TabViewPagerAdapter;
import com.zenbeno.hengran.base.BaseMvpFragment;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.store.model.CategoryModel;
import com.zenbeno.hengran.mvp.store.presenter.StorePresenter;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.CategoryPopupView;
import com.zenbeno.libs.base.BaseFragment;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreFragment extends BaseMvpFragment<StorePresenter> implements IStoreView<CategoryModel> {
    @InjectView(R.id.fake_status_bar)
    View fake_status_bar;
    @InjectView(R.id.title_center)
    TextView titleCenter;
    @InjectView(R.id.ivSearch)
    ImageView ivSearch;
    @InjectView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @InjectView(R.id.ivAllCategory)
    ImageView ivAllCategory;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.ivBuyCar)
    ImageView ivBuyCar;
    @InjectView(R.id.storeRootLayout)
    RelativeLayout storeRootLayout;
    @InjectView(R.id.edSearchBox)
    EditText edSearchBox;
    @InjectView(R.id.llTitleBar)
    LinearLayout llTitleBar;
    @InjectView(R.id.llTabLayout)
    LinearLayout llTabLayout;
    @InjectView(R.id.transView)
    View transView;

    /**
     * One GoodsListFragment per category, in the same order as cateList and mTitles; fillView
     * clears and refills it.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Sized to the category count on each fill; entry i is the name of cateList.get(i).
     */
    private String[] mTitles;
    private TabViewPagerAdapter mAdapter;
    /**
     * Categories from the last successful load, kept so page changes and the popup can map a
     * position back to a category.
     */
    private List<CategoryModel.CateListBean> cateList = new ArrayList<>();
    /**
     * A new popup is built on every all-category tap; the field holds only the latest one.
     */
    private CategoryPopupView categoryPopupView;

    @Override
    protected StorePresenter initPresenter() {
        return new StorePresenter(this);
    }

    @Override
    public void onSuccess(CategoryModel data) {
        fillView(data);
    }

    /**
     * 填充数据
     */
    private void fillView(CategoryModel data){
        // Cleared before addAll so a second load replaces the categories instead of appending
        // them; an empty category list leaves the pager with no pages.
        cateList.clear();
        cateList.addAll(data.getCateList());
        // Length equals the category count; for example three categories give mTitles[0..2] and
        // three page fragments.
        mTitles = new String[data.getCateList().size()];
        mFragments.clear();
        for (int i = 0; i < cateList.size(); i++) {
            // Each page is keyed by the category id, while the tab at the same index shows the
            // category name.
            mFragments.add(GoodsListFragment.newInstance(cateList.get(i).getId()));
            mTitles[i] = cateList.get(i).getName();
        }
        // The child fragment manager is used because the pages live inside this fragment.
        mAdapter = new TabViewPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // The tab strip reads its titles from the pager's adapter, so it is bound only after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // position is a page index, which equals the cateList index because pages were
                // built in cateList order.
                Debug.e("分类 = " + position + "- " + cateList.get(position).getName());
                Map<String, String> map = new HashMap<>();
                map.put("type", cateList.get(position).getName());
                // Reports a "category" analytics event whose "type" is the selected category's
                // name.
                MobclickAgent.onEvent(getActivity(), "category", map);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    public void onError(String message) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fra_store;
    }

    @Override
    protected void init() {
        //状态栏占位高度
        ViewGroup.LayoutParams lp = fake_status_bar.getLayoutParams();
        // Sets the placeholder to the status-bar height so the title bar starts below it.
        lp.height = Utils.getStatusHeight19(getContext());
        fake_status_bar.setLayoutParams(lp);

        // The categories come back through onSuccess, which fills the tabs and pages.
        presenter.getCateList();
    }

    @OnClick({R.id.ivBuyCar, R.id.ivSearch, R.id.ivAllCategory, R.id.transView})
    public void onViewClicked(View view) {
        // All four clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.ivBuyCar:
                //购物车
                if(!checkLogin(getActivity())) {
                    ActivitySwitchUtil.openNewActivity(getActivity(), ShoppingCartActivity.class);
                }
                break;
            case R.id.ivSearch:
                //搜索
                if(StringUtil.isFine(edSearchBox.getText().toString())){
                    //输入框有值进行搜索
                    Bundle bundle = new Bundle();
                    // StoreSearchActivity reads this "key" from the "bundle" extra; the text is
                    // trimmed here, while the check above sees it untrimmed.
                    bundle.putString("key", edSearchBox.getText().toString().trim());
                    ActivitySwitchUtil.openNewActivity(getActivity(), StoreSearchActivity.class, "bundle", bundle, false);
                    // Clearing and hiding the box means the next search tap reopens it empty
                    // instead of searching again.
                    edSearchBox.setText("");
                    edSearchBox.setVisibility(View.GONE);
                    transView.setVisibility(View.GONE);
                    Utils.hideSoftInput(getActivity());
                }else{
                    //没有值是打开输入框
                    edSearchBox.setVisibility(View.VISIBLE);
                    // The overlay appears together with the box; tapping it closes the search box
                    // through the transView case.
                    transView.setVisibility(View.VISIBLE);
                    edSearchBox.requestFocus();
                    Utils.showSoftInput(getActivity(), edSearchBox);
                }
                break;
            case R.id.ivAllCategory:
                // Titles and icons are collected in cateList order, so a popup position equals a
                // tab index.
                List<String> titleList = new ArrayList<>();
                List<String> imageList = new ArrayList<>();
                for (CategoryModel.CateListBean bean : cateList) {
                    titleList.add(bean.getName());
                    imageList.add(bean.getIcon());
                }
                categoryPopupView = new CategoryPopupView(getActivity(), new CategoryPopupView.PopSelectListener() {
                    @Override
                    public void onSelected(int position) {
                        // The chosen popup position selects the tab at the same index, which also
                        // moves the pager.
                        tabLayout.setCurrentTab(position);
                    }
                });
                categoryPopupView.setTitleList(titleList);
                categoryPopupView.setImageList(imageList);
                // The popup is shown against the fragment's root layout.
                categoryPopupView.show(storeRootLayout);
                break;
            case R.id.transView:
                // Performs the same closing steps as after a search, but leaves the typed text in
                // the box.
                transView.setVisibility(View.GONE);
                edSearchBox.setVisibility(View.GONE);
                Utils.hideSoftInput(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when no user is logged in, having already opened VerifyActivity, and false
     * otherwise, so callers go on only on false.
     */
    private boolean checkLogin(Activity activity) {
        if(!Utils.isLogin()){
            ActivitySwitchUtil.openNewActivity(activity, VerifyActivity.class);
            return true;
        }else {
            return false;
        }
    }
}
