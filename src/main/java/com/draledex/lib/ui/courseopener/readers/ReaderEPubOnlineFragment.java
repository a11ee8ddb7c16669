/*
 * Shows an EPUB document through a web player page: the player URL from resources is loaded with
 * the document's download URL appended, and clicked links are split between the WebView and an
 * external opener.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.os.Bundle;
import android.webkit.WebView;

import com.draledex.R;
import com.draledex.module_presentation_base.helpers.FileOpener;

import java.io.IOException;

public class ReaderEPubOnlineFragment extends ReaderWebContentFragment {

    private String mEpubPlayerURL = "";
    private String mEpubPlayerPrefix = "";

    public static ReaderEPubOnlineFragment newInstance(String id) {

        ReaderEPubOnlineFragment fragment = new ReaderEPubOnlineFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEpubPlayerURL = getString(R.string.EPUB_PLAYER);
        mEpubPlayerPrefix = getString(R.string.EPUB_PREFIX);
    }

    @Override
    public boolean configureShouldOverrideURL(WebView view, String url) {
        // Addresses containing the player prefix stay in the WebView; others go to FileOpener, and
        // if that throws, the WebView loads them itself.
        if(url.contains(mEpubPlayerPrefix)){
            return false;
        }

        try {
            FileOpener.openURL(requireContext(), url);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void loadContent(String url) {
        // The url argument is not used; the address comes from the inherited document, which must
        // already be set.
        String playerURLWithDocument = mEpubPlayerURL + mDownloadbleDocument.mDownloadUrl;
        mWebView.loadUrl(playerURLWithDocument);
    }
}
