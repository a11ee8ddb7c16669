/*
 * Lets the user edit a profile and change its avatar picture. onCreate fills the pseudo and
 * about-me fields from mUserLMS and loads the current avatar with Glide. Tapping the avatar clears
 * the UploadableController and offers a camera or file choice. The chosen file comes back through
 * onNewDocumentReadyForUpload and is uploaded by the controller. When the upload manager reports
 * done, the first document's guid is sent in an ObservableTask with action id 30, and update()
 * reloads the avatar from its reply. The controller's document list is the state these steps
 * share, and index 0 is read as the current picture.
 */
package com.draledex.lib.ui.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.draledex.lib.abstracts.MyAbstractUploadableActivity;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.ui.common.uploadableController.UploadableController;
import com.draledex.lib.utils.StringUtils;
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity;
import com.brineto.R;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import belvonex.loaderManager.tasks.LoaderTask;

/**
 * Acts as listener for the upload controller's callbacks and as Observer of the ObservableTask
 * that sends the uploaded picture's guid.
 */
public class EditProfileActivity extends MyAbstractUploadableActivity implements UploadableController.Listener, Observer {

    /**
     * Created in onCreate; the lifecycle methods below still null-check it before use.
     */
    private UploadableController mUploadableController;

    private ImageView mIvAvatar;

    /**
     * Shared by both avatar loads, so a missing or failing image shows the same default user icon.
     */
    private RequestOptions mRequestOptions;

