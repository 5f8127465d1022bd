/*
 * Connects an IBaiGengyuanView to BasePresenter through the constructor and adds no behaviour of
 * its own.
 */
package com.zenbeno.hengran.mvp.home.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.home.view.IBaiGengyuanView;

public class BaiGengyuanPresenter extends BasePresenter<IBaiGengyuanView> {
    public BaiGengyuanPresenter(IBaiGengyuanView view) {
        super(view);
    }
}
