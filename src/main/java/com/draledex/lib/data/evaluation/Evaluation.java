/*
 * One evaluation read by Gson: title, code, dates as strings, a mark, the last Statut and the
 * Enonce list. It also has three fields without @Expose that addEssentialInformationParent fills
 * in afterwards with the parcours label, block title and parcours id.
 */
package com.draledex.lib.data.evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.evaldetailed.Statut;

import java.io.Serializable;
import java.util.List;

public class Evaluation implements Serializable {

    /**
     * Status code strings; CODE_EN_COURS holds "ENCOURS" with no separator, and
     * CODE_REFUS_CORRECTION holds "REFUSCORRECTION".
     */
    public static final String CODE_COMMENCE = "COMMENCE";
    public static final String CODE_COMPLEMENTS = "COMPLEMENTS";
    public static final String CODE_CORRIGE = "CORRIGE";
    public static final String CODE_EN_COURS = "ENCOURS";
    public static final String CODE_REALISATION = "REALISATION";
    public static final String CODE_REFUS_CORRECTION = "REFUSCORRECTION";
    public static final String CODE_TRANSMIS = "TRANSMIS";
    public static final String CODE_REJETEE = "REJETEE";

    @Expose
    @SerializedName("title")
    public String mTitle;

    @Expose
    @SerializedName("code")
    public String mCode;

    @Expose
    @SerializedName("evaluationId")
    public Integer mEvaluationId;

    @Expose
    @SerializedName("mark")
    public Integer mMark;

    @Expose
    @SerializedName("endDate")
    public String mEndDate;

    /**
     * Holds an empty string unless the JSON supplies "moduleDate"; the other dates default to
     * null.
     */
    @Expose
    @SerializedName("moduleDate")
    public String mModuleDate = "";

    @Expose
    @SerializedName("startDate")
    public String mStartDate;

    @Expose
    @SerializedName("lastStatus")
    public Statut mLastStatus;

    @Expose
    @SerializedName("enonces")
    public List<Enonce> mEnonces = null;

    /**
     * These start as empty strings, so reads made before addEssentialInformationParent get ""
     * rather than null. mParcoursId is a String, while BlocEvaluation.mParcoursId is an Integer,
     * so that value must become text before it is passed here.
     */
    public String mLibeleParcours = "";
    public String mTitleBloc = "";
    public String mParcoursId = "";

    /**
     * Overwrites all three parent fields at once with the given values, null included.
     */
    public void addEssentialInformationParent(String eLibelle, String blocTitle, String
            parcoursId) {
        mLibeleParcours = eLibelle;
        mTitleBloc = blocTitle;
        mParcoursId = parcoursId;
    }
}
