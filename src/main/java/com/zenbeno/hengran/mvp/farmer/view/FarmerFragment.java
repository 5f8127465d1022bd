/*
 * Shows the membership home screen: tier and points, service shortcuts, and overlay panels for
 * phone-and-password login and a VIP code. init registers a local receiver for "UPDATE_PROFILE"
 * and shows or hides the login panel from the stored IS_LOGIN flag. onViewClicked opens activities
 * with an optional bundle, shows dialogs, or hands login to the presenter. The presenter answers
 * through the IFarmerHomeVew callbacks; onLoginSuccess hides both panels and requests the profile.
 * The receiver renders the cached PROFILE JSON, and onDestroyView clears injected fields and
 * unregisters it.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpFragment;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.mvp.account.view.BaseRichMediaActivity;
import com.zenbeno.hengran.mvp.farmer.presenter.FarmerPresenter;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.hengran.utils.DialogHelper;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.ui.ConfirmStyle;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.zenbeno.libs.widget.dialog.HDialog;

/**
 * The presenter is built in initPresenter with this fragment as its view, so its results arrive
 * through the callback methods below.
 */
public class FarmerFragment extends BaseMvpFragment<FarmerPresenter> implements IFarmerHomeVew{
    @InjectView(R.id.fake_status_bar)
    View fakeStatusBar;
    @InjectView(R.id.rootTitleBar)
    LinearLayout rootTitleBar;
    @InjectView(R.id.tvPrivateService)
    TextView tvPrivateService;
    @InjectView(R.id.tvPayCode)
    TextView tvPayCode;
    @InjectView(R.id.tvSearchBranchShop)
    TextView tvSearchBranchShop;
    @InjectView(R.id.tvSignForScore)
    TextView tvSignForScore;
    @InjectView(R.id.tvScoreMarket)
    TextView tvScoreMarket;
    @InjectView(R.id.tvCoupons)
    TextView tvCoupons;
    @InjectView(R.id.tvMouthTaste)
    TextView tvMouthTaste;
    @InjectView(R.id.tvBirthPrivilege)
    TextView tvBirthPrivilege;
    @InjectView(R.id.tvMorePrivilege)
    TextView tvMorePrivilege;
    @InjectView(R.id.tvVipLevel)
    TextView tvVipLevel;
    @InjectView(R.id.tvVipDesc)
    TextView tvVipDesc;
    @InjectView(R.id.tvCharge)
    TextView tvCharge;
    @InjectView(R.id.edPhone)
    EditText edPhone;
    @InjectView(R.id.edPassword)
    EditText edPassword;
    @InjectView(R.id.tvLogin)
    TextView tvLogin;
    @InjectView(R.id.tvRegister)
    TextView tvRegister;
    @InjectView(R.id.llVipVerifyRootView)
    LinearLayout llVipVerifyRootView;
    @InjectView(R.id.edVipCode)
    EditText edVipCode;
    @InjectView(R.id.tvNext)
    TextView tvNext;
    @InjectView(R.id.tvExit)
    TextView tvExit;
    @InjectView(R.id.tvCodeQ)
    TextView tvCodeQ;
    @InjectView(R.id.llVipCodeRootView)
    LinearLayout llVipCodeRootView;
    @InjectView(R.id.tvIntegral)
    TextView tvIntegral;
    @InjectView(R.id.tvIntegralDesc)
    TextView tvIntegralDesc;
    /**
     * Kept so onDestroyView unregisters from the same manager instance that init registered with.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * The layout behind this id must contain every id bound above, or injection throws.
     */
    @Override
    protected int getViewId() {
        return R.layout.fra_farmer;
    }

