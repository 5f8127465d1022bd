/*
 * Empty view contract; MonitorActivity implements it without a type argument.
 */
package com.zenbeno.hengran.mvp.home.view;

import com.zenbeno.hengran.base.BaseView;

public interface IMonitorView<M> extends BaseView<M> {
}
