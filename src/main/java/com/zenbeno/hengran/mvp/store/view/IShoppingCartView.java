/*
 * Extends the base view with cart deletion callbacks: success carries the list position, and
 * failure carries a message.
 */
package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * 描述:  购物车
 * <p>
 */

public interface IShoppingCartView<M> extends BaseView<M> {
    void onDelCartSuccess(int position);

    void onDelCartError(String msg);
}
