/*
 * Maps a module row of the local content provider to a serializable object and back. The nested
 * Modules class holds the table URIs, the column names and static helpers that query, insert and
 * delete rows, while the instance methods write single columns back. Reads go through
 * getModuleFromCursor, which fills fields by matching each cursor column name, so any projection
 * works and missing columns keep the field defaults. Writes go through getContentValues, used by
 * bulkInsert. The progress and favourites updates write the module row first, then reload the
 * parent matiere row found by mMatiereId and ask it to refresh its own totals.
 */
package com.draledex.lib.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.loader.content.CursorLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder whose fields mirror the columns of the modules table; the string fields
 * default to empty text so a partly filled cursor never leaves them null, except mDbId.
 */
public class Module implements Serializable {

    /**
     * Local row _id; it has no default and stays null until read from a cursor, and every update
     * method binds it as the _id filter, so those methods only reach a row once this is set.
     */
    public String mDbId;
    public String mId = "";
    /**
     * Used both as the parent filter of getCursorFromParent and as the _id looked up in the
     * matiere table by the update methods, so it holds the parent matiere's local row id.
     */
    public String mMatiereId = "";
    public String mCode = "";
    public String mTitle = "";
    public String mDuration = "";
    /**
     * Integer average of the theme completions once updateModuleProgress(Context) has run, or any
     * value passed to the two-argument overload.
     */
    public int mProgress = 0;
    public int mNbFavorites = 0;
    public String mDescription = "";
    /**
     * Stored as a long by getContentValues but read back by parsing the cell text with
     * Long.valueOf and no fallback, so the column must hold a numeric string; the same holds for
     * mEndingDate.
     */
    public long mBeginingDate;
    public long mEndingDate;
    public String mUrlImg = "";
    public int mNumberOfThemes;

    public int mResourceCount = 0;

    /**
     * Long.MAX_VALUE stands for no known date, and it is also what a cell that fails to parse
     * falls back to in getModuleFromCursor.
     */
    public long mLowestThemeAvailabilityDate = Long.MAX_VALUE;

    public String mMatiereName="";

    public int mOrder;

    /**
     * Read and written through the module_show_percentage column.
     */
    public boolean shouldDisplayProgression= false;

    public String mVersion = "";

    /**
     * Contract for the modules table: URIs and column names, plus static helpers that run every
     * query and write through the caller's content resolver.
     */
    public static final class Modules implements BaseColumns {
        private Modules() { /* cannot be instantiated */ }

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.modules";

        public static final Uri CONTENT_URI =  Uri.parse("content://com.studies.lib.data.Provider/table_modules");
        public static final Uri COUNT_TOTAL_MODULE_FOR_SPECIFIED_PARCOURS =  Uri.parse("content://com.studies.lib.data.Provider/projection_module_count");



        /**
         * Nom de la matieres correspondantes
         * <p>Type: TEXT</p>
         */
        public static final String MODULES_MATIERE_NAME = "module_matiere_name";

        /**
         * Matieres corespondantes
         * <p>Type: TEXT</p>
         */
        public static final String MODULES_MATIERE_ID = "module_matiere_id";

        /**
         * id du serveur
         * <p>Type: TEXT</p>
         */
        public static final String MODULES_ID = "module_id";


        /**
         *  code du cours
         * <p>Type: TEXT</p>
         */
        public static final String MODULES_CODE = "module_code";

        /**
         * Titre du module
         * <p> type: TEXT</p>
         */
        public static final String MODULES_TITLE = "module_title";

        /**
         * Index du module dans la base locale
         * <p>Type: INTEGER</p>
         */
        public static final String MODULES_DB_INDEX  = "_id";

        /**
         * Order du module
         * <p>Type: INTEGER</p>
         */
        public static final String MODULES_ORDER = "module_order";

        /**
         * Version du module
         * <p>Type: String</p>
         */
        public static final String MODULES_VERSION = "module_version";

        public static final String MODULES_DURATION  = "module_duration";

        public static final String MODULES_BEGIN = "module_begining_date";

        public static final String MODULES_END = "module_ending_date";

        public static final String MODULES_NBR_THEMES = "module_nbr_themes";

        public static final String MODULES_RESOURCE_COUNT = "module_resource_count";

        /**
         * Completion du module
         * <p>Type: INTEGER</p>
         */
        public static final String MODULES_PROGRESS  = "module_completion";
        public static final String MODULES_NB_FAVORITES = "module_nb_fav";

        /**
         * Description du module
         * <p> type: TEXT</p>
         */
        public static final String MODULES_DESCRIPTION = "module_description";

        /**
         * URL de l'image du module
         * <p> type: TEXT</p>
         */
        public static final String MODULES_URL_IMG = "module_url_img";



