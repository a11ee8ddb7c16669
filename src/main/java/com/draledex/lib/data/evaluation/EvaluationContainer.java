/*
 * Top of the Gson-mapped evaluation tree: a libelle and a string id holding a list of
 * BlocEvaluation, each of which holds Evaluation entries.
 */
package com.draledex.lib.data.evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class EvaluationContainer {

    @Expose
    @SerializedName("libelle")
    public String mLibelle;

    @Expose
    @SerializedName("id")
    public String mId;

    /**
     * Stays null when the "blocs" key is absent.
     */
    @Expose
    @SerializedName("blocs")
    public List<BlocEvaluation> mEvaluationBlocsList = null;
}
