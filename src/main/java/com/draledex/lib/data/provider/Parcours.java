/*
 * Holds one parcours record and moves it between memory and the parcours table of a content
 * provider. Instances are filled by the static readers in ParcoursM, which map cursor columns to
 * fields by column name. They are written back whole through getContentValues, either by a single
 * insert or by bulkInsert, or one column at a time by the update methods, which match the row on
 * mDbId. The progress update also reads the matiere table and stores the average of its progress
 * values. Each update writes only the value it just changed in memory.
 */
package com.draledex.lib.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;

public class Parcours {

    /**
     * mDbId is the provider row key read from and written to the _id column; every update and
     * delete matches on it, so it must be set before those calls. mId lives in parcours_champ_1
     * and is the key getParcoursFromId searches on.
     */
    public String mId;
    public String mDbId;

    public String mCode;

    public String mTitle;

    public String mPromo;

    public String mPromoId;

    private String mUrlIcon;

    /**
     * Kept in parcours_nb_fav; updateParcoursNbFavorites changes this copy first and then writes
     * the result to the row.
     */
    public int mNbFavorites;

    private String mFileXml;

    private boolean mDemo;

    /**
     * The four date fields are stored as integers and read back through Long.valueOf on the column
     * text, so their columns must hold numeric text.
     */
    public long mBeginningDate;

    public long inscriptionBeginningDate;

    public long mEndingDate;

    public long inscriptionEndingDate;

    /**
     * Stored in parcours_completion; set either to the average of the matiere progress values or
     * directly to a given number.
     */
    public long mProgress;

    /**
     * Stored in parcours_champ_2.
     */
    public int mParcoursOrder;

    public boolean shouldDisplayProgression;

    public int mNumberOfMatiere;

    public int mNumberOfModules;

    public boolean mForumEnabled;
    public boolean isAvailable;

    /**
     * String fields start empty rather than null and isAvailable starts true, so any column a
     * reader does not map keeps these values; mId, mDbId, the dates and mProgress keep Java
     * defaults of null or 0.
     */
    public Parcours() {
        this.mCode = "";
        this.mTitle = "";
        this.mPromo = "";
        this.mPromoId = "";
        this.mUrlIcon = "";
        this.mNbFavorites = 0;
        this.mFileXml = "";
        this.mDemo = false;
        this.shouldDisplayProgression = false;
        this.mNumberOfMatiere = 0;
        this.mNumberOfModules = 0;
        this.mForumEnabled = false;
        this.isAvailable = true;
    }

    // Sets the progress to the average progress of this parcours' matieres
    public void updateParcoursProgress(Context context) {
        // Sums every matching matiere_progress value; with rows 50, 75 and 80, progress is 205 and
        // count is 3, and the long division gives 205 / 3 = 68 with the fraction dropped.
        long progress = 0;
        int count = 0;
        // Matiere rows are selected by comparing their parcours id with mDbId, which is used as
        // the LIKE pattern.
        Cursor c = context.getContentResolver().query(Matiere.Matieres.CONTENT_URI, new String[]{"matiere_progress"}, "matiere_parcours_id LIKE ?", new String[]{this.mDbId}, null);
        // A null cursor is treated the same as no rows.
        if (c != null) {
            while (c.moveToNext()) {
                count++;
                progress += (long) c.getInt(0);
            }
            c.close();
        }
        // With no matching matiere rows nothing changes: mProgress keeps its old value and no
        // write is made, which also keeps the division from running with a zero count.
        if (count != 0) {
            this.mProgress = progress / count;
            ContentValues values = new ContentValues();
            values.put(ParcoursM.PARCOURS_COMPLETION, this.mProgress);
            // Writes only the completion column, on the row whose _id equals mDbId.
            context.getContentResolver().update(ParcoursM.CONTENT_URI, values, "_id = ?", new String[]{this.mDbId});
        }
    }

    /**
     * Takes the given value as it is, with no averaging or range check, and writes it to the row
     * whose _id is mDbId.
     */
    public void updateParcoursProgress(Context context, int progress) {
        this.mProgress = progress;
        ContentValues values = new ContentValues();
        values.put(ParcoursM.PARCOURS_COMPLETION, this.mProgress);
        context.getContentResolver().update(ParcoursM.CONTENT_URI, values, "_id = ?", new String[]{this.mDbId});
    }

