/*
 * Marker view contract for the login screen; it adds nothing to BaseView.
 */
package com.zenbeno.hengran.mvp.login.view;

import com.zenbeno.hengran.base.BaseView;

public interface ILoginView<M> extends BaseView<M> {

}
