/*
 * Shows the user's orders in five tabs, one OrderListFragment per order type, inside a view pager
 * driven by a sliding tab strip. It uses the shared top-tab layout and a coloured title bar.
 * initialize builds the fragments and titles, passes both to TabViewPagerAdapter, then attaches
 * the pager to the tab strip.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.adapter.TabViewPagerAdapter;
import com.zenbeno.hengran.base.BaseMvpFragmentActivity;
import com.zenbeno.hengran.mvp.store.presenter.MyOrderListPresenter;
import com.zenbeno.libs.base.BaseFragment;

import java.util.ArrayList;

public class MyOrderListActivity extends BaseMvpFragmentActivity {

    @InjectView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private TabViewPagerAdapter mAdapter;
    private String[] mTitles;

    @Override
    protected MyOrderListPresenter initPresenter() {
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_top_tab;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.myOrder);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        mFragments.add(OrderListFragment.newInstance(OrderListFragment.OrderType.ALL));
        mFragments.add(OrderListFragment.newInstance(OrderListFragment.OrderType.WAITING_SEND));
        mFragments.add(OrderListFragment.newInstance(OrderListFragment.OrderType.WAITING_RECEIVE));
        mFragments.add(OrderListFragment.newInstance(OrderListFragment.OrderType.AFTER_SERVICE));
        mFragments.add(OrderListFragment.newInstance(OrderListFragment.OrderType.FINISH));

        // Titles line up with mFragments by index: index 1 pairs WAITING_SEND with "待发货". Reorder
        // or extend both arrays together.
        mTitles = new String[]{"全部", "待发货", "待收货", "售后", "已完成"};
        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        viewPager.setAdapter(mAdapter);
        // The strip is attached only after the pager has its adapter, so it can read the pages and
        // their titles.
        tabLayout.setViewPager(viewPager);
    }
}
