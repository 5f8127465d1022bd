/*
 * Fragment counterpart of BaseMvpActivity. It creates the presenter along with the view and keeps
 * its own loading dialog, built on first use. In onDestroyView it hides and drops that dialog,
 * cancels requests tagged with the fragment and detaches the presenter.
 */
package com.zenbeno.hengran.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbeno.hengran.widgets.ui.LoadingStyle;
import com.zenbeno.libs.base.BaseFragment;
import com.zenbeno.libs.http.HttpHelper;
import com.zenbeno.libs.widget.dialog.HDialog;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;
    private HDialog loadingDialog;

    protected abstract P initPresenter();

    //presenter 先于 init() 创建，与视图同生命周期
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new HDialog(getActivity());
            loadingDialog.setStyle(new LoadingStyle());
        }
        // Unlike the activity version, there is no isFinishing check here.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        // Cleared so that a recreated view builds a fresh dialog for the current activity.
        loadingDialog = null;
        HttpHelper.getInstance().cancel(this);
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }
}
