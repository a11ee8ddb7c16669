/*
 * Reports a new status for one resource, identified by parcours, matiere, module, theme and
 * resource ids, along with whether it is mandatory.
 */
package com.draledex.lib.ui.mediastore.detail.entities.remote

data class RequestResourceProgress(val parcoursId:String,
                               val matiereId: String,
                               val moduleId: String,
                               val themeId: String,
                               val ressourceId: String,
                               val ressourceNewStatus: String,
                               val isMandatoryRessource: Boolean)
