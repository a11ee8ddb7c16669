/*
 * Fetches the user's trainings from the server and parses the JSON reply into Formation objects.
 * loadFormations sends a GET_TRAININGS request through FormationsRequestTask with no body or
 * parameters. On a valid reply it fills formations through getFormationsFromJson, then reports the
 * outcome to the callback. Callers should read formations only after the callback reports true,
 * because the property stays unset until the first successful parse.
 */
package com.draledex.lib.ui.profile.presentation.formations

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FormationsPresenterImpl(val context: Context) : FormationsPresenter {
    /**
     * Reading this before the first successful load throws; a later failed load leaves the
     * previous list in place.
     */
    override lateinit var formations: ArrayList<Formation>

    override fun loadFormations(callback: Callback<in Boolean>) {
        GlobalScope.launch {
            FormationsRequestTask().performRequest(
                FormationsRequestTask.RequestName.GET_TRAININGS,
                null, context, null, arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        var success = value.isValid
                        if (value.isValid) {
                            try {
                                // If data is not a String, or its JSON does not match, the
                                // exception is caught here, so formations keeps its old value.
                                formations = getFormationsFromJson(value.data as String)
                            } catch (e: Exception) {
                                success = false
                            }
                        }
                        // Runs on the main thread, where RequestTask posts its answer, and reports
                        // false on an invalid or unreadable response.
                        callback.onComplete(success)
                    }
                })
        }
    }

    fun getFormationsFromJson(value: String): ArrayList<Formation> {
        // The TypeToken keeps the generic element type, so Gson builds Formation objects and not
        // plain maps.
        val elementType = object : TypeToken<Collection<Formation>>() {}.type
        val list: Collection<Formation> = Gson().fromJson(value, elementType)
        val formationList = arrayListOf<Formation>()
        // The result is copied into a new ArrayList, so a reply of "[]" gives an empty list.
        if (list.isNotEmpty()) formationList.addAll(list)
        return formationList
    }
}
