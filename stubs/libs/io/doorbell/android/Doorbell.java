/*
 * Stand-in for the Doorbell Android SDK's Doorbell class (io.doorbell.android), a library no
 * registry serves; the app's CustomDoorbell extends it. A feedback dialog (message, e-mail, an NPS
 * rating until disabled, a "powered by" line) built on the dialog builder the app can adjust. Its
 * positive button sends the feedback, with the name, properties and attachment ids the app set,
 * to the Doorbell API's submit address, POST {apiBaseUrl}applications/{id}/submit?key={apiKey} with
 * a JSON body (email, message, name, properties, attachments, and nps while enabled), and shows
 * the answer in a toast.
 */
package io.doorbell.android;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Doorbell {

    private static final String TAG = "Doorbell";

    /**
     * The Doorbell API's base address, set in this one place; whoever points the app at the
     * backend stand-in on this machine points this at it too.
     */
    public static String apiBaseUrl = "https://doorbell.io/api/";

    private final Activity mActivity;
    private final int mId;
    private final String mApiKey;
    private final AlertDialog.Builder mDialogBuilder;
    private final LinearLayout mLayout;
    private final EditText mMessageField;
    private final EditText mEmailField;
    private final SeekBar mNpsField;
    private final TextView mPoweredByField;
    private CharSequence mPositiveButtonText = "Send";
    private CharSequence mNegativeButtonText = "Cancel";
    private String mName = "";
    private final JSONObject mProperties = new JSONObject();
    private final List<Integer> mAttachments = new ArrayList<>();
    private boolean mNpsEnabled = true;

    public Doorbell(Activity activity, int id, String apiKey) {
        mActivity = activity;
        mId = id;
        mApiKey = apiKey;
        mDialogBuilder = new AlertDialog.Builder(activity);
        mMessageField = new EditText(activity);
        mMessageField.setHint("Message");
        mMessageField.setMinLines(3);
        mEmailField = new EditText(activity);
        mEmailField.setHint("E-mail");
        mNpsField = new SeekBar(activity);
        mNpsField.setMax(10);
        mPoweredByField = new TextView(activity);
        mPoweredByField.setText("Powered by Doorbell.io");
        mLayout = new LinearLayout(activity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        mLayout.setPadding(padding, padding, padding, 0);
        mLayout.addView(mMessageField);
        mLayout.addView(mEmailField);
        mLayout.addView(mNpsField);
        mLayout.addView(mPoweredByField);
    }

    public AlertDialog.Builder getDialogBuilder() {
        return mDialogBuilder;
    }

    public EditText getMessageField() {
        return mMessageField;
    }

    public EditText getEmailField() {
        return mEmailField;
    }

    public TextView getPoweredByField() {
        return mPoweredByField;
    }

    public Doorbell setPositiveButtonText(CharSequence text) {
        mPositiveButtonText = text;
        return this;
    }

    public Doorbell setNegativeButtonText(CharSequence text) {
        mNegativeButtonText = text;
        return this;
    }

    public Doorbell setEmail(String email) {
        mEmailField.setText(email);
        return this;
    }

    public Doorbell setName(String name) {
        mName = name;
        return this;
    }

    public Doorbell addProperty(String key, Object value) {
        try {
            mProperties.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, "Property " + key + " not added", e);
        }
        return this;
    }

    public Doorbell disableNPSRatings() {
        mNpsEnabled = false;
        mNpsField.setVisibility(View.GONE);
        return this;
    }

    public Doorbell clearAttachments() {
        mAttachments.clear();
        return this;
    }

    public Doorbell addAttachments(List<Integer> attachmentIds) {
        mAttachments.addAll(attachmentIds);
        return this;
    }

    public AlertDialog show() {
        // the fields are reused from one dialog to the next
        if (mLayout.getParent() != null) {
            ((ViewGroup) mLayout.getParent()).removeView(mLayout);
        }
        mDialogBuilder.setView(mLayout);
        mDialogBuilder.setPositiveButton(mPositiveButtonText, (dialog, which) -> submit());
        mDialogBuilder.setNegativeButton(mNegativeButtonText, (dialog, which) -> dialog.cancel());
        return mDialogBuilder.show();
    }

    private void submit() {
        JSONObject body = new JSONObject();
        try {
            body.put("email", mEmailField.getText().toString());
            body.put("message", mMessageField.getText().toString());
            body.put("name", mName);
            body.put("properties", mProperties);
            body.put("attachments", new JSONArray(mAttachments));
            if (mNpsEnabled) {
                body.put("nps", mNpsField.getProgress());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String address = apiBaseUrl + "applications/" + mId + "/submit?key=" + mApiKey;
        new Thread(() -> {
            String answer;
            try {
                answer = post(address, body.toString());
            } catch (Exception e) {
                Log.e(TAG, "Feedback not sent", e);
                answer = "Feedback not sent: " + e.getMessage();
            }
            String text = answer;
            mActivity.runOnUiThread(() -> Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show());
        }).start();
    }

    /** Posts the JSON body; returns the answer's text, or throws for a status other than 2xx. */
    private static String post(String address, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status / 100 != 2) {
                throw new Exception("HTTP " + status + " " + text);
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
