/*
 * Maps theme rows of a content provider to Theme objects and back. The nested Themes class holds
 * the URIs and column names and builds CursorLoaders sorted by theme order. It also reads single
 * themes by database index, optionally loading their resources through
 * Resource.Resources.getCursorFromParent. The two cursor readers fill a Theme column by column
 * from whatever columns the cursor carries, so absent columns keep their initial values. Inserts
 * go through getContentValues, and the update methods write the progress or favorite count to the
 * row whose theme_id equals mId.
 */
package com.draledex.lib.data.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;

import java.util.ArrayList;

public class Theme {

    /**
     * Provider _id value; it is the key for doGetThemeFromId, deleteThemeFromDb and the resource
     * lookup, while the update methods match on mId instead.
     */
    public String mDbId;
    public String mId = "";
    public String mModuleId = "";
    public String mCode = "";
    public String mTitle = "";
    private String mDuration = "";
    private String mVersion = "";
    public String mGoal = "";
    private String mAuthor = "";
    private String mModuleName = "";
    public int mProgress = 0;
    public int mNbFavorites = 0;
    public String mUrlImage = "";
    /**
     * Read from and written to the generic theme_champ_1 column, so renaming the constant would
     * not move the data.
     */
    public long mAvailabilityDate = 0;
    public int mNumberOfDocs = 0;
    public int mOrder = 0;

    /**
     * Filled only when a reader is called with fetchResources true; otherwise it stays an empty
     * list.
     */
    public ArrayList<Resource> mRessourcesList = new ArrayList<Resource>();

    /**
     * updateProgressAndResourceProgress maps these levels to resource completion 0, 50 and 100.
     */
    public static final int PROGRESS_TODO = 0;
    public static final int PROGRESS_DOING = 1;
    public static final int PROGRESS_DONE = 2;


    public static final class Themes implements BaseColumns {
        private Themes() {
        }

        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_themes");
        /**
         * Used only by getThemeCursorLoaderJoinOnChildren, whose sort order refers to both the
         * themes and resources tables of this joined view.
         */
        public static final Uri CONTENT_URI_JOIN = Uri.parse("content://com.studies.lib.data.Provider/table_themes_res_docs");

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.themes";

        public static final String THEMES_DB_INDEX = "_id";
        public static final String THEMES_ID = "theme_id";
        public static final String THEMES_MODULE_ID = "theme_module_id";
        public static final String THEMES_CODE = "theme_code";
        public static final String THEMES_TITLE = "theme_title";
        public static final String THEMES_DURATION = "theme_duration";
        public static final String THEMES_VERSION = "theme_version";
        public static final String THEMES_OBJECTIFS = "theme_objectifs";
        public static final String THEMES_GOAL = "theme_goal";
        public static final String THEMES_AUTHOR = "theme_author";
        public static final String THEMES_PROGRESS = "theme_completion";
        public static final String THEMES_NB_FAVORITES = "theme_nb_fav";
        public static final String THEMES_URL_IMG = "theme_url_img";
        public static final String THEMES_AVAILABILITY_DATE = "theme_champ_1";
        public static final String THEMES_NUMBER_OF_DOCS = "theme_number_docs";
        public static final String THEMES_CHAMPS_3 = "theme_champ_3";
        public static final String THEMES_ORDER = "theme_order";

        /**
         * The idTheme + "" concatenation turns a null id into the text "null" instead of passing a
         * null argument.
         */
        public static void deleteThemeFromDb(Context context, @Nullable String idTheme) {
            context.getContentResolver().delete(CONTENT_URI, THEMES_DB_INDEX + " = ?", new String[]{idTheme + ""});
        }

        /**
         * A non-empty moduleId replaces the caller's selection and selectionArgs rather than
         * combining with them; a null or empty moduleId passes them through unchanged. Rows are
         * always sorted by theme_order ascending.
         */
        public static CursorLoader getThemeCursorLoaderFromParent(Context context, String[] projection, String selection, String[] selectionArgs, String moduleId) {
            if (moduleId != null && !moduleId.isEmpty()) {
                selection = THEMES_MODULE_ID + "=?";
                selectionArgs = new String[]{moduleId};
            }
            String sortingOrder = Themes.THEMES_ORDER + " ASC";
            return new CursorLoader(context, CONTENT_URI, projection, selection, selectionArgs, sortingOrder);
        }

