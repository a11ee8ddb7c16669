package com.draledex.lib.ui.profile.presentation.personalData

/**
 * Mise à jour de l'interface suite à la sélection d'un pays :
 * réinitialisation du fuseau horaire choisi et chargement des fuseaux horaires du pays
 */
internal class TimeZoneCountrySelected(private val fragment: PersonalDataFragment, private val position: Int) : Function0<Unit> {
    /**
     * The state's time zone list is emptied first so zones from the previous country never stay in
     * the list.
     */
    override fun invoke() {
        fragment.listTimeZoneForState.clear()
        if (fragment.temporaryTimeZoneSelected?.isNotEmpty() == true) {
            fragment.listBoxTemporaryTimeZone.setText(null)
            fragment.temporaryTimeZoneSelected = ""
        }
        // An index outside the loaded country list counts as an error and leaves the screen
        // instead of picking a country.
        if (fragment.presenter.countryList.isNotEmpty() && fragment.presenter.countryList.indices.contains(position)) {
            fragment.countryTemporaryTimeZoneSelected = fragment.presenter.countryList[position].code
            fragment.retrieveTimeZoneForState(fragment.presenter.countryList[position].code)
        } else {
            fragment.toastErrorAndGoBack()
        }
        // These refreshes run even after the error path, so the list boxes and send button match
        // the cleared state.
        fragment.refreshTimeZoneStateListBox()
        fragment.refreshTimeZoneForStateListBox()
        fragment.refreshButtonSendTimeZone()
    }
}
