/*
 * Sends a keyword search for goods and gives the parsed result to the search view. A successful
 * response is delivered first and then its raw JSON is saved in the cache, so a later screen can
 * read the last results without a request.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.SearchModel;
import com.zenbeno.hengran.mvp.store.view.ISearchView;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

public class SearchPresenter extends BasePresenter<ISearchView<SearchModel>> {
    public SearchPresenter(ISearchView<SearchModel> view) {
        super(view);
    }

    /**
     * A result that cannot be parsed and a network error report an error. A non-ok code gives the
     * view no callback.
     */
    public void getSearch(String keyword, int number) {
        // The keyword and number are sent as given, with no check for blank or range, and the view
        // is passed along with the request.
        API.searchGoods(view, keyword, number, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                SearchModel model = GsonUtil.fromJson(json, SearchModel.class);
                if (model == null) {
                    view.onError(null);
                } else {
                    // If the code is not ok, nothing reaches the view and the cache keeps its
                    // earlier value.
                    if (API.Code.ok(model.getCode())) {
                        view.onSuccess(model);
                        // Cached under its own key, apart from StorePresenter's category list.
                        CacheUtils.setString("STORE_SEARCH", json);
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
