package com.draledex.lib.ui.mediastore.rating.datasource.entities

import com.squareup.moshi.Json

/**
 * Remote data schema for ratingUiConfig
 */
/**
 * @param enabled : ратинг доступен или нет
 */
/**
 * @param satisfactionIconsPackIndex : индекс набора иконок качества прохождения
 */
/**
 * @param difficultyIconsPackIndex : индекс набора иконок сложности прохождения
 */
/**
 * @param coloredBackground : нужно ли раскрашивать бэкграунд
 */
/**
 * @param animateLastPage :  выделить на последней анимацией
 */
/**
 * @param enableSliderDuration : показывать ползунок выбора длительности или нет
 */
/**
 * @param maxHoursDurationInHour : max кол-во часов для ползунка
 */
data class RatingUiConfigSchema(
    @Json(name = "appName") val appName: String = "",
    @Json(name = "enabled") val enabled: Boolean = true,
    @Json(name = "satisfactionIconsPackIndex") val satisfactionIconsPackIndex: Int = 0,
    @Json(name = "difficultyIconsPackIndex") val difficultyIconsPackIndex: Int = 0,
    @Json(name = "coloredBackground") val coloredBackground: Boolean = true,
    @Json(name = "animateLastPage") val animateLastPage: Boolean = false,
    @Json(name = "enableSliderDuration") val enableSliderDuration: Boolean = true,
    @Json(name = "maxHoursDurationInHour") val maxHoursDurationInHour: Int = 20
)
