package com.draledex.lib.ui.profile.presentation.personalData

import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_presentation_base.extensions.setLoading

/**
 * Finalisation de la sauvegarde d'une RQTH
 *
 * Pour le cas de la réussite de la RQTH :
 * - Enregistrement de l'événement Analytics correspondant
 * - Rechargement des données
 *
 * Pour le cas d'un échec :
 * - Notification à l'utilisateur
 * - Réactivation de la vue
 */
internal class HandicapSaveCompletion(
        private val success: Boolean,
        private val fragment: PersonalDataFragment
) : Function0<Unit> {

    /**
     * Unlike the update completion, success shows no confirmation message and keeps any files in
     * the upload controller.
     */
    override fun invoke() {
        if (success) {
            AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_RQTH.event)
            fragment.loadHandicapsInfosAndBindData()
        } else {
            ToastUtils.showBasicError(fragment.requireContext(), fragment.requireActivity())
            // Loading is turned off only on failure; on success the reload is left to manage the
            // loading state.
            fragment.setLoading(false)
        }
    }
}
