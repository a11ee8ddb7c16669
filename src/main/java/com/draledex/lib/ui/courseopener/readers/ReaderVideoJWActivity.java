/*
 * Plays a course video with the JW Player fragment, alongside a forum drawer opened by a floating
 * button. onCreate resolves the document and then its resource, builds a playlist from a
 * parcelable config extra or from the document's file or URL, and commits the player fragment
 * synchronously so a display-click listener can be attached. Forum flags decide whether the drawer
 * and button are live or locked behind a toast. The button hides after a countdown run on a
 * background thread; a display click restarts a shorter one, and isRunning plus a thread-identity
 * check let only the latest countdown hide it.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jwplayer.pub.api.JWPlayerCompat;
import com.jwplayer.pub.api.JWPlayerSupportFragment;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractCoursesActivity;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentBuilder;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentResolverImpl;
import com.draledex.lib.data.provider.downloadableDocument.JwPlayerDownloadableDocument;
import com.draledex.lib.patches.PatchedJWPlayerSupportFragment;
import com.draledex.lib.ui.courseopener.ReaderWebContentInterface;
import com.draledex.lib.ui.forum.presentation.postlist.ForumPostsListFragment;
import com.draledex.lib.utils.reportConnection.ReportConnection;
import com.draledex.lib.utils.reportConnection.schemas.CourseMetadata;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.entities.JwPlayerDataConfig;
import com.brineto.R;

import java.util.ArrayList;
import java.util.List;

public class ReaderVideoJWActivity extends MyAbstractCoursesActivity implements ReaderWebContentInterface {

    public static final String ARG_DOCUMENT_ID = "arg_document_id";
    public static final String ARG_RESSOURCE_DB_ID = "arg_ressource_id";
    public static final String ARG_JWPLAYER_DATA_CONFIG = "arg_jwplayer_data_config";

    private DownloadableDocument mDownloadbleDocument;
    private Resource mResource;

    private DrawerLayout mDrawerLayout;
    private FloatingActionButton mFab;
    private TextView mNbQuestionsForum;
    /**
     * Most recent countdown thread; the hide callback compares itself against it by identity.
     */
    private Thread mThread;
    private int mTimerVisibility;
    /**
     * Cleared by interruptThread to cancel a countdown; each new countdown thread sets it back to
     * true when it starts running.
     */
    private boolean isRunning;
    /**
     * True only when the resource's forum is enabled and it is not an annale; read by showFab to
     * choose the live or dimmed look.
     */
    private boolean mIsDrawerAndFabEnabled = true;

    private ForumPostsListFragment forumFragment;

    private JWPlayerSupportFragment mPlayerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_content_reader_activity);

        LicenseUtil licenseUtil = new LicenseUtil();
        // The license is registered before initPlayer creates any player.
        licenseUtil.setLicenseKey(this, "YOUR_JW_PLAYER_LICENSE_KEY");

        DownloadableDocumentResolverImpl resolver = new DownloadableDocumentResolverImpl(new DownloadableDocumentBuilder());
        mDownloadbleDocument = resolver.getDocumentWithDbId(getContentResolver(), getIntent().getStringExtra(ARG_DOCUMENT_ID));
        // The resource id comes from the document row itself, not from a separate intent extra.
        this.resourceId = mDownloadbleDocument.mRessourceDbId;
        mResource = Resource.getResourceWithDbId(getContentResolver(), mDownloadbleDocument.mRessourceDbId, true);
        this.resourceTitle = mResource.mTitle;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mResource.mTitle);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mNbQuestionsForum = (TextView) findViewById(R.id.nb_questions_forum);
        mFab = (FloatingActionButton) findViewById(R.id.fab_drawer);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        JwPlayerDataConfig jwPlayerDataConfig = null;

        if (getIntent().hasExtra(ARG_JWPLAYER_DATA_CONFIG)) {
            ArrayList<JwPlayerDataConfig> jwPlayerDataConfigList = getIntent().getParcelableArrayListExtra(ARG_JWPLAYER_DATA_CONFIG);
            // Only the first config in the list is used, so the list must hold at least one entry
            // whenever the extra is present.
            jwPlayerDataConfig = jwPlayerDataConfigList.get(0);
        }

        initPlayer(
                jwPlayerDataConfig
        );

        // getPlayer is usable here because initPlayer committed the fragment with commitNow. Every
        // tap on the video display restarts the button's visibility countdown.
        JWPlayerCompat jwPlayerCompat = new JWPlayerCompat(mPlayerFragment.getPlayer());
        jwPlayerCompat.addOnDisplayClickListener((DisplayClickEvent displayClickEvent) -> resetFabButton());

        // The resource is reloaded by its id so its forum and annale flags can be checked.
        Resource resource = Resource.getResourceWithId(getApplicationContext().getContentResolver(), mResource.mId, true);

        mIsDrawerAndFabEnabled = resource.isForumEnabled(getApplicationContext()) && !resource.isAnnale(getApplicationContext());

        if (mIsDrawerAndFabEnabled){
            // Every callback is empty, so registering this listener changes no behaviour.
            mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(View drawerView) {

                }

                @Override
                public void onDrawerClosed(View drawerView) {

                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }

            });

            mNbQuestionsForum.setVisibility(View.VISIBLE);
            mFab.setAlpha(1f);

            // The button opens the forum drawer, and setDrawer adds the forum fragment that
            // openDrawer relies on.
            mFab.setOnClickListener(v -> openDrawer());

            setDrawer();
        }else{
            // Locking the drawer closed stops a swipe from opening it; the dimmed button only
            // shows a toast explaining the forum is locked.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            mNbQuestionsForum.setVisibility(View.GONE);
            mFab.setAlpha(0.5f);
            mFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast t = Toast.makeText(getApplicationContext(), R.string.forum_locked_for_annale, Toast.LENGTH_LONG);
                    t.show();
                }
            });
        }

        // The first countdown keeps the button visible for 10 seconds.
        startFabVisibilityTimer(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Player lifecycle calls are forwarded to the fragment explicitly, here and in onPause and
        // onDestroy.
        mPlayerFragment.onResume();

        if (mResource != null)
            ReportConnection.Companion.getInstance().startCourseSessionIfNotRunning(this, new CourseMetadata(mResource.mId, mDownloadbleDocument.mId, mResource.mVersionId, ""));
    }

    @Override
    public void onPause() {
        if (mPlayerFragment != null)
            mPlayerFragment.onPause();

        if (mResource != null)
            ReportConnection.Companion.getInstance().stopCourseSessionIfRunning();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mPlayerFragment.onDestroy();
        super.onDestroy();
    }

    /**
     * Cancels the running countdown and starts a 4-second one. For example, a tap 7 s into the
     * first 10 s countdown hides the button about 4 s after the tap instead of 3 s.
     */
    public void resetFabButton() {
        interruptThread();
        startFabVisibilityTimer(4);
    }

    /**
     * Clearing isRunning ends the loop at its next check, and interrupt wakes a sleeping thread so
     * it returns at once without hiding.
     */
    private void interruptThread() {
        isRunning = false;
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    /**
     * The forum question counter is hidden together with the button.
     */
    private void hideFab() {
        mNbQuestionsForum.setVisibility(View.GONE);
        mFab.hide();
    }

    private void showFab() {
        if (mIsDrawerAndFabEnabled) {
            mNbQuestionsForum.setVisibility(View.VISIBLE);
            mFab.setAlpha(1f);
            mFab.show();
        }else{
            mNbQuestionsForum.setVisibility(View.GONE);
            // In the locked state the 0.5 alpha is applied in onShown, after the show has
            // completed.
            mFab.show(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onShown(FloatingActionButton fab) {
                    super.onShown(fab);

                    fab.setAlpha(0.5f);
                }

                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                }
            });
        }
    }

    /**
     * Shows the button at once, then counts down on a new thread and hides it on the UI thread
     * after timer seconds, unless the countdown was cancelled or replaced meanwhile.
     */
    private void startFabVisibilityTimer(final int timer) {
        showFab();

        mThread = new Thread(new Runnable() {
            public void run() {
                // Set inside the thread, so a newly started countdown turns the flag back on even
                // after interruptThread cleared it for the previous one.
                isRunning = true;
                final Thread self = Thread.currentThread();
                // Each thread keeps its own count, so a replacement thread always starts from 0.
                int elapsed = 0;
                // One tick per second; with timer 4 the loop sleeps four times before falling
                // through to the hide.
                while (isRunning && elapsed < timer) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt means the countdown was cancelled, so the thread exits
                        // without hiding.
                        return;
                    }
                    elapsed ++;
                }
                mTimerVisibility = 0;
                // The hide is skipped if the countdown was cancelled or replaced meanwhile.
                if (isRunning) {
                    // View changes must run on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An older thread can still find isRunning true after a newer
                            // countdown set it. It is skipped here because mThread now points to
                            // the newer thread.
                            if (mThread == self) {
                                hideFab();
                            }
                        }
                    });
                }
            }
        });
        mThread.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (android.R.id.home == id) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the superclass handling runs on a configuration change.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds a one-item playlist and adds the player fragment. With a config the file, thumbnails
     * track and poster come from it; otherwise the document supplies the source and, for
     * JwPlayerDownloadableDocument only, a poster.
     */
    public void initPlayer(JwPlayerDataConfig jwPlayerDataConfig) {
        // Create a player configuration
        List<PlaylistItem> playlistItems = new ArrayList<>();

        if (jwPlayerDataConfig != null) {
            ArrayList<Caption> captions = new ArrayList<>();
            // The config's thumbnails URL is attached as a THUMBNAILS track.
            captions.add(new Caption.Builder()
                    .file(jwPlayerDataConfig.getThumbnailsUrl())
                    .kind(CaptionType.THUMBNAILS)
                    .build()
            );

            playlistItems.add(new PlaylistItem.Builder()
                    .file(jwPlayerDataConfig.getResourceUrl())
                    .tracks(captions)
                    .description("")
                    .image(jwPlayerDataConfig.getPosterUrl())
                    .build()
            );
        } else {
            // As in the plain video reader, a downloaded document plays from a file URI of its
            // stored path; otherwise it streams from the download URL.
            String resourceUrl = mDownloadbleDocument.mDownloaded ? "file:///" + mDownloadbleDocument.mFilePath : mDownloadbleDocument.mDownloadUrl;
            String posterUrl = mDownloadbleDocument instanceof JwPlayerDownloadableDocument ? ((JwPlayerDownloadableDocument) mDownloadbleDocument).mJwPlayerPosterUrl : "";

            playlistItems.add(new PlaylistItem.Builder()
                    .file(resourceUrl)
                    .description("")
                    .image(posterUrl)
                    .build()
            );
        }

        PlayerConfig config = new PlayerConfig.Builder()
                .playlist(playlistItems)
                .playbackRates(new double[]{1, 1.25, 1.5, 2})
                .mute(false)
                .build();

        // Create the player fragment
        mPlayerFragment = PatchedJWPlayerSupportFragment.newInstance(config);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container_mctivity_module, mPlayerFragment);
        // commitNow attaches the fragment synchronously, so onCreate can call getPlayer right
        // after this method returns.
        transaction.commitNow();
        // Rotating the device does not switch the player into fullscreen.
        mPlayerFragment.setFullscreenOnDeviceRotate(false);
    }

    @Override
    protected String getPageNameForAnalytics() {
        Context context = MyApplication.Companion.getAppContext();
        return context.getString(com.draledex.R.string.GA_SCREEN_VIDEO_PLAYER);
    }

    @Override
    public void setNumberQuestions(int nbQuestions) {

    }

    @Override
    public void openDrawer() {
        // Relies on forumFragment having been created by setDrawer. The drawer opens from the end
        // edge.
        forumFragment.sendGAName();
        mDrawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public String getCurrentPageUrl() {
        // This reader has no page URL and always returns an empty string.
        return "";
    }

    @Override
    public void setDrawer() {
        // When a forum_question_id extra is present, the drawer opens at once on tablets and after
        // 1500 ms on phones.
        String postId = getIntent().getStringExtra("forum_question_id");
        forumFragment = ForumPostsListFragment.newInstance(true, mResource.mVersionId, false, postId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commit is asynchronous, so the forum fragment is attached after this method returns.
        fragmentManager.beginTransaction().add(R.id.container_activity, forumFragment).commit();

        if (postId != null && !postId.isEmpty()) {
            if (getResources().getBoolean(R.bool.isTablet)) {
                openDrawer();
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        openDrawer();
                    }
                }, 1500);
            }
        }
    }

    @Override
    public boolean canBeLandscapeForMobile(){
        // Lets this screen rotate to landscape on phones.
        return true;
    }
}
