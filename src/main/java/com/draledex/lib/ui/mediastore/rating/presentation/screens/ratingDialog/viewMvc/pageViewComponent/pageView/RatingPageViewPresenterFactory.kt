/*
 * Maps a numeric page type to a newly built presenter for the rating dialog, each wired with a
 * view resolver that reads the shared RatingUiConfig. Callers learn how many types exist from
 * typeCount and pass an id from RatingPageTypes into createPageViewPresenter. Every call returns a
 * fresh presenter and resolver, so nothing is reused between pages.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

import androidx.lifecycle.MutableLiveData

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters.CommentPageViewPresenter
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters.DifficultyPageViewPresenter
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters.DurationPageViewPresenter
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters.SatisfactionPageViewPresenter
import com.draledex.module_presentation_base.components.pageViewComponent.PageTypes
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewPresenter
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewPresenterFactory
import com.draledex.module_presentation_base.livedata.Data

class RatingPageViewPresenterFactory constructor(private val mRatingUiConfig: RatingUiConfig) : PageViewPresenterFactory<MutableLiveData<Data<RatingModule>>, RatingPageEvents> {
    /**
     * Ids equal the enum ordinals: satisfaction is 0, difficulty 1, time spent 2 and comment 3.
     * Reordering or inserting constants therefore changes the ids that callers pass in.
     */
    enum class RatingPageTypes : PageTypes {
        PT_SATISFACTION {
            override val id: Int get() {
                return ordinal
            }
        },
        PT_DIFFICULTY {
            override val id: Int get() {
                return ordinal
            }
        },
        PT_TIME_SPENT {
            override val id: Int get() {
                return ordinal
            }
        },
        PT_COMMENT {
            override val id: Int get() {
                return ordinal
            }
        };

        abstract override val id: Int
    }

    /**
     * Counts the enum constants, 4 here. Adding a type raises it automatically, but
     * createPageViewPresenter still needs a matching branch or the new id will throw.
     */
    override val typeCount: Int get() {
        return RatingPageTypes.values().size
    }

    override fun createPageViewPresenter(pageTypeId: Int): PageViewPresenter<MutableLiveData<Data<RatingModule>>, RatingPageEvents> {
        // Only the satisfaction and difficulty presenters receive coloredBackground; the duration
        // and comment presenters get just their resolver.
        return (if (pageTypeId == RatingPageTypes.PT_SATISFACTION.id) {
            SatisfactionPageViewPresenter(SatisfactionAbTStrategyResolver(mRatingUiConfig),
                                          mRatingUiConfig.coloredBackground)
        } else if (pageTypeId == RatingPageTypes.PT_DIFFICULTY.id) {
            DifficultyPageViewPresenter(DifficultyAbTStrategyResolver(mRatingUiConfig),
                                        mRatingUiConfig.coloredBackground)
        } else if (pageTypeId == RatingPageTypes.PT_TIME_SPENT.id) {
            DurationPageViewPresenter(DurationAbTStrategyResolver(mRatingUiConfig))
        } else if (pageTypeId == RatingPageTypes.PT_COMMENT.id) {
            CommentPageViewPresenter(CommentAbTStrategyResolver(mRatingUiConfig))
        } else {
            // Any id outside 0 to 3, such as 4 or -1, ends here with a RuntimeException instead of
            // falling back to a default page.
            throw RuntimeException("PageViewPresenterFactory - createPageViewPresenter() - Error! Unknown pageType: $pageTypeId")
        }) as PageViewPresenter<MutableLiveData<Data<RatingModule>>, RatingPageEvents>
    }
}