    public void updateParcoursNbFavorites(Context context, int increment) {
        // The new count comes from this object's copy and is then written as an absolute value:
        // with 3 in memory and an increment of -1, the row gets 2 whatever it held before, so an
        // instance whose copy is out of date overwrites a newer stored count.
        this.mNbFavorites = this.mNbFavorites + increment;
        ContentValues values = new ContentValues();
        values.put(ParcoursM.PARCOURS_NB_FAVORITES, this.mNbFavorites);
        context.getContentResolver().update(ParcoursM.CONTENT_URI, values, "_id = ?", new String[]{this.mDbId});
        Log.e("myTag", "updated Parcours");
    }

    public String getmTitle() {
        return this.mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Maps every persisted field to its column, including the private ones. Only
     * saveParcoursInDb and bulkInsert use it. Booleans are put as Boolean values, and the
     * readers below parse them back from the column's text.
     */
    private ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(ParcoursM.PARCOURS_DB_INDEX, this.mDbId);
        values.put(ParcoursM.PARCOURS_ID, this.mId);
        values.put(ParcoursM.PARCOURS_ORDER, this.mParcoursOrder);
        values.put(ParcoursM.PARCOURS_CODE, this.mCode);
        values.put(ParcoursM.PARCOURS_TITLE, this.mTitle);
        values.put(ParcoursM.PARCOURS_XML_FILE, this.mFileXml);
        values.put(ParcoursM.PARCOURS_BEGINNING_DATE, this.mBeginningDate);
        values.put(ParcoursM.PARCOURS_ENDING_DATE, this.mEndingDate);
        values.put(ParcoursM.PARCOURS_DEMO, this.mDemo);
        values.put(ParcoursM.PARCOURS_URL_IMG, this.mUrlIcon);
        values.put(ParcoursM.PARCOURS_IS_AVAILABLE, this.isAvailable);
        values.put(ParcoursM.PARCOURS_NUMBER_MATIERE, this.mNumberOfMatiere);
        values.put(ParcoursM.PARCOURS_NUMBER_MODULE, this.mNumberOfModules);
        values.put(ParcoursM.PARCOURS_NUMBER_MODULE, this.mNumberOfModules);
        values.put(ParcoursM.PARCOURS_PROMO, this.mPromo);
        values.put(ParcoursM.PARCOURS_COMPLETION, this.mProgress);
        values.put(ParcoursM.PARCOURS_PROMO_ID, this.mPromoId);
        values.put(ParcoursM.PARCOURS_NB_FAVORITES, this.mNbFavorites);
        values.put(ParcoursM.PARCOURS_FORUM_ENABLED, this.mForumEnabled);
        values.put(ParcoursM.PARCOURS_SHOW_PERCENTAGE, this.shouldDisplayProgression);
        values.put(ParcoursM.PARCOURS_IS_AVAILABLE, this.isAvailable);
        values.put(ParcoursM.PARCOURS_INSCRIPTION_BEGINNING_DATE, this.inscriptionBeginningDate);
        values.put(ParcoursM.PARCOURS_INSCRIPTION_ENDING_DATE, this.inscriptionEndingDate);
        return values;
    }

