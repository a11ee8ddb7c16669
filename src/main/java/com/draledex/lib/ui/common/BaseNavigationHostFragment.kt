package com.draledex.lib.ui.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.module_presentation_base.controllers.BackPressedListener

/**
 * This class is an open class that is used as the `Fragment` of a SubGraph.
 *
 * ## Usage :
 *
 *   A subclass is a simple Fragment with a XML layout containing a
 *   single `<FragmentContainerView/>` that sets its `NavHostFragment`
 *   onto the one specified in [Navigation SubGraph tag](https://developer.android.com/guide/navigation/navigation-nested-graphs).
 *
 * ``
 *   class ??? : BaseNavigationHostFragment() {}
 * ``
 *
 * @property shouldBackAtFirstFrag if enabled (set to true) will set the
 *          Toolbar to "Back Mode", never Menu. Should be enabled if
 *          navigation to [homeDestinationId] is handled **ONLY** by the
 *          back button.
 */
open class BaseNavigationHostFragment    : Fragment(), BackPressedListener  {

    /**
     * Read from the nav controller's current destination in onViewCreated; stays 0 until then, and
     * -1 if there is no current destination.
     */
    var homeDestinationId: Int = 0
    var shouldBackAtFirstFrag: Boolean = false
    /**
     * When set before the view is created, replaces the graph's start destination and the graph is
     * set again, so this becomes the first screen shown.
     */
    var startDest: Int? = null
    var args: Bundle? = null

    companion object {
        @JvmStatic
        fun newBaseNavigationHostInstance() : BaseNavigationHostFragment =
            BaseNavigationHostFragment()
    }

    // ----- LIFECYCLE METHODS -----

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the homeDestination Id. Will be used so know when user navigates to it:
        homeDestinationId = findNavController().currentDestination?.id ?: -1

        // Set the startDestination if exists:
        startDest?.let { startDestination ->
            val graph = findNavController().graph
            // Changing the start destination alone does not navigate; the setGraph call below is
            // what applies it.
            graph.setStartDestination(startDestination)

            // Set the graph:
            when(args != null) {
                // Passing args here hands them to the new start destination; without args the
                // graph is set with no arguments.
                true -> findNavController().setGraph(graph, args)
                else -> findNavController().setGraph(graph)
            }
            homeDestinationId = findNavController().currentDestination?.id ?: -1
        }

        // --- Set the listener for the toolbar mode when changing destinations
        findNavController().addOnDestinationChangedListener { _, destination, _ ->
            when(shouldBackAtFirstFrag) {
                // In back mode the toolbar gets true on every destination, the home one included.
                true    -> (activity as? MainActivity)?.setToolbarMode(shouldBackAtFirstFrag)
                else    -> (activity as? MainActivity)?.setToolbarMode(destination.id != homeDestinationId)
            }
        }
    }

    /**
     * Registered only while resumed, so a paused host never consumes back presses.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MyAbstractActivity)?.registerBackPressedListener(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as? MyAbstractActivity)?.unregisterBackPressedListener(this)
    }

    /**
     * Unregistering again and resetting the toolbar covers teardown paths where onPause did not
     * leave the activity in menu mode.
     */
    override fun onDestroy() {
        super.onDestroy()

        (activity as? MyAbstractActivity)?.unregisterBackPressedListener(this)

        // Restore default toolbar mode -> remove back button
        (activity as? MainActivity)?.setToolbarMode(false)
    }

    // ----- OVERRIDDEN METHODS -----

    override fun onBackPressed(): Boolean = findNavController().popBackStack()
}
