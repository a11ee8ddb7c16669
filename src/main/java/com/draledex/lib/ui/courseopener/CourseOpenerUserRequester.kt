/*
 * Builds a list of localized option labels from a document's numeric download status, then either
 * reports a lone option at once or shows a Material single-choice dialog while the activity is
 * still alive. The tapped label is mapped back to a choice enum by comparing its text with the
 * same string resources, and that enum goes to the caller's listener. Two parallel paths exist:
 * plain documents use Listener and UserChoice, while JwPlayerDownloadableDocument uses
 * JwPlayerListener and JwPlayerUserChoice and adds local playback and HD, SD and audio downloads.
 * Every label a list builder emits must also be matched in the paired notifyListener, or it
 * throws.
 */
package com.draledex.lib.ui.courseopener

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import com.draledex.lib.data.provider.downloadableDocument.JwPlayerDownloadableDocument
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.brineto.R

/** Helps to demand the user to decide if the doc should be played in a local player or should be streamed., or if a new download should be created. */

class CourseOpenerUserRequester(private val activity: Activity) {

    /**
     * Receives at most one UserChoice per request call; no cancel handler is set, so closing the
     * dialog without tapping a row produces no callback.
     */
    interface Listener {
        fun onUserChoice(choice: UserChoice)
    }

    /**
     * Counterpart of Listener for the JW Player path, with the same at-most-once behaviour per
     * request.
     */
    interface JwPlayerListener {
        fun onUserChoice(choice: JwPlayerUserChoice)
    }

    /**
     * Only stringId is used, resolved through activity.getString both when a list is built and
     * when a tapped label is matched back, so both sides always see the same text.
     */
    private enum class DialogChoice(val stringId: Int) {
        PLAY_STREAM_MEDIA(R.string.course_opener_dialog_choice_PLAY_STREAM_MEDIA),
        START_DOWNLOAD(R.string.course_opener_dialog_choice_START_DOWNLOAD),
        RESUME_DOWNLOAD(R.string.course_opener_dialog_choice_RESUME_DOWNLOAD),
        PAUSE_DOWNLOAD(R.string.course_opener_dialog_choice_PAUSE_DOWNLOAD),
        OPEN_DOWNLOAD_MANAGER(R.string.course_opener_dialog_choice_OPEN_DOWNLOAD_MANAGER);
    }

    /**
     * Label set for the JW Player path; unlike DialogChoice it adds local playback and three
     * download variants.
     */
    private enum class JWPlayerDialogChoice(val stringId: Int) {
        PLAY_STREAM_MEDIA(R.string.course_opener_jwplayer_dialog_choice_PLAY_STREAM_MEDIA),
        PLAY_LOCAL_MEDIA(R.string.course_opener_jwplayer_dialog_choice_PLAY_LOCAL_MEDIA),
        START_DOWNLOAD_HD(R.string.course_opener_jwplayer_dialog_choice_START_DOWNLOAD_HD),
        START_DOWNLOAD_SD(R.string.course_opener_jwplayer_dialog_choice_START_DOWNLOAD_SD),
        START_DOWNLOAD_AUDIO(R.string.course_opener_jwplayer_dialog_choice_START_DOWNLOAD_AUDIO),
        RESUME_DOWNLOAD(R.string.course_opener_jwplayer_dialog_choice_RESUME_DOWNLOAD),
        PAUSE_DOWNLOAD(R.string.course_opener_jwplayer_dialog_choice_PAUSE_DOWNLOAD),
        OPEN_DOWNLOAD_MANAGER(R.string.course_opener_jwplayer_dialog_choice_OPEN_DOWNLOAD_MANAGER)
    }

    /**
     * One value per JWPlayerDialogChoice entry, mapped one to one by the JW Player notifyListener.
     */
    enum class JwPlayerUserChoice {
        PLAY_STREAM_MEDIA,
        PLAY_LOCAL_MEDIA,
        START_DOWNLOAD_HD,
        START_DOWNLOAD_SD,
        START_DOWNLOAD_AUDIO,
        RESUME_DOWNLOAD,
        PAUSE_DOWNLOAD,
        OPEN_DOWNLOAD_MANAGER
    }

    /**
     * Has no resume value: the resume label is reported as START_DOWNLOAD.
     */
    enum class UserChoice {
        PLAY_STREAM_MEDIA,
        START_DOWNLOAD,
        PAUSE_DOWNLOAD,
        OPEN_DOWNLOAD_MANAGER
    }

