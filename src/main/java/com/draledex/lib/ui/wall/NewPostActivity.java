/*
 * Composes a wall post and sends it with the text field, the attached files and the chosen
 * workgroups. onCreate wires the upload controller, the author's name and picture, and the
 * audience line. Attachments go to the controller, whose start and done callbacks disable and
 * re-enable the send action. send() checks the network and the content, shows a blocking progress
 * dialog and calls publish(), which posts JSON through an observable task. update() then either
 * reports a failure or closes with RESULT_OK. publish() and getResult() are protected and can be
 * overridden.
 */
package com.draledex.lib.ui.wall;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.draledex.lib.abstracts.MyAbstractUploadableActivity;
import com.draledex.lib.comm.ObservableTask.ObservableTaskWall;
import com.draledex.lib.data.profile.Workgroup;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.ui.common.uploadableController.UploadableControllerWithContainer;
import com.draledex.lib.ui.wall.entities.PostEntity;
import com.draledex.lib.utils.StringUtils;
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity;
import com.draledex.module_presentation_base.extensions.ConnectivityHelper;
import com.brineto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import belvonex.loaderManager.tasks.LoaderTask;

/**
 * Writes a post for the wall: a text, files or photos, sent to the workgroups the user picks (all
 * of them at first). The screen closes with RESULT_OK once the server took the post.
 */
public class NewPostActivity extends MyAbstractUploadableActivity implements Observer, UploadableControllerWithContainer.Listener {

    private static final String TAG = "NewPostActivity";

