/*
 * Generic web screen: the title and the URL both come from a Bundle extra on the launching intent.
 * initialize() enables JavaScript and loads the URL.
 */
package com.zenbeno.hengran.mvp.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;

/**
 * 网页页面：extra "BUNDLE_NAME_WEB" 为 Bundle{INTENT_MAIN_TITLE 标题, INTENT_TARGET_URL 地址}
 */
public class BaseWebViewActivity extends BaseMvpActivity {

    private WebView webView;

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter; BaseMvpActivity.onDestroy skips detachView when this is null.
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_webview;
    }

    @Override
    public String setMainTitle() {
        // Called from the base onCreate, so the extra must already be on the intent; without it,
        // params() returns null and this line throws.
        return params().getString("INTENT_MAIN_TITLE");
    }

    @Override
    public void initialize() {
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(params().getString("INTENT_TARGET_URL"));
    }

    private Bundle params() {
        return getIntent().getBundleExtra("BUNDLE_NAME_WEB");
    }
}
