/*
 * Three pieces of state drive the screen: mRecorder is non-null only while recording, mPlayer only
 * once a finished recording has been prepared, and mAudioFile names the one recording kept in the
 * cache dir. Two runnables on a main-thread Handler refresh either the chronometer and amplitude
 * or the playback position every 100 ms. Sending, cancelling and destruction all remove those
 * runnables and release the recorder and player first.
 */
package com.draledex.lib.ui.audioRecorder;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.brineto.R;
import com.brineto.databinding.AudioRecorderActivityBinding;
import com.draledex.lib.abstracts.MyAbstractOrientationActivity;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Records an audio comment: the record button starts and stops the microphone, the recording can
 * be listened to, and "send" gives the .webm file back to the screen that started this activity
 * (AttachmentIntentHelper.AUDIO_INTENT_CODE) as the result data Uri. Cancel gives no result and
 * deletes the recording.
 */
public class AudioRecorderActivity extends MyAbstractOrientationActivity {

    private static final String TAG = "AudioRecorderActivity";
    /**
     * getMaxAmplitude returns the peak since its previous call, on a 16-bit scale up to this
     * value; e.g. with a bar max of 100, a peak of 16384 shows as 16384 * 100 / 32767 = 50.
     */
    private static final int MAX_AMPLITUDE = 32767;
    private static final int REFRESH_DELAY_MS = 100;
    private static final int SKIP_MS = 5000;

    private AudioRecorderActivityBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private File mAudioFile;
    private long mRecordStart;

    private final Runnable mRecordTicker = new Runnable() {
        @Override
        public void run() {
            // Stops re-posting itself once recording ends, since mRecorder is then null.
            if (mRecorder == null) {
                return;
            }
            mBinding.tvChrono.setText(formatTime(System.currentTimeMillis() - mRecordStart));
            mBinding.amplitude.setProgress(mRecorder.getMaxAmplitude() * mBinding.amplitude.getMax() / MAX_AMPLITUDE);
            mHandler.postDelayed(this, REFRESH_DELAY_MS);
        }
    };

