/*
 * Shows the act_pay_code layout under the payCode title with a colored title bar and a
 * PayCodePresenter, but initialize starts no request and onSuccess and onError do nothing, so the
 * screen shows only its layout.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.presenter.PayCodePresenter;

public class PayCodeActivity extends BaseMvpActivity<PayCodePresenter> implements IPayCodeView {

    @Override
    protected PayCodePresenter initPresenter() {
        return new PayCodePresenter( this );
    }

    @Override
    public void onSuccess( Object model ) {

    }

    @Override
    public void onError( String message ) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_pay_code;
    }

    @Override
    public String setMainTitle() {
        return getString( R.string.payCode );
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    public void initialize() {

    }
}
