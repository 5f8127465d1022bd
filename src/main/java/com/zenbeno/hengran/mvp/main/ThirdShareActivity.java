/*
 * Performs one share action chosen by the ShareParams in the launching Intent, then closes itself.
 * onCreate reads the params and dispatches on their share type to WeChat (chat or timeline), Sina
 * Weibo, or copying the link to the clipboard. The WeChat and Weibo paths build a webpage message
 * from the params' URL, title and description. They attach a thumbnail that Picasso loads from a
 * String or Integer image value, or the launcher icon when there is no image or the load fails,
 * and then send it. WeChat finishes right after sending, while Weibo finishes from the
 * WbShareCallback methods that its handler calls when onNewIntent passes it the returned Intent.
 */
package com.zenbeno.hengran.mvp.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.constant.AppConstants;
import com.zenbeno.hengran.entity.ShareParams;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StatusBarHelper;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Has no layout of its own. The clipboard and WeChat paths call finish directly, while the Weibo
 * path waits for one of its three callbacks to finish.
 */
public class ThirdShareActivity extends Activity implements WbShareCallback {

    /**
     * Used twice: as the name of the Bundle extra, and as the key of the ShareParams entry inside
     * that Bundle.
     */
    public static final String BUNDLE_SHARE_PARAMS = "BUNDLE_SHARE_PARAMS";

