/*
 * Base for the web-based readers. onCreate turns the document id argument into a
 * DownloadableDocument, retrying the lookup and throwing if it never appears. onViewCreated then
 * configures the WebView, passes the document's download URL to the subclass's loadContent, and
 * for forum-enabled resources that are not annales asks the host activity to set up the forum
 * drawer. Subclasses decide navigation through configureShouldOverrideURL and may override
 * configureOnReceivedError. A custom Chrome client shows full-screen page views in a separate
 * target container, and the WebView's pause, resume and destroy follow the fragment lifecycle.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentBuilder;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentResolver;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentResolverImpl;
import com.draledex.lib.ui.courseopener.ReaderWebContentInterface;
import com.draledex.module_features_base.utils.MyLogs;
import com.brineto.R;

/**
 * Generic fragment for displaying the content of the given provider (url given)
 */
public abstract class ReaderWebContentFragment extends MyAbstractFragment {

    /**
     * Argument and extra keys: ARG_DOCUMENT_ID must be in the arguments, and ARG_DOCUMENT_URL is
     * read by the host activity for evaluations.
     */
    public static final String ARG_DOCUMENT_URL = "url_eval";
    public static final String ARG_DOCUMENT_ID = "id";
    public static final String ID = "id_doc";

    // Views
    protected WebView mWebView;
    private FrameLayout mTargetView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Placeholder URL until a subclass stores the page it shows; the host activity reads it
     * through getCurrentPageUrl.
     */
    protected String mCurrentPage = "https://content.example/none.html";

    private View mCustomView;

    /**
     * Set in onCreate and not null afterwards, because every failed lookup ends in an exception.
     */
    protected DownloadableDocument mDownloadbleDocument;

    /**
     * Set to true by the host activity once setDrawer has added the forum list.
     */
    protected boolean mIsSetDrawer = false;

    private Resource mResource;

    // Activity
    private ReaderWebContentInterface mListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A document id must have been forwarded in the arguments.
        if (getArguments() == null) {
            throw new RuntimeException("ReaderWebContentFragment - onCreate : getArguments() returned NULL!");
        }
        String documentId = getArguments().getString(ARG_DOCUMENT_ID);
        if (documentId == null) {
            throw new RuntimeException("ReaderWebContentFragment - onCreate : getArguments().getString(ARG_DOCUMENT_ID) returned NULL!");
        }

        // retrieve information about the document
        ContentResolver contentResolver = requireActivity().getContentResolver();
        if (contentResolver == null) {
            throw new RuntimeException("ReaderWebContentFragment - onCreate : contentResolver is NULL!");
        }

        // The resolver is built fresh for each fragment and used only during onCreate.
        DownloadableDocumentResolver resolver = new DownloadableDocumentResolverImpl(
            new DownloadableDocumentBuilder()
        );

