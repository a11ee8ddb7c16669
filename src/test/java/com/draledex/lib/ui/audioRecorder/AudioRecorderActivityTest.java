/*
 * Tests the recorder screen between two ends. One end is a host FragmentActivity whose
 * AttachmentIntentHelper starts AudioRecorderActivity for a result. The other is the recorder
 * itself, which Robolectric builds from the exact intent the helper started. The start button
 * toggles recording on and off; send finishes with RESULT_OK and an intent that the helper turns
 * into a file, while cancel finishes with RESULT_CANCELED and no intent. The result is not
 * delivered by the framework: it is read from the recorder's shadow and passed to the helper by
 * hand.
 */
package com.draledex.lib.ui.audioRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brineto.R;
import com.draledex.module_presentation_base.helpers.AttachmentIntentHelper;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The audio comment path the uploadable screens use: AttachmentIntentHelper opens the recorder
 * for AUDIO_INTENT_CODE, and what the recorder gives back is accepted by the helper as an audio
 * attachment; a cancelled recording gives nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderActivityTest {

    private Intent openRecorderFrom(FragmentActivity host, AttachmentIntentHelper helper) {
        // The permissions are granted before the launch, so any check made on the way passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        helper.startAudioIntent(AudioRecorderActivity.class);
        // The helper starts the recorder through the host, and the host's shadow records that as
        // its next activity started for a result.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AttachmentIntentHelper.AUDIO_INTENT_CODE, started.requestCode);
        // The recorder is built from this same intent, so it sees the extras the helper put in.
        return started.intent;
    }

    @Test
    public void aRecordingIsSentBackAsAWebmFileTheAttachmentHelperHandsOn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AttachmentIntentHelper helper = new AttachmentIntentHelper(host);
        Activity recorder = Robolectric.buildActivity(AudioRecorderActivity.class, openRecorderFrom(host, helper)).setup().get();

        // Send stays disabled until a recording has been stopped.
        assertFalse(recorder.findViewById(R.id.send_audio).isEnabled());
        // The first click starts recording and changes the label to the stop text, and the second
        // click stops it.
        recorder.findViewById(R.id.start_recording).performClick();
        assertEquals(recorder.getString(R.string.stop_recording),
                ((android.widget.Button) recorder.findViewById(R.id.start_recording)).getText().toString());
        recorder.findViewById(R.id.start_recording).performClick();
        assertTrue(recorder.findViewById(R.id.send_audio).isEnabled());
        recorder.findViewById(R.id.send_audio).performClick();

        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        Intent result = shadowOf(recorder).getResultIntent();
        AtomicReference<File> attached = new AtomicReference<>();
        // The recorder's result goes to the helper as the host would receive it, and the last
        // argument receives the attached file.
        helper.onActivityResult(host, AttachmentIntentHelper.AUDIO_INTENT_CODE, Activity.RESULT_OK, result, false, attached::set);
        assertNotNull(attached.get());
        // Only the extension is checked, because the file name is chosen by the recorder.
        assertTrue(attached.get().getName().endsWith(".webm"));
    }

    @Test
    public void aCancelledRecordingGivesNoResultAndLeavesNoFile() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Activity recorder = Robolectric.buildActivity(AudioRecorderActivity.class,
                openRecorderFrom(host, new AttachmentIntentHelper(host))).setup().get();

        recorder.findViewById(R.id.start_recording).performClick();
        recorder.findViewById(R.id.start_recording).performClick();
        // Cancel comes after a full start and stop, so a recording may already have been written.
        recorder.findViewById(R.id.cancel_audio).performClick();

        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).getResultCode());
        assertNull(shadowOf(recorder).getResultIntent());
        // listFiles returns null when the directory cannot be listed, and that case counts as no
        // file left.
        File[] left = recorder.getCacheDir().listFiles((dir, name) -> name.endsWith(".webm"));
        assertEquals(0, left == null ? 0 : left.length);
    }
}
