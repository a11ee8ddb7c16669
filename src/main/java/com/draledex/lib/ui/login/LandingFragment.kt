/*
 * Routes the user when this fragment is created. It first resets three shared-preference values,
 * then either navigates to the login page through the navigation controller or re-posts the stored
 * credentials and opens MainActivity. The login page is chosen when no stored user exists, the
 * user is not connected, or the stored email or password is null. Before MainActivity starts, app
 * and course sessions are synchronized with the server and an app session is started if none is
 * running.
 */
package com.draledex.lib.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.draledex.lib.MyApplication
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.login.main.LoginPagePresenter
import com.draledex.lib.ui.login.main.LoginPagePresenterImpl
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.lib.utils.reportConnection.ReportConnection
import com.brineto.R

/**
 * A simple [Fragment] subclass.
 * Use the [LandingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LandingFragment : Fragment() {

    lateinit var presenter: LoginPagePresenter

    private var isFirstConnection : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The null test runs first, so isConnected is only called on an existing instance, because
        // || stops at the first true operand.
        isFirstConnection =
            UserLMS.getInstance(requireContext()) == null ||
            !UserLMS.getInstance(requireContext()).isConnected()

        val preferences = requireContext().getSharedPreferences(
            requireContext().packageName, Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        // These three values are written on every creation, whichever branch follows.
        editor.putBoolean("is_warned_about_network_status", false)
        editor.putBoolean("switch_key_preference_wall", true)
        editor.putInt("monthlyform_fail_cause", -1)
        editor.apply()

        if (isFirstConnection) {
            launchLoginActivity()
        } else {
            presenter = LoginPagePresenterImpl(requireContext())
            val user = UserLMS.getInstance(MyApplication.appContext)
            if (user.mEmail != null && user.mPassword != null) {
                presenter.postCredentials(user.mEmail, user.mPassword) {
                    if (it) AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.LoginEvent.LOGIN_AUTO.event)
                }
                // Starts MainActivity right after posting, without waiting for the callback; the
                // callback only sends the auto-login analytics event when it receives true.
                launchMainActivity()
            } else {
                launchLoginActivity()
            }
        }
    }

    private fun launchLoginActivity() {
        findNavController().navigate(R.id.action_landingFragment_to_loginPageFragment)
    }

    private fun launchMainActivity() {
        onBeforeMainActivityLaunch()
        val intent = Intent(requireContext(), MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears the existing task, so Back from MainActivity
        // does not return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Processes that must be launched BEFORE the MainActivity opens
     */
    private fun onBeforeMainActivityLaunch() {
        ReportConnection.getInstance().synchronizeAppSessionWithServer(null)
        ReportConnection.getInstance().synchronizeCourseSessionsWithServer(null)
        ReportConnection.getInstance().startAppSessionIfNotRunning(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_landing, container, false)

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment LandingFragment.
         */
        @JvmStatic
        fun newInstance() = LandingFragment()
    }

}
