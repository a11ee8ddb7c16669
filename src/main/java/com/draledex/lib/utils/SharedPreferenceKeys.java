/*
 * Gathers the string keys under which app values and arguments are saved and read back. Lookups
 * match only the string value, so two constants with equal values address one entry, and editing a
 * value leaves data saved under the old string unreachable. Most fields are final; the few that
 * aren't can be reassigned at run time, which changes every later lookup through them.
 */
package com.draledex.lib.utils;

public class SharedPreferenceKeys {


    public static final String KEY_SHARED_PREF_USER_NAME = "user_name";
    public static final String KEY_SHARED_PREF_USER_FIRSTNAME = "user_firstname";
    public static final String KEY_SHARED_PREF_USER_LASTNAME = "user_lastname";


    public static final String KEY_SHARED_PREF_USER_MAIL = "user_mail";
    public static final String KEY_SHARED_PREF_FORUM = "switch_key_preference_forum";
    public static final String KEY_SHARED_PREF_WALL = "switch_key_preference_wall";
    public static final String KEY_SHARED_PREF_WORKGROUP = "switch_key_preference_workgroup";
    public static final String KEY_SHARED_PREF_REPORT = "report_pref";

    public static final String KEY_SHARED_PREF_ENVIRONMENT = "environment_selected";

    public static final String KEY_SHARED_PREF_EVENT_PLANNING = "key_event_planning";



    /**
     * Non-final: any code can reassign it, and later reads then look under the new string.
     */
    public static String KEY_PREF_INIT_API = "key_store_init_api_call";

    public static String KEY_SHARED_PREF_SAVE_USERS_OFFICIAL = "key_officials_users";
    public static String KEY_SHARED_PREF_SAVE_USER_PEDAGO = "key_pedago";

    /**
     * The "_v5" suffix is part of the key; changing it makes content saved under the old key
     * unreachable, so readers start empty.
     */
    public static final String KEY_CONTENT_SHARED_PREF_MESSAGE_WALL_CONTENT = "key_message_content_wall_v5";

    public static final String KEY_CONTENT_SHARED_PREF_WALL_CONTENT = "key_content_wall_v5";

    public static final String KEY_CONTENT_SHARED_PREF_WALL_TEAM_CONTENT = "key_team_content_wall_v5";

    public static final String KEY_CONTENT_SHARED_PREF_FORMATION_WALL_CONTENT = "key_formation_content_wall_v5";

    public static final String KEY_CONTENT_SHARED_PREF_MY_FEED_WALL_CONTENT = "key_feed_content_wall_v5";

    public static final String KEY_CONTENT_SHARED_PREF_OFFICIAL_WALL_CONTENT = "key_official_content_wall_v5";

    public static final String KEY_CONTENT_SHARED_PREF_OFFICIAL_TEAM_WALL_CONTENT = "key_team_official_content_wall_v5";

    public static final String KEY_CONTENT_SHARED_PREF_PINED_WALL_CONTENT = "key_pined_content_wall_v5";

    public static final String KEY_CONTENT_SHARED_PREF_PINED_WALL_TEAM_CONTENT = "key_team_pined_content_wall_v5";

    /**
     * Same value as KEY_SHARED_PREF_BLOG, so both constants read and write one entry.
     */
    public static final String KEY_CONTENT_SHARED_PREF_FEED_WALL_CONTENT = "shared_pref_blog";

    /**
     * A prefix, not a full key: appending a suffix such as "12" gives
     * "key_workgroup_content_wall_v2_12".
     */
    public static final String KEY_CONTENT_SHARED_PREF_WORKGROUP_PREFIX = "key_workgroup_content_wall_v2_";

    public static final String KEY_CONTENT_SHARED_PREF_TAGS = "key_content_tags";

    public static String KEY_SHARED_PREF_MEMBERS_WALL = "key_members_wall";

    public static String KEY_SHARED_PREF_FIRST_TIME_ON_WORKGROUP = "key_first_visit_workgroup";

    public static final String KEY_SHARED_PREF_BLOG = "shared_pref_blog";

    public static final String KEY_SHARED_PREF_CATEGORY_FORUM = "shared_pref_category_forum";

    public static final String KEY_SHARED_PREF_TAGS_FORUM = "shared_pref_tags_forum";

    public static final String KEY_SHARED_PREF_CATEGORY_PARCOURS = "shared_pref_category_parcours";


