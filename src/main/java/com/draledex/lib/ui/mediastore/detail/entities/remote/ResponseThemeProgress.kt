/*
 * Has the same five integer percentages as ResponseResourceProgress, here tied to a theme status
 * change.
 */
package com.draledex.lib.ui.mediastore.detail.entities.remote

class ResponseThemeProgress(val newGlobalProgressPercentage:Int,
                            val newParcoursProgressPercentage: Int,
                            val newMatiereProgressPercentage: Int,
                            val newModuleProgressPercentage: Int,
                            val newThemeProgressPercentage: Int)
