/*
 * Binds an IMouthTasteView to BasePresenter; it declares only the constructor.
 */
package com.zenbeno.hengran.mvp.farmer.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.farmer.view.IMouthTasteView;

public class MouthTastePresenter extends BasePresenter<IMouthTasteView> {
    public MouthTastePresenter(IMouthTasteView view) {
        super(view);
    }
}
