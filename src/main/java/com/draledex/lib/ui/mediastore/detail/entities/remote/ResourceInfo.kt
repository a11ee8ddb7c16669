/*
 * Pairs one resource id with its mandatory flag inside RequestThemeProgress.
 */
package com.draledex.lib.ui.mediastore.detail.entities.remote

data class ResourceInfo(val ressourceId: String,
                          val isMandatoryRessource: Boolean)
