/*
 * Resolves the viewer address in the background: a GET to the document's download URL returns the
 * player URL, which is loaded once the task finishes on the UI thread.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;

import com.draledex.lib.comm.HttpRequestManager;

public class ReaderScholarVoxFragment extends ReaderWebContentFragment {

    public static ReaderScholarVoxFragment newInstance(String id) {

        ReaderScholarVoxFragment fragment = new ReaderScholarVoxFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void loadContent(String url) {
        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... strings) {
                String playerUrl = new HttpRequestManager().sendGetRequest(mContext, strings[0], null);
                return playerUrl;
            }

            @Override
            protected void onPostExecute(String result) {
                // Every double quote is removed, so a quoted response such as "abc" is loaded as
                // abc.
                mWebView.loadUrl(result.replaceAll("\"",""));
            }
        }.execute(mDownloadbleDocument.mDownloadUrl);
    }

    /**
     * Returning false keeps every navigation inside the WebView.
     */
    @Override
    public boolean configureShouldOverrideURL(WebView view, String url) {
        return false;
    }
}
