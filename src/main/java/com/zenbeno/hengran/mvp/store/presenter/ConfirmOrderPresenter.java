/*
 * Drives a two-step order checkout. generateOrder sends the cart items and coupon to API.addOrder
 * and returns the generated order along with the encoded item string. postOrder sends the items
 * with address id, message, coupon and pay type to API.addOrderPay and returns a trade-number
 * model. Both methods encode the goods list the same way, show a loading indicator before the
 * request and dismiss it first in each callback. Both report parse failures, non-ok codes and
 * network errors through view.onError.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.entity.GoodsEntityList;
import com.zenbeno.hengran.entity.GoodsItemEntity;
import com.zenbeno.hengran.mvp.store.model.GenerateOrderModel;
import com.zenbeno.hengran.mvp.store.model.OrderTradeNoModel;
import com.zenbeno.hengran.mvp.store.view.IConfirmOrderView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.lzy.okgo.model.Response;

public class ConfirmOrderPresenter extends BasePresenter<IConfirmOrderView<GenerateOrderModel>> {

    public ConfirmOrderPresenter(IConfirmOrderView<GenerateOrderModel> view) {
        super(view);
    }

    /**
     * 最终确认订单，调用支付接口
     */
    public void postOrder(GoodsEntityList entityList, int aId, String message, int couponUsrId, int payType) {


        // An address id of zero or below means none was chosen, so the user is told by toast and
        // no request is sent.
        if (aId <= 0) {
            RxToast.normal("请先选择收货地址");
            return;
        }
        // An empty or missing goods list stops here, which also guarantees the encoding loop below
        // appends at least one pair.
        if (entityList == null || entityList.getGoodsItemEntityList() == null || entityList.size() <= 0) {
            RxToast.normal("商品列表出错");
            return;
        }


        // Items are sent as "itemId:count" pairs separated by ';'
        StringBuilder stringBuilder = new StringBuilder();


        // The loop bound comes from entityList.size() while items are read from
        // getGoodsItemEntityList(), so the two are expected to agree in length.
        for (int i = 0; i < entityList.size(); i++) {
            GoodsItemEntity itemEntity = entityList.getGoodsItemEntityList().get(i);

            stringBuilder.append(itemEntity.getItemId())
                    .append(":")
                    .append(itemEntity.getCount())
                    .append(";");
        }
        // Drops the trailing ';' left by the loop; for items 5 with count 2 and 7 with count 1 the
        // string goes from "5:2;7:1;" to "5:2;7:1". Safe from an empty builder only because of the
        // size check above.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);


        // The loading indicator is shown only after validation passes, so early returns never
        // leave it open; both callbacks dismiss it.
        view.shouldShowLoading();

        API.addOrderPay(view, stringBuilder.toString(), aId, message, couponUsrId, payType, new HttpCallBackListener<String>() {

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
                String json = response.body();
                Debug.e("json = ", json);
                // The pay response is parsed as OrderTradeNoModel, not GenerateOrderModel, and
                // success goes to onOrderTradeNoSuccess instead of the generic onSuccess.
                OrderTradeNoModel model = GsonUtil.fromJson(json, OrderTradeNoModel.class);
                if (model == null) {
                    view.onError("");
                    return;
                }
                String code = model.getCode();
                if (API.Code.ok(code)) {
                    view.onOrderTradeNoSuccess(model);
                } else {
                    view.onError(model.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
                view.onError("网络请求错误");
            }
        });
    }

    /**
     * 生成订单 第一步
     */
    public void generateOrder(GoodsEntityList entityList, int couponUsrId) {


        // Unlike postOrder, an empty list returns silently with no toast or error callback.
        if (entityList == null || entityList.getGoodsItemEntityList() == null || entityList.size() <= 0) {
            return;
        }


        StringBuilder stringBuilder = new StringBuilder();


        for (int i = 0; i < entityList.size(); i++) {
            GoodsItemEntity itemEntity = entityList.getGoodsItemEntityList().get(i);

            stringBuilder.append(itemEntity.getItemId())
                    .append(":")
                    .append(itemEntity.getCount())
                    .append(";");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        // Kept final so the anonymous callback can hand the exact encoded string back to the view
        // after the order is generated.
        final String itemIds = stringBuilder.toString();


        view.shouldShowLoading();

        // Sends the same encoded string as itemIds.
        API.addOrder(view, stringBuilder.toString(), couponUsrId, new HttpCallBackListener<String>() {

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                view.shouldDismissLoading();

                String json = response.body();
                Debug.e("json = " + json);
                GenerateOrderModel model = GsonUtil.fromJson(json, GenerateOrderModel.class);
                if (model == null) {
                    view.onError("");
                    return;
                }

                if (API.Code.ok(model.getCode())) {

                    // The view receives the order first and the encoded item ids second, and only
                    // when the code is ok.
                    view.onSuccess(model);

                    view.onGainItemIds(itemIds);
                } else {
                    view.onError(model.getMsg());
                }


            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
                view.onError("网络请求出错");
            }
        });

    }
}
