/*
 * Builds analytics events for user actions and screen views and sends them through the
 * application's tracker. Each nested enum groups the events of one feature area. Each constant
 * holds a prebuilt AnalyticsEvent: an event name plus a bundle with one label parameter, mostly
 * made by the companion factory methods. sendEvent and sendScreenEvent start from a new bundle
 * holding the upper-cased environment and the user's role, add the event's own parameters, and
 * pass the result to the tracker. getInstance returns one shared instance, and initialize must run
 * before any send, because both the tracker and the user lookup go through the stored application.
 */
package com.draledex.lib.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.draledex.lib.MyApplication
import com.draledex.lib.data.profile.UserLMS

class AnalyticsHelper {

	/**
	 * Set only by initialize. Reading it earlier, as sendEvent or sendScreenEvent would, throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var application: MyApplication

	/**
	 * Calling this again replaces the stored application, and later sends use the new one.
	 */
	fun initialize(application: MyApplication) {
		this.application = application
	}

	/**
	 * Enum constants are built once, when the enum class is first used, so the factory runs then
	 * and each constant keeps a single AnalyticsEvent and Bundle for every later send.
	 */
	enum class LoginEvent(val event: AnalyticsEvent) {
		LOGIN_AUTO(createLoginEngagementAnalyticsEvent("Connexion Auto")),
		LOGIN_MANUAL(createLoginEngagementAnalyticsEvent("Connexion Manuelle")),
		LOGOUT(createLoginEngagementAnalyticsEvent("Déconnexion"))
	}

	enum class ForumEvent(val event: AnalyticsEvent) {
		ADD_SUBJECT(createForumEngagementAnalyticsEvent("Ajout d'un sujet")),
		ADD_ANSWER(createForumEngagementAnalyticsEvent("Ajout d'une réponse")),
		ADD_COMMENT(createForumEngagementAnalyticsEvent("Ajout d'un commentaire")),
		ADD_DELETE_LIKE_ON_COMMENT(
			createForumEngagementAnalyticsEvent("Ajout/retrait d’un like sur un commentaire")
		),
		VOTE_SUBJECT(createForumEngagementAnalyticsEvent("Vote sur un sujet")),
		VOTE_ANSWER(createForumEngagementAnalyticsEvent("Vote sur une réponse")),
		ADD_DELETE_VALIDATE_ANSWER(
			createForumEngagementAnalyticsEvent("Ajout/retrait de validation d'une réponse")
		),
		ADD_DELETE_CERTIFICATE_ANSWER(
			createForumEngagementAnalyticsEvent("Ajout/retrait de certification d'une réponse")
		),
		ADD_DELETE_COVERED_SUBJECT(
			createForumEngagementAnalyticsEvent("Ajout/retrait d’un sujet traité")
		),
		ADD_DELETE_FAVORITE_SUBJECT(
			createForumEngagementAnalyticsEvent("Ajout/retrait d’un sujet des favoris")
		)
	}

	enum class ProfileEvent(val event: AnalyticsEvent) {
		DOWNLOAD_DOCUMENTS(createProfileEngagementAnalyticsEvent("Téléchargement de documents")),
		UPDATE_NOTIFICATIONS(createProfileEngagementAnalyticsEvent("Modification des notifications")),
		UPDATE_TIMEZONE(createProfileEngagementAnalyticsEvent("Modification du fuseau horaire")),
		UPDATE_RQTH(createProfileEngagementAnalyticsEvent("Modification RQTH")),
		UPDATE_ADDITIONAL_DATA(
			createProfileEngagementAnalyticsEvent("Modification données complémentaires")
		),
		UPDATE_PASSWORD(createProfileEngagementAnalyticsEvent("Modification mot de passe")),
		UPDATE_ABOUT(createProfileEngagementAnalyticsEvent("Modification infos à propos")),
		UPDATE_PROFILE_PICTURE(createProfileEngagementAnalyticsEvent("Modification photo profil")),
		UPDATE_COVER_PICTURE(createProfileEngagementAnalyticsEvent("Modification photo couverture")),
		UPDATE_APPEAR_RANKING(
			createProfileEngagementAnalyticsEvent("Modification apparaitre dans le classement")
		),
		UPDATE_APPEAR_DIRECTORY(
			createProfileEngagementAnalyticsEvent("Modification apparaitre dans l’annuaire")
		)
	}

