/*
 * Lists four toast kinds: info, success, warning and error.
 */
package com.draledex.lib.components.dialog

enum class ToastType {
    INFO,
    SUCCESS,
    WARNING,
    ERROR
}
