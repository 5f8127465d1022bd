/*
 * Daily sign-in screen: it shows the user's score, a sign-in button and three tabbed ScoreFragment
 * lists. initialize registers a local receiver for the action "INTEGRAL" and shows loading; that
 * receiver reads the stored score and sign-in flag, then shows the score or pulses the sign-in
 * circles. Tapping sign-in calls the presenter, whose success callback runs a two-stage animation
 * that ends with the score shown. It also posts a refresh of the first tab 500 ms later. onDestroy
 * undoes both the pending refresh and the receiver registration.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.adapter.TabViewPagerAdapter;
import com.zenbeno.hengran.base.BaseMvpFragmentActivity;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.mvp.account.view.BaseRichMediaActivity;
import com.zenbeno.hengran.mvp.farmer.model.ScoreListModel;
import com.zenbeno.hengran.mvp.farmer.presenter.DailyScorePresenter;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.base.BaseFragment;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class DailyScoreActivity extends BaseMvpFragmentActivity<DailyScorePresenter> implements IDailyScoreView<ScoreListModel> {

    @InjectView(R.id.fake_status_bar)
    View fakeStatusBar;
    @InjectView(R.id.ivBack)
    ImageView ivBack;
    @InjectView(R.id.rootTitleBar)
    LinearLayout rootTitleBar;
    @InjectView(R.id.tvScore)
    TextView tvScore;
    @InjectView(R.id.tvScoreText)
    TextView tvScoreText;
    @InjectView(R.id.tvSignNow)
    TextView tvSignNow;
    @InjectView(R.id.llScoreText)
    LinearLayout llScoreText;
    @InjectView(R.id.tvScoreDetail)
    TextView tvScoreDetail;
    @InjectView(R.id.tvScoreRule)
    TextView tvScoreRule;
    @InjectView(R.id.tvConvertScore)
    TextView tvConvertScore;
    @InjectView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.rlSignNow)
    RelativeLayout rlSignNow;
    @InjectView(R.id.viewB1)
    View viewB1;
    @InjectView(R.id.viewB2)
    View viewB2;
    @InjectView(R.id.tvSignNowCopy)
    TextView tvSignNowCopy;
    @InjectView(R.id.tvKOLScore)
    TextView tvKOLScore;
    @InjectView(R.id.title_center)
    TextView titleCenter;

    /**
     * Its order must match mTitles: index 0 is the -1 fragment, 1 is the 1 fragment, 2 is the 0
     * fragment.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    private TabViewPagerAdapter mAdapter;
    /**
     * Kept separately so refreshViewTask can reload this first tab after a sign-in.
     */
    private ScoreFragment allScore = null;
    /**
     * Held so onDestroy can unregister on the same manager that registered in initialize.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Besides refreshing the header, this is the only place in the file that dismisses the loading
     * shown by initialize.
     */
    private BroadcastReceiver mIntegralUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
            // Both values come from shared preferences, not from the intent. A missing score reads
            // as 0 and a missing flag as false.
            int newScore = SharePrefUtil.getInt("INTEGRAL",0);
            boolean isSignIn = SharePrefUtil.getBoolean("SCORE_SIGN_IN", false);
            if(isSignIn){
                llScoreText.setVisibility(View.VISIBLE);
                rlSignNow.setVisibility(View.GONE);
                tvScore.setText(String.valueOf(newScore));
            }else{
                // Scales the view from 1.0 to 1.2 about its centre and back, because REVERSE
                // alternates direction. A repeat count of 1000 means 1001 plays of 1.5 s, about 25
                // minutes.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,1.2f,1.0f,1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setInterpolator(new AccelerateInterpolator());
                scaleAnimation.setDuration(1500);
                scaleAnimation.setRepeatCount(1000);
                scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
                viewB1.startAnimation(scaleAnimation);

                // At 1400 ms per swing against 1500 ms, the two circles drift out of step, so the
                // pulses do not stay in sync.
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f,1.2f,1.0f,1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setInterpolator(new AccelerateInterpolator());
                scaleAnimation2.setDuration(1400);
                scaleAnimation2.setRepeatCount(1000);
                scaleAnimation2.setRepeatMode(ScaleAnimation.REVERSE);
                viewB2.startAnimation(scaleAnimation2);
            }

        }
    };

    @Override
    protected DailyScorePresenter initPresenter() {
        return new DailyScorePresenter(this);
    }

    @Override
    public void onSuccess(ScoreListModel scoreListModel) {
        // Concatenating with "" turns the integral value into text for the TextView.
        tvScore.setText(""+scoreListModel.getIntegral());
    }

    @Override
    public void onError(String string) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_daily_score;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    /**
     * The layout carries its own title row (rootTitleBar, ivBack, titleCenter) bound by the
     * injector.
     */
    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        MobclickAgent.onEvent(this, "toSign");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered before showLoading so the receiver that dismisses loading is already in
        // place.
        mLocalBroadcastManager.registerReceiver(mIntegralUpdateReceiver, new IntentFilter("INTEGRAL"));
        showLoading();

        // The three fragments get arguments -1, 1 and 0 in that order, matching the three titles
        // on the next lines.
        allScore = ScoreFragment.newInstance(-1);
        mFragments.add(allScore);
        mFragments.add(ScoreFragment.newInstance(1));
        mFragments.add(ScoreFragment.newInstance(0));
        mTitles = new String[]{"全部", "支出", "收入"};
        mAdapter  = new TabViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles );
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);

        //拿到profile的积分计算
        String profileStr = CacheUtils.getString("PROFILE", "");
        // The cached profile JSON is parsed only when StringUtil.isFine accepts it. The KOL line
        // is set only when the parsed response code passes API.Code.ok; otherwise it keeps its
        // layout text.
        if(StringUtil.isFine(profileStr)){
            ProfileModel profileModel = GsonUtil.fromJson(profileStr,ProfileModel.class);
            if(API.Code.ok(profileModel.getCode())){
                tvKOLScore.setText("KOL积分："+profileModel.getKol());
            }
        }
    }


    /**
     * tvScoreDetail is bound to this method but has no case in the switch, so its clicks do
     * nothing.
     */
    @OnClick({R.id.tvSignNow, R.id.tvScoreDetail, R.id.tvScoreRule, R.id.tvConvertScore, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSignNow:
                MobclickAgent.onEvent(this, "sign");
                // The loading shown here is dismissed by onScoreSignSuccess or onScoreSignError,
                // whichever the presenter calls.
                showLoading();
                presenter.scoreSignNow();
                break;
            case R.id.tvScoreRule:
                Bundle bundle = new Bundle();
                // BaseRichMediaActivity receives the bundle under the key "bundle", with the page
                // type under "type".
                bundle.putSerializable("type", BaseRichMediaActivity.TYPE.PROTOCOL_SCORE_RULE);
                ActivitySwitchUtil.openNewActivity(this, BaseRichMediaActivity.class,"bundle",bundle,false);
                break;
            case R.id.tvConvertScore:
                ActivitySwitchUtil.openNewActivity(this, ScoreShopActivity.class);
                break;

            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    /**
     * newScore is final so the anonymous listener can use it once the first animation ends.
     */
    private void startScoreAnimation(final int newScore){
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.daily_score_scale);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs only after the scale on tvSignNow finishes. Then the copy label slides away
                // while the score row fades in and the sign-in block is hidden.
                Animation tranAnimation = AnimationUtils.loadAnimation(DailyScoreActivity.this,R.anim.daily_score_tran);
                tvSignNowCopy.setVisibility(View.VISIBLE);
                RxToast.normal("签到成功！");

                tvSignNowCopy.startAnimation(tranAnimation);
                llScoreText.startAnimation(AnimationUtils.loadAnimation(DailyScoreActivity.this,R.anim.fade_in));
                llScoreText.setVisibility(View.VISIBLE);
                rlSignNow.setVisibility(View.GONE);
                tvScore.setText(""+newScore);
                // Marks today as signed in under SCORE_SIGN_IN (a boolean, as ScoreFragment writes it).
                SharePrefUtil.setBoolean("SCORE_SIGN_IN", true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvSignNow.startAnimation(animation);
    }

    @Override
    public void onScoreSignSuccess(int newScore) {
        dismissLoading();
        startScoreAnimation(newScore);
        viewB1.postDelayed(refreshViewTask, 500);
    }

    @Override
    public void onScoreSignError(String msg) {
        dismissLoading();
        RxToast.normal( msg);
    }

    /**
     * allScore is null until initialize builds the tabs, so the check avoids a refresh before
     * then.
     */
    private Runnable refreshViewTask = new Runnable() {
        @Override
        public void run() {
            if(allScore != null){
                allScore.refresh();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The refresh was posted on viewB1, so it is removed through the same view; otherwise it
        // could run after the activity is gone.
        viewB1.removeCallbacks(refreshViewTask);
        // Pairs with the registration in initialize.
        mLocalBroadcastManager.unregisterReceiver(mIntegralUpdateReceiver);
        super.onDestroy();
    }
}
