/*
 * Shows the user's training enrolments as a column of cards, below a collapsible info card and a
 * data-processing notice with a tappable link. onViewCreated binds the views, configures the info
 * card and the notice, creates a FormationsPresenterImpl and asks it to load formations. When the
 * callback reports success, it reads presenter.formations and adds one STCardItemList per entry,
 * titled with the course name and holding class and registration-date rows. On failure it shows an
 * error toast and pops the back stack. Loading is switched on at the start and off on success, on
 * error and in onDestroy.
 */
package com.draledex.lib.ui.profile.presentation.formations

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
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
import com.draledex.lib.components.card.STCardItemList
import com.draledex.lib.components.card.STCollapsableInfoCard
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.module_presentation_base.extensions.mayRunOnUiThread
import com.draledex.module_presentation_base.extensions.setLoading
import com.brineto.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class FormationsFragment : MyAbstractFragment() {

    /**
     * Created in onViewCreated; its formations list is read only after loadFormations reports
     * success.
     */
    lateinit var presenter: FormationsPresenter
    /**
     * Receives one card per formation, appended in the order presenter.formations returns them.
     */
    internal lateinit var formationsContainer: LinearLayout
    private lateinit var cardViewInfos: STCollapsableInfoCard
    private lateinit var textInfoData: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_formations, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the loading state in case the fragment is destroyed while loadFormations is still
        // pending.
        setLoading(false)
    }

    /*
   ************************************************************************************************
   * Config
   ************************************************************************************************
   */

    override fun getTitle(): String {
        return MyApplication.appContext.getString(R.string.profile_formations_menu_title)
    }

    override fun getPageNameForAnalytics(): String {
        // The string comes from com.draledex.R, not from the imported com.brineto.R.
        return MyApplication.appContext.getString(com.draledex.R.string.GA_SCREEN_PROFIL_FORMATIONS)
    }

    /*
   ************************************************************************************************
   * Lifecycle
   ************************************************************************************************
   */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoading(true)

        // bindViews must run first, because the two configure calls below read lateinit fields it
        // assigns.
        bindViews(view)
        instanciateInfoCard()
        configureTextDataInfo()

        presenter = FormationsPresenterImpl(requireContext())


        // One LayoutParams instance is shared by every card added below, so all cards get the same
        // 16 dp top margin.
        val layoutParamsCard: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        layoutParamsCard.setMargins(0,convertDpToPx(16, requireContext()),0,0)

        presenter.loadFormations { success ->
            mayRunOnUiThread {
                // presenter.formations is only read on success, so the presenter must have filled
                // it before calling back with true.
                if(success) {
                    for (formation in presenter.formations) {
                        val cardItemList = STCardItemList(requireContext())
                        cardItemList.configure(
                            STCardItemList.Configuration(
                                title = formation.courseName,
                                items = generateListOfViewForFormation(formation),
                                titleTextColor = ContextCompat.getColor(requireContext(), R.color.white)
                            )
                        )
                        formationsContainer.addView(cardItemList, layoutParamsCard)
                    }
                    // Loading is switched off only after every card has been added.
                    setLoading(false)
                }else{
                    // On failure no cards are added, and the user is sent back to the previous
                    // screen.
                    toastErrorAndGoBack()
                }
            }
        }
    }

    override fun getAllViews(v: View) {}

    override fun isConnected() {}

    override fun notConnected() {}

    /**
     * Clears loading before popping, so the indicator does not outlive this screen.
     */
    internal fun toastErrorAndGoBack() {
        mayRunOnUiThread {
            setLoading(false)
            ToastUtils.showBasicError(requireContext(), requireActivity())
            findNavController().popBackStack()
        }
    }

    /*
    ************************************************************************************************
    * Helper
    ************************************************************************************************
    */

    private fun convertDpToPx(dp: Int, context: Context): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 16 dp at density 2.75 gives
        // 44.5, which becomes 44; at density 3 it gives 48.5, which becomes 48.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    internal fun generateListOfViewForFormation(formation : Formation): ArrayList<View> {
        // Stays empty if parsing fails, so the date row then shows a blank value.
        var formattedDate: String? = ""
        try {
            // Expects a local timestamp with no zone, read in the device's default locale.
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val date = inputDateFormat.parse(formation.registrationDate)
            // For example, "2021-09-03T14:05:00" becomes "03/09/2021".
            formattedDate = SimpleDateFormat("dd/MM/yyyy", Locale.FRENCH).format(date)
        } catch (e: ParseException) {
            // A parse failure is only logged, and the card is still built.
            Log.e("ParseException", "DATE SHOULD NOT FAILED PARSE HERE")
        }

        // The rows are, in order, class (promotion name) and then registration date.
        val listOfView = arrayListOf<View>()
        listOfView.add(generateSingleLineTextView(getString(R.string.profile_formations_class), formation.promotionName))
        listOfView.add(generateSingleLineTextView(getString(R.string.profile_formations_inscription_date), formattedDate!!))
        return listOfView
    }

    /**
     * Builds a horizontal row with the label followed directly by the value, with no view spacing
     * between them. Both use the same italic font at 14 sp, and the label is grey while the value
     * is black.
     */
    fun generateSingleLineTextView(title:String, value:String): View{
        val campton_medium = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)

        val mContainer = LinearLayout(requireContext())
        mContainer.orientation = LinearLayout.HORIZONTAL

        val leftTV = TextView(requireContext())
        leftTV.text = title
        leftTV.typeface = campton_medium
        leftTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_grey))
        leftTV.textSize = 14f

        val rightV = TextView(requireContext())
        rightV.text = value
        rightV.typeface = campton_medium
        rightV.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        rightV.textSize = 14f

        mContainer.addView(leftTV)
        mContainer.addView(rightV)

        return mContainer
    }

    /**
     * Looks up the three views from fragment_formations; the lateinit fields throw if they are
     * read before this call.
     */
    fun bindViews(view: View) {
        cardViewInfos = view.findViewById(R.id.card_info)
        formationsContainer = view.findViewById(R.id.formation_container)
        textInfoData = view.findViewById(R.id.text_info_data)
    }

    /**
     * The description is rendered from HTML in the string resource, so markup in it shows as
     * formatting.
     */
    private fun instanciateInfoCard() {
        cardViewInfos.configure(
            STCollapsableInfoCard.Configuration(
                title = getString(R.string.profile_common_update_yours_datas),
                description = HtmlCompat.fromHtml(
                    getString( R.string.profile_common_personnal_data_text),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ),
                cardBackgroundColor = ContextCompat.getColor(requireContext(), R.color.infos_background_profile),
                titleTextColor = ContextCompat.getColor(requireContext(), R.color.red_text),
                collapseIconTint = ContextCompat.getColor(requireContext(), R.color.red_text),
                collapseIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron),
                titleFont = ResourcesCompat.getFont(requireContext(), R.font.camptonsemibold),
                descriptionFont = ResourcesCompat.getFont(requireContext(), R.font.camptonmedium)
            )
        )
    }

    private fun configureTextDataInfo(){
        val textLink = getString(R.string.common_refer_here)
        // The link text is appended to the notice, so indexOf below finds it at the end at the
        // latest. If the notice contains the same text earlier, the span lands on that first
        // occurrence. For example, an 8-character notice followed by a 4-character link gives
        // start 8 and end 12.
        val textClickable = getString(R.string.common_data_processing_notice) + textLink

        val ss = SpannableString(textClickable)
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val urlIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString( R.string.URL_RGPD))
                    )
                // Started from the clicked view's context, with no check that an app can open the
                // URL.
                widget.context.startActivity(urlIntent)
            }
        }

        val start: Int = textClickable.indexOf(textLink)
        val end = start + textLink.length
        if (start != -1) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            ss.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textInfoData.text = ss
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textInfoData.movementMethod = LinkMovementMethod.getInstance()
    }

    /*
    ************************************************************************************************
    * Static
    ************************************************************************************************
    */

    companion object {

        /**
         * Creates the fragment with no arguments bundle, since all its data comes from the
         * presenter.
         */
        @JvmStatic
        fun newInstance():  FormationsFragment{
            return FormationsFragment()
        }

    }
}
