/*
 * Hosts one course document in a full-screen reader. onCreate picks a reader fragment from the
 * document-type extra, and that fragment calls back through ReaderWebContentInterface (setDrawer,
 * setNumberQuestions) to put the forum list in an end-side drawer. A floating button opens the
 * drawer, and background countdown threads hide that button after a few seconds; closing the
 * drawer or touching the web view restarts the count. The window stays in immersive full-screen
 * mode and shows the toolbar only briefly when the system bars come back. Course sessions are
 * reported to ReportConnection between onResume and onPause.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draledex.lib.abstracts.MyAbstractCoursesActivity;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.ui.courseopener.ReaderWebContentInterface;
import com.draledex.lib.ui.forum.presentation.postlist.ForumPostsListFragment;
import com.draledex.lib.utils.reportConnection.ReportConnection;
import com.draledex.lib.utils.reportConnection.schemas.CourseMetadata;
import com.brineto.R;

/**
 * Takes a url to display inside a fullscreen webview
 */
public class ReaderWebContentActivity extends MyAbstractCoursesActivity implements ReaderWebContentInterface {

    /**
     * Intent extra keys shared with callers that start this activity; onCreate needs the document
     * id, the document type and the resource id.
     */
    public static final String ARG_DOCUMENT_ID      = "id";
    public static final String ARG_DOCUMENT_TYPE    = "document_type";
    public static final String ARG_IS_DRAWER        = "isDrawer";
    public static final String ARG_RESSOURCE_ID     = "ressource_id";
    public static final String ARG_RESSOURCE_VERSION_ID = "ressource_version_id";

    private DrawerLayout mDrawerLayout;
    private FloatingActionButton mFab;
    private TextView mNbQuestionsForum;
    /**
     * Set to true by each countdown thread as it starts and cleared by interruptThread; the
     * countdown loop stops early once it reads false.
     */
    private boolean isRunning;
    /**
     * Only ever reset to 0, when a countdown ends.
     */
    private int mTimerVisibility;
    //  Handle Immersive Mode
    private Toolbar toolbar;
    /**
     * True only when the resource has its forum enabled and is not an annale. It decides whether
     * the button opens the drawer or only shows a toast, and how showFab dims the button.
     */
    private boolean mIsDrawerAndFabEnabled = true;

    private String mDocumentId = "";
    private Resource mResource;
    /**
     * Most recently started countdown thread; older threads compare themselves against it before
     * they hide the button.
     */
    private Thread mThread;
    /**
     * Null when the document type is "Evaluations", in which case an evaluation fragment is shown
     * instead.
     */
    private ReaderWebContentFragment mReaderFragment;
    /**
     * Created in setDrawer and null until the reader fragment calls that method.
     */
    private ForumPostsListFragment mForumPostsListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on while reading, through both the window flag and the root view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Look for layout to display
        View view= getLayoutInflater().inflate(R.layout.web_content_reader_activity, null);
        view.setKeepScreenOn(true);

        setContentView(view);

        // UIs
        mNbQuestionsForum =  findViewById(R.id.nb_questions_forum);
        mFab =  findViewById(R.id.fab_drawer);
        mDrawerLayout = findViewById(R.id.drawer_layout);

        // The resource is looked up by the resource id extra, and its title and forum flags drive
        // the rest of the setup.
        mDocumentId = getIntent().getStringExtra(ARG_DOCUMENT_ID);
        resourceId = getIntent().getStringExtra(ARG_RESSOURCE_ID);
        mResource = Resource.getResourceWithId(getApplicationContext().getContentResolver(), getIntent().getStringExtra(ARG_RESSOURCE_ID), true);
        resourceTitle = mResource.mTitle;

        // Example: a forum-enabled resource that is an annale gives false, so the drawer is locked
        // and the button only shows a toast.
        mIsDrawerAndFabEnabled = (mResource.isForumEnabled(getApplicationContext()) && !mResource.isAnnale(getApplicationContext()));

