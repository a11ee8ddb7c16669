package com.draledex.lib.ui.monthlyForm.presentation.entities

/**
 * Where the answers come from: the platform name and the app's version code.
 */
data class RequestSource(
        val platform: String,
        val appVersion: String
)
