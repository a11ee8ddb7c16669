/*
 * Shows a tab strip over a ViewPager2 with one conversation-list page per messaging configuration.
 * onCreateView creates the presenter and asks it to load configurations. On a true result the
 * callback binds presenter.configs into a pager adapter and a TabLayoutMediator; on a false result
 * it shows an error toast and navigates back. Each page fragment gets the container id read from
 * the arguments in onCreate, along with its own configuration.
 */
package com.draledex.lib.ui.messaging.conversationlist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.brineto.R

class InboxTabFragment : Fragment() {
    /**
     * Stays -1 when the fragment has no arguments; otherwise it is set in onCreate and passed to
     * every page fragment.
     */
    private var containerId: Int = -1
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager : ViewPager2
    lateinit var presenter: InboxTabPresenter

    companion object {
        const val FORUM_CATEGORY_FRAGMENT_TAG = "ForumCategoryFragment"
        private const val CONTAINER_ID_ARG = "container_id_arg"

        fun newInstance(containerId: Int) =
            InboxTabFragment().apply {
                arguments = Bundle().apply {
                    putInt(CONTAINER_ID_ARG, containerId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            containerId = it.getInt(CONTAINER_ID_ARG)
        }
    }

    /**
     * Both branches run through ThreadsHelper.mayRunOnUiThread before touching views; a false
     * value shows a basic error and leaves the screen with onBackPressed.
     */
    private val configCallback = object: Callback<Boolean>{
        override fun onComplete(value: Boolean) {
            ThreadsHelper.mayRunOnUiThread(this@InboxTabFragment) {
                if(value){
                    bindConfigs(presenter.configs)
                }else{
                    ToastUtils.showBasicError(
                        requireContext(),
                        requireActivity()
                    )
                    requireActivity().onBackPressed()
                    Log.v("CONFIG", "error getting configs")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // presenter is lateinit and only assigned here, so configCallback and bindConfigs must not
        // run before onCreateView.
        presenter = InboxTabPresenterImpl(requireContext())
        val view = inflater.inflate(R.layout.fragment_inbox_tab, container, false)
        viewPager = view.findViewById(R.id.view_pager_2)
        tabLayout = view.findViewById(R.id.tabLayout)
        presenter.loadConfig(configCallback)
        return view
    }

    fun bindConfigs(configs: ArrayList<InboxTabPresenterImpl.ConfigUI>) {
        ThreadsHelper.mayRunOnUiThread(this) {
            viewPager.adapter = ConversationPagerAdapter(this, configs)
            // Tab icons are picked by position from TabItems, so positions past its two entries
            // get no icon; the title drops a leading "Messagerie ", e.g. "Messagerie Studi"
            // becomes "Studi".
            TabLayoutMediator(tabLayout, viewPager){ tab, position ->
                tab.icon = TabItems.values().getOrNull(position)?.let { ContextCompat.getDrawable(requireContext(), it.icon) }
                tab.text = configs[position].name?.removePrefix("Messagerie ")
            }.attach()
            // With a single configuration the strip is GONE and only that one page shows.
            tabLayout.visibility = if (configs.size < 2) View.GONE else View.VISIBLE
        }
    }

    private inner class ConversationPagerAdapter(fa: Fragment, val configs: ArrayList<InboxTabPresenterImpl.ConfigUI>) : FragmentStateAdapter(fa){
        override fun getItemCount() = configs.size

        override fun createFragment(position: Int): Fragment {
            val config = configs[position]
            // A null name or messagingType becomes an empty string, and tabs and actions are
            // converted with toList().
            return ConversationListFragment.newInstance(containerId, ConversationListFragment.ConfigurationUi(
                name = config.name ?: "",
                messagingType = config.messagingType ?: "",
                startConversationLabel = config.startConversationLabel,
                showFaq = config.showFaq,
                tabs = config.tabs.toList(),
                actions = config.actions.toList(),
            ))

        }
    }

    /**
     * Entry order pairs with pager position; only icon is read in this fragment.
     */
    enum class TabItems(var title: String, var icon: Int){
        DASHBOARD("Messagerie Studi", R.drawable.studi_icon_selector),
        POSTLIST("Messagerie Apprenant", R.drawable.student_icon_selector)
    }
}
