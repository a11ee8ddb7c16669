package com.draledex.lib.ui.mainActivity.mainMenu

import com.squareup.moshi.Json

data class ChatbotConfigSchema(@Json(name = "appName") val appName: String = "",
                               @Json(name = "enabled") val isChatbotEnabled: Boolean? = null)
