/*
 * Maps one row of the resources table to a Resource object and back, and works out which viewer
 * type a resource needs from its category code and its child documents. Rows are read by
 * buildFromCursor, or by buildFromCursorWithDelimiter for cursors where the resource columns come
 * after a marker column. buildResourceDocumentsList then loads the child documents and sets mType.
 * getContentValues turns the fields back into a row for inserts and updates. The lookup methods
 * can hand a missing row to a retry helper. The nested Resources class holds the provider URI, the
 * column names and the cursor and loader helpers that every query here uses. Within this class
 * mType is set only by initDocumentsViewType, so a resource built from a cursor alone keeps
 * VIEW_TYPE_UNHANDLED.
 */
package com.draledex.lib.data.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentBuilder;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class Resource implements Serializable {

    /**
     * Name of a marker column. The double quotes are part of the name.
     * buildFromCursorWithDelimiter reads the column right after this one as the resource's _id, so
     * in such cursors the resource columns must follow this marker.
     */
    public static final String DELIMITER_RES = "\"DELIMITER\"";

    /**
     * Codes stored in mType by initDocumentsViewType. VIEW_TYPE_UNHANDLED (-1) is the starting
     * value, and it is also forced back for some document types.
     */
    public static final int VIEW_TYPE_OPALE = 0;
    public static final int VIEW_TYPE_PDF = 1;
    public static final int VIEW_TYPE_EPUB = 2;
    public static final int VIEW_TYPE_QUIZ = 3;
    public static final int VIEW_TYPE_CP = 4;
    public static final int VIEW_TYPE_SCHOLARVOX = 5;
    public static final int VIEW_TYPE_ROSETTA = 6;
    public static final int VIEW_TYPE_VIDEO = 7;
    public static final int VIEW_TYPE_RICHMEDIA = 8;
    public static final int VIEW_TYPE_VIMEO = 9;
    public static final int VIEW_TYPE_EVALUATION = 10;
    public static final int VIEW_TYPE_SCORM = 11;
    public static final int VIEW_TYPE_JWPLAYER = 12;
    public static final int VIEW_TYPE_UNHANDLED = -1;

    //db infos
    public String mDbId;

    // Ressources infos
    public String mId = "";
    /**
     * Links the resource to its parent theme. updateFav, isAnnale and isForumEnabled all start
     * their lookups from this id.
     */
    public String mThemeId = "";
    public String mCode = "";
    public String mTitle = "";
    public String mDescription = "";
    public int mOrder = 0;
    /**
     * When set by updateProgress it is 0, 50 or 100. Otherwise it is whatever the completion
     * column held.
     */
    public int mProgress = 0;
    /**
     * Private, so it moves only through the cursor builders and getContentValues.
     */
    private String mVersion = "";
    public String mCategoryCode = "";
    public long mLastOpenDate = 0;
    /**
     * Derived value with no column of its own. getContentValues does not write it, so it must be
     * rebuilt after every read through buildResourceDocumentsList.
     */
    public int mType = VIEW_TYPE_UNHANDLED;
    public String mVersionId = "";
    public int mDuration;
    public int mDifficulty;
    public String mPriority;
    public String mAverageRating;
    /**
     * Boxed so getContentValues can write a null. The cursor builders use getInt, so a resource
     * read from the table always has a non-null value here.
     */
    public Integer mUserRating;
    /**
     * Stored as 1 or 0. Reading back treats only 1 as true.
     */
    public boolean mIsFavorited;
    public String mUniqueId = "";

    /**
     * Filled by buildResourceDocumentsList, which appends without clearing. Building the same
     * resource twice doubles its documents and changes the size checks in initDocumentsViewType.
     */
    public ArrayList<DownloadableDocument> mDocumentsList = new ArrayList<>();

    public Resource() {
    }

    /**
     * Copies every stored field, _id included, but not mType or mDocumentsList. Those are derived
     * or kept in other tables, so saving a resource does not save its documents.
     */
    public ContentValues getContentValues() {

        ContentValues val = new ContentValues();
        val.put(Resources.RESOURCES_DB_INDEX, mDbId);
        val.put(Resources.RESOURCES_ID, mId);
        val.put(Resources.RESOURCES_THEME_ID, mThemeId);
        val.put(Resources.RESOURCES_CODE, mCode);
        val.put(Resources.RESOURCES_TITLE, mTitle);
        val.put(Resources.RESOURCES_VERSION, mVersion);
        val.put(Resources.RESOURCES_CATEGORY_CODE, mCategoryCode);
        val.put(Resources.RESOURCES_ORDER, mOrder);
        val.put(Resources.RESOURCES_LAST_OPEN, mLastOpenDate);
        val.put(Resources.RESOURCES_DESCRIPTION, mDescription);
        val.put(Resources.RESOURCES_PROGRESS, mProgress);
        val.put(Resources.RESOURCES_VERSION_ID, mVersionId);
        val.put(Resources.RESOURCES_DURATION, mDuration);
        val.put(Resources.RESOURCES_DIFFICULTY, mDifficulty);
        val.put(Resources.RESOURCES_PRIORITY, mPriority);
        val.put(Resources.RESOURCES_AVERAGE_RATING, mAverageRating);
        val.put(Resources.RESOURCES_USER_RATING, mUserRating);
        val.put(Resources.RESOURCES_FAVORITED, mIsFavorited ? 1 : 0);
        val.put(Resources.RESOURCES_UNIQUE_ID, mUniqueId);

        return val;
    }

    public String getmTitle() {
        return this.mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Writes the current mIsFavorited value to the row with this _id, then moves the parent
     * theme's favourite count by one in the same direction. Example: a theme with 3 favourites and
     * a resource now marked favourite gives updateNbFavorites(context, 4, 1). Unmarking gives
     * (context, 2, -1). The count changes on every call, so calling twice without a real change
     * counts it twice.
     */
    public void updateFav(Context context) {
        Log.e("myTag", "Start update");
        // Both deltas start at -1 and flip to +1 together when the resource is a favourite.
        int unreadValue = -1;
        int value = -1;
        if (mIsFavorited) {
            value = 1;
            unreadValue = 1;
        }

        ContentValues val = new ContentValues();
        val.put(Resources.RESOURCES_FAVORITED, !mIsFavorited ? 0 : 1);
        String selection = Resources.RESOURCES_DB_INDEX + " IN (?)";
        context.getContentResolver().update(Resources.CONTENT_URI, val, selection, new String[] {mDbId});

        // When the theme row is missing, only the resource row changes and no count is touched.
        Theme parentTheme = Theme.Themes.getThemeFromIdWithoutResources(context.getContentResolver(), mThemeId, false);
        if (parentTheme != null) {
            parentTheme.updateNbFavorites(context, parentTheme.mNbFavorites + unreadValue, value);
        }

    }

    /**
     * Updates only the two rating columns of the row matching resource.mDbId. The other fields of
     * the row are left as they are.
     */
    public static void updateRating(ContentResolver contentResolver, Resource resource) {
        ContentValues ct = new ContentValues();
        ct.put(Resources.RESOURCES_AVERAGE_RATING, resource.mAverageRating);
        ct.put(Resources.RESOURCES_USER_RATING, resource.mUserRating);
        contentResolver.update(Resources.CONTENT_URI, ct, Resources.RESOURCES_DB_INDEX + " IN (?)", new String[] {resource.mDbId});
    }

    /**
     * Maps a step of 0, 1 or 2 to 0, 50 or 100 percent. Any other step keeps the current mProgress
     * and still writes it. The update matches on resource_id, not _id, so every row sharing that
     * id gets the new value.
     */
    public void updateProgress(Context context, int progress) {
        switch (progress) {
            case 0:
                mProgress = 0;
                break;

            case 1:
                mProgress = 50;
                break;

            case 2:
                mProgress = 100;
                break;

            default:
                break;
        }

        ContentValues cv = new ContentValues();
        cv.put(Resources.RESOURCES_PROGRESS, mProgress);

        context.getContentResolver().update(Resources.CONTENT_URI, cv, Resources.RESOURCES_ID + " = ?", new String[] {mId});
    }

    /**
     * Counts documents, leaving out the diaporama, chapitre and quiz types. In offline mode it
     * also leaves out any document not yet downloaded. Example: [downloaded pdf, quiz, pdf not
     * downloaded] gives 2 online and 1 offline. Each document is taken off at most once, so the
     * result is never negative. A null list gives 0.
     */
    public int getNumberOfDoc(boolean isResourceOfflineChecked) {
        int nbDoc = 0;

        // Calc number of a Res
        if (mDocumentsList != null) {
            nbDoc = mDocumentsList.size();

            for (DownloadableDocument docRes : mDocumentsList) {
                //Check in offline mode
                if (isResourceOfflineChecked) {
                    if (docRes.mType.equals("diaporama") || docRes.mType.equals("chapitre")
                            || docRes.mType.equals("quiz") || !docRes.mDownloaded) {
                        nbDoc--;
                    }
                } else {
                    if (docRes.mType.equals("diaporama") || docRes.mType.equals("chapitre")
                            || docRes.mType.equals("quiz")) {
                        nbDoc--;
                    }
                }

            }
        }
        return (nbDoc);
    }

    /**
     * Check if resource is annale
     */
    public boolean isAnnale(Context context) {
        // Walks theme, then module, then matiere, and assumes each lookup finds its row. The
        // resource counts as annale when its own code or the matiere code contains "annale" in any
        // case.
        final Theme theme = Theme.Themes.getThemeFromId(context.getContentResolver(), mThemeId, true);
        final Module module = Module.Modules.getModuleFromId(context, theme.mModuleId);
        final Matiere matiere = Matiere.Matieres.getMatiereFromId(context, module.mMatiereId);

        return (mCode.toLowerCase().contains("annale") || matiere.mCode.toLowerCase().contains("annale"));
    }

    /**
     * To check if forum is enabled by getting value in parcours table
     *
     * @param context application context
     * @return mForumEnabled under Parcours table
     */
    public boolean isForumEnabled(final Context context) {
        // Same theme, module and matiere chain, then one more step to the parcours by its db id.
        // The result is that parcours's forum flag.
        final Theme theme = Theme.Themes.getThemeFromId(context.getContentResolver(), mThemeId, true);
        final Module module = Module.Modules.getModuleFromId(context, theme.mModuleId);
        final Matiere matiere = Matiere.Matieres.getMatiereFromId(context, module.mMatiereId);
        final Parcours parcours = Parcours.ParcoursM.getParcoursFromDBId(context, matiere.mParcoursId);
        return parcours.mForumEnabled;
    }

    // --Static functions-- //

    public static Resource getResourceWithDbId(ContentResolver cr, String dbId, boolean shouldRetry) {
        // An empty id is rejected straight away. Only the first matching row is built, with no
        // documents and with mType unset. When nothing is found and shouldRetry is set, the lookup
        // hands itself as a method reference to the retry helper, along with the count 20.
        if (dbId.isEmpty()) {
            throw new RuntimeException("Resource - getResourceWithDbId() : resourceId cannot be empty");
        }

        Resource resource = null;

        Cursor resourceCursor = cr.query(Resources.CONTENT_URI, null, Resources.RESOURCES_DB_INDEX + " =? ", new String[] {dbId}, null);

        if (resourceCursor != null && resourceCursor.getCount() > 0) {
            if (resourceCursor.moveToFirst()) {
                try {
                    resource = buildFromCursor(resourceCursor);
                } finally {
                    resourceCursor.close();
                }
            }
        }
        if (resource == null && shouldRetry) {
            return UtilsKt.checkAndRetryGetDataFromDb(cr, dbId, Resource::getResourceWithDbId, 20);
        }
        return resource;
    }

    /**
     * Same flow as getResourceWithDbId, but it matches on resource_id rather than the _id column.
     */
    public static Resource getResourceWithId(ContentResolver cr, String resId, boolean shouldRetry) {

        if (resId.isEmpty()) {
            throw new RuntimeException("Resource - getResourceWithId() : resourceId cannot be empty");
        }

        Resource resource = null;
        Cursor resourceCursor = cr.query(Resources.CONTENT_URI, null, Resources.RESOURCES_ID + " =? ", new String[] {resId}, null);

        if (resourceCursor != null && resourceCursor.getCount() > 0) {
            if (resourceCursor.moveToFirst()) {
                try {
                    resource = buildFromCursor(resourceCursor);
                } finally {
                    resourceCursor.close();
                }
            }
        }
        if (resource == null && shouldRetry) {
            return UtilsKt.checkAndRetryGetDataFromDb(cr, resId, Resource::getResourceWithId, 20);
        }
        return resource;
    }

    /**
     * Same lookup by resource_id, but it goes through buildFromCursorWithChild. A resource found
     * here comes back with its documents and a computed mType.
     */
    public static Resource getResourceByIdWithChild(ContentResolver cr, String resId, boolean shouldRetry) {

        if (resId.isEmpty()) {
            throw new RuntimeException("Resource - getResourceByIdWithChild() : resourceId cannot be empty");
        }

        Resource resource = null;
        Cursor resourceCursor = cr.query(Resources.CONTENT_URI, null, Resources.RESOURCES_ID + " =? ", new String[] {resId}, null);

        if (resourceCursor != null && resourceCursor.getCount() > 0) {
            if (resourceCursor.moveToFirst()) {
                try {
                    resource = Resources.buildFromCursorWithChild(cr, resourceCursor);
                } finally {
                    resourceCursor.close();
                }
            }
        }
        if (resource == null && shouldRetry) {
            return UtilsKt.checkAndRetryGetDataFromDb(cr, resId, Resource::getResourceByIdWithChild, 20);
        }
        return resource;
    }

    /**
     * Returns true at the first diaporama or quiz document. An empty list gives false.
     */
    public boolean hasDiaporamaOrQuiz() {
        for (DownloadableDocument document : mDocumentsList) {
            if (document.mType.equals("diaporama")) {
                return true;
            }
            if (document.mType.equals("quiz")) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for exactly three documents that include a diaporama, a video and a chapitre. With
     * three documents and three required types, each type appears once. Example: [diaporama,
     * video, chapitre] is true, [diaporama, video, video] is false, and adding a pdf to the first
     * makes four, so false.
     */
    public boolean hasDiaporamaVideoAndChapter() {
        boolean hasDiaporama = false;
        boolean hasVideo = false;
        boolean hasChapter = false;
        for (DownloadableDocument document : mDocumentsList) {
            if (document.mType.equals("diaporama")) {
                hasDiaporama = true;
            } else if (document.mType.equals("video")) {
                hasVideo = true;
            } else if (document.mType.equals("chapitre")) {
                hasChapter = true;
            }
        }

        return hasChapter && hasDiaporama && hasVideo && mDocumentsList.size() == 3;
    }

    /**
     * Reads the row the cursor is already positioned on and does not move or close it. Every
     * column looked up here must be present in the cursor's projection. The result has an empty
     * document list and mType still VIEW_TYPE_UNHANDLED.
     */
    public static Resource buildFromCursor(Cursor cur) {
        final Resource resource = new Resource();

        final int idxId = cur.getColumnIndex(Resources.RESOURCES_DB_INDEX);
        resource.mDbId = cur.getString(idxId);

        final int idxResourceId = cur.getColumnIndex(Resources.RESOURCES_ID);
        resource.mId = cur.getString(idxResourceId);

        final int idxResourceThemeId = cur.getColumnIndex(Resources.RESOURCES_THEME_ID);
        resource.mThemeId = cur.getString(idxResourceThemeId);

        final int idxResourceCode = cur.getColumnIndex(Resources.RESOURCES_CODE);
        resource.mCode = cur.getString(idxResourceCode);

        final int idxResourceTitle = cur.getColumnIndex(Resources.RESOURCES_TITLE);
        resource.mTitle = cur.getString(idxResourceTitle);

        final int idxResourceDesc = cur.getColumnIndex(Resources.RESOURCES_DESCRIPTION);
        resource.mDescription = cur.getString(idxResourceDesc);

        final int idxResourceVersion = cur.getColumnIndex(Resources.RESOURCES_VERSION);
        resource.mVersion = cur.getString(idxResourceVersion);

        final int idxResourceCatCode = cur.getColumnIndex(Resources.RESOURCES_CATEGORY_CODE);
        resource.mCategoryCode = cur.getString(idxResourceCatCode);

        final int idxResourceOrder = cur.getColumnIndex(Resources.RESOURCES_ORDER);
        resource.mOrder = cur.getInt(idxResourceOrder);

        final int idxResourceLastUsed = cur.getColumnIndex(Resources.RESOURCES_LAST_OPEN);
        resource.mLastOpenDate = cur.getLong(idxResourceLastUsed);

        final int idxProgress = cur.getColumnIndex(Resources.RESOURCES_PROGRESS);
        resource.mProgress = cur.getInt(idxProgress);

        final int idxResourceVersionId = cur.getColumnIndex(Resources.RESOURCES_VERSION_ID);
        resource.mVersionId = cur.getString(idxResourceVersionId);

        final int idxResourceDuration = cur.getColumnIndex(Resources.RESOURCES_DURATION);
        resource.mDuration = cur.getInt(idxResourceDuration);

        final int idxResourceDifficulty = cur.getColumnIndex(Resources.RESOURCES_DIFFICULTY);
        resource.mDifficulty = cur.getInt(idxResourceDifficulty);

        final int idxResourcePriority = cur.getColumnIndex(Resources.RESOURCES_PRIORITY);
        resource.mPriority = cur.getString(idxResourcePriority);

        final int idxResourceAverageRating = cur.getColumnIndex(Resources.RESOURCES_AVERAGE_RATING);
        resource.mAverageRating = cur.getString(idxResourceAverageRating);

        final int idxResourceUserRating = cur.getColumnIndex(Resources.RESOURCES_USER_RATING);
        resource.mUserRating = cur.getInt(idxResourceUserRating);

        final int idxResourceFavorited = cur.getColumnIndex(Resources.RESOURCES_FAVORITED);
        resource.mIsFavorited = cur.getInt(idxResourceFavorited) == 1;

        final int idxResourceUniqueId = cur.getColumnIndex(Resources.RESOURCES_UNIQUE_ID);
        resource.mUniqueId = cur.getString(idxResourceUniqueId);

        return resource;
    }

    /**
     * For cursors holding several tables, where the resource's _id sits in the column right after
     * the DELIMITER_RES marker. That avoids confusion with other _id columns. Returns null when
     * that column is null, meaning the row carries no resource. The other fields are still found
     * by column name.
     */
    public static Resource buildFromCursorWithDelimiter(Cursor cur) {

        int columnIndex = cur.getColumnIndex(DELIMITER_RES);

        if (cur.getString(columnIndex + 1) == null) {
            return null;
        }

        final Resource resource = new Resource();

        final int idxId = cur.getColumnIndex(DELIMITER_RES) + 1;
        resource.mDbId = cur.getString(idxId);

        final int idxResourceId = cur.getColumnIndex(Resources.RESOURCES_ID);
        resource.mId = cur.getString(idxResourceId);

        final int idxResourceThemeId = cur.getColumnIndex(Resources.RESOURCES_THEME_ID);
        resource.mThemeId = cur.getString(idxResourceThemeId);

        final int idxResourceCode = cur.getColumnIndex(Resources.RESOURCES_CODE);
        resource.mCode = cur.getString(idxResourceCode);

        final int idxResourceTitle = cur.getColumnIndex(Resources.RESOURCES_TITLE);
        resource.mTitle = cur.getString(idxResourceTitle);

        final int idxResourceDesc = cur.getColumnIndex(Resources.RESOURCES_DESCRIPTION);
        resource.mDescription = cur.getString(idxResourceDesc);

        final int idxResourceVersion = cur.getColumnIndex(Resources.RESOURCES_VERSION);
        resource.mVersion = cur.getString(idxResourceVersion);

        final int idxResourceCatCode = cur.getColumnIndex(Resources.RESOURCES_CATEGORY_CODE);
        resource.mCategoryCode = cur.getString(idxResourceCatCode);

        final int idxResourceOrder = cur.getColumnIndex(Resources.RESOURCES_ORDER);
        resource.mOrder = cur.getInt(idxResourceOrder);

        final int idxResourceLastUsed = cur.getColumnIndex(Resources.RESOURCES_LAST_OPEN);
        resource.mLastOpenDate = cur.getLong(idxResourceLastUsed);

        final int idxCompletion = cur.getColumnIndex(Resources.RESOURCES_PROGRESS);
        resource.mProgress = cur.getInt(idxCompletion);

        final int idxResourceVersionId = cur.getColumnIndex(Resources.RESOURCES_VERSION_ID);
        resource.mVersionId = cur.getString(idxResourceVersionId);

        final int idxResourceDuration = cur.getColumnIndex(Resources.RESOURCES_DURATION);
        resource.mDuration = cur.getInt(idxResourceDuration);

        final int idxResourceDifficulty = cur.getColumnIndex(Resources.RESOURCES_DIFFICULTY);
        resource.mDifficulty = cur.getInt(idxResourceDifficulty);

        final int idxResourcePriority = cur.getColumnIndex(Resources.RESOURCES_PRIORITY);
        resource.mPriority = cur.getString(idxResourcePriority);

        final int idxResourceAverageRating = cur.getColumnIndex(Resources.RESOURCES_AVERAGE_RATING);
        resource.mAverageRating = cur.getString(idxResourceAverageRating);

        final int idxResourceUserRating = cur.getColumnIndex(Resources.RESOURCES_USER_RATING);
        resource.mUserRating = cur.getInt(idxResourceUserRating);

        final int idxResourceFavorited = cur.getColumnIndex(Resources.RESOURCES_FAVORITED);
        resource.mIsFavorited = cur.getInt(idxResourceFavorited) == 1;

        final int idxResourceUniqueId = cur.getColumnIndex(Resources.RESOURCES_UNIQUE_ID);
        resource.mUniqueId = cur.getString(idxResourceUniqueId);

        return resource;
    }

    /**
     * Queries the child documents by resource.mDbId and builds one DownloadableDocument per row,
     * reusing a single builder. It appends them in cursor order and closes the cursor. Only then
     * does it compute mType, because every branch of initDocumentsViewType depends on the finished
     * list.
     */
    public static void buildResourceDocumentsList(ContentResolver contentResolver, Resource resource) {

        //Get Children
        Cursor cursorFromParent = DownloadableDocument.DownloadableDocuments.getCursorFromParent(contentResolver, resource.mDbId);

        //Build children
        DownloadableDocument.Builder builder = new DownloadableDocumentBuilder();

        if (cursorFromParent.moveToFirst()) {
            do {
                DownloadableDocument docRes = (DownloadableDocument) builder.cursor(cursorFromParent).build();
                resource.mDocumentsList.add(docRes);

            } while (cursorFromParent.moveToNext());
        }
        cursorFromParent.close();

        //Build type
        resource.initDocumentsViewType();
    }

    /**
     * A null selection deletes every row in the resources table, not only this resource.
     */
    public static void clearTable(Context context) {
        context.getContentResolver().delete(Resources.CONTENT_URI, null, null);
    }

    /**
     * Chooses mType from the category code, then applies a final single-document override. mType
     * is not reset first, so a branch that matches nothing keeps whatever mType already held.
     * Category codes are matched exactly, including case and accents.
     */
    private void initDocumentsViewType() {
        if (mDocumentsList != null) {
            //Determine res types
            if (mCategoryCode.equals(Resources.RESOURCES_CATEGORY_VIDEOS)) {
                // In the Vidéos branch, the scan below lets the last rich-comptalia, vimeo or
                // jwplayer document win. The size checks after it override that choice whenever
                // there is more than one document.
                mType = VIEW_TYPE_VIDEO;

                for (DownloadableDocument doc : mDocumentsList) {
                    switch (doc.mType) {
                        case "rich-comptalia":
                            mType = VIEW_TYPE_RICHMEDIA;
                            break;

                        case "vimeo":
                            mType = VIEW_TYPE_VIMEO;
                            break;

                        case "jwplayer":
                            mType = VIEW_TYPE_JWPLAYER;
                            break;

                        default:
                            break;
                    }
                }

                // Example: [vimeo] gives VIEW_TYPE_VIMEO. [vimeo, pdf] gives VIEW_TYPE_CP.
                // [diaporama, video, chapitre] goes back to VIEW_TYPE_VIDEO.
                if (hasDiaporamaVideoAndChapter()) {
                    mType = VIEW_TYPE_VIDEO;
                } else if (mDocumentsList.size() > 1) {
                    mType = VIEW_TYPE_CP;
                }

            } else if (mCategoryCode.equals(Resources.RESOURCES_CATEGORY_EXERCICES)) {
                // In the Exercices branch, only the first document decides. With more than one
                // document and a first document of type pdf, scholarvox, enonce or corrige, the
                // type is VIEW_TYPE_CP. A single enonce or corrige matches nothing and leaves
                // mType unchanged.
                if (mDocumentsList.size() > 0) {
                    DownloadableDocument main = mDocumentsList.get(0);
                    if (mDocumentsList.size() > 1 && (main.mType.equals("pdf") || main.mType.equals("scholarvox")
                            || main.mType.equals("enonce") || main.mType.equals("corrige"))) {
                        mType = VIEW_TYPE_CP;
                    } else if (main.mType.equals("opale")) {
                        mType = VIEW_TYPE_OPALE;
                    } else if (main.mType.equals("pdf")) {
                        mType = VIEW_TYPE_PDF;
                    } else if (main.mType.equals("epub")) {
                        mType = VIEW_TYPE_EPUB;
                    } else if (main.mType.equals("scholarvox")) {
                        mType = VIEW_TYPE_SCHOLARVOX;
                    } else if (main.mType.equals("quiz")) {
                        mType = VIEW_TYPE_QUIZ;
                    } else if (main.mType.equals("Evaluations")) {
                        mType = VIEW_TYPE_EVALUATION;
                    } else if (main.mType.equals("scorm")) {
                        mType = VIEW_TYPE_SCORM;
                    }
                }

            } else {
                if (mDocumentsList.size() > 0) {
                    // Two documents in Leçons show as PDF unless either one is an epub. Example:
                    // [pdf, epub] gives VIEW_TYPE_EPUB, whatever the order.
                    if (mDocumentsList.size() == 2 && mCategoryCode.equals(Resources.RESOURCES_CATEGORY_LECONS)) {

                        boolean isEpub = false;
                        for (DownloadableDocument doc : mDocumentsList) {
                            if (doc.mType.equals("epub")) {
                                isEpub = true;
                                break;
                            }
                        }
                        mType = VIEW_TYPE_PDF;
                        if (isEpub) {
                            mType = VIEW_TYPE_EPUB;
                        }
                    } else {
                        // For every other case, including Suppléments and unknown categories, the
                        // first document's type decides. A type not listed leaves mType unchanged.
                        switch (mDocumentsList.get(0).mType) {

                            case "opale":
                                mType = VIEW_TYPE_OPALE;
                                break;

                            case "scorm":
                                mType = VIEW_TYPE_SCORM;
                                break;

                            case "pdf":
                                mType = VIEW_TYPE_PDF;
                                break;

                            case "epub":
                                mType = VIEW_TYPE_EPUB;
                                break;

                            case "vimeo":
                                mType = VIEW_TYPE_VIMEO;
                                break;

                            case "scholarvox":
                                mType = VIEW_TYPE_SCHOLARVOX;
                                break;

                            case "rosettastone":
                                mType = VIEW_TYPE_ROSETTA;
                                break;

                            case "qcm_eval":
                                mType = VIEW_TYPE_EVALUATION;
                                break;

                            case "zip":
                            case "onlineformapro":
                            case "msoffice":
                            case "wearelearning":
                                mType = VIEW_TYPE_UNHANDLED;
                                break;
                            default:
                                break;
                        }
                    }

                }
            }

            // Runs after every category branch. A lone zip, onlineformapro, msoffice or
            // wearelearning document always ends as VIEW_TYPE_UNHANDLED. Example: a Vidéos
            // resource with one zip document is first set to VIDEO, then to UNHANDLED here.
            if (mDocumentsList.size() == 1) {
                switch (mDocumentsList.get(0).mType) {
                    case "zip":
                    case "onlineformapro":
                    case "msoffice":
                    case "wearelearning":
                        mType = VIEW_TYPE_UNHANDLED;
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Column names, the provider URI and static helpers for the resources table.
     * RESOURCES_DB_INDEX is "_id", the same name as BaseColumns._ID.
     */
    public static final class Resources implements BaseColumns {

        /**
         * Every query, insert, update, delete and loader in this file targets this URI.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_resources");
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.resources";

        public static final String RESOURCES_DB_INDEX = "_id";
        public static final String RESOURCES_ID = "resource_id";
        public static final String RESOURCES_THEME_ID = "resource_theme_id";
        public static final String RESOURCES_CODE = "resource_code";
        public static final String RESOURCES_TITLE = "resource_title";
        /**
         * Some column names do not follow their field names, for example description and version
         * id are stored in champ columns. Always go through these constants.
         */
        public static final String RESOURCES_DESCRIPTION = "ressources_champ_1";
        public static final String RESOURCES_VERSION = "resource_version";
        public static final String RESOURCES_CATEGORY_CODE = "resource_category_code";
        public static final String RESOURCES_ORDER = "resource_order";
        public static final String RESOURCES_LAST_OPEN = "ressources_last_open";
        public static final String RESOURCES_PROGRESS = "ressources_completion";
        public static final String RESOURCES_VERSION_ID = "ressources_champ_2";
        public static final String RESOURCES_DURATION = "ressources_duration";
        public static final String RESOURCES_DIFFICULTY = "ressources_difficulty";
        public static final String RESOURCES_PRIORITY = "ressources_priority";
        public static final String RESOURCES_AVERAGE_RATING = "ressources_average_rating";
        public static final String RESOURCES_USER_RATING = "ressources_user_rating";
        public static final String RESOURCES_FAVORITED = "ressources_favorited";
        public static final String RESOURCES_UNIQUE_ID = "ressources_unique_id";

        /**
         * initDocumentsViewType compares mCategoryCode to these with equals, so stored codes must
         * match exactly, accents included.
         */
        public static final String RESOURCES_CATEGORY_LECONS = "Leçons";
        public static final String RESOURCES_CATEGORY_VIDEOS = "Vidéos";
        public static final String RESOURCES_CATEGORY_EXERCICES = "Exercices";
        public static final String RESOURCES_CATEGORY_SUPPLEMENTS = "Suppléments";

        /**
         * Private constructor: the class only holds constants and static helpers.
         */
        private Resources() {
        }

        /**
         * Inserts every column from getContentValues, including _id taken from mDbId.
         */
        public static void saveResourceInDb(ContentResolver contentResolver, Resource resource) {
            contentResolver.insert(CONTENT_URI, resource.getContentValues());
        }

        /**
         * Rewrites every stored column of the row whose _id equals mDbId. mType and documents are
         * not saved.
         */
        public static void updateResourceInDb(ContentResolver contentResolver, Resource resource) {
            contentResolver.update(CONTENT_URI, resource.getContentValues(), RESOURCES_DB_INDEX + " =?", new String[] {resource.mDbId});
        }

        /**
         * Returns all resources of one theme, grouped by category code and then sorted by order
         * within each category. The caller must close the cursor.
         */
        public static Cursor getCursorFromParent(ContentResolver cr, String parentId) {
            final String filter = Resources.RESOURCES_THEME_ID + "=?";
            return cr.query(CONTENT_URI, null, filter, new String[] {parentId}, Resources.RESOURCES_CATEGORY_CODE + " ASC," + Resources.RESOURCES_ORDER + " ASC", null);
        }

        /**
         * Matches on resource_id and can return more than one row. The caller closes the cursor.
         */
        public static Cursor getCursorFromId(ContentResolver cr, String resourceId) {
            final String filter = Resources.RESOURCES_ID + "=?";
            return cr.query(CONTENT_URI, null, filter, new String[] {resourceId}, null, null);
        }

        public static Cursor getCursorFromDbId(ContentResolver cr, String dbId) {
            final String filter = Resources.RESOURCES_DB_INDEX + "=?";
            return cr.query(CONTENT_URI, null, filter, new String[] {dbId}, null, null);
        }

        /**
         * Loader with a caller-supplied filter and no sort order, so row order is left to the
         * provider.
         */
        public static CursorLoader getResourcesCursorLoader(Context context, String[] projection, String selection, String[] selectionArgs) {
            return new CursorLoader(context, Resources.CONTENT_URI, projection, selection, selectionArgs, null);
        }

        public static CursorLoader getCursorLoaderForResourceDbId(Context context, String resourceDbId) {
            // The string concatenation turns a null id into the text "null" instead of a null
            // argument.
            return new CursorLoader(context, CONTENT_URI, null, RESOURCES_DB_INDEX + " =? ", new String[] {"" + resourceDbId}, null);
        }

        public static Loader<Cursor> getCursorLoaderForResourceId(Context context, String resourceId) {
            return new CursorLoader(context, CONTENT_URI, null, RESOURCES_ID + " =? ", new String[] {"" + resourceId}, null);
        }

        /**
         * Sorts by title unless a non-empty custom order is given. A non-empty parentId replaces
         * the caller's selection and arguments completely with a theme filter.
         */
        public static CursorLoader getResourceCursorLoaderFromParent(Context context, String[] projection, String selection, String[] selectionArgs, String parentId, String customSortOrder) {
            String sortOrder = RESOURCES_TITLE + " ASC";
            if (customSortOrder != null && !customSortOrder.isEmpty()) {
                sortOrder = customSortOrder;
            }

            if (parentId != null && !parentId.isEmpty()) {
                selection = RESOURCES_THEME_ID + "=?";
                selectionArgs = new String[] {parentId};
            }
            return new CursorLoader(context, CONTENT_URI, projection, selection, selectionArgs, sortOrder);
        }

        public static void deleteResourceFromDb(ContentResolver cr, String dbId) {
            // Deletes only the resources row with this _id. Nothing in this method touches its
            // documents.
            cr.delete(CONTENT_URI, Resources.RESOURCES_DB_INDEX + " = ?", new String[] {"" + dbId});
        }

        /**
         * Builds one ContentValues per resource, in list order, and sends them all in a single
         * bulkInsert call. An empty list sends an empty array.
         */
        public static void bulkInsert(Context context, ArrayList<Resource> resourcesList) {
            ContentValues cv[] = new ContentValues[resourcesList.size()];

            for (int i = 0; i < resourcesList.size(); ++i) {
                ContentValues val = resourcesList.get(i).getContentValues();
                cv[i] = val;
            }

            context.getContentResolver().bulkInsert(CONTENT_URI, cv);
        }

        // --Static functions-- //

        public static Resource buildFromCursorWithChild(ContentResolver contentResolver, Cursor cursor) {

            // Reads the current row, then loads its documents and computes mType. The cursor must
            // already be on a valid row.
            final Resource data = Resource.buildFromCursor(cursor);
            Resource.buildResourceDocumentsList(contentResolver, data);

            return data;
        }

    }

}
