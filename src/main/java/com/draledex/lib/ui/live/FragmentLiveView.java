/*
 * Shows a grid of live sessions fetched from the server and lets the user filter them, mark
 * favourites, answer participation, join, watch a replay or add one to the device calendar. Each
 * filter change records its choice in the presenter and calls loadEvents, which starts an
 * observable request (code 306) whose body the presenter builds from the search text. update
 * receives the result of every request this fragment observes and dispatches by request code. The
 * 306 result is parsed off the UI thread in asyncFilHeavylList, merged with earlier lives by event
 * id, sorted by start time and handed to LiveAdapter through showList. Dates are read in the
 * server time zone, and the day filters compare them with the server's day and year captured in
 * onCreateView.
 */
package com.draledex.lib.ui.live;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.AbstractObservableTask;
import com.draledex.lib.comm.ObservableTask.ObservableTaskPlanningEvent;
import com.draledex.lib.data.live.LiveEvent;
import com.draledex.lib.data.live.LivesContainer;
import com.draledex.lib.data.live.ParticipationStatus;
import com.draledex.lib.data.planning.Event;
import com.draledex.lib.data.planning.EventCalendar;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Parcours;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.ui.live.FragmentLivePresenter.LiveAudienceFilter;
import com.draledex.lib.ui.live.FragmentLivePresenter.LiveFilter;
import com.draledex.lib.ui.planning.PlanningEventDetailActivity;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.SharedPreferenceKeys;
import com.draledex.lib.utils.UtilDate;
import com.draledex.lib.utils.UtilityCalendar;
import com.draledex.module_features_base.utils.MyLogs;
import com.draledex.module_presentation_base.view.CircleImageView;
import com.brineto.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * As an Observer it receives the results of the ObservableTaskPlanningEvent requests it starts,
 * and as a SignalRLiveListener it gets liveIsOnline pushes that mark a live as currently online.
 */
public class FragmentLiveView extends MyAbstractFragment implements Observer, MyAbstractActivity.SignalRLiveListener {

	/**
	 * Selects the date subset in filterNow and changes the closed-live text and calendar button in
	 * the adapter: 5 today, 6 replays, 7 upcoming, 8 favorites. It is written to saved instance
	 * state and read back in onViewCreated.
	 */
	public int mLiveType = 5;
	/**
	 * Holds the audience, parcours, matiere and date selections and builds the request body sent
	 * with every 306 list request.
	 */
	private final FragmentLivePresenter presenter = new FragmentLivePresenterImpl();

	/**
	 * The type is stored in the arguments under the same key that onSaveInstanceState uses;
	 * onCreateView then sets mLiveType to 5.
	 */
	public static FragmentLiveView newInstance(int liveType) {
		Bundle args = new Bundle();
		args.putInt(SAVE_STATE_LIVE_TYPE, liveType);
		FragmentLiveView fragment = new FragmentLiveView();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(com.brineto.R.layout.fragment_live_view, container, false);
		// mContext is the hosting activity, and most later calls (parsing time zone, adapters,
		// toasts, requests) go through it.
		mContext = getActivity();
		mCalendarEvents = new ArrayList<>();
		// The parser reads timestamps with a millisecond fraction as server time rather than
		// device time; the adapter and every date filter share this one instance.
		mParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.FRANCE);
		mParser.setTimeZone(UtilDate.getCurrentServerTimezone(mContext));
		mCalendarTimezoneServer = Calendar.getInstance();
		mCalendarTimezoneServer.setTimeZone(UtilDate.getCurrentServerTimezone(mContext));
		// The server's day-of-year and year are captured once here, so the today and upcoming
		// filters keep comparing against this day until the view is created again.
		mServerDay = mCalendarTimezoneServer.get(Calendar.DAY_OF_YEAR);
		mCurrentYear = mCalendarTimezoneServer.get(Calendar.YEAR);

		// 5: lives of the day
		mLiveType = 5;
		SegmentedGroup segmented2 = (SegmentedGroup) v.findViewById(R.id.segmented_group);
		segmented2.setTintColor(ContextCompat.getColor(mContext, R.color.primaryColor));
		mSearchLive = v.findViewById(R.id.live_search_item);
		mSwipeRefresh = v.findViewById(R.id.swipe_container_wall);

		mContainerFilter = v.findViewById(R.id.scroll_container_filter);
		mSpinnerParcours = v.findViewById(R.id.live_filter_by_parcours);
		mSpinnerMatiere = v.findViewById(R.id.live_filter_by_matiere);
		mRecycler = v.findViewById(R.id.live_list);

		mFilterVisisibility = v.findViewById(R.id.tv_current_filter);
		mBtnToday = v.findViewById(R.id.btn_filter_today);
		mBtnFutur = v.findViewById(R.id.btn_filter_futur);
		mBtnReplay = v.findViewById(R.id.btn_filter_replay);
		mBtnFav = v.findViewById(R.id.btn_filter_favorite);

		mFilter = v.findViewById(R.id.filter_live);
		mRemoveAllFilters = v.findViewById(R.id.iv_remove_all_filters);
		mContainerFilterSelection = v.findViewById(R.id.filter_view_visibility);

		audienceRadiogroup = v.findViewById(R.id.audience_radiogroup);
		mFilterMine = v.findViewById(R.id.box_filter_mine);
		mFilterSchool = v.findViewById(R.id.box_filter_shool);
		// The school and all-school labels are formatted with the display name string, as is the
		// banner text in writeFilterContent.
		mFilterSchool.setText(getString(R.string.include_live_school, getString(R.string.user_display_name)));
		mFilterAll = v.findViewById(R.id.box_filter_all);
		mFilterAll.setText(getString(R.string.include_all_live, getString(R.string.user_display_name)));
		// The watcher only rebinds the list when the field becomes empty. handleFilterElements
		// later sets another editor listener on the same field, and a TextView keeps only the last
		// one set.
		mSearchLive.addTextChangedListener(getTextWatcher());
		mSearchLive.setOnEditorActionListener(getEditorListener());

		setClickActionForSegmentedGroup();
		setSwipeRefreshAction();

