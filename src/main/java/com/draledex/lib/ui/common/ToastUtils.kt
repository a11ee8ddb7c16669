/*
 * Shows custom popup toasts through STCustomToast. Each call builds a new toast from the given
 * context, configures its type, text and duration, and then shows it on the given activity. The
 * companion also holds a lazily created singleton, but both show methods sit on the companion and
 * need no instance.
 */
package com.draledex.lib.ui.common

import android.app.Activity
import android.content.Context
import com.draledex.lib.components.dialog.STCustomToast
import com.draledex.lib.components.dialog.ToastType
import com.brineto.R

/**
 * Toast utils.
 */
class ToastUtils private constructor() {

    companion object {
        @Volatile private var instance : ToastUtils? = null
        fun getInstance() : ToastUtils =
            instance ?: synchronized(this) {
                // The second null check runs inside the lock, so two threads that both saw null
                // still create only one instance.
                instance ?: ToastUtils().also { instance = it }
            }


        // ----- PUBLIC METHODS -----

        /**
         * Show toast with given message and type.
         */
        fun showMessage(
            context: Context, message: String, type: ToastType, activity: Activity
        ) {
            val toast = STCustomToast(context)
            toast.configure(
                STCustomToast.Configuration(
                    context = context,
                    type = type,
                    description = message,
                    durationMillis = 2000L
                )
            )
            toast.showPopup(activity)
        }

        /**
         * Show Basic Error Toast.
         */
        fun showBasicError(context: Context, activity: Activity) {
            val toast = STCustomToast(context)
            // The error toast takes its text from a string resource and stays 3500 ms, compared
            // with 2000 ms for showMessage.
            toast.configure(
                STCustomToast.Configuration(
                    context = context,
                    type = ToastType.ERROR,
                    description = context.getString(R.string.common_toastutils_basic_error),
                    durationMillis = 3500L
                )
            )
            toast.showPopup(activity)
        }
    }
}
