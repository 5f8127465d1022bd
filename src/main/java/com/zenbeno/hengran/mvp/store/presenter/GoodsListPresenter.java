/*
 * Loads one page of goods for a category, delivers it to the view and caches the raw JSON of each
 * successful page per category. Request parameters travel to API.getGoodsCategoryList in a Bundle.
 * detachView cancels requests tagged with this presenter before the base class detaches the view.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import android.os.Bundle;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.GoodsListModel;
import com.zenbeno.hengran.mvp.store.view.IGoodsListView;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.libs.http.HttpHelper;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

public class GoodsListPresenter extends BasePresenter<IGoodsListView<GoodsListModel>> {

    public GoodsListPresenter(IGoodsListView<GoodsListModel> view) {
        super(view);
    }

    public void getGoodsList(final int cateId, int pageNumber) {

        // The Bundle carries the request parameters under the keys cateId, title and pageNumber.
        Bundle data = new Bundle();
        data.putInt("cateId", cateId);
        // The title is always sent empty, so results are filtered by category id alone.
        data.putString("title", "");
        data.putInt("pageNumber", pageNumber);

        API.getGoodsCategoryList(view, data, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("goods list json = " + json);
                GoodsListModel model = GsonUtil.fromJson(json, GoodsListModel.class);
                // A null model and a non-ok code both report an empty message; the server msg is
                // not used.
                if (model == null)
                    view.onError("");
                else if (API.Code.ok(model.getCode())) {
                    view.onSuccess(model);
                    // Cached only after the view has the data; the key joins the prefix and
                    // category id, so cateId 12 gives "STORE_GOODS_LIST12", and each later page
                    // overwrites the earlier one.
                    CacheUtils.setString("STORE_GOODS_LIST" + cateId, json);
                } else {
                    view.onError("");
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                // A failed request reports null instead of a message string, so the view must
                // handle a null argument.
                view.onError(null);
            }
        });
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled with this presenter as the tag before the base class
        // detaches the view.
        HttpHelper.getInstance().cancel(this);
        super.detachView();
    }
}
