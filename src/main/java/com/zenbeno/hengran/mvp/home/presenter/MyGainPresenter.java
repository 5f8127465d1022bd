package com.zenbeno.hengran.mvp.home.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.home.view.IMyGainView;

/**
 * Holds only its view; adds nothing beyond what BasePresenter provides.
 */
public class MyGainPresenter extends BasePresenter<IMyGainView> {
    public MyGainPresenter(IMyGainView view) {
        super(view);
    }
}
