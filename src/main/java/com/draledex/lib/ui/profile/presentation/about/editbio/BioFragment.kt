/*
 * Provides a screen for editing the user's bio text and LinkedIn URL inside a full-screen
 * container that supplies the title, back button and send button. On creation it builds a profile
 * task with code 803. In update, it keeps the bio and URL parsed from that task's result as
 * fallbacks. Text watchers and outside taps run validation, which shows the URL error and tells
 * the registered OnFinishListener whether the send button is enabled. Pressing the button
 * serializes an AboutEntity with Gson into a task with code 804, and a successful reply logs an
 * analytics event and navigates to the about screen.
 */
package com.draledex.lib.ui.profile.presentation.about.editbio

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.draledex.lib.comm.ObservableTask.ObservableTaskProfile
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.monthlyForm.presentation.entities.ResponseCode
import com.draledex.lib.ui.profile.presentation.about.entities.AboutEntity
import com.draledex.lib.ui.profile.presentation.common.FullScreenContentFragment
import com.draledex.lib.utils.AnalyticsHelper
import com.brineto.R

import java.util.Observable
import java.util.Observer

import org.json.JSONException
import org.json.JSONObject

private const val LIKEDIN_REGEX_VALIDATION =
    "^((http|https)://)?(www\\.)?linkedin\\.com/[a-z]+(/[a-zA-Z\u00C0-\u00FF0-9-]{5,30})?/?$"

class BioFragment : Fragment(), Observer, FullScreenContentFragment {
    /**
     * Bio and URL read from the 803 result. sendAboutMe falls back to them when the matching field
     * is empty, and they stay null if the response lacks or nulls those keys.
     */
    private var fetchedLinkedin: String? = null
    private var fetchedAboutMe: String? = null
    /**
     * Values last assembled by sendAboutMe for the 804 request.
     */
    private var linkedin: String? = null
    private var aboutMe: String? = null
    /**
     * Result of the latest verifyFields check of the LinkedIn text.
     */
    private var isLinkedinUrl: Boolean = false
    var listener : FullScreenContentFragment.OnFinishListener? = null

    /**
     * Cached state returned by isButtonEnabled, written by both verifyFields and
     * performFieldValidation.
     */
    private var isButtonEnabled: Boolean = false
    private lateinit var aboutMeTitleTextView: TextView
    private lateinit var linkedinTitleTextView: TextView
    private lateinit var linkedinEditText: EditText
    private lateinit var errorLinktextView: TextView
    private lateinit var errorLinkLayout: LinearLayout
    private lateinit var bioEditText: EditText
    private lateinit var userLMS: UserLMS
    var taskProfile: ObservableTaskProfile? = null

    /**
     * Chooses which EditText hideKeyboard takes its window token from.
     */
    enum class Fields(){
        BIO,
        LINKEDIN
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            BioFragment().apply {
                // Starts with an empty argument bundle; onCreate and onCreateView read no
                // arguments.
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the task with code 803 and registers this fragment, so update receives its result
        // with data 803 and fills the fetched fields.
        taskProfile = ObservableTaskProfile(context, 803, "", "")
        taskProfile!!.addObserver(this)

        userLMS = UserLMS.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_bio, container, false)
        linkedinEditText = view.findViewById(R.id.linkedin_edit)
        errorLinktextView = view.findViewById(R.id.error_link)
        errorLinkLayout = view.findViewById(R.id.error_link_layout)
        bioEditText = view.findViewById(R.id.about_edit)
        aboutMeTitleTextView = view.findViewById(R.id.about_title)
        linkedinTitleTextView = view.findViewById(R.id.linkedin_title)

        // Set hints/strings
        aboutMeTitleTextView.text = getString(R.string.profile_about_bio_me)
        bioEditText.hint = getString(R.string.profile_about_bio_me_placeholder)
        linkedinTitleTextView.text = getString(R.string.profile_about_your_linkedin)
        linkedinEditText.hint = getString(R.string.profile_about_bio_linkedin_placeholder) + getString(R.string.profile_about_bio_linkedin_placeholder_your_profile)
        errorLinktextView.text = getString(R.string.profile_about_bio_incorrect_linkedin_url)

        // Taps on the parent fragment's view, like taps on this view below, drop focus, hide the
        // keyboard and revalidate.
        parentFragment?.view?.setOnClickListener{
            handleClickEvent()
        }

