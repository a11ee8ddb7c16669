/*
 * Shows the profile screen for downloading documents: a school-certificate card, a
 * training-attestation card and an exam-convocation card, plus a personal-data info card and a
 * data-processing notice link. onCreateView binds the placeholder views and then starts two
 * presenter loads, and their callbacks build STCardItemList cards on the UI thread and add them to
 * the placeholders. If either load fails, the screen shows one error toast and pops back. Each
 * card row holds an STLocalizeFileButton. Its language button sets the fragment-wide
 * languageSelected. Its download button checks storage permission, fetches a PDF through the
 * presenter, writes it to a fresh name in public Downloads and shows a success dialog whose right
 * button opens the file.
 */
package com.draledex.lib.ui.profile.presentation.downloadFilesScreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.draledex.lib.MyApplication
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.components.button.STLocalizeFileButton
import com.draledex.lib.components.card.STCardItemList
import com.draledex.lib.components.card.STCollapsableInfoCard
import com.draledex.lib.components.dialog.STBottomSheetActionDialogFragment
import com.draledex.lib.components.dialog.STCustomDialog
import com.draledex.lib.components.dialog.ToastType
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_presentation_base.extensions.mayRunOnUiThread
import com.draledex.module_presentation_base.extensions.setLoading
import com.draledex.module_presentation_base.helpers.FileOpener
import com.draledex.module_presentation_base.helpers.PermissionHelper
import com.brineto.R
import java.io.File
import java.io.InputStream

class DownloadFilesScreenFragment : MyAbstractFragment() {
    /**
     * Placeholder containers from the layout; the cards built after each presenter load are added
     * into them, so bindViews must run before either load callback fires.
     */
    lateinit var certificateCardView: STCardItemList
    lateinit var examCardView: STCardItemList
    lateinit var attestationCardView: STCardItemList
    private lateinit var textInfoData: TextView
    private lateinit var cardViewInfos: STCollapsableInfoCard
    /**
     * Collects examsSummonAddressId values on every exam download click; nothing here clears it,
     * so it grows with each tap.
     */
    private lateinit var examCertificateList: ArrayList<Int>
    /**
     * One dialog instance is reused for every successful download; its right-button listener is
     * replaced each time, so it opens the most recently written file.
     */
    private lateinit var customDialog: STCustomDialog
    /**
     * Index 0 is the French flag and index 1 the English flag, matching the order of the two
     * bottom-sheet actions handled in onLanguageSelected.
     */
    private val flagList = arrayListOf(R.drawable.flag_fr_image, R.drawable.flag_gb_image)
    /**
     * Holds "fr" or "en" for the whole fragment, so choosing a language on one row's button also
     * changes the language of downloads from every other row, while only the tapped button's flag
     * changes.
     */
    private var languageSelected = "fr"
    /**
     * Both loads can fail independently; this flag makes sure only the first failure toasts and
     * pops the back stack, so the second does not pop a further screen.
     */
    private var hasGoneBack = false
    lateinit var presenter: DownloadFilesScreenPresenter
    private lateinit var examTextView: TextView
    private lateinit var trainingTextView: TextView
    private lateinit var schoolTextView: TextView


    /**
     * The presenter is created here because onCreateView starts loads on it straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        examCertificateList = arrayListOf()
        customDialog = STCustomDialog(requireContext())
        presenter = DownloadFilesScreenPresenterImpl(requireContext())
    }

    /**
     * Clears the loading indicator in case a load or download callback is still pending when the
     * fragment goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        setLoading(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_download_files, container, false)
        // Order matters: the info card, the cards and the notice text all write into views that
        // bindViews looks up first.
        bindViews(v)
        instanciateInfoCard()
        // This call turns loading on; the exam load started next runs alongside it, and whichever
        // succeeds first turns loading off.
        instanciateCards()
        instantiateExamCertificateCards()
        configureTextDataInfo()
        return v
    }

    fun bindViews(v: View){
        cardViewInfos = v.findViewById(R.id.card_info)
        certificateCardView = v.findViewById(R.id.school_certificate_card)
        examCardView = v.findViewById(R.id.exam_certificate_card)
        attestationCardView=v.findViewById(R.id.training_certificate_card)
        textInfoData = v.findViewById(R.id.text_info_data)
        examTextView = v.findViewById(R.id.exam_certificate_textview)
        trainingTextView = v.findViewById(R.id.training_certificate_textview)
        schoolTextView = v.findViewById(R.id.school_certificate_textview)
    }

    fun toastErrorAndGoBack(){
        // Runs on the UI thread because presenter callbacks call this, and popBackStack and toasts
        // need the main thread.
        mayRunOnUiThread {
            if (hasGoneBack) return@mayRunOnUiThread
            hasGoneBack = true
            setLoading(false)
            ToastUtils.showBasicError(requireContext(),requireActivity())
            findNavController().popBackStack()
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
     */
    private fun convertDpToPx(dp: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }


