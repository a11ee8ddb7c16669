/*
 * Reports a new theme status, with one ResourceInfo giving the id and mandatory flag of each
 * resource in the theme.
 */
package com.draledex.lib.ui.mediastore.detail.entities.remote

import java.util.ArrayList

data class RequestThemeProgress(val parcoursId:String,
                            val matiereId: String,
                            val moduleId: String,
                            val themeId: String,
                            val themeNewStatus: String,
                            val ressourcesInfos: ArrayList<ResourceInfo>
                            )
