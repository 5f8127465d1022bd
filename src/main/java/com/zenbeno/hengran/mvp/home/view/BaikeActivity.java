/*
 * Shows four tabs in a sliding tab strip over a view pager, each tab backed by its own
 * BaikeFragment. initialize builds the fragment list and the title array and wraps them in a
 * TabViewPagerAdapter on the support fragment manager. Only after that adapter is set does it link
 * the tab strip to the pager. The strip reads its tabs from the pager's adapter.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.adapter.TabViewPagerAdapter;
import com.zenbeno.hengran.base.BaseMvpFragmentActivity;
import com.zenbeno.hengran.mvp.home.presenter.BaikePresenter;
import com.zenbeno.libs.base.BaseFragment;

import java.util.ArrayList;

public class BaikeActivity extends BaseMvpFragmentActivity<BaikePresenter> implements IBaikeView{
    @InjectView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index i of mFragments pairs with index i of mTitles; both hold four entries.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private TabViewPagerAdapter mAdapter;
    private String[] mTitles;

    @Override
    protected BaikePresenter initPresenter() {
        return new BaikePresenter(this);
    }

    @Override
    public void onSuccess(Object model){
    }

    @Override
    public void onError(String message){
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_top_tab;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.baike);
    }

    @Override
    public void initialize() {
        mFragments.add(new BaikeFragment());
        mFragments.add(new BaikeFragment());
        mFragments.add(new BaikeFragment());
        mFragments.add(new BaikeFragment());
        // Titles in tab order: all, melons, fruit, vegetables.
        mTitles = new String[]{"全部", "瓜类", "水果", "蔬菜"};
        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // Must follow setAdapter, because SlidingTabLayout builds its tabs from the pager's
        // adapter and rejects a pager without one.
        tabLayout.setViewPager(viewPager);
    }
}
