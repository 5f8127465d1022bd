/*
 * Hosts the app's four main tabs, each one a fragment shown in the flContent frame under a
 * CommonTabLayout. The title and icon arrays are combined by index into tab entries, and these go
 * with the fragment list to the tab layout, which changes the fragment in flContent when a tab is
 * picked. When the activity is rebuilt from saved state, the fragments restored into flContent are
 * removed before the new set is added, and onRestoreInstanceState selects the first tab.
 * Permission results are passed to every tab fragment.
 */
package com.zenbeno.hengran.mvp.main;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpFragmentActivity;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.entity.TabEntity;
import com.zenbeno.hengran.mvp.account.view.AccountFragment;
import com.zenbeno.hengran.mvp.farmer.view.FarmerFragment;
import com.zenbeno.hengran.mvp.home.view.HomeFragment;
import com.zenbeno.hengran.mvp.store.view.StoreFragment;
import com.zenbeno.libs.log.Debug;

import java.util.ArrayList;

public class MainActivity extends BaseMvpFragmentActivity {
    /**
     * The title and icon arrays are read by the same index, so they must keep the same length and
     * order as mFragments. Index 0 pairs with HomeFragment and index 3 with AccountFragment.
     */
    private static final String[] mTitles = {"首页", "商城", "庄主", "我的"};
    private static final int[] mIconUnSelectIds = {
            R.drawable.icon_home, R.drawable.icon_store,
            R.drawable.icon_farmer, R.drawable.icon_account
    };
    private static final int[] mIconSelectIds = {
            R.drawable.icon_home_selected, R.drawable.icon_store_selected,
            R.drawable.icon_farmer_selected, R.drawable.icon_account_selected
    };
    @InjectView(R.id.flContent)
    FrameLayout flContent;
    @InjectView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab i shows mFragments.get(i).
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int setLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void initialize() {
        // 从保存状态重建时，上次的 Fragment 已被恢复进 flContent：先移除，下面再加新的一套，免得叠在一起
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.flContent) restored.remove(f);
        }
        // commitNow applies the removals at once, so they finish before setTabData adds the new
        // fragments. On a first launch the loop finds nothing and the commit is empty.
        restored.commitNow();
        mFragments.add(new HomeFragment());
        mFragments.add(new StoreFragment());
        mFragments.add(new FarmerFragment());
        mFragments.add(new AccountFragment());

        for (int i = 0; i < mTitles.length; i++) {
            // Example: i = 1 pairs mTitles[1] with icon_store_selected and icon_store.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        tabLayout.setTabData(mTabEntities, this, R.id.flContent, mFragments);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }

    @Override
    protected boolean useRightSliding() {
        return false;
    }

    /**
     * The two-argument variant has an empty body, so nothing is written to the persistable bundle
     * here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // After a restore the selection goes back to tab 0, whichever tab was showing before.
        if (tabLayout != null) {
            Debug.e("=====================ManiActivity #100 数据恢复 =======================");
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each tab fragment receives every result and has to check requestCode to tell whether the
        // request was its own.
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

}
