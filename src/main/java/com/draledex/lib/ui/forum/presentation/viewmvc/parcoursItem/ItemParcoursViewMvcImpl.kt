/*
 * Inflates an expandable group row, shows a ParcoursItem's title and turns a chevron to mark its
 * state. initView sets the chevron to 0 degrees at once, and setIsExpended animates it over 150 ms
 * to 90 degrees when expanding or back to 0 when collapsing.
 */
package com.draledex.lib.ui.forum.presentation.viewmvc.parcoursItem

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.draledex.lib.ui.forum.presentation.model.ParcoursItem
import com.draledex.module_presentation_base.extensions.inflate
import com.draledex.module_presentation_base.viewMvc.BaseViewMvc
import com.brineto.R

class ItemParcoursViewMvcImpl(viewGroup: ViewGroup) : BaseViewMvc(), ItemParcoursViewMvc {

    private val titleTextView: TextView
    private val chevronImageView: ImageView


    init {
        rootView = viewGroup.inflate(R.layout.item_simple_expandable_group)

        titleTextView = findViewById<TextView>(R.id.titleTextView)
        chevronImageView = findViewById<ImageView>(R.id.chevronImageView)
        initView()
    }
    
    override fun bindData(item: ParcoursItem){
        titleTextView.text = item.mTitle
    }

    override fun setIsExpended(expand: Boolean){
        // Animates from the chevron's current rotation, so repeating the current state re-targets
        // the same angle with no visible turn.
        if (expand){
            animateExpand()
        } else {
            animateCollapse()
        }
    }

    override fun initView(){
        // Sets the rotation directly rather than animating, so a new row starts collapsed without
        // a visible turn.
        chevronImageView.rotation = COLLAPSED_ROTATION_DEGREES
    }
    
    private fun animateCollapse() {
        chevronImageView.animate().rotation(COLLAPSED_ROTATION_DEGREES)
            .setDuration(ROTATION_ANIMATION_DURATION).start()
    }

    private fun animateExpand() {
        chevronImageView.animate().rotation(EXPENDED_ROTATION_DEGREES)
            .setDuration(ROTATION_ANIMATION_DURATION).start()
    }
    
    companion object {
        private const val ROTATION_ANIMATION_DURATION: Long = 150
        private const val COLLAPSED_ROTATION_DEGREES: Float = 0f
        private const val EXPENDED_ROTATION_DEGREES: Float = 90f
    }
    
}
