/*
 * Models a detailed evaluation read from JSON through Gson, where each @Expose field takes the key
 * named in its @SerializedName, and stores it as one row of the evaluations table.
 * getContentValues flattens an instance into that row: scalar fields map to columns, and the last
 * trace gives its dates and status code. The module and resource-object lists shrink to ";"-joined
 * id strings kept in mIdsModuleToWork and mEvaluationRessourceObjectsIds. The constructor from an
 * Evaluation builds a partial instance from list data, with placeholders for the detail fields.
 * The nested EvaluationDetaileds class holds the column names, the table URI, cursor queries and a
 * bulk insert that converts a whole list for one provider call.
 */
package com.draledex.lib.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.evaldetailed.EvaluationCategory;
import com.draledex.lib.data.evaldetailed.EvaluationSubmitType;
import com.draledex.lib.data.evaldetailed.EvaluationTypeEnvoiAutoriseList;
import com.draledex.lib.data.evaldetailed.LastTrace;
import com.draledex.lib.data.evaldetailed.ModulesToWork;
import com.draledex.lib.data.evaluation.Evaluation;

import java.util.ArrayList;
import java.util.List;

/**
 * used by provider
 * contract is the EvaluationDetailed's contract attribute
 */

public class EvaluationDetailed
{
    @Expose
    @SerializedName("evaluationId")
    public int mEvaluationId;
    @Expose
    @SerializedName("mark")
    public int mMark;
    @Expose
    @SerializedName("markDescription")
    public String mMarkDescription;
    @Expose
    @SerializedName("description")
    public String mDescription;
    @Expose
    @SerializedName("difficulty")
    public int mDifficulty;
    @Expose
    @SerializedName("title")
    public String mTitle;
    /**
     * The JSON key "status" lands here, and the value is stored in the evaluation_constraint
     * column.
     */
    @Expose
    @SerializedName("status")
    public String mConstraint;
    /**
     * Typed as Object so that Gson accepts whatever JSON value arrives for these keys; none of
     * these three fields is written to the database.
     */
    @Expose
    @SerializedName("duration")
    public Object mDuration;
    @Expose
    @SerializedName("preparationTime")
    public Object mPreparationTime;
    @Expose
    @SerializedName("authorizedEquipment")
    public Object mAuthorizedEquipment;
    /**
     * Wrapper types let a missing JSON key stay null instead of false or 0; the Evaluation
     * constructor also sets all of these wrapper flags to null explicitly.
     */
    @Expose
    @SerializedName("continuousMonitoring")
    public Boolean mContinuousMonitoring;
    @Expose
    @SerializedName("useModel")
    public Boolean mUseModel;
    @Expose
    @SerializedName("nbCorrectionMax")
    public Integer mNbCorrectionMax;
    @Expose
    @SerializedName("copyReference")
    public String mCopyReference;
    @Expose
    @SerializedName("hasCopy")
    public Boolean mHasCopy;
    @Expose
    @SerializedName("dispoLms")
    public Boolean mDispoLms;
    @Expose
    @SerializedName("modeBrouillon")
    public Boolean mModeBrouillon;
    /**
     * getContentValues and getContentValuesForListUpdate both read mLastTrace.mStatut.mCode, so
     * this field and its mStatut must be non-null before either is called.
     */
    @Expose
    @SerializedName("lastTrace")
    public LastTrace mLastTrace;
    @Expose
    @SerializedName("evaluationCategory")
    public EvaluationCategory mEvaluationCategory;
    @Expose
    @SerializedName("endDate")
    public String mEndDate;
    @Expose
    @SerializedName("accessDate")
    public String mAccessDateModule;
    @Expose
    @SerializedName("evaluationSubmitType")
    public EvaluationSubmitType mEvaluationSubmitType;
    @Expose
    @SerializedName("modulesToWork")
    public List<ModulesToWork> mModulesToWork = null;
    @Expose
    @SerializedName("evaluationTypeEnvoiAutoriseList")
    public List<EvaluationTypeEnvoiAutoriseList> mEvaluationTypeEnvoiAutoriseList = null;
    @Expose
    @SerializedName("evaluationRessourceObjects")
    public List<EvaluationRessourceObject> mEvaluationRessourceObjects = null;

    /**
     * Internal data not interpreted
     */
    private int mDbId;

