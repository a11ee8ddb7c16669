package com.draledex.lib.ui.mainActivity.mainMenu

import android.content.Context
import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.messaging.conversationlist.CompletionStatus
import com.draledex.lib.ui.messaging.conversationlist.ConversationListRequestTask
import com.draledex.lib.ui.messaging.conversationlist.GetUnreadMessageResponseModel
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import java.util.Calendar

class MainMenuPresenterImpl(val context: Context) : MainMenuPresenter {

    companion object {
        const val TAG = "MainMenuPresenter"
        const val LAST_GET_DATE_KEY = "last_get_date"
        const val MENU_CACHE_PREF = "MENU_CACHE_PREF"
        const val PRIMARY_ITEMS_KEY = "primary_items"
        const val SECONDARY_ITEMS_KEY = "secondary_items"
        val defaultPrimaryItems = arrayOf(
            MenuItemUi.Home,
            MenuItemUi.Courses,
            MenuItemUi.Chatbot,
        )
        val defaultSecondaryItems = arrayOf(
            MenuItemUi.Profile,
            MenuItemUi.Downloads,
            MenuItemUi.Assistance,
            MenuItemUi.Disconnect
        )
        private const val FIREBASE_REMOTE_CONFIG_KEY = "chatbot"

    }

    override var selectedFragment: MenuItemUi
    var conversationListRequestTask = ConversationListRequestTask()

    override var primaryItemUis: ArrayList<MenuItemUi> = arrayListOf()
    override var secondaryItemUis: ArrayList<MenuItemUi> = arrayListOf()
    val itemList = arrayListOf<MenuItemUi>()
    val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    var chatbotConfigSchema: ChatbotConfigSchema = ChatbotConfigSchema()

    override var unreadMessageCount :Int = 0
    override var remoteConfigListener: Callback<in CompletionStatus>? = null

    init {
        selectedFragment = MenuItemUi.Home
        fetchFirebaseRemoteConfigData {
            loadMenuItems { status ->
                if (status == CompletionStatus.VALID) {
                    Log.d(TAG, "Menu items loaded successfully")
                } else {
                    Log.e(TAG, "Failed to load menu items")
                }
                remoteConfigListener?.onComplete(status)
            }
        }
    }

    constructor(context: Context, menuItemUi: MenuItemUi? = null) : this(context) {
        menuItemUi?.let {
            selectedFragment = menuItemUi
        }
    }

    fun loadMenuItemsFromCache() {
        Log.d(TAG, "Loaded menu items from cache")
        val primaryItemsJson = context.getSharedPreferences(MENU_CACHE_PREF, Context.MODE_PRIVATE)
            .getString(PRIMARY_ITEMS_KEY, "")

        val secondaryItemsJson = context.getSharedPreferences(MENU_CACHE_PREF, Context.MODE_PRIVATE)
            .getString(SECONDARY_ITEMS_KEY, "")

        val type = object : TypeToken<ArrayList<MenuItemUi>>() {}.type
        primaryItemUis.clear()
        secondaryItemUis.clear()
        Gson().fromJson<ArrayList<MenuItemUi>>(primaryItemsJson, type)?.let {
            primaryItemUis.addAll(it)
        }
        Gson().fromJson<ArrayList<MenuItemUi>>(secondaryItemsJson, type)?.let {
            secondaryItemUis.addAll(it)
        }
        if (primaryItemUis.isEmpty()) {
            primaryItemUis.addAll(defaultPrimaryItems)
        }
        if (secondaryItemUis.isEmpty()){
            secondaryItemUis.addAll(defaultSecondaryItems)
        }
        applyRemoteConfigToMenuItems()
    }

    fun saveMenuItemInCache(isFromWeb : Boolean = false) {
        Log.d(TAG, "Saved menu items in cache from web : $isFromWeb")
        context.getSharedPreferences(MENU_CACHE_PREF, Context.MODE_PRIVATE).edit().putString(PRIMARY_ITEMS_KEY, Gson().toJson(primaryItemUis)).apply()
        context.getSharedPreferences(MENU_CACHE_PREF, Context.MODE_PRIVATE).edit().putString(SECONDARY_ITEMS_KEY, Gson().toJson(secondaryItemUis)).apply()
        if (isFromWeb){
            context.getSharedPreferences(MENU_CACHE_PREF, Context.MODE_PRIVATE).edit().putString(LAST_GET_DATE_KEY, getDateString()).apply()
        }
    }

    private fun applyRemoteConfigToMenuItems() {
        if (chatbotConfigSchema.isChatbotEnabled == true) {
            if (!primaryItemUis.contains(MenuItemUi.Chatbot)) {
                primaryItemUis.add(MenuItemUi.Chatbot)
            }
        } else {
            primaryItemUis.remove(MenuItemUi.Chatbot)
        }
    }

    override fun eraseCache() {
        context.getSharedPreferences(MENU_CACHE_PREF, Context.MODE_PRIVATE).edit().clear().apply()
    }

    private fun getDateString(): String {
        val cal = Calendar.getInstance()
        return  cal.get(Calendar.DAY_OF_MONTH).toString() + "." + cal.get(Calendar.MONTH)
    }

