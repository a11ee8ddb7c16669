/*
 * Builds the assiduity page in two phases. The informational texts and the widget cards are set up
 * synchronously. The platform card waits for an asynchronous presenter call. While that call runs,
 * the loading state stays on. A success fills the card from the presenter's stored data, and a
 * failure shows an error and leaves the page. Each widget card is revealed or hidden by its own
 * listener, independently of the presenter.
 */
package com.draledex.lib.ui.profile.presentation.assiduity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import com.draledex.lib.components.card.STCardItemList
import com.draledex.lib.components.card.STCollapsableInfoCard
import com.draledex.lib.ui.assiduityTracking.presentation.AssiduityTrackingWidget
import com.draledex.lib.ui.assiduityTracking.presentation.AssiduityTrackingWidgetImpl
import com.draledex.lib.ui.assiduityTracking.presentation.rules.AssiduityWidgetType
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.module_features_base.utils.TimeDurationUtil
import com.draledex.module_presentation_base.extensions.mayRunOnUiThread
import com.draledex.module_presentation_base.extensions.setLoading
import com.brineto.R
import com.brineto.databinding.FragmentAssiduityBinding

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The profile's assiduity page: the platform card with the last connection and the total
 * connection time from the presenter, and the assiduity widgets of the dashboard, each card shown
 * only when its widget has projects.
 */
class AssiduityFragment : MyAbstractFragment() {