        public static CursorLoader getThemeCursorLoaderJoinOnChildren(Context context, String[] projection, String selection, String[] selectionArgs) {

            // Sorts by theme order, then ranks resources inside a theme by category code: the four
            // listed codes get 1 to 4 and any other code 5. For example, a Vidéos resource (2)
            // comes before an Exercices one (3) in the same theme, and an unlisted category comes
            // last.
            String sortingOrder = "themes." + Themes.THEMES_ORDER +
                    " ASC, CASE " +
                    "WHEN resources.resource_category_code = 'Le\u00e7ons' THEN 1 " +
                    " WHEN resources.resource_category_code = 'Vid\u00e9os' THEN 2 " +
                    " WHEN resources.resource_category_code = 'Exercices' THEN 3 " +
                    " WHEN resources.resource_category_code = 'Suppl\u00e9ments' THEN 4  ELSE 5 " +
                    "END; ";
            return new CursorLoader(context, CONTENT_URI_JOIN, projection, selection, selectionArgs, sortingOrder);
        }

        /**
         * Returns all columns of every theme of the module with no sort order; the caller owns the
         * cursor and must close it.
         */
        public static Cursor getCursorFromParent(ContentResolver cr, String moduleId) {
            String where = THEMES_MODULE_ID + "=?";
            String[] selectionArgs = new String[]{moduleId};
            return cr.query(CONTENT_URI, null, where, selectionArgs, null, null);

        }

        /**
         * Loads the theme without resources; only when nothing is found and
         * durationMaxRetryExceeded is true does it hand the lookup to
         * UtilsKt.checkAndRetryGetDataFromDb with getThemeFromIdWithoutResources, so the result
         * may still be null.
         */
        @Nullable
        public static Theme getThemeFromId(Context context, String themeId, boolean durationMaxRetryExceeded) {

            Theme theme = doGetThemeFromId(context.getContentResolver(), themeId, false);

            if (theme == null && durationMaxRetryExceeded) {
                theme = UtilsKt.checkAndRetryGetDataFromDb(context.getContentResolver(), themeId, Themes::getThemeFromIdWithoutResources, 20);
            }

            return theme;
        }

        /**
         * Same flow as the Context overload, but the first lookup loads the theme's resources and
         * getThemeFromId is the lookup passed to the retry helper.
         */
        @Nullable
        public static Theme getThemeFromId(ContentResolver cr, String themeId, boolean durationMaxRetryExceeded) {

            Theme theme = doGetThemeFromId(cr, themeId, true);

            if (theme == null && durationMaxRetryExceeded) {
                theme = UtilsKt.checkAndRetryGetDataFromDb(cr, themeId, Themes::getThemeFromId, 20);
            }

            return theme;
        }

        /**
         * Like the overload above but never loads resources, either on the first lookup or through
         * the retry.
         */
        @Nullable
        public static Theme getThemeFromIdWithoutResources(ContentResolver cr, String themeId, boolean durationMaxRetryExceeded) {
            Theme theme = doGetThemeFromId(cr, themeId, false);
            if (theme == null && durationMaxRetryExceeded) {
                theme = UtilsKt.checkAndRetryGetDataFromDb(cr, themeId, Themes::getThemeFromIdWithoutResources, 20);
            }

            return theme;
        }

        @Nullable
        private static Theme doGetThemeFromId(ContentResolver cr, String themeId, boolean fetchResources) {
            Cursor cursor = null;
            String where = THEMES_DB_INDEX + "=?";
            String[] selectionArgs = new String[]{themeId};
            String sortingOrder = Themes.THEMES_TITLE + " ASC";
            cursor = cr.query(CONTENT_URI, null, where, selectionArgs, sortingOrder, null);
            Theme theme = null;
            if (cursor != null && cursor.moveToFirst()) {
                theme = Themes.getThemeFromCursor(cr, cursor, fetchResources);
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }

            return theme;
        }

