/*
 * Contract between the category select screen and its view. The screen pushes grouped categories
 * in through bindCategories, and registered listeners receive category and general forum clicks.
 */
package com.draledex.lib.ui.forum.presentation.categoryselect

import com.draledex.lib.ui.forum.presentation.model.ParcoursCategoryItem
import com.draledex.lib.ui.forum.presentation.model.ParcoursItem
import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

interface ForumCategorySelectViewMvc:
    ObservableViewMvc<ForumCategorySelectViewMvc.Listener> {

    fun bindCategories(parcours: Map<ParcoursItem, List<ParcoursCategoryItem>>)

    interface Listener {
        fun onCategorySelected(category: ParcoursCategoryItem)

        fun onGeneralForumClicked()
    }
}