    /**
     * Created in onViewCreated, so reading it before the view exists throws; each new view gets a
     * fresh presenter.
     */
    lateinit var presenter: AssiduityPresenter
    private lateinit var binding: FragmentAssiduityBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssiduityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the loading state in case the view goes away before the presenter callback runs.
        setLoading(false)
    }

    override fun getTitle(): String {
        return MyApplication.appContext.getString(R.string.profile_assiduity_menu_title)
    }

    override fun getPageNameForAnalytics(): String {
        return MyApplication.appContext.getString(com.draledex.R.string.GA_SCREEN_PROFIL_ASSIDUITY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is shown while the static cards are filled in; only the platform card waits for
        // the presenter, and both outcomes of its callback end the loading state.
        setLoading(true)
        instanciateInfoCard()
        configureTextDataInfo()
        initAssiduityWidgets()

        presenter = AssiduityPrensenterImpl(requireContext())
        // The callback is moved onto the UI thread before any view is touched;
        // lastConnexionInformation is read only after a success, when the presenter has filled it.
        presenter.getLastConnexionInformations { success ->
            mayRunOnUiThread {
                if (success) {
                    configurePlatformCard(presenter.lastConnexionInformation)
                    setLoading(false)
                } else {
                    // A failure leaves no partial page: the user gets an error toast and is sent
                    // back.
                    toastErrorAndGoBack()
                }
            }
        }
    }

    override fun getAllViews(v: View) {}

    override fun isConnected() {}

    override fun notConnected() {}

    /**
     * It switches to the UI thread itself, so callers need not; popBackStack removes this page
     * from the navigation back stack.
     */
    internal fun toastErrorAndGoBack() {
        mayRunOnUiThread {
            setLoading(false)
            ToastUtils.showBasicError(requireContext(), requireActivity())
            findNavController().popBackStack()
        }
    }

    /**
     * The last logout date is shown in French as day/month/year and time; an unparseable date
     * leaves the value blank. The total time comes in seconds.
     */
    private fun configurePlatformCard(lastConnexionInformation: LastConnexionInformationUI) {
        var formattedDate = ""
        try {
            // The input pattern carries no zone and both formatters use the device's zone, so the
            // clock time is kept as is: an input at 14:05 is shown as day/month/year 14:05.
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                .parse(lastConnexionInformation.logoutDate)
            formattedDate = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRENCH).format(date!!)
        } catch (e: ParseException) {
            formattedDate = ""
        }
        // totalTime is in seconds and the duration helper is given milliseconds; multiplying by
        // 1000L makes the product a Long.
        val totalTimeInMillis = lastConnexionInformation.totalTime * 1000L
        val timeDurationUtil = TimeDurationUtil()
        // %dh%02d pads the minutes to two digits, so 1 hour and 5 minutes show as 1h05 and 12
        // hours 30 minutes as 12h30.
        val formattedTotalTime = String.format(
            Locale.FRENCH, "%dh%02d",
            timeDurationUtil.hoursOf(totalTimeInMillis),
            timeDurationUtil.minutesInHourOf(totalTimeInMillis)
        )

        // Rows appear in this order on the card: last connection, total time, then the grey
        // warning about the displayed time.
        val items = arrayListOf(
            generateSingleLineTextView(getString(R.string.profile_assiduity_last_connection), formattedDate),
            generateSingleLineTextView(getString(R.string.profile_assiduity_total_connection_time), formattedTotalTime),
            generateWarningTextView(getString(R.string.profile_assiduity_warning_time_displayed))
        )
        binding.cardPlatformInfo.configure(
            STCardItemList.Configuration(
                title = getString(R.string.profile_assiduity_infos_platform),
                items = items,
                cardElevation = 6f,
                cardBackgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
            )
        )
    }

    /**
     * Same hosting as the dashboard: each card stays hidden until its widget reports at least one
     * project.
     */
    private fun initAssiduityWidgets() {
        // Each card starts hidden so an empty widget never shows a blank frame; the listener shows
        // it only when itemsCount is above zero, and hides it again on a later call with zero.
        binding.assiduityWidgetCardview.visibility = View.GONE
        // Each widget gets its own content id in childFragmentManager, so the non-apprentice and
        // apprentice widgets load independently and either card may show alone.
        AssiduityTrackingWidgetImpl(childFragmentManager).initAsync(
            R.id.assiduity_content, AssiduityWidgetType.NON_APPRENTICE,
            object : AssiduityTrackingWidget.Listener {
                override fun onAssiduityWidgetReady(view: View?, itemsCount: Int) {
                    binding.assiduityWidgetCardview.visibility = if (itemsCount > 0) View.VISIBLE else View.GONE
                }
            }
        )

        binding.apprenticeAssiduityWidgetCardview.visibility = View.GONE
        AssiduityTrackingWidgetImpl(childFragmentManager).initAsync(
            R.id.apprentice_assiduity_content, AssiduityWidgetType.APPRENTICE,
            object : AssiduityTrackingWidget.Listener {
                override fun onAssiduityWidgetReady(view: View?, itemsCount: Int) {
                    binding.apprenticeAssiduityWidgetCardview.visibility = if (itemsCount > 0) View.VISIBLE else View.GONE
                }
            }
        )
    }

    /**
     * Title and value sit side by side in a horizontal row with the same italic font and size,
     * told apart only by grey versus black text.
     */
    private fun generateSingleLineTextView(title: String, value: String): View {
        val font = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)

        val container = LinearLayout(requireContext())
        container.orientation = LinearLayout.HORIZONTAL

        val titleView = TextView(requireContext())
        titleView.text = title
        titleView.typeface = font
        titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_grey))
        titleView.textSize = 14f

        val valueView = TextView(requireContext())
        valueView.text = value
        valueView.typeface = font
        valueView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        valueView.textSize = 14f

        container.addView(titleView)
        container.addView(valueView)
        return container
    }

    /**
     * Smaller grey text than the rows, so the warning reads as a note below them.
     */
    private fun generateWarningTextView(text: String): View {
        val warningView = TextView(requireContext())
        warningView.text = text
        warningView.typeface = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)
        warningView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_grey))
        warningView.textSize = 12f
        return warningView
    }

    private fun instanciateInfoCard() {
        // The description string holds HTML, rendered in legacy mode so its markup shows as styled
        // text.
        binding.cardInfo.configure(
            STCollapsableInfoCard.Configuration(
                title = getString(R.string.profile_common_update_yours_datas),
                description = HtmlCompat.fromHtml(
                    getString(R.string.profile_common_personnal_data_text),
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

    private fun configureTextDataInfo() {
        // The link text is appended to the notice, and the clickable span covers its first
        // occurrence; a tap opens the URL_RGPD address through ACTION_VIEW.
        val textLink = getString(R.string.common_refer_here)
        val textClickable = getString(R.string.common_data_processing_notice) + textLink

        val ss = SpannableString(textClickable)
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.URL_RGPD))))
            }
        }
        val start: Int = textClickable.indexOf(textLink)
        if (start != -1) {
            ss.setSpan(clickSpan, start, start + textLink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.textInfoData.text = ss
        // Without LinkMovementMethod the TextView would ignore taps on the span.
        binding.textInfoData.movementMethod = LinkMovementMethod.getInstance()
    }
}
