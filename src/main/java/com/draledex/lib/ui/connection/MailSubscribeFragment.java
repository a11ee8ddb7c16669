/*
 * Sign-up form for a demo request. It collects first name, last name, email, phone and, for the
 * demo form type, a password, sends them as one JSON payload and shows the outcome. Each field
 * validates itself when it loses focus and sets its own flag. The send button pulls focus off the
 * fields so any pending check runs, then isFormValid combines those flags with the consent
 * checkbox. When the form passes, a blocking progress dialog appears and an ObservableTask is
 * built with the payload, with this fragment as its observer; update then closes the dialog and
 * opens a failure or success alert.
 */
package com.draledex.lib.ui.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.utils.images.InputValidator;
import com.brineto.R;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class MailSubscribeFragment extends MyAbstractFragment implements Observer {

    public static final String ARG_FORM_TYPE = "form_type";

    public static final int FORM_TYPE_DEMO = 0;

    /**
     * Read in onCreate from the arguments. Only FORM_TYPE_DEMO keeps the password field; any other
     * value hides it and marks it valid.
     */
    private int mFormType;

    private View mButtonConnect;
    private CheckBox mConsentement;
    private TextView mTvRules;

    private TextInputEditText mTextViewUserFirstname, mTextViewUserLastname, mTextViewUserMail, mTextViewUserPass, mTextViewUserPhone;

    /**
     * These flags are written only by the focus listeners. Each starts false, so a field that
     * never gained and lost focus keeps the form invalid without showing an error on it.
     */
    private boolean mIsFirstNameValid = false;
    private boolean mIsLastNameValid = false;
    private boolean mIsEmailValid = false;
    private boolean mIsPhoneValid = false;
    private boolean mIsPwdValid = false;

    /**
     * A new dialog is created on each submit, and update is the only code that dismisses it.
     */
    private ProgressDialog mProgressDialog;

    /**
     * The form type goes into the arguments Bundle, so it is restored when the system recreates
     * the fragment.
     */
    public static MailSubscribeFragment newInstance(int formType) {
        MailSubscribeFragment fragment = new MailSubscribeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FORM_TYPE, formType);
        fragment.setArguments(args);
        return fragment;
    }

    public MailSubscribeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, so a missing type falls back to FORM_TYPE_DEMO.
        mFormType = getArguments().getInt(ARG_FORM_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.connection_fragment_subscribe_with_mail,
                container, false);
        // All listeners are wired here, so mFormType must already be set, which onCreate does
        // before onCreateView.
        getAllViews(fragmentView);
        return fragmentView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    protected void notConnected() {

    }

    protected void isConnected() {
    }

    @Override
    public String getPageNameForAnalytics() {
        return "";
    }

    protected String getTitle() {
        return null;
    }

    @Override
    public void getAllViews(View v) {
        // Checkbox rgpd
        mConsentement = v.findViewById(R.id.checkBox_rgpd);
        // Link to rules
        mTvRules = v.findViewById(R.id.link_acces_to_rules);
        // The privacy URL is put into the format string and the result is rendered as HTML, so the
        // link shows as a link.
        mTvRules.setText(Html.fromHtml(String.format(getString(R.string.accept_confidentialite), getString(R.string.url_confidientiality_conditions))));
        // Without LinkMovementMethod the HTML link would display but would not react to taps.
        mTvRules.setMovementMethod(LinkMovementMethod.getInstance());
        // Texts
        mTextViewUserFirstname = v.findViewById(R.id.userFirstname);
        mTextViewUserLastname = v.findViewById(R.id.userLastname);
        mTextViewUserMail = v.findViewById(R.id.userMail);
        mTextViewUserPass = v.findViewById(R.id.userPass);
        // Masks the typed characters in the password field.
        mTextViewUserPass.setTransformationMethod(new PasswordTransformationMethod());
        mTextViewUserPhone = v.findViewById(R.id.userPhone);

        mButtonConnect = v.findViewById(R.id.sendInfos);
        mButtonConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remove focus, to make sure validator, watching focus changes, triggers
                mTextViewUserPhone.clearFocus();
                mTextViewUserFirstname.clearFocus();
                mTextViewUserLastname.clearFocus();
                mTextViewUserPass.clearFocus();
                mTextViewUserMail.clearFocus();

                // The button takes the focus, so whichever field had it loses focus and runs its
                // check before isFormValid reads the flags.
                view.requestFocus();

                // All inputs are valid -> start processing
                if (isFormValid()) {
                    mProgressDialog = new ProgressDialog(getActivity());
                    mProgressDialog.setMessage(getString(R.string.progress_dialog_message_sending));
                    mProgressDialog.show();
                    // After this, back or an outside tap cannot close the dialog; it stays until
                    // update dismisses it.
                    mProgressDialog.setCancelable(false);
                    // The field values are sent as typed, along with fixed tracking values and the
                    // device country.
                    JsonObject o = new JsonObject();
                    o.addProperty("nom", mTextViewUserLastname.getText().toString());
                    o.addProperty("prenom", mTextViewUserFirstname.getText().toString());
                    o.addProperty("tel", mTextViewUserPhone.getText().toString());
                    o.addProperty("email", mTextViewUserMail.getText().toString());
                    o.addProperty("password", mTextViewUserPass.getText().toString());
                    o.addProperty("url", getString(com.draledex.R.string.LMS_PROD_URL_DEMO));
                    o.addProperty("utm_source", "android");
                    // Joins app name and version with an underscore, for example "MyApp" and "2.1"
                    // give "MyApp_2.1".
                    o.addProperty("utm_campaign", getString(R.string.app_name) +  "_" + getString(R.string.studi_app_version));
                    o.addProperty("utm_medium", "mobile");
                    // This is the default locale's country code, such as "FR"; it is empty when
                    // the locale has no country.
                    o.addProperty("pays", Locale.getDefault().getCountry());
                    o.addProperty("formulaire", "demande-demo-lms" );

                    ObservableTask querySender = new ObservableTask(
                            mContext,
                            13, o.toString(), null);
                    // Registering this fragment means its update method receives the task's
                    // notification.
                    querySender.addObserver(MailSubscribeFragment.this);
                }
            }
        });

        mTextViewUserFirstname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // The flag is reset before the check, so an earlier valid result cannot
                    // outlive an edit that empties the field.
                    mIsFirstNameValid = false;
                    if (InputValidator.isNullOrEmpty(mTextViewUserFirstname.getText().toString())) {
                        mTextViewUserFirstname.setError(getString(R.string.obligatoire));
                    } else {
                        mIsFirstNameValid = true;
                    }
                }
            }
        });

        mTextViewUserLastname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    mIsLastNameValid = false;
                    if (InputValidator.isNullOrEmpty(mTextViewUserLastname.getText().toString())) {
                        mTextViewUserLastname.setError(getString(R.string.obligatoire));
                    } else {
                        mIsLastNameValid = true;
                    }
                }
            }
        });

        mTextViewUserMail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String mail = mTextViewUserMail.getText().toString();
                    mIsEmailValid = false;
                    if (InputValidator.isNullOrEmpty(mail)) {
                        mTextViewUserMail.setError(getString(R.string.obligatoire));
                    } else if (!InputValidator.isValidEmail(mail)) {
                        mTextViewUserMail.setError(getString(R.string.field_invalid_format));
                    } else {
                        mIsEmailValid = true;
                    }
                }
            }
        });

        if (mFormType == FORM_TYPE_DEMO) {
            mTextViewUserPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        mIsPwdValid = false;
                        String pass = mTextViewUserPass.getText().toString();
                        // The empty check comes first, then isValidPassword with false as its
                        // second argument.
                        if (InputValidator.isNullOrEmpty(mTextViewUserPass.getText().toString())) {
                            mTextViewUserPass.setError(getString(R.string.obligatoire));
                        } else if (!InputValidator.isValidPassword(pass, false)) {
                            mTextViewUserPass.setError(getString(R.string.mot_de_passe_invalid_format));
                        } else {
                            mIsPwdValid = true;
                        }
                    }
                }
            });
        } else {
            // With the field hidden it can never lose focus, so its flag is forced true or the
            // form could never pass.
            mTextViewUserPass.setVisibility(View.GONE);
            mIsPwdValid = true;
        }

        mTextViewUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // Spaces are removed before validating, so "06 12 34 56 78" is checked as
                    // "0612345678".
                    String phone = mTextViewUserPhone.getText().toString().replaceAll(" ", "");
                    mIsPhoneValid = false;
                    if (InputValidator.isNullOrEmpty(phone)) {
                        mTextViewUserPhone.setError(getString(R.string.obligatoire));
                    } else if (!InputValidator.isValidPhone(phone)) {
                        mTextViewUserPhone.setError(getString(R.string.field_invalid_format));
                    } else {
                        mIsPhoneValid = true;
                    }
                    // After its own check, the phone field hands focus to the send button.
                    mButtonConnect.requestFocus();
                }
            }
        });
    }

    private boolean isFormValid() {
        // The toast appears whenever consent is unchecked, even if other fields are invalid too.
        if (!mConsentement.isChecked()) {
            Toast.makeText(mContext, R.string.accept_confidentiality_rules, Toast.LENGTH_LONG).show();
        }
        // Every field flag and the checkbox must all be true. Fields that failed already show
        // their error from their own listener.
        return mIsEmailValid && mIsFirstNameValid && mIsLastNameValid && mIsPhoneValid && mIsPwdValid && mConsentement.isChecked();
    }

    @Override
    public void update(Observable observable, Object data) {
        // The progress dialog is closed whatever the outcome, because it cannot be cancelled by
        // the user.
        mProgressDialog.dismiss();
        // A result starting with {"ERROR": counts as a failure; any other result counts as
        // success.
        if (((ObservableTask) observable).getResult().startsWith("{\"ERROR\":")) {
            // Error
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(getActivity());
            alertDialog
                    .setTitle(getString(R.string.dialog_title_subscription_failed))
                    .setMessage(getString(R.string.dialog_message_subscription_failed))
                    .setPositiveButton(getString(R.string.dialog_button_close), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this.getActivity());
            alertDialog
                    .setTitle(getString(R.string.dialog_title_subscription_success))
                    .setMessage(getString(R.string.dialog_message_subscription_success))
                    .setPositiveButton(getString(R.string.dialog_button_close), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The fragment may be detached by the time the button is tapped, and
                            // then there is no activity to finish.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }).show();
        }
    }
}
