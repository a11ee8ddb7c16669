/*
 * Maps rows of the content provider's matieres table to Matiere objects and back. The nested
 * Matieres class holds the table URI, the column names and static helpers that insert, delete,
 * load and clear rows; getContentValues turns an object into a row, and the cursor readers rebuild
 * an object by switching on each column name. The instance update methods write progress or
 * favourite counts to this row by mDbId, then look up the parent parcours row by mParcoursId and
 * ask it to update too. mDbId and mParcoursId must therefore be filled before any update method is
 * called.
 */
package com.draledex.lib.data.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class Matiere {
    /**
     * Column contract and static data access for the matieres table; the private constructor
     * leaves only static use.
     */
    public static final class Matieres implements BaseColumns{
        private Matieres(){}

        /**
         * Every helper in this class reads or writes through this URI, so changing it moves all of
         * them to another table.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_matieres");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.jwei512.matieres";

        /**
         * Local row key. Delete, lookup by id and the progress and favourite updates all match on
         * this column, while MATIERES_ID is a separate stored identifier.
         */
        public static final String MATIERES_DB_INDEX = "_id";
        public static final String MATIERES_ID = "matiere_id";
        public static final String MATIERES_PARCOURS_ID = "matiere_parcours_id";
        public static final String MATIERES_CODE = "matiere_code";
        public static final String MATIERES_TITLE = "matiere_title";
        public static final String MATIERES_DURATION = "matiere_duration";
        public static final String MATIERES_URL_IMG = "matiere_url_img";
        public static final String MATIERES_NUMBER_OF_MODULES = "matiere_nbr_modules";
        public static final String MATIERES_BEGINING = "matiere_begining";
        public static final String MATIERES_OPENED = "matiere_opened";
        public static final String MATIERES_OPTIONAL = "matiere_optional";
        public static final String MATIERES_AUTHOR = "matiere_author";
        public static final String MATIERES_VERSION = "matiere_version";
        public static final String MATIERES_ORDER = "matiere_order";
        /**
         * The constant's name differs from its column: it maps to matiere_champ_1, which is read
         * into and written from mParcoursOrder.
         */
        public static final String MATIERES_PARCOURS_ORDER = "matiere_champ_1";
        public static final String MATIERES_CHAMPS_3 = "matiere_champ_3";
        public static final String MATIERES_PROGRESS = "matiere_progress";
        public static final String MATIERES_NB_FAVORITES = "matiere_nb_fav";
        public static final String MATIERES_COLOR = "matiere_color";
        public static final String MATIERES_COMPLETION = "matiere_completion";
        public static final String MATIERES_DESCRIPTION = "matiere_description";
        public static final String MATIERE_SHOW_PERCENTAGE = "matiere_show_percentage";
        public static final String MATIERES_IS_AVAILABLE = "matiere_is_available";
        public static final String MATIERES_INSCRIPTION_BEGINNING_DATE = "matiere_inscription_beginning_date";
        public static final String MATIERES_INSCRIPTION_ENDING_DATE = "matiere_inscription_ending_date";

        /**
         * Inserts one row built from every field into the matieres table.
         */
        public static void saveMatiereInDb(Context context, Matiere matiere){
            context.getContentResolver().insert(CONTENT_URI,matiere.getContentValues());
        }

        public static void deleteMatiereFromDb(Context context, String id){
            // Removes only rows whose _id equals id; the value is bound as an argument rather than
            // spliced into the SQL text.
            context.getContentResolver().delete(CONTENT_URI, MATIERES_DB_INDEX+" = ?",new String[]{id+""});
        }

        /**
         * Builds a loader for a list of matieres, either for one parent parcours or for the
         * caller's own filter, with a default sort when none is given.
         */
        public static CursorLoader getMatiereCursorLoaderFromParent(Context context, String[] projection, String selection, String[] selectionArgs, String myParcoursId, String sortOder){

            String[] mMatierePathArgs = new String[] {""};

            String sortOrder = "";
            // A null or empty sortOder falls back to title ascending; any other value, for example
            // "matiere_order DESC", is passed through unchanged.
            if(sortOder == null || sortOder.isEmpty()){
                sortOrder = MATIERES_TITLE + " ASC";
            } else {
                sortOrder = sortOder;
            }

            // A non-empty parent id wins: the loader filters on matiere_parcours_id alone, and the
            // caller's selection and selectionArgs are dropped.
            if(myParcoursId!=null && myParcoursId.isEmpty()== false){
                mMatierePathArgs[0] = myParcoursId;
                return new CursorLoader(context,
                        CONTENT_URI,
                        projection,
                        MATIERES_PARCOURS_ID + "=?",
                        mMatierePathArgs, sortOrder);
            } else {
                // Without a parent id the caller's selection passes straight through; a null
                // selection loads every row.
                return new CursorLoader(context,
                        CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs, sortOrder);

            }
        }

        /**
         * Returns an open cursor over every column of the rows for one parcours, in the provider's
         * default order; the caller must close it.
         */
        public static Cursor getCursorFromParent(Context context, String myParcoursId){
            String[] mMatierePathArgs = new String[] {""};

            mMatierePathArgs[0] = myParcoursId;
            return context.getContentResolver().query(Matieres.CONTENT_URI,
                    null,
                    MATIERES_PARCOURS_ID + "=?",
                    mMatierePathArgs,
                    null, null);
        }

        /**
         * Same filter as getCursorFromParent, but sorted by matiere_order, ascending by SQL
         * default; the caller must close the cursor.
         */
        public static Cursor getCursorFromParentOrderByOrder(Context context, String myParcoursId){
            String[] mMatierePathArgs = new String[] {""};

            mMatierePathArgs[0] = myParcoursId;
            return context.getContentResolver().query(Matieres.CONTENT_URI,
                    null,
                    MATIERES_PARCOURS_ID + "=?",
                    mMatierePathArgs,
                    MATIERES_ORDER, null);
        }

        /**
         * Loads one matiere by its _id. If nothing matches, the new Matiere comes back with its
         * defaults: mDbId null, strings empty, numbers 0 and isAvailable true.
         */
        public static Matiere getMatiereFromId(Context context, String id){
            Matiere matiere = new Matiere();

            Cursor cursor =
                    context.getContentResolver().query(CONTENT_URI,
                            null,
                            MATIERES_DB_INDEX + "=?",
                            new String[]{id},
                            MATIERES_TITLE + " ASC", null);
            // Only the first returned row is read; the title sort decides which one if several
            // rows match.
            if(cursor!=null && cursor.moveToFirst()){
                for(int i=0; i < cursor.getColumnCount();i++){
                    // Matching on column names makes the read independent of column order. Columns
                    // without a case, such as matiere_champ_3, matiere_color and
                    // matiere_completion, are skipped.
                    switch (cursor.getColumnName(i)){
                        case MATIERES_DB_INDEX:
                            matiere.mDbId= cursor.getString(i);
                            break;
                        case MATIERES_CODE:
                            matiere.mCode= cursor.getString(i);
                            break;
                        case MATIERES_DESCRIPTION:
                            matiere.mDescription= cursor.getString(i);
                            break;
                        case MATIERE_SHOW_PERCENTAGE:
                            // A stored "1" or the text "true", ignoring case, gives true. Any
                            // other value, including null, gives false.
                            matiere.shouldDisplayProgression = Parcours.ParcoursM.readFlag(cursor.getString(i));
                            break;
                        case MATIERES_URL_IMG:
                            matiere.mUrlImg= cursor.getString(i);
                            break;
                        case MATIERES_ID:
                            matiere.mId= cursor.getString(i);
                            break;
                        case MATIERES_AUTHOR:
                            matiere.mAuthor= cursor.getString(i);
                            break;
                        case MATIERES_PARCOURS_ORDER:
                            matiere.mParcoursOrder= cursor.getInt(i);
                            break;
                        case MATIERES_ORDER:
                            matiere.mOrder= cursor.getInt(i);
                            break;
                        case MATIERES_BEGINING:
                            // The date is read as text and parsed; a null or non-numeric value
                            // makes Long.valueOf throw NumberFormatException.
                            matiere.mBeginingDate= Long.valueOf(cursor.getString(i));
                            break;
                        case MATIERES_DURATION:
                            matiere.mDuration = cursor.getFloat(i);
                            break;
                        case MATIERES_INSCRIPTION_BEGINNING_DATE:
                            matiere.inscriptionBeginningDate= Long.valueOf(cursor.getString(i));
                            break;
                        case MATIERES_INSCRIPTION_ENDING_DATE:
                            matiere.inscriptionEndingDate= Long.valueOf(cursor.getString(i));
                            break;
                        case MATIERES_IS_AVAILABLE:
                            matiere.isAvailable= Parcours.ParcoursM.readFlag(cursor.getString(i));
                            break;
                        case MATIERES_NB_FAVORITES:
                            matiere.mNbFavorites= cursor.getInt(i);
                            break;
                        case MATIERES_NUMBER_OF_MODULES:
                            matiere.mNumberOfModules= cursor.getInt(i);
                            break;
                        case MATIERES_OPENED:
                            matiere.mOpened= Parcours.ParcoursM.readFlag(cursor.getString(i));
                            break;
                        case MATIERES_OPTIONAL:
                            matiere.mIsOptional= Parcours.ParcoursM.readFlag(cursor.getString(i));
                            break;
                        case MATIERES_PROGRESS:
                            matiere.mProgress= cursor.getInt(i);
                            break;
                        case MATIERES_TITLE:
                            matiere.mTitle= cursor.getString(i);
                            break;
                        case MATIERES_PARCOURS_ID:
                            matiere.mParcoursId= cursor.getString(i);
                            break;
                        case MATIERES_VERSION:
                            matiere.mVersion= cursor.getString(i);
                            break;
                    }
                }
                cursor.close();
            }
            return matiere;
        }

        /**
         * Reads the current row and then closes the cursor; use the two-argument form with close =
         * false when looping over several rows.
         */
        public static Matiere getMatiereFromCursor(Cursor cursor){
            return getMatiereFromCursor(cursor, true);
        }

        /**
         * Reads the row the cursor is already on and never moves it, so the caller must position
         * it first, for example with moveToFirst or moveToNext.
         */
        public static Matiere getMatiereFromCursor(Cursor cursor, boolean close){
            Matiere matiere = new Matiere();

            // Same column mapping as getMatiereFromId; a new column needs a case in both switches
            // to be read everywhere.
            for(int i=0; i < cursor.getColumnCount();i++){
                switch (cursor.getColumnName(i)){
                    case MATIERES_DB_INDEX:
                        matiere.mDbId= cursor.getString(i);
                        break;
                    case MATIERES_CODE:
                        matiere.mCode= cursor.getString(i);
                        break;
                    case MATIERES_DESCRIPTION:
                        matiere.mDescription= cursor.getString(i);
                        break;
                    case MATIERE_SHOW_PERCENTAGE:
                        matiere.shouldDisplayProgression = Parcours.ParcoursM.readFlag(cursor.getString(i));
                        break;
                    case MATIERES_URL_IMG:
                        matiere.mUrlImg= cursor.getString(i);
                        break;
                    case MATIERES_ID:
                        matiere.mId= cursor.getString(i);
                        break;
                    case MATIERES_AUTHOR:
                        matiere.mAuthor= cursor.getString(i);
                        break;
                    case MATIERES_PARCOURS_ORDER:
                        matiere.mParcoursOrder= cursor.getInt(i);
                        break;
                    case MATIERES_ORDER:
                        matiere.mOrder= cursor.getInt(i);
                        break;
                    case MATIERES_BEGINING:
                        matiere.mBeginingDate= Long.valueOf(cursor.getString(i));
                        break;
                    case MATIERES_DURATION:
                        matiere.mDuration = cursor.getFloat(i);
                        break;
                    case MATIERES_INSCRIPTION_BEGINNING_DATE:
                        matiere.inscriptionBeginningDate= Long.valueOf(cursor.getString(i));
                        break;
                    case MATIERES_INSCRIPTION_ENDING_DATE:
                        matiere.inscriptionEndingDate= Long.valueOf(cursor.getString(i));
                        break;
                    case MATIERES_IS_AVAILABLE:
                        matiere.isAvailable= Parcours.ParcoursM.readFlag(cursor.getString(i));
                        break;
                    case MATIERES_NB_FAVORITES:
                        matiere.mNbFavorites= cursor.getInt(i);
                        break;
                    case MATIERES_NUMBER_OF_MODULES:
                        matiere.mNumberOfModules= cursor.getInt(i);
                        break;
                    case MATIERES_OPENED:
                        matiere.mOpened= Parcours.ParcoursM.readFlag(cursor.getString(i));
                        break;
                    case MATIERES_OPTIONAL:
                        matiere.mIsOptional= Parcours.ParcoursM.readFlag(cursor.getString(i));
                        break;
                    case MATIERES_PROGRESS:
                        matiere.mProgress= cursor.getInt(i);
                        break;
                    case MATIERES_TITLE:
                        matiere.mTitle= cursor.getString(i);
                        break;
                    case MATIERES_PARCOURS_ID:
                        matiere.mParcoursId= cursor.getString(i);
                        break;
                    case MATIERES_VERSION:
                        matiere.mVersion= cursor.getString(i);
                        break;
                }
            }
            // When close is false the cursor stays open and remains the caller's to close.
            if(close)
                cursor.close();
            return matiere;
        }

        /**
         * Converts each matiere in list order into one ContentValues and sends them all in a
         * single bulkInsert call; an empty list sends an empty array.
         */
        public static void bulkInsert(Context context, ArrayList<Matiere> matieres){
            final ContentValues[] contentValues = new ContentValues[matieres.size()];
            int compteur = 0;
            for(Matiere matiere : matieres){
                contentValues[compteur] = matiere.getContentValues();
                compteur++;
            }
            context.getContentResolver().bulkInsert(Matieres.CONTENT_URI,contentValues);
        }

        public static void clearTable(Context context){
            // A null selection deletes every row of the table.
            context.getContentResolver().delete(Matieres.CONTENT_URI, null,null);
        }

        /**
         * Maps each row's _id to its matiere_order value. A null or empty order becomes 0, so "3"
         * maps to 3 and "" maps to 0; non-numeric text makes Integer.valueOf throw.
         */
        public static HashMap<String,Integer> getMapIdOrder(Context context){
            HashMap<String,Integer> idOrder = new HashMap<>();

            // Queries the whole table with all columns and no sort, since only two columns are
            // read back.
            Cursor c = context.getContentResolver().query(CONTENT_URI,null,null,null,null);
            if(c!=null && c.moveToFirst()){
                do{
                    Integer order = (c.getString(c.getColumnIndex(MATIERES_ORDER))!=null && c.getString(c.getColumnIndex(MATIERES_ORDER)).isEmpty()==false) ? Integer.valueOf(c.getString(c.getColumnIndex(MATIERES_ORDER))):0;
                    idOrder.put(c.getString(c.getColumnIndex(Matieres.MATIERES_DB_INDEX)),order);
                } while(c.moveToNext());
                c.close();
            }
            return idOrder;
        }

    }

    /* ATTRIBUTES */
    public String mDbId;
    public String mId="";
    public String mParcoursId = "";
    public String mCode = "";
    /**
     * Parsed from the stored text by the cursor readers, and 0 until then.
     */
    public long mBeginingDate = 0;
    public boolean mOpened = false;
    public boolean mIsOptional = false;
    public String mTitle = "";
    public float mDuration = 0;
    public String mUrlImg = "";
    private String mAuthor = "";
    private String mVersion = "";
    public int mNumberOfModules = 0;
    public int mOrder = 0;
    public int mProgress = 0;
    public int mNbFavorites = 0;
    public String mDescription = "";
    public int mParcoursOrder = 0;
    public boolean shouldDisplayProgression = false;
    /**
     * Starts true, unlike the other flags, so a matiere read without this column counts as
     * available.
     */
    public boolean isAvailable = true;
    /**
     * Both inscription dates stay 0 unless a cursor or caller sets them.
     */
    public long inscriptionBeginningDate;
    public long inscriptionEndingDate;


    /**
     * Recomputes progress as the average completion of this matiere's modules, stores it on this
     * row, then asks each matching parent parcours to recompute its own progress.
     */
    public void updateMatiereProgress(Context context){
        // Selects module_completion for modules whose module_matiere_id matches this matiere's
        // mDbId, using it as a LIKE pattern.
        Cursor c = context.getContentResolver().query(Module.Modules.CONTENT_URI,
                new String[]{"module_completion"},
                "module_matiere_id LIKE ?",
                new String[]{this.mDbId},
                null);
        int pourcent = 0;
        int nb = 0;
        if(c!=null){
            while(c.moveToNext()){
                ++nb;
                pourcent += c.getInt(0);
            }
            c.close();
        }
        // Average completion over the modules of this matiere
        if(nb > 0)
            pourcent /= nb;

        mProgress = pourcent;
        ContentValues contentValues = new ContentValues();
        contentValues.put(Matieres.MATIERES_PROGRESS, mProgress);
        // Only the progress column of this row is written; the other columns keep their stored
        // values.
        context.getContentResolver().update(Matieres.CONTENT_URI,
                contentValues,
                Matieres.MATIERES_DB_INDEX+" = ?",
                new String[]{this.mDbId});
        // The parent is found by mParcoursId after this row has been written, then reloaded
        // through getParcoursFromDBId so its own progress update runs on a fresh object.
        Cursor parcours = context.getContentResolver().query(Parcours.ParcoursM.CONTENT_URI,
                null,
                "_id = ?",
                new String[]{mParcoursId},
                null);
        if(parcours!=null){
            while(parcours.moveToNext()){
                Parcours parcours1 = Parcours.ParcoursM.getParcoursFromDBId(context,parcours.getString(parcours.getColumnIndex("_id")));
                parcours1.updateParcoursProgress(context);
            }
            parcours.close();
        }

    }

    /**
     * Stores the given value directly, with no averaging over modules, and unlike the one-argument
     * form leaves the parent parcours untouched.
     */
    public void updateMatiereProgress(Context context,int progress){
        mProgress = progress;
        ContentValues contentValues = new ContentValues();
        contentValues.put(Matieres.MATIERES_PROGRESS, mProgress);
        context.getContentResolver().update(Matieres.CONTENT_URI,
                contentValues,
                Matieres.MATIERES_DB_INDEX+" = ?",
                new String[]{this.mDbId});

    }

    /**
     * The argument is a delta added to the current in-memory count, not a new total. For example,
     * a count of 3 with increment = -1 stores 2. The same delta is then passed to the parent parcours so
     * both counts move together.
     */
    public void updateMatiereNbFavorites(Context context, int increment){
        // Only the in-memory count is used as the base, so a stale object writes a stale total.
        this.mNbFavorites += increment;
        ContentValues contentValues = new ContentValues();
        contentValues.put(Matieres.MATIERES_NB_FAVORITES, mNbFavorites);
        context.getContentResolver().update(Matieres.CONTENT_URI,
                contentValues,
                Matieres.MATIERES_DB_INDEX+" = ?",
                new String[]{this.mDbId});
        Cursor parcours = context.getContentResolver().query(Parcours.ParcoursM.CONTENT_URI,
                null,
                "_id = ?",
                new String[]{mParcoursId},
                null);
        if(parcours!=null){
            while(parcours.moveToNext()){
                Parcours parcours1 = Parcours.ParcoursM.getParcoursFromDBId(context,parcours.getString(parcours.getColumnIndex("_id")));
                parcours1.updateParcoursNbFavorites(context, increment);
            }
            parcours.close();
        }
    }

    /**
     * Builds one row from the object. The columns matiere_champ_3, matiere_color and
     * matiere_completion are never written here.
     */
    private ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put(Matieres.MATIERES_DB_INDEX,mDbId);
        contentValues.put(Matieres.MATIERES_ID,mId);
        contentValues.put(Matieres.MATIERES_PARCOURS_ID,mParcoursId);
        contentValues.put(Matieres.MATIERES_CODE,mCode);
        contentValues.put(Matieres.MATIERES_TITLE,mTitle);
        contentValues.put(Matieres.MATIERES_DURATION,mDuration);
        contentValues.put(Matieres.MATIERES_URL_IMG,mUrlImg);
        contentValues.put(Matieres.MATIERES_NUMBER_OF_MODULES,mNumberOfModules);
        contentValues.put(Matieres.MATIERES_BEGINING,mBeginingDate);
        contentValues.put(Matieres.MATIERES_OPENED,mOpened);
        contentValues.put(Matieres.MATIERES_OPTIONAL,mIsOptional);
        contentValues.put(Matieres.MATIERES_AUTHOR,mAuthor);
        contentValues.put(Matieres.MATIERES_VERSION,mVersion);
        contentValues.put(Matieres.MATIERES_ORDER, mOrder);
        contentValues.put(Matieres.MATIERES_PARCOURS_ORDER, mParcoursOrder);
        contentValues.put(Matieres.MATIERES_PROGRESS,mProgress);
        contentValues.put(Matieres.MATIERES_NB_FAVORITES, mNbFavorites);
        contentValues.put(Matieres.MATIERES_DESCRIPTION, mDescription);
        contentValues.put(Matieres.MATIERE_SHOW_PERCENTAGE, shouldDisplayProgression);
        contentValues.put(Matieres.MATIERES_IS_AVAILABLE, isAvailable);
        contentValues.put(Matieres.MATIERES_INSCRIPTION_BEGINNING_DATE, inscriptionBeginningDate);
        contentValues.put(Matieres.MATIERES_INSCRIPTION_ENDING_DATE, inscriptionEndingDate);
        return contentValues;
    }
}
