/*
 * Fetches the user's invite-code details for the view and copies a code to the clipboard. The
 * server reply becomes an InviteCodeModel. The view receives it only when the code is ok and its
 * data is present, and every other outcome goes to onError with a message.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import android.content.Context;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.InviteCodeModel;
import com.zenbeno.hengran.mvp.account.view.IInviteCodeView;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

public class InviteCodePresenter extends BasePresenter<IInviteCodeView<InviteCodeModel>> {
    public InviteCodePresenter(IInviteCodeView<InviteCodeModel> view) {
        super(view);
    }

    /**
     * Copies the trimmed code and shows a toast only when the code passes StringUtil.isFine.
     * Otherwise it does nothing and gives no feedback.
     */
    public void clipBoard(Context context, String code) {
        if (StringUtil.isFine(code)) {
            Utils.clipBoard(context,code.trim());
            RxToast.normal("已复制");
        }
    }

    public void getCodeInfo() {
        API.getCodeInfo(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int callbackCode) {
                final String json = response.body();
                Debug.e("json = " + json);
                InviteCodeModel model = GsonUtil.fromJson(json, InviteCodeModel.class);
                if (model == null) {
                    view.onError("data parse error");
                } else {
                    // An ok code with null data still counts as a failure, so the view never gets
                    // a model without data. In that case the server's message is passed on, and it
                    // may be null.
                    if (API.Code.ok(model.getCode()) && model.getData() != null) {
                        view.onSuccess(model);
                    } else {
                        view.onError(model.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response, int callbackCode) {
                view.onError("网络请求错误");

            }
        });
    }
}
