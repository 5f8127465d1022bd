/*
 * View contract adding a callback that receives update details as an UpdateModel.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;
import com.zenbeno.hengran.mvp.home.model.UpdateModel;

public interface ISettingView<M> extends BaseView<M> {
    void onUpdate(UpdateModel model);
}
