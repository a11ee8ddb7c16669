/*
 * Models one downloadable course document and stores it in a content provider table. The object
 * holds the row's fields and builds ContentValues sets of different scope. The nested
 * DownloadableDocuments class turns those sets into insert, update, query and delete calls, mostly
 * keyed by the _id column held in mDbId. generateDownloadFilePaths sets the temporary and final
 * file locations under the app's external files directory, and the deletion helpers later remove
 * the final file's parent folder from disk. Status and completion updates write the row a second
 * time with an extra notify_download_service key, and the numeric status codes live in
 * DownloadStatus.
 */
package com.draledex.lib.data.provider.downloadableDocument;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import androidx.loader.content.CursorLoader;

import com.draledex.lib.utils.StringUtils;
import com.draledex.module_features_base.GenericBuilder;
import com.draledex.module_presentation_base.helpers.AndroidFile;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DownloadableDocument implements Serializable {
    public static final String DELIMITER_DOC = "\"DELIMITER_\"";
    public static final int MAX_ATTEMTP = 3;
    public static final int RESET_CPT_ATTEMPT = 0;

    /**
     * Retry counter persisted in the dow_atttemt_cpt column by both the full and the update value
     * sets, so it survives a metadata refresh.
     */
    public int mAttemptCpt = 0;

    public DownloadableDocument() {
    }

    /**
     * Document identifier: it names the per-document folder in both generated file paths and fills
     * the dow_id column.
     */
    public String mId;
    /**
     * Row key written to the _id column; every single-row update and delete in
     * DownloadableDocuments selects on it, so it must be set before any of those calls.
     */
    public String mDbId;

    public String mName;
    public String mType = "";
    public String mDownloadUrl = "";
    public int mDownloadProgress = 0;
    /**
     * A new object starts as not downloaded (code 1), not as downloaded, which is code 0.
     */
    public int mDownloadStatus = DownloadStatus.STATUS_NOT_DOWNLOADED;
    public String mFilePath = "";
    public String mTmpDownloadFilePath = "";
    public int mDownloadQueueId = 0;
    public boolean mDownloaded = false;
    public String mRessourceDbId = "";
    public String mThemeId = "";

    public String mThemeName = "";
    public String mModuleId = "";

    public boolean mLinkedToLesson = false;
    public long mCreationDate = 0;

    public String mDateLastTry = "";
    public String mLastScore = "";
    public String mCode;
    public int mOrder = 0;
    public String mLastOpenedPage = "";

    public boolean mUpdateAvailable = false;
    /**
     * Size kept as text and written to the dow_size_new column; getAllDocumentsDbId reads it back
     * as the first half of its "size;status" values.
     */
    public String mSizeInMo = "0";

    /**
     * Builds both paths from the same document id and file name, e.g. mId "42" and "doc.pdf" give
     * <dir>/TEMP/42/doc.pdf and <dir>/COURS/42/doc.pdf. Only the folder of mFilePath is removed by
     * the deletion helpers, so each document's id must be set before this call to keep folders
     * apart.
     */
    public void generateDownloadFilePaths(String baseFileName, Context context) {
        File dir = context.getExternalFilesDir(null);
        mTmpDownloadFilePath = dir + "/TEMP/" + mId + "/" + baseFileName;
        mFilePath = dir + "/COURS/" + mId + "/" + baseFileName;
    }

    /**
     * Full row image with every mapped column, used for first inserts, updateDocument and, with
     * one extra key, the download service notification.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();

        cv.put(DownloadableDocuments.DB_INDEX, mDbId);
        cv.put(DownloadableDocuments.DOWNLOAD_ID, mId);
        cv.put(DownloadableDocuments.DOWNLOAD_NAME, mName);
        cv.put(DownloadableDocuments.DOWNLOAD_URL, mDownloadUrl);
        cv.put(DownloadableDocuments.DOWNLOAD_PROGRESS, mDownloadProgress);
        cv.put(DownloadableDocuments.DOWNLOAD_STATUS, mDownloadStatus);
        cv.put(DownloadableDocuments.DOWNLOAD_FILE_PATH, mFilePath);
        cv.put(DownloadableDocuments.DOWNLOAD_TMP_DOWNLOAD_PATH, mTmpDownloadFilePath);
        cv.put(DownloadableDocuments.DOWNLOAD_QUEUE_ID, mDownloadQueueId);
        cv.put(DownloadableDocuments.DOWNLOAD_DOWNLOADED, mDownloaded);
        cv.put(DownloadableDocuments.DOWNLOAD_UPDATE_AVAILABLE, mUpdateAvailable);
        cv.put(DownloadableDocuments.DOWNLOAD_THEME_ID, mThemeId);
        cv.put(DownloadableDocuments.DOWNLOAD_THEME_NAME, mThemeName);
        cv.put(DownloadableDocuments.DOWNLOAD_MODULE_ID, mModuleId);
        cv.put(DownloadableDocuments.DOWNLOAD_LINKED_TO_LESSON, mLinkedToLesson);
        cv.put(DownloadableDocuments.DOWNLOAD_ATTEMPT_CPT, mAttemptCpt);
        cv.put(DownloadableDocuments.DOWNLOAD_TYPE, mType);
        cv.put(DownloadableDocuments.DOWNLOAD_CODE, mCode);
        cv.put(DownloadableDocuments.DOWNLOAD_RESSOURCE_ID, mRessourceDbId);
        cv.put(DownloadableDocuments.RESSOURCE_CREATION_DATE, mCreationDate);
        cv.put(DownloadableDocuments.DOWNLOAD_DATE_LAST_TRY, mDateLastTry);
        cv.put(DownloadableDocuments.DOWNLOAD_LAST_SCORE, mLastScore);
        cv.put(DownloadableDocuments.DOWNLOAD_SIZE, mSizeInMo);
        cv.put(DownloadableDocuments.DOWNLOAD_ORDER,mOrder);
        cv.put(DownloadableDocuments.DOWNLOAD_LAST_OPENED_PAGE,mLastOpenedPage);
        return cv;
    }

    /**
     * Metadata-only subset: it leaves out progress, status, file paths, queue id, downloaded flag,
     * update-available flag, size and last opened page, so an update built from it does not touch
     * the local download state.
     */
    protected ContentValues getContentValuesForUpdate() {
        ContentValues cv = new ContentValues();

        cv.put(DownloadableDocuments.DB_INDEX, mDbId);
        cv.put(DownloadableDocuments.DOWNLOAD_ID, mId);
        cv.put(DownloadableDocuments.DOWNLOAD_NAME, mName);
        cv.put(DownloadableDocuments.DOWNLOAD_URL, mDownloadUrl);
        cv.put(DownloadableDocuments.DOWNLOAD_THEME_ID, mThemeId);
        cv.put(DownloadableDocuments.DOWNLOAD_THEME_NAME, mThemeName);
        cv.put(DownloadableDocuments.DOWNLOAD_MODULE_ID, mModuleId);
        cv.put(DownloadableDocuments.DOWNLOAD_LINKED_TO_LESSON, mLinkedToLesson);
        cv.put(DownloadableDocuments.DOWNLOAD_ATTEMPT_CPT, mAttemptCpt);
        cv.put(DownloadableDocuments.DOWNLOAD_TYPE, mType);
        cv.put(DownloadableDocuments.DOWNLOAD_CODE, mCode);
        cv.put(DownloadableDocuments.DOWNLOAD_RESSOURCE_ID, mRessourceDbId);
        cv.put(DownloadableDocuments.RESSOURCE_CREATION_DATE, mCreationDate);
        cv.put(DownloadableDocuments.DOWNLOAD_DATE_LAST_TRY, mDateLastTry);
        cv.put(DownloadableDocuments.DOWNLOAD_LAST_SCORE, mLastScore);
        cv.put(DownloadableDocuments.DOWNLOAD_ORDER,mOrder);
        return cv;
    }

    /**
     * Resets only status, downloaded flag and progress; the stored file paths stay in the row
     * while deleteDownloadedContent removes the folder on disk.
     */
    protected ContentValues getContentValuesForDeletion() {
        ContentValues cv = new ContentValues();

        cv.put(DownloadableDocuments.DOWNLOAD_STATUS, DownloadStatus.STATUS_NOT_DOWNLOADED);
        cv.put(DownloadableDocuments.DOWNLOAD_DOWNLOADED, false);
        cv.put(DownloadableDocuments.DOWNLOAD_PROGRESS, 0);
        return cv;
    }

    /**
     * The full row plus the notify_download_service key, sent as a second update after a status
     * change.
     */
    protected ContentValues getContentValuesForDownloadServiceNotification() {
        ContentValues cv = getContentValues();
        cv.put("notify_download_service", true);
        return cv;
    }

    /**
     * Column names, URIs and static helpers for the downloadable documents table. DB_INDEX uses
     * the same "_id" name as BaseColumns._ID.
     */
    public static class DownloadableDocuments implements BaseColumns {

        //DB INDEX
        public static final String DB_INDEX = "_id";


        public static final String DOWNLOAD_NAME = "dow_name";
        public static final String DOWNLOAD_ID = "dow_id";
        public static final String DOWNLOAD_URL = "dow_url";
        public static final String DOWNLOAD_PROGRESS = "dow_progress";
        public static final String DOWNLOAD_STATUS = "dow_status";
        public static final String DOWNLOAD_FILE_PATH = "dow_file_path";
        public static final String DOWNLOAD_TMP_DOWNLOAD_PATH = "dow_tmp_path";
        public static final String DOWNLOAD_QUEUE_ID = "dow_queue_id";
        public static final String DOWNLOAD_DOWNLOADED = "dow_downloaded";
        public static final String DOWNLOAD_RESSOURCE_ID = "dow_ressource_id";
        public static final String DOWNLOAD_THEME_ID = "dow_theme_id";
        public static final String DOWNLOAD_THEME_NAME = "dow_theme_name";
        public static final String DOWNLOAD_MODULE_ID = "dow_module_id";
        public static final String DOWNLOAD_LINKED_TO_LESSON = "dow_linked_to_lesson";
        public static final String DOWNLOAD_ATTEMPT_CPT = "dow_atttemt_cpt";
        public static final String DOWNLOAD_TYPE = "dow_type";
        public static final String DOWNLOAD_CODE = "dow_code";
        public static final String RESSOURCE_CREATION_DATE = "dow_ressource_creation_date";
        public static final String DOWNLOAD_DATE_LAST_TRY = "dow_quizz_last_attempt_date";
        public static final String DOWNLOAD_LAST_SCORE = "dow_quizz_last_score";
        public static final String DOWNLOAD_SIZE = "dow_size_new";
        public static final String DOWNLOAD_ORDER = "dow_order";
        public static final String DOWNLOAD_LAST_OPENED_PAGE = "dow_last_openeded_page";

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.exampleuser.downloadable_docs";

        public static final String DOWNLOAD_UPDATE_AVAILABLE = "dow_update_available";

        /**
         * CONTENT_URI is the table used for every read and write here; the service URI is only
         * declared, and the notification updates go to CONTENT_URI.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider" + "/table_downloadable_docs");
        public static final Uri CONTENT_URI_FOR_DOWNLOAD_SERVICE = Uri.parse("content://com.studies.lib.data.Provider" + "/table_downloadable_docs_service");

        public static void clearTable(ContentResolver cr){
            cr.delete(DownloadableDocuments.CONTENT_URI, null, null);
        }

        /**
         * With a non-empty moduleId the caller's selection and args are ignored and rows are
         * filtered on dow_module_id, sorted by theme id. With a null or empty moduleId the
         * caller's selection is used as given, sorted by name.
         */
        public static CursorLoader getDownloadableDocumentsCursorLoaderFromParentModule(Context context, String[] projection, String selection, String[] selectionArgs, String moduleId) {
            if (moduleId != null && !moduleId.isEmpty()) {
                String[] newSelectionArgs = new String[]{moduleId};
                return new CursorLoader(context, CONTENT_URI, projection, DOWNLOAD_MODULE_ID + "=?", newSelectionArgs, DOWNLOAD_THEME_ID + " ASC ");
            } else {
                return new CursorLoader(context, CONTENT_URI, projection, selection, selectionArgs, DOWNLOAD_NAME + " ASC");

            }

        }


        /**
         * Splits incoming documents by whether their mDbId is already a key in the table: known
         * ones get the metadata-only values, new ones the full row. Both batches go through
         * bulkInsert on CONTENT_URI, and an empty batch is skipped.
         */
        public static void bulkInsert(ContentResolver cr, ArrayList<DownloadableDocument> downloadableDocuments) {
            ArrayList<ContentValues> contentValuesToInsert = new ArrayList<>();
            ArrayList<ContentValues> contentValuesToUpdate = new ArrayList<>();
            Log.e("Studi","Begin document insertion");
            // Only the keys of this map are used here; the "size;status" values are not read.
            HashMap<String, String> documentsMap = getAllDocumentsDbId(cr);
            for (DownloadableDocument downloadableDocument : downloadableDocuments) {
                if (documentsMap.containsKey(downloadableDocument.mDbId)) {
                    contentValuesToUpdate.add(downloadableDocument.getContentValuesForUpdate());
                } else {
                    contentValuesToInsert.add(downloadableDocument.getContentValues());
                }
            }

            Log.e("Studi","Before  doc insert");

            if (contentValuesToInsert.size() > 0) {
                cr.bulkInsert(CONTENT_URI, contentValuesToInsert.toArray(new ContentValues[contentValuesToInsert.size()]));
            }
            if (contentValuesToUpdate.size() > 0) {
                cr.bulkInsert(CONTENT_URI, contentValuesToUpdate.toArray(new ContentValues[contentValuesToUpdate.size()]));
            }
            Log.e("Studi", "After doc insert");
        }

        public static void deleteDocumentFromDb(ContentResolver cr,String dbId) {
                cr.delete(CONTENT_URI, DB_INDEX + " = ?", new String[]{"" + dbId});
        }

        public static Cursor getCursorFromParent(ContentResolver cr,String parentId) {
            return cr.query(CONTENT_URI, null, DownloadableDocuments.DOWNLOAD_RESSOURCE_ID + "=?", new String[]{parentId}, DownloadableDocuments.DOWNLOAD_ORDER + " ASC", null);
        }

        public static Cursor getCursorFromThemeDbId(ContentResolver cr, String themeId) {
            return cr.query(CONTENT_URI, null, DownloadableDocuments.DOWNLOAD_THEME_ID + "=?", new String[]{themeId}, DownloadableDocuments.DOWNLOAD_ORDER + " ASC", null);
        }

        public static Cursor getCursorFromModuleDbId(ContentResolver cr, String moduleId) {
            return cr.query(CONTENT_URI, null, DownloadableDocuments.DOWNLOAD_MODULE_ID + "=?", new String[]{moduleId}, DownloadableDocuments.DOWNLOAD_ORDER + " ASC", null);
        }

        public static CursorLoader getCursorLoaderOfDownloadedDocuments(Context context) {
            return new CursorLoader(context, CONTENT_URI, null, DOWNLOAD_STATUS + " =? ", new String[]{"" + DownloadStatus.STATUS_DOWNLOADED}, null);
        }

        public static CursorLoader getCursorLoaderFromRessourceDbId(Context context, String dbId) {
            return new CursorLoader(context, CONTENT_URI, null, DOWNLOAD_RESSOURCE_ID + " =? ", new String[]{"" + dbId}, null);
        }

        public static void deleteAllDownloadedDocuments(ContentResolver cr) {
            DownloadableDocumentResolverImpl resolver = new DownloadableDocumentResolverImpl(new DownloadableDocumentBuilder());
            List<DownloadableDocument> docs = resolver.getAllDownLoadedDocuments(cr);
            for (DownloadableDocument doc : docs) {
                File docFile = new File(doc.mFilePath);
                AndroidFile.removeDir(docFile.getParentFile());
            }
        }


        /**
         * With null, no ids or exactly one id, the query keeps the single placeholder and binds
         * the joined string from StringUtils.explode.
         */
        public static void updateDownloadStatusForDocumentWithIds(ContentResolver cr, int status, List<String> ressourceIds) {
            ContentValues values = new ContentValues();

            values.put(DOWNLOAD_STATUS, status);

            String selection = DownloadableDocuments.DB_INDEX + " IN (?)";

            String imploded = StringUtils.explode(ressourceIds, ",", "");

            String[] selectionArgs = {imploded};
            // Example: ids a, b and c give "_id IN (?,?,?)" with args {a, b, c}. Despite the
            // parameter name, the ids are matched against _id, not against the resource id column.
            if (ressourceIds != null && ressourceIds.size() > 1) {
                // one placeholder per id so that every id is matched on its own
                selection = DownloadableDocuments.DB_INDEX + " IN (" + TextUtils.join(",", Collections.nCopies(ressourceIds.size(), "?")) + ")";
                selectionArgs = ressourceIds.toArray(new String[0]);
            }
            cr.update(CONTENT_URI, values, selection, selectionArgs);

        }

        /**
         * Maps _id to dow_id for every row, and returns an empty map when the query yields a null
         * cursor or no rows.
         */
        public static HashMap<String, String> getAllDocumentsId(ContentResolver cr){
            Cursor docsCursor = cr.query(CONTENT_URI, new String[]{DB_INDEX, DOWNLOAD_ID}, null, null, null);

            HashMap<String, String> docsMap = new HashMap<>();

            if (docsCursor != null) {
                if (docsCursor.moveToFirst()) {
                    do {
                        docsMap.put(docsCursor.getString(docsCursor.getColumnIndex(DB_INDEX)), docsCursor.getString(docsCursor.getColumnIndex(DOWNLOAD_ID)));
                    }
                    while (docsCursor.moveToNext());
                    docsCursor.close();
                }
            }
            return docsMap;

        }

        /**
         * Maps _id to a "size;status" string, e.g. a row with size "12" and status 0 gives "12;0".
         * If the size is null, it becomes the text "null".
         */
        public static HashMap<String, String> getAllDocumentsDbId(ContentResolver cr){
            Cursor docsCursor = cr.query(CONTENT_URI, new String[]{DB_INDEX, DOWNLOAD_SIZE, DOWNLOAD_STATUS}, null, null, null);

            HashMap<String, String> docsMap = new HashMap<>();

            if (docsCursor != null) {
                if (docsCursor.moveToFirst()) {
                    do {
                        docsMap.put(docsCursor.getString(docsCursor.getColumnIndex(DB_INDEX)), docsCursor.getString(docsCursor.getColumnIndex(DOWNLOAD_SIZE))+";"+docsCursor.getString(docsCursor.getColumnIndex(DOWNLOAD_STATUS)));
                    }
                    while (docsCursor.moveToNext());
                    docsCursor.close();
                }
            }
            return docsMap;

        }


        /**
         * Writes the full row, including progress and paths, over the row whose _id equals mDbId.
         */
        public static void updateDocument(ContentResolver cr,DownloadableDocument downloadableDocument){
            cr.update(DownloadableDocuments.CONTENT_URI, downloadableDocument.getContentValues(), DownloadableDocuments.DB_INDEX + " =?", new String[]{downloadableDocument.mDbId});

        }

        /**
         * Keeps only the last path segment of the given address, prefixed with "co/": an address
         * whose path ends in /lesson/page3 is stored as "co/page3". Only that one column is
         * changed.
         */
        public static void updateLastOpenedPage(ContentResolver cr,String lastOpenedPage,DownloadableDocument downloadableDocument){
            String suffix = "co/"+Uri.parse(lastOpenedPage).getLastPathSegment();
            ContentValues cv = new ContentValues();
            cv.put(DOWNLOAD_LAST_OPENED_PAGE,suffix);
            cr.update(CONTENT_URI,cv,DB_INDEX+" =?",new String[]{downloadableDocument.mDbId});
        }


        public static Uri insertInDb(ContentResolver cr, DownloadableDocument doc) {
            return cr.insert(DownloadableDocuments.CONTENT_URI, doc.getContentValues());
        }

        /**
         * Returns the number of rows updated, 0 when no row has that _id. Local download columns
         * are left unchanged.
         */
        public static int globalUpdate(ContentResolver cr, DownloadableDocument doc){
            return cr.update(DownloadableDocuments.CONTENT_URI, doc.getContentValuesForUpdate(), DownloadableDocuments.DB_INDEX + " = ?", new String[]{"" + doc.mDbId});
        }

        /**
         * The first update writes the status alone. The second rewrites the whole row from this
         * object with the notify flag, so every field of doc must be current or stale values are
         * stored again.
         */
        public static void updateDownloadStatus(ContentResolver cr,DownloadableDocument doc){
            ContentValues values = new ContentValues();
            values.put(DownloadableDocuments.DOWNLOAD_STATUS, doc.mDownloadStatus);
            cr.update(DownloadableDocuments.CONTENT_URI, values, DownloadableDocuments.DB_INDEX + " = ?", new String[]{"" + doc.mDbId});
            cr.update(DownloadableDocuments.CONTENT_URI, doc.getContentValuesForDownloadServiceNotification(), DownloadableDocuments.DB_INDEX + " = ?", new String[]{"" + doc.mDbId});
        }

        public static void updateDownloadProgress(ContentResolver cr,DownloadableDocument doc){
            ContentValues values = new ContentValues();
            values.put(DownloadableDocuments.DOWNLOAD_PROGRESS, doc.mDownloadProgress);
            cr.update(DownloadableDocuments.CONTENT_URI, values, DownloadableDocuments.DB_INDEX + " = ?", new String[]{"" + doc.mDbId});
        }

        /**
         * Writes the five end-of-download fields, then repeats the full-row notify update used by
         * updateDownloadStatus.
         */
        public static void updateDownloadTerminated(ContentResolver cr,DownloadableDocument doc){
            ContentValues values = new ContentValues();
            values.put(DownloadableDocuments.DOWNLOAD_PROGRESS, doc.mDownloadProgress);
            values.put(DownloadableDocuments.DOWNLOAD_STATUS, doc.mDownloadStatus);
            values.put(DownloadableDocuments.DOWNLOAD_QUEUE_ID, doc.mDownloadQueueId);
            values.put(DownloadableDocuments.DOWNLOAD_DOWNLOADED, doc.mDownloaded);
            values.put(DownloadableDocuments.DOWNLOAD_UPDATE_AVAILABLE, doc.mUpdateAvailable);
            cr.update(DownloadableDocuments.CONTENT_URI, values, DownloadableDocuments.DB_INDEX + " = ?", new String[]{"" + doc.mDbId});
            cr.update(DownloadableDocuments.CONTENT_URI, doc.getContentValuesForDownloadServiceNotification(), DownloadableDocuments.DB_INDEX + " = ?", new String[]{"" + doc.mDbId});
        }

        public static void deleteInDb(ContentResolver cr,DownloadableDocument doc){
            cr.delete(DownloadableDocuments.CONTENT_URI, DownloadableDocuments.DB_INDEX + " = ?", new String[]{"" + doc.mDbId});
        }

        /**
         * The folder holding mFilePath is removed only when exactly one row was reset, so an
         * unknown mDbId leaves the disk untouched.
         */
        public static void deleteDownloadedContent(ContentResolver cr,DownloadableDocument doc) {
            int linesAffected = cr.update(DownloadableDocuments.CONTENT_URI, doc.getContentValuesForDeletion(), DownloadableDocuments.DB_INDEX +
                    " = ? ", new String[]{doc.mDbId});
            if (linesAffected == 1) {
                File docFile = new File(doc.mFilePath);
                AndroidFile.removeDir(docFile.getParentFile());
            }

        }

        /**
         * Same effect as the ContentResolver overload, getting the resolver from the context.
         */
        public static void clearTable(Context context){
            context.getContentResolver().delete(DownloadableDocuments.CONTENT_URI, null, null);
        }



    }

    /**
     * Numeric codes stored in dow_status. getCursorLoaderOfDownloadedDocuments matches
     * STATUS_DOWNLOADED as the text "0".
     */
    public class DownloadStatus {

        public static final int STATUS_DOWNLOADED = 0;
        public static final int STATUS_NOT_DOWNLOADED = 1;
        public static final int STATUS_DOWNLOADING = 2;
        public static final int STATUS_UPDATE_AVAILABLE = 3;
        public static final int STATUS_IN_DOWNLOAD_QUEUE = 4;
        public static final int STATUS_PAUSED = 5;
        public static final int STATUS_ERROR = 6;
    }

    /**
     * Builds a document from a cursor row; the two methods differ only in how they read the
     * cursor, which is not defined in this file.
     */
    public interface Builder {

        GenericBuilder<DownloadableDocument> cursor(Cursor cursor);

        GenericBuilder<DownloadableDocument> cursorWithDelimeter(Cursor cursor);
    }
}
