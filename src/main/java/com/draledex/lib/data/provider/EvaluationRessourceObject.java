/*
 * Models one resource object of an evaluation, a downloadable document whose fields Gson fills
 * from the JSON keys named in each @SerializedName. getContentValues overrides the
 * DownloadableDocument version to flatten an instance into a row of the resource-object table,
 * taking its begin and end dates from the last entry of mTraces. The nested
 * EvaluationRessourceObjects class holds the column names and URI, and its bulkInsert converts a
 * list into rows for one provider call. EvaluationDetailed refers to these objects only through
 * their mId values, joined into its own row.
 */
package com.draledex.lib.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.evaldetailed.CopiesOriginal;
import com.draledex.lib.data.evaldetailed.CorrectedCopyFile;
import com.draledex.lib.data.evaldetailed.CorrectedTypeFile;
import com.draledex.lib.data.evaldetailed.LastTrace;
import com.draledex.lib.data.evaldetailed.Type;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;

import java.util.ArrayList;
import java.util.List;

public class EvaluationRessourceObject extends DownloadableDocument
{
    /**
     * Not persisted: code, annexes, the corrected and original copy lists and roRvId are kept only
     * in memory, and getContentValues writes none of them.
     */
    @Expose
    @SerializedName("code")
    public Object mCode;

    @Expose
    @SerializedName("annexes")
    public List<Object> mAnnexes = null;
    @Expose
    @SerializedName("filename")
    public String mFilename;
    @Expose
    @SerializedName("ordre")
    public int mOrdre;
    @Expose
    @SerializedName("title")
    public String mTitle;
    @Expose
    @SerializedName("correctedTypeFiles")
    public List<CorrectedTypeFile> mCorrectedTypeFiles = null;
    @Expose
    @SerializedName("type")
    public Type mType;
    /**
     * A nullable Integer. EvaluationDetailed joins these ids into its row, so a missing id appears
     * there as "null".
     */
    @Expose
    @SerializedName("id")
    public Integer mId;
    @Expose
    @SerializedName("mark")
    public int mMark;
    @Expose
    @SerializedName("correctedCopyFiles")
    public List<CorrectedCopyFile> mCorrectedCopyFiles = null;


    @Expose
    @SerializedName("roRvId")
    public Integer mRoRvId;
    @Expose
    @SerializedName("fileUrl")
    public String mFileUrl;
    /**
     * Only the last element is stored, as the trace begin and end columns; earlier traces are not
     * saved.
     */
    @Expose
    @SerializedName("traces")
    public List<LastTrace> mTraces = null;
    @Expose
    @SerializedName("copiesOriginal")
    public List<CopiesOriginal> mCopiesOriginal = null;
    @Expose
    @SerializedName("motifRejet")
    public String mMotifRejet;


    //Constructors

    public EvaluationRessourceObject()
    {
    }


    //Contract
    public static final class EvaluationRessourceObjects implements BaseColumns
    {

        //Content provider

        public final static Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_evaluations_res_obj");
        public final static String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.evaluationsressourcesobject";

        /*
         * Database Fields Name
         */

        //private fields
        public final static String EVALUATION_RESSOURCE_OBJECT_DB_INDEX = "_id";

        //ressources objects
        public final static String EVALUATION_RESSOURCE_OBJECT_ID = "evaluation_res_obj_id";
        public final static String EVALUATION_RESSOURCE_OBJECT_FILENAME = "evaluation_res_obj_filename";
        public final static String EVALUATION_RESSOURCE_OBJECT_ORDRE = "evaluation_res_obj_ordre";
        public final static String EVALUATION_RESSOURCE_OBJECT_TITLE = "evaluation_res_obj_title";
        public final static String EVALUATION_RESSOURCE_OBJECT_TYPE_CODE = "evaluation_res_obj_code";
        public final static String EVALUATION_RESSOURCE_OBJECT_MARK = "evaluation_res_obj_mark";
        public final static String EVALUATION_RESSOURCE_OBJECT_TRACE_BEGIN = "evaluation_res_obj_trace_debut";
        public final static String EVALUATION_RESSOURCE_OBJECT_TRACE_END = "evaluation_res_obj_trace_end";
        public final static String EVALUATION_RESSOURCE_OBJECT_MOTIF_REJET = "evaluation_res_obj_motif_rejet";
        public final static String EVALUATION_RESSOURCE_OBJECT_FILE_URL = "evaluation_res_obj_file_url";

        //----------------------------------------------------------------

        /**
         * insert all resources object
         */
        public static void bulkInsert(Context context, ArrayList<EvaluationRessourceObject> evalResObj)
        {
            // The array is sized to the list so that each object maps to one row by index; an
            // empty list sends an empty array.
            ContentValues[] contentValues = new ContentValues[evalResObj.size()];

            for(int i = 0; i < contentValues.length; ++i)
            {
                contentValues[i] = evalResObj.get(i).getContentValues();
            }

            // All rows go to the resource-object table in a single bulkInsert call.
            context.getContentResolver().bulkInsert(EvaluationRessourceObject.EvaluationRessourceObjects.CONTENT_URI, contentValues);
        }

        //----------------------------------------------------------------
    }

    @Override
    public ContentValues getContentValues()
    {
        ContentValues contentValues = new ContentValues();

        // Unlike EvaluationDetailed, the inherited mDbId is always written, even when it is 0.
        // mType must be non-null, because its code is read for the type column.
        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_DB_INDEX, mDbId);
        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_ID, mId);
        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_FILENAME, mFilename);
        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_ORDRE, mOrdre);
        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_TITLE, mTitle);
        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_TYPE_CODE, mType.mCode);
        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_MARK, mMark);

        String begin = "";
        String end = "";

        // dates of the last trace only
        if(mTraces != null && mTraces.size() >= 1)
        {
            // For traces t0, t1 and t2 the index is size - 1 = 2, so t2's begin date is used; a
            // null or empty list leaves "".
            begin = mTraces.get(mTraces.size() - 1).mBeginDate;
        }

        if(mTraces != null && mTraces.size() >= 1)
        {
            // The same last trace supplies the end date, so both columns always come from one
            // entry.
            end = mTraces.get(mTraces.size() - 1).mEndDate;
        }

        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_TRACE_BEGIN, begin);
        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_TRACE_END, end);

        // A null rejection reason or file URL is stored as null, not as "" the way the trace dates
        // are.
        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_MOTIF_REJET, mMotifRejet);

        contentValues.put(EvaluationRessourceObjects.EVALUATION_RESSOURCE_OBJECT_FILE_URL, mFileUrl);

        return contentValues;
    }
}
