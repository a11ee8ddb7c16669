/*
 * Hosts a team's wall and member list on one screen, using a two-tab pager when the layout has a
 * tab bar and two fixed containers when it does not. The team arrives as a serialized argument
 * read in onCreate and is handed to each child fragment the pager or transaction creates. Setup
 * runs 20 ms after the view is created, on the UI thread, and also registers this fragment as the
 * activity's back listener; onResume, onPause and onDestroy then register and unregister it again.
 * A back press replaces the whole screen with team selection.
 */
package com.draledex.lib.ui.myteams.presentation.teamwall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.ui.myteams.presentation.model.Team
import com.draledex.lib.ui.myteams.presentation.teamselect.TeamSelectFragment
import com.draledex.module_presentation_base.controllers.BackPressedListener
import com.draledex.module_presentation_base.extensions.ThreadsHelper

import java.util.concurrent.TimeUnit

import com.brineto.R

class TeamWallFragmentContainer : MyAbstractFragment(), BackPressedListener {
    private val mIdWorkgroup: String=  "1"

    /**
     * Null when built with the no-argument newInstance, in which case both children receive a null
     * team.
     */
    private var team: Team? = null

    companion object {

        fun newInstance(): TeamWallFragmentContainer {
            val fragment = TeamWallFragmentContainer()
            return fragment
        }

        /**
         * Passing the team through arguments rather than a field lets it be restored when the
         * framework re-creates the fragment.
         */
        fun newInstance(team: Team): TeamWallFragmentContainer {
            val fragment = TeamWallFragmentContainer()
            val bundle = Bundle()
            bundle.putSerializable(ARG_TEAM_ID, team)
            fragment.arguments = bundle

            return fragment
        }

        const val ARG_TEAM_ID: String ="arg_team_id"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The nullable cast turns a missing key into null instead of an exception.
            team = requireArguments().getSerializable(ARG_TEAM_ID) as Team?
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_team_post_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When detached there is no host to title or register with, so setup is skipped entirely.
        val activity = activity ?: return
        activity.title = title
        ThreadsHelper.runDelayedOnUiThread(20, TimeUnit.MILLISECONDS){
            // The 20 ms delay means the fragment may already be removed or the activity closing,
            // so nothing is touched in that case.
            if (activity.isFinishing || activity.isDestroyed || !isAdded()) {
                return@runDelayedOnUiThread
            }
            (activity as MyAbstractActivity).registerBackPressedListener(this@TeamWallFragmentContainer)
            // The presence of tabLayout in the inflated layout selects the pager variant;
            // otherwise the two-container variant is used.
            if (view.findViewById<View>(R.id.tabLayout)!= null){
                // Using childFragmentManager nests the pages under this fragment, so they go away
                // with it.
                val sectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager)
                val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
                val viewPager = view.findViewById<ViewPager>(R.id.container)
                viewPager.adapter = sectionsPagerAdapter
                // With only two pages, a limit of 1 keeps both pages alive while either is shown.
                viewPager.offscreenPageLimit = 1

                // setupWithViewPager builds the tabs from the adapter's titles, so the icons can
                // only be set after this call.
                tabLayout.setupWithViewPager(viewPager)
                tabLayout.getTabAt(0)?.setIcon(R.drawable.ic_feed)
                tabLayout.getTabAt(1)?.setIcon(R.drawable.ic_users)

                // The first tab shows a transparent tab bar, the others a white one
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {

                        // A null tab has a null position, so it gets the white background.
                        if (tab?.position == 0) {
                            tabLayout.background = resources.getDrawable(R.color.transparent)
                        } else {
                            tabLayout.background = resources.getDrawable(R.color.white)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                })
                activity.title = title
            }else {
                // Without tabs, both children are shown at once in their own containers, each
                // given the same team.
                childFragmentManager.beginTransaction()
                    .replace(com.brineto.R.id.container_workgroup_wall_fragment,
                        TeamWallFragment.newInstance(team))
                    .replace(com.brineto.R.id.container_workgroup_members_fragment,
                        MembersTeamFragment.newInstance(team))
                    .commit()
                activity.title = title
            }
        }
    }

    override fun getAllViews(v: View) {

    }

    override fun getTitle() = "Teams"

    override fun isConnected() {

    }

    override fun notConnected() {

    }
    override fun getPageNameForAnalytics(): String {
        return ""
    }

    /**
     * Registration is repeated on every resume because onPause removes it.
     */
    override fun onResume() {
        super.onResume()
        (activity as MyAbstractActivity).registerBackPressedListener(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as MyAbstractActivity).unregisterBackPressedListener(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MyAbstractActivity).unregisterBackPressedListener(this)


    }

    /**
     * An inner class, so getItem reads the container's team at the moment each page is created.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        /**
         * Position 1 is the member list; every other position, including 0, is the wall.
         */
        override fun getItem(position: Int): Fragment {
            return if (1 == position){
                MembersTeamFragment.newInstance(team)
            }else{
                TeamWallFragment.newInstance(team)
            }
        }

        /**
         * Positions outside 0 and 1 get a null title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            var title: String? = null
            when (position) {
                0 -> title = getPageTitle(position, true)
                1 -> title = getPageTitle(position, false)
            }
            return title
        }

        /**
         * Two pages, matching the two icons and two titles set above.
         */
        override fun getCount(): Int {
            return 2
        }
    }

    /**
     * Maps 0 and 1 to fixed labels; any other position yields an empty string.
     */
    private fun getPageTitle(position: Int, selected: Boolean): String {
        var currentTitle = ""
        when (position) {
            0 -> {
                currentTitle = "Mon Fil"
            }
            1 -> {
                currentTitle = "Team"
            }
        }
        return currentTitle
    }

    /**
     * Uses the activity's fragment manager, so this whole fragment is swapped out of
     * MainActivity.CONTAINER_ID. commitAllowingStateLoss lets the change go through even after
     * state is saved, though it may then be lost on restore. It returns true to mark the press as
     * consumed, or false when detached.
     */
    override fun onBackPressed(): Boolean {
        val activity = activity ?: return false
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(MainActivity.CONTAINER_ID,
            TeamSelectFragment.newInstance(MainActivity.CONTAINER_ID))
        fragmentTransaction.commitAllowingStateLoss()

        return true
    }

}
