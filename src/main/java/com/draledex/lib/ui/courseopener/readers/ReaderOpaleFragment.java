/*
 * Shows a packaged set of HTML pages, either from the unzipped local copy or from the server, and
 * remembers the last page read. loadContent opens index.html directly or, when a saved page
 * exists, asks whether to resume or restart. Each loaded or followed page is saved through
 * DownloadableDocuments, and mDocumentHost, taken from the loaded URL, decides which later clicks
 * stay in the WebView.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.module_presentation_base.helpers.FileOpener;
import com.brineto.R;

import java.io.File;
import java.io.IOException;

public class ReaderOpaleFragment extends ReaderWebContentFragment {

    /**
     * Host of the page loaded by loadPage or by the resume choice; null for file URLs.
     */
    private String mDocumentHost;

    public static ReaderOpaleFragment newInstance(String id) {
        ReaderOpaleFragment fragment = new ReaderOpaleFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean configureShouldOverrideURL(WebView view, String currentPage) {
        mCurrentPage = currentPage;

        // local file urls have no host, so both sides may be null
        if (currentPage.endsWith("html") && TextUtils.equals(Uri.parse(currentPage).getHost(), mDocumentHost)) {
            DownloadableDocument.DownloadableDocuments.updateLastOpenedPage(mContext.getContentResolver(), currentPage,
                    mDownloadbleDocument);
            return false;
        } else {
            // Other hosts and non-HTML links go to FileOpener; if that throws, the WebView loads
            // them instead.
            try {
                FileOpener.openURL(requireContext(), currentPage);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public void loadContent(String url) {
        // An empty saved page, or one ending in /index.html, counts as a fresh start, so no dialog
        // is shown.
        if(mDownloadbleDocument.mLastOpenedPage.isEmpty() || mDownloadbleDocument.mLastOpenedPage.endsWith("/index.html")){
            loadPage("index.html");
        } else {
            showRestartOrContinueAlertDialog();
        }
    }

    private void showRestartOrContinueAlertDialog(){
        Activity activity = getActivity();
        if (activity != null) {
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(activity);
            // Not cancelable, so the dialog closes only through a choice: choice 0 resumes at the
            // saved page, and any other choice restarts at index.html.
            alertDialog.setCancelable(false);
            alertDialog.setTitle(R.string.restart_or_continue_reading_title).setItems(R.array.restart_or_continue_choices, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if(which == 0){
                        String lastPage = mDownloadbleDocument.mLastOpenedPage;
                        mDocumentHost = Uri.parse(lastPage).getHost();
                        mCurrentPage = lastPage;
                        mWebView.loadUrl(lastPage);
                    } else {
                        loadPage("index.html");
                    }
                }
            });

            if (!activity.isFinishing() && !activity.isDestroyed()) {
                alertDialog.show();
            }
        }
    }

    private void loadPage(String page) {
        String url;

        if (mDownloadbleDocument.mDownloaded) {
            File file = new File(mDownloadbleDocument.mFilePath);
            url = "file:///" + file.getParentFile() + "/" + page;
            mDocumentHost = Uri.parse(url).getHost();
            mWebView.loadUrl(url);
        } else {
            // Every 'opale.zip' in the download URL is replaced, so '.../c/opale.zip' becomes
            // '.../c/index.html'.
            url = mDownloadbleDocument.mDownloadUrl.replace("opale.zip", page);
            mWebView.loadUrl(url);

            mDocumentHost = Uri.parse(url).getHost();
        }
        // The starting page is saved too, so a restart overwrites the earlier resume point.
        DownloadableDocument.DownloadableDocuments.updateLastOpenedPage(mContext.getContentResolver(), url,
                mDownloadbleDocument);
        mCurrentPage = url;
    }

    @Override
    protected void configureOnReceivedError(WebView view, int errorCode) {

    }
}
