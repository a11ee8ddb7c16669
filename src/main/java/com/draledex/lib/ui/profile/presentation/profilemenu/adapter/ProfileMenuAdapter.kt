/*
 * Feeds profile menu items to a RecyclerView and hides the divider on the final row.
 * getItemViewType picks a type from the position, and onCreateViewHolder turns that type into
 * divider visibility. Clicks reach the Listener as the item's titleMenu key.
 */
package com.draledex.lib.ui.profile.presentation.profilemenu.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.profile.datasource.model.ProfileKeyEnum
import com.draledex.lib.ui.profile.datasource.model.ProfileMenuItemModel
import com.draledex.lib.ui.profile.presentation.viewmvc.ItemProfileMenuViewMvc
import com.draledex.lib.ui.profile.presentation.viewmvc.ItemProfileMenuViewMvcImpl
import com.brineto.R

class ProfileMenuAdapter(
    val itemsAfficher:  List<ProfileMenuItemModel>,
    val listener: Listener) : RecyclerView.Adapter<ProfileMenuViewHolder>(),
    ItemProfileMenuViewMvc.Listener {

    // view type of the last item, shown without divider
    val layout1  = 0
    val layout2 = 1

    interface Listener{
        fun onItemClick(menuItemClicked:ProfileKeyEnum)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileMenuViewHolder {
        val viewMvc = ItemProfileMenuViewMvcImpl(parent)
        // The adapter also gets the row view's own click callback, which it passes on in
        // onItemClick below.
        viewMvc.registerListener(this)
        // Visibility is set once, at creation, which holds because RecyclerView only reuses a
        // holder for rows of the same view type.
        val divider = viewMvc.rootView.findViewById<View>(R.id.divider)
        divider.let{
            if(viewType == layout1){
                divider.visibility = View.GONE
            }else{
                divider.visibility = View.VISIBLE
            }
        }
        return ProfileMenuViewHolder(viewMvc)
    }

    override fun onBindViewHolder(
        holder: ProfileMenuViewHolder,
        position: Int
    ) {
        holder.viewMvc.bindData(itemsAfficher[position])
        holder.itemView.setOnClickListener {
            listener.onItemClick(itemsAfficher[position].titleMenu)
        }
    }

    override fun getItemCount(): Int {
        return itemsAfficher.size
    }

    override fun getItemViewType(position: Int): Int {
        // With four items only position 3 matches. With a single item, position 0 is also the
        // last, so that row has no divider.
        return if(position == itemsAfficher.size -1){
            layout1
        }else{
            layout2
        }
    }

    override fun onItemClick(item: ProfileMenuItemModel, position: Int) {
        listener.onItemClick(item.titleMenu)
    }


}
