/*
 * Carries a fetched progress tree for one parcours and writes it into the local provider records.
 * applyProgressFetched works from the top down. It updates the parcours first, then each matiere,
 * then each of that matiere's modules, then each theme in those modules. Every record found by id
 * receives its fetched percentage.
 */
package com.draledex.lib.ui.mediastore.detail.entities.remote.FetchProgressResponse

import android.content.Context

import com.draledex.lib.data.provider.Matiere
import com.draledex.lib.data.provider.Parcours
import com.draledex.lib.data.provider.Theme

class ResponseFetchProgress(
        val progressPercentage : Int,
        val parcoursId : Int,
        val matieresProgresses : ArrayList<MatiereProgress>){

    /**
     * Reads only the argument, not this object's own fields, so the caller passes the response to
     * apply.
     */
    fun applyProgressFetched(context: Context,responseThemeProgress : ResponseFetchProgress){

        Parcours.ParcoursM.getParcoursFromId(context,responseThemeProgress.parcoursId.toString()).updateParcoursProgress(context,responseThemeProgress.progressPercentage)
        for (matiere : MatiereProgress in responseThemeProgress.matieresProgresses){
            Matiere.Matieres.getMatiereFromId(context,matiere.matiereId.toString()).updateMatiereProgress(context,matiere.progressPercentage)
            for(module : ModuleProgress in matiere.modulesProgresses){
                com.draledex.lib.data.provider.Module.Modules.getModuleFromId(context,module.moduleId.toString()).updateModuleProgress(context,module.progressPercentage)
                for(theme : ThemeProgress in module.themesProgresses){
                    // The !! throws if no theme matches the id, which stops the remaining updates;
                    // updates already made stay in place.
                    Theme.Themes.getThemeFromId(context,theme.themeId.toString(),true)!!.updateProgress(context,theme.progressPercentage)
                }
            }
        }
    }
}
