/*
 * Logs a user in, either with mail and password or by impersonating a mail address, through
 * LoginPageRequestTask; on success the returned token and user id are stored on the UserLMS
 * instance, and on failure the server's error code becomes a localized message kept in
 * errorMessage. After authentication, loadUserData runs a chain of requests: courses, then
 * profile, then init. Each step reports LOADING before its request and ERROR if it fails, so the
 * caller's callback gets several results per run. Official users and forum categories are fetched
 * alongside the profile without reporting progress, and their raw responses, like the init
 * response, go to the app's default shared preferences.
 */
package com.draledex.lib.ui.login.main

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.draledex.lib.comm.ObservableTask.ObservableTask
import com.draledex.lib.data.SchoolInfoInit
import com.draledex.lib.data.parser.PlanningParser
import com.draledex.lib.data.profile.DeviceInfos
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.utils.SharedPreferenceKeys
import com.draledex.module_features_base.utils.Callback
import com.brineto.R

class LoginPagePresenterImpl(val context: Context) : LoginPagePresenter {

    /**
     * Set only when postCredentials fails, so read it after the callback receives false; a failed
     * impersonation leaves the previous value in place.
     */
    override var errorMessage = ""
    private var loginPageRequestTask = LoginPageRequestTask()

    override fun postCredentials(mail: String, password: String, callback: Callback<in Boolean>) {
        loginPageRequestTask.performRequest(LoginPageRequestTask.RequestName.POST_CREDENTIALS, getLogInDataBody(mail, password), context, callback = Callback {
            if(!it.isValid) {
                // A body that isn't a JSON object gives null here, so errorCode becomes "" and the
                // message comes from the last branch of getMessageFromErrorCode.
                val errorChecker = extractLogInErrorObject(it.data as String)
                val errorCode = errorChecker?.errorCode ?: ""
                errorMessage = getMessageFromErrorCode(errorCode)
            }
            else {
                // Only credential logins pass the password, so only they store it on UserLMS.
                initializeUserLMS(it.data as String, password)
            }
            // Called after errorMessage or UserLMS has been updated, so the caller already sees
            // the new state.
            callback.onComplete(it.isValid)
        })
    }

    override fun postImpersonate(mailImpersonate: String, callback: Callback<in Boolean>) {
        // The impersonated mail goes to the request as a URL parameter, with an empty body.
        loginPageRequestTask.performRequest(LoginPageRequestTask.RequestName.POST_IMPERSONATE, "", context, mailImpersonate, callback = Callback {
            if(it.isValid) {
                initializeUserLMS(it.data as String)
            }
            callback.onComplete(it.isValid)
        })
    }

    override fun loadUserData(callback: Callback<in LoadingResult>) {
        loadCourses(callback)
    }

    private fun loadCourses(callback: Callback<in LoadingResult>) {
        callback.onComplete(LoadingResult("loadCourses", LoadingState.LOADING))
        loginPageRequestTask.performRequest(LoginPageRequestTask.RequestName.GET_COURSES, "", context, callback = Callback {
            if(it.isValid) {
                PlanningParser.parseParcours(context, it.data as String)
                // These two requests are not awaited: they run alongside getProfile, and their
                // failures never reach the loading callback.
                getUsersOfficial()
                getForumCategories()
                getProfile(callback)
            }
            else {
                callback.onComplete(LoadingResult("loadCourses", LoadingState.ERROR))
            }
        })
    }

    private fun getUsersOfficial() {
        loginPageRequestTask.performRequest(LoginPageRequestTask.RequestName.GET_USERS_OFFICIAL, "", context, callback = Callback {
            if(it.isValid) {
                // The file name is the package name plus "_preferences", the same file used by
                // getForumCategories and getInit.
                val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                preferences.edit().putString(SharedPreferenceKeys.KEY_SHARED_PREF_SAVE_USERS_OFFICIAL, it.data as String).apply()
            }
        })
    }

    private fun getForumCategories() {
        loginPageRequestTask.performRequest(LoginPageRequestTask.RequestName.GET_FORUM_CATEGORY, "", context, callback = Callback {
            if(it.isValid) {
                val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                preferences.edit().putString("shared_pref_category_forum", it.data as String).apply()
            }
        })
    }

