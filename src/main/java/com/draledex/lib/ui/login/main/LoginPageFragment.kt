/*
 * Runs the login screen. As the user types, it checks the email field and enables the login button
 * only for a valid address. A privacy-terms popup must be accepted before the first login with
 * each email; that email is then stored so later logins skip it. A login posts the credentials
 * through the presenter, waits for user data to load, and then replaces the host activity with
 * MainActivity. When more than one environment is configured, staff tools let the user pick an
 * environment and impersonate another account through the field that fills impersonateMail.
 */
package com.draledex.lib.ui.login.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.draledex.lib.MyApplication
import com.draledex.lib.components.button.STPrimaryButton
import com.draledex.lib.components.colors.StatusColor
import com.draledex.lib.components.colors.TextColor
import com.draledex.lib.components.dialog.AlertType
import com.draledex.lib.components.dialog.STBottomSheetActionDialogFragment
import com.draledex.lib.components.dialog.STGenericDialog
import com.draledex.lib.ui.doorbell.DoorbellOpener
import com.draledex.lib.ui.login.privacyTerms.PrivacyTermsPopup
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.reportConnection.ReportConnection
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.draledex.module_presentation_base.extensions.ViewHelper
import com.brineto.R
import java.util.ArrayList
import java.util.Locale

/**
 * All view fields are bound in onCreateView, so no method here may run before the view is created.
 */
class LoginPageFragment : Fragment() {

    /**
     * These fields are lateinit. Reading one before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginField: TextInputEditText
    lateinit var emailInputError: LinearLayout
    lateinit var passwordFieldInput: TextInputEditText
    lateinit var loginButton: STPrimaryButton

    private lateinit var passwordField: TextInputLayout
    private lateinit var forgotPasswordButton: STPrimaryButton
    private lateinit var helpButton: STPrimaryButton

    /**
     * Created in onCreateView with the fragment's context. Every network step of both login paths
     * goes through it, and the result comes back by callback.
     */
    lateinit var presenter: LoginPagePresenter

    /**
     * An empty value means a normal login. Any non-blank text makes handleLogin take the
     * impersonation path. Only the watcher on the debug impersonation field changes it.
     */
    var impersonateMail = ""

