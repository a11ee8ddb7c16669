/*
 * Wraps one runtime permission request for a fixed list of permissions, held by an Activity or a
 * Fragment, whichever constructor set it. request keeps the callback and the rationale state from
 * before the request, then asks only for the permissions still missing. onRequestPermissionsResult
 * later maps the grant results, together with the rationale state after the request, to one
 * callback: all granted, some granted, denied or denied by the system. Only the last callback
 * passed to request is kept.
 */
package com.draledex.module_presentation_base.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the runtime permissions from an Activity or a Fragment and calls back with the outcome.
 * The host must forward its onRequestPermissionsResult to {@link #onRequestPermissionsResult}.
 */
public class PermissionHelper {

    private static final String TAG = "PermissionHelper";
    /**
     * Used by the two-argument constructors; helpers running at the same time need distinct codes,
     * since results are filtered by code.
     */
    private static final int DEFAULT_REQUEST_CODE = 1000;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final String[] mPermissions;
    private final int mRequestCode;
    private PermissionCallback mPermissionCallback;
    /**
     * Whether the system would have shown a rationale before the request; with the one after the
     * request it tells a user's denial from the system's ("don't ask again").
     */
    private boolean mShowRationale;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.mActivity = activity;
        this.mFragment = null;
        this.mPermissions = permissions;
        this.mRequestCode = requestCode;
    }

    public PermissionHelper(Activity activity, String[] permissions) {
        this(activity, permissions, DEFAULT_REQUEST_CODE);
    }

    public PermissionHelper(Fragment fragment, String[] permissions, int requestCode) {
        this.mActivity = null;
        this.mFragment = fragment;
        this.mPermissions = permissions;
        this.mRequestCode = requestCode;
    }

    public PermissionHelper(Fragment fragment, String[] permissions) {
        this(fragment, permissions, DEFAULT_REQUEST_CODE);
    }

    /**
     * Asks the permissions not granted yet; calls back at once when all are granted already.
     */
    public void request(PermissionCallback permissionCallback) {
        // Replaces any earlier callback, so a pending result from an earlier request goes to this
        // one.
        this.mPermissionCallback = permissionCallback;
        if (!hasPermission()) {
            // Taken over all permissions, granted ones included, before the dialog; true if any
            // one would show a rationale.
            mShowRationale = shouldShowRationale(mPermissions);
            // Only missing permissions are requested, so the result arrays cover that subset and
            // not mPermissions.
            String[] notGranted = filterNotGrantedPermissions(mPermissions);
            if (mActivity != null) {
                ActivityCompat.requestPermissions(mActivity, notGranted, mRequestCode);
            } else {
                // The Fragment variant delivers its result to the Fragment's
                // onRequestPermissionsResult, which must forward it here.
                mFragment.requestPermissions(notGranted, mRequestCode);
            }
        } else {
            Log.i(TAG, "PERMISSION: Permission Granted");
            if (mPermissionCallback != null) {
                mPermissionCallback.onPermissionGranted();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or with no callback set, give no callback.
        if (requestCode != mRequestCode || mPermissionCallback == null) {
            return;
        }
        // Empty arrays mean the request was interrupted before the user answered; this is reported
        // as a plain denial.
        if (grantResults.length == 0) {
            Log.i(TAG, "PERMISSION: Permission Denied");
            mPermissionCallback.onPermissionDenied();
            return;
        }
        boolean denied = false;
        List<String> grantedPermissions = new ArrayList<>();
        // grantResults and permissions are parallel arrays, so index i names the permission of
        // result i.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
            } else {
                grantedPermissions.add(permissions[i]);
            }
        }
        // The branches are checked in order: all granted, then refused by the system, then partly
        // granted, then denied.
        if (!denied) {
            Log.i(TAG, "PERMISSION: Permission Granted");
            mPermissionCallback.onPermissionGranted();
        } else if (!mShowRationale && !shouldShowRationale(permissions)) {
            // No rationale before nor after the request: the system refused without asking.
            Log.i(TAG, "PERMISSION: Permission Denied By System");
            // For example, a permission already set to "don't ask again" has no rationale before
            // or after and lands here; a first denial turns the rationale on afterwards and does
            // not.
            mPermissionCallback.onPermissionDeniedBySystem();
        } else if (!grantedPermissions.isEmpty()) {
            Log.i(TAG, "PERMISSION: Individual Permission Granted");
            mPermissionCallback.onIndividualPermissionGranted(
                    grantedPermissions.toArray(new String[0]));
        } else {
            Log.i(TAG, "PERMISSION: Permission Denied");
            mPermissionCallback.onPermissionDenied();
        }
    }

    /**
     * True when every permission of this helper is granted.
     */
    public boolean hasPermission() {
        for (String permission : mPermissions) {
            // Stops at the first missing permission; an empty permission list counts as all
            // granted.
            if (ContextCompat.checkSelfPermission(getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the app's page of the system settings, where a permission refused for good can still
     * be granted.
     */
    public void openAppDetailsActivity() {
        Context context = getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True when the app may read the shared storage (the media permissions from API 33 on).
     */
    public static boolean hasStoragePermission(Context context) {
        // From API 33 the three media permissions are checked, below it the read and write storage
        // pair; any one missing gives false.
        String[] permissions = Build.VERSION.SDK_INT < 33
                ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private Context getContext() {
        // For a Fragment, requireContext throws when it is not attached, so the helper is used
        // only while attached.
        return mActivity != null ? mActivity : mFragment.requireContext();
    }

    private boolean shouldShowRationale(String[] permissions) {
        // True as soon as any one permission would show a rationale; an empty array gives false.
        for (String permission : permissions) {
            boolean show = mActivity != null
                    ? ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)
                    : mFragment.shouldShowRequestPermissionRationale(permission);
            if (show) {
                return true;
            }
        }
        return false;
    }

    private String[] filterNotGrantedPermissions(String[] permissions) {
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        return notGranted.toArray(new String[0]);
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onIndividualPermissionGranted(String[] grantedPermission);

        void onPermissionDenied();

        void onPermissionDeniedBySystem();
    }
}