    /**
     * Overload is picked by the static types of both arguments. Because getJwPlayerChoicesArray
     * accepts a JwPlayerDownloadableDocument as a DownloadableDocument, that type is a subtype, so
     * passing one with a Listener lands here and gets the plain option list.
     */
    fun request(doc: DownloadableDocument, listener: Listener) {
        val choicesArray = getChoicesArray(doc)

        if (choicesArray.size == 1) {
            // No dialog is to be shown, we just return the selected one:
            notifyListener(choicesArray, 0, listener)
        }
        else if (!activity.isFinishing && !activity.isDestroyed) {
            // When the activity is finishing or destroyed nothing is shown and the listener is
            // never called, so callers must not wait on a result then.
            with (MaterialAlertDialogBuilder(activity)) {
                // A checked item of -1 preselects no row; which is the tapped row's index into the
                // same array, so notifyListener can read the label back.
                setSingleChoiceItems(choicesArray, -1) { dialog, which ->
                    notifyListener(choicesArray, which, listener)
                    // Single-choice rows do not close the dialog by themselves, so it is dismissed
                    // after the listener has already run.
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    fun request(doc: JwPlayerDownloadableDocument, listener: JwPlayerListener) {
        val jwPlayerChoicesArray = getJwPlayerChoicesArray(doc)

        // Only status 0 with no network gives a single label, PLAY_LOCAL_MEDIA, so local playback
        // is reported without any dialog.
        if (jwPlayerChoicesArray.size == 1) {
            // No dialog is to be shown, we just return the selected one:
            notifyListener(jwPlayerChoicesArray, 0, listener)
        }
        else if (!activity.isFinishing && !activity.isDestroyed) {
            with (MaterialAlertDialogBuilder(activity)) {
                setSingleChoiceItems(jwPlayerChoicesArray, -1) { dialog, which ->
                    notifyListener(jwPlayerChoicesArray, which, listener)
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    /** Returns a String array of dialog choices based on the download status of the doc. */
    private fun getChoicesArray(doc: DownloadableDocument): Array<CharSequence> {
        // Statuses 2 and 4 produce identical lists. Example: status 5 yields stream, resume,
        // download manager; tapping index 1 reports START_DOWNLOAD.
        val choicesArray: Array<CharSequence> = when (doc.mDownloadStatus) {
            6 -> { // Download complete
                arrayOf(activity.getString(DialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(DialogChoice.OPEN_DOWNLOAD_MANAGER.stringId))
            }
            5 -> { // Paused
                arrayOf(activity.getString(DialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(DialogChoice.RESUME_DOWNLOAD.stringId),
                        activity.getString(DialogChoice.OPEN_DOWNLOAD_MANAGER.stringId))
            }
            2 -> {
                arrayOf(activity.getString(DialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(DialogChoice.PAUSE_DOWNLOAD.stringId),
                        activity.getString(DialogChoice.OPEN_DOWNLOAD_MANAGER.stringId))
            }
            4 -> {
                arrayOf(activity.getString(DialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(DialogChoice.PAUSE_DOWNLOAD.stringId),
                        activity.getString(DialogChoice.OPEN_DOWNLOAD_MANAGER.stringId))
            }
            else -> { // Else, we assume that not ever been downloaded
                // Covers every status not matched above, including 0, which only the JW Player
                // builder treats specially.
                arrayOf(activity.getString(DialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(DialogChoice.START_DOWNLOAD.stringId))
            }
        }
        return choicesArray
    }


    private fun getJwPlayerChoicesArray(doc: DownloadableDocument): Array<CharSequence> {
        // Same status mapping as getChoicesArray but with JW Player labels, plus a branch for
        // status 0.
        val jwPlayerChoicesArray: Array<CharSequence> = when (doc.mDownloadStatus) {
            6 -> { // Download complete
                arrayOf(activity.getString(JWPlayerDialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(JWPlayerDialogChoice.OPEN_DOWNLOAD_MANAGER.stringId))
            }
            5 -> { // Paused
                arrayOf(activity.getString(JWPlayerDialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(JWPlayerDialogChoice.RESUME_DOWNLOAD.stringId),
                        activity.getString(JWPlayerDialogChoice.OPEN_DOWNLOAD_MANAGER.stringId))
            }
            2 -> {
                arrayOf(activity.getString(JWPlayerDialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(JWPlayerDialogChoice.PAUSE_DOWNLOAD.stringId),
                        activity.getString(JWPlayerDialogChoice.OPEN_DOWNLOAD_MANAGER.stringId))
            }
            4 -> {
                arrayOf(activity.getString(JWPlayerDialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(JWPlayerDialogChoice.PAUSE_DOWNLOAD.stringId),
                        activity.getString(JWPlayerDialogChoice.OPEN_DOWNLOAD_MANAGER.stringId))
            }
            0 -> { // Local copy available; streaming only offered when online
                // Connectivity is checked once, when the list is built; a later change in network
                // state does not alter an open dialog.
                if (ConnectivityHelper.isConnectedToNetwork(activity)) {
                    arrayOf(activity.getString(JWPlayerDialogChoice.PLAY_LOCAL_MEDIA.stringId),
                            activity.getString(JWPlayerDialogChoice.PLAY_STREAM_MEDIA.stringId))
                } else {
                    arrayOf(activity.getString(JWPlayerDialogChoice.PLAY_LOCAL_MEDIA.stringId))
                }
            }
            else -> { // Else, we assume that not ever been downloaded
                // Three separate download variants let the JW Player listener receive HD, SD or
                // audio rather than one generic start.
                arrayOf(activity.getString(JWPlayerDialogChoice.PLAY_STREAM_MEDIA.stringId),
                        activity.getString(JWPlayerDialogChoice.START_DOWNLOAD_HD.stringId),
                        activity.getString(JWPlayerDialogChoice.START_DOWNLOAD_SD.stringId),
                        activity.getString(JWPlayerDialogChoice.START_DOWNLOAD_AUDIO.stringId))
            }
        }
        return jwPlayerChoicesArray
    }


    /** Notifies the user choice using the listener. */
    private fun notifyListener(choices: Array<CharSequence>, choiceIndex: Int, listener: Listener) {
        // choiceIndex must be in range: 0 in the single-option path, otherwise the dialog's row
        // index.
        val selectedChoice = choices[choiceIndex]
        // Matching is by label text, so if two string resources resolve to the same text the
        // earlier branch wins. The exception message reports only the index, not the label.
        val userChoice = when (selectedChoice) {
            activity.getString(DialogChoice.PLAY_STREAM_MEDIA.stringId) -> UserChoice.PLAY_STREAM_MEDIA
            activity.getString(DialogChoice.START_DOWNLOAD.stringId) -> UserChoice.START_DOWNLOAD
            activity.getString(DialogChoice.RESUME_DOWNLOAD.stringId) -> UserChoice.START_DOWNLOAD // If resume is selected we trigger a new download
            activity.getString(DialogChoice.PAUSE_DOWNLOAD.stringId) -> UserChoice.PAUSE_DOWNLOAD
            activity.getString(DialogChoice.OPEN_DOWNLOAD_MANAGER.stringId) -> UserChoice.OPEN_DOWNLOAD_MANAGER
            else -> throw RuntimeException(TAG + " - manageUserChoice(): " + "Unknown dialog choice -> " + choiceIndex)
        }
        // Runs synchronously inside the click callback, before the dialog is dismissed.
        listener.onUserChoice(userChoice)
    }


    private fun notifyListener(choices: Array<CharSequence>, choiceIndex: Int, listener: JwPlayerListener) {
        val selectedJwPlayerChoice = choices[choiceIndex]
        // Branch order matters only for equal texts; PLAY_LOCAL_MEDIA is tested first here.
        val jwPlayerUserChoice = when (selectedJwPlayerChoice) {
            activity.getString(JWPlayerDialogChoice.PLAY_LOCAL_MEDIA.stringId) -> JwPlayerUserChoice.PLAY_LOCAL_MEDIA
            activity.getString(JWPlayerDialogChoice.RESUME_DOWNLOAD.stringId) -> JwPlayerUserChoice.RESUME_DOWNLOAD
            activity.getString(JWPlayerDialogChoice.PAUSE_DOWNLOAD.stringId) -> JwPlayerUserChoice.PAUSE_DOWNLOAD
            activity.getString(JWPlayerDialogChoice.OPEN_DOWNLOAD_MANAGER.stringId) -> JwPlayerUserChoice.OPEN_DOWNLOAD_MANAGER
            activity.getString(JWPlayerDialogChoice.PLAY_STREAM_MEDIA.stringId) -> JwPlayerUserChoice.PLAY_STREAM_MEDIA
            activity.getString(JWPlayerDialogChoice.START_DOWNLOAD_HD.stringId) -> JwPlayerUserChoice.START_DOWNLOAD_HD
            activity.getString(JWPlayerDialogChoice.START_DOWNLOAD_SD.stringId) -> JwPlayerUserChoice.START_DOWNLOAD_SD
            activity.getString(JWPlayerDialogChoice.START_DOWNLOAD_AUDIO.stringId) -> JwPlayerUserChoice.START_DOWNLOAD_AUDIO
            else -> throw RuntimeException(TAG + " - manageJwPlayerUserChoice(): " + "Unknown dialog choice -> " + choiceIndex)
        }
        // Called synchronously, like the plain path, before the dialog is dismissed.
        listener.onUserChoice(jwPlayerUserChoice)
    }

    companion object {
        /**
         * Used only as the prefix of the unknown-choice exception messages.
         */
        private const val TAG = "CourseOpenerUserRequester"
    }
}
