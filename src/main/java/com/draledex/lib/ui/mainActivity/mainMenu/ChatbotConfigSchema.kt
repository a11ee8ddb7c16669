/*
 * Gson model for one remote config entry, matched by appName, carrying the chatbot switch.
 */
package com.draledex.lib.ui.mainActivity.mainMenu

import com.google.gson.annotations.SerializedName

data class ChatbotConfigSchema(@SerializedName("appName") val appName: String = "",
                               @SerializedName("enabled") val isChatbotEnabled: Boolean? = null)
