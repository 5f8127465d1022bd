package com.zenbeno.hengran.mvp.home.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.home.view.IMonitorView;

/**
 * Holds only its view; adds nothing beyond what BasePresenter provides.
 */
public class MonitorPresenter extends BasePresenter<IMonitorView> {
    public MonitorPresenter(IMonitorView view) {
        super(view);
    }
}
