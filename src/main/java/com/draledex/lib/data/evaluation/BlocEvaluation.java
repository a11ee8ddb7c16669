/*
 * One block inside EvaluationContainer, with its title, code, order and parcours id, holding its
 * own Evaluation list.
 */
package com.draledex.lib.data.evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlocEvaluation {

    @Expose
    @SerializedName("title")
    public String mTitle;

    @Expose
    @SerializedName("code")
    public String mCode;

    @Expose
    @SerializedName("ordre")
    public Integer mOrdre;

    @Expose
    @SerializedName("parcoursId")
    public Integer mParcoursId;

    /**
     * Stays null, not empty, when the "evaluations" key is absent.
     */
    @Expose
    @SerializedName("evaluations")
    public List<Evaluation> mEvaluationList = null;
}