    /**
     * Internal data interpreted
     * save IDs in DB as only one string: the mModulesToWork ids joined by ";", set by
     * getContentValues ("" without a list)
     */
    public String mIdsModuleToWork;
    /**
     * Stored with the evaluation row in place of the mEvaluationRessourceObjects list: the ids of
     * its objects joined by ";", set by getContentValues ("" without a list).
     */
    private String mEvaluationRessourceObjectsIds;
    private boolean mSavedFromDetailed;

    // ----------------------------------------------------------------

    public EvaluationDetailed()
    {
    }

    /**
     * Builds a partial evaluation from list-level data. The id, title, mark, end date, module
     * access date and last status are copied. Text fields get "", detail objects and flags get
     * null, and mDifficulty gets -1.
     */
    public EvaluationDetailed(Evaluation ev)
    {
        this.mEvaluationCategory = null;
        this.mEvaluationId = ev.mEvaluationId;
        this.mAuthorizedEquipment = "";
        this.mEvaluationSubmitType = null;
        this.mPreparationTime = "";
        this.mEvaluationRessourceObjects = null;
        this.mDifficulty = -1;

        this.mDuration = "";
        this.mDescription = "";
        this.mTitle = ev.mTitle;
        this.mMark = ev.mMark;
        this.mContinuousMonitoring = null;

        this.mMarkDescription = "";

        this.mModulesToWork = null;
        // A new LastTrace that carries only the status keeps both row conversions working; its
        // begin and end dates stay as the LastTrace constructor leaves them.
        this.mLastTrace = new LastTrace();
        this.mLastTrace.mStatut = ev.mLastStatus;
        this.mEndDate = ev.mEndDate;
        this.mConstraint = "";

        this.mAccessDateModule = ev.mModuleDate;
        this.mModeBrouillon = null;
        this.mDispoLms = null;
        this.mHasCopy = null;
        this.mNbCorrectionMax = null;
        this.mCopyReference = "";

        this.mEvaluationTypeEnvoiAutoriseList = null;
        this.mUseModel = null;

        // Both id strings start as "", so they are defined before getContentValues recomputes
        // them.
        this.mIdsModuleToWork = "";
        this.mEvaluationRessourceObjectsIds = "";
        this.mSavedFromDetailed = false;
    }

    // ----------------------------------------------------------------

    private ContentValues getContentValues()
    {
        ContentValues contentValues = new ContentValues();
        // The local _id is written only when it has been set; the provider's bulk insert keys the
        // row by its evaluation id.
        if (mDbId != 0)
            contentValues.put(EvaluationDetaileds.EVALUATION_DB_INDEX, mDbId);
        contentValues.put(EvaluationDetaileds.EVALUATION_ID, mEvaluationId);

        List<String> resObjIds = new ArrayList<>();
        // Rebuilds the id string on every call and overwrites the field: resource objects with ids
        // 3 and 8 give "3;8", and a null or empty list gives "". A null mId inside an object
        // becomes the text "null".
        if (mEvaluationRessourceObjects != null)
            for (EvaluationRessourceObject resObj : mEvaluationRessourceObjects)
                resObjIds.add(String.valueOf(resObj.mId));
        mEvaluationRessourceObjectsIds = TextUtils.join(";", resObjIds);
        contentValues.put(EvaluationDetaileds.EVALUATION_RES_OBJ_FK_IDS, mEvaluationRessourceObjectsIds);
        contentValues.put(EvaluationDetaileds.EVALUATION_DESCRIPTION, mDescription);
        contentValues.put(EvaluationDetaileds.EVALUATION_MARK, mMark);
        contentValues.put(EvaluationDetaileds.EVALUATION_TITLE, mTitle);
        contentValues.put(EvaluationDetaileds.EVALUATION_MARK_DESCRIPTION, mMarkDescription);
        // Module ids are joined the same way and kept in mIdsModuleToWork, so that field reflects
        // the list only after a call to getContentValues.
        List<String> moduleIds = new ArrayList<>();
        if (mModulesToWork != null)
            for (ModulesToWork module : mModulesToWork)
                moduleIds.add(String.valueOf(module.mId));
        mIdsModuleToWork = TextUtils.join(";", moduleIds);
        contentValues.put(EvaluationDetaileds.EVALUATION_MODULES_TO_WORK, mIdsModuleToWork);

        // Three columns come from the last trace rather than from fields of this class, flattening
        // the nested object into the row.
        contentValues.put(EvaluationDetaileds.EVALUATION_LAST_TRACE_BEGIN, mLastTrace.mBeginDate);
        contentValues.put(EvaluationDetaileds.EVALUATION_LAST_TRACE_END, mLastTrace.mEndDate);
        contentValues.put(EvaluationDetaileds.EVALUATION_STATUT_CODE, mLastTrace.mStatut.mCode);

        contentValues.put(EvaluationDetaileds.EVALUATION_CONSTRAINT, mConstraint);
        contentValues.put(EvaluationDetaileds.EVALUATION_MODULE_DATE_ACCESS, mAccessDateModule);
        contentValues.put(EvaluationDetaileds.EVALUATION_END_DATE, mEndDate);
        contentValues.put(EvaluationDetaileds.EVALUATION_COPY_REF, mCopyReference);

        return contentValues;
    }

