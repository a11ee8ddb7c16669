/*
 * Provides a change-password screen shown as content inside a full-screen host: three password
 * fields are checked as the user types, and the host's action button is enabled only when all
 * three pass. Each edit runs a TextWatcher that shows or hides the matching error row, then
 * recomputes the button state. That state is pushed through the registered listener and cached for
 * isButtonEnabled. When the host reports a button click, the fields are packed into an
 * AboutPasswordEntity, serialized with Gson and handed to ObservableTaskProfile with this fragment
 * as observer. The result arrives in update, which on success shows a confirmation dialog and pops
 * the navigation back stack, and otherwise shows the current-password error.
 */
package com.draledex.lib.ui.profile.presentation.about.password

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.draledex.lib.comm.ObservableTask.ObservableTaskProfile
import com.draledex.lib.components.button.STPrimaryButton
import com.draledex.lib.ui.monthlyForm.presentation.entities.ResponseCode
import com.draledex.lib.ui.profile.presentation.about.entities.AboutPasswordEntity
import com.draledex.lib.ui.profile.presentation.common.FullScreenContentFragment
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment
import com.draledex.lib.utils.AnalyticsHelper
import com.brineto.R
import org.json.JSONException
import java.util.Observable
import java.util.Observer

/**
 * Acts both as a java.util Observer of the password request and as FullScreenContentFragment
 * content, so the host drives its title, button and click while update receives the request
 * outcome.
 */
class PasswordFragment: Fragment(), Observer, FullScreenContentFragment {

