/*
 * Adds showLoading and dismissLoading as aliases for the inherited loading-dialog methods.
 */
package com.zenbeno.hengran.base;

public abstract class BaseMvpFragmentActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    public void showLoading() {
        showLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
