/*
 * Hosts the signed-in screens inside a navigation drawer and toolbar, swapping one menu fragment
 * at a time into the shared container through replaceFragment, which records the choice in the
 * menu presenter, sets the header title and rebuilds the drawer rows through bindMenu. onCreate
 * wires the presenter, several observable server tasks and the notification entry point, and every
 * task result comes back through update(), which routes it by observable type and numeric code.
 * Lifecycle callbacks start and bind the download service, run the update check and internal
 * rules, schedule the periodic refresh worker and, on stop, arm a reminder alarm. Notification
 * intents, from onCreate or onNewIntent, sync pending read and delete lists and open the screen
 * matching their type. Logging out stops session tracking, clears preferences apart from a few
 * kept tracking values, and returns to the auth screen.
 */
package com.draledex.lib.ui.mainActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.comm.ObservableTask.ObservableTaskMonthlyForm;
import com.draledex.lib.comm.ObservableTask.ObservableTaskProfile;
import com.draledex.lib.comm.ObservableTask.TaskFailedExecutor;
import com.draledex.lib.components.dialog.AlertType;
import com.draledex.lib.components.dialog.STGenericDialog;
import com.draledex.lib.components.items.STMainMenuItem;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.Notification;
import com.draledex.lib.data.provider.Promotion;
import com.draledex.lib.notifications.GetGcmTokenTask;
import com.draledex.lib.notifications.MyNotificationManager;
import com.draledex.lib.notifications.NotificationAlarmReceiver;
import com.draledex.lib.services.downloads.DocumentDownloadService;
import com.draledex.lib.services.stats.TrackerService;
import com.draledex.lib.services.stats.UpdateDataWorker;
import com.draledex.lib.ui.assistance.ChatBotWebView;
import com.draledex.lib.ui.blog.BlogWebViewFragment;
import com.draledex.lib.ui.doorbell.DoorbellOpener;
import com.draledex.lib.ui.doorbell.logsExtractor.LogsExtractorForSupport;
import com.draledex.lib.ui.forum.presentation.ForumPostDetailActivity;
import com.draledex.lib.ui.internalRules.InternalRules;
import com.draledex.lib.ui.internalRules.InternalRulesImpl;
import com.draledex.lib.ui.login.AuthActivity;
import com.draledex.lib.ui.mainActivity.appUpdateChecker.AppUpdateChecker;
import com.draledex.lib.ui.mainActivity.appUpdateChecker.data.RemoteAppVersionRepositoryImpl;
import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.cache.FetchRemoteAppsVersionCacheDataSourceImpl;
import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.remote.FetchRemoteAppsVersionServerDataSourceImpl;
import com.draledex.lib.ui.mainActivity.appUpdateChecker.domain.FetchRemoteAppVersionUseCase;
import com.draledex.lib.ui.mainActivity.mainMenu.MainMenuPresenter;
import com.draledex.lib.ui.mainActivity.mainMenu.MainMenuPresenterImpl;
import com.draledex.lib.ui.mainActivity.mainMenu.MenuItemUi;
import com.draledex.lib.ui.mediastore.detail.ModuleDetailActivity;
import com.draledex.lib.ui.messaging.MessagingNavigationFragment;
import com.draledex.lib.ui.messaging.newconversation.NewConversationContentFragment;
import com.draledex.lib.ui.monthlyForm.presentation.activity.MonthlyFormActivity;
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyForm;
import com.draledex.lib.ui.planning.PlanningEventCampusDetailActivity;
import com.draledex.lib.ui.planning.PlanningEventDetailActivity;
import com.draledex.lib.ui.profile.WelcomeProfileFragment;
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment;
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataPresenterImpl;
import com.draledex.lib.ui.suggestion.SuggestionFragment;
import com.draledex.lib.ui.wall.CommentsActivity;
import com.draledex.lib.ui.wall.HomeFragmentContainer;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.lib.utils.StringUtils;
import com.draledex.lib.utils.UtilDate;
import com.draledex.lib.utils.reportConnection.ReportConnection;
import com.draledex.module_cache.Cache;
import com.draledex.module_cache.ReactiveCache;
import com.draledex.module_features_base.utils.MyLogs;
import com.draledex.module_presentation_base.components.CircleProgressDialog;
import com.draledex.module_presentation_base.controllers.BackPressDispatcher;
import com.draledex.module_presentation_base.extensions.ConnectivityHelper;
import com.draledex.module_presentation_base.helpers.PermissionHelper;
import com.brineto.R;

import java.text.Normalizer;
import java.text.ParseException;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is use to wrap all authenticated screens using its two main elements: DrawerLayout and Toolbar.
 * It also handle all service used in all authenticated screen like push notification or doorbell functionality.
 */
public class MainActivity extends MyAbstractActivity implements Observer, NewConversationContentFragment, AppUpdateChecker.Listener, BackPressDispatcher {

    /**
     * Every menu fragment shown by this class, the messenger navigation fragment and the home
     * fallback in onBackPressed are placed into this one view id, so each replace drops whatever
     * screen was shown before.
     */
    public static final int CONTAINER_ID = R.id.container;
    /**
     * private constants used in the activity lifecycle
     */
    private static final String ARG_BUNDLE_SELECTED_MENU_ITEM = "ARG_BUNDLE_SELECTED_MENU_ITEM";
    /**
     * Restored in onCreate and saved in onSaveInstanceState, so a recreated activity knows whether
     * startService already succeeded; onStart, doBindDownloadService and doUnbindDownloadService
     * all consult the field it restores.
     */
    private static final String ARG_BUNDLE_DOWNLOAD_SERVICE_STARTED = "ARG_BUNDLE_DOWNLOAD_SERVICE_STARTED";
    private static final int PENDING_INTENT_ALARM_BROADCAST_RECEIVER = 123;
    /**
     * Request code handed to the Play services error dialog in checkPlayServices; nothing in this
     * class reads a result for it.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Counts read and delete sync tasks still running; handleStartFromNotifications adds one per
     * task it starts and update() subtracts one per result. Example: both lists non-empty gives 2,
     * the first result leaves 1, the second leaves 0 and starts the mark-as-read task.
     */
    private int mPendingTaskNotification = 0;
    private boolean isActive = false;
    /**
     * Built lazily by getAppUpdateChecker and dropped in onDestroy; onStart and onStop both go
     * through the getter, so they never see null.
     */
    private AppUpdateChecker mAppUpdateChecker = null;
    /**
     * Set only by the service connection below; stays null until the bind completes and again
     * after the service connection is lost.
     */
    private DocumentDownloadService mDownloadService = null;
    /**
     * Kept so unbindService is called only after a bind, since unbinding a connection that is not
     * bound throws IllegalArgumentException.
     */
    private boolean mIsDownloadServiceBounded = false;
    /**
     * Created once in onCreate and handed out by getChatbotWebView, so every caller shares the
     * same web view and its loaded state.
     */
    private WebView chatBotWebView;
    private Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout profileUserCard;
    private ActionBarDrawerToggle toggle;
    private InternalRules internalRules = null;
    private MainMenuPresenter mainMenuPresenter;
    private LinearLayout primaryItemsLayout;
    private LinearLayout secondaryItemsLayout;
    public NavigationView mNavigationView;
    private CircleProgressDialog mCircleProgressDialog;
    private boolean mIsDownloadServiceStarted = false;
    private ObservableTaskProfile taskGetProfile;
    private ObservableTask taskGetTimeFromApi;
    /**
     * Filled from the profile result in update(); false leads to the full-screen welcome profile
     * flow.
     */
    private boolean hasUserReviewedProfile;
    /**
     * Filled once in onCreate from the default display; only its pixel width is kept, in
     * screenWidth.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private int screenWidth;// used in displayheadertitle to set the title
    Activity activity = this;
    private DoorbellOpener mDoorbellOpener;
    private LogsExtractorForSupport mLogsExtractorForSupport;
    /**
     * Largest allowed gap, 60,000 ms, between the server clock and the device clock before the
     * time warning is shown.
     */
    private Long oneMinutesInMilliseconds = 60000L;
    /**
     * Set to true by showWarningTimeDialog and never cleared here, so the clock warning appears at
     * most once per activity instance.
     */
    private Boolean isPopupShown = false;
    /**
     * Holds the welcome profile dialog fragment created in update() when the profile has not been
     * reviewed.
     */
    private DialogFragment dialogFragment;
    private int glideRetryMill = 10;


