/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled. onCreateView builds and
 * configures the view. onViewCreated then fills it, either from saved state or by loading the
 * suggestion URL. The WebView's history is saved with the fragment's state. The host calls
 * allowToGoHome on back to step through that history before leaving.
 */
package com.draledex.lib.ui.suggestion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.draledex.R;
import com.draledex.lib.abstracts.MyAbstractFragment;

/**
 * Root tab of the side menu's "Suggestion" entry (also opened from the technical support portal):
 * shows the school's suggestion page, where the user writes and sends the suggestion.
 */
public class SuggestionFragment extends MyAbstractFragment {

    /**
     * The same literal serves as both the screen title and the analytics page name.
     */
    private static final String FRAGMENT_TITLE = "Suggestion";
    private WebView mWebView;

    public static SuggestionFragment newInstance() {
        SuggestionFragment fragment = new SuggestionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public String getPageNameForAnalytics() {
        return FRAGMENT_TITLE;
    }

    @Override
    protected String getTitle() {
        return FRAGMENT_TITLE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.brineto.R.layout.webview_fragment, container, false);

        mWebView = view.findViewById(com.brineto.R.id.webViewSection);
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // The page and the ones it links to stay in this WebView, so back can walk through them.
        mWebView.setWebViewClient(new WebViewClient());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the history and current page come back from the bundle written in
        // onSaveInstanceState, so the user keeps their place; only a first creation loads the
        // suggestion URL.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            mWebView.loadUrl(getResources().getString(R.string.full_url_suggestion));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // saveState writes the back/forward list that restoreState reads back.
        mWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Goes back one page in the suggestion pages; returns true when there is nothing left to go
     * back to, so the caller may go home.
     */
    public boolean allowToGoHome() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }
        return true;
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
