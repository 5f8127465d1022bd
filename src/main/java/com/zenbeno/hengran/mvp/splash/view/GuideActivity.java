/*
 * Shows a three-page image guide in a ViewPager and opens VerifyActivity from a button on the last
 * page. initialize builds each page from the same item layout and sets one drawable per page. It
 * reveals the startNow button only on page three, then hands the pages in order to
 * SimplePagerAdapter. viewPager must already be bound when initialize runs, since its last step
 * sets that field's adapter.
 */
package com.zenbeno.hengran.mvp.splash.view;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.adapter.SimplePagerAdapter;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseMvpActivity {

    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * No presenter is created, so this screen sends no requests of its own.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_guide;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    public void initialize() {
        // Each page is a separate inflation of item_guide_image, so each has its own imageView and
        // startNow. One View cannot be shared by the three pages, because an Android View has only
        // one parent.
        View item_1 = LayoutInflater.from(this).inflate(R.layout.item_guide_image, null);
        View item_2 = LayoutInflater.from(this).inflate(R.layout.item_guide_image, null);
        View item_3 = LayoutInflater.from(this).inflate(R.layout.item_guide_image, null);

        ImageView iv1 = item_1.findViewById(R.id.imageView);
        ImageView iv2 = item_2.findViewById(R.id.imageView);
        ImageView iv3 = item_3.findViewById(R.id.imageView);

        iv1.setImageResource(R.drawable.guide_new_1);
        iv2.setImageResource(R.drawable.guide_new_2);
        iv3.setImageResource(R.drawable.guide_new_3);

        TextView startNow = item_3.findViewById(R.id.startNow);
        // Only the third page's startNow is made visible; the first two keep the visibility set in
        // the layout.
        startNow.setVisibility(View.VISIBLE);
        startNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true to openNewActivity, the same call WarrantyActivity makes when it
                // opens this guide.
                ActivitySwitchUtil.openNewActivity(GuideActivity.this, VerifyActivity.class, true);
            }
        });

        List<View> views = new ArrayList<>();
        views.add(item_1);
        views.add(item_2);
        views.add(item_3);
        SimplePagerAdapter adapter = new SimplePagerAdapter(views);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }


}
