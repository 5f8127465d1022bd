/*
 * Turns a scanned QR code into a server call. Text containing a slash is treated as a
 * friend-binding code taken after the last slash; anything else is treated as a coupon code. A
 * loading indicator is shown first and dismissed on every path: at once for empty text, or in the
 * request callback before the outcome reaches the view.
 */
package com.zenbeno.hengran.mvp.home.presenter;

import android.util.Log;

import com.google.zxing.Result;
import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.RewardModel;
import com.zenbeno.hengran.mvp.home.view.IScanView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

public class ScanPresenter extends BasePresenter<IScanView> {
    public ScanPresenter(IScanView view) {
        super(view);
    }


    public void parseScanResult(Result result) {
        view.shouldShowLoading();
        String text = result.getText();
        Log.e("logd", "QCode text = " + text);
        // For example "a/b/XY" sends "XY" to bandCode, while "XY" alone goes to exchangeCoupon; a
        // trailing slash leaves an empty code, which is still sent.
        if (!StringUtil.isFine(text)) {
            view.shouldDismissLoading();
            RxToast.normal("扫描到内容为空");
        } else if (text.contains("/")) {
            parseToBandFriend(text.substring(text.lastIndexOf("/") + 1));
        } else {
            parseToCoupons(text);
        }
    }


    /*************************************************
     *                     优惠券码                  *
     *************************************************/
    private void parseToCoupons(String code) {
        // Any parsed response reaches onGainedCoupon whatever its code, leaving that check to the
        // view; only a parse failure or network error becomes onError.
        API.exchangeCoupon(view, code.trim(), new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
                String json = response.body();
                Debug.e("json = " + json);
                BaseModel data = GsonUtil.fromJson(json, BaseModel.class);
                if (data == null) {
                    view.onError("data parse error");
                } else {
                    view.onGainedCoupon(data);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
                view.onError("请求网络失败");
            }
        });
    }

    /*************************************************
     *                     绑定好友                  *
     *************************************************/
    private void parseToBandFriend(String code) {
        // Unlike the coupon path, the response code is checked here: ok codes go to
        // onBandedFriend, and other codes show the server's own message through onError.
        API.bandCode(view, code.trim(), new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
                String json = response.body();
                Debug.e("json = " + json);
                RewardModel data = GsonUtil.fromJson(json, RewardModel.class);
                if (data == null) {
                    view.onError("data parse error");
                } else if (API.Code.ok(data.getCode())) {
                    view.onBandedFriend(data);
                } else {
                    view.onError(data.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
                view.onError("网络请求错误");
            }
        });
    }
}
