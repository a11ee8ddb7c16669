package com.draledex.lib.components.mediaplayer.common

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.Timer
import java.util.TimerTask

/**
 * CustomMediaPlayer class extends the MediaPlayer class
 * and adds a timer that notifies [ProgressListener] every second with the current position (ms) of the playing audio
 */
class CustomMediaPlayer : MediaPlayer() {

    companion object {
        private const val TAG = "CustomMediaPlayer"
    }

    private var timer: Timer? = null

    var isReady: Boolean = false

    /**
     * This listener should be implemented to know how much time has passed since the playing audio started
     */
    interface ProgressListener {
        fun onProgressChanged(newValue: Int): Unit
    }

    var progressListener: ProgressListener? = null

    /**
     * Start playing if MediaPlayer is in Prepared(), Started(), Paused() or PlaybackCompleted() state
     * Launch a timer to notify [ProgressListener] with new value
     */
    override fun start() {
        // MediaPlayer must already be playing when startTimer checks isPlaying, so super.start()
        // has to run first or the timer is never scheduled.
        super.start()
        startTimer()
    }

    /**
     * Release MediaPlayer timer and its resources
     */
    override fun release() {
        // Purge the timer
        timer?.let {
            // A cancelled Timer cannot be rescheduled, so start() always builds a new one after
            // this.
            it.purge()
            it.cancel()
        }
        super.release()
    }

    /**
     * Start a timer/thread notifies [ProgressListener] with new value of audio currentPosition every 1 second
     */
    private fun startTimer() {
        // Make sure that timer is cleared before starting a new one
        timer?.let {
            // Each start() call would otherwise leave an earlier timer thread still posting
            // progress, giving duplicate callbacks.
            it.purge()
            it.cancel()
        }

        if (!isPlaying) {
            Log.e(TAG, "startTimer() failed! MediaPlayer MUST be playing!")
            return
        }

        // A zero delay sends the first position at once, then every 1000 ms at a fixed rate.
        timer = Timer()
        // Start a new timer/thread that execute every second from beginning
        timer?.scheduleAtFixedRate(createAudioTimerTask(), 0, 1000)
    }

    /**
     * Create a TimerTask run that notifies [ProgressListener] with new value of audio currentPosition
     *
     * @return the current TimerTask
     */
    private fun createAudioTimerTask() : TimerTask {
        return object: TimerTask() {
            override fun run() {
                try {
                    // isPlaying turns false on pause or completion, and the task then ends itself,
                    // so a later start() has to schedule a new task.
                    if (isPlaying) {
                        // Do something on main thread
                        Handler(Looper.getMainLooper()).post {
                            // The listener runs on the main thread, so it can update views, while
                            // currentPosition is read when the post runs, not when the task fires.
                            val position = try {
                                currentPosition
                            } catch (e: IllegalStateException) {
                                Log.e(TAG, e.toString())
                                return@post
                            }
                            progressListener?.onProgressChanged(position)
                        }
                    } else {
                        // Cancel TimerTask
                        cancel()
                    }
                } catch (e: Exception) {
                    // Querying the player off the main thread can throw after release(), and the
                    // task then stops instead of retrying every second.
                    Log.e(TAG, e.toString())
                    cancel()
                }
            }
        }
    }

}
