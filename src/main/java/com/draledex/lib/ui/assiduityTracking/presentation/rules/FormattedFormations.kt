/*
 * Declares a set of formations already combined into one display string.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

interface FormattedFormations {
    val value: String
}
