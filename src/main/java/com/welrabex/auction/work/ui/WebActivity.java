/*
 * Displays one web page in a WebView, taking the toolbar title and the address from the Intent
 * that start builds. A WebViewClient shows the progress box when a page begins loading and hides
 * it when loading ends. A page is loaded only when a non-empty address was supplied.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;

public class WebActivity extends BaseActivity {

    public static final String ENTRY_TITLE_KEY = "entry_title_key";
    public static final String ENTRY_URL_KEY = "entry_url_key";

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ENTRY_TITLE_KEY, title);
        intent.putExtra(ENTRY_URL_KEY, url);
        context.startActivity(intent);
    }

    @BindView(R.id.web_progress_box)
    ViewGroup progressBox;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initialize() {
        String title = getIntent().getStringExtra(ENTRY_TITLE_KEY);
        String url = getIntent().getStringExtra(ENTRY_URL_KEY);

        // A missing or empty title falls back to a default caption.
        setToolbar(TextUtils.isEmpty(title) ? "网页浏览" : title, true);

        webView.setWebChromeClient(new WebChromeClient());
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app. Both callbacks fire for every page that loads here, including later
        // link taps.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBox.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBox.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            // Posting defers loadUrl until the current initialization pass on the UI thread has
            // finished.
            webView.post(() -> {
                webView.loadUrl(url);
            });
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web;
    }
}
