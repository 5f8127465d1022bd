/*
 * A settings screen that turns five row taps into navigation, an update check or a logout, and
 * then shows the result of the update check. The generated injector fills the views and routes
 * every row's click to onViewClicked, which branches on the view id. The check-update row hands
 * off to SettingPresenter, created here with this activity as its view, and the answer comes back
 * through onUpdate, which picks between a toast and an update dialog.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.presenter.SettingPresenter;
import com.zenbeno.hengran.mvp.home.model.UpdateModel;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.widgets.ui.UpdateStyle;
import com.zenbeno.libs.utils.ActivityManager;
import com.zenbeno.libs.utils.RxDeviceTool;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.zenbeno.libs.widget.dialog.HDialog;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements ISettingView<UpdateModel> {


    @InjectView(R.id.tvChangePassword)
    TextView tvChangePassword;
    @InjectView(R.id.tvFrequentlyQuestion)
    TextView tvFrequentlyQuestion;
    @InjectView(R.id.tvAdviceBox)
    TextView tvAdviceBox;
    @InjectView(R.id.tvCheckUpdate)
    TextView tvCheckUpdate;
    @InjectView(R.id.tvLogout)
    TextView tvLogout;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }


    @Override
    public int setLayoutResource() {
        return R.layout.act_setting;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.setting);
    }

    @Override
    public void initialize() {

    }

    /**
     * The id list matches the five rows the injector wires, so a new row needs its id here, a
     * field, and a case below.
     */
    @OnClick({R.id.tvChangePassword, R.id.tvFrequentlyQuestion, R.id.tvAdviceBox, R.id.tvCheckUpdate, R.id.tvLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChangePassword:
                ActivitySwitchUtil.openNewActivity(this, ChangePasswordActivity.class);
                break;
            case R.id.tvFrequentlyQuestion:
                // The FAQ row reuses BaseRichMediaActivity. The content type travels as the
                // serializable TYPE.FQA under key "type", inside a Bundle passed under key
                // "bundle".
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", BaseRichMediaActivity.TYPE.FQA);
                ActivitySwitchUtil.openNewActivity(this, BaseRichMediaActivity.class, "bundle", bundle, false);
                break;
            case R.id.tvAdviceBox:
                ActivitySwitchUtil.openNewActivity(this, AdviceBoxActivity.class);
                break;
            case R.id.tvCheckUpdate:
                presenter.checkUpdate();
                break;
            case R.id.tvLogout:
                // Logout clears the stored login flag and token before opening VerifyActivity,
                // then calls ActivityManager.finishOtherActivity with VerifyActivity.class.
                SharePrefUtil.setBoolean("IS_LOGIN", false);
                SharePrefUtil.remove("TOKEN");
                ActivitySwitchUtil.openNewActivity(this, VerifyActivity.class);
                ActivityManager.getInstance().finishOtherActivity(VerifyActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(UpdateModel model) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onUpdate(UpdateModel model) {
        // A response with no data counts as no update and shows the same toast as an app that is
        // already current.
        if (model.getData() == null) {
            RxToast.normal("当前已经是最新版本");
            return;
        }
        // Only a strictly higher server version code offers an update. With server code 12 and
        // installed code 12 the check stops here with the up-to-date toast; with 13 it goes on.
        if (model.getData().getV_code() <= RxDeviceTool.getAppVersionNo(this)) {
            RxToast.normal("当前已经是最新版本");
            return;
        }
        // The dialog appears only for a link that passes StringUtil.isFine, starts with "http" and
        // ends with ".apk". Any other link falls to the else branch and reads as up to date, even
        // though a newer code was reported.
        if (StringUtil.isFine(model.getData().getUrl()) && model.getData().getUrl().startsWith("http") && model.getData().getUrl().endsWith(".apk")) {
            HDialog hDialog = new HDialog(this);
            UpdateStyle style = new UpdateStyle();
            hDialog.setStyle(style);
            style.setTitleText("检测到新版本");
            style.setContentText("新版本：" + model.getData().getV_name() + "\n" + model.getData().getDescription());
            style.addConfirmListener("立即更新", new HDialog.OnHDialogClickListener() {
                @Override
                public void onHDialogClick(Object tag, int which) {
                    // The link is handed to whatever app handles ACTION_VIEW. If starting it
                    // throws, a toast shows the failing URL instead of the activity crashing.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(model.getData().getUrl()));
                        startActivity(intent);
                    } catch (Exception e) {
                        RxToast.normal("下载地址出错："+model.getData().getUrl());
                    }
                }
            });
            style.addCancelListener("取消", null);
            hDialog.show();
        } else {
            RxToast.normal("当前已经是最新版本");
        }
    }
}