        public static final String MODULES_AUTHOR = "module_auteur";
        public static final String MODULES_CHAMPS_3 = "module_champ_3";

        /**
         * This column name is reached only through this constant in both getModuleFromCursor and
         * getContentValues, so changing the value here moves both the read and the write.
         */
        public static final String MODULES_LOWEST_THEME_AVAILABILITY_DATE = "module_champ_1";

        public static final String MODULE_SHOW_PERCENTAGE = "module_show_percentage";

        /**
         * Deletes by local _id; the id is joined to an empty string, so a null id binds the text
         * "null" and matches no numeric _id.
         */
        public static void deleteModuleFromDb(Context context, String id)
        {
            String where  = MODULES_DB_INDEX + " = ?";
            String[] bindingWhere = {"" + id};
            context.getContentResolver().delete(Modules.CONTENT_URI, where, bindingWhere);
        }


        /**
         * Returns every column of the modules whose parent column equals dbId, in the provider's
         * default order; the caller owns the cursor and must close it.
         */
        public static Cursor getCursorFromParent(Context context, String dbId)
        {
            String where  = Modules.MODULES_MATIERE_ID + "=?";
            String[] bindingWhere = {dbId};
            return context.getContentResolver().query(Modules.CONTENT_URI, null, where, bindingWhere, null);
        }

        /**
         * Same filter as getCursorFromParent, sorted by module_order, which SQL sorts ascending
         * when no direction is given.
         */
        public static Cursor getCursorFromParentOrderByOrder(Context context, String dbId)
        {
            String where  = Modules.MODULES_MATIERE_ID + "=?";
            String[] bindingWhere = {dbId};
            return context.getContentResolver().query(Modules.CONTENT_URI, null, where, bindingWhere, MODULES_ORDER);
        }


        /**
         * A non-empty parentId takes priority over the caller's selection and args, which are then
         * ignored; a null sortOrder falls back to module_order ASC. For example, parentId "4" with
         * selection "x=?" loads with module_matiere_id=? bound to "4".
         */
        public static CursorLoader getModuleCursorLoaderFromParent(Context context, String[] projection, String selection, String[] selectionArgs, String parentId, String sortOrder)
        {
            final String DEFAULT_SORT_ORDER = MODULES_ORDER + " ASC";
            final String PARENT_FILTER = MODULES_MATIERE_ID + "=?";

            String order = sortOrder == null ? DEFAULT_SORT_ORDER : sortOrder;
            String[] bindingWhere;
            if ((parentId != null) && (!parentId.isEmpty())) {
                bindingWhere = new String[] { parentId };
                return new CursorLoader(context, Modules.CONTENT_URI, projection, PARENT_FILTER, bindingWhere, order);
            } else {
                return new CursorLoader(context, Modules.CONTENT_URI, projection, selection, selectionArgs, order);
            }
        }

