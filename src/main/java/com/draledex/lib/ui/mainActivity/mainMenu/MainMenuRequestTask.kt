/*
 * Fetches the main menu's item list without blocking the caller. performRequest launches a
 * coroutine in GlobalScope, joins the caller's parameters onto the path chosen by a RequestName
 * constant, and puts ConstConfig.prefixLMSUnified in front. It hands that URL, the body, the
 * constant's HTTP method and the callback to a new RequestTask, so the result comes back only
 * through the callback.
 */
package com.draledex.lib.ui.mainActivity.mainMenu

import android.content.Context
import com.draledex.lib.ui.messaging.comon.MessagingUtil
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import com.brineto.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainMenuRequestTask
{
    companion object
    {
        val CATEGORY = "Main Menu"
    }

    enum class RequestName(val urlResourceId: Int, val methodType: RequestTask.MethodType)
    {
        GET_MENU_ITEMS(R.string.ok, RequestTask.MethodType.GET)
        {
            override fun getUrl(context: Context, vararg parameters: String): String
            {
                return "lms/user/side-menu" + MessagingUtil.getUrlSuffix(context)
            }
        };

        /**
         * Each constant supplies its own path; GET_MENU_ITEMS returns the side-menu path followed
         * by MessagingUtil.getUrlSuffix(context).
         */
        abstract fun getUrl(context: Context, vararg parameters: String): String
    }


    /**
     * @param parameters entries of the form var=val, each appended to the url as &var=val
     */
    fun performRequest(
        requestName: RequestName,
        dataBody: String,
        context: Context,
        parameters: Array<String>,
        callback: Callback<in RequestResponse>
    )
    {
        GlobalScope.launch {

            var param = ""
            // Each entry gets its own leading ampersand, so ["a=1", "b=2"] adds "&a=1&b=2" and an
            // empty array adds nothing; entries are neither encoded nor checked.
            parameters.forEach { param += "&" + it }

            val requestTask = RequestTask()
            requestTask.performRequest(
                context,
                ConstConfig.prefixLMSUnified + requestName.getUrl(context) + param,
                dataBody,
                requestName.methodType,
                callback
            )
        }
    }

}