    /**
     * Column names, URIs and static read and write helpers for the parcours table. The readers
     * switch on literal column names, which must stay equal to the constants below.
     */
    public static final class ParcoursM implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_parcours");
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.parcours";
        /**
         * Used only by getSpecialCursorLoader; it serves rows from a view rather than from the
         * table.
         */
        public static final Uri FULL_INFO_VIEW_URI = Uri.parse("content://com.studies.lib.data.Provider/projection_parcours_view");
        public static final String PARCOURS_BEGINNING_DATE = "parcours_beginning_date";
        public static final String PARCOURS_CODE = "parcours_code";
        public static final String PARCOURS_COMPLETION = "parcours_completion";
        /**
         * The BaseColumns row key, which holds mDbId.
         */
        public static final String PARCOURS_DB_INDEX = "_id";
        public static final String PARCOURS_DEMO = "parcours_demo";
        public static final String PARCOURS_ENDING_DATE = "parcours_ending_date";
        public static final String PARCOURS_FORUM_ENABLED = "parcours_forum_enabled";
        public static final String PARCOURS_ID = "parcours_champ_1";
        public static final String PARCOURS_INSCRIPTION_BEGINNING_DATE = "parcours_inscription_beginning_date";
        public static final String PARCOURS_INSCRIPTION_ENDING_DATE = "parcours_inscription_ending_date";
        public static final String PARCOURS_IS_AVAILABLE = "parcours_is_available";
        public static final String PARCOURS_NB_FAVORITES = "parcours_nb_fav";
        public static final String PARCOURS_NUMBER_MATIERE = "parcours_number_matieres";
        public static final String PARCOURS_NUMBER_MODULE = "parcours_number_modules";
        public static final String PARCOURS_ORDER = "parcours_champ_2";
        public static final String PARCOURS_PROMO = "parcours_promo";
        public static final String PARCOURS_PROMO_ID = "parcours_promo_id";
        public static final String PARCOURS_SHOW_PERCENTAGE = "parcours_show_percentage";
        public static final String PARCOURS_TITLE = "parcours_title";
        public static final String PARCOURS_URL_IMG = "parcours_url_img";
        public static final String PARCOURS_XML_FILE = "parcours_xml_file";

        /**
         * The class has only static members, so it is never instantiated.
         */
        private ParcoursM() {
        }

        /** True for a flag stored as 1 or as the text "true". */
        static boolean readFlag(String value) {
            return "1".equals(value) || Boolean.parseBoolean(value);
        }

        public static void saveParcoursInDb(Context context, Parcours parcours) {
            // Inserts every persisted field, including _id taken from mDbId.
            context.getContentResolver().insert(CONTENT_URI, parcours.getContentValues());
        }

        public static void deleteParcoursFromDb(Context context, String parcoursDbId) {
            // String.valueOf turns a null id into the text "null", which is then bound as the _id
            // to match.
            context.getContentResolver().delete(CONTENT_URI, "_id = ?", new String[]{String.valueOf(parcoursDbId)});
        }

        public static CursorLoader getParcoursCursorLoader(Context context, String[] projection, String selection, String[] selectionArg) {
            // Passes the caller's projection and filter to a loader over the table, ordered by
            // title.
            return new CursorLoader(context, CONTENT_URI, projection, selection, selectionArg, "parcours_title ASC");
        }

        public static CursorLoader getSpecialCursorLoader(Context context, String[] projection, String where, String[] whereArgs, String parcoursDbId) {
            String[] whereArgs2;
            // Without a row id the caller's filter is used. With one, where and whereArgs are
            // ignored and only the row whose _id equals parcoursDbId is selected: id "7" gives the
            // selection _id =? with the argument "7".
            if (parcoursDbId == null || parcoursDbId.isEmpty()) {
                return new CursorLoader(context, FULL_INFO_VIEW_URI, projection, where, whereArgs, "parcours_title ASC ");
            }
            whereArgs2 = new String[1];
            whereArgs2[0] = parcoursDbId;
            return new CursorLoader(context, FULL_INFO_VIEW_URI, projection, "_id =? ", whereArgs2, "parcours_title ASC ");
        }

        public static ArrayList<Parcours> getAllParcours(Context context) {
            ArrayList<Parcours> parcourss = new ArrayList<>();
            // No projection is given, so every column comes back and getParcoursFromCursor maps
            // the ones it knows.
            Cursor c = context.getContentResolver().query(CONTENT_URI, null, null, null, null, null);
            // moveToFirst fails on an empty result, so an empty table yields an empty list, never
            // null.
            if (c != null && c.moveToFirst()) {
                do {
                    parcourss.add(getParcoursFromCursor(c));
                } while (c.moveToNext());
            }
            if (c != null) {
                c.close();
            }
            return parcourss;
        }

