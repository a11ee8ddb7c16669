/*
 * Fragment form where a user writes a new forum question with a title, a body, a category and
 * optional file attachments. The category spinner is filled from a JSON array kept in shared
 * preferences, and attachments are handled by an UploadableControllerWithContainer whose listener
 * callbacks enable or disable the send button and count failed uploads. On send, the fields are
 * checked, the user is warned about failed uploads, and the resource row matching the version id
 * is loaded. The code then walks resource, theme, module, matiere and parcours to build a code
 * string, serializes the question with the upload guuids to JSON, and runs a forum task with code
 * 121. update() receives that result, closes the progress dialog, and either shows an error dialog
 * or clears the attachments and pops the back stack. The controller must exist (onCreate) before
 * onViewCreated binds its container.
 */
package com.draledex.lib.ui.forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.draledex.lib.abstracts.MyAbstractForumActivity;
import com.draledex.lib.abstracts.MyAbstractUploadableFragment;
import com.draledex.lib.comm.ObservableTask.ObservableTaskForum;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Module;
import com.draledex.lib.data.provider.Parcours;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.data.provider.Theme;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.ui.common.uploadableController.UploadableControllerWithContainer;
import com.draledex.lib.ui.forum.entities.NewQuestionEntity;
import com.draledex.lib.ui.forum.entities.Question;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity;
import com.brineto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import belvonex.loaderManager.tasks.LoaderTask;

/**
 * Fragment to allow a user to ask a new subject/question to the forum
 * Makes use of the "uploadable" component features.
 */
@SuppressWarnings("squid:S1192")
public class ForumNewPostFragment extends MyAbstractUploadableFragment implements Observer, UploadableControllerWithContainer.Listener {

    // Values defining if the sending should be allowed without full set of tag
    private static final boolean allowTosendWithoutFullSetOfTag = false;
    private static final int mCurrentStep = 0;
    private static final boolean mIsAboutExam = false;
    private static final boolean mIsTechnicalIssue = false;
    /**
     * Bundle keys shared by newInstance arguments and onSaveInstanceState, so onCreate can read
     * either source with the same keys.
     */
    private static final String IS_DRAWER = "is_drawer";
    private static final String EXTRA_RESOURCE_VERSION_ID = "ressource_version_id";
    private static final String CURRENT_PAGE_URL = "current_page";
    private static final String EXTRA_RESOURCE_ID = "ressource_id";
    /**
     * Joins a category label with its id ("label;id") and joins the parts of the code string built
     * in sendNewQuestion.
     */
    private static final String SEPARATOR = ";";

    /**
     * Queried in sendNewQuestion, filtering column ressources_champ_2 by the resource version id.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_resources");
    public static final Uri CONTENT_URI_THEME = Uri.parse("content://com.studies.lib.data.Provider/table_themes");

    public static final String MATIERES_ID = "matiere_id";
    public static final String MODULES_ID = "module_id";
    public static final String THEMES_ID = "theme_id";
    public static final String RESOURCES_ID = "resource_id";

    private ImageView mAddattachedocument;
    private Button mBack;
    private ImageView mSendbut;
    private EditText mContentPost;
    private TextView mTitle;

    private ImageView mNewPhoto;

    private View SvAttachedDocumentList;

    private Spinner mSpinnerPrepostCategory;

    private ProgressDialog mProgressDialog;
    private ArrayList<String> mListCategoriesPrepost;
    private final ArrayList<String> mListTagSelected = new ArrayList<>();
    private View mVisibilityContainer;

    /**
     * Id part of the selected category entry, kept as a string; while empty, or when it is "-1",
     * sendNewQuestion refuses to send.
     */
    private String mCategory = "";

    // -------------------- Bundle management --------------------

    private boolean mIsDrawer = false;

