/*
 * Downloads a slide caption file once in the background, turns each cue into a CaptionSlide
 * holding its end timestamp and HTML body, and shows the matching slide in a WebView as the video
 * position changes. getExplanationSlides starts the download thread. parseFileFromUri fills
 * mCaptionsList and then, on the UI thread, tells the parent FragmentReaderSlides that the slides
 * are ready and sets isCaptionLoaded. Until then onVideoTimeChanged ignores positions; after that
 * it calls displaySlides, which picks the first slide whose end time is not before the position
 * and wraps it in the HTML template from getMyCss. Touching the web view asks the hosting
 * ReaderSlidesActivity to restart its fab timer.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jwplayer.pub.api.media.captions.CaptionType;
import com.draledex.lib.comm.HttpRequestManager;
import com.brineto.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReaderSlidesFragment extends Fragment implements FragmentReaderSlides.OnVideoEventHappened {

    /**
     * Caption file address from the arguments; its folder also replaces the image and video path
     * placeholder in captions.
     */
    private String SLIDE_URL;

    private WebView mWebView;
    /**
     * The hosting activity; parseFileFromUri casts it to AppCompatActivity to post work back to
     * the UI thread.
     */
    private Context mContext;

    private HttpRequestManager mRequestManager;
    /**
     * Filled in file order by the download thread and read by displaySlides.
     */
    private ArrayList<FragmentReaderSlides.CaptionSlide> mCaptionsList;
    private boolean isSlideDisplayed;
    /**
     * Index of the slide now in the WebView; it is meaningful only while isSlideDisplayed is true.
     */
    private int mCaptionDisplayed;
    private boolean isCaptionLoaded;

    /**
     * Position at which the slides were last refreshed; it starts at 0.
     */
    private double lastTime = 0;

    /**
     * The URL travels in the argument bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static ReaderSlidesFragment newInstance(String SLIDE_URL) {

        ReaderSlidesFragment readerSlidesFragment = new ReaderSlidesFragment();

        Bundle args = new Bundle();
        args.putString("SLIDE_URL", SLIDE_URL);
        readerSlidesFragment.setArguments(args);

        return readerSlidesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.reader_slides_fragment, container, false);

        // Set by newInstance; a fragment created any other way has no arguments here and fails.
        SLIDE_URL = this.getArguments().getString("SLIDE_URL");

        mContext = getActivity();
        mCaptionsList = new ArrayList<>();
        isSlideDisplayed = false;
        isCaptionLoaded = false;
        // A new request manager is made for each created view.
        mRequestManager = new HttpRequestManager();

        mWebView = (WebView) view.findViewById(R.id.caption);
        mWebView.setWebViewClient(new HelloWebViewClient());
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch restarts the host's fab timer; a host of another class fails the cast,
                // and the exception is caught and logged.
                try {
                    ((ReaderSlidesActivity) getActivity()).resetFabButton();
                } catch (Exception e) {
                    Log.e("ReaderSlidesFragment", "ERROR! " + "OnTouchListener(): " + e.toString());
                }
                // Returning false leaves the event to the WebView, so scrolling and taps still
                // work.
                return false;
            }
        });

        // Each new view reloads the caption file and resets the display state.
        getExplanationSlides();

        return view;
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load followed links itself rather than handing them
            // to another app.
            return false;
        }
    }

    @Override
    public void onVideoTimeChanged(double currentTime) {
        if (isCaptionLoaded) {
            // Refreshes only when the position has moved at least 1 from the last refresh, in
            // either direction. With lastTime 10, a position of 10.6 is skipped, 11 refreshes and
            // sets lastTime to 11, and a seek back to 3 refreshes at once.
            boolean shouldRefreshSlides = currentTime <= lastTime - 1 || currentTime >= lastTime + 1;
            if (shouldRefreshSlides) {
                lastTime = currentTime;
                displaySlides(currentTime);
            }
        }
    }

    private void getExplanationSlides() {
        isCaptionLoaded = false;
        isSlideDisplayed = false;
        mCaptionDisplayed = 0;

        // sendGetRequest returns the body directly, so it blocks; the work runs off the main
        // thread and posts back when it is done.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                parseFileFromUri(SLIDE_URL, CaptionType.CAPTIONS);
            }
        });
        thread.start();
    }

    private void displaySlides(double currentTimeSeconds) {
        // i is boxed, but mCaptionDisplayed != i unboxes it, so the indexes are compared by value.
        Integer i = 0;
        boolean captionFound = false;

        // Linear scan for the first slide that has not ended, which assumes the file lists slides
        // in rising end-time order. For end times 5, 12, 20 and position 8, index 1 is chosen;
        // past the last end time nothing matches and the current slide stays.
        while ((i < mCaptionsList.size()) && (!captionFound)) {
            // CaptionSlide keeps mEndTime in whole seconds, the unit of the player's position.
            captionFound = currentTimeSeconds <= mCaptionsList.get(i).mEndTime;

            if (captionFound) {
                // Reloads only when nothing is shown yet or the chosen slide changed, so time
                // steps within one slide leave the page and its animation alone.
                if (!isSlideDisplayed || (mCaptionDisplayed != i)) {
                    // Replacing content of the CSS with current slide content
                    String page = getMyCss();
                    // The caption is inserted as raw HTML inside the slidePlayer div.
                    page = page.replace("$SLIDE_CONTENT", mCaptionsList.get(i).mCaption);

                    reloadWebview(page);

                    isSlideDisplayed = true;
                    mCaptionDisplayed = i;
                }
            } else{
                i++;
            }
        }

    }

    private void parseFileFromUri(String uriPath, CaptionType type) {
        String page = mRequestManager.sendGetRequest(mContext, uriPath, "Slides");
        // Each match is one cue: a cue number, whitespace, the start time up to " --> ", then
        // group 1 holding the rest of that timing line, whitespace, and group 2 holding a line
        // from its first "<" to its last ">". For "3\n00:00:10.000 --> 00:00:15.000\n<p>Text</p>",
        // group 1 is "00:00:15.000" and group 2 is "<p>Text</p>".
        Pattern pattern = Pattern.compile("\\d+\\s+.*\\s-->\\s(.*)\\s+(<.*>)");
        Matcher matcher = pattern.matcher(page);

        while (matcher.find()) {

            long endCaptionTime;
            try {
                // A bad end time skips only that cue; the rest of the file is still read.
                endCaptionTime = parseTimestamp(matcher.group(1));
            } catch (NumberFormatException e) {
                Log.e("ReaderSlidesFragment", "ERROR! " + "parseFileFromUri(): " + e.toString());
                continue;
            }
            String caption = matcher.group(2);

            // Unpacking path of images/videos included in explanation slides
            if (caption.contains("{{PathImgVideo}}")) {
                // The placeholder becomes the caption file's folder: for "a/b/slides.vtt" it is
                // "a/b".
                int lastIndexPath = uriPath.lastIndexOf("/");
                String videoRootPath = uriPath.substring(0, lastIndexPath);
                caption = caption.replace("{{PathImgVideo}}", videoRootPath);
            }

            // Slides keep the file's order; nothing sorts them.
            mCaptionsList.add(new FragmentReaderSlides.CaptionSlide(endCaptionTime, caption));
        }

        ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty result leaves isCaptionLoaded false, so video positions are never acted
                // on.
                if (mCaptionsList != null && mCaptionsList.size() != 0) {
                    Fragment fragment = getParentFragment();
                    // If the parent is not a FragmentReaderSlides, the flag also stays false and
                    // no slides appear.
                    if (!(fragment instanceof FragmentReaderSlides)) {
                        return;
                    }
                    ((FragmentReaderSlides) fragment).onSlidesLoaded(true);
                    // Set on the UI thread after the list is complete, so displaySlides only
                    // starts reading once parsing has finished.
                    isCaptionLoaded = true;
                }
            }
        });
    }

    // Parses a timestamp such as hh:mm:ss.mmm into a number of milliseconds.
    private static long parseTimestamp(String timestamp) throws NumberFormatException {
        // Each colon field is folded base 60, and the part after the dot is added as milliseconds.
        // For example, "01:02:03.500" gives ((1*60+2)*60+3)*1000+500 = 3723500. A comma may stand
        // for the dot, a missing fraction counts as 0, anything after the first whitespace is
        // ignored, and a non-numeric field throws NumberFormatException.
        long timestampMs = 0;

        // Keeps only the first whitespace-separated word, then splits it once at the first dot or
        // comma: "00:00:15.000 align:start" becomes ["00:00:15", "000"].
        String[] segments = timestamp.trim().split("\\s+", 2)[0].split("[.,]", 2);

        for (String group : segments[0].split(":")) {
            // Each colon field multiplies the running total by 60 before being added, so a single
            // field such as "45" counts as 45 seconds.
            timestampMs = timestampMs * 60 + Long.parseLong(group);
        }
        // The fraction is added as a whole number of milliseconds without scaling, so ".5" adds 5
        // ms while ".500" adds 500.
        timestampMs = timestampMs * 1000 + (segments.length > 1 ? Long.parseLong(segments[1].trim()) : 0);

        return timestampMs;
    }

    private void reloadWebview(final String myPage) {
        // The Runnable runs at once on the calling thread rather than being posted, so the
        // animation and load happen on whichever thread delivered the video time.
        new Runnable() {
            @Override
            public void run() {
                // The slide-out animation plays on the WebView while the new page is loaded into
                // the same view.
                animate(mWebView, android.R.anim.slide_out_right);
                // Relative URLs in the slide resolve against the given base, and the page is
                // declared as UTF-8 HTML.
                mWebView.loadDataWithBaseURL("same://dummy", myPage, "text/html; charset=utf-8", "UTF-8", null);
            }
        }.run();
    }

    private void animate(WebView webview, int animationId) {
        // The animation resource is loaded again from the activity context on every slide change.
        Animation anim = AnimationUtils.loadAnimation(mContext, animationId);
        webview.startAnimation(anim);
    }

    /**
     * Returns a complete HTML document with viewport tags, the slide stylesheet and a slidePlayer
     * div whose only content is the $SLIDE_CONTENT placeholder that displaySlides replaces. Many
     * font sizes use vw units, so slide text scales with the WebView width.
     */
    private String getMyCss() {
        String cssSlides = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "\n" +
                "<head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width\">\n" +
                "<meta name=\"viewport\" content=\"initial-scale=1.0\">\n" +
                "<style type=\"text/css\">\n" +
                "html,\n" +
                "body {\n" +
                "    height: 98%\n" +
                "}\n" +
                ".video-single-area {\n" +
                "    height: 360px\n" +
                "}\n" +
                ".single-slide-area {} .slidePlayer {\n" +
                "    width: 98%;\n" +
                "    height: 100%;\n" +
                "    color: #99a2a2;\n" +
                "    border: 1px solid #cccccc;\n" +
                "    font-size: 15px;\n" +
                "    display: block;\n" +
                "    position: relative;\n" +
                "    margin-left: auto;\n" +
                "    margin-right: auto;\n" +
                "}\n" +
                ".video-chapters {\n" +
                "    display: inline-block;\n" +
                "    float: right;\n" +
                "    width: 400px;\n" +
                "    height: 100%;\n" +
                "    overflow-y: auto;\n" +
                "    overflow-x: hidden;\n" +
                "    min-height: 50px;\n" +
                "    color: #99a2a2;\n" +
                "    background: #20405C;\n" +
                "    padding: 5px;\n" +
                "    font-size: 15px;\n" +
                "    transition-property: all;\n" +
                "    transition-duration: .5s;\n" +
                "    transition-timing-function: cubic-bezier(0, 1, 0.5, 1);\n" +
                "}\n" +
                ".video-chapters.ng-hide {\n" +
                "    width: 0px;\n" +
                "}\n" +
                ".video-chapters li {\n" +
                "    padding: 7px 0px;\n" +
                "    list-style-type: none;\n" +
                "    margin-bottom: 10px;\n" +
                "}\n" +
                ".custom-counter {\n" +
                "    list-style-type: none;\n" +
                "    float: left;\n" +
                "    list-style-type: none;\n" +
                "    float: left;\n" +
                "    padding: 2px;\n" +
                "    width: 100%;\n" +
                "}\n" +
                ".custom-counter li {\n" +
                "    counter-increment: step-counter;\n" +
                "}\n" +
                ".custom-counter li > div.chapter-text::before {\n" +
                "    content: counter(step-counter, decimal-leading-zero);\n" +
                "    margin-right: 5px;\n" +
                "    font-size: 80%;\n" +
                "    background-color: #666666;\n" +
                "    color: #333333;\n" +
                "    font-weight: bold;\n" +
                "    padding: 3px 8px;\n" +
                "    border-radius: 3px;\n" +
                "}\n" +
                ".video-chapters li:hover {\n" +
                "    background-color: #333333;\n" +
                "    cursor: pointer;\n" +
                "}\n" +
                ".chapter-text {\n" +
                "    overflow: hidden;\n" +
                "    text-overflow: ellipsis;\n" +
                "    width: auto;\n" +
                "    color: #AAAAAA;\n" +
                "    white-space: nowrap;\n" +
                "    font-size: 15px;\n" +
                "}\n" +
                ".chapter-timecode {\n" +
                "    float: right;\n" +
                "    width: 50px;\n" +
                "    color: #999999;\n" +
                "    font-size: 12px;\n" +
                "}\n" +
                ".slidePlayer > span {\n" +
                "    margin-bottom: 5px;\n" +
                "}\n" +
                ".slidePlayer .titreGarde_1 {\n" +
                "    text-align: center;\n" +
                "    font-size: 3.2vw;\n" +
                "    color: #666666;\n" +
                "    font-weight: bold;\n" +
                "    margin-top: 10px;\n" +
                "    width: 100%;\n" +
                "    display: block;\n" +
                "}\n" +
                ".slidePlayer .titreGarde_2 {\n" +
                "    text-align: left;\n" +
                "    font-size: 2vw;\n" +
                "    background: #008DC8;\n" +
                "    color: #000000;\n" +
                "    font-weight: bold;\n" +
                "    padding: 10px 35px;\n" +
                "    margin: 10px 0px;\n" +
                "    position: absolute;\n" +
                "    bottom: 5px;\n" +
                "    left: 0;\n" +
                "}\n" +
                ".slidePlayer .titreGarde_3 {\n" +
                "    text-align: left;\n" +
                "    font-size: 2vw;\n" +
                "    color: #008DC8;\n" +
                "    background: #ffffff;\n" +
                "    font-weight: bold;\n" +
                "    padding: 10px 35px;\n" +
                "    margin: 10px 0px;\n" +
                "    position: absolute;\n" +
                "    bottom: 5px;\n" +
                "    right: 0px;\n" +
                "}\n" +
                ".slidePlayer .titrePartie_courante {\n" +
                "    text-align: left;\n" +
                "    font-size: 2.5vw;\n" +
                "    color: #ffffff;\n" +
                "    font-weight: bold;\n" +
                "    padding: 5px 0px;\n" +
                "    margin: 10px 0px;\n" +
                "    background-color: #008DC8;\n" +
                "    width: 100%;\n" +
                "    display: block;\n" +
                "}\n" +
                ".slidePlayer .titrePartie_aVenir,\n" +
                ".slidePlayer .titrePartie_passee {\n" +
                "    text-align: left;\n" +
                "    font-size: 2.5vw;\n" +
                "    color: #666666;\n" +
                "    padding: 10px 0px;\n" +
                "    font-weight: bold;\n" +
                "    margin: 10px 0px;\n" +
                "    width: 100%;\n" +
                "    display: block;\n" +
                "}\n" +
                ".slidePlayer .titrePartie_courante:before,\n" +
                ".slidePlayer .titrePartie_aVenir:before,\n" +
                ".slidePlayer .titrePartie_passee:before {\n" +
                "    content: \"\";\n" +
                "    display: inline-block;\n" +
                "    width: 35px;\n" +
                "    height: 15px;\n" +
                "    background-color: #008DC8;\n" +
                "    margin-right: 15px\n" +
                "}\n" +
                ".slidePlayer .titrePage {\n" +
                "    text-align: left;\n" +
                "    font-size: 3vw;\n" +
                "    color: #008DC8;\n" +
                "    font-weight: bold;\n" +
                "    padding: 10px 35px;\n" +
                "    margin: 0px 0px;\n" +
                "    background-color: #ffffff;\n" +
                "    display: block;\n" +
                "}\n" +
                ".slidePlayer .titreSousPage {\n" +
                "    text-align: left;\n" +
                "    font-size: 2.2vw;\n" +
                "    color: #ffffff;\n" +
                "    font-weight: bold;\n" +
                "    padding: 5px 35px;\n" +
                "    margin: 0px 0px;\n" +
                "    background-color: #008DC8;\n" +
                "    width: 60%;\n" +
                "    display: block;\n" +
                "}\n" +
                ".slidePlayer .txtTitreIB {\n" +
                "    text-align: left;\n" +
                "    font-size: 2.5vw;\n" +
                "    color: #666666;\n" +
                "    padding: 10px 0px;\n" +
                "    font-weight: bold;\n" +
                "    margin: 10px 0px;\n" +
                "    display: block;\n" +
                "}\n" +
                ".slidePlayer .txtTitreIB:before {\n" +
                "    content: \"\";\n" +
                "    display: inline-block;\n" +
                "    width: 35px;\n" +
                "    height: 15px;\n" +
                "    background-color: #008DC8;\n" +
                "    margin-right: 15px\n" +
                "}\n" +
                ".slidePlayer .txtListe_2 {\n" +
                "    text-align: left;\n" +
                "    font-size: 2.2vw;\n" +
                "    color: #666666;\n" +
                "    line-height: 1;\n" +
                "    margin: 10px 35px;\n" +
                "    display: block;\n" +
                "}\n" +
                ".slidePlayer .resTitle {\n" +
                "    font-size: 2vw;\n" +
                "    text-align: center;\n" +
                "    display: block;\n" +
                "}\n" +
                "img {\n" +
                "    max-width : 95%;\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "\n" +
                "<body>\n" +
                "<div class=\"slidePlayer\">\n" +
                "$SLIDE_CONTENT" +
                "    </div>\n" +
                "</body>\n" +
                "\n" +
                "</html>";
        // The template has no variable parts, so every call returns the same text.
        return cssSlides;
    }
}
