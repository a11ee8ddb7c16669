package com.draledex.lib.ui.profile.presentation.personalData

import android.widget.Toast
import com.draledex.lib.ui.common.ToastUtils
import com.brineto.R

/**
 * Finalisation de l'envoi du fuseau horaire temporaire d'un utilisateur :
 * en cas de réussite, mémorisation du pays et du fuseau choisis et affichage d'un message de succès
 *
 * En cas d'échec, affichage d'un message d'erreur
 *
 * Dans les deux cas :
 * - rafraîchissement de l'état du bouton d'envoi de fuseau horaire
 */
internal class TemporaryTimeZoneSent(private val value: Boolean, private val fragment: PersonalDataFragment) :
        Function0<Unit> {
    override fun invoke() {
        if (value) {
            // The selection becomes the user's current zone only after the server accepts it, so a
            // failure keeps the old values.
            fragment.currentCountryTimeZoneOfUser = fragment.countryTemporaryTimeZoneSelected
            fragment.currentTemporaryTimeZoneOfUser = fragment.temporaryTimeZoneSelected
            Toast.makeText(fragment.context, fragment.getString(R.string.common_changes_will_taken), Toast.LENGTH_SHORT).show()
        } else {
            ToastUtils.showBasicError(fragment.requireContext(), fragment.requireActivity())
        }
        // The send button is refreshed in both cases, since on success the current values now
        // equal the selection.
        fragment.refreshButtonSendTimeZone()
    }
}