	enum class WallEvent(val event: AnalyticsEvent) {
		ADD_POST(createWallEngagementAnalyticsEvent("Ajout d'un post")),
		ADD_COMMENT(createWallEngagementAnalyticsEvent("Ajout d'un commentaire")),
		ADD_DELETE_LIKE_ON_POST(
			createWallEngagementAnalyticsEvent("Ajout/retrait de like sur un post")
		),
		ADD_DELETE_LIKE_ON_COMMENT(
			createWallEngagementAnalyticsEvent("Ajout/retrait de like sur un commentaire")
		)
	}

	enum class LiveEvent(val event: AnalyticsEvent) {
		PLAY_LIVE(createLiveEngagementAnalyticsEvent("Lecture d'un live")),
		ADD_LIVE_TO_CALENDAR(createLiveEngagementAnalyticsEvent("Ajout du live au calendrier")),
		ADD_LIVE_OR_REPLAY_FAVORITE(
			createLiveEngagementAnalyticsEvent("Ajout d’un live/replay aux favoris")
		),
		WILL_PARTICIPATE_TO_LIVE(createLiveEngagementAnalyticsEvent("Participera à un live")),
		WILL_MAYBE_PARTICIPATE_TO_LIVE(
			createLiveEngagementAnalyticsEvent("Participera peut-être à un live")
		),
		WILL_NOT_PARTICIPATE_TO_LIVE(
			createLiveEngagementAnalyticsEvent("Ne participera pas à un live")
		),
		PLAY_REPLAY(createLiveEngagementAnalyticsEvent("Lecture d'un replay")),
		ADD_DELETE_SEEN_MENTION_ON_REPLAY(
			createLiveEngagementAnalyticsEvent("Ajout/retrait de la mention vu sur un replay")
		)
	}

	enum class CourseEvent(val event: AnalyticsEvent) {
		COURSE_STARTED(createCourseEngagementAnalyticsEvent("Cours débuté")),
		COURSE_FINISHED(createCourseEngagementAnalyticsEvent("Cours terminé")),
		COURSE_READ_ONLINE(createCourseEngagementAnalyticsEvent("Consultation cours en ligne")),
		COURSE_READ_OFFLINE(
			createCourseEngagementAnalyticsEvent("Consultation cours en hors-ligne")
		),
		COURSE_DOWNLOAD(createCourseEngagementAnalyticsEvent("Téléchargement de cours")),
		COURSE_AUDIO_DOWNLOAD(createCourseEngagementAnalyticsEvent("Téléchargement de cours audio")),
		ADD_DELETE_FAVORITE_COURSE(createCourseEngagementAnalyticsEvent("Ajout/retrait de favoris")),
		COURSE_FINISHED_TOPIC(createCourseEngagementAnalyticsEvent("Thème terminé")),
		COURSE_STARTED_TOPIC(createCourseEngagementAnalyticsEvent("Thème débuté"))
	}

	enum class NotificationCenterEvent(val event: AnalyticsEvent) {
		CONSULT_NOTIFICATION(
			createNotificationCenterEngagementAnalyticsEvent("Consulter une notification")
		),
		DELETE_ALL_NOTIFICATION(
			createNotificationCenterEngagementAnalyticsEvent("Supprimer toutes les notifications")
		),
		MARK_ALL_NOTIFICATION_AS_READ(
			createNotificationCenterEngagementAnalyticsEvent("Marquer comme lues toutes les notifications")
		),
		HIDE_NOTIFICATION(
			createNotificationCenterEngagementAnalyticsEvent("Cacher une notification")
		)
	}

