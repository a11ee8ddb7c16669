/*
 * Mutable data record; mId defaults to null, and mParcoursOrder is non-nullable, defaulting to
 * zero.
 */
package com.draledex.lib.ui.forum.presentation.model

data class ParcoursItem(
    var mId: String? = null,
    var mCode: String? = "",
    var mTitle: String? = "",
    var mParcoursOrder: Int = 0,
)
