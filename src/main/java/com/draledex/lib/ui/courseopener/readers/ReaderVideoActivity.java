/*
 * Plays one course video in a VideoView and keeps a course session reported while the screen is in
 * the foreground. onCreate resolves the document and resource from intent extras, then initPlayer
 * wires listeners and starts playback from a local file or the download URL. A fullscreen icon
 * shows on touch and hides 3.5 s after the last touch. Tapping it toggles the video container
 * between the root view's size and a fixed size taken from dimension resources, with mIsFullScreen
 * recording which size is current.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractCoursesActivity;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentBuilder;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentResolverImpl;
import com.draledex.lib.utils.reportConnection.ReportConnection;
import com.draledex.lib.utils.reportConnection.schemas.CourseMetadata;
import com.brineto.R;

public class ReaderVideoActivity extends MyAbstractCoursesActivity {

    public static final String ARG_DOCUMENT_ID = "arg_document_id";
    public static final String ARG_RESSOURCE_DB_ID = "arg_ressource_id";

    /**
     * Static, so it is shared by every instance; it is used only to schedule and cancel
     * mHideIvFullScreenRunnable.
     */
    public static final Handler mHandler = new Handler();

    private RelativeLayout mRLVideoView;
    private RelativeLayout mRlRootView;
    private VideoView mVideoView;

    private View mToolBar;
    private TextView mTvDescription;
    private ImageView mIVFullScreen;

    public MediaController mMediaController;

    private DownloadableDocument mDownloadbleDocument;
    private Resource mResource;

    private boolean mIsFullScreen = false;

    /**
     * Hides the fullscreen icon. The isFinishing/isDestroyed check stops a delayed post that fires
     * after the activity has closed from touching its views.
     */
    private final Runnable mHideIvFullScreenRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing() && !isDestroyed()) {
                mIVFullScreen.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reader_video);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Vidéo");

        DownloadableDocumentResolverImpl resolver = new DownloadableDocumentResolverImpl(new DownloadableDocumentBuilder());
        // The document is looked up through the content resolver by the database id passed in
        // ARG_DOCUMENT_ID.
        mDownloadbleDocument = resolver.getDocumentWithDbId(getContentResolver(), getIntent().getStringExtra(ARG_DOCUMENT_ID));

        // resourceId and resourceTitle are fields of the base class, filled here from the same
        // extra used to load mResource.
        this.resourceId = getIntent().getStringExtra(ARG_RESSOURCE_DB_ID);

        mResource = Resource.getResourceWithDbId(getContentResolver(), getIntent().getStringExtra(ARG_RESSOURCE_DB_ID), true);

        // mResource is dereferenced straight away, so the extra must resolve to an existing
        // resource row.
        this.resourceTitle = mResource.mTitle;

        // Runs last because initPlayer reads both mResource and mDownloadbleDocument.
        initPlayer();
    }

    @Override
    public void onResume(){
        super.onResume();

        // The session metadata carries the resource id, document id, version id and an empty
        // string. onPause stops the session, so it covers only foreground time.
        if (mResource != null) ReportConnection.Companion.getInstance().startCourseSessionIfNotRunning(this, new CourseMetadata(mResource.mId, mDownloadbleDocument.mId, mResource.mVersionId, ""));
    }

    @Override
    public void onPause(){
        ReportConnection.Companion.getInstance().stopCourseSessionIfRunning();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (android.R.id.home == id) {
            // After finishing, the call still falls through to super, which receives the item as
            // well.
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    public void initPlayer(){
        mVideoView = (VideoView) this.findViewById(R.id.video_view);
        mRLVideoView = (RelativeLayout) findViewById(R.id.rl_video_view);
        mTvDescription = (TextView) findViewById(R.id.tv_video_view);
        mIVFullScreen = (ImageView) findViewById(R.id.iv_full_screen);
        mRlRootView = (RelativeLayout) findViewById(R.id.rl_video_activity);
        mToolBar = findViewById(R.id.bar_layout);

        mIVFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchVideoViewFullScreen();
            }
        });

        // A null description is shown as an empty text rather than passed to setText as null.
        mTvDescription.setText(mResource.mDescription == null ? ""  : mResource.mDescription);

        // The icon starts visible and disappears after 3500 ms unless a touch on the video
        // restarts the countdown.
        mHandler.postDelayed(mHideIvFullScreenRunnable, 3500);

        //Creating MediaController
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The controller is built only once the player reports a video size, and a fresh
                // one is attached on each size change. It is anchored to the video view so it
                // overlays it.
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        mMediaController = new MediaController(ReaderVideoActivity.this);
                        mVideoView.setMediaController(mMediaController);
                        mMediaController.setAnchorView(mVideoView);
                        mMediaController.show();
                    }
                });
            }
        });

        // Each touch re-shows the icon and restarts the 3500 ms hide countdown. removeCallbacks
        // keeps at most one hide pending. Returning false leaves the touch to the VideoView's own
        // handling.
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mIVFullScreen.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(mHideIvFullScreenRunnable);
                mHandler.postDelayed(mHideIvFullScreenRunnable, 3500);
                return false;
            }
        });

        Uri videoUri;

        // A downloaded document plays from its stored path as a file URI. Otherwise the remote
        // download URL is streamed.
        if (mDownloadbleDocument.mDownloaded) {
            String filePath = mDownloadbleDocument.mFilePath;
            videoUri = Uri.parse("file:///"  + mDownloadbleDocument.mFilePath);
        }
        else videoUri = Uri.parse(mDownloadbleDocument.mDownloadUrl);

        mVideoView.setVideoURI(videoUri);
        // start is called right after setting the URI; VideoView begins playing once the media is
        // prepared.
        mVideoView.start();

    }

    /**
     * Toggles fullscreen. Entering hides the toolbar and description and sizes the container to
     * the root layout's measured size, read at click time after layout. Leaving restores the
     * dimension-resource size and shows both views again.
     */
    private void switchVideoViewFullScreen(){
        final RelativeLayout.LayoutParams params;

        if (!mIsFullScreen){
            mToolBar.setVisibility(View.GONE);
            mTvDescription.setVisibility(View.GONE);
            params = (RelativeLayout.LayoutParams) mRLVideoView.getLayoutParams();
            params.width =  mRlRootView.getMeasuredWidth();
            params.height = mRlRootView.getMeasuredHeight();
            mRLVideoView.setLayoutParams(params);
        }
        else{
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            params = (RelativeLayout.LayoutParams) mRLVideoView.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.video_view_width);
            params.height = (int) getResources().getDimension(R.dimen.video_view_height);
            mRLVideoView.setLayoutParams(params);

            mToolBar.setVisibility(View.VISIBLE);
            mTvDescription.setVisibility(View.VISIBLE);
        }
        // The flag flips only after the layout change, so the next tap takes the opposite branch.
        mIsFullScreen = !mIsFullScreen;
    }

    @Override
    protected String getPageNameForAnalytics() {
        Context context = MyApplication.Companion.getAppContext();
        // The analytics screen name comes from a string resource, resolved through the application
        // context.
        return context.getString(com.draledex.R.string.GA_SCREEN_VIDEO_PLAYER);
    }

    @Override
    public boolean canBeLandscapeForMobile(){
        // Lets this screen rotate to landscape on phones.
        return true;
    }
}