        /**
         * Returns an empty Module with default fields, never null, when no row has this _id; only
         * the first row is read and the cursor is closed on both paths.
         */
        public static Module getModuleFromId(Context context, String moduleDbId)
        {
            String where = MODULES_DB_INDEX + " = ?";
            String[] bindingWhere = { moduleDbId };

            Cursor cursor = context.getContentResolver().query(Modules.CONTENT_URI, null, where, bindingWhere, Modules.MODULES_ORDER + " ASC",null);
            Module module = new Module();
            if ((cursor != null) && cursor.moveToFirst()) {
                module = getModuleFromCursor(cursor);
            }
            if (cursor != null)
                cursor.close();
            return module;
        }
        /**
         * Construit un module à partir d'un curseur
         * @param cursor Curseur
         * @return Module sous forme dobject
         */
        public static Module getModuleFromCursor(Cursor cursor)
        {
            Module module = new Module();
            for (int iter = 0 ; iter < cursor.getColumnCount(); iter ++)
            {
                switch (cursor.getColumnName(iter))
                {
                    case MODULES_DB_INDEX:
                    {
                        module.mDbId = cursor.getString(iter);
                        break;
                    }
                    case MODULES_ID:
                    {
                        module.mId = cursor.getString(iter);
                        break;
                    }
                    case MODULES_MATIERE_ID:
                    {
                        module.mMatiereId = cursor.getString(iter);
                        break;
                    }
                    case MODULES_TITLE:
                    {
                        module.mTitle = cursor.getString(iter);
                        break;
                    }
                    case MODULES_CODE:
                    {
                        module.mCode = cursor.getString(iter);
                        break;
                    }
                    case MODULES_BEGIN:
                    {
                        module.mBeginingDate = Long.valueOf(cursor.getString(iter));
                        break;
                    }
                    case MODULES_END:
                    {
                        module.mEndingDate = Long.valueOf(cursor.getString(iter));
                        break;
                    }
                    case MODULES_PROGRESS:
                    {
                        module.mProgress = cursor.getInt(iter);
                        break;
                    }
                    case MODULES_DURATION:
                    {
                        module.mDuration = cursor.getString(iter);
                        break;
                    }
                    case MODULES_DESCRIPTION:
                    {
                        module.mDescription = cursor.getString(iter);
                        break;
                    }
                    case MODULES_NBR_THEMES:
                    {
                        module.mNumberOfThemes = cursor.getInt(iter);
                        break;
                    }
                    case MODULES_URL_IMG:
                    {
                        module.mUrlImg = cursor.getString(iter);
                        break;
                    }
                    case MODULES_NB_FAVORITES:
                    {
                        module.mNbFavorites = cursor.getInt(iter);
                        break;
                    }

                    case MODULES_MATIERE_NAME: {
                        module.mMatiereName = cursor.getString(iter);
                        break;
                    }
                    case MODULES_ORDER:
                    {
                        module.mOrder = cursor.getInt(iter );
                        break;
                    }

                    case MODULES_LOWEST_THEME_AVAILABILITY_DATE:
                    {
                        try {
                            // Long.valueOf throws NumberFormatException on a null, empty or
                            // non-numeric cell, which is caught here so such a row yields the
                            // no-date value instead of aborting the read.
                            module.mLowestThemeAvailabilityDate = Long.valueOf(cursor.getString(iter));
                        } catch (Exception e) {
                            module.mLowestThemeAvailabilityDate = Long.MAX_VALUE;
                        }
                        break;
                    }
                    case MODULES_RESOURCE_COUNT: {
                        module.mResourceCount = cursor.getInt(iter);
                        break;
                    }
                    case MODULE_SHOW_PERCENTAGE: {
                        // The flag is stored as 1/0 or as "true"/"false"; "1" or "true" in any case
                        // gives true, null or any other text gives false.
                        module.shouldDisplayProgression = Parcours.ParcoursM.readFlag(cursor.getString(iter));
                        break;
                    }
                    case MODULES_VERSION: {
                        module.mVersion = cursor.getString(iter);
                        break;
                    }
                    default:
                    {
                        // Aucune action à effectuer
                        break;
                    }
                }
            }
            return module;
        }

        /**
         * Converts each module with getContentValues, _id included, and sends them in one
         * bulkInsert call; an empty list sends an empty array.
         */
        public static void bulkInsert(Context context, ArrayList<Module> modules)
        {
            int length = modules.size();
            ArrayList<ContentValues> values = new ArrayList<>();
            for (  int count = 0 ; count < length ; count ++)
            {
                values.add(modules.get(count).getContentValues());
            }
            context.getContentResolver().bulkInsert(CONTENT_URI, values.toArray(new ContentValues[0]));
        }

        /**
         * A null selection deletes every row of the modules table.
         */
        public static void clearTable(Context context)
        {
            context.getContentResolver().delete(CONTENT_URI, null, null);
        }

        public static Cursor getAllModulesCursor(Context context)
        {
            return context.getContentResolver().query(CONTENT_URI, null, null, null, null);
        }

        /**
         * Builds one Module per row in provider order; a null or empty cursor yields an empty
         * list, and the cursor is closed either way.
         */
        public static List<Module> getAllModules(Context context)
        {
            Cursor cursor = context.getContentResolver().query(CONTENT_URI, null, null, null, null);
            List<Module> moduleList = new ArrayList<>();

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Module module = getModuleFromCursor(cursor);
                    moduleList.add(module);
                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();

            return moduleList;
        }
    }
    public Module()
    {
        // do nothing
    }




    //getters
    public String getmTitle() {
        return mTitle;
    }

    //setters



    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Puts every persisted field, including _id, so an insert carries the local id when mDbId is
     * set; the boolean is stored through ContentValues.put(String, Boolean).
     */
    private ContentValues getContentValues()
    {
        ContentValues values = new ContentValues();
        values.put(Modules.MODULES_DB_INDEX, mDbId);
        values.put(Modules.MODULES_ID, mId);

        values.put(Modules.MODULES_MATIERE_ID, mMatiereId);
        values.put(Modules.MODULES_MATIERE_NAME, mMatiereName);

        values.put(Modules.MODULES_CODE, mCode);
        values.put(Modules.MODULES_TITLE, mTitle);
        values.put(Modules.MODULES_DURATION, mDuration);
        values.put(Modules.MODULES_BEGIN, mBeginingDate);
        values.put(Modules.MODULES_END, mEndingDate);
        values.put(Modules.MODULES_URL_IMG, mUrlImg);
        values.put(Modules.MODULES_NBR_THEMES,mNumberOfThemes);
        values.put(Modules.MODULES_RESOURCE_COUNT, mResourceCount);
        values.put(Modules.MODULES_LOWEST_THEME_AVAILABILITY_DATE, mLowestThemeAvailabilityDate);
        values.put(Modules.MODULES_PROGRESS,mProgress);
        values.put(Modules.MODULES_DESCRIPTION, mDescription);
        values.put(Modules.MODULES_ORDER, mOrder);
        values.put(Modules.MODULES_VERSION, mVersion);
        values.put(Modules.MODULES_NB_FAVORITES, mNbFavorites);
        values.put(Modules.MODULE_SHOW_PERCENTAGE, shouldDisplayProgression);

        return values;
    }

