/*
 * Inflates the audio attachment layout and turns its play/pause image and seek bar into Listener
 * callbacks, passing each click and each user-made seek to every registered listener. Setters let
 * the owner swap the button icon, size and move the seek bar, write the timer text and grey out
 * the view. Widget listeners are attached in the constructor, removed in unregisterFromObservables
 * and attached again in registerToObservables.
 */
package com.draledex.module_presentation_base.components.audioReaderComponent

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.draledex.module_presentation_base.R
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc

class AudioReaderViewMvc(inflater: LayoutInflater, viewGroup: ViewGroup?):
    BaseObservableViewMvc<AudioReaderViewMvc.Listener>() {

    private val playPause: ImageView
    private val seekBar: SeekBar
    private val timer: TextView

    init {
        val rootView = inflater.inflate(R.layout.attached_audio_document, null, false)
        setRootView(rootView)

        playPause = rootView.findViewById(R.id.controls_audio_file)
        seekBar = rootView.findViewById(R.id.audio_timing)
        timer = rootView.findViewById(R.id.audio_duration)

        iniListeners()
    }

    interface Listener {
        fun onControllerButtonClicked()
        fun onSeekBarChanged(progress: Int)
    }

    private fun iniListeners() {
        playPause.setOnClickListener {
            for (listener in listeners) {
                listener.onControllerButtonClicked()
            }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user are forwarded, because setSeekBarProgression also fires
                // this callback, with fromUser false. Without the check, playback updates would
                // seek the player back onto its own position.
                if (fromUser) {
                    for (listener in listeners) {
                        listener.onSeekBarChanged(progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // In this case, we don't want to do something
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // In this case, we don't want to do something
            }
        })
    }

    fun showPlayButton() {
        playPause.setImageResource(R.drawable.ic_play)
        // The drawable id is also kept as the tag, so other code can tell which icon is shown
        // without reading the image.
        playPause.tag = R.drawable.ic_play
    }

    fun showPauseButton() {
        playPause.setImageResource(R.drawable.ic_pause)
        playPause.tag = R.drawable.ic_pause
    }

    fun setSeekBarProgression(value: Int, animate: Boolean = false) {
        if (animate) {
            // The animated setProgress(int, boolean) exists only from API 24 (N). Older devices
            // jump straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                seekBar.setProgress(value, true)
            } else { seekBar.progress = value }
        } else { seekBar.progress = value }
    }

    fun setSeekBarMax(duration: Int) {
        // Progress values passed to setSeekBarProgression must use the same unit as this max.
        seekBar.max = duration
    }

    fun setTimer(value: String) {
        timer.text = value
    }

    /**
     * Disabled means half opacity on the whole view, and neither control takes input.
     */
    fun enable(enable: Boolean) {
        if (enable) {
            rootView.alpha = 1f
            playPause.isEnabled = true
            seekBar.isEnabled = true
        } else {
            rootView.alpha = 0.5f
            playPause.isEnabled = false
            seekBar.isEnabled = false
        }
    }

    override fun registerToObservables() {
        super.registerToObservables()
        // Puts back the click and seek listeners that unregisterFromObservables removed.
        iniListeners()
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        seekBar.setOnSeekBarChangeListener(null)
        playPause.setOnClickListener(null)
    }
}
