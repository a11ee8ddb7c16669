/*
 * Shows the user's identity and contact details, and lets them change two things: a temporary time
 * zone picked by country, and a declared handicap list with an uploaded proof file. onViewCreated
 * looks up the views, configures each card, then asks the presenter for personal infos (followed
 * by the country list) and for the handicap list (followed by the user's saved handicap infos).
 * Each presenter callback hands its result back on the UI thread, often through small objects
 * built with this fragment. The fields holding the user's saved values and current choices are
 * compared by the refresh methods to decide whether the send buttons are enabled. The proof file
 * goes through UploadableController, whose listener callbacks swap the upload area for a file tag.
 */
package com.draledex.lib.ui.profile.presentation.personalData

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.draledex.lib.MyApplication
import com.draledex.lib.abstracts.MyAbstractUploadableFragment
import com.draledex.lib.components.card.STCollapsableInfoCard
import com.draledex.lib.components.dialog.STBottomSheetActionDialogFragment
import com.draledex.lib.components.labels.STTagLinkLabel
import com.draledex.lib.components.lists.STListBoxView
import com.draledex.lib.data.provider.UploadableDocument
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.ui.common.uploadableController.UploadableController
import com.draledex.lib.ui.messaging.newconversation.NewConversationServiceFragment
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity
import com.draledex.module_presentation_base.extensions.mayRunOnUiThread
import com.draledex.module_presentation_base.extensions.setLoading
import com.draledex.module_presentation_base.helpers.AttachmentIntentHelper
import com.brineto.R

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import belvonex.loaderManager.tasks.LoaderTask

/**
 * Acts as the UploadableController listener for proof uploads and as the AttachmentIntentHelper
 * listener; a picked file reaches onNewDocumentReadyForUpload and is handed straight to the
 * controller.
 */
