/*
 * Pairs each answer kind with a type string; for example, STAR_ANSWER carries "INT".
 */
package com.draledex.lib.ui.monthlyForm.presentation.entities

enum class AnswerTypeId(val type: String) {
    STAR_ANSWER("INT"),
    LONG_TEXT_ANSWER("LONG_TEXT"),
    SHORT_TEXT_ANSWER("SHORT_TEXT")
}
