/*
 * Builds one profile menu row by inflating item_profile_menu into the given parent and keeping its
 * title and icon views. bindData copies one ProfileMenuItemModel into those views and resolves its
 * text and icon colors as color resources against the view's context.
 */
package com.draledex.lib.ui.profile.presentation.viewmvc

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.draledex.lib.ui.profile.datasource.model.ProfileMenuItemModel
import com.draledex.module_presentation_base.extensions.inflate
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

class ItemProfileMenuViewMvcImpl(viewGroup: ViewGroup )
    : BaseObservableViewMvc<ItemProfileMenuViewMvc.Listener>(), ItemProfileMenuViewMvc
     {

    // Set by bindData; reading it before the first bind throws
    // UninitializedPropertyAccessException.
    lateinit var itemsMenu: ProfileMenuItemModel
    val titleItemMenu: TextView
    val iconItemMenu: ImageView

    init {
        val view = viewGroup.inflate(R.layout.item_profile_menu)
        setRootView(view)

        titleItemMenu = findViewById(R.id.title_menu)
        iconItemMenu = findViewById(R.id.icon_profile_menu)
    }

    override fun bindData(items: ProfileMenuItemModel) {
        itemsMenu = items
        titleItemMenu.text = items.titleMenu.getTitle(context)
        iconItemMenu.setImageResource(items.iconMenu)
        // textColor and iconColor hold color resource IDs, so ContextCompat.getColor turns them
        // into color ints before use.
        titleItemMenu.setTextColor(
            ContextCompat.getColor(
                context,
                items.textColor
            )
        )
        // The resolved color tints the icon drawable that was set just above.
        iconItemMenu.setColorFilter(
            ContextCompat.getColor(
                context,
                items.iconColor
            )
        )
    }

}
