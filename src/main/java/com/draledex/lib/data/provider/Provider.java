package com.draledex.lib.data.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.module_features_base.utils.MyLogs;

import java.util.ArrayList;
import java.util.HashMap;

public class Provider extends ContentProvider {

    public static final String AUTHORITY = "com.studies.lib.data.Provider";

    private static final String DATABASE_NAME = "androidApp.db";

    private static final int DATABASE_VERSION = 25;

    public static final String TABLE_NAME_CONVERSATIONS = "table_conversations";
    public static final String TABLE_NAME_MESSAGES = "table_messages";
    public static final String TABLE_NAME_PARCOURS = "table_parcours";
    public static final String TABLE_NAME_MATIERES = "table_matieres";
    public static final String TABLE_NAME_USER_TYPE = "table_themes";
    public static final String TABLE_NAME_USERS = "table_users";
    public static final String TABLE_NAME_MODULES = "table_modules";
    public static final String TABLE_NAME_THEMES = "table_themes";
    public static final String TABLE_NAME_RESOURCES = "table_resources";
    public static final String TABLE_JOIN_THEMES_RES_DOCS = "table_themes_res_docs";
    public static final String TABLE_NAME_DOWNLOADABLE_DOCS = "table_downloadable_docs";
    public static final String TABLE_NAME_UPLOADABLE_DOCS = "table_uploadable_docs";
    public static final String TABLE_NAME_PROMOTIONS = "table_promotions";
    public static final String TABLE_NAME_NOTIFICATION = "table_notifications";
    public static final String TABLE_NAME_EVALUATION = "table_evaluations";
    public static final String TABLE_NAME_EVALUATION_RES_OBJ = "table_evaluations_res_obj";

    private static final int MATCH_CODE_CONVERSATIONS = 1;
    private static final int MATCH_CODE_MESSAGES = 2;
    private static final int MATCH_CODE_PARCOURS = 4;
    private static final int MATCH_CODE_MATIERES = 5;
    private static final int MATCH_CODE_MODULES = 6;
    private static final int MATCH_CODE_THEMES = 7;
    private static final int MATCH_CODE_USERS = 3;
    private static final int MATCH_CODE_RESOURCES = 8;
    private static final int MATCH_CODE_PARCOURS_VIEW = 9;
    private static final int MATCH_CODE_MODULE_COUNT = 13;
    private static final int MATCH_CODE_DOWNLOADABLE_DOCS = 10;
    private static final int MATCH_CODE_CONV_ID_LAST_MSG = 12;
    private static final int MATCH_CODE_UPLOADABLE_DOCS = 11;
    private static final int MATCH_CODE_NOTIFICATIONS = 14;
    private static final int MATCH_CODE_PROMOTIONS = 15;
    private static final int MATCH_CODE_EVALUATION = 16;
    private static final int MATCH_CODE_EVALUATION_RES_OBJ = 17;
    private static final int MATCH_CODE_THEMES_RES_DOCS = 19;

    public final static String PROJECTION_MODULE_COUNT = "projection_module_count";
    public final static String PROJECTION_PARCOURS_VIEW = "projection_parcours_view";
    public final static String PROJECTION_CONVERSATION_VIEW = "projection_conversations_view";

    private static final String MATIERE_PREFIX = "Ma";
    private static final String MATIERE_PREFIX_FULL = "Ma.";
    private static final String MODULE_PREFIX = "Mo";
    private static final String MODULE_PREFIX_FULL = "Mo.";
    private static final String PARCOURS_PREFIX = "Pa";
    private static final String PARCOURS_PREFIX_FULL = "Pa.";
    private static final String THEME_PREFIX_FULL = "Th.";
    private static final String THEME_PREFIX = "Th";

    public static final int CURSOR_LOADER_NOTIFICATION_ID = 0;
    public static final int CURSOR_LOADER_DOCUMENT_ID = 1;
    public static final int CURSOR_LOADER_MATIERE_ID = 2;
    public static final int CURSOR_LOADER_RESOURCE_ID = 3;
    public static final int CURSOR_LOADER_THEME_ID = 4;
    public static final int CURSOR_LOADER_MODULE_ID = 5;
    public static final int CURSOR_LOADER_CONVERSATION_ID = 6;
    public static final int CURSOR_LOADER_MESSAGE_ID = 7;
    public static final int CURSOR_LOADER_USER_ID = 8;
    public static final int CURSOR_LOADER_MODULES_BEGIN_ID = 9;
    public static final int CURSOR_LOADER_MODULES_MATIERE_ID = 10;
    public static final int CURSOR_LOADER_THEME_RESOURCE_DOC_ID = 12;
    private static HashMap<String, String> mConvIdMap;

    /**
     * This runs the given SQL on the writable database with no bound arguments. It needs onCreate
     * to have set mDbHelper first.
     */
    public static Cursor rawQuery(String query) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        return db.rawQuery(query, null);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // This turns foreign keys on only for the connection used during creation. Other
            // methods that rely on cascades enable it again themselves.
            db.execSQL("PRAGMA foreign_keys=ON");

            db.execSQL("CREATE TABLE "+TABLE_NAME_PARCOURS+" ("
                    + "_id TEXT PRIMARY KEY, "
                    + "parcours_code TEXT NOT NULL, "
                    + "parcours_title TEXT NOT NULL, "
                    + "parcours_promo TEXT NOT NULL, "
                    + "parcours_promo_id TEXT NOT NULL, "
                    + "parcours_xml_file TEXT NULL, "
                    + "parcours_url_img TEXT NULL, "
                    + "parcours_beginning_date INTEGER DEFAULT 0, "
                    + "parcours_ending_date INTEGER DEFAULT 0, "
                    + "parcours_demo INTEGER DEFAULT 0, "
                    + "parcours_number_matieres INTEGER DEFAULT 0, "
                    + "parcours_completion REAL DEFAULT 0, "
                    + "parcours_champ_1 TEXT NULL, "
                    + "parcours_champ_2 TEXT NULL, "
                    + "parcours_nb_fav INTEGER DEFAULT 0, "
                    + "parcours_number_modules INTEGER DEFAULT 0, "
                    + "parcours_forum_enabled INTEGER DEFAULT 0, "
                    + "parcours_show_percentage INTEGER DEFAULT 0, "
                    + "parcours_is_available BOOLEAN NOT NULL DEFAULT 1, "
                    + "parcours_inscription_beginning_date INTEGER DEFAULT 0, "
                    + "parcours_inscription_ending_date INTEGER DEFAULT 0 );");

            db.execSQL("CREATE TABLE "+TABLE_NAME_MATIERES+" ("
                    + "_id TEXT PRIMARY KEY, "
                    + "matiere_id TEXT NOT NULL, "
                    + "matiere_parcours_id TEXT NOT NULL, "
                    + "matiere_code TEXT NOT NULL, "
                    + "matiere_title TEXT NOT NULL, "
                    + "matiere_duration INTEGER DEFAULT 0, "
                    + "matiere_url_img TEXT NULL, "
                    + "matiere_nbr_modules TEXT NULL, "
                    + "matiere_begining  INTEGER DEFAULT 0, "
                    + "matiere_opened INTEGER DEFAULT 0, "
                    + "matiere_optional INTEGER DEFAULT 0, "
                    + "matiere_order INTEGER DEFAULT 0, "
                    + "matiere_author TEXT NULL, "
                    + "matiere_version TEXT NULL, "
                    + "matiere_completion REAL NULL, "
                    + "matiere_color TEXT NULL, "
                    + "matiere_progress  INTEGER DEFAULT 0, "
                    + "matiere_description TEXT NULL, "
                    + "matiere_champ_1 TEXT NULL, "
                    + "matiere_nb_fav INTEGER DEFAULT 0, "
                    + "matiere_champ_3 TEXT NULL, "
                    + "matiere_show_percentage INTEGER DEFAULT 0, "
                    + "matiere_is_available INTEGER NOT NULL DEFAULT 1, "
                    + "matiere_inscription_beginning_date INTEGER DEFAULT 0, "
                    + "matiere_inscription_ending_date INTEGER DEFAULT 0, "
                    + "FOREIGN KEY(matiere_parcours_id) REFERENCES "+TABLE_NAME_PARCOURS+"(_id) ON DELETE CASCADE"
                    + ");");

            db.execSQL("CREATE TABLE "+TABLE_NAME_MODULES+" ("
                    + "_id TEXT PRIMARY KEY, "
                    + "module_id TEXT NOT NULL, "
                    + "module_matiere_id TEXT NOT NULL, "
                    + "module_matiere_name TEXT NOT NULL, "
                    + "module_code TEXT NOT NULL, "
                    + "module_title TEXT NOT NULL, "
                    + "module_duration INTEGER DEFAULT 0, "
                    + "module_begining_date INTEGER DEFAULT 0, "
                    + "module_ending_date INTEGER DEFAULT 0, "
                    + "module_url_img TEXT NULL , "
                    + "module_auteur TEXT NULL , "
                    + "module_version TEXT NULL , "
                    + "module_order INTEGER DEFAULT 0, "
                    + "module_nbr_themes INTEGER DEFAULT 0, "
                    + "module_completion REAL NULL, "
                    + "module_description TEXT NULL, "
                    + "module_champ_1 TEXT NULL, "
                    + "module_nb_fav INTEGER DEFAULT 0, "
                    + "module_champ_3 TEXT NULL, "
                    + "module_resource_count INTEGER DEFAULT 0, "
                    + "module_show_percentage INTEGER DEFAULT 0, "
                    + "FOREIGN KEY(module_matiere_id) REFERENCES "+TABLE_NAME_MATIERES+"(_id) ON DELETE CASCADE"
                    + ");");

            db.execSQL("CREATE TABLE "+TABLE_NAME_THEMES+" ("
                    + "_id TEXT PRIMARY KEY, "
                    + "theme_id TEXT NOT NULL, "
                    + "theme_module_id TEXT NOT NULL, "
                    + "theme_code TEXT NOT NULL, "
                    + "theme_title TEXT NOT NULL, "
                    + "theme_duration INTEGER DEFAULT 0, "
                    + "theme_version TEXT NULL, "
                    + "theme_goal TEXT NULL, "
                    + "theme_author TEXT NULL, "
                    + "theme_order INTEGER DEFAULT 0, "
                    + "theme_url_img TEXT NULL, "
                    + "theme_number_docs TEXT NULL, "
                    + "theme_objectifs TEXT NULL, "
                    + "theme_completion REAL NULL, "
                    + "theme_champ_1 TEXT NULL, "
                    + "theme_nb_fav INTEGER DEFAULT 0, "
                    + "theme_champ_3 TEXT NULL, "
                    + "FOREIGN KEY(theme_module_id) REFERENCES "+TABLE_NAME_MODULES+"(_id) ON DELETE CASCADE"
                    + ");");

            db.execSQL("CREATE TABLE "+TABLE_NAME_RESOURCES+" ("
                    + "_id TEXT PRIMARY KEY, "
                    + "resource_id TEXT NOT NULL, "
                    + "resource_theme_id TEXT NOT NULL, "
                    + "resource_code TEXT NOT NULL, "
                    + "resource_title TEXT NOT NULL, "
                    + "resource_category_code TEXT NOT NULL, "
                    + "resource_order INTEGER DEFAULT 0, "
                    + "ressources_last_open INTEGER DEFAULT 0, "
                    + "resource_version TEXT NULL, "
                    + "ressources_completion REAL NULL, "
                    + "ressources_champ_1 TEXT NULL, "
                    + "ressources_champ_2 TEXT NULL, "
                    + "ressources_duration INTEGER DEFAULT 0, "
                    + "ressources_difficulty INTEGER DEFAULT 0, "
                    + "ressources_priority TEXT NULL, "
                    + "ressources_average_rating TEXT NULL, "
                    + "ressources_user_rating INTEGER NULL, "
                    + "ressources_favorited INTEGER DEFAULT 0, "
                    + "ressources_unique_id TEXT NOT NULL, "
                    + "FOREIGN KEY(resource_theme_id) REFERENCES "+TABLE_NAME_THEMES+"(_id) ON DELETE CASCADE"
                    + ");");

