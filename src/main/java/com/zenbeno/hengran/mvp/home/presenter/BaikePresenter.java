/*
 * Binds an IBaikeView to BasePresenter through the constructor and adds no further logic.
 */
package com.zenbeno.hengran.mvp.home.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.home.view.IBaikeView;

public class BaikePresenter extends BasePresenter<IBaikeView> {
    public BaikePresenter(IBaikeView view) {
        super(view);
    }
}
