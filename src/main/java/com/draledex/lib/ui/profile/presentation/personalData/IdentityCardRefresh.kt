package com.draledex.lib.ui.profile.presentation.personalData

/**
 * Rafraîchir les cartes d'informations d'identité et de détails
 */
internal class IdentityCardRefresh(private val fragment: PersonalDataFragment) : Function0<Unit> {
    override fun invoke() {
        // All the work is done by the fragment.
        fragment.updateIdentityAndDetailsInfoCard()
    }
}
