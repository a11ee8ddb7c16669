package com.draledex.lib.ui.login.privacyTerms

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.draledex.lib.MyApplication
import com.draledex.lib.components.button.STPrimaryButton
import com.draledex.lib.components.fields.utils.CustomTypefaceSpan
import com.brineto.R

/**
 * Builds the consent text with two tappable links and the accept/cancel buttons. The context must
 * be an AppCompatActivity hosting R.id.myNavHostFragment, or navigation throws a
 * ClassCastException.
 */
class PrivacyTermsPopup (val dialog: Dialog,
                         val context: Context,
                         val onPositiveButtonClick: View.OnClickListener) {
    var appContext: Context = MyApplication.appContext
    val colorForThisClickableSpan = Color.BLACK

    /**
     * Tapping disables the widget for 500 ms so a quick double tap cannot push the terms screen
     * twice.
     */
    private val conditionsLink = object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.isEnabled = false
            navigateToCgu()
            widget.postDelayed({
                widget.isEnabled = true
            }, 500)
        }

        // Forces the link text to black instead of the theme's link color.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = colorForThisClickableSpan
        }
    }

    private val policyLink = object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.isEnabled = false
            navigateToPrivacyPolicy()
            widget.postDelayed({
                widget.isEnabled = true
            }, 500)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = colorForThisClickableSpan
        }
    }

    /**
     * Gets the navigation controller for the application.
     *
     * This function returns the `NavController` instance for the current activity. The `NavController`
     * is used to manage app navigation within the activity.
     *
     * @return The `NavController` for the current activity.
     */
    private fun getNavController(): NavController {
        return (context as AppCompatActivity).findNavController(R.id.myNavHostFragment)
    }

    /**
     * Navigates to the privacy policy screen.
     *
     * This function triggers the navigation to the privacy policy screen using the `NavController`.
     */
    fun navigateToPrivacyPolicy() {
        // No bundle is passed, so the fragment reads "isCgu" as false and shows the privacy
        // policy.
        getNavController().navigate(R.id.action_loginPageFragment_to_privacyTermsFragment)
    }

    /**
     * Navigates to the Terms of Use (CGU) screen.
     *
     * This function triggers the navigation to the Terms of Use screen using the `NavController`.
     */
    fun navigateToCgu() {
        // The key must match the one PrivacyTermsFragment reads.
        val bundle = bundleOf("isCgu" to true)
        getNavController().navigate(R.id.action_loginPageFragment_to_privacyTermsFragment,bundle)
    }

    /**
     * Shows the privacy terms dialog with customized content and buttons.
     *
     * This function sets up the content of the privacy terms dialog, customizes the text with clickable spans
     * for the Terms of Use (CGU) and privacy policy links, and sets up the dialog buttons for user interaction.
     * It also applies the appropriate styling and configurations for the dialog.
     */
    fun show() {
        dialog.setContentView(R.layout.privacy_terms)

        val typeFaceCamptonMedium = ResourcesCompat.getFont(context, R.font.camptonmedium)
        val tv = dialog.findViewById<TextView>(R.id.privacy_terms_content)
        val cgu = appContext.getString(R.string.login_cgu)
        val spannableCGU = SpannableString(cgu)
        // Each span covers the whole string, e.g. a 10-character label gets both spans over 0..10.
        // An empty string gets a zero-length span that cannot be tapped.
        spannableCGU.setSpan(conditionsLink, 0, cgu.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableCGU.setSpan(CustomTypefaceSpan(typeFaceCamptonMedium), 0, cgu.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val policy = appContext.getString(R.string.login_policy)
        val spannablePolicy = SpannableString(policy)
        spannablePolicy.setSpan(policyLink, 0, policy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannablePolicy.setSpan(CustomTypefaceSpan(typeFaceCamptonMedium), 0, policy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Result is "<accept sentence> <policy>\n<and ours words> <terms>". The trailing spaces
        // and the newline are added here, not taken from the string resources.
        val builder = SpannableStringBuilder()
            .append("${appContext.getString(R.string.login_cgu_policy_accept_sentence)} ")
            .append(spannablePolicy)
            .append("\n${appContext.getString(R.string.login_cgu_policy_and_ours_words)} ")
            .append(spannableCGU)
        tv.linksClickable = true
        // A transparent highlight hides the colored box that LinkMovementMethod draws while a link
        // is pressed.
        tv.setHighlightColor(ContextCompat.getColor(MyApplication.appContext, R.color.transparent));
        // Without LinkMovementMethod the ClickableSpans receive no touch events.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = builder

        val cancelButton = dialog.findViewById<STPrimaryButton>(R.id.privacy_negative_button)
        val continueButton = dialog.findViewById<STPrimaryButton>(R.id.privacy_positive_button)
        cancelButton.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        continueButton.setCornerRadius(12)
        // The caller's listener decides whether the dialog is dismissed. This class never
        // dismisses it on continue.
        continueButton.setOnClickListener(onPositiveButtonClick)
        cancelButton.setTypeface(typeFaceCamptonMedium)
        cancelButton.stateListAnimator = null
        cancelButton.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
        // Set after show(), these stop Back and outside taps from closing the dialog, so only the
        // two buttons end it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }
}
