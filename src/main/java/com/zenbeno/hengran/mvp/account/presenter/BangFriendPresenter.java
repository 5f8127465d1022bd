/*
 * Submits an invitation code and returns the resulting reward model to the view, reporting every
 * failure through onError with a message.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.RewardModel;
import com.zenbeno.hengran.mvp.account.view.IBangFriendView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

public class BangFriendPresenter extends BasePresenter<IBangFriendView<RewardModel>> {

    public BangFriendPresenter(IBangFriendView<RewardModel> view) {
        super(view);
    }

    public void doBangWork(String friendCodeStr){
        if(!StringUtil.isFine(friendCodeStr)){
            view.onError("请输入邀请码");
        }else {
            // The code is trimmed before it is sent, so leading and trailing spaces do not reach
            // the server.
            API.bandCode(view, friendCodeStr.trim(), new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int action) {
                    String json = response.body();
                    Debug.e("json = " + json);
                    RewardModel rewardModel = GsonUtil.fromJson(json,RewardModel.class);
                    if (rewardModel == null) { //解析错误
                        // Each failure kind sends a different message: a fixed English text for a
                        // parse failure here, the server's msg for a rejected code below, and a
                        // fixed Chinese text in onError.
                        view.onError("data parse error");
                    }else if (API.Code.ok(rewardModel.getCode())) {
                        view.onSuccess(rewardModel);
                    }else {
                        view.onError(rewardModel.getMsg());
                    }
                }

                @Override
                public void onError(Response<String> response, int action) {
                    view.onError("网络请求错误");
                }
            });
        }
    }
}
