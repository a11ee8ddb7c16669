/*
 * Builds a feedback dialog for one activity, optionally after uploading a log file. showDialog
 * resets the dialog, then either opens it at once or uploads the file on an IO coroutine. The
 * uploader's callback attaches the returned ids, notifies the Listener and opens the dialog on the
 * UI thread. alertDialog holds the dialog opened after an upload so it can be dismissed later.
 */
package com.draledex.lib.ui.doorbell

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.doorbell.custom.CustomDoorbell
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.brineto.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DoorbellOpener(private val activity: Activity) {

    interface Listener {
        fun onUploadStart()
        fun onUploadTerminated(isSuccessful: Boolean)
    }

    private val id by lazy { activity.resources.getString(R.string.doorbel_id) }
    private val apiKey by lazy { activity.resources.getString(R.string.doorbel_key) }
    /**
     * Built during init; id.toInt() throws NumberFormatException unless the id string resource
     * holds an integer.
     */
    private val doorbell by lazy { CustomDoorbell(activity, id.toInt(), apiKey) }
    private val doorbellUploader by lazy { DoorbellUploader(id, apiKey) }

    private var uploadListener: Listener? = null

    private var alertDialog: AlertDialog? = null

    init {
        initDoorbell()
    }

    private val doorbellUploaderListener = object : DoorbellUploader.Listener {

        // The uploaded file's ids are attached before the dialog opens, so they are among its
        // attachments.
        override fun onSuccess(ids: List<Int>) {
            doorbell.addAttachments(ids)
            uploadListener?.onUploadTerminated(true)
            showDialog()
        }

        // A failed upload still opens the dialog, only without the attachment.
        override fun onError() {
            uploadListener?.onUploadTerminated(false)
            showDialog()
        }

        private fun showDialog() {
            ThreadsHelper.runOnUiThread {
                // The upload can end after the activity has started closing; no dialog is shown
                // then.
                if (activity.isFinishing || activity.isDestroyed) {
                    return@runOnUiThread
                }

                // Closes a dialog left from an earlier upload so two do not stack.
                alertDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                alertDialog = doorbell.show()
            }
        }
    }


    fun getUploadListener(): Listener? {
        return uploadListener
    }

    fun setUploadListener(uploadListener: Listener?) {
        this.uploadListener = uploadListener
    }

    /**
     * With no file the dialog opens at once and is not kept in alertDialog; with a file it opens
     * only from the upload callback.
     */
    fun showDialog(logFile: File? = null) {
        reset()
        if (logFile == null) {
            doorbell.show()
            return
        }

        doorbellUploader.listener = doorbellUploaderListener
        uploadListener?.onUploadStart()
        uploadFileAsync(doorbellUploader, logFile)
    }

    private fun initDoorbell() {
        val userLMS = UserLMS.getInstance(activity.applicationContext)

        with(doorbell) {
            poweredByField.visibility = View.GONE

            dialogBuilder.apply {
                setTitle(activity.getString(R.string.doorbell_dialog_title))
            }

            emailField.apply {
                hint = activity.getString(R.string.doorbell_dialog_field_email_hint)
            }

            messageField.apply {
                hint = activity.getString(R.string.doorbell_dialog_field_message_hint)
            }

            setPositiveButtonText(activity.getString(R.string.send))
            setNegativeButtonText(activity.getString(R.string.button_cancel))

            // A connected user's email and full name are prefilled and the email field is hidden;
            // otherwise the field stays visible for typing one.
            if (userLMS.isConnected) {
                setEmail(userLMS.mEmail)
                setName("${userLMS.mFirstName} ${userLMS.mLastName}")
                addProperty("loggedIn", true)

                emailField.visibility = View.GONE
            } else {
                addProperty("loggedIn", false)
                emailField.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs before every showing so text, attachments and ratings do not carry over; initDoorbell
     * reruns so the login-based fields match the current user.
     */
    private fun reset() {
        doorbellUploader.listener = null
        alertDialog?.dismiss()
        alertDialog = null
        with(doorbell) {
            disableNPSRatings()
            messageField.setText("")
            clearAttachments()
        }
        initDoorbell()
    }

    private fun uploadFileAsync(uploader: DoorbellUploader, file: File) = CoroutineScope(Dispatchers.IO).launch {
        uploader.uploadFile(file)
    }
}
