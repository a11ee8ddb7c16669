/*
 * Runs an online quiz in the WebView and closes the activity when the quiz signals its end.
 * loadContent turns off caching, sets an OK result carrying the document id, then loads a quiz URL
 * built from a string template. The end is detected through the page's console output, and all
 * navigation stays inside the WebView.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.draledex.R;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReaderQuizFragment extends ReaderWebContentFragment {

    String mRessourceVersionId = "";

    public static ReaderQuizFragment newInstance(String id, String ressourceVersionId) {

        ReaderQuizFragment fragment = new ReaderQuizFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("ressource_version_id", ressourceVersionId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments the version id stays empty.
        if (getArguments() != null) {
            mRessourceVersionId = getArguments().getString("ressource_version_id");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The chrome client is set after this call, so it is the one in effect from here on.
        super.onViewCreated(view, savedInstanceState);

        // Listen to console.log messages in the webview to finish the activity
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // finish activity if console msg is "Quiz ended"
                if (consoleMessage.message().contains("Quiz ended")) {
                    getActivity().finish();
                }
                // The message still goes on to the default handling after the check.
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    @Override
    public void loadContent(String url) {

        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        Intent intent = new Intent();
        intent.putExtra(
                "id_doc",
                mDownloadbleDocument.mId
        );
        // The result is set before loading, so it is already in place when a 'Quiz ended' message
        // finishes the activity.
        getActivity().setResult(Activity.RESULT_OK, intent);

        try {
            // The five values fill the template's placeholders in this order, each URL-encoded as
            // UTF-8 so characters such as & or = in the token cannot break the query.
            String quizUrl = String.format(getString(R.string.LMS_QUIZ_READER),
                    URLEncoder.encode(mDownloadbleDocument.mDownloadUrl, "utf-8"),
                    URLEncoder.encode(UserLMS.getInstance(mContext).mToken, "utf-8"),
                    URLEncoder.encode(mDownloadbleDocument.mId, "utf-8"),
                    URLEncoder.encode(getString(R.string.PREFIX_LMS_PROD_QUIZ), "utf-8"),
                    URLEncoder.encode(this.mRessourceVersionId,"utf-8")
            );
            mWebView.loadUrl(quizUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean configureShouldOverrideURL(WebView view, String url) {
        return false;
    }
}