    /**
     * Builds one exam row with no label. A single tap downloads every convocation in
     * presenter.examCertificateList, each as its own PDF. Permission is checked only at tap time;
     * without it an info toast is shown and nothing is fetched.
     */
    fun generateViewsForExam(): View {
        val onDownloadButtonClickListener = STLocalizeFileButton.DownloadButtonClickListener {
            if (PermissionHelper.hasStoragePermission((requireContext()))) {
                // Each entry starts its own getExamCertificate call, so the requests run
                // independently and each success reopens the shared dialog.
                presenter.examCertificateList.forEachIndexed { index, convocationUi ->
                    examCertificateList.add(convocationUi.examsSummonAddressId)
                    getExamCertificate(presenter.examCertificateList[index].id)
                }
            } else {
                ToastUtils.showMessage(
                    requireContext(),
                    getString(R.string.common_storage_allow),
                    ToastType.INFO,
                    requireActivity()
                )
            }
        }
        return generateViewsInCards(null, false, onDownloadButtonClickListener)
    }

    /**
     * Builds one row labelled with the course name. promotionId is captured by the listener and
     * must be non-null by tap time, since the `!!` throws otherwise.
     */
    fun generateViewsForSchoolAndTraining(
        value: String?,
        promotionId: Int?,
        isTrainingCertificate: Boolean
    ): View {
        val onDownloadButtonClickListener = STLocalizeFileButton.DownloadButtonClickListener {
            if (PermissionHelper.hasStoragePermission((requireContext()))) {
                getFile(promotionId!!, isTrainingCertificate)
            } else {
                ToastUtils.showMessage(
                    requireContext(),
                    getString(R.string.common_storage_allow),
                    ToastType.INFO,
                    requireActivity()
                )
            }
        }
        return generateViewsInCards(value, true, onDownloadButtonClickListener)
    }



    /**
     * Stacks an optional grey italic label above an STLocalizeFileButton in a vertical
     * LinearLayout. The label is added only when addTextView is exactly true; both null and false
     * leave it out, although it is still built.
     */
    fun generateViewsInCards(
        value: String?,
        addTextView: Boolean? = true,
        downloadButtonClickListener: STLocalizeFileButton.DownloadButtonClickListener
    ): View {
        val customFont = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)

