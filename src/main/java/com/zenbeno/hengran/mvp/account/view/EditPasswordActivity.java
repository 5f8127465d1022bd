/*
 * Screen for setting a six-digit numeric password after checking a verification code sent for the
 * account. The account field is prefilled from the stored USER_PHONE preference. Tapping the
 * get-code view asks EditPasswordPresenter for a code, and onVerifyCodeSent then runs a 60-second
 * countdown on that view. The title bar's confirm icon passes all four fields to the presenter,
 * and onReset closes the screen when the presenter reports success.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.animation.ValueAnimator;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.presenter.EditPasswordPresenter;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;

public class EditPasswordActivity extends BaseMvpActivity<EditPasswordPresenter> implements IEditPasswordView,
        View.OnClickListener {
    @InjectView(R.id.tvPhone)
    TextView tvPhone;
    @InjectView(R.id.edAccount)
    EditText edAccount;
    @InjectView(R.id.tvVerifyCode)
    TextView tvVerifyCode;
    @InjectView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @InjectView(R.id.tvGetVerifyCode)
    TextView tvGetVerifyCode;
    @InjectView(R.id.tvSetPassword)
    TextView tvSetPassword;
    @InjectView(R.id.etPassword1)
    EditText etPassword1;
    @InjectView(R.id.tvConfirmPassword)
    TextView tvConfirmPassword;
    @InjectView(R.id.etPassword2)
    EditText etPassword2;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;
    /**
     * Drives the resend countdown; it is kept in a field so onDestroy can cancel it.
     */
    private ValueAnimator verifyAnimator;

    @Override
    protected EditPasswordPresenter initPresenter() {
        return new EditPasswordPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_edit_password;
    }

    @Override
    public String setMainTitle() {
        hTitleBar.showRightView();
        hTitleBar.setRightViewImage(R.drawable.icon_confirm);
        hTitleBar.setRightViewClickListener(this);
        return getString(R.string.setEditPayPassword);
    }

    @Override
    public void initialize() {
        // Digits only and masked; the filters below cap each field at six characters.
        etPassword1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassword2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassword1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etPassword2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Prefilled from saved preferences; the field stays empty if no phone has been stored.
        String phone = SharePrefUtil.getString("USER_PHONE", "");
        edAccount.setText(phone);
    }

    @Override
    public void onSuccess(Object model) {

    }

    @Override
    public void onError(String message) {
        RxToast.normal(message);
    }

    @Override
    public void onVerifyCodeSent() {
        RxToast.normal("验证码已发送");
        // Disabled until the countdown ends, so a new code cannot be requested in the meantime.
        tvGetVerifyCode.setEnabled(false);
        // Animates from 0 to 60 linearly over 60 seconds, so the value tracks elapsed seconds; at
        // value 15 the label reads 获取验证码(45s).
        verifyAnimator = ValueAnimator.ofInt(0, 60);
        verifyAnimator.setInterpolator(new LinearInterpolator());
        verifyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                tvGetVerifyCode.setText("获取验证码(" + (60 - value) + "s)");
                // At the final value the (0s) text just set is replaced by the plain label, and
                // the view is enabled again.
                if (value == 60) {
                    tvGetVerifyCode.setText("获取验证码");
                    tvGetVerifyCode.setEnabled(true);
                }
            }
        });
        verifyAnimator.setDuration(60 * 1000L);
        verifyAnimator.start();
    }

    @Override
    public void onReset() {
        RxToast.normal("修改成功");
        finish();
    }

    @Override
    public void shouldShowLoading() {
        showLoadingDialog();
    }

    @Override
    public void shouldDismissLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void onClick(View view) {
        // Only the title bar's confirm icon is registered with this listener, so any click here is
        // a submit; the fields are passed as views, not as text.
        presenter.doReset(edAccount, etVerifyCode, etPassword1, etPassword2);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further updates from touching views of a destroyed activity.
        if (verifyAnimator != null && verifyAnimator.isRunning()) {
            verifyAnimator.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tvGetVerifyCode)
    public void onViewClicked() {
        presenter.getVerifyCode(edAccount);
    }
}
