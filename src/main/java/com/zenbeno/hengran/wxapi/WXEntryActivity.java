/*
 * Receives WeChat SDK callbacks for both login and share. When an authorization reply arrives
 * while VerifyActivity is alive, the code is exchanged for an access token, and the token and
 * openid are then used to fetch user info. Any other reply is shown as a share result. Both HTTP
 * steps report to onSuccess and onError, which tell them apart by the request code. Each path ends
 * with finish, and onDestroy cancels any pending request.
 */
package com.zenbeno.hengran.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.libs.http.HttpHelper;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.utils.ActivityManager;
import com.zenbeno.libs.utils.JsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, HttpCallBackListener<String> {

    /**
     * Passed to HttpHelper and handed back as `code` in onSuccess and onError, so the reply can be
     * matched to its step.
     */
    private static final int CODE_REQUEST_ACCESS_TOKEN = 0;
    private static final int CODE_REQUEST_USER_INFO = 1;
    private IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // The SDK reads the intent and calls onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed when the activity is already running: the new intent replaces the old one and is
        // dispatched again.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Every request type is ignored.
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("logd", "code = " + resp.toString());
        // 只有授权回复是 SendAuth.Resp；登录页还在时的分享回复也按分享处理
        boolean isAlive = resp instanceof SendAuth.Resp && ActivityManager.getInstance().isActivityAlive(VerifyActivity.class);
        // ERR_OK with isAlive starts the token exchange; for cancel and denial, a login reply
        // closes silently while a share reply gets a toast first.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (isAlive) {
                    String code = ((SendAuth.Resp) resp).code;
                    String state = ((SendAuth.Resp) resp).state;
                    String lang = ((SendAuth.Resp) resp).lang;
                    String country = ((SendAuth.Resp) resp).country;
                    Log.d("logd", "state = " + state);
                    Log.d("logd", "lang = " + lang);
                    Log.d("logd", "country = " + country);
                    // The activity stays open here and is finished later by onSuccess or onError.
                    getAccess_token(code);
                } else {
                    RxToast.normal("分享成功");
                    this.finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (!isAlive) {
                    RxToast.normal("取消分享");
                }
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (!isAlive) {
                    RxToast.normal("分享失败");
                }
                this.finish();
                break;

            // Any other error code finishes the activity without a toast.
            default:
                this.finish();
                break;
        }
    }


    private void getAccess_token(String code) {
        // First step: a GET that trades the authorization code for an access token and openid.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=WX_APP_ID_PLACEHOLDER&secret=&code=" + code + "&grant_type=authorization_code";
        // No extra parameters are sent; the reply arrives tagged CODE_REQUEST_ACCESS_TOKEN.
        HttpHelper.getInstance().get(CODE_REQUEST_ACCESS_TOKEN, this, path, new HashMap<String, String>(), this);
    }

    private void getUserInfo(String access_token, String openid) {
        // Second step, built from the access_token and openid read out of the first reply.
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        HttpHelper.getInstance().get(CODE_REQUEST_USER_INFO, this, path, new HashMap<String, String>(), this);
    }

    @Override
    public void onSuccess(Response<String> response, int code) {
        String body = response.body();
        JSONObject jsonObject = null;
        try {
            // If the body is not JSON, jsonObject stays null and control falls through to onError.
            jsonObject = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            if (code == CODE_REQUEST_ACCESS_TOKEN) {
                // Each missing field is read as an empty string, so a missing token fails the
                // isFine check below.
                String access_token = JsonUtil.GetStringDefault(jsonObject, "", "access_token");
                String expires_in = JsonUtil.GetStringDefault(jsonObject, "", "expires_in");
                String openid = JsonUtil.GetStringDefault(jsonObject, "", "openid");
                String scope = JsonUtil.GetStringDefault(jsonObject, "", "scope");
                String unionid = JsonUtil.GetStringDefault(jsonObject, "", "unionid");

                // 出错时微信只回 errcode/errmsg，没有 access_token
                if (StringUtil.isFine(access_token)) {
                    getUserInfo(access_token, openid);
                    // The early return keeps the activity open for the user-info request and skips
                    // onError.
                    return;
                }
            } else {

                String openid = JsonUtil.GetStringDefault(jsonObject, "", "openid");
                String nickname = JsonUtil.GetStringDefault(jsonObject, "", "nickname");
                String sex = JsonUtil.GetStringDefault(jsonObject, "", "sex");
                String city = JsonUtil.GetStringDefault(jsonObject, "", "city");
                String province = JsonUtil.GetStringDefault(jsonObject, "", "province");
                String headimgurl = JsonUtil.GetStringDefault(jsonObject, "", "headimgurl");
                String unionid = JsonUtil.GetStringDefault(jsonObject, "", "unionid");

                // Success of the second step depends only on openid passing StringUtil.isFine.
                if (StringUtil.isFine(openid)) {
                    RxToast.normal("成功");
                    this.finish();
                    return;
                }
            }
        }
        // Reached on a parse failure, on a missing token or on a missing openid, so each of these
        // counts as a failed authorization.
        onError(response, code);
    }

    @Override
    public void onError(Response<String> response, int code) {
        // Both steps share the same message, so the user cannot tell which step failed.
        RxToast.normal("授权失败");
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests started with this activity as their second argument, so no reply lands
        // on a destroyed activity.
        HttpHelper.getInstance().cancel(this);
    }
}
