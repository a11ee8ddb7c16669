/*
 * Child row holder that keeps the category view MVC and hands its root view to ChildViewHolder.
 */
package com.draledex.lib.ui.forum.presentation.adapter

import com.draledex.lib.ui.forum.presentation.viewmvc.categoryItem.ItemCategoryViewMvc
import com.draledex.module_presentation_base.components.expandableRecyclerView.ChildViewHolder

class ItemChildViewHolder
constructor(val viewMvc: ItemCategoryViewMvc) :
    ChildViewHolder(viewMvc.rootView)
