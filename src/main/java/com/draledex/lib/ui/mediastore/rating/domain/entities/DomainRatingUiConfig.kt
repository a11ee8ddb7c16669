package com.draledex.lib.ui.mediastore.rating.domain.entities

/**
 * @class DomainRatingUiConfig
 * This DomainRatingUiConfig class represents the Content UI configuration that will provide UI feature settings
 * for the application
 *
 * @param enabled (Boolean) : Enable the whole Rating UI "wizard"
 * @param satisfactionIconsPackIndex (Int) : Pack of 5 'icons' for the satisfaction level rating
 * @param difficultyIconsPackIndex (Int) : Pack of 5 'icons' for the difficulty level rating
 * @param coloredBackground (Boolean) : Enable/Disable the colored background of the Rating UI
 * @param animateLastPage (Boolean) : Enable/Disable the last Rating UI page animation
 *
 */

class DomainRatingUiConfig (
   // Enable the whole Rating UI "wizard"
   val enabled : Boolean = true,
   // Pack of 5 'icons' for the satisfaction level rating field
   val satisfactionIconsPackIndex : Int = 0,
   // Pack of 5 'icons' for the difficulty level rating field
   val difficultyIconsPackIndex : Int = 0,
   // Enable/Disable the colored background of the Rating UI
   val coloredBackground : Boolean = true,
   // Enable/Disable the last Rating UI page animation
   val animateLastPage : Boolean = false,
   // Enable/Disable the hours spent rating slider
   val enableSliderDuration : Boolean = true,
   // Define maximum amount of hours spent in total
   val maxHoursDurationInHour : Int = 20
)
