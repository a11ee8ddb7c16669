package com.draledex.lib.abstracts

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import com.draledex.module_features_base.observables.BaseObservable

/**
 * Helper providing fragment inheritance helpers, for more than one fragment type.
 */
class FragmentInheritanceHelper : BaseObservable<FragmentInheritanceHelper.OnUserConnectionListener>(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Listener used to get informed when the user connects/disconnects.
     */
    interface OnUserConnectionListener {

        /**
         * Called when the user connects.
         */
        fun onUserConnected()

        /**
         * Called when the user disconnects.
         */
        fun onUserNotConnected()
    }
    // Useful variables
    private lateinit var mSharedPreferences: SharedPreferences
    /**
     * Cached copy of the "am_I_connected" preference, read in onCreate and refreshed on every
     * preference change; false until onCreate runs.
     */
    private var mAmIConnected: Boolean = false

    /**
     * Helper's onCreate method, overriding fragment method but no overrides used here.
     * Note : please call this on your fragment if you inherit your fragment from a fragment overriding the Helper.
     * @param context Current context, retrieved from the parent fragment.
     */
    fun onCreate(context: Context) {
        // onCreate must run before any other member, since mSharedPreferences is lateinit.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this)
        // The initial state is read without notifying listeners; only later changes trigger
        // callbacks.
        mAmIConnected = mSharedPreferences.getBoolean("am_I_connected", false)
    }

    /**
     * Any change to any key re-reads the flag and notifies every listener, even if
     * "am_I_connected" itself did not change.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key carries nothing to re-read, so listeners are not called.
        if(key == null) return
        // The flag is read from the stored preferences rather than the callback argument, so a
        // missing flag counts as not connected.
        if(mSharedPreferences.getBoolean("am_I_connected", false)){
            mAmIConnected = true
            for(listener in getListeners()){
                listener.onUserConnected()
            }
        } else {
            mAmIConnected = false
            for(listener in getListeners()){
                listener.onUserNotConnected()
            }
        }
    }

    /**
     * Helper's onActivityCreated method, overriding fragment method but no overrides used here.
     * @param title Fragment's title. When not empty, the action bar title is cleared.
     * @param savedInstanceState Retrieved from the parent fragment, saved current state.
     * @param activity Current activity, retrieved from the parent fragment.
     */
    fun onActivityCreated(title: String?, savedInstanceState: Bundle?, activity: AppCompatActivity) {
        // A null or empty title leaves the action bar untouched.
        if (title != null && title.isNotEmpty()) {
            if (activity.getSupportActionBar() != null) {
                val actionBar = activity.getSupportActionBar()
                actionBar?.setTitle("")
            }
        }
    }

    /**
     * Check if the user is connected.
     * @return True if the user is connected.
     */
    fun isUserConnected(): Boolean {
        return mAmIConnected
    }
}
