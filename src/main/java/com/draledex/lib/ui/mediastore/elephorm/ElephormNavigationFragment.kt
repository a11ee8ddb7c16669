/*
 * Gives the catalogue host its layout only; navigation itself comes from
 * BaseNavigationHostFragment, which this class leaves unchanged.
 */
package com.draledex.lib.ui.mediastore.elephorm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draledex.lib.ui.common.BaseNavigationHostFragment
import com.brineto.databinding.FragmentElephormNavigationBinding

/**
 * Hosts the Elephorm navigation graph (categories, subcategories, trainings), opened from the
 * Elephorm tile of the media store.
 */
class ElephormNavigationFragment : BaseNavigationHostFragment() {

    /**
     * Inflates with false for attachToParent, since the fragment manager places the returned root
     * into the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        FragmentElephormNavigationBinding.inflate(inflater, container, false).root
}
