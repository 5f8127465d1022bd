/*
 * Shows the act_monitor layout under the monitor title string. initPresenter returns null. The
 * success and error callbacks and initialize are all empty, so the screen displays only its layout
 * and title.
 */
package com.zenbeno.hengran.mvp.home.view;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.home.presenter.MonitorPresenter;

public class MonitorActivity extends BaseMvpActivity<MonitorPresenter> implements IMonitorView {
    @Override
    protected MonitorPresenter initPresenter() {
        return null;
    }

    @Override
    public void onSuccess(Object model) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_monitor;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.monitor);
    }

    @Override
    public void initialize() {

    }
}
