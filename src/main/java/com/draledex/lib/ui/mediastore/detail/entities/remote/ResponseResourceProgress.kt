/*
 * Holds five integer progress percentages, from global down to theme level, tied to a resource
 * status change.
 */
package com.draledex.lib.ui.mediastore.detail.entities.remote

class ResponseResourceProgress(val newGlobalProgressPercentage:Int,
                               val newParcoursProgressPercentage: Int,
                               val newMatiereProgressPercentage: Int,
                               val newModuleProgressPercentage: Int,
                               val newThemeProgressPercentage: Int)
