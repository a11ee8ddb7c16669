/*
 * Builds six fixed portal sections from string resources at construction and serves them by row
 * index, while two network loads fill the school configuration and the internal service list. The
 * init block fixes the section order, which is the only link between a row number and a portal
 * type. loadServices and loadSchoolConfig each run a ConversationPortalRequestTask, parse the JSON
 * body with Gson into the request task's own types, and map the result into this class's data
 * classes. Each load overwrites its property only on a valid response and then passes that
 * validity to the caller's callback, so readers of schoolConfig or services should wait for that
 * callback.
 */
package com.draledex.lib.ui.messaging.conversationPortal

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledex.lib.components.colors.GreyColor
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import com.brineto.R
import java.lang.reflect.Type

class ConversationPortalPresenterImpl(
    val context: Context
) : ConversationPortalPresenter {

    /**
     * Filled once in init and never cleared here; getPortalArray hands out this same instance, so
     * changes made through it also show up in getPortalCount and getPortalUI.
     */
    var conversationPortalsArray = ArrayList<ConversationPortalUI>()
    /**
     * Stays null until loadSchoolConfig gets a valid response, and keeps its previous value if a
     * later load is not valid.
     */
    override var schoolConfig: SchoolConfig? = null
    /**
     * Starts empty and is replaced as a whole, not appended to, on each valid loadServices
     * response.
     */
    override var services = ArrayList<InternalServices>()

    /**
     * Insertion order defines the row indices: PEDAGOGIE 0, TECHNICAL 1, COMPTABILITE 2, STAGE 3,
     * COACHING 4, SRA 5. Every builder reads string resources from context, so context must
     * already be usable when the presenter is constructed.
     */
    init {
        conversationPortalsArray.add(getPedagogiePortalUi())
        conversationPortalsArray.add(getTechnicalPortalUi())
        conversationPortalsArray.add(getComptabilitePortalUi())
        conversationPortalsArray.add(getStagePortalUi())
        conversationPortalsArray.add(getCoachingPortalUi())
        conversationPortalsArray.add(getSRAPortalUi())
    }

    /**
     * Three cards; only the first has a message, and the first two share the same button title
     * resource.
     */
    private fun getPedagogiePortalUi(): ConversationPortalUI {
        return ConversationPortalUI(
            type = PortalType.PEDAGOGIE,
            portalArray = arrayListOf(
                PortalCardUI(
                    title = context.getString(R.string.parcours_title),
                    message = context.getString(R.string.parcours_message),
                    buttonTitle = context.getString(R.string.parcours_button_title),
                    colorAccent = -1
                ),
                PortalCardUI(
                    title = context.getString(R.string.forum_pedagogie_title),
                    message = null,
                    buttonTitle = context.getString(R.string.parcours_button_title),
                    colorAccent = -1
                ),
                PortalCardUI(
                    title = context.getString(R.string.forum_pedagogique_pedagogie_title),
                    message = null,
                    buttonTitle = context.getString(R.string.forum_pedagogie_button),
                    colorAccent = -1
                )
            )
        )
    }

    override fun loadServices(callback: Callback<in Boolean>) {
        // Unlike loadSchoolConfig, no prefixPath is passed here, so the request task's default
        // path applies.
        ConversationPortalRequestTask().performRequest(
            requestName = ConversationPortalRequestTask.RequestName.GET_INTERNAL_SERVICE,
            "",
            context = context,
            parameters = arrayOf(),
            callback = object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    if (value.isValid) services = getConfigsFromJson(value.data as String)
                    // The caller only learns whether the request was valid; it has to read
                    // services itself afterwards to get the data.
                    callback.onComplete(value.isValid)
                }
            },
            null
        )
    }

    override fun loadSchoolConfig(callback: Callback<in Boolean>) {
        // Same flow as loadServices, except that the request path is prefixed with
        // ConstConfig.prefixLMSURL and the parsed result goes into schoolConfig.
        ConversationPortalRequestTask().performRequest(
            requestName = ConversationPortalRequestTask.RequestName.GET_SCHOOL_CONFIG,
            "",
            context = context,
            parameters = arrayOf(),
            callback = object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    if (value.isValid)
                        schoolConfig = getSchoolConfigFromJson(value.data as String)
                    callback.onComplete(value.isValid)
                }
            },
            null,
            prefixPath = ConstConfig.prefixLMSURL
        )
    }

    /**
     * Maps the request task's service objects to this class's InternalServices one to one, copying
     * id, code and name, so callers never see the request-layer type. A body holding two service
     * entries gives a two-element list in the same order.
     */
    fun getConfigsFromJson(value: String): ArrayList<InternalServices> {
        val type: Type =
            object : TypeToken<ArrayList<ConversationPortalRequestTask.InternalServices>>() {}.type
        // Gson returns null for an empty or "null" body, which is read here as an empty list.
        val services = Gson().fromJson<ArrayList<ConversationPortalRequestTask.InternalServices>>(value, type)
            ?: ArrayList()
        val result = ArrayList<InternalServices>()
        services.forEach {
            result.add(
                InternalServices(
                    id = it.id,
                    code = it.code,
                    name = it.name
                )
            )
        }
        return result
    }

    /**
     * Copies four fields from the request task's SchoolConfig. telephone becomes phone, and the
     * other names stay the same.
     */
    fun getSchoolConfigFromJson(value: String): SchoolConfig {
        val type: Type =
            object : TypeToken<ConversationPortalRequestTask.SchoolConfig>() {}.type
        val config = Gson().fromJson<ConversationPortalRequestTask.SchoolConfig>(value, type)
        return SchoolConfig(
            id = config.id,
            phone = config.telephone,
            pedagoOpenHours = config.pedagoOpenHours,
            emailCompta = config.emailCompta,
        )
    }


    /**
     * Presenter-side copy of the school settings; of its four fields, only emailCompta may be
     * null.
     */
    data class SchoolConfig(
        val id: Int,
        val phone: String,
        val pedagoOpenHours: String,
        val emailCompta: String?,
    )

    /**
     * Presenter-side copy of one internal service, filled by getConfigsFromJson.
     */
    data class InternalServices(
        val id: Int,
        val code: String,
        val name: String,
    )

    /**
     * Two cards, neither of them with a message.
     */
    private fun getTechnicalPortalUi(): ConversationPortalUI {
        return ConversationPortalUI(
            type = PortalType.TECHNICAL,
            portalArray = arrayListOf(
                PortalCardUI(
                    title = context.getString(R.string.bug_title),
                    message = null,
                    buttonTitle = context.getString(R.string.bug_button_title),
                    colorAccent = -1
                ),
                PortalCardUI(
                    context.getString(R.string.suggestion_title),
                    message = null,
                    buttonTitle = context.getString(R.string.suggestion_button_title),
                    colorAccent = -1
                )
            )
        )
    }

    /**
     * A single card with no message.
     */
    private fun getComptabilitePortalUi(): ConversationPortalUI {
        return ConversationPortalUI(
            type = PortalType.COMPTABILITE,
            portalArray = arrayListOf(PortalCardUI(
                    title = context.getString(R.string.facture_title),
                    message = null,
                    buttonTitle = context.getString(R.string.facture_button_title),
                    colorAccent = -1
                )
            )
        )
    }

    private fun getStagePortalUi(): ConversationPortalUI {
        return ConversationPortalUI(
            type = PortalType.STAGE,
            portalArray = arrayListOf(
                PortalCardUI(
                    title = context.getString(R.string.convention_title),
                    buttonTitle = context.getString(R.string.convention_button_title),
                    message = context.getString(R.string.convention_message),
                    colorAccent = -1
                )
            )
        )
    }

    /**
     * The only portal whose cards pass GreyColor.Dark.get() as colorAccent; every card in the
     * other portals passes -1.
     */
    private fun getCoachingPortalUi(): ConversationPortalUI {
        return ConversationPortalUI(
            type = PortalType.COACHING,
            portalArray = arrayListOf(
                PortalCardUI(
                    title = context.getString(R.string.alternance_title),
                    buttonTitle = context.getString(R.string.alternance_button_title),
                    message = context.getString(R.string.alternance_message),
                    colorAccent = GreyColor.Dark.get()
                ),
                PortalCardUI(
                    title = context.getString(R.string.search_title),
                    buttonTitle = context.getString(R.string.search_button),
                    message = context.getString(R.string.search_message),
                    colorAccent = GreyColor.Dark.get()
                )
            )
        )
    }

    private fun getSRAPortalUi(): ConversationPortalUI {
        return ConversationPortalUI(
            type = PortalType.SRA,
            portalArray = arrayListOf(
                PortalCardUI(
                    title = context.getString(R.string.sra_alternance_title),
                    buttonTitle = context.getString(R.string.sra_alternance_button_title),
                    message = context.getString(R.string.sra_alternance_message),
                    colorAccent = -1
                )
            )
        )
    }

    override fun getPortalArray(): ArrayList<ConversationPortalUI> {
        return conversationPortalsArray
    }

    /**
     * Six after construction, unless a caller changes the list returned by getPortalArray or
     * reassigns conversationPortalsArray.
     */
    override fun getPortalCount(): Int {
        return conversationPortalsArray.size
    }

    override fun getPortalUI(row: Int): ConversationPortalUI? {
        // Only the upper bound is checked. With the six built-in portals, row 5 returns the SRA
        // portal and row 6 returns null.
        return if (row < conversationPortalsArray.size) {
            conversationPortalsArray[row]
        } else {
            null
        }
    }

    override fun onCardSelected(position: Int) {
    }
}
