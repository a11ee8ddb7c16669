/*
 * Holds one matiere's progress percentage, its id and the progress of each of its modules.
 */
package com.draledex.lib.ui.mediastore.detail.entities.remote.FetchProgressResponse

class MatiereProgress (
    val progressPercentage :Int,
    val matiereId : Int,
    val modulesProgresses : ArrayList<ModuleProgress>
)
