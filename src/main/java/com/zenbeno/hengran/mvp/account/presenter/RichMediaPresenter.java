/*
 * Loads text content from the server for display: member-perk descriptions and protocol or rule
 * texts. Each method parses the raw reply with JSONObject and picks one field by the given type.
 * On success it calls view.onSuccess(null) and then passes the picked text to
 * onProtocolRegSuccess. Any body that does not parse, or a network failure, ends in onError(null).
 */
package com.zenbeno.hengran.mvp.account.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.view.IRichMediaView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.JsonUtil;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RichMediaPresenter extends BasePresenter<IRichMediaView> {
    public RichMediaPresenter(IRichMediaView view) {
        super(view);
    }

    /**
     * 获得会员权益说明
     */
    public void getPerks(final int type) {
        API.getPerks(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int callbackCode) {
                String json = response.body();
                Debug.e("json = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String content;
                    if (type == 1) {
                        content = JsonUtil.GetStringDefault(jsonObject, "", "birth");
                    } else {
                        content = JsonUtil.GetStringDefault(jsonObject, "", "vip");
                    }
                    // The view is first told that the request succeeded and then given the text,
                    // so both calls are needed to fill the screen.
                    view.onSuccess(null);
                    view.onProtocolRegSuccess(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onError(null);
                }
            }

            @Override
            public void onError(Response<String> response, int callbackCode) {
                view.onError(null);
            }
        });
    }

    public void getProtocol(final int type) {
        API.getProtocol(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int callbackCode) {
                String json = response.body();
                Debug.e("json = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String content;
                    // Type 0 reads "agreement" and 1 reads "problem". Any other value, such as 2
                    // or -1, falls through to "rule".
                    if (type == 0) {
                        content = JsonUtil.GetStringDefault(jsonObject, "", "agreement");
                    } else if (type == 1) {
                        content = JsonUtil.GetStringDefault(jsonObject, "", "problem");
                    } else {
                        content = JsonUtil.GetStringDefault(jsonObject, "", "rule");
                    }
                    view.onSuccess(null);
                    view.onProtocolRegSuccess(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onError(null);
                }
            }

            @Override
            public void onError(Response<String> response, int callbackCode) {
                view.onError(null);
            }
        });
    }
}
