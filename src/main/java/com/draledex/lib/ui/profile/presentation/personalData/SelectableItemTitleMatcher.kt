package com.draledex.lib.ui.profile.presentation.personalData

import com.draledex.lib.components.dialog.STBottomSheetActionDialogFragment

/**
 * Prédicat identifiant un élément de la liste par son titre
 */
internal class SelectableItemTitleMatcher(private val item: STBottomSheetActionDialogFragment.SelectableListItem) :
        (STBottomSheetActionDialogFragment.SelectableListItem) -> Boolean {
    /**
     * Only titles are compared, so two items with the same title match even when their selected
     * flags differ.
     */
    override fun invoke(it: STBottomSheetActionDialogFragment.SelectableListItem): Boolean {
        return it.title == item.title
    }
}
