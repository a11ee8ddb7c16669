package com.draledex.lib.ui.courseopener.readers;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

public class ReaderPDFFragment extends ReaderWebContentFragment {

    public static ReaderPDFFragment newInstance(String id) {

        ReaderPDFFragment fragment = new ReaderPDFFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void loadContent(String url) {
        String sURL = "";
        // Status 0 means the local file is used; otherwise the remote URL is passed to the bundled
        // viewer.
        if (mDownloadbleDocument.mDownloadStatus == 0) {
            sURL += "file:///";
            sURL += mDownloadbleDocument.mFilePath;
        } else {
            sURL += mDownloadbleDocument.mDownloadUrl;
        }

        // The source is encoded as the viewer's file parameter (':' and '/' kept), so characters
        // such as & in it do not split the query.
        String fullURL = "file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(sURL, ":/");
        mWebView.loadUrl(fullURL);
    }

    @Override
    public boolean configureShouldOverrideURL(WebView view, String url) {

        return false;
    }
}