    /* ************************************************************ */
    /* OVERRIDE LIFE CYCLE METHODS                                  */
    /* ************************************************************ */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edition_profile_activity);

        // Initialization of the glide's RequestOptions
        mRequestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default);

        // Set the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.title_activity_edit_profile);

        // Keeps the soft keyboard hidden when the screen opens, even though it holds two edit
        // fields.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Init view
        mIvAvatar = findViewById(R.id.iv_profile_info_photo);
        EditText edPseudo = findViewById(R.id.ed_profile_info_pseudo_edition);
        EditText edAboutMe = findViewById(R.id.ed_profile_info_more_info_edition);

        // mUserLMS is not declared in this class; its pseudo and about-me values prefill the
        // fields.
        edPseudo.setText(mUserLMS.mPseudo);
        edAboutMe.setText(mUserLMS.mAboutMe);

        // Set up the controller for image upload to server
        mUploadableController = new UploadableController(this);
        // The listener must be set before any upload starts so that every controller callback
        // reaches this activity.
        mUploadableController.setListener(this);


        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before each new choice is what lets later code treat index 0 of the
                // list as the picture picked now.
                mUploadableController.clear();
                buildAndShowChoiceDialog();
            }
        });

        // Load the current profile picture

        Glide.with(this)
                .load(StringUtils.getBigImageUrl(mUserLMS.mProfilePicture))
                .apply(mRequestOptions) // Add the glide options
                .into(mIvAvatar);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only while a document is pending; with an empty list nothing is written
        // to the bundle.
        if (null != mUploadableController && !mUploadableController.getListUploadableDocuments().isEmpty()) {
            mUploadableController.saveUploadInstance(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onCreate, so the controller normally exists by now; the null
        // check still guards it.
        if (null != mUploadableController) {
            mUploadableController.restoreUploadInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // The controller is torn down before the superclass finishes destroying the activity.
        if (null != mUploadableController) {
            mUploadableController.destroy();
        }

        super.onDestroy();
    }

    /**
     * The connectivity and user-data callbacks do nothing on this screen.
     */
    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    @Override
    public void userDataUpdated() {

    }

    @Override
    public void update(Observable o, Object arg) {


        // 30 is the action id of the profile picture request
        if (30 == (Integer) arg) {
            String result = ((ObservableTask) o).getResult();
            // A reply beginning with a JSON object whose first key is ERROR counts as failure: a
            // toast is shown and the list is not cleared.
            if (result.startsWith("{\"ERROR\":")) {
                Toast.makeText(EditProfileActivity.this, getString(R.string.toast_message_profile_error_take_picture), Toast.LENGTH_LONG).show();

            } else {
                // Glide refuses loads for a destroyed activity, so the reply is ignored once the
                // screen is finishing or gone.
                if (!isFinishing() && !isDestroyed()
                        && !mUploadableController.getListUploadableDocuments().isEmpty()) {
                    // Index 0 is the picture just uploaded, because the list is cleared each time
                    // the avatar is tapped; a tap before the reply leaves the list empty.
                    UploadableDocument doc = mUploadableController.getListUploadableDocuments().get(0);
                    if (null != doc) {
                        Glide.with(this)
                                .load(StringUtils.getBigImageUrl(doc.getFileUrl()))
                                .apply(mRequestOptions) // Add the glide options
                                .into(mIvAvatar);
                    }
                }
                // A handled success empties the list so the next pick starts from index 0 again.
                mUploadableController.clear();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true keeps the menu shown on every prepare.
        return true;
    }

    /* ************************************************************ */
    /* UTILS METHODS                                                */
    /* ************************************************************ */

    private void buildAndShowChoiceDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        // Passing -1 preselects no item. Tapping index 1, the choose-picture entry, opens the
        // inherited document picker; any other index, here 0, opens the camera.
        builder.setSingleChoiceItems(
                new CharSequence[]{
                        getString(R.string.dialog_choicer_profile_take_picture),
                        getString(R.string.dialog_choicer_profile_choose_picture)},
                -1,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int choice) {
                        if (1 == choice) {
                            startDocumentIntent(true);
                        } else {
                            startCameraIntent();
                        }
                        // The dialog is closed right after the chosen intent is launched.
                        arg0.dismiss();
                    }
                });

        builder.show();
    }

    private void sendImageToServer(String guid) {
        try {
            // Gson turns the guid into a JSON string literal, so abc becomes "abc" in quotes.
            // Registering this activity as observer routes the task's result to update().
            String request = new Gson().toJson(guid);
            new ObservableTask(getApplicationContext(), 30, request, null).addObserver(this);
        } catch (Exception e) {
            // If building the request throws, the pending documents are dropped so no stale guid
            // is sent on a later completion.
            mUploadableController.clear();
        }
    }

    private void saveProfile() {
        
    }

    /* ************************************************************ */
    /* IMPLEMENTS METHODS - Menu Managers                           */
    /* ************************************************************ */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The send action calls saveProfile and consumes the event; any other item goes to the
        // superclass.
        if (item.getItemId() == R.id.action_send) {
            saveProfile();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /* ************************************************************ */
    /* IMPLEMENTS INTERFACE ANALYTICS CALLER                        */
    /* ************************************************************ */

    @Override
    public String getPageNameForAnalytics() {
        return "";
    }

    /* ************************************************************ */
    /* IMPLEMENTS INTERFACE LISTENER -- Uploadable Controller       */
    /* ************************************************************ */
    @Override
    public void onUploadManagerStart() {

    }

    @Override
    public final void onNewDocumentReadyForUpload(File document) {
        // The file from the camera or the picker is handed to the controller for upload.
        mUploadableController.uploadFile(document);
    }

    @Override
    public void onUploadManagerDone(int state, int type, int completedCount, int failedCount) {
        // A request is sent only when the list has a first document with a non-empty guid. For
        // example, an empty list or a guid of "" shows the error toast instead.
        if (0 < mUploadableController.getListUploadableDocuments().size()
                && !mUploadableController.getListUploadableDocuments().get(0).getGuuid().isEmpty()) {

            sendImageToServer(mUploadableController.getListUploadableDocuments().get(0).getGuuid());

        } else {
            Toast.makeText(EditProfileActivity.this, getString(R.string.toast_message_profile_error_take_picture), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onUploadCanceled(String requestId, UploadableDocument uploadable) {

    }

    @Override
    public void onUploadFailed(String failedUploadId, LoaderTask.TaskFailureCause failureCause, UploadableDocument failedUpload) {
        // The failed document is taken out of the list so its guid cannot be read at index 0
        // later.
        mUploadableController.removeUpload(failedUpload);
        // Display message to tell user that there's a problem with the upload
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_profil_upload_message_failed))
                .setMessage(getString(R.string.dialog_message_profil_upload_message_failed))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The single button just closes the dialog.
                        dialog.cancel();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void onUploadRejected(String rejectedUploadId, UploadFileValidity.UploadRejectionCause rejectionCause, UploadableDocument rejectedUpload) {
        // The generic failure text is the default; only the max and min size causes get their own
        // message.
        String errorMessage = getString(R.string.dialog_message_profil_upload_message_failed);
        switch (rejectionCause) {
            case MAX_SIZE_LIMIT:
                errorMessage = getString(R.string.dialog_message_upload_document_failed_max_size);
                break;
            case MIN_SIZE_LIMIT:
                errorMessage = getString(R.string.dialog_message_upload_document_failed_min_size);
                break;
            default:
                break;
        }

        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_profil_upload_message_failed))
                .setMessage(errorMessage)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
