/*
 * Fetches one page of comments for a goods id and hands the parsed result to the attached view.
 * getList passes the view, goods id and page number to API.commentList, and the callback parses
 * the body into CommentListModel. An ok code goes to view.onSuccess, while an unparsed body, a
 * non-ok code or a failed request goes to view.onError.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.CommentListModel;
import com.zenbeno.hengran.mvp.store.view.ICommentView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

public class CommentListPresenter extends BasePresenter<ICommentView<CommentListModel>> {

    public CommentListPresenter(ICommentView<CommentListModel> view) {
        super(view);
    }

    public void getList(int gId, int pageNumber) {
        API.commentList(view, gId, pageNumber, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                CommentListModel model = GsonUtil.fromJson(json, CommentListModel.class);
                // A null model is treated as an unreadable body and reported with a single-space
                // message, because there is no server msg to show.
                if (model == null) {
                    view.onError(" ");
                    return;
                }
                String code = model.getCode();
                // Only a code accepted by API.Code.ok counts as success; otherwise the server's
                // own msg is passed through.
                if (API.Code.ok(code)) {
                    view.onSuccess(model);
                } else {
                    view.onError(model.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                // Transport failures get a fixed message and never reach the parsing branch.
                view.onError("网络请求失败");
            }
        });

    }
}
