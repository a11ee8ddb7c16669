/*
 * Shows the download queue and the finished downloads, choosing the layout by what the inflated
 * view contains. When the layout has a tab layout, both lists become pages of a ViewPager2 whose
 * tabs are labelled by getPageTitle. Otherwise both fragments are placed directly into two
 * containers through the child fragment manager. In either case the activity title is set once
 * setup is done.
 */
package com.draledex.lib.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brineto.R

/**
 * DownloadFragmentContainer
 *
 * Fragment to manage downloading and downloaded files.
 */
class DownloadFragmentContainer : Fragment(){

    companion object {
        fun newInstance() : DownloadFragmentContainer{
            return DownloadFragmentContainer()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_download_manager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Whether the tab layout is present decides the mode, so one fragment serves both layouts
        // with tabs and layouts that show both lists at once.
        if(view.findViewById<View>(R.id.tabLayout) != null) {
            val viewPager: ViewPager2 = view.findViewById<ViewPager2>(R.id.container).apply {
                // The adapter reads viewLifecycleOwner when it is built, so it can only be created
                // once the view exists, as it is here in onViewCreated.
                adapter = DownloadSlidePagerAdapter(requireActivity())
                // With only two pages, a limit of one keeps the off-screen page alive while the
                // other is shown.
                offscreenPageLimit = 1
            }
            val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)

            // To link the TabLayout and the ViewPager2 together, you need to create a TabLayoutMediator instance.
            // This class also requires your TabLayout, your ViewPager2, and a TabConfigurationStrategy.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = getPageTitle(position)
            }.attach()
        }else{
            // Without tabs, both lists are shown side by side. Using replace swaps out whatever
            // fragment a container already holds instead of adding a second one on top.
            childFragmentManager.beginTransaction()
                .replace(R.id.container_fragment_downloading, DownloadQueueFragment.newInstance())
                .replace(R.id.container_fragment_downloaded, DownloadedDocumentsListFragment.newInstance())
                .commit()
        }
        requireActivity().title = "Téléchargements"
    }

    /**
     * Returns the title of the tab
     */
    private fun getPageTitle(position: Int): String {
        // Positions match createFragment: 0 is the queue and 1 is the downloaded list. Any other
        // position gets an empty title.
        return when (position) {
            0 -> "EN COURS"
            1 -> "TÉLÉCHARGÉS"
            else -> ""
        }
    }

    /**
     * This ViewPagerAdapter will manage the FragmentQueue/FragmentDocuments
     */
    private inner class DownloadSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * Fixed at two, matching the two titles in getPageTitle.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if(position == 0) DownloadQueueFragment.newInstance() else DownloadedDocumentsListFragment.newInstance()
        }
    }
}
