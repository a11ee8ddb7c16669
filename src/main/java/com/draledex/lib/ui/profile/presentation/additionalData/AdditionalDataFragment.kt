/*
 * Shows and edits a user's education summary and professional experiences on a profile screen,
 * backed by an AdditionalDataPresenter that loads and saves each part. onViewCreated binds the
 * views and starts the contract, degree and education loads, with the experiences load chained
 * after the education one. Each success decrements a shared counter, and the last one fills the
 * graduation year list and hides the loader; any failure shows a toast and pops the back stack.
 * Cards are swapped in place between read-only and edit forms: the education card sits at a fixed
 * index of situationContainer, and experience cards are tagged with their id. Edits go into
 * working values (situationTagValues, degreeCodeSelected, graduationYearSelected,
 * dataUIForProfessionalExperience) that gate the submit buttons and are sent on click, after which
 * the data is reloaded and the cards are rebuilt.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController

import com.draledex.lib.MyApplication
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.components.button.STPrimaryButton
import com.draledex.lib.components.card.STCardItemList
import com.draledex.lib.components.card.STCollapsableInfoCard
import com.draledex.lib.components.fields.STCalendarPicker
import com.draledex.lib.components.fields.STTextField
import com.draledex.lib.components.lists.STListBoxView
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.draledex.module_presentation_base.extensions.ViewHelper
import com.draledex.module_presentation_base.extensions.scrollToBottom
import com.brineto.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A simple [Fragment] subclass.
 * Use the [AdditionalDataFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AdditionalDataFragment : MyAbstractFragment() {

    /**
     * The constant names double as keys of situationTagValues through toString, which returns the
     * constant name because it is not overridden. configureSituation removes the same keys using
     * literal strings, so renaming a constant makes that removal miss.
     */
    enum class LastStudyTag {
        LAST_STUDY_NAME,
        LAST_STUDY_LEVEL
    }

    /**
     * dateFormat turns stored date strings into Dates and back when a picker value is saved.
     * outputFormat renders the same dates for display in the French locale. bindViews gives both
     * the UTC zone.
     */
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var outputFormat: SimpleDateFormat

    private lateinit var situationContainer: LinearLayout
    private lateinit var professionalExperienceContainer: LinearLayout
    private lateinit var addProfessionalExperienceButton: STPrimaryButton

    /**
     * Working values of the two free-text education fields, keyed by LastStudyTag names. A missing
     * key counts as empty when the submit button is checked and when the values are sent.
     */
    private  var situationTagValues : HashMap<String,String> = HashMap()
    private lateinit var buttonSendLastStudy : STPrimaryButton
    /**
     * Code of the degree picked in edit mode; an empty value means none. It is first assigned
     * either in configureSituation, when the stored degree has no name, or in
     * configureSituationForEdit, when it has one, so it is set before
     * refreshButtonSendLastStudyState reads it.
     */
    private lateinit var degreeCodeSelected : String
    /**
     * Graduation year chosen in edit mode. 0 means none, which matches the presenter's 0 for an
     * unknown year.
     */
    private var graduationYearSelected = 0

    /**
     * Child position of the education card inside situationContainer. Inserting there needs at
     * least three children already in the container, or ViewGroup.addView throws.
     */
    private val SITUATION_CARD_INDEX = 3
    /**
     * This is a String tag, so it never equals the Int tags put on experience cards, and
     * findViewWithTag lookups by id cannot hit the education card.
     */
    private val SITUATION_CARD_TAG = "SITUATION_CARD_TAG"

    /**
     * Working copies of experiences, keyed by id. Text watchers, pickers and the checkbox write
     * here, the ready check reads here, and updateOrSendProfessionalExperience sends the entry as
     * it stands.
     */
    private val dataUIForProfessionalExperience : HashMap<Int, ProfessionalExperienceUI> = HashMap()
    /**
     * Id of the unsaved draft experience, used both as its map key and as its card tag. While that
     * key exists, the add button only scrolls and does not create a second draft.
     */
    private val ADD_PROFESSIONAL_EXPERIENCE_ID = -1

    private lateinit var scrollView: ScrollView
    private lateinit var cardViewInfos: STCollapsableInfoCard
    private lateinit var textInfoData: TextView
    private lateinit var cardItemLayoutParams: LinearLayout.LayoutParams

    /**
     * Count of initial loads still pending: contract types, degrees, education info and
     * experiences. handleEndpointCompletion runs onComplete when it reaches 0.
     */
    private var nbOfEndPointToProcessOnInit = 4

    /**
     * Graduation years offered by the year picker, filled newest first once all initial loads
     * succeed.
     */
    private val yearsList = ArrayList<String>()
    /**
     * Degree names in the order presenter.getDegrees() returns them, because a picked list
     * position is used to index that list directly. contractsName plays the same role for
     * getContractTypes().
     */
    private val degreesName = ArrayList<String>()
    private val contractsName = ArrayList<String>()

    lateinit var presenter : AdditionalDataPresenter

    companion object {
        @JvmStatic
        fun newInstance() =
            AdditionalDataFragment()
    }

    override fun getTitle(): String = MyApplication.getAppContext().getString(R.string.profile_additional_data_additional_data)

    override fun getPageNameForAnalytics(): String {
        return MyApplication.getAppContext().getString(com.draledex.R.string.GA_SCREEN_PROFIL_ADDITIONNAL_DATA)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared loading state so the loader does not outlive a screen destroyed while
        // a request is still running.
        ViewHelper.setLoading(this, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dateFormat = SimpleDateFormat(getString(R.string.common_date_format), Locale.getDefault())
        outputFormat = SimpleDateFormat(getString(R.string.common_output_format), Locale.FRENCH)


        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_additional_data, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dateFormat = SimpleDateFormat(getString(R.string.common_date_format), Locale.getDefault())
        outputFormat = SimpleDateFormat(getString(R.string.common_output_format), Locale.FRENCH)

        // The loader stays up until the last initial load completes or a failure sends the user
        // back.
        ViewHelper.setLoading(this, true)

        bindViews(view)
        instanciateInfoCard()
        configureTextDataInfo()

        // The presenter is created before processAllEndpoints, which is the first code to call it.
        this.presenter = AdditionalDataPresenterImpl(requireContext())
        processAllEndpoints {
            ViewHelper.setLoading(this, false)
            // Runs only after all four loads succeed. With current year Y, the loop adds Y, Y-1
            // and so on down to Y-80, which is 81 strings, so the first row of the picker is the
            // current year.
            val maxYearDisplay = Calendar.getInstance().get(Calendar.YEAR)
            val minYearDisplay = maxYearDisplay - 80
            for (year in maxYearDisplay downTo minYearDisplay) {
                yearsList.add(year.toString())
            }
        }
    }

    /**
     * Starts the contract, degree and education loads together; each callback moves to the UI
     * thread, fills its data and counts down. Because the experiences load is chained after the
     * education one, the counter reaches 0 only after all four succeed, whatever order the first
     * three finish in. On any failure toastErrorAndGoBack runs and onComplete never does.
     */
    private fun processAllEndpoints(onComplete: () -> Unit){
        presenter.loadContractsList { isSuccess ->
            ThreadsHelper.mayRunOnUiThread(this) {
                if (isSuccess) {
                    handleLoadContractsList()
                    handleEndpointCompletion(onComplete)
                } else {
                    toastErrorAndGoBack()
                }
            }
        }
        presenter.loadDegreesList { isSuccess ->
            ThreadsHelper.mayRunOnUiThread(this) {
                if (isSuccess) {
                    handleLoadDegreesList()
                    handleEndpointCompletion(onComplete)
                } else {
                    toastErrorAndGoBack()
                }
            }
        }
        presenter.loadUserLastStudyInfos { isSuccess ->
            ThreadsHelper.mayRunOnUiThread(this) {
                if (isSuccess) {
                    handleLoadUserLastStudyInfos()
                    handleEndpointCompletion(onComplete)
                    // Professional experiences are loaded once the situation card is in place
                    presenter.loadUserProfessionalExperiences { isExperiencesSuccess ->
                        if (isExperiencesSuccess) {
                            // handleLoadUserProfessionalExperiences moves its own card work onto
                            // the UI thread, so it is called directly from this callback.
                            handleLoadUserProfessionalExperiences()
                            ThreadsHelper.mayRunOnUiThread(this) {
                                handleEndpointCompletion(onComplete)
                            }
                        } else {
                            toastErrorAndGoBack()
                        }
                    }
                } else {
                    toastErrorAndGoBack()
                }
            }
        }
    }

    /**
     * Appends each contract type name. Each successful load appends once, so the list mirrors the
     * order of getContractTypes().
     */
    fun handleLoadContractsList(){
            presenter.getContractTypes().forEach {
                contractsName.add(it.name)
            }
    }

    fun handleLoadDegreesList(){
            presenter.getDegrees().forEach {
                degreesName.add(it.name)
            }
    }
    /**
     * Builds the read-only education card once the education info is held by the presenter.
     */
    fun handleLoadUserLastStudyInfos(){
            configureSituation()

    }

    /**
     * Rebuilds every experience card on the UI thread, because it is also called from presenter
     * callbacks.
     */
    fun handleLoadUserProfessionalExperiences(){
        ThreadsHelper.mayRunOnUiThread(this){
            configureAllProfessionalExperiences()
        }
    }

    /**
     * Builds the read-only education card from the presenter's stored values and puts it at
     * SITUATION_CARD_INDEX, replacing a previous one. It also resets the working values of fields
     * stored as empty, so a later edit session starts blank for them. It also serves as the close
     * action of the edit card, which drops the visible form.
     */
    private fun configureSituation(){
        if(presenter.getLastStudyInfos().highestDegree.name.isEmpty()){
            degreeCodeSelected = ""
        }
        if(presenter.getLastStudyInfos().lastStudyName.isEmpty()){
            situationTagValues.remove("LAST_STUDY_NAME")
        }
        if(presenter.getLastStudyInfos().studyLevel.isEmpty()){
            situationTagValues.remove("LAST_STUDY_LEVEL")
        }

        if(presenter.getLastStudyInfos().graduationYear == 0){
            graduationYearSelected = 0
        }

        val situationData = arrayListOf<View>()

        situationData.add(generateTwoLineTextView(getString(R.string.profile_additional_data_level_studies), presenter.getLastStudyInfos().highestDegree.name))
        situationData.add(generateTwoLineTextView(getString(R.string.profile_additional_data_title_last_training_course_completed), presenter.getLastStudyInfos().lastStudyName))
        situationData.add(generateTwoLineTextView(getString(R.string.profile_additional_data_highest_degree_title), presenter.getLastStudyInfos().studyLevel))
        // A stored year of 0 shows as an empty line rather than "0".
        situationData.add(generateTwoLineTextView(getString(R.string.profile_additional_data_year_of_graduation), if(presenter.getLastStudyInfos().graduationYear != 0) presenter.getLastStudyInfos().graduationYear.toString() else ""))

        // Removes the child at that index only when it is the tagged education card. On the first
        // build, whatever layout child sits there stays, and the new card is inserted before it.
        if(situationContainer.childCount >= 4 && situationContainer.getChildAt(SITUATION_CARD_INDEX).tag != null && situationContainer.getChildAt(SITUATION_CARD_INDEX).tag == SITUATION_CARD_TAG){
            situationContainer.removeView(situationContainer.getChildAt(SITUATION_CARD_INDEX))
        }

        val cardItemSituation = STCardItemList(requireContext())
        cardItemSituation.tag = SITUATION_CARD_TAG
        // The pen icon swaps this card for the edit form.
        cardItemSituation.configure(
            STCardItemList.Configuration(
                title = getString(R.string.profile_additional_data_level_studies),
                rightView =  generateRightIconView(R.drawable.pen){
                    configureSituationForEdit()
                },
                items = situationData,
                marginBetweenChildren = 10,
                cardBackgroundColor = Color.parseColor("#EEF8F9")
            )
        )
        situationContainer.addView(cardItemSituation, SITUATION_CARD_INDEX, cardItemLayoutParams)
    }

    /**
     * Replaces the education card with an edit form: two list boxes (degree and year), two text
     * fields (last course and study level) prefilled from stored values, and a submit button. Each
     * input writes its working value and re-checks the button. The close icon rebuilds the
     * read-only card.
     */
    private fun configureSituationForEdit(){

        // Unset fields show the select-value prompt in the list boxes. Stored values also seed
        // degreeCodeSelected and graduationYearSelected, so the button check compares like with
        // like.
        var degreeName = getString(R.string.common_select_value)
        if(presenter.getLastStudyInfos().highestDegree.name.isNotEmpty()){
            degreeCodeSelected = presenter.getLastStudyInfos().highestDegree.code
            degreeName = presenter.getLastStudyInfos().highestDegree.name
        }

        var graduationYearString = getString(R.string.common_select_value)
        if(presenter.getLastStudyInfos().graduationYear != 0){
            graduationYearSelected = presenter.getLastStudyInfos().graduationYear
            graduationYearString = presenter.getLastStudyInfos().graduationYear.toString()
        }

        if(presenter.getLastStudyInfos().lastStudyName.isNotEmpty()){
            situationTagValues.put(LastStudyTag.LAST_STUDY_NAME.toString(), presenter.getLastStudyInfos().lastStudyName)
        }

        if(presenter.getLastStudyInfos().studyLevel.isNotEmpty()){
            situationTagValues.put(LastStudyTag.LAST_STUDY_LEVEL.toString(), presenter.getLastStudyInfos().studyLevel)
        }


        // A new button is made for each edit session, and the field is reassigned so
        // refreshButtonSendLastStudyState always acts on the button of the visible card.
        buttonSendLastStudy = STPrimaryButton(requireContext())
        buttonSendLastStudy.configure(STPrimaryButton.Configuration(text = "Modifier", onClickListener = {
            sendLastStudyInfos()
        }))

        val situationData = arrayListOf<View>()

        // The position indexes presenter.getDegrees(), which works because degreesName was filled
        // in that order.
        situationData.add(generateTwoLineTextViewSTListBox(getString(R.string.profile_additional_data_level_studies), degreeName, degreesName,  onItemListBoxClicked = { _, _, position, _ ->
            degreeCodeSelected = presenter.getDegrees()[position].code
            refreshButtonSendLastStudyState()
        }))
        situationData.add(generateTwoLineTextViewEdit(getString(R.string.profile_additional_data_title_last_training_course_completed), presenter.getLastStudyInfos().lastStudyName,onTextChange = object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Stores the whole current text on every change. An emptied field stores "" and
                // disables the button.
                situationTagValues[LastStudyTag.LAST_STUDY_NAME.toString()] = s.toString()
                refreshButtonSendLastStudyState()
            }

            override fun afterTextChanged(s: Editable?) {}

        }))
        situationData.add(generateTwoLineTextViewEdit(getString(R.string.profile_additional_data_highest_degree_title), presenter.getLastStudyInfos().studyLevel, onTextChange = object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                situationTagValues[LastStudyTag.LAST_STUDY_LEVEL.toString()] = s.toString()
                refreshButtonSendLastStudyState()
            }

            override fun afterTextChanged(s: Editable?) {}

        }))
        // The year string at that position is parsed back to Int; yearsList only holds digit
        // strings built in onViewCreated.
        situationData.add(generateTwoLineTextViewSTListBox(getString(R.string.profile_additional_data_year_of_graduation), graduationYearString, yearsList,  onItemListBoxClicked = { _, _, position, _ ->
            graduationYearSelected = yearsList[position].toInt()
            refreshButtonSendLastStudyState()
        }))
        situationData.add(buttonSendLastStudy)

        // Sets the initial state. If the stored values are complete and unchanged, the button
        // starts disabled because nothing is new.
        refreshButtonSendLastStudyState()

        // Drops the read-only card without a tag check, relying on the education card being the
        // child at this index when the pen is tapped.
        situationContainer.removeView(situationContainer.getChildAt(SITUATION_CARD_INDEX))

        val cardItemSituation = STCardItemList(requireContext())
        cardItemSituation.tag = SITUATION_CARD_TAG

        cardItemSituation.configure(
            STCardItemList.Configuration(
                title = getString(R.string.profile_additional_data_level_studies),
                rightView =  generateRightIconView(R.drawable.close_cross){
                    configureSituation()
                },
                items = situationData,
                marginBetweenChildren = 10,
                cardBackgroundColor = Color.parseColor("#EEF8F9")
            )
        )
        situationContainer.addView(cardItemSituation, SITUATION_CARD_INDEX, cardItemLayoutParams)
    }

    /**
     * Enables submit only if all four fields are filled and at least one differs from what the
     * presenter holds. Example: with stored course "A", level "B", degree code "X" and year Y,
     * nothing is new and the button stays off. Picking year Y-2 turns it on. Then clearing the
     * course text turns it off again, because that field is empty.
     */
    private fun refreshButtonSendLastStudyState(){
        val isLastStudyNameNotEmpty = situationTagValues.containsKey(LastStudyTag.LAST_STUDY_NAME.toString()) && !situationTagValues[LastStudyTag.LAST_STUDY_NAME.toString()].isNullOrEmpty()
        val isLastStudyLevelNotEmpty = situationTagValues.containsKey(LastStudyTag.LAST_STUDY_LEVEL.toString()) && !situationTagValues[LastStudyTag.LAST_STUDY_LEVEL.toString()].isNullOrEmpty()
        val isYearSelected = graduationYearSelected != 0
        val isDegreeSelected = degreeCodeSelected.isNotEmpty()

        // A missing or null key counts as a new value. The not-empty checks above still require
        // the key to be present.
        val isLastStudyNameNewValue = !(situationTagValues.containsKey(LastStudyTag.LAST_STUDY_NAME.toString()) && situationTagValues[LastStudyTag.LAST_STUDY_NAME.toString()] != null && situationTagValues[LastStudyTag.LAST_STUDY_NAME.toString()].equals(presenter.getLastStudyInfos().lastStudyName))
        val isLastStudyLevelNewValue = !(situationTagValues.containsKey(LastStudyTag.LAST_STUDY_LEVEL.toString()) && situationTagValues[LastStudyTag.LAST_STUDY_LEVEL.toString()] != null && situationTagValues[LastStudyTag.LAST_STUDY_LEVEL.toString()].equals(presenter.getLastStudyInfos().studyLevel))
        val isYearNewValue = graduationYearSelected != presenter.getLastStudyInfos().graduationYear
        val isDegreeNewValue = degreeCodeSelected != presenter.getLastStudyInfos().highestDegree.code

        buttonSendLastStudy.isEnabled = isLastStudyNameNotEmpty && isLastStudyLevelNotEmpty && isDegreeSelected && isYearSelected && (isLastStudyNameNewValue || isLastStudyLevelNewValue || isDegreeNewValue || isYearNewValue)
    }

    /**
     * Sends the four working values, then reloads the education info and rebuilds the read-only
     * card with the saved data. Any failed step shows a toast and leaves the screen.
     */
    private fun sendLastStudyInfos(){
        // A missing key sends "", although the button cannot be enabled in that state.
        val lastStudyName = situationTagValues.get(LastStudyTag.LAST_STUDY_NAME.toString())?.toString() ?: ""
        val lastStudyLevel = situationTagValues.get(LastStudyTag.LAST_STUDY_LEVEL.toString())?.toString() ?: ""

        ViewHelper.setLoading(this, true)
        presenter.addUserLastStudyInfos(graduationYearSelected, degreeCodeSelected, lastStudyName, lastStudyLevel){ isRequestSuccess ->
            if(isRequestSuccess)
            {
                // This callback and the one from addUserLastStudyInfos may arrive off the UI
                // thread, so the card rebuild is moved onto it.
                presenter.loadUserLastStudyInfos{
                    if(it){
                        // The analytics event fires only after both the save and the reload
                        // succeed.
                        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_ADDITIONAL_DATA.event)
                        ThreadsHelper.mayRunOnUiThread(this) {
                            configureSituation()
                            ViewHelper.setLoading(this, false)
                        }
                    }
                    else{
                        toastErrorAndGoBack()
                    }
                }
            }
            else {
                toastErrorAndGoBack()
            }
        }
    }

    /**
     * Read-only rows for one experience. Tenure is the month count followed by the month label, so
     * 14 gives "14" plus that label.
     */
    private fun generateListOfViewForProfessionalExperience(professionalExperience : ProfessionalExperienceUI) : ArrayList<View>{
        val allViewForProfessionalExperience = arrayListOf<View>()

        allViewForProfessionalExperience.add(generateTwoLineTextView(getString(R.string.profile_additional_data_situation), professionalExperience.contractType.name))
        allViewForProfessionalExperience.add(generateTwoLineTextView(getString(R.string.profile_additional_data_job_title), professionalExperience.position))
        allViewForProfessionalExperience.add(generateTwoLineTextView(getString(R.string.profile_additional_data_company), professionalExperience.companyName))
        allViewForProfessionalExperience.add(generateTwoLineTextView(getString(R.string.profile_additional_data_activity_area), professionalExperience.activityArea))
        allViewForProfessionalExperience.add(generateTwoLineTextView(getString(R.string.profile_additional_data_tenure), professionalExperience.durationInMonths.toString() + getString(R.string.common_month)))

        return allViewForProfessionalExperience
    }

    /**
     * Ready when the working copy has a contract code, start date, activity area, company and
     * position, plus an end date unless the current-situation box is checked. Example: all filled
     * but no end date gives false when unchecked and true when checked. A missing working copy
     * gives false in both branches, because every null check then holds.
     */
    private fun isButtonModifyProfessionalExperienceReady(professionalExperience : ProfessionalExperienceUI, isCurrentCheckBoxChecked : Boolean) :Boolean{
        if(!isCurrentCheckBoxChecked && dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease.isNullOrEmpty())
        {
            return false
        }

        return !(dataUIForProfessionalExperience.get(professionalExperience.id)?.contractType?.code.isNullOrEmpty() ||
                dataUIForProfessionalExperience.get(professionalExperience.id)?.dateEntry.isNullOrEmpty() ||
                dataUIForProfessionalExperience.get(professionalExperience.id)?.activityArea.isNullOrEmpty() ||
                dataUIForProfessionalExperience.get(professionalExperience.id)?.companyName.isNullOrEmpty() ||
                dataUIForProfessionalExperience.get(professionalExperience.id)?.position.isNullOrEmpty())
    }

    /**
     * Builds the edit rows for one experience and resets its working copy from the object passed
     * in. The copy gets a new ContractTypeUI, so list-box picks change only the copy's contract
     * code. Every input writes to that copy and re-runs the ready check on the shared submit
     * button.
     */
    private fun generateListOfViewForProfessionalExperienceEditMode(professionalExperience : ProfessionalExperienceUI) : ArrayList<View> {
        val allViewForProfessionalExperience = arrayListOf<View>()

        dataUIForProfessionalExperience.put(
            key = professionalExperience.id,
            value = ProfessionalExperienceUI(
                activityArea = professionalExperience.activityArea,
                companyName = professionalExperience.companyName,
                contractType = ContractTypeUI(code = professionalExperience.contractType.code, name = professionalExperience.contractType.name),
                dateEntry = professionalExperience.dateEntry,
                dateRelease = professionalExperience.dateRelease,
                durationInMonths = professionalExperience.durationInMonths,
                id = professionalExperience.id,
                isCurrent = professionalExperience.isCurrent,
                position = professionalExperience.position
            )
        )

        // Created before the inputs because their listeners capture it to update its enabled
        // state.
        val buttonSendProfessionalExperience = STPrimaryButton(requireContext())
        buttonSendProfessionalExperience.setText("Modifier")
        buttonSendProfessionalExperience.setOnClickListener {
            updateOrSendProfessionalExperience(professionalExperience)
        }

        val calendarPickerDateEntry = STCalendarPicker(requireContext())
        val calendarPickerDateRelease = STCalendarPicker(requireContext())

        val isTodayCheckbox = CheckBox(requireContext())
        val typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)
        isTodayCheckbox.text = isTodayCheckbox.context.getString(R.string.profile_additional_data_current_situation)
        isTodayCheckbox.setTypeface(typefaceMedium)
        isTodayCheckbox.setTextColor(ContextCompat.getColor(isTodayCheckbox.context, R.color.black_light))
        isTodayCheckbox.isChecked = professionalExperience.isCurrent
        // Checking the box disables the end picker and clears the stored and shown end date;
        // unchecking re-enables it with no date. The bounds of both pickers are then recomputed
        // with the cleared end date.
        isTodayCheckbox.setOnCheckedChangeListener { _, b ->
            calendarPickerDateRelease.isEnabled = !b
            dataUIForProfessionalExperience.get(professionalExperience.id)?.isCurrent = b

            if(!calendarPickerDateRelease.isEnabled){
                dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease = null
                calendarPickerDateRelease.setText("")
            }
            buttonSendProfessionalExperience.isEnabled = isButtonModifyProfessionalExperienceReady(professionalExperience, b)
            refreshCalendarBounds(dataUIForProfessionalExperience.get(professionalExperience.id)?.dateEntry, dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease, calendarPickerDateEntry, calendarPickerDateRelease)
        }


        // Both pickers choose a month and a year. A pick is shown through outputFormat and stored
        // through dateFormat, then both pickers' bounds are recomputed so the end cannot be set
        // before the start.
        calendarPickerDateEntry.configure(
            STCalendarPicker.Configuration(
                hint = getString(R.string.profile_additional_data_select_begin_date),
                contentDescription = getString(R.string.profile_additional_data_begin_date),
                supportManager = requireActivity().supportFragmentManager,
                calendarPickerCallback = object : STCalendarPicker.CalendarPickerCallback {
                    override fun dateSelected(date: Long) {
                        calendarPickerDateEntry.setText("${outputFormat.format(Date(date))}")
                        dataUIForProfessionalExperience.get(professionalExperience.id)?.dateEntry = "${dateFormat.format(Date(date))}"
                        buttonSendProfessionalExperience.isEnabled = isButtonModifyProfessionalExperienceReady(professionalExperience, isTodayCheckbox.isChecked)
                        refreshCalendarBounds(dataUIForProfessionalExperience.get(professionalExperience.id)?.dateEntry, dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease, calendarPickerDateEntry,calendarPickerDateRelease)
                    }

                    override fun calendarPickerOpened() {

                    }
                },
                calendarType = STCalendarPicker.CalendarType.MONTH_YEAR
            )
        )

        calendarPickerDateRelease.configure(
            STCalendarPicker.Configuration(
                hint = getString(R.string.profile_additional_data_select_end_date),
                contentDescription = getString(R.string.profile_additional_data_end_date),
                supportManager = requireActivity().supportFragmentManager,
                calendarPickerCallback = object : STCalendarPicker.CalendarPickerCallback {
                    override fun dateSelected(date: Long) {
                        calendarPickerDateRelease.setText("${outputFormat.format(Date(date))}")
                        dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease = "${dateFormat.format(Date(date))}"
                        buttonSendProfessionalExperience.isEnabled = isButtonModifyProfessionalExperienceReady(professionalExperience, isTodayCheckbox.isChecked)
                        refreshCalendarBounds(dataUIForProfessionalExperience.get(professionalExperience.id)?.dateEntry, dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease, calendarPickerDateEntry, calendarPickerDateRelease)
                    }

                    override fun calendarPickerOpened() {

                    }
                },
                calendarType = STCalendarPicker.CalendarType.MONTH_YEAR
            )
        )

        // Sets bounds from the existing dates before any pick, so the first opening already
        // respects them.
        refreshCalendarBounds(dataUIForProfessionalExperience.get(professionalExperience.id)?.dateEntry, dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease, calendarPickerDateEntry, calendarPickerDateRelease)


        // Shows a stored start date by parsing it with dateFormat and displaying it with
        // outputFormat.
        if(dataUIForProfessionalExperience.get(professionalExperience.id)?.dateEntry != null && dataUIForProfessionalExperience.get(professionalExperience.id)?.dateEntry!!.isNotEmpty()){
            val date = Calendar.getInstance()
            date.time = dateFormat.parse(dataUIForProfessionalExperience.get(professionalExperience.id)?.dateEntry!!)
            calendarPickerDateEntry.setText("${outputFormat.format(date.time)}")
        }

        if(dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease != null && dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease!!.isNotEmpty()){
            val date = Calendar.getInstance()
            date.time = dateFormat.parse(dataUIForProfessionalExperience.get(professionalExperience.id)?.dateRelease!!)
            calendarPickerDateRelease.setText("${outputFormat.format(date.time)}")
        }

        // Contract list box. The position indexes presenter.getContractTypes(), matching the order
        // of contractsName, and only the code is written to the working copy.
        val generateTwoLineTextViewSTListBox =  generateTwoLineTextViewSTListBox(
            label = "Situation : ",
            text = if(professionalExperience.contractType.name.isNotEmpty()) professionalExperience.contractType.name  else getString(R.string.common_select_value),
            onItemListBoxClicked = { _, _, position, _ ->
                dataUIForProfessionalExperience.get(professionalExperience.id)?.contractType?.code = presenter.getContractTypes()[position].code
                buttonSendProfessionalExperience.isEnabled = isButtonModifyProfessionalExperienceReady(professionalExperience, isTodayCheckbox.isChecked)
            },
            lstTextValues = contractsName
        )
        allViewForProfessionalExperience.add(generateTwoLineTextViewSTListBox)
        allViewForProfessionalExperience.add(generateTwoLineTextViewEdit(getString(R.string.profile_additional_data_job_title), professionalExperience.position, onTextChange = object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                dataUIForProfessionalExperience.get(professionalExperience.id)?.position = s.toString()
                buttonSendProfessionalExperience.isEnabled = isButtonModifyProfessionalExperienceReady(professionalExperience, isTodayCheckbox.isChecked)
            }
        }))

        allViewForProfessionalExperience.add(generateTwoLineTextViewEdit(getString(R.string.profile_additional_data_company), professionalExperience.companyName, onTextChange = object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                dataUIForProfessionalExperience.get(professionalExperience.id)?.companyName = s.toString()
                buttonSendProfessionalExperience.isEnabled = isButtonModifyProfessionalExperienceReady(professionalExperience, isTodayCheckbox.isChecked)
            }
        }))
        allViewForProfessionalExperience.add(generateTwoLineTextViewEdit(getString(R.string.profile_additional_data_activity_area),professionalExperience.activityArea, onTextChange = object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                dataUIForProfessionalExperience.get(professionalExperience.id)?.activityArea = s.toString()
                buttonSendProfessionalExperience.isEnabled = isButtonModifyProfessionalExperienceReady(professionalExperience, isTodayCheckbox.isChecked)
            }
        }))
        // Matches the checkbox's starting state, because its listener only fires on later changes.
        if(professionalExperience.isCurrent) {
            calendarPickerDateRelease.isEnabled = false
        }

        allViewForProfessionalExperience.add(generateTitleTextView(getString(R.string.profile_additional_data_begin_date)))
        allViewForProfessionalExperience.add(calendarPickerDateEntry)
        allViewForProfessionalExperience.add(generateTitleTextView(getString(R.string.profile_additional_data_end_date)))
        allViewForProfessionalExperience.add(calendarPickerDateRelease)
        allViewForProfessionalExperience.add(isTodayCheckbox)
        allViewForProfessionalExperience.add(buttonSendProfessionalExperience)

        // Initial state. A new draft starts disabled because its fields are empty.
        buttonSendProfessionalExperience.isEnabled = isButtonModifyProfessionalExperienceReady(professionalExperience, isTodayCheckbox.isChecked)

        return allViewForProfessionalExperience
    }

    /**
     * Sets month and year limits and defaults. End picker: max is the current month, min is the
     * start date (January 1950 if none), default is the end date (current month if none). Start
     * picker: max is the end date (current month if none), min is January 1950, default is the
     * start date (January 1950 if none). Example: a start in March of year Y1 and no end limits
     * the end picker to March Y1 through now.
     */
    private fun refreshCalendarBounds(dateEntry : String?, dateRelease : String?, calendarEntry : STCalendarPicker, calendarRelease : STCalendarPicker){
        val minDateSince1950 = Calendar.getInstance()
        minDateSince1950.timeZone = TimeZone.getTimeZone("UTC")
        minDateSince1950.set(Calendar.YEAR,1950)
        minDateSince1950.set(Calendar.MONTH,Calendar.JANUARY)
        minDateSince1950.set(Calendar.DAY_OF_MONTH,1)

        // Defaults are built in UTC. When a stored date is parsed, the zone switches to the device
        // default before the time is set, and its fields are then read in that zone.
        val defaultDateRelease = Calendar.getInstance()
        defaultDateRelease.timeZone = TimeZone.getTimeZone("UTC")
        defaultDateRelease.set(Calendar.DAY_OF_MONTH,1)


        val defaultDateEntry = Calendar.getInstance()
        defaultDateEntry.timeZone = TimeZone.getTimeZone("UTC")
        defaultDateEntry.set(Calendar.YEAR,1950)
        defaultDateEntry.set(Calendar.MONTH,Calendar.JANUARY)
        defaultDateEntry.set(Calendar.DAY_OF_MONTH,1)

        val lastDayOfCurrentMonth = Calendar.getInstance()
        lastDayOfCurrentMonth.timeZone = TimeZone.getTimeZone("UTC")
        lastDayOfCurrentMonth.set(Calendar.DAY_OF_MONTH,1)


        if(!dateEntry.isNullOrEmpty()) {
            defaultDateEntry.timeZone = TimeZone.getDefault()
            defaultDateEntry.time = dateFormat.parse(dateEntry)
        }

        if(!dateRelease.isNullOrEmpty()) {
            defaultDateRelease.timeZone = TimeZone.getDefault()
            defaultDateRelease.time = dateFormat.parse(dateRelease)
        }

        // lastDayOfCurrentMonth holds the first day of the current month; only its month and year
        // are read.
        calendarRelease.setMaxMonth(lastDayOfCurrentMonth.get(Calendar.MONTH))
        calendarRelease.setMaxYear(lastDayOfCurrentMonth.get(Calendar.YEAR))
        calendarRelease.setMinMonth(defaultDateEntry.get(Calendar.MONTH))
        calendarRelease.setMinYear(defaultDateEntry.get(Calendar.YEAR))
        calendarRelease.setDefaultMonth(defaultDateRelease.get(Calendar.MONTH))
        calendarRelease.setDefaultYear(defaultDateRelease.get(Calendar.YEAR))


        calendarEntry.setMaxMonth(defaultDateRelease.get(Calendar.MONTH))
        calendarEntry.setMaxYear(defaultDateRelease.get(Calendar.YEAR))
        calendarEntry.setMinMonth(minDateSince1950.get(Calendar.MONTH))
        calendarEntry.setMinYear(minDateSince1950.get(Calendar.YEAR))
        calendarEntry.setDefaultMonth(defaultDateEntry.get(Calendar.MONTH))
        calendarEntry.setDefaultYear(defaultDateEntry.get(Calendar.YEAR))
    }

    /**
     * Sends the working copy for this id: the draft id adds a new experience, and any other id
     * updates an existing one. On success the list is reloaded and the cards rebuilt; on failure a
     * toast is shown and the loader hidden. With no working copy, only the error toast appears.
     */
    private fun updateOrSendProfessionalExperience(professionalExperience : ProfessionalExperienceUI){
        if(dataUIForProfessionalExperience.containsKey(professionalExperience.id)){
            val newProfessionalExperience = dataUIForProfessionalExperience[professionalExperience.id]!!
            ViewHelper.setLoading(this, true)
            if(professionalExperience.id == ADD_PROFESSIONAL_EXPERIENCE_ID){
                presenter.addUserProfessionalExperience(newProfessionalExperience){
                    if(it){
                        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_ADDITIONAL_DATA.event)
                        presenter.loadUserProfessionalExperiences{
                            if(it){
                                ThreadsHelper.mayRunOnUiThread(this) {
                                    // The draft card and its key are removed before the rebuild,
                                    // so the saved experience appears once as a normal card and
                                    // the add button can start a new draft.
                                    removeProfessionalExperienceCardAndReturnIndex(professionalExperience.id)
                                    dataUIForProfessionalExperience.remove(ADD_PROFESSIONAL_EXPERIENCE_ID)
                                    handleLoadUserProfessionalExperiences()
                                }
                            }
                            else{
                                ToastUtils.showBasicError(requireContext(), requireActivity())
                            }
                            ViewHelper.setLoading(this, false)
                        }
                    }
                    else{
                        ToastUtils.showBasicError(requireContext(), requireActivity())
                        ViewHelper.setLoading(this, false)
                    }
                }
            }
            else{
                presenter.updateUserProfessionalExperience(newProfessionalExperience, professionalExperience.id){ isRequestSuccess ->
                    if(isRequestSuccess){
                        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_ADDITIONAL_DATA.event)
                        presenter.loadUserProfessionalExperiences{
                            if(it){
                                // configureAllProfessionalExperiences removes and re-adds each
                                // card, which replaces the edit form with the updated read-only
                                // card.
                                handleLoadUserProfessionalExperiences()
                            }
                            else{
                                ToastUtils.showBasicError(requireContext(), requireActivity())
                            }
                            ViewHelper.setLoading(this, false)
                        }
                    }
                    else{
                        ToastUtils.showBasicError(requireContext(), requireActivity())
                        ViewHelper.setLoading(this, false)
                    }
                }
            }
        }
        else{
            ToastUtils.showBasicError(requireContext(), requireActivity())
        }
    }

    /**
     * Label-only block above each date picker, with the same font, grey colour and 14sp size as
     * the titles of the two-line rows.
     */
    private fun generateTitleTextView(title: String): View {
        val typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)

        val linearLayout = LinearLayout(requireContext())
        linearLayout.orientation = LinearLayout.VERTICAL

        val titleText = TextView(requireContext())
        titleText.setText(title)
        titleText.setTypeface(typefaceMedium)
        titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_grey))
        titleText.textSize = 14.0F

        linearLayout.addView(titleText)

        return linearLayout
    }

    /**
     * Grey title over a black value in one vertical LinearLayout; every read-only card is made of
     * these.
     */
    private fun generateTwoLineTextView(title: String, text: String): View{
        val typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)

        val linearLayout = LinearLayout(requireContext())
        linearLayout.orientation = LinearLayout.VERTICAL

        val titleText = TextView(requireContext())
        titleText.setText(title)
        titleText.setTypeface(typefaceMedium)
        titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_grey))
        titleText.textSize = 14.0F

        val bodyText = TextView(requireContext())
        bodyText.setText(text)
        bodyText.setTypeface(typefaceMedium)
        bodyText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        bodyText.textSize = 14.0F

        linearLayout.addView(titleText)
        linearLayout.addView(bodyText)

        return linearLayout
    }

    private fun generateTwoLineTextViewEdit(title: String, text: String, onTextChange : TextWatcher): View{
        val typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)

        val linearLayout = LinearLayout(requireContext())
        linearLayout.orientation = LinearLayout.VERTICAL

        val titleText = TextView(requireContext())
        titleText.setText(title)
        titleText.setTypeface(typefaceMedium)
        titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_grey))
        titleText.textSize = 14.0F

        // The text is set before the watcher is attached, so prefilling does not trigger
        // onTextChanged and the working values stay as seeded.
        val editText = STTextField(requireContext())
        editText.setText(text)
        editText.addTextChangedListener(onTextChange)
        editText.configure(STTextField.Configuration())

        linearLayout.addView(titleText)
        linearLayout.addView(editText)

        return linearLayout
    }

    /**
     * text is passed as the hint, so the list box shows the current value, or the select prompt,
     * without preselecting an item. Choices arrive through onItemListBoxClicked by position.
     */
    private fun generateTwoLineTextViewSTListBox(label: String, text: String, lstTextValues : ArrayList<String>, onItemListBoxClicked : AdapterView.OnItemClickListener): View{
        val typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)

        val linearLayout = LinearLayout(requireContext())
        linearLayout.orientation = LinearLayout.VERTICAL

        val labelText = TextView(requireContext())
        labelText.setText(label)
        labelText.setTypeface(typefaceMedium)
        labelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_grey))
        labelText.textSize = 14.0F

        val listBox = STListBoxView(requireContext())
        listBox.setLayoutParams(LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        listBox.configure(
            STListBoxView.Configuration(
                listValues = lstTextValues ,
                hintText = text,
                enabled = true)
        )
        listBox.setOnItemClickListener(onItemListBoxClicked)

        linearLayout.addView(labelText)
        linearLayout.addView(listBox)

        return linearLayout
    }

    /**
     * Drops an open draft card, then builds a card for each experience the presenter holds.
     * forceUnknownIndex true sends each card to the end after its old one is removed, so the final
     * order follows the presenter's list.
     */
    private fun configureAllProfessionalExperiences(){
        if(dataUIForProfessionalExperience.containsKey(ADD_PROFESSIONAL_EXPERIENCE_ID)){
            removeProfessionalExperienceCardAndReturnIndex(ADD_PROFESSIONAL_EXPERIENCE_ID)
        }
        for (professionalExperience in presenter.getProfessionalExperiences()){
            configureCardForProfessionalExperience(professionalExperience, true)
        }
    }

    /**
     * Builds the read-only card for one experience, replacing any card with the same tag, and
     * resets the working copy to the given values. With forceUnknownIndex false the card goes back
     * to the old card's position, which is how closing an edit form puts the read-only card where
     * the form was.
     */
    private fun configureCardForProfessionalExperience(professionalExperience : ProfessionalExperienceUI, forceUnknownIndex : Boolean = false){
        var professionalExperienceToRemoveIndex = removeProfessionalExperienceCardAndReturnIndex(professionalExperience.id)
        dataUIForProfessionalExperience.put(
            key = professionalExperience.id,
            value = ProfessionalExperienceUI(
                activityArea = professionalExperience.activityArea,
                companyName = professionalExperience.companyName,
                contractType = professionalExperience.contractType,
                dateEntry = professionalExperience.dateEntry,
                dateRelease = professionalExperience.dateRelease,
                durationInMonths = professionalExperience.durationInMonths,
                id = professionalExperience.id,
                isCurrent = professionalExperience.isCurrent,
                position = professionalExperience.position
            )
        )
        // Current experiences go into situationContainer with the education card; past ones go
        // into professionalExperienceContainer.
        val correctViewGroup = if(professionalExperience.isCurrent) situationContainer else professionalExperienceContainer

        val cardItemProfessionalExperience = STCardItemList(requireContext())
        cardItemProfessionalExperience.tag = professionalExperience.id
        cardItemProfessionalExperience.configure(
            STCardItemList.Configuration(
                title = cardItemProfessionalExperience.context.getString(if(professionalExperience.isCurrent) R.string.profile_additional_data_professional_situation else R.string.profile_additional_data_professional_experience),
                rightView =  getCorrectRightViewForProfessionalExperience(professionalExperience),
                items = generateListOfViewForProfessionalExperience(professionalExperience),
                marginBetweenChildren = 6,
                cardBackgroundColor = Color.parseColor(if(professionalExperience.isCurrent) "#EEF8F9" else "#F8F8F8")
            )
        )

        if(professionalExperienceToRemoveIndex != -1 && !forceUnknownIndex){
            correctViewGroup.addView(cardItemProfessionalExperience, professionalExperienceToRemoveIndex, cardItemLayoutParams)
        }
        else{
            correctViewGroup.addView(cardItemProfessionalExperience, cardItemLayoutParams)
        }
    }

    /**
     * Removes the card tagged with this id, looking in situationContainer first, and returns its
     * former index in whichever container held it. -1 means no card was found and nothing was
     * removed.
     */
    private fun removeProfessionalExperienceCardAndReturnIndex(professionalExperienceId : Int) : Int {
        var professionalExperienceToRemoveIndex = -1
        if(situationContainer.findViewWithTag<View>(professionalExperienceId) != null){
            professionalExperienceToRemoveIndex = situationContainer.indexOfChild(situationContainer.findViewWithTag<View>(professionalExperienceId))
            situationContainer.removeViewAt(professionalExperienceToRemoveIndex)
        }
        else if(professionalExperienceContainer.findViewWithTag<View>(professionalExperienceId) != null){
            professionalExperienceToRemoveIndex = professionalExperienceContainer.indexOfChild(professionalExperienceContainer.findViewWithTag<View>(professionalExperienceId))
            professionalExperienceContainer.removeViewAt(professionalExperienceToRemoveIndex)
        }
        return professionalExperienceToRemoveIndex
    }

    /**
     * Replaces an experience's card with its edit form at the same position. For a new draft no
     * card exists, so the index is -1 and addView appends the form at the end of the container.
     */
    private fun configureCardForEditForProfessionalExperience(professionalExperience: ProfessionalExperienceUI){
        var professionalExperienceToRemoveIndex = removeProfessionalExperienceCardAndReturnIndex(professionalExperience.id)
        val correctViewGroup = if(professionalExperience.isCurrent) situationContainer else professionalExperienceContainer

        val cardItemProfessionalExperience = STCardItemList(requireContext())
        cardItemProfessionalExperience.tag = professionalExperience.id
        cardItemProfessionalExperience.configure(
            STCardItemList.Configuration(
                title = getString(if(professionalExperience.isCurrent) R.string.profile_additional_data_professional_situation else R.string.profile_additional_data_professional_experience),
                rightView =  getCorrectRightViewForProfessionalExperienceInEditMode(professionalExperience),
                items = generateListOfViewForProfessionalExperienceEditMode(professionalExperience),
                marginBetweenChildren = 6,
                cardBackgroundColor = Color.parseColor(if(professionalExperience.isCurrent) "#EEF8F9" else "#F8F8F8")
            )
       )

       correctViewGroup.addView(cardItemProfessionalExperience, professionalExperienceToRemoveIndex, cardItemLayoutParams)
    }

    /**
     * Icons of the read-only card: the pen opens the edit form, and the trash deletes the
     * experience through the presenter.
     */
    private fun getCorrectRightViewForProfessionalExperience(professionalExperience : ProfessionalExperienceUI) : View{
        return generateRightTwoIconView(
            firstOnClickListener = {
                configureCardForEditForProfessionalExperience(professionalExperience)
            },
            firstDrawableId = R.drawable.pen,
            secondOnClickListener = {
                removeProfessionalExperience(professionalExperience)
            },
            secondDrawableId = R.drawable.ic_trash,
        )
    }

    /**
     * The draft only gets a close icon, which discards its working copy and card, because the
     * presenter holds no saved entry to delete. Saved experiences get close, which rebuilds the
     * read-only card from the object passed in and overwrites the working copy, and trash.
     */
    private fun getCorrectRightViewForProfessionalExperienceInEditMode(professionalExperience : ProfessionalExperienceUI) : View{
        if(professionalExperience.id == ADD_PROFESSIONAL_EXPERIENCE_ID){
            return generateRightIconView(
                onClickListener = {
                    dataUIForProfessionalExperience.remove(ADD_PROFESSIONAL_EXPERIENCE_ID)
                    removeProfessionalExperienceCardAndReturnIndex(ADD_PROFESSIONAL_EXPERIENCE_ID)
                },
                drawableId = R.drawable.close_cross
            )
        }
        else{
            return generateRightTwoIconView(
                firstOnClickListener = {
                    configureCardForProfessionalExperience(professionalExperience)
                },
                firstDrawableId = R.drawable.close_cross,
                secondOnClickListener = {
                    removeProfessionalExperience(professionalExperience)
                },
                secondDrawableId = R.drawable.ic_trash,
            )
        }
    }

    /**
     * A 24dp square icon tinted black that runs the given click action.
     */
    private fun generateRightIconView(drawableId : Int, onClickListener: View.OnClickListener): ImageView {
        val rightViewShape = ImageView(requireContext())
        rightViewShape.setLayoutParams(RelativeLayout.LayoutParams(convertDpToPx(24, requireContext()), convertDpToPx(24, requireContext())))
        // Get the drawable from resources and set it
        val drawable = ContextCompat.getDrawable(requireContext(), drawableId)
        rightViewShape.setImageDrawable(drawable)
        rightViewShape.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        rightViewShape.setOnClickListener (onClickListener)
        return rightViewShape
    }

    /**
     * Two icons side by side; the second gets an 8dp left margin to separate it from the first.
     */
    private fun generateRightTwoIconView(firstDrawableId : Int, firstOnClickListener: View.OnClickListener, secondDrawableId : Int, secondOnClickListener: View.OnClickListener): View {
        val rightViewShapeLayoutParams = LinearLayout.LayoutParams(convertDpToPx(24, requireContext()), convertDpToPx(24, requireContext()))
        rightViewShapeLayoutParams.setMargins(convertDpToPx(8, requireContext()), 0, 0, 0)
        val rightViewShapes = LinearLayout(requireContext())
        rightViewShapes.orientation = LinearLayout.HORIZONTAL
        rightViewShapes.addView(generateRightIconView(firstDrawableId, firstOnClickListener))
        rightViewShapes.addView(generateRightIconView(secondDrawableId, secondOnClickListener),rightViewShapeLayoutParams)
        return rightViewShapes
    }

    /**
     * Rounds to the nearest pixel. For example, 24dp at density 1.33 is 31.92, plus 0.5 gives
     * 32.42, which truncates to 32.
     */
    private fun convertDpToPx(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Deletes the experience through the presenter and, on success, removes its card. The UI work
     * runs on the UI thread, and the loader is hidden in both outcomes.
     */
    private fun removeProfessionalExperience(professionalExperience: ProfessionalExperienceUI){
        ViewHelper.setLoading(this, true)
        presenter.deleteUserProfessionalExperience(
            experienceId = professionalExperience.id,
        ) { isCreateSuccess ->
            ThreadsHelper.mayRunOnUiThread(this) {
                if(isCreateSuccess){
                    AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_ADDITIONAL_DATA.event)
                    Toast.makeText(requireContext(), getString(R.string.common_remove_success), Toast.LENGTH_SHORT).show()
                    removeProfessionalExperienceCardAndReturnIndex(professionalExperience.id)
                }
                else{
                    ToastUtils.showBasicError(requireContext(), requireActivity())
                }
                ViewHelper.setLoading(this, false)
            }
        }
    }

    /**
     * Called once per successful initial load; the call that brings the count to 0 fires
     * onComplete. Each call here is made inside ThreadsHelper.mayRunOnUiThread.
     */
    fun handleEndpointCompletion(onComplete: () -> Unit){
        nbOfEndPointToProcessOnInit--
        if(nbOfEndPointToProcessOnInit == 0){
            onComplete()
        }
    }

    //region binding
    private fun bindViews(view: View) {
        scrollView = view.findViewById(R.id.scrollview)
        cardViewInfos = view.findViewById(R.id.card_info)
        situationContainer = view.findViewById(R.id.situation_container)
        professionalExperienceContainer = view.findViewById(R.id.professional_experiences_container)
        addProfessionalExperienceButton = view.findViewById(R.id.add_button)
        textInfoData = view.findViewById(R.id.text_info_data)

        // A single params object with a 16dp top margin is passed to every card the screen adds.
        cardItemLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        cardItemLayoutParams.setMargins(0, convertDpToPx(16, requireContext()),0,0)
        // Stored dates are formatted, parsed and shown in UTC. This runs after onViewCreated has
        // recreated dateFormat, so it is not overwritten.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        outputFormat.timeZone = TimeZone.getTimeZone("UTC")

        addProfessionalExperienceButton.configure(
            STPrimaryButton.Configuration(
                text = "Ajouter",
                icon = R.drawable.ic_add_black
            )
        )
        // Only one draft can exist at a time; if one is already open, the tap just scrolls to it.
        addProfessionalExperienceButton.setOnClickListener {
            if(dataUIForProfessionalExperience.containsKey(ADD_PROFESSIONAL_EXPERIENCE_ID)){
                scrollView.scrollToBottom()
            }
            else{
                // An empty draft with the reserved id and not marked current, so its edit card is
                // appended to the experiences container.
                configureCardForEditForProfessionalExperience(ProfessionalExperienceUI("", "", ContractTypeUI("", ""), "", null, -1, ADD_PROFESSIONAL_EXPERIENCE_ID, false, ""))
                // Create a new Handler
                val handler = Handler(Looper.getMainLooper())
                // Delay the execution of the Runnable by 50 milliseconds
                handler.postDelayed({
                    // Posted on the main looper, so the scroll runs after the new card has been
                    // added to the container.
                    scrollView.scrollToBottom()
                }, 50) // delay in milliseconds
            }
        }
    }

    /**
     * Collapsible info card whose description is HTML, rendered in legacy mode.
     */
    private fun instanciateInfoCard(){
        cardViewInfos.configure(
            STCollapsableInfoCard.Configuration(
                title = getString(R.string.profile_common_update_yours_datas),
                description = HtmlCompat.fromHtml(getString(R.string.profile_common_personnal_data_text), HtmlCompat.FROM_HTML_MODE_LEGACY),
                cardBackgroundColor = ContextCompat.getColor(requireContext(), R.color.infos_background_profile),
                titleTextColor = ContextCompat.getColor(requireContext(), R.color.red_text),
                descriptionTextColor = ContextCompat.getColor(requireContext(), R.color.red_text),
                collapseIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron),
                titleFont = ResourcesCompat.getFont(requireContext(), R.font.camptonsemibold),
                descriptionFont = ResourcesCompat.getFont(requireContext(), R.font.camptonmedium)
            )
        )
    }

    /**
     * Appends the link phrase to the notice and makes only that phrase clickable; tapping it opens
     * the URL_RGPD string with ACTION_VIEW.
     */
    private fun configureTextDataInfo() {
        val stringRgpd = getString(R.string.common_refer_here)
        val uneditable = "${getString(R.string.common_data_processing_notice)}$stringRgpd"
        val uneditableSpannable: Spannable = SpannableString(uneditable)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.URL_RGPD)))
                v.context.startActivity(intent)
            }
        }

        // The search is case-sensitive. If the phrase is not found, no span is set and the text is
        // shown plain.
        val indexStart = uneditable.indexOf(stringRgpd, 0, false)
        val indexEnd: Int = indexStart + stringRgpd.length
        if(indexStart != -1){
            uneditableSpannable.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textInfoData.text = uneditableSpannable
        // LinkMovementMethod is what passes taps on the TextView to the ClickableSpan.
        textInfoData.movementMethod = LinkMovementMethod.getInstance()
    }
    //endregion

    // region common fct
    fun toastErrorAndGoBack(){
        // Callers on any thread can use this method, since the work is wrapped here. It hides the
        // loader, shows the error toast and pops back to the previous destination.
        ThreadsHelper.mayRunOnUiThread(this) {
            ViewHelper.setLoading(this, false)
            ToastUtils.showBasicError(requireContext(), requireActivity())
            findNavController().popBackStack()
        }
    }
    //endregion

    override fun getAllViews(view: View?) {
    }

    /**
     * These overrides of MyAbstractFragment have empty bodies.
     */
    override fun isConnected() {
    }

    override fun notConnected() {
    }
}