    @Override
    protected void init() {
        // Paired with unregisterReceiver in onDestroyView; the "UPDATE_PROFILE" action must match
        // the action of whatever broadcasts profile changes.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mLocalBroadcastManager.registerReceiver(mAccountUpdateReceiver,
                new IntentFilter("UPDATE_PROFILE"));
        // IS_LOGIN defaults to false, so a missing preference shows the login panel and only a
        // stored true hides it.
        boolean isLogin = SharePrefUtil.getBoolean("IS_LOGIN", false);
        if (!isLogin) {
            shouldShowVerifyView();
        } else {
            shouldHideVerifyView();
        }
    }

    /**
     * Passing this fragment lets the presenter call back into onLoginSuccess, onLoginError and the
     * loading methods.
     */
    @Override
    protected FarmerPresenter initPresenter() {
        return new FarmerPresenter(this);
    }

    @Override
    public void onSuccess(Object model) {

    }

    @Override
    public void onError(String message) {

    }

    /**
     * The ids here are the ones wired to this handler; a new button needs its id both in this list
     * and as a case below.
     */
    @OnClick({R.id.tvVipDesc, R.id.tvLogin, R.id.tvRegister, R.id.tvPrivateService, R.id.tvPayCode, R.id.tvSearchBranchShop,
            R.id.tvSignForScore, R.id.tvScoreMarket, R.id.tvCoupons, R.id.tvMouthTaste, R.id.tvCharge, R.id
            .tvBirthPrivilege, R.id.tvMorePrivilege, R.id.tvNext, R.id.tvExit, R.id.tvCodeQ})
    public void onViewClicked(View view) {
        // One Bundle is created per click and filled only by branches that pass extras, which go
        // out under the key "bundle".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvLogin:
                // Passes the EditText objects rather than copied strings; the outcome comes back
                // through onLoginSuccess or onLoginError.
                presenter.login(edPhone, edPassword);
                break;
            case R.id.tvRegister:
                // VerifyActivity receives register=true inside the bundle.
                bundle.putBoolean("register", true);
                ActivitySwitchUtil.openNewActivity(getActivity(), VerifyActivity.class,
                        "bundle", bundle, false);
                break;
            case R.id.tvCharge:
                ActivitySwitchUtil.openNewActivity(getActivity(), ChargeActivity.class);
                break;
            case R.id.tvVipDesc:
                // tvVipDesc and tvBirthPrivilege both open BaseRichMediaActivity and differ only
                // by the TYPE value put under "type".
                bundle.putSerializable("type", BaseRichMediaActivity.TYPE.PERKS_VIP);
                ActivitySwitchUtil.openNewActivity(getActivity(), BaseRichMediaActivity.class,
                        "bundle", bundle, false);
                break;
            case R.id.tvPrivateService:
                // The listener dials only after the user confirms, and ACTION_DIAL opens the
                // dialer with the number filled in rather than placing the call.
                HDialog hDialog = new HDialog(getActivity());
                ConfirmStyle style = new ConfirmStyle();
                hDialog.setStyle(style);
                // The same R.string.phone feeds both this note and the tel: URI, so changing that
                // string changes both.
                style.setNoteText("呼叫：" + getString(R.string.phone));
                style.addConfirmListener(new HDialog.OnHDialogClickListener() {
                    @Override
                    public void onHDialogClick(Object dialog, int flag) {
                        // 用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString
                                (R.string.phone)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                hDialog.show();
                break;
            case R.id.tvPayCode:
                new DialogHelper().show(getActivity(), "即将开放功能", false);
                break;
            case R.id.tvSearchBranchShop:
                ActivitySwitchUtil.openNewActivity(getActivity(), NearbyFarmActivity.class);
                break;
            case R.id.tvSignForScore:
                ActivitySwitchUtil.openNewActivity(getActivity(), DailyScoreActivity.class);
                break;
            case R.id.tvScoreMarket:
                ActivitySwitchUtil.openNewActivity(getActivity(), ScoreShopActivity.class);
                break;
            case R.id.tvCoupons:
                // Unlike the rich-media branches, "type" here is an int constant from
                // CouponsActivity.
                bundle.putInt("type", CouponsActivity.TYPE_ACTIVITY_NORMAL);
                ActivitySwitchUtil.openNewActivity(getActivity(), CouponsActivity.class, "bundle",
                        bundle, false);
                break;
            // tvPayCode, tvMouthTaste and tvMorePrivilege only show a notice dialog and open
            // nothing.
            case R.id.tvMouthTaste:
            case R.id.tvMorePrivilege:
                new DialogHelper().show(getActivity(), "即将开放功能", false);
                break;
            case R.id.tvBirthPrivilege:
                bundle.putSerializable("type", BaseRichMediaActivity.TYPE.PERKS_BIRTH);
                ActivitySwitchUtil.openNewActivity(getActivity(), BaseRichMediaActivity.class,
                        "bundle", bundle, false);
                break;
            case R.id.tvExit:
                // Hides only the VIP code panel and leaves the login panel as it is.
                shouldHideVIPCodeView();
                break;
        }
    }

    /**
     * Ignores the intent's contents and rebuilds the display from the cached PROFILE JSON, so a
     * sender must update the cache before broadcasting.
     */
    private BroadcastReceiver mAccountUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = CacheUtils.getString("PROFILE", "");
            // Parsing and all view updates happen only when StringUtil.isFine accepts the cached
            // string.
            if (StringUtil.isFine(json)) {
                ProfileModel model = GsonUtil.fromJson(json, ProfileModel.class);
                int pointsToUpgrade = 0;
                String tarVip = "";
                // Each grade sets its label, the next tier's name, and the points still needed as
                // that tier's threshold minus current points; for example, grade 1 with 2000
                // points gives 2500 - 2000 = 500. Grade 4 sets only its label.
                switch (model.getGrade()) {
                    case 0:
                        tvVipLevel.setText("普通会员");
                        tarVip = "黄金会员";
                        pointsToUpgrade = 1000 - model.getIntegral();
                        break;
                    case 1:
                        tvVipLevel.setText("黄金会员");
                        tarVip = "铂金会员";
                        pointsToUpgrade = 2500 - model.getIntegral();
                        break;
                    case 2:
                        tvVipLevel.setText("铂金会员");
                        tarVip = "钻石会员";
                        pointsToUpgrade = 5000 - model.getIntegral();
                        break;
                    case 3:
                        tvVipLevel.setText("钻石会员");
                        tarVip = "顶级会员";
                        pointsToUpgrade = 12600 - model.getIntegral();
                        break;
                    case 4:
                        tvVipLevel.setText("顶级会员");
                        break;
                }
                // The points line is rebuilt on every broadcast and prefixed with
                // Utils.getCurDay().
                tvIntegral.setText(Utils.getCurDay() + " " + model.getIntegral() + "点");
                // Below grade 4 the hint shows remaining points and the next tier; grade 4 clears
                // it so no earlier tier's hint remains.
                if (model.getGrade() < 4) {
                    tvIntegralDesc.setText("(再获取" + pointsToUpgrade + "积分升级" + tarVip +")");
                } else {
                    tvIntegralDesc.setText("");
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field through the injector's reset; the receiver is then removed
        // from the manager init used.
        ButterKnife.reset(this);
        mLocalBroadcastManager.unregisterReceiver(mAccountUpdateReceiver);
    }

    /**
     * Opens the login panel prefilled with the stored USER_PHONE, or empty when none is stored.
     */
    @Override
    public void shouldShowVerifyView() {
        llVipVerifyRootView.setVisibility(View.VISIBLE);
        String phone = SharePrefUtil.getString("USER_PHONE", "");
        edPhone.setText(phone);
    }

    @Override
    public void shouldHideVerifyView() {
        // Changes visibility only while visible, so a call when already hidden does nothing.
        if (llVipVerifyRootView.getVisibility() == View.VISIBLE) {
            llVipVerifyRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void shouldShowVIPCodeView() {
        // Only tvExit's click in this class hides it again, through shouldHideVIPCodeView.
        llVipCodeRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void shouldHideVIPCodeView() {
        // Same guard as the login panel: a call when already hidden does nothing.
        if (llVipCodeRootView.getVisibility() == View.VISIBLE) {
            llVipCodeRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void shouldShowLoading() {
        // Delegates to the base fragment's loading dialog.
        showLoadingDialog();
    }

    @Override
    public void shouldDismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onLoginSuccess() {
        // Both panels are hidden before the profile request; the tier and points display changes
        // only through the UPDATE_PROFILE receiver, not here.
        shouldHideVerifyView();
        shouldHideVIPCodeView();
        presenter.getProfile(getActivity());
    }

    @Override
    public void onLoginError(String message) {
        // Shows the message as a toast and leaves the login panel visible for another attempt.
        RxToast.normal(message);
    }
}
