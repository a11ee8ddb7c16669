/*
 * Holds one theme's fetched progress percentage and its id.
 */
package com.draledex.lib.ui.mediastore.detail.entities.remote.FetchProgressResponse

class ThemeProgress(
    val progressPercentage :Int,
    val themeId : Int
)