    override fun loadMenuItems(callback: Callback<in CompletionStatus>) {
        val savedDate = context.getSharedPreferences(MENU_CACHE_PREF, Context.MODE_PRIVATE).getString(LAST_GET_DATE_KEY, "")
        if (getDateString() == savedDate) {
            loadMenuItemsFromCache()
            callback.onComplete(CompletionStatus.VALID)
        } else {
            // load menu from web
            Log.d(TAG, "try to load menu from web")
            val mainMenuRequestTask = MainMenuRequestTask()
            mainMenuRequestTask.performRequest(MainMenuRequestTask.RequestName.GET_MENU_ITEMS, "", context, arrayOf()) { response ->
                if (response.isValid) {
                    Log.d(TAG, "Success")
                    loadItemFromJson(response.data as String)
                    applyRemoteConfigToMenuItems()
                    saveMenuItemInCache(true)
                } else {
                    Log.d(TAG, "Fail")
                    loadMenuItemsFromCache()
                }
                callback.onComplete(CompletionStatus.VALID)
            }
        }
    }

    override fun getUnreadMessagesCount(
        callback: Callback<in Boolean>
    ) {
        conversationListRequestTask.performRequest(ConversationListRequestTask.RequestName.GET_UNREAD_MESSAGES, "", context, arrayOf(),object :
            Callback<RequestResponse> {

            override fun onComplete(value: RequestResponse) {
                if (value.isValid) updateUreadMessageCountFromJson(value.data as String)
                callback.onComplete(value.isValid)
            }

        })
    }

    private fun updateUreadMessageCountFromJson(value: String) {
        Gson().fromJson(value, GetUnreadMessageResponseModel::class.java)?.let {
            unreadMessageCount = it.totalUnreadMessageCount
        }
    }

    private fun loadItemFromJson(value: String) {
        val arrayType = object : TypeToken<ArrayList<SideMenuItemResponseModel>>() {}.type
        itemList.clear()
        Gson().fromJson<ArrayList<SideMenuItemResponseModel>>(value, arrayType)?.let { it ->
            it.forEach { sideMenuItemResponseModel ->
                when (sideMenuItemResponseModel.sideMenuItemCode) {
                    "MediaLibrary" -> itemList.add(MenuItemUi.Courses)
                    "Actuality" -> itemList.add(MenuItemUi.Home)
                    "Newsletter" -> itemList.add(MenuItemUi.Newsletter)
                    "Doorbell", "HelpPage" -> {
                        if (!itemList.contains(MenuItemUi.Assistance)) {
                            itemList.add(MenuItemUi.Assistance)
                        }
                        if (!itemList.contains(MenuItemUi.Chatbot) && !UserLMS.getInstance(context).isFormateur() && !UserLMS.getInstance(context).isOfficial()) {
                            itemList.add(MenuItemUi.Chatbot)
                        }
                    }
                    "Planning" -> itemList.add(MenuItemUi.Planning)
                    "Suggestion" -> itemList.add(MenuItemUi.Suggestion)
                    "Forum" -> itemList.add(MenuItemUi.Forum)
                    "Messenger" -> itemList.add(MenuItemUi.Messenger)
                    "ForumProf" -> itemList.add(MenuItemUi.ForumFormer)
                    "ForumStudent" -> itemList.add(MenuItemUi.Forum)
                    "Team" -> itemList.add(MenuItemUi.Teams)
                    "Chatbot" -> if (!itemList.contains(MenuItemUi.Chatbot)) itemList.add(MenuItemUi.Chatbot)
                    "Live" -> itemList.add(MenuItemUi.Live)
                }
            }
        }
        primaryItemUis.clear()
        secondaryItemUis.clear()
        secondaryItemUis.addAll(arrayOf(MenuItemUi.Profile, MenuItemUi.Downloads))
        itemList.forEach {
            if (it.isPrimary()) primaryItemUis.add(it)
            else secondaryItemUis.add(it)
        }
        secondaryItemUis.add(MenuItemUi.Disconnect)
    }

    private fun fetchFirebaseRemoteConfigData(onComplete: () -> Unit) {

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val chatbotConfigSchemaListJson = remoteConfig.getString(FIREBASE_REMOTE_CONFIG_KEY)
                    chatbotConfigSchema = ChatbotConfigSchema()
                    // An absent key (empty string) or malformed JSON is read as an empty list, so
                    // the default schema stays, as after a failed fetch.
                    val chatbotConfigSchemaList = try {
                        Gson().fromJson(chatbotConfigSchemaListJson, Array<ChatbotConfigSchema>::class.java)?.toList()
                    } catch (e: JsonSyntaxException) {
                        null
                    }

                    getChatbotConfigSchemaForThisBuild(
                        chatbotConfigSchemaList ?: emptyList()
                    )?.let { chatbotConfigSchemaFrombuild ->
                        chatbotConfigSchema = chatbotConfigSchemaFrombuild
                    }
                    onComplete()
                } else {
                    Log.e(TAG, "ERROR - getFirebaseRemoteConfigData() : " + task.getException()?.message)
                    onComplete()
                }
            }
            .addOnFailureListener { exception ->
                Log.e(TAG, "fetch failed", exception)
                onComplete()
            }
    }

    private fun getChatbotConfigSchemaForThisBuild(chatbotConfigSchemaList: List<ChatbotConfigSchema>): ChatbotConfigSchema? {
        var localChatbotConfigSchema: ChatbotConfigSchema? = null

        for (chatbotConfig: ChatbotConfigSchema in chatbotConfigSchemaList) {
            if (chatbotConfig.appName == "comnicia") localChatbotConfigSchema =
                chatbotConfig
        }

        if (localChatbotConfigSchema == null) Log.e(
            "chatbotConfigSchemaList",
            "ERROR - getChatbotConfigSchemaForThisBuild() : Returned NULL RatingUiConfigSchema object!"
        )
        Log.d("ChatbotConfig", localChatbotConfigSchema.toString())
        return localChatbotConfigSchema
    }
}
