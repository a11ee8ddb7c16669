package com.draledex.lib.ui.profile.presentation.personalData

import com.draledex.module_presentation_base.extensions.setLoading

/**
 * Chargement de la liste des fuseaux horaires disponibles dans un état donné,
 * et affichage de l'interface pour la sélection de ce dernier au besoin
 *
 * En cas de réussite, la liste est mise à jour et, si l'utilisateur connaît
 * déjà ses préférences, ces dernières sont configurées au besoin
 *
 * En cas d'échec, il y a lieu d'afficher un message d'erreur
 * puis de revenir au menu précédent
 *
 * Enfin, cette opération aboutit à un rafraîchissement
 * des champs de saisie liés
 */
internal class TimeZoneForStateLoaded(private val value: Boolean, private val fragment: PersonalDataFragment) :
        Function0<Unit> {
    override fun invoke() {
        if (value) {
            var conservedTimeZone: String? = null
            // New names are appended without clearing; the list is cleared earlier, when a country
            // is selected.
            for (timeZone in fragment.presenter.timeZoneForCountry) {
                fragment.listTimeZoneForState.add(timeZone.name)
                // A remembered zone id, if any, is matched to its display name to restore the
                // earlier choice.
                if (fragment.temporaryTimeZoneSelected?.isNotEmpty() == true) {
                    if (timeZone.id == fragment.temporaryTimeZoneSelected) {
                        conservedTimeZone = timeZone.name
                    }
                }
            }
            // Without a match the field keeps its current text, which country selection has
            // already reset.
            if (conservedTimeZone != null && conservedTimeZone.isNotEmpty()) {
                fragment.listBoxTemporaryTimeZone.setText(conservedTimeZone)
            }
            fragment.listBoxTemporaryTimeZone.setList(fragment.listTimeZoneForState)
            // Loading ends only if handicap data is also loaded; otherwise the handicap load will
            // end it.
            fragment.isTimeZoneInfoLoaded = true
            if (fragment.isHandicapInfoLoaded) {
                fragment.setLoading(false)
            }
        } else {
            fragment.toastErrorAndGoBack()
        }
        // These refreshes also run on failure, so the inputs reflect whatever state is left.
        fragment.refreshTimeZoneStateListBox()
        fragment.refreshTimeZoneForStateListBox()
        fragment.refreshButtonSendTimeZone()
    }
}