        val viewsInCard = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
        }

        val textView = TextView(requireContext()).apply {
            text = value
            typeface = customFont
        }
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_grey
            )
        )
        textView.textSize = 14f
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The 10dp bottom margin spaces the label from the button below it.
        layoutParams.setMargins(0, 0, 0, convertDpToPx(10, requireContext()))
        textView.layoutParams = layoutParams

        val stLocalizeFileButton = STLocalizeFileButton(requireContext())
        stLocalizeFileButton.setOnDownloadButtonClickListener(downloadButtonClickListener)
        // Each row passes its own button to the bottom sheet, so the flag update lands on the
        // tapped row's button.
        stLocalizeFileButton.setOnLanguageSelectionButtonClickListener {
            showDialog(stLocalizeFileButton, requireContext())
        }
        if (addTextView == true)
            viewsInCard.addView(textView)
        viewsInCard.addView(stLocalizeFileButton)

        return viewsInCard
    }


    /**
     * A placeholder line shown inside a card when there is nothing to download.
     */
    fun generateEmptyFileLine(): View {
        val customFont = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)

        val line = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
        }

        val emptyFile = TextView(requireContext()).apply {
            text = context.getString(R.string.profile_download_file_none_file_available)
            typeface = customFont
        }
        emptyFile.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_grey))
        emptyFile.textSize = 14f

        line.addView(emptyFile)

        return line
    }

    /**
     * Adds one row per formation whose matching flag is set. For example, with three formations
     * where two have a training certificate, the training card gets two rows. If no formation
     * matches, the list falls back to a single empty-file line, so a card is never empty.
     */
    fun generateListOfViewForFormation(isTrainingCertificate: Boolean): ArrayList<View> {
        val arrayListOfViewForFormation = arrayListOf<View>()
        presenter.formationUis.forEach { formationUi ->
            if (formationUi.isTrainingCertificateAvailable && isTrainingCertificate) {
                arrayListOfViewForFormation.add(
                    generateViewsForSchoolAndTraining(
                        formationUi.courseName,
                        formationUi.promotionId,
                        true)
                )
            } else if (formationUi.isSchoolCertificateAvailable && !isTrainingCertificate) {
                arrayListOfViewForFormation.add(
                    generateViewsForSchoolAndTraining(
                        formationUi.courseName,
                        formationUi.promotionId,
                        false)
                )
            }
        }
        if (arrayListOfViewForFormation.isEmpty()){
            arrayListOfViewForFormation.addAll(generateListOfView(false))
        }
        return arrayListOfViewForFormation
    }

    /**
     * Always returns exactly one view: true gives the exam download row and false gives the
     * empty-file line.
     */
    fun generateListOfView(isUnavailableFile: Boolean = false): ArrayList<View> {
        val arrayListOfView = arrayListOf<View>()
        if (isUnavailableFile) {
            arrayListOfView.add(generateViewsForExam())
        } else {
            arrayListOfView.add(generateEmptyFileLine())
        }
        return arrayListOfView
    }

    fun instanciateCards() {
        setLoading(true)
        // The school and training cards come from this single load, so both appear together or the
        // screen backs out on failure.
        presenter.loadFormations { success ->
            mayRunOnUiThread {
                if (success) {
                    this@DownloadFilesScreenFragment.setLoading(false)

                    val certificateCardItemList = STCardItemList(requireContext())
                    // Built inside the callback because generateListOfViewForFormation reads
                    // presenter.formationUis, which is only used after the load reports success.
                    val config = STCardItemList.Configuration(
                        title = certificateCardItemList.context.getString(R.string.profile_download_file_school_certificate),
                        items = generateListOfViewForFormation(false),
                        cardElevation = 6f,
                        cardBackgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
                    )

                    certificateCardItemList.configure(config)

                    val attestationCardItemList = STCardItemList(requireContext())
                    val attestationConfig = STCardItemList.Configuration(
                        title = "Attestation de formation",
                        items = generateListOfViewForFormation(true),
                        cardElevation = 6f,
                        cardBackgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
                    )

                    attestationCardItemList.configure(attestationConfig)

                    certificateCardView.addView(certificateCardItemList)
                    attestationCardView.addView(attestationCardItemList)

                } else {
                    // On failure no card is added; the shared guard decides whether to toast and
                    // go back.
                    toastErrorAndGoBack()
                }
            }
        }
    }

    private fun instantiateExamCertificateCards() {
        // Runs independently of loadFormations. On success the exam card gets the download row
        // only when presenter.examCertificateList is non-empty, and the empty-file line otherwise.
        presenter.getExamListCertifcate { success ->
            mayRunOnUiThread {
                if (success) {
                    this@DownloadFilesScreenFragment.setLoading(false)
                    val examCertificateCardItemList = STCardItemList(requireContext())
                    val config = STCardItemList.Configuration(
                        title = examCertificateCardItemList.context.getString(R.string.profile_download_file_exam_certificate),
                        items = if(presenter.examCertificateList.isNotEmpty()) generateListOfView(true) else generateListOfView(false),
                        cardElevation = 6f,
                        cardBackgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
                    )
                    examCertificateCardItemList.configure(config)
                    examCardView.addView(examCertificateCardItemList)
                } else {
                    toastErrorAndGoBack()
                }
            }
        }
    }

    /**
     * `use` closes the file's output stream even if copying throws; the input stream is left open
     * here. An existing file at the path would be overwritten, which is why callers first ask
     * getNonExistingFileForPDF for a fresh path.
     */
    fun File.copyInputStreamToFile(inputStream: InputStream) {
        this.outputStream().use { fileOut ->
            inputStream.copyTo(fileOut)
        }
    }

    /**
     * Sends the request to the training or school presenter call with the current
     * languageSelected. On success it logs the download event, names the file by language, writes
     * the presenter's stream to a fresh Downloads path and offers to open it. On failure only the
     * loading indicator is cleared.
     */
    private fun getFile(promotionId: Int,isTrainingCertificate: Boolean){
        setLoading(true)

        if (isTrainingCertificate){
            presenter.getTrainingCertifcate(promotionId,languageSelected) { success ->
                setLoading(false)
                if (success){
                    AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.DOWNLOAD_DOCUMENTS.event)
                    // In English the name is a fixed English title; in French it is a literal for
                    // training and a string resource for school, so the file name follows
                    // languageSelected at the moment the response arrives.
                    var fileName = if (languageSelected != "fr") "Training certificate" else"Attestation de formation"
                    var pdfFile = getNonExistingFileForPDF(fileName)
                    pdfFile.copyInputStreamToFile(presenter.pdfByteArray)
                    showCustomDialog()
                    customDialog.setOnRightButtonClickListener {
                        customDialog.dismiss()
                        FileOpener.openFile(requireContext(),pdfFile)
                    }
                }
            }
        }else if (!isTrainingCertificate){
            presenter.getSchoolCertifcate(promotionId,languageSelected) { success ->
                setLoading(false)
                if (success){
                    AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.DOWNLOAD_DOCUMENTS.event)
                    var fileName = if (languageSelected != "fr")  "School certificate" else getString(R.string.profile_download_file_school_certificate)
                    var pdfFile = getNonExistingFileForPDF(fileName)
                    pdfFile.copyInputStreamToFile(presenter.pdfByteArray)
                    showCustomDialog()
                    customDialog.setOnRightButtonClickListener {
                        customDialog.dismiss()
                        FileOpener.openFile(requireContext(),pdfFile)
                    }
                }
            }
        }
    }

    // Returns the first "<name>.pdf" / "<name> (n).pdf" in Downloads that does not exist yet
    private fun getNonExistingFileForPDF(fileName: String, index: Int? = null): File {
        // Probes names in order: with index null, i = 0 checks "<name>.pdf", then i = 1 checks
        // "<name> (1).pdf", and so on. If "Exam invitations.pdf" and "Exam invitations (1).pdf"
        // already exist, the result is "Exam invitations (2).pdf".
        val file = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        var i = index ?: 0
        // The loop exits only by returning the first free name.
        while (true) {
            if (i == 0) {
                val file2 = File(
                    file,
                    "$fileName.pdf"
                )
                if (!file2.exists()) {
                    return file2
                }
            } else {
                val file3 = File(file, "$fileName ($i).pdf")
                if (!file3.exists()) {
                    return file3
                }
            }
            i++
        }
    }

    /**
     * Called once per convocation. For two convocations in English, the successes write "Exam
     * invitations.pdf" and then "Exam invitations (1).pdf", and each reconfigures and reshows the
     * shared dialog.
     */
    private fun getExamCertificate(examCertificateId : Int) {
        setLoading(true)
        presenter.getExamCertifcate(examCertificateId) { success ->
            setLoading(false)
            if (success){
                var fileName = if (languageSelected != "fr")  "Exam invitations" else getString(R.string.profile_download_file_exam_certificate)
                var pdfFile = getNonExistingFileForPDF(fileName)
                pdfFile.copyInputStreamToFile(presenter.pdfByteArray)
                showCustomDialog()
                customDialog.setOnRightButtonClickListener {
                    customDialog.dismiss()
                    FileOpener.openFile(requireContext(),pdfFile)
                }
            }
        }
    }

    private fun showCustomDialog(){
        // The dialog is configured and shown only while the fragment still has a context, so a
        // response arriving after detachment shows nothing.
        context?.let {
            customDialog.configure(
                STCustomDialog.Configuration(
                    title = getString(R.string.profile_download_download_file_success),
                    icon = R.drawable.validate_icon,
                    rightButtonText = getString(R.string.profile_download_open_file),
                    leftButtonText = "Non",
                    rightButtonTextColor = ContextCompat.getColor(requireContext(), R.color.black),
                    leftButtonTextColor = ContextCompat.getColor(requireContext(), R.color.studi_blue)
                )
            )
            customDialog.show(parentFragmentManager, "dialogAlrt")
        }
        // The left button just closes the dialog; the right-button listener is set by each caller
        // after this returns, pointing at its own file.
        customDialog.setOnLeftButtonClickListener {
            customDialog.dismiss()
        }
    }

    /**
     * Opens a cancelable bottom sheet with two actions, French at index 0 and English at index 1,
     * tied to the row button that was tapped.
     */
    fun showDialog(localizeFileButton: STLocalizeFileButton,context: Context) {
        val dialog = STBottomSheetActionDialogFragment()
        dialog.configure(
            STBottomSheetActionDialogFragment.Configuration(
                title = context.getString(R.string.profile_download_file_choose_language),
                description = null,
                cancelable = true,
                actions = arrayListOf(
                    STBottomSheetActionDialogFragment.Action(
                        title = context.getString(R.string.profile_download_file_french_version),
                    ),
                    STBottomSheetActionDialogFragment.Action(
                        title = context.getString(R.string.profile_download_file_english_version),
                    )
                ),
                contentDescription = "Choisir la langue du document a télécharger",
                listener = object : STBottomSheetActionDialogFragment.Listener {
                    override fun onItemClicked(index: Int) {
                        // Only indexes 0 and 1 change anything in onLanguageSelected; any other
                        // index leaves the selection as it was. The sheet is dismissed in every
                        // case.
                        if (index < 3) {
                            onLanguageSelected(index, localizeFileButton)
                        }
                        dialog.dismiss()
                    }
                }
            )
        )
        dialog.show(childFragmentManager, "changes status")
    }

    /**
     * Updates both the tapped button's flag and the shared language code, so the next download
     * from any row uses this language.
     */
    private fun onLanguageSelected(index: Int, localizeFileButton: STLocalizeFileButton) {
        when (index) {
            0 -> {
                localizeFileButton.configure(
                    STLocalizeFileButton.Configuration(
                        flagImage = flagList[0]
                    )
                )
                languageSelected = "fr"
            }
            1 -> {
                localizeFileButton.configure(
                    STLocalizeFileButton.Configuration(
                        flagImage = flagList[1]
                    )
                )
                languageSelected = "en"
            }
        }
    }


    /**
     * The description string resource is parsed as HTML in legacy mode, so its markup is rendered
     * as styled text inside the collapsible card.
     */
    private fun instanciateInfoCard() {
        val data =getString(R.string.profile_common_personnal_data_text)
        val htmlAsDownloadFile = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
        cardViewInfos.configure(
            STCollapsableInfoCard.Configuration(
                title = getString(R.string.profile_common_update_yours_datas),
                description = htmlAsDownloadFile,
                cardBackgroundColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.infos_background_profile
                ),
                titleTextColor = ContextCompat.getColor(requireContext(), R.color.red_text),
                descriptionTextColor = ContextCompat.getColor(requireContext(), R.color.red_text),
                collapseIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_chevron
                ),
                titleFont = ResourcesCompat.getFont(requireContext(), R.font.camptonsemibold),
                descriptionFont = ResourcesCompat.getFont(requireContext(), R.font.camptonmedium)
            )
        )
    }


    /**
     * Appends the link text to the notice text and makes only the link part clickable. A tap opens
     * the URL string resource with ACTION_VIEW.
     */
    private fun configureTextDataInfo() {
        val noticeLinkTextValue = getString(R.string.common_refer_here)
        val dataProcessingNoticeValue = getString(R.string.common_data_processing_notice)

        val text = dataProcessingNoticeValue + noticeLinkTextValue
        val spannableString = SpannableString(text)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.URL_RGPD)))
                view.context.startActivity(intent)
            }
        }

        // indexOf finds the first occurrence. For example, with a 40-character notice and a
        // 10-character link text, the span covers [40, 50); if the link text also appeared inside
        // the notice, the span would land on that earlier copy.
        val startIndex = text.indexOf(noticeLinkTextValue)
        val endIndex = startIndex + noticeLinkTextValue.length
        if (startIndex != -1) {
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textInfoData.text = spannableString
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        textInfoData.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getTitle(): String {
        // Uses the application context, so the title resolves even when the fragment is not
        // attached.
        return MyApplication.appContext.getString(R.string.profile_download_file_menu_title)
    }

    override fun getPageNameForAnalytics(): String {
        return MyApplication.appContext.getString(com.draledex.R.string.GA_SCREEN_PROFIL_DOCUMENTS)
    }
    /**
     * The connectivity callbacks from the base fragment do nothing on this screen.
     */
    override fun isConnected() {
    }

    override fun notConnected() {
    }

    /**
     * View lookup for this screen is done in bindViews, so this base hook stays empty.
     */
    override fun getAllViews(v: View) {
    }

}