            // _id here is a TEXT key with no NOT NULL, so SQLite accepts a NULL key. Every other
            // column defaults to NULL unless it is given.
            db.execSQL("CREATE TABLE "+TABLE_NAME_DOWNLOADABLE_DOCS+" ("
                    + "_id TEXT DEFAULT NULL PRIMARY KEY, "
                    + "dow_name TEXT DEFAULT NULL, "
                    + "dow_theme_id TEXT DEFAULT NULL, "
                    + "dow_theme_name TEXT DEFAULT NULL, "
                    + "dow_module_id TEXT DEFAULT NULL, "
                    + "dow_linked_to_lesson TEXT DEFAULT NULL, "
                    + "dow_url TEXT DEFAULT NULL, "
                    + "dow_progress INTEGER DEFAULT NULL, "
                    + "dow_status INTEGER DEFAULT NULL, "
                    + "dow_queue_id INTEGER DEFAULT NULL, "
                    + "dow_downloaded INTEGER DEFAULT NULL, "
                    + "dow_update_available INTEGER DEFAULT NULL, "
                    + "dow_file_path TEXT DEFAULT NULL, "
                    + "dow_id TEXT DEFAULT NULL, "
                    + "dow_atttemt_cpt TEXT DEFAULT NULL, "
                    + "dow_type TEXT DEFAULT NULL, "
                    + "dow_code TEXT DEFAULT NULL, "
                    + "dow_ressource_id TEXT DEFAULT NULL, "
                    + "dow_ressource_creation_date TEXT DEFAULT NULL, "
                    + "dow_quizz_last_score TEXT DEFAULT NULL, "
                    + "dow_quizz_last_attempt_date TEXT DEFAULT NULL, "
                    + "dow_size_new TEXT DEFAULT NULL, "
                    + "dow_order INTEGER DEFAULT NULL, "
                    + "dow_tmp_path TEXT DEFAULT NULL,"
                    + "dow_last_openeded_page TEXT DEFAULT '',"
                    + "dow_jwp_poster_url TEXT DEFAULT '',"
                    + "dow_jwp_resource_id TEXT DEFAULT '',"
                    + "dow_jwp_media_type_value INTEGER DEFAULT NULL,"
                    + "dow_jwp_video_height INTEGER DEFAULT NULL"
                    + ");");

            db.execSQL("CREATE TABLE "+TABLE_NAME_USERS+" ("
                    + "_id TEXT NOT NULL PRIMARY KEY, "
                    + "user_pseudo TEXT NOT NULL, "
                    + "user_promotions_ids TEXT NOT NULL, "
                    + "user_from_messenger INTEGER DEFAULT 1, "
                    + "user_type_id INTEGER DEFAULT 0, "
                    + "user_type_code TEXT, "
                    + "user_is_interne INTEGER DEFAULT 0, "
                    + "user_url_img TEXT, "
                    + "user_url_img_cover TEXT "
                    + ");");

            db.execSQL("CREATE TABLE "+TABLE_NAME_PROMOTIONS+" ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "promo_id TEXT NOT NULL UNIQUE,"
                    + "promo_name TEXT NOT NULL, "
                    + "promo_parcours_name TEXT, "
                    + "promo_code_parcours TEXT NULL, "
                    + "promo_session TEXT "
                    + ");");

            // The URIs returned for conversations carry the AUTOINCREMENT _id, while messages
            // reference conv_id.
            db.execSQL("CREATE TABLE "+TABLE_NAME_CONVERSATIONS+" ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "conv_id TEXT NOT NULL UNIQUE, "
                    + "conv_user_id TEXT NOT NULL, "
                    + "conv_users_pseudo TEXT NOT NULL, "
                    + "conv_date INTEGER NOT NULL, "
                    + "conv_last_msg_read INTEGER DEFAULT 0, "
                    + "conv_subject TEXT NULL, "
                    + "conv_priority TEXT NULL, "
                    + "url_img TEXT NULL "
                    + ");");

            // Each message must reference an existing conv_id while foreign keys are enforced.
            // Deleting the conversation deletes its messages.
            db.execSQL("CREATE TABLE "+TABLE_NAME_MESSAGES+" ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "msg_id TEXT NOT NULL UNIQUE, "
                    + "msg_conv_id TEXT NOT NULL, "
                    + "msg_content TEXT, "
                    + "msg_attached_doc TEXT, "
                    + "msg_sender_id TEXT NOT NULL, "
                    + "msg_date INTEGER NOT NULL, "
                    + "msg_url_photo_sender TEXT NOT NULL, "
                    + "FOREIGN KEY(msg_conv_id) REFERENCES "+TABLE_NAME_CONVERSATIONS+"(conv_id) ON DELETE CASCADE "
                    + ");");

            db.execSQL("CREATE TABLE "+TABLE_NAME_NOTIFICATION+" ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "notif_id TEXT NOT NULL UNIQUE, "
                    + "notif_type TEXT NULL, "
                    + "notif_target_id TEXT NULL, "
                    + "notif_titre TEXT NULL, "
                    + "notif_message TEXT NULL, "
                    + "notif_sender_id TEXT NULL, "
                    + "notif_read INTEGER DEFAULT 0, "
                    + "notif_date TEXT NULL"
                    + ");");

            db.execSQL("CREATE TABLE "+TABLE_NAME_EVALUATION+" ("
                    + "_id TEXT PRIMARY KEY, "
                    + "evaluation_id TEXT NULL, "
                    + "evaluation_res_object_ids TEXT NOT NULL, "
                    + "evaluation_title TEXT NOT NULL, "
                    + "evaluation_description TEXT NULL, "
                    + "evaluation_mark INTEGER DEFAULT 0, "
                    + "evaluation_mark_description TEXT NULL, "
                    + "evaluation_modules_to_work TEXT NULL, "
                    + "evaluation_last_trace_debut TEXT NULL, "
                    + "evaluation_last_trace_end TEXT NULL, "
                    + "evaluation_module_date_access TEXT NULL, "
                    + "evaluation_end_date TEXT NULL, "
                    + "evaluation_copy_ref TEXT NULL, "
                    + "evaluation_statut_code TEXT NULL, "
                    + "evaluation_constraint TEXT NULL "
                    + ");");

