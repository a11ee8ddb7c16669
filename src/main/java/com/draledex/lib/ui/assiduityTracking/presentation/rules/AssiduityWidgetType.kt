/*
 * Lists the two widget kinds, APPRENTICE and NON_APPRENTICE, as an enum.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

enum class AssiduityWidgetType { APPRENTICE, NON_APPRENTICE }
