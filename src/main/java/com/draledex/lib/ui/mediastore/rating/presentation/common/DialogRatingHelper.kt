/*
 * Maps integer codes to five rating levels, with MRT_NONE at 0 for no choice, and holds the tag
 * string used for the rating dialog fragment.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common

class DialogRatingHelper {

    enum class ModuleRateLevelType{
        MRT_NONE,
        MRT_VERY_UNSATISFIED,
        MRT_UNSATISFIED,
        MRT_SATISFIED,
        MRT_VERY_SATISFIED
    }

    companion object {
        const val TAG_RATING_DIALOG_FRAGMENT = "TAG_RATING_DIALOG_FRAGMENT "

        /**
         * Codes 0 to 4 match each constant's ordinal, so an ordinal written out comes back as the
         * same level; any other index, such as 5 or -1, throws RuntimeException.
         */
        fun getModuleRateTypeFromInt(index: Int) : ModuleRateLevelType {
            return when(index){
                0 -> ModuleRateLevelType.MRT_NONE
                1 -> ModuleRateLevelType.MRT_VERY_UNSATISFIED
                2 -> ModuleRateLevelType.MRT_UNSATISFIED
                3 -> ModuleRateLevelType.MRT_SATISFIED
                4 -> ModuleRateLevelType.MRT_VERY_SATISFIED
                else -> {
                    throw RuntimeException("**** Error - getModuleRateTypeFromInt() : Unknown ModuleRateType = $index")
                }
            }
        }
    }
}
