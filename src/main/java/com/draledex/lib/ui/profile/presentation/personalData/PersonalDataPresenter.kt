package com.draledex.lib.ui.profile.presentation.personalData

import com.draledex.module_features_base.utils.Callback
import java.util.ArrayList

/**
 * The loaded data is exposed through these properties, which callbacks read once their Boolean
 * result is true.
 */
interface PersonalDataPresenter {

    /**
     * Completion handlers read this list by index, so an index is valid only against the list as
     * last loaded.
     */
    var countryList: ArrayList<Country>

    var personalInfos: PersonalInfos

    /**
     * Filled by loadTimeZoneForCountryCode and read after a successful callback to build the time
     * zone list.
     */
    var timeZoneForCountry: ArrayList<TimeZone>

    var handicapList: ArrayList<Handicap>

    /**
     * Handicaps in this object may be null, and the completion handlers give such entries a
     * fallback name.
     */
    var handicapsInfos: HandicapsInfos

    /**
     * Chargement des informations d'un étudiant
     * @param callback : fonction callback appelée lors de la réussite ou de l'échec du chargement
     */
    fun loadPersonalInfos(callback: Callback<in Boolean>)

    /**
     * Chargement des fuseaux horaires disponibles dans un état donné
     * @param callback : fonction callback appelée lors de la réussite ou de l'échec du chargement
     */
    fun loadTimeZoneForCountryCode(countryCode: String, callback: Callback<in Boolean>)

    /**
     * Affectation d'un fuseaux horaire temporaire à l'étudiant, dans un état donné
     * @param callback : fonction callback appelée lors de la réussite ou de l'échec de la modification envoyée
     */
    fun putTemporaryTimeZone(timeZoneId: String, countryCode: String, callback: Callback<in Boolean>)

    /**
     * Chargement des états disponibles
     * @param callback : fonction callback appelée lors de la réussite ou de l'échec du chargement
     */
    fun loadCountryList(callback: Callback<in Boolean>)

    /**
     * Chargement de la liste des types de handicap disponibles
     * @param callback : fonction callback appelée lors de la réussite ou de l'échec du chargement
     */
    fun loadHandicapList(callback: Callback<in Boolean>)

    /**
     * Chargement des données de RQTH
     * @param callback : fonction callback appelée lors de la réussite ou de l'échec du chargement
     */
    fun loadHandicapsInfos(callback: Callback<in Boolean>)

    /**
     * Its callback result drives the save and update completions: true reloads handicap data,
     * false shows an error.
     */
    fun patchHandicapsInfos(handicapsInfos: HandicapsInfosForPatch, callback: Callback<in Boolean>)
}
