/*
 * Holds one module's progress percentage, its id and the progress of each of its themes.
 */
package com.draledex.lib.ui.mediastore.detail.entities.remote.FetchProgressResponse

class ModuleProgress(
    val progressPercentage :Int,
    val moduleId : Int,
    val themesProgresses : ArrayList<ThemeProgress>
)
