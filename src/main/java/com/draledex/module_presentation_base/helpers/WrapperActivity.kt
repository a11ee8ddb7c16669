/*
 * Adapts an Activity to WrapperContext, forwarding result launches to it so results return to that
 * Activity.
 */
package com.draledex.module_presentation_base.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent

class WrapperActivity(private val mActivity: Activity) :
    WrapperContext {

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        mActivity.startActivityForResult(intent, requestCode)
    }

    override fun getContext(): Context {
        // Hands out the application context rather than the Activity itself.
        return mActivity.applicationContext
    }
}
