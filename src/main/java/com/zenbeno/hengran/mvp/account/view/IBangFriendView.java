/*
 * Generic view contract adding no callbacks beyond those of BaseView.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IBangFriendView<V> extends BaseView<V> {
}