    private lateinit var currentPasswordEditText: EditText
    private lateinit var newPasswordEditText: EditText
    private lateinit var confirmationNewPasswordEditText: EditText
    private lateinit var iconErrorMessage : ImageView
    private lateinit var errorMessageCurrentPasswordTextView: TextView
    private lateinit var errorMessageNewPasswordTextView : TextView
    private lateinit var errorMessageNewPasswordConfirmationTextView : TextView
    private lateinit var errorMessageNewPasswordLayout: LinearLayout
    private lateinit var errorMessageCurrentPasswordLayout: LinearLayout
    private lateinit var errorMessageNewPasswordConfirmationLayout: LinearLayout
    private lateinit var mandatoryCurrentPasswordTextView: TextView
    private lateinit var mandatoryNewPasswordTextView: TextView
    private lateinit var mandatoryNewPasswordConfirmationTextView: TextView
    /**
     * Filled only in sendPasswords from the field texts; reading any of these three before the
     * first send throws UninitializedPropertyAccessException.
     */
    private lateinit var oldPassword : String
    private lateinit var newPassword : String
    private lateinit var newPasswordConfirmation : String
    /**
     * Needs at least one uppercase letter, one character from the listed special set, one digit
     * and one lowercase letter, with length 8 or more; for example "Abcdef1!" matches, while
     * "abcdef1!" fails for lack of an uppercase letter.
     */
    private val passwordRegex = "^(?=.*?[A-Z])(?=.*?[!@#\$£%^&+?_€=àèé{}()ç~µ§*-])(?=.*?[0-9])(?=.*?[a-z]).{8,}\$".toRegex()
    /**
     * Last value computed by updateValidateButtonState, kept so isButtonEnabled can answer without
     * re-validating; it starts false, so the button begins disabled.
     */
    private var isButtonEnabled = false
    /**
     * Set by registerListener; enableButton calls go through it and are skipped while it is null.
     */
    var listener: FullScreenContentFragment.OnFinishListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_password, container, false)

        currentPasswordEditText = view.findViewById(R.id.edit_current_password)
        newPasswordEditText = view.findViewById(R.id.edit_new_password)
        confirmationNewPasswordEditText = view.findViewById(R.id.edit_new_password_confirmation)
        iconErrorMessage = view.findViewById(R.id.icon_current_password)
        errorMessageCurrentPasswordTextView = view.findViewById(R.id.error_message_current_password)
        errorMessageNewPasswordTextView = view.findViewById(R.id.error_message_new_password)
        errorMessageNewPasswordConfirmationTextView = view.findViewById(R.id.error_message_new_password_confirmation)
        errorMessageNewPasswordLayout = view.findViewById(R.id.error_message_new_password_layout)
        errorMessageCurrentPasswordLayout = view.findViewById(R.id.error_message_current_password_layout)
        errorMessageNewPasswordConfirmationLayout = view.findViewById(R.id.error_message_new_password_confirmation_layout)
        mandatoryCurrentPasswordTextView = view.findViewById(R.id.mandatory_current_password)
        mandatoryNewPasswordTextView = view.findViewById(R.id.mandatory_new_password)
        mandatoryNewPasswordConfirmationTextView = view.findViewById(R.id.mandatorytextview_new_password_confirmation)
        // Error texts are set once here; only the current-password text is later replaced, by
        // handleResponseCode after a rejected request.
        errorMessageNewPasswordTextView.text = "Doit contenir 8 caractères dont 1 majuscule, 1 minuscule, 1 chiffre et 1 caractère spécial";
        errorMessageCurrentPasswordTextView.text = "Ne correspond pas à votre mot de passe actuel"
        errorMessageNewPasswordConfirmationTextView.text = "Les deux mots de passe ne correspondent pas. Veuillez réessayer"

        // Runs after all views are bound, because the watchers it attaches read the lateinit views
        // above.
        setupListeners()
        // when the new password field gains focus, clear focus from the others
        newPasswordEditText.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                confirmationNewPasswordEditText.clearFocus()
                currentPasswordEditText.clearFocus()
            }
        }
        // when the confirmation field gains focus, clear focus from the others
        confirmationNewPasswordEditText.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                newPasswordEditText.clearFocus()
                currentPasswordEditText.clearFocus()
            }
        }
        // when the current password field gains focus, clear focus from the others
        currentPasswordEditText.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                newPasswordEditText.clearFocus()
                confirmationNewPasswordEditText.clearFocus()
            }
        }

        // Taps on the parent fragment's view or on this view both end editing; parentFragment is
        // null when there is no parent fragment, and then only the second listener applies.
        parentFragment?.view?.setOnClickListener {
            handleClickEvent()
        }

        view.setOnClickListener {
            handleClickEvent()
        }

        return view
    }

    /**
     * Clears focus from all three fields, hides the soft keyboard for each field's window and
     * attaches another set of text watchers via setupListeners.
     */
    private fun handleClickEvent(){
        newPasswordEditText.clearFocus()

        confirmationNewPasswordEditText.clearFocus()

        currentPasswordEditText.clearFocus()

        hideKeyboard(context, Fields.CURRENT_PASSWORD)
        hideKeyboard(context, Fields.NEW_PASSWORD)
        hideKeyboard(context, Fields.NEW_PASSWORD_CONFIRMATION)

        setupListeners()
    }


    /**
     * Invoked from onButtonClicked; it does not re-check the fields, relying on the host button
     * having been enabled only after updateValidateButtonState found all three valid.
     */
    fun sendPasswords() {
        // Send a request to change password
        oldPassword = currentPasswordEditText.text.toString()
        newPassword = newPasswordEditText.text.toString()
        newPasswordConfirmation = confirmationNewPasswordEditText.text.toString()

        val entity = AboutPasswordEntity(
            newPassword = newPassword,
            newPasswordConfirmation = newPasswordConfirmation,
            oldPassword = oldPassword
        )

        val jsonData = Gson().toJson(entity)


        val token = ""
        // 805 is the request code that update compares against the notification to recognize this
        // request's result.
        val task = ObservableTaskProfile(context, 805, jsonData, token)
        // Per java.util.Observable, only notifications sent after this registration reach update.
        task.addObserver(this)
    }

    /**
     * Builds the success dialog from password_success_dialog, shows it, then wires the OK button
     * to dismiss it; the button lookup is null-safe, so a missing ok_button skips the wiring
     * instead of throwing.
     */
    private fun showPopupWithTextAndIcon(): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.password_success_dialog, null)
        builder.setView(dialogView)

        val okButton = dialogView.findViewById<STPrimaryButton>(R.id.ok_button)

        val alertDialog = builder.create()
        alertDialog.show()

        okButton?.setOnClickListener {
            alertDialog.dismiss()
        }

        return alertDialog
    }

    /**
     * Maps a parsed response code to UI: 200 and 201 leave the screen as is, since update already
     * handled success, 0 does nothing, and any other code, for example 400, logs the response and
     * shows the current-password error row with replacement text.
     */
    fun handleResponseCode(response: ResponseCode) {
        when (response.code) {
            200, 201 -> {
                // Stay on the current page

            }
            0 -> {

            }
            else -> {
                Log.e("ERROR", response.toString())
                errorMessageCurrentPasswordTextView.text = "Le mot de passe actuel est incorrect"
                errorMessageCurrentPasswordLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reacts only when data prints as the integer 805; other numbers are ignored, and non-numeric
     * data makes toInt throw NumberFormatException.
     */
    override fun update(observable: Observable?, data: Any?) {
        val notification = data.toString().toInt()
        if (notification == 805) {
            val response: String = (observable as ObservableTaskProfile).result
            try
            {
                // An empty result body is treated as success, without the analytics event, and
                // closes the screen the same way as a 200 or 201 code.
                if (response.length == 0) {
                    showPopupWithTextAndIcon()
                    // Pop the current fragment from the stack
                    findNavController().popBackStack();
                } else {
                    // A body that is not valid JSON raises JsonSyntaxException, caught below,
                    // which leaves the screen unchanged with no error shown.
                    val jsonResponse: ResponseCode = Gson().fromJson(response, ResponseCode::class.java)
                    if (jsonResponse.code == 200 || jsonResponse.code == 201) {
                        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_PASSWORD.event)
                        showPopupWithTextAndIcon()
                        // Pop the current fragment from the stack
                        findNavController().popBackStack()

                    }
                    // Runs for every parsed code, including success, where it does nothing
                    // further.
                    handleResponseCode(jsonResponse)
                }
            }
            catch (e: JSONException) {
                e.printStackTrace()
            }
            catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Attaches one watcher per field that validates that field and refreshes the button state on
     * each edit; it runs from onCreateView and again from every background click.
     */
    private fun setupListeners() {
        currentPasswordEditText.addTextChangedListener(createTextWatcher(Fields.CURRENT_PASSWORD))
        newPasswordEditText.addTextChangedListener(createTextWatcher(Fields.NEW_PASSWORD))
        confirmationNewPasswordEditText.addTextChangedListener(createTextWatcher(Fields.NEW_PASSWORD_CONFIRMATION))
        currentPasswordEditText.removeTextChangedListener(createTextWatcher(Fields.CURRENT_PASSWORD))
        newPasswordEditText.removeTextChangedListener(createTextWatcher(Fields.NEW_PASSWORD))
        confirmationNewPasswordEditText.removeTextChangedListener(createTextWatcher(Fields.NEW_PASSWORD_CONFIRMATION))
    }

    /**
     * Each watcher ignores the before and during callbacks and acts in afterTextChanged, once the
     * field's text reflects the edit.
     */
    private fun createTextWatcher(field: Fields): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateField(field)
                updateValidateButtonState()
            }
        }
    }

    /**
     * Refreshes only the edited field's error row; the current password has no local rule beyond
     * being non-empty, so nothing is shown for it here, and its error row is driven by the server
     * response instead.
     */
    private fun validateField(field: Fields) {
        val editText = when (field) {
            Fields.CURRENT_PASSWORD -> currentPasswordEditText
            Fields.NEW_PASSWORD -> newPasswordEditText
            Fields.NEW_PASSWORD_CONFIRMATION -> confirmationNewPasswordEditText
        }

        val text = editText.text.toString()
        // Clearing the EditText's built-in error keeps the editText.error == null condition in
        // isFieldValid true for any field that has been edited.
        editText.error = null

        when (field) {
            Fields.NEW_PASSWORD -> {
                val isValid = text.matches(passwordRegex)
                errorMessageNewPasswordLayout.visibility = if (isValid) View.GONE else View.VISIBLE
            }
            Fields.NEW_PASSWORD_CONFIRMATION -> {
                // Compared with the new password as it is now; editing the new password afterwards
                // does not refresh this row until the confirmation changes again, though the
                // button state does reflect the mismatch.
                val isValid = text == newPasswordEditText.text.toString()
                errorMessageNewPasswordConfirmationLayout.visibility = if (isValid) View.GONE else View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Unlike validateField, this touches no UI and judges a field from its current text, so it
     * also covers fields the user has not edited; an empty field is always invalid.
     */
    private fun isFieldValid(field: Fields): Boolean {
        val editText = when (field) {
            Fields.CURRENT_PASSWORD -> currentPasswordEditText
            Fields.NEW_PASSWORD -> newPasswordEditText
            Fields.NEW_PASSWORD_CONFIRMATION -> confirmationNewPasswordEditText
        }

        val text = editText.text.toString()

        return when (field) {
            Fields.CURRENT_PASSWORD -> text.isNotEmpty() && editText.error == null
            Fields.NEW_PASSWORD -> text.isNotEmpty() && editText.error == null && text.matches(passwordRegex)
            Fields.NEW_PASSWORD_CONFIRMATION -> text.isNotEmpty() && editText.error == null && text == newPasswordEditText.text.toString()
        }
    }

    private fun updateValidateButtonState() {
        val fragmentManager = activity?.supportFragmentManager
        val parentFragment = fragmentManager?.fragments?.firstOrNull { it is FullScreenDialogFragment }

        // Short-circuits at the first failing field; for example current "x", new "Abcdef1!" and
        // confirmation "Abcdef1!" enable the button, while changing the confirmation to "Abcdef1"
        // disables it again.
        val isValid = isFieldValid(Fields.CURRENT_PASSWORD) &&
                isFieldValid(Fields.NEW_PASSWORD) &&
                isFieldValid(Fields.NEW_PASSWORD_CONFIRMATION)

        if (isValid) {
            isButtonEnabled = true
            listener?.enableButton(true)
        } else {
            isButtonEnabled = false
            listener?.enableButton(false)
        }
    }

    /**
     * Identifies the three inputs; validateField, isFieldValid and hideKeyboard each map a value
     * to its EditText with an exhaustive when, so adding a value requires updating all three.
     */
    enum class Fields {
        CURRENT_PASSWORD,
        NEW_PASSWORD,
        NEW_PASSWORD_CONFIRMATION
    }

    private fun hideKeyboard(context: Context?, field: Fields) {

        val editText = when (field) {
            Fields.CURRENT_PASSWORD -> currentPasswordEditText
            Fields.NEW_PASSWORD -> newPasswordEditText
            Fields.NEW_PASSWORD_CONFIRMATION -> confirmationNewPasswordEditText
        }

        // context must be non-null here, because a null context yields null and the cast to the
        // non-null InputMethodManager type throws; flag 0 hides the keyboard without extra
        // conditions.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Host button click entry point; this is the only place the request is sent from.
     */
    override fun onButtonClicked() {
        sendPasswords()
    }

    override fun registerListener(listener: FullScreenContentFragment.OnFinishListener) {
        this.listener = listener
    }

    override fun unregisterListener(listener: FullScreenContentFragment.OnFinishListener) {
        this.listener = listener
    }

    /**
     * Title and button texts are fixed strings; the context argument is not read.
     */
    override fun getPageTitle(context: Context?): String {
        return "Changer votre mot de passe"
    }

    override fun getButtonTitle(context: Context?): String {
        return "Envoyer"
    }

    /**
     * Reports the state cached by updateValidateButtonState rather than validating again.
     */
    override fun isButtonEnabled(): Boolean {
        return this.isButtonEnabled
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Fixed layout flags for the host: back button, divider and validate button are all shown, and
     * both spellings of the validate-button query return true.
     */
    override fun isBackButtonDisplayed(): Boolean {
        return true
    }

    override fun isDividerDisplayed(): Boolean {
        return true
    }

    override fun isValidateButtonDisplaed(): Boolean {
        return true
    }

    override fun isValidateButtonDisplayed(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            PasswordFragment().apply {
                // Creates the fragment with an empty arguments Bundle; this class reads no
                // arguments.
                arguments = Bundle().apply {

                }
            }
    }
}
