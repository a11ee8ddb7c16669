/*
 * Loads and updates a user's profile data through PersonalDataRequestTask requests, each started
 * in its own GlobalScope coroutine. Every load passes a Callback<RequestResponse>. On a valid
 * response it reads value.data as a JSON string, parses it with Gson, maps the data bodies to UI
 * models and stores them in the presenter's properties. It then reports a Boolean to the caller's
 * callback. The two lateinit properties can be read only after their load reported true. The put
 * and patch calls serialize a model as the request body and only forward validity.
 */
package com.draledex.lib.ui.profile.presentation.personalData

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.ActualLocationDataBody
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.AddressDataBody
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.CountryDataBody
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.DocumentDataBody
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.HandicapDataBody
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.HandicapsInfosDataBody
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.PersonalInfosDataBody
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.TimeZoneDataBody
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.RequestName.GET_COUNTRY_LIST
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.RequestName.GET_HANDICAPS_INFOS
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.RequestName.GET_HANDICAP_LIST
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.RequestName.GET_PERSONAL_INFOS
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.RequestName.GET_TIME_ZONE_FOR_COUNTRY
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.RequestName.PATCH_HANDICAP_INFOS
import com.draledex.lib.ui.profile.presentation.personalData.PersonalDataRequestTask.RequestName.PUT_TEMPORARY_TIMEZONE
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PersonalDataPresenterImpl(val context: Context): PersonalDataPresenter{

    /**
     * Set only by a successful loadPersonalInfos. Reading it earlier throws
     * UninitializedPropertyAccessException, so callers should wait for a true result.
     */
    override lateinit var personalInfos: PersonalInfos

    /**
     * The list object is never reassigned, only cleared and refilled. A failed load leaves the
     * previous contents in place.
     */
    override var countryList: ArrayList<Country> = ArrayList()

    override var handicapList: ArrayList<Handicap> = ArrayList()

    /**
     * Holds the zones of the last country whose request succeeded. If a request for another
     * country fails, the earlier country's zones stay here.
     */
    override var timeZoneForCountry: ArrayList<TimeZone> = ArrayList()

    /**
     * Assigned only when loadHandicapsInfos gets a valid response. Before that, reading it throws
     * like personalInfos.
     */
    override lateinit var handicapsInfos: HandicapsInfos

    override fun loadPersonalInfos(callback: Callback<in Boolean>) {
        GlobalScope.launch {
            // A GET with no body, no extra value and an empty array; the answer arrives only
            // through the anonymous callback.
            PersonalDataRequestTask().performRequest(GET_PERSONAL_INFOS, null, context,null, emptyArray(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        // Starts as the response validity and is only ever lowered to false. A
                        // valid response with an empty body therefore still reports false.
                        var loaded = value.isValid
                        if(value.isValid) {
                            // Gson returns null for an empty or "null" body, which is reported
                            // as not loaded instead of being mapped.
                            val body: PersonalInfosDataBody? = Gson().fromJson(value.data as String,PersonalInfosDataBody::class.java)
                            if (body != null) {
                                personalInfos = getPersonnalInfoUiFromDataBody(body)
                            } else {
                                loaded = false
                            }
                        }
                        // Reached on every path, valid or not, so the caller always hears back
                        // exactly once per response.
                        callback.onComplete(loaded)
                    }
                })
        }
    }

    /**
     * Fetches the country list and replaces countryList's contents, reporting only the response
     * validity.
     */
    override fun loadCountryList(callback: Callback<in Boolean>) {
        GlobalScope.launch {
            PersonalDataRequestTask().performRequest(GET_COUNTRY_LIST,null, context, null, emptyArray(), object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    if(value.isValid) {
                        // Clearing before addAll makes a reload replace entries instead of
                        // appending duplicates to the earlier result.
                        countryList.clear()
                        countryList.addAll(getCountriesFromJson(value.data as String))
                    }
                    callback.onComplete(value.isValid)
                }
            })
        }
    }

    /**
     * Gson needs a TypeToken because the generic element type is erased at runtime. Each
     * CountryDataBody becomes a Country with its code and name in the same order. For example, a
     * two-element JSON array yields a two-element list.
     */
    fun getCountriesFromJson(value: String): List<Country> {
        val collectionType = object : TypeToken<Collection<CountryDataBody>>() {}.type
        val countryDataBodys = Gson().fromJson<Collection<CountryDataBody>>(value,collectionType)
        val countries = arrayListOf<Country>()
        if(!countryDataBodys.isEmpty()){
            countryDataBodys.forEach {
                countries.add(Country(it.code,it.name))
            }
        }
        return countries
    }

    /**
     * Same flow as loadCountryList, but for handicaps. Named and positional arguments are mixed,
     * and their order must match performRequest's parameters.
     */
    override fun loadHandicapList(callback: Callback<in Boolean>) {
        GlobalScope.launch {
            PersonalDataRequestTask().performRequest(
                GET_HANDICAP_LIST,
                null,
                context = context,
                extraValue = null,
                emptyArray(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            handicapList.clear()
                            handicapList.addAll(getHandicapsFromJson(value.data as String))
                        }
                        callback.onComplete(value.isValid)
                    }
                }
            )
        }
    }

    /**
     * Sends the chosen time zone and country as a JSON body. No cached property is updated, so
     * callers must reload personalInfos to see the change.
     */
    override fun putTemporaryTimeZone(timeZoneId: String,countryCode: String, callback: Callback<in Boolean>) {
        GlobalScope.launch {
            PersonalDataRequestTask().performRequest(
                PUT_TEMPORARY_TIMEZONE,
                Gson().toJson(TemporaryTimeZoneModel(timeZoneId,countryCode)),
                context = context,
                extraValue = null,
                emptyArray(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        callback.onComplete(value.isValid)
                    }
                }
            )
        }
    }


    /**
     * The request payload for putTemporaryTimeZone. Renaming either property changes the JSON key
     * sent to the server.
     */
    data class TemporaryTimeZoneModel(
        val timeZoneId: String,
        val countryCode: String
    )

    /**
     * Mirrors getCountriesFromJson. Each HandicapDataBody is copied into a Handicap(code, name),
     * and an empty array gives an empty list.
     */
    fun getHandicapsFromJson(value: String): List<Handicap> {
        val collectionType = object : TypeToken<Collection<HandicapDataBody>>() {}.type
        val handicapDataBodys = Gson().fromJson<Collection<HandicapDataBody>>(value,collectionType)
        val handicaps = arrayListOf<Handicap>()
        if(!handicapDataBodys.isEmpty()){
            handicapDataBodys.forEach {
                handicaps.add(Handicap(it.code,it.name))
            }
        }
        return handicaps
    }

    /**
     * The country code travels as extraValue rather than in the body. This is the only load here
     * that passes an extra value.
     */
    override fun loadTimeZoneForCountryCode(countryCode: String, callback: Callback<in Boolean>) {
        GlobalScope.launch {
            PersonalDataRequestTask().performRequest(
                GET_TIME_ZONE_FOR_COUNTRY,
                null,
                context = context,
                extraValue = countryCode,
                emptyArray(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            // Cleared only after a valid response, so a failed lookup keeps the
                            // previous country's zones (see the field note).
                            timeZoneForCountry.clear()
                            timeZoneForCountry.addAll(getTimeZonesFromJson(value.data as String))
                        }
                        callback.onComplete(value.isValid)
                    }
                }
            )
        }
    }

    /**
     * Parses the whole handicaps payload and maps it through getHandicapsInfoUIFromResponseBody
     * before storing it.
     */
    override fun loadHandicapsInfos(callback: Callback<in Boolean>) {
        GlobalScope.launch {
            PersonalDataRequestTask().performRequest(GET_HANDICAPS_INFOS, null,context, null, emptyArray(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if(value.isValid) {
                            // The parsed body goes straight into the mapper. Unlike
                            // loadPersonalInfos, no null check sits between them.
                            handicapsInfos = getHandicapsInfoUIFromResponseBody(Gson().fromJson(value.data as String,HandicapsInfosDataBody::class.java))
                        }
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    /**
     * Serializes the caller's patch object with Gson as the request body. The cached
     * handicapsInfos is left untouched.
     */
    override fun patchHandicapsInfos(
        handicapsInfosForPatch: HandicapsInfosForPatch,
        callback: Callback<in Boolean>
    ) {
        GlobalScope.launch {
            PersonalDataRequestTask().performRequest(
                PATCH_HANDICAP_INFOS,
                Gson().toJson(handicapsInfosForPatch),
                context = context,
                extraValue = null,
                emptyArray(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        callback.onComplete(value.isValid)
                    }
                }
            )
        }
    }

    /**
     * Same pattern as the country and handicap parsers. Each TimeZoneDataBody yields a TimeZone
     * built from its id and name.
     */
    fun getTimeZonesFromJson(value: String): List<TimeZone> {
        val collectionType = object : TypeToken<Collection<TimeZoneDataBody>>() {}.type
        val timeZoneDataBodys = Gson().fromJson<Collection<TimeZoneDataBody>>(value,collectionType)
        val timeZones = arrayListOf<TimeZone>()
        if(!timeZoneDataBodys.isEmpty()){
            timeZoneDataBodys.forEach {
                timeZones.add(TimeZone(it.id,it.name))
            }
        }
        return timeZones
    }

    /**
     * consentGiven is copied unchanged. The document and handicap list are mapped by the two
     * private helpers below, which tolerate missing data.
     */
    internal fun getHandicapsInfoUIFromResponseBody(handicapsInfosDataBody: HandicapsInfosDataBody): HandicapsInfos{
        return HandicapsInfos(
            consentGiven = handicapsInfosDataBody.consentGiven,
            document = getDocumentUIFromDocumentResponseBody(handicapsInfosDataBody.document),
            handicaps = getHandicapUIFromHandicapResponse(handicapsInfosDataBody.handicaps),

        )
    }

    /**
     * A null body still produces a Document, with name, proofDocumentTypeCode and url all null.
     * HandicapsInfos therefore always carries a non-null Document.
     */
    private fun getDocumentUIFromDocumentResponseBody(documentDataBody: DocumentDataBody?):Document {
        return Document(
            name = documentDataBody?.name,
            proofDocumentTypeCode = documentDataBody?.proofDocumentTypeCode,
            url = documentDataBody?.url
        )
    }

    /**
     * A null list yields an empty list. Null entries are kept as Handicap(null, null) rather than
     * dropped. For example, [null, {code, name}] maps to two Handicaps.
     */
    private fun getHandicapUIFromHandicapResponse(handicapDataBodys: List<HandicapDataBody?>?): List<Handicap> {
        val handicaps = arrayListOf<Handicap>()
        handicapDataBodys?.forEach {
            handicaps.add(Handicap(it?.code,it?.name))
        }
        return handicaps
    }

    /**
     * Maps the body field by field; a body missing actualLocation or address maps it to null.
     */
    internal fun getPersonnalInfoUiFromDataBody(personnalInfosDataBody: PersonalInfosDataBody): PersonalInfos{
        // Scalar fields are copied unchanged. Only the two nested objects go through helper
        // mappers.
        return PersonalInfos(
            actualLocation = personnalInfosDataBody.actualLocation?.let { getActualLocationUIFromDataBody(it) },
            address = personnalInfosDataBody.address?.let { getAddressUIFromDataBody(it) },
            birthDate = personnalInfosDataBody.birthDate,
            birthName = personnalInfosDataBody.birthName,
            birthPlace = personnalInfosDataBody.birthPlace,
            civility = personnalInfosDataBody.civility,
            emailAddress = personnalInfosDataBody.emailAddress,
            firstName = personnalInfosDataBody.firstName,
            lastName = personnalInfosDataBody.lastName,
            nationality = personnalInfosDataBody.nationality,
            phoneNumber = personnalInfosDataBody.phoneNumber,
            pseudo = personnalInfosDataBody.pseudo,
            timezone = personnalInfosDataBody.timezone
        )
    }

    /**
     * Reached only through let on a non-null actualLocation, so the parameter is non-null.
     */
    private fun getActualLocationUIFromDataBody(actualLocationDataBody: ActualLocationDataBody) =
        ActualLocation(
            countryCode = actualLocationDataBody.countryCode,
            timezoneId = actualLocationDataBody.timezoneId
        )

    /**
     * A one-to-one copy of the seven address fields into the UI Address model.
     */
    private fun getAddressUIFromDataBody(addressDataBody: AddressDataBody) = Address(
        city = addressDataBody.city,
        complement = addressDataBody.complement,
        country = addressDataBody.country,
        postCode = addressDataBody.postCode,
        streetName = addressDataBody.streetName,
        streetNumber = addressDataBody.streetNumber,
        streetType = addressDataBody.streetType
    )

}
