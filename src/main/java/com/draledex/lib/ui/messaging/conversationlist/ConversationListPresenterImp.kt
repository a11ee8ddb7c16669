/*
 * Keeps the state behind a paged conversation list and a contact search: the loaded items, the
 * selected positions, the filter, sort and search settings, and the current page. It also turns
 * JSON responses into UI rows. loadConversations and searchContact build a JSON request body and
 * send it through a new ConversationListRequestTask. Their callbacks parse the reply into the
 * shared lists and set isLastPageLoaded, and the next call reads that flag. Both flows share one
 * page index and one last-page flag. The archive, read-status and status calls reuse the last task
 * and send the ids found at selectedConversationPositions.
 */
package com.draledex.lib.ui.messaging.conversationlist

import android.content.Context
import com.google.gson.Gson
import com.draledex.lib.components.fields.STAdvancedSearchField
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar

class ConversationListPresenterImp constructor(
    val context: Context,
    messagingType: String = "BetweenStudents"
) : ConversationListPresenter {
    /**
     * Set only by loadConversations and searchContact, so the archive, unread-count, read-status
     * and status calls need one of those to have run first, or the lateinit access throws.
     */
    private lateinit var conversationListRequestTask: ConversationListRequestTask
    /**
     * Written by the JSON parsers from the response's total and paging, and read at the start of
     * the next non-refresh load to skip the request.
     */
    private var isLastPageLoaded = false
    private var selectedContactId: Int? = null
    /**
     * Index into filters, so getFilterList must fill filters before loadConversations reads
     * filters[selectedFilterIndex].
     */
    var selectedFilterIndex: Int = 0
    private var conversations = ArrayList<ConversationUi>()
    private var contacts = ArrayList<ContactUi>()
    /**
     * Positions index into conversations, so every place that clears conversations also clears
     * this list.
     */
    private var selectedConversationPositions = ArrayList<Int>()
    private var messagingType = messagingType
    private var sortDesc = true
    private var searchString = ""
    private var searchMode = STAdvancedSearchField.SearchMode.Object

    override fun getSelectedContactId() = selectedContactId
    override fun setSelectedContactId(contactId: Int?) { selectedContactId = contactId }
    override fun getConversations() = conversations
    override fun setConversations(conversations: ArrayList<ConversationUi>) { this.conversations = conversations }
    override fun getContacts() = contacts
    override fun setContacts(contacts: ArrayList<ContactUi>) { this.contacts = contacts }
    override fun getSelectedConversationPositions() = selectedConversationPositions
    override fun setSelectedConversationPositions(positions: ArrayList<Int>) { selectedConversationPositions = positions }
    override fun getMessagingType() = messagingType
    override fun setMessagingType(messagingType: String) { this.messagingType = messagingType }
    override fun getSortDesc() = sortDesc
    override fun setSortDesc(isSortDesc: Boolean) { sortDesc = isSortDesc }
    override fun getSearchString() = searchString
    override fun setSearchString(searchString: String) { this.searchString = searchString }
    override fun getSearchMode() = searchMode
    override fun setSearchMode(searchMode: STAdvancedSearchField.SearchMode) { this.searchMode = searchMode }

    private var filters = ArrayList<FilterType>()
    /**
     * One-based page number. It goes back to 1 on a refresh and goes up by one for each further
     * page.
     */
    private var conversationListPageIndex: Int = 1
    /**
     * Page size of each request. loadConversations also treats a list shorter than this as
     * incomplete and reloads from page 1.
     */
    private var conversationListPageSize: Int = 15

    override fun loadConversations(
        callback: Callback<CompletionStatus>,
        refresh: Boolean,
        searchText: String
    ) {
        searchString = searchText
        // A list holding fewer than one page (for example 9 of 15) cannot be extended, so the load
        // restarts from page 1 even without refresh.
        if (refresh || conversations.size < conversationListPageSize) {
            conversations.clear()
            selectedConversationPositions.clear()
            conversationListPageIndex = 1
            isLastPageLoaded = false
        } else {
            conversationListPageIndex++
        }
        // Reached only on the paging branch, because the reset branch has just set the flag to
        // false.
        if (isLastPageLoaded) {
            callback.onComplete(CompletionStatus.WAS_LAST_PAGE)
            return
        }
        // An empty filter name here makes getConversationDataBody drop this filter from the body.
        val filterKey = filters[selectedFilterIndex].getFilterNameAPI() ?: ""
        var filterValue = filters[selectedFilterIndex].getFilterValueAPI() ?: ""
        // A selected contact replaces the text search with a filter on that correspondant's id.
        val correspondantFilter = if (selectedContactId != null) {
            RequestFilter("ContainsCorrespondantUserId", selectedContactId!!, "Equal")
        } else RequestFilter(
            "TextSearchOnObject",
            searchString,
            "Contains"
        )
        val requestFilter = arrayOf(
            ConversationListRequestTask.getConversationFilter(ConversationFilterType.getFromString(messagingType)),
            RequestFilter(filterKey, filterValue, "Equal"),
            RequestFilter("IsArchived", selectedFilterIndex == filters.indexOf(FilterType.ARCHIVED), "Equal"),
            correspondantFilter
        )
        conversationListRequestTask = ConversationListRequestTask()
        // filterNotNull removes null entries from the array before they go into the body.
        conversationListRequestTask.performRequest(
            ConversationListRequestTask.RequestName.GET_CONVERSATIONS,
            getConversationDataBody(conversationListPageIndex, conversationListPageSize, *requestFilter.filterNotNull().toTypedArray()),
            context, arrayOf(), object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    // searchText is captured by this call, while searchString may have been
                    // changed by a later call before the response arrives.
                    if (value.isValid && searchString == searchText) {
                        // Clearing again drops anything another response appended while this one
                        // was pending, so a refresh shows only this page.
                        if (refresh)
                        {
                            conversations.clear()
                            selectedConversationPositions.clear()
                        }
                        conversations.addAll(getConversationListFromJson(value.data as String))
                    }
                    // A response for an older search text leaves the list to the current search,
                    // and the caller is told to ignore it.
                    if (searchString == searchText)
                        callback.onComplete(if (value.isValid) CompletionStatus.VALID else CompletionStatus.ERROR)
                    else
                        callback.onComplete(CompletionStatus.IGNORE_RESULT)
                }
            })
    }


    override fun searchContact(
        callback: Callback<CompletionStatus>,
        refresh: Boolean,
        searchText: String
    ) {
        // Unlike loadConversations, only an explicit refresh resets paging here, and the reset
        // also empties the conversation list.
        searchString = searchText
        if (refresh) {
            contacts.clear()
            conversations.clear()
            selectedConversationPositions.clear()
            conversationListPageIndex = 1
            isLastPageLoaded = false
        } else {
            conversationListPageIndex++
        }
        if (isLastPageLoaded) {
            callback.onComplete(CompletionStatus.WAS_LAST_PAGE)
            return
        }
        conversationListRequestTask = ConversationListRequestTask()
        conversationListRequestTask.performRequest(
            ConversationListRequestTask.RequestName.GET_CONTACTS,
            getContactDataBody(conversationListPageIndex, conversationListPageSize,
                RequestFilter( "TextSearch",
                    searchString,
                    "Contains"
                ),
                RequestFilter( "ExcludeOfficial", false, "Equal")
            ),
            context, arrayOf(), object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    // Results come in only when the search text is unchanged. A stale response
                    // adds nothing and reports IGNORE_RESULT, whatever its validity.
                    if (searchString == searchText){
                        if (value.isValid) {
                            if (refresh)
                                contacts.clear()
                            contacts.addAll(getContactListFromJson(value.data as String))
                        }
                    callback.onComplete(if (value.isValid) CompletionStatus.VALID else CompletionStatus.ERROR)
                    } else {
                        callback.onComplete(CompletionStatus.IGNORE_RESULT)
                    }
                }
            })
    }

    /**
     * Falls back to false when no UserLMS instance is available.
     */
    override fun shouldShowHandicapLogo() = UserLMS.getInstance(context)?.isOfficial?:false

    override fun onContactClicked(position: Int?) {
        // A null position clears the selection, so the next loadConversations uses the text search
        // instead of the contact id filter.
        if (position == null) {
            selectedContactId = null
            searchString = ""
        } else {
            // Storing the pseudo makes any pending response whose search text differs report
            // IGNORE_RESULT, and getSearchString returns it to the view.
            searchString = contacts[position].pseudo
            selectedContactId = contacts[position].id
        }
    }

    override fun archiveConversations(callback: Callback<Boolean>) {
        // The ids come from the selected positions in the current list, see getArchiveDataBody.
        conversationListRequestTask.performRequest(
            ConversationListRequestTask.RequestName.PATCH_ARCHIVE_CONVERSATIONS,
            getArchiveDataBody(),
            context, arrayOf(), object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    callback.onComplete(value.isValid)
                }
            })
    }

    override fun getUnreadMessagesCount(callback: Callback<Boolean>) {
        // Sends an empty body and passes only the validity of the response to the caller. The
        // response data is not read here.
        conversationListRequestTask.performRequest(
            ConversationListRequestTask.RequestName.GET_UNREAD_MESSAGES,
            "",
            context, arrayOf(), object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    callback.onComplete(value.isValid)
                }
            })
    }

    override fun markConversationsAsRead(callback: Callback<Boolean>) {
        conversationListRequestTask.performRequest(
            ConversationListRequestTask.RequestName.PATCH_CONVERSATION_READING_STATUS,
            getChangeReadingStatusDataBody(),
            context, arrayOf(), object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    callback.onComplete(value.isValid)
                }
            })
    }

    /**
     * The string is sent as the new conversationStatus for every selected conversation.
     */
    override fun changeConversationStatus(callback: Callback<Boolean>, string: String) {
        conversationListRequestTask.performRequest(
            ConversationListRequestTask.RequestName.PATCH_CONVERSATIONS_STATUS,
            getChangeStatusDataBody(string),
            context, arrayOf(), object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    callback.onComplete(value.isValid)
                }
            })
    }

    override fun getFilterList(list: List<String>): List<String> {
        // Rebuilt on every call. FilterType.valueOf throws IllegalArgumentException for a name
        // that is not an enum constant, and selectedFilterIndex is left as it was.
        filters.clear()
        for (item in list) {
            filters.add(FilterType.valueOf(item))
        }
        return filters.map { it.getFilterNameUi() }
    }

    override fun onFilterSelect(index: Int) {
        selectedFilterIndex = index
    }

    override fun onConversationClicked(position: Int) {
        TODO("Not yet implemented")
    }

    override fun getSelectedConvCount() = selectedConversationPositions.size

    override fun unselectAll() {
        conversations.forEach { it.isSelected = false }
        selectedConversationPositions.clear()
    }

    override fun onConversationSelected(position: Int) {
        // Toggles both the row flag and its entry in the position list, so a second call at the
        // same position undoes the first.
        conversations[position].isSelected = !conversations[position].isSelected
        if (selectedConversationPositions.contains(position)) {
            // On a MutableList<Int>, remove with an Int removes that value, not the element at
            // that index.
            selectedConversationPositions.remove(position)
        } else
            selectedConversationPositions.add(position)
    }

    /**
     * The first flag is false only on the ARCHIVED tab. The second is true when any selected
     * conversation is unread.
     */
    override fun getManageLayoutUI(): ManageLayoutUI {
        return ManageLayoutUI(
            selectedFilterIndex != filters.indexOf(FilterType.ARCHIVED),
            shouldMarkAsRead()
        )
    }

    private fun shouldMarkAsRead(): Boolean {
        var shouldMarkAsRead = false
        // Returns true when at least one selected position points to an unread conversation.
        selectedConversationPositions.forEach {
            if (!conversations[it].isRead) {
                shouldMarkAsRead = true
            }
        }
        return shouldMarkAsRead
    }

    // Several different handicap codes among the correspondants fall back to the wheelchair icon
    private fun getHandicapIcon(vararg correspondants: ContactModel?): InformationIcon? {
        // Holds the first handicap code seen across all correspondants, so a later different code
        // can be detected.
        var tempCode: String? = null
        correspondants.forEach {
            it?.handicaps?.forEach { handicap ->
                val icon = getDisabilityIconFromCode(handicap.code)
                // A code mapping to the wheelchair icon ends the scan at once.
                if (icon == InformationIcon.HANDICAP_WHEELCHAIR) {
                    return icon
                }
                // For example, codes HVIS then HVIS keep HVIS, but HVIS then HAUD return the
                // wheelchair icon.
                if (tempCode != null && handicap.code != tempCode) {
                    return InformationIcon.HANDICAP_WHEELCHAIR
                }
                tempCode = handicap.code
            }
        }
        // Reached when every code seen was the same, so that code's icon is returned. With no
        // handicaps at all the result is null.
        tempCode?.let {
            return getDisabilityIconFromCode(it)
        }
        return null
    }

    /**
     * Only three codes have their own icon, and every other code, including an empty one, maps to
     * the wheelchair icon.
     */
    fun getDisabilityIconFromCode(code: String) =
        when (code) {
            "HVIS" -> InformationIcon.HANDICAP_BLIND
            "HTRCO" -> InformationIcon.HANDICAP_AUTISM
            "HAUD" -> InformationIcon.HANDICAP_DEF
            else -> {
                InformationIcon.HANDICAP_WHEELCHAIR
            }
        }

    fun getConversationListFromJson(value: String): ArrayList<ConversationUi> {
        // Gson returns null for empty input, and that case gives an empty list.
        val responseModel =
            Gson().fromJson(value, ConversationRequestResponseModel::class.java)
                ?: return arrayListOf()
        // When the total already equals the loaded count, nothing is added and isLastPageLoaded is
        // left as it was, because the return comes before it is updated.
        if (responseModel.total == conversations.size)
            return arrayListOf()
        val uiList = ArrayList<ConversationUi>()
        val conversationList = responseModel.data
        conversationList?.forEach { conversation ->
            var correspondants = ""
            // Joins the pseudos with ", ", for example "a, b, c", with no separator before the
            // first.
            conversation.conversationCorrespondants.forEach {
                if (correspondants.isEmpty()) {
                    correspondants = it.user.pseudo
                } else {
                    correspondants += ", ${it.user.pseudo}"
                }
            }
            val informationIcons = arrayListOf<InformationIcon>()
            if (conversation.hasAttachmentOrAudioFile) {
                informationIcons.add(InformationIcon.ATTACHMENT)
            }
            // Passes every correspondant's user, so the icon reflects all members of the
            // conversation, not only the first.
            val handicapIcon = getHandicapIcon(*conversation.conversationCorrespondants.map { correspondant -> correspondant.user }.toTypedArray())
            handicapIcon?.let{
                if (shouldShowHandicapLogo()){
                    informationIcons.add(it)
                }
            }
            val userLMS = UserLMS.getInstance(context)
            val isInterne = userLMS.mIsInterne
            // Status icons are added only for users whose mIsInterne is set. Any other or null
            // status adds nothing.
            if (isInterne) {
                when (conversation.conversationStatus ?: "") {
                    "ToTreat" -> informationIcons.add(InformationIcon.TO_TREAT)
                    "Treating" -> informationIcons.add(InformationIcon.TREATING)
                    "Treated" -> informationIcons.add(InformationIcon.TREATED)
                }
            }
            // A count of 0 or 1 shows nothing, 5 shows "5" and anything above 30, such as 31,
            // shows "30+".
            var unreadMessageCount = ""
            if (conversation.messagesCount > 1) {
                unreadMessageCount = conversation.messagesCount.toString()
            }
            if (conversation.messagesCount > 30) {
                unreadMessageCount = "30+"
            }
            // pictureUrl takes index 0, so each conversation is expected to carry at least one
            // correspondant.
            uiList.add(
                ConversationUi(
                    id = conversation.id,
                    memberList = correspondants,
                    topic = conversation.subject,
                    date = "Il y a ${getDateUIStringFromIsoFormat(conversation.dateLastMessage)}",
                    isRead = !conversation.hasUnreadMessage,
                    messageCount = unreadMessageCount,
                    pictureUrl = conversation.conversationCorrespondants[0].user.profilePictureUrl,
                    conversationContentList = informationIcons,
                    isSelected = false
                )
            )
        }
        // For example, total 40 with page 3 of size 15 gives 45 >= 40, so this is the last page,
        // while page 2 gives 30 and more pages remain.
        isLastPageLoaded = responseModel.total <= (responseModel.pageNumber * responseModel.pageSize)
        return uiList
    }

    fun getContactListFromJson(value: String): ArrayList<ContactUi> {
        val responseModel =
            Gson().fromJson(value, GetContactRequestResponseModel::class.java)
                ?: return arrayListOf()
        val uiList = ArrayList<ContactUi>()
        val contactList = responseModel.data
        contactList?.forEach { correspondant ->
            val handicapIcon = getHandicapIcon(correspondant)?.takeIf { shouldShowHandicapLogo() }
            // Only the first role is kept and cast to String, and an empty role list gives an
            // empty string.
            uiList.add(
                ContactUi(
                    id = correspondant.id,
                    pseudo = correspondant.pseudo,
                    pictureUrl = correspondant.profilePictureUrl,
                    role = if (correspondant.roles.size > 0) correspondant.roles[0] as String else "",
                    handicap = handicapIcon
                )
            )
        }
        // Same last-page rule as for conversations, and it writes the flag shared with the
        // conversation paging.
        isLastPageLoaded = responseModel.total <= (responseModel.pageNumber * responseModel.pageSize)
        return uiList
    }

    private fun getConversationDataBody(
        pageNumber: Int,
        pageSize: Int,
        vararg getRequestFilters: RequestFilter
    ): String {
        val gson = Gson()
        val filters = ArrayList<RequestFilter>()
        getRequestFilters.forEach {
            // Filters with an empty name are left out, for example the type filter when its API
            // name was null.
            if ((it?.filterName?.length ?: 0) > 0)
                filters.add(it)
        }
        val filterComposition = FilterComposition(filters)
        // Sort direction follows sortDesc at the moment the body is built.
        val sort = FilterSort(direction = if (sortDesc)"Desc" else "Asc")
        val request = GetConversationRequestBody(
            pageNumber = pageNumber, pageSize = pageSize, filtersCompositions = arrayListOf(filterComposition),
            sort = sort)
        return gson.toJson(request)
    }

    private fun getArchiveDataBody(): String {
        val gson = Gson()
        val conversationIds =
            ArrayList(selectedConversationPositions.map { conversations[it].id })
        // True on every tab except ARCHIVED, so the call archives from the other tabs and
        // unarchives from the archive tab.
        val isArchived = selectedFilterIndex != filters.indexOf(FilterType.ARCHIVED)
        val request =
            ArchiveConversationRequestBody(conversationIds, isArchived)
        return gson.toJson(request)
    }

    private fun getChangeReadingStatusDataBody(): String {
        val gson = Gson()
        val ids = ArrayList(selectedConversationPositions.map { conversations[it].id })
        // Uses the same rule as the manage layout: mark as read if any selected item is unread,
        // otherwise mark all as unread.
        val shouldMarkAsRead = shouldMarkAsRead()
        val request =
            ChangeReadingStatusRequestBody(
                ids = ids,
                markAsRead = shouldMarkAsRead
            )
        return gson.toJson(request)
    }

    private fun getChangeStatusDataBody(status: String): String {
        val gson = Gson()
        val ids = ArrayList(selectedConversationPositions.map { conversations[it].id })
        val request =
            ChangeStatusRequestBody(ids = ids, conversationStatus = status)
        return gson.toJson(request)
    }

    /**
     * Same filter handling as getConversationDataBody, but with no sort object in the body.
     */
    private fun getContactDataBody(
        pageNumber: Int,
        pageSize: Int,
        vararg getRequestFilters: RequestFilter
    ): String {
        val gson = Gson()
        val filters = ArrayList<RequestFilter>()
        getRequestFilters.forEach {
            if ((it?.filterName?.length ?: 0) > 0)
                filters.add(it)
        }
        val filterComposition = FilterComposition(filters)
        val request = GetContactRequestBody(
            pageNumber = pageNumber, pageSize = pageSize,
            filtersCompositions = arrayListOf(filterComposition))
        return gson.toJson(request)
    }

    // Elapsed time since the given date, expressed in the largest unit that differs
    private fun getDateUIStringFromIsoFormat(isoDate: String): String {
        // No zone is parsed, so the time is read in the device's default zone, and a string that
        // does not match the pattern makes parse throw ParseException.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date = format.parse(isoDate)
        val dateCalendar = GregorianCalendar()
        dateCalendar.time = date
        val today = GregorianCalendar()
        today.time = Date()
        // The loop walks the units from Year down to Second, so the order of the enum constants
        // drives the result.
        val timeProperties = TimeProperty.values()
        for (i in timeProperties.indices) {
            // A plain difference of one calendar field, which can be negative when a smaller unit
            // wraps, for example minute 50 to minute 5.
            val currentDiff =
                today.get(timeProperties[i].gregorianCalendarField) - dateCalendar.get(
                    timeProperties[i].gregorianCalendarField
                )
            // For Second, the last unit, nextDiff is fixed at 1, so the borrow branch is never
            // taken and no index past the end is read.
            val nextDiff = if (i < TimeProperty.values().size - 1) {
                today.get(timeProperties[i + 1].gregorianCalendarField) - dateCalendar.get(
                    timeProperties[i + 1].gregorianCalendarField
                )
            } else 1
            // Units whose difference is zero or negative are skipped, so the first unit with a
            // positive difference decides the result.
            if (currentDiff > 0) {
                // A difference of one with a negative next unit means less than one full unit has
                // passed. For example, day 28 of month 2 to day 2 of month 3 gives a month
                // difference of 1 and a day difference of -26, so 28 + (-26) gives "2 jours" in a
                // 28-day February.
                if (currentDiff == 1 && nextDiff < 0) {
                    val property = TimeProperty.values()[i + 1]
                    // Day has no fixed limit, so the month length comes from getLimit for the
                    // month of the parsed date.
                    val limit = if (property == TimeProperty.Day)
                        property.getLimit(dateCalendar.get(GregorianCalendar.MONTH), dateCalendar.get(GregorianCalendar.YEAR))
                    else property.limit
                    return "${limit + nextDiff} ${property.propertyName}${property.getPluralChar(limit + nextDiff)}"
                }
                return "$currentDiff ${TimeProperty.values()[i].propertyName}${
                    TimeProperty.values()[i].getPluralChar(
                        currentDiff
                    )
                }"
            }
        }
        // Reached when no unit has a positive difference, for example a date equal to or later
        // than now, and the caller then shows only its prefix.
        return ""
    }

    /**
     * limit is how many of this unit fit in the next larger one. Year is never a borrow target
     * because it comes first, and Day's -1 is replaced by getLimit.
     */
    enum class TimeProperty(val propertyName: String, val limit: Int, val pluralChar: String, val gregorianCalendarField: Int) {
        Year("an", -1, "s", GregorianCalendar.YEAR),
        Month("mois", 12, "", GregorianCalendar.MONTH),
        Day("jour", -1, "s", GregorianCalendar.DATE),
        Hour("heure", 24, "s", GregorianCalendar.HOUR_OF_DAY),
        Minute("minute", 60, "s", GregorianCalendar.MINUTE),
        Second("seconde", 60, "s", GregorianCalendar.SECOND);

        /**
         * Only numbers above 1 take the plural suffix, and Month's suffix is empty, so it never
         * changes.
         */
        fun getPluralChar(number: Int): String {
            return if (number > 1) pluralChar else ""
        }

        // month is zero-based, as in Calendar.MONTH
        fun getLimit(month: Int, year: Int = 1) = when (month + 1) {
            // month + 1 turns the zero-based month into 1 to 12. Months not listed here, including
            // out-of-range values, give 30.
            1, 3, 5, 7, 8, 10, 12 -> 31
            2 -> februaryDaysCount(year)
            else -> 30
        }

        /**
         * A year divisible by 4 gives 29 days. The default year 1 gives 28.
         */
        private fun februaryDaysCount(year: Int): Int {
            return when (year % 4) {
                0 -> 29
                else -> 28
            }
        }
    }
}