		// Both calendar permissions are requested under code 42 when writing is not granted;
		// handleEventCalendar checks the write permission at every bind, so the calendar button
		// appears once the grant exists and the list is bound again.
		if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 42);
		}
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The span count follows the device_size resource: "small" gives 1 column, "small-land",
		// "medium" and "large" give 2, "medium-land" and "large-land" give 3.
		int spanWidth = 1;

		String size = getResources().getString(R.string.device_size);
		switch (size) {
			case "small":
				spanWidth = 1;
				break;
			case "small-land":
			case "medium":
			case "large":
				spanWidth = 2;
				break;

			case "medium-land":
			case "large-land":
				spanWidth = 3;
				break;
			default:
				spanWidth = 0;
				break;
		}
		GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, spanWidth);
		mRecycler.setLayoutManager(mLayoutManager);
		// Installs the filter listeners and fills the spinners before the adapter exists, so the
		// spinner adapters are ready when initSpinnerParcours notifies them.
		handleFilterElements(view);
		// The adapter starts from filterDay over whatever mSaveLives holds now; on a first
		// creation that is the freshly built container, and the real content arrives with the 306
		// response.
		mRecyclerAdapter = new LiveAdapter(filterDay(), mParser);
		mRecycler.setAdapter(mRecyclerAdapter);
		mSwipeRefresh.setRefreshing(true);

		// Starts the list request with every cache cleared; the indicator shown above stays on
		// until showList or the 306 error branch stops it.
		loadEvents(true);
		// The restored type only takes effect at the next bind, since the request above has
		// already been started from the presenter's state.
		if (savedInstanceState != null) {
			mLiveType = savedInstanceState.getInt(SAVE_STATE_LIVE_TYPE);
		}
	}

	@Override
	protected String getTitle() {
		// The title is read through the application context, so it does not depend on the fragment
		// being attached.
		return MyApplication.Companion.getAppContext().getString(R.string.lives);
	}

	@Override
	protected String getPageNameForAnalytics() {
		// Uses mContext, which onCreateView sets, so this must not be called before the view is
		// created.
		return mContext.getString(com.draledex.R.string.GA_SCREEN_EVENT_LIST);
	}

	/**
	 * The connectivity callbacks do nothing here; the list is only requested again through
	 * loadEvents.
	 */
	@Override
	protected void notConnected() {

	}

	@Override
	protected void isConnected() {

	}

	@Override
	public void getAllViews(View v) {

	}

	@Override
	public boolean isRootFragment() {
		return true;
	}

	/**
	 * One key serves both the creation arguments and the saved instance state.
	 */
	private static final String SAVE_STATE_LIVE_TYPE = "live_type";


	private RecyclerView mRecycler;
	/**
	 * The current parse-and-merge task; it is cancelled when a newer merge starts, when loadEvents
	 * clears the caches, and when the instance state is saved.
	 */
	private AsyncTask<Void, Void, LivesContainer> mTask;
	private Context mContext;
	private View mContainerFilter;
	private Spinner mSpinnerParcours;
	private Spinner mSpinnerMatiere;
	/**
	 * The label and id lists run in parallel, with the label and id of one entry at the same
	 * index; index 0 holds the placeholder with id "-1", meaning no selection.
	 */
	private final ArrayList<String> mParcoursList = new ArrayList<>();
	private final ArrayList<String> mParcoursIdList = new ArrayList<>();
	private final ArrayList<String> mMatiereList = new ArrayList<>();
	private final ArrayList<String> mMatiereIdList = new ArrayList<>();
	private LiveAdapter mRecyclerAdapter;
	/**
	 * Kept open after initSpinnerParcours so initSpinnerMatiere can walk every parcours again when
	 * the placeholder is selected.
	 */
	private Cursor mAllPArcours;
	private ArrayAdapter<String> mSpinnerAdapterParcours;
	private ArrayAdapter<String> mSpinnerAdapterMatiere;
	private FloatingActionButton mFilter;
	private TextView mFilterVisisibility;
	private View mContainerFilterSelection;
	private RadioButton mBtnToday;
	private RadioButton mBtnFutur;
	private RadioButton mBtnReplay;
	private RadioButton mBtnFav;
	private ImageView mRemoveAllFilters;
	/**
	 * An empty string means no filter; otherwise the value is "label;id", for example "Maths;12",
	 * with the label at [0] for writeFilterContent and the id at [1] for filterNow.
	 */
	private String mParcoursFilter = "";
	private String mMatiereFilter = "";
	private Calendar mCalendarTimezoneServer;
	/**
	 * The latest merged container: lives sorted by start time and owners indexed by user id in
	 * mapUser.
	 */
	private LivesContainer mSaveLives = new LivesContainer();
	/**
	 * Event id to live, accumulated across 306 responses until loadEvents(true) clears it; when
	 * two responses hold the same id, the live seen first is kept.
	 */
	HashMap<Integer, LiveEvent> mMapLives = new HashMap<>();

	/**
	 * Compared against by eventInCalendar and emptied whenever a calendar insert returns.
	 */
	private ArrayList<EventCalendar> mCalendarEvents = new ArrayList<>();
	private EditText mSearchLive;
	private SimpleDateFormat mParser;
	/**
	 * Guards the creation and start of mTask.
	 */
	private final Object lock1 = new Object();
	private SwipeRefreshLayout mSwipeRefresh;
	private RadioButton mFilterAll;
	private RadioButton mFilterMine;
	private RadioButton mFilterSchool;
	private RadioGroup audienceRadiogroup;
	/**
	 * One day: 24 × 60 × 60 × 1000 = 86,400,000 ms, the window used by filterFutur.
	 */
	private static final long DAY_IN_MIILISEC = 86400000;
	/**
	 * Day-of-year and year of the server clock when the view was created.
	 */
	private int mServerDay;
	private int mCurrentYear;

	/**
	 * Pulling to refresh asks for the whole list again with every cache emptied.
	 */
	private void setSwipeRefreshAction() {
		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				loadEvents(true);
			}
		});
	}

	/**
	 * With emptyList true, the adapter and every cache are emptied so the next 306 response
	 * replaces the list instead of merging into it; with false the earlier lives stay in
	 * mMapLives.
	 */
	private void loadEvents(boolean emptyList) {
		if (emptyList) {
			// The adapter list is only emptied while an audience button is checked; the caches
			// below are emptied in either case.
			if (oneCheckboxIsChecked()) {
				if (null != mRecyclerAdapter) {
					if (null != mSaveLives.mLives) {

						// A running merge task is cancelled, so a list parsed before the clear is
						// not merged into the emptied caches.
						if ((mTask != null) && (mTask.getStatus() == AsyncTask.Status.RUNNING)) {
							mTask.cancel(true);
						}
						mSaveLives.mLives.clear();
					}
					mRecyclerAdapter.mAdapterLivesList.clear();
					mRecyclerAdapter.notifyDataSetChanged();
				}
			}
			// mTempCacheUsers is set to null after each merge, hence the null check on each list.
			if (null != mSaveLives) {
				if (null != mSaveLives.mapUser) {
					mSaveLives.mapUser.clear();
				}
				if (null != mSaveLives.mLives) {
					mSaveLives.mLives.clear();
				}
				if (null != mSaveLives.mTempCacheUsers) {
					mSaveLives.mTempCacheUsers.clear();
				}
			}
			// Without this, lives from the previous response would come back in the next merge.
			mMapLives.clear();
		}
		// The indicator is turned off in showList, filterNow or the 306 error branch of update.
		mSwipeRefresh.setRefreshing(true);
		// 306: live list request
		ObservableTaskPlanningEvent task = new ObservableTaskPlanningEvent(mContext, 306, 0, presenter.getLoadLivesDataBody(mSearchLive.getText().toString()));
		// The response reaches update with request code 306 and goes on to asyncFilHeavylList.
		task.addObserver(this);
	}


	/**
	 * The group listener only updates the presenter. Each button's click listener below also
	 * reloads, so checking a button in code, as removeFiltersBtnAction does, reaches the presenter
	 * without a reload from here.
	 */
	private void setClickActionForSegmentedGroup() {
		audienceRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
				if (checkId == R.id.box_filter_mine) {
					presenter.filterAudience(LiveAudienceFilter.CurrentFormations);
				}
				if (checkId == R.id.box_filter_shool) {
					presenter.filterAudience(LiveAudienceFilter.Other);
				}
				if (checkId == R.id.box_filter_all) {
					presenter.filterAudience(LiveAudienceFilter.All);
				}
			}
		});
		mFilterMine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.filterAudience(LiveAudienceFilter.CurrentFormations);
				loadEvents(true);
			}
		});
		mFilterSchool.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.filterAudience(LiveAudienceFilter.Other);
				loadEvents(true);
			}
		});
		mFilterAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.filterAudience(LiveAudienceFilter.All);
				loadEvents(true);
			}
		});
	}

	/**
	 * True when any of the three audience buttons is checked.
	 */
	private boolean oneCheckboxIsChecked() {
		return mFilterMine.isChecked() || mFilterSchool.isChecked() || mFilterAll.isChecked();
	}


	/**
	 * Both spinner adapters are bound to the same list objects that initSpinnerParcours and
	 * initSpinnerMatiere refill. This must run before those methods, which call
	 * notifyDataSetChanged on these adapters.
	 */
	public void setSpinnerAdapter() {
		mSpinnerAdapterParcours = new ArrayAdapter<>(mContext, R.layout.spinner_item, mParcoursList);
		mSpinnerAdapterMatiere = new ArrayAdapter<>(mContext, R.layout.spinner_item, mMatiereList);
		mSpinnerAdapterParcours.setDropDownViewResource(R.layout.spinner_dropdown_item);
		mSpinnerAdapterParcours.setNotifyOnChange(true);
		mSpinnerParcours.setAdapter(mSpinnerAdapterParcours);

		mSpinnerAdapterMatiere.setDropDownViewResource(R.layout.spinner_dropdown_item);
		mSpinnerAdapterMatiere.setNotifyOnChange(true);
		mSpinnerMatiere.setAdapter(mSpinnerAdapterMatiere);

	}

	/**
	 * Rebuilds the parcours choices: the placeholder first, then one title and id per row of the
	 * parcours table, each loaded through its "_id".
	 */
	private void initSpinnerParcours() {
		mParcoursList.clear();
		mParcoursIdList.clear();

		mParcoursIdList.add("-1");
		mParcoursList.add("Par parcours");

		mAllPArcours = getActivity().getContentResolver().query(Parcours.ParcoursM.CONTENT_URI, null, null, null, null, null);

		if (mAllPArcours != null) {
			// With zero or one row there is no real choice to offer beside the placeholder, so the
			// spinner is hidden.
			if (1 >= mAllPArcours.getCount()) {
				mSpinnerParcours.setVisibility(View.GONE);
			}
			if (mAllPArcours.moveToFirst()) {
				do {
					// getColumnIndex returns -1 for a missing column; Math.max turns that into
					// column 0 instead of an invalid index.
					Parcours temp = Parcours.ParcoursM.getParcoursFromDBId(mContext, mAllPArcours.getString(Math.max(mAllPArcours.getColumnIndex("_id"), 0)));
					mParcoursList.add(temp.mTitle);
					mParcoursIdList.add(temp.mId);

				} while (mAllPArcours.moveToNext());
			}
		}
		mSpinnerAdapterParcours.notifyDataSetChanged();
	}

	/**
	 * A null or "-1" id, which the placeholder carries, lists the matieres of every parcours in
	 * cursor order; any other id lists only that parcours's matieres. Entry 0 is always the
	 * placeholder.
	 */
	private void initSpinnerMatiere(String parcoursId) {
		mMatiereList.clear();
		mMatiereIdList.clear();
		mMatiereIdList.add("-1");
		mMatiereList.add(getString(R.string.par_matiere));
		if (parcoursId == null || "-1".equals(parcoursId)) {//all parcours selected:
			// Walks the cursor opened by initSpinnerParcours, so that method must have run first.
			if (mAllPArcours.moveToFirst()) {
				do {
					fillMatiereLists(mAllPArcours.getString(Math.max(mAllPArcours.getColumnIndex("_id"), 0)));
				} while (mAllPArcours.moveToNext());
			}
		} else {//specific parcours selected:
			fillMatiereLists(parcoursId);
		}
		mSpinnerAdapterMatiere.notifyDataSetChanged();
	}

	/**
	 * Appends one title and id per matiere of the given parcours, in the order the helper returns,
	 * and closes the cursor it opened.
	 */
	private void fillMatiereLists(String parcoursId) {
		Cursor test = Matiere.Matieres.getCursorFromParentOrderByOrder(mContext, parcoursId);
		if (test.moveToFirst()) {
			do {
				mMatiereList.add(test.getString(Math.max(test.getColumnIndex("matiere_title"), 0)));
				mMatiereIdList.add(test.getString(Math.max(test.getColumnIndex("matiere_id"), 0)));

			} while (test.moveToNext());
		}
		test.close();
	}

	/**
	 * The date buttons set the presenter's date filter and reload with emptied caches; today,
	 * replay and favorite also slide the panel away, while future leaves it open.
	 */
	private void handleFilterElements(View v) {
		mBtnToday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.filterLives(LiveFilter.ToDay);
				loadEvents(true);
				hideFilterAnimation();
			}
		});
		mBtnReplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.filterLives(LiveFilter.Replays);
				loadEvents(true);
				hideFilterAnimation();
			}
		});
		mBtnFav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.filterLives(LiveFilter.Favorite);
				loadEvents(true);
				hideFilterAnimation();
			}
		});
		mBtnFutur.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.filterLives(LiveFilter.Future);
				loadEvents(true);
			}
		});

		v.findViewById(R.id.cancel_filtering).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideFilterAnimation();
			}
		});
		// Order matters: the selection listeners, then the adapters, then the parcours list (which
		// notifies its adapter), then the matieres for index 0, whose "-1" lists the matieres of
		// every parcours.
		handleSpinnerItemSelection();
		setSpinnerAdapter();
		initSpinnerParcours();
		initSpinnerMatiere(mParcoursIdList.get(0));
		handleFloatingViewFilters(v);
		removeFiltersBtnAction();
		// The search action reloads with emptied caches; loadEvents reads the current search text
		// into the request body.
		mSearchLive.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				if (EditorInfo.IME_ACTION_SEARCH == actionId) {
					loadEvents(true);
					hideFilterAnimation();
					return true;
				}
				return false;
			}
		});

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Cancelling here keeps a parse started before the state was saved from being merged
		// afterwards.
		if ((mTask != null) && (mTask.getStatus() == AsyncTask.Status.RUNNING)) {
			mTask.cancel(true);
		}
		outState.putInt(SAVE_STATE_LIVE_TYPE, mLiveType);
	}

	/**
	 * Copies every merged live into the adapter in mSaveLives order, which is ascending start
	 * time. Unlike filterNow, no date, parcours, matiere, text or audience test is applied here.
	 */
	public void showList(boolean empty) {

		if (null != mRecyclerAdapter) {
			mRecyclerAdapter.mAdapterLivesList.clear();
			mRecyclerAdapter.notifyDataSetChanged();
			for (LiveEvent live : mSaveLives.mLives) {
				mRecyclerAdapter.mAdapterLivesList.add(live);
			}
		}
		// An empty result hides the grid rather than showing an empty one.
		if (mRecyclerAdapter.mAdapterLivesList.size() == 0) {
			mRecycler.setVisibility(View.GONE);
		} else {
			mRecycler.setVisibility(View.VISIBLE);
		}
		writeFilterContent();
		mSwipeRefresh.setRefreshing(false);
		mRecyclerAdapter.notifyDataSetChanged();
	}


	/**
	 * Starts from the date subset chosen by mLiveType, then drops each live that fails the
	 * parcours, matiere, search text or audience test; with empty true a completion toast follows.
	 */
	public void filterNow(boolean empty) {
		if (null != mRecyclerAdapter) {
			mRecyclerAdapter.mAdapterLivesList.clear();
			mRecyclerAdapter.notifyDataSetChanged();
			Integer idMatiere = -1;
			Integer idParcours = -1;
			List<LiveEvent> list;

			// 5: today, 6: replays, 7: upcoming, 8: favorites
			switch (mLiveType) {
				case 5:
					list = filterDay();
					break;
				case 7:
					list = filterFutur();
					break;
				case 6:
					list = filterReplay();
					break;
				case 8:
					list = filterFavorite();
					break;
				default:
					list = filterDay();
					break;
			}

			if (!mMatiereFilter.isEmpty()) {
				// The id part of "label;id": "Maths;12" gives 12. A value of -1 means that filter
				// is off.
				idMatiere = Integer.valueOf(mMatiereFilter.split(";")[1]);
			}
			if (!mParcoursFilter.isEmpty()) {
				idParcours = Integer.valueOf(mParcoursFilter.split(";")[1]);
			}
			// A new list object replaces the adapter's list; the adapter reads this field at each
			// bind, so the notify below shows it.
			mRecyclerAdapter.mAdapterLivesList = new ArrayList<>();

			long currentTimeMillis = System.currentTimeMillis();
			for (LiveEvent event : list) {
				// With a parcours chosen, a live without any parcours is skipped before the
				// attachment test.
				if (-1 != idParcours) {
					if (null == event.getParcours()) {
						continue;
					}
					if (!event.isAttachedToParcours(idParcours)) {
						continue;
					}
				}
				if (-1 != idMatiere) {
					if (null == event.getMatieres() || !event.getMatieres().contains(idMatiere)) {
						continue;
					}
				}

				if (!isLiveContainingFilter(mSearchLive.getText().toString(), event)) {
					continue;
				}
				// The audience test uses the live's type: 0 for mine, 1 for school, 2 for all.
				if (!isLiveInsideFormationFilter(event.getType())) {
					continue;
				}
				mRecyclerAdapter.mAdapterLivesList.add(event);
				MyLogs.e("EACH LOOP =" + (System.currentTimeMillis() - currentTimeMillis));

			}
			MyLogs.e("THE EVIL =" + (System.currentTimeMillis() - currentTimeMillis));

			if (mRecyclerAdapter.mAdapterLivesList.size() == 0) {
				mRecycler.setVisibility(View.GONE);
			} else {
				mRecycler.setVisibility(View.VISIBLE);
			}
			writeFilterContent();
			mSwipeRefresh.setRefreshing(false);
			mRecyclerAdapter.notifyDataSetChanged();
			if (empty) {
				Toast.makeText(mContext, R.string.recherche_termine, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Case-insensitive substring test over title, description and the owner's pseudo joined
	 * without separators, so a match can span them: title "ab" and description "cd" match "bc". An
	 * empty filter matches every live.
	 */
	private boolean isLiveContainingFilter(String filter, LiveEvent event) {
		if (filter.isEmpty()) {
			return true;
		}
		String fullContent = "";
		if (null != event.getTitle()) {
			fullContent += event.getTitle();
		}
		if (null != event.getDescription()) {
			fullContent += event.getDescription();
		}
		// The owner comes from mapUser, filled during the merge; a live whose owner is absent is
		// tested on title and description only.
		User owner = mSaveLives.mapUser.get(event.getUserId());
		if (null != owner && null != owner.mPseudo) {
			fullContent += owner.mPseudo;
		}
		return fullContent.toLowerCase().contains(filter.toLowerCase());
	}

	/**
	 * Each type passes only when its own button is checked: type 0 with mine, 1 with school, 2
	 * with all; any other type is rejected.
	 */
	private boolean isLiveInsideFormationFilter(int type) {
		return (type == 0 && mFilterMine.isChecked()) || (1 == type && mFilterSchool.isChecked()) || (2 == type && mFilterAll.isChecked());
	}

	/**
	 * Puts every filter back to its default: today type, no parcours, matiere or search text, mine
	 * checked, spinners on their placeholder and presenter selections cleared, then reloads and
	 * hides the panel.
	 */
	private void removeFiltersBtnAction() {
		mRemoveAllFilters.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mLiveType = 5;
				mRemoveAllFilters.setVisibility(View.GONE);
				mContainerFilterSelection.setVisibility(View.GONE);
				mFilterVisisibility.setText("");
				mFilterVisisibility.setVisibility(View.GONE);
				mParcoursFilter = "";
				mMatiereFilter = "";
				// Emptying the field also fires the text watcher, which rebinds the current list
				// before the reload below.
				mSearchLive.setText("");

				mFilterMine.setChecked(true);
				mSpinnerParcours.setSelection(0);
				mSpinnerMatiere.setSelection(0);
				presenter.filterAudience(LiveAudienceFilter.CurrentFormations);
				presenter.clearSelectedMatieres();
				presenter.clearSelectedParcours();
				loadEvents(true);
				hideFilterAnimation();
			}
		});
	}

	/**
	 * Builds the banner as "parcours | matiere | search | audience". With parcours "Maths;12",
	 * search "algebra" and mine checked it reads "Maths | algebra | " followed by the mine label.
	 */
	private void writeFilterContent() {
		StringBuilder builder = new StringBuilder();
		if (null != mParcoursFilter && !mParcoursFilter.isEmpty()) {
			builder.append(mParcoursFilter.split(";")[0]);
			builder.append(" | ");
		}
		if (null != mMatiereFilter && !mMatiereFilter.isEmpty()) {
			builder.append(mMatiereFilter.split(";")[0]);
			builder.append(" | ");
		}
		if (!mSearchLive.getText().toString().isEmpty()) {
			builder.append(mSearchLive.getText());
			builder.append(" | ");
		}
		if (mFilterMine.isChecked()) {
			builder.append(getString(R.string.my_formation_filter_live));
		}
		if (mFilterSchool.isChecked()) {
			builder.append(getString(R.string.my_school_filter_live));
		}
		if (mFilterAll.isChecked()) {
			builder.append(getString(R.string.all_school_filter_live, getString(R.string.user_display_name)));
		}

		if (null != mFilterVisisibility) {
			String finalContent = builder.toString();
			// When no audience button is checked the text ends in "| ", which is cut: "Maths | "
			// becomes "Maths ".
			if (finalContent.endsWith("| ")) {
				finalContent = finalContent.substring(0, finalContent.length() - 2);
			}
			// The banner shows only when something differs from the default: a non-mine audience,
			// or any part joined by "|". With only mine checked, or nothing at all, it stays
			// hidden.
			if (!finalContent.isEmpty() && (!mFilterMine.isChecked() || finalContent.contains("|"))) {
				mFilterVisisibility.setText(finalContent);
				mFilterVisisibility.setVisibility(View.VISIBLE);
				mRemoveAllFilters.setVisibility(View.VISIBLE);
				mContainerFilterSelection.setVisibility(View.VISIBLE);

			} else {
				mFilterVisisibility.setVisibility(View.GONE);
				mRemoveAllFilters.setVisibility(View.GONE);
				mContainerFilterSelection.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The panel is placed one full height above its place and slides down over 500 ms.
	 */
	private void showFilterAnimation() {
		mContainerFilter.setTranslationY(mContainerFilter.getHeight() * -1);
		mContainerFilter.setVisibility(View.VISIBLE);
		mContainerFilter.animate().
				translationY(0).
				setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
					}
				}).setDuration(500L);
	}

	/**
	 * Slides the panel up by its height and sets it GONE only when the animation ends; the
	 * keyboard is hidden at once.
	 */
	private void hideFilterAnimation() {
		mContainerFilter.animate().
				translationY(mContainerFilter.getHeight() * -1).
				setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						mContainerFilter.setVisibility(View.GONE);
					}
				}).setDuration(500L);
		hideSoftKeyboard(getActivity());
	}

	/**
	 * Uses the focused view's window token; nothing happens when no view holds focus.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (null != inputMethodManager && activity.getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(
					activity.getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * The floating button toggles the panel based on whether it is GONE.
	 */
	private void handleFloatingViewFilters(final View v) {
		mFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (View.GONE != mContainerFilter.getVisibility()) {
					hideFilterAnimation();
				} else {
					showFilterAnimation();
				}
			}
		});

	}

	/**
	 * A parcours choice rebuilds the matiere list for it (index 0 lists every parcours's
	 * matieres), resets the matiere spinner, records "label;id" or an empty filter, updates the
	 * presenter and reloads.
	 */
	private void handleSpinnerItemSelection() {
		mSpinnerParcours.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				initSpinnerMatiere(mParcoursIdList.get(i));
				mSpinnerMatiere.setSelection(0);
				mParcoursFilter = i == 0 ? "" : mParcoursList.get(i) + ";" + mParcoursIdList.get(i);
				mMatiereFilter = "";

				if (0 != i) {
					// The stored id is parsed as an integer for the presenter, so parcours ids
					// must be numeric.
					presenter.selectParcour(Integer.valueOf(mParcoursIdList.get(i)));
				} else {
					presenter.clearSelectedParcours();
				}

				loadEvents(true);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				mParcoursFilter = "";
				mMatiereFilter = "";
				loadEvents(true);
			}
		});
		// A matiere choice records "label;id", or empty for the placeholder, mirrors it in the
		// presenter and reloads.
		mSpinnerMatiere.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				mMatiereFilter = i == 0 ? "" : mMatiereList.get(i) + ";" + mMatiereIdList.get(i);
				if (0 != i) {
					presenter.selectMatiere(Integer.valueOf(mMatiereIdList.get(i)));
				} else {
					presenter.clearSelectedMatieres();
				}
				loadEvents(true);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				mMatiereFilter = "";
				loadEvents(true);
			}
		});
	}


	/**
	 * Parses a 306 response, or the stored fallback JSON, into a LivesContainer on a background
	 * thread and merges it into the shown list on the UI thread.
	 */
	private void asyncFilHeavylList(final String data, final boolean empty) {
		// Any earlier merge still running is cancelled before a new one starts, so its parsed list
		// is never merged.
		if ((mTask != null) && (mTask.getStatus() == AsyncTask.Status.RUNNING)) {
			mTask.cancel(true);
		}

		synchronized (lock1) {
			MyLogs.e("asyncFilHeavylList");

			mTask = new AsyncTask<Void, Void, LivesContainer>() {
				@Override
				protected LivesContainer doInBackground(Void... params) {
					// Only the JSON parse runs in the background; every change to fragment state
					// happens in onPostExecute.
					return new Gson().fromJson(data, LivesContainer.class);
				}

				@Override
				protected void onPostExecute(LivesContainer parsedLives) {
					super.onPostExecute(parsedLives);
					// The merge runs here on the UI thread, where loadEvents clears the same lists.
					// Lives from the previous container go into the map first, so when
					// loadEvents(false) keeps the map, the earlier results survive being replaced
					// by the parsed container.
					if (mSaveLives != null) {
						for (LiveEvent event : mSaveLives.mLives) {
							if (mMapLives.get(event.getEventId()) == null) {
								mMapLives.put(event.getEventId(), event);
							}
						}
					}
					mSaveLives = parsedLives;
					for (LiveEvent event : mSaveLives.mLives) {
						if (mMapLives.get(event.getEventId()) == null) {
							mMapLives.put(event.getEventId(), event);
						}
					}
					// HashMap values come back in no set order, so the merged list is sorted again
					// by start time, ascending; a comparison with a null live returns -1.
					mSaveLives.mLives = new ArrayList<>(mMapLives.values());
					Collections.sort(mSaveLives.mLives, (o1, o2) -> {
						if (o2 == null || o1 == null) {
							return -1;
						}
						long date1 = UtilDate.getTimeStampFromIsoServerNoException(o1.getStartDate(), mContext);
						long date2 = UtilDate.getTimeStampFromIsoServerNoException(o2.getStartDate(), mContext);
						return Long.compare(date1, date2);
					});


					// Owners from this response are indexed by id into mapUser for the adapter and
					// the search test, then the temporary list is dropped, which is why loadEvents
					// checks it for null.
					for (User user : mSaveLives.mTempCacheUsers) {
						mSaveLives.mapUser.put(user.mId, user);
					}
					mSaveLives.mTempCacheUsers = null;

					// onPostExecute already runs on the UI thread, where runOnUiThread executes
					// the Runnable at once; it is skipped when the fragment has no activity.
					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Both callers pass true, so each merge ends with showList.
								if (empty) {
									showList(false);
									if (mRecyclerAdapter.mAdapterLivesList.size() == 0) {
										mRecycler.setVisibility(View.GONE);
									} else {
										mRecycler.setVisibility(View.VISIBLE);
									}
								}
							}
						});
					}

				}
			};
			mTask.execute();
		}
	}

	private TextWatcher getTextWatcher() {
		return new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Emptying the search field only rebinds the current items; no new request is made
				// until the search action or another filter reloads.
				if (mSearchLive.getText().toString().isEmpty()) {
					resetList();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
		};
	}

	private TextView.OnEditorActionListener getEditorListener() {
		return new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The done action rebinds when the field is empty, drops focus and hides the
				// keyboard.
				if (EditorInfo.IME_ACTION_DONE == actionId) {
					if (mSearchLive.getText().toString().isEmpty()) {
						resetList();
					}
					mSearchLive.clearFocus();
					InputMethodManager in = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					in.hideSoftInputFromWindow(mSearchLive.getApplicationWindowToken(), 0);
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Rebinds the items already held by the adapter without changing the list.
	 */
	private void resetList() {
		if (null != mRecyclerAdapter) {
			mRecyclerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Appends the live when it matches the search text under isLiveContainingFilter.
	 */
	private void addEventIfNeeded(String filter, ArrayList<LiveEvent> list, LiveEvent event) {
		if (isLiveContainingFilter(filter, event)) {
			list.add(event);
		}
	}


	/**
	 * Keeps lives whose end date falls on the server day and year captured in onCreateView, newest
	 * start first. A live whose date fails to parse is skipped.
	 */
	private ArrayList<LiveEvent> filterDay() {
		ArrayList<LiveEvent> filtered = new ArrayList<>();
		if (mSaveLives == null) {
			return filtered;
		}
		// Iterates a copy so the loop does not depend on mSaveLives.mLives staying unchanged.
		ArrayList<LiveEvent> temp = new ArrayList<>(mSaveLives.mLives);
		for (LiveEvent v : temp) {
			try {
				mCalendarTimezoneServer.setTimeInMillis(mParser.parse(v.getEndDate()).getTime());
				if (mCalendarTimezoneServer.get(Calendar.YEAR) == mCurrentYear && mServerDay == mCalendarTimezoneServer.get(Calendar.DAY_OF_YEAR)) {
					filtered.add(v);
					// Each kept live triggers a 304 meeting-state request; update marks it online
					// when the answer is neither "null" nor "false".
					getStateMeeting(v);
				}
			} catch (ParseException
					| java.lang.NumberFormatException e) {
				e.printStackTrace();
			}
		}
		// mLives is sorted by ascending start, so reversing puts the latest start first.
		Collections.reverse(filtered);
		return filtered;
	}


	/**
	 * Keeps lives that start now or later. One starting within the next day is dropped when it
	 * ends on the server's current day, since the today filter covers it; one starting a day or
	 * more ahead is kept without that test. For example, a start in 2 hours with an end later
	 * today is dropped.
	 */
	private ArrayList<LiveEvent> filterFutur() {
		ArrayList<LiveEvent> filtered = new ArrayList<>();
		if (mSaveLives == null) {
			return filtered;
		}
		ArrayList<LiveEvent> temp = new ArrayList<>(mSaveLives.mLives);

		for (LiveEvent v : temp) {
			try {
				Date date = mParser.parse(v.getStartDate());
				long currentTime = System.currentTimeMillis();
				long diff = date.getTime() - currentTime;
				if (date.getTime() >= currentTime) {
					// diff is the time to the start in ms; below 86,400,000 means under a day
					// away.
					if (DAY_IN_MIILISEC > diff) {
						mCalendarTimezoneServer.setTimeInMillis(mParser.parse(v.getEndDate()).getTime());
						if (mCalendarTimezoneServer.get(Calendar.YEAR) == mCurrentYear) {
							if (mCalendarTimezoneServer.get(Calendar.DAY_OF_YEAR) == mServerDay) {
								continue;
							}
						}
						filtered.add(v);

					} else {
						filtered.add(v);
					}
				}
			} catch (ParseException | java.lang.NumberFormatException e) {
				e.printStackTrace();
			}
		}
		Collections.reverse(filtered);
		return filtered;
	}


	/**
	 * Keeps lives whose end has passed under isLiveEnded, in merged order, and logs how long the
	 * scan took.
	 */
	private ArrayList<LiveEvent> filterReplay() {
		long initialTime = System.currentTimeMillis();
		ArrayList<LiveEvent> filtered = new ArrayList<>();
		if (mSaveLives != null) {
			ArrayList<LiveEvent> temp = new ArrayList<>(mSaveLives.mLives);

			for (LiveEvent v : temp) {
				if (isLiveEnded(v)) {
					filtered.add(v);
				}
			}
		}
		long totalDuration = System.currentTimeMillis() - initialTime;
		MyLogs.e("filterReplayDuration Method =" + totalDuration);

		return filtered;
	}


	/**
	 * Keeps lives that have a participation value and are marked favorited; a live whose
	 * participation is null is skipped.
	 */
	private ArrayList<LiveEvent> filterFavorite() {
		ArrayList<LiveEvent> filtered = new ArrayList<>();
		if (mSaveLives == null) {
			return filtered;
		}
		ArrayList<LiveEvent> temp = new ArrayList<>(mSaveLives.mLives);

		for (LiveEvent v : temp) {
			if (v.getParticipationStatus().getParticipation() != null) {
				if (v.getParticipationStatus().getFavorited()) {
					filtered.add(v);
				}
			}
		}
		return filtered;
	}


	/**
	 * Binds each live to a card; mAdapterLivesList is public because the fragment clears, refills
	 * and replaces it directly before notifying.
	 */
	private class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {
		/**
		 * The same parser instance as the fragment's, so both read dates in the server time zone.
		 */
		private final SimpleDateFormat mParser;
		private final SimpleDateFormat mFormatter;
		public ArrayList<LiveEvent> mAdapterLivesList = new ArrayList<>();

		/**
		 * The recycler's visibility is set from the initial list size, so the grid starts hidden
		 * when that list is empty.
		 */
		LiveAdapter(ArrayList<LiveEvent> filterDay, SimpleDateFormat parser) {
			mParser = parser;
			mFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE);
			mAdapterLivesList = filterDay;
			if (mAdapterLivesList.size() == 0) {
				mRecycler.setVisibility(View.GONE);
			} else {
				mRecycler.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(com.brineto.R.layout.item_live_view, parent, false);
			return new ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			final LiveEvent live = mAdapterLivesList.get(position);
			try {
				// A reused holder drops the dates of an earlier bind, so a live with a missing or
				// unparsable date has none, and handleEventCalendar hides its calendar button.
				holder.mStartLive = null;
				holder.mEndLive = null;
				if (null == live.getStartDate() || live.getStartDate().isEmpty() || live.getEndDate() == null || live.getEndDate().isEmpty()) {
					holder.mDateLive.setText("");
					holder.mTimeLive.setText("");
				} else {
					holder.mStartLive = mParser.parse(live.getStartDate());
					holder.mEndLive = mParser.parse(live.getEndDate());

					String date = UtilDate.getShortFormater().format(holder.mStartLive);
					String time = UtilDate.getHourFormater(mContext).format(holder.mStartLive) + " - " + UtilDate.getHourFormater(mContext).format(holder.mEndLive);
					holder.mDateLive.setText(date);
					holder.mTimeLive.setText(time);
				}

				// A tap on the card opens the planning detail screen for this live's event id.
				holder.mContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						startActivity(new Intent(getActivity(), PlanningEventDetailActivity.class).putExtra("planning_event_id", live.getEventId()));
					}
				});
			} catch (ParseException e) {
				e.printStackTrace();
			}


			// These run in order on every bind; manageUILive comes last and decides which of the
			// participate row and play button is shown.
			setImageAndText(holder, live);
			setVisibilityViewedIc(holder, live.getViewed());
			setVisibilityFavIcon(holder, live.getParticipationStatus());
			handleEventCalendar(holder, live);
			handleFavorite(holder, live, position);
			initButtonForFuturLives(holder, live, position);
			manageUILive(live, holder);
		}

		/**
		 * An ended live gets the replay button if a replay exists, otherwise the closed state; a
		 * live not ended that is online or inside its time window gets the join state; any other
		 * live gets the participation buttons.
		 */
		private void manageUILive(LiveEvent live, ViewHolder holder) {
			if (isLiveEnded(live)) {
				if (live.getReplayAvailable()) {
					manageUIReplayAvailable(holder, live);
				} else {
					manageUILiveClosed(holder, mLiveType);
				}
			} else {
				if (live.getCurrentlyOnline() || isLiveStarted(live)) {
					manageUILiveOn(holder, live);
				} else {
					manageUILiveInFuture(holder);
				}

			}
		}

		/**
		 * The default theme image is used when the live has no image or its end date is empty. The
		 * owner's picture and name appear only when the owner is in mapUser.
		 */
		private void setImageAndText(ViewHolder holder, LiveEvent live) {
			if (null == live.getImage() || live.getEndDate().isEmpty()) {
				Glide.with(mContext)
						.load(R.drawable.img_default_theme).transition(DrawableTransitionOptions.withCrossFade())
						.into(holder.mBackground);
			} else {
				Glide.with(mContext)
						.load(live.getImage()).transition(DrawableTransitionOptions.withCrossFade())
						.into(holder.mBackground);
			}
			if (mSaveLives.mapUser.get(live.getUserId()) != null) {
				Glide.with(mContext).load(mSaveLives.mapUser.get(live.getUserId()).mUrlProfileImg).into(holder.mOwnerPic);
				holder.mOwnerName.setText(mSaveLives.mapUser.get(live.getUserId()).mPseudo);
			}

			if (null != live.getDescription() && !live.getDescription().isEmpty()) {
				holder.mDescription.setText(live.getDescription());
			}
			holder.mTitle.setText(live.getTitle());
		}

		/**
		 * Each answer re-reads the live at the bound position, creates a status when none holds a
		 * participation, stores the local code (1 yes, 3 maybe, 0 no), sends a 300 request with
		 * the value written in its body and rebinds every card.
		 */
		private void initButtonForFuturLives(ViewHolder holder, LiveEvent live, final int position) {
			// 300: participation request
			holder.mNo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LiveEvent.WILL_NOT_PARTICIPATE_TO_LIVE.getEvent());
					LiveEvent live = mAdapterLivesList.get(position);
					if (null == live.getParticipationStatus().getParticipation()) {
						live.setParticipationStatus(new ParticipationStatus(false, 0, false, false));
					}
					live.getParticipationStatus().setParticipation(0);
					ObservableTaskPlanningEvent obs = new ObservableTaskPlanningEvent(mContext, 300, live.getEventId(), "" + 0);
					obs.addObserver(FragmentLiveView.this);
					notifyDataSetChanged();
				}
			});
			holder.mYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LiveEvent.WILL_PARTICIPATE_TO_LIVE.getEvent());
					LiveEvent live = mAdapterLivesList.get(position);
					if (null == live.getParticipationStatus().getParticipation()) {
						live.setParticipationStatus(new ParticipationStatus(false, 1, false, false));
					}
					live.getParticipationStatus().setParticipation(1);
					ObservableTaskPlanningEvent obs = new ObservableTaskPlanningEvent(mContext, 300, live.getEventId(), "" + 1);
					obs.addObserver(FragmentLiveView.this);
					notifyDataSetChanged();
				}
			});
			holder.mMaybe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LiveEvent.WILL_MAYBE_PARTICIPATE_TO_LIVE.getEvent());
					LiveEvent live = mAdapterLivesList.get(position);
					if (null == live.getParticipationStatus().getParticipation()) {
						live.setParticipationStatus(new ParticipationStatus(false, 3, false, false));
					}
					live.getParticipationStatus().setParticipation(3);
					ObservableTaskPlanningEvent obs = new ObservableTaskPlanningEvent(mContext, 300, live.getEventId(), "" + 2);
					obs.addObserver(FragmentLiveView.this);
					notifyDataSetChanged();
				}
			});
			// The chosen answer is drawn white on green and the others green on white; when there
			// is no participation value the colours are left as they are.
			final int green = ContextCompat.getColor(mContext, R.color.primaryColor);
			final int white = ContextCompat.getColor(mContext, R.color.white);
			if (live.getParticipationStatus().getParticipation() != null) {
				holder.mYes.setTextColor(1 == live.getParticipationStatus().getParticipation() ? white : green);
				holder.mYes.setBackgroundColor(1 == live.getParticipationStatus().getParticipation() ? green : white);
				holder.mMaybe.setTextColor(3 == live.getParticipationStatus().getParticipation() ? white : green);
				holder.mMaybe.setBackgroundColor(3 == live.getParticipationStatus().getParticipation() ? green : white);
				holder.mNo.setTextColor(0 == live.getParticipationStatus().getParticipation() ? white : green);
				holder.mNo.setBackgroundColor(0 == live.getParticipationStatus().getParticipation() ? green : white);
			}
		}


		/**
		 * A future live shows the participation row and hides the play button with its click
		 * removed.
		 */
		private void manageUILiveInFuture(ViewHolder holder) {
			holder.mLayoutParticipate.setVisibility(View.VISIBLE);
			holder.mTitleParticipe.setVisibility(View.VISIBLE);
			holder.mPlayReplay.setVisibility(View.GONE);
			holder.mPlayReplay.setOnClickListener(null);
		}

		/**
		 * A closed live shows a grey disabled button whose text reads replay-not-available under
		 * the replay filter (type 6) and live-closed otherwise.
		 */
		private void manageUILiveClosed(ViewHolder holder, int liveType) {
			holder.mLayoutParticipate.setVisibility(View.GONE);
			holder.mTitleParticipe.setVisibility(View.GONE);
			holder.mPlayReplay.setVisibility(View.VISIBLE);
			holder.mPlayReplay.setTextColor(Color.GRAY);
			holder.mPlayReplay.setEnabled(false);
			holder.mPlayReplay.setOnClickListener(null);
			// 6: replay filter
			if (liveType == 6) {
				holder.mPlayReplay.setText(R.string.replay_not_available);
			} else {
				holder.mPlayReplay.setText(R.string.live_closed);
			}
		}

		/**
		 * The enabled replay button opens LiveActivity with the live's id; FLAG_ACTIVITY_NEW_TASK
		 * is added to the launch.
		 */
		private void manageUIReplayAvailable(ViewHolder holder, LiveEvent live) {
			holder.mLayoutParticipate.setVisibility(View.GONE);
			holder.mTitleParticipe.setVisibility(View.GONE);
			holder.mPlayReplay.setVisibility(View.VISIBLE);
			holder.mPlayReplay.setEnabled(true);
			holder.mPlayReplay.setText(mContext.getString(R.string.voir_le_replay));
			holder.mPlayReplay.setTextColor(getContext().getResources().getColor(R.color.darkGreen));
			holder.mPlayReplay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, LiveActivity.class);
					intent.putExtra("live_id", live.getEventId());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			});
		}

		/**
		 * Inside the start–end window the button joins through joinMeeting; a live flagged online
		 * outside that window gets a grey disabled closed button.
		 */
		private void manageUILiveOn(ViewHolder holder, LiveEvent live) {
			holder.mLayoutParticipate.setVisibility(View.GONE);
			holder.mTitleParticipe.setVisibility(View.GONE);
			holder.mPlayReplay.setVisibility(View.VISIBLE);
			if (isLiveStarted(live)) {
				holder.mPlayReplay.setEnabled(true);
				holder.mPlayReplay.setText(R.string.join);
				holder.mPlayReplay.setTextColor(getContext().getResources().getColor(R.color.darkGreen));
				holder.mPlayReplay.setOnClickListener(view -> joinMeeting(live));
			} else {
				holder.mPlayReplay.setEnabled(false);
				holder.mPlayReplay.setText(R.string.live_closed);
				holder.mPlayReplay.setTextColor(Color.GRAY);
				holder.mPlayReplay.setOnClickListener(null);
			}
		}

		private void handleEventCalendar(ViewHolder holder, LiveEvent live) {
			// no calendar button for the replay filter (6) or a live without both dates
			if (6 != mLiveType && null != holder.mStartLive && null != holder.mEndLive && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR)) {
				holder.mAddEventCalendar.setVisibility(View.VISIBLE);
				// A live already in the device calendar gets a disabled check icon; otherwise an
				// enabled plus icon.
				if (UtilityCalendar.isLiveEventInCalendar(mContext, live)) {
					holder.mAddEventCalendar.setEnabled(false);
					holder.mAddEventCalendar.setImageResource(R.drawable.ic_calendar_check);
					holder.mAddEventCalendar.setColorFilter(ContextCompat.getColor(mContext, R.color.progres_done), PorterDuff.Mode.SRC_IN);
				} else {
					holder.mAddEventCalendar.setImageResource(R.drawable.ic_calendar_plus);
					holder.mAddEventCalendar.setColorFilter(ContextCompat.getColor(mContext, R.color.primaryColor), PorterDuff.Mode.SRC_IN);
					holder.mAddEventCalendar.setEnabled(true);
				}
				holder.mAddEventCalendar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LiveEvent.ADD_LIVE_TO_CALENDAR.getEvent());
						// The begin and end times come from the holder, set in this bind.
						Intent intent = new Intent(Intent.ACTION_INSERT)
								.setData(CalendarContract.Events.CONTENT_URI)
								.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, holder.mStartLive.getTime())
								.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, holder.mEndLive.getTime())
								.putExtra(CalendarContract.Events.ALL_DAY, false)
								.putExtra(CalendarContract.Events.TITLE, live.getTitle())
								.putExtra(CalendarContract.Events.DESCRIPTION, live.getDescription());
						// Code 42 brings the result to onActivityResult, which rebinds so the icon
						// reflects the insert.
						startActivityForResult(intent, 42);
					}
				});
			} else {
				holder.mAddEventCalendar.setVisibility(View.GONE);
			}
		}

		/**
		 * A tap sends 310 when the live is not favorited and 311 when it is, and rebinds the card;
		 * update then sets the favorited flag from the result, true after 310 and false after 311.
		 */
		private void handleFavorite(ViewHolder holder, LiveEvent live, int position) {
			// 310: set favorite, 311: unset favorite
			holder.mFavorite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!live.getParticipationStatus().getFavorited()) {
						ObservableTaskPlanningEvent observable = new ObservableTaskPlanningEvent(mContext, 310, live.getEventId(), "");
						observable.addObserver(FragmentLiveView.this);
						if (live.getParticipationStatus().getParticipation() == null) {
							live.setParticipationStatus(new ParticipationStatus(false, null, false, false));
						}
						live.getParticipationStatus().setFavorited(false);


						mRecyclerAdapter.notifyItemChanged(position);
					} else {
						ObservableTaskPlanningEvent observable = new ObservableTaskPlanningEvent(mContext, 311, live.getEventId(), "");
						observable.addObserver(FragmentLiveView.this);
						live.getParticipationStatus().setFavorited(true);
						mRecyclerAdapter.notifyItemChanged(position);

					}
				}
			});
		}

		/**
		 * A viewed live gets the green background and the viewed icon and text; otherwise a white
		 * background with both hidden.
		 */
		private void setVisibilityViewedIc(ViewHolder holder, boolean viewed) {
			if (viewed) {
				holder.mContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.live_background_green));
				holder.mIcViewed.setVisibility(View.VISIBLE);
				holder.mTvViewed.setVisibility(View.VISIBLE);
			} else {
				holder.mIcViewed.setVisibility(View.GONE);
				holder.mTvViewed.setVisibility(View.GONE);
				holder.mContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
			}
		}

		/**
		 * A null status is drawn as not favorited.
		 */
		private void setVisibilityFavIcon(ViewHolder holder, ParticipationStatus status) {
			if (status != null && status.getFavorited()) {
				holder.mFavorite.setColorFilter(ContextCompat.getColor(mContext, R.color.primaryColor), PorterDuff.Mode.SRC_IN);
			} else {
				holder.mFavorite.setColorFilter(ContextCompat.getColor(mContext, R.color.grey2), PorterDuff.Mode.SRC_IN);
			}
		}

		@Override
		public int getItemCount() {
			return mAdapterLivesList.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			private final ImageView mBackground;
			private final TextView mTitle;
			private final TextView mDateLive;
			private final TextView mTimeLive;
			private final Button mYes;
			private final Button mMaybe;
			private final Button mNo;
			private final View mLayoutParticipate;
			private final View mTitleParticipe;
			private final View mIcViewed;
			private final View mTvViewed;
			private final Button mPlayReplay;
			private final CircleImageView mOwnerPic;
			private final TextView mOwnerName;
			private final TextView mDescription;
			private final ImageView mAddEventCalendar;
			private final ImageView mFavorite;
			private final View mContainer;
			/**
			 * The dates parsed in the current bind; the calendar button reads them when tapped and
			 * is hidden when either is null.
			 */
			private Date mStartLive;
			private Date mEndLive;

			public ViewHolder(View itemView) {
				super(itemView);
				mBackground = itemView.findViewById(R.id.bg_live);
				mTitle = itemView.findViewById(R.id.title_live);
				mDateLive = itemView.findViewById(R.id.date_live);
				mTimeLive = itemView.findViewById(R.id.time_live);
				mYes = itemView.findViewById(R.id.bt_participate);
				mMaybe = itemView.findViewById(R.id.bt_perhaps_participate);
				mNo = itemView.findViewById(R.id.bt_not_participate);
				mLayoutParticipate = itemView.findViewById(R.id.layout_participate);
				mTitleParticipe = itemView.findViewById(R.id.title_participate);
				mIcViewed = itemView.findViewById(R.id.iv_viewed);
				mTvViewed = itemView.findViewById(R.id.tv_viewed);
				mPlayReplay = itemView.findViewById(R.id.bt_event_url);
				mOwnerPic = itemView.findViewById(R.id.owner_live_pic);
				mOwnerName = itemView.findViewById(R.id.owner_live_name);
				mDescription = itemView.findViewById(R.id.item_live_description);
				mAddEventCalendar = itemView.findViewById(R.id.add_event_calendar);
				mFavorite = itemView.findViewById(R.id.add_live_to_favorite);
				mContainer = itemView.findViewById(R.id.LL_cellule_adapter_formation_parcours_cellule);
			}
		}

		@Override
		public long getItemId(int position) {
			// Positions serve as ids, so an id follows the slot, not the live.
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			// Each position gets its own view type, so a holder is only reused for the same
			// position.
			return position;
		}
	}


	/**
	 * Results arriving after the fragment is detached are ignored. The task id carries the event
	 * id and data carries the request code; a result not starting with the error prefix takes the
	 * success branch.
	 */
	@Override
	public void update(Observable observable, Object data) {
		if (!isAdded()) {
			return;
		}
		String result = ((ObservableTaskPlanningEvent) observable).getResult();
		AbstractObservableTask task = (AbstractObservableTask) observable;

		int eventId = Integer.parseInt(task.getmId());
		int request = Integer.parseInt(data.toString());
		if (!result.startsWith("{\"ERROR\":")) {
			switch (request) {
				case 304: // meeting state
					Log.e("EVENT_GET_STATE_MEETING", result);
					// Any answer other than "null" or "false" marks the shown live with this event
					// id as online.
					if (!"null".equals(result) && !"false".equals(result)) {
						if (mRecyclerAdapter != null && isAdded()) {
							for (LiveEvent item : mRecyclerAdapter.mAdapterLivesList) {
								if (item.getEventId() == Integer.valueOf(task.getmId())) {
									item.setCurrentlyOnline(true);
								}
							}
							mRecyclerAdapter.notifyDataSetChanged();
						}
					}
					break;
				case 300: // participation
					Log.d("MyJSON", result);
					break;
				case 305: // join meeting
					Intent intent = new Intent(mContext, LiveActivity.class);
					// The first and last characters are cut from the result, so a quoted value
					// "abc" becomes abc, which is passed as the URL to load.
					intent.putExtra("url_to_load", result.substring(1, result.length() - 1));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				case 306: // live list
					// Parses and merges the list, then shows it through showList.
					asyncFilHeavylList(result, true);
					break;
				case 310: // set favorite
					AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.LiveEvent.ADD_LIVE_OR_REPLAY_FAVORITE.getEvent());
					// The favorite flag is set on the shown live with this id and every card is
					// rebound.
					for (LiveEvent item : mRecyclerAdapter.mAdapterLivesList) {
						if (item.getEventId() == eventId) {
							item.getParticipationStatus().setFavorited(true);
						}
					}
					mRecyclerAdapter.notifyDataSetChanged();
					break;
				case 311: // unset favorite
					for (LiveEvent item : mRecyclerAdapter.mAdapterLivesList) {
						if (item.getEventId() == eventId) {
							item.getParticipationStatus().setFavorited(false);
						}
					}
					mRecyclerAdapter.notifyDataSetChanged();
					break;
			}
		} else {
			// In the error case the fallback is the event JSON stored in shared preferences. If
			// nothing is stored, the unavailable-live toast for 305 is still shown and the refresh
			// for 306 is stopped; the other errors are ignored.
			String backUpEvents = PreferenceManager.getDefaultSharedPreferences(getActivity()
					.getApplicationContext()).getString(SharedPreferenceKeys.KEY_SHARED_PREF_STORE_EVENTS, "");
			// The stored JSON is used only when it is non-empty, apart from 305, whose toast needs
			// none.
			if (!backUpEvents.isEmpty() || request == 305) {
				switch (request) {
					case 305:
						Toast.makeText(mContext, "Le live n'est pas/plus disponible", Toast.LENGTH_LONG).show();
						break;
					case 306:
						asyncFilHeavylList(backUpEvents, true);
						break;
					case 310:
						for (LiveEvent item : mRecyclerAdapter.mAdapterLivesList) {
							if (item.getEventId() == eventId) {
								item.getParticipationStatus().setFavorited(true);
							}
						}
						mRecyclerAdapter.notifyDataSetChanged();
						break;
					case 311:
						for (LiveEvent item : mRecyclerAdapter.mAdapterLivesList) {
							if (item.getEventId() == eventId) {
								item.getParticipationStatus().setFavorited(false);
							}
						}
						mRecyclerAdapter.notifyDataSetChanged();
						break;
				}
			} else if (request == 306) {
				mSwipeRefresh.setRefreshing(false);
			}

		}
	}

	/**
	 * Sends a 305 request with the event id in a JSON body; update opens LiveActivity with the URL
	 * from the answer.
	 */
	private void joinMeeting(LiveEvent live) {
		String params = "{\"server\" : \"\", \"eventId\":" + live.getEventId() + "}";

		ObservableTaskPlanningEvent task = new ObservableTaskPlanningEvent(mContext, 305, live.getEventId(), params);
		task.addObserver(this);
	}

	/**
	 * A calendar entry matches when its name equals the title and both start and end are equal; a
	 * date that fails to parse keeps the current time it was initialised with.
	 */
	private boolean eventInCalendar(Event event) {
		Date startDate = new Date();
		Date endDate = new Date();
		try {
			startDate = mParser.parse(event.mStartDate);
			endDate = mParser.parse(event.mEndDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		for (EventCalendar calendarEvent : mCalendarEvents) {
			if (event.mTitle.equals(calendarEvent.mName)) {
				if (startDate.compareTo(calendarEvent.mStartDate) == 0 &&
						endDate.compareTo(calendarEvent.mEndDate) == 0) {
					return true;
				}
			}

		}
		return false;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 42 is the calendar insert; the cache is emptied and every card rebound so
		// handleEventCalendar checks the calendar again.
		if (requestCode == 42) {
			mCalendarEvents.clear();
			mRecyclerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Same body shape as joinMeeting, but with request 304, whose answer update reads as the
	 * meeting state.
	 */
	private void getStateMeeting(LiveEvent liveEvent) {
		MyLogs.e("getStateMeeting");
		String params = "{\"server\" : \"\", \"eventId\":" + liveEvent.getEventId() + "}";
		ObservableTaskPlanningEvent task = new ObservableTaskPlanningEvent(mContext, 304, liveEvent.getEventId(), params);
		task.addObserver(this);
	}

	/**
	 * Marks the matching live in mSaveLives.mLives online and notifies its index there. That index
	 * matches the adapter position only while the adapter shows that list in the same order, as
	 * after showList; the notify is posted to the UI thread because RecyclerView changes must run
	 * there.
	 */
	@Override
	public void liveIsOnline(int eventId) {
		int counter = 0;
		for (LiveEvent item : mSaveLives.mLives) {
			if (item.getEventId() == eventId) {
				item.setCurrentlyOnline(true);
				int finalCounter = counter;
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mRecyclerAdapter.notifyItemChanged(finalCounter);
					}
				});
			}
			++counter;
		}
	}

	public static boolean isLiveEnded(LiveEvent live) {
		// An unparsable end date gives -1, which is before any current time, so such a live counts
		// as ended.
		return parseDateTimeInMilli(live.getEndDate()) < System.currentTimeMillis();
	}

	public static boolean isLiveStarted(LiveEvent live) {
		// Started means start at or before now and end strictly after now; a live ending exactly
		// now is neither started nor ended.
		return parseDateTimeInMilli(live.getStartDate()) <= System.currentTimeMillis() && parseDateTimeInMilli(live.getEndDate()) > System.currentTimeMillis();
	}

	/**
	 * Parses a server timestamp in the server zone, as mParser does. Any parse failure, including a
	 * null input, yields -1, so an unparsable end date counts as ended in isLiveEnded and never as
	 * started in isLiveStarted.
	 */
	public static Long parseDateTimeInMilli(String date) {
		// A new parser is built on each call because this method is static and cannot use mParser;
		// it is given the same pattern and server zone.
		SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.FRANCE);
		parser.setTimeZone(UtilDate.getCurrentServerTimezone(MyApplication.Companion.getAppContext()));
		try {
			return Objects.requireNonNull(parser.parse(date)).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1L;
	}

}
