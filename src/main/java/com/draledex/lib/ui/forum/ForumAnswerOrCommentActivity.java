/*
 * Screen where a user writes a reply to a forum question, either an answer or a comment, attaches
 * files through an upload controller and posts the text with the attachments' guuids. Boolean
 * intent extras pick the mode: answer mode shows a bottom bar of attach actions, and with the
 * formateur extra it also adds an audio action and a certify prompt before posting. The upload
 * controller reports back through the Listener callbacks, which toggle the send button and keep a
 * count of unsent uploads that send() checks before posting. Posting runs an ObservableTaskForum
 * with this activity as observer; update() reads its result and either shows an error dialog or
 * logs an analytics event and closes the screen. The latest audio attachment is tracked so that
 * removing, cancelling or rejecting it also deletes its local file and clears the auto-filled
 * message.
 */
package com.draledex.lib.ui.forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractForumUploadableActivity;
import com.draledex.lib.comm.ObservableTask.ObservableTaskForum;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.ui.common.uploadableController.UploadableControllerWithContainer;
import com.draledex.lib.ui.forum.entities.AnswerEntity;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity;
import com.draledex.module_presentation_base.extensions.ConnectivityHelper;
import com.draledex.module_presentation_base.helpers.AndroidFile;
import com.brineto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import belvonex.loaderManager.tasks.LoaderTask;

public class ForumAnswerOrCommentActivity extends MyAbstractForumUploadableActivity implements Observer, UploadableControllerWithContainer.Listener {
	
	/**
	 * Question id from the "id_question" int extra, kept as a string; a missing extra yields "0".
	 */
	private String questionId;
	/**
	 * Owns the attached documents and their uploads; created in onCreate and destroyed in
	 * onDestroy, and its document list is what send() turns into guuids.
	 */
	private UploadableControllerWithContainer mUploadableController;
	private EditText mMessageContent;
	private ProgressDialog mProgressDialog;
	/**
	 * Intent boolean extra keys that choose the mode; send() checks answer first, so if both are
	 * true the reply goes as an answer, and if neither is true nothing is posted.
	 */
	public final static String ANSWER_ACTION = "answer";
	public final static String COMMENT_ACTION = "comment";

	// number of uploads that were not sent by the last upload run
	private int mNotSentCount = 0;

	// To manage forum formateur audio file
	private final static String AUDIO_FILE_EXTENSION = ".webm";

	/**
	 * Audio attachment last added from a .webm file, or null; the removal, cancel and rejection
	 * callbacks compare against it by reference, and its local file is deleted when it is cleared.
	 */
	private UploadableDocument mAudioUploadableDoc;

	/**
	 * send item of the options menu
	 */
	private MenuItem mSendButton;

	/**
	 * Called when the activity is first created.
	 */
	@Override

	public void onCreate(Bundle savedInstanceState) {

		// Phones are detected by the device_orientation string resource equalling "portrait"; the
		// theme is set before super.onCreate so that it takes effect.
		boolean isPhone = getResources().getString(R.string.device_orientation).equals("portrait");
		if (isPhone)
			setTheme(R.style.AppTheme_NoActionBar);
		super.onCreate(savedInstanceState);


		setContentView(R.layout.forum_reply_comment);
		getWindow().setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		);

		// The listener is set and the container bound before any file can be added, since
		// onNewDocumentReadyForUpload and the callbacks rely on both.
		mUploadableController = new UploadableControllerWithContainer(this);
		mUploadableController.setListener(this);

