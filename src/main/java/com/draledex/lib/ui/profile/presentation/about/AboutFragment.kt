/*
 * Shows the signed-in user's profile "about" screen, with bio, name, LinkedIn link, avatar,
 * banner, a data-processing notice and visibility switches. Every server exchange works the same
 * way: the code builds an ObservableTaskProfile with a numeric code and a JSON body, registers
 * this fragment as its observer, and handles the result in update, keyed by that code. Profile
 * data is requested with code 803 from onCreate, onResume and after a full-screen dialog closes.
 * Changing a picture goes: button sets isCurrentUploadAvatar, choice dialog, camera or document
 * intent, UploadableController upload, onUploadManagerDone sends the file guid with 808 or 809,
 * and update shows the uploaded image. The switches send their states with 806 or 807.
 */
package com.draledex.lib.ui.profile.presentation.about

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.draledex.lib.MyApplication
import com.draledex.lib.abstracts.MyAbstractUploadableFragment
import com.draledex.lib.comm.ObservableTask.ObservableTaskProfile
import com.draledex.lib.components.card.STCollapsableInfoCard
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.data.provider.UploadableDocument
import com.draledex.lib.data.provider.User
import com.draledex.lib.ui.common.uploadableController.UploadableController
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.ui.profile.presentation.about.editbio.BioFragment
import com.draledex.lib.ui.profile.presentation.about.entities.AboutDoesAppearEntity
import com.draledex.lib.ui.profile.presentation.about.password.PasswordFragment
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.draledex.module_presentation_base.helpers.AttachmentIntentHelper
import com.brineto.R

import java.io.File
import java.util.Observable
import java.util.Observer

import belvonex.loaderManager.tasks.LoaderTask

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements Observer to receive task results, UploadableController.Listener for upload progress
 * and AttachmentIntentHelper.Listener for picked files. BioFragmentListener and
 * FullScreenDialogFragment.OnDismissListener receive callbacks from the bio editor and the
 * full-screen dialog host.
 */
