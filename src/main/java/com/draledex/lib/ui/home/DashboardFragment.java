/*
 * Builds the home dashboard and keeps it up to date from two kinds of sources. Web-service tasks
 * started in onResume and onViewCreated report back to update(), keyed by the task code passed as
 * the notification data. Two cursor loaders fill the last-opened lessons list and the per-parcours
 * subject progress list. The connection-history chart's date range and grouping live in static
 * fields shared by every instance, are saved in the instance state, and are re-applied through
 * refreshDates after the date picker returns to onActivityResult. When a boolean resource enables
 * it, a blog pager advances by itself every five seconds through a Timer that posts to a
 * main-thread Handler.
 */
package com.draledex.lib.ui.home;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.comm.ObservableTask.ObservableTaskPlanningEvent;
import com.draledex.lib.data.SchoolInfoInit;
import com.draledex.lib.data.planning.UpComingEvent;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Parcours;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.data.provider.Theme;
import com.draledex.lib.ui.assiduityTracking.presentation.AssiduityTrackingWidget;
import com.draledex.lib.ui.assiduityTracking.presentation.AssiduityTrackingWidgetImpl;
import com.draledex.lib.ui.assiduityTracking.presentation.rules.AssiduityWidgetType;
import com.draledex.lib.ui.blog.BlogWebViewActivity;
import com.draledex.lib.ui.home.charts.PieChartCustom;
import com.draledex.lib.ui.home.charts.StackedChartDateCalculator;
import com.draledex.lib.ui.home.model.Connection;
import com.draledex.lib.ui.mediastore.ModuleListActivity;
import com.draledex.lib.ui.mediastore.detail.ModuleDetailActivity;
import com.draledex.lib.utils.AnalyticsHelper;
import com.brineto.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main View of the app, contains all the information the user might need instantly.
 */
