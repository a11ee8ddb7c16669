/*
 * Shows the category list and sends a tapped category's id to the subcategory screen. onCreate
 * fetches the shared presenter. onCreateView then builds the list with an empty adapter, sets the
 * header through the host activity and queues an accessibility announcement. Last, it asks the
 * presenter to load categories and copies the presenter's list into the adapter once the callback
 * reports success. The presenter and adapter must both be set before loadCategories runs.
 */
package com.draledex.lib.ui.mediastore.elephorm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.abstracts.MyAbstractActivity
import com.brineto.R

class ElephormCategoryFragment : Fragment() {

    lateinit var adapter: ElephormCategoryAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var presenter: ElephormPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is fetched in onCreate so it is already set when onCreateView calls loadCategories.
        presenter = ElephormPresenterImpl.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_elephorm_category, container, false)
        recyclerView = view.findViewById(R.id.elephorm_category_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // This plain cast throws if the hosting activity is not a MyAbstractActivity.
        val context = requireActivity() as MyAbstractActivity
        context.setHeaderTitle("Elephorm")

        adapter = ElephormCategoryAdapter(arrayListOf(), onCategoryClick = { category: ElephormCategoryUI-> openSubcategoryFragment(category) })
        recyclerView.adapter = adapter

        // This is deferred through the view's queue, so the announcement goes out after this
        // method returns. A fragment that has lost its context gets null here and sends nothing.
        recyclerView.post {
            val am = this@ElephormCategoryFragment.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            if (am != null && am.isEnabled) {
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                event.text.add(getString(R.string.mediastore_elephorm_accessibility_description))
                am.sendAccessibilityEvent(event)
            }
        }

        loadCategories()

        return view
    }

    private fun loadCategories() {
        // Empties the presenter's shared list, to which each load appends, so a view created again
        // does not list the categories twice; a resume keeps it for the subcategory screen.
        presenter.elephormCategories.clear()
        presenter.loadElephormCategories { success: Boolean ->
            if (success) {
                // On failure nothing is updated, so the list stays empty. The adapter is already
                // assigned, since loadCategories runs after it is created.
                adapter.updateCategories(presenter.elephormCategories)
            }
        }
    }

    fun openSubcategoryFragment(category: ElephormCategoryUI) {
        val bundle = Bundle().apply {
            // Only the category id is passed on, under this literal key.
            putInt("ARG_CATEGORY_ID", category.id)
        }
        findNavController().navigate(R.id.action_elephormCategoryFragment_to_elephormSubCategoryFragment, bundle)
    }
}
