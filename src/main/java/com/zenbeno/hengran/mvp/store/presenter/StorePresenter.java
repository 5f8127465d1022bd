/*
 * Requests the goods category list and gives the parsed result to the store view. A successful
 * response is delivered first and then cached as raw JSON. A non-ok code sends nothing to the view
 * and leaves the cache unchanged.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import android.os.Bundle;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.CategoryModel;
import com.zenbeno.hengran.mvp.store.view.IStoreView;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

public class StorePresenter extends BasePresenter<IStoreView<CategoryModel>> {
    public StorePresenter(IStoreView<CategoryModel> view) {
        super(view);
    }

    public void getCateList() {
        // The parameters are fixed: cateId 0, an empty title and pageNumber 1. Each call therefore
        // asks for the same first page.
        Bundle paramsMap = new Bundle();
        paramsMap.putInt("cateId", 0);
        paramsMap.putString("title", "");
        paramsMap.putInt("pageNumber", 1);
        API.getGoodsCategoryList(view, paramsMap, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                CategoryModel model = GsonUtil.fromJson(json, CategoryModel.class);
                // Only an unparseable body or a network error reaches view.onError. Both pass
                // null, so the view gets no message text.
                if (model == null) {
                    view.onError(null);
                } else {
                    if (API.Code.ok(model.getCode())) {
                        view.onSuccess(model);
                        // The raw JSON is cached under "STORE_CATEGORY".
                        CacheUtils.setString("STORE_CATEGORY", json);
                    }
                }

            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onError(null);
            }
        });
    }
}