    /*
     * content used to updated List entity in Db
     */
    private ContentValues getContentValuesForListUpdate()
    {
        // Carries only the columns that a summary Evaluation also has. An update with these values
        // leaves the description, mark description, modules, resource ids, trace dates, constraint
        // and copy reference as stored.
        ContentValues contentValues = new ContentValues();
        contentValues.put(EvaluationDetaileds.EVALUATION_ID, mEvaluationId);
        contentValues.put(EvaluationDetaileds.EVALUATION_TITLE, mTitle);
        contentValues.put(EvaluationDetaileds.EVALUATION_MARK, mMark);
        contentValues.put(EvaluationDetaileds.EVALUATION_STATUT_CODE, mLastTrace.mStatut.mCode);
        contentValues.put(EvaluationDetaileds.EVALUATION_END_DATE, mEndDate);
        contentValues.put(EvaluationDetaileds.EVALUATION_MODULE_DATE_ACCESS, mAccessDateModule);

        return contentValues;
    }

    // ----------------------------------------------------------------

    public static final class EvaluationDetaileds implements BaseColumns
    {
        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_evaluations");
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.evaluations";

        public static final String EVALUATION_DB_INDEX = "_id";
        public static final String EVALUATION_ID = "evaluation_id";
        public static final String EVALUATION_RES_OBJ_FK_IDS = "evaluation_res_object_ids";
        public static final String EVALUATION_DESCRIPTION = "evaluation_description";
        public static final String EVALUATION_MARK = "evaluation_mark";
        public static final String EVALUATION_TITLE = "evaluation_title";
        public static final String EVALUATION_MARK_DESCRIPTION = "evaluation_mark_description";
        public static final String EVALUATION_MODULES_TO_WORK = "evaluation_modules_to_work";
        public static final String EVALUATION_CONSTRAINT = "evaluation_constraint";
        public static final String EVALUATION_MODULE_DATE_ACCESS = "evaluation_module_date_access";
        public static final String EVALUATION_END_DATE = "evaluation_end_date";
        public static final String EVALUATION_COPY_REF = "evaluation_copy_ref";

        public static final String EVALUATION_LAST_TRACE_BEGIN = "evaluation_last_trace_debut";
        public static final String EVALUATION_LAST_TRACE_END = "evaluation_last_trace_end";
        public static final String EVALUATION_STATUT_CODE = "evaluation_statut_code";

        // ----------------------------------------------------------------

        public static Cursor getCursorFromId(Context context, String id)
        {
            // Filters on evaluation_id, not on the local _id. The caller owns the returned cursor,
            // which may be null, and must close it.
            return context.getContentResolver().query(CONTENT_URI, null, EvaluationDetaileds.EVALUATION_ID + "=?", new String[]{id}, null, null);
        }

        public static Cursor getAllEval(Context context)
        {
            // No projection, selection or sort order: every column of every row, in the provider's
            // default order.
            return context.getContentResolver().query(CONTENT_URI,null, null, null, null, null);
        }

        public static void bulkInsert(Context context, ArrayList<EvaluationDetailed> completeEvaluations)
        {
            // One ContentValues per evaluation, in list order, and an empty list sends an empty
            // array. Converting each element also refreshes its joined id strings as a side
            // effect.
            ContentValues[] contentValues = new ContentValues[completeEvaluations.size()];

            for(int i = 0; i < contentValues.length; ++i)
            {
                contentValues[i] = completeEvaluations.get(i).getContentValues();
            }

            // A single bulkInsert call hands all rows to the provider together, rather than one
            // insert per evaluation.
            context.getContentResolver().bulkInsert(EvaluationDetaileds.CONTENT_URI, contentValues);
        }

        // ----------------------------------------------------------------
    }
}
