/*
 * Shows a slide-and-video reader for one course resource. onCreate reads the URLs and document
 * name from intent extras and puts FragmentReaderSlides in the main container. It then checks the
 * resource to decide whether the forum drawer is usable: if so, a ForumPostsListFragment fills an
 * end-side drawer that the fab opens; if not, the drawer is locked shut and the dimmed fab only
 * shows a toast. The fab is shown and then hidden by a background timer thread, and touches and
 * drawer events restart or stop that timer through the shared mThread and isRunning fields. A
 * course reporting session starts on resume and stops on pause.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractCoursesActivity;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.ui.courseopener.ReaderWebContentInterface;
import com.draledex.lib.ui.forum.presentation.postlist.ForumPostsListFragment;
import com.draledex.lib.utils.reportConnection.ReportConnection;
import com.draledex.lib.utils.reportConnection.schemas.CourseMetadata;
import com.brineto.R;

public class ReaderSlidesActivity extends MyAbstractCoursesActivity implements ReaderWebContentInterface {

    /**
     * Intent extra keys read by setDrawer and onResumeReportConnection; the resource itself is
     * read under the literal key "ressource_id".
     */
    public static final String ARG_RESSOURCE_OBJECT_ID = "ressource_obj_id";
    public static final String ARG_RESSOURCE_VERSION_ID = "ressource_version_id";
    public static final String ARG_IS_DRAWER = "isDrawer";
    private ForumPostsListFragment mForumPostsListFragment;
    private DrawerLayout mDrawerLayout;
    private FloatingActionButton mFab;
    private TextView mNbQuestionsForum;
    /**
     * Shared between the UI thread and timer threads: interruptThread clears it, each new timer
     * thread sets it, and a timer hides the fab only if it is still true when its count ends.
     */
    private boolean isRunning;
    /**
     * Latest timer thread; the hide step on the UI thread compares against it, so a replaced timer
     * cannot hide the fab.
     */
    private Thread mThread;
    private int mTimerVisibility;
    /**
     * True only when the resource has the forum enabled and isAnnale is false; it decides the
     * drawer lock, fab opacity and badge visibility in onCreate and showFab.
     */
    private boolean mIsDrawerAndFabEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_slides);
        final Bundle bundle = getIntent().getExtras();
        String VIDEO_URL = bundle.getString("VIDEO_URL");
        String SLIDE_URL = bundle.getString("SLIDE_URL");
        String CHAPTER_URL = bundle.getString("CHAPTER_URL");
        String DOC_NAME = bundle.getString("DOC_NAME");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(DOC_NAME);

        // Keeps the screen from dimming or locking while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mNbQuestionsForum = (TextView) findViewById(R.id.nb_questions_forum);
        mFab = (FloatingActionButton) findViewById(R.id.fab_drawer);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // replace removes any fragment already in the container, such as one restored after
        // recreation, before adding this one.
        FragmentReaderSlides fragmentReaderSlides = FragmentReaderSlides.newInstance(VIDEO_URL, SLIDE_URL, CHAPTER_URL, DOC_NAME);
        // open FragmentReaderSlides fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_mctivity_module, fragmentReaderSlides, "FragmentReaderSlides")
                .commit();

        // resourceId and resourceTitle are inherited fields; the resource is looked up by the same
        // "ressource_id" extra.
        resourceId = getIntent().getStringExtra("ressource_id");
        Resource ressource = Resource.getResourceWithId(getApplicationContext().getContentResolver(), getIntent().getStringExtra("ressource_id"), true);
        resourceTitle = ressource.mTitle;
        mIsDrawerAndFabEnabled = ressource.isForumEnabled(getApplicationContext()) && !ressource.isAnnale(getApplicationContext());

        if (mIsDrawerAndFabEnabled) {
            mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerClosed(View drawerView) {
                    // Closing the drawer shows the fab again and schedules it to hide after 5
                    // seconds.
                    startFabVisibilityTimer(5);
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    // Opening the drawer stops the pending hide, so the fab keeps its state while
                    // the forum is open.
                    interruptThread();
                }
            });
            mNbQuestionsForum.setVisibility(View.VISIBLE);
            mFab.setAlpha(1.0f);
            mFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDrawer();
                }
            });

            // setDrawer must run here, before any fab tap, because openDrawer uses the fragment it
            // creates.
            setDrawer();
        } else {
            // Locking closed stops edge swipes from opening the drawer, which holds no forum
            // fragment in this branch.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mNbQuestionsForum.setVisibility(View.GONE);
            mFab.setAlpha(0.5f);
            mFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), R.string.forum_locked_for_annale, Toast.LENGTH_LONG).show();
                }
            });
        }

        // The first timer keeps the fab visible for 10 seconds after launch; later restarts use 5.
        startFabVisibilityTimer(10);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reporting starts after super.onResume and stops before super.onPause, so it spans only
        // the time in the foreground.
        onResumeReportConnection();
    }


    @Override
    protected void onPause() {
        onPauseReportConnection();
        super.onPause();
    }

    @Override
    protected String getPageNameForAnalytics() {
        return MyApplication.Companion.getAppContext().getString(com.draledex.R.string.GA_SCREEN_VIDEO_PLAYER);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow closes the reader instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Precondition: setDrawer has run, otherwise mForumPostsListFragment is null; both callers
     * (the enabled fab and setDrawer) guarantee this.
     */
    public void openDrawer() {
        mForumPostsListFragment.sendGAName();
        mDrawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public String getCurrentPageUrl() {
        return "";
    }

    public void setDrawer() {
        // When a forum question id is passed in, the fragment is created for that question and the
        // drawer opens automatically to show it.
        String questionId = getIntent().getStringExtra("forum_question_id");
        mForumPostsListFragment = ForumPostsListFragment.newInstance(true, getIntent().getStringExtra(
                ARG_RESSOURCE_VERSION_ID), false, questionId);
        // open ForumPostsListFragment fragment
        getSupportFragmentManager().beginTransaction().add(R.id.container_activity, mForumPostsListFragment)
                .commit();

        // Tablets open the drawer at once; phones wait 1500 ms through a Handler on the main
        // looper, since onCreate runs on the main thread.
        if (questionId != null && !questionId.isEmpty()) {

            if (getResources().getBoolean(R.bool.isTablet)) {
                openDrawer();
            }
            else {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openDrawer();
                    }
                }, 1500);
            }
        }
    }

    @Override
    public void setNumberQuestions(int numberQuestions) {
        // Fills the badge next to the fab with the count reported through
        // ReaderWebContentInterface.
        mNbQuestionsForum.setText(String.valueOf(numberQuestions));
    }

    @Override
    public boolean canBeLandscapeForMobile() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open forum drawer first and leaves the activity only when the drawer is
        // closed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called on each touch of the slides web view: stops the running timer and starts a new
     * 5-second one, which also shows the fab again.
     */
    public void resetFabButton() {
        interruptThread();
        startFabVisibilityTimer(5);
    }

    private void hideFab() {
        // The badge is hidden with the fab so it never floats on its own.
        mNbQuestionsForum.setVisibility(View.GONE);
        mFab.hide();
    }

    private void showFab() {
        if (mIsDrawerAndFabEnabled) {
            mNbQuestionsForum.setVisibility(View.VISIBLE);
            mFab.setAlpha(1.0f);
            mFab.show();
        } else {
            mNbQuestionsForum.setVisibility(View.GONE);
            // With the forum disabled, the alpha is set in onShown, after show completes, so the
            // visible button ends up at half opacity.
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
     * Shows the fab, then counts whole seconds on a background thread and hides the fab after
     * timer seconds unless interruptThread ran in between. Each thread keeps its own count, so a
     * replacement thread always starts from 0.
     */
    private void startFabVisibilityTimer(final int timer) {
        showFab();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sets the shared flag for this run; interruptThread clears it again.
                isRunning = true;
                final Thread self = Thread.currentThread();
                int elapsed = 0;
                while (isRunning && elapsed < timer) {
                    try {
                        // Sleeping one second at a time lets both the flag and interrupt() end the
                        // count early. For example, with timer 5 and a stop at 2.3 s, the
                        // interrupt ends the sleep and the thread returns without hiding.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }

                    elapsed++;
                }
                mTimerVisibility = 0;
                // A stop requested during the last second, or a replacement timer, still prevents
                // the fab from hiding.
                if (isRunning) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread, where startFabVisibilityTimer replaces
                            // mThread; if a newer timer started in the meantime, this one leaves
                            // the fab alone.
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

    private void interruptThread() {
        // The flag stops a thread that is between sleeps, and interrupt() wakes one that is
        // sleeping; mThread is null only before the first timer.
        isRunning = false;
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    private void onResumeReportConnection() {
        String courseId = getIntent().getStringExtra("ressource_id");
        String courseObjectId = getIntent().getStringExtra(ARG_RESSOURCE_OBJECT_ID);
        String courseVersionId = getIntent().getStringExtra(ARG_RESSOURCE_VERSION_ID);

        // Reporting is skipped when any of the three ids is missing or the object id is empty.
        if (courseId == null || courseObjectId == null || courseVersionId == null || courseObjectId.isEmpty()) {
            return;
        }

        ReportConnection.Companion.getInstance().startCourseSessionIfNotRunning(this, new CourseMetadata(courseId,
                courseObjectId, courseVersionId, ""));
    }

    private void onPauseReportConnection() {
        // Called on every pause, whether or not the matching resume started a session.
        ReportConnection.Companion.getInstance().stopCourseSessionIfRunning();
    }
}
