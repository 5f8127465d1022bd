/*
 * Generic view contract with no callbacks beyond those inherited from BaseView.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IInviteCodeView<M> extends BaseView<M> {
}
