/*
 * Gives the authentication host its layout and nothing else; everything besides onCreateView comes
 * from BaseNavigationHostFragment.
 */
package com.draledex.lib.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.draledex.lib.ui.common.BaseNavigationHostFragment
import com.brineto.databinding.FragmentAuthNavigationBinding

/**
 * Hosts the authentication navigation graph that AuthActivity shows: the landing screen, then the
 * login page with its forgotten password and privacy terms screens.
 */
class AuthNavigationFragment : BaseNavigationHostFragment() {

    /**
     * The false argument leaves attaching to the fragment manager, which adds the returned root to
     * the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        FragmentAuthNavigationBinding.inflate(inflater, container, false).root
}
