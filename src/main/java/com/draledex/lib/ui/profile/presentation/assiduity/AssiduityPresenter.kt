package com.draledex.lib.ui.profile.presentation.assiduity

import com.draledex.module_features_base.utils.Callback

interface AssiduityPresenter {

    /**
     * Reading this before a successful load throws, since the implementation is lateinit.
     */
    val lastConnexionInformation: LastConnexionInformationUI

    /**
     * Get last connexion datas
     * [callback] callback called after
     */
    fun getLastConnexionInformations(callback: Callback<Boolean>)
}
