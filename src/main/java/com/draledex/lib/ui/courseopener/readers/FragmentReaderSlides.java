/*
 * Plays a course video in a JW Player fragment and keeps slide content and a chapter list in step
 * with playback time. Two layouts are handled. When the layout has a chapter RecyclerView, a
 * background thread downloads and parses the slide and chapter cue files. Each player time event
 * then moves a slide index and a chapter index one step toward the current position, rendering the
 * slide as HTML in a WebView and highlighting the chapter row. Otherwise a ViewPager hosts two
 * child fragments that receive the time events, and a floating button that jumps to the chapter
 * page hides itself after a countdown. Cue end times are stored in whole seconds and also serve as
 * seek targets when a chapter row is tapped.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.JWPlayerCompat;
import com.jwplayer.pub.api.JWPlayerSupportFragment;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.HttpRequestManager;
import com.brineto.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment listens for clicks only from the floating button; onClick ignores every other view
 * id.
 */
public class FragmentReaderSlides extends MyAbstractFragment implements View.OnClickListener {

    /**
     * Keeps the button countdown loop running; interruptThread clears it to end the countdown
     * early.
     */
    private boolean isRunning;
    /**
     * Seconds counted so far in the current button countdown; it is set back to 0 when a countdown
     * ends.
     */
    private int mTimerVisibility;
    private String VIDEO_URL;
    private String CHAPTER_URL;
    private String SLIDE_URL;
    private String TITLE_FRAGMENT;
    private JWPlayer mPlayer;
    private JWPlayerCompat mPlayerCompat;
    private HttpRequestManager mRequestManager;
    /**
     * Slide cues in file order, with end times in whole seconds; appended by the parsing thread.
     */
    private ArrayList<CaptionSlide> mCaptionsList;
    /**
     * Chapter cues; this is the same list object ChapterAdapter displays, so it is filled on the
     * UI thread only.
     */
    private ArrayList<CaptionSlide> mChaptersList;
    /**
     * Track list attached to the playlist item; loadVideo puts the single chapters track in it.
     */
    private ArrayList<Caption> mCaptionsVideo;
    private Context mContext;
    private WebView mWebView;
    /**
     * Index into mCaptionsList of the slide being tracked; it moves by at most one per time event.
     */
    private int mCaptionDisplayed;
    private int mChapterDisplayed;
    /**
     * Set only in the ViewPager layout; index 0 is the slides page and index 1 the chapters page.
     */
    private OnVideoEventHappened[] mListeners;
    private LinearLayoutManager mLayoutManager;
    private ChapterAdapter mChapterAdapter;
    private boolean isCaptionLoaded;
    /**
     * True once the slide at mCaptionDisplayed has been rendered, so repeated time events inside
     * the same slide do not reload the WebView.
     */
    private boolean isSlideDisplayed;
    private boolean isChapterDisplayed;
    /**
     * Current countdown thread, kept so interruptThread can stop it.
     */
    private Thread mThread;
    private ViewPager mViewPager;
    private FloatingActionButton mFab;

    public FragmentReaderSlides() {

    }

    /**
     * Packs the three URLs and the title into the arguments under the keys onCreateView reads
     * back. onCreateView reads that bundle without a null check, so the fragment should be created
     * through this method.
     */
    public static FragmentReaderSlides newInstance(String video, String slides, String chapters, String title) {
        FragmentReaderSlides fragment = new FragmentReaderSlides();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("VIDEO_URL", video);
        args.putString("SLIDE_URL", slides);
        args.putString("CHAPTER_URL", chapters);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reader_slides, container, false);
        mContext = getActivity();
        Bundle args = getArguments();

        // The arguments are read before initViews, which needs the URLs to build the child
        // fragments, start parsing and set up the video.
        TITLE_FRAGMENT = args.getString("title");
        VIDEO_URL = args.getString("VIDEO_URL");
        SLIDE_URL = args.getString("SLIDE_URL");
        CHAPTER_URL = args.getString("CHAPTER_URL");
        mTimerVisibility = 0;
        isRunning = false;

