/*
 * Shows an evaluation page in a WebView from the URL given to newInstance. onCreate reads the URL,
 * onCreateView finds the WebView, and onViewCreated configures it before loading, so the settings
 * and client apply to the first request. Main-frame not-found and host lookup failures swap in a
 * bundled error page. Every link click is consumed, and a click whose URL contains a fixed host
 * string closes the activity.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draledex.lib.abstracts.MyAbstractFragment;
import com.brineto.R;

import java.net.HttpURLConnection;

public class ReaderEvaluationFragment extends MyAbstractFragment {

    public String mUrl;
    public WebView mWebView;

    public static ReaderEvaluationFragment newInstance(String url) {

        ReaderEvaluationFragment fragment = new ReaderEvaluationFragment();

        Bundle args = new Bundle();
        args.putString("url_eval", url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments bundle this throws, so the fragment must be built through newInstance.
        mUrl = args.getString("url_eval");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.web_reader_fragment, container, false);
        mWebView = (WebView) view.findViewById(R.id.wv_web_reader_fragment);

        return view;
    }

    @Override
    public void getAllViews(View v) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configWebView();
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void isConnected() {

    }

    @Override
    protected void notConnected() {

    }

    private void configWebView() {
        // Caching is off, so each visit fetches the page again; scripts and DOM storage are on,
        // while file URLs may not read other files or other origins.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Starts fully transparent; the first intercepted click switches it to opaque white.
        mWebView.setBackgroundColor(0x00000000);
        int zoomPct = 100;
        mWebView.getSettings().setTextZoom(zoomPct);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.setBackgroundColor(0xFFFFFFFF);
                // A true result means the WebView never follows a clicked link itself.
                return configureShouldOverrideURL(view, url);
            }

            // The annotation only marks the target API; the runtime check below still guards the
            // call on older releases.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // load local error page if the Android's version have onReceivedError method
                if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT && request.isForMainFrame()) {
                    // if the content of the url doesn't exist (error 404)
                    // or if there is no connection (error -2)
                    // we load our local HTML page (404.html)
                    if (HttpURLConnection.HTTP_NOT_FOUND == error.getErrorCode()
                            || ERROR_HOST_LOOKUP == error.getErrorCode()) {
                        view.loadUrl("file:///android_asset/404.html");
                    }
                }
                // The default handling still runs after the error page has been requested.
                super.onReceivedError(view, request, error);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // load local error page if the Android's version don't have onReceivedError method
                if (HttpURLConnection.HTTP_NOT_FOUND == errorCode || ERROR_HOST_LOOKUP == errorCode) {
                    view.loadUrl("file:///android_asset/404.html");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
        });
    }

    /**
     * Always consumes the click: a URL containing the fixed host string also finishes the host
     * activity, and any other URL is simply not opened.
     */
    public boolean configureShouldOverrideURL(WebView view, String url) {
        if (url.contains("app.comnicia.com")) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected String getPageNameForAnalytics() {
        return "";
    }
}
