/*
 * Adds attachment picking to forum activities. The camera, document and audio-recorder intents,
 * their results and their permission answers are all handed to one AttachmentIntentHelper, which
 * reports back through the listener this class implements. Two values survive recreation: the
 * image-only flag for document picks and the camera capture URI. Without them, a result arriving
 * after the activity is rebuilt would lose its target file or its filter.
 */
package com.draledex.lib.abstracts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.draledex.lib.ui.audioRecorder.AudioRecorderActivity;
import com.draledex.module_presentation_base.helpers.AttachmentIntentHelper;

public abstract class MyAbstractForumUploadableActivity extends MyAbstractForumActivity implements AttachmentIntentHelper.Listener {

    private AttachmentIntentHelper mAttachmentHelper;
    private boolean mDocImageOnly = false;

    private static final String DOC_IMAGE_ONLY_KEY = "docImageOnly";
    private static final String URI_IMAGE_KEY = "uriImage";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created here, and onRestoreInstanceState runs after onCreate, so it always
        // exists when the saved URI is put back.
        mAttachmentHelper = new AttachmentIntentHelper(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The capture URI is saved as a string so a photo taken while the activity was destroyed
        // can still be found afterwards.
        outState.putBoolean(DOC_IMAGE_ONLY_KEY, mDocImageOnly);
        if (mAttachmentHelper.getImageCaptureUri() != null) {
            outState.putString(URI_IMAGE_KEY, mAttachmentHelper.getImageCaptureUri().toString());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing flag key defaults to false, and the URI is restored only when one was saved.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mDocImageOnly = savedInstanceState.getBoolean(DOC_IMAGE_ONLY_KEY, false);
            if (savedInstanceState.getString(URI_IMAGE_KEY) != null) {
                mAttachmentHelper.setImageCaptureUri(Uri.parse(savedInstanceState.getString(URI_IMAGE_KEY)));
            }
        }
    }

    protected void startCameraIntent() {
        mAttachmentHelper.startCameraIntent();
    }

    protected void startDocumentIntent(boolean docImageOnly) {
        // The flag is stored before the picker opens because onActivityResult passes it to the
        // helper when the pick returns.
        mDocImageOnly = docImageOnly;
        mAttachmentHelper.startDocumentIntent();
    }

    protected void startAudioIntent() {
        mAttachmentHelper.startAudioIntent(AudioRecorderActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This activity is passed twice, first as the host and then as the listener that receives
        // the picked attachment.
        mAttachmentHelper.onActivityResult(this, requestCode, resultCode, data, mDocImageOnly, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mAttachmentHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
