/*
 * Shows one of five rich-text pages in a WebView, chosen by a TYPE value passed in the intent's
 * "bundle" extra. The type fixes the title and which presenter request runs in initialize. A
 * loading dialog is shown before the request and dismissed in onSuccess or onError. The HTML
 * string arrives through one of the content callbacks and is wrapped with local stylesheets by
 * loadWithCss before loading. The back key steps back through WebView history first, and the
 * WebView is paused, resumed and destroyed along with the activity.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.presenter.RichMediaPresenter;

public class BaseRichMediaActivity extends BaseMvpActivity<RichMediaPresenter> implements IRichMediaView {
    /**
     * Each constant selects both a title in setMainTitle and a presenter request in initialize.
     */
    public enum TYPE {
        FQA,
        PROTOCOL_REGISTER,
        PROTOCOL_SCORE_RULE,
        PERKS_BIRTH,
        PERKS_VIP,
    }
    @InjectView(R.id.webView)
    WebView webView;

    /**
     * Set in both setMainTitle and initialize from the same intent extra, so either method works
     * whichever runs first.
     */
    private TYPE mType;

    @Override
    protected RichMediaPresenter initPresenter() {
        return new RichMediaPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_webview;
    }

    @Override
    public String setMainTitle() {
        // Needs the "bundle" extra holding a TYPE under the key "type".
        mType = (TYPE)getIntent().getBundleExtra("bundle").getSerializable("type");
        String title;
        // Maps the type to a fixed title; the default branch gives an empty title.
        switch (mType){
            case FQA:
                title = "常见问题";
                break;
            case PROTOCOL_REGISTER:
                title = "注册协议";
                break;
            case PROTOCOL_SCORE_RULE:
                title = "积分说明";
                break;
            case PERKS_BIRTH:
                title = "生日特权";
                break;
            case PERKS_VIP:
                title = "会员特权";
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    @Override
    public void initialize() {
        // The WebView is configured before any request starts, so content that arrives later is
        // rendered with these settings.
        defaultSetting();
        mType = (TYPE)getIntent().getBundleExtra("bundle").getSerializable("type");
        // The dialog stays up until the presenter calls onSuccess or onError.
        showLoadingDialog();
        // FQA, register and score-rule use getProtocol with 1, 0 and 2; birth and VIP perks use
        // getPerks with 1 and 2.
        switch (mType){
            case FQA:
                presenter.getProtocol(1);
                break;
            case PROTOCOL_REGISTER:
                presenter.getProtocol(0);
                break;
            case PROTOCOL_SCORE_RULE:
                presenter.getProtocol(2);
                break;
            case PERKS_BIRTH:
                presenter.getPerks(1);
                break;
            case PERKS_VIP:
                presenter.getPerks(2);
                break;
            default:
                break;
        }
    }

    /**
     * Enables JavaScript and a page fitted to the screen width, and installs a client that decides
     * link and SSL handling.
     */
    private void defaultSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setPadding(0, 0, 0, 0);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片

        webSettings.setDefaultTextEncodingName("utf-8"); // 设置编码格式
        // A cached copy is used when one exists, even if stale; the network is used only when no
        // cache entry exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links are loaded, in this same WebView; returning true in
                // every case stops the WebView from handling any link itself, so links with other
                // schemes do nothing.
                if(url.startsWith("http://") || url.startsWith("https://")){
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any load whose certificate fails validation.
                handler.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView != null){
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView != null){
            webView.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // 网页可后退时先后退网页，否则交给默认处理
        boolean shouldUseSuperBack = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            shouldUseSuperBack = false;
        }
        if(shouldUseSuperBack) {
            return super.onKeyDown(keyCode, event);
        }else{
            return true;
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown resets the injected field. The
        // reference is dropped after it. onResume and onPause test for null for this reason.
        if(webView != null) webView.destroy();
        super.onDestroy();
        if(webView != null) {
            webView = null;
        }
    }


    /**
     * Only closes the dialog; the page content arrives through the content callbacks below.
     */
    @Override
    public void onSuccess(Object model) {
        dismissLoadingDialog();
    }

    @Override
    public void onError(String message) {
        dismissLoadingDialog();
    }

    /**
     * The four content callbacks all render through loadWithCss, so every page type shares the
     * same styling.
     */
    @Override
    public void onFQASuccess(String content) {
        loadWithCss(content);
    }

    @Override
    public void onRuleSuccess(String content) {
        loadWithCss(content);
    }

    @Override
    public void onProtocolRegSuccess(String content) {
        loadWithCss(content);
    }

    @Override
    public void onProtocolScoreSuccess(String content) {
        loadWithCss(content);
    }

    /**
     * Builds an HTML fragment of three stylesheet links from the app's assets, followed by the
     * content inside a div with class ql-editor, then loads it with a null base URL.
     */
    private void loadWithCss(String content){
        String htmlData = "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/quill.bubble.css\"/>\n";
        htmlData += "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/quill.core.css\"/>\n";
        htmlData += "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/quill.snow.css\"/>\n";
        htmlData += "<div class=\"ql-editor\">" + content + "</div>";
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }
}
