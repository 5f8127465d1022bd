/*
 * Posts one comment per ordered goods item and tells the view once every post has been accepted.
 * comment first checks that each entry in the list has non-blank text in contentMap at the same
 * index, then fires one API.commentOrder request per map entry. The callbacks share the count
 * field to detect when the last post is accepted.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.CommentPostBean;
import com.zenbeno.hengran.mvp.store.view.IOrderCommentView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class OrderCommentPresenter extends BasePresenter<IOrderCommentView> {

    // Number of comments posted successfully; success is reported once all are done
    int count = 0;

    public OrderCommentPresenter(IOrderCommentView view) {
        super(view);
    }

    public void comment(List<CommentPostBean> commentPostBeanList, final Map<Integer, String> contentMap) {

        // A null list returns silently; the map itself is not null-checked.
        if (commentPostBeanList == null) return;

        // Map keys are list indices, so every index from 0 to size-1 must hold text; one blank
        // entry aborts before any request is sent.
        for (int i = 0; i < commentPostBeanList.size(); i++) {
            String content = contentMap.get(i);
            if (!StringUtil.isFine(content)) {
                view.onError("评价内容不能为空");
                return;
            }
        }

        // Iterates over the map's size while indexing the list, so the map may not have more
        // entries than the list.
        for (int i = 0; i < contentMap.size(); i++) {
            CommentPostBean bean = commentPostBeanList.get(i);

            // Each bean supplies the order, detail and goods ids for its post; the requests run
            // independently and their callbacks may arrive in any order.
            API.commentOrder(view, bean.getO_id(), bean.getD_id(), bean.getG_id(), contentMap.get(i), new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int requestCode) {
                    String json = response.body();
                    BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                    // An unparsed body reports a failure and is not counted, so onSuccess can no
                    // longer fire for this batch.
                    if (model == null) {
                        view.onError("网络请求失败");
                        return;
                    }
                    if (API.Code.ok(model.getCode())) {
                        count++;
                        // onSuccess fires once the number of accepted posts reaches
                        // contentMap.size(). A null model reports a failure above without counting.
                        if (count == contentMap.size())
                            view.onSuccess(null);
                    }
                    // Apart from the null case, only this exact server message reaches onError;
                    // other non-ok replies are neither counted nor reported.
                    if ("订单不存在或不可评价".equals(model.getMsg()))
                        view.onError(model.getMsg());
                }

                @Override
                public void onError(Response<String> response, int requestCode) {
                    // Each failed request reports its own error, so the view may get several
                    // onError calls for one batch.
                    view.onError("网络请求失败");
                }
            });
        }
    }
}