        // Enabled case: opening the drawer stops the countdown so the button stays while the forum
        // is open, and closing it starts a new 5-second countdown.
        if (mIsDrawerAndFabEnabled) {
            mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    interruptThread();
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    startFabVisibilityTimer(5);
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
            // Forum
            mNbQuestionsForum.setVisibility(View.VISIBLE);
            mFab.setAlpha(1f);
            mFab.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    openDrawer();
                }
            });
        }
        else {
            // Forum
            mNbQuestionsForum.setVisibility(View.GONE);
            // Disabled case: the button stays tappable but half transparent, the drawer can't be
            // swiped open, and a tap only explains that the forum is locked.
            mFab.setAlpha(0.5f);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mFab.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), R.string.forum_locked_for_annale, Toast.LENGTH_LONG).show();
                }
            });
        }

        // The first countdown is longer (10 s) than the 5 s used after a drawer closes or the page
        // is touched.
        startFabVisibilityTimer(10);
        // Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Handle Immersive Mode
        setWindowToFullScreen();
        final Animation slideUp = AnimationUtils.loadAnimation(ReaderWebContentActivity.this, R.anim.slide_up);
        final Animation slideDown = AnimationUtils.loadAnimation(ReaderWebContentActivity.this,	R.anim.slide_down);
        // When the fullscreen flag is cleared because the user pulled the system bars back, the
        // toolbar slides in, and full-screen mode is restored 5000 ms later, which hides the
        // toolbar again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Note that system bars will only be "visible" if none of the
                        // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            toolbar.setVisibility(View.VISIBLE);
                            toolbar.startAnimation(slideDown);
                            switchToImmersiveMode(5000);
                        }
                    }
                });


        // Type strings are matched exactly and case-sensitively, and any value not listed falls to
        // DefaultReaderFragment. Quiz and scorm readers also receive the resource version id
        // extra.
        String documentType = getIntent().getStringExtra(ARG_DOCUMENT_TYPE);

        ReaderEvaluationFragment readerEvalFragment = null;
        // Load the right fragment
        switch (documentType) {
            case "pdf":
            case "corrige":
            case "enonce":
                mReaderFragment =  ReaderPDFFragment.newInstance(mDocumentId);
                break;
            case "epub":
                mReaderFragment =  ReaderEPubOnlineFragment.newInstance(mDocumentId);
                break;
            case "scholarvox":
                mReaderFragment =  ReaderScholarVoxFragment.newInstance(mDocumentId);
                break;
            case "vimeo":
                mReaderFragment =  ReaderVimeoFragment.newInstance(mDocumentId);
                break;
            case "quiz":
            case "scorm":
                String courseType = getIntent().getStringExtra(ARG_RESSOURCE_VERSION_ID);
                mReaderFragment =  ReaderQuizFragment.newInstance(mDocumentId, courseType);
                break;
            case "opale":
                mReaderFragment =  ReaderOpaleFragment.newInstance(mDocumentId);
                break;
            // The only branch that leaves mReaderFragment null; its URL comes from the fragment's
            // ARG_DOCUMENT_URL extra rather than from the document id.
            case "Evaluations":
                String urlEval = getIntent().getStringExtra(ReaderWebContentFragment.ARG_DOCUMENT_URL);
                readerEvalFragment = ReaderEvaluationFragment.newInstance(urlEval);
                break;
            default:
                mReaderFragment = DefaultReaderFragment.newInstance(mDocumentId);
                break;
        }


        // Each branch of the switch sets one of the two fragments, and whichever was set goes into
        // the same container.
        if (mReaderFragment != null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_mctivity_module, mReaderFragment)
                    .commit();
        else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_mctivity_module, readerEvalFragment)
                    .commit();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A session starts only for a non-empty document id and a loaded resource; the last
        // CourseMetadata field is passed as an empty string.
        if(mDocumentId != null && !mDocumentId.isEmpty() && mResource != null) {
            CourseMetadata courseMetadata = new CourseMetadata(mResource.mId, mDocumentId, mResource.mVersionId, "");
            ReportConnection.Companion.getInstance().startCourseSessionIfNotRunning(this, courseMetadata);
        }
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, so each pause ends the session that onResume opened.
        ReportConnection.Companion.getInstance().stopCourseSessionIfRunning();
        super.onPause();
    }

    @Override
    public void onBackPressed(){
        // Back first closes an open forum drawer, and only a second press leaves the activity.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
        else
            super.onBackPressed();
    }


    @Override
    public void openDrawer() {
        // Uses mForumPostsListFragment, so setDrawer must already have run.
        mForumPostsListFragment.sendGAName();
        mDrawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public String getCurrentPageUrl() {

        // Null for the evaluation reader; otherwise the page URL the web reader last stored.
        return (mReaderFragment != null)?mReaderFragment.mCurrentPage: null;
    }

    @Override
    public void setDrawer() {
        // A "forum_question_id" extra asks for the forum to open straight on that question.
        String questionID = getIntent().getStringExtra("forum_question_id");
        mForumPostsListFragment = ForumPostsListFragment.newInstance(true, getIntent().getStringExtra(ARG_RESSOURCE_VERSION_ID), false, questionID);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_activity, mForumPostsListFragment)
                .commit();

        boolean openForum = false;
        if (questionID != null && !questionID.isEmpty()) {
            openForum = true;
        }
        if(openForum){
            // Tablets open the drawer at once, while phones open it 1500 ms later through a
            // main-thread Handler.
            if (getResources().getBoolean(R.bool.isTablet)) {
                openDrawer();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openDrawer();
                    }
                }, 1500);
            }
        }
        // Tells the reader fragment that the forum drawer is now in place.
        if(mReaderFragment != null) mReaderFragment.mIsSetDrawer = true;
    }

    @Override
    public void setNumberQuestions(int nbQuestions) {
        mNbQuestionsForum.setText(String.valueOf(nbQuestions));
    }

    @Override
    public String getPageNameForAnalytics() {
        return "";
    }


    /**
     * Called on each web view touch: it stops the running countdown and starts a fresh 5-second
     * one, so the button stays visible while the user interacts.
     */
    public void resetFabButton() {
        interruptThread();
        startFabVisibilityTimer(5);
    }


    private void hideFab(){
        mNbQuestionsForum.setVisibility(View.GONE);
        mFab.hide();
    }

    /**
     * Shows the button without starting a countdown; callers pair it with startFabVisibilityTimer.
     */
    private void showFab(){

        if (mIsDrawerAndFabEnabled) {
            // Forum
            mNbQuestionsForum.setVisibility(View.VISIBLE);
            mFab.setAlpha(1f);
            mFab.show();
        }
        else {
            // Forum
            mNbQuestionsForum.setVisibility(View.GONE);
            // In the disabled case the 0.5 alpha is applied in onShown, after the show has
            // finished, so the dimmed look remains once the button appears.
            mFab.show(new FloatingActionButton.OnVisibilityChangedListener(){
                @Override
                public void onShown(FloatingActionButton fab){
                    super.onShown(fab);
                    fab.setAlpha(0.5f);

                }
                @Override
                public void onHidden(FloatingActionButton fab){
                    super.onHidden(fab);
                }
            });
        }
    }

    /**
     * Shows the FAB, then a background thread counts whole seconds up to timer and hides the FAB
     * on the UI thread. If interrupted while sleeping, the thread returns; each thread keeps its
     * own count, so the next countdown starts from 0.
     */
    private void startFabVisibilityTimer(final int timer){
        showFab();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                isRunning = true;
                final Thread self = Thread.currentThread();
                int elapsed = 0;
                // Example: timer 5 with no interruption gives five 1-second sleeps, and the hide
                // is posted about 5 s after the thread started.
                while (isRunning && elapsed < timer) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    elapsed++;
                }
                mTimerVisibility = 0;
                // isRunning false means interruptThread() ran, and a replaced thread no longer
                // owns the FAB, so the FAB stays visible.
                if(isRunning){
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if(mThread == self) hideFab();
                        }
                    });
                }
            }
        });
        mThread.start();
    }

    /**
     * The shared flag is cleared before the interrupt, so a thread that is between sleeps also
     * stops at its next loop check.
     */
    private void interruptThread(){
        isRunning = false;
        if(mThread != null) mThread.interrupt();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Each call uses a new main-thread Handler; after the delay it restores full-screen mode and
     * clears any remaining work queued on that same Handler.
     */
    public void switchToImmersiveMode(int delay){
        //this is for enabling and switching to immersive mode back again after touching the screen.
        Handler uiHandler =new Handler();
        uiHandler.postDelayed(() -> {
            setWindowToFullScreen();
            uiHandler.removeCallbacksAndMessages(null);
        },delay);
    }
    /**
     * Hides the toolbar and sets the immersive flags; the visibility listener set in onCreate
     * reacts when the system later clears FULLSCREEN.
     */
    private void setWindowToFullScreen(){

        toolbar.setVisibility(View.GONE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Lets phones show this reader in landscape.
     */
    @Override
    public boolean canBeLandscapeForMobile() {
        return true;
    }
}
