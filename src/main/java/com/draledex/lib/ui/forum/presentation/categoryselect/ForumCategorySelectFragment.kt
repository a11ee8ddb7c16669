/*
 * Shows the forum's category picker. On start it loads the stored parcours, creates a forum task
 * for the category list and observes it. When the task reports back, the JSON array is parsed into
 * categories, paired with each parcours into a grouped map and bound to the view. The view reports
 * clicks back through the Listener methods. Each click replaces the container given to newInstance
 * with a posts list fragment.
 */
package com.draledex.lib.ui.forum.presentation.categoryselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.draledex.R
import com.draledex.lib.MyApplication
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.comm.ObservableTask.ObservableTaskForum
import com.draledex.lib.data.forum.Category
import com.draledex.lib.data.provider.Parcours
import com.draledex.lib.ui.forum.domain.ForumCategorySelectUseCase
import com.draledex.lib.ui.forum.presentation.model.ParcoursCategoryItem
import com.draledex.lib.ui.forum.presentation.model.ParcoursItem
import com.draledex.lib.ui.forum.presentation.postlist.ForumPostsListFragment

import java.util.Observable
import java.util.Observer

class ForumCategorySelectFragment : MyAbstractFragment(), ForumCategorySelectViewMvc.Listener, Observer {

    /**
     * Stays -1 unless an arguments bundle was supplied; both click handlers treat -1 as missing
     * and throw.
     */
    private var containerId = -1
    private lateinit var parcours: ArrayList<Parcours>
    private lateinit var categories: List<Category>

    private lateinit var viewMvc : ForumCategorySelectViewMvc

    companion object {

        private const val CONTAINER_ID_ARGUMENT_KEY = "container_id_arg"
        const val FORUM_CATEGORY_FRAGMENT_TAG = "ForumCategoryFragment"

        /**
         * Use this factory rather than the constructor: the container id travels in the arguments
         * bundle, so it survives fragment re-creation, and onCreate reads it back.
         */
        fun newInstance(
            containerId: Int
        ): ForumCategorySelectFragment {
            val fragment = ForumCategorySelectFragment()
            val args = Bundle()
            args.putInt(CONTAINER_ID_ARGUMENT_KEY, containerId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            containerId = it.getInt(CONTAINER_ID_ARGUMENT_KEY)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built with no parent, so its root gets no layout params from the container
        // until the fragment manager attaches it; it starts in its loading state.
        viewMvc = ForumCategorySelectViewMvcImpl(layoutInflater, null)
        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        // Must be loaded before the category response arrives, because update pairs this list with
        // the parsed categories.
        parcours = Parcours.ParcoursM.getAllParcours(context)
        // 134: category list request
        var task = ObservableTaskForum(mContext, 134, "", null, null)
        // Results come back through update, with the request code 134 passed as its arg.
        task.addObserver(this)
    }

    override fun getTitle(): String? {
        return "Forum"
    }

    override fun getPageNameForAnalytics(): String {
        return MyApplication.getAppContext().getString(R.string.GA_SCREEN_FORUM_CATEGORY)
    }

    override fun getAllViews(v: View) {
    }

    override fun isConnected() {
    }

    override fun notConnected() {
    }

    /**
     * A response whose text starts with an ERROR object is dropped, which leaves the view showing
     * its progress bar. Request codes other than 134 fall through the when untouched.
     */
    override fun update(o: Observable, arg: Any) {
        val response: String = (o as ObservableTaskForum).result
        if (response.startsWith("{\"ERROR\":")) {
            return
        }
        when (arg as Int) {
            134 -> {
                // The body must be a JSON array; each element is mapped to a Category on its own.
                val arrayNode = Gson().fromJson(response, JsonArray::class.java)
                categories =  arrayNode.map { node -> Gson().fromJson(node, Category::class.java) }
                // Registration happens only here, so the view forwards no clicks, including the
                // general forum entry, until the first category response has been bound.
                viewMvc.registerListener(this)
                viewMvc.bindCategories(mapResponseToData(parcours, categories))
            }
        }
    }

    /**
     * Builds one group per parcours, each holding the full category list tagged with that
     * parcours' mId. Parcours whose mDbId equals the literal below are skipped. For example, three
     * parcours with one skipped and four categories give two keys of four items each. Keys go into
     * a HashMap, so group order follows hashing rather than the parcours list, and equal
     * ParcoursItem keys would keep only the last list.
     */
    fun mapResponseToData(parcours: List<Parcours>, categories: List<Category>): Map<ParcoursItem, List<ParcoursCategoryItem>> {
        val groupAdapterData: MutableMap<ParcoursItem, List<ParcoursCategoryItem>> = HashMap()
        parcours.forEach { parcour ->
            if(parcour.mDbId != "2286CHARVET"){
                val itemList: MutableList<ParcoursCategoryItem> = ArrayList()
                categories.forEach {
                    itemList.add(
                        ParcoursCategoryItem(
                            it.id,
                            it.libelle,
                            it.code,
                            it.color,
                            parcour.mId
                        )
                    )
                }

                groupAdapterData[ParcoursItem(
                    parcour.mId,
                    parcour.mCode,
                    parcour.mTitle
                )] = itemList
            }
        }
        return groupAdapterData.toMap()
    }


    /**
     * Opens the posts list filtered by the clicked category's code and its parcours id.
     * commitAllowingStateLoss lets the replace go through even after the activity's state is
     * saved, at the cost of it not being restored.
     */
    override fun onCategorySelected(category: ParcoursCategoryItem) {
        if (containerId == -1) {
            throw RuntimeException("onCategorySelected - Missing container id")
        }

        val allPostsFragment = ForumPostsListFragment.newInstance(
            false,
            "",
            false,
            FORUM_CATEGORY_FRAGMENT_TAG,
            category.code,
            category.parcoursId,
            "FORUM_PARCOURS"
        )
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(containerId, allPostsFragment)
            ?.commitAllowingStateLoss()
    }

    override fun onGeneralForumClicked() {
        if (containerId == -1) {
            throw RuntimeException("onCategorySelected - Missing container id")
        }

        // Empty strings go in for the category code, parcours id and final argument, where a
        // category click passes real values.
        val allPostsFragment = ForumPostsListFragment.newInstance(
            false,
            "",
            false,
            FORUM_CATEGORY_FRAGMENT_TAG,
            "",
            "",
            ""
        )
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(containerId, allPostsFragment)
            ?.commitAllowingStateLoss()
    }

    private fun getForumCategorySelectUseCase() : ForumCategorySelectUseCase{
        return ForumCategorySelectUseCase()
    }

 override fun isRootFragment(): Boolean {
        return true
    }

}
