/*
 * Shows a screen for requesting a password reset by email. onCreateView inflates the layout, binds
 * the input, its error row and two buttons, and wires their listeners. A text watcher checks the
 * address on every edit. It enables the send button only for a non-blank address that matches the
 * platform email pattern, and it shows the error row for non-blank invalid text. Pressing send
 * shows a loading state and passes the trimmed address to the presenter. The presenter's callback
 * clears the loading state and then shows either a success dialog or an error toast, chosen by the
 * response.
 */
package com.draledex.lib.ui.login.forgottenPassword

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.draledex.lib.MyApplication
import com.draledex.lib.components.button.STPrimaryButton
import com.draledex.lib.components.dialog.AlertType
import com.draledex.lib.components.dialog.STCustomToast
import com.draledex.lib.components.dialog.STGenericDialog
import com.draledex.lib.components.dialog.ToastType
import com.draledex.lib.components.fields.STTextField
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.draledex.module_presentation_base.extensions.ViewHelper
import com.brineto.R

class ForgottenPasswordFragment : Fragment() {
    private lateinit var backButton: STPrimaryButton
    private lateinit var presenter: ForgottenPasswordPresenterImpl
    private lateinit var emailInput: STTextField
    private lateinit var emailInputError: LinearLayout
    private lateinit var sendButton: STPrimaryButton
    /**
     * Strings are read through this application-wide context, held in a public mutable field,
     * while views, toasts and dialogs are built with requireContext().
     */
    var appContext: Context = MyApplication.appContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_forgotten_password, container, false)

        emailInput = view.findViewById(R.id.forgotten_password_input)
        emailInputError = view.findViewById(R.id.forgotten_password_input_error)
        sendButton = view.findViewById(R.id.forgotten_password_button)
        backButton = view.findViewById(R.id.forgotten_password_button_back)

        // A new presenter is made each time the view is created, with the fragment's context,
        // which it forwards to the request task.
        presenter = ForgottenPasswordPresenterImpl(requireContext())

        emailInput.configure(STTextField.Configuration(
                hint = appContext.getString(R.string.login_email_hint)
        ))
        // These steps style the back button as flat text: a transparent background, and a null
        // state list animator so pressing it plays no elevation animation.
        backButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        backButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_back_button_text_color))
        backButton.stateListAnimator = null
        backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        sendButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.login_button_color))
        sendButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_button_text_color))
        sendButton.setOnClickListener {
            // The button is disabled before any check so repeated taps can't start duplicate
            // requests. The offline path or the request callback enables it again. On the empty
            // branch it stays disabled until the text watcher runs.
            sendButton.isEnabled = false;
            // Only emptiness is checked here, because the watcher already keeps the button
            // disabled for malformed addresses. An empty field shows the error row with no
            // message.
            if (emailInput.getText().length > 0) {
                ViewHelper.setLoading(this, true)
                sendResetPassword()
            } else {
                emailInputError.visibility = View.VISIBLE
                emailInput.setError(true)
            }
        }
        // The button starts disabled, and only the text watcher turns it on.
        sendButton.isEnabled = false


        emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                sendButton.isEnabled = checkEmail(emailInput.getText()) == true && emailInput.getText().isNotBlank()
                if (sendButton.isEnabled) {
                    sendButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.login_button_color))
                }
                // The error appears only for non-blank invalid text, so clearing the field hides
                // the error instead of flagging the empty field.
                if (checkEmail(emailInput.getText()) == false && emailInput.getText().isNotBlank()) {
                    emailInputError.visibility = View.VISIBLE
                    emailInput.setError(true, appContext.getString(R.string.login_invalid_mail))
                } else {
                    emailInputError.visibility = View.GONE
                    emailInput.setError(false)
                }
            }
        })


        return view
    }

    /**
     * Method that checks if the string received is a valid email
     * @param email the email to be checked
     * @return true if the email is valid, false otherwise
     */
    fun checkEmail(email: String): Boolean {
        // The address is trimmed before matching so surrounding spaces don't fail the check.
        // sendResetPassword also trims the text it sends, so what is checked and what is sent
        // agree.
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

    private fun sendResetPassword() {

        // One toast is created up front and reused by the offline branch and by both error
        // branches of the callback.
        val toast = STCustomToast(requireContext())
        // Without a network connection, no request is made: loading stops and a 2-second error
        // toast is shown instead.
        if (!ConnectivityHelper.isConnectedToNetwork(requireActivity())) {
            ViewHelper.setLoading(this, false)

            toast.configure(STCustomToast.Configuration(
                    context = requireContext(),
                    title = appContext.getString(R.string.login_error),
                    description = appContext.getString(R.string.check_internet_connexion),
                    type = ToastType.ERROR,
                    durationMillis = 2000L
            ))
            toast.showPopup(requireActivity())

            // The button is set again with the watcher's rule so the user can retry once
            // connected.
            sendButton.isEnabled = checkEmail(emailInput.getText()) == true && emailInput.getText().isNotBlank()

        } else {
            presenter.sendResetPassword(emailInput.getText().trim(), object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    ViewHelper.setLoading(this@ForgottenPasswordFragment, false)
                    // The button is enabled again before the isAdded check, so this also happens
                    // after the fragment is detached.
                    sendButton.isEnabled = true
                    // If the fragment is no longer attached, the method stops here, because
                    // requireContext() and requireActivity() below throw when the fragment is not
                    // attached to a host.
                    if (!isAdded) return
                    if (value.isValid) {
                        // mail envoyé avec succès
                        val dialog = STGenericDialog(context = requireContext())
                        // Accepting the dialog pops the fragment's navigation back stack through
                        // the dialog, which leaves this screen, and then dismisses the dialog.
                        dialog.configure(
                                STGenericDialog.Configuration(
                                        type = AlertType.SUCCESS,
                                        title = appContext.getString(R.string.login_we_send_link),
                                        description = appContext.getString(R.string.login_verify_your_email_box),
                                        acceptButtonText = appContext.getString(R.string.button_ok),
                                        acceptButtonOnClickListener = {
                                            dialog.findNavController().popBackStack()
                                            dialog.dismiss()
                                        }
                                )
                        )
                        dialog.show(childFragmentManager, null)
                    } else {
                        // A 404 code means no account matches the address. Any other failure gets
                        // a generic "try later" message shown for 3.5 seconds instead of 2.
                        if (value.code == 404) {
                            // compte non trouvé
                            toast.configure(STCustomToast.Configuration(
                                    context = requireContext(),
                                    type = ToastType.ERROR,
                                    title = appContext.getString(R.string.login_error),
                                    description = appContext.getString(R.string.login_not_found_user),
                                    durationMillis = 2000L
                            ))
                            toast.showPopup(requireActivity())
                        } else {
                            // toutes les autres erreurs
                            toast.configure(STCustomToast.Configuration(
                                    context = requireContext(),
                                    type = ToastType.ERROR,
                                    title = appContext.getString(R.string.login_error),
                                    description = appContext.getString(R.string.login_try_later_error),
                                    durationMillis = 3500L
                            ))
                            toast.showPopup(requireActivity())
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds the same success dialog as the callback's success branch, but with literal text in
     * place of string resources.
     */
    fun showSuccessDialogForMailSent() {
        val dialog = STGenericDialog(context = requireContext())
        dialog.configure(
                STGenericDialog.Configuration(
                        type = AlertType.SUCCESS,
                        title = "Nous vous avons envoyé un lien",
                        description = "Veuillez vérifier votre boite de réception et cliquer sur le bouton afin de réinitialiser le mot de passe",
                        acceptButtonText = "Ok",
                        acceptButtonOnClickListener = {
                            dialog.findNavController().popBackStack()
                            dialog.dismiss()
                        }
                )
        )
        dialog.show(childFragmentManager, null)
    }
}