    private final Runnable mPlayTicker = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) {
                return;
            }
            mBinding.audioTiming.setProgress(mPlayer.getCurrentPosition());
            mBinding.tvCurrentTime.setText(formatTime(mPlayer.getCurrentPosition()));
            // Re-posts only while playing, so pausing or reaching the end ends the loop;
            // togglePlay posts it again on each start.
            if (mPlayer.isPlaying()) {
                mHandler.postDelayed(this, REFRESH_DELAY_MS);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AudioRecorderActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.tvChrono.setText(formatTime(0));
        mBinding.amplitude.setProgress(0);
        mBinding.tvAttachedAudioCommentLayout.setVisibility(View.GONE);
        mBinding.sendAudio.setEnabled(false);

        mBinding.startRecording.setText(R.string.start_recording);
        // The same button starts or stops, decided by whether a recorder is running.
        mBinding.startRecording.setOnClickListener(v -> {
            if (mRecorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        mBinding.controlsAudioFile.setOnClickListener(v -> togglePlay());
        mBinding.goBackward.setOnClickListener(v -> seekBy(-SKIP_MS));
        mBinding.goForward.setOnClickListener(v -> seekBy(SKIP_MS));
        mBinding.audioTiming.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by the ticker or by seekBy would otherwise
                // feed back into seekTo.
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo(progress);
                    mBinding.tvCurrentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mBinding.sendAudio.setOnClickListener(v -> send());
        mBinding.cancelAudio.setOnClickListener(v -> cancel());
    }

    private void startRecording() {
        // The player and any previous file are dropped first, so at most one recording exists at a
        // time.
        releasePlayer();
        deleteRecording();
        mAudioFile = new File(getCacheDir(), "audio_" + System.currentTimeMillis() + ".webm");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.WEBM);
            // The OPUS encoder constant exists from API 29; older devices fall back to VORBIS,
            // which WebM also carries.
            recorder.setAudioEncoder(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? MediaRecorder.AudioEncoder.OPUS : MediaRecorder.AudioEncoder.VORBIS);
            recorder.setOutputFile(mAudioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecording() - " + e);
            // On failure mRecorder stays null, so the button still offers to start and no ticker
            // runs.
            recorder.release();
            mAudioFile = null;
            Toast.makeText(this, getString(R.string.error_try_later), Toast.LENGTH_SHORT).show();
            return;
        }
        // Assigned only after start() succeeded, since a non-null recorder is what the button, the
        // ticker and send treat as recording.
        mRecorder = recorder;
        mRecordStart = System.currentTimeMillis();
        mBinding.startRecording.setText(R.string.stop_recording);
        mBinding.rlContainerRecording.setVisibility(View.VISIBLE);
        mBinding.tvAttachedAudioCommentLayout.setVisibility(View.GONE);
        mBinding.sendAudio.setEnabled(false);
        mHandler.post(mRecordTicker);
    }

    /**
     * Called only while mRecorder is non-null. The ticker is removed first, so it cannot read the
     * recorder after release.
     */
    private void stopRecording() {
        mHandler.removeCallbacks(mRecordTicker);
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() leaves no valid file
            Log.e(TAG, "stopRecording() - " + e);
            recorded = false;
        }
        mRecorder.release();
        mRecorder = null;
        mBinding.startRecording.setText(R.string.start_recording);
        mBinding.amplitude.setProgress(0);
        // A failed stop deletes the file, which also hides the playback block and keeps send
        // disabled.
        if (!recorded) {
            deleteRecording();
            return;
        }
        mBinding.tvAttachedAudioCommentLayout.setVisibility(View.VISIBLE);
        mBinding.sendAudio.setEnabled(true);
        // Send is enabled before the player is prepared, so a file that fails to load can still be
        // sent.
        preparePlayer();
    }

    private void preparePlayer() {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(mAudioFile.getAbsolutePath());
            player.prepare();
        } catch (IOException | RuntimeException e) {
            // On failure mPlayer stays null, which makes play and seek no-ops, and the duration
            // label reuses the recording chronometer.
            Log.e(TAG, "preparePlayer() - " + e);
            player.release();
            mBinding.tvDuration.setText(mBinding.tvChrono.getText());
            return;
        }
        // At the end the play icon and position reset; the ticker stops by itself because the
        // player no longer reports playing.
        player.setOnCompletionListener(mp -> {
            mBinding.controlsAudioFile.setImageResource(com.draledex.module_presentation_base.R.drawable.ic_play);
            mBinding.audioTiming.setProgress(0);
            mBinding.tvCurrentTime.setText(formatTime(0));
        });
        mPlayer = player;
        // The seek bar works in milliseconds, so its progress goes straight to seekTo.
        mBinding.audioTiming.setMax(player.getDuration());
        mBinding.audioTiming.setProgress(0);
        mBinding.tvCurrentTime.setText(formatTime(0));
        mBinding.tvDuration.setText(formatTime(player.getDuration()));
        mBinding.controlsAudioFile.setImageResource(com.draledex.module_presentation_base.R.drawable.ic_play);
    }

    private void togglePlay() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mBinding.controlsAudioFile.setImageResource(com.draledex.module_presentation_base.R.drawable.ic_play);
        } else {
            mPlayer.start();
            mBinding.controlsAudioFile.setImageResource(com.draledex.module_presentation_base.R.drawable.ic_pause);
            mHandler.post(mPlayTicker);
        }
    }

    private void seekBy(int deltaMs) {
        if (mPlayer == null) {
            return;
        }
        // Clamped to the file: with 12000 ms in total, 9000 + 5000 becomes 12000 and 3000 - 5000
        // becomes 0.
        int position = Math.max(0, Math.min(mPlayer.getDuration(), mPlayer.getCurrentPosition() + deltaMs));
        mPlayer.seekTo(position);
        mBinding.audioTiming.setProgress(position);
        mBinding.tvCurrentTime.setText(formatTime(position));
    }

    private void send() {
        // A running recording is stopped first so the file is finished; if that stop fails, the
        // file is deleted and nothing is returned.
        if (mRecorder != null) {
            stopRecording();
        }
        if (mAudioFile == null) {
            return;
        }
        releasePlayer();
        Intent result = new Intent();
        result.setData(Uri.fromFile(mAudioFile));
        setResult(RESULT_OK, result);
        finish();
    }

    private void cancel() {
        // Recorder and player are released before the file they use is deleted.
        stopAll();
        deleteRecording();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only playback is paused; a running recording keeps going while the screen is paused.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mBinding.controlsAudioFile.setImageResource(com.draledex.module_presentation_base.R.drawable.ic_play);
        }
    }

    @Override
    protected void onDestroy() {
        stopAll();
        super.onDestroy();
    }

    private void stopAll() {
        mHandler.removeCallbacks(mRecordTicker);
        mHandler.removeCallbacks(mPlayTicker);
        if (mRecorder != null) {
            // stop() throws when nothing valid was recorded; the exception is caught so that
            // release() always runs.
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stopAll() - " + e);
            }
            mRecorder.release();
            mRecorder = null;
        }
        releasePlayer();
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mPlayTicker);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void deleteRecording() {
        if (mAudioFile != null && mAudioFile.exists() && !mAudioFile.delete()) {
            Log.e(TAG, "deleteRecording() - could not delete " + mAudioFile);
        }
        mAudioFile = null;
        // Also resets the attached-recording block and the send button, so callers do not have to.
        mBinding.tvAttachedAudioCommentLayout.setVisibility(View.GONE);
        mBinding.sendAudio.setEnabled(false);
    }

    /**
     * ms as "mm:ss".
     */
    static String formatTime(long ms) {
        // Truncated to whole seconds, and minutes are not capped: 125000 ms gives 02:05 and
        // 3725000 ms gives 62:05.
        long seconds = ms / 1000;
        return String.format(Locale.FRANCE, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
