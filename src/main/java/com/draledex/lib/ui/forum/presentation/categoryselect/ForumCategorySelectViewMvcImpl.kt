/*
 * Builds the category select view from its layout and starts it in a loading state, with the
 * spinner shown and the list hidden. Bound data goes to an expandable adapter, whose row clicks
 * come back through onCategoryClicked. Both that callback and the general forum view fan out to
 * every registered listener, which the host must register itself.
 */
package com.draledex.lib.ui.forum.presentation.categoryselect

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.ui.assiduityTracking.presentation.adapter.CustomItemAnimator
import com.draledex.lib.ui.forum.presentation.adapter.CategoryExpandableAdapter
import com.draledex.lib.ui.forum.presentation.adapter.CategoryExpandableAdapterImpl
import com.draledex.lib.ui.forum.presentation.model.ParcoursCategoryItem
import com.draledex.lib.ui.forum.presentation.model.ParcoursItem
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

class ForumCategorySelectViewMvcImpl(
        inflater: LayoutInflater,
        parent: ViewGroup?):
        BaseObservableViewMvc<ForumCategorySelectViewMvc.Listener>(), ForumCategorySelectViewMvc, CategoryExpandableAdapter.Listener{

    private val expandableRecyclerView: RecyclerView
    private val categoryListCardView: CardView
    private val recyclerGroupAdapter: CategoryExpandableAdapter

    private val progressBar : ProgressBar

    init {
        this.rootView = inflater.inflate(R.layout.layout_parcours_category_list, parent, false)
        expandableRecyclerView = rootView.findViewById(R.id.expandable_category_list)
        categoryListCardView = rootView.findViewById(R.id.category_list_cardView)
        progressBar = rootView.findViewById(R.id.category_progress)

        val generalForumClickableView = rootView.findViewById<View>(R.id.general_forum_clickable_view)

        generalForumClickableView.setOnClickListener {
            onGeneralForumClicked()
        }

        (rootView as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        (rootView as ViewGroup).layoutTransition.setDuration(150)

        // The adapter calls back into this class on category clicks. The cast is needed because
        // initRecyclerView takes the concrete adapter type.
        recyclerGroupAdapter = CategoryExpandableAdapterImpl(this)
        initRecyclerView(recyclerGroupAdapter as CategoryExpandableAdapterImpl)
        initProgressState()
    }

    private fun initProgressState() {
        progressBar.visibility = View.VISIBLE
        expandableRecyclerView.visibility = View.GONE
    }

    /**
     * An empty map only hides the card and leaves the progress bar as it was. A non-empty one
     * hands the data to the adapter, shows the card and list, and hides the progress bar.
     */
    override fun bindCategories(adapterData: Map<ParcoursItem, List<ParcoursCategoryItem>>) {
        if(adapterData.isEmpty())
            categoryListCardView.visibility = View.GONE
        else if(!adapterData.isEmpty()){
            recyclerGroupAdapter.bindData(adapterData)
            categoryListCardView.visibility = View.VISIBLE
            expandableRecyclerView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    private fun initRecyclerView(recyclerGroupAdapter: CategoryExpandableAdapterImpl) {
        expandableRecyclerView.adapter = recyclerGroupAdapter
        // A span count of one makes the grid a single-column list.
        val layoutManager = GridLayoutManager(context, 1)
        expandableRecyclerView.layoutManager = layoutManager

        // The list does not take part in nested scrolling, so it does not scroll on its own inside
        // an enclosing scrolling parent.
        expandableRecyclerView.isNestedScrollingEnabled = false

        expandableRecyclerView.itemAnimator = CustomItemAnimator()

        val itemAnimator = expandableRecyclerView.itemAnimator
        if (itemAnimator != null) {
            // Rows removed on collapse disappear at once, while the remaining rows slide into
            // place over 50 ms.
            itemAnimator.removeDuration = 0
            itemAnimator.moveDuration = 50
        }
    }

    override fun onCategoryClicked(categoryItem: ParcoursCategoryItem) {
        for (listener in listeners) {
            listener.onCategorySelected(categoryItem)
        }
    }

    /**
     * Until a listener has been registered, clicks on the general forum view do nothing.
     */
    fun onGeneralForumClicked() {
        for (listener in listeners) {
            listener.onGeneralForumClicked()
        }
    }
}
