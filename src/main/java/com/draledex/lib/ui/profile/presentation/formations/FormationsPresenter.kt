/*
 * Loads the user's formations and exposes them to FormationsFragment through the formations list.
 */
package com.draledex.lib.ui.profile.presentation.formations

import com.draledex.module_features_base.utils.Callback

interface FormationsPresenter {

    var formations: ArrayList<Formation>

    fun loadFormations(callback: Callback<in Boolean>)

}
