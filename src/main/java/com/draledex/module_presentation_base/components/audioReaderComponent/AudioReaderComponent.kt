package com.draledex.module_presentation_base.components.audioReaderComponent

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioReaderComponent(inflater: LayoutInflater) :
    AudioReaderViewMvc.Listener,
    CustomMediaPlayer.ProgressListener {

    internal val viewMvc = AudioReaderViewMvc(inflater, null)
    private val mediaPlayer = CustomMediaPlayer()
    private var mAudioComponentListener: AudioComponentListener? = null

    companion object {
        private const val TAG = "AudioReaderComponent"
    }

    init {
        viewMvc.registerListener(this)
    }

    // play the audio
    fun play() {
        // Throws rather than no-op, so calling before the prepared callback fires is a programming
        // error, not a silent skip.
        if (!mediaPlayer.isReady) throw RuntimeException("AudioReaderComponent - Play(): MediaPlayer is NOT ready!!!" +
                " Did you call initMediaPlayer() method before?")
        viewMvc.showPauseButton()
        mediaPlayer.start()
    }

    // pause the audio
    fun pause() {
        if (!mediaPlayer.isReady) throw RuntimeException("AudioReaderComponent - Pause(): MediaPlayer is NOT ready!!!" +
                " Did you call initMediaPlayer() method before?")
        mediaPlayer.pause()
        viewMvc.showPlayButton()
    }

    // check if audio player is prepared
    fun isReady() = mediaPlayer.isReady

    // check if audio is playing
    fun isPlaying() = mediaPlayer.isPlaying

    // return audio view
    fun getView(): View = viewMvc.rootView

    // init audio player
    fun initMediaPlayer(sourcePath: String) {
        // set on completion listener
        mediaPlayer.setOnCompletionListener {
            // After destroy() clears isReady, a late completion callback must not touch a released
            // player.
            if (!mediaPlayer.isReady) {
                Log.e(TAG, "MediaPlayer - OnCompletionListener() - Operation aborted!! MediaPlayer MUST be ready!")
                return@setOnCompletionListener
            }
            // Pausing before seekTo(0) leaves the player at the start, stopped, so the next
            // start() replays from the beginning.
            mediaPlayer.pause()
            mediaPlayer.seekTo(0)
            // Shows the bar full and the timer at its end first; the reset to zero follows half a
            // second later.
            viewMvc.setSeekBarProgression(mediaPlayer.duration)
            viewMvc.setTimer(formatTimerToString(mediaPlayer.duration, mediaPlayer.duration))
            // Set in a new thread to let the user look the view for a little time
            val duration = mediaPlayer.duration
            CoroutineScope(Dispatchers.IO).launch {
                delay(500)
                ThreadsHelper.runOnUiThread {
                    viewMvc.showPlayButton()
                    viewMvc.setSeekBarProgression(0, true)
                    viewMvc.setTimer(formatTimerToString(0, duration))
                }
            }
        }

        // set On Prepared listener
        mediaPlayer.setOnPreparedListener {
            // Set before updateView() because updateView() only enables the controls when isReady
            // is true.
            mediaPlayer.isReady = true
            updateView()
        }

        // prepare mediaPlayer
        if (!mediaPlayer.isReady) {
            try {
                mediaPlayer.setDataSource(sourcePath)
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the view stays disabled through updateView(), and play()/pause() will
                // throw.
                mediaPlayer.isReady = false
            }
        }

        mediaPlayer.progressListener = this

        // Runs immediately, before preparation finishes, so the view starts disabled with 00:00 /
        // 00:00.
        updateView()
    }

    // set the listener notified when playback starts
    fun setListener(listener: AudioComponentListener?) {
        mAudioComponentListener = listener
    }

    // the destroy method of this class
    fun destroy() {
        mAudioComponentListener = null
        // Listeners are cleared before release() so no callback reaches this component once the
        // player is gone.
        viewMvc.unregisterListener(this)
        mediaPlayer.setOnCompletionListener(null)
        mediaPlayer.progressListener = null
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        mediaPlayer.isReady = false
        mediaPlayer.release()
    }

    // when play/pause button is clicked (listener)
    override fun onControllerButtonClicked() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            viewMvc.showPlayButton()
        } else {
            mediaPlayer.start()
            viewMvc.showPauseButton()
            // Only user-started playback notifies the listener; play() does not.
            mAudioComponentListener?.onMediaPlayerStart(this)
        }
    }

    // when seekBar is changed (listener)
    override fun onSeekBarChanged(progress: Int) {
        mediaPlayer.seekTo(progress)
        // Reads currentPosition after the seek rather than using progress, so the timer shows
        // where the player actually landed.
        viewMvc.setTimer(formatTimerToString(mediaPlayer.currentPosition, mediaPlayer.duration))
    }

    // when progress event dispatched (listener)
    override fun onProgressChanged(newValue: Int) {
        viewMvc.setSeekBarProgression(newValue)
        viewMvc.setTimer(formatTimerToString(newValue, mediaPlayer.duration))
    }

    // private method which reset the view (only if mediaPlayer isn't ready)
    private fun resetViewMvc() {
        viewMvc.setSeekBarProgression(0)
        // A max of 0 keeps the bar pinned until a real duration is known.
        viewMvc.setSeekBarMax(0)
        viewMvc.setTimer(formatTimerToString(0, 0))
        viewMvc.showPlayButton()
        viewMvc.enable(false)
    }

    // private method which update the view (only if mediaPlayer is ready)
    private fun updateView() {
        if (!mediaPlayer.isReady) {
            resetViewMvc()
            Log.w(TAG, "updateView() - MediaPlayer is NOT ready yet -> Resetting and disabling mediaplayer view.")
            return
        }
        viewMvc.enable(true)
        viewMvc.setSeekBarMax(mediaPlayer.duration)
        viewMvc.setSeekBarProgression(mediaPlayer.currentPosition)
        viewMvc.setTimer(formatTimerToString(mediaPlayer.currentPosition, mediaPlayer.duration))
        if (mediaPlayer.isPlaying) viewMvc.showPauseButton() else viewMvc.showPlayButton()
    }

    // private method for a converting int to string
    private fun convertIntToTime(time: Int): String {
        // Milliseconds are treated as an epoch offset; 75000 formats as "01:15". Minutes wrap past
        // 59, so an hour shows as "00:00".
        val date = Date(time.toLong())
        // UTC so the device time zone offset does not shift the minutes
        return SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }

    // format the timer
    internal fun formatTimerToString(currentDuration: Int, totalDuration: Int): String {
        return "${convertIntToTime(currentDuration)} / ${convertIntToTime(totalDuration)}"
    }

    interface AudioComponentListener {
        fun onMediaPlayerStart(audioReaderComponent: AudioReaderComponent)
    }
}
