/*
 * Screen for changing the password: the title bar's confirm button hands the old password and both
 * new-password inputs to the presenter. The presenter calls shouldShowLoading while it works and
 * then onSuccess or onError. Success closes the dialog, shows a toast and finishes the activity;
 * an error closes the dialog, shows the message and leaves the screen open for another try.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.presenter.ChangePasswordPresenter;
import com.zenbeno.libs.utils.RxToast;

public class ChangePasswordActivity extends BaseMvpActivity<ChangePasswordPresenter> implements IChangePasswordView, View.OnClickListener {
    @InjectView(R.id.tvOldPassword)
    TextView tvOldPassword;
    @InjectView(R.id.etOldPassword)
    EditText etOldPassword;
    @InjectView(R.id.tvNewPassword)
    TextView tvNewPassword;
    @InjectView(R.id.etNewPassword1)
    EditText etNewPassword1;
    @InjectView(R.id.tvConfirmPassword)
    TextView tvConfirmPassword;
    @InjectView(R.id.etNewPassword2)
    EditText etNewPassword2;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;

    @Override
    protected ChangePasswordPresenter initPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_change_password;
    }

    /**
     * Besides giving the title, this shows the right title-bar button with a confirm icon and
     * routes its clicks to onClick.
     */
    @Override
    public String setMainTitle() {
        hTitleBar.showRightView();
        hTitleBar.setRightViewImage(R.drawable.icon_confirm);
        hTitleBar.setRightViewClickListener(this);
        return getString(R.string.changePassword);
    }

    /**
     * Nothing to set up; all work starts from the confirm button.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void onSuccess(Object model) {
        dismissLoadingDialog();
        RxToast.normal("修改成功");
        finish();
    }

    /**
     * The activity stays open with the inputs as typed, so the user can correct them and confirm
     * again.
     */
    @Override
    public void onError(String message) {
        dismissLoadingDialog();
        RxToast.normal(message);
    }

    /**
     * The EditText widgets themselves are passed, leaving the presenter to read and check their
     * text.
     */
    @Override
    public void onClick(View v) {
        presenter.doSet(etOldPassword, etNewPassword1, etNewPassword2);
    }

    @Override
    public void shouldShowLoading() {
        showLoadingDialog();
    }
}
