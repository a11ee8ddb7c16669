/*
 * Extends MediaPlayer with a caller-set readiness flag and a progress feed. Each start() runs a
 * Timer task every second that posts the current position to progressListener on the main thread.
 * The task cancels itself once playback stops or a read throws, and release() cancels the timer.
 */
package com.draledex.module_presentation_base.components.audioReaderComponent

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.Timer
import java.util.TimerTask

class CustomMediaPlayer : MediaPlayer() {

    companion object {
        private const val TAG = "CustomMediaPlayer"
    }

    private var timer: Timer? = null
    var progressListener: ProgressListener? = null
    var isReady = false

    interface ProgressListener { fun onProgressChanged(newValue: Int) }

    override fun start() {
        super.start()
        startTimer()
    }

    override fun release() {
        timer?.purge()
        timer?.cancel()
        super.release()
    }

    private fun startTimer() {
        timer?.let { it.purge(); it.cancel() }
        // The old timer is cancelled first, so a start() that leaves the player not playing leaves
        // no timer running.
        if (!this.isPlaying) { Log.e(TAG, "startTimer() failed! MediaPlayer MUST be playing!") ; return }
        timer = Timer()
        timer!!.scheduleAtFixedRate(createAudioTimerTask(), 0, 1000)
    }

    // Fetch information every 1 second to get the current state of the audio player and display it into the view
    private fun createAudioTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                try {
                    if (!this@CustomMediaPlayer.isPlaying) { cancel(); return }
                    // Timer tasks run off the UI thread, so the position is read here and posted
                    // to the main looper.
                    val handler = Handler(Looper.getMainLooper())
                    val position = this@CustomMediaPlayer.currentPosition
                    handler.post {
                        this@CustomMediaPlayer.progressListener?.onProgressChanged(position)
                    }
                } catch (e: Exception) { Log.e(TAG, e.toString()); cancel() } }
        }
    }
}
