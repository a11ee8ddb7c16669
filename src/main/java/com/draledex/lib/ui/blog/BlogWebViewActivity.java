/*
 * Shows the newsletter in a full-screen WebView. onCreate sets up the toolbar and the WebView,
 * then installs a client that handles links and load errors. Links to the blog domain stay inside
 * the WebView and are recorded in mUrlHistory. Any other valid URL is handed to FileOpener, and a
 * failed load is replaced by a bundled error page. The Back button uses allowToGohome to step
 * backwards through mUrlHistory, and the activity only closes once that history is empty.
 */
package com.draledex.lib.ui.blog;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.module_presentation_base.helpers.FileOpener;

import java.io.IOException;
import java.util.ArrayList;

public class BlogWebViewActivity extends MyAbstractActivity {

    public static final String INTENT_EXTRA_URL_TO_LOAD = "url_to_load";
    /**
     * URLs of blog pages reached by tapping links, oldest first and newest last; the URL the
     * activity was opened with is never added here.
     */
    private final ArrayList<String> mUrlHistory = new ArrayList<>();
    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brineto.R.layout.webview_activity);
        // Set toolbar
        Toolbar toolbar = findViewById(com.brineto.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Newsletter");

        final String urlToLoad = getIntent().getStringExtra(INTENT_EXTRA_URL_TO_LOAD);
        mWebView = findViewById(com.brineto.R.id.webViewSection);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // A 1% initial scale, together with overview mode and the wide viewport below, lets the
        // WebView zoom the page out to fit the screen width.
        mWebView.setInitialScale(1);
        WebSettings settings = mWebView.getSettings();
        // Pages are always fetched from the network and never served from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // if url contains specific domain name
                if (url.contains("bloglms.studi.fr/")) {
                    // Blog-domain links are appended to the history, and the false returned below
                    // makes this WebView load them itself; after tapping articles A then B, the
                    // history holds [A, B].
                    mUrlHistory.add(url);
                } else {
                    // Other url handler
                    try {
                        // Any other valid URL opens through FileOpener, and true stops the WebView
                        // from loading it; an invalid URL or an IOException returns false, so the
                        // WebView tries the load itself.
                        if (URLUtil.isValidUrl(url)) {
                            FileOpener.openURL(BlogWebViewActivity.this, url);
                            return true;
                        } else return false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return false;
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(
                    final WebView view, final WebResourceRequest request, final WebResourceError error) {
                // Show the local error page
                if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT && request.isForMainFrame()) {
                    // Replaces the failed page with the bundled error page, only when the main
                    // page itself fails.
                    view.loadUrl("file:///android_asset/404.html");
                }

                super.onReceivedError(view, request, error);
            }

            // Older-API callback; it replaces the page on any reported error without checking the
            // frame.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(
                    final WebView view, final int errorCode, final String description, final String failingUrl) {
                // Show the local error page
                view.loadUrl("file:///android_asset/404.html");

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // Loaded only after the client is installed, so links followed from this first page go
        // through the handling above.
        mWebView.loadUrl(urlToLoad);
    }

    @Override
    public String getPageNameForAnalytics() {
        return MyApplication.Companion.getAppContext().getString(com.draledex.R.string.GA_SCREEN_NEWSLETTER);
    }

    @Override
    public void onBackPressed() {
        if (allowToGohome()) {
            super.onBackPressed();
        }
    }

    private boolean allowToGohome() {
        // Drops the current page, then reloads the newest remaining entry, or the default blog URL
        // resource once none remain. With history [A, B], Back removes B and loads A; the next
        // Back removes A and loads the default URL; a third Back finds the list empty and returns
        // true.
        if (1 <= mUrlHistory.size()) {
            mUrlHistory.remove(mUrlHistory.size() - 1);
            String url;

            if (mUrlHistory.isEmpty()) {
                url = getResources().getString(com.brineto.R.string.full_url_blog_comnicia);
            } else {
                url = mUrlHistory.get(mUrlHistory.size() - 1);
            }

            mWebView.loadUrl(url);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    @Override
    public void userDataUpdated() {

    }

    /*
     * Always allow webView to be displayed in horizontal mode
     */
    @Override
    public boolean canBeLandscapeForMobile() {
        return true;
    }
}