	enum class AssistanceEvent(val event: AnalyticsEvent) {
		CONSULT_FAQ(
			createAssistanceEngagementAnalyticsEvent("Consulter FAQ")
		),
		CONTACT_SRA(
			createAssistanceEngagementAnalyticsEvent("Contacter SRA")
		),
		CONTACT_COMPTABILITY(
			createAssistanceEngagementAnalyticsEvent("Contacter Comptability")
		),
		CONTACT_TECHNICAL(
			createAssistanceEngagementAnalyticsEvent("Contacter technique")
		),
		CONTACT_PHONE(
			createAssistanceEngagementAnalyticsEvent("Contacter par téléphone")
		)
	}

	/**
	 * DownloadEvent, FavoriteEvent and PlanningEvent build their events inline because the
	 * companion has no factory for these areas. They still follow the same shape: an
	 * "<area>_engagement" name and one "<area>" key.
	 */
	enum class DownloadEvent(val event: AnalyticsEvent) {
		CONSULT_DOWNLOADED_COURSE(
			AnalyticsEvent(
				"download_engagement",
				bundleOf(
					"download" to "Consulter un cours téléchargé"
				)
			)
		)
	}

	enum class FavoriteEvent(val event: AnalyticsEvent) {
		CONSULT_FAVORITE_COURSE(
			AnalyticsEvent(
				"favorite_engagement",
				bundleOf(
					"favorite" to "Consulter un cours favoris"
				)
			)
		)
	}

	enum class PlanningEvent(val event: AnalyticsEvent) {
		CONSULT_PLANNING_COURSE(
			AnalyticsEvent(
				"planning_engagement",
				bundleOf(
					"planning" to "Consulter un cours"
				)
			)
		)
	}

	enum class DashboardEvent(val event: AnalyticsEvent) {
		RESUME_LAST_CONSULTED_COURSE(
			createDashboardEngagementAnalyticsEvent("Reprendre cours consulté")
		),
		CONSULT_LEADERBOARD_RULES(
			createDashboardEngagementAnalyticsEvent("Consulter info classement")
		),
		USE_HISTORY_CONNECTION_WIDGET(
			createDashboardEngagementAnalyticsEvent("Utiliser widget historique connexion")
		),
		CONSULT_PARCOURS_PROGRESSION(
			createDashboardEngagementAnalyticsEvent("Consulter progression parcours")
		),
		CONSULT_MODULE(
			createDashboardEngagementAnalyticsEvent("Consulter module")
		),
		CONSULT_NEWSLETTER(
			createDashboardEngagementAnalyticsEvent("Consulter newsletter")
		)

	}

	/**
	 * Unlike the other areas, this event is named "report_time_sent" and its key is "reportTime",
	 * as set in createReportConnectionEngagementAnalyticsEvent.
	 */
	enum class ConnectionTimeEvent(val event: AnalyticsEvent) {
		REPORT_TIME_SENT(
			createReportConnectionEngagementAnalyticsEvent("Envoi manuel des temps de connexion")
		)
	}

	enum class MemberEvent(val event: AnalyticsEvent) {
		SEARCH_MEMBER(
			createMemberEngagementAnalyticsEvent("Rechercher un membre")
		),
		CONTACT_MEMBER(
			createMemberEngagementAnalyticsEvent("Contacter un membre")
		)
	}

	enum class MessengerEvent(val event: AnalyticsEvent) {
		NEW_CONVERSATION_STUDI(
			createMessengerEngagementAnalyticsEvent("Nouvelle conversation Acme")
		),
		NEW_CONVERSATION_STUDENT(
			createMessengerEngagementAnalyticsEvent("Nouvelle conversation apprenants")
		),
		NEW_ANSWER_STUDI(
			createMessengerEngagementAnalyticsEvent("Nouvelle réponse conversation Acme")
		),
		NEW_ANSWER_STUDENT(
			createMessengerEngagementAnalyticsEvent("Nouvelle réponse conversation apprenants")
		)
	}