class PersonalDataFragment : MyAbstractUploadableFragment(),
    UploadableController.Listener, AttachmentIntentHelper.Listener  {

    private lateinit var cardViewInfos: STCollapsableInfoCard
    private lateinit var buttonIdentitySRAInfos: ImageButton
    private lateinit var textIdentityName: TextView
    private lateinit var textInfoData: TextView
    private lateinit var textBirthDate: TextView
    private lateinit var textBirthPlace: TextView
    private lateinit var textNationality: TextView
    private lateinit var buttonDetailsSRAInfos: ImageButton
    private lateinit var textAddress: TextView
    private lateinit var textEmail: TextView
    private lateinit var textCellPhone: TextView
    private lateinit var textState: TextView
    private lateinit var textTimezone: TextView

    /**
     * Views of the temporary time zone card: a row with a switch, a country list box, a time zone
     * list box and a send button.
     */
    private lateinit var relativeChangeCurrentlyOnTimeZone: RelativeLayout;
    private lateinit var textTitleChangeCurrentlyOnTimeZone: TextView;
    lateinit var listBoxTimeZoneState: STListBoxView
    lateinit var listBoxTemporaryTimeZone: STListBoxView
    private lateinit var switchChangeCurrentlyOnTimeZone: SwitchCompat
    private lateinit var buttonSendTemporaryTimeZone: MaterialButton
    /**
     * Passed as listValues to listBoxTimeZoneState; its size gates enabling the country box, the
     * zone box and the send button.
     */
    var listTimeZoneState = ArrayList<String>()
    /**
     * Passed as listValues to listBoxTemporaryTimeZone; it must be non-empty before the zone box
     * and the send button can be enabled.
     */
    var listTimeZoneForState = ArrayList<String>()
    /**
     * Id taken from presenter.timeZoneForCountry at the clicked index; set to "" when the switch
     * is turned off.
     */
    var temporaryTimeZoneSelected: String? = null
    /**
     * Set from the saved location in updateIdentityAndDetailsInfoCard and set to "" when the
     * switch is turned off; the zone box stays disabled while it is null or empty.
     */
    var countryTemporaryTimeZoneSelected: String? = null
    /**
     * Saved location, set only when both the country code and the timezone id are non-empty;
     * refreshButtonSendTimeZone compares the current choice with it, and turning the switch off
     * sends a reset only if it is set.
     */
    var currentTemporaryTimeZoneOfUser: String? = null
    var currentCountryTimeZoneOfUser: String? = null
    /**
     * Both flags are reset to false at each onViewCreated.
     */
    var isTimeZoneInfoLoaded = false;
    var isHandicapInfoLoaded = false;


    /**
     * Views of the handicap card: a toggle row, the list box that opens the selection sheet, the
     * proof upload area, the file tag and the consent box.
     */
    private lateinit var relativeChangeHandicap: RelativeLayout;
    private lateinit var textTitleChangeHandicap: TextView;
    private lateinit var textTitleHandicap: TextView;
    private lateinit var listBoxHandicap: STListBoxView
    private lateinit var textTitleHandicapProof: TextView;
    private lateinit var textInfoHandicap: TextView
    lateinit var switchChangeHandicap: SwitchCompat
    private lateinit var buttonSendHandicap: MaterialButton
    private lateinit var containerAttachmentHandicapProof: LinearLayout;
    private lateinit var tagLinkHandicapProof: STTagLinkLabel;
    lateinit var relativeUploadCloudHandicapProof: RelativeLayout
    lateinit var checkConsentHandicapProof: CheckBox


    /**
     * Created in onCreate; its listUploadableDocuments[0] is treated as the single proof file of
     * this screen.
     */
    lateinit var uploadableController: UploadableController

    /**
     * Created in onViewCreated; the fragment reads the loaded data from it (personalInfos,
     * handicapList, handicapsInfos, timeZoneForCountry).
     */
    lateinit var presenter: PersonalDataPresenter

    /**
     * A single sheet instance, configured by configureBottomSheetHandicap and shown from the
     * handicap list box; the isAdded check and the tag lookup keep it from being shown twice.
     */
    private val selectHandicapsbottomSheet = STBottomSheetActionDialogFragment()
    /**
     * Rebuilt from presenter.handicapList; an item starts checked when exactly one selected item
     * has the same title.
     */
    private var listHandicaps = ArrayList<STBottomSheetActionDialogFragment.SelectableListItem>()
    /**
     * Built in onUploadManagerDone after a successful upload and set to null by
     * removeHandicapProof; the send button stays disabled while it is null.
     */
    var currentHandicapFileProofSelected: Document? = null;
    /**
     * Compared with currentHandicapFileProofSelected using != (equals), so a differing proof
     * counts as a change even if the handicap selection is unchanged.
     */
    var defaultHandicapFileProof: Document? = null;
    /**
     * The selection as saved, compared in both directions with containsAll against
     * currentHandicapsSelected; cleared when the handicap switch is turned off.
     */
    var defaultSelectedHandicap = ArrayList<STBottomSheetActionDialogFragment.SelectableListItem>()
    /**
     * Changed by the sheet's check and uncheck events and cleared when the switch goes off; its
     * titles are matched to presenter.handicapList names when sending.
     */
    var currentHandicapsSelected = ArrayList<STBottomSheetActionDialogFragment.SelectableListItem>()
    /**
     * Sheet shown from either info button, offering one action that opens a new conversation
     * screen.
     */
    private val dataOutdatedBottomSheet = STBottomSheetActionDialogFragment()

    /**
     * The controller is created here and not in onViewCreated, so it belongs to the fragment
     * instance and lives as long as the fragment, not its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        uploadableController = UploadableController(requireActivity()).also {
            it.setListener(this)
        }
    }

    /**
     * Hides the loader so it does not stay shown after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        setLoading(false)
    }

    /**
     * Called from presenter callbacks that may run off the main thread, so the toast and the back
     * navigation go through mayRunOnUiThread.
     */
    internal fun toastErrorAndGoBack(){
        mayRunOnUiThread {
            setLoading(false)
            ToastUtils.showBasicError(requireContext(), requireActivity())
            findNavController().popBackStack()
        }
    }

    /**
     * findViews must run before the configure methods because they use the lateinit views; the
     * presenter is created afterwards, which works because the listeners set up earlier only read
     * it when the user interacts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requestFocus()

        isTimeZoneInfoLoaded = false;
        isHandicapInfoLoaded = false;

        // The loader stays shown until a result callback turns it off.
        setLoading(true)
        findViews(view)
        instanciateInfoCard()
        configureDataOutdatedBottomSheet()
        configureTimeZoneCard()
        configureHandicapCard()
        configureTextDataInfo()
        presenter = PersonalDataPresenterImpl(requireContext())
        // The country list is requested only after the personal infos load; if they fail, the
        // screen shows an error and goes back.
        presenter.loadPersonalInfos { isSuccess ->
            if (isSuccess) {
                // Builds the refresh object with this fragment and invokes it at once on the UI
                // thread.
                mayRunOnUiThread { IdentityCardRefresh(this)()
                }
                loadCountryList()
            } else{
                toastErrorAndGoBack()
            }
        }
        // Runs alongside the personal infos request; the saved handicap infos are loaded only
        // after the list succeeds, and a failure of the list does nothing here.
        presenter.loadHandicapList { isSuccess ->
            if (isSuccess) {
                loadHandicapsInfosAndBindData()
            }
        }

    }

    /**
     * The result, success or not, goes to HandicapsInfosLoaded on the UI thread.
     */
    internal fun loadHandicapsInfosAndBindData(){
        presenter.loadHandicapsInfos {isSuccess ->
            this.mayRunOnUiThread(HandicapsInfosLoaded(isSuccess, this))
        }
    }

    /**
     * Shows the proof tag at position 0 with a remove icon that calls removeHandicapProof;
     * enableLoader shows the tag's loading state during the upload, and the send button is
     * refreshed because the proof may have changed.
     */
    internal fun configureTagLinkHandicap(htmlText: String, enableLoader: Boolean){
        tagLinkHandicapProof.visibility = View.VISIBLE;

        tagLinkHandicapProof.configure(
            STTagLinkLabel.Configuration(
                0,
                type = STTagLinkLabel.Type.File,
                text = htmlText,
                hasRemoveIcon = true,
                isLoading = enableLoader,
                onRemoveClickListener = object : STTagLinkLabel.RemoveClickListener {
                    override fun onRemoveClick(position: Int) = removeHandicapProof()
                })
        )
        refreshButtonSendHandicapState()
    }

    /**
     * Reverses a proof selection: the upload area comes back, the proof Document is cleared,
     * consent is unchecked so it must be given again, and the first upload and the controller's
     * files are removed.
     */
    private fun removeHandicapProof(){
        tagLinkHandicapProof.visibility = View.GONE
        relativeUploadCloudHandicapProof.visibility = View.VISIBLE
        currentHandicapFileProofSelected = null;

        // Unchecking fires the consent listener, which refreshes the send button when the switch
        // is on.
        if(checkConsentHandicapProof.isChecked){
            checkConsentHandicapProof.isChecked =false
        }

        if(uploadableController.listUploadableDocuments.isNotEmpty()){
            uploadableController.removeUpload(uploadableController.listUploadableDocuments[0])
        }
        uploadableController.removeFiles()
    }

    /**
     * Result goes to CountryListLoaded on the UI thread.
     */
    private fun loadCountryList(){
        presenter.loadCountryList {isSuccess ->
            this.mayRunOnUiThread(CountryListLoaded(this, isSuccess))
        }
    }



    /**
     * Only binds views; it must run before anything reads the lateinit view fields.
     */
    private fun findViews(view: View){
        cardViewInfos = view.findViewById(R.id.card_info)
        buttonIdentitySRAInfos = view.findViewById(R.id.identity_infos)
        textIdentityName = view.findViewById(R.id.text_identity_name)
        textBirthDate = view.findViewById(R.id.text_birth_date)
        textBirthPlace = view.findViewById(R.id.text_birth_place)
        textNationality = view.findViewById(R.id.text_nationality)
        buttonDetailsSRAInfos = view.findViewById(R.id.contact_details_infos)
        textAddress = view.findViewById(R.id.text_address)
        textEmail = view.findViewById(R.id.text_email)
        textCellPhone = view.findViewById(R.id.text_cellphone)
        textState = view.findViewById(R.id.text_state)
        textTimezone = view.findViewById(R.id.text_timezone)
        relativeChangeCurrentlyOnTimeZone = view.findViewById(R.id.relative_change_currently_on_timezone)
        textTitleChangeCurrentlyOnTimeZone = view.findViewById(R.id.title_change_currently_on_timezone)
        switchChangeCurrentlyOnTimeZone = view.findViewById(R.id.switch_change_currently_on_timezone)
        listBoxTimeZoneState = view.findViewById(R.id.list_box_timezone_state)
        listBoxTemporaryTimeZone = view.findViewById(R.id.list_box_temporary_timezone)
        buttonSendTemporaryTimeZone = view.findViewById(R.id.save_temporary_timezone)

        relativeChangeHandicap = view.findViewById(R.id.relative_set_handicap)
        textTitleChangeHandicap = view.findViewById(R.id.title_change_handicap)
        textTitleHandicap = view.findViewById(R.id.text_title_handicap)
        listBoxHandicap = view.findViewById(R.id.list_box_handicap)
        textTitleHandicapProof = view.findViewById(R.id.text_title_handicap_proof)
        relativeUploadCloudHandicapProof = view.findViewById(R.id.relative_upload_cloud_handicap_proof)
        textInfoHandicap = view.findViewById(R.id.text_info_handicap)
        switchChangeHandicap = view.findViewById(R.id.switch_change_handicap)
        buttonSendHandicap = view.findViewById(R.id.save_handicap)

        containerAttachmentHandicapProof = view.findViewById(R.id.container_attachment_handicap_proof);
        tagLinkHandicapProof = view.findViewById(R.id.tag_link_handicap_proof)
        relativeUploadCloudHandicapProof = view.findViewById(R.id.relative_upload_cloud_handicap_proof)

        checkConsentHandicapProof = view.findViewById(R.id.check_consent_handicap_proof)
        textInfoData = view.findViewById(R.id.text_info_data)
    }


    /**
     * Rebuilds the sheet items from presenter.handicapList, checking the ones already selected.
     * For names "A" and "B" with a selection titled "B", the items are A unchecked and B checked.
     * A null name shows "Nom indisponible" but is still matched by its null name.
     */
    internal fun configureBottomSheetHandicap(){
        listHandicaps.clear()
        presenter.handicapList.forEach {
            val name = it.name ?: "Nom indisponible"
            if (currentHandicapsSelected.filter { data -> data.title == it.name}.size == 1) {
                listHandicaps.add(STBottomSheetActionDialogFragment.SelectableListItem(name, true))
            } else {
                listHandicaps.add(STBottomSheetActionDialogFragment.SelectableListItem(name))
            }
        }

        // A single action holds the selectable list, so the index passed to the listener callbacks
        // refers to this one action.
        val actions: ArrayList<STBottomSheetActionDialogFragment.Action> = arrayListOf(
            STBottomSheetActionDialogFragment.Action(
                "",
                R.drawable.check,
                selectableList = listHandicaps,
            )
        )

        selectHandicapsbottomSheet.configure(
            STBottomSheetActionDialogFragment.Configuration(
                null,
                null,
                "Liste des handicaps",
                cancelable = true,
                actions = actions,
                listener = object : STBottomSheetActionDialogFragment.Listener {
                    override fun onItemClicked(index: Int) {
                        Toast.makeText(
                            context,
                            "onItemClicked " + index.toString() + " -> " + actions[index].title,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    // selectableItemIndex indexes listHandicaps, which follows the order of
                    // presenter.handicapList.
                    override fun onSelectableItemClicked(
                        index: Int,
                        selectableItemIndex: Int,
                        isChecked: Boolean
                    ) {
                        // A checked item is added to the selection; an unchecked one removes every
                        // entry with the same title.
                        if (isChecked) {
                            val item =
                                actions[index].selectableList?.get(selectableItemIndex)
                            if (item != null) {
                                currentHandicapsSelected.add(item)
                            }
                        } else {
                            val item =
                                actions[index].selectableList?.get(selectableItemIndex)
                            if (item != null) {
                                currentHandicapsSelected.removeAll { data -> data.title == item.title }
                            }
                        }

                        // Uses ArrayList equality, which compares elements in order, so any
                        // difference from the saved selection, including order, unchecks consent.
                        if(checkConsentHandicapProof.isChecked && currentHandicapsSelected != defaultSelectedHandicap){
                            checkConsentHandicapProof.isChecked =false
                        }
                        refreshHandicapTextListBox()
                        refreshButtonSendHandicapState()
                    }
                }
            )
        )


        // After configuring, the list box is enabled only if the switch is on and handicaps exist,
        // and the send button is reevaluated.
        refreshHandicapStateListBox()
        refreshButtonSendHandicapState()
    }

    /**
     * The sheet's single action opens a full-screen dialog hosting NewConversationServiceFragment,
     * passing the service code and name and -1 as the back navigation controller id.
     */
    private fun configureDataOutdatedBottomSheet(){
        val actions: ArrayList<STBottomSheetActionDialogFragment.Action> = arrayListOf(
            STBottomSheetActionDialogFragment.Action(
                "",
                R.drawable.menu_icon_email,
                getString(R.string.common_sra_contact),
            )
        )

        dataOutdatedBottomSheet.configure(
            STBottomSheetActionDialogFragment.Configuration(
                title = getString(R.string.personnal_data_yours_datas_not_update),
                description = getString(R.string.personnal_data_update_info_message),
                cancelable = true,
                actions = actions,
                listener = object : STBottomSheetActionDialogFragment.Listener {
                    override fun onItemClicked(index: Int) {

                        val arguments = Bundle()
                        arguments.putString("Fragment", NewConversationServiceFragment::class.java.name);
                        arguments.putString("ARG_SERVICE_CODE", "SRA")
                        arguments.putString("ARG_SERVICE_NAME", "Service Relation Apprenant")
                        arguments.putInt("ARG_BACK_NAV_CONTROLLER_ID", -1)

                        findNavController().navigate(R.id.action_personalDataFragment_to_fullScreenDialogFragment, arguments)
                    }
                }
            )
        )


        // Shared by both info buttons; the isAdded and tag checks prevent a second show while the
        // sheet is up.
        val openSRAInfoListener = View.OnClickListener {
            if (!dataOutdatedBottomSheet.isAdded
                && childFragmentManager.findFragmentByTag("dataOutdatedBottomSheet") == null
            ) {
                dataOutdatedBottomSheet.show(childFragmentManager, "dataOutdatedBottomSheet")
            }
        }

        buttonIdentitySRAInfos.setOnClickListener(openSRAInfoListener)
        buttonDetailsSRAInfos.setOnClickListener(openSRAInfoListener)
    }

    /**
     * Joins the selected titles with " - " and drops the trailing separator: ["A", "B"] gives "A -
     * B - ", which becomes "A - B". An empty selection sets empty text.
     */
    internal fun refreshHandicapTextListBox(){
        var selectedHandicapString = ""
        currentHandicapsSelected.forEach {
            selectedHandicapString += it.title+" - "
        }
        if(selectedHandicapString.isNotEmpty()) {
            selectedHandicapString = selectedHandicapString.dropLast(3)
        }
        listBoxHandicap.setText(selectedHandicapString)
    }

    /**
     * The list box gets no values because choices are made in the bottom sheet, which its click
     * opens.
     */
    private fun configureHandicapCard(){
        listBoxHandicap.configure(
            STListBoxView.Configuration(
                listValues = arrayListOf(),
                hintText = getString(R.string.profile_personnal_data_select_value),
                enabled = true
            )
        )


        listBoxHandicap.setClickListener {
            if (context != null && !selectHandicapsbottomSheet.isAdded
                && childFragmentManager.findFragmentByTag("bottomSheet") == null
            ) {
                selectHandicapsbottomSheet.show(childFragmentManager, "bottomSheet")
            }
        }




        // Consent changes only affect the send button while the handicap switch is on.
        checkConsentHandicapProof.setOnCheckedChangeListener { _, checked ->
            if(switchChangeHandicap.isChecked){
                refreshButtonSendHandicapState()
            }
        }



        // The file picker opens only while the handicap switch is on.
        relativeUploadCloudHandicapProof.setOnClickListener {
            if(switchChangeHandicap.isChecked){
                startDocumentIntent(false)
            }
        }


        // Tapping the row flips the switch, which runs the switch listener below.
        relativeChangeHandicap.setOnClickListener {
            switchChangeHandicap.isChecked = !switchChangeHandicap.isChecked
        }


        // Builds the patch: the document is attached only if an upload exists, using the first
        // upload's guid, and each presenter handicap whose name matches a selected title gives its
        // code. consentGiven is sent as true because the button is enabled only with consent
        // checked.
        buttonSendHandicap.setOnClickListener {
            var docRequest: DocumentForPatch? = null;
            if(uploadableController.listUploadableDocuments.isNotEmpty()){
                docRequest = DocumentForPatch(
                    proofDocumentTypeCode = "HANDICAP_PROOF",
                    fileGuid = uploadableController.listUploadableDocuments[0].guuid
                )
            }

            // For handicap entries named "A" and "B" with "B" selected, only B is kept; entries
            // with a null code are dropped by mapNotNull.
            val selectedHandicaps =  presenter.handicapList.filter {
                currentHandicapsSelected.isNotEmpty() &&
                    currentHandicapsSelected.find{item ->  item.title == it.name } != null};
            val selectedHandicapsCode = selectedHandicaps.mapNotNull { it.code }

            val handicapsRequest = HandicapsInfosForPatch(
                consentGiven = true,
                document = docRequest,
                handicaps = selectedHandicapsCode.toMutableList()
            )

            setLoading(true)
            presenter.patchHandicapsInfos(handicapsRequest) { isSuccess ->
                this@PersonalDataFragment.mayRunOnUiThread(HandicapUpdateCompletion(isSuccess,this@PersonalDataFragment))
            }
        }


        // Turning the switch on enables consent, shows the send button and makes the fields
        // focusable. Turning it off clears the selection, the proof and the defaults, and if the
        // server holds handicaps, sends a patch with an empty list and no document.
        switchChangeHandicap.setOnCheckedChangeListener { _, checked ->
            val layoutToManageFocus = listOf(textTitleHandicap, listBoxHandicap, textTitleHandicapProof, relativeUploadCloudHandicapProof, textInfoHandicap)

            if (checked) {
                checkConsentHandicapProof.isEnabled = true

                buttonSendHandicap.visibility = View.VISIBLE
                textTitleChangeHandicap.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.username_color_profile)
                )
                textTitleChangeHandicap.setOnClickListener {  }

                layoutToManageFocus.forEach{
                    it?.isFocusable = true
                }
            } else {
                checkConsentHandicapProof.isEnabled = false
                checkConsentHandicapProof.isChecked = false

                buttonSendHandicap.visibility = View.GONE
                textTitleChangeHandicap.setTextColor(Color.parseColor("#AFAFAF"))
                // Cleared before listHandicaps is rebuilt, so every rebuilt item starts unchecked.
                currentHandicapsSelected.clear()

                layoutToManageFocus.forEach{
                    it?.isFocusable = false
                }
                listHandicaps.clear()
                presenter.handicapList.forEach {
                    val name = it.name ?: "Nom indisponible"
                    if (currentHandicapsSelected.filter { data -> data.title == it.name }.size == 1) {
                        listHandicaps.add(STBottomSheetActionDialogFragment.SelectableListItem(name, true))
                    } else {
                        listHandicaps.add(STBottomSheetActionDialogFragment.SelectableListItem(name))
                    }
                }

                if(uploadableController.listUploadableDocuments.isNotEmpty()){
                    uploadableController.removeUpload(uploadableController.listUploadableDocuments[0])
                }
                uploadableController.removeFiles()

                currentHandicapFileProofSelected = null;
                removeHandicapProof();


                // The saved selection is dropped because the empty patch below replaces it.
                defaultSelectedHandicap.clear()
                refreshHandicapTextListBox();


                // isNullOrEmpty() != true is true only when the saved infos hold at least one
                // handicap; otherwise there is nothing to remove and no request is sent.
                if(presenter.handicapsInfos.handicaps.isNullOrEmpty() != true){
                    val handicapsRequest = HandicapsInfosForPatch(
                        consentGiven = checkConsentHandicapProof.isChecked,
                        document = null,
                        handicaps = arrayListOf()
                    )

                    setLoading(true)
                    presenter.patchHandicapsInfos(handicapsRequest) { isSuccess ->
                        this@PersonalDataFragment.mayRunOnUiThread(HandicapSaveCompletion(isSuccess,this@PersonalDataFragment))
                    }
                }


            }
            // Runs for both switch states, so the list box and the button always follow the new
            // switch value.
            refreshHandicapStateListBox()
            refreshButtonSendHandicapState()
        }
    }

    /**
     * The country box and the zone box share the value lists above; a country click goes to
     * TimeZoneCountrySelected with the clicked index.
     */
    private fun configureTimeZoneCard(){
        listBoxTimeZoneState.configure(
            STListBoxView.Configuration(
                listValues = listTimeZoneState,
                hintText = getString(R.string.common_select_value),
                enabled = true
            )
        )

        listBoxTemporaryTimeZone.configure(
            STListBoxView.Configuration(
                listValues = listTimeZoneForState,
                hintText = getString(R.string.common_select_value),
                enabled = true
            )
        )

        listBoxTimeZoneState.setOnItemClickListener { _, _, i, l ->
            mayRunOnUiThread(TimeZoneCountrySelected(this, i))
        }


        // A zone index outside presenter.timeZoneForCountry shows an error and leaves the screen.
        listBoxTemporaryTimeZone.setOnItemClickListener { _, _, i, l ->
            if(presenter.timeZoneForCountry.indices.contains(i)){
                temporaryTimeZoneSelected = presenter.timeZoneForCountry[i].id;
                refreshButtonSendTimeZone()
            }
            else{
                toastErrorAndGoBack()
            }
        }

        relativeChangeCurrentlyOnTimeZone.setOnClickListener {
            switchChangeCurrentlyOnTimeZone.isChecked = !switchChangeCurrentlyOnTimeZone.isChecked
        }

        // Turning the switch off clears both boxes and sets the selection to "", then, if a saved
        // location exists, sends those empty values so the saved location is replaced.
        switchChangeCurrentlyOnTimeZone.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                buttonSendTemporaryTimeZone.visibility = View.VISIBLE
                textTitleChangeCurrentlyOnTimeZone.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.username_color_profile
                    )
                )
            } else {
                listBoxTimeZoneState.setText(null)
                listBoxTemporaryTimeZone.setText(null)
                countryTemporaryTimeZoneSelected = ""
                temporaryTimeZoneSelected = ""

                if(!currentCountryTimeZoneOfUser.isNullOrEmpty() &&
                    !currentTemporaryTimeZoneOfUser.isNullOrEmpty()){
                    sendTemporaryTimeZone()
                }


                buttonSendTemporaryTimeZone.visibility = View.GONE

                textTitleChangeCurrentlyOnTimeZone.setTextColor(Color.parseColor("#AFAFAF"))
            }

            refreshTimeZoneStateListBox()
            refreshTimeZoneForStateListBox()
            refreshButtonSendTimeZone()
        }

        buttonSendTemporaryTimeZone.setOnClickListener{
            sendTemporaryTimeZone()
        }
    }


    /**
     * Disables the button before the request so it cannot be sent twice; if either value is null,
     * nothing is sent and the button stays disabled until a refresh. The result goes to
     * TemporaryTimeZoneSent.
     */
    private fun sendTemporaryTimeZone(){
        buttonSendTemporaryTimeZone.isEnabled = false;
        if(temporaryTimeZoneSelected != null &&  countryTemporaryTimeZoneSelected != null) {
            presenter.putTemporaryTimeZone(temporaryTimeZoneSelected as String, countryTemporaryTimeZoneSelected as String) { isSuccess ->
                mayRunOnUiThread(TemporaryTimeZoneSent(isSuccess, this))
            }
        }
    }

    /**
     * Result goes to TimeZoneForStateLoaded on the UI thread.
     */
    internal fun retrieveTimeZoneForState(countryCode: String){
        presenter.loadTimeZoneForCountryCode(countryCode){ isSuccess ->
            mayRunOnUiThread(TimeZoneForStateLoaded(isSuccess, this))
        }
    }

    /**
     * Enabled only with the switch on and a non-empty presenter.handicapList.
     */
    private fun refreshHandicapStateListBox(){
        if(switchChangeHandicap.isChecked  &&
            presenter.handicapList.size > 0 ){
            listBoxHandicap.enable()
        }
        else{
            listBoxHandicap.disable()
        }
    }

    /**
     * Enabled only with the switch on and at least one country value.
     */
    internal fun refreshTimeZoneStateListBox(){
        if (switchChangeCurrentlyOnTimeZone.isChecked &&
            listTimeZoneState.size > 0 ) {
            listBoxTimeZoneState.enable()
        }
        else{
            listBoxTimeZoneState.disable()
        }
    }

    /**
     * The zone box also needs zones loaded and a non-empty selected country code.
     */
    internal fun refreshTimeZoneForStateListBox(){
        if (switchChangeCurrentlyOnTimeZone.isChecked &&
            listTimeZoneState.size > 0 &&
            listTimeZoneForState.size > 0 &&
            countryTemporaryTimeZoneSelected != null && countryTemporaryTimeZoneSelected!!.isNotEmpty()) {
            listBoxTemporaryTimeZone.enable()
        }
        else{
            listBoxTemporaryTimeZone.disable()
        }
    }

    /**
     * isNew is false only when a saved location exists and the selection matches it. With "FR" and
     * "Europe/Paris" saved and selected, the button stays disabled; picking another zone enables
     * it.
     */
    internal fun refreshButtonSendTimeZone(){
        var isNew = true;
        if(currentCountryTimeZoneOfUser?.isNotEmpty() == true
            && currentTemporaryTimeZoneOfUser?.isNotEmpty() == true &&
            currentCountryTimeZoneOfUser == countryTemporaryTimeZoneSelected &&
            currentTemporaryTimeZoneOfUser == temporaryTimeZoneSelected){
            isNew = false;
        }
        buttonSendTemporaryTimeZone.isEnabled = switchChangeCurrentlyOnTimeZone.isChecked &&
            listTimeZoneState.size > 0 &&
            listTimeZoneForState.size > 0 &&
            countryTemporaryTimeZoneSelected != null &&
            countryTemporaryTimeZoneSelected!!.isNotEmpty() &&
            temporaryTimeZoneSelected != null &&
            temporaryTimeZoneSelected!!.isNotEmpty() && isNew;
    }

    /**
     * The selection counts as unchanged only when both lists are non-empty and each contains all
     * of the other, ignoring order. Because && binds tighter than ||, the last term is (non-empty
     * && isNew) || isNewFile, so a new proof alone enables sending.
     */
    internal fun refreshButtonSendHandicapState(){
        var isNew = true;
        if(!defaultSelectedHandicap.isNullOrEmpty() && !currentHandicapsSelected.isNullOrEmpty() &&
             currentHandicapsSelected.containsAll(defaultSelectedHandicap) &&
            defaultSelectedHandicap.containsAll(currentHandicapsSelected)){
            isNew = false;
        }
        val isNewFile = currentHandicapFileProofSelected  != defaultHandicapFileProof;

        // Also requires the switch on, no upload in progress, consent checked and a proof file
        // present.
        buttonSendHandicap.isEnabled = switchChangeHandicap.isChecked &&
                !uploadableController.isUploading &&
                checkConsentHandicapProof.isChecked &&
                currentHandicapFileProofSelected != null && !currentHandicapsSelected.isNullOrEmpty() &&
                (currentHandicapsSelected.size > 0 && isNew || isNewFile)
    }


    /**
     * Appends the link text to the notice and makes only that part clickable, opening the
     * R.string.URL_RGPD address with ACTION_VIEW; LinkMovementMethod is needed for the span to
     * receive taps. If the link text is not found, startIdx is -1 and no span is set.
     */
    private fun configureTextDataInfo() {
        val texte = getString(R.string.common_data_processing_notice)+ getString(R.string.common_refer_here)
        val ss = SpannableString(texte)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.URL_RGPD)))
                textView.context.startActivity(intent)
            }
        }

        val startIdx = texte.indexOf(getString(R.string.common_refer_here), 0)
        val endIdx = startIdx + getString(R.string.common_refer_here).length

        if (startIdx != -1) ss.setSpan(clickableSpan, startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textInfoData.text = ss
        textInfoData.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Fills both cards from presenter.personalInfos; the name reads civility, a period, first name
     * and last name.
     */
    fun updateIdentityAndDetailsInfoCard(){
        textIdentityName.text = presenter.personalInfos.civility+ ". " + presenter.personalInfos.firstName+ " "+ presenter.personalInfos.lastName
        try {
            // Parses dates like "1990-05-03T00:00:00" and shows them in French as "3 mai 1990"; a
            // ParseException leaves the birth date empty.
            val parserFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            val outFormat = SimpleDateFormat("d MMMM yyyy", Locale.FRENCH);
            val convertedBirthDate = parserFormat.parse(presenter.personalInfos.birthDate);
            textBirthDate.text = outFormat.format(convertedBirthDate);
        }
        catch (parseException: ParseException){
            textBirthDate.text = "";
        }

        textBirthPlace.text = presenter.personalInfos.birthPlace
        textNationality.text = presenter.personalInfos.nationality
        textAddress.text = presenter.personalInfos.address?.streetNumber + " " + presenter.personalInfos.address?.streetType +
            " " +  presenter.personalInfos.address?.streetName +
                " - " +  presenter.personalInfos.address?.postCode + " " +
                presenter.personalInfos.address?.city
        textEmail.text = presenter.personalInfos.emailAddress
        textCellPhone.text = presenter.personalInfos.phoneNumber
        textState.text = presenter.personalInfos.address?.country
        textTimezone.text = presenter.personalInfos.timezone

        // A saved location needs both a timezone id and a country code; then it becomes both the
        // saved and the selected value.
        if( !presenter.personalInfos.actualLocation?.timezoneId.isNullOrEmpty() &&
            !presenter.personalInfos.actualLocation?.countryCode.isNullOrEmpty()){
            currentCountryTimeZoneOfUser = presenter.personalInfos.actualLocation?.countryCode;
            currentTemporaryTimeZoneOfUser = presenter.personalInfos.actualLocation?.timezoneId;

            // Checking the switch runs its listener, which shows the send button and refreshes the
            // boxes and the button.
            switchChangeCurrentlyOnTimeZone.isChecked = true;
            temporaryTimeZoneSelected = presenter.personalInfos.actualLocation?.timezoneId;
            countryTemporaryTimeZoneSelected = presenter.personalInfos.actualLocation?.countryCode;
        }
    }



    /**
     * Styles the collapsable info card and renders its description from HTML in legacy mode.
     */
    private fun instanciateInfoCard(){
        cardViewInfos.configure(
            STCollapsableInfoCard.Configuration(
                title = getString(R.string.profile_common_update_yours_datas),
                description = HtmlCompat.fromHtml(getString(R.string.profile_common_personnal_data_text),HtmlCompat.FROM_HTML_MODE_LEGACY),
                cardBackgroundColor = ContextCompat.getColor(requireContext(), R.color.infos_background_profile),
                titleTextColor = ContextCompat.getColor(requireContext(), R.color.red_text),
                collapseIconTint = ContextCompat.getColor(requireContext(), R.color.red_text),
                collapseIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron),
                titleFont = ResourcesCompat.getFont(requireContext(), R.font.camptonsemibold),
                descriptionFont = ResourcesCompat.getFont(requireContext(), R.font.camptonmedium)
            ))
    }

    /**
     * Inflated without attaching to the container; the fragment adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_personal_data, container, false)
        return root
    }

    /**
     * A file from the picker is passed straight to the controller for upload.
     */
    override fun onNewDocumentReadyForUpload(file: File) {
        uploadableController.uploadFile(file)
    }

    /**
     * When an upload starts, consent is unchecked, the upload area is hidden, and the tag shows a
     * loading label.
     */
    override fun onUploadManagerStart() {
        this.mayRunOnUiThread {
            if(checkConsentHandicapProof.isChecked){
                checkConsentHandicapProof.isChecked = false;
            }
            relativeUploadCloudHandicapProof.visibility = View.GONE
            this.configureTagLinkHandicap(getString(R.string.common_loading_file), true)
        }
    }

    /**
     * Only the first document is checked, matching the single-proof use of this screen.
     */
    override fun onUploadManagerDone(successCount: Int, canceledCount: Int, failedCount: Int, totalCount: Int) {
        val file = uploadableController.listUploadableDocuments[0]
        // Upload status 0 means the file was uploaded successfully
        if (file.uploadStatus != 0) {
            this@PersonalDataFragment.mayRunOnUiThread {
                ToastUtils.showBasicError(requireContext(), requireActivity())
                tagLinkHandicapProof.visibility = View.GONE;
                relativeUploadCloudHandicapProof.visibility = View.VISIBLE
            }
        }
        else{
            // The Document is created with type "HANDICAP_PROOF", and configureTagLinkHandicap
            // then refreshes the send button with the new proof.
            val doc = Document(name = file.fileName, proofDocumentTypeCode = "HANDICAP_PROOF", url = file.fileUrl)
            this@PersonalDataFragment.mayRunOnUiThread {
                currentHandicapFileProofSelected = doc;
                this.configureTagLinkHandicap(file.fileName, false)
            }
        }
    }

    /**
     * A failed upload shows an error and brings the upload area back.
     */
    override fun onUploadFailed(fileName: String?, cause: LoaderTask.TaskFailureCause, uploadableDocument: UploadableDocument?) {
        this.mayRunOnUiThread {
            ToastUtils.showBasicError(requireContext(), requireActivity())
            tagLinkHandicapProof.visibility = View.GONE;
            relativeUploadCloudHandicapProof.visibility = View.VISIBLE
        }
    }

    /**
     * A rejected file shows an error and restores the upload area.
     */
    override fun onUploadRejected(fileName: String?, cause: UploadFileValidity.UploadRejectionCause, uploadableDocument: UploadableDocument?) {
        this.mayRunOnUiThread {
            ToastUtils.showBasicError(requireContext(), requireActivity())
            tagLinkHandicapProof.visibility = View.GONE;
            relativeUploadCloudHandicapProof.visibility = View.VISIBLE
        }
    }

    /**
     * A canceled upload restores the upload area without an error.
     */
    override fun onUploadCanceled(fileName: String?, uploadableDocument: UploadableDocument?) {
        this.mayRunOnUiThread {
            tagLinkHandicapProof.visibility = View.GONE;
            relativeUploadCloudHandicapProof.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the application context, so it works even when the fragment is not attached.
     */
    override fun getTitle(): String {
        return MyApplication.getAppContext().getString(R.string.profile_personnal_data_personal_information)
    }

    override fun getPageNameForAnalytics(): String {
        return MyApplication.getAppContext().getString(com.draledex.R.string.GA_SCREEN_PROFIL_PERSONAL_DATA)
    }

    override fun isConnected() {
    }

    override fun notConnected() {
    }

    override fun getAllViews(v: View?) {
    }

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle.
         */
        @JvmStatic fun newInstance(): PersonalDataFragment {
            return PersonalDataFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

}
