/*
 * Simplest reader. newInstance stores the URL in the arguments under key "id", loadContent passes
 * any URL straight to the WebView, and configureShouldOverrideURL returns false for every URL.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.os.Bundle;
import android.webkit.WebView;

public class DefaultReaderFragment extends ReaderWebContentFragment {

    public static DefaultReaderFragment newInstance(String url) {
        DefaultReaderFragment fragment = new DefaultReaderFragment();
        Bundle args = new Bundle();
        args.putString("id", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadContent(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public boolean configureShouldOverrideURL(WebView view, String url) {
        return false;
    }
}
