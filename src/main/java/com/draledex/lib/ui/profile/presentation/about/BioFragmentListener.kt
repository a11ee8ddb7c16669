/*
 * Declares one callback that receives an updated about-me text.
 */
package com.draledex.lib.ui.profile.presentation.about

interface BioFragmentListener {
    fun onAboutMeUpdated(aboutMe: String)
}
