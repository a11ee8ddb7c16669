package com.draledex.lib.ui.profile.presentation.personalData

import com.draledex.module_presentation_base.extensions.setLoading

/**
 * Mise a jour de la liste des pays suite à leur chargement,
 * avec affichage d'un message d'échec le cas échéant
 *
 * En cas de réussite :
 * - réinitialisation de la table interne de stockage des pays
 * - collecte des données et stockage dans cette table
 * - sélection du pays déjà choisi par l'utilisateur et chargement de ses fuseaux horaires
 * - mise à jour de la liste déroulante des pays
 */
internal class CountryListLoaded(private val fragment: PersonalDataFragment, private val value: Boolean) :
        Function0<Unit> {
    override fun invoke() {
        // The country names list is cleared on failure too, so a failed load never leaves stale
        // names behind.
        fragment.listTimeZoneState.clear()
        if (value) {
            var conservedCountry: String? = null
            for (country in fragment.presenter.countryList) {
                fragment.listTimeZoneState.add(country.name)
                // With no country remembered, no name can match and the loop only fills the list
                // of names.
                if (fragment.countryTemporaryTimeZoneSelected?.isNotEmpty() == true) {
                    if (country.code == fragment.countryTemporaryTimeZoneSelected) {
                        conservedCountry = country.name
                    }
                }
            }
            if (conservedCountry != null && conservedCountry.isNotEmpty()) {
                fragment.listBoxTimeZoneState.setText(conservedCountry)
                // The remembered country's time zones are loaded next, and that load is what marks
                // time zone data as loaded.
                fragment.countryTemporaryTimeZoneSelected?.let { fragment.retrieveTimeZoneForState(it) }
            } else {
                // Without a known country there is nothing more to load, so time zone data is
                // marked done here.
                fragment.isTimeZoneInfoLoaded = true
                // Loading ends only when handicap data has also finished, whichever of the two
                // loads completes last.
                if (fragment.isHandicapInfoLoaded) {
                    fragment.setLoading(false)
                }
            }
            fragment.refreshTimeZoneStateListBox()
            fragment.listBoxTimeZoneState.setList(fragment.listTimeZoneState)
        } else {
            fragment.toastErrorAndGoBack()
        }
    }
}
