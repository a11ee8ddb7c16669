/*
 * Loads the user's notification preferences and sends changes to single mail or push subscription
 * flags. Each public method launches a coroutine that runs NotificationsRequestTask with the
 * matching RequestName, then passes response.isValid to the caller's Callback. A valid GET body is
 * parsed by Gson into NotificationResponseModel and mapped into the notifications property. PUT
 * bodies are MailUI or PushUI copied into MailDataBody or PushDataBody and serialized to JSON.
 */
package com.draledex.lib.ui.profile.presentation.notifications

import android.content.Context
import com.google.gson.Gson
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationsPresenterImpl(val context: Context) : NotificationsPresenter {
  /**
   * Set only when a GET response is valid, so reading it before the first successful load throws
   * UninitializedPropertyAccessException, and a failed reload keeps the previous value.
   */
  override lateinit var notifications: NotificationUI

  override fun loadNotifications(callback: Callback<in Boolean>){
    GlobalScope.launch() {
      NotificationsRequestTask().performRequest(NotificationsRequestTask.RequestName.GET_NOTIFICATIONS, null, context) { response: RequestResponse ->
        if (response.isValid) {
          notifications = getNotificationsUIFromResponse(response.data as String)
        }
        callback.onComplete(response.isValid)
      }
    }
  }

  override fun putMailNotifications(mailUI: MailUI, callback: Callback<in Boolean>){
    GlobalScope.launch() {
      // Gson uses the property names as JSON keys, so code "X" with true is sent as
      // {"notificationTypeCode":"X","isEmailSubscriptionActive":true}; no local state changes.
      NotificationsRequestTask().performRequest(NotificationsRequestTask.RequestName.PUT_MAIL_NOTIFICATIONS, Gson().toJson(getPutMailDataBody(mailUI)), context) { response: RequestResponse ->
        callback.onComplete(response.isValid)
      }
    }
  }

  override fun putPushNotifications(pushUI: PushUI, callback: Callback<in Boolean>){
    GlobalScope.launch() {
      NotificationsRequestTask().performRequest(NotificationsRequestTask.RequestName.PUT_PUSH_NOTIFICATIONS, Gson().toJson(getPutPushDataBody(pushUI)), context) { response: RequestResponse ->
        callback.onComplete(response.isValid)
      }
    }
  }

  // Private Methods

  private fun getNotificationsUIFromResponse(response: String): NotificationUI {
    Gson().fromJson(response, NotificationResponseModel::class.java).also {
      // Arguments are positional, so their order must follow NotificationUI's constructor; each of
      // the fifteen response fields becomes one email and push flag pair.
      return NotificationUI(
          getNotificationContentUIFromResponse(it.evaluationCorrectedCopy),
          getNotificationContentUIFromResponse(it.evaluationRejected),
          getNotificationContentUIFromResponse(it.evaluationRejectedPedago),
          getNotificationContentUIFromResponse(it.evaluationTransmitedStudent),
          getNotificationContentUIFromResponse(it.evaluationValidatedStudent),
          getNotificationContentUIFromResponse(it.eventWillStart),
          getNotificationContentUIFromResponse(it.forumComment),
          getNotificationContentUIFromResponse(it.forumPost),
          getNotificationContentUIFromResponse(it.forumReply),
          getNotificationContentUIFromResponse(it.messengerNewMessage),
          getNotificationContentUIFromResponse(it.schedulerOralReserved),
          getNotificationContentUIFromResponse(it.wallComment),
          getNotificationContentUIFromResponse(it.wallCommentLike),
          getNotificationContentUIFromResponse(it.wgLike),
          getNotificationContentUIFromResponse(it.wgPost)
      )
    }
  }

  private fun getNotificationContentUIFromResponse(notificationContentResponseModel: NotificationContentResponseModel): NotificationContentUI =
      NotificationContentUI(notificationContentResponseModel.isEmailSubscriptionActive,
          notificationContentResponseModel.isPushSubscriptionActive)

  private fun getPutMailDataBody(mailUI: MailUI): MailDataBody =
      MailDataBody(mailUI.notificationTypeCode,
          mailUI.isEmailSubscriptionActive)

  private fun getPutPushDataBody(pushUI: PushUI): PushDataBody =
      PushDataBody(pushUI.notificationTypeCode,
          pushUI.isPushSubscriptionActive)
}
