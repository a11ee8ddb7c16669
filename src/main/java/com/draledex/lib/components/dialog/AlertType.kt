/*
 * Enumerates four alert kinds: info, success, error and warning.
 */
package com.draledex.lib.components.dialog

enum class AlertType {
    INFO, SUCCESS, ERROR, WARNING
}