    /**
     * Two distinct keys, so data saved under the first is not seen by code reading the second.
     */
    public static final String USER_LMS_DATA_V1 = "user_lms_data";
    public static final String USER_LMS_DATA_V2 = "user_lms_data_v2";


    public static final String KEY_TEAM_NAME = "key_team_name";
    public static final String KEY_SHARED_PREF_MONTHLY_FORM_TS = "monthlyform_fail_cause_time_stamp";
    public static final String KEY_SHARED_PREF_MONTHLY_FORM_FAIL_CAUSE = "monthlyform_fail_cause";

    public static final String ARG_DEVICE_TOKEN = "arg_device_token";
    public static final String ARG_DEVICE_ID = "arg_device_id";
    public static final String ARG_FIRST_GET_MESSAGES = "arg_first_get_message";
    public static final String ARG_NB_NEW_MESSAGE = "arg_nb_new_message";
    /**
     * Same value as KEY_SHARED_PREF_AM_I_CONNECTED below, and IS_WARNED_ABOUT_NETWORK_STATE equals
     * KEY_SHARED_PREF_IS_WARNED_ABOUT_NETWORK_STATE, so each pair addresses one entry.
     */
    public static final String AM_I_CONNECTED = "am_I_connected";
    public static final String IS_WARNED_ABOUT_NETWORK_STATE = "is_warned_about_network_status";
    public static final String KEY_SHARED_PREF_AM_I_CONNECTED = "am_I_connected";
    public static final String KEY_SHARED_PREF_IS_WARNED_ABOUT_NETWORK_STATE = "is_warned_about_network_status";
    public static final String KEY_SHARED_PREF_CONNECTION_PLATFORM = "platform_of_connection";


    public static final String KEY_SHARED_PREF_SCHOOLINFO = "schoolInfos";


    public static final String KEY_SHARED_PREF_MEDIATHEQUE_SERVICE_LIST = "mediatheque_service";


    /**
     * The "_v3" suffix is part of the key, so changing it leaves values stored under the old
     * string unread.
     */
    public static final String ARG_REMOTE_CONFIG_APP_VERSION = "remote_config_app_version_schema_v3";
    public static final String ARG_REMOTE_CONFIG_RATING = "remote_config_rating";
    public static final String ARG_REMOTE_CONFIG_RATING_EXPIRATION = "remote_config_rating_expiration";

    // ---------------------------data tracking---------------------------------------------
    public static final String TRACKER_SHARED_PREFERENCE_COURSES_JSON_CONTAINER= "tracking.courses.json.array";
    /**
     * These tracking keys are dot-separated; matching is on the exact string.
     */
    public static final String TRACKER_SHARED_PREFERENCE_GLOBAL_JSON_CONTAINER= "tracking.global.json.array";
    /**
     * Its first word differs from the "tracking." keys around it; lookups match the exact string,
     * so editing it would lose access to values already stored.
     */
    public static final String TRACKER_GLOBAL_SUM= "trackink.global.sum";
    public static final String TRACKER_LAST_SYNC_DATE = "tracking.last_sync.date";




    public static final String ARG_ALARM_REPEAT_LEVEL = "alarm_repeat_level";

    public static final String KEY_SHARED_PREF_ELEPHORM_SERVICE = "elephorm_service";

    public static final String TASK_FAILED = "key_task_failed";

    /**
     * Non-final, like KEY_SHARED_PREF_STORE_EVENTS and
     * KEY_SHARED_PREF_LAST_DAY_NUMBER_UPDATE_MEMBERS_WALL below, so their values can be replaced
     * at run time.
     */
    public static String KEY_SHARED_PREF_STORE_EVALUATIONS = "key_store_evaluation";
    public static final String KEY_SHARED_PREF_STORE_EVALUATION_DETAIL = "key_store_evaluation_detail";
    public static final String KEY_SHARED_PREF_STORE_EVALUATION_MODEL = "key_store_evaluation_model";
    public static String KEY_SHARED_PREF_STORE_EVENTS = "key_store_event";
    public static String KEY_SHARED_PREF_LAST_DAY_NUMBER_UPDATE_MEMBERS_WALL = "key_day_number";
    public static final String KEY_DELETED_NOTIFICATIONS_ID = "key_deleted_notifications_ids";
    public static final String KEY_READED_NOTIFICATIONS_ID = "key_readed_notifications_ids";


    public static final String KEY_SHARED_PREF_LAST_CONNECTED_USER_ID = "last_connected_user_id";
}
