/*
 * Shows assiduity items in a RecyclerView backed by an expandable adapter, or shows a no-item text
 * when there are none. The constructor inflates the layout, wires the adapter and animator, starts
 * in the empty state and attaches the expander click listener. bindItems passes a non-empty map to
 * the adapter. With more than three items, the list collapses to three and a "see more" toggle
 * appears, which flips between the full and collapsed lists using the adapter's own expanded flag.
 * initialize re-attaches the listener, release detaches it and releases the adapter, and the
 * expanded flag is kept in the saved Bundle.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.widget

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.assiduityTracking.presentation.adapter.AssiduityExpandableAdapter
import com.draledex.lib.ui.assiduityTracking.presentation.adapter.AssiduityExpandableRecyclerAdapterImpl
import com.draledex.lib.ui.assiduityTracking.presentation.adapter.CustomItemAnimator
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItem
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItemDetails
import com.draledex.lib.ui.assiduityTracking.presentation.rules.AssiduityWidgetType
import com.draledex.module_presentation_base.extensions.gone
import com.draledex.module_presentation_base.extensions.visible
import com.draledex.module_presentation_base.viewMvc.BaseViewMvc
import com.brineto.R

class AssiduityWidgetViewMvcImpl(
    inflater: LayoutInflater,
    viewGroup: ViewGroup?,
) :
    BaseViewMvc(),
    AssiduityWidgetViewMvc {

    private val recyclerView: RecyclerView
    private val textviewExpander: TextView
    private val textViewForNoItemCase: TextView
    private val adapter: AssiduityExpandableAdapter

    companion object {
        /**
         * The number of rows kept when collapsed, and the count the list must exceed before the
         * expander appears.
         */
        private const val COLLAPSED_MAX_ITEM_COUNT = 3
        private const val BUNDLE_TAG_IS_LIST_EXPANDED = "IS_LIST_EXPANDED"
    }

    init {
        rootView = inflater.inflate(R.layout.assiduity_widget, viewGroup, false)
        recyclerView = findViewById(R.id.recyclerview)
        textviewExpander = findViewById(R.id.colapse_expand_textview)
        textViewForNoItemCase = findViewById(R.id.no_item_textview)
        adapter = AssiduityExpandableRecyclerAdapterImpl()

        initRootView()
        // The concrete class is passed because RecyclerView.adapter takes a RecyclerView.Adapter,
        // not the AssiduityExpandableAdapter interface.
        initRecyclerView(adapter as AssiduityExpandableRecyclerAdapterImpl)
        resetView()
        registerListeners()
    }

    override fun initialize() {
        resetView()
        registerListeners()
    }

    override fun release() {
        unregisterListeners()
        adapter.release()
    }

    override fun bindItems(items: Map<ProjectAssiduityItem, ProjectAssiduityItemDetails>, type: AssiduityWidgetType) {
        // An empty map clears the adapter and shows the no-item text instead of an empty list.
        if (items.isNotEmpty()) updateView(items, type)
        else resetView()
    }

    override val count: Int
        get() = adapter.getItemCount()

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean(BUNDLE_TAG_IS_LIST_EXPANDED, adapter.isListExpanded())
        adapter.onSaveInstanceState(bundle)
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        // The adapter restores first, so the expand or collapse that follows acts on its restored
        // data; a missing flag reads as false and collapses the list to three rows.
        adapter.onRestoreInstanceState(bundle)
        expandListview(bundle.getBoolean(BUNDLE_TAG_IS_LIST_EXPANDED, false))
    }

    private fun resetView() {
        showEmptyView()
        adapter.resetData()
    }

    private fun updateView(items: Map<ProjectAssiduityItem, ProjectAssiduityItemDetails>, type: AssiduityWidgetType) {
        adapter.bindData(items)
        // showRecyclerView hides the expander, and initExpanderView decides right after whether to
        // show it again.
        showRecyclerView()
        initExpanderView()
    }

    private fun showRecyclerView() {
        recyclerView.visible()
        textViewForNoItemCase.gone()
        textviewExpander.gone()
    }

    private fun showEmptyView() {
        textViewForNoItemCase.visible()
        textviewExpander.gone()
        recyclerView.gone()
    }

    private fun initExpanderView() {
        // For example, five items exceed three, so the list collapses to three rows and "see more"
        // appears; three items leave the expander hidden.
        if (adapter.getItemCount() > COLLAPSED_MAX_ITEM_COUNT) {
            adapter.collapseList(COLLAPSED_MAX_ITEM_COUNT)
            textviewExpander.text = context.getString(R.string.common_see_more_label)
            textviewExpander.visible()
        } else {
            textviewExpander.gone()
        }

    }

    private fun expandListview(expand: Boolean = true) {
        if (expand) {
            adapter.expandList()
            textviewExpander.text = context.getString(R.string.common_see_less_label)
        } else {
            adapter.collapseList(COLLAPSED_MAX_ITEM_COUNT)
            textviewExpander.text = context.getString(R.string.common_see_more_label)
        }
    }

    private fun initRootView() {
        val rootViewGroup = rootView as ViewGroup
        // Lets the root animate its own bounds as rows are added or removed on expand and
        // collapse.
        rootViewGroup.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun initRecyclerView(adapter: AssiduityExpandableRecyclerAdapterImpl) {
        recyclerView.adapter = (adapter)
        recyclerView.layoutManager = (LinearLayoutManager(context))
        recyclerView.isNestedScrollingEnabled = (false)
        recyclerView.itemAnimator = (CustomItemAnimator())
        val anim = recyclerView.itemAnimator
        // Removed rows disappear at once, while the remaining rows slide into place over 150 ms.
        anim?.removeDuration = 0
        anim?.moveDuration = 150
    }

    private fun unregisterListeners() {
        textviewExpander.setOnClickListener(null)
    }

    private fun registerListeners() {
        textviewExpander.setOnClickListener {
            // Reads the adapter's current state on each click, so the toggle stays in step after a
            // restore.
            expandListview(!adapter.isListExpanded())
        }
    }

}