        /**
         * The cursor must already sit on a row. Each column is matched by name, so unknown columns
         * are ignored and missing ones leave the field at its initial value. The resource lookup
         * uses mDbId, so the projection must include _id for resources to be found.
         */
        public static Theme getThemeFromCursor(ContentResolver resolver, Cursor cursor, boolean fetchResources) {
            Theme theme = new Theme();

            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String colonneNom = cursor.getColumnName(i);

                switch (colonneNom) {

                    case Theme.Themes.THEMES_DB_INDEX:
                        theme.mDbId = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_ID:
                        theme.mId = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_MODULE_ID:
                        theme.mModuleId = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_CODE:
                        theme.mCode = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_TITLE:
                        theme.mTitle = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_DURATION:
                        theme.mDuration = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_VERSION:
                        theme.mVersion = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_GOAL:
                        theme.mGoal = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_AUTHOR:
                        theme.mAuthor = cursor.getString(i);

                        break;
                    case Theme.Themes.THEMES_PROGRESS:
                        theme.mProgress = cursor.getInt(i);
                        break;

                    case Theme.Themes.THEMES_NB_FAVORITES:
                        theme.mNbFavorites = cursor.getInt(i);
                        break;

                    case Theme.Themes.THEMES_URL_IMG:
                        theme.mUrlImage = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_AVAILABILITY_DATE:
                        theme.mAvailabilityDate = cursor.getLong(i);
                        break;
                    case Theme.Themes.THEMES_NUMBER_OF_DOCS:
                        theme.mNumberOfDocs = cursor.getInt(i);
                        break;
                    case Theme.Themes.THEMES_ORDER:
                        theme.mOrder = cursor.getInt(i);
                        break;
                }
            }

            if (fetchResources)
                theme.mRessourcesList = getAllResourceFromThemeId(resolver, theme.mDbId);

            return theme;

        }

        /**
         * Reads a row of the joined view: theme columns are taken only until the column named
         * "DELIMITER" (with its quotes), and the method returns there so later columns with
         * matching names are not read into the theme. Without that column it reads every column;
         * resources are never loaded here.
         */
        public static Theme getThemeFromCursorWithDelimiter(Cursor cursor) {

            Theme theme = new Theme();

            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String colonneNom = cursor.getColumnName(i);

                switch (colonneNom) {

                    // Columns after the delimiter belong to the joined rows
                    case "\"DELIMITER\"":
                        return theme;

                    case Theme.Themes.THEMES_DB_INDEX:
                        theme.mDbId = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_ID:
                        theme.mId = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_MODULE_ID:
                        theme.mModuleId = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_CODE:
                        theme.mCode = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_TITLE:
                        theme.mTitle = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_DURATION:
                        theme.mDuration = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_VERSION:
                        theme.mVersion = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_GOAL:
                        theme.mGoal = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_AUTHOR:
                        theme.mAuthor = cursor.getString(i);

                        break;
                    case Theme.Themes.THEMES_PROGRESS:
                        theme.mProgress = cursor.getInt(i);
                        break;

                    case Theme.Themes.THEMES_NB_FAVORITES:
                        theme.mNbFavorites = cursor.getInt(i);
                        break;

                    case Theme.Themes.THEMES_URL_IMG:
                        theme.mUrlImage = cursor.getString(i);
                        break;

                    case Theme.Themes.THEMES_AVAILABILITY_DATE:
                        theme.mAvailabilityDate = cursor.getLong(i);
                        break;
                    case Theme.Themes.THEMES_NUMBER_OF_DOCS:
                        theme.mNumberOfDocs = cursor.getInt(i);
                        break;
                    case Theme.Themes.THEMES_ORDER:
                        theme.mOrder = cursor.getInt(i);
                        break;
                }
            }

