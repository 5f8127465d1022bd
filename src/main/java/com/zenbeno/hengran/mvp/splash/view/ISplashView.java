/*
 * Adds nothing to BaseView; SplashActivity implements it with SplashModel as M.
 */
package com.zenbeno.hengran.mvp.splash.view;

import com.zenbeno.hengran.base.BaseView;

public interface ISplashView<M> extends BaseView<M> {
}
