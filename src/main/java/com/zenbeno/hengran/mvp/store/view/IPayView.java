/*
 * Raw base view plus a single hook asking the implementer to show a password panel.
 */
package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

public interface IPayView extends BaseView {

    void showPasswordPanel();

}
