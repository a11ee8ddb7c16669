/*
 * Shows one row per category, with its title, and reports a tapped row to the callback given at
 * construction. The adapter owns a mutable list that updateCategories replaces wholesale.
 * getItemViewType gives only the last position its own view type, and onCreateViewHolder uses that
 * type to hide the row's divider.
 */
package com.draledex.lib.ui.mediastore.elephorm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brineto.R

class ElephormCategoryAdapter(
    private val categories: ArrayList<ElephormCategoryUI>,
    val onCategoryClick: (ElephormCategoryUI) -> Unit
) : RecyclerView.Adapter<ElephormCategoryAdapter.ElephormHolder>() {
    /**
     * These are view type codes: 0 for the last row and 1 for every other row. A holder's divider
     * is set once at creation, which stays correct because RecyclerView reuses holders only within
     * the same view type.
     */
    var layout1 = 0
        private set
    val layout2 = 1

    class ElephormHolder(itemView: View, val onClick: (ElephormCategoryUI) -> Unit) : RecyclerView.ViewHolder(itemView) {

        private val categoryNameTextView: TextView = itemView.findViewById(R.id.elephorm_category_name)

        fun bind(category: ElephormCategoryUI) {
            categoryNameTextView.text = category.title

            // The listener is set again on every bind so that a recycled row reports the category
            // it now shows.
            itemView.setOnClickListener {
                onClick(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElephormHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.elephorm_category_item, parent, false)
        val view1 : View = view.findViewById(R.id.divider)

        if (viewType == layout1) {
            view1.visibility = View.GONE
        }else {
            view1.visibility = View.VISIBLE
        }

        return ElephormHolder(view, onCategoryClick)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: ElephormHolder, position: Int) {
        holder.bind(categories[position])
    }

    fun updateCategories(newCategories: List<ElephormCategoryUI>) {
        categories.clear()
        categories.addAll(newCategories)
        // A full refresh is used because the row that was last before the update changes view
        // type.
        notifyDataSetChanged()
    }

    // The last item uses layout1, which hides the divider
    override fun getItemViewType(position: Int): Int {
        if (position == categories.size - 1) {
            return layout1
        }
        return layout2
    }
}