    protected EditText mContent;
    protected TextView mAudience;
    private UploadableControllerWithContainer mUploadableController;
    private ProgressDialog mProgressDialog;
    private MenuItem mSendButton;
    /**
     * The chosen audience, rebuilt in place by the dialog and read by publish(); it holds the same
     * Workgroup objects as the user's list.
     */
    private final List<Workgroup> mSelectedWorkgroups = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_new_post_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_activity_new_post);
        }

        // The controller owns the uploads and lists the attached documents in this container; its
        // listener callbacks are handled in the region below.
        mUploadableController = new UploadableControllerWithContainer(this);
        mUploadableController.setListener(this);
        mUploadableController.bindContainerView((LinearLayout) findViewById(R.id.ll_wall_new_post_attached_documents));

        mContent = findViewById(R.id.et_activity_new_post_wall_content);
        mAudience = findViewById(R.id.text_send_to_workgroup);
        ((TextView) findViewById(R.id.tv_pseudo_profil)).setText(mUserLMS.mPseudo);
        // The author's small picture is cached on disk, with the default avatar shown both while
        // loading and after a failed load.
        Glide.with(this)
                .load(StringUtils.getSmallImageUrl(mUserLMS.mProfilePicture))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default))
                .into((ImageView) findViewById(R.id.iv_photo_profil));

        initAudience();
    }

    /**
     * Every workgroup of the user is chosen at first; a tap on the audience line changes the
     * choice.
     */
    protected void initAudience() {
        // Every workgroup starts selected, and a user with none starts with an empty selection,
        // shown as "Mon fil"; this runs once from onCreate, and a second call would append
        // duplicates.
        mSelectedWorkgroups.addAll(mUserLMS.mWorkgroups);
        showSelectedWorkgroups();
        findViewById(R.id.send_to_workgroup_layout).setOnClickListener(v -> chooseWorkgroups());
    }

    private void chooseWorkgroups() {
        final List<Workgroup> workgroups = mUserLMS.mWorkgroups;
        // With no workgroups there is no dialog, so the audience stays as it is.
        if (workgroups.isEmpty()) {
            return;
        }
        String[] names = new String[workgroups.size()];
        final boolean[] checked = new boolean[workgroups.size()];
        for (int i = 0; i < workgroups.size(); i++) {
            names[i] = workgroups.get(i).name;
            // contains goes by Workgroup.equals, so the boxes come pre-ticked for the groups
            // already chosen.
            checked[i] = mSelectedWorkgroups.contains(workgroups.get(i));
        }
        // Ticks only change the local checked array; the selection is rebuilt only on OK, so
        // dismissing the dialog keeps the previous choice.
        new MaterialAlertDialogBuilder(this)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    mSelectedWorkgroups.clear();
                    for (int i = 0; i < workgroups.size(); i++) {
                        if (checked[i]) {
                            mSelectedWorkgroups.add(workgroups.get(i));
                        }
                    }
                    showSelectedWorkgroups();
                })
                .show();
    }

    private void showSelectedWorkgroups() {
        StringBuilder names = new StringBuilder();
        for (Workgroup workgroup : mSelectedWorkgroups) {
            // Names are joined with a comma after the first, so A and B give "A, B"; an empty
            // selection shows "Mon fil" instead.
            names.append(names.length() == 0 ? "" : ", ").append(workgroup.name);
        }
        mAudience.setText("Publier dans : " + (names.length() == 0 ? "Mon fil" : names));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_comment, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The send item is kept so the upload callbacks can toggle it; each menu preparation
        // re-applies the enabled state from isUploading(), in case uploads changed while no item
        // was held.
        mSendButton = menu.findItem(R.id.action_send);
        if (mSendButton != null) {
            mSendButton.setEnabled(!mUploadableController.isUploading());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_send) {
            send();
            return true;
        } else if (itemId == R.id.action_attachments) {
            startDocumentIntent(false);
            return true;
        } else if (itemId == R.id.action_new_photo) {
            startCameraIntent();
            return true;
        } else if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void send() {
        // When offline, a dialog explains and nothing is sent; the text and attachments stay for a
        // later try.
        if (!ConnectivityHelper.isConnectedToNetwork(this)) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_no_network))
                    .setMessage(getString(R.string.dialog_message_no_network))
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.cancel())
                    .show();
            return;
        }
        String body = mContent.getText().toString().trim();
        List<String> files = new ArrayList<>();
        for (UploadableDocument document : mUploadableController.getListUploadableDocuments()) {
            // only the files the uploader gave an id are sent
            if (!document.getGuuid().isEmpty()) {
                files.add(document.getGuuid());
            } else {
                Log.e(TAG, "send() - Upload guuid not found for file: " + document.getFilePath());
            }
        }
        // Whitespace-only text with no uploaded file counts as empty: "  " plus one file without
        // an id shows the toast and sends nothing.
        if (body.isEmpty() && files.isEmpty()) {
            Toast.makeText(this, "Votre publication est vide.", Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog cannot be cancelled, so the user waits for update() or leaves the screen,
        // where onDestroy dismisses it.
        mProgressDialog = new ProgressDialog(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        mProgressDialog.setMessage(getString(R.string.dialog_sending_message));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        publish(body, files);
    }

    /**
     * Sends the post; the answer comes back in update().
     */
    protected void publish(String body, List<String> files) {
        // An empty selection sends an empty id list.
        List<Integer> workgroupIds = new ArrayList<>();
        for (Workgroup workgroup : mSelectedWorkgroups) {
            workgroupIds.add(workgroup.workgroupId);
        }
        String json = new Gson().toJson(new PostEntity(body, false, workgroupIds, null, files, true));
        // This activity observes the task, and update() receives its outcome; the body and file
        // ids travel only inside the JSON.
        new ObservableTaskWall(getApplicationContext(), ObservableTaskWall.POST_NEW_POSTS_ON_WALL, json, null, null).addObserver(this);
    }

    /**
     * The result of the task sent by publish().
     */
    protected String getResult(Observable observable) {
        // The cast holds as long as publish() is what registers this observer.
        return ((ObservableTaskWall) observable).getResult();
    }

    @Override
    public void update(Observable observable, Object arg) {
        // An answer that arrives after the screen began closing is dropped, so no dialog is shown
        // on a closing activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        String result = getResult(observable);
        // A null result, or one that starts with the ERROR key, counts as a failure; the screen
        // stays open with its text and attachments, so sending again retries.
        if (result == null || result.startsWith("{\"ERROR\":")) {
            new MaterialAlertDialogBuilder(this)
                    .setMessage("Votre publication n'a pas pu être envoyée. Veuillez réessayer.")
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.cancel())
                    .show();
            return;
        }
        // The attachments are cleared and RESULT_OK is set for the caller only after a success.
        mUploadableController.clear();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before onCreate created the controller; dismissing the
        // dialog here keeps its window from outliving the activity.
        if (mUploadableController != null) {
            mUploadableController.destroy();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    //region AttachmentIntentHelper.Listener

    @Override
    public final void onNewDocumentReadyForUpload(File file) {
        // Adding the same file twice is refused with a toast; otherwise the controller starts its
        // upload.
        if (mUploadableController.isAlreadyUploaded(file)) {
            Toast.makeText(this, getString(com.draledex.module_features_base.R.string.message_attachment_file_already_added), Toast.LENGTH_SHORT).show();
            return;
        }
        mUploadableController.uploadFile(file);
    }

    //endregion

    //region UploadableControllerWithContainer.Listener

    @Override
    public void onUploadManagerStart() {
        // Sending waits for the whole upload batch; mSendButton is null until the menu is first
        // prepared.
        if (mSendButton != null) {
            mSendButton.setEnabled(false);
        }
    }

    @Override
    public void onUploadManagerDone(int successCount, int canceledCount, int failedCount, int totalCount) {
        // Re-enabled whatever the counts are; files that got no id are later skipped by send().
        if (mSendButton != null) {
            mSendButton.setEnabled(true);
        }
    }

    @Override
    public void onUploadFailed(String fileName, LoaderTask.TaskFailureCause cause, UploadableDocument doc) {
    }

    @Override
    public void onUploadCanceled(String fileName, UploadableDocument uploadableDocument) {
    }

    @Override
    public void onUploadRejected(String fileName, UploadFileValidity.UploadRejectionCause cause, UploadableDocument doc) {
        // Size limits get their own message; any other cause keeps the generic one.
        String message = getString(R.string.dialog_message_wall_comment_upload_message_failed);
        switch (cause) {
            case MAX_SIZE_LIMIT:
                message = getString(R.string.dialog_message_upload_document_failed_max_size);
                break;
            case MIN_SIZE_LIMIT:
                message = getString(R.string.dialog_message_upload_document_failed_min_size);
                break;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_wall_comment_upload_message_failed))
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (DialogInterface dialog, int which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onUploadRemovedByUser(String fileName, UploadableDocument doc) {
    }

    //endregion

    @Override
    protected String getPageNameForAnalytics() {
        return getString(com.draledex.R.string.GA_SCREEN_WALL_NEW_POST);
    }

    @Override
    protected void isConnected() {
    }

    @Override
    protected void notConnected() {
    }

    @Override
    protected void userDataUpdated() {
    }
}
