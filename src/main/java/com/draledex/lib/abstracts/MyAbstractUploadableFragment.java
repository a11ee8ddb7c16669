/*
 * Gives fragments one way to pick an attachment: the camera, a document picker or an audio
 * recorder, all run by an AttachmentIntentHelper that reports back to this fragment as its
 * listener. The helper is built in onCreate, so the start methods and the activity and permission
 * callbacks need onCreate to have run first. The doc-image-only flag and the pending capture Uri
 * go into the saved state, so a result that comes in after the fragment is rebuilt still reaches
 * the helper with the same Uri and flag.
 */
package com.draledex.lib.abstracts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.draledex.lib.ui.audioRecorder.AudioRecorderActivity;
import com.draledex.module_presentation_base.helpers.AttachmentIntentHelper;

public abstract class MyAbstractUploadableFragment extends MyAbstractFragment implements AttachmentIntentHelper.Listener {

    private static final String DOC_IMAGE_ONLY_KEY = "docImageOnly";
    private static final String URI_IMAGE_KEY = "uriImage";


    protected AttachmentIntentHelper mAttachmentIntentHelper;
    // Use to know if the returned file is a document image
    protected boolean mDocImageOnly = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist before the restore below, so that setImageCaptureUri has an object
        // to act on.
        mAttachmentIntentHelper = new AttachmentIntentHelper(this);
        if (savedInstanceState != null) {
            mDocImageOnly = savedInstanceState.getBoolean(DOC_IMAGE_ONLY_KEY, false);
            // The Uri is saved as a string only when one was set, so a missing key means no
            // capture was pending.
            if (savedInstanceState.getString(URI_IMAGE_KEY) != null) {
                mAttachmentIntentHelper.setImageCaptureUri(Uri.parse(savedInstanceState.getString(URI_IMAGE_KEY)));
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(DOC_IMAGE_ONLY_KEY, mDocImageOnly);
        if (mAttachmentIntentHelper.getImageCaptureUri() != null) {
            outState.putString(URI_IMAGE_KEY, mAttachmentIntentHelper.getImageCaptureUri().toString());
        }
    }

    protected void startCameraIntent() {
        mAttachmentIntentHelper.startCameraIntent();
    }

    protected void startDocumentIntent(boolean isImageOnly) {
        // The flag is set before launching because onActivityResult passes it to the helper when
        // the result arrives.
        mDocImageOnly = isImageOnly;
        mAttachmentIntentHelper.startDocumentIntent();
    }

    protected void startAudioIntent() {
        // Clearing the flag keeps an earlier image-only document choice from being applied to the
        // audio result.
        mDocImageOnly = false;
        mAttachmentIntentHelper.startAudioIntent(AudioRecorderActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = getContext();
        // When the fragment is detached, getContext returns null and the result is dropped without
        // reaching the helper.
        if (context != null) {
            mAttachmentIntentHelper.onActivityResult(context, requestCode, resultCode, data, mDocImageOnly, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mAttachmentIntentHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
