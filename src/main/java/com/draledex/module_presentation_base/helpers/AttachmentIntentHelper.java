/*
 * Launches one of three attachment sources, each gated by runtime permissions: the camera, a
 * system file picker, or a caller-supplied audio activity. It then turns the returned result into
 * a File for a Listener. Each start method checks its PermissionHelper and launches at once if
 * access is held; otherwise it requests access and launches from the granted callback. The host
 * must forward onRequestPermissionsResult and onActivityResult here, and both route by request
 * code. A camera launch stores its output Uri in mImageCaptureUri, which onActivityResult reads
 * later; setImageCaptureUri lets a host put it back.
 */
package com.draledex.module_presentation_base.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.draledex.module_features_base.R;
import com.draledex.module_features_base.helpers.FileExtensionHelper;
import com.draledex.module_features_base.helpers.FileHelper;
import com.draledex.module_presentation_base.extensions.FileProviderHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AttachmentIntentHelper {

    /**
     * Storage permission set used below API 33. The sets ending in 33 are chosen on API 33 and up,
     * where the READ_MEDIA_* permissions replace the external storage ones.
     */
    private static final String[] mDocumentPermissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] mDocumentPermissions33 = {
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
    };

    private static final String[] mCameraPermissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private static final String[] mCameraPermissions33 = {
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES
    };

    /**
     * Request codes passed to startActivityForResult; onActivityResult accepts only these three
     * and keys its Uri source and validation on them.
     */
    public static final int DOCUMENT_INTENT_CODE = 1000;
    public static final int TAKE_PICTURE_INTENT_CODE = 1001;
    public static final int AUDIO_INTENT_CODE = 1002;

    /**
     * Permission request codes, kept apart from the intent codes; onRequestPermissionsResult uses
     * them to pick which PermissionHelper gets the result.
     */
    private static final int DOCUMENT_PERMISSION_CODE = 100;
    private static final int CAMERA_PERMISSION_CODE = 101;

    private static final String[] mAudioPermissions = {
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static final String[] mAudioPermissions33 = {
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_MEDIA_AUDIO,
    };

    private static final int AUDIO_PERMISSION_CODE = 102;
    /**
     * One helper per attachment kind, each bound to its own permission set and code, so one kind's
     * grant never launches another kind.
     */
    private final PermissionHelper mCameraPermissionHelper;
    private final PermissionHelper mDocumentPermissionHelper;
    private final PermissionHelper mAudioPermissionHelper;
    private final WrapperContext mWrapperContext;
    /**
     * Points at the file the camera app writes into. It is set just before the capture launch and
     * read back in onActivityResult, because a capture result with EXTRA_OUTPUT may carry no data
     * Uri.
     */
    private Uri mImageCaptureUri;

    /**
     * Constructor
     *
     * @param host A {@link Activity} object representing the host activity
     */
    public AttachmentIntentHelper(Activity host) {
        // Initialize the wrapped context to easily start activity for result from activity or fragment.
        this.mWrapperContext = new WrapperActivity(host);
        // Init permissions helper
        if (Build.VERSION.SDK_INT >= 33) {
            // The SDK check picks each permission set once, at construction; the helpers never
            // switch sets afterwards.
            this.mDocumentPermissionHelper =
                    new PermissionHelper(host, mDocumentPermissions33, DOCUMENT_PERMISSION_CODE);
            this.mCameraPermissionHelper =
                    new PermissionHelper(host, mCameraPermissions33, CAMERA_PERMISSION_CODE);
            this.mAudioPermissionHelper =
                    new PermissionHelper(host, mAudioPermissions33, AUDIO_PERMISSION_CODE);
        } else {
            this.mDocumentPermissionHelper =
                    new PermissionHelper(host, mDocumentPermissions, DOCUMENT_PERMISSION_CODE);
            this.mCameraPermissionHelper =
                    new PermissionHelper(host, mCameraPermissions, CAMERA_PERMISSION_CODE);
            this.mAudioPermissionHelper =
                    new PermissionHelper(host, mAudioPermissions, AUDIO_PERMISSION_CODE);
        }
    }

    /**
     * Constructor
     *
     * @param host A {@link Fragment} object representing the host fragment
     */
    public AttachmentIntentHelper(Fragment host) {
        // Initialize the wrapped context to easily start activity for result from activity or fragment.
        this.mWrapperContext = new WrapperFragment(host);
        // Init permissions helper
        if (Build.VERSION.SDK_INT >= 33) {
            // Same selection as the activity constructor, but each PermissionHelper is bound to
            // the fragment, so its requests go through the fragment.
            this.mDocumentPermissionHelper =
                    new PermissionHelper(host, mDocumentPermissions33, DOCUMENT_PERMISSION_CODE);
            this.mCameraPermissionHelper =
                    new PermissionHelper(host, mCameraPermissions33, CAMERA_PERMISSION_CODE);
            this.mAudioPermissionHelper =
                    new PermissionHelper(host, mAudioPermissions33, AUDIO_PERMISSION_CODE);
        } else {
            this.mDocumentPermissionHelper =
                    new PermissionHelper(host, mDocumentPermissions, DOCUMENT_PERMISSION_CODE);
            this.mCameraPermissionHelper =
                    new PermissionHelper(host, mCameraPermissions, CAMERA_PERMISSION_CODE);
            this.mAudioPermissionHelper =
                    new PermissionHelper(host, mAudioPermissions, AUDIO_PERMISSION_CODE);
        }
    }

    /**
     * If camera access is held, capture starts now; otherwise the request callback starts it on
     * grant. An IOException from creating the photo file is only printed, and nothing is launched.
     */
    public void startCameraIntent() {
        if (mCameraPermissionHelper.hasPermission()) {
            try {
                takePhotoAttachments();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestCameraPermissions();
        }
    }

    /**
     * Same gate as the camera path; the picker opens directly or after the document permissions
     * are granted.
     */
    public void startDocumentIntent() {
        if (mDocumentPermissionHelper.hasPermission()) {
            try {
                addDocumentAttachments();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestDocumentPermissions();
        }
    }

    /**
     * audioComponentClass is started by an explicit Intent, so it must be an activity in this app
     * that returns its result under AUDIO_INTENT_CODE.
     */
    public void startAudioIntent(Class<?> audioComponentClass) {
        if (mAudioPermissionHelper.hasPermission()) {
            try {
                addAudioAttachment(audioComponentClass);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestAudioPermissions(audioComponentClass);
        }
    }

    /**
     * Lets a host restore the capture Uri, for example after recreation, so a later TAKE_PICTURE
     * result still finds its file.
     */
    public void setImageCaptureUri(Uri imageCaptureUri) {
        this.mImageCaptureUri = imageCaptureUri;
    }

    /**
     * Get uri of taken picture
     *
     * @return uri
     */
    public Uri getImageCaptureUri() {
        return mImageCaptureUri;
    }

    private void addAudioAttachment(Class<?> audioComponentClass) throws IOException {
        // Find cache directory, if it exists or was created -> continue
        File cacheDirectory = getCacheDirectory();
        // The directory is only checked, not used further. A missing external cache stops the
        // launch with an IOException, which the callers print.
        if (cacheDirectory == null) throw new IOException("AttachmentIntentHelper - addAudioAttachment(): Error, cache directory NOT found!");

        Intent intent = new Intent(getContext(), audioComponentClass);

        mWrapperContext.startActivityForResult(intent, AUDIO_INTENT_CODE);
    }

    private void addDocumentAttachments() throws IOException {
        // Find cache directory, if it exists or was created -> continue
        File cacheDirectory = getCacheDirectory();
        if (cacheDirectory == null) throw new IOException("AttachmentIntentHelper - addDocumentAttachments(): Error, cache directory NOT found!");

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // With no app able to handle the picker, the exception becomes a short toast instead of a
        // crash.
        try {
            mWrapperContext.startActivityForResult(intent, DOCUMENT_INTENT_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(
                            getContext(),
                            getContext().getString(R.string.message_attachment_no_file_manager_found),
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void takePhotoAttachments() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null result means no camera app is installed; the method then returns without
        // launching and without telling the user.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            // Continue only if the File was successfully created
            Uri photoURI =
                    FileProvider.getUriForFile(
                            getContext(),
                            FileProviderHelper.authority(new FileProvider()),
                            photoFile);
            // The FileProvider Uri lets the camera app write straight into this app's Pictures
            // file, without that file being readable by other apps through a file path.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // Stored before launching so the Uri exists when the result arrives, even though the
            // camera result may not echo it back.
            this.mImageCaptureUri = photoURI;
            mWrapperContext.startActivityForResult(takePictureIntent, TAKE_PICTURE_INTENT_CODE);
        }
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data, boolean isPictureOnly, final Listener listener) {
        // A cancelled or failed result ends handling without a dialog or a listener call.
        if (Activity.RESULT_OK != resultCode) return;

        // Passes either a document or audio result with non-null data, or any picture result.
        // Trace: code 1000 with null data makes the left group true and 1001 fails to match, so it
        // returns; code 1001 with null data makes the right test false, so it continues.
        if ((DOCUMENT_INTENT_CODE != requestCode && AUDIO_INTENT_CODE != requestCode || null == data)
                && TAKE_PICTURE_INTENT_CODE != requestCode) {
            return;
        }

        // A picture takes its Uri from the stored field, because its data Intent may be null;
        // other results use the returned data Uri.
        Uri uri = TAKE_PICTURE_INTENT_CODE == requestCode ? this.mImageCaptureUri : data.getData();
        // The content Uri is mapped to a file path so the extension can be read and the file
        // handed to the listener.
        String path = UriHelper.getPathFromUri(context, uri);
        File attachment = new File(path);

        // Validate File Extension
        if (!isValidFile(attachment, requestCode, isPictureOnly)) {
            // The two dialogs differ only in their strings. Picture-only mode gets an image-only
            // message, and the other modes get a general format message.
            if (isPictureOnly) {
                new MaterialAlertDialogBuilder(context)
                        .setTitle(context.getString(R.string.dialog_title_attachment_image_only))
                        .setMessage(context.getString(R.string.dialog_message_attachment_image_only))
                        .setPositiveButton(
                                android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            } else {
                new MaterialAlertDialogBuilder(context)
                        .setTitle(
                                context.getString(
                                        R.string.dialog_title_attachment_format_not_allowed))
                        .setMessage(
                                context.getString(
                                        R.string.dialog_message_attachment_format_not_allowed))
                        .setPositiveButton(
                                android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
            return;
        }

        // A valid photo is decoded, turned upright from its EXIF orientation, and written back
        // over the same file as JPEG at quality 100. If any step throws, the error is printed and
        // the listener still gets the file as it stands.
        if (TAKE_PICTURE_INTENT_CODE == requestCode) {
            // Write bitmap while rotating it if required
            try {
                Bitmap bitmap =
                        MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                bitmap = rotateImageIfRequired(context, bitmap, uri);
                FileOutputStream out = new FileOutputStream(attachment);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only after the result passes validation, so the listener receives only files
        // with an accepted extension.
        listener.onNewDocumentReadyForUpload(attachment);
    }

    public static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage)
            throws IOException {
        // Reads EXIF from the stream above API 23, so content Uris work. Older versions read it
        // through selectedImage.getPath(), which expects a file-like Uri.
        InputStream input = context.getContentResolver().openInputStream(selectedImage);
        ExifInterface ei;

        int orientation;
        if (Build.VERSION.SDK_INT > 23) {
            ei = new ExifInterface(input);
        } else {
            ei = new ExifInterface(selectedImage.getPath());
        }
        // A missing orientation tag defaults to NORMAL, so the image comes back unchanged.
        orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Only plain 90, 180 and 270 degree rotations are handled; mirrored and transposed
        // orientations fall to the default and are left as they are.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);

            default:
                return img;
        }
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering is on, so pixels are smoothed during rotation. The result is a new bitmap with
        // width and height swapped for 90 and 270.
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        // The source bitmap is recycled, so callers must use only the returned bitmap afterwards.
        img.recycle();
        return rotatedImg;
    }

    private boolean isValidFileExtension(int requestCode, String extension, boolean isPictureOnly) {
        // Picture-only mode takes priority over the request code: even an audio or document result
        // must then be an image.
        if (isPictureOnly) {
            return isValidPictureExtension(extension);
        }
        // Audio results accept only .webm; documents and photos outside picture-only mode are
        // checked against FileExtensionHelper's accepted list.
        return (AUDIO_INTENT_CODE == requestCode)
                ? isValidAudioExtension(extension)
                : FileExtensionHelper.Companion.getACCEPTED_EXTENSION_FILE().contains(extension);
    }

    private boolean isValidAudioExtension(String extension) {
        return ".webm".equals(extension);
    }

    /**
     * The checks use equals, so case must match: .JPG is not the same as .jpg here.
     */
    private boolean isValidPictureExtension(String extension) {
        return ".png".equals(extension)
                || ".gif".equals(extension)
                || ".jpg".equals(extension)
                || ".jpeg".equals(extension);
    }

    private boolean isValidFile(File file, int requestCode, boolean isPictureOnly) {
        // getFileExtensionFromUrl returns the extension without its dot, or an empty string when
        // it cannot parse the name; FileHelper then reads the extension from the File instead.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
        if (extension.isEmpty()) {
            extension = FileHelper.getFileExtension(file);
        }

        // The dot is added because every accepted value is stored with one; for example, "jpg"
        // becomes ".jpg".
        extension = "." + extension;
        return isValidFileExtension(requestCode, extension, isPictureOnly);
    }

    private File getCacheDirectory() {
        // getExternalCacheDir returns null when shared storage is unavailable, and null is passed
        // on to the callers as "not found".
        File baseDirectory = getContext().getExternalCacheDir();
        if (null == baseDirectory) return null;

        // mkdir creates only the last folder, so a missing parent also gives null.
        if (!baseDirectory.exists() && !baseDirectory.mkdir()) return null;

        return baseDirectory;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // createTempFile adds random characters between the JPEG_ and timestamp prefix and the
        // .jpg suffix, so two captures in the same second still get distinct files in the app's
        // external Pictures folder.
        return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                getContext()
                        .getExternalFilesDir(
                                Environment.DIRECTORY_PICTURES)
                /* directory */
        );
    }

    private Context getContext() {
        // All Context use goes through the wrapper, so the activity and fragment hosts behave the
        // same way.
        return this.mWrapperContext.getContext();
    }

    private void requestCameraPermissions() {
        // On grant the capture starts at once. A plain denial does nothing, while a system denial
        // opens the app's settings page so the user can grant access there.
        mCameraPermissionHelper.request(
                new PermissionHelper.PermissionCallback() {

                    @Override
                    public void onPermissionGranted() {
                        try {
                            takePhotoAttachments();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onIndividualPermissionGranted(final String[] grantedPermission) {}

                    @Override
                    public void onPermissionDenied() {}

                    @Override
                    public void onPermissionDeniedBySystem() {
                        mCameraPermissionHelper.openAppDetailsActivity();
                    }
                });
    }

    private void requestDocumentPermissions() {
        // Mirrors the camera request: on grant the picker opens, and a system denial leads to the
        // settings page.
        mDocumentPermissionHelper.request(
                new PermissionHelper.PermissionCallback() {

                    @Override
                    public void onPermissionGranted() {
                        try {
                            addDocumentAttachments();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onIndividualPermissionGranted(final String[] grantedPermission) {}

                    @Override
                    public void onPermissionDenied() {}

                    @Override
                    public void onPermissionDeniedBySystem() {
                        mDocumentPermissionHelper.openAppDetailsActivity();
                    }
                });
    }

    private void requestAudioPermissions(Class<?> audioComponentClass) {
        // The audio class is captured by the callback, so the same activity is launched once
        // access is granted.
        mAudioPermissionHelper.request(
                new PermissionHelper.PermissionCallback() {

                    @Override
                    public void onPermissionGranted() {
                        try {
                            addAudioAttachment(audioComponentClass);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onIndividualPermissionGranted(final String[] grantedPermission) {}

                    @Override
                    public void onPermissionDenied() {}

                    @Override
                    public void onPermissionDeniedBySystem() {
                        mAudioPermissionHelper.openAppDetailsActivity();
                    }
                });
    }

    public void onRequestPermissionsResult(
            final int requestCode, final String[] permissions, final int[] grantResults) {
        // Codes that match none of the three are ignored, so the host can forward every permission
        // result here.
        if (requestCode == DOCUMENT_PERMISSION_CODE) {
            mDocumentPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == CAMERA_PERMISSION_CODE) {
            mCameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == AUDIO_PERMISSION_CODE) {
            mAudioPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Receives the validated file, which is already rotated and rewritten if it came from the
     * camera.
     */
    public interface Listener {
        void onNewDocumentReadyForUpload(File uri);
    }
}
