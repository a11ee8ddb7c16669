/*
 * An audio playback widget: it inflates a layout with a play/pause button, a seek bar, a timer and
 * a file name, and drives a CustomMediaPlayer behind them. configure or initMediaPlayer sets the
 * source and prepares it asynchronously, and the view stays dimmed and disabled until the prepared
 * callback marks the player ready and refreshes it. Playback positions flow from the player's
 * progress callback into the seek bar and timer, while user drags on the seek bar flow back as
 * seekTo calls. play and pause throw unless the player is ready, and destroy detaches the
 * callbacks and releases the player.
 */
package com.draledex.lib.components.mediaplayer.audioReader

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.draledex.lib.components.mediaplayer.common.CustomMediaPlayer
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.brineto.R
import com.brineto.databinding.AudioPlayerLayoutBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class STAudioPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), CustomMediaPlayer.ProgressListener {

    /**
     * One player per view, created with the view and released in destroy.
     */
    private val mediaPlayer: CustomMediaPlayer = CustomMediaPlayer()
    private var mAudioComponentListener: AudioComponentListener? = null
    private val binding: AudioPlayerLayoutBinding

    init {
        // attachToRoot is true, so the layout's children become children of this LinearLayout, and
        // bind(this) then finds them there.
        LayoutInflater.from(context).inflate(R.layout.audio_player_layout, this, true)
        binding = AudioPlayerLayoutBinding.bind(this)

        iniListeners()
    }

    private fun iniListeners() {
        binding.playPause.setOnClickListener {
            onControllerButtonClicked()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress updates from playback ticks also fire this callback, so
                // without the fromUser check every tick would seek the player to where it already
                // is.
                if (fromUser) {
                    onSeekBarChanged(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    fun configure(configuration: Configuration) {
        // A non-empty sourcePath starts preparation, while an empty one leaves the player
        // untouched; an empty name hides the label.
        if (configuration.sourcePath.isNotEmpty()) {
            initMediaPlayer(configuration.sourcePath)
        }
        binding.fileName.text = configuration.name
        if (configuration.name.isEmpty()) {
            binding.fileName.visibility = View.GONE
        } else {
            binding.fileName.visibility = View.VISIBLE
        }
    }

    fun play() {
        // Throws a RuntimeException until the prepared callback has set isReady.
        if (!mediaPlayer.isReady) {
            throw RuntimeException("AudioReaderComponent - Play(): MediaPlayer is NOT ready!!! Did you call initMediaPlayer() method before?")
        }

        showPauseButton()
        mediaPlayer.start()
    }

    fun pause() {
        if (!mediaPlayer.isReady) {
            throw RuntimeException("AudioReaderComponent - Pause(): MediaPlayer is NOT ready!!! Did you call initMediaPlayer() method before?")
        }
        mediaPlayer.pause()
        showPlayButton()
    }

    fun isReady(): Boolean {
        return mediaPlayer.isReady
    }

    fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying()
    }

    fun initMediaPlayer(sourcePath: String) {
        // On completion the player is paused and rewound. For 500 ms the view shows the end, with
        // the timer at for example "1:05 / 1:05"; then, on the UI thread, it shows the play button
        // and animates the bar back to zero.
        mediaPlayer.setOnCompletionListener {
            if (!mediaPlayer.isReady) {
                Log.e(TAG, "MediaPlayer - OnCompletionListener() - Operation aborted!! MediaPlayer MUST be ready!")
                return@setOnCompletionListener
            }

            mediaPlayer.pause()
            mediaPlayer.seekTo(0)
            val duration = mediaPlayer.getDuration()
            setSeekBarProgression(duration)
            setTimer(formatTimerToString(duration, duration))

            // Show the end position briefly, then rewind the view to the start
            CoroutineScope(Dispatchers.IO).launch {
                delay(500L)
                ThreadsHelper.runOnUiThread {
                    showPlayButton()
                    setSeekBarProgression(0, true)
                    setTimer(formatTimerToString(0, duration))
                }
            }
        }

        mediaPlayer.setOnPreparedListener {
            // isReady is set to true only here, after asynchronous preparation succeeds.
            mediaPlayer.isReady = true
            updateView()
        }

        // When the player is already ready, the new path is not applied and only the callbacks and
        // the view are refreshed.
        if (!mediaPlayer.isReady) {
            try {
                mediaPlayer.setDataSource(sourcePath)
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the player stays not ready, so the updateView call below resets and
                // disables the view.
                mediaPlayer.isReady = false
            }

        }

        mediaPlayer.progressListener = this
        // Called right away, before preparation completes, so the view starts disabled until the
        // prepared callback calls updateView again.
        updateView()
    }

    fun setListener(listener: AudioComponentListener?) {
        this.mAudioComponentListener = listener
    }

    fun destroy() {
        mAudioComponentListener = null
        mediaPlayer.setOnCompletionListener(null)
        mediaPlayer.progressListener = null

        // Pauses only while playing, then clears readiness before release so that play and pause
        // throw afterwards.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause()
        }
        mediaPlayer.isReady = false
        mediaPlayer.release()
    }

    companion object {
        private const val TAG = "AudioReaderComponent"
    }

    override fun onProgressChanged(newValue: Int) {
        // Positions share units with getDuration, which also sets the seek bar max, so a position
        // maps onto the bar with no scaling.
        setSeekBarProgression(newValue)
        setTimer(formatTimerToString(newValue, mediaPlayer.getDuration()))
    }

    /**
     * Unlike play, this toggle does not check readiness, and it notifies the listener only when
     * playback starts.
     */
    fun onControllerButtonClicked() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause()
            showPlayButton()
        } else {
            mediaPlayer.start()
            showPauseButton()
            mAudioComponentListener?.onMediaPlayerStart(this)
        }
    }

    fun onSeekBarChanged(progress: Int) {
        mediaPlayer.seekTo(progress)
        // The timer reads the player's position after the seek rather than the raw progress value.
        setTimer(formatTimerToString(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration()))
    }

    fun showPlayButton() {
        binding.playPause.setImageResource(R.drawable.play)
        // The tag records which drawable is shown, so it can be read back later.
        binding.playPause.tag = R.drawable.play
    }

    fun showPauseButton() {
        binding.playPause.setImageResource(R.drawable.pause)
        binding.playPause.tag = R.drawable.pause
    }

    fun setSeekBarProgression(value: Int, animate: Boolean = false) {
        if (animate) {
            // The animated setProgress overload exists from API 24; older devices jump straight to
            // the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                binding.seekBar.setProgress(value, true)
            }else{
                binding.seekBar.progress = value
            }
        } else {
            binding.seekBar.progress = value
        }
    }

    fun setSeekBarMax(duration: Int) {
        binding.seekBar.max = duration
    }

    fun setTimer(value: String) {
        binding.timer.text = value
    }

    fun enable(enable: Boolean) {
        if (enable) {
            binding.root.alpha = 1f
            binding.playPause.isEnabled = true
            binding.seekBar.isEnabled = true
        } else {
            // Disabling dims the whole layout to half alpha and blocks both controls.
            binding.root.alpha = 0.5f
            binding.playPause.isEnabled = false
            binding.seekBar.isEnabled = false
        }

        invalidate()
    }

    private fun resetView() {
        // Zero max and progress with a "0:00 / 0:00" timer, shown while no source is prepared.
        setSeekBarProgression(0)
        setSeekBarMax(0)
        setTimer(formatTimerToString(0, 0))
        showPlayButton()
        enable(false)
    }

    private fun updateView() {
        if (!mediaPlayer.isReady) {
            resetView()
            Log.w(TAG, "updateView() - MediaPlayer is NOT ready yet -> Resetting and disabling mediaplayer view.")
            return
        }
        enable(true)
        setSeekBarMax(mediaPlayer.getDuration())
        setSeekBarProgression(mediaPlayer.getCurrentPosition())
        setTimer(formatTimerToString(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration()))

        if (mediaPlayer.isPlaying()) {
            showPauseButton()
        } else {
            showPlayButton()
        }
    }

    private fun convertIntToTime(time: Int): String {
        // The value is treated as milliseconds from the epoch and formatted in UTC as "m:ss". For
        // example, 65000 gives "1:05"; hours are not shown.
        val date = Date(time.toLong())
        val formatter = SimpleDateFormat("m:ss")
        // Elapsed time, not a wall-clock time: avoid local offsets shifting the minutes
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    /**
     * For example, (30000, 125000) gives "0:30 / 2:05".
     */
    internal fun formatTimerToString(currentDuration: Int, totalDuration: Int): String {
        return "${convertIntToTime(currentDuration)} / ${convertIntToTime(totalDuration)}"
    }

    /**
     * Its methods match the signatures of this view's public onControllerButtonClicked and
     * onSeekBarChanged.
     */
    interface Listener {
        fun onControllerButtonClicked()

        fun onSeekBarChanged(progress: Int)
    }

    /**
     * configure reads name and sourcePath.
     */
    class Configuration(val name: String, val sourcePath: String, val parentId: Int)

    interface AudioComponentListener {
        fun onMediaPlayerStart(audioPlayer: STAudioPlayer)
    }

}
