/*
 * Builds the profile screen where the user turns email and push delivery on or off for each kind
 * of notification. onViewCreated shows the loader, binds the views, sets up the info card and the
 * data-notice link, and then asks the presenter to load the current settings. On success, it adds
 * one card per NotificationType value. Each card holds rows built from id strings; each row reads
 * its starting state from presenter.notifications and sends every checkbox change back through the
 * presenter. Rows must only be built after loading succeeds, because the lookup reads the loaded
 * model; on failure the screen shows a toast and pops itself off the back stack.
 */
package com.draledex.lib.ui.profile.presentation.notifications

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController

import com.draledex.lib.MyApplication
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.components.card.STCardItemList
import com.draledex.lib.components.card.STCollapsableInfoCard
import com.draledex.lib.notifications.NotificationUtils
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_presentation_base.extensions.mayRunOnUiThread
import com.draledex.module_presentation_base.extensions.setLoading
import com.brineto.R

/**
 * The screen is assembled in code inside a fragment_notifications container rather than declared
 * row by row in XML.
 */
class NotificationsFragment : MyAbstractFragment() {

    /**
     * Receives the generated cards and is filled in by bindViews; the whole list is appended here
     * in enum order.
     */
    lateinit var notificationsContainer: LinearLayout
    /**
     * Assigned in onViewCreated before loadNotifications runs; both the row lookup and the
     * checkbox listeners read it, so it must be set before any row is generated.
     */
    lateinit var presenter: NotificationsPresenter

    /**
     * Collapsible card at the top of the screen, configured once by instanciateInfoCard.
     */
    private lateinit var cardViewInfos: STCollapsableInfoCard
    /**
     * Shows the data-processing notice, whose trailing phrase is made clickable by
     * configureTextDataInfo.
     */
    private lateinit var textInfoData: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    /**
     * Clears the loader in case the fragment is destroyed before the load callback has done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        setLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader stays visible until the loadNotifications callback reports success or
        // failure.
        setLoading(true)
        bindViews(view)
        instanciateInfoCard()
        configureTextDataInfo()

        presenter = NotificationsPresenterImpl(requireContext())

        // Built once and passed to every card: 32dp top spacing for most cards and 16dp for the
        // GROUP_WALL card.
        val layoutParamsType =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParamsType.setMargins(0, convertDpToPx(32, requireContext()), 0, 0)

        val layoutParamsNotifGroup =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParamsNotifGroup.setMargins(0, convertDpToPx(16, requireContext()), 0, 0)

        // isOk false leads to toastErrorAndGoBack; otherwise the cards are built from the
        // now-populated presenter.notifications.
        presenter.loadNotifications { isOk ->
            setLoading(false)
            if (isOk) {
                mayRunOnUiThread {
                    // Cards appear in the declaration order of the enum because values() returns
                    // them in that order.
                    NotificationUtils.Companion.NotificationType.values().forEach { t ->
                        val view = STCardItemList(requireContext()).apply {
                            // Every card shares the same header (mail and phone icons from
                            // generateRightView), elevation 6 and a white background; only the
                            // title and rows differ.
                            configure(
                                STCardItemList.Configuration(
                                    title = getString(t.title),
                                    rightView = generateRightView(),
                                    items = generateViewForNotificationType(t),
                                    cardElevation = 6f,
                                    cardBackgroundColor = ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                            )
                        }

                        // The first group gets a smaller top margin than the following ones
                        notificationsContainer.addView(
                            view,
                            if (t == NotificationUtils.Companion.NotificationType.GROUP_WALL)
                                layoutParamsNotifGroup
                            else layoutParamsType
                        )
                    }
                }
            } else {
                // Nothing has been added to the container at this point, so leaving the screen is
                // the only recovery.
                toastErrorAndGoBack()
            }
        }
    }

    /**
     * Hides the loader, shows the generic error toast, then returns to the previous destination.
     */
    private fun toastErrorAndGoBack() {
        mayRunOnUiThread {
            setLoading(false)
            ToastUtils.showBasicError(requireContext(), requireActivity())
            findNavController().popBackStack()
        }
    }

    /**
     * The when has no else branch, so adding a constant to NotificationType stops compilation
     * until a row builder is mapped to it here.
     */
    private fun generateViewForNotificationType(t: NotificationUtils.Companion.NotificationType): ArrayList<View> {
        return when (t) {
            NotificationUtils.Companion.NotificationType.GROUP_WALL -> generateViewForWall()
            NotificationUtils.Companion.NotificationType.GROUP_LIVES -> generateViewForLives()
            NotificationUtils.Companion.NotificationType.GROUP_ORAL -> generateViewForOrals()
            NotificationUtils.Companion.NotificationType.GROUP_EVALUATION -> generateViewForEvaluations()
            NotificationUtils.Companion.NotificationType.GROUP_FORUM -> generateViewForForum()
            NotificationUtils.Companion.NotificationType.GROUP_MESSAGING -> generateViewForMessenger()
        }
    }