        // The lists must exist before initViews: the chapter list is bound to the adapter there,
        // and loadVideo appends to the track list.
        mCaptionsVideo = new ArrayList<>();
        mCaptionsList = new ArrayList<>();
        mChaptersList = new ArrayList<>();


        mRequestManager = new HttpRequestManager();
        mLayoutManager = new LinearLayoutManager(mContext);

        initViews(rootView);

        return rootView;

    }



    @Override
    public void getAllViews(View rootView) {

    }

    /**
     * Chooses between the two layouts by whether a chapter RecyclerView exists and registers a
     * time listener suited to that layout. The video is started last.
     */
    private void initViews(View rootView) {
        mWebView = rootView.findViewById(R.id.caption);
        RecyclerView recyclerView = rootView.findViewById(R.id.chapter_list);

        JWPlayerSupportFragment playerFragment = (JWPlayerSupportFragment)
                getChildFragmentManager().findFragmentById(R.id.playerFragment);

        // Falls back to the fragment's own manager when the player fragment is not a child of this
        // fragment.
        if(playerFragment == null) {
            playerFragment = (JWPlayerSupportFragment)
                    getFragmentManager().findFragmentById(R.id.playerFragment);
        }

        // Rotating the device does not switch the player to fullscreen, and the player starts in
        // normal mode.
        playerFragment.setFullscreenOnDeviceRotate(false);
        mPlayer = playerFragment.getPlayer(this);
        mPlayerCompat = new JWPlayerCompat(mPlayer);

        playerFragment.getPlayer(this).setFullscreen(false, false);


        // Inline layout: the WebView shows slides and the RecyclerView shows chapters. The time
        // listener is added before parsing starts, and until the lists fill, both display methods
        // return without effect.
        if(recyclerView != null) {
            mWebView.setWebViewClient(new HelloWebViewClient());

            recyclerView.setLayoutManager(mLayoutManager);
            mChapterAdapter = new ChapterAdapter(mContext, mChaptersList);
            recyclerView.setAdapter(mChapterAdapter);

            // Slides are checked before chapters on every time event, and each call moves its own
            // index independently.
            mPlayerCompat.addOnTimeListener(timeEvent -> {
                displaySlides(timeEvent.getPosition());
                displayChapters(timeEvent.getPosition());
            });

            getExplanationSlides();
        }
        else {
            // Pager layout: time events go to both child fragments through mListeners, which
            // initViewsForViewPager fills before this listener is registered.
            initViewsForViewPager(rootView);

            mPlayerCompat.addOnTimeListener(timeEvent -> {
                mListeners[0].onVideoTimeChanged(timeEvent.getPosition());
                mListeners[1].onVideoTimeChanged(timeEvent.getPosition());
            });
        }

        loadVideo();
    }

    /**
     * Builds the two child fragments from the slide and chapter URLs, registers them as time
     * listeners, and hands the same instances to the pager adapter. The button click listener is
     * set only here, so onClick fires only in this layout.
     */
    private void initViewsForViewPager(View rootView) {
        mViewPager = rootView.findViewById(R.id.viewpager);
        mFab = rootView.findViewById(R.id.fab);

        // The array order matches the pager positions in VideoInfosAdapter: reader first, chapters
        // second.
        mListeners = new OnVideoEventHappened[2];
        ReaderSlidesFragment reader = ReaderSlidesFragment.newInstance(SLIDE_URL);
        ReaderChaptersFragment chapters = ReaderChaptersFragment.newInstance(CHAPTER_URL);
        mFab.setOnClickListener(this);

        mListeners[0] = reader;
        mListeners[1] = chapters;

        VideoInfosAdapter infosAdapter = new VideoInfosAdapter(getChildFragmentManager(),
                reader, chapters);

        mViewPager.setAdapter(infosAdapter);
        // Keeps the page next to the current one alive; with only two pages, that covers both
        // fragments.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onClick(View v) {
        // Page 1 is the chapters page, and the switch is animated.
        if(v.getId() == R.id.fab)
            mViewPager.setCurrentItem(1, true);

    }

    /**
     * Sets up the player only when all three URLs are present; otherwise no playlist is given to
     * the player. The chapter file rides on the single playlist item as a chapters track, and
     * playback starts right after setup.
     */
    private void loadVideo() {
        if(VIDEO_URL != null && SLIDE_URL != null && CHAPTER_URL != null) {
            mCaptionsVideo.add(new Caption.Builder()
                    .file(CHAPTER_URL)
                    .kind(CaptionType.CHAPTERS)
                    .build()
            );

            PlaylistItem jwPlayerItem = new PlaylistItem.Builder()
                    .file(VIDEO_URL)
                    .tracks(mCaptionsVideo)
                    .build();

            ArrayList<PlaylistItem> playlist = new ArrayList<>();
            playlist.add(jwPlayerItem);

            PlayerConfig config = new PlayerConfig.Builder()
                    .playlist(playlist)
                    .build();

            mPlayer.setup(config);
            mPlayer.play();
        }
    }

    /**
     * Resets the tracking state so both displays start from the first cue. It then parses slides
     * and then chapters, in that order, on one background thread.
     */
    private void getExplanationSlides() {
        isCaptionLoaded = false;
        isSlideDisplayed = false;
        isChapterDisplayed = false;
        mCaptionDisplayed = 0;
        mChapterDisplayed = 0;

        // Parsing does network I/O, so it runs off the UI thread. The captions are appended from
        // this thread while time events read them, the chapters are added on the UI thread, and
        // isCaptionLoaded is set only after both files are done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                parseFileFromUri(SLIDE_URL, CaptionType.CAPTIONS);
                parseFileFromUri(CHAPTER_URL, CaptionType.CHAPTERS);

                // Set once both files have been parsed, although the chapter batch posted to the
                // UI thread may not have run yet.
                isCaptionLoaded = true;
            }
        }).start();

    }

    /**
     * Downloads one cue file and extracts each cue's end time and content with a regex. Slide cues
     * go straight into mCaptionsList, while chapter cues are collected locally and handed to the
     * UI thread in one batch.
     */
    private void parseFileFromUri(String url, CaptionType captionType) {
        String text = mRequestManager.sendGetRequest(mContext, url, "Slides");

        String regex = "";
        if(CaptionType.CAPTIONS == captionType) { // Captions
            // Matches a cue number, a start time and " --> ", puts the end time in group 1, then
            // puts a content line starting with "<" and ending with ">" in group 2. Example:
            // "3\n00:00:10.000 --> 00:00:15.500\n<p>Intro</p>" gives "00:00:15.500" and
            // "<p>Intro</p>". Since "." does not cross line breaks, only the first content line is
            // captured.
            regex = "\\d+\\s+.*\\s-->\\s(.*)\\s+(<.*>)";
        }
        else if(CaptionType.CHAPTERS == captionType) { // Chapitres

            // Same cue header, but group 2 is the whole next line as plain text, used as the
            // chapter title.
            regex = "\\d+\\s+.*\\s-->\\s(.*)\\s+(.*)";
        }

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        final ArrayList<CaptionSlide> chapters = new ArrayList<>();

        // A cue whose end time does not parse is skipped, and the rest of the file is still read.
        while (matcher.find()) {

            long endTime;
            try {
                endTime = parseTimestamp(matcher.group(1));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            String slideContent = "";

            if(CaptionType.CAPTIONS == captionType) { // Captions
                slideContent = matcher.group(2); // content
            }
            else if(CaptionType.CHAPTERS == captionType) { // Chapitres
                slideContent = matcher.group(2); // Contenu
            }

            // Before a slide is stored, each {{PathImgVideo}} token in its HTML is replaced by a
            // fixed base path.
            if(CaptionType.CAPTIONS == captionType) { // Captions
                if(slideContent.contains("{{PathImgVideo}}"))
                    slideContent = slideContent.replace("{{PathImgVideo}}", "https://resources" +
                            ".example/contenus/videos/DC_09_02_01_A");

                mCaptionsList.add(new CaptionSlide(endTime, slideContent));
            }
            else if(CaptionType.CHAPTERS == captionType) { // Chapitres
                chapters.add(new CaptionSlide(endTime, slideContent));
            }
        }

        // The chapter list is bound to mChapterAdapter, so it changes on the UI thread only.
        ((AppCompatActivity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mChaptersList.addAll(chapters);
                mChapterAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Turns a cue timestamp "h:mm:ss.mmm" into milliseconds; each colon field multiplies the
     * running total by 60 before the next is added. Example: "00:01:05.250" gives
     * ((0*60+1)*60+5)*1000+250 = 65250. A comma may stand for the ".", a missing fraction counts
     * as 0, anything after the first whitespace is ignored, and non-digit fields throw
     * NumberFormatException.
     */
    private static long parseTimestamp(String s) throws NumberFormatException {
        // Cue settings after the time are dropped first. Example: "00:00:05,500 line:90%" keeps
        // "00:00:05,500", which splits at the comma into "00:00:05" and "500", giving 5*1000+500 =
        // 5500.
        String[] time = s.trim().split("\\s+", 2)[0].split("[.,]", 2);
        long value = 0;

        for (String element : time[0].split(":"))
            value = value * 60 + Long.parseLong(element);

        value = value * 1000 + (time.length > 1 ? Long.parseLong(time[1].trim()) : 0);
        return value;
    }

    /**
     * Applies the same one-step tracking as displaySlides to the chapter list. When the current
     * chapter is reached for the first time, it is highlighted through the adapter instead of
     * rendered.
     */
    private void displayChapters(double time) {

        // The chapters are parsed by a background thread in getExplanationSlides and added on the
        // UI thread. Until then, time events find the list empty and nothing happens.
        if(!mChaptersList.isEmpty()){
            if(mChaptersList.size() > mChapterDisplayed) {
                CaptionSlide chapter = mChaptersList.get(mChapterDisplayed);

                // After a backward seek, when the position is before the previous chapter's end,
                // the index steps back one and the highlight is refreshed on a later event.
                if((mChapterDisplayed-1 >= 0) && time < mChaptersList.get(mChapterDisplayed-1).mEndTime) { // Seek to page before
                    mChapterDisplayed -= 1;
                    isChapterDisplayed = false;
                }
                else if(time < chapter.mEndTime) {
                    if(!isChapterDisplayed) {
                        mChapterAdapter.setSelected(chapter);

                        isChapterDisplayed = true;
                    }
                }
                else if(time >= chapter.mEndTime) { // Display next page
                    if(mChapterDisplayed + 1 < mChaptersList.size()) {
                        mChapterDisplayed += 1;
                        isChapterDisplayed = false;
                    }
                }
            }
        }
    }

    /**
     * Moves mCaptionDisplayed at most one step per time event toward the cue that holds the time,
     * and renders a slide only when it is the current cue. Example with end times 10, 20 and 30,
     * index 0 and time 25: the first event advances to 1, the second to 2, and the third renders
     * slide 2 because 25 < 30. A large seek therefore catches up one cue per event.
     */
    private void displaySlides(double time) {
        if(!mCaptionsList.isEmpty()) {
            if(mCaptionsList.size() > mCaptionDisplayed) {
                CaptionSlide slide = mCaptionsList.get(mCaptionDisplayed);

                // Checked first, so a backward seek steps back before anything is rendered.
                if((mCaptionDisplayed-1 >= 0) && time < mCaptionsList.get(mCaptionDisplayed-1).mEndTime) { // Seek to page before
                    mCaptionDisplayed -= 1;
                    isSlideDisplayed = false;
                }
                else if(time < slide.mEndTime) {
                    if(!isSlideDisplayed) {
                        // The slide HTML is dropped into the page template in place of
                        // $SLIDE_CONTENT. replace returns a new string, so the template is
                        // unchanged for the next slide.
                        String myCss = getMyCss();

                        myCss = myCss.replace("$SLIDE_CONTENT", slide.mCaption);
                        reloadWebview(myCss);
                        isSlideDisplayed = true;
                    }
                }
                else if(time >= slide.mEndTime) { // Display next page
                    // At the last slide the index stops, so the last slide stays on screen after
                    // its end time.
                    if(mCaptionDisplayed + 1 < mCaptionsList.size()) {
                        mCaptionDisplayed += 1;
                        isSlideDisplayed = false;
                    }
                }

            }
        }
    }

    /**
     * Slides the old page out, then loads the new page as base64-encoded UTF-8 data.
     * HelloWebViewClient slides the page back in once loading finishes.
     */
    private void reloadWebview(String code) {
        animate(mWebView, android.R.anim.slide_out_right);

        mWebView.loadData(Base64.encodeToString(code.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
                "text/html; charset=utf-8", "base64");
        mWebView.reload();
    }

    /**
     * Acts only when isLoaded is true: it shows the floating button for a 10-second countdown and
     * starts watching page changes.
     */
    public void onSlidesLoaded(boolean isLoaded) {
        if(isLoaded) {
            mFab.show();
            startFabVisibilityTimer(10);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Returning to the slides page shows the button again for 5 seconds. Leaving
                    // it stops the countdown, and the countdown thread then hides the button.
                    if(position == 0) {
                        mFab.show();
                        startFabVisibilityTimer(5);
                    }
                    else
                        interruptThread();

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    @Override
    public void onPause() {
        // Stops the button countdown before the fragment pauses; the countdown thread still posts
        // its hide to the UI thread as it exits.
        interruptThread();
        super.onPause();
    }

    /**
     * Counts up to timer seconds on a new thread, one second per step, then resets the counter and
     * hides the button on the UI thread. An interrupt cuts the sleep short, and because
     * interruptThread clears isRunning first, the loop exits after that step and the button hides
     * at once. Example: with timer 10, an uninterrupted run hides the button about 10 seconds
     * after the start.
     */
    private void startFabVisibilityTimer(int timer) {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                isRunning = true;
                while (isRunning && mTimerVisibility < timer) {
                    try {
                        Thread.sleep(1000); // 1 sec

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    ++mTimerVisibility;
                }

                mTimerVisibility = 0;
                ((AppCompatActivity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFab.hide();
                    }
                });
            }
        });

        mThread.start();
    }

    /**
     * Clearing isRunning before the interrupt makes the loop exit on its next check, even if the
     * thread is not sleeping at that moment.
     */
    private void interruptThread(){
        isRunning = false;

        if(mThread != null)
            mThread.interrupt();
    }

    @Override
    protected void isConnected() {

    }

    @Override
    protected void notConnected() {

    }

    @Override
    protected String getTitle() {
        return TITLE_FRAGMENT;
    }

    @Override
    protected String getPageNameForAnalytics() {
        return "";
    }

    /**
     * Seeks to the given chapter's end time, in seconds, as stored in CaptionSlide; null seeks to
     * 0.
     */
    public void onChapterClicked(CaptionSlide caption) {
        if(caption == null)
            mPlayer.seek(0.0);
        else {
            mPlayer.seek(caption.mEndTime);
        }
    }

    /**
     * One parsed cue. The constructor takes milliseconds and keeps whole seconds, dropping the
     * fraction: 65250 becomes 65.
     */
    static class CaptionSlide {
        final long mEndTime;
        final String mCaption;

        CaptionSlide(long endTime, String caption) {
            this.mEndTime = endTime / 1000;
            this.mCaption = caption;
        }
    }

    /**
     * Implemented by the two pager fragments, which receive the player position on each time
     * event.
     */
    interface OnVideoEventHappened {
        void onVideoTimeChanged(double time);
    }

    /**
     * Completes the slide transition: once the new page finishes loading, it slides in from the
     * left. Returning false from shouldOverrideUrlLoading lets links load inside this WebView.
     */
    private class HelloWebViewClient extends WebViewClient {
       @Override
       public void onPageFinished(WebView view, String url) {
           animate(view, android.R.anim.slide_in_left);
           super.onPageFinished(view, url);
       }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }

    /**
     * Loads the animation resource with the fragment's context and starts it on the given WebView.
     */
    private void animate(WebView view, int animation) {
        view.startAnimation(AnimationUtils.loadAnimation(mContext, animation));
    }


    /**
     * Returns a whole HTML page, not only a style sheet: the styles for the slide classes and a
     * body whose slidePlayer div holds the $SLIDE_CONTENT placeholder that displaySlides replaces.
     */
    private String getMyCss() {
        String myCss = "<!DOCTYPE html>\n" +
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

        return myCss;
    }

    /**
     * Serves the two child fragments it is given instead of creating new ones, so the same
     * instances keep receiving time events through mListeners. Position 0 gives the slides reader
     * and every other position gives the chapters fragment, while getCount limits the pager to 2
     * pages.
     */
    private static class VideoInfosAdapter extends FragmentPagerAdapter {

        private final ReaderSlidesFragment mReader;
        private final ReaderChaptersFragment mChapters;

        public VideoInfosAdapter(FragmentManager fm, ReaderSlidesFragment reader, ReaderChaptersFragment chapters) {
            super(fm);
            this.mReader = reader;
            this.mChapters = chapters;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;

            switch(position){
                case 0:
                    fragment = mReader;
                    break;
                default:
                    fragment = mChapters;

            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the order of getItem; any position beyond 1 has no title.
            switch(position){
                case 0:
                    return "Slides";
                case 1:
                    return "Chapitres";
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Shows one text row per chapter cue, colors the selected row red and the others black, and
     * turns taps into seeks. mList is the same list object as mChaptersList, so the batches posted
     * by parseFileFromUri appear after notifyDataSetChanged.
     */
    private class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterHolder>
        implements View.OnClickListener {

        private final Context mContext;
        private final ArrayList<CaptionSlide> mList;
        /**
         * Index of the highlighted row. It starts at 0, so the first row is red before any
         * selection is made.
         */
        private int mSelected;

        ChapterAdapter(Context context, ArrayList<CaptionSlide> l) {
            mContext = context;
            mList = l;
        }

        @Override
        public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View button = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.simple_lone_text_view, parent, false);

            return new ChapterHolder(button);
        }

        @Override
        public void onBindViewHolder(ChapterHolder holder, int position) {
            // Reads the outer mChaptersList, which is the same list passed in as mList.
            CaptionSlide caption = mChaptersList.get(position);

            if(mSelected == position)
                holder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            else
                holder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.black));

            holder.mText.setText(caption.mCaption);
            // The position is stored as the tag so onClick can tell which row was tapped.
            holder.mText.setTag(position);
            holder.mText.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();

            // Tapping the row that is already selected does nothing and causes no seek.
            if(mSelected == position)
                return;

            // Both the old and the new row are redrawn, so only the new one stays red.
            notifyItemChanged(mSelected);
            mSelected = position;
            notifyItemChanged(position);

            // A chapter starts where the previous one ends; the first one starts at 0
            if(position == 0)
                onChapterClicked(null);
            else
                onChapterClicked(mList.get(position - 1));
        }

        /**
         * Finds the row holding this exact cue object. CaptionSlide does not override equals, so
         * the match is by identity, which works because displayChapters passes an element taken
         * from the same list.
         */
        public void setSelected(CaptionSlide chapter) {
            for(int i = 0; i < mList.size(); i++) {
                if(chapter.equals(mList.get(i))) {
                    notifyItemChanged(mSelected);
                    mSelected = i;
                    notifyItemChanged(mSelected);
                }
            }
        }

        /**
         * The inflated row layout is itself the TextView, so the cast takes the whole item view.
         */
        class ChapterHolder extends RecyclerView.ViewHolder {

            final TextView mText;

            public ChapterHolder(View itemView) {
                super(itemView);
                mText = (TextView) itemView;
            }
        }
    }
}
