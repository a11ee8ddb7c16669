/*
 * Abstracts an Activity or Fragment host for launching activities for results and getting a
 * Context.
 */
package com.draledex.module_presentation_base.helpers

import android.content.Context
import android.content.Intent

interface WrapperContext {
    fun startActivityForResult(intent: Intent?, requestCode: Int)
    fun getContext(): Context
}
