/*
 * Shows a wallet screen from the profile cached on the device, with no presenter and no network
 * request. initialize parses the cached profile JSON and fills avatar, name and points; the two
 * buttons open the charge and password-change screens.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.mvp.farmer.view.ChargeActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.StringUtil;

public class MyWalletActivity extends BaseMvpActivity {
    @InjectView(R.id.civUserAvatar)
    SelectableRoundedImageView civUserAvatar;
    @InjectView(R.id.tvUserName)
    TextView tvUserName;
    @InjectView(R.id.tvBalance)
    TextView tvBalance;
    @InjectView(R.id.tvCharge)
    TextView tvCharge;
    @InjectView(R.id.tvEditPassword)
    TextView tvEditPassword;

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; the screen reads only the cache.
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_mywallet;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.myWallet);
    }

    @Override
    public void initialize() {
        String data = CacheUtils.getString("PROFILE", "");
        // If no usable PROFILE entry is cached, nothing is filled and the views keep their layout
        // content.
        if (StringUtil.isFine(data)) {
            ProfileModel model = GsonUtil.fromJson(data, ProfileModel.class);
            Glide.with(getApplicationContext())
                    .load(model.getHead_url())
                    .apply(Utils.getGlideAvatarOptions())
                    .into(civUserAvatar);
            // The name falls back to the phone number only when nick_name is null; an empty
            // nickname is shown as empty.
            tvUserName.setText(model.getNick_name() == null ? model.getPhone() : model.getNick_name());
            // Balance is shown as a points label built from integral, so 120 reads as 积分：120.
            tvBalance.setText("积分：" + model.getIntegral());
        }
    }

    @OnClick({R.id.tvCharge, R.id.tvEditPassword, R.id.civUserAvatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCharge:
                ActivitySwitchUtil.openNewActivity(this, ChargeActivity.class);
                break;
            case R.id.tvEditPassword:
                ActivitySwitchUtil.openNewActivity(this, EditPasswordActivity.class);
                break;
            // Avatar clicks are accepted and ignored.
            case R.id.civUserAvatar:
                break;
        }
    }
}
