/*
 * Gathers facts about the device and the app into a DeviceInfos object and turns it into JSON.
 * getDeviceInfosJsonString is the entry point: it calls each static helper, reads the stored push
 * token and serializes the result with Gson under the annotated key names. The device ID comes
 * from shared preferences and is created on first use, so it stays the same across calls until the
 * app's preferences are cleared. Fields left unset keep their initial values, such as the Android
 * device type and a badge of zero.
 */
package com.draledex.lib.data.profile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.draledex.R;

import java.util.UUID;

public class DeviceInfos {

    // android
    @SerializedName("DeviceType")
    @Expose
    public String mDeviceType = "Android";

    @SerializedName("DevicePushToken")
    @Expose
    public String mDevicePushToken = "";

    @SerializedName("AllowPushNotifications")
    @Expose
    public boolean mAllowPushNotifications = true;

    // 0 from beginning
    // deviceBadgeValue, Integer
    @SerializedName("DeviceBadgeValue")
    @Expose
    public int mDeviceBadgeValue = 0;

    // deviceResolution, String, WxH
    @SerializedName("DeviceResolution")
    @Expose
    public String mResolution = "";

    // deviceSystemVersion, String
    @SerializedName("DeviceSystemVersion")
    @Expose
    public String mAndroidVersion;

    // appVersion, String
    @SerializedName("AppVersion")
    @Expose
    public String mAppVersion;

    // appName, String
    @SerializedName("AppName")
    @Expose
    public String mAppName;

    // deviceName, String
    @SerializedName("DeviceName")
    @Expose
    public String mDeviceModel;

    // UDID, String
    @SerializedName("UDID")
    @Expose
    public String mUDID;

    /**
     * Returns a random UUID string kept under arg_device_id; the first call creates and stores it,
     * and later calls return the stored value.
     */
    public static String getUniqueID(Context context) {

        if (!PreferenceManager.getDefaultSharedPreferences(context).contains("arg_device_id")) {
            UUID uuid = UUID.randomUUID();
            // commit writes synchronously, so the ID is saved before it is returned and the next
            // call finds the key.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("arg_device_id", uuid.toString()).commit();
            return uuid.toString();
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("arg_device_id", "");
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the package's versionName, or an empty string if the package lookup throws
     * NameNotFoundException.
     */
    public static String getAppVersion(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Formats the default display's size as width x height, e.g. 1080x1920; when there is no
     * window manager or no display, the point stays at zero and the result is 0x0.
     */
    public static String getResolution(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = null;
        if (wm != null) {
            d = wm.getDefaultDisplay();
        }
        if (d != null) {
            d.getSize(size);
        }
        return size.x + "x" + size.y;
    }

    public static String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }


    public static String getDeviceInfosJsonString(Context context) {
        DeviceInfos deviceInfos = new DeviceInfos();
        deviceInfos.mAppVersion = getAppVersion(context);
        deviceInfos.mAppName = getAppName(context);
        deviceInfos.mDeviceModel = getDeviceModel();
        deviceInfos.mUDID = getUniqueID(context);
        deviceInfos.mResolution = getResolution(context);
        deviceInfos.mAndroidVersion = getAndroidVersion();
        // The push token comes from arg_device_token and is empty if that key was never written.
        deviceInfos.mDevicePushToken = PreferenceManager.getDefaultSharedPreferences(context).getString("arg_device_token", "");

        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<DeviceInfos>() {
        }.getType();
        return gson.toJson(deviceInfos, type);
    }

}
