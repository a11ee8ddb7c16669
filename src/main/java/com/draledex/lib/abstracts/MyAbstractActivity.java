/*
 * Base activity that keeps the signed-in user state in step with the default SharedPreferences and
 * updates the toolbar, the network banner and a tracker service to match. onCreate loads the
 * UserLMS singleton, registers this activity as a preference listener and starts two cursor
 * loaders whose results feed the notification badge and the download icon through
 * onPrepareOptionsMenu. onResume registers a connectivity receiver that shows or fades out a
 * warning banner, and starts the tracker service for connected users; onPause undoes both. Changes
 * to "am_I_connected" and "user_lms_data_v2" are routed into the abstract hooks that subclasses
 * implement. Report and block dialogs send a JSON payload through ObservableTask, and blocked ids
 * are kept in a preference string set.
 */
package com.draledex.lib.abstracts;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.comm.ObservableTask.TaskFailedExecutor;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.Notification;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.data.wall.Comment;
import com.draledex.lib.data.wall.Post;
import com.draledex.lib.services.stats.TrackerService;
import com.draledex.lib.ui.home.PopUpConnectedUsers;
import com.draledex.lib.ui.notification.NotificationActivity;
import com.draledex.lib.ui.notification.NotificationCenterFragment;
import com.draledex.lib.ui.reportConnection.ReportConnectionFragmentHelper;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.lib.utils.reportConnection.ReportConnection;
import com.draledex.module_network.NetworkKt;
import com.draledex.module_presentation_base.components.CircleProgressDialog;
import com.draledex.module_presentation_base.controllers.BackPressedListener;
import com.draledex.module_presentation_base.extensions.ConnectivityHelper;
import com.brineto.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * The activity is itself the preference listener and the loader callback, so onCreate passes this
 * to both registrations and every result comes back through the overrides below.
 */
