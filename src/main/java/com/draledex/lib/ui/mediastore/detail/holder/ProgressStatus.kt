/*
 * Three progress states whose toString returns the lowercase string.
 */
package com.draledex.lib.ui.mediastore.detail.holder

enum class ProgressStatus(val string: String) {
    TODO("todo"),
    DOING("doing"),
    DONE("done");
    override fun toString(): String {
        return string
    }
}
