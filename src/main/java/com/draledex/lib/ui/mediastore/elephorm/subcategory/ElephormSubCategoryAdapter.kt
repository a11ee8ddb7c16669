package com.draledex.lib.ui.mediastore.elephorm.subcategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.mediastore.elephorm.ElephormSubCategoryUI
import com.brineto.R

// Adapter pour la liste des catégories Elephorm
class ElephormSubCategoryAdapter(
    private val subCategories: ArrayList<ElephormSubCategoryUI>,
    val onCategoryClick: (ElephormSubCategoryUI) -> Unit
) : RecyclerView.Adapter<ElephormSubCategoryAdapter.ElephormSubCategoryHolder>() {

    // Crée le ViewHolder pour chaque catégorie, en inflant le layout XML
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElephormSubCategoryHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; true would add it
        // twice.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.elephorm_category_item,
            parent,
            false
        )
        // Every holder gets the same click callback the adapter was built with.
        return ElephormSubCategoryHolder(view, onCategoryClick)
    }

    // Retourne le nombre total de catégories
    override fun getItemCount(): Int = subCategories.size

    // Lie les données de la catégorie à la vue correspondante
    override fun onBindViewHolder(holder: ElephormSubCategoryHolder, position: Int) {
        // On récupère la catégorie à la position donnée et on la lie au ViewHolder
        val category = subCategories[position]
        // The holder replaces its click listener on each bind, so a recycled row reports its
        // current category.
        holder.bind(category)
    }

    // ViewHolder personnalisé pour chaque catégorie
    class ElephormSubCategoryHolder(
        itemView: View,
        val onClick: (ElephormSubCategoryUI) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder rather than on every bind.
         */
        private val categoryNameTextView: TextView = itemView.findViewById(R.id.elephorm_category_name)

        fun bind(category: ElephormSubCategoryUI) {
            categoryNameTextView.text = category.title
            // The lambda captures this category; rebinding swaps it, so clicks never go to a stale
            // item.
            itemView.setOnClickListener { onClick(category) }
        }
    }

    /**
     * Replaces the whole list in place; the adapter keeps the same list instance.
     */
    fun updateCategories(newCategories: List<ElephormSubCategoryUI>) {
        subCategories.clear()
        subCategories.addAll(newCategories)
        // Redraws every row, since no per-item diff is computed.
        notifyDataSetChanged()
    }
}