		LinearLayout container = (LinearLayout) findViewById(R.id.ll_wall_new_post_attached_documents);
		mUploadableController.bindContainerView(container);

		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(R.string.title_activity_respond_to_question);
		}

		mMessageContent = (EditText) findViewById(R.id.et_reply_comment_content);
		questionId = String.valueOf(getIntent().getIntExtra("id_question", 0));

		// Only answer mode gets the attach bar; for comments the bar is made INVISIBLE, so it
		// still keeps its layout space.
		if (getIntent().getBooleanExtra(ANSWER_ACTION, false)) {
			setBottomIconForActionBar();
		} else {
			findViewById(R.id.include_bottom).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		if (mUploadableController != null ) {
			mUploadableController.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Wires the bottom bar: audio for formateur only, then camera and file picker; the file action
	 * passes false to startDocumentIntent, just as the attachments menu item does.
	 */
	private void setBottomIconForActionBar() {
		// Bottom Bar
		LinearLayout bottomBarLayout = (LinearLayout) findViewById(R.id.include_bottom);

		BottomBarUtils bottomBarUtils = new BottomBarUtils(bottomBarLayout);

		if (getIntent().getBooleanExtra("isForumFormateur", false)) {
			bottomBarUtils.putAudioFormateurAction(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Nothing further happens when laucnchDialogMediaNotMounted returns true.
					if (!AndroidFile.laucnchDialogMediaNotMounted(getApplicationContext())) {

						// check that there isn't actually another audio file uploaded
						if (mAudioUploadableDoc != null) {
							final AlertDialog.Builder builder = new AlertDialog.Builder(ForumAnswerOrCommentActivity.this);
							final CharSequence[] items = {
									getString(R.string.button_cancel) ,
									getString(R.string.erase_old_audio)
							};
							// Index 1 erases: the old audio is removed from the controller before
							// a new recording starts; index 0, cancel, only dismisses. The -1
							// leaves no item preselected.
							builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									if (1 == i) {
											mUploadableController.removeUpload(mAudioUploadableDoc);
											startAudioIntent();
									}
									dialogInterface.dismiss();
								}
							});
							builder.show();
						} else {
							startAudioIntent();
						}
					}
				}
			});
		}

		bottomBarUtils.putNewPhotoAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				startCameraIntent();

			}
		});

		bottomBarUtils.putFileAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startDocumentIntent(false);
			}
		});

	}

	@Override
	public String getPageNameForAnalytics() {
		return MyApplication.Companion.getAppContext().getString(com.draledex.R.string.GA_SCREEN_FORUM_REPLY);
	}

	/**
	 * create menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (getIntent().getBooleanExtra(ANSWER_ACTION, false)) {
			getMenuInflater().inflate(R.menu.new_comment, menu);
		} else {
			getMenuInflater().inflate(R.menu.new_comment, menu);
		}
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The send item is captured each time the menu is prepared so that disableSendButton has a
		// reference; its enabled state follows whether the controller is still uploading.
		mSendButton = menu.findItem(R.id.action_send);
		disableSendButton(mUploadableController.isUploading());
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Send, attach and photo fall through to return false; only home returns true after
		// closing the screen, and unknown ids go to the superclass.
		int itemId = item.getItemId();
		if (itemId == R.id.action_send) {
			send(true);
		} else if (itemId == R.id.action_attachments) {
			startDocumentIntent(false);
		} else if (itemId == R.id.action_new_photo) {
			startCameraIntent();
		} else if (itemId == android.R.id.home) {
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}

		return false;
	}

	/**
	 * try to send an answer or a comment
	 *
	 * @param checkWasSentBefore true to first check for uploads that were not sent
	 */
	private void send(boolean checkWasSentBefore) {
		// test if connected to network
		Context context = getApplicationContext();
		// The checks run in order: network, then non-empty text, then unsent uploads; each failure
		// shows a dialog and stops the send.
		if (context == null || !ConnectivityHelper.isConnectedToNetwork(context)) {
			new MaterialAlertDialogBuilder(ForumAnswerOrCommentActivity.this)
					.setTitle(getString(R.string.dialog_title_no_network))
					.setMessage(getString(R.string.dialog_message_no_network))
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					})
					.setIcon(android.R.drawable.ic_dialog_alert)
					.show();
			return;
		}

		// Only an empty string is refused below; text made only of spaces passes.
		final String message = mMessageContent.getText().toString();

		//test if message to send is not empty
		if (message.isEmpty()) {
			new MaterialAlertDialogBuilder(ForumAnswerOrCommentActivity.this)
					.setTitle(getString(R.string.dialog_title_forum_post_error_no_message_body))
					.setMessage(getString(R.string.dialog_message_forum_post_error_no_message_body))
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					})
					.setIcon(android.R.drawable.ic_dialog_alert)
					.show();
			return;
		}

		// On the first attempt, unsent uploads stop the send and show the retry/send-anyway
		// dialog; send anyway calls send(false), which skips this check so the dialog does not
		// reopen.
		if (checkWasSentBefore && checkAndNotifyNotSentUploads()) {
			return;
		}

		// get guuid of attached files
		List<String> uploadGuuids = new ArrayList<>();
		// Documents with an empty guuid are logged and left out, so the post carries only
		// documents that have one; for example, three attachments with one empty guuid send two
		// ids.
		for (UploadableDocument doc : mUploadableController.getListUploadableDocuments()) {
			if (!doc.getGuuid().equals("")) {
				uploadGuuids.add(doc.getGuuid());
			} else {
				Log.e("ForumAnswerOrCommentAct", "send() - Upload guuid not found for taskId: " + doc.getTaskId() + " - file: " + doc.getFilePath());
			}
		}

		final AnswerEntity answerEntity = new AnswerEntity(message, uploadGuuids, false);
		// data is used only by the plain answer branch; the comment branch sends the raw message
		// instead.
		final String data = new Gson().toJson(answerEntity);

		// Formateur answers must go through the certify prompt before posting; the dialog is not
		// cancelable, so the user has to pick an item.
		if (getIntent().getBooleanExtra(ANSWER_ACTION, false) && getIntent().getBooleanExtra("isForumFormateur", false)) {
			AlertDialog.Builder certifyBuilder = new AlertDialog.Builder(this);
			final CharSequence[] items = {
					getString(R.string.yes),
					getString(R.string.no)
			};
			certifyBuilder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// Any choice except index 1 (no) sets certify, so picking yes at index 0
					// certifies the answer.
					if (1 != i) {
						// The JSON in data was built before this dialog, so the entity is
						// serialized again below once certify is set.
						answerEntity.setCertify(true);
					}
					dialogInterface.dismiss();
					showProgressDialogSending();
					// Posts as an answer with 108, like the plain answer branch, but with the JSON
					// rebuilt after the user's choice.
					new ObservableTaskForum(getApplicationContext(), 108, new Gson().toJson(answerEntity), questionId, null).addObserver(ForumAnswerOrCommentActivity.this);
				}
			})
					.setTitle(R.string.certify_before_send);
			certifyBuilder.setCancelable(false);
			certifyBuilder.show();

		} else if (getIntent().getBooleanExtra(ANSWER_ACTION, false)) {
			//if it's an answer
			showProgressDialogSending();
			new ObservableTaskForum(getApplicationContext(), 108, data, questionId, null).addObserver(this);

		} else if (getIntent().getBooleanExtra(COMMENT_ACTION, false)) {
			//if it's a comment
			final String commentContent = new GsonBuilder().disableHtmlEscaping().create().toJson(message);
			new ObservableTaskForum(getApplicationContext(), 117, commentContent, questionId, null).addObserver(this);
		}
	}

	/**
	 * Show a progress dialog to the user
	 */
	private void showProgressDialogSending() {
		// Reuses a dialog that is already showing instead of stacking another; it is not
		// cancelable, so the user waits for update() to close it.
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = new ProgressDialog(ForumAnswerOrCommentActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
			mProgressDialog.setMessage(getString(R.string.sending_in_progress));
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();

		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// This runs after super has restored the views, so the container is rebound, the view
		// reset and the upload state restored before the list is scanned for audio.
		super.onRestoreInstanceState(savedInstanceState);

		// rebind container view
		mUploadableController.bindContainerView((LinearLayout) findViewById(R.id.ll_wall_new_post_attached_documents));

		// restore state
		if (mUploadableController != null) {
			mUploadableController.resetView();
			mUploadableController.restoreUploadInstanceState(savedInstanceState);

			// check if we have an audio file as forum formateur - the first audio file in the list is used
			if (mUploadableController.getListUploadableDocuments().size() > 0) {
				for (UploadableDocument uploadableDocument : mUploadableController.getListUploadableDocuments()) {
					if (uploadableDocument.getFilePath().endsWith(AUDIO_FILE_EXTENSION)) {
						onAudioUploadAdded(uploadableDocument);
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (mUploadableController != null) {
			// Upload state is saved only when at least one document is attached.
			if (!mUploadableController.getListUploadableDocuments().isEmpty()) {
				mUploadableController.saveUploadInstance(outState);
			}
		}
	}

	/**
	 * Obtain a result from the ObservableTaskForum here
	 */
	@Override
	public void update(Observable observable, Object data) {
		// Results that arrive after the screen has closed are dropped, so no dialogs are shown on
		// a finishing activity.
		if (isFinishing() || isDestroyed()) {
			return;
		}

		// The progress dialog is closed whatever the outcome, so an error leaves the screen
		// editable for another try.
		if (mProgressDialog != null) {
			mProgressDialog.cancel();
		}
		/*
		 * get result of ObservableTaskForum, which is a json or an error
		 */
		final String result = ((ObservableTaskForum) observable).getResult();

		// Errors are recognised by a JSON prefix with an ERROR key; the one exact connectivity
		// message maps to the no-network text, and any other error maps to try-later.
		if (result.startsWith("{\"ERROR\":")) {
			if (!mIsWarnedAboutConnectivityDialog) {
				new MaterialAlertDialogBuilder(ForumAnswerOrCommentActivity.this)
						.setMessage((result.equals("{\"ERROR\":\" Connexion impossible. Veuillez vérifier l'état de votre connexion.\"}")) ?
								R.string.dialog_message_no_network : R.string.essayez_plus_tard)
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						})
						.show();
			}
			// Set after every error, so while the flag stays set, later errors show no dialog.
			mIsWarnedAboutConnectivityDialog = true;
		} else {
			// 108: answer sent, 117: comment sent
			final Integer respondComment = (Integer) data;
			if ((108 == respondComment) ||
					(117 == respondComment)) {
				if (108 == respondComment) {
					AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.ADD_ANSWER.getEvent());
				} else {
					AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.ADD_COMMENT.getEvent());
				}
				// On success, the unsent count resets and the local audio file is deleted before
				// the screen finishes.
				mNotSentCount = 0;
				clearAudioUploadableDoc();
				finish();
			}
		}

	}

	/**
	 * Disable the send button when uploading (or enable it when upload has finished)
	 *
	 * @param disable True to disable the send button
	 */
	private void disableSendButton(boolean disable) {
		// The item is null until onPrepareOptionsMenu runs, so upload callbacks that come earlier
		// do nothing here.
		if (mSendButton == null)  {
			return;
		}
		if (disable) {
			mSendButton.setEnabled(false);
			// An alpha of 130 out of 255 dims the icon to about half opacity as a disabled cue.
			mSendButton.getIcon().setAlpha(130);
		} else {
			mSendButton.setEnabled(true);
			mSendButton.getIcon().setAlpha(255);
		}
	}

	/**
	 * Delete the forum formateur audio file
	 */
	private void deleteAudioFile() {
		if (mAudioUploadableDoc != null) {
			// Deletes the local recording; a failure is only logged, and the caller still clears
			// the tracked document.
			final File errBlogAudioFile = new File(mAudioUploadableDoc.getFilePath());
			final boolean res = errBlogAudioFile.delete();
			if (!res) {
				Log.e("ForumAnswerOrCommentAct", "deleteAudioFile: Unable to remove audio file!");
			}
		}
	}

	/**
	 * Clear the audio file: delete the file and clear instance var
	 */
	private void clearAudioUploadableDoc() {
		// The file path is read from mAudioUploadableDoc, so the file must be deleted before the
		// field is nulled.
		deleteAudioFile();
		mAudioUploadableDoc = null;
	}

	/**
	 * Called when an audio file has been reported as uploaded. Used to manage forum formateur audio file
	 *
	 * @param uploadableDoc The uploadable document reported as added as audio forum formateur file
	 */
	private void onAudioUploadAdded(UploadableDocument uploadableDoc) {
		// Tracks the document and replaces any typed text with the auto answer string, so send()
		// does not see an empty message for an audio-only reply.
		mAudioUploadableDoc = uploadableDoc;
		mMessageContent.setText(getString(R.string.auto_answer_audio_formateur));
	}

	/**
	 * Check for any file not transferred and display Alert Dialog to choose what to do
	 * @return true if the dialog has been displayed
	 */
	private boolean checkAndNotifyNotSentUploads() {
		// mNotSentCount comes from the last onUploadManagerDone: waiting uploads plus not-sent
		// uploads.
		if (mNotSentCount == 0) {
			return false;
		}

		final AlertDialog alertDialog = new MaterialAlertDialogBuilder(ForumAnswerOrCommentActivity.this)
				.setTitle(getString(R.string.dialog_title_upload_message_failed_tasks))
				.setMessage(getString(R.string.dialog_message_upload_message_failed_tasks))
				.setPositiveButton(getString(R.string.button_retry), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mUploadableController.retryFailedUploads();
						// mNotSentCount is updated on onUploadManagerDone() -> we avoid any recheck by the listener
						dialog.cancel();
					}
				})
				.setNegativeButton(getString(R.string.button_send_anyway), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Send anyway re-enters send() with the check off, so attachments without
						// a guuid are logged and skipped.
						send(false);
						dialog.cancel();
					}
				})
				.setIcon(android.R.drawable.ic_dialog_alert)
				.create();

		alertDialog.show();
		// The button colours are set after show(), since AlertDialog buttons exist only once the
		// dialog is shown.
		alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
				getResources().getColor(R.color.dialogNegativeButtonText)
		);
		alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
				getResources().getColor(R.color.dialogPositiveButtonText)
		);

		return true;
	}



	@Override
	public final void onNewDocumentReadyForUpload(File newDocFile) {

		// A file that is already attached is refused with a toast and not uploaded twice.
		if(mUploadableController.isAlreadyUploaded(newDocFile)){
			Toast.makeText(ForumAnswerOrCommentActivity.this,
					getString(com.draledex.module_features_base.R.string.message_attachment_file_already_added), Toast.LENGTH_SHORT)
					.show();
			return;
		}
		UploadableDocument uploadableDocument = mUploadableController.uploadFile(newDocFile);

		// The .webm test uses the file name; the document returned by uploadFile is what later
		// callbacks compare against by reference.
		if (newDocFile.getName().endsWith(AUDIO_FILE_EXTENSION)) {
			onAudioUploadAdded(uploadableDocument);
		}
	}

	@Override
	public void onUploadManagerStart() {
		disableSendButton(true);
	}

	@Override
	public void onUploadManagerDone(int go, int waiting, int notSent, int canceled) {
		disableSendButton(false);
		// go and canceled are not counted; for example, waiting 1 and notSent 2 give 3, so the
		// next send shows the retry dialog.
		mNotSentCount = waiting + notSent;
	}

	@Override
	public void onUploadRejected(final String taskId, UploadFileValidity.UploadRejectionCause cause, UploadableDocument uploadableDocument) {
		// Compared by reference with the tracked audio; only a rejection of that document clears
		// its file and the auto answer text.
		if (mAudioUploadableDoc == uploadableDocument) {
			clearAudioUploadableDoc();
			mMessageContent.setText("");
		}

		String errorMessage=getString(R.string.dialog_message_forum_upload_message_failed);

		// Only the two size causes get specific texts; every other cause keeps the generic upload
		// failure message.
		switch(cause){
			case MAX_SIZE_LIMIT:
				errorMessage = getString(R.string.dialog_message_upload_document_failed_max_size);
				break;
			case MIN_SIZE_LIMIT:
				errorMessage = getString(R.string.dialog_message_upload_document_failed_min_size);
				break;
			default:
		}

		new MaterialAlertDialogBuilder(ForumAnswerOrCommentActivity.this)
				.setTitle(getString(R.string.dialog_title_forum_upload_message_failed))
				.setMessage(errorMessage)
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.setIcon(android.R.drawable.ic_dialog_alert)
				.show();
	}

	@Override
	public void onUploadFailed(String TaskId, LoaderTask.TaskFailureCause taskFailureCause, UploadableDocument document) {
		// nothing to do here
	}

	@Override
	public void onUploadCanceled(String taskId, UploadableDocument uploadableDocument) {
		// Cancelling the tracked audio deletes its local file and empties the message, as a
		// rejection does.
		if (mAudioUploadableDoc == uploadableDocument) {
			clearAudioUploadableDoc();
			mMessageContent.setText("");
		}
	}

	@Override
	public void onUploadRemovedByUser(String taskId, UploadableDocument uploadableDocument) {
		// Removal by the user of the tracked audio clears it the same way, which also happens when
		// the audio button's erase choice removes the old recording.
		if (mAudioUploadableDoc == uploadableDocument) {
			clearAudioUploadableDoc();
			mMessageContent.setText("");
		}
	}
}
