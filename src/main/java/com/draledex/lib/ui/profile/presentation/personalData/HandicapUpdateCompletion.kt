package com.draledex.lib.ui.profile.presentation.personalData

import android.widget.Toast
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_presentation_base.extensions.setLoading
import com.brineto.R

/**
 * Finalisation de la mise à jour d'une RQTH
 *
 * Pour le cas de la réussite de la RQTH :
 * - Enregistrement de l'événement Analytics correspondant
 * - Affichage d'un message de confirmation
 * - Rechargement des données
 * - Suppression des fichiers du contrôleur d'envoi
 *
 * Pour le cas d'un échec :
 * - Notification à l'utilisateur
 * - Réactivation de la vue
 *
 * Dans les deux cas :
 * - rafraîchissement de l'état du bouton d'envoi du handicap
 */
internal class HandicapUpdateCompletion(
        private val success: Boolean,
        private val fragment: PersonalDataFragment
) : Function0<Unit> {

    /**
     * The send-button refresh runs after both branches, so the button state follows the reload or
     * the restored view.
     */
    override fun invoke() {
        if (success) {
            AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.ProfileEvent.UPDATE_RQTH.event)
            Toast.makeText(fragment.context, fragment.getString(R.string.common_registered_changes), Toast.LENGTH_SHORT).show()
            fragment.loadHandicapsInfosAndBindData()
            // Files are cleared only on success, so after a failure the user can resend the same
            // proof without picking it again.
            fragment.uploadableController.removeFiles()
        } else {
            ToastUtils.showBasicError(fragment.requireContext(), fragment.requireActivity())
            // On failure nothing is reloaded, so loading is turned off here to give the view back
            // to the user.
            fragment.setLoading(false)
        }
        fragment.refreshButtonSendHandicapState()
    }
}
