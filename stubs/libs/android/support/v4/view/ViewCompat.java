/*
 * Stand-in for android.support.v4.view.ViewCompat of the old support library
 * (com.android.support:support-v4), which android-iconify 2.2.2 calls at run time. That artifact
 * is not served, and the served support-compat 28.0.0 cannot be linked next to androidx core (its
 * res clash in aapt). Only the two methods iconify calls; both hand over to the framework View.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