    /**
     * Failed plus on-hold uploads from the last onUploadManagerDone; a non-zero value makes
     * sending show the retry / send-anyway dialog, and success resets it to 0.
     */
    private int mNotSentCount = 0;
    /**
     * Used both as the query filter for the resource row and as the last field of the Question.
     */
    private String mRessourceVersionId = "";
    /**
     * Only the last path segment of this URL is sent with the question.
     */
    private String mCurrentPageurl = "";
    /**
     * Owns the attached documents and their upload state; created in onCreate, destroyed in
     * onDestroy.
     */
    private UploadableControllerWithContainer mUploadableController;

    @Override
    protected String getPageNameForAnalytics() {
        return getResources().getString(com.draledex.R.string.GA_SCREEN_FORUM_NEW_POST);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments take precedence; saved state is read only when the fragment has no arguments,
        // and Bundle.getString returns null for an absent key.
        if (getArguments() != null) {
            mRessourceVersionId = getArguments().getString(EXTRA_RESOURCE_VERSION_ID);
            mCurrentPageurl = getArguments().getString(CURRENT_PAGE_URL);
            mIsDrawer = getArguments().getBoolean(IS_DRAWER);
        } else if (savedInstanceState != null) {
            mRessourceVersionId = savedInstanceState.getString(EXTRA_RESOURCE_VERSION_ID);
            mCurrentPageurl = savedInstanceState.getString(CURRENT_PAGE_URL);
            mIsDrawer = savedInstanceState.getBoolean(IS_DRAWER);
        }

        // Created here, before onViewCreated, because onViewCreated immediately binds the
        // attachment container to it.
        mUploadableController = new UploadableControllerWithContainer(getActivity());
        mUploadableController.setListener(this);

        // Needed so onOptionsItemSelected receives the home click.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.forum__reader_new_post_final_form, container, false);
    }

    @SuppressWarnings("squid:S3776") // Suppressing: Cognitive Complexity of methods should not be too high
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SvAttachedDocumentList = view.findViewById(R.id.horizontal_sv_wall_new_post_attached_documents);

        final LinearLayout listAttachedDocument = view.findViewById(R.id.ll_forum_new_question_container);
        // Binding the container view to the uploadable controller
        mUploadableController.bindContainerView(listAttachedDocument);

        mContentPost = view.findViewById(R.id.et_activity_forum_new_question_content);
        mTitle = view.findViewById(R.id.et_forum_new_question_title);
        mAddattachedocument = view.findViewById(R.id.addAttachedDocument);
        mNewPhoto = view.findViewById(R.id.action_new_photo);
        mSendbut = view.findViewById(R.id.buttonsend);
        mSpinnerPrepostCategory = view.findViewById(R.id.spinner_category_prepost_forum);
        mVisibilityContainer = view.findViewById(R.id.container_visibility_forum_new_post);
        mBack = view.findViewById(R.id.butback);

        // Each entry has the form "label;id", for example "Cours;3".
        mListCategoriesPrepost = createListCategoryFromSharedPref();

        // The spinner shows only the label part; positions stay aligned with
        // mListCategoriesPrepost so the listener can map a position back to its id.
        ArrayList<String> categories = new ArrayList<>();
        for (String categoryId : mListCategoriesPrepost) {
            categories.add(categoryId.split(SEPARATOR)[0]);
        }

