/*
 * Drives the detail screen of one conversation. Each public action sends a request through the
 * shared ConversationDetailsRequestTask, keyed by the conversation id, and passes only whether the
 * response was valid to the caller's Callback. Message pages are requested with a Gson-serialised
 * page index and size, parsed into MessageUi items and appended to messageUis, and
 * isLastPageLoaded stops further paging. getDetails parses the header JSON into headerUi and,
 * along the way, fills senderId, recipientIds and conversationType. The archive and status actions
 * change headerUi only after a valid response, so their local updates apply only once getDetails
 * has filled headerUi.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import android.content.Context
import com.google.gson.Gson
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.messaging.conversationlist.ArchiveConversationRequestBody
import com.draledex.lib.ui.messaging.conversationlist.ChangeReadingStatusRequestBody
import com.draledex.lib.ui.messaging.conversationlist.ChangeStatusRequestBody
import com.draledex.lib.ui.messaging.conversationlist.ConversationListPresenterImp
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class ConversationDetailsPresenterImpl(val context: Context, val conversationId : Int) : ConversationDetailsPresenter {

	override var messageUis = arrayListOf<MessageUi>()
	override var conversationType: ConversationType? = null

	override var headerUi : HeaderUi? = null

	/**
	 * This is the 1-based page number sent in the messages request. It moves forward on load-more
	 * and moves back when that request fails.
	 */
	private var messageListPageIndex = 1
	private var messageListPageSize = 10

	/**
	 * Set by getMessageListFromJson once the server total fits within the pages fetched so far,
	 * and checked before each load-more.
	 */
	var isLastPageLoaded = false

	/**
	 * Stays -1 until a details response lists a correspondant with the "Sender" role.
	 */
	override var senderId: Int = -1
		private set
	override var recipientIds : ArrayList<Int> = arrayListOf()

	private var conversationDetailsRequestTask= ConversationDetailsRequestTask()

	override fun loadMessages(callback: Callback<Boolean>, refresh: Boolean) {
		// A list shorter than one page counts as incomplete, so it is fetched again from page 1
		// instead of being paged further. For example, with 7 messages held and a page size of 10,
		// the call restarts at page 1.
		if(refresh|| messageUis.size<messageListPageSize) {
			//Cmd reset page
			messageUis.clear()
			messageListPageIndex = 1
			isLastPageLoaded = false
		} else {
			//Cmd Load more
			messageListPageIndex++
		}
		// This can only be true on the load-more branch, because the reset branch clears the flag.
		// The caller then gets false and no request is sent.
		if (isLastPageLoaded) {
			callback.onComplete(false)
			return
		}
		conversationDetailsRequestTask.performRequest(
			ConversationDetailsRequestTask.RequestName.GET_MESSAGES,
			getMessagesDataBody(),
			context,
			arrayOf(conversationId.toString()),
			object: Callback<RequestResponse>{
				override fun onComplete(value: RequestResponse) {
					if(value.isValid) {
						// The list is cleared again on success, so a refresh replaces whatever it
						// holds when the response arrives.
						if (refresh) {
							messageUis.clear()
						}
						messageUis.addAll(getMessageListFromJson(value.data as String))
					} else if (!refresh && messageListPageIndex > 1) {
						// Undo the increment so that the next load-more retries the same page.
						messageListPageIndex--
					}
					callback.onComplete(value.isValid)
				}
			}
		)
	}

	override fun getDetails(callback: Callback<Boolean>) {
		conversationDetailsRequestTask.performRequest(
			ConversationDetailsRequestTask.RequestName.GET_CONVERSATION_DETAILS,
			"",
			context,
			arrayOf(conversationId.toString()),
			object: Callback<RequestResponse>{
				override fun onComplete(value: RequestResponse) {
					if(value.isValid) {
						headerUi = (value.data as String).let { getHeaderUiFromJson(it) }
					}
					callback.onComplete(value.isValid)
				}
			}
		)
	}

	override fun archiveConversations(callback: Callback<Boolean>) {
		conversationDetailsRequestTask.performRequest(
			ConversationDetailsRequestTask.RequestName.PATCH_ARCHIVE_CONVERSATIONS,
			getArchiveDataBody(),
			context,
			arrayOf(),
			object: Callback<RequestResponse>{
				override fun onComplete(value: RequestResponse) {
					if(value.isValid){
						// Flip the local flag to match the request, whose body asked for the
						// opposite of the current state.
						headerUi?.let { it.isArchived = !it.isArchived }
					}
					callback.onComplete(value.isValid)
				}
			}
		)
	}

	override fun markConversationsAsRead(callback: Callback<Boolean>) {
		conversationDetailsRequestTask.performRequest(
			ConversationDetailsRequestTask.RequestName.PATCH_CONVERSATION_READING_STATUS,
			getChangeReadingStatusDataBody(),
			context,
			arrayOf(),
			object: Callback<RequestResponse>{
				override fun onComplete(value: RequestResponse) {
					callback.onComplete(value.isValid)
				}
			}
		)
	}

	override fun changeConversationStatus(callback: Callback<Boolean>, string: String) {
		conversationDetailsRequestTask.performRequest(
			ConversationDetailsRequestTask.RequestName.PATCH_CONVERSATIONS_STATUS,
			getChangeStatusDataBody(string),
			context,
			arrayOf(),
			object: Callback<RequestResponse>{
				override fun onComplete(value: RequestResponse) {
					if(value.isValid){
						// The new status is mapped from the string that was sent, not from the
						// response.
						headerUi?.let { it.status = parseStatus(string) }
					}
					callback.onComplete(value.isValid)
				}

			}
		)
	}

	private fun getArchiveDataBody() : String{
		// Asks to archive when the header says the conversation is not archived, and to unarchive
		// otherwise. If no header is loaded yet, it sends false.
		val conversationBody  = ArchiveConversationRequestBody(arrayListOf(conversationId), isArchived = headerUi?.isArchived == false)
		return Gson().toJson(conversationBody)
	}

	private fun getMessagesDataBody() : String{
		val conversationBody  = GetMessagesRequestBody(messageListPageIndex, messageListPageSize)
		return Gson().toJson(conversationBody)
	}

	private fun getChangeReadingStatusDataBody() : String{
		// Always marks as read. The id list holds only this conversation.
		val conversationBody  = ChangeReadingStatusRequestBody(arrayListOf(conversationId), true)
		return Gson().toJson(conversationBody)
	}

	private fun getChangeStatusDataBody(status: String) : String{
		val conversationBody  = ChangeStatusRequestBody(arrayListOf(conversationId), status)
		return Gson().toJson(conversationBody)
	}

	private fun getHeaderUiFromJson(value: String) : HeaderUi {
		val headerModel = Gson().fromJson(value, ConversationDetailsResponseModel::class.java)
		conversationDetailsRequestTask = ConversationDetailsRequestTask()
		var recipientsNames = ""
		// The list is rebuilt from scratch, so repeated getDetails calls do not duplicate ids.
		recipientIds.clear()
		headerModel.conversationCorrespondants.forEach {
			var correspondantName = it.user.pseudo
			if(it.roles.contains("Sender")){
				senderId = it.user.id
			}
			// The "Moi" entry is wrapped in HTML bold tags and left out of recipientIds. Every
			// other correspondant is added, including one holding the Sender role.
			if (correspondantName.equals("Moi", ignoreCase = true)){
				correspondantName = "<strong>$correspondantName</strong>"
			} else {
				recipientIds.add(it.user.id)
			}
			if (recipientsNames.isNotEmpty()) {
				recipientsNames += ", "
			}
			recipientsNames += correspondantName
		}
		conversationType = headerModel.conversationType
		val informationIcons  = arrayListOf<InformationIcon>()
		if(headerModel.hasAttachmentOrAudioFile){
			informationIcons.add(InformationIcon.ATTACHMENT)
		}
		// The handicap icon is computed from every correspondant's user but is shown only when
		// shouldShowHandicapLogo is true.
		val handicap = getHandicapIcon(*headerModel.conversationCorrespondants.map{it.user}.toTypedArray())
		if(handicap != null){
			if(shouldShowHandicapLogo()) {
				informationIcons.add(handicap)
			}
		}

		return HeaderUi(
			subject = headerModel.subject,
			correspondants = recipientsNames,
			canChangeStatus = UserLMS.getInstance(context).isOfficial(),
			hasAttachment = headerModel.hasAttachmentOrAudioFile,
			isArchived = headerModel.isArchived,
			status = parseStatus(headerModel.conversationStatus),
			informationIconList = informationIcons
		)
	}

	fun getMessageListFromJson(value: String) : ArrayList<MessageUi>{
		// A null parse result gives an empty page.
		val messagesListModel = Gson().fromJson(value, GetMessagesResponseModel::class.java)?:return arrayListOf()
		// Nothing is added when the number of messages already held equals the server total.
		if(messagesListModel.total == messageUis.size) {
			return arrayListOf()
		}
		// Every item gets position 0. The audio attachment stays null when the message has no
		// audio file.
		val messages = ArrayList(messagesListModel.data.map {
			MessageUi(
				position = 0,
				pseudo = it.senderCorrespondant.user.pseudo,
				pictureUrl = it.senderCorrespondant.user.profilePictureUrl,
				dateString = getDateUIStringFromIsoFormat(it.dateCreate),
				messageContent = it.messageContent,
				fileAttachmentListUI = ArrayList(it.attachmentsUploadedFiles.map { attachmentModel -> AttachmentUI(name = attachmentModel.fileName , url=attachmentModel.fileUrl)}),
				audioAttachmentUI = it.audioMessageUploadedFile?.let { audioMessageUpload -> AttachmentUI(name = audioMessageUpload .fileName, url=audioMessageUpload.fileUrl)},
				)
		})
		val messageList = ArrayList<MessageUi>()
		messageList.addAll(messages)
		// For example, a total of 25 on page 3 with size 10 gives 25 <= 30, so paging stops. On
		// page 2 it gives 25 <= 20, which is false.
		isLastPageLoaded = messagesListModel.total <= messagesListModel.pageNumber * messagesListModel.pageSize
		return messageList
	}

	/**
	 * Null or unrecognised strings map to Status.NONE.
	 */
	private fun parseStatus(status: String?): Status {
		return when(status){
			"ToTreat"-> return Status.TO_TREAT
			"Treating"-> return Status.TREATING
			"Treated"-> return Status.TREATED
			else -> Status.NONE
		}
	}

	override fun shouldShowHandicapLogo(): Boolean {
		return UserLMS.getInstance(context)?.isOfficial() ?: false
	}

	/***
	 * Returns the wheelchair icon if any correspondant has that handicap or if the correspondants' handicaps differ,
	 * otherwise the icon of the single handicap they share, or null when none has a handicap
	 * **/
	private fun getHandicapIcon(vararg correspondants : ContactModel?) : InformationIcon?{
		var firstHandicap: String? = null
		for (contact in correspondants){
			contact?.handicaps?.forEach {
				// Unknown codes also map to the wheelchair icon, so they end the scan at once.
				val currentHandicap = getDisabilityIconFromCode(it.code)
				if(currentHandicap == InformationIcon.HANDICAP_WHEELCHAIR){
					return currentHandicap
				}
				// A second code that differs from the first forces the wheelchair icon. For
				// example, "HVIS" then "HAUD" gives wheelchair, while "HVIS" twice gives the blind
				// icon.
				if(firstHandicap != null){
					if(it.code != firstHandicap) {
						return InformationIcon.HANDICAP_WHEELCHAIR
					}
				}
				firstHandicap = it.code
			}
		}
		if(firstHandicap != null){
			return getDisabilityIconFromCode(firstHandicap!!)
		} else
			return null
	}

	/**
	 * Any code other than the three listed falls back to the wheelchair icon.
	 */
	fun getDisabilityIconFromCode(code : String): InformationIcon {
		return when (code) {
			"HVIS" -> InformationIcon.HANDICAP_BLIND
			"HAUD" -> InformationIcon.HANDICAP_DEF
			"HTRCO" -> InformationIcon.HANDICAP_AUTISM
			else -> InformationIcon.HANDICAP_WHEELCHAIR
		}
	}

	/**
	 * Each entry pairs a unit label and a plural suffix with a carry limit and the Calendar field
	 * it is read from. A limit of -1 marks a unit with no fixed limit.
	 */
	enum class TimeProperty(val propertyName: String, val limit: Int, val pluralChar: String, val gregorianCalendarField: Int) {
		Year("an", -1, "s",1),
		Month("mois", 12, "",2),
		Day("jour", -1, "s",5),
		Hour("heure", 24, "s",11),
		Minute("minute", 60, "s",12),
		Second("seconde", 60, "s",13);

		fun getPluralChar(value: Int): String {
			// The suffix is added only for values above 1, so 1 gives "1 heure" and 2 gives "2
			// heures".
			return if (value > 1) pluralChar else ""
		}

		/**
		 * month is 0-based, as Calendar.MONTH returns it, which is why 1 is added. For example,
		 * month 1 is February: it gives 29 when year is divisible by 4 and 28 otherwise. With the
		 * default year of 1, February gives 28.
		 */
		fun getLimit(month: Int, year: Int = 1): Int {
			return when (month + 1) {
				1, 3, 5, 7, 8, 10, 12 -> 31
				2 -> februaryDaysCount(year)
				4, 6, 9, 11 -> 30
				else -> {
					30
				}
			}
		}
		private fun februaryDaysCount(value : Int): Int {
			return if(value % 4 == 0)
				29
			else
				28
		}
	}

	/**
	 * Units are scanned from largest to smallest, and the first whose calendar field difference is
	 * positive decides the text. value2 is the difference in the next unit, or 1 after the last
	 * unit.
	 */
	private fun getDateUIStringFromIsoFormat(isoDate: String): String {
		// The pattern has no zone, so the string is read in the default time zone. Input that does
		// not match the pattern makes parse throw.
		val milleniumCalender = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(isoDate)
		val dateSent = GregorianCalendar().apply { time = milleniumCalender }
		val now = GregorianCalendar().apply { time = Date() }

		val timeProperties = ConversationListPresenterImp.TimeProperty.values()

		for (i in 0..< ConversationListPresenterImp.TimeProperty.values().size) {
			val value1 = now.get(timeProperties[i].gregorianCalendarField) - dateSent.get(timeProperties[i].gregorianCalendarField)
			val value2 = if(i<(ConversationListPresenterImp.TimeProperty.values().size-1)){
				now.get(timeProperties[i+1].gregorianCalendarField) - dateSent.get(timeProperties[i+1].gregorianCalendarField)
			} else 1

			if (value1 > 0) {
				// A difference of exactly 1 followed by a negative difference in the next unit is
				// treated as a borrow. For example, if the hours differ by 1 but the minutes by
				// -45, the result is given in minutes as -45 plus the minute limit.
				if(value1 ==1 && value2 <0) {
					val nextTimeProperty = timeProperties[i+1]
					var limit = nextTimeProperty.limit
					// A day's limit depends on the month and year the message was sent, taken from
					// getLimit instead of a fixed value.
					if(nextTimeProperty==ConversationListPresenterImp.TimeProperty.Day) {
						limit = nextTimeProperty.getLimit(dateSent.get(Calendar.MONTH), dateSent.get(Calendar.YEAR))
					}
					var valueConverted =  value2 + limit
					return "$valueConverted ${nextTimeProperty.propertyName}${nextTimeProperty.getPluralChar(valueConverted)}"
				} else {
					return "$value1 ${timeProperties[i].propertyName}${timeProperties[i].getPluralChar(value1)}"

				}

			}
		}

		// Reached when no field difference is positive, for example when both times fall in the
		// same second or the date is in the future.
		return ""
	}
}
