/*
 * Shows the about screen. It supplies its layout and title to the base activity and writes the app
 * version into a text view in initialize. When the protocol item is tapped, it opens the
 * rich-media page with the registration-protocol type.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.utils.RxDeviceTool;

public class AboutActivity extends BaseMvpActivity {
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.tvVersion)
    TextView tvVersion;
    @InjectView(R.id.tvTelephone)
    TextView tvTelephone;
    @InjectView(R.id.tvEmail)
    TextView tvEmail;
    @InjectView(R.id.tvPrivateServiceProtocol)
    TextView tvPrivateServiceProtocol;

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created for this screen; it works only with its own views.
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_about;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.about);
    }

    @Override
    public void initialize() {
        // The version name is read from the installed package at run time and appended after a
        // fixed prefix and a space.
        tvVersion.setText("恒然四季 " + RxDeviceTool.getAppVersionName(this));
    }

    @OnClick({R.id.tvTelephone, R.id.tvEmail, R.id.tvPrivateServiceProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPrivateServiceProtocol:
                // 跳转至图文详情页
                Bundle bundle = new Bundle();
                // The TYPE value goes under key "type" in a Bundle, and openNewActivity receives
                // that Bundle under key "bundle". AccountFragment passes the score-rule page the
                // same way, with only the TYPE differing.
                bundle.putSerializable("type", BaseRichMediaActivity.TYPE.PROTOCOL_REGISTER);
                ActivitySwitchUtil.openNewActivity(this, BaseRichMediaActivity.class, "bundle", bundle, false);
                break;
        }
    }
}
