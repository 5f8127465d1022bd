/*
 * View contract for account screens, adding nothing beyond BaseView.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IAccountView<M> extends BaseView<M> {
}
