/*
 * Newsletter WebView hosted as a fragment, with the same link and error handling as the activity.
 * onCreateView builds and configures the WebView. onViewCreated then either loads the default blog
 * URL or restores the WebView and mUrlHistory from saved state. onSaveInstanceState writes both
 * back under the HISTORY key. allowToGohome is public, so the hosting code can drive Back: it
 * reloads the previous recorded page and returns true only when nothing is left to go back to.
 */
package com.draledex.lib.ui.blog;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.draledex.R;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.module_presentation_base.helpers.FileOpener;

import java.io.IOException;
import java.util.ArrayList;

public class BlogWebViewFragment extends MyAbstractFragment {

    private static final String FRAGMENT_TITLE = "Newsletter";
    private WebView mWebView;
    /**
     * Not final, because onViewCreated replaces it with the list read back from saved state.
     */
    private ArrayList<String> mUrlHistory = new ArrayList<>();

    public static BlogWebViewFragment newInstance() {
        // The arguments bundle is empty, so the first page is always the default URL resource
        // unless state is restored.
        BlogWebViewFragment fragment = new BlogWebViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String getPageNameForAnalytics() {
        return getResources().getString(R.string.GA_SCREEN_NEWSLETTER);
    }

    @Override
    protected String getTitle() {
        return FRAGMENT_TITLE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.brineto.R.layout.webview_fragment, container, false);

        // Instantiation of webView
        mWebView = view.findViewById(com.brineto.R.id.webViewSection);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // A 1% initial scale, together with overview mode and the wide viewport, lets the page fit
        // the screen width; with the no-cache mode, pages are always fetched from the network.
        mWebView.setInitialScale(1);
        WebSettings settings = mWebView.getSettings();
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
                    // Blog-domain links are recorded, and returning false lets this WebView load
                    // them; tapping A then B leaves the history as [A, B].
                    mUrlHistory.add(url);
                } else {
                    //Other url handler
                    try {
                        // Other valid URLs open through FileOpener with requireContext(), and true
                        // cancels the in-view load; an invalid URL or an IOException returns false
                        // instead.
                        if (URLUtil.isValidUrl(url)) {
                            FileOpener.openURL(requireContext(), url);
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
                    // Only a failure of the main page swaps in the error asset; failed images or
                    // scripts leave the page as it is.
                    view.loadUrl("file:///android_asset/404.html");
                }

                super.onReceivedError(view, request, error);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(
                    final WebView view, final int errorCode, final String description, final String failingUrl) {
                // Show the local error page
                view.loadUrl("file:///android_asset/404.html");

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getView().setFocusableInTouchMode(true);

        // Restore webView when application is killed
        if (savedInstanceState != null) {
            // restoreState brings back the WebView's page and its own back/forward list, so this
            // path makes no explicit load; the history is read from the same bundle so Back keeps
            // stepping through recorded pages.
            mWebView.restoreState(savedInstanceState);
            mUrlHistory = savedInstanceState.getStringArrayList("HISTORY");
        } else {
            //Default url to load
            mWebView.loadUrl(getResources().getString(com.brineto.R.string.full_url_blog_comnicia));
        }
    }

    /*
      Save State of fragment when application is killed
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        mWebView.saveState(outState);
        // Stored in the same bundle as the WebView state, under the key that onViewCreated reads
        // when the fragment is recreated.
        outState.putStringArrayList("HISTORY", mUrlHistory);
        super.onSaveInstanceState(outState);
    }

    /*
       Goes back in the blog history; returns true when there is nothing left to go back to
     */
    public boolean allowToGohome() {
        // Unlike the activity, this also stops when the WebView already shows the default URL.
        // With history [A, B] while on B, the first call removes B and loads A; the next removes A
        // and loads the default URL; the third returns true because the default URL is showing.
        if (!mWebView.getUrl().equals(getResources().getString(com.brineto.R.string.full_url_blog_comnicia)) && mUrlHistory.size() != 0) {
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
    public void getAllViews(View view) {

    }

    @Override
    protected void isConnected() {

    }

    @Override
    protected void notConnected() {

    }

    @Override
    public boolean isRootFragment() {
        return true;
    }
}
