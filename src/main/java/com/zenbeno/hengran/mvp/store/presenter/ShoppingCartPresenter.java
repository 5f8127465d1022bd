/*
 * Loads, deletes and adds shopping cart entries through the API and reports results to the cart
 * view. In getCartList and delCart, every callback checks the view for null before calling it, so
 * a response that arrives after the view is gone is dropped. Parse failures and network errors
 * reach the view as fixed text, while a failed delete passes on the server's message.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.CartListModel;
import com.zenbeno.hengran.mvp.store.view.IShoppingCartView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

public class ShoppingCartPresenter extends BasePresenter<IShoppingCartView<CartListModel>> {
    public ShoppingCartPresenter(IShoppingCartView<CartListModel> view) {
        super(view);
    }

    /**
     * A response with a non-ok code gives the view no callback; one that cannot be parsed reports
     * an error.
     */
    public void getCartList() {
        API.cartList(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                // The view is checked only inside each branch, so parsing happens even when no one
                // will receive the result.
                CartListModel model = GsonUtil.fromJson(json, CartListModel.class);
                if (model == null) {
                    if (view != null) {
                        view.onError("服务器返回错误");
                    }
                } else if (API.Code.ok(model.getCode())) {
                    if (view != null) {
                        view.onSuccess(model);
                    }
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                if (view != null) {
                    view.onError("网络请求错误");
                }
            }
        });
    }

    /**
     * position is not sent. It is passed back on success so the view can remove that row.
     */
    public void delCart(int cartId, final int position) {
        API.delCart(view, cartId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // Unlike getCartList, this checks the view before parsing, so nothing is parsed if
                // the view is gone.
                if (view != null) {
                    String json = response.body();
                    BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                    if (model == null) {
                        view.onDelCartError("服务器返回错误");
                    } else if (API.Code.ok(model.getCode())) {
                        view.onDelCartSuccess(position);
                    } else {
                        // Passes the server's msg as given. Whatever the model holds, including no
                        // text, reaches the view.
                        view.onDelCartError(model.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                if (view != null) {
                    view.onDelCartError("网络请求错误");
                }
            }
        });
    }

    /**
     * 添加商品到购物车
     */
    public void addCart(int cartId, int productNum) {
        // API.addCart receives the quantity before the cart id, the reverse of this method's
        // parameter order.
        API.addCart(view, productNum, cartId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {

            }

            @Override
            public void onError(Response<String> response, int requestCode) {

            }
        });
    }
}