    /**
     * Sets this module's progress to the integer mean of its themes' theme_completion values,
     * writes it to the module row, then asks the parent matiere to recompute its own progress. For
     * example, completions 100, 50 and 33 give 183 / 3 = 61, since integer division drops the
     * remainder.
     */
    public void updateModuleProgress(Context context)
    {
        /*GET SUM OF ALL THEME OF THIS MODULE*/
        Cursor cursorTheme = Theme.Themes.getCursorFromParent(context.getContentResolver(), mDbId);
        // With a null theme cursor the module row is left untouched, yet the parent matiere below
        // is still refreshed.
        if (cursorTheme != null) {

            int progress = 0;
            int numberOfTheme = 0;

            while (cursorTheme.moveToNext()) {
                // The completion is read as text and parsed with Integer.valueOf, so each theme
                // row must hold an integer string in that column.
                progress = progress + Integer.valueOf(cursorTheme.getString(cursorTheme.getColumnIndex("theme_completion")));
                numberOfTheme++;
            }
            cursorTheme.close();
            // a module without themes has no progress
            this.mProgress = numberOfTheme > 0 ? progress / numberOfTheme : 0;

            ContentValues values = new ContentValues();
            values.put(Modules.MODULES_PROGRESS, mProgress);
            String where = Modules.MODULES_DB_INDEX + " = ?";
            String[] bindingWhere = {this.mDbId};
            context.getContentResolver().update(Modules.CONTENT_URI, values, where, bindingWhere);


        }
        // Looks up the parent by _id = mMatiereId and rebuilds each matching matiere through
        // getMatiereFromId before updating, so the recompute works from the stored row and not
        // from this module's copy.
        Cursor matiereCursor = context.getContentResolver().query(Matiere.Matieres.CONTENT_URI, null, "_id = ?", new String[]{mMatiereId}, null);
        if(matiereCursor!=null)
        {
            while (matiereCursor.moveToNext())
            {
                Matiere matiereToUpdate = Matiere.Matieres.getMatiereFromId(context,matiereCursor.getString(matiereCursor.getColumnIndex("_id")));
                matiereToUpdate.updateMatiereProgress(context);
            }
            matiereCursor.close();
        }

    }
    /**
     * Stores the given progress as is, with no averaging and no refresh of the parent matiere,
     * unlike the one-argument overload.
     */
    public void updateModuleProgress(Context context, int progress)
    {

        this.mProgress = progress;

        ContentValues values = new ContentValues();
        values.put(Modules.MODULES_PROGRESS, mProgress);
        String where = Modules.MODULES_DB_INDEX + " = ?";
        String[] bindingWhere = {this.mDbId};
        context.getContentResolver().update(Modules.CONTENT_URI, values, where, bindingWhere);


    }
    /**
     * Treats value as a delta, not a total: with mNbFavorites 3 and value -1 the row gets 2. The
     * same delta is then passed to the parent matiere, so both counts move by the same step.
     */
    public void updateModuleNbFavorites(Context context, int value)
    {

        this.mNbFavorites += value;

        ContentValues values = new ContentValues();
        values.put(Modules.MODULES_NB_FAVORITES, mNbFavorites);
        String where = Modules.MODULES_DB_INDEX + " = ?";
        String[] bindingWhere = {this.mDbId};
        context.getContentResolver().update(Modules.CONTENT_URI, values, where, bindingWhere);

        Cursor matiereCursor = context.getContentResolver().query(Matiere.Matieres.CONTENT_URI, null, "_id = ?", new String[]{mMatiereId}, null);
        if(matiereCursor!=null)
        {
            while (matiereCursor.moveToNext())
            {
                Matiere matiereToUpdate = Matiere.Matieres.getMatiereFromId(context,matiereCursor.getString(matiereCursor.getColumnIndex("_id")));
                matiereToUpdate.updateMatiereNbFavorites(context,value);
            }
            matiereCursor.close();
        }

    }

}