    /**
     * Created lazily on the first WeChat share and reused; the Picasso Target callbacks read it
     * later to send the request.
     */
    private IWXAPI api = null;
    private ShareParams shareParams;
    private WbShareHandler shareHandler;
    /**
     * Holds the last thumbnail bitmap, either the one Picasso loaded or the decoded launcher icon.
     */
    private Bitmap thumbs = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.immersiveStatusBar(this, 0);
        try {
            // A missing Bundle or a value of another type throws here; the catch logs it, reports
            // it to Bugly and leaves shareParams null, so no share runs.
            shareParams = (ShareParams) getIntent().getBundleExtra(BUNDLE_SHARE_PARAMS).get(BUNDLE_SHARE_PARAMS);
        } catch (Throwable e) {
            Debug.Loge("params error : " + e.toString());
            CrashReport.postCatchedException(e);
        }
        if (shareParams != null) {
            // Share types without a case here do nothing.
            switch (shareParams.getShareType()) {
                case WX_FRIEND:
                    wxShared(ShareParams.ShareType.WX_FRIEND);
                    break;

                case WX_CIRCLE:
                    wxShared(ShareParams.ShareType.WX_CIRCLE);
                    break;

                case WB_SINA:
                    wbShared();
                    break;

                case URL_LINK:
                    urlLinkShare();
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo SDK reports the result by delivering a new Intent to this activity, and
        // doResultIntent routes it to onWbShareSuccess, onWbShareCancel or onWbShareFail;
        // shareHandler is only assigned once wbShared has run.
        shareHandler.doResultIntent(intent, this);
    }

    /**
     * 复制连接
     */
    private void urlLinkShare() {
        if (shareParams == null) {
            RxToast.error("分享参数错误");
            finish();
        } else {
            // Copies only the page URL, then closes at once with no asynchronous work.
            Utils.clipBoard(this, shareParams.getWebPageUrl());
            RxToast.normal("已复制");
            finish();
        }
    }

    /**
     * 微信分享
     */
    private void wxShared(final ShareParams.ShareType shareType) {
        if (shareParams == null) {
            RxToast.error("分享参数错误");
            finish();
        } else {
            if (api == null) {
                // The app is registered once, before isWXAppInstalled and sendReq use the api
                // instance.
                api = WXAPIFactory.createWXAPI(this, AppConstants.WxConstants.APP_ID, false);
                api.registerApp(AppConstants.WxConstants.APP_ID);
            }

            // Without WeChat installed, a toast is shown and the activity closes without sending.
            if (!api.isWXAppInstalled()) {
                RxToast.normal("请先安装微信客户端");
                finish();

            } else {

                // Starts from the timeline scene, and the switch overrides it: WX_FRIEND becomes
                // the session (chat) scene and WX_CIRCLE stays on the timeline.
                int scene = SendMessageToWX.Req.WXSceneTimeline;
                switch (shareType) {
                    case WX_FRIEND:
                        scene = SendMessageToWX.Req.WXSceneSession;
                        break;

                    case WX_CIRCLE:
                        scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                }

                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareParams.getWebPageUrl();
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareParams.getTitle();
                msg.description = shareParams.getDescription();

                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The tag is "webpage" followed by the current millisecond time, so each request
                // gets a distinct transaction.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = scene;

                // The image value may be a String, loaded as a URL or path, or an Integer, loaded
                // as a drawable resource id.
                if (shareParams.getImageUrl() != null) {
                    RequestCreator creator = null;
                    if (shareParams.getImageUrl() instanceof String) {
                        creator = Picasso.with(this).load((String) shareParams.getImageUrl());
                    } else if (shareParams.getImageUrl() instanceof Integer) {
                        creator = Picasso.with(this).load((int) shareParams.getImageUrl());
                    }
                    // The image is scaled to 80x80 so the thumbnail bytes placed in thumbData stay
                    // small.
                    creator.resize(80, 80);
                    // The request is only sent from these callbacks, after the asynchronous load
                    // ends, so the activity stays open until then.
                    creator.into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            thumbs = bitmap;
                            msg.thumbData = Utils.bmpToByteArray(thumbs, false);
                            api.sendReq(req);
                            finish();
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // On a failed load the launcher icon is used, so the share still goes
                            // out with a thumbnail.
                            thumbs = BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo_launcher);
                            msg.thumbData = Utils.bmpToByteArray(thumbs, false);
                            api.sendReq(req);
                            finish();
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });

                } else {
                    // With no image, the launcher icon is decoded synchronously and the message is
                    // sent immediately.
                    thumbs = BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo_launcher);
                    msg.thumbData = Utils.bmpToByteArray(thumbs, true);
                    api.sendReq(req);
                    finish();
                }
            }
        }
    }

    /**
     * 微博分享
     */
    private void wbShared() {
        if (shareParams == null) {
            RxToast.error("分享参数错误");
            finish();
        } else {

            //在使用微博分享前，需要先安装微博的sdk。
            WbSdk.install(this, new AuthInfo(this, AppConstants.WbConstants.APP_KEY, AppConstants.WbConstants.REDIRECT_URL, AppConstants.WbConstants.SCOPE));
            // The handler is created and registered after WbSdk.install and before shareMessage is
            // called.
            shareHandler = new WbShareHandler(this);
            shareHandler.registerApp();

            //设置分享进度条的颜色
            shareHandler.setProgressColor(0xff33b5e5);

            //初始化分享消息
            final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

            WebpageObject mediaObject = new WebpageObject();
            // A fresh GUID gives each shared webpage object its own identifier.
            mediaObject.identify = Utility.generateGUID();
            mediaObject.title = shareParams.getTitle();
            mediaObject.description = shareParams.getDescription();

            mediaObject.actionUrl = shareParams.getWebPageUrl();
            mediaObject.defaultText = "Webpage 默认文案";

            if (shareParams.getImageUrl() != null) {
                RequestCreator creator = null;
                if (shareParams.getImageUrl() instanceof String) {
                    creator = Picasso.with(this).load((String) shareParams.getImageUrl());
                } else if (shareParams.getImageUrl() instanceof Integer) {
                    creator = Picasso.with(this).load((int) shareParams.getImageUrl());
                }
                // Weibo thumbnails are scaled to 120x120, larger than the WeChat ones.
                creator.resize(120, 120);
                creator.into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The message is assembled and sent only after the thumbnail is ready; the
                        // activity does not finish here, because the result arrives later through
                        // the callbacks.
                        mediaObject.setThumbImage(bitmap);

                        weiboMessage.mediaObject = mediaObject;
                        shareHandler.shareMessage(weiboMessage, false);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        thumbs = BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo_launcher);
                        mediaObject.setThumbImage(thumbs);

                        weiboMessage.mediaObject = mediaObject;
                        shareHandler.shareMessage(weiboMessage, false);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });

            } else {
                // With no image, the launcher icon is attached synchronously and the share starts
                // at once.
                thumbs = BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo_launcher);
                mediaObject.setThumbImage(thumbs);
                weiboMessage.mediaObject = mediaObject;
                shareHandler.shareMessage(weiboMessage, false);
            }
        }
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond time; otherwise the type is used as a prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onWbShareSuccess() {
        // Each of the three Weibo callbacks shows a toast and closes the activity.
        RxToast.success("分享成功");
        finish();
    }

    @Override
    public void onWbShareCancel() {
        RxToast.error("取消分享");
        finish();
    }

    @Override
    public void onWbShareFail() {
        RxToast.error("分享失败");
        finish();
    }
}
