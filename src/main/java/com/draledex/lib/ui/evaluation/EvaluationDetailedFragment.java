/*
 * Builds the follow-up screen from stored data only, with no network call. The evaluation id
 * travels in the fragment arguments. getStoredEvaluation parses the evaluations JSON kept in the
 * default shared preferences and walks containers, blocs and evaluations to find it. getAllViews
 * hands the match to EnonceAdapter. When nothing matches, the recycler gets no adapter and stays
 * empty.
 */
package com.draledex.lib.ui.evaluation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.data.evaluation.BlocEvaluation;
import com.draledex.lib.data.evaluation.Enonce;
import com.draledex.lib.data.evaluation.Evaluation;
import com.draledex.lib.data.evaluation.EvaluationContainer;
import com.draledex.lib.utils.SharedPreferenceKeys;
import com.brineto.R;
import com.brineto.databinding.CelluleAdapterEvaluationDetailedQuizzBinding;
import com.brineto.databinding.EvaluationDetailedFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Follow-up of one evaluation's copy, read from the evaluations the list stored: one card per
 * statement of the evaluation, whose action opens the statement's file. An evaluation without
 * statements shows a single card without action.
 */
public class EvaluationDetailedFragment extends MyAbstractFragment {

	/**
	 * Argument key written by newInstance and read with requireArguments in getStoredEvaluation,
	 * so the fragment has to be created through newInstance.
	 */
	private static final String ARG_EVALUATION_ID = "evaluation_id";
	/**
	 * Set in onCreateView before onViewCreated runs getAllViews, which uses it to reach the
	 * recycler.
	 */
	private EvaluationDetailedFragmentBinding mBinding;

	public static EvaluationDetailedFragment newInstance(int evaluationId) {
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_EVALUATION_ID, evaluationId);
		EvaluationDetailedFragment fragment = new EvaluationDetailedFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = EvaluationDetailedFragmentBinding.inflate(inflater, container, false);
		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getAllViews(view);
	}

	/**
	 * The evaluation with the id given to newInstance, stamped with its container and bloc labels
	 * as the list does; null when the stored evaluations do not hold it.
	 */
	private Evaluation getStoredEvaluation() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(requireContext().getApplicationContext());
		// With nothing stored, the default comes back and the method stops before Gson parses
		// anything.
		String strStoredEval = sp.getString(SharedPreferenceKeys.KEY_SHARED_PREF_STORE_EVALUATIONS, "");
		if (strStoredEval.isEmpty()) {
			return null;
		}
		int evaluationId = requireArguments().getInt(ARG_EVALUATION_ID);
		// The whole stored value is parsed on every call, as a list of containers, each holding
		// blocs that hold evaluations.
		ArrayList<EvaluationContainer> containers = new Gson().fromJson(strStoredEval, new TypeToken<ArrayList<EvaluationContainer>>(){}.getType());
		for (EvaluationContainer evalContainer : containers) {
			for (BlocEvaluation blocEval : evalContainer.mEvaluationBlocsList) {
				for (Evaluation eval : blocEval.mEvaluationList) {
					// mEvaluationId is boxed and may be null, so it is checked before the
					// comparison unboxes it. The first match wins, so a repeated id further on is
					// never reached.
					if (eval.mEvaluationId != null && eval.mEvaluationId == evaluationId) {
						// The evaluation receives its container's label, its bloc's title and the
						// bloc's parcours id as a string, e.g. parcours 12 becomes "12".
						eval.addEssentialInformationParent(evalContainer.mLibelle, blocEval.mTitle, String.valueOf(blocEval.mParcoursId.intValue()));
						return eval;
					}
				}
			}
		}
		return null;
	}

	@Override
	protected String getTitle() {
		return getString(R.string.suivi_copie);
	}

	@Override
	protected String getPageNameForAnalytics() {
		return "";
	}

	@Override
	protected void isConnected() {

	}

	@Override
	protected void notConnected() {

	}

	@Override
	public void getAllViews(View view) {
		// The layout manager is set even when no evaluation is found, which leaves an empty
		// vertical list.
		mBinding.evaluationDetailedFrament.setLayoutManager(new LinearLayoutManager(getActivity()));
		Evaluation evaluation = getStoredEvaluation();
		if (evaluation != null) {
			mBinding.evaluationDetailedFrament.setAdapter(new EnonceAdapter(evaluation));
		}
	}

	/**
	 * One card per statement, or a single card for the evaluation itself when it has none. Every
	 * card repeats the same title and status line.
	 */
	private class EnonceAdapter extends RecyclerView.Adapter<EnonceHolder> {
		private final Evaluation mEvaluation;
		/**
		 * The adapter's own copy of the statements, so a null list on the evaluation becomes an
		 * empty one and getItemCount never meets null.
		 */
		private final List<Enonce> mEnonces = new ArrayList<>();

		EnonceAdapter(Evaluation evaluation) {
			mEvaluation = evaluation;
			if (evaluation.mEnonces != null) {
				mEnonces.addAll(evaluation.mEnonces);
			}
		}

		@NonNull
		@Override
		public EnonceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new EnonceHolder(CelluleAdapterEvaluationDetailedQuizzBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull EnonceHolder holder, int position) {
			holder.mBinding.evaluationDetailedFragmentTitle.setText(mEvaluation.mTitleBloc + " " + mEvaluation.mTitle);
			// Same status text as the list row: the mark follows the status of a corrected copy.
			if (mEvaluation.mLastStatus == null) {
				holder.mBinding.commentaire.setText("");
			} else if (Evaluation.CODE_CORRIGE.equals(mEvaluation.mLastStatus.mCode)) {
				// A corrected copy shows its status title followed by the mark, e.g. title T and
				// mark 15 give "T : 15".
				holder.mBinding.commentaire.setText(mEvaluation.mLastStatus.mTitle + " : " + mEvaluation.mMark);
			} else {
				holder.mBinding.commentaire.setText(mEvaluation.mLastStatus.mTitle);
			}
			// INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
			// the copy is corrected.
			holder.mBinding.evaluationDetailedFragmentIc3.setVisibility(mEvaluation.mLastStatus != null && Evaluation.CODE_CORRIGE.equals(mEvaluation.mLastStatus.mCode) ? View.VISIBLE : View.INVISIBLE);
			// With no statements getItemCount still returns 1, so position 0 lands here and shows
			// the evaluation code instead of reading the empty list.
			if (mEnonces.isEmpty()) {
				holder.mBinding.evaluationDetailedFragmentRef.setText(mEvaluation.mCode);
				holder.mBinding.rlContainerActions.setVisibility(View.GONE);
				return;
			}
			final Enonce enonce = mEnonces.get(position);
			holder.mBinding.evaluationDetailedFragmentRef.setText(enonce.mLibelle);
			holder.mBinding.rlContainerActions.setVisibility(View.VISIBLE);
			holder.mBinding.rlContainerActions.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The statement's file name is parsed as a URI and handed to any app that can
					// view it.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(enonce.mFilename)));
				}
			});
		}

		@Override
		public int getItemCount() {
			// Always at least one row: 0 statements give 1, 3 statements give 3.
			return Math.max(mEnonces.size(), 1);
		}
	}

	private static class EnonceHolder extends RecyclerView.ViewHolder {
		final CelluleAdapterEvaluationDetailedQuizzBinding mBinding;

		EnonceHolder(CelluleAdapterEvaluationDetailedQuizzBinding binding) {
			super(binding.getRoot());
			mBinding = binding;
		}
	}
}
