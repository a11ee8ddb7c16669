/*
 * Adds attachment picking to a base activity. Camera, document and audio-recorder intents are
 * started through one AttachmentIntentHelper, which also receives the activity results and
 * permission answers and returns picks through the listener this class implements. The image-only
 * flag and the camera capture URI are kept in the saved state. This lets a result that arrives
 * after recreation still be handled with the right filter and target file.
 */
package com.draledex.lib.abstracts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.draledex.lib.ui.audioRecorder.AudioRecorderActivity;
import com.draledex.module_presentation_base.helpers.AttachmentIntentHelper;

public abstract class MyAbstractUploadableActivity extends MyAbstractActivity implements AttachmentIntentHelper.Listener{

    // The Intent Helper. Starts the camera, document picking and audio recording intents.
    private AttachmentIntentHelper mAttachmentIntentHelper;
    private boolean mDocImageOnly = false;

    private static final String DOC_IMAGE_ONLY_KEY = "docImageOnly";
    private static final String URI_IMAGE_KEY = "uriImage";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper must exist before onRestoreInstanceState, which Android calls after onCreate.
        mAttachmentIntentHelper = new AttachmentIntentHelper(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //make sure to put the image capture uri to the state :)
        outState.putBoolean(DOC_IMAGE_ONLY_KEY,mDocImageOnly);
        // The URI is stored only when a capture is pending, saved as a string and parsed back on
        // restore.
        if(mAttachmentIntentHelper.getImageCaptureUri() != null){
            outState.putString(URI_IMAGE_KEY, mAttachmentIntentHelper.getImageCaptureUri().toString());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key restores the flag as false.
            mDocImageOnly = savedInstanceState.getBoolean(DOC_IMAGE_ONLY_KEY,false);
            if(savedInstanceState.getString(URI_IMAGE_KEY) != null){
                mAttachmentIntentHelper.setImageCaptureUri(Uri.parse(savedInstanceState.getString(URI_IMAGE_KEY)));
            }
        }
    }

    /**
     * Starts the 'Take picture' intent
     */
    protected void startCameraIntent() {
        mAttachmentIntentHelper.startCameraIntent();
    }

    /**
     * Starts the 'Pick document' intent
     */
    protected void startDocumentIntent(boolean isImageOnly) {
        // The flag is set before the picker opens because onActivityResult later gives it to the
        // helper.
        mDocImageOnly = isImageOnly;
        mAttachmentIntentHelper.startDocumentIntent();
    }

    /**
     * Starts the 'Record audio' intent
     */
    protected void startAudioIntent() {
        mAttachmentIntentHelper.startAudioIntent(AudioRecorderActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This activity serves both as the host and as the listener that receives the resulting
        // attachment.
        mAttachmentIntentHelper.onActivityResult(this, requestCode, resultCode, data, mDocImageOnly, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission answers are forwarded so the helper can continue the intent that requested
        // them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mAttachmentIntentHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