            db.execSQL("CREATE TABLE "+TABLE_NAME_EVALUATION_RES_OBJ+" ("
                    + "_id TEXT PRIMARY KEY, "
                    + "evaluation_res_obj_id TEXT NOT NULL, "
                    + "evaluation_res_obj_filename TEXT NULL, "
                    + "evaluation_res_obj_ordre INTEGER DEFAULT 0, "
                    + "evaluation_res_obj_title TEXT NULL, "
                    + "evaluation_res_obj_code TEXT NULL, "
                    + "evaluation_res_obj_mark INTEGER DEFAULT 0, "
                    + "evaluation_res_obj_trace_debut TEXT NULL, "
                    + "evaluation_res_obj_trace_end TEXT NULL, "
                    + "evaluation_res_obj_motif_rejet TEXT NULL, "
                    + "evaluation_res_obj_file_url TEXT NULL "
                    + ");");
        }

        /**
         * Each step applies when the stored version is below its threshold, so a database several
         * versions behind runs every later step in order. Version 24 has no step.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // A failing statement is logged and skips every later step, yet the version is still
            // set to 25. The remaining columns would then be missing from that database.
            try {
                if(oldVersion < 12){
                    db.execSQL("ALTER TABLE "+TABLE_NAME_DOWNLOADABLE_DOCS+" ADD COLUMN "
                            + "dow_size_new TEXT DEFAULT 0 ");
                }

                if(oldVersion < 13){
                    db.execSQL("ALTER TABLE "+TABLE_NAME_RESOURCES+" ADD COLUMN "
                            + "ressources_duration INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_RESOURCES+" ADD COLUMN "
                            + "ressources_difficulty INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_RESOURCES+" ADD COLUMN "
                            + "ressources_priority TEXT ");
                }

                if(oldVersion < 14){
                    // Dropping the users table discards the cached users. They are repopulated
                    // from the next sync.
                    db.execSQL("DROP TABLE "+TABLE_NAME_USERS+";");
                    db.execSQL("CREATE TABLE "+TABLE_NAME_USERS+" ("
                            + "_id TEXT NOT NULL PRIMARY KEY, "
                            + "user_pseudo TEXT NOT NULL, "
                            + "user_promotions_ids TEXT NOT NULL, "
                            + "user_from_messenger INTEGER DEFAULT 1, "
                            + "user_type_id INTEGER DEFAULT 0, "
                            + "user_type_code TEXT, "
                            + "user_is_interne INTEGER DEFAULT 0, "
                            + "user_url_img TEXT, "
                            + "user_url_img_cover TEXT "
                            + ");");
                }

                if(oldVersion < 15){
                    db.execSQL("ALTER TABLE "+TABLE_NAME_RESOURCES+" ADD COLUMN "
                            + "ressources_average_rating TEXT ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_RESOURCES+" ADD COLUMN "
                            + "ressources_user_rating INTEGER DEFAULT NULL ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_RESOURCES+" ADD COLUMN "
                            + "ressources_favorited INTEGER DEFAULT 0 ");
                    // Ajout de l'ID de promo au parcours
                    db.execSQL("ALTER TABLE "+TABLE_NAME_PARCOURS+" ADD COLUMN "
                            + "parcours_promo_id TEXT ");
                }

                if(oldVersion < 16){
                    // texte de description des matières et modules
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MATIERES+" ADD COLUMN "
                            + "matiere_description TEXT ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MODULES+" ADD COLUMN "
                            + "module_description TEXT ");
                }

                if(oldVersion < 17){
                    // Ajout d'un compteur de favoris pour thèmes, modules, matières et parcours
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MATIERES+" ADD COLUMN "
                            + "matiere_nb_fav INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_PARCOURS+" ADD COLUMN "
                            + "parcours_nb_fav INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MODULES+" ADD COLUMN "
                            + "module_nb_fav INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_THEMES+" ADD COLUMN "
                            + "theme_nb_fav INTEGER DEFAULT 0 ");
                }

                if(oldVersion < 18){
                    // Ajout du last open page
                    db.execSQL("ALTER TABLE "+TABLE_NAME_DOWNLOADABLE_DOCS+" ADD COLUMN "
                            + "dow_last_openeded_page TEXT DEFAULT '' ");
                }

                if(oldVersion < 19){
                    // Ajout de la boolean de fonction 'enable (i.e. visible) de l'Activite 'Forum dans le Parcours'
                    db.execSQL("ALTER TABLE "+TABLE_NAME_PARCOURS+" ADD COLUMN "
                            + "parcours_forum_enabled INTEGER DEFAULT 0 ");
                }

                if(oldVersion < 20){
                    // Ajout d'un ID unique par ressource et des champs JWP des documents téléchargeables
                    db.execSQL("ALTER TABLE "+TABLE_NAME_RESOURCES+" ADD COLUMN "
                            + "ressources_unique_id TEXT ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_DOWNLOADABLE_DOCS+" ADD COLUMN "
                            + "dow_jwp_poster_url TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_DOWNLOADABLE_DOCS+" ADD COLUMN "
                            + "dow_jwp_resource_id TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_DOWNLOADABLE_DOCS+" ADD COLUMN "
                            + "dow_jwp_media_type_value INTEGER DEFAULT NULL");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_DOWNLOADABLE_DOCS+" ADD COLUMN "
                            + "dow_jwp_video_height INTEGER DEFAULT NULL");
                }

                if(oldVersion < 21){
                    // Ajout du compte de ressources par Modules
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MODULES+" ADD COLUMN "
                            + "module_resource_count INTEGER DEFAULT 0 ");
                }

                if(oldVersion < 23){
                    // Ajout du paramètre "afficher le pourcentage" sur parcours, modules et matières
                    db.execSQL("ALTER TABLE "+TABLE_NAME_PARCOURS+" ADD COLUMN "
                            + "parcours_show_percentage INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MODULES+" ADD COLUMN "
                            + "module_show_percentage INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MATIERES+" ADD COLUMN "
                            + "matiere_show_percentage INTEGER DEFAULT 0 ");
                }

                if(oldVersion < 25){
                    // Ajout des flags de diponibilité et période d'inscription directement en base
                    db.execSQL("ALTER TABLE "+TABLE_NAME_PARCOURS+" ADD COLUMN "
                            + "parcours_is_available INTEGER DEFAULT 1 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_PARCOURS+" ADD COLUMN "
                            + "parcours_inscription_beginning_date INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_PARCOURS+" ADD COLUMN "
                            + "parcours_inscription_ending_date INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MATIERES+" ADD COLUMN "
                            + "matiere_is_available INTEGER DEFAULT 1 ");
                    // Upgraded databases get 1 as the default for the matiere inscription dates,
                    // while freshly created ones get 0.
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MATIERES+" ADD COLUMN "
                            + "matiere_inscription_beginning_date INTEGER DEFAULT 1 ");
                    db.execSQL("ALTER TABLE "+TABLE_NAME_MATIERES+" ADD COLUMN "
                            + "matiere_inscription_ending_date INTEGER DEFAULT 1 ");
                }
            } catch (Exception e){
                MyLogs.e(e.toString());
            }


        }


    }

    private static DatabaseHelper mDbHelper;

    private static final UriMatcher mUriMatcher;

    static {
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // UriMatcher accepts the same path more than once. The _service paths map to the same
        // codes, so they reach the same tables while being notified separately.
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_DOWNLOADABLE_DOCS, MATCH_CODE_DOWNLOADABLE_DOCS);
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_UPLOADABLE_DOCS, MATCH_CODE_UPLOADABLE_DOCS);

        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_DOWNLOADABLE_DOCS+"_service", MATCH_CODE_DOWNLOADABLE_DOCS);
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_UPLOADABLE_DOCS+"_service", MATCH_CODE_UPLOADABLE_DOCS);

        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_PARCOURS, MATCH_CODE_PARCOURS);
    }

    private static final HashMap<String,String> mParcoursMap;

    static {
        mParcoursMap = new HashMap<>();
        mParcoursMap.put("_id", "_id");
        mParcoursMap.put("parcours_champ_1", "parcours_champ_1");
        mParcoursMap.put("parcours_champ_2", "parcours_champ_2");
        mParcoursMap.put("parcours_code", "parcours_code");
        mParcoursMap.put("parcours_title", "parcours_title");
        mParcoursMap.put("parcours_xml_file", "parcours_xml_file");
        mParcoursMap.put("parcours_url_img", "parcours_url_img");
        mParcoursMap.put("parcours_beginning_date", "parcours_beginning_date");
        mParcoursMap.put("parcours_ending_date", "parcours_ending_date");
        mParcoursMap.put("parcours_demo", "parcours_demo");
        mParcoursMap.put("parcours_promo", "parcours_promo");
        mParcoursMap.put("parcours_promo_id", "parcours_promo_id");
        mParcoursMap.put("parcours_completion", "parcours_completion");
        mParcoursMap.put("parcours_number_matieres", "parcours_number_matieres");
        mParcoursMap.put("parcours_number_modules", "parcours_number_modules");
        mParcoursMap.put("parcours_nb_fav", "parcours_nb_fav");
        mParcoursMap.put("parcours_forum_enabled", "parcours_forum_enabled");
        mParcoursMap.put("parcours_show_percentage", "parcours_show_percentage");
        mParcoursMap.put("parcours_is_available", "parcours_is_available");
        mParcoursMap.put("parcours_inscription_beginning_date", "parcours_inscription_beginning_date");
        mParcoursMap.put("parcours_inscription_ending_date", "parcours_inscription_ending_date");
    }

    // FOR MATIERES
    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_MATIERES, MATCH_CODE_MATIERES);
    }

    private static final HashMap<String,String> mMatieresMap;

    static {
        mMatieresMap = new HashMap<>();
        mMatieresMap.put("_id", "_id");
        mMatieresMap.put("matiere_id", "matiere_id");
        mMatieresMap.put("matiere_parcours_id", "matiere_parcours_id");
        mMatieresMap.put("matiere_code", "matiere_code");
        mMatieresMap.put("matiere_title", "matiere_title");
        mMatieresMap.put("matiere_duration", "matiere_duration");
        mMatieresMap.put("matiere_url_img", "matiere_url_img");
        mMatieresMap.put("matiere_nbr_modules", "matiere_nbr_modules");
        mMatieresMap.put("matiere_begining", "matiere_begining");
        mMatieresMap.put("matiere_opened", "matiere_opened");
        mMatieresMap.put("matiere_optional", "matiere_optional");
        mMatieresMap.put("matiere_author", "matiere_author");
        mMatieresMap.put("matiere_version", "matiere_version");
        mMatieresMap.put("matiere_order", "matiere_order");
        mMatieresMap.put("matiere_champ_1", "matiere_champ_1");
        mMatieresMap.put("matiere_progress", "matiere_progress");
        mMatieresMap.put("matiere_nb_fav", "matiere_nb_fav");
        mMatieresMap.put("matiere_show_percentage", "matiere_show_percentage");
        mMatieresMap.put("matiere_description", "matiere_description");
        mMatieresMap.put("matiere_is_available", "matiere_is_available");
        mMatieresMap.put("matiere_inscription_beginning_date", "matiere_inscription_beginning_date");
        mMatieresMap.put("matiere_inscription_ending_date", "matiere_inscription_ending_date");
    }

    // FOR MODULES
    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_MODULES, MATCH_CODE_MODULES);
    }

    private static final HashMap<String,String> mModulesMap;

    static {
        mModulesMap = new HashMap<>();
        mModulesMap.put("_id", "_id");
        mModulesMap.put("module_id", "module_id");
        mModulesMap.put("module_matiere_id", "module_matiere_id");
        mModulesMap.put("module_code", "module_code");
        mModulesMap.put("module_title", "module_title");
        mModulesMap.put("module_duration", "module_duration");
        mModulesMap.put("module_begining_date", "module_begining_date");
        mModulesMap.put("module_ending_date", "module_ending_date");
        mModulesMap.put("module_url_img", "module_url_img");
        mModulesMap.put("module_matiere_name", "module_matiere_name");
        mModulesMap.put("module_nbr_themes", "module_nbr_themes");
        mModulesMap.put("module_auteur", "module_auteur");
        mModulesMap.put("module_version", "module_version");
        mModulesMap.put("module_order", "module_order");
        mModulesMap.put("module_champ_1", "module_champ_1");
        mModulesMap.put("module_completion", "module_completion");
        mModulesMap.put("module_nb_fav", "module_nb_fav");
        mModulesMap.put("module_description", "module_description");
        mModulesMap.put("module_resource_count", "module_resource_count");
        mModulesMap.put("module_show_percentage", "module_show_percentage");
    }

    // FOR THEMES
    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_THEMES, MATCH_CODE_THEMES);
        mUriMatcher.addURI(AUTHORITY, TABLE_JOIN_THEMES_RES_DOCS, MATCH_CODE_THEMES_RES_DOCS);
    }

    private static final HashMap<String,String> mThemeMap;

    static {
        mThemeMap = new HashMap<>();
        mThemeMap.put("_id", "_id");
        mThemeMap.put("theme_id", "theme_id");
        mThemeMap.put("theme_module_id", "theme_module_id");
        mThemeMap.put("theme_code", "theme_code");
        mThemeMap.put("theme_title", "theme_title");
        mThemeMap.put("theme_duration", "theme_duration");
        mThemeMap.put("theme_version", "theme_version");
        mThemeMap.put("theme_goal", "theme_goal");
        mThemeMap.put("theme_author", "theme_author");
        mThemeMap.put("theme_champ_1", "theme_champ_1");
        mThemeMap.put("theme_url_img", "theme_url_img");
        mThemeMap.put("theme_number_docs", "theme_number_docs");
        mThemeMap.put("theme_objectifs", "theme_objectifs");
        mThemeMap.put("theme_order", "theme_order");
        mThemeMap.put("theme_completion", "theme_completion");
        mThemeMap.put("theme_nb_fav", "theme_nb_fav");
    }

    // FOR ressources
    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_RESOURCES, MATCH_CODE_RESOURCES);
    }

    private static final HashMap<String,String> mResourceMap;

    static {
        mResourceMap = new HashMap<>();
        mResourceMap.put("_id", "_id");
        mResourceMap.put("resource_id", "resource_id");
        mResourceMap.put("resource_theme_id", "resource_theme_id");
        mResourceMap.put("resource_code", "resource_code");
        mResourceMap.put("resource_title", "resource_title");
        mResourceMap.put("resource_version", "resource_version");
        mResourceMap.put("resource_category_code", "resource_category_code");
        mResourceMap.put("resource_order", "resource_order");
        mResourceMap.put("ressources_last_open", "ressources_last_open");
        mResourceMap.put("ressources_champ_1", "ressources_champ_1");
        mResourceMap.put("ressources_completion", "ressources_completion");
        mResourceMap.put("ressources_champ_2", "ressources_champ_2");
        mResourceMap.put("ressources_duration", "ressources_duration");
        mResourceMap.put("ressources_difficulty", "ressources_difficulty");
        mResourceMap.put("ressources_priority", "ressources_priority");
        mResourceMap.put("ressources_average_rating", "ressources_average_rating");
        mResourceMap.put("ressources_user_rating", "ressources_user_rating");
        mResourceMap.put("ressources_favorited", "ressources_favorited");
        mResourceMap.put("ressources_unique_id", "ressources_unique_id");
    }

    // FOR DOWNLOADABLE DOCUMENTS
    static {
        // This path is already registered above with the same code.
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_DOWNLOADABLE_DOCS, MATCH_CODE_DOWNLOADABLE_DOCS);
    }

    private static final HashMap<String,String> mDownloadableDocProjectionMap;


    static {
        mDownloadableDocProjectionMap = new HashMap<>();
        mDownloadableDocProjectionMap.put("_id", "_id");
        mDownloadableDocProjectionMap.put("dow_name", "dow_name");
        mDownloadableDocProjectionMap.put("dow_progress", "dow_progress");
        mDownloadableDocProjectionMap.put("dow_status", "dow_status");
        mDownloadableDocProjectionMap.put("dow_queue_id", "dow_queue_id");
        mDownloadableDocProjectionMap.put("dow_file_path", "dow_file_path");
        mDownloadableDocProjectionMap.put("dow_ressource_id", "dow_ressource_id");
        mDownloadableDocProjectionMap.put("dow_ressource_creation_date", "dow_ressource_creation_date");
        mDownloadableDocProjectionMap.put("dow_tmp_path", "dow_tmp_path");
        mDownloadableDocProjectionMap.put("dow_update_available", "dow_update_available");
        mDownloadableDocProjectionMap.put("dow_url", "dow_url");
        mDownloadableDocProjectionMap.put("dow_downloaded", "dow_downloaded");
        mDownloadableDocProjectionMap.put("dow_theme_id", "dow_theme_id");
        mDownloadableDocProjectionMap.put("dow_theme_name", "dow_theme_name");
        mDownloadableDocProjectionMap.put("dow_module_id", "dow_module_id");
        mDownloadableDocProjectionMap.put("dow_linked_to_lesson", "dow_linked_to_lesson");
        mDownloadableDocProjectionMap.put("dow_id", "dow_id");
        mDownloadableDocProjectionMap.put("dow_atttemt_cpt", "dow_atttemt_cpt");
        mDownloadableDocProjectionMap.put("dow_type", "dow_type");
        mDownloadableDocProjectionMap.put("dow_code", "dow_code");
        mDownloadableDocProjectionMap.put("dow_quizz_last_score", "dow_quizz_last_score");
        mDownloadableDocProjectionMap.put("dow_quizz_last_attempt_date", "dow_quizz_last_attempt_date");
        mDownloadableDocProjectionMap.put("dow_size_new", "dow_size_new");
        mDownloadableDocProjectionMap.put("dow_order", "dow_order");
        mDownloadableDocProjectionMap.put("dow_last_openeded_page", "dow_last_openeded_page");
        mDownloadableDocProjectionMap.put("dow_jwp_poster_url", "dow_jwp_poster_url");
        mDownloadableDocProjectionMap.put("dow_jwp_resource_id", "dow_jwp_resource_id");
        mDownloadableDocProjectionMap.put("dow_jwp_media_type_value", "dow_jwp_media_type_value");
        mDownloadableDocProjectionMap.put("dow_jwp_video_height", "dow_jwp_video_height");
    }

    // FOR UPLOADABLE DOCUMENTS
    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_UPLOADABLE_DOCS, MATCH_CODE_UPLOADABLE_DOCS);
    }

    private static final HashMap<String,String> mUploadableDocProjectionMap;

    static {
        mUploadableDocProjectionMap = new HashMap<>();
    }

    // FOR Parcours view
    static {
        mUriMatcher.addURI(AUTHORITY, PROJECTION_PARCOURS_VIEW, MATCH_CODE_PARCOURS_VIEW);
        mUriMatcher.addURI(AUTHORITY, PROJECTION_MODULE_COUNT, MATCH_CODE_MODULE_COUNT);
    }

    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_CONVERSATIONS, MATCH_CODE_CONVERSATIONS);
    }

    private static final HashMap<String,String> mConversationsMap;

    static {
        mConversationsMap = new HashMap<>();
        mConversationsMap.put("_id", "_id");
        mConversationsMap.put("conv_id", "conv_id");
        mConversationsMap.put("conv_user_id", "conv_user_id");
        mConversationsMap.put("conv_users_pseudo", "conv_users_pseudo");
        mConversationsMap.put("conv_date", "conv_date");
        mConversationsMap.put("conv_last_msg_read", "conv_last_msg_read");
        mConversationsMap.put("conv_subject", "conv_subject");
        mConversationsMap.put("conv_priority", "conv_priority");
        mConversationsMap.put("url_img", "url_img");
    }

    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_MESSAGES, MATCH_CODE_MESSAGES);
    }

    private static final HashMap<String,String> mMessagesMap;

    static {
        mMessagesMap = new HashMap<>();
        mMessagesMap.put("_id", "_id");
        mMessagesMap.put("msg_id", "msg_id");
        mMessagesMap.put("msg_conv_id", "msg_conv_id");
        mMessagesMap.put("msg_content", "msg_content");
        mMessagesMap.put("msg_sender_id", "msg_sender_id");
        mMessagesMap.put("msg_date", "msg_date");
        mMessagesMap.put("msg_attached_doc", "msg_attached_doc");
        mMessagesMap.put("msg_url_photo_sender", "msg_url_photo_sender");
    }

    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_USERS, MATCH_CODE_USERS);
    }

    private static final HashMap<String,String> mUsersMap;

    static {
        mUsersMap = new HashMap<>();
        mUsersMap.put("_id", "_id");
        mUsersMap.put("user_pseudo", "user_pseudo");
        mUsersMap.put("user_url_img", "user_url_img");
        mUsersMap.put("user_url_img_cover", "user_url_img_cover");
        mUsersMap.put("user_type_id", "user_type_id");
        mUsersMap.put("user_type_code", "user_type_code");
        mUsersMap.put("user_is_interne", "user_is_interne");
        mUsersMap.put("user_promotions_ids", "user_promotions_ids");
        mUsersMap.put("user_from_messenger", "user_from_messenger");
    }

    // FOR PROMO
    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_PROMOTIONS, MATCH_CODE_PROMOTIONS);
    }

    private static final HashMap<String,String> mPromoMap;

    static {
        mPromoMap = new HashMap<>();
        mPromoMap.put("promo_id", "promo_id");
        mPromoMap.put("promo_name", "promo_name");
        mPromoMap.put("promo_parcours_name", "promo_parcours_name");
        mPromoMap.put("promo_code_parcours", "promo_code_parcours");
        mPromoMap.put("promo_session", "promo_session");
    }

    // FOR NOTIF
    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_NOTIFICATION, MATCH_CODE_NOTIFICATIONS);
    }

    private static final HashMap<String,String> mNotifMap;

    static {
        mNotifMap = new HashMap<>();
        mNotifMap.put("_id", "_id");
        mNotifMap.put("notif_id", "notif_id");
        mNotifMap.put("notif_titre", "notif_titre");
        mNotifMap.put("notif_sender_id", "notif_sender_id");
        mNotifMap.put("notif_type", "notif_type");
        mNotifMap.put("notif_target_id", "notif_target_id");
        mNotifMap.put("notif_read", "notif_read");
        mNotifMap.put("notif_date", "notif_date");
        mNotifMap.put("notif_message", "notif_message");
    }

    // FOR EVAl
    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_EVALUATION, MATCH_CODE_EVALUATION);
    }

    private static final HashMap<String,String> mEvalMap;

    static {
        mEvalMap = new HashMap<>();
        mEvalMap.put("_id", "_id");
        mEvalMap.put("evaluation_id", "evaluation_id");
        mEvalMap.put("evaluation_res_object_ids", "evaluation_res_object_ids");
        mEvalMap.put("evaluation_title", "evaluation_title");
        mEvalMap.put("evaluation_description", "evaluation_description");
        mEvalMap.put("evaluation_mark", "evaluation_mark");
        mEvalMap.put("evaluation_mark_description", "evaluation_mark_description");
        mEvalMap.put("evaluation_modules_to_work", "evaluation_modules_to_work");
        mEvalMap.put("evaluation_last_trace_debut", "evaluation_last_trace_debut");
        mEvalMap.put("evaluation_last_trace_end", "evaluation_last_trace_end");
        mEvalMap.put("evaluation_module_date_access", "evaluation_module_date_access");
        mEvalMap.put("evaluation_end_date", "evaluation_end_date");
        mEvalMap.put("evaluation_copy_ref", "evaluation_copy_ref");
        mEvalMap.put("evaluation_statut_code", "evaluation_statut_code");
        mEvalMap.put("evaluation_constraint", "evaluation_constraint");
    }

    // FOR EVAL OBJ
    static {
        mUriMatcher.addURI(AUTHORITY, TABLE_NAME_EVALUATION_RES_OBJ, MATCH_CODE_EVALUATION_RES_OBJ);
    }

    private static final HashMap<String,String> mEvalResObjMap;

    static {
        mEvalResObjMap = new HashMap<>();
        mEvalResObjMap.put("_id", "_id");
        mEvalResObjMap.put("evaluation_res_obj_id", "evaluation_res_obj_id");
        mEvalResObjMap.put("evaluation_res_obj_filename", "evaluation_res_obj_filename");
        mEvalResObjMap.put("evaluation_res_obj_ordre", "evaluation_res_obj_ordre");
        mEvalResObjMap.put("evaluation_res_obj_title", "evaluation_res_obj_title");
        mEvalResObjMap.put("evaluation_res_obj_code", "evaluation_res_obj_code");
        mEvalResObjMap.put("evaluation_res_obj_mark", "evaluation_res_obj_mark");
        mEvalResObjMap.put("evaluation_res_obj_trace_debut", "evaluation_res_obj_trace_debut");
        mEvalResObjMap.put("evaluation_res_obj_trace_end", "evaluation_res_obj_trace_end");
        mEvalResObjMap.put("evaluation_res_obj_motif_rejet", "evaluation_res_obj_motif_rejet");
        mEvalResObjMap.put("evaluation_res_obj_file_url", "evaluation_res_obj_file_url");
    }

    /**
     * Only the helper is created here. The database file is opened, created or upgraded on the
     * first call to getWritableDatabase or getReadableDatabase.
     */
    @Override
    public boolean onCreate() {
        mDbHelper = new DatabaseHelper(getContext());
        return true;
    }


    /**
     * This is called when a client calls
     * {@link android.content.ContentResolver#getType(Uri)}.
     * Returns the MIME data type of the URI given as a parameter.
     *
     * @param uri The URI whose MIME type is desired.
     * @return The MIME type of the URI.
     * @throws IllegalArgumentException if the incoming URI pattern is invalid.
     */
    @Override
    public String getType(Uri uri) {

        switch (mUriMatcher.match(uri)) {
            // If the pattern is for conversations table.
            case MATCH_CODE_CONVERSATIONS:
                return "vnd.android.cursor.dir/vnd.jwei512.conversations";

            // If the pattern is for messages table.
            case MATCH_CODE_MESSAGES:
                return "vnd.android.cursor.dir/vnd.jwei512.Messages";

            // If the pattern is for users table.
            case MATCH_CODE_USERS:
                return "vnd.android.cursor.dir/vnd.jwei512.Users";

            // If the pattern is for matieres table.
            case MATCH_CODE_MATIERES:
                return "vnd.android.cursor.dir/vnd.jwei512.matieres";

            // If the pattern is for modules table or the module count.
            case MATCH_CODE_MODULES:
            // The module-count URI reports the modules type, and the parcours view reports the
            // parcours type.
            case MATCH_CODE_MODULE_COUNT:
                return "vnd.android.cursor.dir/vnd.jwei512.modules";

            // If the pattern is for themes table.
            case MATCH_CODE_THEMES:
                return "vnd.android.cursor.dir/vnd.jwei512.themes";

            // If the pattern is for resources table.
            case MATCH_CODE_RESOURCES:
                return "vnd.android.cursor.dir/vnd.jwei512.resources";

            // If the pattern is for parcours table.
            case MATCH_CODE_PARCOURS:
            case MATCH_CODE_PARCOURS_VIEW:
                return "vnd.android.cursor.dir/vnd.jwei512.parcours";

            // If the pattern is for downloadable docs table.
            case MATCH_CODE_DOWNLOADABLE_DOCS:
                return "vnd.android.cursor.dir/vnd.jwei512.downloadable_docs";

            // If the pattern is for last message table query.
            case MATCH_CODE_CONV_ID_LAST_MSG:
                return "vnd.android.cursor.dir/vnd.jwei512.LastMessageConvId";

            case MATCH_CODE_EVALUATION:
                return "vnd.android.cursor.dir/vnd.jwei512.evaluations";

            case MATCH_CODE_EVALUATION_RES_OBJ:
                return "vnd.android.cursor.dir/vnd.jwei512.evaluationsressourcesobject";

            case MATCH_CODE_NOTIFICATIONS:
                return "vnd.android.cursor.dir/vnd.jwei512.notifications";

            // If the URI pattern does not match any supported patterns, throw
            // an exception.
            default:
                // The promotions, uploadable-docs, themes join and parcours-view-only URIs are not
                // listed here, so getType throws for them.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }


    /**
     * This is called when a client calls
     * {@link android.content.ContentResolver#delete(Uri, String, String[])}.
     * Deletes records from the database. If the <i>WHERE</i> clause is null,
     * it will delete all rows.
     *
     * @param uri           The URI of the table to delete from.
     * @param selection     An optional restriction to apply to rows when deleting.
     * @param selectionArgs The values bound to the ?s of the selection.
     * @return The number of rows affected.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Get an editable reference to the SQLiteDatabase.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        int rowsDeleted = 0;
        Uri newUri;
        // Foreign keys are turned on for this connection before deleting, so ON DELETE CASCADE
        // removes dependent rows. Deleting a parcours removes its matieres, then their modules,
        // themes and resources. Deleting a conversation removes its messages.
        database.execSQL("PRAGMA foreign_keys=ON");
        // With no context, nothing is deleted and 0 is returned.
        if (getContext() != null) {

            switch (mUriMatcher.match(uri)) {

                case MATCH_CODE_CONVERSATIONS:
                    rowsDeleted = database.delete(TABLE_NAME_CONVERSATIONS,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(Conversation.Conversations.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }

                    break;

                case MATCH_CODE_MESSAGES:
                    rowsDeleted = database.delete(TABLE_NAME_MESSAGES,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(Message.Messages.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_USERS:
                    rowsDeleted = database.delete(TABLE_NAME_USERS,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(User.Users.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_PARCOURS:
                    rowsDeleted = database.delete(TABLE_NAME_PARCOURS,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(Parcours.ParcoursM.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_MATIERES:
                    rowsDeleted = database.delete(TABLE_NAME_MATIERES,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(Matiere.Matieres.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_MODULES:
                    rowsDeleted = database.delete(TABLE_NAME_MODULES,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(Module.Modules.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_THEMES:
                    rowsDeleted = database.delete(TABLE_NAME_THEMES,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(Theme.Themes.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_RESOURCES:
                    rowsDeleted = database.delete(TABLE_NAME_RESOURCES,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(Resource.Resources.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_DOWNLOADABLE_DOCS:

                    rowsDeleted = database.delete(TABLE_NAME_DOWNLOADABLE_DOCS,
                            selection,
                            selectionArgs);

                    // The doc tables notify the URI that was passed in, so a delete through the
                    // _service path notifies only the _service URI.
                    if (rowsDeleted > 0) getContext().getContentResolver().notifyChange(uri, null);

                    break;

                case MATCH_CODE_UPLOADABLE_DOCS:

                    rowsDeleted = database.delete(TABLE_NAME_UPLOADABLE_DOCS,
                            selection,
                            selectionArgs);

                    if (rowsDeleted > 0) getContext().getContentResolver().notifyChange(uri, null);

                    break;

                case MATCH_CODE_PROMOTIONS:
                    rowsDeleted = database.delete(TABLE_NAME_PROMOTIONS,
                            selection,
                            selectionArgs);
                    // If one or more records were deleted, notify any observers of the change in the data set.
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(Promotion.Promotions.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_NOTIFICATIONS:
                    rowsDeleted = database.delete(TABLE_NAME_NOTIFICATION,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(Notification.Notifications.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_EVALUATION:
                    rowsDeleted = database.delete(TABLE_NAME_EVALUATION,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(EvaluationDetailed.EvaluationDetaileds.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                case MATCH_CODE_EVALUATION_RES_OBJ:
                    rowsDeleted = database.delete(TABLE_NAME_EVALUATION_RES_OBJ,
                            selection,
                            selectionArgs);
                    if (rowsDeleted > 0) {
                        // Build the content uri to notify.
                        newUri = ContentUris.withAppendedId(EvaluationRessourceObject.EvaluationRessourceObjects.CONTENT_URI, rowsDeleted);
                        // Notify any observers of the change in the data set.
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;

                // If the URI pattern does not match any supported patterns, throw an exception.
                default:
                    // This is reached only when a context exists. With no context, an unknown URI
                    // returns 0 instead of throwing.
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }
        return rowsDeleted;
    }

    /**
     * This is called when a client calls
     * {@link android.content.ContentResolver#insert(Uri, ContentValues)}.
     * Inserts new rows into the database.
     *
     * @param uri    The content URI of the insertion request.
     * @param values A set of column_name/value pairs to add to the database.
     * @return The URI of the inserted row.
     * @throws SQLException if the insertion fails.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // You must use this to insert rows into the underlying database.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        Uri newUri;
        long rowID;

        switch (mUriMatcher.match(uri)) {
            // If the incoming URI is for conversations.
            case MATCH_CODE_CONVERSATIONS:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_CONVERSATIONS, null, values);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(Conversation.Conversations.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                } else throw new SQLException(
                        "Failed to insert row into " + uri);

            //If the incoming pattern matches messages.
            case MATCH_CODE_MESSAGES:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_MESSAGES, null, values);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(Message.Messages.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                } else throw new SQLException(
                        "Failed to insert row into " + uri);

            // If the incoming pattern matches users.
            case MATCH_CODE_USERS:
                // Insert the new row, will return the row number if successful.
                rowID = database.insertWithOnConflict(TABLE_NAME_USERS, null, values, SQLiteDatabase.CONFLICT_REPLACE);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(User.Users.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                } else throw new SQLException(
                        "Failed to insert row into " + uri);

            // If the incoming pattern matches parcours.
            case MATCH_CODE_PARCOURS:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_PARCOURS, null, values);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(Parcours.ParcoursM.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                } else throw new SQLException(
                        "Failed to insert row into " + uri);

                // If the incoming pattern matches matieres.
            case MATCH_CODE_MATIERES:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_MATIERES, null, values);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(Matiere.Matieres.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                } else throw new SQLException(
                        "Failed to insert row into " + uri);

                // If the incoming pattern matches Modules.
            case MATCH_CODE_MODULES:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_MODULES, null, values);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(Module.Modules.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                } else throw new SQLException(
                        "Failed to insert row into " + uri);

            // If the incoming pattern matches Themes.
            case MATCH_CODE_THEMES:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_THEMES, null, values);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(Theme.Themes.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                } else throw new SQLException(
                        "Failed to insert row into " + uri);

            case MATCH_CODE_RESOURCES:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_RESOURCES, null, values);
                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(Resource.Resources.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                } else throw new SQLException(
                        "Failed to insert row into " + uri);

            case MATCH_CODE_DOWNLOADABLE_DOCS:

                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_DOWNLOADABLE_DOCS, null, values);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {

                    // Unlike the other tables, this notifies the request URI while returning a URI
                    // built on the documents content URI.
                    getContext().getContentResolver().notifyChange(uri, null);

                    return ContentUris.withAppendedId(DownloadableDocument.DownloadableDocuments.CONTENT_URI, rowID);

                } else throw new SQLException(
                        "Failed to insert row into : " + uri);

                // If the incoming pattern matches promotions.
            case MATCH_CODE_PROMOTIONS:
                // Insert the new row, will return the row number if successful.
                rowID = database.insertWithOnConflict(TABLE_NAME_PROMOTIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(Promotion.Promotions.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                } else throw new SQLException(
                        "Failed to insert row into " + uri);

            case MATCH_CODE_EVALUATION:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_EVALUATION, null, values);
                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(EvaluationDetailed.EvaluationDetaileds.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                }
                // A failed evaluation insert falls out of the switch and is reported as an unknown
                // URI rather than as an SQLException.
                break;

            case MATCH_CODE_EVALUATION_RES_OBJ:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_EVALUATION_RES_OBJ, null, values);
                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(EvaluationRessourceObject.EvaluationRessourceObjects.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                }
                break;

            // If the incoming pattern matches notifications
            case MATCH_CODE_NOTIFICATIONS:
                // Insert the new row, will return the row number if successful.
                rowID = database.insert(TABLE_NAME_NOTIFICATION, null, values);

                // If the insert succeed then the row ID exists.
                if (rowID > 0) {
                    // Creating a URI to return to the caller.
                    newUri = ContentUris.withAppendedId(Notification.Notifications.CONTENT_URI, rowID);
                    // Notify any observers of the change in the data set.
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Return this new URI to the caller.
                    return newUri;
                }
                // A failed notification insert is reported as an unknown URI.
                break;
        }
        // Reached for an unknown URI or a failed evaluation / notification insert.
        throw new IllegalArgumentException("Unknown URI " + uri);

    }


    /**
     * This is called when a client calls
     * {@link android.content.ContentResolver#bulkInsert(Uri, ContentValues[])}.
     * Inserts multiple rows into the database at once.
     *
     * @param uri    The content URI of the insertion request.
     * @param values An array containing column_name/value pairs to add to the database.
     * @return The number of rows inserted.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {

        // You must use this to insert rows into the underlying database.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        // Set the row number to the length of the array.
        long rowID = values.length;

        // This stays 0 unless a branch reaches its success path.
        int updated = 0;

        SQLiteStatement stmt = null;

        switch (mUriMatcher.match(uri)) {
            /**
             * If the incoming URI is for conversations, at which all contents in values array
             * are inserted in to the conversations table.
             */
            case MATCH_CODE_CONVERSATIONS:
                // A replace must not cascade to the stored messages of the conversation.
                database.execSQL("PRAGMA foreign_keys=OFF");
                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();
                try {

                    // INSERT OR REPLACE deletes and re-inserts a row whose conv_id UNIQUE key
                    // already exists. The AUTOINCREMENT _id therefore changes on every resync of
                    // the same conversation.
                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_CONVERSATIONS +"("+
                            "conv_id,"+
                            "conv_user_id,"+
                            "conv_users_pseudo,"+
                            "conv_date,"+
                            "conv_last_msg_read,"+
                            "conv_subject,"+
                            "url_img,"+
                            "conv_priority"+
                            ") values (?,?,?,?,?,?,?,?)");

                    for (ContentValues value : values) {

                        // All eight keys must be non-null, because bindString rejects null. The
                        // first missing key aborts the transaction and the method returns 0.
                        stmt.bindString(1, value.getAsString("conv_id"));
                        stmt.bindString(2, value.getAsString("conv_user_id"));
                        stmt.bindString(3, value.getAsString("conv_users_pseudo"));
                        stmt.bindString(4, value.getAsString("conv_date"));
                        stmt.bindString(5, value.getAsString("conv_last_msg_read"));
                        stmt.bindString(6, value.getAsString("conv_subject"));
                        stmt.bindString(7, value.getAsString("url_img"));
                        stmt.bindString(8, value.getAsString("conv_priority"));
                        stmt.execute();

                    }

                    database.setTransactionSuccessful();
                    // The count is set only after setTransactionSuccessful, so any exception
                    // leaves it at 0 and the whole batch is rolled back.
                    updated = values.length;

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }
                break;

            /**
             * If the incoming URI is for messages.
             */
            case MATCH_CODE_MESSAGES:
                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();
                try {

                    // Conversations are replaced with foreign keys off, so a replaced
                    // conversation keeps its messages.
                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_MESSAGES +"("+
                            "msg_id,"+
                            "msg_conv_id,"+
                            "msg_content,"+
                            "msg_sender_id,"+
                            "msg_attached_doc,"+
                            "msg_url_photo_sender,"+
                            "msg_date"+
                            ") values (?,?,?,?,?,?,?)");

                    for (ContentValues value : values) {

                        stmt.bindString(1, value.getAsString("msg_id"));
                        stmt.bindString(2, value.getAsString("msg_conv_id"));
                        stmt.bindString(3, value.getAsString("msg_content"));
                        stmt.bindString(4, value.getAsString("msg_sender_id"));
                        stmt.bindString(5, value.getAsString("msg_attached_doc"));
                        stmt.bindString(6, value.getAsString("msg_url_photo_sender"));
                        stmt.bindString(7, value.getAsString("msg_date"));

                        stmt.execute();

                    }

                    database.setTransactionSuccessful();
                    updated = values.length;

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }
                break;

            case MATCH_CODE_USERS:

                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();

                // Full user rows are inserted.
                if (values.length > 0 && values[0].size() == 9) {

                    try {

                        // This is a plain INSERT, so a row whose _id already exists violates the
                        // primary key. The whole batch is then rolled back and 0 is returned.
                        stmt = database.compileStatement("INSERT INTO " + TABLE_NAME_USERS+"("+
                                "_id,"+
                                "user_pseudo,"+
                                "user_type_id,"+
                                "user_type_code,"+
                                "user_is_interne,"+
                                "user_promotions_ids,"+
                                "user_url_img_cover,"+
                                "user_from_messenger,"+
                                "user_url_img"+
                                ") values (?,?,?,?,?,?,?,?,?)");



                        for (ContentValues value : values) {

                            stmt.bindString(1, value.getAsString("_id"));
                            stmt.bindString(2, value.getAsString("user_pseudo"));
                            stmt.bindString(3, value.getAsString("user_type_id"));
                            stmt.bindString(4, value.getAsString("user_type_code"));
                            stmt.bindString(5, value.getAsString("user_is_interne"));
                            stmt.bindString(6, value.getAsString("user_promotions_ids"));
                            stmt.bindString(7, value.getAsString("user_url_img_cover"));
                            stmt.bindString(8, value.getAsString("user_from_messenger"));
                            stmt.bindString(9, value.getAsString("user_url_img"));

                            stmt.execute();

                        }
                        database.setTransactionSuccessful();
                        updated = values.length;

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        database.endTransaction();
                    }

                    // Rows carrying the messenger flag update the existing users without their promotions.
                } else if (values.length > 0 && values[0].size() == 8 && values[0].getAsString("user_from_messenger") != null) {

                    try {

                        // _id is both set and matched, so the SET of _id leaves it unchanged.
                        // Users that are not already stored are not created by this update.
                        stmt = database.compileStatement("UPDATE " + TABLE_NAME_USERS + " SET _id = ?, user_pseudo = ?, user_type_code = ?, user_type_id = ?, user_is_interne = ?, user_from_messenger = ?, user_url_img = ?, user_url_img_cover = ?  WHERE _id = ?");



                        // Bind all!
                        for (ContentValues value : values) {
                            stmt.bindString(1, value.getAsString("_id"));
                            stmt.bindString(2, value.getAsString("user_pseudo"));
                            stmt.bindString(3, value.getAsString("user_type_code"));
                            stmt.bindString(4, value.getAsString("user_type_id"));
                            stmt.bindString(5, value.getAsString("user_is_interne"));
                            stmt.bindString(6, value.getAsString("user_from_messenger"));
                            stmt.bindString(7, value.getAsString("user_url_img"));
                            stmt.bindString(8, value.getAsString("user_url_img_cover"));
                            stmt.bindString(9, value.getAsString("_id"));

                            stmt.execute();
                        }

                        database.setTransactionSuccessful();
                        updated = values.length;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        database.endTransaction();
                    }
                } else {

                    try {

                        // Null entries are dropped before binding, so the count returned here is
                        // the number of non-null values, which can be less than values.length.
                        stmt = database.compileStatement("UPDATE " + TABLE_NAME_USERS + " SET _id = ?, user_pseudo = ?, user_type_id = ?, user_type_code = ?, user_is_interne = ?, user_promotions_ids = ?, user_url_img_cover = ?, user_url_img = ?  WHERE _id = ?");

                        ArrayList<ContentValues> valueList = new ArrayList<>();
                        for (ContentValues value : values) {
                            if (value != null) valueList.add(value);
                        }

                        ContentValues[] newValues = valueList.toArray(new ContentValues[valueList.size()]);

                        for (ContentValues value : newValues) {

                            stmt.bindString(1, value.getAsString("_id"));
                            stmt.bindString(2, value.getAsString("user_pseudo"));
                            stmt.bindString(3, value.getAsString("user_type_id"));
                            stmt.bindString(4, value.getAsString("user_type_code"));
                            stmt.bindString(5, value.getAsString("user_is_interne"));
                            stmt.bindString(6, value.getAsString("user_promotions_ids"));
                            stmt.bindString(7, value.getAsString("user_url_img_cover"));
                            stmt.bindString(8, value.getAsString("user_url_img"));
                            stmt.bindString(9, value.getAsString("_id"));


                            stmt.execute();

                        }
                        database.setTransactionSuccessful();
                        // The count is the number of statements run, not the number of rows
                        // matched. An update whose _id does not exist still counts.
                        updated = newValues.length;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        database.endTransaction();
                    }

                }
                break;

            case MATCH_CODE_PARCOURS:
                database.execSQL("PRAGMA foreign_keys=OFF");
                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();
                try {

                    // The parcours table has child matieres with ON DELETE CASCADE. A replace here
                    // deletes and re-inserts the row, so foreign keys are turned off above to keep
                    // those children.
                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_PARCOURS +"("+
                            "_id,"+
                            "parcours_code,"+
                            "parcours_title,"+
                            "parcours_promo,"+
                            "parcours_promo_id,"+
                            "parcours_xml_file,"+
                            "parcours_url_img,"+
                            "parcours_beginning_date,"+
                            "parcours_ending_date,"+
                            "parcours_number_matieres,"+
                            "parcours_number_modules,"+
                            "parcours_champ_1,"+
                            "parcours_champ_2,"+
                            "parcours_completion,"+
                            "parcours_demo,"+
                            "parcours_nb_fav,"+
                            "parcours_show_percentage,"+
                            "parcours_forum_enabled,"+
                            "parcours_is_available,"+
                            "parcours_inscription_beginning_date,"+
                            "parcours_inscription_ending_date"+
                            ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                    for (ContentValues value : values) {

                        stmt.bindString(1, value.getAsString("_id"));
                        stmt.bindString(2, value.getAsString("parcours_code"));
                        stmt.bindString(3, value.getAsString("parcours_title"));
                        stmt.bindString(4, value.getAsString("parcours_promo"));
                        stmt.bindString(5, value.getAsString("parcours_promo_id"));
                        stmt.bindString(6, value.getAsString("parcours_xml_file"));
                        stmt.bindString(7, value.getAsString("parcours_url_img"));
                        stmt.bindString(8, value.getAsString("parcours_beginning_date"));
                        stmt.bindString(9, value.getAsString("parcours_ending_date"));
                        stmt.bindString(10, value.getAsString("parcours_number_matieres"));
                        stmt.bindString(11, value.getAsString("parcours_number_modules"));
                        stmt.bindString(12, value.getAsString("parcours_champ_1"));
                        stmt.bindString(13, value.getAsString("parcours_champ_2"));
                        stmt.bindString(14, value.getAsString("parcours_completion"));
                        stmt.bindString(15, value.getAsString("parcours_demo"));
                        stmt.bindString(16, value.getAsString("parcours_nb_fav"));
                        stmt.bindString(17, value.getAsString("parcours_show_percentage"));
                        stmt.bindString(18, value.getAsString("parcours_forum_enabled"));
                        stmt.bindString(19, value.getAsString("parcours_is_available"));
                        stmt.bindString(20, value.getAsString("parcours_inscription_beginning_date"));
                        stmt.bindString(21, value.getAsString("parcours_inscription_ending_date"));

                        stmt.execute();

                    }

                    database.setTransactionSuccessful();
                    updated = values.length;

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }

                break;

            case MATCH_CODE_MATIERES:

                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();

                try {

                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_MATIERES +"("+
                            "matiere_id,"+
                            "matiere_parcours_id,"+
                            "matiere_code,"+
                            "matiere_title,"+
                            "matiere_url_img,"+
                            "_id,"+
                            "matiere_nbr_modules,"+
                            "matiere_begining,"+
                            "matiere_opened,"+
                            "matiere_optional,"+
                            "matiere_author,"+
                            "matiere_version,"+
                            "matiere_order,"+
                            "matiere_champ_1,"+
                            "matiere_progress,"+
                            "matiere_description,"+
                            "matiere_duration,"+
                            "matiere_nb_fav,"+
                            "matiere_show_percentage,"+
                            "matiere_is_available,"+
                            "matiere_inscription_beginning_date,"+
                            "matiere_inscription_ending_date"+
                            ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                    // Bind all!
                    for (ContentValues value : values) {

                        stmt.bindString(1, value.getAsString("matiere_id"));
                        stmt.bindString(2, value.getAsString("matiere_parcours_id"));
                        stmt.bindString(3, value.getAsString("matiere_code"));
                        stmt.bindString(4, value.getAsString("matiere_title"));
                        stmt.bindString(5, value.getAsString("matiere_url_img"));
                        stmt.bindString(6, value.getAsString("_id"));
                        stmt.bindString(7, value.getAsString("matiere_nbr_modules"));
                        stmt.bindString(8, value.getAsString("matiere_begining"));
                        stmt.bindString(9, value.getAsString("matiere_opened"));
                        stmt.bindString(10, value.getAsString("matiere_optional"));
                        stmt.bindString(11, value.getAsString("matiere_author"));
                        stmt.bindString(12, value.getAsString("matiere_version"));
                        stmt.bindString(13, value.getAsString("matiere_order"));
                        stmt.bindString(14, value.getAsString("matiere_champ_1"));
                        stmt.bindString(15, value.getAsString("matiere_progress"));
                        stmt.bindString(16, value.getAsString("matiere_description"));
                        stmt.bindString(17, value.getAsString("matiere_duration"));
                        stmt.bindString(18, value.getAsString("matiere_nb_fav"));
                        stmt.bindString(19, value.getAsString("matiere_show_percentage"));
                        stmt.bindString(20, value.getAsString("matiere_is_available"));
                        stmt.bindString(21, value.getAsString("matiere_inscription_beginning_date"));
                        stmt.bindString(22, value.getAsString("matiere_inscription_ending_date"));

                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    updated = values.length;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }

                break;

            case MATCH_CODE_MODULES:

                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();

                try {

                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_MODULES + "("+
                            "module_id,"+
                            "module_matiere_id,"+
                            "module_code,"+
                            "module_title,"+
                            "module_duration,"+
                            "module_url_img,"+
                            "_id,"+
                            "module_matiere_name,"+
                            "module_ending_date,"+
                            "module_nbr_themes,"+
                            "module_begining_date,"+
                            "module_completion,"+
                            "module_description,"+
                            "module_order,"+
                            "module_version,"+
                            "module_champ_1,"+
                            "module_nb_fav,"+
                            "module_resource_count,"+
                            "module_show_percentage"+
                            ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                    // Bind all!
                    for (ContentValues value : values) {

                        stmt.bindString(1, value.getAsString("module_id"));
                        stmt.bindString(2, value.getAsString("module_matiere_id"));
                        stmt.bindString(3, value.getAsString("module_code"));
                        stmt.bindString(4, value.getAsString("module_title"));
                        stmt.bindString(5, value.getAsString("module_duration"));
                        stmt.bindString(6, value.getAsString("module_url_img"));
                        stmt.bindString(7, value.getAsString("_id"));
                        stmt.bindString(8, value.getAsString("module_matiere_name"));
                        stmt.bindString(9, value.getAsString("module_ending_date"));
                        stmt.bindString(10, value.getAsString("module_nbr_themes"));
                        stmt.bindString(11, value.getAsString("module_begining_date"));
                        stmt.bindString(12, value.getAsString("module_completion"));
                        stmt.bindString(13, value.getAsString("module_description"));
                        stmt.bindString(14, value.getAsString("module_order"));
                        stmt.bindString(15, value.getAsString("module_version"));
                        stmt.bindString(16, value.getAsString("module_champ_1"));
                        stmt.bindString(17, value.getAsString("module_nb_fav"));
                        stmt.bindString(18, value.getAsString("module_resource_count"));
                        stmt.bindString(19, value.getAsString("module_show_percentage"));
                        stmt.execute();

                    }

                    database.setTransactionSuccessful();
                    updated = values.length;

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }

                break;

            case MATCH_CODE_THEMES:

                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();

                try {

                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_THEMES + "("+
                            "theme_id,"+
                            "theme_module_id,"+
                            "theme_code,"+
                            "theme_title,"+
                            "theme_duration,"+
                            "theme_version,"+
                            "theme_goal,"+
                            "theme_url_img,"+
                            "_id,"+
                            "theme_number_docs,"+
                            "theme_order,"+
                            "theme_author,"+
                            "theme_completion,"+
                            "theme_champ_1,"+
                            "theme_nb_fav"+
                            ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                    // Bind all!
                    for (ContentValues value : values) {
                        stmt.bindString(1, value.getAsString("theme_id"));
                        stmt.bindString(2, value.getAsString("theme_module_id"));
                        stmt.bindString(3, value.getAsString("theme_code"));
                        stmt.bindString(4, value.getAsString("theme_title"));
                        stmt.bindString(5, value.getAsString("theme_duration"));
                        stmt.bindString(6, value.getAsString("theme_version"));
                        stmt.bindString(7, value.getAsString("theme_goal"));
                        stmt.bindString(8, value.getAsString("theme_url_img"));
                        stmt.bindString(9, value.getAsString("_id"));
                        stmt.bindString(10, value.getAsString("theme_number_docs"));
                        stmt.bindString(11, value.getAsString("theme_order"));
                        stmt.bindString(12, value.getAsString("theme_author"));
                        stmt.bindString(13, value.getAsString("theme_completion"));
                        stmt.bindString(14, value.getAsString("theme_champ_1"));
                        stmt.bindString(15, value.getAsString("theme_nb_fav"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    updated = values.length;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }
                break;

            case MATCH_CODE_RESOURCES:

                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();

                try {

                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_RESOURCES +"("+
                            "resource_id,"+
                            "_id,"+
                            "resource_theme_id,"+
                            "resource_code,"+
                            "resource_title,"+
                            "resource_category_code,"+
                            "resource_order,"+
                            "ressources_last_open,"+
                            "ressources_completion,"+
                            "ressources_champ_1,"+
                            "ressources_duration,"+
                            "ressources_difficulty,"+
                            "ressources_priority,"+
                            "ressources_average_rating,"+
                            "ressources_user_rating,"+
                            "ressources_favorited,"+
                            "ressources_champ_2,"+
                            "resource_version,"+
                            "ressources_unique_id"+
                            ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                    // Bind all!
                    for (ContentValues value : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, value.getAsString("resource_id"));
                        stmt.bindString(2, value.getAsString("_id"));
                        stmt.bindString(3, value.getAsString("resource_theme_id"));
                        stmt.bindString(4, value.getAsString("resource_code"));
                        stmt.bindString(5, value.getAsString("resource_title"));
                        stmt.bindString(6, value.getAsString("resource_category_code"));
                        stmt.bindString(7, value.getAsString("resource_order"));
                        stmt.bindString(8, value.getAsString("ressources_last_open"));
                        stmt.bindString(9, value.getAsString("ressources_completion"));
                        stmt.bindString(10, value.getAsString("ressources_champ_1"));
                        stmt.bindString(11, value.getAsString("ressources_duration"));
                        stmt.bindString(12, value.getAsString("ressources_difficulty"));
                        stmt.bindString(13, value.getAsString("ressources_priority"));
                        // The optional ratings are left unbound when absent. Bindings are cleared
                        // for each row, so an absent rating is stored as NULL.
                        if (value.getAsString("ressources_average_rating") != null) {
                            stmt.bindString(14, value.getAsString("ressources_average_rating"));
                        }
                        if (value.getAsString("ressources_user_rating") != null) {
                            stmt.bindString(15, value.getAsString("ressources_user_rating"));
                        }
                        stmt.bindString(16, value.getAsString("ressources_favorited"));
                        stmt.bindString(17, value.getAsString("ressources_champ_2"));
                        stmt.bindString(18, value.getAsString("resource_version"));
                        // The unique id column is NOT NULL, so an absent one is stored as "".
                        stmt.bindString(19, value.getAsString("ressources_unique_id") != null ? value.getAsString("ressources_unique_id") : "");
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    updated = values.length;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }
                // After resource rows are written, observers of the themes URI are notified, with
                // the count appended as an id. Themes are the parents of resources through
                // resource_theme_id.
                getContext().getContentResolver().notifyChange(ContentUris.withAppendedId(Theme.Themes.CONTENT_URI, updated), null);
                break;

            case MATCH_CODE_DOWNLOADABLE_DOCS:

                // The downloadable-docs branch reports the array length as its count only once
                // every row has been written.

                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();
                try {

                    // The number of values selects the statement: full inserts (25 or 29) or updates (20 or other).
                    for (ContentValues value : values) {

                        // The number of keys in each ContentValues picks the statement. 25 keys is
                        // a full row without the JWP fields, 29 is a full row with them, 20 is an
                        // update that includes the JWP fields, and any other size falls through to
                        // the 16-parameter update.
                        if (value.size() == 25) {

                            // The statement is compiled again for every row because the shape can
                            // change from one row to the next. Values of different sizes can
                            // therefore be mixed in a single call.
                            stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_DOWNLOADABLE_DOCS + "(" +

                                    "_id," +
                                    "dow_name," +
                                    "dow_progress," +
                                    "dow_status," +
                                    "dow_queue_id," +
                                    "dow_downloaded," +
                                    "dow_tmp_path," +
                                    "dow_update_available," +
                                    "dow_url," +

                                    "dow_theme_id," +
                                    "dow_theme_name," +
                                    "dow_module_id," +
                                    "dow_linked_to_lesson," +

                                    "dow_id," +
                                    "dow_atttemt_cpt," +
                                    "dow_type," +

                                    "dow_file_path," +

                                    "dow_ressource_id," +
                                    "dow_quizz_last_score," +
                                    "dow_quizz_last_attempt_date," +
                                    "dow_ressource_creation_date," +
                                    "dow_size_new," +
                                    "dow_code," +
                                    "dow_order," +
                                    "dow_last_openeded_page" +
                                    ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                            // Every key bound here must be present and non-null, since
                            // SQLiteStatement.bindString rejects null. The first such failure ends
                            // the loop in the catch below.
                            stmt.bindString(1, value.getAsString("_id"));
                            stmt.bindString(2, value.getAsString("dow_name"));
                            stmt.bindString(3, value.getAsString("dow_progress"));
                            stmt.bindString(4, value.getAsString("dow_status"));
                            stmt.bindString(5, value.getAsString("dow_queue_id"));

                            stmt.bindString(6, value.getAsString("dow_downloaded"));
                            stmt.bindString(7, value.getAsString("dow_tmp_path"));
                            stmt.bindString(8, value.getAsString("dow_update_available"));

                            stmt.bindString(9, value.getAsString("dow_url"));
                            stmt.bindString(10, value.getAsString("dow_theme_id"));

                            stmt.bindString(11, value.getAsString("dow_theme_name"));
                            stmt.bindString(12, value.getAsString("dow_module_id"));
                            stmt.bindString(13, value.getAsString("dow_linked_to_lesson"));

                            stmt.bindString(14, value.getAsString("dow_id"));
                            stmt.bindString(15, value.getAsString("dow_atttemt_cpt"));
                            stmt.bindString(16, value.getAsString("dow_type"));

                            stmt.bindString(17, value.getAsString("dow_file_path"));
                            stmt.bindString(18, value.getAsString("dow_ressource_id"));
                            stmt.bindString(19, value.getAsString("dow_quizz_last_score"));
                            stmt.bindString(20, value.getAsString("dow_quizz_last_attempt_date"));
                            stmt.bindString(21, value.getAsString("dow_ressource_creation_date"));
                            stmt.bindString(22, value.getAsString("dow_size_new"));
                            stmt.bindString(23, value.getAsString("dow_code"));
                            stmt.bindString(24, value.getAsString("dow_order"));
                            stmt.bindString(25, value.getAsString("dow_last_openeded_page"));

                            stmt.execute();

                        } else if (value.size() == 29) {

                            stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_DOWNLOADABLE_DOCS + "(" +

                                    "_id," +
                                    "dow_name," +
                                    "dow_progress," +
                                    "dow_status," +
                                    "dow_queue_id," +
                                    "dow_downloaded," +
                                    "dow_tmp_path," +
                                    "dow_update_available," +
                                    "dow_url," +

                                    "dow_theme_id," +
                                    "dow_theme_name," +
                                    "dow_module_id," +
                                    "dow_linked_to_lesson," +

                                    "dow_id," +
                                    "dow_atttemt_cpt," +
                                    "dow_type," +

                                    "dow_file_path," +

                                    "dow_ressource_id," +
                                    "dow_quizz_last_score," +
                                    "dow_quizz_last_attempt_date," +
                                    "dow_ressource_creation_date," +
                                    "dow_size_new," +
                                    "dow_code," +
                                    "dow_order," +
                                    "dow_last_openeded_page," +
                                    "dow_jwp_poster_url," +
                                    "dow_jwp_resource_id," +
                                    "dow_jwp_media_type_value," +
                                    "dow_jwp_video_height" +
                                    ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                            stmt.bindString(1, value.getAsString("_id"));
                            stmt.bindString(2, value.getAsString("dow_name"));
                            stmt.bindString(3, value.getAsString("dow_progress"));
                            stmt.bindString(4, value.getAsString("dow_status"));
                            stmt.bindString(5, value.getAsString("dow_queue_id"));

                            stmt.bindString(6, value.getAsString("dow_downloaded"));
                            stmt.bindString(7, value.getAsString("dow_tmp_path"));
                            stmt.bindString(8, value.getAsString("dow_update_available"));

                            stmt.bindString(9, value.getAsString("dow_url"));
                            stmt.bindString(10, value.getAsString("dow_theme_id"));

                            stmt.bindString(11, value.getAsString("dow_theme_name"));
                            stmt.bindString(12, value.getAsString("dow_module_id"));
                            stmt.bindString(13, value.getAsString("dow_linked_to_lesson"));

                            stmt.bindString(14, value.getAsString("dow_id"));
                            stmt.bindString(15, value.getAsString("dow_atttemt_cpt"));
                            stmt.bindString(16, value.getAsString("dow_type"));

                            stmt.bindString(17, value.getAsString("dow_file_path"));
                            stmt.bindString(18, value.getAsString("dow_ressource_id"));
                            stmt.bindString(19, value.getAsString("dow_quizz_last_score"));
                            stmt.bindString(20, value.getAsString("dow_quizz_last_attempt_date"));
                            stmt.bindString(21, value.getAsString("dow_ressource_creation_date"));
                            stmt.bindString(22, value.getAsString("dow_size_new"));
                            stmt.bindString(23, value.getAsString("dow_code"));
                            stmt.bindString(24, value.getAsString("dow_order"));
                            stmt.bindString(25, value.getAsString("dow_last_openeded_page"));
                            stmt.bindString(26, value.getAsString("dow_jwp_poster_url"));
                            stmt.bindString(27, value.getAsString("dow_jwp_resource_id"));
                            stmt.bindString(28, value.getAsString("dow_jwp_media_type_value"));
                            stmt.bindString(29, value.getAsString("dow_jwp_video_height"));

                            stmt.execute();

                        } else if (value.size() == 20) {

                            // There is no comma before dow_order in this SET list. The leading
                            // comma on the dow_jwp_poster_url line supplies it, so the two lines
                            // must be edited together.
                            stmt = database.compileStatement("UPDATE " + TABLE_NAME_DOWNLOADABLE_DOCS + " SET "

                                    + "dow_id = ?, "
                                    + "dow_name = ?, "

                                    + "dow_url = ?, "
                                    + "dow_theme_id = ?, "
                                    + "dow_theme_name = ?, "
                                    + "dow_module_id = ?, "
                                    + "dow_linked_to_lesson = ?, "

                                    + "dow_atttemt_cpt = ?, "
                                    + "dow_type = ?, "
                                    + "dow_code = ?, "
                                    + "dow_ressource_id = ?, "
                                    + "dow_ressource_creation_date = ?, "

                                    + "dow_quizz_last_score = ?, "
                                    + "dow_quizz_last_attempt_date = ?, "

                                    + "dow_order = ? "
                                    + ",dow_jwp_poster_url = ?, "
                                    + "dow_jwp_resource_id = ?, "
                                    + "dow_jwp_media_type_value = ?, "
                                    + "dow_jwp_video_height = ? "
                                    + " WHERE _id = ?");

                            // The 20 bindings here are 19 SET values followed by the _id used in
                            // the WHERE clause, which matches the 20-key size test above.
                            stmt.bindString(1, value.getAsString("dow_id"));
                            stmt.bindString(2, value.getAsString("dow_name"));

                            stmt.bindString(3, value.getAsString("dow_url"));
                            stmt.bindString(4, value.getAsString("dow_theme_id"));
                            stmt.bindString(5, value.getAsString("dow_theme_name"));
                            stmt.bindString(6, value.getAsString("dow_module_id"));
                            stmt.bindString(7, value.getAsString("dow_linked_to_lesson"));

                            stmt.bindString(8, value.getAsString("dow_atttemt_cpt"));
                            stmt.bindString(9, value.getAsString("dow_type"));
                            stmt.bindString(10, value.getAsString("dow_code"));
                            stmt.bindString(11, value.getAsString("dow_ressource_id"));
                            stmt.bindString(12, value.getAsString("dow_ressource_creation_date"));

                            stmt.bindString(13, value.getAsString("dow_quizz_last_score"));
                            stmt.bindString(14, value.getAsString("dow_quizz_last_attempt_date"));

                            stmt.bindString(15, value.getAsString("dow_order"));
                            stmt.bindString(16, value.getAsString("dow_jwp_poster_url"));
                            stmt.bindString(17, value.getAsString("dow_jwp_resource_id"));
                            stmt.bindString(18, value.getAsString("dow_jwp_media_type_value"));
                            stmt.bindString(19, value.getAsString("dow_jwp_video_height"));

                            stmt.bindString(20, value.getAsString("_id"));

                            stmt.execute();
                        } else {

                            // Rows with any other key count only refresh the 15 metadata columns.
                            // Progress, status, paths and the JWP fields are left as they are.
                            stmt = database.compileStatement("UPDATE " + TABLE_NAME_DOWNLOADABLE_DOCS + " SET "

                                    + "dow_id = ?, "
                                    + "dow_name = ?, "

                                    + "dow_url = ?, "
                                    + "dow_theme_id = ?, "
                                    + "dow_theme_name = ?, "
                                    + "dow_module_id = ?, "
                                    + "dow_linked_to_lesson = ?, "

                                    + "dow_atttemt_cpt = ?, "
                                    + "dow_type = ?, "
                                    + "dow_code = ?, "
                                    + "dow_ressource_id = ?, "
                                    + "dow_ressource_creation_date = ?, "

                                    + "dow_quizz_last_score = ?, "
                                    + "dow_quizz_last_attempt_date = ?, "

                                    + "dow_order = ? "
                                    + " WHERE _id = ?");

                            stmt.bindString(1, value.getAsString("dow_id"));
                            stmt.bindString(2, value.getAsString("dow_name"));

                            stmt.bindString(3, value.getAsString("dow_url"));
                            stmt.bindString(4, value.getAsString("dow_theme_id"));
                            stmt.bindString(5, value.getAsString("dow_theme_name"));
                            stmt.bindString(6, value.getAsString("dow_module_id"));
                            stmt.bindString(7, value.getAsString("dow_linked_to_lesson"));

                            stmt.bindString(8, value.getAsString("dow_atttemt_cpt"));
                            stmt.bindString(9, value.getAsString("dow_type"));
                            stmt.bindString(10, value.getAsString("dow_code"));
                            stmt.bindString(11, value.getAsString("dow_ressource_id"));
                            stmt.bindString(12, value.getAsString("dow_ressource_creation_date"));

                            stmt.bindString(13, value.getAsString("dow_quizz_last_score"));
                            stmt.bindString(14, value.getAsString("dow_quizz_last_attempt_date"));

                            stmt.bindString(15, value.getAsString("dow_order"));
                            // _id is bound last because its ? sits in the WHERE clause, after the
                            // 15 SET parameters.
                            stmt.bindString(16, value.getAsString("_id"));

                            stmt.execute();
                        }
                    }
                    database.setTransactionSuccessful();
                    updated = (int) rowID;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }

                break;

            // If we're inserting ALL notifications
            case MATCH_CODE_NOTIFICATIONS:
                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();
                try {

                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_NOTIFICATION +"("+
                            "notif_titre,"+
                            "notif_id,"+
                            "notif_type,"+
                            "notif_date,"+
                            "notif_message,"+
                            "notif_read,"+
                            "notif_sender_id,"+
                            "notif_target_id"+
                            ") values (?,?,?,?,?,?,?,?)");

                    for (ContentValues value : values) {

                        stmt.bindString(1, value.getAsString("notif_titre"));
                        stmt.bindString(2, value.getAsString("notif_id"));
                        stmt.bindString(3, value.getAsString("notif_type"));
                        stmt.bindString(4, value.getAsString("notif_date"));
                        stmt.bindString(5, value.getAsString("notif_message"));
                        stmt.bindString(6, value.getAsString("notif_read"));
                        stmt.bindString(7, value.getAsString("notif_sender_id"));
                        stmt.bindString(8, value.getAsString("notif_target_id"));

                        stmt.execute();

                    }

                    database.setTransactionSuccessful();
                    updated = values.length;

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }
                break;

            case MATCH_CODE_PROMOTIONS:
                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();
                try {

                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_PROMOTIONS +"("+
                            "promo_id,"+
                            "promo_name,"+
                            "promo_parcours_name,"+
                            "promo_code_parcours,"+
                            "promo_session"+
                            ") values (?,?,?,?,?)");

                    for (ContentValues value : values) {

                        stmt.bindString(1, value.getAsString("promo_id"));
                        stmt.bindString(2, value.getAsString("promo_name"));
                        stmt.bindString(3, value.getAsString("promo_parcours_name"));
                        stmt.bindString(4, value.getAsString("promo_code_parcours"));
                        stmt.bindString(5, value.getAsString("promo_session"));

                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    updated = values.length;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }
                break;
            case MATCH_CODE_EVALUATION:
                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();
                try {

                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_EVALUATION + "(" +
                            "evaluation_id," +
                            "evaluation_res_object_ids," +
                            "evaluation_title," +
                            "evaluation_description," +
                            "evaluation_mark," +
                            "evaluation_mark_description," +
                            "evaluation_modules_to_work," +
                            "evaluation_last_trace_debut," +
                            "evaluation_last_trace_end," +
                            "evaluation_module_date_access," +
                            "evaluation_end_date," +
                            "evaluation_copy_ref," +
                            "evaluation_statut_code," +
                            "evaluation_constraint," +
                            "_id" +
                            ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                    for (ContentValues value : values) {

                        stmt.bindString(1, value.getAsString("evaluation_id"));
                        stmt.bindString(2, value.getAsString("evaluation_res_object_ids"));
                        stmt.bindString(3, value.getAsString("evaluation_title"));
                        stmt.bindString(4, value.getAsString("evaluation_description"));
                        stmt.bindString(5, value.getAsString("evaluation_mark"));
                        stmt.bindString(6, value.getAsString("evaluation_mark_description"));
                        stmt.bindString(7, value.getAsString("evaluation_modules_to_work"));
                        stmt.bindString(8, value.getAsString("evaluation_last_trace_debut"));
                        stmt.bindString(9, value.getAsString("evaluation_last_trace_end"));
                        stmt.bindString(10, value.getAsString("evaluation_module_date_access"));
                        stmt.bindString(11, value.getAsString("evaluation_end_date"));
                        stmt.bindString(12, value.getAsString("evaluation_copy_ref"));
                        stmt.bindString(13, value.getAsString("evaluation_statut_code"));
                        stmt.bindString(14, value.getAsString("evaluation_constraint"));
                        stmt.bindString(15, value.getAsString("evaluation_id"));

                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    updated = values.length;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }
                break;
            case MATCH_CODE_EVALUATION_RES_OBJ:
                // Begin a transaction on database.Insert attempts are carried and buffered by the database.
                database.beginTransaction();
                try {

                    stmt = database.compileStatement("INSERT OR REPLACE INTO " + TABLE_NAME_EVALUATION_RES_OBJ + "("+
                            "evaluation_res_obj_id," +
                            "evaluation_res_obj_filename," +
                            "evaluation_res_obj_ordre," +
                            "evaluation_res_obj_title," +
                            "evaluation_res_obj_code," +
                            "evaluation_res_obj_mark," +
                            "evaluation_res_obj_trace_debut," +
                            "evaluation_res_obj_trace_end," +
                            "evaluation_res_obj_motif_rejet," +
                            "evaluation_res_obj_file_url," +
                            "_id" +
                            ") values (?,?,?,?,?,?,?,?,?,?,?)");

                    for (ContentValues value : values) {

                        stmt.bindString(1, value.getAsString("evaluation_res_obj_id"));
                        stmt.bindString(2, value.getAsString("evaluation_res_obj_filename"));
                        stmt.bindString(3, value.getAsString("evaluation_res_obj_ordre"));
                        stmt.bindString(4, value.getAsString("evaluation_res_obj_title"));
                        stmt.bindString(5, value.getAsString("evaluation_res_obj_code"));
                        stmt.bindString(6, value.getAsString("evaluation_res_obj_mark"));
                        stmt.bindString(7, value.getAsString("evaluation_res_obj_trace_debut"));
                        stmt.bindString(8, value.getAsString("evaluation_res_obj_trace_end"));
                        stmt.bindString(9, value.getAsString("evaluation_res_obj_motif_rejet"));
                        stmt.bindString(10, value.getAsString("evaluation_res_obj_file_url"));
                        stmt.bindString(11, value.getAsString("evaluation_res_obj_id"));

                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    updated = values.length;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers of the request URI are notified even when the batch was rolled back and 0 rows
        // were reported.
        getContext().getContentResolver().notifyChange(uri, null);
        // Outside the downloadable-docs branch, this is 0 on any failure and otherwise the number
        // of values processed.
        return updated;
    }


    /**
     * This is called when a client calls
     * {@link android.content.ContentResolver#query(Uri, String[], String, String[], String)}.
     * Queries the database and returns a cursor containing the results.
     *
     * @param uri           The URI to query. This will be the full URI sent by the client.
     * @param projection    The list of columns to put into the cursor.
     *                      If null all columns are included.
     * @param selection     A selection string, usually a <i>WHERE</i> clause
     *                      that specifies the rows for a query.
     * @param selectionArgs You may include ?s in the selection, which will be replaced by the values from selectionArgs,
     *                      in order that they appear in the selection. The values will be bound as Strings.
     * @param sortOrder     How the rows in the cursor should be sorted in.
     *                      If null then the provider is free to define the sort order.
     * @return A Cursor containing the results of the query.
     * @throws IllegalArgumentException if the incoming URI pattern is invalid.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        //Get the database.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Used to build SQL queries.
        SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
        //Cursor for holding the results of the query.
        Cursor cursor;
        // Decide what to do based on the URI's pattern.
        switch (mUriMatcher.match(uri)) {


            // if the incoming pattern matches conversations.
            case MATCH_CODE_CONVERSATIONS:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_CONVERSATIONS);

                // The projection map limits the requested columns to those listed. Only columns
                // present in the map can be selected through the builder.
                qBuilder.setProjectionMap(mConversationsMap);

                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            // if the incoming pattern matches messages.
            case MATCH_CODE_MESSAGES:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_MESSAGES);
                qBuilder.setProjectionMap(mMessagesMap);

                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            // if the incoming pattern matches users.
            case MATCH_CODE_USERS:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_USERS);
                qBuilder.setProjectionMap(mUsersMap);

                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_PARCOURS:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_PARCOURS);
                qBuilder.setProjectionMap(mParcoursMap);
                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_MATIERES:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_MATIERES);
                qBuilder.setProjectionMap(mMatieresMap);

                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_MODULES:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_MODULES);
                qBuilder.setProjectionMap(mModulesMap);

                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_THEMES:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_THEMES);
                qBuilder.setProjectionMap(mThemeMap);

                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_THEMES_RES_DOCS:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_THEMES + " themes LEFT JOIN table_resources resources ON themes._id = resources.resource_theme_id LEFT JOIN table_downloadable_docs docs ON resources._id = docs.dow_ressource_id");

                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_RESOURCES:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_RESOURCES);
                qBuilder.setProjectionMap(mResourceMap);

                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_PARCOURS_VIEW:

                // Each matiere is joined to its parcours and each module to its matiere.
                cursor = db.rawQuery("SELECT DISTINCT * FROM " + TABLE_NAME_PARCOURS + " Pa , " + TABLE_NAME_MATIERES + " Ma , " + TABLE_NAME_MODULES + " Mo" + " WHERE Pa._id = Ma.matiere_parcours_id AND Ma._id = Mo.module_matiere_id", null);

                break;

            case MATCH_CODE_MODULE_COUNT:

                // The parcours id comes as the first selection argument.
                cursor = db.rawQuery("SELECT COUNT( DISTINCT mo._id ) FROM " + TABLE_NAME_PARCOURS + " Pa , " + TABLE_NAME_MATIERES + " Ma , " + TABLE_NAME_MODULES + " Mo" + " WHERE Pa._id = Ma.matiere_parcours_id AND Pa._id = ? AND Ma._id = Mo.module_matiere_id", new String[]{selectionArgs[0]});

                break;

            case MATCH_CODE_DOWNLOADABLE_DOCS:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_DOWNLOADABLE_DOCS);

                qBuilder.setProjectionMap(mDownloadableDocProjectionMap);

                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_UPLOADABLE_DOCS:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_UPLOADABLE_DOCS);
                // This map is empty.
                qBuilder.setProjectionMap(mUploadableDocProjectionMap);
                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_PROMOTIONS:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_PROMOTIONS);
                qBuilder.setProjectionMap(mPromoMap);
                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_NOTIFICATIONS:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_NOTIFICATION);
                qBuilder.setProjectionMap(mNotifMap);
                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_EVALUATION:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_EVALUATION);
                qBuilder.setProjectionMap(mEvalMap);
                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;

            case MATCH_CODE_EVALUATION_RES_OBJ:
                // Get a cursor from a Query Builder.
                qBuilder.setTables(TABLE_NAME_EVALUATION_RES_OBJ);
                qBuilder.setProjectionMap(mEvalResObjMap);
                cursor = qBuilder.query(
                        db, // The database to query.
                        projection, // The columns to return from the query.
                        selection,
                        selectionArgs, // The values for the where clause.
                        null, // don't group the rows.
                        null, // don't filter by row groups.
                        sortOrder // The sort order.
                );
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Tell the Cursor what URI to watch, so it knows when its source data changes.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;

    }


    /**
     * This is called when a client calls
     * {@link android.content.ContentResolver#update(Uri, ContentValues, String, String[])}.
     *
     * @param uri           The URI of the table to update.
     * @param values        A set of column_name/value pairs to update in the database.
     *                      This must not be null.
     * @param selection     An optional restriction to apply to rows when updating.
     * @param selectionArgs You may include ?s in selection, which will be replaced by the values
     *                      from selectionArgs, in order that they appear in the selection.
     *                      The values will be bound as Strings.
     * @return The number of rows updated.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        // Get an editable reference to the SQLiteDatabase.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        // This updates all records and returns the row count.
        int rowsUpdated = 0;
        // With no context, the update is skipped, and the notifyChange call below then
        // dereferences a null context.
        if (getContext() != null) {
            switch (mUriMatcher.match(uri)) {
                /**
                 * Update contents of conversations tables.
                 */
                case MATCH_CODE_CONVERSATIONS:
                    // Perform the update and get the number of rows updated.
                    rowsUpdated = database.update(TABLE_NAME_CONVERSATIONS, values,
                            selection,
                            selectionArgs);
                    break;

                 /**
                  * Update contents of messages tables.
                  */
                case MATCH_CODE_MESSAGES:
                    // Perform the update and get the number of rows updated.
                    rowsUpdated = database.update(TABLE_NAME_MESSAGES, values,
                            selection,
                            selectionArgs);
                    break;

                /**
                 * Update contents of users tables.
                 */
                case MATCH_CODE_USERS:
                    // Perform the update and get the number of rows updated.
                    rowsUpdated = database.update(TABLE_NAME_USERS, values,
                            selection,
                            selectionArgs);
                    break;

                /**
                 * Update contents of parcours tables.
                 */
                case MATCH_CODE_PARCOURS:
                    // Perform the update and get the number of rows updated.
                    rowsUpdated = database.update(TABLE_NAME_PARCOURS, values,
                            selection,
                            selectionArgs);
                    break;

                /**
                 * Update contents of matieres tables.
                 */
                case MATCH_CODE_MATIERES:
                    // Perform the update and get the number of rows updated.
                    rowsUpdated = database.update(TABLE_NAME_MATIERES, values,
                            selection,
                            selectionArgs);
                    break;

                /**
                 * Update contents of modules tables.
                 */
                case MATCH_CODE_MODULES:
                    // Perform the update and get the number of rows updated.
                    rowsUpdated = database.update(TABLE_NAME_MODULES, values,
                            selection,
                            selectionArgs);
                    break;

                /**
                 * Update contents of themes tables.
                 */
                case MATCH_CODE_THEMES:
                    // Perform the update and get the number of rows updated.
                    rowsUpdated = database.update(TABLE_NAME_THEMES, values,
                            selection,
                            selectionArgs);
                    // Theme updates also notify the join URI, because that view is built from the
                    // themes table.
                    getContext().getContentResolver().notifyChange(Theme.Themes.CONTENT_URI_JOIN, null);
                    break;

                /**
                 * Update contents of ressources tables.
                 */
                case MATCH_CODE_RESOURCES:
                    // Perform the update and get the number of rows updated.
                    rowsUpdated = database.update(TABLE_NAME_RESOURCES, values,
                            selection,
                            selectionArgs);
                    break;

                /**
                 * Update contents of downloadable docs tables.
                 */
                case MATCH_CODE_DOWNLOADABLE_DOCS:
                    // rowsUpdated first flags whether the download service must be notified.
                    if (values.containsKey("notify_download_service")) {
                        // rowsUpdated is borrowed as a flag here before it receives the real row
                        // count. The notify_download_service key must be removed before the
                        // update, because it is not a column of the table.
                        rowsUpdated = 1;
                        values.remove("notify_download_service");
                    }

                    // Perform the update and get the number of rows updated.
                    int updated = database.update(TABLE_NAME_DOWNLOADABLE_DOCS, values,
                            selection,
                            selectionArgs);

                    // A change to a downloadable doc is also shown to themes observers and to the
                    // themes join view, since the join reads docs through resources.
                    getContext().getContentResolver().notifyChange(Theme.Themes.CONTENT_URI, null);
                    getContext().getContentResolver().notifyChange(Theme.Themes.CONTENT_URI_JOIN, null);


                    if (rowsUpdated != 0)
                        getContext().getContentResolver().notifyChange(DownloadableDocument.DownloadableDocuments.CONTENT_URI_FOR_DOWNLOAD_SERVICE, null);

                    // The caller gets the real number of rows updated, not the flag.
                    rowsUpdated = updated;

                    break;

                /**
                 * Update contents of PromoIds tables.
                 */
                case MATCH_CODE_PROMOTIONS:
                    // Perform the update and get the number of rows updated.
                    rowsUpdated = database.update(TABLE_NAME_PROMOTIONS, values,
                            selection,
                            selectionArgs);
                    break;

                case MATCH_CODE_NOTIFICATIONS:
                    // Perform the update and get the number of rows updated by the query.
                    rowsUpdated = database.update(TABLE_NAME_NOTIFICATION,
                            values,
                            selection,
                            selectionArgs);
                    break;

                case MATCH_CODE_EVALUATION:
                    // Perform the update and get the number of rows updated by the query.
                    rowsUpdated = database.update(TABLE_NAME_EVALUATION,
                            values,
                            selection,
                            selectionArgs);
                    break;

                case MATCH_CODE_EVALUATION_RES_OBJ:
                    // Perform the update and get the number of rows updated by the query.
                    rowsUpdated = database.update(TABLE_NAME_EVALUATION_RES_OBJ,
                            values,
                            selection,
                            selectionArgs);
                    break;

                // If the URI pattern does not match any supported patterns, throw an exception.
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }
        // The request URI is notified whatever the row count, including 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;

    }

}
