/*
 * Shows the gain screen as six tabs over a swipeable pager, each page its own MyGainFragment.
 * initialize fills the fragment list and the title array, wraps them in a TabViewPagerAdapter on
 * the support fragment manager, and links the tab strip to the pager. The injected tabLayout and
 * viewPager must already be bound when initialize runs. The presenter's success and error
 * callbacks do nothing here.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.adapter.TabViewPagerAdapter;
import com.zenbeno.hengran.base.BaseMvpFragmentActivity;
import com.zenbeno.hengran.mvp.home.presenter.MyGainPresenter;
import com.zenbeno.libs.base.BaseFragment;

import java.util.ArrayList;

/**
 * 我的收获界面
 */

public class MyGainActivity extends BaseMvpFragmentActivity<MyGainPresenter> implements IMyGainView {

    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    /**
     * These fields are package-private rather than private so the generated injector can assign
     * them.
     */
    @InjectView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    private TabViewPagerAdapter mAdapter;

    private String[] mTitles;

    @Override
    protected MyGainPresenter initPresenter() {
        return new MyGainPresenter(this);
    }

    @Override
    public void onSuccess(Object model) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_top_tab;
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.myGain);
    }

    @Override
    public void initialize() {
        mFragments.add(new MyGainFragment());
        mFragments.add(new MyGainFragment());
        mFragments.add(new MyGainFragment());
        mFragments.add(new MyGainFragment());
        mFragments.add(new MyGainFragment());
        mFragments.add(new MyGainFragment());

        // Titles pair with fragments by index, so this array must stay the same length as
        // mFragments, which is six here.
        mTitles = new String[]{"全部","配送完成","配送中","未配送","作废","自提"};
        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(),mFragments,mTitles);
        viewPager.setAdapter(mAdapter);
        // setViewPager reads the pager's adapter, so the adapter is attached first.
        tabLayout.setViewPager(viewPager);
    }
}
