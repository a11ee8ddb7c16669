/*
 * Shows a welcome page inside a full-screen content host and moves on to the rich profile once the
 * user confirms. The host drives it through FullScreenContentFragment: it registers an
 * OnFinishListener, reads the titles and button flags, and forwards the button click. The click
 * starts an ObservableTaskProfile of type 802 and observes it. When the task notifies, update
 * parses its result. On an empty result or a code of 200 or 201, it calls onFinish and swaps the
 * container for RichProfileNavigationFragment.
 */
package com.draledex.lib.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.draledex.lib.comm.ObservableTask.ObservableTaskProfile
import com.draledex.lib.ui.monthlyForm.presentation.entities.ResponseCode
import com.draledex.lib.ui.profile.presentation.common.FullScreenContentFragment
import com.brineto.R

import java.util.Observable
import java.util.Observer

import org.json.JSONException

class WelcomeProfileFragment : Fragment(), FullScreenContentFragment, Observer {

    /**
     * Set by registerListener and cleared by unregisterListener; while it is null, update still
     * navigates but no host is told.
     */
    var listener : FullScreenContentFragment.OnFinishListener? = null

    /**
     * Id of the view that update replaces through the activity's fragment manager, so it must
     * exist in the host activity's layout.
     */
    val CONTAINER_ID = R.id.container

    companion object {
        @JvmStatic
        fun newInstance(): WelcomeProfileFragment {
            return WelcomeProfileFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_welcome_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun getPageTitle(context: Context?): String {
        // A null context yields an empty title rather than an exception; getButtonTitle behaves
        // the same way.
        return context?.getString(R.string.profile_welcome_popup) ?: ""
    }

    override fun getButtonTitle(context: Context?): String {
        return context?.getString(R.string.common_understand_validate) ?: ""
    }

    override fun isValidateButtonDisplaed(): Boolean {
        return true
    }

    override fun isButtonEnabled(): Boolean {
        return true
    }

    override fun isDividerDisplayed(): Boolean {
        return true
    }

    override fun isBackButtonDisplayed(): Boolean {
        return false
    }


    override fun isValidateButtonDisplayed(): Boolean {
        return true
    }

    override fun registerListener(listener: FullScreenContentFragment.OnFinishListener) {
        this.listener = listener
    }

    /**
     * Each click builds a new task with type 802 and two empty strings and subscribes this
     * fragment to it, so update runs when that task notifies; repeated clicks create separate
     * tasks, each of which reaches update.
     */
    override fun onButtonClicked() {
        ObservableTaskProfile(
            context,
            802,
            "",
            ""
        ).addObserver(this)
    }

    override fun unregisterListener(listener: FullScreenContentFragment.OnFinishListener) {
        this.listener = null
    }

    override fun update(o: Observable?, arg: Any?) {
        // The notification arg is read as an integer through its string form; a null or
        // non-numeric arg makes toInt throw NumberFormatException, which neither catch block below
        // covers.
        val type = arg.toString().toInt()
        if (type == 802) {
            // Only the 802 type sent by onButtonClicked is handled, so this cast assumes the
            // notifier is the task created there.
            val result = (o as ObservableTaskProfile).result

            try {
                val richProfileNavigationFragment = RichProfileNavigationFragment.newInstance()
                // An empty result counts as success, just like codes 200 and 201: the host is
                // notified first, then the container is replaced.
                if (result.isEmpty()) {
                    this.listener?.onFinish()
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(CONTAINER_ID, richProfileNavigationFragment)
                        .commit()
                } else {
                    // Gson raises its own exceptions, not JSONException, so malformed JSON is
                    // caught separately below.
                    val response = Gson().fromJson(result, ResponseCode::class.java)
                    // Any other code, for example 400, matches no branch, so nothing is logged,
                    // the listener is not called and the welcome page stays.
                    when (response.code) {
                        200, 201 -> {
                            this.listener?.onFinish()
                            requireActivity().supportFragmentManager.beginTransaction()
                                .replace(CONTAINER_ID, richProfileNavigationFragment)
                                .commit()
                        }
                    }
                }
            } catch (exception : JSONException) {
                // Parse errors are only printed; as with unmatched codes, the welcome page remains
                // on screen.
                exception.printStackTrace()
            } catch (exception : JsonParseException) {
                exception.printStackTrace()
            }
        }
    }
}
