/*
 * Loads one page of the integral shop's goods and hands the parsed GoodsListModel to the view. The
 * reply is parsed with Gson, checked with API.Code.ok and delivered through onSuccess. Because no
 * message text is passed, the view learns that a page failed only from the onError call itself.
 */
package com.zenbeno.hengran.mvp.farmer.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.farmer.view.IScoreShopView;
import com.zenbeno.hengran.mvp.store.model.GoodsListModel;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

public class ScoreShopPresenter extends BasePresenter<IScoreShopView<GoodsListModel>> {

    public ScoreShopPresenter(IScoreShopView<GoodsListModel> view) {
        super(view);
    }
    /**
     * pageNum is forwarded as given; page counting is left to the caller.
     */
    public void getIntegralShop(int pageNum){

        API.getIntegralShop(this.view, pageNum, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = ", json);
                // Null here means the body could not be read as GoodsListModel, so it is tested
                // before getCode is called.
                GoodsListModel goodsListModel = GsonUtil.fromJson(json, GoodsListModel.class);
                // An unparsable body, a non-ok code or a network failure gives onError with an
                // empty message.
                if (goodsListModel != null) {
                    if (API.Code.ok(goodsListModel.getCode())) {
                        view.onSuccess(goodsListModel);
                    } else view.onError("");
                } else view.onError("");
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onError("");
            }
        });
    }
}
