@file:JvmName("TextUtils")

package com.draledex.module_presentation_base.extensions

import android.text.TextUtils
import kotlin.text.removePrefix

/**
 * extension function to check a String passed in is a number.
 */
fun String.isDigits(): Boolean {
    val copy: String = removePrefix("-")
    // The length check on the stripped string rejects "" and "-", since isDigitsOnly is true for an
    // empty string.
    return TextUtils.isDigitsOnly(copy) && copy.length > 0
}
