/*
 * Password-reset screen: the user enters an account, asks for a verification code, types the new
 * password twice and confirms. Taps on the code button and on the title bar's confirm icon hand
 * the raw EditText fields to ForgetPresenter through getVerifyCode and doReset. The presenter
 * answers through the IForgetPasswordView callbacks: loading on or off, code sent, reset done, or
 * an error message to toast. The only state kept here is the countdown animator, which onDestroy
 * cancels.
 */
package com.zenbeno.hengran.mvp.login.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.login.presenter.ForgetPresenter;
import com.zenbeno.libs.utils.RxToast;

/**
 * @ Description : 忘记密码界面
 */
public class ForgetActivity extends BaseMvpActivity<ForgetPresenter> implements IForgetPasswordView, View.OnClickListener {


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

    /**
     * Drives the 60-second resend countdown; it stays null until the first code is sent.
     */
    private ValueAnimator verifyAnimator;


    @Override
    protected ForgetPresenter initPresenter() {
        return new ForgetPresenter(this);
    }


    @Override
    public int setLayoutResource() {
        return R.layout.act_edit_password;
    }


    /**
     * Besides returning the title, this shows the confirm icon on the title bar and routes its
     * clicks to onClick, which starts the reset.
     */
    @Override
    public String setMainTitle() {
        hTitleBar.showRightView();
        hTitleBar.setRightViewImage(R.drawable.icon_confirm);
        hTitleBar.setRightViewClickListener(this);
        return getString(R.string.findPassword);
    }

    @Override
    public void initialize() {
        etPassword1.setHint("请输入新密码");
        etPassword2.setHint("请再次输入新密码");
    }

    @Override
    public void onVerifyCodeSent() {
        RxToast.normal("验证码已发送");
        tvGetVerifyCode.setEnabled(false);
        // Counts from 0 to 60 linearly over 60000 ms, so each value step is one second. At 15 s
        // elapsed the value is 15 and the label reads 45s. The button stays disabled until the
        // value reaches 60, when the label is restored and the button is enabled again.
        verifyAnimator = ValueAnimator.ofInt(0, 60);
        verifyAnimator.setInterpolator(new LinearInterpolator());
        verifyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int updateValue = (Integer) valueAnimator.getAnimatedValue();
                tvGetVerifyCode.setText("获取验证码(" + (60 - updateValue) + "s)");
                if (updateValue == 60) {
                    tvGetVerifyCode.setText("获取验证码");
                    tvGetVerifyCode.setEnabled(true);
                }
            }
        });
        verifyAnimator.setDuration(60 * 1000);
        verifyAnimator.start();
    }

    @Override
    public void onReset() {
        RxToast.normal("重置密码成功");
        finish();
    }

    @Override
    public void onSuccess(Object model) {

    }

    @Override
    public void onError(String message) {
        RxToast.normal(message);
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
    public void onClick(View v) {
        presenter.doReset(edAccount, etVerifyCode, etPassword1, etPassword2);
    }

    /**
     * Cancelling stops the update listener from touching views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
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
