/*
 * Drives the daily sign-in and the paged integral history. scoreSignNow reports through the view's
 * onScoreSign callbacks, which are separate from onSuccess and onError, so a sign-in result and a
 * list result reach different methods. The earned integral is read from DailySignScore.
 * getIntegralList parses a ScoreListModel and reports through onSuccess or onError.
 */
package com.zenbeno.hengran.mvp.farmer.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.farmer.model.DailySignScore;
import com.zenbeno.hengran.mvp.farmer.model.ScoreListModel;
import com.zenbeno.hengran.mvp.farmer.view.IDailyScoreView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

public class DailyScorePresenter extends BasePresenter<IDailyScoreView<ScoreListModel>> {
    public DailyScorePresenter(IDailyScoreView<ScoreListModel> view) {
        super(view);
    }

    public void scoreSignNow(){
        API.scoreSign(this.view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                DailySignScore model = GsonUtil.fromJson(json, DailySignScore.class);
                // Checked in order: an unparsable body, then an accepted code that yields the
                // integral, then any other code whose server message becomes the error.
                if (model == null)
                    view.onScoreSignError("data parse error");
                else if (API.Code.ok(model.getCode()))
                    view.onScoreSignSuccess(model.getIntegral());
                else view.onScoreSignError(model.getMsg());
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onScoreSignError("请求网络失败");
            }
        });
    }
    public void getIntegralList(int pageNum,int type){

        // API.integralList takes type before pageNum, the reverse of this method's parameters, so
        // keep the order straight when editing either signature.
        API.integralList(this.view,type, pageNum, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                ScoreListModel model = GsonUtil.fromJson(json, ScoreListModel.class);
                // An unreadable body gives onError with an empty message, unlike the sign-in path,
                // which supplies text.
                if (model == null)
                    view.onError("");
                else {
                    if (API.Code.ok(model.getCode()))
                        view.onSuccess(model);
                    else view.onError(model.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {

            }
        });
    }
}
