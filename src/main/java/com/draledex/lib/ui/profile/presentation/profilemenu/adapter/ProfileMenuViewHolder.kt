/*
 * Wraps a row view object so the adapter can bind data to it, with its root view as itemView.
 */
package com.draledex.lib.ui.profile.presentation.profilemenu.adapter

import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.profile.presentation.viewmvc.ItemProfileMenuViewMvc

class ProfileMenuViewHolder(val viewMvc: ItemProfileMenuViewMvc) : RecyclerView.ViewHolder(viewMvc.getRootView())
