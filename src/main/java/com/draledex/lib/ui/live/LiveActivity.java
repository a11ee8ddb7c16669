/*
 * Shows a live or replay session in a full-screen WebView under a toolbar that hides itself. When
 * the intent carries a URL, that URL loads at once; otherwise an observable task fetches the event
 * details, and update loads their replay URL. A web client keeps own-site pages in the WebView,
 * hands other valid links to FileOpener and closes the screen for some room URLs, while a chrome
 * client moves full-screen video into a separate container. Lifecycle callbacks pair WebView
 * resume and pause with course-session reporting, and send analytics that tell live from replay by
 * whether the URL extra is present.
 */
package com.draledex.lib.ui.live;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.comm.ObservableTask.ObservableTaskPlanningEvent;
import com.draledex.lib.data.live.LiveDetailed;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.reportConnection.ReportConnection;
import com.draledex.lib.utils.reportConnection.schemas.CourseMetadata;
import com.draledex.module_features_base.utils.MyLogs;
import com.draledex.module_presentation_base.helpers.FileOpener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class LiveActivity extends MyAbstractActivity implements Observer {

    public static final String INTENT_EXTRA_ID = "live_id";
    /**
     * A non-empty value selects live mode, meaning a direct load and the live analytics events; an
     * absent or empty value selects replay mode, where the URL is fetched by event id.
     */
    private static final String INTENT_EXTRA_URL_TO_LOAD = "url_to_load";

    private WebView mWebView;
    private Toolbar mToolbar;

    private FrameLayout mTargetView;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Defaults to 0 when the extra is missing, and course-session reporting runs only for values
     * above 0.
     */
    private int mEventId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brineto.R.layout.webview_activity);
        String urlToLoad = getIntent().getStringExtra(INTENT_EXTRA_URL_TO_LOAD);
        mEventId = getIntent().getIntExtra(INTENT_EXTRA_ID, 0);

        mWebView = findViewById(com.brineto.R.id.webViewSection);
        mTargetView = findViewById(com.brineto.R.id.target_view);

        mToolbar = findViewById(com.brineto.R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Live");


        // With immersive flags set, a user swipe brings the system bars back and clears the
        // FULLSCREEN flag, which lands here. The toolbar then slides back in, and full screen is
        // re-armed after 5000 ms, so the bars and the toolbar keep returning to hidden.
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {

            Animation mSlideUp = AnimationUtils.loadAnimation(LiveActivity.this, com.brineto.R.anim.slide_up);
            Animation mSlideDown = AnimationUtils.loadAnimation(LiveActivity.this, com.brineto.R.anim.slide_down);

            // Note that system bars will only be "visible" if none of the
            // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                // The system bars are visible: show the toolbar, then go back
                // to immersive mode after a delay.
                mToolbar.setVisibility(View.VISIBLE);
                mToolbar.startAnimation(mSlideDown);

                switchToImmersiveMode(5000);


            }
        });

        mWebView.setBackgroundColor(0); // 0 = Transparent
        // Scale 1, together with overview mode and a wide viewport, makes the page start zoomed
        // out to fit its full width on the screen.
        mWebView.setInitialScale(1);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // File URLs stay loadable, but scripts running in them cannot read other files or other
        // origins.
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setUserAgentString(getUserAgentString());

        // Replay path: the task is given the event id and reports back through update once it
        // finishes.
        if (urlToLoad == null || urlToLoad.isEmpty()) {
            ObservableTaskPlanningEvent mObservableTask = new ObservableTaskPlanningEvent(getApplicationContext(), 303, mEventId, null);
            mObservableTask.addObserver(this);
        } else {
            mWebView.loadUrl(urlToLoad);
        }


        mWebView.setWebViewClient(new WebViewClient());
        // The page's requests for camera, microphone and similar resources are granted in full
        // only when they come from an own-site origin; a missing origin or any other host is
        // denied.
        mWebView.setWebChromeClient(new MyChromeClient() {

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                Uri origin = request.getOrigin();
                if (origin != null && isOwnSiteHost(origin.getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });

        AudioManager audioManager;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(true);

        // This client replaces the plain WebViewClient set above, so it alone decides how
        // navigations are handled.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Return false to allow WebView to load url, return true if the url is being handled
                if (url.equals("https://bbb-a305.learning.example/") || (url.startsWith("https://bbb-") && url.endsWith(".learning.example/"))) {
                    // These URLs are not loaded; the activity is closed instead.
                    LiveActivity.this.onBackPressed();
                    return true;
                }
                // Other URLs of the own site load in the WebView.
                else if (isOwnSiteHost(Uri.parse(url).getHost()))
                    return false;
                else if (URLUtil.isValidUrl(url)) {
                    // A valid URL on another host goes to FileOpener and stays out of the WebView.
                    // If opening it throws, false lets the WebView load it instead.
                    try {
                        FileOpener.openURL(LiveActivity.this, url);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                } else {
                    // Invalid URLs are not intercepted, and the WebView loads them itself.
                    return false;
                }
            }

        });
    }

    /**
     * A null host counts as foreign. Lowercasing with Locale.ROOT keeps the comparison free of
     * locale-specific case rules. Requiring the leading dot in the suffix means a.learning.example
     * matches, while xlearning.example does not.
     */
    private static boolean isOwnSiteHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("learning.example") || h.endsWith(".learning.example");
    }

    /**
     * With IMMERSIVE, the bars stay hidden until the user swipes them in, and that swipe clears
     * the flags and triggers the visibility listener in onCreate.
     */
    private void setWindowToFullScreen() {
        mToolbar.setVisibility(View.GONE);

        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Note that this flag doesn't do anything by itself, it only augments the behavior
                        // of HIDE_NAVIGATION and FLAG_FULLSCREEN.
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public void switchToImmersiveMode(int delay) {

        // The Handler is bound to the calling thread's looper, so the delayed body runs on the UI
        // thread when called from the listener.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            setWindowToFullScreen();

            // we can clear the handler, when the postDelayed() is executed
            handler.removeCallbacksAndMessages(null);
        }, delay);
    }

    /**
     * Builds the WebView user agent around the installed WebView's version name. API 26 and later
     * use the public getCurrentWebViewPackage; API 23 to 25 reach
     * WebViewFactory.getLoadedPackageInfo by reflection; older releases, a null result or any
     * exception fall back to the default version.
     */
    private String getUserAgentString() {
        final String safeDefaultVersion = "81.0.4044.117";
        String chromeVersion;

        try {
            if (Build.VERSION.SDK_INT >= 26) {
                PackageInfo page = WebView.getCurrentWebViewPackage();
                if (page != null) {
                    chromeVersion = page.versionName;
                } else
                    chromeVersion = safeDefaultVersion;
            } else if (Build.VERSION.SDK_INT >= 23) { // For Marshmallow and Nougat

                Class webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
                Method method = webViewFactoryClass.getMethod("getLoadedPackageInfo");
                PackageInfo info = (PackageInfo) method.invoke(null);

                if (info != null) {
                    chromeVersion = info.versionName;
                } else
                    chromeVersion = safeDefaultVersion;
            } else {
                chromeVersion = safeDefaultVersion;
            }
        } catch (Exception e) {
            e.printStackTrace();
            chromeVersion = safeDefaultVersion;
        }

        // Keeps the reported version from going below the default. For example, 79.0.3945.136
        // compares as 79 < 81, returns -1 and is replaced, while 83.0.4103.106 is kept.
        Version current = new Version(chromeVersion);
        Version safe = new Version(safeDefaultVersion);
        if (current.compareTo(safe) < 0)
            chromeVersion = safeDefaultVersion;

        return "Mozilla/5.0 (Windows NT 10.0; Win64; x64 ) (Linux; U; Android" + Build.VERSION.RELEASE + "; en-us; " + Build.MODEL + " Build/" + Build.FINGERPRINT + ") AppleWebKit/537.36 (KHTML, like Gecko) Version/" + System.getProperty("os.version") + " Mobile Chrome/" + chromeVersion + " Safari/537.36";
    }

    @Override
    public void update(Observable observable, Object object) {
        // Runs only for the replay path. A result starting with the ERROR JSON prefix is dropped
        // and the page stays blank; any other result is parsed as LiveDetailed, and its replay URL
        // is loaded.
        String reponse = ((ObservableTaskPlanningEvent) observable).getResult();
        if (!reponse.startsWith("{\"ERROR\":\"")) {
            Gson gson = new Gson();
            LiveDetailed result = gson.fromJson(reponse, LiveDetailed.class);
            mWebView.loadUrl(result.mReplayUrl);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTargetView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The same URL-extra test used in onCreate picks the live or replay screen event.
        String urlToLoad = getIntent().getStringExtra(INTENT_EXTRA_URL_TO_LOAD);
        if (urlToLoad != null && !urlToLoad.isEmpty()) {
            AnalyticsHelper.Companion.getInstance().sendScreenEvent(getString(com.draledex.R.string.GA_SCREEN_EVENT_LIVE));
        } else {
            AnalyticsHelper.Companion.getInstance().sendScreenEvent(getString(com.draledex.R.string.GA_SCREEN_EVENT_REPLAY));
        }
        if (mEventId > 0){
            // The session metadata carries only the event id, with its other fields empty. The
            // session stops again in onPause, so each visible period is reported separately.
            ReportConnection.Companion.getInstance().startCourseSessionIfNotRunning(this, new CourseMetadata("", "", "", String.valueOf(mEventId)));
        }
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing the WebView suspends its page while the activity is in the background, and
        // onResume undoes it.
        mWebView.onPause();
        if (mEventId > 0) {
            ReportConnection.Companion.getInstance().stopCourseSessionIfRunning();
        }
        super.onPause();
    }

    @Override
    public String getPageNameForAnalytics() {
        return "";
    }

    @Override
    protected void onDestroy() {
        // Sends a single play event, live or replay, when the screen goes away, chosen by the same
        // URL-extra test.
        String urlToLoad = getIntent().getStringExtra(INTENT_EXTRA_URL_TO_LOAD);
        if (urlToLoad != null && !urlToLoad.isEmpty()) {
            AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LiveEvent.PLAY_LIVE.getEvent());
        } else {
            AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LiveEvent.PLAY_REPLAY.getEvent());
        }
        // The WebView is destroyed before super.onDestroy, and no call may reach mWebView after
        // this.
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Handles the page's full-screen requests, such as for video, by placing the supplied view in
     * mTargetView above the rest of the layout. It also forwards console output to the app log.
     */
    private class MyChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The callback is kept so that onHideCustomView can tell the WebView when full screen
            // has ended.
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
            // Returns early when nothing is shown, so repeated hide calls do nothing.
            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);
            if (mTargetView != null) {
                mTargetView.removeView(mCustomView);
                mTargetView.setVisibility(View.GONE);
            }
            mCustomView = null;
            if (mCustomViewCallback != null) {
                // Notifying the callback last lets the WebView restore its own content only after
                // the custom view has been removed.
                mCustomViewCallback.onCustomViewHidden();
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            // Every page console message is logged at error level behind a row of asterisks, then
            // the default handling runs.
            MyLogs.e("******************************************" + consoleMessage.message());

            return super.onConsoleMessage(consoleMessage);
        }

    }

    @Override
    public boolean canBeLandscapeForMobile() {
        return true;
    }

    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    @Override
    public void userDataUpdated() {

    }


    /**
     * A version made only of dot-separated digit groups. The constructor rejects null and any
     * other format with an IllegalArgumentException.
     */
    private static class Version implements Comparable<Version> {
        private String version;

        public final String get() {
            return this.version;
        }

        public Version(String version) {
            if (version == null)
                throw new IllegalArgumentException("Version can not be null");
            if (!version.matches("[0-9]+(\\.[0-9]+)*"))
                throw new IllegalArgumentException("Invalid version format! Version value -> " + version);
            this.version = version;
        }

        @Override
        public int compareTo(Version that) {
            if (that == null)
                return 1;
            String[] thisParts = this.get().split("\\.");
            String[] thatParts = that.get().split("\\.");
            int length = Math.max(thisParts.length, thatParts.length);
            for (int i = 0; i < length; i++) {
                int thisPart = i < thisParts.length ?
                        Integer.parseInt(thisParts[i]) : 0;
                int thatPart = i < thatParts.length ?
                        Integer.parseInt(thatParts[i]) : 0;
                if (thisPart < thatPart)
                    return -1;
                if (thisPart > thatPart)
                    return 1;
            }
            return 0;
        }

        @Override
        public boolean equals(Object that) {
            if (this == that)
                return true;
            if (that == null)
                return false;
            if (this.getClass() != that.getClass())
                return false;
            // Equality follows compareTo, so versions written with different numbers of trailing
            // zero parts are equal.
            return this.compareTo((Version) that) == 0;
        }
    }
}
