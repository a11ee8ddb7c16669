/*
 * Inflates the item_category layout into a row view and shows a category's libelle as its title. A
 * click anywhere on the row passes the last bound item to every registered listener.
 */
package com.draledex.lib.ui.forum.presentation.viewmvc.categoryItem

import android.view.ViewGroup
import android.widget.TextView

import com.draledex.lib.ui.forum.presentation.model.ParcoursCategoryItem
import com.draledex.module_presentation_base.extensions.inflate
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

class ItemCategoryViewMvcImpl(viewGroup: ViewGroup) : BaseObservableViewMvc<ItemCategoryViewMvc.Listener>(), ItemCategoryViewMvc {

    val titleTextView: TextView
    /**
     * Set only by bindData, so a click before the first bindData reads it uninitialized and
     * throws.
     */
    lateinit var item: ParcoursCategoryItem

    init {
        rootView = viewGroup.inflate(R.layout.item_category)
        titleTextView = findViewById(R.id.title_category)
        initView()
    }

    override fun bindData(item: ParcoursCategoryItem) {
        this.item = item
        titleTextView.text = item.libelle
    }

    override fun initView(){
        rootView.setOnClickListener {
            for (listener in listeners){
                listener.onCategoryClick(item)
            }
        }
    }
    
}
