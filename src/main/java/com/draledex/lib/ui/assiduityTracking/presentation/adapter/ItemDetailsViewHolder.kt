/*
 * Child-row holder that keeps the details view wrapper for binding and uses its root view as the
 * row.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.adapter

import com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.itemDetails.AssiduityItemDetailsViewMvc
import com.draledex.module_presentation_base.components.expandableRecyclerView.ChildViewHolder

class ItemDetailsViewHolder(val viewMvcNonApprentice: AssiduityItemDetailsViewMvc):ChildViewHolder(viewMvcNonApprentice.rootView){}
