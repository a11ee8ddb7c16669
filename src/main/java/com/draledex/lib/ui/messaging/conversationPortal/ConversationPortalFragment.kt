/*
 * Builds the messaging portal screen: a list of service cards plus a support phone line, an FAQ
 * link and opening hours, all fed by ConversationPortalPresenter. onViewCreated creates the
 * presenter and starts two loads. Their callbacks, run through ThreadsHelper.mayRunOnUiThread,
 * record the service codes and, once the school config arrives, fill the text views and build the
 * cards. Each card row sends its button press to onActionButtonClick with its portal type and row
 * index, which opens the forum, an email chooser, the doorbell dialog, suggestions or a new
 * conversation. New-conversation rows read presenter.services by index, so a row tapped before
 * that list holds the needed index shows the error toast instead.
 */
package com.draledex.lib.ui.messaging.conversationPortal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.draledex.lib.components.card.STButtonTextCardView
import com.draledex.lib.components.colors.StudiColor
import com.draledex.lib.components.colors.TextColor
import com.draledex.lib.components.items.STButtonTextCardItem
import com.draledex.lib.data.profile.AccessRights
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.ui.doorbell.DoorbellOpener
import com.draledex.lib.ui.forum.presentation.postlist.ForumPostsListFragment
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.ui.mainActivity.mainMenu.MenuItemUi
import com.draledex.lib.ui.messaging.newconversation.NewConversationServiceFragment
import com.draledex.lib.ui.profile.presentation.common.FullScreenContentFragment
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment
import com.draledex.lib.ui.suggestion.SuggestionFragment
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.brineto.R

/**
 * Shown as the content of a full-screen dialog: the FullScreenContentFragment methods below supply
 * its header settings, and dismiss notices from the dialog are received but ignored.
 */
class ConversationPortalFragment : Fragment(), FullScreenContentFragment, FullScreenDialogFragment.OnDismissListener {

    /**
     * Set by registerListener; the TECHNICAL suggestions row calls its onFinish before switching
     * screens.
     */
    var listener: FullScreenContentFragment.OnFinishListener? = null
    /**
     * After bindConfigs runs, holds the code of the last service in the loaded list, since each
     * loop pass overwrites it.
     */
    var codeService: String? = null
    private var fullScreenDialogFragment: FullScreenDialogFragment? = null

    /**
     * Prefix of the support-line sentence; bindSchoolConfig appends the school's phone and makes
     * only the phone part clickable.
     */
    val stringPart1 = "Vous pouvez également joindre le Service Relation Apprenant au "
    val stringPhoneNumber = "0123456789"
    /**
     * The FAQ sentence is faqStringPart1 followed by faqLinkString, and only faqLinkString becomes
     * the clickable, bold part.
     */
    val faqStringPart1 = "Avez vous pensé à vérifier dans la "
    val faqLinkString = "FAQ ?"
    val phoneNumber = "0123456789"

    lateinit var presenter: ConversationPortalPresenter
    lateinit var container: LinearLayout
    lateinit var phoneNumberSraTextView: TextView
    lateinit var openingHoursDay: TextView
    lateinit var linkFaqTextView : TextView
    /**
     * Collects every card built by loadCard, in the order the cards are added to the screen.
     */
    val cardCellArray: ArrayList<STButtonTextCardItem> = ArrayList()
    lateinit var dialogFragment: DialogFragment
    lateinit var headerTitle:TextView
    lateinit var doorbellOpener: DoorbellOpener
    lateinit var menuAdapter: ExpandableListAdapter

    /**
     * Header settings read by the full-screen host: fixed "Messagerie" title, back button shown,
     * and the action button, divider and validate button hidden or disabled.
     */
    override fun getButtonTitle(context: Context?): String {
        return "vide"
    }

    override fun getPageTitle(context: Context?): String {
        return "Messagerie"
    }

    override fun isBackButtonDisplayed(): Boolean {
        return true
    }

    override fun isButtonEnabled(): Boolean {
        return false
    }

    override fun isDividerDisplayed(): Boolean {
        return false
    }

    override fun isValidateButtonDisplaed(): Boolean {
        return false
    }

