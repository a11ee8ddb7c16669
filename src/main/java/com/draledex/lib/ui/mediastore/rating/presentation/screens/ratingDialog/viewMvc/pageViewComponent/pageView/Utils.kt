/*
 * Turns an icons pack index into the drawable resource ids for its levels 1 to 4, looked up by
 * name at runtime in the app's own package.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources

internal class Utils {
    companion object {
        private const val MIN_LEVEL: Int = 1
        private const val MAX_LEVEL: Int = 4

        /** Resolves the drawable ids "ipi_<3-digit index>_level_<n>" for each level of the icons pack. */
        @SuppressLint("ResourceType")
        fun getResIdListByIconsIdx(iconsIndex: Int, context: Context): List<Int> {
            val resIdList: MutableList<Int> = ArrayList()
            val resources: Resources = context.resources
            // Pads to at least three digits: 7 becomes 007, 42 becomes 042, and 1234 stays 1234.
            val idxStr: String = iconsIndex.toString().padStart(3, '0')
            var currLevel: Int = MIN_LEVEL
            // The do-while adds level 1 first and stops after level 4, so the list always holds
            // exactly 4 ids, with 0 for any name that is not found.
            do {
                resIdList.add(resources.getIdentifier("ipi_$idxStr" + "_level_$currLevel", "drawable", context.packageName))
            } while (++currLevel <= MAX_LEVEL)
            return resIdList
        }
    }
}