            return theme;
        }

        /**
         * Builds one Resource per row with Resource.buildFromCursor in the cursor's order. A null,
         * closed or empty cursor yields an empty list, and any open cursor is closed, the finally
         * block covering a failure while building.
         */
        private static ArrayList<Resource> getAllResourceFromThemeId(ContentResolver resolver, String dbId) {
            ArrayList<Resource> listRessources = new ArrayList<>();
            Cursor cursor = Resource.Resources.getCursorFromParent(resolver, dbId);

            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                try {
                    int count = cursor.getCount();
                    for (int i = 0; i < count; i++) {
                        if (cursor.moveToPosition(i)) {
                            Resource ressource = Resource.buildFromCursor(cursor);
                            listRessources.add(ressource);
                        }
                    }
                } finally {
                    cursor.close();
                }
            } else if (cursor != null) {
                cursor.close();
            }
            return listRessources;
        }

        /**
         * Converts every theme with getContentValues and sends all rows in a single bulkInsert
         * call; an empty list sends an empty array.
         */
        public static void bulkInsert(Context context, ArrayList<Theme> themesList) {
            final int size = themesList.size();
            final ContentValues[] values = new ContentValues[size];
            for (int i = 0; i < size; i++) {
                values[i] = themesList.get(i).getContentValues();
            }
            context.getContentResolver().bulkInsert(CONTENT_URI, values);
        }

        /**
         * A null selection deletes every row of the themes table.
         */
        public static void clearTable(Context context) {
            //On supprime les cours de la base de données.
            context.getContentResolver().delete(Theme.Themes.CONTENT_URI, null, null);
        }
    }


    public String getModuleId() {
        return mModuleId;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getAuthor() {
        return mAuthor;
    }

    /**
     * Includes _id so inserted rows keep mDbId. The objectifs and champ_3 columns are not written,
     * so those columns are left to the provider.
     */
    public ContentValues getContentValues() {
        final ContentValues values = new ContentValues();
        values.put(Themes.THEMES_DB_INDEX, mDbId);
        values.put(Themes.THEMES_ID, mId);
        values.put(Themes.THEMES_MODULE_ID, mModuleId);
        values.put(Themes.THEMES_CODE, mCode);
        values.put(Themes.THEMES_TITLE, mTitle);
        values.put(Themes.THEMES_DURATION, mDuration);
        values.put(Themes.THEMES_VERSION, mVersion);
        values.put(Themes.THEMES_GOAL, mGoal);
        values.put(Themes.THEMES_AUTHOR, mAuthor);
        values.put(Themes.THEMES_URL_IMG, mUrlImage);
        values.put(Themes.THEMES_NUMBER_OF_DOCS, mNumberOfDocs);
        values.put(Themes.THEMES_ORDER, mOrder);
        values.put(Themes.THEMES_PROGRESS, mProgress);
        values.put(Themes.THEMES_AVAILABILITY_DATE, mAvailabilityDate);
        values.put(Themes.THEMES_NB_FAVORITES, mNbFavorites);

        return values;
    }


    /**
     * Updates the field and the row matched on theme_id (mId), not on _id; the theme's resources
     * keep their completion, unlike in updateProgressAndResourceProgress.
     */
    public void updateProgress(Context context, int newProgress) {
        mProgress = newProgress;

        final ContentValues values = new ContentValues();
        values.put(Themes.THEMES_PROGRESS, mProgress);
        context.getContentResolver().update(Themes.CONTENT_URI, values, Themes.THEMES_ID + " = ?", new String[]{mId});
    }

    /**
     * After writing the new count to the theme row matched on mId, it loads the parent module by
     * mModuleId and passes num to updateModuleNbFavorites, so the module total changes by that
     * call, not by nbNewFav.
     */
    public void updateNbFavorites(Context context, int nbNewFav, int num) {
        mNbFavorites = nbNewFav;

        final ContentValues values = new ContentValues();
        values.put(Themes.THEMES_NB_FAVORITES, mNbFavorites);
        context.getContentResolver().update(Themes.CONTENT_URI, values, Themes.THEMES_ID + " = ?", new String[]{mId});

        Module module = Module.Modules.getModuleFromId(context, mModuleId);
        module.updateModuleNbFavorites(context, num);
    }

    /**
     * Maps the level to a percentage, then sets ressources_completion on every resource of this
     * theme, matched by resource_id. For example, PROGRESS_DOING (1) sets 50 on each resource. An
     * unknown level leaves 0. Neither mProgress nor the theme row is changed here.
     */
    public void updateProgressAndResourceProgress(Context context, int newProgress) {
        int newCompletion = 0;
        switch (newProgress) {
            case PROGRESS_TODO:
                newCompletion = 0;
                break;
            case PROGRESS_DOING:
                newCompletion = 50;
                break;
            case PROGRESS_DONE:
                newCompletion = 100;
                break;
        }

        //On update aussi nos ressources avec la completion correspondante
        final Cursor cursor = Resource.Resources.getCursorFromParent(context.getContentResolver(), mDbId);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put("ressources_completion", newCompletion);
                String where = "resource_id = ?";
                String[] args = new String[]{cursor.getString(cursor.getColumnIndex("resource_id"))};
                context.getContentResolver().update(Resource.Resources.CONTENT_URI, values, where, args);
            }
            cursor.close();
        }
    }

}
