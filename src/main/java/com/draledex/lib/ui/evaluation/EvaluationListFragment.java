/*
 * Shows evaluations in a RecyclerView, either grouped under one header per container/bloc pair or
 * as one list ordered by date, with buttons that filter by status. When the view is created, the
 * starting list comes from a "test" argument, or else a server task (action 500) is started and
 * its result arrives later in update; a JSON copy kept in shared preferences, if any, fills the
 * list first. mAllEvalContainer holds the full nested data, while mListEval and the adapter's
 * mEvalList hold the flattened rows on screen, and each filter rebuilds them from
 * mAllEvalContainer. SimpleSectionedRecyclerViewAdapter wraps EvaluationAdapter to insert header
 * rows and map positions, and mIsShowingSection decides whether a filter redraws with headers or
 * through sortByDate.
 */
package com.draledex.lib.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.ObservableTaskEval;
import com.draledex.lib.data.evaluation.BlocEvaluation;
import com.draledex.lib.data.evaluation.Evaluation;
import com.draledex.lib.data.evaluation.EvaluationContainer;
import com.draledex.lib.utils.SharedPreferenceKeys;
import com.draledex.lib.utils.UtilDate;
import com.brineto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EvaluationListFragment extends MyAbstractFragment implements Observer {

	public final static int EVAL_TODO = 0;
	public final static int EVAL_ON_GOING = 1;
	public final static int EVAL_WAITING = 2;
	public final static int EVAL_CORRECTED = 3;
	/**
	 * True while rows are in container/bloc order with headers; sortByDate sets it false,
	 * sortByMatiere sets it true, and every filter reads it to pick its redraw path.
	 */
	private boolean mIsShowingSection = true;
	private RecyclerView mRecyclerView;
	private EvaluationAdapter mAdapter;
	private EvaluationListener mListener;
	private Button mFilterAll, mFilterToDo, mFilterOnGoing, mFilterWaiting, mFilterCorrected, mFilterByDate, mFilterByMatiere;
	/**
	 * Flattened rows on screen; EvaluationAdapter is built on this list, and the status filters
	 * refill it and point the adapter's mEvalList back at it.
	 */
	private ArrayList<Evaluation> mListEval = new ArrayList<>();
	/**
	 * Full nested data, parsed from the stored JSON or the server reply; every filter and
	 * setHeaderSection read from it.
	 */
	private ArrayList<EvaluationContainer> mAllEvalContainer = new ArrayList<>();

	public static EvaluationListFragment newInstance(int filterBy) {
		Bundle bundle = new Bundle();
		bundle.putInt("eval_type", filterBy);
		EvaluationListFragment fragment = new EvaluationListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Show evaluation list for test purpose
	 * @param mEvaluationList evaluations to display
	 */

	public static EvaluationListFragment newInstance(ArrayList<Evaluation> mEvaluationList) {
		// onViewCreated takes this list as the starting rows and does not start the server
		// request.
		Bundle bundle = new Bundle();
		bundle.putSerializable("test", mEvaluationList);
		EvaluationListFragment fragment = new EvaluationListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public static EvaluationListFragment newInstance() {
		return new EvaluationListFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getArguments();

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.evaluation_list_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A "test" list becomes mListEval directly; otherwise this fragment observes a task
		// created with action code 500, which update matches in its switch.
		if (getArguments() != null && getArguments().getSerializable("test") != null) {
			mListEval = (ArrayList<Evaluation>) getArguments().getSerializable("test");
		}else {
			new ObservableTaskEval(mContext, 500, null, null).addObserver(this);
		}
		// Must run before the layout manager is set, because it assigns mRecyclerView.
		getAllViews(view);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
		// An empty default means nothing was stored; the adapter is then built on whatever
		// mListEval already holds.
		String strStoredEval = sp.getString(SharedPreferenceKeys.KEY_SHARED_PREF_STORE_EVALUATIONS,"");
		if(!strStoredEval.isEmpty()) {
			// The stored value has the same shape as the server result parsed in update: a JSON
			// array of EvaluationContainer.
			mAllEvalContainer = new Gson().fromJson(strStoredEval, new TypeToken<ArrayList<EvaluationContainer>>(){}.getType());
			// On first creation mAdapter is null, so stored evaluations are appended after any
			// "test" items; when the view is recreated with an existing adapter, the list is
			// emptied first so rows are not doubled.
			if(mAdapter != null) {
				mListEval.clear();
			}
			for(EvaluationContainer evalContainer : mAllEvalContainer) {
				for(BlocEvaluation blocEval : evalContainer.mEvaluationBlocsList) {
					for(Evaluation eval : blocEval.mEvaluationList) {
						// Each evaluation receives its container label, bloc title and the bloc's
						// parcours id as text; mParcoursId must be non-null here because
						// intValue() is called on it.
						eval.addEssentialInformationParent(evalContainer.mLibelle, blocEval.mTitle, String.valueOf(blocEval.mParcoursId.intValue()));
						mListEval.add(eval);
					}
				}

			}
			setSectionAdapter();
		}else {
			setSectionAdapter();
		}

	}

	/**
	 * Headers are computed from mListEval as it is now; the evaluation adapter is created only
	 * once, but a new sectioned wrapper is built and set on the RecyclerView on each call.
	 */
	public void setSectionAdapter(){
		List<SimpleSectionedRecyclerViewAdapter.Section> sections = setHeaderSection();
		if (mAdapter == null) {
			mAdapter = new EvaluationAdapter(mListEval);
		}
		// Sized only so toArray returns a Section[] of the right type.
		SimpleSectionedRecyclerViewAdapter.Section[] dummy = new SimpleSectionedRecyclerViewAdapter.Section[sections.size()];
		SimpleSectionedRecyclerViewAdapter simpleSectionedAdapter = new SimpleSectionedRecyclerViewAdapter(getActivity(),
				R.layout.cellule_adapter_evaluation_section_separator, R.id.section_title, mAdapter);

		simpleSectionedAdapter.setSections(sections.toArray(dummy));

		//Apply this adapter to the RecyclerView
		mRecyclerView.setAdapter(simpleSectionedAdapter);
	}

	/**
	 * Walks containers and blocs in order and adds a header before each bloc that has at least one
	 * row shown, at the count of rows before it; e.g. blocs A, B, C with 2, 0 and 3 shown rows
	 * give headers at 0 and 2, and B gets none. Positions only line up when mListEval is in
	 * container/bloc order.
	 */
	private List<SimpleSectionedRecyclerViewAdapter.Section> setHeaderSection() {
		List<SimpleSectionedRecyclerViewAdapter.Section> sections = new ArrayList<>();
		int size = 0;
		for(EvaluationContainer evalContainer : mAllEvalContainer) {
			for(BlocEvaluation blocEval : evalContainer.mEvaluationBlocsList) {
				// Despite its name, this counts the rows shown from this bloc; membership uses
				// List.contains, so it follows Evaluation's equals.
				int countDeleted = 0;
				for(Evaluation eval : mListEval) {
					if(blocEval.mEvaluationList.contains(eval)) {
						countDeleted ++;
					}
				}
				if(countDeleted > 0) {
					// Header text is the container label, a space, then the bloc title.
					sections.add(new SimpleSectionedRecyclerViewAdapter.Section(size, evalContainer.mLibelle + " " + blocEval.mTitle));
					size += countDeleted;
				}
			}
		}
		return sections;
	}

	@Override
	public void update(Observable observable, Object o) {
		String strResult = ((ObservableTaskEval) observable).getResult();
		// The notify argument must be a numeric string, otherwise parseInt throws
		// NumberFormatException.
		int action = Integer.parseInt(o.toString());
		// A reply starting with the {"ERROR": prefix is ignored, which leaves the current rows and
		// headers unchanged.
		if(!strResult.startsWith("{\"ERROR\":")) {
			switch (action) {
				case 500:
					// The server result replaces the list built from the stored copy.
					// mAdapter.mEvalList is refilled in place, so mListEval, which the adapter was
					// built on, sees the same items. With no stored copy yet, the adapter is built here.
					mAllEvalContainer = new Gson().fromJson(strResult, new TypeToken<ArrayList<EvaluationContainer>>(){}.getType());
					if (mAdapter == null) mAdapter = new EvaluationAdapter(mListEval);
					mAdapter.mEvalList.clear();
					for(EvaluationContainer evalContainer : mAllEvalContainer) {
						for(BlocEvaluation blocEval : evalContainer.mEvaluationBlocsList) {
							for(Evaluation eval : blocEval.mEvaluationList) {
								eval.addEssentialInformationParent(evalContainer.mLibelle, blocEval.mTitle, String.valueOf(blocEval.mParcoursId.intValue()));
								mAdapter.mEvalList.add(eval);
							}
						}

					}
					setSectionAdapter();
					break;
			}

		}



	}

	/**
	 * Callback carrying the module, bloc, parcours id and category labels for one evaluation.
	 */
	public interface EvaluationListener{
		void getAnEvaluation(String libelleModule, String libelleBloc, String parcoursId, String libelleCategorie);
	}

	/**
	 * Builds a new flat list in container, bloc, item order, refreshing each item's parent
	 * information along the way; the items are the same objects held in mAllEvalContainer, and
	 * empty data gives an empty list.
	 */
	public ArrayList<Evaluation> getAllEvaluationWithoutFilter() {
		ArrayList<Evaluation> listEval = new ArrayList<>();
		for(EvaluationContainer evalContainer : mAllEvalContainer) {
			for(BlocEvaluation blocEval : evalContainer.mEvaluationBlocsList) {
				for(Evaluation eval : blocEval.mEvaluationList) {
					eval.addEssentialInformationParent(evalContainer.mLibelle, blocEval.mTitle, String.valueOf(blocEval.mParcoursId.intValue()));
					listEval.add(eval);
				}
			}

		}
		return listEval;
	}

	/**
	 * Sorts the adapter's rows in place by ascending timestamp, with null dates placed last; e.g.
	 * dates d1 < d2 plus one null give d1, d2, null. Each non-null date's converted string must
	 * parse as a long.
	 */
	public void sortByDate() {
		mIsShowingSection = false;
		Collections.sort(mAdapter.mEvalList, new Comparator<Evaluation>() {
			@Override
			public int compare(Evaluation evalDate1, Evaluation evalDate2) {
				if (evalDate1.mModuleDate == null && evalDate2.mModuleDate == null) {
					return 0;
				} else if(evalDate2.mModuleDate == null) {
					return -1;
				}else if(evalDate1.mModuleDate == null) {
					return 1;
				}else{
					Long timeStamp1 = Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(evalDate1.mModuleDate, mContext));
					Long timeStamp2 = Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(evalDate2.mModuleDate, mContext));
					return timeStamp1.compareTo(timeStamp2);
				}

			}
		});
		// Setting the plain adapter drops the sectioned wrapper, so this view has no headers;
		// notifyDataSetChanged redraws the reordered rows.
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();

	}



	/**
	 * The shown list is put back in container and bloc order, then sections are rebuilt from mListEval.
	 */
	public void sortByMatiere() {
		mIsShowingSection = true;
		// Gives the reference container/bloc order; each comparison looks up both items with
		// indexOf (matching by equals), and an item not found gets -1 and sorts first.
		final ArrayList<Evaluation> allEval = getAllEvaluationWithoutFilter();
		Collections.sort(mAdapter.mEvalList, new Comparator<Evaluation>() {
			@Override
			public int compare(Evaluation eval1, Evaluation eval2) {
				return Integer.compare(allEval.indexOf(eval1), allEval.indexOf(eval2));
			}
		});
		setSectionAdapter();
	}

	/**
	 * Keeps only evaluations with no last status; e.g. rows with status null, ENCOURS and CORRIGE
	 * leave only the first. Both lists are cleared first because the adapter's list may be
	 * mListEval itself.
	 */
	public void  filterHideNotToDo() {
		mAdapter.mEvalList.clear();
		mListEval.clear();
		ArrayList<Evaluation> listEval = getAllEvaluationWithoutFilter();
		for(Evaluation eval : listEval) {
			if(eval.mLastStatus == null) {
				mListEval.add(eval);
			}
		}
		mAdapter.mEvalList = mListEval;
		// In date mode the rows go through sortByDate, so they stay date-ordered and without
		// headers.
		if(mIsShowingSection){
			setSectionAdapter();
		}else {
			sortByDate();
		}
	}

	/**
	 * Keeps evaluations that have a status whose code is not ENCOURS, TRANSMIS or CORRIGE, e.g.
	 * COMMENCE or REJETEE; rows with no status are dropped. mCode must be non-null whenever
	 * mLastStatus is non-null.
	 */
	public void  filterHideNotOngoing() {
		mAdapter.mEvalList.clear();
		mListEval.clear();
		ArrayList<Evaluation> listEval = getAllEvaluationWithoutFilter();
		for(Evaluation eval : listEval) {
			if(eval.mLastStatus != null && !eval.mLastStatus.mCode.equals("ENCOURS") && !eval.mLastStatus.mCode.equals("TRANSMIS") && !eval.mLastStatus.mCode.equals("CORRIGE")) {
				mListEval.add(eval);
			}
		}
		mAdapter.mEvalList = mListEval;
		if(mIsShowingSection){
			setSectionAdapter();
		}else {
			sortByDate();
		}
	}

	/**
	 * Keeps only evaluations whose status code is CORRIGE; rows with no status are dropped.
	 */
	public void  filterHideNotCorrected() {
		mAdapter.mEvalList.clear();
		mListEval.clear();
		ArrayList<Evaluation> listEval = getAllEvaluationWithoutFilter();
		for(Evaluation eval : listEval) {
			if(eval.mLastStatus != null && eval.mLastStatus.mCode.equals("CORRIGE")) {
				mListEval.add(eval);
			}
		}
		mAdapter.mEvalList = mListEval;
		if(mIsShowingSection){
			setSectionAdapter();
		}else {
			sortByDate();
		}
	}

	/**
	 * Keeps evaluations whose status code is ENCOURS or TRANSMIS.
	 */
	public void  filterHideNotWaiting() {
		mAdapter.mEvalList.clear();
		mListEval.clear();
		ArrayList<Evaluation> listEval = getAllEvaluationWithoutFilter();
		for(Evaluation eval : listEval) {
			if(eval.mLastStatus != null && (eval.mLastStatus.mCode.equals("ENCOURS") || eval.mLastStatus.mCode.equals("TRANSMIS"))) {
				mListEval.add(eval);
			}
		}
		mAdapter.mEvalList = mListEval;
		if(mIsShowingSection){
			setSectionAdapter();
		}else {
			sortByDate();
		}
	}

	/**
	 * The two calls build two distinct lists holding the same evaluation objects: the adapter
	 * shows one, and setHeaderSection counts from the other.
	 */
	public void filterHideNothing() {
		mAdapter.mEvalList = getAllEvaluationWithoutFilter();
		mListEval = getAllEvaluationWithoutFilter();
		if(mIsShowingSection){
			setSectionAdapter();
		}else {
			sortByDate();
		}
	}

	@Override
	protected String getTitle() {
		return "Évaluations";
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

	/**
	 * Looks up the buttons and the RecyclerView and wires each button: a status button runs its
	 * filter, colours itself secondaryColor and greys the other four, while the date and matière
	 * buttons toggle those two colours between each other.
	 */
	@Override
	public void getAllViews(View rootView) {
		mFilterAll = (Button) rootView.findViewById(R.id.btn_eval_all);
		mFilterToDo = (Button) rootView.findViewById(R.id.btn_eval_to_do);
		mFilterOnGoing = (Button) rootView.findViewById(R.id.btn_eval_on_going);
		mFilterWaiting = (Button) rootView.findViewById(R.id.btn_eval_waiting);
		mFilterCorrected = (Button) rootView.findViewById(R.id.btn_eval_corrected);
		mFilterByDate = (Button) rootView.findViewById(R.id.btn_eval_filter_date);
		mFilterByMatiere = (Button) rootView.findViewById(R.id.btn_eval_filter_matiere);
		mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_evaluation_list_fragment);

		mFilterByDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sortByDate();
				mFilterByDate.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
				mFilterByMatiere.setTextColor(ContextCompat.getColor(mContext, R.color.grey));

			}
		});

		mFilterByMatiere.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sortByMatiere();
				mFilterByMatiere.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
				mFilterByDate.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
			}
		});

		mFilterToDo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterHideNotToDo();
				mFilterAll.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterToDo.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
				mFilterOnGoing.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterWaiting.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterCorrected.setTextColor(ContextCompat.getColor(mContext, R.color.grey));

			}
		});

		mFilterOnGoing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterHideNotOngoing();
				mFilterAll.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterToDo.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterOnGoing.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
				mFilterWaiting.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterCorrected.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
			}
		});

		mFilterWaiting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterHideNotWaiting();
				mFilterAll.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterToDo.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterOnGoing.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterWaiting.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
				mFilterCorrected.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
			}
		});

		mFilterCorrected.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterHideNotCorrected();
				mFilterAll.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterToDo.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterOnGoing.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterWaiting.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterCorrected.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
			}
		});

		mFilterAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterHideNothing();
				mFilterAll.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
				mFilterToDo.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterOnGoing.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterWaiting.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
				mFilterCorrected.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
			}
		});
	}

	/**
	 * Wraps a base adapter and inserts header rows at the positions given by setSections; header
	 * rows use view type 999, base rows report their own type plus one, and onCreateViewHolder
	 * removes that one again. Any change in the base adapter is forwarded to this wrapper.
	 */
	public static class SimpleSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private final static int SECTION_TYPE = 999;
		private final Context mContext;
		private final RecyclerView.Adapter mBaseAdapter;
		private final int mSectionResourceId;
		private final int mTextResourceId;
		private boolean mValid = true;
		/**
		 * Keyed by the header's position in the combined list of headers and rows.
		 */
		private final SparseArray<Section> mSections = new SparseArray<>();

		public SimpleSectionedRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId, RecyclerView.Adapter baseAdapter) {
			mSectionResourceId = sectionResourceId;
			mTextResourceId = textResourceId;
			mBaseAdapter = baseAdapter;
			mContext = context;
			mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

				@Override
				public void onChanged() {
					// With an empty base adapter mValid turns false and getItemCount returns 0,
					// which hides the headers too.
					mValid = mBaseAdapter.getItemCount() > 0;
					notifyDataSetChanged();
				}

				@Override
				public void onItemRangeChanged(int positionStart, int itemCount) {
					mValid = mBaseAdapter.getItemCount() > 0;
					notifyItemRangeChanged(positionStart, itemCount);
				}

				@Override
				public void onItemRangeInserted(int positionStart, int itemCount) {
					mValid = mBaseAdapter.getItemCount() > 0;
					notifyItemRangeInserted(positionStart, itemCount);
				}

				@Override
				public void onItemRangeRemoved(int positionStart, int itemCount) {
					mValid = mBaseAdapter.getItemCount() > 0;
					notifyItemRangeRemoved(positionStart, itemCount);
				}
			});
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
			if (SECTION_TYPE == typeView) {
				final View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
				return new SectionViewHolder(view, mTextResourceId);
			}
			// Subtracting one undoes the shift added in getItemViewType.
			return mBaseAdapter.onCreateViewHolder(parent, typeView - 1);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
			if (isSectionHeaderPosition(position)) {
				((SectionViewHolder) sectionViewHolder).title.setText(mSections.get(position).title);
			} else {
				mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position));
			}
		}

		@Override
		public int getItemViewType(int position) {
			return isSectionHeaderPosition(position)
					? SECTION_TYPE
					: mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
		}

		public static class SectionViewHolder extends RecyclerView.ViewHolder {
			public final TextView title;
			public String id;

			public SectionViewHolder(View view, int mTextResourceId) {
				super(view);
				title = (TextView) view.findViewById(mTextResourceId);
			}
		}

		/**
		 * firstPosition is the base-list index the header sits before; sectionedPosition is filled
		 * in by setSections.
		 */
		public static class Section {
			int sectionedPosition;
			final int firstPosition;
			final CharSequence title;

			public Section(int firstPosition, CharSequence title) {
				this.firstPosition = firstPosition;
				this.title = title;
			}

			public CharSequence getTitle() {
				return title;
			}
		}

		/**
		 * Sorts the headers by firstPosition (this reorders the caller's array) and places each
		 * one at firstPosition plus the number of headers before it; e.g. firstPositions 0 and 2
		 * become 0 and 3, with rows at 1, 2 and from 4. Sorted order keeps append's keys
		 * increasing.
		 */
		public void setSections(Section[] sections) {
			mSections.clear();

			Arrays.sort(sections, new Comparator<Section>() {
				@Override
				public int compare(Section o, Section o1) {
					return (o.firstPosition == o1.firstPosition)
							? 0
							: ((o.firstPosition < o1.firstPosition) ? -1 : 1);
				}
			});

			int offset = 0; // offset positions for the headers we're adding
			for (Section section : sections) {
				section.sectionedPosition = section.firstPosition + offset;
				mSections.append(section.sectionedPosition, section);
				++offset;
			}

			notifyDataSetChanged();
		}

		/**
		 * Returns -1 for a header; otherwise subtracts the number of headers at or before the
		 * position, relying on SparseArray keeping its keys ascending. With headers at 0 and 3,
		 * position 4 maps to 2 and position 1 maps to 0.
		 */
		public int sectionedPositionToPosition(int sectionedPosition) {
			if (isSectionHeaderPosition(sectionedPosition)) {
				return -1;
			}

			int offset = 0;
			for (int i = 0; i < mSections.size(); i++) {
				if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
					break;
				}
				--offset;

			}
			return sectionedPosition + offset;
		}

		public boolean isSectionHeaderPosition(int position) {
			return mSections.get(position) != null;
		}


		@Override
		public long getItemId(int position) {
			// A header's id is Integer.MAX_VALUE minus its header index, e.g. MAX_VALUE - 1 for
			// the second header.
			return isSectionHeaderPosition(position)
					? Integer.MAX_VALUE - mSections.indexOfKey(position)
					: mBaseAdapter.getItemId(sectionedPositionToPosition(position));
		}

		@Override
		public int getItemCount() {
			// e.g. 5 base rows and 2 headers give 7.
			return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
		}
	}

	/**
	 * Inner adapter for evaluation rows; mEvalList is the list it displays, and the filters
	 * reassign it.
	 */
	private class EvaluationAdapter extends RecyclerView.Adapter<EvaluationHolder> {
		ArrayList<Evaluation> mEvalList;
		ArrayList<EvaluationContainer> mAllContainer = new ArrayList<EvaluationContainer>();
		int mFilterBy = EVAL_TODO;

		public EvaluationAdapter(ArrayList<Evaluation> evalList) {
			mEvalList = evalList;
		}

		@Override
		public EvaluationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new EvaluationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cellule_adapter_evaluation, parent, false));
		}

		@Override
		public void onBindViewHolder(EvaluationHolder holder, int position) {
			if(position < getItemCount()) {
				Evaluation  evalAfficher = mEvalList.get(position);
				holder.mEvaluation = evalAfficher;
				holder.mTitle.setText(evalAfficher.mTitleBloc + " " + evalAfficher.mTitle );
				// For CORRIGE the second text shows the status title and the mark, and for any
				// other status only the status title; with no status, the module date in short
				// format is shown, or an empty text so a recycled row does not keep its old value.
				if(evalAfficher.mLastStatus != null){
					if(evalAfficher.mLastStatus.mCode.equals("CORRIGE")) {
						holder.mDateAccess.setText(evalAfficher.mLastStatus.mTitle + " : " + evalAfficher.mMark);
					}else {
						holder.mDateAccess.setText(evalAfficher.mLastStatus.mTitle);
						switch (evalAfficher.mLastStatus.mCode) {
							case "COMMENCE":

								break;

							case "ENCOURS":

								break;

							case "REJETEE":

								break;

							case "REFUSCORRECTION":

								break;

							case "REALISATION":

								break;

							case "TRANSMIS":

								break;

							case "COMPLEMENTS":

								break;

						}
					}
				}else if(evalAfficher.mModuleDate != null && !evalAfficher.mModuleDate.isEmpty()){
					// Unlike sortByDate, an empty date string is skipped here.
					holder.mDateAccess.setText(UtilDate.getShortFormater().format(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(evalAfficher.mModuleDate, mContext))));
				}else {
					holder.mDateAccess.setText("");
				}

			}
		}

		@Override
		public int getItemCount() {
			return mEvalList.size();
		}
	}

	/**
	 * A click opens the evaluation bound most recently: if the activity layout contains
	 * recycler_evaluation, a detail fragment replaces that container through the child fragment
	 * manager; otherwise EvaluationDetailedActivity starts with the id as an int extra, which
	 * needs a non-null mEvaluationId.
	 */
	private class EvaluationHolder extends RecyclerView.ViewHolder {

		public final ImageView mStatus;
		public final TextView mTitle;
		public final TextView mDateAccess;
		public final TextView mScore;
		private Evaluation mEvaluation;

		public EvaluationHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(getActivity().findViewById(R.id.recycler_evaluation) != null) {
						getChildFragmentManager().beginTransaction()
								.replace(R.id.recycler_evaluation, EvaluationDetailedFragment.newInstance(mEvaluation.mEvaluationId)).commit();
					}else {
						Intent i = new Intent(getActivity(), EvaluationDetailedActivity.class);
						i.putExtra(EvaluationDetailedActivity.EXTRA_EVALUATION_ID, mEvaluation.mEvaluationId.intValue());
						startActivity(i);
					}

				}
			});
			mStatus = (ImageView) itemView.findViewById(R.id.iv_cellule_adapter_evaluation_status);
			mScore = (TextView) itemView.findViewById(R.id.iv_cellule_adapter_evaluation_score);
			mTitle = (TextView) itemView.findViewById(R.id.tv_cellule_adapter_evaluation_title);
			mDateAccess = (TextView) itemView.findViewById(R.id.tv_cellule_adapter_evaluation_date_access);

		}

	}
}
