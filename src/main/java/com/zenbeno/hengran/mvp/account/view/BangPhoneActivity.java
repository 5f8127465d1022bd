/*
 * Binds a phone number to the account with an SMS-style code. The get-code button asks the
 * presenter for a code. Once the code is sent, onVerifyCodeSent starts a 60-second countdown that
 * keeps the button disabled. The confirm button in the title bar submits the phone and code.
 * onDestroy cancels any running countdown.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.presenter.BangPhonePresenter;
import com.zenbeno.libs.utils.RxToast;

public class BangPhoneActivity extends BaseMvpActivity<BangPhonePresenter> implements IBangPhoneView,View.OnClickListener {
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @InjectView(R.id.tvGetVerifyCode)
    TextView tvGetVerifyCode;

    /**
     * Countdown animator; it stays null until a code has been sent.
     */
    private ValueAnimator verifyAnimator;

    @Override
    protected BangPhonePresenter initPresenter() {
        return new BangPhonePresenter(this);
    }

    @Override
    public void onSuccess(Object model) {
        dismissLoadingDialog();
        RxToast.normal("绑定成功");
        finish();
    }

    @Override
    public void onError(String message) {
        dismissLoadingDialog();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_bang_phone;
    }

    @Override
    public String setMainTitle() {
        hTitleBar.showRightView();
        hTitleBar.setRightViewImage(R.drawable.icon_confirm);
        hTitleBar.setRightViewClickListener(this);
        return getString(R.string.bangPhone);
    }

    @Override
    public void initialize() {

    }

    @OnClick(R.id.tvGetVerifyCode)
    public void onViewClicked() {
        showLoadingDialog();
        presenter.getVerifyCode(etPhone.getText().toString());
    }

    @Override
    public void onClick(View v) {
        showLoadingDialog();
        presenter.bindPhone(etPhone.getText().toString(),etVerifyCode.getText().toString());
    }

    @Override
    public void onVerifyCodeSent() {
        dismissLoadingDialog();
        tvGetVerifyCode.setEnabled(false);
        verifyAnimator=ValueAnimator.ofInt(0,60);
        verifyAnimator.setInterpolator(new LinearInterpolator());
        verifyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int num=(int)valueAnimator.getAnimatedValue();
                tvGetVerifyCode.setText("获取验证码"+"("+(60-num)+"s)");
                if(num==60){
                    tvGetVerifyCode.setText("获取验证码");
                    tvGetVerifyCode.setEnabled(true);
                }
            }
        });
        verifyAnimator.setDuration(60000);
        verifyAnimator.start();
    }

    @Override
    protected void onDestroy() {
        if(verifyAnimator!=null&&verifyAnimator.isRunning()){
            verifyAnimator.cancel();
        }
        super.onDestroy();
    }
}
