/*
 * Hosts the messaging navigation layout and can override the base host's start destination and
 * arguments before the base onViewCreated runs.
 */
package com.draledex.lib.ui.messaging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draledex.lib.ui.common.BaseNavigationHostFragment
import com.brineto.R

class MessagingNavigationFragment(
    private val startDestination: Int? = null,
    private val destinationBundle: Bundle? = null
) : BaseNavigationHostFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_messagerie_navigation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A bundle given without a start destination is ignored. Both values are assigned before
        // super.onViewCreated, so the base call already sees them.
        if (startDestination != null) {
            startDest = startDestination
            destinationBundle?.let { bundle ->
                args = bundle
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
