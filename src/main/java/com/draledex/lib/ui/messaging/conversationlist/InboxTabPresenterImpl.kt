/*
 * Fetches the messaging configuration through InboxTabRequestTask and keeps it in configs as
 * ConfigUI entries. loadConfig sends a GET_CONFIG request with an empty body and no extra
 * parameters. On a valid response it parses the response data as a JSON array with
 * getConfigsFromJson and replaces configs. It then reports whether the response was valid. On an
 * invalid response configs keeps whatever it held before.
 */
package com.draledex.lib.ui.messaging.conversationlist

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback

import java.util.ArrayList

class InboxTabPresenterImpl( val context: Context) : InboxTabPresenter {
    override var configs: ArrayList<ConfigUI> = arrayListOf()
    override fun loadConfig( callback: Callback<in Boolean>){
        InboxTabRequestTask().performRequest(InboxTabRequestTask.RequestName.GET_CONFIG, "", context, arrayOf(),
            object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    if (value.isValid) {
                        configs = getConfigsFromJson(value.data as String)
                    }
                    // This runs for valid and invalid responses alike, and only after configs is
                    // replaced, so a caller that receives true can read configs at once.
                    callback.onComplete(value.isValid)
                }
            })
    }

    data class ConfigUI(
        val name: String?,
        val startConversationLabel: String,
        val messagingType: String?,
        val showFaq: Boolean,
        val tabs: Array<String>,
        val actions: Array<String>
    )
    /**
     * Gson reads the string as a list of ConfigModel, and each model is copied field by field into
     * a ConfigUI, with a null name or messagingType turned into an empty string.
     */
    fun getConfigsFromJson(value: String): ArrayList<ConfigUI> {
        val listType = object : TypeToken<ArrayList<InboxTabRequestTask.ConfigModel>>() {}.type
        val listConfigs: ArrayList<InboxTabRequestTask.ConfigModel> = Gson().fromJson(value, listType)
        return  arrayListOf<ConfigUI>().also {
            listConfigs.forEach{config->
                it.add(
                    ConfigUI(config.name?: "",
                    config.startConversationLabel,
                    config.messagingType?: "",
                    config.showFaq ,
                    config.tabs,
                    config.actions)
                )
            }
        }
    }
}
