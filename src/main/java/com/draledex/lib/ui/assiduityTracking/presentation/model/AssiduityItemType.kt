/*
 * Distinguishes apprentice from non-apprentice project assiduity items.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.model

enum class AssiduityItemType {
    APPRENTICE, NON_APPRENTICE
}
