/*
 * Saves evaluations from a JSON list, keeping only those whose ids are already in the stored
 * evaluation table. The stored ids are first read from a cursor into a map. The JSON is then
 * walked container by container, bloc by bloc, evaluation by evaluation. Each evaluation that
 * matches is wrapped in an EvaluationDetailed and collected, and all of them are written in one
 * bulkInsert call at the end.
 */
package com.draledex.lib.data.parser;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draledex.lib.data.evaluation.BlocEvaluation;
import com.draledex.lib.data.evaluation.Evaluation;
import com.draledex.lib.data.evaluation.EvaluationContainer;
import com.draledex.lib.data.provider.EvaluationDetailed;
import com.draledex.lib.data.provider.EvaluationDetailed.EvaluationDetaileds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluationParser {

    public static void parseAndSaveEval(Context context, String evaluationObj) {

        Gson gson = new Gson();
        List<EvaluationContainer> evalListUserParcours;
        ArrayList<EvaluationDetailed> evaluationToSave = new ArrayList<>();
        // Used as a set of known evaluation ids kept as strings; each value is true, so a lookup
        // only tests whether the id is present.
        HashMap<String, Boolean> evalIdList = new HashMap<>();
        Cursor c = EvaluationDetaileds.getAllEval(context);
        // moveToFirst returns false on an empty cursor, so with no stored rows the map stays empty
        // and nothing is saved.
        if (c.moveToFirst()) {
            do {
                String id = c.getString(c.getColumnIndex("evaluation_id"));
                evalIdList.put(id, true);
            } while (c.moveToNext());
        }


        // The anonymous TypeToken subclass keeps the generic ArrayList<EvaluationContainer> type,
        // so Gson builds EvaluationContainer objects rather than generic maps.
        Type type = new TypeToken<ArrayList<EvaluationContainer>>() {}.getType();
        evalListUserParcours = gson.fromJson(evaluationObj, type);

        //On accède au contenu de la liste EvaluationParcoursUser
        for (EvaluationContainer evalUP : evalListUserParcours) {
            for (BlocEvaluation blocEvaluation : evalUP.mEvaluationBlocsList) {

                List<Evaluation> eval = blocEvaluation.mEvaluationList;

                for (Evaluation ev : eval) {

                    // Ids are compared as strings because the keys come from getString; for
                    // example, an evaluation with numeric id 42 matches a stored "42".
                    if (evalIdList.get(String.valueOf(ev.mEvaluationId)) != null) {

                        evaluationToSave.add(new EvaluationDetailed(ev));
                    }
                }
            }
        }


        EvaluationDetaileds.bulkInsert(context, evaluationToSave);


    }
}
