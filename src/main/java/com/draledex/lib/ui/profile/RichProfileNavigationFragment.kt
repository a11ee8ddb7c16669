/*
 * Hosts the rich profile screen by extending BaseNavigationHostFragment and supplying only its
 * layout, fragment_rich_profile_navigation, which is inflated without being attached to the
 * container.
 */
package com.draledex.lib.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.draledex.lib.ui.common.BaseNavigationHostFragment
import com.brineto.R

class RichProfileNavigationFragment : BaseNavigationHostFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = RichProfileNavigationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_rich_profile_navigation, container, false)
}
