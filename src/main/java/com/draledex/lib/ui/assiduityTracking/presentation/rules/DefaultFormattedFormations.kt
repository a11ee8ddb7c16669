/*
 * Joins a list of strings into one string, one item per line. An empty list gives an empty string.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

data class DefaultFormattedFormations(
    private val list: List<String>
): FormattedFormations {

    override val value: String = list.joinToString(SEPARATOR)

    companion object {
        private const val SEPARATOR: String = "\n"
    }
}