        ArrayAdapter<String> prepostCategoriesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, categories);
        prepostCategoriesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        mSpinnerPrepostCategory.setAdapter(prepostCategoriesAdapter);
        mSpinnerPrepostCategory.setSelection(0);

        mSpinnerPrepostCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For the entry "Cours;3" at the selected position, mCategory becomes "3".
                mCategory = mListCategoriesPrepost.get(position).split(SEPARATOR)[1];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // In drawer mode, the attachment actions are hidden and disabled
        if (mIsDrawer) {
            mNewPhoto.setVisibility(View.INVISIBLE);
            mNewPhoto.setOnClickListener(view2 -> {

            });

            mAddattachedocument.setVisibility(View.INVISIBLE);
            mAddattachedocument.setOnClickListener(view2 -> {

            });

            mSendbut.setVisibility(View.VISIBLE);
        }

        // Whatever the drawer mode, the send button ends up visible with the send icon.
        mSendbut.setVisibility(View.VISIBLE);
        mSendbut.setImageResource(R.drawable.ic_send);

        // Passing true makes the failed-upload check run before anything is sent.
        mSendbut.setOnClickListener(view2 -> sendNewQuestion(true));

        mAddattachedocument.setOnClickListener(view2 -> startDocumentIntent(false));
        mNewPhoto.setOnClickListener(view2 -> startCameraIntent());

        // Back only pops the fragment back stack, whereas the home item finishes the whole
        // activity.
        mBack.setOnClickListener(view2 -> getFragmentManager().popBackStackImmediate());

        // On recreation the container is reset first, then the upload state written by
        // onSaveInstanceState is restored into it.
        if (savedInstanceState != null) {
            mUploadableController.resetView();
            mUploadableController.restoreUploadInstanceState(savedInstanceState);
        }
    }

    /**
     * Create a new instance of ForumNewPostFragment with the specific values (resource, visibility)
     */
    public static ForumNewPostFragment newInstance(String currentPostId, String currentPageurl, boolean isFromDrawer) {
        // The arguments set here are read back in onCreate; currentPostId is stored as the
        // resource version id.
        ForumNewPostFragment fragment = new ForumNewPostFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_RESOURCE_VERSION_ID, currentPostId);
        arguments.putString(CURRENT_PAGE_URL, currentPageurl);
        arguments.putBoolean(IS_DRAWER, isFromDrawer);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Upload state is written only when at least one document exists.
        if (mUploadableController != null && !mUploadableController.getListUploadableDocuments().isEmpty()) {
            mUploadableController.saveUploadInstance(outState);
        }
        // Written so onCreate can fall back to them when the fragment has no arguments.
        outState.putString(EXTRA_RESOURCE_VERSION_ID, mRessourceVersionId);
        outState.putString(CURRENT_PAGE_URL, mCurrentPageurl);
        outState.putBoolean(IS_DRAWER, mIsDrawer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home click closes the hosting activity
        if (android.R.id.home == item.getItemId()) {
            // Returning true consumes the event so the parent handling is skipped.
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Convert list of Category stored in a share pref and return it as a List
     *
     * @return ArrayList of the categories, each as "libelle;id"
     */
    private ArrayList<String> createListCategoryFromSharedPref() {
        // Reads the key shared_pref_category_forum from the preference file named after the
        // package plus "_preferences"; if the key is missing, the list stays empty, the spinner
        // has no items and sending is blocked by the category check.
        ArrayList<String> category = new ArrayList<>();

        // Get the stored Category (category are stored as JsonArray)
        String strJSON = getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("shared_pref_category_forum", "");

        if (!strJSON.isEmpty()) {
            JsonElement jsonCategory = new JsonParser().parse(strJSON);
            JsonArray array = jsonCategory.getAsJsonArray();
            for (JsonElement element : array) {
                // Each element must have a "libelle" string and an integer "id";
                // {"libelle":"Cours","id":3} becomes "Cours;3".
                category.add(element.getAsJsonObject().get("libelle").getAsString() + SEPARATOR + element.getAsJsonObject().get("id").getAsInt());
            }
        }

        return category;
    }

    // -------------------- Sending management --------------------

    /**
     * Validates the form and sends the new question with the guuids of the uploaded files
     *
     * @param checkNonValidNotSentExist if true, the user is first warned about uploads that were not sent
     */
    @SuppressWarnings("SpellCheckingInspection")
    private void sendNewQuestion(boolean checkNonValidNotSentExist) {

        // Client side verification before sending request to server
        if (mCategory.isEmpty() || "-1".equals(mCategory)) {
            // Checks run in order (category, content, title, failed uploads) and each failure
            // returns before any query or progress dialog is created.
            Toast.makeText(mContext, getString(R.string.toast_message_forum_new_post_error_no_category_selected), Toast.LENGTH_LONG).show();
            return;
        }

        // Only an empty string is rejected, so whitespace-only content passes.
        if (mContentPost.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getString(R.string.toast_message_forum_new_post_error_content_empty), Toast.LENGTH_LONG).show();
            return;
        }

        if (mTitle.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getString(R.string.toast_message_forum_new_post_error_title_empty), Toast.LENGTH_LONG).show();
            return;
        }

        // The send-anyway button calls this with false, so the dialog does not reappear in a loop.
        if (checkNonValidNotSentExist && checkAndNotifyNotSentUploads()) { //Do we have failed uploads
            return;
        }

        // Checking the cursor validity
        Cursor cursor = mContext.getContentResolver().query(CONTENT_URI, null, "ressources_champ_2=?", new String[]{mRessourceVersionId}, null, null);
        // Aborts before the progress dialog is shown, so no dialog is left open when the resource
        // row is missing.
        if ((cursor == null) || (cursor.isClosed()) || cursor.getCount() == 0) {
            Log.e("ForumNewPostFragment",
                    "sendNewQuestion() - Invalid cursor! Operation aborted.");

            Toast.makeText(mContext, getString(R.string.dialog_message_forum_upload_message_failed), Toast.LENGTH_LONG).show();
            return; //Abort sending operation
        }

        // Show pending dialog message
        mProgressDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        // Not cancelable; it stays up until update() cancels it on result code 121.
        mProgressDialog.setMessage(getString(R.string.dialog_sending_message));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // Retrieving the infos needed to create the question
        cursor.moveToFirst();
        // Each lookup uses an id from the previous object: resource to theme, theme to module,
        // module to matiere, matiere to parcours.
        Resource current = Resource.Resources.buildFromCursorWithChild(mContext.getContentResolver(), cursor);
        Theme theme = Theme.Themes.getThemeFromId(mContext.getContentResolver(), current.mThemeId, false);
        Module module = Module.Modules.getModuleFromId(mContext, theme.mModuleId);
        Matiere matiere = Matiere.Matieres.getMatiereFromId(mContext, module.mMatiereId);
        Parcours parcours = Parcours.ParcoursM.getParcoursFromDBId(mContext, matiere.mParcoursId);
        // With codes P1, M2, MO3, T4 and R5, codeMaille is "P1;M2;MO3;T4;R5".
        String codeMaille = parcours.mCode + SEPARATOR + matiere.mCode + SEPARATOR + module.mCode +
                SEPARATOR + theme.mCode + SEPARATOR + current.mCode;

        // "a/b/page42" gives "page42"; split drops trailing empty strings, so "a/b/page42/" also
        // gives "page42", and an empty URL gives "".
        String urlParts[] = mCurrentPageurl.split("/");

        // Create POJO question
        Question question = new Question(mTitle.getText().toString(), mContentPost.getText().toString(),
                codeMaille, mCategory, parcours.mId, theme.mId, urlParts[urlParts.length - 1], mRessourceVersionId);
        // Only documents with a non-empty guuid are listed; the others are logged and left out, so
        // the question is sent without them.
        List<String> idsUploads = new ArrayList<>();

        for (UploadableDocument uploadTaskEntity : mUploadableController.getListUploadableDocuments()) {

            if (!uploadTaskEntity.getGuuid().equals("")) {
                idsUploads.add(uploadTaskEntity.getGuuid());
            } else {
                Log.e("ForumNewPostFragment",
                        "sendNewQuestion() - Upload guuid not found for taskId: " + uploadTaskEntity.getTaskId() + " - file: " + uploadTaskEntity.getFilePath());
            }
        }

        //Creating the new post
        NewQuestionEntity newQuestionEntity = new NewQuestionEntity(question, idsUploads);
        Gson gson = new Gson();
        String json = gson.toJson(newQuestionEntity);

        // 121: new question task
        ObservableTaskForum observableTaskForum = new ObservableTaskForum(mContext, 121, json, null, null);
        // The result comes back through update() with the argument 121.
        observableTaskForum.addObserver(this);
    }

    @Override
    public void getAllViews(View mainView) {
        // Rebinds the attachment container from the given view; the controller is null only before
        // onCreate has run.
        if (mUploadableController != null) {
            final LinearLayout listAttachedDocument = mainView.findViewById(R.id.ll_forum_new_question_container);
            mUploadableController.bindContainerView(listAttachedDocument);
        } else {
            Log.e("ForumNewPostFragment",
                    "getAllViews() - Error! Unable to set container view!!! Cause: mUploadableController is NULL");
        }
    }

    // -------------------- Observer implementation  --------------------

    @Override
    public void update(Observable o, Object arg) {
        // A detached fragment ignores the result entirely.
        if (getActivity() == null) {
            return;
        } else if (121 == (Integer) arg) {
            // Closes the dialog opened in sendNewQuestion.
            mProgressDialog.cancel();

            ObservableTaskForum observableTaskForum = (ObservableTaskForum) o;
            String result = observableTaskForum.getResult();

            // Error results are JSON objects whose first key is ERROR; any other result is treated
            // as success.
            if (result.startsWith("{\"ERROR\":")) {
                //Did we had an error ?
                if (getActivity() instanceof MyAbstractForumActivity) {
                    // The flag lives on the activity, so only one error dialog appears per
                    // activity instance and later errors show nothing.
                    if (!((MyAbstractForumActivity) getActivity()).mIsWarnedAboutConnectivityDialog) {
                        /* Network issue first, then actual server issue */
                        String message;
                        // Exact match on the server's connection-failure message; any other error
                        // gets the try-later message.
                        if (result.equals("{\"ERROR\":\" Connexion impossible. Veuillez v\u00e9rifier l'\u00e9tat de votre connexion.\"}")) {
                            message = getString(R.string.dialog_message_no_network);
                        } else {
                            message = getString(R.string.essayez_plus_tard);
                        }

                        new MaterialAlertDialogBuilder(getActivity())
                                .setMessage(message)
                                .setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.cancel())
                                .show();
                        ((MyAbstractForumActivity) getActivity()).mIsWarnedAboutConnectivityDialog = true;
                    }
                }
            } else {
                //Send the successful operation to the Analytics
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.ADD_SUBJECT.getEvent());

                // All good, reset and go back to the previous form
                mNotSentCount = 0;
                // Clears the attachments before leaving so they are not carried over.
                mUploadableController.clear();
                getFragmentManager().popBackStackImmediate();
            }
        } else if (132 == (Integer) arg) {
            ObservableTaskForum observableTaskForum = (ObservableTaskForum) o;
            String result = observableTaskForum.getResult();
            if (result.startsWith("{\"ERROR\":")) {
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mUploadableController != null) {
            // Destroyed before super.onDestroy so the controller is released while the fragment is
            // still in a valid state.
            mUploadableController.destroy();
        }
        super.onDestroy();
    }

    /**
     * Enables or disables the send button according to the current state of the uploading process
     *
     * @param shouldBeDisabled if true, the button is disabled and dimmed
     */
    private void disableSendButton(boolean shouldBeDisabled) {
        // The button is null until onViewCreated has run.
        if (mSendbut == null) {
            return;
        }

        if (shouldBeDisabled) {
            mSendbut.setEnabled(false);
            // Alpha 130 out of 255 dims the icon to about half opacity while disabled.
            mSendbut.setImageAlpha(130);
        } else {
            mSendbut.setEnabled(true);
            mSendbut.setImageAlpha(255);
        }
    }

    /**
     * Checks whether failed uploads happened and offers to retry them or to send anyway.
     *
     * @return true if we found failed uploaded tasks and we initialize the alert dialog
     */
    private boolean checkAndNotifyNotSentUploads() {
        // With no failed or on-hold uploads, no dialog is shown and sending continues.
        if (mNotSentCount == 0) {
            return false;
        }

        // Creating the new dialog
        AlertDialog alert = new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(R.string.dialog_title_upload_message_failed_tasks))
                .setMessage(getString(R.string.dialog_message_upload_message_failed_tasks))
                .setPositiveButton(getString(R.string.button_retry), (dialog, which) -> {
                    //Then we still retry to upload the failed tasks
                    mUploadableController.retryFailedUploads();

                    //And make the dialog being cancelled
                    dialog.cancel();
                })
                .setNegativeButton(getString(R.string.button_send_anyway), (dialog, which) -> {
                    //Trying to send anyway the uploadable questions
                    sendNewQuestion(false);

                    //And make the dialog being dismissed
                    dialog.cancel();
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .create();

        // The dialog is shown before getButton is called, because its buttons exist only once it
        // is shown.
        alert.show();

        /* Retrieving the Negative / positive button of this dialog to change their colour */
        Button negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.dialogNegativeButtonText));

        Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.dialogPositiveButtonText));

        // Returning true stops sendNewQuestion; any sending then goes through the dialog buttons.
        return true;
    }

    //region ========== Uploadable Controller methods ==========

    @Override
    public void onUploadRemovedByUser(String filePath, UploadableDocument uploadableDocument) {
        //Nothing to do in this case
    }

    /**
     * Uploads the given file unless it was already added.
     *
     * @param document File Obj we need to be uploaded
     */
    @Override
    public final void onNewDocumentReadyForUpload(File document) {
        // Inform the user if the file was already added
        if (mUploadableController.isAlreadyUploaded(document)) {
            // A file already in the controller is not uploaded a second time.
            Toast.makeText(mContext, mContext.getString(com.draledex.module_features_base.R.string.message_attachment_file_already_added), Toast.LENGTH_SHORT).show();
            return;
        }

        //Start the uploading process
        mUploadableController.uploadFile(document);
    }

    //endregion

    //region ========== Uploadable Controller listener methods ==========

    @Override
    public void onUploadManagerStart() {
        // Sending is blocked while uploads run, so a question is not sent with an incomplete guuid
        // list.
        disableSendButton(true);
    }

    @Override
    public void onUploadManagerDone(int completedUploadCount, int failedUploadCount, int onHoldUploadCount, int canceledUploadCount) {
        disableSendButton(false);
        // Completed and canceled uploads are not counted; 1 failed and 2 on hold give 3, so the
        // next send shows the warning dialog.
        mNotSentCount = failedUploadCount + onHoldUploadCount;
    }

    @Override
    public void onUploadCanceled(String origin, UploadableDocument uploadableDocument) {
        // Nothing to do in this case
    }

    @Override
    public void onUploadFailed(String origin, LoaderTask.TaskFailureCause failureCause, UploadableDocument uploadableDocument) {
        // Nothing to do in this case
    }

    /**
     * Displays an error message matching the rejection cause
     */
    @Override
    public void onUploadRejected(String origin, UploadFileValidity.UploadRejectionCause rejectionCause, UploadableDocument uploadableDocument) {

        //Retrieving the error message based on the fail cause
        String message = getString(R.string.dialog_message_forum_upload_message_failed);
        // Only the size-limit causes get a specific message; every other cause keeps the generic
        // failure message.
        switch (rejectionCause) {
            case MAX_SIZE_LIMIT:
                message = getString(R.string.dialog_message_upload_document_failed_max_size);
                break;
            case MIN_SIZE_LIMIT:
                message = getString(R.string.dialog_message_upload_document_failed_min_size);
                break;
            default:
                break;
        }

        new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(R.string.dialog_title_forum_upload_message_failed))
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.cancel())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    protected String getTitle() {
        // No title is provided to the parent class.
        return null;
    }

    @Override
    protected void isConnected() {

    }

    @Override
    protected void notConnected() {

    }

    //endregion
}
