/*
 * Drives the app's entry screen: it either signs a user back in from stored credentials or shows a
 * login form, then opens MainActivity. A user who is already connected goes straight to
 * MainActivity, while a delayed replay of the stored login reports back through update(). A manual
 * login runs CheckingMailTask off the main thread to post the credentials, optionally impersonate
 * another email, and load the profile. It then chains ObservableTasks whose completions come back
 * through update(), which chooses the next step from the integer argument and the firstConnect
 * flag. Failed logins clear caches and restart this activity with an ERROR_LOGIN extra, which
 * onCreate turns into an error dialog.
 */
package com.draledex.lib.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.transition.Fade;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.comm.ObservableTask.ObservableTaskForum;
import com.draledex.lib.comm.ObservableTask.ObservableTaskMessagerie;
import com.draledex.lib.components.button.STPrimaryButton;
import com.draledex.lib.components.dialog.STBottomSheetActionDialogFragment;
import com.draledex.lib.data.SchoolInfoInit;
import com.draledex.lib.data.profile.DeviceInfos;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.connection.MailSubscribeFragment;
import com.draledex.lib.ui.doorbell.DoorbellOpener;
import com.draledex.lib.ui.doorbell.logsExtractor.LogsExtractorForSupport;
import com.draledex.lib.ui.internalRules.InternalRules;
import com.draledex.lib.ui.internalRules.InternalRulesSimpleImpl;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.lib.utils.reportConnection.ReportConnection;
import com.draledex.lib.utils.reportConnection.ReportConnectionPreferences;
import com.draledex.module_cache.Cache;
import com.draledex.module_cache.ReactiveCache;
import com.draledex.module_features_base.utils.MyLogs;
import com.draledex.module_presentation_base.components.CircleProgressDialog;
import com.draledex.module_presentation_base.extensions.ConnectivityHelper;
import com.draledex.module_presentation_base.extensions.KeyboardHelper;
import com.draledex.module_presentation_base.extensions.SnackbarHelper;
import com.draledex.module_presentation_base.helpers.PermissionHelper;
import com.brineto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SplashVideoActivity extends AppCompatActivity implements Observer {
    /**
     * Intent extra key; when present on the launching intent, onCreate builds the login form at
     * once and shows this extra's text through showError.
     */
    public static final String ERROR_LOGIN = "ERROR_LOGIN";
    private CircleProgressDialog mCircleProgressDialog;
    private ProgressDialog mProgressDialog;
    private Context mContext;
    private CheckBox checkBoxPolicy;
    private TextView displayCGU;
    /**
     * True when no connected user exists at launch, or when the activity was restarted with
     * ERROR_LOGIN; update() uses it to pick between the manual-login chain and the auto-login
     * handling.
     */
    boolean firstConnect = false;

    private InternalRules internalRules;

    private Button mLoginButton;

    /**
     * Number of observed notification sync tasks (ids 17 and 18) still running; update()
     * decrements it and starts task 19 when it reaches zero. Example: both stored id lists
     * non-empty gives 2, two callbacks bring it to 0, so task 19 starts once.
     */
    private int mPendingTaskNotification = 0;

    private MailSubscribeFragment mFragmentProspect;

    private LogsExtractorForSupport mLogsExtractorForSupport;
    private DoorbellOpener mDoorbellOpener;
    /**
     * Drives the hidden log-export command: a full grant extracts the log file and opens the
     * upload dialog, a partial grant or a denial asks again, and a denial by the system falls back
     * to the extractor's email intent.
     */
    private PermissionHelper.PermissionCallback mLogExtractorPermissions = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            File fileToExtract = mLogsExtractorForSupport.extractFileLog();

            mDoorbellOpener.showDialog(fileToExtract);
        }

        @Override
        public void onIndividualPermissionGranted(String[] strings) {
            mLogsExtractorForSupport.requestUserPermission(this);
        }

        @Override
        public void onPermissionDenied() {
            mLogsExtractorForSupport.requestUserPermission(this);
        }

        @Override
        public void onPermissionDeniedBySystem() {
            mLogsExtractorForSupport.startEmailIntent();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These helpers are built before any branch, because onStart and onStop use
        // mDoorbellOpener and mCircleProgressDialog even when this activity finishes at once in
        // the auto-login branch.
        mLogsExtractorForSupport = new LogsExtractorForSupport(this);
        mDoorbellOpener = new DoorbellOpener(this);
        mCircleProgressDialog = new CircleProgressDialog(this, false);

        // Computed before the intent check; the ERROR_LOGIN branch later forces it back to true.
        firstConnect = ((UserLMS.getInstance(getApplicationContext()) == null) || !UserLMS.getInstance(getApplicationContext()).isConnected());
        //Reset de la preference "warned about network" pour la remettre a False
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("is_warned_about_network_status", false).apply();
        // Both preference flags are rewritten on every launch, whichever branch follows.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("switch_key_preference_wall", true).apply();

        resetMonthlyFormCache();

        // Orientation is fixed from the isTablet bool resource: landscape when it is true,
        // portrait otherwise.
        if (this.getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.video_splash_activit);

        // The impersonation field and environment selector start hidden; tryToLogInWithMail
        // reveals the impersonation field only for the developer credentials.
        findViewById(R.id.impersonateEmail).setVisibility(View.GONE);
        findViewById(R.id.select_environment).setVisibility(View.GONE);

        mContext = getApplicationContext();

        // redirect user to splashActivity with error login
        if (getIntent() != null && getIntent().getStringExtra(ERROR_LOGIN) != null) {

            // Error branch: the login form is built at once, with no splash delay, so the dialog
            // can appear over it.
            setUpWindowAnimations();
            setUpLoginLayoutActions();
            String extraErrorLogin = getIntent().getStringExtra(ERROR_LOGIN);
            // The extra is known to be non-null here but may be empty; an empty value falls back
            // to the unauthorized-login message.
            if (extraErrorLogin == null || extraErrorLogin.isEmpty())
                extraErrorLogin = getString(R.string.dialog_message_login_failed_UNAUTHORIZED);
            showError(extraErrorLogin);
            // Forces the manual-login chain in update() for the next attempt from this screen.
            firstConnect = true;
        } else if (firstConnect) {
            // Send analytics event
            AnalyticsHelper.Companion.getInstance().sendScreenEvent(getString(com.draledex.R.string.GA_SCREEN_LOGIN));
            setUpWindowAnimations();
            // The splash stays alone for 1200 ms before the login form and its animations are set
            // up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // opening splash then login layout
                    setUpLoginLayoutActions();
                }
            }, 1200);
        } else {
            // opening splash then mainActivity
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Replays the stored login JSON as task 1 with this activity as observer; the
                    // result reaches update() and, since firstConnect is false, goes to
                    // handleLoginBlockedOrSuccess.
                    new ObservableTask(getApplicationContext()
                            , 1
                            , UserLMS.getInstance(getApplicationContext()).getJSONLoginString()
                            , null).addObserver(SplashVideoActivity.this);
                }
            }, 1500);
            //Envoi de AUTO_LOGIN au lancement de SplashVideoActivity (auto login user)
            AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LoginEvent.LOGIN_AUTO.getEvent());
            // Runs right away, not after the 1500 ms delay, so MainActivity opens without waiting
            // for the relogin; finish() does not remove the posted Runnable, so the relogin task
            // still starts later.
            launchMainActivity();
        }
    }

    /**
     * Builds one bottom-sheet action per available environment, labeled in upper case with a space
     * on each side. The clicked index is mapped back into the same list, so the list must keep its
     * order between building the sheet and the click.
     */
    private void showBottomSheetSelectEnvironment(STPrimaryButton stDropdownButton) {
        ArrayList<STBottomSheetActionDialogFragment.Action> actions = new ArrayList<>();
        for (String environment : ConstConfig.Companion.getAvailableEnvironments()) {
            final STBottomSheetActionDialogFragment.Action action = new STBottomSheetActionDialogFragment.Action(
                    "",
                    null,
                    " " + environment.toUpperCase() + " ",
                    "",
                    ContextCompat.getColor(this, R.color.black),
                    null
            );

            actions.add(action);
        }

        final STBottomSheetActionDialogFragment stBottomSheetActionDialogFragment = new STBottomSheetActionDialogFragment();
        final STBottomSheetActionDialogFragment.Listener listener = new STBottomSheetActionDialogFragment.Listener() {

            @Override
            public void onItemClicked(int index) {
                String environment = ConstConfig.Companion.getAvailableEnvironments().get(index);

                // Mode 0 is Context.MODE_PRIVATE; the choice is stored separately from the default
                // preferences, so clearAllCaches does not erase it.
                SharedPreferences.Editor editor = getSharedPreferences("DEV_PREF", 0).edit();
                editor.putString("environment_selected", environment);
                editor.apply();

                ConstConfig.Companion.setEnvironment(environment);

                // Relabels the dropdown from ConstConfig rather than from the local value, so the
                // button shows whatever setEnvironment actually kept.
                stDropdownButton.configure(new STPrimaryButton.Configuration(
                        " " + ConstConfig.Companion.getEnvironment().toUpperCase() + " ",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                ));

                // Fills both login fields with the defaults ConstConfig holds for the environment
                // just chosen.
                EditText tvName = findViewById(R.id.userMail);
                tvName.setText(ConstConfig.Companion.getDefaultUsername());

                EditText tvPass = findViewById(R.id.userPass);
                tvPass.setText(ConstConfig.Companion.getDefaultPassword());

                stBottomSheetActionDialogFragment.dismiss();
            }

            @Override
            public void onSelectableItemClicked(int i, int i1, boolean b) {

            }
        };

        final STBottomSheetActionDialogFragment.Configuration configuration = new STBottomSheetActionDialogFragment.Configuration(
                "",
                "Selectionnez l'environnement :",
                "",
                true,
                actions,
                listener
        );
        stBottomSheetActionDialogFragment.configure(configuration);

        stBottomSheetActionDialogFragment.show(getSupportFragmentManager(), "stBottomSheetActionDialogFragment");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // internalRules stays null until the user taps the rules link, so lifecycle events are
        // forwarded only after that.
        if (internalRules != null)
            internalRules.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (internalRules != null)
            internalRules.onPause();
    }

    @Override
    protected void onDestroy() {
        // The rules component is torn down before the activity's own destroy work runs.
        if (internalRules != null)
            internalRules.onDestroy();
        super.onDestroy();
    }

    private void resetMonthlyFormCache() {
        // -1 is written on every launch, so a failure cause from an earlier session never carries
        // into this one.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putInt("monthlyform_fail_cause", -1).apply();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The listener is set here and cleared in onStop, so upload callbacks only show or hide
        // the progress dialog while the activity is visible.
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
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Dismissing here keeps a progress dialog from staying attached to a window that is
        // leaving the screen.
        mCircleProgressDialog.dismiss();
        mDoorbellOpener.setUploadListener(null);
    }

    private void enableDecouverte(boolean enabled) {

        // Two indicator images: the left one marks the signup tab, the right one the login tab;
        // only one is visible at a time.
        final ImageView pictureLeft = (ImageView) findViewById(R.id.iv_test_animation);
        final ImageView pictureRight = (ImageView) findViewById(R.id.iv_test_animation2);

        // Enabled mode shows a two-button switch between the login form and the prospect signup
        // fragment; disabled mode shows only the login container.
        if (enabled) {
            pictureLeft.setVisibility(View.VISIBLE);

            findViewById(R.id.btn_show_login).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_show_register_prospect).setVisibility(View.VISIBLE);

            findViewById(R.id.ll_container_login).setVisibility(View.VISIBLE);

            // Darkens the splash background behind the form, then slides the form container up.
            findViewById(R.id.background_splash).setBackgroundColor(ContextCompat.getColor(this, com.draledex.R.color.transparent_login_shadow));

            findViewById(R.id.rl_splash_container_movement).startAnimation(getAnimationMoveContainerUp());

            findViewById(R.id.btn_show_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only while the signup fragment is showing; when the login form is
                    // already visible the tap does nothing.
                    if (findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.fragment_container).setVisibility(View.GONE);
                        findViewById(R.id.rl_login_container_edit).setVisibility(View.VISIBLE);

                        pictureRight.setVisibility(View.VISIBLE);
                        pictureLeft.setVisibility(View.GONE);

                        pictureLeft.clearAnimation();
                        pictureRight.startAnimation(getAnimationToRight(false));
                    }
                }
            });

            findViewById(R.id.btn_show_register_prospect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    findViewById(R.id.rl_login_container_edit).setVisibility(View.GONE);

                    // The first tap creates and commits the fragment once; later taps keep the
                    // same instance and only show its container again if it is hidden.
                    if (mFragmentProspect == null) {

                        pictureRight.setVisibility(View.GONE);
                        pictureLeft.setVisibility(View.VISIBLE);

                        pictureRight.clearAnimation();
                        pictureLeft.startAnimation(getAnimationToRight(true));

                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();

                        mFragmentProspect = MailSubscribeFragment.newInstance(0);

                        findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                        // The white background is set only when the fragment is first created;
                        // later showings keep it.
                        findViewById(R.id.fragment_container).setBackgroundColor(ContextCompat.getColor(SplashVideoActivity.this, R.color.white));

                        transaction.replace(R.id.fragment_container, mFragmentProspect);
                        transaction.commit();
                    } else if (findViewById(R.id.fragment_container).getVisibility() != View.VISIBLE) {

                        pictureRight.setVisibility(View.GONE);
                        pictureLeft.setVisibility(View.VISIBLE);

                        pictureRight.clearAnimation();
                        pictureLeft.startAnimation(getAnimationToRight(true));

                        findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);

                        findViewById(R.id.rl_login_container_edit).setVisibility(View.GONE);
                    }
                }
            });
        } else {
            findViewById(R.id.ll_container_login).setVisibility(View.VISIBLE);

            findViewById(R.id.btn_show_login).setVisibility(View.GONE);
            findViewById(R.id.btn_show_register_prospect).setVisibility(View.GONE);

            pictureLeft.setVisibility(View.GONE);
            pictureRight.setVisibility(View.GONE);
        }
    }

    private Animation getAnimationToRight(boolean isProspect) {
        // Horizontal center of the login button in its parent's coordinates; getX and getWidth
        // return 0 until layout has run.
        float centerLogin = findViewById(R.id.btn_show_login).getX() +
                ((float) findViewById(R.id.btn_show_login).getWidth() / 2);

        // Only the register button's x is halved, by operator precedence. Example: login x=0,
        // width=200 gives centerLogin=100; register x=200, width=200 gives toX = 200+200-(100+100)
        // = 200.
        float toX = findViewById(R.id.btn_show_register_prospect).getX()
                + findViewById(R.id.btn_show_register_prospect).getWidth()
                - (centerLogin + findViewById(R.id.btn_show_register_prospect).getX() / 2);

        // Moves by +toX toward signup or -toX toward login, always starting from the image's own
        // position; fillAfter keeps the image where the slide ends.
        Animation anim = new TranslateAnimation(0.0f, isProspect ? toX : -1 * toX, 0.0f, 0.0f);
        anim.setDuration(400);
        anim.setFillAfter(true);
        return anim;
    }

    private Animation getAnimationMoveContainerUp() {
        // Slides the container from 300 px below its laid-out position back into place over 600
        // ms, and keeps it there.
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 300.0f, 0.0f);
        anim.setDuration(600);
        anim.setFillAfter(true);
        return anim;
    }

    /******* SETUP TRANSITION EFFECTS ***************/
    private void setUpWindowAnimations() {
        // This 1500 ms fade applies only when the window leaves through an activity transition.
        Fade fade = new Fade(Fade.OUT);
        fade.setDuration(1500);
        getWindow().setExitTransition(fade);


    }

    private void setUpLoginLayoutActions() {

        // Fullscreen flag hides the status bar while the login form is visible.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // mProgressDialog is created only here, and tryToLogInWithMail, showError and update() all
        // use it, so this method must run before any manual login.
        mProgressDialog = new ProgressDialog(this, R.style.MyAlertDialog);
        mProgressDialog.setCancelable(false);
        // Replaces the CircleProgressDialog made in onCreate, so the doorbell upload callbacks
        // from then on use this new instance.
        mCircleProgressDialog = new CircleProgressDialog(this, false);

        enableDecouverte(getResources().getBoolean(R.bool.is_decouverte_enable));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        final EditText tvName = (EditText) findViewById(R.id.userMail);
        tvName.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.account_outline), null, null, null);

        final EditText tvPassword = (EditText) findViewById(R.id.userPass);
        tvPassword.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.lock_outline), null, null, null);

        displayCGU = (TextView) findViewById(R.id.displayPolicy);
        checkBoxPolicy = (CheckBox) findViewById(R.id.policyCheckbox);
        String textCheckbox = "j'ai lu et j'accepte le règlement intérieur et la politique de confidentialité";
        SpannableString spanably = new SpannableString(textCheckbox);

        ClickableSpan showRules = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Created on the first tap and reused afterwards, which is why the lifecycle
                // methods check it for null.
                if (internalRules == null)
                    internalRules = new InternalRulesSimpleImpl(getSupportFragmentManager());

                internalRules.start();

            }
        };

        ClickableSpan showRgpd = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the privacy policy URL from resources; without any app able to handle it,
                // ActivityNotFoundException is caught and a toast is shown instead.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getResources().getString(R.string.URL_RGPD)));
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SplashVideoActivity.this, "No application can handle this request." +
                            " Please install a webbrowser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        };

        SpannableString text1 = new SpannableString("règlement intérieur");
        SpannableString text2 = new SpannableString("politique de confidentialité");

        // Each span covers its whole phrase; EXCLUSIVE_EXCLUSIVE keeps text inserted at either end
        // outside the link.
        text1.setSpan(showRules, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text2.setSpan(showRgpd, 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // expandTemplate replaces ^1 and ^2 with the spanned phrases and keeps their
        // ClickableSpans; LinkMovementMethod is what makes those spans receive taps.
        CharSequence sample = TextUtils.expandTemplate("J'ai lu et j'accepte le ^1 et la ^2."
                , text1, text2);
        displayCGU.setText(sample);
        displayCGU.setMovementMethod(LinkMovementMethod.getInstance());

        // The button is enabled only when the box is checked and both fields are non-empty; the
        // TextWatcher below applies the same rule, so a change to any of the three recomputes it.
        checkBoxPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> enableLoginButton((isChecked) && !tvName.getText().toString().isEmpty() && !tvPassword.getText().toString().isEmpty()));

        tvPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action logs in even while the button is disabled;
                // tryToLogInWithMail checks the policy box and empty fields again itself.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tryToLogInWithMail(tvName.getText().toString(), tvPassword.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // A connected user's email is prefilled, which matters when this screen reopens after a
        // failed relogin.
        if ((UserLMS.getInstance(getApplicationContext()) != null) && UserLMS.getInstance(getApplicationContext()).isConnected()) {
            tvName.setText(UserLMS.getInstance(getApplicationContext()).mEmail);
        }

        ImageView showVisibilityPasswor = findViewById(R.id.button_show_password);
        showVisibilityPasswor.setVisibility(View.VISIBLE);
        showVisibilityPasswor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The password is shown as plain text only while the finger is down and masked
                // again on release; returning true keeps the gesture on this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tvPassword.setTransformationMethod(null);
                    return true;
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    tvPassword.setTransformationMethod(new PasswordTransformationMethod());
                    return true;
                }
                return false;
            }
        });

        mLoginButton = (Button) findViewById(R.id.login_button_mail);
        // The button starts disabled, because both fields and the checkbox begin empty or
        // unchecked.
        enableLoginButton(false);

        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToLogInWithMail(tvName.getText().toString(), tvPassword.getText().toString());
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit of either field, so clearing one field disables the
                // button again.
                boolean isChecked = tvPassword.getText().length() > 0 && tvName.getText().length() > 0 && checkBoxPolicy.isChecked();

                enableLoginButton(isChecked);
            }
        };

        tvName.addTextChangedListener(textWatcher);
        tvPassword.addTextChangedListener(textWatcher);

    }

    private void enableLoginButton(boolean enable) {
        // A disabled button is also drawn at half opacity.
        if (enable) {
            mLoginButton.setEnabled(true);
            mLoginButton.setAlpha(1f);
        } else {
            mLoginButton.setEnabled(false);
            mLoginButton.setAlpha(0.5f);
        }
    }

    @Override
    public void update(Observable observable, Object arg) {

        String result;
        if (observable instanceof ObservableTask) {
            result = ((ObservableTask) observable).getResult();
        } else {
            result = ((ObservableTaskMessagerie) observable).getResult();
        }


        // Manual-login chain: task 4 (started by CheckingMailTask) leads to task 3, task 3 to task
        // 25, and task 25 to task 19 and MainActivity. Tasks started without addObserver never
        // call back here.
        if (firstConnect) {
            if (4 == (Integer) arg) {
                Log.e("Studi", "Course Data received");
                new ObservableTaskMessagerie(this, 206, null, null, null);
                new ObservableTaskMessagerie(this, 205, null, null, null);
                new ObservableTaskForum(getApplicationContext(), 132, "", null, null);
                // The progress text is changed only while the dialog is showing on an attached
                // window.
                if (checkProgressDialog(mProgressDialog)) {
                    mProgressDialog.setMessage(getString(R.string.progress_dialog_message_retrieving_profile));
                }

                new ObservableTask(getApplicationContext(), 3, null, null)
                        .addObserver(this);

            } else if (3 == (Integer) arg) {
                // Task 11 carries the device info JSON and is not observed; the progress dialog
                // closes before the task 25 request.
                new ObservableTask(getApplicationContext(), 11, DeviceInfos.getDeviceInfosJsonString(getApplicationContext()), null);

                if (checkProgressDialog(mProgressDialog)) {
                    mProgressDialog.dismiss();
                }
                new ObservableTask(getApplicationContext(), 25, "", "").addObserver(this);
            } else if (25 == Integer.parseInt(arg.toString())) {
                // An error-prefixed task 25 result ends the chain here, so the user stays on this
                // screen with no dialog.
                if (!result.startsWith("{\"ERROR\":")) {
                    try {
                        SchoolInfoInit schoolInfoInit = new Gson().fromJson(result, SchoolInfoInit.class);
                        // The write comes after fromJson, so a result Gson rejects is not stored,
                        // yet the flow still starts task 19 and opens MainActivity.
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                .edit()
                                .putString("schoolInfos", result)
                                .apply();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    new ObservableTask(getApplicationContext(), 19, null, null);

                    launchMainActivity();
                }
            }

        } else {

            // Auto-login handling: each notification sync completion counts down, and task 19
            // starts once all of them have reported.
            if (18 == (Integer) arg || 17 == (Integer) arg) {
                mPendingTaskNotification--;
                if (mPendingTaskNotification == 0) {
                    new ObservableTask(getApplicationContext(), 19, null, null);
                }

            } else if (!result.startsWith("{\"ERROR\":")) {
                handleLoginBlockedOrSuccess(result);
            }
        }
    }

    /**
     * Sorts a relogin response into three outcomes: a token starts data refresh and notification
     * sync; success=false or any other object clears caches and restarts this activity with a
     * mapped message.
     */
    private void handleLoginBlockedOrSuccess(String result) {
        JsonObject loginResultObject;
        try {
            loginResultObject = new JsonParser().parse(result).getAsJsonObject();
        } catch (JsonSyntaxException e) {
            Log.e(SplashVideoActivity.class.getSimpleName(), "JsonSyntaxException: " + "Json malformed! Server response -> " + result);
            clearAllCaches();
            Intent intent = new Intent(getApplicationContext(), SplashVideoActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, including MainActivity,
            // so back cannot return to a signed-out screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(ERROR_LOGIN, getMessageFromErrorCode("UNKNOWN_ERROR"));
            startActivity(intent);
            return;
        }

        if (loginResultObject.get("token") != null) {
            setTokenAndRetreiveData(loginResultObject);
            handleNotificationRetreivement();
        } else if (loginResultObject.get("success") != null && !loginResultObject.get("success").getAsBoolean()) {
            clearAllCaches();
            Intent intent = new Intent(getApplicationContext(), SplashVideoActivity.class);
            // The errorCode string is mapped to a localized message before it travels as the
            // ERROR_LOGIN extra.
            intent.putExtra(ERROR_LOGIN, getMessageFromErrorCode(loginResultObject.get("errorCode").getAsString()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            clearAllCaches();
            Intent intent = new Intent(getApplicationContext(), SplashVideoActivity.class);
            intent.putExtra(ERROR_LOGIN, getErrorMessageFromJson(loginResultObject));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Reads errorCode when present; otherwise getAsString on a JsonObject throws in Gson and the
     * catch keeps the empty string, which getMessageFromErrorCode maps to the unknown-error
     * message.
     */
    private String getErrorMessageFromJson(JsonObject loginResultObject) {
        String errorMessage = "";
        if (loginResultObject != null && !loginResultObject.isJsonNull()) {
            if (loginResultObject.get("errorCode") != null) {
                errorMessage = loginResultObject.get("errorCode").getAsString();
            } else {
                try {
                    errorMessage = loginResultObject.getAsString();
                } catch (Exception e) {
                }
            }
        }
        return getMessageFromErrorCode(errorMessage);
    }

    /**
     * Maps known server error codes to localized strings; any other code falls through to the
     * unknown-error text. It uses mContext, so it only works after onCreate has set it, and
     * CheckingMailTask also calls it from its background thread.
     */
    private String getMessageFromErrorCode(String errorCode) {
        switch (errorCode) {
            case "ACCOUNT_NOT_ACTIVE":
                return mContext.getString(R.string.dialog_message_login_failed_ACCOUNT_NOT_ACTIVE);
            case "ACCOUNT_DISABLED":
                return mContext.getString(R.string.dialog_message_login_failed_ACCOUNT_DISABLED);
            case "WRONG_SCHOOL":
                return mContext.getString(R.string.dialog_message_login_failed_WRONG_SCHOOL);
            case "ACCOUNT_NOT_FOUND":
                return mContext.getString(R.string.dialog_message_login_failed_ACCOUNT_NOT_FOUND);
            case "ACCOUNT_LOCKED":
                return mContext.getString(R.string.dialog_message_login_failed_ACCOUNT_LOCKED);
            case "UNKNOWN_ERROR":
                return mContext.getString(R.string.dialog_message_login_failed_UNKNOWN_ERROR);
            case "ACCOUNT_TRIAL_OVER":
                return mContext.getString(R.string.dialog_message_login_failed_ACCOUNT_TRIAL_OVER);
        }
        return mContext.getString(R.string.dialog_message_login_failed_UNKNOWN_ERROR);
    }

    /**
     * Runs session reporting first, then opens MainActivity with this activity's extras, so any
     * ERROR_LOGIN extra also reaches it. finish() takes the splash off the back stack.
     */
    private void launchMainActivity() {

        onBeforeMainActivityLaunch();

        Intent accueilIntent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            accueilIntent.putExtras(getIntent().getExtras());
        }

        startActivity(accueilIntent);

        finish();
    }

    private void onBeforeMainActivityLaunch() {
        //onConnection (AppSesion)
        ReportConnection.Companion.getInstance().synchronizeAppSessionWithServer(null);
        ReportConnection.Companion.getInstance().synchronizeCourseSessionsWithServer(null);
        ReportConnection.Companion.getInstance().startAppSessionIfNotRunning(this);
    }

    /**
     * Signs the user out while keeping tracking data. Three preference values are read, all
     * default preferences are cleared with a synchronous commit, and the saved values are written
     * back only if that commit succeeded. If the commit fails nothing else happens and the user
     * stays connected.
     */
    private void clearAllCaches() {
        String globalSetJsonString = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("trackink.global.sum", "");

        String pendingSessionsJsonString = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("tracking.global.json.array", "");

        int lastConnectedUserId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getInt("last_connected_user_id", -1);

        // UNREGISTER USER THEN DELETE CACHES
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().clear().commit()) {
            // The saved id is written back and then overwritten by the current user's mId, which
            // must be read before UserLMS.disconnect below.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit().putInt("last_connected_user_id", lastConnectedUserId).apply();

            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit().putInt("last_connected_user_id", UserLMS.getInstance(getApplicationContext()).mId).apply();

            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit().putString("trackink.global.sum", globalSetJsonString).apply();

            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit().putString("tracking.global.json.array", pendingSessionsJsonString).apply();

            // Disconnect and cache teardown come after the preference restore, so the user id is
            // still available when it is written.
            UserLMS.disconnect(getApplicationContext());
            new Cache<>().destroy();
            new ReactiveCache<>().destroy();
        }
    }

    private void setTokenAndRetreiveData(JsonObject loginResultObject) {
        // Quote characters are stripped from the token before it is saved.
        String token = loginResultObject.get("token").getAsString().replace("\"", "");
        UserLMS.getInstance(this).setNewToken(this, token);

        // These refresh tasks are started without an observer, so their completions never reach
        // update() and none of them drives the flow.
        new ObservableTaskMessagerie(this, 206, null, null, null);
        new ObservableTaskMessagerie(this, 205, null, null, null);
        new ObservableTask(this, 4, null, null);
        new ObservableTaskForum(this, 132, "", null, null);
        new ObservableTask(this, 3, null, null);
        new ObservableTask(this, 11, DeviceInfos.getDeviceInfosJsonString(getApplicationContext()), null);
    }

    /**
     * Syncs locally stored deleted and read notification ids. Each observed task adds one to
     * mPendingTaskNotification: both lists give tasks 18 and 17 with a count of 2, a single list
     * gives one task with a count of 1, and two empty lists start task 19 at once.
     */
    private void handleNotificationRetreivement() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String deletedNotifications = sharedPreferences.getString("key_deleted_notifications_ids", "");
        String readedNotifications = sharedPreferences.getString("key_readed_notifications_ids", "");

        if (!deletedNotifications.isEmpty()) {
            mPendingTaskNotification++;

            if (!readedNotifications.isEmpty()) {
                mPendingTaskNotification++;
                ObservableTask observableTask = new ObservableTask(getApplicationContext(), 17, readedNotifications, null);
                observableTask.addObserver(this);
            }

            ObservableTask observableTask = new ObservableTask(getApplicationContext(), 18, deletedNotifications, null);
            observableTask.addObserver(this);
        } else if (deletedNotifications.isEmpty() && !readedNotifications.isEmpty()) {
            mPendingTaskNotification++;

            ObservableTask observableTask = new ObservableTask(getApplicationContext(), 17, readedNotifications, null);
            observableTask.addObserver(this);
        } else if (deletedNotifications.isEmpty() && readedNotifications.isEmpty()) {
            new ObservableTask(getApplicationContext(), 19, null, null);
        }
    }

    private void showError(String string) {

        // Shows the login containers again, because tryToLogInWithMail hides them before it starts
        // a request.
        enableDecouverte(getResources().getBoolean(R.bool.is_decouverte_enable));

        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
        // The two exact error payloads built in this class map to the no-network and unknown-error
        // messages; any other error-prefixed payload gets the generic connection-error message.
        if (string.equals("{\"ERROR\":\" Connexion impossible. Veuillez vérifier l'état de votre connexion.\"}")) {
            alertDialogBuilder.setMessage(R.string.dialog_message_no_network);
        } else if (string.equals("{\"ERROR\":\" Une erreur interne est survenue, veuillez réessayer plus tard.\"}")) {
            alertDialogBuilder.setMessage(R.string.dialog_message_login_failed_UNKNOWN_ERROR);
        } else if (string.startsWith("{\"ERROR")) {
            alertDialogBuilder.setMessage(R.string.dialog_message_login_failed_CONNECTION_ERROR);
        } else {
            // Plain messages, such as mapped server codes, are shown as they are after double
            // quotes are removed.
            string = string.replace("\"", "");
            alertDialogBuilder.setMessage(string);
        }
        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_button_close),
                (dialog, id) -> dialog.dismiss());
        // The dialog can only be closed with its button.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();

        // The progress dialog is closed only when its window is still attached, which
        // checkProgressDialog checks.
        if (checkProgressDialog(mProgressDialog)) {
            mProgressDialog.dismiss();
        }
    }

    /***
     * Checking and syncing with api.
     *
     * @param name username of studi account.
     * @param pass password of studi account.
     */
    public void tryToLogInWithMail(final String name, final String pass) {
        // Checks run in this order: network, policy box, report flag, developer unlock, log
        // commands, and only then the real login. The no-network payload matches the first case in
        // showError.
        if (!ConnectivityHelper.isConnectedToNetwork(this)) {
            showError("{\"ERROR\":\" Connexion impossible. Veuillez vérifier l'état de votre connexion.\"}");
            return;
        }
        if (!checkBoxPolicy.isChecked()) {
            showError("Veuillez accepter les CGU et la politique de confidentialité");
            return;
        }

        // report_pref is true only for one test-account email pattern and is reset to false for
        // every other name.
        if (name.contains("jane.tester+apple")) {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putBoolean("report_pref", true)
                    .apply();
        } else
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putBoolean("report_pref", false)
                    .apply();

        // Developer credentials reveal the impersonation field and clear both inputs without any
        // network call.
        if (name.equalsIgnoreCase("@@@@Dev") && pass.equals("<dev-unlock-passphrase>")
        ) {

            findViewById(R.id.impersonateEmail).setVisibility(View.VISIBLE);
            ((EditText) findViewById(R.id.userPass)).setText("");
            ((EditText) findViewById(R.id.userMail)).setText("");

            findViewById(R.id.impersonateEmail).setVisibility(View.VISIBLE);
            return;
        }

        // This name turns the password field into a log command: start, reset or exception, in any
        // letter case. The command runs in a posted Runnable, after the current click or editor
        // event has finished.
        if (name.equalsIgnoreCase("@@@@log")) {
            new Handler().post(() -> {
                View view = mLoginButton.getRootView();

                if (pass.equalsIgnoreCase("start")) {
                    mLogsExtractorForSupport.requestUserPermission(mLogExtractorPermissions);
                    return;
                }

                if (pass.equalsIgnoreCase("reset")) {
                    String resetLogMessage = getString(R.string.reset_log_failed_message);

                    boolean success = mLogsExtractorForSupport.resetLogs();
                    if (success) {
                        resetLogMessage = getString(R.string.reset_log_success_message);
                    }

                    SnackbarHelper.showSnackbar(view, resetLogMessage, Snackbar.LENGTH_LONG);
                    return;
                }

                if (pass.equalsIgnoreCase("exception")) {
                    // Thrown on the main thread from the posted Runnable, so it is not caught
                    // here.
                    throw new RuntimeException("!!! Log test exception !!!");
                }

                // Unknown commands show the typed text back in a short snackbar.
                String message = "\"" + pass + "\" -> Error command! ";
                SnackbarHelper.showSnackbar(view, message, Snackbar.LENGTH_SHORT);
            });

            return;
        }

        // If either field is empty nothing happens and no message appears.
        if (!name.isEmpty() && !pass.isEmpty()) {
            UserLMS user = UserLMS.getInstance(getApplicationContext());
            KeyboardHelper.hideKeyboard(this);

            // Every login control is hidden while the request runs; showError makes them visible
            // again on failure.
            findViewById(R.id.iv_test_animation).setVisibility(View.GONE);
            findViewById(R.id.iv_test_animation2).setVisibility(View.GONE);
            findViewById(R.id.btn_show_login).setVisibility(View.GONE);
            findViewById(R.id.btn_show_register_prospect).setVisibility(View.GONE);
            findViewById(R.id.ll_container_login).setVisibility(View.GONE);

            mProgressDialog.setMessage(getString(R.string.progress_dialog_message_connection_in_progress));
            mProgressDialog.show();

            // The credentials are written into the UserLMS instance first, and CheckingMailTask
            // builds its login body from that same instance.
            new CheckingMailTask().execute(getUserFromMail(name, pass));
        }
    }

    /**
     * Writes the typed credentials into the object getInstance returns instead of building a new
     * user.
     */
    private UserLMS getUserFromMail(String name, String pass) {
        UserLMS user = UserLMS.getInstance(getApplicationContext());
        user.mEmail = name;
        user.mPassword = pass;
        return user;
    }

    /**
     * True only when the dialog exists, is showing, and this activity's decor view still has a
     * parent, meaning the window is attached; every other case returns false.
     */
    private boolean checkProgressDialog(Dialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            Window window = this.getWindow();
            if (window == null) return false;
            View decorView = window.getDecorView();
            if (decorView == null) return false;
            ViewParent viewParent = decorView.getParent();
            return viewParent != null;
        } else if (progressDialog != null && !progressDialog.isShowing()) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Records the newly loaded profile id. If it differs from the stored one and a previous user
     * existed, that user's cached report data is removed. Example: stored 12 and new 34 writes 34
     * and clears the data; stored -1 writes the id and keeps the data.
     */
    private void checkLastConnectedUser() {

        UserLMS user = UserLMS.getInstance(getApplicationContext());
        int lastConnectedUserId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getInt("last_connected_user_id", -1);

        if (user.mId != lastConnectedUserId) {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit().putInt("last_connected_user_id", user.mId).apply();
            if (lastConnectedUserId != -1) {

                ReportConnectionPreferences.Companion.removeAllCachedData();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results on to the extractor, which then calls the
        // mLogExtractorPermissions callback.
        mLogsExtractorForSupport.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Performs the manual login off the main thread and returns either "ok" or a message for
     * showError.
     */
    private class CheckingMailTask extends AsyncTask<UserLMS, Integer, String> {

        String impersonateEmail = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The impersonation email is read on the UI thread here, because doInBackground must
            // not touch views.
            EditText imp = (EditText) findViewById(R.id.impersonateEmail);
            impersonateEmail = imp.getText().toString();

        }

        @Override
        protected String doInBackground(UserLMS... params) {

            MyLogs.d("CheckingMailTask doInBackground()");

            UserLMS user = params[0];
            HttpRequestManager httpRequest = new HttpRequestManager();
            // Posts the login JSON built from the UserLMS instance; responses starting with the
            // error prefix come back unchanged, and onPostExecute passes them to showError.
            String resultString = httpRequest.sendPostRequest(getApplicationContext(),
                    ConstConfig.Companion.getPrefixLMSURL() + getString(com.draledex.R.string.LMS_LOGIN), getString(com.draledex.R.string.GA_TIMING_EMAIL_AUTH), user.getJSONLoginString());

            // the login response carries the session token, only errors are logged in full
            MyLogs.d(resultString.startsWith("{\"ERROR") ? resultString : "Login response received");

            if (resultString.startsWith("{\"ERROR")) {
                return resultString;
            }

            JsonObject loginResult;
            try {
                loginResult = new JsonParser().parse(resultString).getAsJsonObject();
            } catch (JsonSyntaxException e) {
                // This payload matches a case in showError that shows the unknown-error message.
                return "{\"ERROR\":\" Une erreur interne est survenue, veuillez réessayer plus tard.\"}";
            }
            if (loginResult.get("token") != null) {
                String token = loginResult.get("token").getAsString().replace("\"", "");
                // The token is stored on the UserLMS instance so the profile request below can use
                // it.
                UserLMS.getInstance(getApplicationContext()).mToken = token;

                //Analytics: Envoi de LOGIN_MANUAL si connexion ok
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LoginEvent.LOGIN_MANUAL.getEvent());

                if (!impersonateEmail.isEmpty()) {

                    // Impersonation is a second POST with the URL-encoded email as a query
                    // parameter; on success the user's email and token become those of the
                    // impersonated account.
                    String resultStringImpersonate = httpRequest.sendPostRequest(getApplicationContext(),
                            ConstConfig.Companion.getPrefixLMSURL() + getString(com.draledex.R.string.LMS_IMPERSONATE) + "?email=" + Uri.encode(this.impersonateEmail), getString(com.draledex.R.string.GA_TIMING_EMAIL_AUTH), "");
                    MyLogs.d(resultStringImpersonate.startsWith("{\"ERROR") ? resultStringImpersonate : "Impersonate response received");
                    if (resultStringImpersonate.startsWith("{\"ERROR")) {
                        return resultStringImpersonate;
                    }

                    JsonObject resImper = new JsonParser().parse(resultStringImpersonate).getAsJsonObject();
                    String tokenImper = resImper.get("token").getAsString().replace("\"", "");
                    UserLMS.getInstance(getApplicationContext()).mEmail = this.impersonateEmail;
                    UserLMS.getInstance(getApplicationContext()).mToken = tokenImper;

                }
            } else if (loginResult.get("success") != null && !loginResult.get("success").getAsBoolean()) {
                // A mapped message, not an error payload, so showError shows it as plain text.
                return getMessageFromErrorCode(loginResult.get("errorCode").getAsString());
            }

            // Reached after a token or any response that is neither a token nor success=false; the
            // profile request decides the outcome.
            resultString = httpRequest.sendGetRequest(getApplicationContext(),
                    ConstConfig.Companion.getPrefixLMSURL() + getString(com.draledex.R.string.LMS_GET_PRIVATE_PROFILE_INFO), getString(com.draledex.R.string.GA_TIMING_GET_MY_INFO));

            if (!resultString.startsWith("{\"ERROR")) {
                // The profile is saved before checkLastConnectedUser reads mId, so the comparison
                // uses the new account.
                UserLMS.getInstance(getApplicationContext()).parseAndSaveUserInfos(resultString, getApplicationContext());
                checkLastConnectedUser();

                return "ok";
            } else {
                return resultString;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // "ok" starts task 4 observed by the activity; update() then continues the
            // manual-login chain, which requires firstConnect to be true.
            if ("ok".equals(result)) {
                final Observable observable = new ObservableTask(getApplicationContext(), 4, null, null);
                observable.addObserver(SplashVideoActivity.this);
                if (checkProgressDialog(mProgressDialog)) {
                    mProgressDialog.setMessage(getString(R.string.progress_dialog_message_retrieving_parcours));
                }
            } else {

                // Every other result, whether an error payload or a mapped message, is shown in
                // the error dialog.
                showError(result);

            }
        }
    }
}