    private fun getProfile(callback: Callback<in LoadingResult>) {
        callback.onComplete(LoadingResult("getProfile", LoadingState.LOADING))
        loginPageRequestTask.performRequest(LoginPageRequestTask.RequestName.GET_MY_PROFILE, "", context, callback = Callback {
            if(it.isValid) {
                UserLMS.getInstance(context).parseAndSaveUserInfos(it.data as String, context)
                // The device info JSON is handed to ObservableTask before the chain moves on to
                // getInit.
                ObservableTask(context, 11, DeviceInfos.getDeviceInfosJsonString(context), null)
                getInit(callback)
            }
            else {
                callback.onComplete(LoadingResult("getProfile", LoadingState.ERROR))
            }
        })
    }

    private fun getInit(callback: Callback<in LoadingResult>) {
        callback.onComplete(LoadingResult("getInit", LoadingState.LOADING))
        loginPageRequestTask.performRequest(LoginPageRequestTask.RequestName.GET_INIT, "", context, callback = Callback {
            if(it.isValid) {
                try {
                    val gson = Gson()
                    // The parse acts as a check: if it throws, the raw string is not saved and
                    // ERROR is reported instead.
                    val schoolInfos: SchoolInfoInit = gson.fromJson(it.data as String, SchoolInfoInit::class.java)
                    val infos = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                    infos.edit().putString("schoolInfos", it.data as String).apply()

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Both final results use the step name "completed", so only loadingState tells
                    // success from failure.
                    callback.onComplete(LoadingResult("completed", LoadingState.ERROR))
                    return@Callback
                }
                callback.onComplete(LoadingResult("completed", LoadingState.LOADED))
            }
            else {
                callback.onComplete(LoadingResult("getInit", LoadingState.ERROR))
            }
        })
    }

    private fun getLogInDataBody(mail: String, password: String) : String {
        return Gson().toJson(LoginPageRequestTask.LoginRequestBody(mail, password))
    }

    private fun initializeUserLMS(value: String, password: String? = null) {
        // If Gson returns null, for example for an empty body, nothing on UserLMS is changed.
        val model = Gson().fromJson(value, LoginPageRequestTask.LogInSuccessResponseModel::class.java) ?: return
        val userLMS = UserLMS.getInstance(context)
        if(userLMS != null) {
            userLMS.mToken = model.token
            userLMS.mId = model.userId
            // postImpersonate passes no password, so the stored one is kept.
            if(password != null)
                userLMS.mPassword = password
        }
    }

    private fun extractLogInErrorObject(value: String) : LoginPageRequestTask.LogInErrorResponseModel? {
        try {
             return Gson().fromJson(value, LoginPageRequestTask.LogInErrorResponseModel::class.java)
        }
        catch (e: JsonSyntaxException) {
            return null
        }
    }

    /**
     * Known codes each map to their own string resource; for example "ACCOUNT_LOCKED" gives the
     * locked-account message. Any other code, including "" from an unparsable body, gives the
     * UNKNOWN_ERROR string with the code passed as a format argument.
     */
    private fun getMessageFromErrorCode(errorCode: String): String {
        return if(errorCode == "ACCOUNT_NOT_ACTIVE") {
            context.getString(R.string.dialog_message_login_failed_ACCOUNT_NOT_ACTIVE)
        }
        else if(errorCode == "ACCOUNT_DISABLED") {
            context.getString(R.string.dialog_message_login_failed_ACCOUNT_DISABLED)
        }
        else if(errorCode == "WRONG_SCHOOL") {
            context.getString(R.string.dialog_message_login_failed_WRONG_SCHOOL)
        }
        else if(errorCode == "ACCOUNT_NOT_FOUND") {
            context.getString(R.string.dialog_message_login_failed_ACCOUNT_NOT_FOUND)
        }
        else if(errorCode == "ACCOUNT_LOCKED") {
            context.getString(R.string.dialog_message_login_failed_ACCOUNT_LOCKED)
        }
        else if(errorCode == "UNKNOWN_ERROR") {
            context.getString(R.string.dialog_message_login_failed_UNKNOWN_ERROR)
        }
        else if(errorCode == "ACCOUNT_TRIAL_OVER") {
            context.getString(R.string.dialog_message_login_failed_ACCOUNT_TRIAL_OVER)
        }
        else {
            context.getString(R.string.dialog_message_login_failed_UNKNOWN_ERROR, errorCode)
        }
    }

    /**
     * message names the step that produced the result: "loadCourses", "getProfile", "getInit" or
     * "completed".
     */
    data class LoadingResult(val message: String, val loadingState: LoadingState)

    enum class LoadingState {
        LOADING,
        LOADED,
        ERROR
    }
}
