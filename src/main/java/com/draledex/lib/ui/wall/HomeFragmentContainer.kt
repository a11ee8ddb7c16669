/*
 * Builds a tabbed home screen whose layout decides between a three-page pager and a landscape
 * view. In landscape the wall sits in its own container beside a two-page pager. onViewCreated
 * finds the views, attaches the inner adapter, and links the tabs through a TabLayoutMediator. The
 * adapter's getItemCount writes nbOfFragment. createFragment and tabItems both branch on that
 * field, so each page's fragment matches its tab label and icon. The is_studi_school boolean
 * resource swaps the order of the wall and dashboard in the three-page case.
 */
package com.draledex.lib.ui.wall

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.ui.home.DashboardFragment
import com.brineto.R

class HomeFragmentContainer: MyAbstractFragment() {

    /**
     * Holds the fragment that the latest createFragment call built; each call overwrites it and
     * then returns it.
     */
    private var currentFragment: Fragment? = null
    /**
     * Starts at 3 and is reset by getItemCount to 2 in landscape or 3 otherwise; createFragment
     * and tabItems read it to pick the page order.
     */
    private var nbOfFragment = 3
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_post_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = "Mon fil"

        // Setup runs only while the activity is neither finishing nor destroyed and this fragment
        // is attached.
        if(!requireActivity().isFinishing && !requireActivity().isDestroyed && isAdded) {

            lateinit var tabLayout: TabLayout
            lateinit var container: ViewPager2

            // Whether R.id.tabLayout exists in the inflated layout selects the mode; when it is
            // absent, the landscape ids are used instead.
            if(view.findViewById<View>(R.id.tabLayout) != null) {
                tabLayout = view.findViewById(R.id.tabLayout)
                container = view.findViewById(R.id.container)
                container.adapter = HomeSlidePagerAdapter(requireActivity(), false)
            } else {
                // In landscape the wall is committed into its side container, which is why the
                // landscape adapter leaves it out of the pages.
                childFragmentManager.beginTransaction()
                    .replace(R.id.container_workgroup_chart_fragment, WallV5Fragment.newInstance())
                    .commit();

                tabLayout = view.findViewById(R.id.landTabLayout)
                container = view.findViewById(R.id.landContainer)
                container.adapter = HomeSlidePagerAdapter(requireActivity(), true)
            }
            // Keeps one page on each side of the current page created.
            container.offscreenPageLimit = 1
            // For each position, the mediator asks for a title and an icon; for example, landscape
            // position 1 gets MEMBERS, labelled "Membres".
            TabLayoutMediator(
                tabLayout, container
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = getPageTitle(position)
                tab.icon = getPageIcon(position)
            }.attach()
        }
    }

    override fun getTitle(): String {
        return "Mon fil"
    }

    override fun isConnected() {
    }

    override fun notConnected() {
    }

    override fun getPageNameForAnalytics(): String {
        return ""
    }

    override fun getAllViews(v: View) {
    }


    // Landscape mode shows only dashboard and members; the wall is displayed beside the pager
    private inner class HomeSlidePagerAdapter(fa: FragmentActivity?, var isLandscape: Boolean) :
        FragmentStateAdapter(this@HomeFragmentContainer) {

        override fun createFragment(position: Int): Fragment {

            // Two-page order: position 0 is the dashboard and position 1 is the members list.
            if (nbOfFragment == 2) {                if (position == 0) {
                    currentFragment = DashboardFragment.newInstance()
                } else if (position == 1) {
                    currentFragment = ListMembersWorkgroupFragment.newInstance()
                }
            } else {
                // When this flag is set, the wall comes first; otherwise the dashboard leads and
                // the wall is second; tabItems must keep the same order.
                if (resources.getBoolean(R.bool.is_studi_school)) {
                    if (position == 0) {
                        currentFragment = WallV5Fragment.newInstance()
                    } else if (position == 1) {
                        currentFragment = DashboardFragment.newInstance()
                    } else if (position == 2) {
                        currentFragment  = ListMembersWorkgroupFragment.newInstance()
                    }
                } else {
                    if (position == 0) {
                        currentFragment = DashboardFragment.newInstance()
                    } else if (position == 1) {
                        currentFragment = WallV5Fragment.newInstance()
                    } else if (position == 2) {
                        currentFragment = ListMembersWorkgroupFragment.newInstance()
                    }
                }
            }
            // ViewPager2 asks only for positions below getItemCount, and each of those is assigned
            // above.
            return currentFragment!!
        }

        /**
         * Also writes the shared nbOfFragment, so later tabItems and createFragment calls see the
         * current mode.
         */
        override fun getItemCount(): Int {
            nbOfFragment = if(isLandscape) 2 else 3
            return nbOfFragment
        }
    }

    private fun getPageIcon(position: Int): Drawable? {
        // Looks up the drawable resource id from tabItems for this position; a position with no
        // TabItems throws at the !!.
        return AppCompatResources.getDrawable(mContext, tabItems(position)!!.icon)
    }

    fun getPageTitle(position: Int): CharSequence? {
        // Positions 0 to 2 return their TabItems title, and any other position returns null.
        return when (position) {
            0 -> {
                tabItems(position)!!.title
            }
            1 -> {
                tabItems(position)!!.title
            }
            2 -> {
                tabItems(position)!!.title
            }
            else -> {
                null
            }
        }
    }

    /**
     * Mirrors createFragment's branching; for example, with three pages and the flag false,
     * position 1 gives POSTLIST ("Mon fil"). Positions with no mapping return null.
     */
    private fun tabItems(position: Int): TabItems? {
        var items: TabItems? = null
        if (nbOfFragment == 2) {
            when (position) {
                0 -> {
                    items = TabItems.DASHBOARD
                }
                1 -> {
                    items = TabItems.MEMBERS
                }
            }
        } else {
            if (resources.getBoolean(R.bool.is_studi_school)) {
                when (position) {
                    0 -> {
                        items = TabItems.POSTLIST
                    }
                    1 -> {
                        items = TabItems.DASHBOARD
                    }
                    2 -> {
                        items  = TabItems.MEMBERS
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        items = TabItems.DASHBOARD
                    }
                    1 -> {
                        items = TabItems.POSTLIST
                    }
                    2 -> {
                        items  = TabItems.MEMBERS
                    }
                }
            }
        }

        return items
    }

    /**
     * Holds each tab's label and drawable resource id.
     */
    enum class TabItems(val title: String, val icon: Int) {
        DASHBOARD("Dashboard", R.drawable.ic_tracking), POSTLIST(
            "Mon fil",
            R.drawable.menu_icon_wall
        ),MEMBERS("Membres", R.drawable.ic_users)
    }
}