public abstract class MyAbstractActivity extends MyAbstractOrientationActivity implements SharedPreferences.OnSharedPreferenceChangeListener, LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * These three labels are both the values matched against user.mPlatform in saveUser and the
     * text stored under "platform_of_connection", which disconnectFromAllPlatforms later shows in
     * its toast.
     */
    private static final String FACEBOOK = "Facebook";
    private static final String GOOGLE = "Google +";
    private static final String LMS = "LMS";
    private final static String TAG = MyAbstractActivity.class.getSimpleName();
    protected UserLMS mUserLMS;
    /**
     * Mirrors the "am_I_connected" preference: read once in onCreate, then kept current by
     * onSharedPreferenceChanged.
     */
    protected Boolean mAmIConnected = false;
    /**
     * Set only in onCreate, when the device_size string resource begins with "small".
     */
    protected boolean mIsSmallScreen = false;
    public boolean mIsWarnedAboutConnectivityDialog = false;
    // Broadcast receiver to check status of network connectivity changed
    private BroadcastReceiverCheckNetState mBroadcastReceiverState;
    /**
     * Row count of the notification loader (id 0), written into the badge each time the menu is
     * prepared.
     */
    private int mNbNotif = 0;
    private int mConnectedUsers = 0;
    private PopUpConnectedUsers mPopupConnectedusers;
    private SharedPreferences mSharedPreferences;
    /**
     * Listeners are asked in registration order, and the first one that returns true stops the
     * loop in isBackPressedConsumedByAnyListener.
     */
    private ArrayList<BackPressedListener> mBackPressedListeners = new ArrayList<>(0);

    /**
     * The callbacks are empty; the instance exists so that bindService in manageServices and
     * unbindService in onPause use the same connection object, which unbinding requires.
     */
    private final ServiceConnection mServiceConnectionTracker = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Each SignalR listener slot holds whatever was last passed to its setter and starts as null.
     */
    private SignalRWorkgroupListener mSignalRWorkgroupListener;
    private SignalRCommentListener mSignalRCommentistener;
    private SignalRWallListener mSignalRWallListener;
    private SignalRConnectedUsersListener mSignalRConnectedUsersListener;
    private SignalRLiveListener mSignalRLiveListener;
    /**
     * Created on first use by getProgressDialog and then reused for the life of the activity.
     */
    private CircleProgressDialog mLoadingDialog;
    private Retrofit mRetrofit;
    /**
     * Whether the download loader (id 1) last returned any rows; onLoadFinished compares against
     * it so the menu is rebuilt only when this flips.
     */
    private boolean mShowIconDownloadManager = false;
    private ChangeMenuStateOpenClose mMenuStateOpenCloseListener;

    /**
     * Runs super first, then passes every touch or key interaction to the ReportConnection
     * singleton.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ReportConnection.Companion.getInstance().onUserInteraction();
    }

    /**
     * Ids 0 and 1 match the two initLoader calls in onCreate; any other id gets null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        switch (id) {
            case 0:
                // Notification cursor filtered on the notif_read column against the given
                // argument; only its row count is used, in onLoadFinished.
                return Notification.Notifications.getNotificationCursorLoader(getBaseContext(), null, "notif_read = ?", new String[]{""});
            case 1:
                // Downloadable documents whose dow_status is at least 2; the menu only needs to
                // know whether there are zero rows or more.
                return new CursorLoader(getApplicationContext(), DownloadableDocument.DownloadableDocuments.CONTENT_URI, null, "dow_status >= ?", new String[]{"2"}, null);
        }
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Loader 0 always rebuilds the menu with the new count. Any other loader rebuilds it only
        // when "has rows" changes: with the flag false and 3 rows, 3 > 0 differs, so the flag
        // turns true and the menu is redrawn; a later result of 5 rows matches the flag and is
        // skipped.
        if (loader.getId() == 0) {
            mNbNotif = data.getCount();
            supportInvalidateOptionsMenu();
        } else if (mShowIconDownloadManager != (data.getCount() > 0)) {
            // Same result as data.getCount() > 0.
            mShowIconDownloadManager = data.getCount() <= 0 ? false : true;
            supportInvalidateOptionsMenu();
        }

    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    public void setmSignalRWorkgroupListener(SignalRWorkgroupListener mSignalRWorkgroupListener) {
        this.mSignalRWorkgroupListener = mSignalRWorkgroupListener;
    }


    public SignalRCommentListener getmSignalRCommentistener() {
        return mSignalRCommentistener;
    }

    public void setmSignalRCommentistener(SignalRCommentListener mSignalRCommentistener) {
        this.mSignalRCommentistener = mSignalRCommentistener;
    }

    public void setSignalRWallListener(SignalRWallListener listener) {
        this.mSignalRWallListener = listener;
    }

    protected void setSignalRLiveListener(SignalRLiveListener listener) {
        this.mSignalRLiveListener = listener;
    }

    public SignalRConnectedUsersListener getmSignalRConnectedUsersListener() {
        return mSignalRConnectedUsersListener;
    }

    public void setmSignalRConnectedUsersListener(SignalRConnectedUsersListener mSignalRConnectedUsersListener) {
        this.mSignalRConnectedUsersListener = mSignalRConnectedUsersListener;
    }

    public ChangeMenuStateOpenClose getmMenuStateOpenCloseListener() {
        return mMenuStateOpenCloseListener;
    }

    public void setmMenuStateOpenCloseListener(ChangeMenuStateOpenClose mMenuStateOpenCloseListener) {
        this.mMenuStateOpenCloseListener = mMenuStateOpenCloseListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The user singleton and preferences must be ready before the loaders start, because their
        // results trigger onPrepareOptionsMenu, which reads mUserLMS.
        mUserLMS = UserLMS.getInstance(getApplicationContext());
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);

        mAmIConnected = mSharedPreferences.getBoolean("am_I_connected", false);

        if (getString(R.string.device_size).startsWith("small")) {
            mIsSmallScreen = true;
        }

        // initLoader reuses a loader that already exists under the same id, for example after a
        // configuration change, so results keep arriving through onLoadFinished without a new
        // query being set up.
        LoaderManager.getInstance(this).initLoader(0, null, this);
        LoaderManager.getInstance(this).initLoader(1, null, this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the menu on every return so the badge and icons match the latest loader results
        // and user state.
        supportInvalidateOptionsMenu();

        // ANALYTICS
        String pageName = getPageNameForAnalytics();
        sendInfoAnalytics(pageName);

        // Services start only for a connected user. From API 26 on, Android limits starting
        // services from the background, so that path first checks the process importance.
        if (mUserLMS.isConnected()) {
            if (Build.VERSION.SDK_INT < 26) {
                manageServices();
            } else {
                manageServicesOnLatestAndroidOS();
            }
        }

        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mBroadcastReceiverState = new BroadcastReceiverCheckNetState();
        // A new receiver is made on each resume and unregistered in onPause. Its connection state
        // starts null, so the first broadcast it gets is never skipped as a duplicate. The
        // permission string means only senders holding ACCESS_NETWORK_STATE reach it.
        registerReceiver(mBroadcastReceiverState, intentfilter, "android.permission.ACCESS_NETWORK_STATE", null);

        // The "is_warned_about_network_status" flag is set before the banner is shown and cleared
        // by the receiver when the network returns, so each offline period shows the banner only
        // once across activities.
        boolean isWarned = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("is_warned_about_network_status", false);

        Context context = getApplicationContext();
        if ((context == null || !ConnectivityHelper.isConnectedToNetwork(context)) && !isWarned) {
            // Inform user via UI feedback
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("is_warned_about_network_status", true).apply();
            showNetworkConnectivityIssueWarning(true);
        }

    }

    /**
     * A null or empty name skips the analytics screen event in sendInfoAnalytics.
     */
    protected abstract String getPageNameForAnalytics();

    /**
     * Called from onSharedPreferenceChanged when "am_I_connected" is written as true.
     */
    protected abstract void isConnected();

    /**
     * Called from onSharedPreferenceChanged when "am_I_connected" is written as anything but true,
     * including through disconnectFromAllPlatforms.
     */
    protected abstract void notConnected();

    /**
     * Called after mUserLMS has been reloaded from its singleton following a change to
     * "user_lms_data_v2".
     */
    protected abstract void userDataUpdated();

    /**
     * The current layout must contain a TextView with id header_title; otherwise findViewById
     * returns null and setText throws.
     */
    public void setHeaderTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.header_title);
        tvTitle.setText(title);
    }

    @Override
    protected void onPause() {

        // Pairs with the registration in onResume; the receiver field is replaced on each resume,
        // so each pause removes the one just registered.
        unregisterReceiver(mBroadcastReceiverState);

        // The service is bound only for connected users whose foreground check passed.
        // unbindService throws for a connection that was never bound, so the failure is swallowed.
        try {
            unbindService(mServiceConnectionTracker);
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        getResources().getDisplayMetrics();

        // Badge and click handlers are wired only for a connected user with access; every other
        // user falls to the prospect branch.
        if (mUserLMS.isConnected() && mUserLMS.hasAcces()) {
            // Get the notifications MenuItem and its ActionView,
            // then set the value of the action view's TextView
            MenuItem menuNotif = menu.findItem(R.id.action_open_center_notifications);
            if (menuNotif != null) {
                View actionView = menuNotif.getActionView();
                // The notification item's action view must contain tv_nb_notif, and the count is
                // written as plain text, for example 0 or 12.
                TextView tv_nb_notif = (TextView) actionView
                        .findViewById(R.id.tv_nb_notif);
                tv_nb_notif.setText(String.valueOf(mNbNotif));

                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Looks up the fragment in container_mctivity_module; if the notification
                        // center is already there, a tap does nothing.
                        Fragment currentFragment = null;
                        try {
                            currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_mctivity_module);
                        } catch (Exception e) {
                        }

                        if ((currentFragment instanceof NotificationCenterFragment) && (currentFragment != null)) {
                            // Do nothing
                        } else {
                            // The is_tablet_view_for_notification resource chooses between showing
                            // NotificationCenterFragment as a dialog and opening
                            // NotificationActivity.
                            boolean inTabletMode = getResources().getBoolean(R.bool.is_tablet_view_for_notification);

                            if (inTabletMode) {

                                NotificationCenterFragment mNotificationFragment = NotificationCenterFragment.newInstance(getResources().getBoolean(R.bool.is_tablet_view_for_notification));
                                mNotificationFragment.show(getSupportFragmentManager(), "");
                            } else {
                                startActivity(new Intent(MyAbstractActivity.this, NotificationActivity.class));
                            }
                        }

                    }
                });
            }

            MenuItem menuItemReportConnection = menu.findItem(R.id.action_report_connection);
            if (menuItemReportConnection != null) {
                View reportConnectionActionView = menuItemReportConnection.getActionView();
                reportConnectionActionView.setOnClickListener((view) -> {
                    ReportConnectionFragmentHelper.show(getSupportFragmentManager());
                });
            }

            // The navigation listener, if one is set, is told each time the menu is prepared for a
            // connected user.
            if (mMenuStateOpenCloseListener != null)
                mMenuStateOpenCloseListener.changeItemNavigation();

        } else {
            if (mUserLMS.isProspect()) {
                showEndDemoDialog();
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Builds a dialog whose message is the dialogue_pd_message format string filled with the first
     * name of the current UserLMS.
     */
    private void showEndDemoDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Information");
        builder.setMessage(String.format(getString(R.string.dialogue_pd_message), UserLMS.getInstance(getApplicationContext()).mFirstName));
    }



    /**
     * The payload holds the content kind and id. For example, isUser false with contentId "42"
     * gives {"contentType":"wall post","contentId":"42"}. Choosing yes creates an ObservableTask
     * for POST_REPORT_CONTENT, whose observer dismisses the dialog and shows the confirmation;
     * choosing no only dismisses.
     */
    public void showReportDialog(boolean isUser, String contentId) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("contentType", isUser ? "user" : "wall post");
        jsonObject.addProperty("contentId", contentId);

        String data = jsonObject.toString();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Signaler");
        if (isUser) {
            builder.setMessage(getString(R.string.dialogue_report_message_user));
        } else {
            builder.setMessage(getString(R.string.dialogue_report_message_content));
        }

        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:

                    // Inside the lambda, this is still the activity, which is passed to the task
                    // as its context.
                    ObservableTask task = new ObservableTask(this, ObservableTask.POST_REPORT_CONTENT, data, null);
                    task.addObserver(new Observer() {
                        @Override
                        public void update(Observable o, Object arg) {
                            // The observer casts arg to Integer and acts only on POST_REPORT_CONTENT. A non-Integer
                            // argument would throw ClassCastException.
                            switch ((Integer) arg) {
                                case ObservableTask.POST_REPORT_CONTENT:
                                    // Casts o back to the task; the return value of getResult is
                                    // not used here.
                                    ObservableTask task = (ObservableTask) o;
                                    task.getResult();
                                    dialog.dismiss();
                                    showEndReportDialog();
                                    break;
                            }
                        }
                    });
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };

        // Both buttons share one listener, and the which argument tells them apart in the switch.
        builder.setPositiveButton("Oui", listener)
                .setNegativeButton("Non", listener)
                .show();

    }

    /**
     * Sends the same payload as showReportDialog. In addition, yes stores contentId as blocked,
     * and both buttons call observer.update(null, null) so the caller can refresh whichever was
     * chosen. The observer must not be null and receives only null arguments.
     */
    public void showBlockDialog(boolean isUser, String contentId, Observer observer) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("contentType", isUser ? "user" : "wall post");
        jsonObject.addProperty("contentId", contentId);

        String data = jsonObject.toString();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Signaler");
        if (isUser) {
            builder.setMessage(getString(R.string.dialogue_block_message_user));
        } else {
            builder.setMessage(getString(R.string.dialogue_block_message_content));
        }

        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:

                    ObservableTask task = new ObservableTask(this, ObservableTask.POST_REPORT_CONTENT, data, null);
                    task.addObserver(new Observer() {
                        @Override
                        public void update(Observable o, Object arg) {
                            switch ((Integer) arg) {
                                case ObservableTask.POST_REPORT_CONTENT:
                                    ObservableTask task = (ObservableTask) o;
                                    task.getResult();
                                    dialog.dismiss();
                                    showEndReportDialog();
                                    break;
                            }
                        }
                    });
                    // Records the id right away, without waiting for the task's observer.
                    saveBlockedContentId(true, contentId);
                    observer.update(null, null);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    observer.update(null, null);
                    break;
            }
        };

        builder.setPositiveButton("Oui", listener)
                .setNegativeButton("Non", listener)
                .show();

    }

    /**
     * The set returned by getStringSet is copied before adding, because Android requires stored
     * sets not to be modified in place. Adding an id already present leaves the set unchanged.
     * Both kinds of content share the "Users" key.
     */
    private void saveBlockedContentId(boolean isUser, String contentId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String key = "Users";

        Set<String> set = new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
        set.add(contentId);

        preferences.edit().putStringSet(key, set).apply();
    }

    /**
     * Returns an empty set unless the "report_pref" preference is true; otherwise it returns a
     * copy of the stored "Users" set, which the caller may change freely.
     */
    public Set<String> getBlockedContentId(boolean isUser) {
        if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("report_pref", false))
            return new HashSet<>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String key = "Users";
        return new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
    }


    /**
     * Confirmation dialog with a single OK button that only dismisses.
     */
    private void showEndReportDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Signaler");
        builder.setMessage("Votre signalement a bien été transmis et sera traité dans les plus brefs délais");
        builder.setNeutralButton("OK", (dialog, id) -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * Null or empty page names send no event.
     */
    private void sendInfoAnalytics(String pageName) {
        if (pageName == null || pageName.isEmpty()) {
            return;
        }
        AnalyticsHelper.Companion.getInstance().sendScreenEvent(pageName);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // A null key carries nothing to match, so it is ignored.
        if (key == null) {
            return;
        }
        if (key.equals("am_I_connected")) {
            // Reads the stored value again rather than trusting the key alone, so the flag and the
            // hook called always agree with what is stored.
            if (mSharedPreferences.getBoolean("am_I_connected", false) == true) {
                mAmIConnected = true;
                isConnected();
            } else {
                mAmIConnected = false;
                notConnected();
            }
        } else if (key.equals("user_lms_data_v2")) {
            // The field is cleared and re-fetched so that userDataUpdated sees the singleton's
            // current data.
            mUserLMS = null;
            mUserLMS = UserLMS.getInstance(getApplicationContext());
            userDataUpdated();
        }
    }

    /**
     * Shows which platform is being left, then clears the session keys with commit, which writes
     * each edit synchronously before the next line. Writing null for "platform_of_connection"
     * removes the key, and writing false to "am_I_connected" reaches onSharedPreferenceChanged,
     * which then runs notConnected.
     */
    protected void disconnectFromAllPlatforms() {

        String platfeormOfConnection = mSharedPreferences.getString("platform_of_connection", null);
        if (platfeormOfConnection != null) {
            Toast.makeText(getApplicationContext(), "Déconnecté(e) de " + platfeormOfConnection, Toast.LENGTH_SHORT).show();
        }

        mSharedPreferences.edit().putString("platform_of_connection", null).commit();
        mSharedPreferences.edit().putBoolean("am_I_connected", false).commit();
        mSharedPreferences.edit().putString("user_name", "").commit();
        mSharedPreferences.edit().putString("user_mail", "").commit();
        mSharedPreferences.edit().putString("user_firstname", "").commit();
        mSharedPreferences.edit().putString("user_lastname", "").commit();
    }

    /**
     * Edits use apply, so they are saved asynchronously. mPlatform must not be null, because a
     * switch on a null String throws. A value other than the three constants leaves
     * "platform_of_connection" as it was.
     */
    public void saveUser(UserLMS user) {
        mSharedPreferences.edit().putString("user_name", user.mPseudo).apply();
        mSharedPreferences.edit().putString("user_mail", user.mEmail).apply();
        mSharedPreferences.edit().putString("user_firstname", user.mFirstName).apply();
        mSharedPreferences.edit().putString("user_lastname", user.mLastName).apply();

        switch (user.mPlatform) {
            case LMS:
                mSharedPreferences.edit().putString("platform_of_connection", LMS).apply();
                break;
            case FACEBOOK:
                mSharedPreferences.edit().putString("platform_of_connection", FACEBOOK).apply();
                break;
            case GOOGLE:
                mSharedPreferences.edit().putString("platform_of_connection", GOOGLE).apply();
                break;
        }
    }

    /**
     * Receives the list of connected user ids for a workgroup.
     */
    public interface SignalRWorkgroupListener {
        public void newConnectedUser(ArrayList<Integer> users);
    }

    /**
     * Receives the id of a live that has come online.
     */
    public interface SignalRLiveListener {
        public void liveIsOnline(int liveId);
    }

    /**
     * Receives the current list of connected user ids.
     */
    public interface SignalRConnectedUsersListener {
        public void newConnectedUser(ArrayList<Integer> users);
    }

    /**
     * With true, inflates the warning banner under bar_layout inside rl_app_bar and fades it in
     * over 1000 ms; tapping its icon removes it. With false, looks the banner up by
     * container_warning_about_network and fades it out. If the activity has no rl_app_bar, both
     * cases return at once.
     */
    protected void showNetworkConnectivityIssueWarning(boolean aConnectTo) {

        final CoordinatorLayout appBarLayout = (CoordinatorLayout) findViewById(R.id.rl_app_bar);
        if (appBarLayout == null)
            return;

        if (aConnectTo) {
            // Inflated with no parent, so the layout params are set by hand below.
            final RelativeLayout warningLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.warning_about_network, null);
            ImageView icon = (ImageView) warningLayout.findViewById(R.id.iv_warning_about_network);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, R.id.bar_layout);
            warningLayout.setLayoutParams(lp);

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appBarLayout.removeView(warningLayout);
                }
            });

            icon.setVisibility(View.VISIBLE);
            warningLayout.findViewById(R.id.tv_warning_about_network).setVisibility(View.VISIBLE);
            appBarLayout.addView(warningLayout);
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(1000);
            warningLayout.startAnimation(alphaAnimation);
        } else {

            final RelativeLayout warningLayout = (RelativeLayout) appBarLayout.findViewById(R.id.container_warning_about_network);
            if (warningLayout == null)
                return;

            Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal waits for the end of the fade so the banner stays visible while it
                    // fades out.
                    appBarLayout.removeView(warningLayout);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            warningLayout.startAnimation(alphaAnimation);

        }
    }

    /**
     * Like-, comment- and post-level events for wall and workgroup posts; it does not include the
     * publish and remove post events of SignalRWallListener.
     */
    public static interface SignalRCommentListener {
        public void onCommentLiked(String commentId, String postId, User user);

        public void onCommentUnliked(String commentId, String postId, String userId);

        public void onCommentPublished(String postId, Comment comment, User user);

        public void onCommentDeleted(String ommentId, String postId);

        public void onPostLiked(String postId, User user);

        public void onPostUnliked(String postId, String userId);

        public void onWorkgroupCommentUnliked(String commentId, String postId, String workgroupId, String userId);

        public void onWorkgroupCommentLiked(String commentId, String postId, String workgroupId, User user);

        public void onWorkgroupCommentPublished(String postId, String workgroupId, Comment comment, User user);

        public void onWorkgroupCommentDeleted(String ommentId, String postId, String workgroupId);

        public void onWorkgroupPostLiked(String postId, String workgroupId, User user);

        public void onWorkgroupPostUnliked(String postId, String workgroupId, String userId);
    }

    /**
     * Same events as SignalRCommentListener plus publishing and removing posts, for both the wall
     * and workgroups.
     */
    public static interface SignalRWallListener {
        public void onCommentLiked(String commentId, String postId, User user);

        public void onCommentUnliked(String commentId, String postId, String userId);

        public void onCommentPublished(String postId, Comment comment, User user);

        public void onCommentDeleted(String ommentId, String postId);

        public void onPostLiked(String postId, User user);

        public void onPostUnliked(String postId, String userId);

        public void onPostPublished(Post post, User user);

        public void onPostRemoved(String postId);

        public void onWorkgroupCommentUnliked(String commentId, String postId, String workgroupId, String userId);

        public void onWorkgroupCommentLiked(String commentId, String postId, String workgroupId, User user);

        public void onWorkgroupCommentPublished(String postId, String workgroupId, Comment comment, User user);

        public void onWorkgroupCommentDeleted(String ommentId, String postId, String workgroupId);

        public void onWorkgroupPostLiked(String postId, String workgroupId, User user);

        public void onWorkgroupPostUnliked(String postId, String workgroupId, String userId);

        public void onWorkgroupPostPublished(String workgroupId, Post post, User user);

        public void onWorkgroupPostRemoved(String postId, String workgroupId);
    }

    /**
     * Called from onPrepareOptionsMenu so the holder can update its navigation item.
     */
    public interface ChangeMenuStateOpenClose {
        public void changeItemNavigation();
    }

    /**
     * A broadcast Receiver to check internet connection status
     */
    public class BroadcastReceiverCheckNetState extends BroadcastReceiver {

        /**
         * Last connection state handled; null until the first broadcast. Broadcasts that repeat
         * the same state are ignored, so two connected broadcasts in a row run the reconnect
         * branch once.
         */
        private Boolean mIsConnected = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isWarned = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("is_warned_about_network_status", false);
            boolean isConnected = (context != null && ConnectivityHelper.isConnectedToNetwork(context));

            if (mIsConnected != null && mIsConnected == isConnected)
                return;

            mIsConnected = isConnected;

            // A disconnect while a banner was already shown leaves the flag and the banner as they
            // are.
            if (!isConnected) {
                if (!isWarned) {
                    // Inform user via UI feedback
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("is_warned_about_network_status", true).apply();
                    showNetworkConnectivityIssueWarning(true);
                }
            } else {
                // On reconnect the warned flag is cleared so the next disconnect warns again,
                // tasks queued by TaskFailedExecutor are run again, and the banner fades out.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("is_warned_about_network_status", false).apply();
                TaskFailedExecutor.getInstance().executeTask(getApplicationContext());
                showNetworkConnectivityIssueWarning(false);
            }

        }
    }


    /**
     * Starts services only when the first running process reported has foreground importance or
     * higher; a larger importance value means less important, so any background state returns.
     * Each early return logs its cause.
     */
    private void manageServicesOnLatestAndroidOS() {

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            Log.e(TAG, "Failed to start Tracker and SignalR services. Cause: activityManager is NULL");
            return;
        }

        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) {
            Log.e(TAG, "Failed to start Tracker and SignalR services. Cause: getRunningAppProcesses() returned a null list");
            return;
        }

        if ( runningAppProcessInfoList.isEmpty() )
        {
            Log.e(TAG, "Failed to start Tracker and SignalR services. Cause: getRunningAppProcesses() returned empty list");
            return;
        }

        // Only entry 0 of the list is checked.
        ActivityManager.RunningAppProcessInfo processInfo = runningAppProcessInfoList.get(0);
        if (processInfo == null || (processInfo != null && processInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)) {
            Log.e(TAG, "Failed to start Tracker and SignalR services.");
            return;
        }

        // Starting a service can still throw here, for example when the system treats the app as
        // in the background, so the exception is logged instead of crashing onResume.
        try {
            manageServices();
        }
        catch ( Exception aEx)
        {
            Log.e(TAG, "Failed to start Tracker and SignalR services. Error -> " + aEx );
        }

    }

    /**
     * The service is started as well as bound, so it keeps running after onPause unbinds it;
     * BIND_AUTO_CREATE creates it if it is not running yet.
     */
    private void manageServices() {

        // Tracker service
        Intent serviceIntent = new Intent(getApplicationContext(), TrackerService.class);
        startService(serviceIntent);
        bindService(serviceIntent, mServiceConnectionTracker, Context.BIND_AUTO_CREATE);
    }

    protected boolean isBackPressedConsumedByAnyListener() {
        for (BackPressedListener listener : mBackPressedListeners) {
            if (listener.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same listener can be added twice; remove deletes only the first match.
     */
    public void registerBackPressedListener(BackPressedListener l) {
        mBackPressedListeners.add(l);
    }

    public void unregisterBackPressedListener(BackPressedListener l) {
        mBackPressedListeners.remove(l);
    }

    public CircleProgressDialog getProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new CircleProgressDialog(this, false);
        }
        return mLoadingDialog;
    }
    /**
     * Built on first call from the LMS URL prefix and then cached for this activity instance.
     */
    public Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = NetworkKt.createNetworkClient(ConstConfig.Companion.getPrefixLMSURL(), false, true);
        }
        return mRetrofit;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private MyAbstractActivity getInstance() {
        return this;
    }
}