    /**
     * Taken from MyApplication when the fragment object is constructed. It is used only for string
     * lookups in button labels and error dialogs.
     */
    var appContext = MyApplication.appContext


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_login, container, false)

        loginField = view.findViewById(R.id.top_field)
        emailInputError = view.findViewById(R.id.email_input_error)
        passwordField = view.findViewById(R.id.bottom_field)
        passwordFieldInput = view.findViewById(R.id.bottom_field_input)
        loginButton = view.findViewById(R.id.primary_button)
        forgotPasswordButton = view.findViewById(R.id.forgot_password_button)
        helpButton = view.findViewById(R.id.help_button)

        presenter = LoginPagePresenterImpl(requireContext())
        // Fields are configured first so their watcher is already in place when configureDebugView
        // later calls setText. The prefilled username then updates the button state.
        configureFields()
        configureButtons()
        // The staff tools (environment picker, impersonation) show where an environment can be picked.
        if (ConstConfig.availableEnvironments.size > 1) configureDebugView(view)

        return view
    }

    override fun onResume() {
        super.onResume()
    }

    private fun configureFields() {
        loginField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                loginButton.isEnabled = checkEmail(loginField.text.toString()) && !loginField.text.toString().isBlank()
                // Only enabling reapplies the login colour. When the button is disabled, its look
                // is left to the button itself.
                if (loginButton.isEnabled) loginButton.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.login_button_color
                    )
                )

                // The error is shown only for non-blank invalid text. An emptied field returns to
                // the neutral style with the error row INVISIBLE, so the layout keeps its space.
                if (!checkEmail(loginField.text.toString()) && !loginField.text.toString().isBlank()) {
                    emailInputError.visibility = View.VISIBLE
                    loginField.background = ResourcesCompat.getDrawable(resources, R.drawable.text_field_error_background_light, null)
                    loginField.setTextColor(StatusColor.Red.get())
                } else {
                    emailInputError.visibility = View.INVISIBLE
                    loginField.background = ResourcesCompat.getDrawable(resources, R.drawable.text_field_background_light, null)
                    loginField.setTextColor(TextColor.Default.get())
                }
            }
        })
    }

    fun checkEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

   private fun configureButtons() {
        // The email that last accepted the privacy terms is read once here, when the view is
        // built. A value saved later by the popup is seen only by a view created afterwards.
        val sharedPref =  requireContext().getSharedPreferences(
            "privacy_terms_acceptance", Context.MODE_PRIVATE)
        val userMailSharedPref = sharedPref.getString("userMail","")
        // Emails in this list always get the privacy-terms popup, even when they match the stored
        // email.
        val arrayMailLis = listOf("review.account@mail.example")

        val sharedPreferenceEdit = sharedPref.edit()
       // On click, a stored email that is not in the list goes straight to handleLogin. Every
       // other email first goes through the popup.
       loginButton.configure(
            STPrimaryButton.Configuration(
                text = appContext.getString(R.string.login_title),
                contentDescription = appContext.getString(R.string.login_title),
                textColor = R.color.login_button_text_color,
                backgroundColor = R.color.login_button_color,
                onClickListener = {
                    val mailCurrUser = loginField.text.toString()
                    // Skip the privacy terms popup only for the email that already accepted them
                    if (mailCurrUser == userMailSharedPref && !arrayMailLis.contains(mailCurrUser)) {
                        handleLogin()
                    } else {
                        // A new dialog is built on each click, so repeated clicks do not reuse a
                        // dismissed window.
                        val dialog =
                            Dialog(requireActivity(), R.style.DialogTheme).also { dialog ->
                                if (!resources.getBoolean(R.bool.isTablet)) {
                                    dialog.window?.apply {
                                        setLayout(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        setGravity(Gravity.BOTTOM)
                                    }
                                }
                            }

                        PrivacyTermsPopup(
                            dialog,
                            requireContext(),
                            View.OnClickListener {
                                // Acceptance is saved before the login starts, so it is kept even
                                // if the login fails. apply writes asynchronously.
                                sharedPreferenceEdit.putString("userMail", mailCurrUser)
                                sharedPreferenceEdit.apply()
                                dialog.cancel()
                                handleLogin()
                            }).show()
                    }
                }
            )
        )
        // The watcher only reacts to changes, so the initial enabled state is computed here with
        // the same rule it uses.
        loginButton.isEnabled =
            checkEmail(loginField.text.toString()) && !loginField.text.toString().isBlank()
        loginButton.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.login_button_color)
        )
        loginButton.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.login_button_text_color)
        )
        forgotPasswordButton.configure(
            STPrimaryButton.Configuration(
                text = appContext.getString(R.string.login_question_forgotten_password),
                contentDescription = appContext.getString(R.string.login_question_forgotten_password),
                textColor = R.color.login_title_text_color,
                backgroundColor = R.color.transparent,
                onClickListener = {
                    findNavController().navigate(R.id.action_loginPageFragment_to_forgottenPasswordFragment)
                }
            )
        )
        // Removing the state list animator drops the press elevation animation, so this
        // transparent button shows no raised shadow.
        forgotPasswordButton.stateListAnimator = null

        helpButton.configure(
            STPrimaryButton.Configuration(
                text = appContext.getString(R.string.login_help),
                contentDescription = appContext.getString(R.string.login_help),
                textColor = R.color.login_title_text_color,
                backgroundColor = R.color.transparent,
                onClickListener = {
                    val doorbellOpener = DoorbellOpener(requireActivity())
                    doorbellOpener.showDialog()
                })
        )
        helpButton.stateListAnimator = null
    }

    /**
     * Picks the login path from impersonateMail. Both paths read the current text of the email and
     * password fields at click time.
     */
    private fun handleLogin() {
        if (impersonateMail.isNotBlank() && impersonateMail.isNotEmpty()) {
            loginImpersonate(
                loginField.text.toString(),
                passwordFieldInput.text.toString(),
                impersonateMail
            )
        } else {
            logIn(loginField.text.toString(), passwordFieldInput.text.toString())
        }
    }

    private fun logIn(mail: String, password: String) {
        // Connectivity is checked first, so an offline device gets a dialog and no request is
        // sent.
        if (!ConnectivityHelper.isConnectedToNetwork(requireActivity())) {
            showErrorMessage(appContext.getString(R.string.check_internet_connexion))
            return
        }
        // If either field is empty, the call does nothing: no spinner and no dialog.
        if (mail.isNotEmpty() && password.isNotEmpty()) {
            ViewHelper.setLoading(this, true)

            // Built from a lambda, so `this` inside it is still the fragment, as
            // ViewHelper.setLoading needs.
            val cb = Callback<Boolean> { success ->
                if (success) {
                    // Every report is logged. Only LOADED or ERROR stops the spinner and opens
                    // MainActivity, so a user-data error still ends in the main screen.
                    presenter.loadUserData { valueData ->
                        Log.d("LoginPageFragment", valueData.message)
                        if ((valueData.loadingState == LoginPagePresenterImpl.LoadingState.LOADED) || (valueData.loadingState == LoginPagePresenterImpl.LoadingState.ERROR)) {
                            ViewHelper.setLoading(this, false)
                            AnalyticsHelper.getInstance()
                                .sendEvent(AnalyticsHelper.LoginEvent.LOGIN_MANUAL.event)
                            launchMainActivity()

                        }
                    }
                } else {
                    ViewHelper.setLoading(this, false)
                    // The presenter's errorMessage is read only after postCredentials reports
                    // failure.
                    showErrorMessage(presenter.errorMessage)
                }
            }
            // The email is trimmed to match checkEmail's rule. The password is sent exactly as
            // typed.
            presenter.postCredentials(mail.trim(), password, cb)
        }
    }

    /**
     * Shared by both login paths once user data has finished loading. It is public, so other code
     * can also call it.
     */
    fun launchMainActivity() {

        // Session syncing starts before MainActivity opens, with no completion callback, and the
        // app session of this connection starts.
        ReportConnection.getInstance().synchronizeAppSessionWithServer(null)
        ReportConnection.getInstance().synchronizeCourseSessionsWithServer(null)
        // activity may be null here, and it is passed on as is.
        ReportConnection.getInstance().startAppSessionIfNotRunning(activity)

        val intent = Intent(context, MainActivity::class.java)
        val bundle = intent.extras
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // Finishing the host activity removes the login screen, so Back from MainActivity does not
        // return to it.
        activity?.finish()
    }


    /**
     * Every error in this screen is shown through this dialog. The OK button only dismisses it.
     */
    private fun showErrorMessage(errorMessage: String) {
        val dialog = STGenericDialog(requireContext())
        dialog.configure(
            STGenericDialog.Configuration(
                type = AlertType.ERROR,
                title = appContext.getString(R.string.login_oups),
                description = errorMessage,
                acceptButtonText = appContext.getString(R.string.button_ok),
                acceptButtonOnClickListener = View.OnClickListener { dialog.dismiss() }))
        // Showing it on childFragmentManager ties the dialog to this fragment.
        dialog.show(childFragmentManager, null)
    }

    /**
     * The debug field and the environment picker are hidden in the layout, so this method makes
     * them visible.
     */
    private fun configureDebugView(view: View) {
        val debugImpersonateLayout = view.findViewById<TextInputLayout>(R.id.impersonate_field)
        debugImpersonateLayout.visibility = View.VISIBLE


        val debugImpersonate = view.findViewById<TextInputEditText>(R.id.impersonate_field_input)
        debugImpersonate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Each edit overwrites impersonateMail. Clearing the field sends the next login
                // back to the normal path.
                impersonateMail = editable.toString()
            }
        })
        // Because configureFields already ran, these setText calls fire the email watcher, which
        // updates the button and error state for the prefilled username.
        loginField.setText(ConstConfig.defaultUsername)
        passwordFieldInput.setText(ConstConfig.defaultPassword)

        val selectableEnvCarview = view.findViewById<CardView>(R.id.selectable_env_container)
        selectableEnvCarview.visibility = View.VISIBLE

        val environmentDropdown = selectableEnvCarview.findViewById<STPrimaryButton>(R.id.environment_dropdown)
        // The label shows the current environment in upper case with a space on each side, the
        // same format as the bottom-sheet items.
        environmentDropdown.configure(STPrimaryButton.Configuration(" ${ConstConfig.environment.uppercase(Locale.getDefault())} ", null, R.drawable.arrow_down, null, 3, null, null, null, null, null))
        environmentDropdown.setOnClickListener {
            showBottomSheetSelectEnvironment(environmentDropdown)
        }
    }

    private fun showBottomSheetSelectEnvironment(stDropdownButton: STPrimaryButton) {
        val items = ArrayList<STBottomSheetActionDialogFragment.Action>()

        // Items are added in the order of availableEnvironments, and onItemClicked relies on that
        // order to map a clicked index back to an environment.
        ConstConfig.availableEnvironments.forEach { env ->
            items.add(
                STBottomSheetActionDialogFragment.Action(
                    "",
                    null,
                    " ${env.uppercase(Locale.getDefault())} ",
                    "",
                    ContextCompat.getColor(requireContext(), R.color.black),
                    null
                )
            )
        }
        val bottomSheet = STBottomSheetActionDialogFragment()
        val listener = object : STBottomSheetActionDialogFragment.Listener {
            override fun onItemClicked(index: Int) {
                // The index is the position in the action list. The two lists line up because they
                // were filled in the same order.
                val env = ConstConfig.availableEnvironments[index]
                val sharedPreferences: SharedPreferences =
                    requireContext().getSharedPreferences("DEV_PREF", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // The choice is stored under "environment_selected" in DEV_PREF and also set on
                // ConstConfig, so the current process uses it at once.
                editor.putString("environment_selected", env)
                editor.apply()
                ConstConfig.environment = env

                // Refreshes the dropdown label to show the newly chosen environment.
                stDropdownButton.configure(STPrimaryButton.Configuration(" ${ConstConfig.environment.uppercase(Locale.getDefault())} ", null, null, null, null, null, null, null, null, null))

                // Refills both fields from ConstConfig after the switch. The email watcher runs
                // again for the new username.
                loginField.setText(ConstConfig.defaultUsername)
                passwordFieldInput.setText(ConstConfig.defaultPassword)

                bottomSheet.dismiss()
                
            }

            // Required by the Listener interface. This sheet has no selectable items, so nothing
            // happens here.
            override fun onSelectableItemClicked(
                id: Int,
                index: Int,
                selected: Boolean
            ) {
            }
        }

        bottomSheet.configure(
            STBottomSheetActionDialogFragment.Configuration(
                title = "",
                description = "Selectionnez l'environnement :",
                cancelable = true,
                actions = items,
                listener = listener
            )
        )
        // The sheet is shown on the activity's fragment manager under a fixed tag.
        val fragmentManager = requireActivity().supportFragmentManager
        bottomSheet.show(fragmentManager, "stBottomSheetActionDialogFragment")
    }

    /**
     * Runs the same checks as logIn, then chains three steps: credentials, then impersonation,
     * then user data. A failure at any step stops the spinner and shows a dialog.
     */
    private fun loginImpersonate(mail: String, password: String, mailImpersonate: String) {
        if (!ConnectivityHelper.isConnectedToNetwork(requireActivity())) {
            showErrorMessage(appContext.getString(R.string.check_internet_connexion))
            return
        }
        if (mail.isNotEmpty() && password.isNotEmpty()) {
            ViewHelper.setLoading(this, true)


            // An anonymous object replaces the lambda, so the fragment has to be named as
            // this@LoginPageFragment inside it.
            presenter.postCredentials(mail, password, object : Callback<Boolean> {
                override fun onComplete(value : Boolean) {
                    if (value) {
                        // Impersonation is requested only after postCredentials succeeds. The
                        // target email is trimmed first.
                        presenter.postImpersonate(mailImpersonate.trim()) {
                            // The callback value is cast to Boolean, and a value of any other type
                            // would throw ClassCastException.
                            val success = it as Boolean
                            if (success) {
                                presenter.loadUserData { value ->
                                    Log.d("LoginPageFragment", value.message)
                                    if ((value.loadingState == LoginPagePresenterImpl.LoadingState.LOADED) || (value.loadingState == LoginPagePresenterImpl.LoadingState.ERROR)) {
                                        ViewHelper.setLoading(this@LoginPageFragment, false)
                                        AnalyticsHelper.getInstance()
                                            .sendEvent(AnalyticsHelper.LoginEvent.LOGIN_MANUAL.event)
                                        launchMainActivity()

                                    }
                                }
                            } else {
                                ViewHelper.setLoading(this@LoginPageFragment, false)
                                // A failed impersonation shows a fixed message here, not the
                                // presenter's errorMessage.
                                showErrorMessage("Erreur dans la connexion impersonate !!! \uD83D\uDE31")
                            }
                        }
                    } else {
                        ViewHelper.setLoading(this@LoginPageFragment, false)
                        showErrorMessage(presenter.errorMessage)
                    }
                }
            })
        }
    }

    /**
     * The factory takes no arguments and returns a plain instance, the same as calling the
     * constructor.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment LoginPageFragment.
         */
        @JvmStatic
        fun newInstance(): LoginPageFragment {
            return LoginPageFragment()
        }
    }

}