class AboutFragment : MyAbstractUploadableFragment(), Observer, UploadableController.Listener,
    AttachmentIntentHelper.Listener, BioFragmentListener, FullScreenDialogFragment.OnDismissListener {

    /**
     * Serializes the switch states sent with codes 806 and 807.
     */
    val gson = Gson()

    /**
     * Shared user data: the bio is read from and written to aboutMe, and mToken, mFirstName and
     * mLastName decide the name label.
     */
    internal val userLMS = UserLMS.getInstance(context)
    internal lateinit var uploadableController: UploadableController
    private lateinit var attachmentIntentHelper: AttachmentIntentHelper
    /**
     * Records which image the current upload replaces; onUploadManagerDone reads it to choose code
     * 808 (avatar) or 809 (banner).
     */
    private var isCurrentUploadAvatar: Boolean = false

    lateinit var dialogFragment: DialogFragment
    lateinit var fragment: Fragment
    /**
     * Holds the latest task started for codes 806 to 809; each new request overwrites it.
     */
    var taskProfile: ObservableTaskProfile? = null
    /**
     * Built in update for the avatar load: every image is disk-cached and failures fall back to
     * the default user icon.
     */
    internal lateinit var requestOptions: RequestOptions

    private var fragmentClass: String? = null
    private var currentUser: User? = null
    private var textSpan: SpannableStringBuilder? = null
    private lateinit var cardViewInfos: STCollapsableInfoCard
    internal lateinit var backgroundPictureImageView: ImageView
    internal lateinit var imageProfile: ImageView
    private lateinit var titleApropos: TextView
    private lateinit var bio: TextView
    private lateinit var bioEditButton: ImageView
    private lateinit var userFirstName: TextView
    private lateinit var titleLinkedin: TextView
    private lateinit var urlLinkedin: TextView
    private lateinit var btnEditUserPhoto: ImageView
    private lateinit var btnEditUserBanner: ImageView
    private lateinit var passwordEditButton: Button
    private var myOwnProfile: Boolean = false
    private var aboutMeValue: String? = null
    internal lateinit var rankSwitchLayout: LinearLayout
    internal lateinit var rankSwitch: SwitchCompat
    internal lateinit var learnerDirectorySwitch: SwitchCompat
    internal lateinit var learnerDirectorySwitchLayout: LinearLayout
    internal lateinit var openToCollabSwitchLayout: LinearLayout
    internal lateinit var collabSwitch: SwitchCompat
    internal lateinit var seeInRankingTextView: TextView
    internal lateinit var seeInDirectoryTextView: TextView
    internal lateinit var openToCollaborationTextView: TextView
    /**
     * Filled from the 803 result; the LinkedIn click handler treats null, empty or the literal
     * text "null" as no profile URL.
     */
    internal var linkedinUrlResponse: String? = null
    private lateinit var rgpdProcessingTextView : TextView
    private var docImageOnly : Boolean = false
    /**
     * Shows the cached bio; update calls it after storing a fresh aboutMe.
     */
    fun initBioProfile(){
        bio.text= userLMS.aboutMe
    }

    /**
     * Starts the first 803 profile request and creates the upload controller with this fragment as
     * listener, so upload callbacks reach the overrides below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        val taskProfile = ObservableTaskProfile(context, 803, "", "")
        taskProfile.addObserver(this)
        uploadableController = UploadableController(requireActivity())
        uploadableController.setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates the layout only; all view lookups and listeners are set in onViewCreated.
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    // Layout Fragment view
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the helper provided by the superclass; startDocumentIntent launches the file
        // picker through it.
        attachmentIntentHelper = mAttachmentIntentHelper

        this.backgroundPictureImageView = view.findViewById(R.id.userProfileBanner)
        this.imageProfile = view.findViewById(R.id.profile_photo)
        this.userFirstName = view.findViewById(R.id.userFirstname)

        this.cardViewInfos = view.findViewById<STCollapsableInfoCard>(R.id.card_maj_infos)
        this.titleApropos = view.findViewById(R.id.title_apropos)
        this.bioEditButton = view.findViewById(R.id.btn_edit_apropos)
        this.titleLinkedin = view.findViewById(R.id.linkedin_title)
        this.rgpdProcessingTextView = view.findViewById(R.id.data_processing)
        this.btnEditUserPhoto = view.findViewById(R.id.btn_edit_user_photo)
        this.btnEditUserBanner = view.findViewById(R.id.btn_edit_user_banner)
        this.passwordEditButton = view.findViewById(R.id.btn_password)
        this.rankSwitch = view.findViewById(R.id.switch_classement)
        this.rankSwitchLayout = view.findViewById(R.id.switch_classement_layout)
        this.learnerDirectorySwitch = view.findViewById(R.id.switch_learner_directory)
        this.learnerDirectorySwitchLayout = view.findViewById(R.id.switch_learner_directory_layout)
        this.openToCollabSwitchLayout = view.findViewById(R.id.switch_collab_layout)
        this.collabSwitch = view.findViewById(R.id.switch_collab)
        this.bio = view.findViewById(R.id.bio)
        this.urlLinkedin = view.findViewById(R.id.url_linkedin)


        this.urlLinkedin.text = getString(R.string.profile_about_see_your_linkedin_profile)
        this.seeInRankingTextView = view.findViewById(R.id.see_in_ranking_tv)
        this.seeInDirectoryTextView = view.findViewById(R.id.see_in_directory_tv)
        this.openToCollaborationTextView = view.findViewById(R.id.open_to_collaboration_tv)

        this.seeInRankingTextView.text = getString(R.string.profile_about_see_in_ranking)
        this.seeInDirectoryTextView.text = getString(R.string.profile_about_see_in_directory)
        this.openToCollaborationTextView.text = getString(R.string.profile_about_open_to_collaboration)
        this.titleLinkedin.text = getString(R.string.profile_about_your_linkedin)
        this.passwordEditButton.text = getString(R.string.profile_about_modify_password)

        // Shows the cached bio at once; the 803 result replaces it when it arrives.
        bio.text = userLMS.aboutMe
        // Setting the flag before the dialog opens ties the upload that follows to the avatar.
        btnEditUserPhoto.setOnClickListener((View.OnClickListener {
            isCurrentUploadAvatar = true
            buildAndShowChoiceDialog()
        }))

        // Same flow as the photo button, but the upload that follows replaces the banner.
        btnEditUserBanner.setOnClickListener((View.OnClickListener {
            isCurrentUploadAvatar = false
            buildAndShowChoiceDialog()
        }))

      // The full name is written only when a non-empty token exists; otherwise the label keeps its
      // layout text.
      if (userLMS.mToken!=null && userLMS.mToken.isNotEmpty()){
          userFirstName.text=String.format("%s %s", userLMS.mFirstName, userLMS.mLastName)
          userFirstName.textSize=14f
        }
        // Builds the collapsible card's configuration: the notice string is parsed as HTML in
        // legacy mode, and colours, chevron icon and fonts are passed by position, with null in
        // the seventh slot.
        var description = getString(R.string.profile_common_personnal_data_text)
        var background_card= ContextCompat.getColor(requireContext(), R.color.infos_background_profile)
        var face_card= ContextCompat.getColor(requireContext(), R.color.red_text)
        var fontText = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY);
        var fontColor=ContextCompat.getColor(requireContext(), R.color.red_text);
        var drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron)
        var fontTitle = ResourcesCompat.getFont(requireContext(), R.font.camptonsemibold)
        var fontContent = ResourcesCompat.getFont(requireContext(), R.font.camptonmedium)
        var demoData = STCollapsableInfoCard.Configuration(
            "Mise à jour de vos données",
            fontText,
            background_card,
            face_card,
            fontColor,
            drawable,
            null,
            fontTitle,
            fontContent,
        )
        cardViewInfos.configure(demoData)

        // Opens the full-screen dialog host and passes the class name to show under the "Fragment"
        // key; when it closes, onDismissFullScreenDialog reloads the profile.
        bioEditButton.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("Fragment", BioFragment::class.java.name)
            findNavController().navigate(
                R.id.action_aboutFragment_to_fullScreenDialogFragment,
                bundle
            )
        })

        titleApropos.text = getString(R.string.profile_about_bio_me)

        // Uses the same dialog route as the bio editor; only the class name in the bundle differs.
        passwordEditButton.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("Fragment", PasswordFragment::class.java.name)
            findNavController().navigate(
                R.id.action_aboutFragment_to_fullScreenDialogFragment,
                bundle
            )
        })
        // The clickable part is the "refer here" suffix appended to the notice. For example, with
        // a 12-character notice and a 4-character suffix, indexOf gives 12, so the span covers 12
        // to 16. indexOf finds the first match, so the span lands earlier if the notice already
        // contains the suffix text.
        val clickableCGUEnd = getString(R.string.common_refer_here)
        val rgpdWithCGU = getString(R.string.common_data_processing_notice) + clickableCGUEnd
        val style = SpannableString(rgpdWithCGU)
        val cgvClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.URL_RGPD)))
                widget.context.startActivity(browserIntent)
            }
        }
        val startIndex = rgpdWithCGU.indexOf(clickableCGUEnd)
        val endIndex = startIndex + clickableCGUEnd.length
        // Adds the link span only when the suffix was found; otherwise the text is shown without a
        // link.
        if (startIndex != -1)
        {
            style.setSpan(
                cgvClickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        this.rgpdProcessingTextView.text = style
        // Without LinkMovementMethod the ClickableSpan gets no taps.
        this.rgpdProcessingTextView.movementMethod = LinkMovementMethod.getInstance()

        // A boolean resource turns the ranking switch on or off per build. The click listener
        // reads the state after the toggle, so turning it on sends the JSON body true with code
        // 806.
        if (resources.getBoolean(R.bool.has_ranking)) {
            rankSwitchLayout.visibility = View.VISIBLE
            rankSwitch.setOnClickListener((View.OnClickListener {
                val isChecked = rankSwitch.isChecked
                val jsonData = gson.toJson(isChecked)
                taskProfile = ObservableTaskProfile(context, 806,
                    jsonData,
                    "")
                taskProfile!!.addObserver(this@AboutFragment)
            }))
        } else {
            rankSwitchLayout.visibility = View.GONE
        }
        // Shows the collaboration switch only while the directory switch is on, then sends both
        // switch states together.
        if (resources.getBoolean(R.bool.has_learner_directory)) {
            learnerDirectorySwitchLayout.visibility = View.VISIBLE
            learnerDirectorySwitch.setOnClickListener((View.OnClickListener {
                if(learnerDirectorySwitch.isChecked) {
                    openToCollabSwitchLayout.visibility = View.VISIBLE
                } else {
                    openToCollabSwitchLayout.visibility = View.GONE
                }
                sendAppearInLearnerDirectory()
            }))
        } else {
            learnerDirectorySwitchLayout.visibility = View.GONE
        }
        // A change to collaboration alone also sends the directory state, because both go in one
        // 807 body.
        collabSwitch.setOnClickListener((View.OnClickListener {
            sendAppearInLearnerDirectory()
        }))
        // Opens the stored URL in a viewer; if no app can handle it, the same "not specified"
        // toast as for a missing URL is shown.
        urlLinkedin.setOnClickListener {
            if (!linkedinUrlResponse.isNullOrEmpty() && linkedinUrlResponse != "null"){
                try {
                    this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkedinUrlResponse)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, getString(R.string.profile_about_linkedin_not_specified), Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(context, getString(R.string.profile_about_linkedin_not_specified), Toast.LENGTH_SHORT).show()

            }

        }
    }

    /**
     * Asks for the profile again on every resume, so changes made elsewhere are shown.
     */
    override fun onResume() {
        super.onResume()
        val task = ObservableTaskProfile(context, 803, "", "")
        task.addObserver(this)
    }

    override fun getTitle() = ""

    /**
     * Reads the analytics screen name from the application context, so it does not need this
     * fragment to be attached.
     */
    override fun getPageNameForAnalytics() = MyApplication.appContext.getString(com.draledex.R.string.GA_SCREEN_PROFIL_ABOUT)

    override fun isConnected() {
        TODO("Not yet implemented")
    }

    override fun notConnected() {
        TODO("Not yet implemented")
    }

    override fun getAllViews(v: View?) {
        TODO("Not yet implemented")
    }

    /**
     * Stores the image-only flag in the superclass field before launching, so the picker started
     * by the helper can use it.
     */
    override fun startDocumentIntent(imageDocOnly: Boolean) {
        mDocImageOnly = imageDocOnly
        this.attachmentIntentHelper.startDocumentIntent()
    }
    /**
     * No item is preselected (-1). Index 1 opens the image-only document picker and any other
     * index, here 0, opens the camera. The dialog closes right after a choice.
     */
    fun buildAndShowChoiceDialog(){
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        builder.setSingleChoiceItems(
            arrayOf(
                getString(R.string.dialog_choicer_profile_take_picture),
                getString(R.string.dialog_choicer_profile_choose_picture)
            ), -1
        ) { dialog: DialogInterface, which: Int ->
            if (1 == which) {
                this.startDocumentIntent(true)
            } else {
                this.startCameraIntent()
            }
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Sends a body of the form {"FileGuid": guid}; avatars use code 808 and banners 809. update
     * handles the result and shows the image.
     */
    fun sendImageToServer(fileGuid: String, isAvatar: Boolean) {
        try {
            val jObject = JsonObject()
            jObject.addProperty("FileGuid", fileGuid)
            val jsonData = jObject.toString()
            if (isAvatar){
                taskProfile = ObservableTaskProfile(context, 808, jsonData, "")
                taskProfile!!.addObserver(this)
            } else {
                this.taskProfile = ObservableTaskProfile(context, 809, jsonData, "")
                taskProfile!!.addObserver(this)
            }
        }catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the captured or picked file straight to the upload controller; its result comes back
     * in onUploadManagerDone.
     */
    override fun onNewDocumentReadyForUpload(file: File) {
        uploadableController.uploadFile(file)
    }

    override fun onUploadManagerStart() {
    }

    /**
     * Only the first queued document is used and the count arguments are ignored. When the list is
     * empty or its first guid is empty, an error toast is shown and no request is sent.
     */
    override fun onUploadManagerDone(successCount: Int, canceledCount: Int, failedCount: Int, totalCount: Int) {
        if (uploadableController.listUploadableDocuments.isNotEmpty()) {
            if (!uploadableController.listUploadableDocuments[0].guuid.isEmpty()) {
                val fileGuid = uploadableController.listUploadableDocuments[0].guuid
                sendImageToServer(fileGuid, isCurrentUploadAvatar)
                return
            }
        }
        Toast.makeText(
            context,
            getString(R.string.toast_message_profile_error_take_picture),
            1
        ).show()
    }

    /**
     * Removes the failed document so it does not stay at index 0 for a later upload, then shows a
     * failure dialog whose button just closes it.
     */
    override fun onUploadFailed(
        fileName: String?,
        cause: LoaderTask.TaskFailureCause,
        uploadableDocument: UploadableDocument?
    ) {
        if (uploadableDocument != null) {
            uploadableController.removeUpload(uploadableDocument)
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.dialog_title_profil_upload_message_failed))
            .setMessage(getString(R.string.dialog_message_profil_upload_message_failed))
            .setPositiveButton(
                android.R.string.yes
            ) { dialog, _ -> dialog.cancel() }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()



    }

    override fun onUploadRejected(
        fileName: String?,
        cause: UploadFileValidity.UploadRejectionCause,
        uploadableDocument: UploadableDocument?
    ) {

    }

    override fun onUploadCanceled(fileName: String?, uploadableDocument: UploadableDocument?) {

    }

    /**
     * Sends both switch states with code 807, directory visibility first and collaboration second.
     * For example, directory on and collaboration off gives AboutDoesAppearEntity(true, false).
     */
    fun sendAppearInLearnerDirectory() {
        val isChecked = this.collabSwitch.isChecked // isOpenToCollaboration
        val allowed = this.learnerDirectorySwitch.isChecked // doesAppearInLearnerDirectory
        val aboutDoesAppearEntity = AboutDoesAppearEntity(allowed, isChecked)
        val jsonData = gson.toJson(aboutDoesAppearEntity)
        taskProfile = ObservableTaskProfile(
            context,
            807,
            jsonData,
            ""
        )
        taskProfile!!.addObserver(this)
    }

    /**
     * Creates the fragment with an empty argument bundle; onCreate reads nothing from it.
     */
    companion object {
        @JvmStatic
        fun newInstance(): AboutFragment {
            return AboutFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Ignores any other Observable and does its work through ThreadsHelper.mayRunOnUiThread. The
     * notify argument is parsed as an integer from its text, so it must be the task's numeric
     * code. In every case, results that start with {"ERROR": and results arriving when the
     * fragment is not added are dropped.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable !is ObservableTaskProfile) {
            return
        }
        ThreadsHelper.mayRunOnUiThread(this@AboutFragment) {
            val s = observable.result
            when (Integer.valueOf(data.toString())) {
                // Fields are read in order and getString or getBoolean throws on a missing key.
                // For example, if linkedInUrl is missing, the bio is already updated but the
                // switches and images stay unchanged. The collaboration row is only ever shown
                // here, never hidden.
                803 -> {
                    if (!s.startsWith("{\"ERROR\":") && isAdded){
                        try {
                            val jobject = JSONObject(s)
                            userLMS.aboutMe=jobject.getString("aboutMe")
                            initBioProfile()
                            linkedinUrlResponse = jobject.getString("linkedInUrl")
                            val isListedInRanking = jobject.getBoolean("doesAppearInRanking")
                            rankSwitch.isChecked = isListedInRanking
                            val doesAppearInDirectory = jobject.getBoolean("doesAppearInLearnerDirectory")
                            val isOpenToCollaboration = jobject.getBoolean("isOpenToCollaboration")
                            learnerDirectorySwitch.isChecked = doesAppearInDirectory
                            collabSwitch.isChecked = isOpenToCollaboration
                            if(doesAppearInDirectory) {
                                openToCollabSwitchLayout.visibility = View.VISIBLE
                            }
                            // Loads the avatar and banner URLs from the profile result with
                            // Glide's defaults, without the avatar request options.
                            Glide.with(requireContext()).load(jobject.getString("profilePictureUrl")).into(imageProfile)
                            Glide.with(requireContext()).load(jobject.getString("backgroundPictureUrl")).into(
                                backgroundPictureImageView)
                            println(jobject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        }

                }
                // Takes the URL from the first uploaded document, not from the server result.
                // Clearing the controller afterwards makes the next upload start again at index 0.
                808, 809 -> {
                    if (!s.startsWith("{\"ERROR\":") && isAdded){
                        val document = uploadableController.listUploadableDocuments[0] ?:
                        return@mayRunOnUiThread
                        requestOptions = RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.ic_user_default)

                        try {
                            when (data as Int) {
                                808 -> {
                                    if(isAdded)
                                    {
                                    // Updates the avatar in three places: the cached user data,
                                    // this screen, and the main activity's picture.
                                    AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_PROFILE_PICTURE.event)
                                    userLMS.mProfilePicture = document.fileUrl
                                    Glide.with(this).load(document.fileUrl).apply(requestOptions).into(imageProfile)
                                        (activity as MainActivity).loadProfilePicture(document.fileUrl)
                                    }
                                }
                                // The banner gets no request options, so it has no default image
                                // when loading fails.
                                809 -> {
                                    AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_COVER_PICTURE.event)
                                    Glide.with(this).load(document.fileUrl).into(backgroundPictureImageView)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        uploadableController.clear()
                    }
                }
                // On success the ranking change only sends an analytics event; the switch already
                // shows the new state.
                806 -> {
                    if (!s.startsWith("{\"ERROR\":") && isAdded){
                        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_APPEAR_RANKING.event)
                    }
                }
                // Same as 806, but for the directory and collaboration update.
                807 -> {
                    if (!s.startsWith("{\"ERROR\":") && isAdded){
                        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_APPEAR_DIRECTORY.event)
                    }
                }
            }
        }
    }

    override fun onAboutMeUpdated(aboutMe: String) {
        aboutMeValue = aboutMe
    }

    /**
     * Reloads the profile when the full-screen dialog closes, so a bio saved in the editor appears
     * through the 803 result.
     */
    override fun onDismissFullScreenDialog() {
        val taskProfile2 = ObservableTaskProfile(context, 803, "", "")
        taskProfile2.addObserver(this)
    }


}