        // Revalidating after every edit keeps the error banner and the send button in step with
        // both fields.
        bioEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun afterTextChanged(s: Editable?) {
                performFieldValidation()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        linkedinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun afterTextChanged(s: Editable?) {
                performFieldValidation()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        view.setOnClickListener {
            handleClickEvent()
        }

        return view
    }

    private fun handleClickEvent() {
        // Clears the bio's focus unless the LinkedIn field holds focus; LinkedIn loses focus only
        // when it is focused and the bio is not.
        if (!linkedinEditText.isFocused) {
            bioEditText.clearFocus()
        } else if (!bioEditText.isFocused) {
            linkedinEditText.clearFocus()
        }
        // Hides the keyboard through both fields' window tokens before revalidating.
        hideKeyboard(this.context, Fields.BIO)
        hideKeyboard(this.context, Fields.LINKEDIN)
        performFieldValidation()
    }

    fun sendAboutMe() {
        // Each value becomes the field's text when it is non-empty, otherwise the fetched value,
        // which may be null. For example, an empty bio with fetchedAboutMe "Hello" sends "Hello".
        aboutMe = if (bioEditText.text.isEmpty()) {
            fetchedAboutMe
        } else {
            if (bioEditText.text.isNotEmpty()){
                bioEditText.text.toString()
            } else if (fetchedAboutMe != null) {
                    if(bioEditText.text.isNotEmpty()) {
                        bioEditText.text.toString()
                    } else {
                        fetchedAboutMe
                    }
            } else {
                fetchedAboutMe
            }
        }
        linkedin = if (linkedinEditText.text.isEmpty()) {
            fetchedLinkedin
        } else {
            if (linkedinEditText.text.isNotEmpty()) {
                linkedinEditText.text.toString()
            } else if (fetchedLinkedin != null) {
                if (linkedinEditText.text.isNotEmpty()) {
                    linkedinEditText.text.toString()
                } else {
                    fetchedLinkedin
                }
            } else {
                fetchedLinkedin
            }
        }
        // By Gson's default, null properties are left out of the serialized JSON.
        val aboutEditModel = AboutEntity(linkedin, aboutMe)
        val aboutToStringJson = Gson().toJson(aboutEditModel)
        // The 804 task carries the JSON and reports back to update, which decides whether to
        // navigate.
        val observableTaskProfileUpdate = ObservableTaskProfile(context, 804, aboutToStringJson, "")
        observableTaskProfileUpdate.addObserver(this)
    }

    fun performFieldValidation() {
        // Verify if user can see the button
        isLinkedinUrl = verifyFields(linkedinEditText.text.toString(), errorLinkLayout)

        if (isLinkedinUrl || bioEditText.text.isNotEmpty()) {
            isButtonEnabled = true
            listener?.enableButton(true)
        }
    }

    /**
     * Returns true only for non-empty text matching the LinkedIn pattern. It shows the error
     * container only for non-empty text that fails the pattern, and pushes the same enabled state
     * to the listener.
     */
    fun verifyFields(text: String, containerErrorMessage: LinearLayout): Boolean{
        val reg = LIKEDIN_REGEX_VALIDATION.toRegex()
        if (text.isEmpty()) {
            containerErrorMessage.visibility = View.GONE
            isButtonEnabled = false
            listener?.enableButton(false)
            return false
        } else if (!text.matches(reg)) {
            containerErrorMessage.visibility = View.VISIBLE
            isButtonEnabled = false
            listener?.enableButton(false)
            return false
        } else {
            containerErrorMessage.visibility = View.GONE
            isButtonEnabled = true
            listener?.enableButton(true)
            return true
        }
    }

    // Utility method for hiding the keyboard
    private fun hideKeyboard(context: Context?, field: Fields) {
        // Hides the soft keyboard attached to the chosen field's window, passing no extra flags.
        val currentFocusedInputText = when (field) {
            Fields.BIO -> bioEditText
            Fields.LINKEDIN -> linkedinEditText
        }
        val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocusedInputText.windowToken, 0)
    }

    /**
     * Handles the results of the profile tasks: stores the fetched bio data,
     * and navigates back to the about screen once the update succeeded.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is ObservableTaskProfile) {
            val results = observable.result
            // data carries the task code and is converted to an Int through its string form; 803
            // is the initial load.
            if("$data".toInt() == 803) {
                try {
                    val jsonResponse = JSONObject(results)
                    // Absent or JSON-null keys leave the earlier fetched value untouched, and
                    // malformed JSON is only printed.
                    if (!jsonResponse.isNull("aboutMe")) {
                        fetchedAboutMe = jsonResponse.getString("aboutMe")
                    }
                    if (!jsonResponse.isNull("linkedInUrl")) {
                        fetchedLinkedin = jsonResponse.getString("linkedInUrl")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            if ("$data".toInt() == 804) {
                // An empty 804 result counts as success, the same as a parsed code of 200 or 201.
                if (results.isEmpty()) {
                    AnalyticsHelper.getInstance().run {
                        sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_ABOUT.event)
                    }
                    findNavController().navigate(R.id.action_fullScreenDialogFragment_to_aboutFragment)
                } else {
                    // Unparseable replies return without action, and any other code leaves the
                    // user on this screen with no feedback.
                    val responseCode: ResponseCode = try { Gson().fromJson(results, ResponseCode::class.java) } catch (e: JsonSyntaxException) { return }
                    if (responseCode.code == 200 || responseCode.code == 201) {
                        AnalyticsHelper.getInstance().run {
                            sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_ABOUT.event)
                        }
                        findNavController().navigate(R.id.action_fullScreenDialogFragment_to_aboutFragment)
                    }
                }
            }
        }
    }

    /**
     * The registered listener receives every enableButton call made during validation.
     */
    override fun registerListener(listener: FullScreenContentFragment.OnFinishListener) {
        this.listener = listener
    }

    override fun unregisterListener(listener: FullScreenContentFragment.OnFinishListener) {
        this.listener = listener
    }

    override fun getPageTitle(context: Context?): String {
        // Returns an empty title when no context is available.
        return context?.getString(R.string.profile_about_bio_modify_profile_title) ?: ""
    }

    override fun getButtonTitle(context: Context?): String {
        return context?.getString(R.string.common_send_text) ?: ""
    }

    /**
     * Reports the state last set by validation, which is false before any check.
     */
    override fun isButtonEnabled(): Boolean {
        return isButtonEnabled
    }

    override fun isBackButtonDisplayed(): Boolean {
        return true
    }

    override fun isDividerDisplayed(): Boolean {
        return true
    }

    override fun isValidateButtonDisplayed(): Boolean {
        return true
    }

    /**
     * Pressing the container's button sends the current bio and URL.
     */
    override fun onButtonClicked() {
        sendAboutMe()
    }

    override fun isValidateButtonDisplaed(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