    /**
     * Receives the download service once bindService in doBindDownloadService connects; the
     * service reference it sets is what onDestroy releases.
     */
    private final ServiceConnection mDownloadServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is cast to the service's own binder type to reach the service instance
            // itself.
            mDownloadService = ((DocumentDownloadService.DocumentDownloadServiceBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Called when the connection to a bound service is lost, not on a normal unbind, so
            // the reference is cleared to avoid using a dead service.
            mDownloadService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, which would otherwise return null.
        super.onCreate(savedInstanceState);
        MyLogs.d("OnCreate MainActivity");
        setContentView(R.layout.main_activity);
        // init WebView
        initialiseChatbotWebView();
        // ---
        MenuItemUi selectedItem = null;
        if (savedInstanceState != null) {
            mIsDownloadServiceStarted = savedInstanceState.getBoolean(ARG_BUNDLE_DOWNLOAD_SERVICE_STARTED, false);
            // Restores the menu item written by onSaveInstanceState; valueOf throws
            // IllegalArgumentException for a string that is not a constant name and
            // NullPointerException if the key is absent.
            selectedItem = MenuItemUi.valueOf(savedInstanceState.getString(ARG_BUNDLE_SELECTED_MENU_ITEM));
        }
        // A null selection on a fresh start leaves the presenter to choose its own default item,
        // which is then read for the first header title.
        mainMenuPresenter = new MainMenuPresenterImpl(this.getApplicationContext(), selectedItem);
        // When remote config values arrive the drawer rows are rebuilt, since the presenter's item
        // lists may change with them.
        mainMenuPresenter.setRemoteConfigListener(v -> bindMenu());

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request entirely.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String permissions[] = {Manifest.permission.POST_NOTIFICATIONS};

            // Request code 100 identifies this request; onRequestPermissionsResult forwards every
            // result, this one included, to the logs extractor.
            PermissionHelper permissionHelper = new PermissionHelper(activity, permissions, 100);
            if (!permissionHelper.hasPermission()) {
                // All four callbacks are empty, so granting or denying the permission changes
                // nothing in this activity.
                permissionHelper.request(new PermissionHelper.PermissionCallback() {

                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {
                    }

                    @Override
                    public void onPermissionDenied () {
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                    }
                });
            }
        }
        // save the user's timezone from its personal infos
        PersonalDataPresenterImpl presenter = new PersonalDataPresenterImpl(this);
        // The callback gets a success flag; only on success with a known current location is the
        // timezone id written to the timer preferences file, asynchronously through apply.
        presenter.loadPersonalInfos(v -> {
            if (v && presenter.getPersonalInfos().getActualLocation() != null) {
                SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("timer_preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("timezone_id", presenter.getPersonalInfos().getActualLocation().getTimezoneId());
                editor.apply();
            }
        });
        // --- check if the user has reviewed its profile (observe) ?
        ObservableTaskProfile obsevableTaskProfile = new ObservableTaskProfile(this.getApplicationContext(), 801, "", "");
        // Results of this profile task arrive in update(), where any ObservableTaskProfile goes
        // through the reviewed-profile branch.
        obsevableTaskProfile.addObserver(this);
        // Kept in a field; its code 803 also matches the profile picture block at the end of
        // update(), which reads profilePictureUrl from the result.
        taskGetProfile = new ObservableTaskProfile(this.getApplicationContext(), 803, "", "");
        taskGetProfile.addObserver(this);
        // ---
        taskGetTimeFromApi = new ObservableTask(this.getApplicationContext(), 32, "", "");//time related
        // Its result carries a server datetime that update() compares with the device clock to
        // decide on the time warning.
        taskGetTimeFromApi.addObserver(this);
        // --- set up toolbar

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Registering the toolbar as the action bar is what makes getSupportActionBar non-null
        // later in setToolbarMode.
        setSupportActionBar(toolbar);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Create drawer toggle
        toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle listens to drawer slides so the hamburger icon animates, and syncState draws
        // it matching the drawer's current open or closed state.
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // ---
        profileUserCard = mDrawerLayout.findViewById(R.id.profile_user_card);
        // Tapping the profile card in the drawer header opens the Profile menu item like any menu
        // row.
        profileUserCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(MenuItemUi.Profile, null);
            }
        });

        Resources resources = getResources();
        // A boolean resource chooses whether the toolbar shows the school logo; builds where it is
        // false keep the toolbar without a logo.
        boolean isStudiSchool = resources.getBoolean(R.bool.is_studi_school);
        if (isStudiSchool) {
            toolbar.setLogo(ResourcesCompat.getDrawable(getResources(), R.drawable.appbar_studi_logo, null));
        }
        // Width is in physical pixels, not dp, and is what displayHeaderTitle compares against
        // 360.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // The first title comes from the presenter's selected item, restored or default, before
        // any fragment is placed.
        displayHeaderTitle(mainMenuPresenter.getSelectedFragment().getName(getApplicationContext()));
        // --- pass the nav view
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        primaryItemsLayout = (LinearLayout) findViewById(R.id.primary_items_layout);
        secondaryItemsLayout = (LinearLayout) findViewById(R.id.secondary_items_layout);
        // Home is placed only on a fresh start; after recreation the fragment manager restores the
        // previously shown fragment itself.
        if (savedInstanceState == null) {
            replaceFragment(MenuItemUi.Home, null);
        }
        // --- Google play service part: fetch the push token only if the services are available
        if (savedInstanceState == null) {
            try {
                if (checkPlayServices()) {
                    new GetGcmTokenTask(this.getApplicationContext()).execute();
                }
            } catch (UnsupportedOperationException e) {
                // Only UnsupportedOperationException is caught; the user gets a short toast and
                // the activity continues without a token.
                Toast.makeText(this, "not  supported on this device", Toast.LENGTH_SHORT).show();
            }
        }
        // ---
        if (mUserLMS.isConnected()) {
            supportInvalidateOptionsMenu();
            userDataUpdated();
        }
        // --- init for doorbell system
        mLogsExtractorForSupport = new LogsExtractorForSupport(this);
        // Created before onStart runs, which installs its upload listener and expects this object
        // to exist.
        mDoorbellOpener = new DoorbellOpener(this);
        // ---
        mCircleProgressDialog = new CircleProgressDialog(this, false);
        // --- handle notification if the activity is started from one
        MyNotificationManager.getInstance(this);
        // The launching intent is handled here; later intents to this instance go through
        // onNewIntent.
        handleStartFromNotifications(getIntent());
        //---
        startDownloadService();
        // Internal rules need the user id and token; if they are missing now, onStart tries again
        // on each start.
        if (isConditionsForInternalRulesAreMet()) {
            internalRules = new InternalRulesImpl(this, getSupportFragmentManager(), mUserLMS.mId, mUserLMS.mToken);
        }
        // Get the time elapsed
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        Date date = new Date();
        long time = date.getTime();
        // A missing timestamp reads as 0, so the elapsed time is huge and the check always runs.
        // 72,000,000 ms is 20 × 3,600,000, so a form sent 19 hours ago skips the check and one
        // sent 21 hours ago triggers it.
        long lastTimeMonthlyForm = preferences.getLong("LAST FORM SEND", 0);
        // Check if 20 hours have passed since the last monthly form was sent
        if (time - lastTimeMonthlyForm > 72000000) {
            // Start service to find if we need to display it or not
            new ObservableTaskMonthlyForm(this.getApplicationContext(), 1001, null, null).addObserver(this);
        }
        // ---
        updateUnreadMessageCount();
    }

    public void updateUnreadMessageCount() {
        // Public so other screens can refresh the count; the menu is rebuilt once the count loads
        // so the Messenger row shows the new badge.
        mainMenuPresenter.getUnreadMessagesCount(v -> bindMenu());
    }


    /**
     * True locks the drawer closed and replaces the hamburger with an up arrow that behaves as
     * Back; false unlocks the drawer and brings the hamburger back.
     */
    public void setToolbarMode(boolean toolbarMode) {
        if (toolbarMode) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            toggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toggle.setDrawerIndicatorEnabled(true);

            // Clearing the listener lets the toggle handle icon taps itself again, which with the
            // indicator enabled opens the drawer.
            toggle.setToolbarNavigationClickListener(null);
        }
    }


    /**
     * Called on every resume; the REPLACE policy cancels the queued worker and enqueues a new one,
     * so the 4-hour period restarts each time and, with zero initial delay, a run is queued at
     * once.
     */
    private void launchRefreshWork() {
        WorkManager workManager = WorkManager.getInstance(this);

        // Failed runs retry with exponential backoff starting at one minute; the constraints
        // require neither network nor charging.
        PeriodicWorkRequest refreshWorkRequest = new PeriodicWorkRequest.Builder(UpdateDataWorker.class, 4, TimeUnit.HOURS)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .setRequiresCharging(false)
                        .build())
                .setInitialDelay(0, TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .addTag("UpdateDataWorker")
                .build();
        workManager.enqueueUniquePeriodicWork("UpdateDataWorker", ExistingPeriodicWorkPolicy.REPLACE, refreshWorkRequest);
    }

    private void initialiseChatbotWebView() {
         // Built once per activity so the chatbot page and its state survive switching between
         // menu fragments.
         chatBotWebView = new ChatBotWebView(this);
    }


    public WebView getChatbotWebView() {
        return chatBotWebView;
    }
     // --- bindings menu items
     private void bindMenu() {
        // Both row containers are emptied first so repeated calls, from resume, menu clicks and
        // presenter callbacks, do not stack duplicate rows.
        primaryItemsLayout.removeAllViews();
        secondaryItemsLayout.removeAllViews();
        STMainMenuItem.Theme theme = STMainMenuItem.Theme.Studi;
        int color = Color.parseColor("#E9E1DC");
        // ---
        findViewById(R.id.drawer_content).setBackgroundColor(theme.getBackgroundColor());
        findViewById(R.id.top_divider).setBackgroundColor(color);
        findViewById(R.id.bottom_divider).setBackgroundColor(color);
        // The drawer and its content share the theme background; both dividers take the fixed
        // color parsed above.
        mDrawerLayout.setBackgroundColor(theme.getBackgroundColor());
        // ---
        for (MenuItemUi item : mainMenuPresenter.getPrimaryItemUis()) {
            STMainMenuItem menuItem = new STMainMenuItem(this.getApplicationContext());
            // only the messenger item shows the unread count
            int cnt = 0;
            if (item == MenuItemUi.Messenger) {
                // Only the Messenger row shows a count, taken from the value the presenter last
                // loaded; other primary rows pass 0.
                cnt = mainMenuPresenter.getUnreadMessageCount();
            }
            // ---
            menuItem.configure(new STMainMenuItem.Configuration(0, item.getIconId(), getItemsName(item), cnt, false, theme));
            menuItem.setSelected(item == mainMenuPresenter.getSelectedFragment());
            // Each tap goes through replaceFragment, which itself ends by rebuilding these rows
            // with the new selection.
            menuItem.setOnClickListener(v -> replaceFragment(item, null));
            primaryItemsLayout.addView(menuItem);
        }
        // ---
        for (final MenuItemUi item : mainMenuPresenter.getSecondaryItemUis()) {
            STMainMenuItem menuItem = new STMainMenuItem(this.getApplicationContext());
            // Secondary rows pass true in the configuration where primary rows pass false, and
            // always show a zero count.
            menuItem.configure(new STMainMenuItem.Configuration(0, item.getIconId(), getItemsName(item), 0, true, theme));
            menuItem.setSelected(item == mainMenuPresenter.getSelectedFragment());
            menuItem.setOnClickListener(v -> {
                replaceFragment(item, null);
                bindMenu();
            });
            secondaryItemsLayout.addView(menuItem);
        }
    }

    // the user must be connected and have both an id and a token
    private boolean isConditionsForInternalRulesAreMet() {
        // Short-circuit order keeps the id and token from being read unless the user is connected.
        return mUserLMS.isConnected() &&
                mUserLMS.mId != null &&
                mUserLMS.mToken != null;
    }

    // --- startService for download
    private void startDownloadService() {
        // On API 26 and later startService throws IllegalStateException when the app is in the
        // background; the flag then stays false so onStart retries and binding is skipped.
        try {
            startService(new Intent(this, DocumentDownloadService.class));
            mIsDownloadServiceStarted = true;
        } catch (Exception e) {
            mIsDownloadServiceStarted = false;
        }
    }

    // ---
    private void displayHeaderTitle(String title) {
        // Titles are shown only on screens wider than 360 px; for example 1080 px sets the title,
        // while 320 px leaves whatever title was there.
        if (screenWidth > 360) {
            setHeaderTitle(title);
        }
    }

    // --- Start and bind services, register listeners
    @Override
    public void onStart() {
        super.onStart();
        // ---
        if (!mIsDownloadServiceStarted) {
            startDownloadService();
        }
        // ---
        doBindDownloadService();
        // ---
        if (mUserLMS.isConnected() && ConnectivityHelper.isConnectedToNetwork(this)) {
            AppUpdateChecker appUpdateChecker = getAppUpdateChecker();
            appUpdateChecker.registerListener(this);
            appUpdateChecker.isAppUpdateAvailableAsync();
        }
        // ---
        mDoorbellOpener.setUploadListener(new DoorbellOpener.Listener() {
            @Override
            public void onUploadStart() {
                mCircleProgressDialog.setMessage(getString(R.string.please_wait));
                mCircleProgressDialog.show();
            }

            @Override
            public void onUploadTerminated(boolean success) {
                mCircleProgressDialog.dismiss();
            }
        });
        // ---
        if (internalRules == null && isConditionsForInternalRulesAreMet()) {
            internalRules = new InternalRulesImpl(this, getSupportFragmentManager(), mUserLMS.mId, mUserLMS.mToken);
        }
        if (internalRules != null) {
            internalRules.start();
        }
    }

    /**
     * Stopping unbinds the download service, detaches the update and upload listeners and arms a
     * one-shot RTC_WAKEUP alarm at now plus the disconnect timeout; reusing the same request code,
     * action and FLAG_UPDATE_CURRENT means a later stop replaces the pending alarm rather than
     * adding another.
     */
    @Override
    public void onStop() {
        super.onStop();
        // ---
        doUnbindDownloadService();
        // ---
        AppUpdateChecker appUpdateChecker = getAppUpdateChecker();
        appUpdateChecker.unregisterListener(this);
        // ---
        mCircleProgressDialog.dismiss();
        // Cleared so upload callbacks arriving while stopped do not touch the progress dialog.
        mDoorbellOpener.setUploadListener(null);
        // --- the reminder to synchronize the time not yet sent, which the receiver posts only if the
        // app is then in the background (this activity also stops under the app's other screens)
        Intent alarmIntent = new Intent(this, NotificationAlarmReceiver.class).setAction(NotificationAlarmReceiver.action);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + ReportConnection.DISCONNECT_TIMEOUT,
                PendingIntent.getBroadcast(this, NotificationAlarmReceiver.requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    // --- When the activity resumes
    @Override
    protected void onResume() {
        super.onResume();
        if (internalRules != null) {
            // Internal rules follow the resume and pause calls of this activity once created.
            internalRules.onResume();
        }
        launchRefreshWork();
        // ---
        isActive = true;
        // ---
        mUserLMS = UserLMS.getInstance(this.getApplicationContext());
        loadProfilePicture(mUserLMS.mProfilePicture);
        // ---
        TaskFailedExecutor.getInstance().executeTask(this.getApplicationContext());
        // ---
        mainMenuPresenter.loadMenuItems(v -> bindMenu());
    }

    /**
     * Runs only for a user with a non-empty token; used with the stored URL on resume and with the
     * server URL from the profile task result.
     */
    public void loadProfilePicture(String url) {
        if (mUserLMS.mToken != null && !mUserLMS.mToken.isEmpty()) {
            ImageView imageView = mNavigationView.findViewById(R.id.nav_avatarPix);
            // ---
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // DiskCacheStrategy.ALL keeps both the original and the resized image on disk; the
            // default avatar shows while loading and stays if the load fails.
            Glide.with(this.getApplicationContext())
                    .load(StringUtils.getBigImageUrl(url))
                    .apply(options)
                    .placeholder(R.drawable.ic_user_default)
                    .into(imageView);
        }
    }


    /**
     * A BitmapDrawable returns its own bitmap, not a copy; any other drawable is rendered into a
     * new ARGB_8888 bitmap of its intrinsic size.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        final int width = drawable.getIntrinsicWidth();

        final int height = drawable.getIntrinsicHeight();

        // Now we check we are > 0
        final Bitmap bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the whole canvas so the drawable fills the bitmap rather than drawing
        // at its old bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
    /**
     * Stamps the text on the bitmap of the given drawable in black, 36 px, and wraps the bitmap in
     * a new drawable.
     */
    public  Drawable drawTextToDrawable(Drawable drawable) {
        Bitmap bitmap = drawableToBitmap(drawable);
        // from Drawable to bitmap for drawing
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        paint.setTypeface(ResourcesCompat.getFont(this, R.font.camptonbolditalic));
        paint.setTextAlign(Paint.Align.RIGHT);

        Canvas canvas = new Canvas(bitmap);
        // With right alignment, x equal to the width and the baseline at the bottom edge, the text
        // ends at the bottom-right corner; descenders fall below the bitmap and are clipped.
        canvas.drawText("DEV "+ ConstConfig.Companion.getEnvironment().toUpperCase(), canvas.getWidth(), canvas.getHeight(), paint);

        return new BitmapDrawable(getResources(), bitmap);
    }
    /**
     * Sizes the bitmap to the measured text bounds; text must be non-empty with visible glyphs, as
     * empty bounds give zero width or height, which Bitmap.createBitmap rejects with
     * IllegalArgumentException.
     */
    public Drawable drawTextDrawable(String text) {
        Paint paint = new Paint();
        Rect bounds = new Rect();

        paint.setTextSize(48);
        paint.setTypeface(ResourcesCompat.getFont(this, R.font.camptonbolditalic));
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing at the right edge with right alignment and baseline at the bottom fits the
        // measured text, except glyph parts below the baseline.
        canvas.drawText(text, canvas.getWidth(), canvas.getHeight(), paint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    protected void onPause() {
        // Internal rules are paused to mirror the resume call.
        super.onPause();
        // ---
        isActive = false;
        // ---
        if (internalRules != null) {
            internalRules.onPause();
        }
    }

    /**
     * Cleanup runs before super.onDestroy: the checker is dropped, internal rules and the download
     * service released, all unfinished WorkManager work of the app cancelled, and the download
     * service stopped.
     */
    @Override
    protected void onDestroy() {
        // ---
        mAppUpdateChecker = null;
        // ---
        if (internalRules != null) {
            internalRules.onDestroy();
        }
        // ---
        if (mDownloadService != null) {
            // release is called only when the service connection had delivered a service instance.
            mDownloadService.release();
        }
        // --- work manager
        WorkManager.getInstance(this).cancelAllWork();
        // ---
        try {
            // Any failure to stop the service is swallowed so destruction always reaches
            // super.onDestroy.
            stopService(new Intent(this, DocumentDownloadService.class));
        } catch (Exception e) {
            // ...cannot stop service
        }
        // ---
        super.onDestroy();
    }

    // --- Save the state of the activities
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The selected menu item is stored by its string form and read back with
        // MenuItemUi.valueOf in onCreate, so both must use the same text.
        super.onSaveInstanceState(outState);
        // ---
        outState.putString(ARG_BUNDLE_SELECTED_MENU_ITEM, mainMenuPresenter.getSelectedFragment().toString());
        // Keeps the started state across recreation so onStart does not rely on a stale false.
        outState.putBoolean(ARG_BUNDLE_DOWNLOAD_SERVICE_STARTED, mIsDownloadServiceStarted);
    }

    /**
     * Runs when the Disconnect menu item is picked; only after the preferences clear is written
     * does the user get logged out and sent to the auth screen.
     */
    private void disconnect() {
        // --- synchronize sessions before disconnection
        ReportConnection.Companion.getInstance().stopAppSessionIfRunning();
        // Course sessions sync first, then app sessions; the shared caches are destroyed in the
        // inner callback only if the app sync did not fail.
        ReportConnection.Companion.getInstance().synchronizeCourseSessionsWithServer(syncResponse -> {
            ReportConnection.Companion.getInstance().synchronizeAppSessionWithServer(appSyncResponse -> {
                if (appSyncResponse != ReportConnection.SyncSessionsResponse.FAILED) {
                    // --- erase cache
                    new Cache<>().destroy();
                    new ReactiveCache<>().destroy();
                }
            });
        });
        // ---
        mainMenuPresenter.eraseCache();
        // --- send stats
        AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LoginEvent.LOGOUT.getEvent());
        // --- erase cache
        new ReactiveCache<>().destroy();
        // --- notify the tracker service of the disconnection
        Intent intentDisconnect = new Intent(this.getApplicationContext(), TrackerService.class);
        // The extra tells the tracker service this start is a disconnection.
        intentDisconnect.putExtra("isDisconnecting", true);
        startService(intentDisconnect);
        // --- save tracking information before erasing it
        String exomindSum = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getString("trackink.global.sum", "");
        String exomindJson = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getString("tracking.global.json.array", "");
        Integer previousConnectedUserId = null;
        // The singleton is read again here instead of the mUserLMS field; the id is kept only if
        // present.
        if (UserLMS.getInstance(this.getApplicationContext()) != null && UserLMS.getInstance(this.getApplicationContext()).mId != null) {
            previousConnectedUserId = UserLMS.getInstance(this.getApplicationContext()).mId;
        }
        // --- Reset all stored preferences, then restore the saved values
        if (PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit().clear().commit()) {
            // commit writes synchronously and returns success, so the kept values are restored
            // only after the clear is on disk; if it fails, the user stays in this screen.
            if (previousConnectedUserId != null) {
                PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext())
                        .edit().putInt("last_connected_user_id", previousConnectedUserId)
                        .apply();
            }
            // The tracking values are written back even when they were empty, so both keys always
            // exist after a logout.
            PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit().putString("trackink.global.sum", exomindSum).apply();
            PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit().putString("tracking.global.json.array", exomindJson).apply();
            // ---
            UserLMS.disconnect(this.getApplicationContext());
            // ---
            Intent authIntent = new Intent(this, AuthActivity.class);
            // CLEAR_TOP removes activities above an existing auth screen in the task; finish then
            // closes this one.
            authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(authIntent);
            finish();
        }
    }

    /**
     * Receives every observed task result; non-profile tasks must notify with their numeric code
     * as data, which is parsed with Integer.parseInt. The profile picture block at the end runs
     * after the chain for codes 803 and 808.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Any profile task lands here first, so profile results never reach the numeric branches
        // below.
        if (observable instanceof ObservableTaskProfile) {
            String result = ((ObservableTaskProfile) observable).getResult();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing key throws JSONException, which is caught, so no welcome flow is shown
                // in that case.
                hasUserReviewedProfile = jsonObject.getBoolean("hasUserReviewedItsProfile");
                if (!hasUserReviewedProfile) {
                    // The Profile item is marked selected and the welcome screen is added as a
                    // full-screen dialog fragment replacing content in the drawer layout.
                    mainMenuPresenter.setSelectedFragment(MenuItemUi.Profile);
                    dialogFragment = FullScreenDialogFragment.newInstance(WelcomeProfileFragment.class.getName(), null);
                    getSupportFragmentManager().beginTransaction().replace(R.id.drawer_layout, dialogFragment).commit();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Integer.parseInt(data.toString()) == 18 ||
                Integer.parseInt(data.toString()) == 17) {
            // Codes 17 and 18 are the read and delete sync tasks started in
            // handleStartFromNotifications.
            --mPendingTaskNotification;
            // once all pending notification tasks are done, mark the notification as read
            if (mPendingTaskNotification == 0) {
                // The follow-up mark-as-read task uses the notification id carried by the task
                // that finished last.
                ObservableTask obsevableTask = new ObservableTask(this.getApplicationContext(), 19, null, ((ObservableTask) observable).getmId());
                obsevableTask.addObserver(this);
            }
        } else if (Integer.parseInt(data.toString()) == 19) {
            // The local notification is marked read with the current time only if it exists and
            // has no read date yet.
            String notifId = ((ObservableTask) observable).getmId();
            Notification notifRead = Notification.Notifications.getNotificationFromId(getApplicationContext(), notifId);
            // ---
            if (notifRead != null && (notifRead.mReadDate == null || notifRead.mReadDate.isEmpty())) {
                Notification.Notifications.setReaded(getApplicationContext(), notifRead, UtilDate.getIsoForApiFromTimeStamp(Long.valueOf(System.currentTimeMillis()).toString(), getApplicationContext()));
            }
        } else if (Integer.parseInt(data.toString()) == 32) {
            String jsonString = ((ObservableTask) observable).getResult();
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // Example: server 12:00:00 and device 12:01:30 give a difference of -90,000 ms;
                // its absolute value exceeds 60,000, so the warning opens unless it was already
                // shown.
                long timeFromAPI = UtilDate.getTimeStampFromIsoServer(jsonObject.getString("datetime"), getApplicationContext());
                Long timeDiff = Long.valueOf(timeFromAPI - System.currentTimeMillis());
                if (Math.abs(timeDiff) > oneMinutesInMilliseconds && !isPopupShown) {
                    showWarningTimeDialog();
                }
            } catch (ParseException | JSONException e) {
                // A bad date or missing datetime key is only logged; no dialog appears.
                Log.e("MainActivity", "Can't Display Dialog", e);
            }
        } else if (Integer.parseInt(data.toString()) == 1001) {
            // A result starting with the error object prefix is ignored; anything else is parsed
            // as the form.
            String response = ((ObservableTaskMonthlyForm) observable).getResult();
            if (response != null && response.startsWith("{\"ERROR\":\"")) {
                return;
            }
            // ---
            Gson gson = new Gson();
            // Gson returns null for a null response, and a null form or one whose show flag is
            // false opens nothing.
            MonthlyForm form = gson.fromJson(response, MonthlyForm.class);
            // ---
            if (form != null && form.getShow()) {
                // The parsed form is passed to the form screen as an extra, so MonthlyForm must be
                // storable in an intent.
                Intent intent = new Intent(this, MonthlyFormActivity.class);
                intent.putExtra("FORM", form);
                startActivity(intent);
            }
        }
        // This check runs for every result, after the chain above; only profile tasks should
        // notify with 803 or 808, since the observable is cast to ObservableTaskProfile.
        if (Integer.parseInt(data.toString()) == 803 || Integer.parseInt(data.toString()) == 808) {
            String result = ((ObservableTaskProfile) observable).getResult();
            // Error responses are skipped; a result without profilePictureUrl throws
            // JSONException, which is caught and only printed.
            if (result != null && result.startsWith("{\"ERROR\":\"")) {
                return;
            }
            // ---
            try {
                JSONObject jsonObject = new JSONObject(result);
                String urlFromServer = jsonObject.getString("profilePictureUrl");
                loadProfilePicture(urlFromServer);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //---------------------------------------------------------------
    private void showWarningTimeDialog() {
        // Set before configuring the dialog, so the same flag value is passed into the
        // configuration as true.
        isPopupShown = true;
        // ---
        final STGenericDialog dialogBox = new STGenericDialog(this);
        // ---
        dialogBox.configure(new STGenericDialog.Configuration(
                AlertType.WARNING,
                null,
                "",
                isPopupShown,
                getString(R.string.common_warning_title),
                null,
                getString(R.string.report_connection_deviceapidate_warning_message),
                (v) -> dialogBox.dismiss(),
                (v) -> {
                    // One button opens the system date and time settings so the user can correct
                    // the clock, then closes the dialog.
                    Intent intentDateTimeSetting = new Intent(Settings.ACTION_DATE_SETTINGS);
                    startActivity(intentDateTimeSetting);
                    dialogBox.dismiss();
                },
                getString(R.string.report_connection_deviceapidate_accept_text_button),
                getString(R.string.report_connection_deviceapidate_discard_text_button),
                null,
                null
        ));
        // ---
         dialogBox.show(getSupportFragmentManager(), "warningDialog");
         Log.d("TimeWarning", "Temps incorrect");
    }


    // --- Get the notification
    private void handleStartFromNotifications(Intent intent) {
        // --- check intent
        if (intent == null || intent.getStringExtra("type") == null) {
            // Only intents carrying a type extra come from a notification; others leave the
            // activity untouched.
            return;
        }
        // --
        String notificationId = intent.getExtras().getString("notificationId");
        // Looks up the notification in local storage by the id extra; it may be absent.
        Notification notifOneSignal = Notification.Notifications.getNotificationFromId(this.getApplicationContext(), notificationId);
        // --- Set notification as read
        if (notifOneSignal != null) {
            // A locally known unread notification is marked read at once with the current time,
            // without any server task.
            if (notifOneSignal.mReadDate == null || notifOneSignal.mReadDate.isEmpty()) {
                Notification.Notifications.setReaded(this.getApplicationContext(), notifOneSignal, UtilDate.getIsoForApiFromTimeStamp(Long.valueOf(System.currentTimeMillis()).toString(), this.getApplicationContext()));
            }
        } else {
            // --- otherwise sync the locally stored deleted and read notification ids first
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            // The stored lists of ids deleted and read while offline must reach the server first;
            // the mark-as-read task for this notification then follows from update().
            String deletedNotifications = prefs.getString("key_deleted_notifications_ids", "");
            String readedNotifications = prefs.getString("key_readed_notifications_ids", "");
            // Example: deleted "5" and read "7" gives a count of 2 with both tasks started;
            // deleted empty and read "7" gives 1; both empty starts the mark-as-read task
            // directly.
            if (!deletedNotifications.isEmpty()) {
                mPendingTaskNotification++;
                // ---
                if (!readedNotifications.isEmpty()) {
                    mPendingTaskNotification++;
                    // --- Set notifications as read
                    ObservableTask obsevableTaskReadNotifs = new ObservableTask(this.getApplicationContext(), 17, readedNotifications, notificationId);
                    obsevableTaskReadNotifs.addObserver(this);
                }
                // --- delete notifications
                ObservableTask obsevableTaskDeleteNotifs = new ObservableTask(this.getApplicationContext(), 18, deletedNotifications, notificationId);
                obsevableTaskDeleteNotifs.addObserver(this);
            } else if (deletedNotifications.isEmpty() && !readedNotifications.isEmpty()) {
                mPendingTaskNotification++;
                // ---
                ObservableTask obsevableTaskReadNotifs = new ObservableTask(this.getApplicationContext(), 17, readedNotifications, notificationId);
                obsevableTaskReadNotifs.addObserver(this);
            } else if (deletedNotifications.isEmpty() && readedNotifications.isEmpty()) {
                // --- Set notification as read
                ObservableTask obsevableTaskSetReadNotif = new ObservableTask(this.getApplicationContext(), 19, null, notificationId);
                // With nothing pending, the mark-as-read task starts at once and is not counted.
                obsevableTaskSetReadNotif.addObserver(this);
            }
        }
        // --- Make something regarding to the type of notification
        Bundle bundle = new Bundle();
        // The default branch, though listed first, runs only when no case matches, sending unknown
        // types to Home.
        switch (intent.getStringExtra("type")) {
            default: {
                replaceFragment(MenuItemUi.Home, null);
                break;
            }
            // Course updates only lead to the drawer close below.
            case "COURSE_UPDATED": {
                break;
            }
            // Forum types select the Forum fragment underneath, then open the post detail;
            // targetId must be a decimal integer or parseInt throws.
            case "FORUM_POST":
            case "FORUM_COMMENT":
            case "FORUM_REPLY": {
                replaceFragment(MenuItemUi.Forum, null);
                Intent forumIntent = new Intent(this, ForumPostDetailActivity.class);
                String targetId = intent.getStringExtra("targetId");
                forumIntent.putExtra("id_question", Integer.parseInt(targetId));
                forumIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(forumIntent);
                break;
            }
            // Same flow as the forum cases but with the trainer forum selected underneath.
            case "FORUM_FORMATEUR": {
                replaceFragment(MenuItemUi.ForumFormer, null);
                Intent forumIntent = new Intent(this, ForumPostDetailActivity.class);
                String targetId = intent.getStringExtra("targetId");
                forumIntent.putExtra("id_question", Integer.parseInt(targetId));
                forumIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(forumIntent);
                break;
            }
            // Wall types keep Home underneath and open the comments screen; the post id is the
            // part after the first colon, so a targetId like "x:42" passes "42".
            case "WG_COMMENT_LIKE":
            case "WALL_COMMENT_LIKE":
            case "WG_COMMENT":
            case "WG_LIKE":
            case "WG_POST":
            case "WALL_POST":
            case "WALL_COMMENT":
            case "WALL_LIKE": {
                replaceFragment(MenuItemUi.Home, null);
                Intent intentTmp = new Intent(this.getApplicationContext(), CommentsActivity.class);
                intentTmp.putExtra("arg_post_id", intent.getExtras().getString("targetId").split(":")[1]);
                intentTmp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentTmp);
                break;
            }
            // Campus types open the campus event detail directly without changing the selected
            // menu item.
            case "CAMPUS_INFO":
            case "CAMPUS_DATE_UPDATED": {
                Intent intentTmp = new Intent(this.getApplicationContext(), PlanningEventCampusDetailActivity.class);
                intentTmp.putExtra("planning_event_campus_id", Integer.parseInt(intent.getStringExtra("targetId")));
                intentTmp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentTmp);
                break;
            }
            // Event types pass the numeric event id plus the participation value from the
            // notification, which may be null.
            case "EVENT_WILL_START":
            case "EVENT_CREATED":
            case "EVENT_REPLAY_AVAILABLE":
            case "EVENT_DATE_UPDATED":
            case "EVENT_CANCELED": {
                Intent intentTmp = new Intent(this.getApplicationContext(), PlanningEventDetailActivity.class);
                intentTmp.putExtra("planning_event_id", Integer.parseInt(intent.getStringExtra("targetId")));
                intentTmp.putExtra("will_participate_event_value", intent.getStringExtra("will_participate_event_value"));
                intentTmp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentTmp);
                break;
            }
            // Messenger is selected first so the menu and title match, then its fragment is
            // replaced by a navigation fragment opened on the conversation detail destination with
            // the conversation id.
            case "MESSENGER_NEWMESSAGE": {
                replaceFragment(MenuItemUi.Messenger, null);
                bundle.putInt("ARG_CONVERSATION_ID", Integer.parseInt(intent.getStringExtra("targetId")));
                MessagingNavigationFragment messagingNavigationFragment = new MessagingNavigationFragment(R.id.conversationDetailsFragment, bundle);
                getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, messagingNavigationFragment).commit();
                break;
            }
            case "EVALUATION_REJECTED":
            case "EVALUATION_CORRECTED_COPY":
            case "EVALUATION_REJECTED_PEDAGO":
            case "SCHEDULER_ORAL_RESERVED": {
                // With a url extra the popup gets a second button that opens the link; otherwise
                // it only has a close button.
                if (intent.hasExtra("url")) {
                    showNotificationDetailsWebPopup(intent.getStringExtra("title"), intent.getStringExtra("message"), "Voir sur le site", intent.getStringExtra("url"));
                } else {
                    showNotificationDetailsWebPopup(intent.getStringExtra("title"), intent.getStringExtra("message"));
                }
                break;
            }
            case "BLOG": {
                // Blog notifications open the Newsletter item with an empty argument bundle.
                replaceFragment(MenuItemUi.Newsletter, bundle);
                break;
            }
            // Offers a store link built from the playstore_url_app string; the close button simply
            // dismisses.
            case "APP_UPDATE": {
                new MaterialAlertDialogBuilder(this)
                        .setTitle("Mise à jour")
                        .setMessage("Une nouvelle version de l'application est disponible.")
                        .setPositiveButton("Mettre à jour", (dialog, which) -> {
                            String url = getString(R.string.playstore_url_app);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                            dialog.dismiss();
                        })
                        .setNegativeButton("Fermer", null)
                        .show();
                break;
            }
            // Course sessions sync with no callback; the progress dialog closes on the app session
            // result, and an empty sync counts as success.
            case "GROUP_UNKNOWN_CHANNEL_SYNCHRONIZE_YOUR_TIME": {
                final CircleProgressDialog progress = new CircleProgressDialog(this, false);
                progress.setMessage("Synchronisation de vos temps en cours...");
                progress.show();
                // ---
                ReportConnection.Companion.getInstance().synchronizeCourseSessionsWithServer(null);
                ReportConnection.Companion.getInstance().synchronizeAppSessionWithServer(response -> {
                    switch (response) {
                        case FAILED: {
                            showNotificationDetailsWebPopup("Temps non synchronisé", "Synchronisation des temps échoués !", AlertType.ERROR);
                            progress.closeWithAlpha();
                            break;
                        }
                        case NOT_SYNCED_BECAUSE_EMPTY:
                        case SUCCESS: {
                            progress.closeWithAlpha();
                            showNotificationDetailsWebPopup("Temps synchronisé", "Vous êtes à jour ! \uD83E\uDD73", AlertType.SUCCESS);
                            break;
                        }
                    }
                });
                break;
            }
        }
        //--- close the drawer
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START, true);
        }
    }
    // --- popup: notification details
    private void showNotificationDetailsWebPopup(String title, String message) {
        showNotificationDetailsWebPopup(title, message, AlertType.INFO);
    }
    // --- popup
    private void showNotificationDetailsWebPopup(String title, String message, AlertType alertType) {
        // --- build
        final STGenericDialog dialog = new STGenericDialog(this);
        // Configured with a single close button and no other action, using the given alert type.
        dialog.configure(new STGenericDialog.Configuration(
                alertType,
                null,
                "",
                true,
                title,
                null,
                message,
                null,
                (v) -> dialog.dismiss(),
                "Fermer",
                null,
                null,
                null
        ));
        // Both popup variants use the same dialog tag.
        dialog.show(getSupportFragmentManager(), "WebRedirectionDialog");
    }
    // --- popup
    private void showNotificationDetailsWebPopup(String title, String message, String actionText, String url) {
        // --- build
        final STGenericDialog dialog = new STGenericDialog(this);
        // Two buttons: one only dismisses, the other opens the url in an external viewer and then
        // dismisses.
        dialog.configure(new STGenericDialog.Configuration(
                AlertType.INFO,
                null,
                "",
                true,
                title,
                null,
                message,
                (v) -> dialog.dismiss(),
                (v) -> {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    dialog.dismiss();
                },
                actionText,
                "Fermer",
                null,
                null
        ));
        dialog.show(getSupportFragmentManager(), "WebRedirectionDialog");
    }
    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        // A user-fixable problem shows Google's resolution dialog; any other failure finishes this
        // activity. Both cases return false, so no push token is fetched.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                MyLogs.i("Ce peripherique n'est pas supporté.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * The drawer closes first; for Disconnect, logout starts before the item's fragment is looked
     * up. A null fragment leaves the selection and title as they were, though the rows still
     * rebuild.
     */
    public void replaceFragment(MenuItemUi currentItem, Bundle arguments) {
        closeDrawer();
        // --- Need to disconnect all connection if item is disconnect
        if (currentItem == MenuItemUi.Disconnect) {
            disconnect();
        }
        // ---
        Fragment fragment = currentItem.getSelectFragment(arguments);
        if (fragment != null) {
            mainMenuPresenter.setSelectedFragment(currentItem);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is tagged with the item's localized name, which onBackPressed uses to
            // find Home, Newsletter and Suggestion.
            fragmentTransaction.replace(CONTAINER_ID, fragment, currentItem.getName(this.getApplicationContext()));
            fragmentTransaction.commit();
            displayHeaderTitle(currentItem.getName(this.getApplicationContext()));
        }
        // Rebuilt on every call so the selected highlight follows the new item.
        bindMenu();
    }

    // ---
    @Override
    protected void onNewIntent(Intent intent) {
        // Intents reaching the existing instance are handled like the launching one; getIntent
        // still returns the first intent, since setIntent is not called.
        super.onNewIntent(intent);
        // ---
        if (intent != null && intent.getStringExtra("type") != null) {
            handleStartFromNotifications(intent);
        }
    }

    // --- Instanciation du service de téléchargements
    private void doBindDownloadService() {
        // ---
        if (!mIsDownloadServiceStarted) {
            // Binding is skipped when the service never started.
            Log.e("MainActivity", "Bind download service FAILED! Cause: Download service is not started");
            return;
        }
        // ---
        bindService(new Intent(this, DocumentDownloadService.class), mDownloadServiceConnection, Context.BIND_AUTO_CREATE);
        // The flag is set as soon as the bind is requested, so doUnbindDownloadService unbinds
        // even if onServiceConnected has not run yet.
        mIsDownloadServiceBounded = true;
    }

    // --- Désinstanciation du service de téléchargements
    private void doUnbindDownloadService() {
        // ---
        if (!mIsDownloadServiceStarted) {
            // Nothing was bound when the service never started, so there is nothing to undo.
            Log.e("MainActivity", "Unbind download service FAILED! Cause: Download service is not started");
            return;
        }
        // ---
        if (mIsDownloadServiceBounded) {
            // --- If was bound and unbind, unbind
            unbindService(mDownloadServiceConnection);
            // Reset so a second stop without a new start does not unbind twice.
            mIsDownloadServiceBounded = false;
        }
    }

    // --- Backbutton
    @Override
    public void onBackPressed() {
        // ---
        if (isBackPressedConsumedByAnyListener()) {
            // --- give priority to current fragment
            return;
        }
        // ---
        FragmentManager fm = getSupportFragmentManager();
        // Registered back listeners, usually the current fragment, take priority; then a non-empty
        // back stack is popped normally.
        Fragment f;
        if (fm.getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            // ---
            BlogWebViewFragment blog = (BlogWebViewFragment) fm.findFragmentByTag(getItemsName(MenuItemUi.Newsletter));
            SuggestionFragment sugg = (SuggestionFragment) fm.findFragmentByTag(getItemsName(MenuItemUi.Suggestion));
            // ---
            f = fm.findFragmentByTag(getItemsName(MenuItemUi.Home));

            // && binds tighter than ||, so this reads: Home is added, or the blog or suggestion
            // fragment exists.
            if (f != null && f.isAdded() || blog != null || sugg != null) {
                if (blog != null) {
                    // --- Blog
                    if (!closeDrawer()) {
                        if (blog.allowToGohome()) {
                            replaceFragment(MenuItemUi.Home, null);
                            closeDrawer();
                        }
                    }
                } else if (sugg != null) {
                    // --- suggestion
                    if (!closeDrawer()) {
                        if (sugg.allowToGoHome()) {
                            replaceFragment(MenuItemUi.Home, null);
                            closeDrawer();
                        }
                    }
                } else {
                    // On Home with the drawer closed, Back asks for confirmation before finishing
                    // the activity.
                    if (!closeDrawer()) {
                        Dialog dialog = new Dialog(this, R.style.DialogTheme);
                        dialog.setContentView(R.layout.dialog_ask);
                        Button yesButton = (Button) dialog.findViewById(R.id.yes);
                        yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                MainActivity.this.finish();
                            }
                        });
                        Button noButton = (Button) dialog.findViewById(R.id.no);
                        noButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            } else {
                // --- home fragment is missing: put it back
                FragmentTransaction ft = fm.beginTransaction();
                if (f == null) {
                    f = new HomeFragmentContainer();
                }
                ft.replace(CONTAINER_ID, f, MenuItemUi.Home.getName(this.getApplicationContext()));
                ft.commit();
                closeDrawer();
                replaceFragment(MenuItemUi.Home, null);
            }
        }
    }

    // --- close drawer
    private boolean closeDrawer() {
        // Returns whether a close was started, which lets onBackPressed spend one Back press on
        // closing the drawer.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    // --- returns the name of a menu item
    private String getItemsName(MenuItemUi item) {
        // Localized name of the item, the same string used as its fragment tag.
        return item.getName(this.getApplicationContext());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    // --- for analytics
    @Override
    public String getPageNameForAnalytics() {
        // An empty page name is reported for this container activity.
        return "";
    }

    // --- results from other activities
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 4242 with RESULT_OK, the module detail opens only if the result carries
        // a module_id.
        super.onActivityResult(requestCode, resultCode, data);
        // ---
        if (resultCode == Activity.RESULT_OK) {
            // --- open the module detail
            if (requestCode == 4242) {
                Intent moduleDetailsIntent = new Intent(this, ModuleDetailActivity.class);
                String moduleId = data.getStringExtra("module_id");
                if (moduleId != null) {
                    moduleDetailsIntent.putExtra("module_id", moduleId);
                    startActivity(moduleDetailsIntent);
                }
            }
        }
    }

    /**
     * Connectivity changes are not acted on in this activity.
     */
    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    @Override
    public boolean isServiceScreen() {
        // Tells the base activity that this is a service screen.
        return true;
    }

    /**
     * Fills the drawer header; for non-internal users the promotion line is the course name plus
     * the last promotion's name in sentence case, for example "SPRING" becomes "Spring".
     */
    @Override
    public void userDataUpdated() {
        ((TextView) mNavigationView.findViewById(R.id.nav_user_firstname)).setText(mUserLMS.mFirstName);
        ((TextView) mNavigationView.findViewById(R.id.nav_user_lastname)).setText(mUserLMS.mLastName);
        String profileUserPromo = "";
        if (!mUserLMS.mIsInterne) {
            if (mUserLMS.mPromotions != null && !mUserLMS.mPromotions.isEmpty()) {
                Promotion promotion = mUserLMS.mPromotions.get(mUserLMS.mPromotions.size() - 1);
                String name = promotion.mName;
                if (!name.isEmpty()) {
                    name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
                    profileUserPromo = promotion.mParcoursName + "\n" + name;
                } else {
                    // A promotion with an empty name shows only the course name.
                    profileUserPromo = "" + promotion.mParcoursName;
                }
            }
        }
        ((TextView) mNavigationView.findViewById(R.id.nav_user_promo)).setText(profileUserPromo);
    }

    /**
     * NFD splits accented letters into base letter plus combining mark, and the regex drops the
     * marks, so "Élève" becomes "Eleve".
     */
    public static String stripAccents(String s) {
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        return s;
    }

    // ---

    public AppUpdateChecker getAppUpdateChecker() {
        // --- Create datasource for remote values
        if (mAppUpdateChecker == null) {
            // Online values come from Firebase Remote Config and offline values from a local
            // cache; both feed a repository, a use case and the checker, built once and reused.
            FetchRemoteAppsVersionServerDataSourceImpl dataSourceOnline = new FetchRemoteAppsVersionServerDataSourceImpl(FirebaseRemoteConfig.getInstance());
            FetchRemoteAppsVersionCacheDataSourceImpl dataSourceOffline = new FetchRemoteAppsVersionCacheDataSourceImpl(this.getApplicationContext());
            RemoteAppVersionRepositoryImpl rep = new RemoteAppVersionRepositoryImpl(dataSourceOnline, dataSourceOffline);
            FetchRemoteAppVersionUseCase usecase = new FetchRemoteAppVersionUseCase(rep);
            mAppUpdateChecker = new AppUpdateChecker(this.getApplicationContext(), usecase);
        }
        return mAppUpdateChecker;
    }

    /**
     * The version arguments are not shown to the user; a mandatory update gets no close button and
     * cannot be cancelled, so it closes only through the store button.
     */
    @Override
    public void onAppUpdateAvailable(String installedAppVersion, String availableAppVersion, boolean updateMandatory) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        if (!updateMandatory) {
            builder.setTitle("Mise à jour")
                    .setMessage("Une nouvelle version de l'application est disponible.")
                    .setPositiveButton("Mettre à jour", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String url = getString(R.string.playstore_url_app);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("Fermer", null)
                    .setCancelable(true)
                    .show();
        } else {
            builder.setTitle("Mise à jour")
                    .setMessage("Une nouvelle version de l'application est disponible.")
                    .setPositiveButton("Mettre à jour", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String url = getString(R.string.playstore_url_app);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    // ---

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result, including request code 100 from onCreate, is forwarded to the
        // logs extractor, created here if it does not exist yet.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ---
        if (mLogsExtractorForSupport == null) {
            mLogsExtractorForSupport = new LogsExtractorForSupport(this);
        }
        // ---
        mLogsExtractorForSupport.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
