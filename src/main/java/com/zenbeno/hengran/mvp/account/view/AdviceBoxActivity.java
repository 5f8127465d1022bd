/*
 * Sends user feedback. The confirm button in the title bar shows a loading dialog and hands the
 * content and contact text to the presenter. The presenter answers with onSuccess, onError or one
 * of the field-specific error callbacks. Each of these callbacks dismisses the dialog.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.presenter.AdviceBoxPresenter;
import com.zenbeno.libs.utils.RxToast;

public class AdviceBoxActivity extends BaseMvpActivity<AdviceBoxPresenter> implements IAdviceBoxView,View.OnClickListener {
    @InjectView(R.id.edAdviceContent)
    EditText edAdviceContent;
    @InjectView(R.id.edAdviceContact)
    EditText edAdviceContact;

    @Override
    protected AdviceBoxPresenter initPresenter() {
        return new AdviceBoxPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_advice_box;
    }

    @Override
    public String setMainTitle() {
        hTitleBar.showRightView();
        hTitleBar.setRightViewImage(R.drawable.icon_confirm);
        hTitleBar.setRightViewClickListener(this);
        return getString(R.string.adviceBox);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onSuccess(Object model) {
        dismissLoadingDialog();
        RxToast.normal("感谢您的反馈！");
        finish();
    }

    @Override
    public void onError(String message) {
        dismissLoadingDialog();
        RxToast.normal(message);
    }

    @Override
    public void onClick(View view) {
        showLoadingDialog();
        presenter.postAdvice(edAdviceContent.getText().toString(),edAdviceContact.getText().toString());
    }

    @Override
    public void onContentError(String message) {
        dismissLoadingDialog();
        RxToast.normal(message);
    }

    @Override
    public void onContactError(String message) {
        dismissLoadingDialog();
        RxToast.normal(message);
    }
}
