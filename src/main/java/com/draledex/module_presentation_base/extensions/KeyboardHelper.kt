/*
 * Shows and hides the soft keyboard through InputMethodManager, with overloads for Activity,
 * nullable Context and nullable EditText receivers. Hiding works through a window token, while
 * showing needs the target view and an implicit or forced flag. Nullable receivers do nothing when
 * null.
 */
@file:JvmName("KeyboardHelper")

package com.draledex.module_presentation_base.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Falls back to a new View when nothing has focus, so the call is made without a null
    // currentFocus.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

fun Activity.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * SHOW_FORCED requests the keyboard even where an implicit request may be ignored.
 */
fun Activity.showKeyboardForced(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

fun Context?.hideKeyboard() {
    // Hides through the focused view's window token; does nothing when no Activity view has focus.
    val imm = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow((this as? Activity)?.currentFocus?.windowToken, 0)
}

/**
 * Uses the field's own window token; a null EditText or context does nothing.
 */
fun EditText?.hideKeyboard() {
    val imm = this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(this?.windowToken, 0)
}

/**
 * For an Activity receiver, Kotlin picks the more specific Activity overload instead of this one.
 */
fun Context?.showKeyboard(view: View) {
    val imm = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context?.showKeyboardForced(view: View) {
    val imm = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}
