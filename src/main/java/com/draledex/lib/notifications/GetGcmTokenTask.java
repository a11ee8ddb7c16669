/*
 * Fetches the current Firebase Cloud Messaging token. When it differs from the one saved under
 * arg_device_token in default shared preferences, it saves the new token and posts the device info
 * through ObservableTask. The AsyncTask background step only starts the asynchronous getToken
 * request, and the result arrives later in the completion listener. So doInBackground returns null
 * at once, and onPostExecute gets null without waiting for the token.
 */
package com.draledex.lib.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.data.profile.DeviceInfos;
import com.draledex.module_features_base.utils.MyLogs;

public class GetGcmTokenTask extends AsyncTask<Void, Void, String> {

    private final Context mContext;

    public GetGcmTokenTask(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected String doInBackground(Void... params) {
        // getToken returns a Play Services Task. A listener added without an executor runs on the
        // main thread once the token is ready, not on this background thread.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure nothing is stored or sent, so the previously saved token
                        // stays in preferences.
                        if (!task.isSuccessful()) {
                            Log.w("GetGcmTokenTask", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        MyLogs.e("FCM Registration Token received");
                        if(token!=null) {
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                            String mOldToken = preferences.getString("arg_device_token", "");
                            // The stored value defaults to empty, so a first token always counts
                            // as new. A repeated token writes nothing and sends nothing, so the
                            // server is updated only on a first or changed token.
                            if(!token.equals(mOldToken)){
                                preferences.edit().putString("arg_device_token", token).apply();
                                // send the token by ws
                                new ObservableTask(mContext, ObservableTask.POST_DEVICE_INFO, DeviceInfos.getDeviceInfosJsonString(mContext), null);
                            }
                        }
                    }
                });
        // Returns before the token arrives; the real work finishes in the listener above.
        return null;
    }

    @Override
    protected void onPostExecute(String msg) {
    }
}
