/*
 * Shows the profile menu and sends each tapped entry to its own screen through the Navigation
 * component. The fragment builds a ProfileMenuViewMvcImpl, passes itself in as listener, and
 * returns that view's root. onItemClick receives a ProfileKeyEnum and maps it to exactly one
 * navigation action. The profile picture is reinitialized on every resume.
 */
package com.draledex.lib.ui.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.draledex.lib.ui.profile.datasource.model.ProfileKeyEnum
import com.draledex.lib.ui.profile.presentation.profilemenu.adapter.ProfileMenuAdapter
import com.draledex.lib.ui.profile.presentation.viewmvc.ProfileMenuViewMvc
import com.draledex.lib.ui.profile.presentation.viewmvc.ProfileMenuViewMvcImpl
import com.brineto.R

class ProfileMenuFragment : Fragment(), ProfileMenuAdapter.Listener, ProfileMenuViewMvcImpl.Listener {

    /**
     * Assigned in onCreateView; onResume relies on this having happened first, which the fragment
     * lifecycle order guarantees.
     */
    lateinit var viewMvc : ProfileMenuViewMvc

    companion object {
        @JvmStatic
        fun newInstance(): ProfileMenuFragment {
            return ProfileMenuFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built with the fragment's own layoutInflater rather than the inflater
        // argument, with a null parent, and with this fragment as its listener.
        viewMvc = ProfileMenuViewMvcImpl(layoutInflater, null, this)
        return viewMvc.rootView
    }

    /**
     * Runs on every resume, including on return from any screen opened below, so the picture is
     * set up again each time the menu reappears.
     */
    override fun onResume() {
        super.onResume()
        // Init Profile picture.
        viewMvc.initProfilePicture()
    }

    /**
     * Each of the seven entries maps to one action leaving profileMenuFragment. Each action must
     * exist in the current navigation graph, or navigate throws IllegalArgumentException. A new
     * ProfileKeyEnum value needs its own branch here.
     */
    override fun onItemClick(menuItemClicked: ProfileKeyEnum) {
        when (menuItemClicked) {
            ProfileKeyEnum.MENU_ABOUT -> {
                findNavController().navigate(R.id.action_profileMenuFragment_to_aboutFragment)
            }
            ProfileKeyEnum.MENU_INFOS -> {
                findNavController().navigate(R.id.action_profileMenuFragment_to_personalDataFragment)
            }
            ProfileKeyEnum.MENU_ADDITIONNAL_DATA -> {
                findNavController().navigate(R.id.action_profileMenuFragment_to_additionalDataFragment)
            }
            ProfileKeyEnum.MENU_FORMATIONS -> {
                findNavController().navigate(R.id.action_profileMenuFragment_to_formationsFragment)
            }
            ProfileKeyEnum.MENU_ASSIDUITY -> {
                findNavController().navigate(R.id.action_profileMenuFragment_to_assiduityFragment)
            }
            ProfileKeyEnum.MENU_DOCUMENTS -> {
                findNavController().navigate(R.id.action_profileMenuFragment_to_downloadFilesScreenFragment)
            }
            ProfileKeyEnum.MENU_NOTIFS -> {
                findNavController().navigate(R.id.action_profileMenuFragment_to_notificationsFragment)
            }
        }
    }

    /**
     * Declares only a registration method that takes another Listener; ProfileMenuFragment itself
     * does not implement it.
     */
    interface Listener {
        fun registerListener(listener: Listener)
    }
}
