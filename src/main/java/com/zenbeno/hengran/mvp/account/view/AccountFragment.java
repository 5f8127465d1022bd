/*
 * Drives the personal-center tab. In init it sizes a placeholder to the status-bar height and
 * listens on the local broadcast channel for "UPDATE_PROFILE". If the user is logged in, it also
 * asks the presenter to prefill the view and fetch the profile. The presenter reports back through
 * onSuccess, which fills the avatar, member id, growth value, wallet figure, progress bar and
 * level label. Each resume while logged in and each matching broadcast rerun preFillView. Menu
 * taps go through checkLogin, which sends a signed-out user to VerifyActivity instead; only About
 * skips that check.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpFragment;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.mvp.account.presenter.AccountPresenter;
import com.zenbeno.hengran.mvp.home.view.BaiGengyuanActivity;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.store.view.MyOrderListActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;

/**
 * 个人中心
 */
public class AccountFragment extends BaseMvpFragment<AccountPresenter> implements IAccountView<ProfileModel> {
    @InjectView(R.id.fake_status_bar)
    View fakeStatusBar;
    @InjectView(R.id.title_center)
    TextView titleCenter;
    @InjectView(R.id.llTitleBar)
    LinearLayout llTitleBar;
    @InjectView(R.id.civUserAvatar)
    SelectableRoundedImageView civUserAvatar;
    @InjectView(R.id.tvMemberId)
    TextView tvMemberId;
    @InjectView(R.id.tvMemberLevel)
    TextView tvMemberLevel;
    @InjectView(R.id.llMemberAccount)
    LinearLayout llMemberAccount;
    @InjectView(R.id.tvMemberGroundCount)
    TextView tvMemberGroundCount;
    @InjectView(R.id.tvMemberGroundQuestion)
    TextView tvMemberGroundQuestion;
    @InjectView(R.id.tvMyWallet)
    TextView tvMyWallet;
    @InjectView(R.id.tvMyCollection)
    TextView tvMyCollection;
    @InjectView(R.id.tvBaiGengYuan)
    TextView tvBaiGengYuan;
    @InjectView(R.id.tvMyOrder)
    TextView tvMyOrder;
    @InjectView(R.id.tvMyConvert)
    TextView tvMyConvert;
    @InjectView(R.id.tvReceiveLocation)
    TextView tvReceiveLocation;
    @InjectView(R.id.tvSetting)
    TextView tvSetting;
    @InjectView(R.id.tvAbout)
    TextView tvAbout;
    @InjectView(R.id.rlProfile)
    RelativeLayout rlProfile;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    private LocalBroadcastManager mLocalBroadcastManager;
    //监听用户信息更新的事件
    private BroadcastReceiver mAccountUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.preFillView();
        }
    };

    @Override
    protected AccountPresenter initPresenter() {
        // The presenter gets this fragment as its IAccountView, which is how onSuccess and onError
        // are reached.
        return new AccountPresenter(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.fra_account;
    }

    @Override
    protected void init() {
        // The height comes from Utils.getStatusHeight19. The params object is passed back through
        // setLayoutParams so the view is laid out again with the new height.
        ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
        lp.height = Utils.getStatusHeight19(getContext());
        fakeStatusBar.setLayoutParams(lp);

        // LocalBroadcastManager delivers only intents sent within this process; senders must use
        // the exact action string registered below.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        mLocalBroadcastManager.registerReceiver(mAccountUpdateReceiver, new IntentFilter("UPDATE_PROFILE"));
        // Both presenter calls run only for a logged-in user. A signed-out user sees the layout's
        // default contents until a later broadcast triggers preFillView.
        if (Utils.isLogin()) {
            presenter.preFillView();
            presenter.getProfile(getActivity());
        }
    }

    /**
     * Writes a ProfileModel into the header views; it is reached from onSuccess.
     */
    private void fillView(ProfileModel model) {
        // 加载头像
        Glide.with(getActivity().getApplicationContext())
                .load(model.getHead_url())
                .apply(Utils.getGlideAvatarOptions())
                .into(civUserAvatar);
        // String.valueOf around an already concatenated String returns the same text.
        tvMemberId.setText(String.valueOf("会员ID:" + model.getPhone()));
        tvMemberGroundCount.setText(String.valueOf("会员成长值：" + model.getIntegral()));
        tvMyWallet.setText(model.getIntegral() + "");
        // The maximum is fixed at 12600 and the integral becomes the progress. ProgressBar clamps
        // progress to 0..max, so an integral of 6300 fills half the bar, and 13000 fills it
        // completely.
        progressBar.setMax(12600);
        progressBar.setProgress(model.getIntegral());
        // Grades 0 to 4 each map to a label. Any other grade leaves tvMemberLevel showing whatever
        // it held before.
        switch (model.getGrade()) {
            case 0:
                tvMemberLevel.setText("(普通会员)");
                break;
            case 1:
                tvMemberLevel.setText("(黄金会员)");
                break;
            case 2:
                tvMemberLevel.setText("(铂金会员)");
                break;
            case 3:
                tvMemberLevel.setText("(钻石会员)");
                break;
            case 4:
                tvMemberLevel.setText("(顶级会员)");
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A signed-out user's header is left as it was; only a logged-in user gets preFillView on
        // each resume.
        if (Utils.isLogin()) {
            presenter.preFillView();
        }
    }

    @Override
    public void onSuccess(ProfileModel model) {
        fillView(model);
    }

    @Override
    public void onError(String message) {

    }

    @OnClick({R.id.rlProfile, R.id.civUserAvatar, R.id.tvMemberGroundQuestion, R.id.tvMyWallet, R.id.tvMyCollection, R.id.tvBaiGengYuan, R.id.tvMyOrder, R.id.tvMyConvert, R.id.tvReceiveLocation, R.id.tvSetting, R.id.tvAbout})
    public void onViewClicked(View view) {
        // Every branch except tvAbout first calls checkLogin and opens its screen only when that
        // returns false. Otherwise checkLogin has already opened VerifyActivity.
        switch (view.getId()) {
            case R.id.rlProfile:
                if (!checkLogin(getActivity())) {
                    ActivitySwitchUtil.openNewActivity(getActivity(), ProfileActivity.class);
                }
                break;
            case R.id.civUserAvatar: {
                if (!checkLogin(getActivity())) {
                    ActivitySwitchUtil.openNewActivity(getActivity(), ImagePreviewActivity.class);
                }
                break;
            }
            case R.id.tvMemberGroundQuestion:
                if (!checkLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", BaseRichMediaActivity.TYPE.PROTOCOL_SCORE_RULE);
                    ActivitySwitchUtil.openNewActivity(getActivity(), BaseRichMediaActivity.class, "bundle", bundle, false);
                }
                break;
            case R.id.tvMyWallet:
                if (!checkLogin(getActivity())) {
                    ActivitySwitchUtil.openNewActivity(getActivity(), MyWalletActivity.class);
                }
                break;
            case R.id.tvMyCollection:
                if (!checkLogin(getActivity())) {
                }
                break;
            case R.id.tvBaiGengYuan:
                if (!checkLogin(getActivity())) {
                    ActivitySwitchUtil.openNewActivity(getActivity(), BaiGengyuanActivity.class);
                }
                break;
            case R.id.tvMyOrder:
                if (!checkLogin(getActivity())) {
                    ActivitySwitchUtil.openNewActivity(getActivity(), MyOrderListActivity.class);
                }
                break;
            case R.id.tvMyConvert:
                if (!checkLogin(getActivity())) {
                    ActivitySwitchUtil.openNewActivity(getActivity(), InviteCodeActivity.class);
                }
                break;
            case R.id.tvReceiveLocation:
                if (!checkLogin(getActivity())) {
                    ActivitySwitchUtil.openNewActivity(getActivity(), AddressManagerActivity.class);
                }
                break;
            case R.id.tvSetting:
                if (!checkLogin(getActivity()))
                    ActivitySwitchUtil.openNewActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.tvAbout:
                ActivitySwitchUtil.openNewActivity(getActivity(), AboutActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init. Without it, the receiver, which holds this
        // fragment, would keep receiving broadcasts after the view is gone.
        mLocalBroadcastManager.unregisterReceiver(mAccountUpdateReceiver);
    }

    /**
     * Returns true when Utils.isLogin is false, after starting VerifyActivity on the given
     * activity, and returns false otherwise. Callers therefore read false as leave to continue.
     */
    private boolean checkLogin(Activity activity) {
        boolean notLoggedIn = false;
        if (!Utils.isLogin()) {
            ActivitySwitchUtil.openNewActivity(activity, VerifyActivity.class);
            notLoggedIn = true;
        } else
            notLoggedIn = false;

        return notLoggedIn;
    }
}