public class DashboardFragment extends MyAbstractFragment implements Observer, ViewPager.OnPageChangeListener,
        LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Request codes given to DatePickerFragment through setTargetFragment and matched again in
     * onActivityResult to decide which bound is changed. The same values are also put in the
     * "request_code" argument.
     */
    public static final int REQUEST_CODE_DATE_START = 0;
    public static final int REQUEST_CODE_DATE_END = 1;
    /**
     * Returns a fragment with no arguments. Everything it shows comes from lifecycle callbacks,
     * tasks and loaders.
     */
    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    /**
     * JSON key under which getStatData looks for its array.
     */
    public static final String KEY_STATS = "notification";
    /**
     * Key of the millisecond timestamp that onActivityResult reads from the returned Intent. It
     * defaults to 0 when the key is missing.
     */
    public static final String ARG_DATE_DATA = "date"; // bundle key
    private ViewPager mViewPager;

    private Spinner mSpinner;
    private TextView mPositionLadder;
    private TextView mTimeTotal;
    /**
     * Set only in onViewCreated, and only when the blog resource flag is true.
     */
    private CustomPagerAdapter mPagerAdapter;
    /**
     * Next page the auto-swipe aims for. It is restored from saved state, kept in step with user
     * swipes by onPageSelected, and wrapped from 3 back to 0 in setUpTimer.
     */
    private int mViewPagerPosition = 0;
    private LinearLayout mParentMatiere;
    private TextView mNbLive;
    /**
     * Milliseconds, used both as the first delay and as the period of the auto-swipe timer.
     */
    private static final int TIMER_AUTO_SWIPE_TIME = 5000;
    /**
     * Bundle keys read back when the blog pager is rebuilt from saved state.
     */
    private static final String ANIMATION_PLAYED = "animation_played";
    private static final String VIEW_PAGER_POSITION = "viewpager_position";
    private static final String FRAGMENT_TITLE = "Ma page";


    protected BarChart barChart;
    private List<Connection> listConnection;
    /**
     * Sum of getTotal() over every Connection in the last stats result, reset to zero before each
     * sum.
     */
    private float mTotalSeconds;
    private TextView DateDebut, DateFin;
    private SimpleDateFormat mDateFormatter;
    /**
     * Static so the static refreshDates can reach it. Each onCreate replaces it, so the most
     * recently created fragment's calculator is the one refreshed.
     */
    private static StackedChartDateCalculator chartDateCalculator;
    private PieChartCustom pieChartCustom;

    private CardView hallOfFameCardview;


    private static final int SLIDE_IN_RIGHT = R.anim.slide_in_right;
    private static final int SLIDE_IN_LEFT = R.anim.slide_in_left;
    private static final int FADE_IN = R.anim.fade_in;
    /**
     * A single id, the root view whose LayoutTransition gets CHANGING enabled in onViewCreated.
     */
    private static final int[] mLayoutID = new int[]{R.id.mapage};
    private static final int[] mAnimId = new int[]{SLIDE_IN_RIGHT, SLIDE_IN_LEFT, SLIDE_IN_RIGHT};

    /**
     * Sets the size of both last-opened view arrays, the LIMIT of loader 3's query and the row cap
     * in handleCursorResources. It must stay equal to the five last_open ids wired in
     * initLastOpenViews.
     */
    private static final int MAX_LAST_OPENED_RESOURCE_COUNT = 5;
    /**
     * Replaced on the UI thread by handleCursorResources. Index i corresponds to the view
     * last_open_(i+1), a mapping that onClick depends on.
     */
    private ArrayList<Resource> mResourcesListCourses;
    private TextView[] mLastOpensCourses;
    private View[] mLastOpensCoursesContainer;
    private TextView mNoCoursesOpen;
    /**
     * One TextView per upcoming event kept by update() for code 309, five at most.
     */
    private TextView[] mNextLives;
    /**
     * A fresh Timer is created by each setUpTimer. It is cancelled on page selection and in
     * onDestroyView.
     */
    private Timer mTimer;

    // Hashmap and hmap list.
    private HashMap<String, String> mMapParcoursNumbers;
    /**
     * Maps a parcours id to its completion as text, and is parsed as an int by
     * displayMatiereProgress. The map above goes the other way, from parcours title to id, and
     * feeds the spinner.
     */
    private HashMap<String, String> mMapParcoursProgression;
    /**
     * Every subject row from loader 2, across all parcours, rebuilt on each load.
     */
    private ArrayList<MatiereProgression> mMatiereList = new ArrayList<>();
    /**
     * The subjects of mMatiereList whose parcours id matches the current spinner choice, rebuilt
     * by filterList.
     */
    private ArrayList<MatiereProgression> mMatieresDisplayed = new ArrayList<>();
    /**
     * Holds at most five upcoming events, taken in the order the result map iterates.
     */
    private final ArrayList<UpComingEvent> mResourcesListLives = new ArrayList<>();
    /**
     * Chart range bounds. onActivityResult writes them as dd/MM/yyyy text and parses them back
     * with that pattern. Being static, they outlive both the view and the fragment instance.
     */
    private static String strDateA;
    private static String strDateB;
    /**
     * Chart grouping sent to the calculator: "jour", "semaine" or "mois", matching the day, week
     * and month segments. The default is "semaine".
     */
    private static String dateType = "semaine";
    /**
     * Set by the spinner's touch listener so onItemSelected sends its analytics event only for a
     * selection the user made. It is cleared after every selection.
     */
    boolean userTouchSpinner = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allocated here, before onViewCreated and the loaders write into these arrays and lists.
        mResourcesListCourses = new ArrayList<>();
        mLastOpensCourses = new TextView[MAX_LAST_OPENED_RESOURCE_COUNT];
        mLastOpensCoursesContainer = new View[MAX_LAST_OPENED_RESOURCE_COUNT];
        mNextLives = new TextView[5];
                mDateFormatter = new SimpleDateFormat("HH:mm", Locale.FRANCE);
                mDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        // This calculator gets its chart later, in onViewCreated through setmChart.
        chartDateCalculator = new StackedChartDateCalculator();
        // Restores what onSaveInstanceState wrote. Without saved state, the static values left by
        // an earlier instance are kept.
        if (savedInstanceState != null) {
            strDateA = savedInstanceState.getString("dateA");
            strDateB = savedInstanceState.getString("dateB");
            dateType = savedInstanceState.getString("type");
        }
        Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    protected void isConnected() {
    }

    protected void notConnected() {
    }

    public boolean isRootFragment(){return true;}

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts the tasks again, and each one reports to update() under its own
        // code. The blog task runs only when the resource flag is set, which matches the pager
        // being built.
        if (getResources().getBoolean(R.bool.is_blog_available)) {
            new ObservableTask(getActivity().getBaseContext(), 10, null, null).addObserver(this); //get blog
        }
        new ObservableTask(getActivity().getBaseContext(), 23, null, null).addObserver(this); //getMyRank
        new ObservableTask(getActivity().getBaseContext(), 24, null, null).addObserver(this); //getStats
        // The planning task reports code 309. update() reads its result through
        // ObservableTaskPlanningEvent rather than ObservableTask.
        new ObservableTaskPlanningEvent(getActivity().getBaseContext(), 309, 0, null).addObserver(this); //getUpcomingEvents
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-runs the chart for the current bounds and grouping. It relies on onCreate having created
     * chartDateCalculator and onViewCreated having attached its chart.
     */
    public static void refreshDates(){
        chartDateCalculator.getType(strDateA, strDateB, dateType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment host adds the view itself.
        return inflater.inflate(R.layout.chart_fragment_layout, container, false);
    }


    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must declare a LayoutTransition on this root, since lt is used with no null
        // check. Enabling CHANGING animates size changes, for example when cards are shown or
        // hidden.
        final ViewGroup pageView = view.findViewById(mLayoutID[0]);
        final LayoutTransition lt = pageView.getLayoutTransition();
        lt.enableTransitionType(LayoutTransition.CHANGING);

        // Get school information
        new ObservableTask(mContext, 25,"","").addObserver(this);
        // This must run before loader 3 delivers data, because setCoursesVisibility writes into
        // the arrays filled here.
        initLastOpenViews(view);
        mPositionLadder = view.findViewById(R.id.titlePosition); // position rank
        mTimeTotal = view.findViewById(R.id.titleTotalConnexion); // TextView total time online
        // Datepicker
        DateDebut = view.findViewById(R.id.DateDebut);
        DateFin = view.findViewById(R.id.DateFin);

        mSpinner = view.findViewById(R.id.spinner_parcours);
        mParentMatiere = view.findViewById(R.id.matiere_progression);
        mPositionLadder = view.findViewById(R.id.titlePosition);

        hallOfFameCardview = view.findViewById(R.id.container_hall_of_fame);

        // Built once per view, then shown again on each tap of the info button.
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setMessage(getText(R.string.info_rank))
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        ImageButton dialogBtn = view.findViewById(R.id.btn_info_rank_hall_of_fame);
        dialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.DashboardEvent.CONSULT_LEADERBOARD_RULES.getEvent());
                builder.show();
            }
        });

        // ///// PIECHART /////
        pieChartCustom = new PieChartCustom();
        // The chart is only drawn later, when displayMatiereProgress calls startPieChart with a
        // percentage.
        pieChartCustom.setPieChart(view.findViewById(R.id.piechart));

        /********************************** STACKED CHART **********************************/

        // Initialisation du barchart
        chartDateCalculator.setmChart(view.findViewById(R.id.bc_barChart));
        final SegmentedGroup segmentedGroup = view.findViewById(R.id.segmented_group);

        // Default bounds apply only when neither bound is set yet, for example on first launch.
        // Otherwise the static or restored range is kept.
        if (strDateA == null && strDateB == null ){
            strDateA = StackedChartDateCalculator.getCalFirstDayLastMontDate();
            strDateB = StackedChartDateCalculator.getCalLastMonthDate();
        }

        // The picker listeners parse this label text back into numbers. The year is the last four
        // characters, the month is the text between the first and last slash, and the day is the
        // two characters before the first slash. So the from_date and to_date formats must not add
        // a slash of their own.
        DateDebut.setText(String.format(getString(R.string.from_date), strDateA));
        DateFin.setText(String.format(getString(R.string.to_date), strDateB));

        // The listener has an effect only when both bounds are set and stats have loaded.
        // Otherwise a tap changes nothing, dateType included.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The chosen grouping is stored in the static dateType, so refreshDates,
                // onSaveInstanceState and later stats results reuse it.
                if ((strDateA != null && strDateB != null) && (listConnection != null && listConnection.size() > 0)) {
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.DashboardEvent.USE_HISTORY_CONNECTION_WIDGET.getEvent());
                    // Par jour
                    if (i == R.id.sg_day) {
                        dateType = "jour";
                        chartDateCalculator.getType(strDateA, strDateB, "jour");
                    }
                    // Par semaine
                    else if (i == R.id.sg_week) {
                        dateType = "semaine";
                        chartDateCalculator.getType(strDateA, strDateB, "semaine");
                    }
                    // Par mois
                    else if (i == R.id.sg_month) {
                        dateType = "mois";
                        chartDateCalculator.getType(strDateA, strDateB, "mois");
                    }
                }
            }
        });

        DateDebut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment();
                // The target fragment and request code let the picker's result come back to
                // onActivityResult as REQUEST_CODE_DATE_START.
                newFragment.setTargetFragment(DashboardFragment.this, REQUEST_CODE_DATE_START);
                Bundle args = new Bundle();
                args.putInt("request_code", 0);
                // YEAR, MONTH and DAY come from the start label as described above, so the picker
                // opens on the date currently shown.
                args.putInt("YEAR", Integer.valueOf(DateDebut.getText().toString().substring(DateDebut.getText().toString().length() - 4, DateDebut.getText().toString().length())));
                args.putInt("MONTH", Integer.valueOf(DateDebut.getText().toString().substring(DateDebut.getText().toString().indexOf('/') + 1, DateDebut.getText().toString().lastIndexOf('/'))));
                args.putInt("DAY", Integer.valueOf(DateDebut.getText().toString().substring(DateDebut.getText().toString().indexOf('/') - 2, DateDebut.getText().toString().indexOf('/'))));
                newFragment.setArguments(args);
                newFragment.show(getFragmentManager(), "date picker");
            }
        });

        // Works like the start listener and reads the same start label for its YEAR, MONTH and
        // DAY. The only difference is REQUEST_CODE_DATE_END, which makes onActivityResult change
        // the end bound.
        DateFin.setOnClickListener(v -> {
            DialogFragment newFragment = new DatePickerFragment();
            newFragment.setTargetFragment(this, REQUEST_CODE_DATE_END);
            Bundle args = new Bundle();
            args.putInt("request_code", 1);
            args.putInt("YEAR", Integer.valueOf(DateDebut.getText().toString().substring(DateDebut.getText().toString().length() - 4, DateDebut.getText().toString().length())));
            args.putInt("MONTH", Integer.valueOf(DateDebut.getText().toString().substring(DateDebut.getText().toString().indexOf('/') + 1, DateDebut.getText().toString().lastIndexOf('/'))));
            args.putInt("DAY", Integer.valueOf(DateDebut.getText().toString().substring(DateDebut.getText().toString().indexOf('/') - 2, DateDebut.getText().toString().indexOf('/'))));
            newFragment.setArguments(args);
            newFragment.show(getFragmentManager(), "date picker");
        });

        /********************************** BLOG **********************************/
        if (!getResources().getBoolean(R.bool.is_blog_available)) {
            // When the blog is disabled, mViewPager and mPagerAdapter stay null and no auto-swipe
            // timer is started.
            view.findViewById(R.id.container_blog_pager).setVisibility(View.GONE);
        } else {
            // The pager adapter, which provides the pages to the view pager widget.
            mViewPager = view.findViewById(R.id.viewpager);

            // Swipe dots
            TabLayout tabLayout = view.findViewById(R.id.tabDots);
            // The second argument turns on auto-refresh, so the dots follow the page count after
            // notifyDataSetChanged.
            tabLayout.setupWithViewPager(mViewPager, true);

            // On repart sur le bon item du pager
            if (savedInstanceState != null) {
                final boolean isAnimationPlayed = savedInstanceState.getBoolean(ANIMATION_PLAYED);
                // The restored position lets the auto-swipe cycle continue from where it was.
                mViewPagerPosition = savedInstanceState.getInt(VIEW_PAGER_POSITION);
            }
            // onPageSelected restarts the timer whenever a page changes, whether by swipe or by
            // the timer.
            mViewPager.addOnPageChangeListener(this);
            mPagerAdapter = new CustomPagerAdapter();
            mViewPager.setAdapter(mPagerAdapter);
            // Started even while the adapter is empty. Update then skips setCurrentItem, because
            // with 0 pages the check `position <= -1` fails.
            setUpTimer();


        }
        // Loader 3 loads the last-opened lessons and loader 2 the subjects. initLoader reuses an
        // existing loader when the view is recreated and delivers its last cursor again.
        LoaderManager.getInstance(this).initLoader(3, null, this);
        LoaderManager.getInstance(this).initLoader(2, null, this);
    }

    private void initAssiduityWidget(Context context) {
        // Called from update() once the school information (code 25) is stored. The containers are
        // looked up in the activity's view hierarchy.
        final View assiduityContainer = getActivity().findViewById(R.id.assiduity_widget_cardview);

        final AssiduityTrackingWidget widget = new AssiduityTrackingWidgetImpl(getChildFragmentManager());

        // Each container starts hidden and is shown only when its widget's callback reports a
        // count above zero.
        assiduityContainer.setVisibility(View.GONE);
        widget.initAsync(R.id.assiduity_content, AssiduityWidgetType.NON_APPRENTICE, (AssiduityTrackingWidget, count) -> {
            if (count > 0) {
                assiduityContainer.setVisibility(View.VISIBLE);
            } else {
                assiduityContainer.setVisibility(View.GONE);
            }
        });

        final View apprenticeAssiduityContainer = getActivity().findViewById(R.id.apprentice_assiduity_widget_cardview);

        final AssiduityTrackingWidget apprenticeWidget = new AssiduityTrackingWidgetImpl(getChildFragmentManager());

        apprenticeAssiduityContainer.setVisibility(View.GONE);
        apprenticeWidget.initAsync(R.id.apprentice_assiduity_content, AssiduityWidgetType.APPRENTICE, (AssiduityTrackingWidget, count) -> {
            if (count > 0) {
                apprenticeAssiduityContainer.setVisibility(View.VISIBLE);
            } else {
                apprenticeAssiduityContainer.setVisibility(View.GONE);
            }
        });
    }

    private void initLastOpenViews(View view) {
        mNoCoursesOpen = view.findViewById(R.id.no_cours_open);
        mLastOpensCourses[0] = view.findViewById(R.id.last_open_1);
        mLastOpensCourses[1] = view.findViewById(R.id.last_open_2);
        mLastOpensCourses[2] = view.findViewById(R.id.last_open_3);
        mLastOpensCourses[3] = view.findViewById(R.id.last_open_4);
        mLastOpensCourses[4] = view.findViewById(R.id.last_open_5);
        mLastOpensCoursesContainer[0] = view.findViewById(R.id.last_open_1_container);
        mLastOpensCoursesContainer[1] = view.findViewById(R.id.last_open_2_container);
        mLastOpensCoursesContainer[2] = view.findViewById(R.id.last_open_3_container);
        mLastOpensCoursesContainer[3] = view.findViewById(R.id.last_open_4_container);
        mLastOpensCoursesContainer[4] = view.findViewById(R.id.last_open_5_container);
        // All five slots share this fragment as click listener, and onClick turns the view id into
        // a list index.
        for (int i = 0; i < mLastOpensCourses.length; i++) {
            mLastOpensCourses[i].setOnClickListener(this);
        }
    }

    private void initNextLiveView(View view) {
        // Called again on each code 309 result while the view exists. setLivesVisibility then
        // fills one slot per stored event.
        mNbLive = view.findViewById(R.id.no_next_live_open);
        mNextLives[0] = view.findViewById(R.id.next_live_1);
        mNextLives[1] = view.findViewById(R.id.next_live_2);
        mNextLives[2] = view.findViewById(R.id.next_live_3);
        mNextLives[3] = view.findViewById(R.id.next_live_4);
        mNextLives[4] = view.findViewById(R.id.next_live_5);
        for (int i = 0; i < mNextLives.length; i++) {
            mNextLives[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        setLivesVisibility();
    }

    public JsonArray getBlogData(){
        // Reads the JSON array cached under "shared_pref_blog" in the default preferences. When
        // nothing is stored, the "[]" default gives an empty array.
        return new JsonParser().parse((PreferenceManager.getDefaultSharedPreferences(mContext).getString("shared_pref_blog", "[]")))
                .getAsJsonArray();
    }


    @Override
    protected String getTitle() {
        return "Accueil";
    }
    @Override
    protected String getPageNameForAnalytics() {
        return MyApplication.Companion.getAppContext().getString(com.draledex.R.string.GA_SCREEN_DASHBOARD);
    }

    public ArrayList onChangedStats() {
        ArrayList test;
        test = new ArrayList();
        return test;
    }

    private void setUpTimer() {
        // The Handler is created on the calling main thread. Update therefore runs on the UI
        // thread even though the Timer fires on its own thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Positions cycle 0, 1, 2, 3, 0. With two pages, ticks for positions 2 and 3 fail
                // the bound check below, so page 1 stays about fifteen seconds before page 0 comes
                // back.
                if (3 == mViewPagerPosition) {
                    mViewPagerPosition = 0;
                } else {
                    mViewPagerPosition++;
                }
                // The null check covers an Update still posted after onDestroyView has cleared
                // mViewPager.
                if (mViewPager != null && mViewPagerPosition <= mViewPager.getAdapter().getCount() - 1) {
                    mViewPager.setCurrentItem(mViewPagerPosition, true);
                }
            }
        };
        // The Timer's worker thread only posts Update to the Handler. No view is touched from that
        // thread.
        mTimer = new Timer(); // This will create a new Thread
        mTimer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, TIMER_AUTO_SWIPE_TIME, TIMER_AUTO_SWIPE_TIME);
    }

    /**
     * Callback method for WS Calls.
     */
    @Override
    public void update(Observable observable, Object data) {
        // data is the task code, and its text is parsed as an int. Any result starting with
        // {"ERROR": is ignored for every code.
        String result;

        // Only code 309 comes from the planning task type. Every other code is read through
        // ObservableTask.
        if (309 == Integer.parseInt(data.toString()))
            result = ((ObservableTaskPlanningEvent) observable).getResult();
        else
            result = ((ObservableTask) observable).getResult();

        if (25 == Integer.parseInt(data.toString())) {
            // fromJson throws on malformed JSON. The catch then skips both storing the text and
            // setting up the widgets.
            if (!result.startsWith("{\"ERROR\":")) {
                try {
                    Gson gson = new Gson();
                    SchoolInfoInit schoolInfoInit = gson.fromJson(result, SchoolInfoInit.class);
                    // The file name is the one Android gives the default shared preferences, so
                    // default-preference readers see the "schoolInfos" value.
                    SharedPreferences preferences = getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("schoolInfos", result).apply();
                    // The assiduity widgets are set up only after a successful school-info result,
                    // not in onViewCreated.
                    initAssiduityWidget(getContext());
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Code 25 is handled by its own if above, so it also runs through this chain but matches
        // none of the branches.
        if (24 == Integer.parseInt(data.toString())) {
            if (!result.startsWith("{\"ERROR\":")) {
                try {
                    parseGetStats(result);
                    // Redraws the chart with the new connections, using the current bounds and
                    // grouping.
                    chartDateCalculator.getType(strDateA, strDateB, dateType);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        } else if (Integer.parseInt(data.toString()) == 23) {
            // The rank is shown only when the response is not an error; parseGetMyRank also
            // ignores -1 sentinels.
            if (!result.startsWith("{\"ERROR\":")) {
                parseGetMyRank(result);
            }
        } else if (null != mContext && (10 == (int) data)) { // getBlog
            // Only a response that is a JSON array counts. The pager then reloads the array cached
            // under "shared_pref_blog" rather than parsing result, and POSITION_NONE makes
            // notifyDataSetChanged rebuild every page.
            if (!result.startsWith("{\"ERROR\":") && result.startsWith("[")) {
                String json = PreferenceManager.getDefaultSharedPreferences(mContext).getString("shared_pref_blog",
                        "");
                if (json != null && !json.isEmpty()){
                    mPagerAdapter.mJsonArray = new JsonParser().parse(json).getAsJsonArray();
                    mPagerAdapter.notifyDataSetChanged();
                }
            }
        } else if (309 == Integer.parseInt(data.toString())) {
            // The result maps each key to a list of events. The events are flattened in map order
            // into at most five entries.
            if (!result.startsWith("{\"ERROR\":")) {
                Map<String,List<UpComingEvent>> upComingEventsMap = new Gson().fromJson(result ,new TypeToken<Map<String, List<UpComingEvent>>>(){}.getType());
                mResourcesListLives.clear();
                int count = 0;
                for (String k : upComingEventsMap.keySet()) {
                    for (UpComingEvent event : upComingEventsMap.get(k)) {
                        // The inner break stops within a list, and the check after the loop stops
                        // the key loop. For example, lists of 3 and 4 events give all 3 from the
                        // first, then 2 from the second, for a count of 5.
                        if (5 <= count) {
                            break;
                        }
                        mResourcesListLives.add(event);
                        count++;
                    }
                    if (5 == count) {
                        break;
                    }
                }

                // When the view is gone, the events stay stored but no slot is updated.
                if (getView() != null) {
                    initNextLiveView(getView());
                }
            }
        }
    }

    public void getStatData(String data) {
        final JsonParser parser = new JsonParser();
        final JsonObject jsonData = parser.parse(data).getAsJsonObject();
        // Reads the array stored under KEY_STATS in the top-level object.
        final JsonArray dataList = jsonData.get(KEY_STATS).getAsJsonArray();

        final Type type = new TypeToken<ArrayList<Map<String, Object>>>() {
        }.getType();
        final Gson gson = new Gson();
        Map<String, Object> data_parse = gson.fromJson( dataList, type);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Resetting the timer gives each newly selected page a full period before the next
        // automatic swipe.
        mTimer.cancel();
        mViewPagerPosition = position;
        setUpTimer();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further posts, and clearing mViewPager makes an Update that is already
        // posted do nothing.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mViewPager = null;
        super.onDestroyView();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pager Adapter for blog viewPager.
     */
    private class CustomPagerAdapter extends PagerAdapter {

        /**
         * The blog posts, with null meaning zero pages. Each element is read for a "link" string
         * and for a "title" object holding "rendered" HTML.
         */
        public JsonArray mJsonArray = null;

        @Override
        public Object instantiateItem(ViewGroup collection, int pos) {
            // ViewPager asks only for positions below getCount, which is 0 while mJsonArray is
            // null. So the null return below is not reached through normal paging.
            TextView titleBlog;

            LayoutInflater inflater = (LayoutInflater) collection.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (null != mJsonArray) {
                View layout = inflater.inflate(R.layout.cellule_chart_pager_blog, collection, false);

                layout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.DashboardEvent.CONSULT_NEWSLETTER.getEvent());
                        Intent intent = new Intent(mContext, BlogWebViewActivity.class);
                        // pos is captured when the page is created, and the link is read from the
                        // array when the page is tapped.
                        intent.putExtra("url_to_load", mJsonArray.get(pos).getAsJsonObject().get("link").getAsString());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not
                        // an activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });

                titleBlog = layout.findViewById(R.id.cellule_home_pager_blog_title);
                // Html.fromHtml turns the rendered HTML title into styled text.
                titleBlog.setText(Html.fromHtml(mJsonArray.get(pos).getAsJsonObject().get("title")
                        .getAsJsonObject().get("rendered").getAsString()));

                titleBlog.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        int textViewHeight = titleBlog.getHeight();
                        int lineHeight = titleBlog.getLineHeight();
                        // Shows as many whole lines as fit the laid-out height, e.g. 100 px tall
                        // with 24 px lines gives 4 lines; the listener removes itself so this runs
                        // once per cell. A layout pass that left the new cell out (the page's
                        // layout animations hold its layout) is not the cell's: it waits for its own.
                        if (!titleBlog.isLaidOut()) {
                            return;
                        }
                        int numLines = textViewHeight / lineHeight;
                        titleBlog.setMaxLines(numLines);
                        titleBlog.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

                // The view added here is also the returned key, which is what isViewFromObject
                // compares.
                collection.addView(layout);
                return layout;
            }
            return null;
        }

        @Override
        public int getCount() {
            return mJsonArray == null ? 0 : mJsonArray.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        /**
         * Returns "POSITION_NONE", telling ViewPager to ignore cache and always update.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public void setDate(String date, Boolean dateA){
        // The label and the static bound change together. The chart is not redrawn here;
        // onActivityResult calls refreshDates afterwards.
        if (dateA){
            DateDebut.setText(String.format(getString(R.string.from_date), date));
            strDateA = date;
        }
        else{
            DateFin.setText(String.format(getString(R.string.to_date), date));
            strDateB = date;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The timestamp goes through dd/MM/yyyy text and back, which drops the time of day. A pick
        // at 14:00 on the end bound's day becomes midnight, compares equal and is accepted.
        long dateTimestamp = data.getLongExtra(ARG_DATE_DATA, 0);
        Date date = new Date(dateTimestamp);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
        String dateText = df.format(new Date(dateTimestamp));
        try {
            date = df.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // A new start must not be after the end, and a new end must not be before the start. A
            // rejected date shows a toast and leaves the bound unchanged. A missing opposite bound
            // accepts any date.
            if (requestCode == REQUEST_CODE_DATE_START){
                if (strDateB != null){
                    if (date.compareTo(df.parse(strDateB)) <= 0){
                        setDate(dateText, true);
                    }
                    else{
                        Toast.makeText(mContext, "La date de début ne peut pas être supérieur à celle de fin.", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    setDate(dateText, true);
                }
            }
            else if (REQUEST_CODE_DATE_END == requestCode){
                if (strDateA != null){
                    if (date.compareTo(df.parse(strDateA)) >= 0){
                        setDate(dateText, false);
                    }
                    else{
                        Toast.makeText(mContext, "La date de fin ne peut pas être inférieur à celle de début.", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    setDate(dateText, false);
                }
            }
            // Runs whether or not the date was accepted. A ParseException from a stored bound
            // skips it, through the catch below.
            refreshDates();
        }
        catch (ParseException e){
            e.printStackTrace();
        }
    }

    @Override
    public void getAllViews(View view) {
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, Bundle args) {
        // Loader 2 returns subjects ordered by parcours, then by subject order. Loader 3 returns
        // lesson resources, most recently opened first. The LIMIT clause is appended to the
        // sort-order argument and caps rows at MAX_LAST_OPENED_RESOURCE_COUNT. Any other id yields
        // null.
        if (2 == id) {
            return Matiere.Matieres.getMatiereCursorLoaderFromParent(getActivity(), null, null, null, null,
                    "matiere_parcours_id ASC, matiere_order ASC");
        } else if (3 == id) {
            return Resource.Resources.getResourceCursorLoaderFromParent(getActivity(), null,
                    "resource_category_code=?",
                    new String[]{"Leçons"}, null,
                    "ressources_last_open DESC LIMIT " +
                            MAX_LAST_OPENED_RESOURCE_COUNT);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor returns early, so the lists and views keep what they showed
        // before.
        if (null == data || 0 == data.getCount()) {
            return;
        }
        if (2 == loader.getId()) {
            handleCursorMatieres(data);
        } else if (3 == loader.getId()) {
            handleCursorResources(data);
        }
    }
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void handleCursorResources(final Cursor cursor) {
        // The worker thread below builds each Resource through buildFromCursorWithChild, which is
        // given the content resolver. The UI is updated only in runOnUiThread. Without an activity
        // there is no UI thread to return to, so nothing is loaded.
        final Activity activity = getActivity();
        if (null == activity) {
            return;
        }

        Thread thread = new Thread(() -> {
            // The cursor is checked again on the worker thread because it may be closed before the
            // thread runs.
            if (null != cursor && !cursor.isClosed() && 0 < cursor.getCount() && cursor.moveToFirst()) {
                final ArrayList<Resource> listResults = new ArrayList<>();
                do {
                    final Resource resource =
                            Resource.Resources.buildFromCursorWithChild(mContext.getContentResolver(), cursor);
                    if (null != resource) {
                        listResults.add(resource);
                    }
                } while (!cursor.isClosed() && cursor.moveToNext() && cursor.getPosition() < MAX_LAST_OPENED_RESOURCE_COUNT);

                // The whole list is swapped on the UI thread, so onClick never sees it half built.
                activity.runOnUiThread(() -> {
                    mResourcesListCourses.clear();
                    mResourcesListCourses.addAll(listResults);
                    setCoursesVisibility();
                });
            }
        });
        thread.start();
    }

    private void handleCursorMatieres(Cursor dataMatieres) {


        // Both maps come from synchronous parcours queries and are rebuilt on every subject load.
        mMapParcoursNumbers = generateHashMapTitleAndParcoursId();
        mMapParcoursProgression = generateHashMapProgressionAndParcoursId();
        mMatiereList.clear();

        // onLoadFinished has already returned on an empty cursor, so moveToFirst lands on a row
        // and the do-while reads at least one.
        dataMatieres.moveToFirst();

        // Get all columnIndex
        final int indexTitle = dataMatieres.getColumnIndex("matiere_title");
        final int indexProgress = dataMatieres.getColumnIndex("matiere_progress");
        final int indexParcoursId = dataMatieres.getColumnIndex("matiere_parcours_id");
        final int indexMatiereDbId = dataMatieres.getColumnIndex("_id");
        final int indexNbModules = dataMatieres.getColumnIndex("matiere_nbr_modules");
        // The flag is read as text. Boolean.parseBoolean gives true only for "true" in any case,
        // so "1" counts as false.
        final int matiereShowProgression = dataMatieres.getColumnIndex("matiere_show_percentage");

        // Add all matieres in a list.
        do {
            MatiereProgression mat = new MatiereProgression(
                    dataMatieres.getString(indexParcoursId),
                    dataMatieres.getString(indexTitle),
                    dataMatieres.getInt(indexProgress),
                    Boolean.parseBoolean(dataMatieres.getString(matiereShowProgression)));
            mat.mDbId = dataMatieres.getString(indexMatiereDbId);
            mat.mNbModules = dataMatieres.getInt(indexNbModules);
            mMatiereList.add(mat);
        } while (dataMatieres.moveToNext());


        // Make a list to be used by the spinner
        Set<String> set = mMapParcoursNumbers.keySet();
        ArrayList<String> list = new ArrayList<>(set);
        // Spinner order is the reversed key order of a HashMap. The first entry of that list is
        // what is shown first below.
        Collections.reverse(list);
        //Display the spinner with hashmap values.
        ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.lone_text_spinner, list);
        mSpinner.setAdapter(adapter);
        // Returning false lets the spinner handle the touch normally; the flag only marks that the
        // user took part.
        mSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                userTouchSpinner = true;
                return false;
            }
        });
        mSpinner.setOnItemSelectedListener(this);

        // Initialisation of the first display.
        if (true != list.isEmpty()) {
            // The first parcours in the list is drawn at once, without waiting for a selection
            // callback.
            String parcoursId = mMapParcoursNumbers.get(list.get(0));
            filterList(parcoursId);
        }
    }

    private HashMap<String, String> generateHashMapTitleAndParcoursId() {
        // Maps parcours title to id. Titles are assumed unique: with rows in ascending _id, a
        // repeated title keeps the highest id.
        Cursor dataParcours = requireActivity().getContentResolver().query(
                Parcours.ParcoursM.CONTENT_URI,
                null,
                null,
                null,
                "_id ASC ");
        final HashMap<String, String> mapParcours = new HashMap<>();
        if (dataParcours != null && dataParcours.getCount() != 0) {
            dataParcours.moveToFirst();
            do {
                String title = dataParcours.getString(dataParcours.getColumnIndex("parcours_title"));
                // Rows titled with this one fixed string are left out of both parcours maps, so
                // they never appear in the spinner.
                if (!title.equals("Studi Plus")) {
                    String parcoursId = dataParcours.getString(dataParcours.getColumnIndex("_id"));
                    mapParcours.put(title, parcoursId);
                }
            } while (dataParcours.moveToNext());
            dataParcours.close();
        }


        return mapParcours;
    }

    private HashMap<String, String> generateHashMapProgressionAndParcoursId() {
        Cursor dataParcours = requireActivity().getContentResolver().query(Parcours.
                        ParcoursM.CONTENT_URI,
                null,
                null,
                null,
                "_id ASC ");
        final HashMap<String, String> mapParcours = new HashMap<>();
        if (dataParcours != null && dataParcours.getCount() != 0) {
            dataParcours.moveToFirst();
            do {
                String title = dataParcours.getString(dataParcours.getColumnIndex("parcours_title"));
                if (!title.equals("Studi Plus")) {
                    String parcoursId = dataParcours.getString(dataParcours.getColumnIndex("_id"));
                    String parcoursProgression = dataParcours.getString(dataParcours.getColumnIndex("parcours_completion"));
                    // Keyed by id, not title, so displayMatiereProgress can look a parcours up
                    // from a subject's mParcoursId.
                    mapParcours.put(parcoursId, parcoursProgression);
                }
            } while (dataParcours.moveToNext());
            dataParcours.close();
        }

        return mapParcours;
    }

    private void setCoursesVisibility() {
        if (mResourcesListCourses.size() > 0) {
            // The counter starts at 1, so a value above 1 means at least one slot was shown.
            int nbCoursesDisplayed = 1;
            for (int i = 0; i < mResourcesListCourses.size(); i++) {
                // A resource whose mLastOpenDate is 0 is skipped but still uses up its index. Slot
                // i therefore keeps matching list index i, as onClick needs.
                if (0 != mResourcesListCourses.get(i).mLastOpenDate) {
                    if (mLastOpensCourses.length > i) {
                        mLastOpensCourses[i].setVisibility(View.VISIBLE);
                        mLastOpensCoursesContainer[i].setVisibility(View.VISIBLE);
                        mLastOpensCourses[i].setText(mResourcesListCourses.get(i).mTitle);
                        nbCoursesDisplayed++;
                    }
                }
            }
            if (1 < nbCoursesDisplayed) {
                mNoCoursesOpen.setVisibility(View.GONE);
            }
        }
    }
    private void setLivesVisibility() {
        if (mResourcesListLives.size() > 0) {
            int nbCoursesDisplayed = 1;
            for (int i = 0; i < mResourcesListLives.size(); i++) {
                // The list holds five events at most, so index i always has a slot among the five
                // views.
                mNextLives[i].setVisibility(View.VISIBLE);
                mNextLives[i].setText(mResourcesListLives.get(i).matiere + getString(R.string.separator_chevron) + mResourcesListLives.get(i).module);
                nbCoursesDisplayed++;
            }
            if (1 < nbCoursesDisplayed) {
                mNbLive.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (userTouchSpinner)
            AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.DashboardEvent.CONSULT_PARCOURS_PROGRESSION.getEvent());
        userTouchSpinner = false;
        // The spinner shows titles, and the title-to-id map turns the selected title into the
        // parcours id to filter on.
        String parcoursName = (String) parent.getSelectedItem();
        String parcoursId = mMapParcoursNumbers.get(parcoursName);

        filterList(parcoursId);

    }

//////////////////////////////// Stats & MyRank ///////////////////////////////////

    private static class UserLadder {
        String mNickname;
        int mScore;

        UserLadder(String nickname, int score) {
            mNickname = nickname;
            mScore = score;
        }

        UserLadder() {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the keys onCreate reads back.
        outState.putString("dateA", strDateA);
        outState.putString("dateB", strDateB);
        outState.putString("type", dateType);
    }

    /**
     * One subject row. mParcoursId groups it for filterList, mProgress is a percentage that picks
     * the bar colour, and mDbId and mNbModules are passed to ModuleListActivity.
     */
    public static class MatiereProgression {
        final String mParcoursId;
        String mDbId;
        public final String mTitle;
        public final int mProgress;
        public boolean mShouldDisplayProgression;
        int mNbModules;

        MatiereProgression(String parcoursId, String title, int progress, boolean shouldDisplay) {
            mParcoursId = parcoursId;
            mTitle = title;
            mProgress = progress;
            mShouldDisplayProgression = shouldDisplay;
        }
    }

    private void parseGetStats(String data) {
        final Gson gson = new Gson();

        // fromJson reads the text as a JSON array of Connection.
        if (null != data) {
            final Type type = new TypeToken<List<Connection>>() {
            }.getType();
            listConnection = gson.fromJson(data, type);

            // Permet d'obtenir le nombre de secondes passées sur l'application
            mTotalSeconds = 0;
            // Example: totals summing to 5430 s give 90 minutes, shown as "01:30". Hours are not
            // capped at 24, so 100000 s shows "27:46".
            for (Connection connection : listConnection)
                mTotalSeconds += connection.getTotal();

            // Transforme le chiffre en secondes en heures:minutes
            long totalMinutes = (long) mTotalSeconds / 60;
            String timeString = String.format(Locale.FRANCE, "%02d:%02d", totalMinutes / 60, totalMinutes % 60);

            mTimeTotal.setText(timeString);


            // The calculator keeps this list. update() then calls getType to draw it.
            chartDateCalculator.setListConnection(listConnection);

        } else {
            Toast.makeText(getActivity().getApplicationContext(), "Json Null", Toast.LENGTH_SHORT).show();
        }
    }

    private void parseGetMyRank(String data) {
        final JsonParser parser = new JsonParser();
        final JsonObject jsonData = parser.parse(data).getAsJsonObject();

        // The weekly rank and weekly points. A -1 in either one means nothing should be shown.
        int rank = jsonData.get("weekRank").getAsInt();
        double score = jsonData.get("weekPoints").getAsDouble();
        // The "#" pattern prints no decimals, rounding half-even, so 42.6 points shows "43".
        DecimalFormat df = new DecimalFormat("#");
        // Rank 1 takes the suffix "er" and any other rank takes "e", giving for example "1er - 43"
        // or "3e - 17".
        String formatedScore = String.valueOf(rank)  +  ((1 == rank) ? "er" : "e") + " - " + df.format(score);

        // Sentinel values leave the previous label as it was.
        if (-1 == rank || -1 == score) {
        } else {
            mPositionLadder.setText(formatedScore);
        }
    }

    private void filterList(String parcoursId) {
        // The views and the displayed list are cleared first, so a new selection replaces the old
        // rows instead of adding to them.
        mMatieresDisplayed.clear();
        mParentMatiere.removeAllViewsInLayout();
        mParentMatiere.requestLayout();

        for (MatiereProgression mat : mMatiereList) {
            // Objects.equals also handles a null parcoursId from a title missing from the map. In
            // that case only subjects with a null parcours id match.
            if (Objects.equals(mat.mParcoursId, parcoursId)) {
                mMatieresDisplayed.add(mat);
            }
        }
        displayMatiereProgress();
    }

    private void displayMatiereProgress() {
        int mainMatiereProgression = 0;

        if(0!= mMatieresDisplayed.size()) {
            // Every displayed subject shares one parcours, so the first one's id gives the
            // completion shown in the pie chart.
            mainMatiereProgression = Integer.parseInt(mMapParcoursProgression.get(mMatieresDisplayed.get(0).mParcoursId));


            for (int i = 0; i < mMatieresDisplayed.size(); i++) {
                addNewMatiere(mParentMatiere, mMatieresDisplayed.get(i));
            }
        }

        // The pie chart is drawn even with no subjects, showing 0.
        pieChartCustom.startPieChart(mContext, mainMatiereProgression);

    }

    private void addNewMatiere(LinearLayout parentLayout, MatiereProgression mat) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent and added to parentLayout at the end of the method.
        View matiereProgressView = inflater.inflate(R.layout.dashboard_matiere_progress, null);

        TextView matiereTitle = matiereProgressView.findViewById(R.id.tv_matiere_name);
        matiereTitle.setText(mat.mTitle);

        ProgressBar matiereProgress = matiereProgressView.findViewById(R.id.pb_matiere_progress);
        if (mat.mShouldDisplayProgression) {
            matiereProgressView.findViewById(R.id.tv_matiere_progress_value).setVisibility(View.VISIBLE);
            matiereProgress.setVisibility(View.VISIBLE);
            ((TextView) matiereProgressView.findViewById(R.id.tv_matiere_progress_value)).setText(mat.mProgress + "%");

            matiereProgress.setIndeterminate(false);
            matiereProgress.setMax(100);
            // Progress below 30 is red, 30 to 49 orange, 50 to 98 the high colour, and 99 or more
            // done. For example, 98 is high and 99 is done.
            if (30 > mat.mProgress)
                matiereProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_progress_chart_red));
            else if (50 > mat.mProgress)
                matiereProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_progress_chart_orange));
            else if (99 > mat.mProgress)
                matiereProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_progress_chart_high));
            else matiereProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_progress_chart_done));
            matiereProgress.setMinimumWidth(150);
            matiereProgress.setProgress(mat.mProgress);
        } else {
            matiereProgressView.findViewById(R.id.tv_matiere_progress_value).setVisibility(View.GONE);
            matiereProgress.setVisibility(View.GONE);
        }
        matiereProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.DashboardEvent.CONSULT_MODULE.getEvent());
                Intent intent = new Intent(getActivity(), ModuleListActivity.class);
                // These extras are what ModuleListActivity is started with; the colour is always
                // the same fixed value.
                intent.putExtra("id_matiere", mat.mDbId);
                intent.putExtra("nbr_module", mat.mNbModules);
                intent.putExtra("matiere_name", mat.mTitle);
                intent.putExtra("matiere_color", "#ff86ebae");
                startActivity(intent);
            }
        });
        parentLayout.addView(matiereProgressView);
    }

    @Override
    public void onClick(View v) {
        // The view id becomes an index into mResourcesListCourses. The resource then leads to its
        // theme and module through the content resolver, and the module's detail screen opens
        // scrolled to the resource.
        boolean courseOpened = false;
        try {
            if (!mResourcesListCourses.isEmpty()) {
                int resourceIndex;
                int viewId = v.getId();
                if (viewId == R.id.last_open_1) {
                    resourceIndex = 0;
                } else if (viewId == R.id.last_open_2) {
                    resourceIndex = 1;
                } else if (viewId == R.id.last_open_3) {
                    resourceIndex = 2;
                } else if (viewId == R.id.last_open_4) {
                    resourceIndex = 3;
                } else if (viewId == R.id.last_open_5) {
                    resourceIndex = 4;
                } else if (viewId == R.id.next_live_1) {
                    resourceIndex = 0;
                } else if (viewId == R.id.next_live_2) {
                    resourceIndex = 1;
                } else if (viewId == R.id.next_live_3) {
                    resourceIndex = 2;
                } else if (viewId == R.id.next_live_4) {
                    resourceIndex = 3;
                } else if (viewId == R.id.next_live_5) {
                    resourceIndex = 4;
                } else {
                    resourceIndex = -1;
                }

                // An unknown view or an index past the list skips the lookup and falls through to
                // the toast at the end.
                if (-1 != resourceIndex && resourceIndex < mResourcesListCourses.size()) {
                    Resource resource = mResourcesListCourses.get(resourceIndex);
                    Theme theme = Theme.Themes.getThemeFromId(mContext.getContentResolver(), resource.mThemeId, false);
                    if (null != theme) {
                        com.draledex.lib.data.provider.Module module =
                                com.draledex.lib.data.provider.Module.Modules.getModuleFromId(mContext, theme.mModuleId);
                        if (null != module) {
                            String moduleId = module.mDbId;
                            if (null != moduleId && !moduleId.isEmpty()) {
                                courseOpened = true;
                                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.DashboardEvent.RESUME_LAST_CONSULTED_COURSE.getEvent());
                                Intent intent = new Intent(getActivity(), ModuleDetailActivity.class);
                                intent.putExtra("module_id", moduleId);
                                intent.putExtra("ScrollToResource", resource.mId);
                                startActivity(intent);
                                // Returning here skips the toast at the end, which is meant for
                                // lookups that found nothing.
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Inform the user when the failure happened before the course could be opened
            if (!courseOpened) {
                Toast.makeText(mContext, getString(R.string.toast_chart_fragment_error_message_resource_not_found), Toast.LENGTH_LONG).show();
            }
            // The toast is shown first, then the Throwable is rethrown, so it still reaches the
            // caller.
            throw e;
        }

        // Reached when the list is empty, the id is unknown, or the theme, module or module id is
        // missing.
        Toast.makeText(mContext, getString(R.string.toast_chart_fragment_error_message_resource_not_found), Toast.LENGTH_LONG).show();
    }
}
