/*
 * Picks which face the comment page shows from a satisfaction level and a difficulty level.
 * getAverageLevel reduces the two levels to one number from their enum ordinals, ignoring a level
 * set to MRT_NONE. getStrategyFace then maps that number to a ViewFaceType, and get is the only
 * public entry.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent

import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper

class CommentDynamicStrategy constructor(
    private val satisfactionLevel: DialogRatingHelper.ModuleRateLevelType,
    private val difficultyLevel: DialogRatingHelper.ModuleRateLevelType,
) {

    fun get(): ViewFaceType {
        return getStrategyFace()
    }

    private fun getStrategyFace(): ViewFaceType {
        // The value 3 is stricter than the others. With satisfaction ordinal 4 and difficulty
        // ordinal 2 the average is 3, but difficulty is below 3, so the face is sad. Any result
        // outside 1 to 4 falls back to neutral.
        return when (getAverageLevel()) {
            4 -> ViewFaceType.VFT_HAPPY_FACE
            3 -> if (difficultyLevel.ordinal >= 3 && satisfactionLevel.ordinal >= 3)
                     ViewFaceType.VFT_NEUTRAL_FACE
                 else ViewFaceType.VFT_SAD_FACE
            in 1..2 -> ViewFaceType.VFT_SAD_FACE
            else -> ViewFaceType.VFT_NEUTRAL_FACE
        }
    }

    /**
     * Integer division truncates, so ordinals 4 and 5 give 9 / 2 = 4, which is the happy case.
     */
    private fun getAverageLevel(): Int {
        return when {
            satisfactionLevel == DialogRatingHelper.ModuleRateLevelType.MRT_NONE &&
                    difficultyLevel != DialogRatingHelper.ModuleRateLevelType.MRT_NONE ->
                difficultyLevel.ordinal
            difficultyLevel == DialogRatingHelper.ModuleRateLevelType.MRT_NONE &&
                    satisfactionLevel != DialogRatingHelper.ModuleRateLevelType.MRT_NONE ->
                satisfactionLevel.ordinal
            difficultyLevel == DialogRatingHelper.ModuleRateLevelType.MRT_NONE &&
                    satisfactionLevel == DialogRatingHelper.ModuleRateLevelType.MRT_NONE -> 0
            else -> (satisfactionLevel.ordinal + difficultyLevel.ordinal) / 2
        }
    }

    enum class ViewFaceType {
        VFT_NEUTRAL_FACE,
        VFT_HAPPY_FACE,
        VFT_SAD_FACE,
    }
}