	/**
	 * The default bundle is filled first and the event's parameters are merged after it, so a key
	 * in both takes the event's value. A null event bundle sends only the two defaults. The merge
	 * copies into a new bundle, so the shared bundle held by the enum constant is left unchanged.
	 */
	fun sendEvent(event: AnalyticsEvent) {
		Log.d("FA", "EventLog : ${event.eventName}")
		// The also block finishes the merge before logEvent receives the bundle.
		application.tracker.logEvent(event.eventName, getDefaultBundleWithEnvAndUserType().also {
			if (event.bundle != null) {
				it.putAll(event.bundle)
			}
		})
	}

	/**
	 * Uses the Firebase screen_view event name and screen_name parameter, so the screen name
	 * travels beside the same environment and userType defaults as other events.
	 */
	fun sendScreenEvent(screenName: String) {
		Log.d("FA", "ScreenLog : $screenName")
		application.tracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
			getDefaultBundleWithEnvAndUserType().also {
				it.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
			})
	}

	/**
	 * A new Bundle is made on every call, so each send reads the current environment and the
	 * user's current role rather than values cached at start-up.
	 */
	private fun getDefaultBundleWithEnvAndUserType(): Bundle {
		return Bundle().also {
			// Kotlin's uppercase() does not depend on the device locale, so the reported
			// environment is the same on every device.
			it.putString("environment", ConstConfig.environment.uppercase())
			it.putString("userType", getUserType(application))
		}
	}

	/**
	 * Checks run in order and a later match overwrites an earlier one, so "Officiel" wins over
	 * "Formateur". A user with both flags gets "Officiel", and a user with neither gets "Eleve".
	 * The context passed in is the stored application.
	 */
	private fun getUserType(context: Context): String {
		var userType = "Eleve"
		if (UserLMS.getInstance(context).isFormateur) {
			userType = "Formateur"
		}
		if (UserLMS.getInstance(context).isOfficial) {
			userType = "Officiel"
		}
		return userType
	}


	/**
	 * Both parameters have defaults: a bare AnalyticsEvent() has an empty name and no bundle, and
	 * sendEvent then logs only the defaults.
	 */
	class AnalyticsEvent(val eventName: String = "", val bundle: Bundle? = null)

	/**
	 * The factories sit in the companion so the enum constructors can call them without an
	 * AnalyticsHelper instance.
	 */
	companion object {

		/**
		 * Each area factory follows this pattern. For example,
		 * createLoginEngagementAnalyticsEvent("X") yields the name "login_engagement" and a bundle
		 * mapping "login" to "X".
		 */
		fun createLoginEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("login_engagement", bundleOf("login" to paramValue))

		fun createProfileEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("profile_engagement", bundleOf("profile" to paramValue))

		fun createWallEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("wall_engagement", bundleOf("wall" to paramValue))

		fun createForumEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("forum_engagement", bundleOf("forum" to paramValue))

		fun createLiveEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("live_engagement", bundleOf("live" to paramValue))

		fun createCourseEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("course_engagement", bundleOf("course" to paramValue))

		fun createMessengerEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("messenger_engagement", bundleOf("messenger" to paramValue))

		fun createMemberEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("member_engagement", bundleOf("member" to paramValue))

		fun createDashboardEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("dashboard_engagement", bundleOf("dashboard" to paramValue))

		fun createAssistanceEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("assistance_engagement", bundleOf("assistance" to paramValue))

		/**
		 * Here the area word has no separator, giving the name "notificationcenter_engagement" and
		 * the key "notificationcenter".
		 */
		fun createNotificationCenterEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent(
				"notificationcenter_engagement",
				bundleOf("notificationcenter" to paramValue)
			)

		fun createReportConnectionEngagementAnalyticsEvent(paramValue: String) =
			AnalyticsEvent("report_time_sent", bundleOf("reportTime" to paramValue))

		@Volatile
		private var INSTANCE: AnalyticsHelper? = null

		/**
		 * Double-checked locking: the first read skips the lock once an instance exists. The
		 * second read inside synchronized stops two racing threads from each creating one. The
		 * returned instance has no application until initialize is called on it.
		 */
		fun getInstance(): AnalyticsHelper =
			INSTANCE ?: synchronized(this) {
				INSTANCE ?: AnalyticsHelper().also { INSTANCE = it }
			}
	}
}