        mDownloadbleDocument = retrieveDownloadableDocument(resolver, contentResolver, documentId);
    }

    private DownloadableDocument retrieveDownloadableDocument(
            DownloadableDocumentResolver resolver,
            ContentResolver contentResolver,
            String documentId
    ) {
        // If this first lookup succeeds, the retry loop is skipped entirely.
        DownloadableDocument retrieved = resolver.getDocumentWithDbId(contentResolver, documentId);
        if (retrieved != null) {
            return retrieved;
        }
        return retryRetrievingDownloadableDocumentOrRaiseException(
                10, resolver, contentResolver, documentId
        );
    }

    /**
     * Retries the lookup back to back with no pause. Example with retryCount 10: attempts run at
     * counts 10 down to 0, eleven in all (twelve counting the first lookup), and the failure at
     * count 0 throws. The reported retry count is always 0.
     */
    private DownloadableDocument retryRetrievingDownloadableDocumentOrRaiseException(
            int retryCount,
            DownloadableDocumentResolver resolver,
            ContentResolver contentResolver,
            String documentId
    ) {

        DownloadableDocument retrieved = null;
        // The start time is kept only to put the elapsed whole seconds into the exception message.
        long startMillis = System.currentTimeMillis();

        while (retrieved == null) {
            retrieved = resolver.getDocumentWithDbId(contentResolver, documentId);
            if (retrieved != null) {return retrieved;}
            if (retryCount <= 0) {
                raiseExceptionForNullDownloableDocument(startMillis, 0, documentId);
            }
            retryCount--;
        }
        return retrieved;
    }

    private void raiseExceptionForNullDownloableDocument(long start, int retryCount, String documentId) {
        long end = System.currentTimeMillis();
        // Integer division truncates, so 1999 ms is reported as 1 second.
        long seconds = (end-start)/1000;
        throw new RuntimeException(
                "ReaderWebContentFragment - onCreate : Failed to retrieve DownloadbleDocument (NULL value)!" +
                        " -> documentId = " + documentId + ".\n" +
                        "Retry" + "Count: " + retryCount + ".\n" +
                        "Duration = " + seconds + "seconds"
        );
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.web_reader_fragment, container, false);

        mWebView = rootView.findViewById(R.id.wv_web_reader_fragment);
        mTargetView = rootView.findViewById(R.id.target_view);

        // Each touch restarts the host's button countdown. Returning false leaves the touch for
        // the WebView to handle, and a host of another type only produces a log line.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try{
                    ((ReaderWebContentActivity)getActivity()).resetFabButton();
                }
                catch (Exception e ) {
                    Log.e("ReaderWebContentFrag...", "ERROR! " + "OnTouchListener(): " + e.toString());
                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configWebView();
        // loadContent is implemented by the subclass and receives the document's download URL.
        loadContent(mDownloadbleDocument.mDownloadUrl);
        // The resource is looked up by the document's resource db id, not by the activity's
        // resource id extra.
        mResource = Resource.getResourceWithDbId(mContext.getContentResolver(), mDownloadbleDocument.mRessourceDbId, true);

        // The same condition as the host's mIsDrawerAndFabEnabled, so the forum drawer is set up
        // only when its button is active.
        if(mResource.isForumEnabled(mContext) && !mResource.isAnnale(mContext)) mListener.setDrawer();

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    private void configWebView(){
        // Pages always load from the network, with JavaScript, DOM storage and file access on;
        // file URLs may read other file URLs but not content from other origins.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Stays transparent until the first navigation through shouldOverrideUrlLoading turns the
        // background white.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // A value of 100 keeps text at its normal size whatever the system font scale.
        mWebView.getSettings().setTextZoom(100);
        mWebView.setWebChromeClient(new MyChromeClient());

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.setBackgroundColor(Color.WHITE);
                return configureShouldOverrideURL(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On API 23 and newer only main-frame errors are handled, so a failed sub-resource
                // does not replace the page.
                if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT && request.isForMainFrame()) configureOnReceivedError(view, error.getErrorCode());
                super.onReceivedError(view, request, error);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Legacy callback that passes every error it receives to configureOnReceivedError.
                configureOnReceivedError(view, errorCode);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    protected void configureOnReceivedError(WebView view, int errorCode){
        // Only error codes 404 and -2 swap in the bundled 404 page; other errors keep the
        // WebView's default handling.
        if(404 == errorCode || -2 == errorCode) {
            view.loadUrl("file:///android_asset/404.html");
        }
    }


    public abstract void loadContent(String url);
    public abstract boolean configureShouldOverrideURL(WebView view, String url);

    @Override
    public void getAllViews(View rootView) {}


    @Override
    public void onStart() {
        super.onStart();
        // The full-screen container is made visible at every start.
        mTargetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the WebView resumes and pauses its own processing
        // along with the fragment.
        mWebView.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ReaderWebContentInterface; otherwise the cast throws a
        // ClassCastException.
        mListener = (ReaderWebContentInterface)activity;
    }

    @Override
    public void isConnected() {}

    @Override
    public void notConnected() {}

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the fragment goes; it must not be used after this.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public String getPageNameForAnalytics() {
        return "";
    }

    private class MyChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The custom view, such as full-screen video, is placed in the target container above
            // the page, and the callback is kept so that hiding can notify the WebView.
            mCustomViewCallback = callback;
            if (mTargetView != null) {
                mTargetView.addView(view);
                mTargetView.setVisibility(View.VISIBLE);
                mTargetView.bringToFront();
            }
            mCustomView = view;
        }

        @Override
        public void onHideCustomView() {
            // A hide request when no custom view is showing does nothing.
            if (mCustomView == null)
                return;

            mCustomView.setVisibility(View.GONE);
            if (mTargetView != null) {
                mTargetView.removeView(mCustomView);
                mTargetView.setVisibility(View.GONE);
            }
            mCustomView = null;
            // Notifying the callback lets the WebView return to normal page display.
            if (mCustomViewCallback != null)
                mCustomViewCallback.onCustomViewHidden();
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            // Page console messages are logged as errors, after a row of asterisks.
            MyLogs.e("******************************************" + cm.message());
            return super.onConsoleMessage(cm);
        }
    }
}