    /**
     * Each id string passed below must match a key in getNotificationContentFromNotificationId, or
     * building the row throws. The grey flag alternates true/false to stripe the rows.
     */
    private fun generateViewForWall(): ArrayList<View> {
        val result = arrayListOf<View>()
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_wall_channel_new_comment_on_followed_post),
                true, "WALL_COMMENT"
            )
        )
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_wall_channel_like_on_your_comment),
                false, "WALL_COMMENT_LIKE"
            )
        )
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_wall_channel_like_on_your_post),
                true, "WG_LIKE"
            )
        )
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_wall_channel_new_post),
                false, "WG_POST"
            )
        )

        return result
    }

    /**
     * Single grey row; the id links it to eventWillStart in the presenter model.
     */
    private fun generateViewForLives(): ArrayList<View> {
        val result = arrayListOf<View>()
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_lives_channel_followed_lives_start),
                true, "EVENT_WILL_START"
            )
        )

        return result
    }

    /**
     * Single grey row bound to schedulerOralReserved.
     */
    private fun generateViewForOrals(): ArrayList<View> {
        val result = arrayListOf<View>()
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_oral_channel_oral_scheduled),
                true, "SCHEDULER_ORAL_RESERVED"
            )
        )

        return result
    }

    /**
     * Five rows whose grey flag alternates starting with true, so the first, third and fifth rows
     * are shaded.
     */
    private fun generateViewForEvaluations(): ArrayList<View> {
        val result = arrayListOf<View>()
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_evaluation_channel_eval_correct),
                true, "EVALUATION_CORRECTED_COPY"
            )
        )
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_evaluation_channel_copy_send_for_correct),
                false, "EVALUATION_VALIDATED_STUDENT"
            )
        )
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_evaluation_channel_eval_rejected),
                true, "EVALUATION_REJECTED"
            )
        )
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_evaluation_channel_copy_rejected),
                false, "EVALUATION_REJECTED_PEDAGO"
            )
        )
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_evaluation_channel_copy_send),
                true, "EVALUATION_TRANSMITED_STUDENT"
            )
        )

        return result
    }

    /**
     * Three rows, shaded, plain, shaded, bound to forumComment, forumPost and forumReply.
     */
    private fun generateViewForForum(): ArrayList<View> {
        val result = arrayListOf<View>()
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_forum_channel_comment),
                true, "FORUM_COMMENT"
            )
        )
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_forum_channel_new_post),
                false, "FORUM_POST"
            )
        )
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_forum_channel_new_answer),
                true, "FORUM_REPLY"
            )
        )

        return result
    }

    /**
     * Single grey row bound to messengerNewMessage.
     */
    private fun generateViewForMessenger(): ArrayList<View> {
        val result = arrayListOf<View>()
        result.add(
            generateTextViewWithTwoCheckBox(
                getString(com.draledex.R.string.group_messaging_channel_message_received),
                true, "MESSENGER_NEWMESSAGE"
            )
        )

        return result
    }

    /**
     * Builds one settings row in a RelativeLayout laid out from right to left: the push checkbox
     * is pinned to the end, the mail checkbox sits left of it, and the title fills the space
     * between the left edge and the mail box. The checkbox columns therefore line up under the
     * mail and phone icons of the card header.
     */
    private fun generateTextViewWithTwoCheckBox(
        title: String,
        withBackGroungGrey: Boolean,
        notificationId: String
    ): View {

        val font = ResourcesCompat.getFont(requireContext(), R.font.camptonmediumitalic)
        // With a density of 2.0, this gives 20px of padding on the top, bottom and left; the right
        // side gets only 4dp, so the push box sits close to the edge.
        val margin = convertDpToPx(10, requireContext())

        val relativeLayout =
            RelativeLayout(requireContext())

        if (withBackGroungGrey) {
            relativeLayout.setBackgroundColor(Color.parseColor("#E9EAED"))
        }

        relativeLayout.setPadding(
            margin,
            margin,
            convertDpToPx(4, requireContext()),
            margin
        )

        // Throws IllegalArgumentException for an unknown id, and needs presenter.notifications to
        // be loaded already.
        val notificationModel = getNotificationContentFromNotificationId(notificationId)

        val textTitle = TextView(requireContext()).apply {
            text = title
            typeface = font
            setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }

        // RelativeLayout rules refer to siblings by id, so each checkbox gets a generated id that
        // is unique within the row.
        val idCheckBoxMail = View.generateViewId()
        val checkBoxMail = CheckBox(requireContext()).apply {
            // The starting state is set before the listener is attached, so showing the saved
            // value does not send a request.
            isChecked = notificationModel.isEmailSubscriptionActive

            buttonTintList = getCheckBoxTint(isChecked)

            id = idCheckBoxMail
            // Every toggle recolors the box right away, then sends the new mail state for this id.
            // A false result shows the error toast, and a true result logs UPDATE_NOTIFICATIONS.
            setOnCheckedChangeListener { buttonView, isChecked ->
                buttonTintList = getCheckBoxTint(isChecked)
                presenter.putMailNotifications(MailUI(notificationId, isChecked)) {
                    if (!it) {
                        ToastUtils.showBasicError(requireContext(), requireActivity())
                    } else {
                        AnalyticsHelper.getInstance()
                            .sendEvent(
                                AnalyticsHelper.ProfileEvent.UPDATE_NOTIFICATIONS.event
                            )
                    }
                }
            }
        }

        val idCheckBoxPush = View.generateViewId()
        val checkBoxPush = CheckBox(requireContext()).apply {
            isChecked = notificationModel.isPushSubscriptionActive

            buttonTintList = getCheckBoxTint(isChecked)

            id = idCheckBoxPush
            // Works the same way as the mail box, but goes through putPushNotifications with a
            // PushUI for the same id.
            setOnCheckedChangeListener { buttonView, isChecked ->
                buttonTintList = getCheckBoxTint(isChecked)
                presenter.putPushNotifications(PushUI(notificationId, isChecked)) {
                    if (!it) {
                        ToastUtils.showBasicError(requireContext(), requireActivity())
                    } else {
                        AnalyticsHelper.getInstance()
                            .sendEvent(
                                AnalyticsHelper.ProfileEvent.UPDATE_NOTIFICATIONS.event
                            )
                    }
                }
            }
        }

        val layoutParamsPushCheckBox = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
        relativeLayout.addView(checkBoxPush, layoutParamsPushCheckBox)

        val layoutParamsMailCheckBox = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The 8dp right margin keeps a gap between the mail box and the push box.
            addRule(RelativeLayout.LEFT_OF, idCheckBoxPush)
            setMargins(0, 0, convertDpToPx(8, requireContext()), 0)
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
        relativeLayout.addView(checkBoxMail, layoutParamsMailCheckBox)

        val layoutParamsTextTitle = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // ALIGN_PARENT_LEFT combined with LEFT_OF bounds the title's width, so long titles
            // wrap instead of sliding under the checkboxes.
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            addRule(RelativeLayout.LEFT_OF, idCheckBoxMail)
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            setMargins(0, 0, convertDpToPx(8, requireContext()), 0)
        }
        relativeLayout.addView(textTitle, layoutParamsTextTitle)

        return relativeLayout
    }

    /**
     * Checked boxes use studi_blue and unchecked boxes use black_light; both the initial setup and
     * each toggle call this.
     */
    private fun getCheckBoxTint(isChecked: Boolean): ColorStateList? {
        return if (isChecked)
            ContextCompat.getColorStateList(requireContext(), R.color.studi_blue)
        else ContextCompat.getColorStateList(requireContext(), R.color.black_light)
    }

    /**
     * Maps a row id to the matching field of the loaded presenter model; any id not listed throws
     * rather than returning a default.
     */
    private fun getNotificationContentFromNotificationId(notificationId: String): NotificationContentUI {
        val model = when (notificationId) {
            "WALL_COMMENT" -> presenter.notifications.wallComment
            "WALL_COMMENT_LIKE" -> presenter.notifications.wallCommentLike
            "WG_LIKE" -> presenter.notifications.wgLike
            "WG_POST" -> presenter.notifications.wgPost
            "EVENT_WILL_START" -> presenter.notifications.eventWillStart
            "SCHEDULER_ORAL_RESERVED" -> presenter.notifications.schedulerOralReserved
            "EVALUATION_CORRECTED_COPY" -> presenter.notifications.evaluationCorrectedCopy
            "EVALUATION_VALIDATED_STUDENT" -> presenter.notifications.evaluationValidatedStudent
            "EVALUATION_REJECTED" -> presenter.notifications.evaluationRejected
            "EVALUATION_REJECTED_PEDAGO" -> presenter.notifications.evaluationRejectedPedago
            "EVALUATION_TRANSMITED_STUDENT" -> presenter.notifications.evaluationTransmitedStudent
            "FORUM_COMMENT" -> presenter.notifications.forumComment
            "FORUM_POST" -> presenter.notifications.forumPost
            "FORUM_REPLY" -> presenter.notifications.forumReply
            "MESSENGER_NEWMESSAGE" -> presenter.notifications.messengerNewMessage
            else -> throw IllegalArgumentException("Notificationid : $notificationId does not exist")
        }
        return model
    }

    /**
     * Must run before instanciateInfoCard and configureTextDataInfo, which write into the views
     * bound here.
     */
    fun bindViews(view: View) {
        cardViewInfos = view.findViewById(R.id.card_info)
        notificationsContainer = view.findViewById(R.id.notifications_container)
        textInfoData = view.findViewById(R.id.text_info_data)
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28px, and 24dp at density 1.5 gives exactly 36.5, which truncates to
     * 36.
     */
    private fun convertDpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Card header showing a mail icon followed by a phone icon, both 24dp square. The phone icon
     * gets 16dp on its left and 8dp on its right, which places it over the push column.
     */
    fun generateRightView(): View {

        val layoutParamsImage = LinearLayout.LayoutParams(
            convertDpToPx(24, requireContext()),
            convertDpToPx(24, requireContext())
        )
            .apply {
                setMargins(convertDpToPx(16, requireContext()), 0, convertDpToPx(8, requireContext()), 0)
            }

        val linearLayout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            val imageMail = ImageView(requireContext()).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    convertDpToPx(24, requireContext()),
                    convertDpToPx(24, requireContext())
                )
                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.menu_icon_email
                    )
                )
                setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
            }
            addView(imageMail)

            val imagePhone = ImageView(requireContext()).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    convertDpToPx(24, requireContext()),
                    convertDpToPx(24, requireContext())
                )
                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_smartphone
                    )
                )
                setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
            }
            addView(imagePhone, layoutParamsImage)
        }
        return linearLayout
    }

    /**
     * Fills the collapsible info card with its title, HTML body, colors, chevron icon and fonts;
     * the title uses the semibold font and the description uses the medium font.
     */
    private fun instanciateInfoCard() {
        val infoText = getString(R.string.profile_common_personnal_data_text)
        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.infos_background_profile)
        val titleText = getString(R.string.profile_common_update_yours_datas)
        val titleColor = ContextCompat.getColor(requireContext(), R.color.red_text)
        // Flag 0 is HtmlCompat's legacy mode, so the string resource's HTML tags are turned into
        // styled spans.
        val readMoreHtmlText = HtmlCompat.fromHtml(infoText, 0)
        val readMoreTextColor = ContextCompat.getColor(requireContext(), R.color.red_text)
        val defaultIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron)
        val fontBold = ResourcesCompat.getFont(requireContext(), R.font.camptonsemibold)
        val fontRegular = ResourcesCompat.getFont(requireContext(), R.font.camptonmedium)
        cardViewInfos.configure(
            STCollapsableInfoCard.Configuration(
                titleText,
                readMoreHtmlText,
                backgroundColor,
                titleColor,
                readMoreTextColor,
                defaultIcon,
                titleFont = fontBold,
                descriptionFont = fontRegular
            )
        )
    }

    /**
     * Appends the "refer here" phrase to the notice text and makes that phrase a link that opens
     * the URL_RGPD address in an ACTION_VIEW intent.
     */
    private fun configureTextDataInfo() {
        val constString = getString(R.string.common_refer_here)
        val finalText = getString(R.string.common_data_processing_notice) + constString
        val spannableString = SpannableString(finalText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.URL_RGPD))
                    )
                widget.context.startActivity(browserIntent)
            }
        }

        // indexOf returns the first match, so if the notice text also contains the phrase, the
        // span lands on that earlier occurrence and not on the appended one.
        val startIndexOfLink = finalText.indexOf(constString, 0, false)
        val endIndexOfLink = startIndexOfLink + constString.length

        // The span is applied only when the phrase is found; otherwise the text is shown without a
        // link.
        if (startIndexOfLink != -1) {
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textInfoData.text = spannableString
        // Without LinkMovementMethod, the TextView does not route taps to the ClickableSpan, and
        // the link would do nothing.
        textInfoData.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Read through the application context, so the title lookup does not depend on the fragment's
     * own context.
     */
    override fun getTitle(): String {
        return MyApplication.appContext.getString(R.string.profile_notifications_menu_title)
    }

    /**
     * Screen name passed to analytics for this page.
     */
    override fun getPageNameForAnalytics(): String {
        return MyApplication.appContext.getString(com.draledex.R.string.GA_SCREEN_PROFIL_NOTIFICATIONS)
    }

    /**
     * Left empty; this screen finds its views in bindViews instead.
     */
    override fun getAllViews(v: View?) {
    }

    /**
     * Left empty; the screen does nothing extra when connectivity callbacks fire.
     */
    override fun isConnected() {
    }

    override fun notConnected() {
    }


    /**
     * newInstance takes no arguments because all data comes from the presenter at view creation.
     */
    companion object {
        @JvmStatic
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }
}