        public static Parcours getParcoursFromDBId(Context context, String dbId) {
            // Matches on _id; only the first row is read.
            Cursor c = context.getContentResolver().query(CONTENT_URI, null, "_id=?", new String[]{dbId}, null, null);
            // Returned even when no row matches, so callers get a default object rather than null;
            // mDbId stays null in that case.
            Parcours parcours = new Parcours();
            if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                // Columns are mapped by name, so their order does not matter and unknown columns
                // are skipped. This reader fills completion, favorites and promo id but not
                // parcours_show_percentage, which stays false.
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String columnName = c.getColumnName(i);
                    switch (columnName) {
                        case "_id":
                            parcours.mDbId = c.getString(i);
                            break;
                        case "parcours_champ_1":
                            parcours.mId = c.getString(i);
                            break;
                        case "parcours_champ_2":
                            parcours.mParcoursOrder = c.getInt(i);
                            break;
                        case "parcours_code":
                            parcours.mCode = c.getString(i);
                            break;
                        case "parcours_title":
                            parcours.mTitle = c.getString(i);
                            break;
                        case "parcours_xml_file":
                            parcours.mFileXml = c.getString(i);
                            break;
                        case "parcours_beginning_date":
                            // Long.valueOf throws NumberFormatException on a null or non-numeric
                            // cell.
                            parcours.mBeginningDate = Long.valueOf(c.getString(i));
                            break;
                        case "parcours_ending_date":
                            parcours.mEndingDate = Long.valueOf(c.getString(i));
                            break;
                        case "parcours_inscription_beginning_date":
                            parcours.inscriptionBeginningDate = Long.valueOf(c.getString(i));
                            break;
                        case "parcours_inscription_ending_date":
                            parcours.inscriptionEndingDate = Long.valueOf(c.getString(i));
                            break;
                        case "parcours_is_available":
                            // readFlag gives true for a stored 1 or the text "true" in any letter
                            // case. Any other text, or null, gives false.
                            parcours.isAvailable = readFlag(c.getString(i));
                            break;
                        case "parcours_forum_enabled":
                            parcours.mForumEnabled = readFlag(c.getString(i));
                            break;
                        case "parcours_demo":
                            parcours.mDemo = readFlag(c.getString(i));
                            break;
                        case "parcours_number_matieres":
                            parcours.mNumberOfMatiere = c.getInt(i);
                            break;
                        case "parcours_number_modules":
                            parcours.mNumberOfModules = c.getInt(i);
                            break;
                        case "parcours_url_img":
                            parcours.mUrlIcon = c.getString(i);
                            break;
                        case "parcours_nb_fav":
                            parcours.mNbFavorites = c.getInt(i);
                            break;
                        case "parcours_promo":
                            parcours.mPromo = c.getString(i);
                            break;
                        case "parcours_promo_id":
                            parcours.mPromoId = c.getString(i);
                            break;
                        case "parcours_completion":
                            // Completion is parsed from text in the same way as the dates, so the
                            // cell must be numeric.
                            parcours.mProgress = Long.valueOf(c.getString(i));
                            break;
                    }
                }
            }
            if (c != null) {
                c.close();
            }
            return parcours;
        }

        public static Parcours getParcoursFromId(Context context, String id) {
            String[] selectionArgs = new String[]{id};
            // Looks up by the parcours_champ_1 value, which is mId, instead of by _id.
            Cursor c = context.getContentResolver().query(CONTENT_URI, null, "parcours_champ_1=?", selectionArgs, null, null);
            Parcours parcours = new Parcours();
            if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                // Uses the same name-based mapping as getParcoursFromDBId, but reads
                // parcours_show_percentage and leaves completion, favorites and promo id at their
                // defaults.
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String columnName = c.getColumnName(i);
                    switch (columnName) {
                        case "_id":
                            parcours.mDbId = c.getString(i);
                            break;
                        case "parcours_champ_1":
                            parcours.mId = c.getString(i);
                            break;
                        case "parcours_champ_2":
                            parcours.mParcoursOrder = c.getInt(i);
                            break;
                        case "parcours_code":
                            parcours.mCode = c.getString(i);
                            break;
                        case "parcours_title":
                            parcours.mTitle = c.getString(i);
                            break;
                        case "parcours_xml_file":
                            parcours.mFileXml = c.getString(i);
                            break;
                        case "parcours_beginning_date":
                            parcours.mBeginningDate = Long.valueOf(c.getString(i));
                            break;
                        case "parcours_ending_date":
                            parcours.mEndingDate = Long.valueOf(c.getString(i));
                            break;
                        case "parcours_inscription_beginning_date":
                            parcours.inscriptionBeginningDate = Long.valueOf(c.getString(i));
                            break;
                        case "parcours_inscription_ending_date":
                            parcours.inscriptionEndingDate = Long.valueOf(c.getString(i));
                            break;
                        case "parcours_is_available":
                            parcours.isAvailable = readFlag(c.getString(i));
                            break;
                        case "parcours_forum_enabled":
                            parcours.mForumEnabled = readFlag(c.getString(i));
                            break;
                        case "parcours_demo":
                            parcours.mDemo = readFlag(c.getString(i));
                            break;
                        case "parcours_number_matieres":
                            parcours.mNumberOfMatiere = c.getInt(i);
                            break;
                        case "parcours_number_modules":
                            parcours.mNumberOfModules = c.getInt(i);
                            break;
                        case "parcours_url_img":
                            parcours.mUrlIcon = c.getString(i);
                            break;
                        case "parcours_promo":
                            parcours.mPromo = c.getString(i);
                            break;
                        case "parcours_show_percentage":
                            parcours.shouldDisplayProgression = readFlag(c.getString(i));
                            break;
                    }
                }
            }
            if (c != null) {
                c.close();
            }
            return parcours;
        }

        /**
         * Reads the row the cursor is already on and neither moves nor closes the cursor, so the
         * caller positions it and remains its owner.
         */
        public static Parcours getParcoursFromCursor(Cursor c) {
            Parcours parcours = new Parcours();
            // Works for both the table and the view because columns are matched by name. It fills
            // no order, completion or favorite count, so those stay 0 here.
            for (int i = 0; i < c.getColumnCount(); i++) {
                String columnName = c.getColumnName(i);
                switch (columnName) {
                    case "_id":
                        parcours.mDbId = c.getString(i);
                        break;
                    case "parcours_champ_1":
                        parcours.mId = c.getString(i);
                        break;
                    case "parcours_code":
                        parcours.mCode = c.getString(i);
                        break;
                    case "parcours_title":
                        parcours.mTitle = c.getString(i);
                        break;
                    case "parcours_xml_file":
                        parcours.mFileXml = c.getString(i);
                        break;
                    case "parcours_beginning_date":
                        parcours.mBeginningDate = Long.valueOf(c.getString(i));
                        break;
                    case "parcours_ending_date":
                        parcours.mEndingDate = Long.valueOf(c.getString(i));
                        break;
                    case "parcours_inscription_beginning_date":
                        parcours.inscriptionBeginningDate = Long.valueOf(c.getString(i));
                        break;
                    case "parcours_inscription_ending_date":
                        parcours.inscriptionEndingDate = Long.valueOf(c.getString(i));
                        break;
                    case "parcours_is_available":
                        parcours.isAvailable = readFlag(c.getString(i));
                        break;
                    case "parcours_show_percentage":
                        parcours.shouldDisplayProgression = readFlag(c.getString(i));
                        break;
                    case "parcours_forum_enabled":
                        parcours.mForumEnabled = readFlag(c.getString(i));
                        break;
                    case "parcours_demo":
                        parcours.mDemo = readFlag(c.getString(i));
                        break;
                    case "parcours_number_matieres":
                        parcours.mNumberOfMatiere = c.getInt(i);
                        break;
                    case "parcours_number_modules":
                        parcours.mNumberOfModules = c.getInt(i);
                        break;
                    case "parcours_url_img":
                        parcours.mUrlIcon = c.getString(i);
                        break;
                    case "parcours_promo":
                        parcours.mPromo = c.getString(i);
                        break;
                    case "parcours_promo_id":
                        parcours.mPromoId = c.getString(i);
                        break;
                }
            }
            return parcours;
        }

        public static void bulkInsert(Context context, ArrayList<Parcours> parcourses) {
            // One ContentValues per item, in list order; an empty list sends an empty array.
            int numberOfRows = parcourses.size();
            ContentValues[] contentValues = new ContentValues[numberOfRows];
            for (int i = 0; i < numberOfRows; i++) {
                contentValues[i] = parcourses.get(i).getContentValues();
            }
            // A single bulkInsert call passes all rows to the provider together.
            context.getContentResolver().bulkInsert(CONTENT_URI, contentValues);
        }

        public static void clearTable(Context context) {
            // A null selection deletes every row of the table.
            context.getContentResolver().delete(CONTENT_URI, null, null);
        }
    }
}
