/*
 * Requests logistics information for a given type string and reports it to the view. Blank types
 * are dropped before any request. Parsing the body into LogisticModel is guarded: if Gson throws,
 * the raw JSON is read with org.json for result.msg and that message is reported instead. Ok codes
 * go to view.onSuccess, and every other outcome goes to view.onError.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.LogisticModel;
import com.zenbeno.hengran.mvp.store.view.ILogisticView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.JsonUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticPresenter extends BasePresenter<ILogisticView<LogisticModel>> {


    public LogisticPresenter(ILogisticView<LogisticModel> view) {
        super(view);
    }


    /**
     * 获得物流信息
     */
    public void getLogistic(String type) {

        // A type rejected by StringUtil.isFine sends no request and gives no callback to the view.
        if (!StringUtil.isFine(type)) return;
        API.getLogistic(view, type, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                // Starts as null so that a failed parse with an unreadable fallback drops through
                // to the generic error below.
                LogisticModel model = null;
                try {
                    model = GsonUtil.fromJson(json, LogisticModel.class);

                } catch (Exception e) {
                    // Fall back to reading the error message from the raw "result" object
                    try {
                        // Reads msg from the top-level "result" object, defaulting to an empty
                        // string when it is absent.
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject result = JsonUtil.GetJSONObject(jsonObject, "result");
                        String msg = JsonUtil.GetStringDefault(result, "", "msg");
                        view.onError(msg);
                        // Returning here keeps the view from also receiving the generic error
                        // further down.
                        return;
                    } catch (JSONException e1) {
                        // If the body is not valid JSON at all, only the stack trace is printed
                        // and control reaches the null-model branch.
                        e1.printStackTrace();
                    }
                }
                if (model == null)
                    view.onError("发生错误 #LogisticPresenter");
                else {
                    // Ok codes go to onSuccess; otherwise the server's msg is passed on.
                    if (API.Code.ok(model.getCode()))
                        view.onSuccess(model);
                    else
                        view.onError(model.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onError("网络请求出错");
            }
        });
    }
}
