/*
 * Rating facet that stores time spent as separate hour and minute counts.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.entities

interface UserDurationRating : Rating {

    var mHoursSpent : Int
    var mMinutesSpent : Int
}
