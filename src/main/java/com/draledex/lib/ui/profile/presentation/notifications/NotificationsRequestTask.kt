/*
 * Maps each notification request to an HTTP method and a relative path, then builds the full URL
 * and passes it to RequestTask. The URL is ConstConfig.prefixLMSUnified, then the path, then the
 * parameters joined with no separator. The work runs in its own GlobalScope coroutine, so
 * performRequest returns before the callback fires.
 */
package com.draledex.lib.ui.profile.presentation.notifications

import android.content.Context
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.lib.utils.requestTask.RequestTask.MethodType
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationsRequestTask {
  enum class RequestName(val methodType: MethodType) {
    GET_NOTIFICATIONS(MethodType.GET) {
      override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) = "/lms/user/profile/notifications"
    },
    PUT_MAIL_NOTIFICATIONS(MethodType.PUT) {
      override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) = "/lms/user/profile/notifications/mailsubscription"
    },
    PUT_PUSH_NOTIFICATIONS(MethodType.PUT) {
      override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) = "/lms/user/profile/notifications/pushsubscription"
    },;

    /**
     * None of the three overrides reads endPointParameter or parameters, so each path depends only
     * on the constant.
     */
    abstract fun getUrl(context: Context, endPointParameter: String = "", vararg parameters: String): String
  }

  fun performRequest(requestName: RequestName, dataBody: String?, context: Context, endPointParameter: String? = null, parameters: Array<String> = arrayOf(), callback: Callback<in RequestResponse>) {
    GlobalScope.launch() {
      var urlWithParameters = ""
      // Parameters are joined as given, with no separator, so ["?a=1", "&b=2"] gives "?a=1&b=2"
      // and any needed separators must be in the strings.
      for(parameter in parameters) {
        urlWithParameters += parameter
      }

      // Null and "" both take the else branch, which uses the default "" for endPointParameter.
      if (endPointParameter?.isNotEmpty() == true) {
        RequestTask().performRequest(context, ConstConfig.prefixLMSUnified + requestName.getUrl(context, endPointParameter) + urlWithParameters, dataBody, requestName.methodType, callback)
      } else {
        RequestTask().performRequest(context, ConstConfig.prefixLMSUnified + requestName.getUrl(context) + urlWithParameters, dataBody, requestName.methodType, callback)
      }
    }

  }
}
