/*
 * Backs a goods detail screen with three independent requests: loading the detail, adding an item
 * to the cart, and fetching share data. Each request shows the view's loading dialog before
 * calling API and dismisses it at the start of both callbacks. Only the detail result and the
 * share result are delivered to the view. Cart results and most failures are shown to the user as
 * toasts through RxToast.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.GoodsDetailModel;
import com.zenbeno.hengran.mvp.store.model.GoodsShareModel;
import com.zenbeno.hengran.mvp.store.view.IGoodsDetailView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.lzy.okgo.model.Response;

public class GoodsDetailPresenter extends BasePresenter<IGoodsDetailView<GoodsDetailModel>> {

    public GoodsDetailPresenter(IGoodsDetailView<GoodsDetailModel> view) {
        super(view);
    }

    /**
     * 获得商品详情
     */
    public void getGoodsDetail(int gId) {
        // Opened before the request and closed in both callbacks, so every outcome clears the
        // dialog.
        view.showLDialog();
        API.getGoodsDetail(view, gId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                view.dismissLDialog();
                String json = response.body();
                Debug.e("json = " + json);
                GoodsDetailModel model = GsonUtil.fromJson(json, GoodsDetailModel.class);
                // A parsed model without goods is treated as a failure too, so view.onSuccess
                // always receives a model with goods; the response code is not checked here.
                if (model == null || model.getGoods() == null) {
                    view.onError("");
                } else {
                    view.onSuccess(model);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.dismissLDialog();
                // Network failure reports an empty message, the same as an unusable body.
                view.onError("");
            }
        });
    }


    /**
     * 添加至购物车
     */
    public void addCart(int num, int iId) {
        // The cart result is never passed to the view; the user only sees a toast for success,
        // server msg or failure.
        view.showLDialog();
        API.addCart(view, num, iId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                view.dismissLDialog();
                String json = response.body();
                Debug.e("JSON = " + json);
                BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                // An unparsed body is shown with the same text as a network failure.
                if (model == null) {
                    RxToast.normal("网络请求失败");
                    return;
                }
                if (API.Code.ok(model.getCode())) {
                    RxToast.normal("已添加到购物车");
                } else {
                    RxToast.normal(model.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.dismissLDialog();
                RxToast.normal("网络请求失败");
            }
        });
    }


    /**
     * 点击分享之前
     */
    public void getShareData(int gId) {
        // Fetches share data before sharing; the view is called back only on an ok code.
        view.showLDialog();
        API.goodsShare(view, gId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                view.dismissLDialog();

                String json = response.body();
                Debug.e("JSON = " + json);
                GoodsShareModel model = GsonUtil.fromJson(json, GoodsShareModel.class);
                // A null model and a non-ok code share one toast, and the server msg is not shown.
                if (model == null || !API.Code.ok(model.getCode())) {
                    RxToast.normal("获取分享信息出错");
                } else {
                    view.onShareResult(model);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.dismissLDialog();
                RxToast.normal("网络请求错误");
            }
        });
    }

}