    override fun isValidateButtonDisplayed(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onButtonClicked() {}

    override fun onDismissFullScreenDialog() {
    }

    /**
     * Stores the host's finish listener so a card action can close the full-screen content before
     * another screen replaces it.
     */
    override fun registerListener(listener: FullScreenContentFragment.OnFinishListener) {
        this.listener = listener
    }

    override fun unregisterListener(listener: FullScreenContentFragment.OnFinishListener) {
        this.listener = listener
    }

    companion object {
        fun newInstance(): ConversationPortalFragment {
            return ConversationPortalFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sends the analytics screen event each time the view is inflated, so returning to this
        // fragment counts again.
        AnalyticsHelper.getInstance().sendScreenEvent(getString(com.draledex.R.string.GA_SCREEN_SELFCARE_PORTAL))
        return inflater.inflate(R.layout.fragment_self_care, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new presenter is made for each created view; both callbacks and every click handler
        // read its services and schoolConfig.
        presenter = ConversationPortalPresenterImpl(requireContext())

        container = view.findViewById(R.id.selfcare_container)
        phoneNumberSraTextView = view.findViewById(R.id.phone_number_sra)
        openingHoursDay = view.findViewById(R.id.opening_hours_days)
        linkFaqTextView = view.findViewById(R.id.link_faq)

        // Needs a parent fragment whose view exists, since requireParentFragment and requireView
        // throw IllegalStateException otherwise; the parent's fragment_container padding is zeroed
        // so the portal fills it edge to edge.
        val parentView = requireParentFragment().requireView()
        val fragmentContainer = parentView.findViewById<ConstraintLayout>(R.id.fragment_container)
        fragmentContainer.setPadding(0, 0, 0, 0)

        // Both loads start together and may finish in either order; only the school-config
        // callback builds the cards.
        presenter.loadServices(this.configCallback)
        presenter.loadSchoolConfig(this.schoolConfigCallback)
    }

    //region call back servicescode
    private val configCallback = object : Callback<Boolean> {
        // On success hands the loaded service list to bindConfigs; on failure logs and shows the
        // generic error toast.
        override fun onComplete(isSuccess: Boolean) {
            ThreadsHelper.mayRunOnUiThread(this@ConversationPortalFragment) {
                if (isSuccess) {
                    bindConfigs(presenter.services)
                } else {
                    Log.v("CONFIG", "error getting configs")
                    showToastError()
                }
            }
        }
    }

    /**
     * Walks the service list and leaves codeService set to the final entry's code; an empty list
     * leaves codeService unchanged.
     */
    fun bindConfigs(configs: ArrayList<ConversationPortalPresenterImpl.InternalServices>) {
        ThreadsHelper.mayRunOnUiThread(this) {
            configs.forEachIndexed { index, item ->
                codeService = configs[index].code
            }
        }
    }
    //endregion

    //region call back school configs
    private val schoolConfigCallback = object : Callback<Boolean> {
        // On success fills the phone, FAQ and hours views, then builds the cards; view?.let skips
        // card building if the view is already gone.
        override fun onComplete(isSuccess: Boolean) {
            ThreadsHelper.mayRunOnUiThread(this@ConversationPortalFragment) {
                if (isSuccess) {
                    bindSchoolConfig()
                    view?.let{ loadCard(it) }
                } else {
                    Log.v("CONFIG", "error getting configs")
                    showToastError()
                }
            }
        }
    }

    /**
     * The phone listener is set even when no phone is loaded; makePhoneCall then gets null.
     */
    fun bindSchoolConfig() {
        phoneNumberSraTextView.setOnClickListener {
            makePhoneCall(presenter.schoolConfig?.phone)
        }
        // The phone sentence is only rewritten when the school config holds a phone number.
        presenter.schoolConfig?.phone?.let {
            createClickableSpannable(
                phoneNumberSraTextView,
                stringPart1 + presenter.schoolConfig?.phone,
                it,
                { presenter.schoolConfig?.phone?.let { phone -> makePhoneCall(phone) } },
                StudiColor.Blue.get(),
                TextColor.Soft.get()
            )
        }
        this.createClickableSpannable(
            linkFaqTextView,
            faqStringPart1 + faqLinkString,
            faqLinkString,
            { makeSpannableString() },
            StudiColor.YellowDark.get(),
            StudiColor.YellowDark.get(), Typeface.BOLD,
        )
        // Shows the teaching-staff opening hours, or clears the text when the config or the field
        // is null.
        openingHoursDay.text = presenter.schoolConfig?.pedagoOpenHours
    }

    /**
     * Colors fullText up to the first occurrence of clickableText with normalColor and makes that
     * occurrence clickable in clickableColor. For the FAQ text the prefix has 35 characters, so
     * "FAQ ?" gets spans on the range 35 to 40.
     */
    private fun createClickableSpannable(
        textView: TextView,
        fullText: String,
        clickableText: String,
        clickableAction: () -> Unit,
        clickableColor: Int,
        normalColor: Int,
        clickableStyle: Int? = null
    ) {
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()

        val spannableString = SpannableStringBuilder(fullText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickableAction()
            }
        }

        // clickableText must occur in fullText: indexOf returns -1 otherwise, and setSpan throws
        // IndexOutOfBoundsException for a negative start.
        val startIndex = fullText.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(ForegroundColorSpan(clickableColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Text after endIndex gets no color span and keeps the TextView's own color.
        spannableString.setSpan(ForegroundColorSpan(normalColor), 0, startIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        clickableStyle?.let { typeface ->
            spannableString.setSpan(StyleSpan(typeface), (startIndex), (endIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Set spannable text to TextView
        textView.text = spannableString
    }

    /**
     * Opens the FAQ address from R.string.URL_FAQ with an ACTION_VIEW intent, used as the FAQ
     * link's click action.
     */
    fun makeSpannableString()
    {
        val openUrl = Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.URL_FAQ)))
        startActivity(openUrl)
    }

    //endregion

    private fun makePhoneCall(phoneNumber: String?) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    /**
     * Builds one STButtonTextCardView per entry of portalUI.portalArray and wraps them in a titled
     * STButtonTextCardItem, which is appended to selfcare_container and returned.
     */
    fun getCardCell(view: View, portalUI: ConversationPortalUI): STButtonTextCardItem {
        val messengerItems = ArrayList<STButtonTextCardView>()
        // The row index passed to the configuration and to onActionButtonClick is the entry's
        // position in portalArray, so reordering that array changes which action each button runs.
        portalUI.portalArray.forEachIndexed { int, cardType ->
            val message = STButtonTextCardView(requireContext())
            var configRow = STButtonTextCardView.Configuration(
                int,
                cardType.title,
                cardType.message,
                cardType.buttonTitle,
                portalUI.type.icon,
                cardType.colorAccent,
                portalUI.type.color,
                onClickListener = {
                    this.onActionButtonClick(portalUI.type, int)
                })
            message.configure(configRow)
            messengerItems.add(message)
        }

        val configuration = STButtonTextCardItem.Configuration(
            0,
            portalUI.type.title,
            portalUI.type.icon,
            portalUI.type.color,
            false,
            messengerItems,
            null,
            portalUI.type.iconColor
        )
        val stButtonTextCardItem = STButtonTextCardItem(requireContext())
        stButtonTextCardItem.configure(configuration)
        // Looks up the container in the passed view rather than using the container field, so it
        // works with whichever view loadCard received.
        val container = view.findViewById<LinearLayout>(R.id.selfcare_container)
        container.addView(stButtonTextCardItem)
        return stButtonTextCardItem
    }

    /**
     * Adds a card for each portal the presenter reports, in presenter order, skipping null entries
     * and the portals the filters below reject.
     */
    fun loadCard(view : View) {
        for (i in 0 until presenter.getPortalCount()) {
            val portalUI = presenter.getPortalUI(i)
            // PEDAGOGIE needs the FORUM access right and TECHNICAL needs DOORBELL; without the
            // right the portal is hidden.
            if ((portalUI?.type == PortalType.PEDAGOGIE && !UserLMS.getInstance(context).accessRights.contains(
                    AccessRights.FORUM))
                || portalUI?.type == PortalType.TECHNICAL && !UserLMS.getInstance(context).accessRights.contains(
                    AccessRights.DOORBELL)) {
                continue
            }
            // The accounting card is only shown when an accounting email is configured, since its
            // single row sends mail to that address.
            if (portalUI?.type == PortalType.COMPTABILITE && (presenter.schoolConfig == null || presenter.schoolConfig?.emailCompta.isNullOrEmpty())) {
                continue
            }
            if (portalUI != null) {
                val cardCell = getCardCell(view, portalUI)
                cardCellArray.add(cardCell)
            }
        }

    }

    /**
     * Dispatches a card button by portal type and row index; a row index with no case below does
     * nothing.
     */
    fun onActionButtonClick(portalType: PortalType, cardRow: Int) {
        // Looked up in the host activity on each click, so the header text can be changed to match
        // the new screen.
        headerTitle = requireActivity().findViewById<TextView>(R.id.header_title)
        // The host activity must be MainActivity, or this cast throws ClassCastException.
        val mainActivity = requireActivity() as MainActivity

        when (portalType) {
            PortalType.PEDAGOGIE -> {
                when (cardRow) {
                    0, 1 -> {
                        headerTitle.text = "Forum"
                        mainActivity.replaceFragment(MenuItemUi.Forum, null)
                    }

                    // Row 2 opens the forum and then replaces R.id.container with the post list
                    // filtered on "FORUM_PARCOURS".
                    2 -> {
                        headerTitle.text = "Forum"
                        mainActivity.replaceFragment(MenuItemUi.Forum, null)
                        requireActivity().supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.container,
                                ForumPostsListFragment.newInstance(false, "", false, "ForumCategoryFragment", "", "","FORUM_PARCOURS")
                            )
                            .commit()
                    }
                }
            }
            PortalType.COMPTABILITE -> {
                when (cardRow) {
                    0 -> {
                        presenter.schoolConfig?.emailCompta?.let {
                            sendEmailTo(it)
                        }
                    }
                }
            }
            PortalType.TECHNICAL -> {
                when (cardRow) {
                    0 -> {
                        // Row 0 opens the doorbell dialog from a new DoorbellOpener each time.
                        doorbellOpener = DoorbellOpener(requireActivity() as Activity)
                        doorbellOpener.showDialog(null)
                    }
                    // Row 1 closes the full-screen content through the listener, then shows the
                    // suggestions screen.
                    1 -> {
                        listener?.onFinish()
                        mainActivity.replaceFragment(MenuItemUi.Suggestion,null)
                        headerTitle.text = "Vos suggestions"
                        requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.container, SuggestionFragment.newInstance()).commit()
                    }

                }
                fullScreenDialogFragment?.let {
                    it.onDismissListener?.onDismissFullScreenDialog()
                }
            }

            // STAGE, COACHING and SRA map to positions 0, 1 and 2 of presenter.services; for
            // example, COACHING row 1 opens a conversation with services[1].
            PortalType.STAGE -> {
                when (cardRow) {
                    0 -> {
                        navigateToNewConversation(0)
                    }
                }
            }

            PortalType.COACHING -> {
                when (cardRow) {
                    0, 1 -> {
                        navigateToNewConversation(1)
                    }
                }
            }

            PortalType.SRA -> {
                when (cardRow) {
                    0 -> {
                        navigateToNewConversation(2)
                    }
                }
            }
        }
    }

    /**
     * Opens a chooser of email apps with a mailto address prefilled; it does not send anything
     * itself.
     */
    private fun sendEmailTo(email: String) {
        val intent = Intent.createChooser(
            Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)),
            getString(R.string.send_email_with)
        )
        startActivity(intent)
    }

    /**
     * Takes a position in presenter.services, not a service code. It passes that service's code
     * and name to NewConversationServiceFragment through the self-navigation action, with the
     * inbox action as its back destination.
     */
    private fun navigateToNewConversation(serviceCode: Int) {
        // A position outside the loaded list, such as any position while services is still empty,
        // shows the error toast instead.
        if (presenter.services.indices.contains(serviceCode)) {
            val bundle = bundleOf(
                "Fragment" to NewConversationServiceFragment::class.java.name,
                "ARG_SERVICE_CODE" to presenter.services[serviceCode].code,
                "ARG_SERVICE_NAME" to presenter.services[serviceCode].name,
                "ARG_BACK_NAV_CONTROLLER_ID" to R.id.action_fullScreenDialogFragment_to_inboxTabFragment,
            )
            findNavController().navigate(
                R.id.action_fullScreenDialogFragment_self,
                bundle
            )
        } else {
            showToastError()
        }
    }

    /**
     * Needs the fragment to be attached, since requireContext and requireActivity throw otherwise.
     */
    fun showToastError() {
        ToastUtils.showBasicError(requireContext(), requireActivity())
    }

}
