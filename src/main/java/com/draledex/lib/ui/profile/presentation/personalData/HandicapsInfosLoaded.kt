package com.draledex.lib.ui.profile.presentation.personalData

import android.view.View
import com.draledex.lib.components.dialog.STBottomSheetActionDialogFragment
import com.draledex.module_presentation_base.extensions.setLoading

/**
 * Mise a jour de l'interface suite au chargement des données de handicap d'un utilisateur,
 * avec affichage d'un message d'échec le cas échéant
 *
 * En cas de réussite :
 * - réinitialisation des tables internes de stockage des handicaps sélectionnés
 * - collecte des données et stockage dans ces tables, d'abord en effectuant une copie en sauvegarde
 * - mise à jour des éléments d'interface en conséquence (justificatif, consentement)
 * - rafraîchissement du texte de la liste des handicaps
 * - configuration de la liste déroulante des handicaps
 * - marquage du chargement comme terminé
 */
internal class HandicapsInfosLoaded(
        private val value: Boolean,
        private val fragment: PersonalDataFragment
) : Function0<Unit> {

    override fun invoke() {
        if (value) {
            // Both lists are cleared before refilling, so a repeated load does not duplicate
            // handicaps.
            fragment.defaultSelectedHandicap.clear()
            fragment.currentHandicapsSelected.clear()
            val handicaps: List<Handicap?>? = fragment.presenter.handicapsInfos.handicaps
            handicaps?.forEach {
                // A null handicap still gets an entry under a fallback name, so the count matches
                // the server list.
                val handicapName: String = it?.name ?: "Nom indisponible"
                fragment.defaultSelectedHandicap.add(STBottomSheetActionDialogFragment.SelectableListItem(handicapName, true))
            }
            // The current list starts as a copy of the defaults, so the user's edits can later be
            // compared to the loaded values.
            fragment.currentHandicapsSelected.addAll(fragment.defaultSelectedHandicap)
            // A user with at least one handicap already declared turns the switch on and shows the
            // stored proof.
            val canAddHandicap: Boolean = fragment.currentHandicapsSelected.isNotEmpty()
            if (canAddHandicap) {
                fragment.switchChangeHandicap.isChecked = true
                fragment.currentHandicapFileProofSelected = fragment.presenter.handicapsInfos.document
                fragment.defaultHandicapFileProof = fragment.presenter.handicapsInfos.document
                // The proof link is configured only when the stored document has a name.
                fragment.currentHandicapFileProofSelected?.name?.let {
                    fragment.configureTagLinkHandicap(
                            it,
                            false
                    )
                }
                // With a proof already on record the upload area is hidden and consent is shown as
                // given.
                fragment.relativeUploadCloudHandicapProof.visibility = View.GONE
                fragment.checkConsentHandicapProof.isChecked = true
                fragment.checkConsentHandicapProof.isEnabled = true
            } else {
                fragment.relativeUploadCloudHandicapProof.visibility = View.VISIBLE
            }
            fragment.refreshHandicapTextListBox()
            fragment.configureBottomSheetHandicap()
            // The flag is set before the check, so whichever of the handicap and time zone loads
            // finishes second ends the loading state.
            fragment.isHandicapInfoLoaded = true
            if (fragment.isTimeZoneInfoLoaded) {
                fragment.setLoading(false)
            }
        } else {
            fragment.toastErrorAndGoBack()
        }
    }
}
