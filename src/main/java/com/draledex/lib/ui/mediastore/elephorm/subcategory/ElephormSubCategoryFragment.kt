/*
 * Shows the subcategories of one category in a vertical list and opens the trainings screen when a
 * row is tapped. The category id comes from the fragment arguments, and the presenter is fetched
 * in onCreate. onCreateView then builds the list, asks the presenter to load that category's
 * subcategories, and copies the presenter's current list into the adapter.
 */
package com.draledex.lib.ui.mediastore.elephorm.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.mediastore.elephorm.ElephormPresenter
import com.draledex.lib.ui.mediastore.elephorm.ElephormPresenterImpl
import com.draledex.lib.ui.mediastore.elephorm.ElephormSubCategoryUI
import com.brineto.R

class ElephormSubCategoryFragment : Fragment() {

    /**
     * Stays 0 when the fragment has no arguments, so the presenter is then asked for category 0.
     */
    var categoryId: Int = 0
    lateinit var recyclerView: RecyclerView
    lateinit var presenter: ElephormPresenter
    lateinit var adapter: ElephormSubCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getInt(ARG_CATEGORY_ID)
        }
        // Set here because onCreateView, which uses it, always runs after onCreate.
        presenter = ElephormPresenterImpl.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_elephorm_sub_category, container, false)
        recyclerView = view.findViewById(R.id.elephorm_sub_category_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts empty because updateCategories clears this list and refills it, and each row tap
        // calls openTrainingsFragment.
        adapter = ElephormSubCategoryAdapter(arrayListOf()) { openTrainingsFragment(it) }
        recyclerView.adapter = adapter

        // Charger les catégories à partir du presenter
        presenter.loadElephormSubCategories(categoryId)
        // Notifie l'adapter que les données ont changé

        adapter.updateCategories(presenter.elephormSubCategories)
        // The adapter now holds whatever presenter.elephormSubCategories contained when
        // loadElephormSubCategories returned.
        return view
    }

    fun openTrainingsFragment(category: ElephormSubCategoryUI) {
        val bundle = Bundle().apply {
            // The key is a literal string, so the trainings screen must read "ARG_TRAINING_ID" to
            // get this subcategory id.
            putInt("ARG_TRAINING_ID", category.id)
        }
        // findNavController throws if this fragment is not hosted by a NavController, and the
        // current destination must define this action.
        findNavController().navigate(R.id.action_elephormSubCategoryFragment_to_elephormTrainingsFragment, bundle)
    }

    companion object {
        const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        /**
         * Stores the id under ARG_CATEGORY_ID, the same key onCreate reads back with getInt.
         */
        fun newInstance(categoryId: Int): ElephormSubCategoryFragment {
            return ElephormSubCategoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CATEGORY_ID, categoryId)
                }
            }
        }
    }
}
