/*
 * Shows a list of course modules that the user can switch between two groupings with radio
 * buttons: by date status (ended, in progress, upcoming) or by subject. Two cursor loaders, ids 9
 * and 10, query the same modules with different sort orders, and each finished cursor is stored in
 * a field. When a cursor matches the current mode, setSectionAdapter builds the screen:
 * setHeaderSection derives header positions from the cursor, and getSortedListEvalAndModules
 * builds the ordered rows from the stored cursors. Both methods read mFilterByDate, and they must
 * bucket and sort rows the same way so that headers fall on the right rows. The chosen mode is
 * kept across recreation through the saved-instance bundle.
 */
package com.draledex.lib.ui.planning;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.data.evaluation.Evaluation;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Matiere.Matieres;
import com.draledex.lib.data.provider.Module;
import com.draledex.lib.data.provider.Module.Modules;
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultFormattedDate;
import com.draledex.lib.ui.mediastore.detail.ModuleDetailActivity;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.UtilDate;
import com.brineto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NewPlanningFragment extends MyAbstractFragment implements Observer, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Bundle key under which the chosen grouping mode is saved and restored.
     */
    private static final String BUNDLE_ARG_FILTER_BY_DATE_STATE = "BUNDLE_ARG_FILTER_BY_DATE_STATE";
    private final boolean mIntegrateEvaluation = false;
    /**
     * True groups rows by date status and false groups them by subject. Dates are the default, and
     * the mode is read by the click handlers, the loader callback and both list-building methods.
     */
    private boolean mFilterByDate = true;
    /**
     * Scroll target used after the date grouping is shown. getSortedListEvalAndModules sets it to
     * the ended-row count plus five, so 3 ended modules give 8.
     */
    private int mPositionPresent;
    private RecyclerView mRecycler;
    /**
     * Last cursor from loader 9 (date order). It is kept so that switching back to date mode
     * rebuilds the list without a new query.
     */
    private Cursor mCursorByDate;
    /**
     * Last cursor from loader 10 (subject order). It is kept for the same reason as the date
     * cursor.
     */
    private Cursor mCursorByMatiere;

    public static NewPlanningFragment newInstance() {
        return new NewPlanningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.planning_fragment_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycler = view.findViewById(R.id.rv_planning_fragment);
        final RadioButton radioButtonFilterByDate = view.findViewById(R.id.btn_filter_date);
        final RadioButton radioButtonFilterByMatiere = view.findViewById(R.id.btn_filter_matiere);

        // On recreation the saved mode is restored, defaulting to date grouping if the key is
        // missing. Both radio buttons are set in code so the checked state matches the restored
        // mode before any loader delivers data.
        if (savedInstanceState != null) {
            boolean filterByDate = savedInstanceState.getBoolean(BUNDLE_ARG_FILTER_BY_DATE_STATE, true);
            mFilterByDate = filterByDate;
            radioButtonFilterByDate.setChecked(filterByDate);
            radioButtonFilterByMatiere.setChecked(!filterByDate);
        }

        // Replaces smooth scrolling so that jumps to the present section run faster than the stock
        // scroller and land on a clamped target.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                // A target past the last row is never found, so its jump would be repeated on every
                // frame; the last row is the farthest target.
                final int target = Math.max(0, Math.min(position, recyclerView.getAdapter().getItemCount() - 1));
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    // Milliseconds spent per inch of travel. The library's own default is 25, so a
                    // lower value makes the scroll faster.
                    private static final float SPEED = 10f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Dividing by densityDpi turns the per-inch time into a per-pixel time. At
                        // 480 dpi this is 10/480, about 0.02 ms per pixel, so a 1000-pixel scroll
                        // takes roughly 21 ms.
                        return SPEED / displayMetrics.densityDpi;
                    }

                    @Override
                    protected void updateActionForInterimTarget(Action action) {
                        action.jumpTo(target);
                    }
                };
                smoothScroller.setTargetPosition(target);
                startSmoothScroll(smoothScroller);
            }
        };
        mRecycler.setLayoutManager(mLayoutManager);
        // Stops the list from passing its scroll deltas to an enclosing nested-scrolling parent.
        mRecycler.setNestedScrollingEnabled(false);

        // Both loaders start together, so both cursors are usually ready before the user switches
        // modes. initLoader reuses an existing loader after a configuration change and redelivers
        // its last cursor instead of querying again.
        LoaderManager.getInstance(this).initLoader(9, null, this);
        LoaderManager.getInstance(this).initLoader(10, null, this);

        radioButtonFilterByDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes a tap on the already-selected mode do nothing, so the list is
                // not rebuilt or scrolled again. The flag must change before setSectionAdapter
                // runs, because the list builders read it.
                if (!mFilterByDate) {
                    mFilterByDate = true;
                    setSectionAdapter(mCursorByDate);
                    // Posting defers the scroll until after the new adapter has been laid out.
                    // mPositionPresent has just been recomputed inside setSectionAdapter.
                    mRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecycler.smoothScrollToPosition(mPositionPresent);
                        }
                    });
                }
            }
        });
        radioButtonFilterByMatiere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subject mode starts from the new adapter with no scroll to a present position.
                if (mFilterByDate) {
                    mFilterByDate = false;
                    setSectionAdapter(mCursorByMatiere);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the mode is saved. The cursors come back from the loaders after recreation.
        outState.putBoolean(BUNDLE_ARG_FILTER_BY_DATE_STATE, mFilterByDate);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader 9 orders modules by newest begin date, then newest end date. Loader 10 orders
        // them by subject id, then newest begin date, then module order. Any other id yields no
        // loader.
        if (9 == id) {
            return Modules.getModuleCursorLoaderFromParent(getActivity(), null, null, null, null, "module_begining_date DESC, module_ending_date DESC");
        } else if (10 == id) {
            return Modules.getModuleCursorLoaderFromParent(getActivity(), null, null, null, null, "module_matiere_id ASC"
                    + ", " + "module_begining_date DESC"
                    + "," + "module_order ASC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // The cursor is stored even when the other mode is showing, so a later switch finds it. It
        // is only displayed when it matches the current mode.
        if (9 == loader.getId()) {
            mCursorByDate = cursor;
            // In date mode the list is rebuilt and then scrolled toward the present section once
            // layout has run.
            if (mFilterByDate) {
                setSectionAdapter(mCursorByDate);
                mRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecycler.smoothScrollToPosition(mPositionPresent);
                    }
                });
            }
        } else if (10 == loader.getId()) {
            // The subject cursor is shown only when subject mode is active.
            mCursorByMatiere = cursor;
            if (!mFilterByDate) {
                setSectionAdapter(cursor);
            }
        }
    }

    /**
     * Builds and installs a fresh sectioned adapter. Headers come from the cursor argument, but
     * rows come from whichever stored cursor mFilterByDate selects, so the caller must have set
     * both the flag and the stored cursor first. Building the rows also refreshes
     * mPositionPresent.
     */
    public void setSectionAdapter(Cursor cursor) {
        final List<SimpleSectionedRecyclerViewAdapter.Section> listSimpleSection = setHeaderSection(cursor);
        final PlanningAdapter planningAdapter;
        planningAdapter = new PlanningAdapter(getSortedListEvalAndModules());
        // The array is sized to the header list so that toArray fills it rather than allocating a
        // new one.
        SimpleSectionedRecyclerViewAdapter.Section[] array = new SimpleSectionedRecyclerViewAdapter.Section[listSimpleSection.size()];
        SimpleSectionedRecyclerViewAdapter simpleSectionedRecyclerViewAdapter = new SimpleSectionedRecyclerViewAdapter(getActivity(),
                R.layout.cellule_adapter_evaluation_section_separator, R.id.section_title, planningAdapter);
        // setSections sorts the headers and shifts each one by the number of headers before it.
        simpleSectionedRecyclerViewAdapter.setSections(listSimpleSection.toArray(array));
        mRecycler.setAdapter(simpleSectionedRecyclerViewAdapter);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    /**
     * Holds the views of one module cell. setDate and setStatus exclude each other: setDate hides
     * the status label, while setStatus clears both date texts and shows the label.
     */
    private static class ModuleHolder extends RecyclerView.ViewHolder {

        private final TextView mBeginDate;
        private final TextView mEndDate;
        private final TextView mTitle;
        private final TextView mTitlematiere;
        private final ImageView mCircleColor;
        private final TextView mCircleCompletionPercent;
        private final RelativeLayout lockCircle;
        private final TextView mStatusOpen;
        private final View mMaskShadow;
        private final View mContainer;
        public ModuleHolder(View v) {
            super(v);
            mTitle = v.findViewById(R.id.tv_title);
            mTitlematiere = v.findViewById(R.id.tv_title_matiere);
            mBeginDate = v.findViewById(R.id.tv_begin_date);
            mEndDate = v.findViewById(R.id.tv_end_date);
            mCircleCompletionPercent = v.findViewById(R.id.tv_completion_percent);
            lockCircle = v.findViewById(R.id.container_lock);
            mStatusOpen = v.findViewById(R.id.status_open);
            mCircleColor = v.findViewById(R.id.iv_circle_color);
            mMaskShadow = v.findViewById(R.id.rl_mask_shadow);
            mContainer = v;
        }

        /**
         * Each format string takes one placeholder, which is filled with the already formatted
         * date.
         */
        public void setDate(String beginDate, String endDate) {
            mBeginDate.setText(String.format(itemView.getContext().getString(R.string.from_date), beginDate));
            mEndDate.setText(String.format(itemView.getContext().getString(R.string.to_date), endDate));
            mStatusOpen.setVisibility(View.GONE);
        }

        public void setStatus(String status) {
            mBeginDate.setText("");
            mEndDate.setText("");
            mStatusOpen.setText(status);
            mStatusOpen.setVisibility(View.VISIBLE);
        }

        /**
         * Chooses the circle colour by percentage: exactly 100 shows a check mark and hides the
         * number, 50 to 99 is green, 25 to 49 is orange, and anything lower is red. For example,
         * 60 gives green with "60%". The number is made visible first because a recycled holder
         * may have been hidden by an earlier 100.
         */
        public void setProgression(int progression) {
            mCircleCompletionPercent.setVisibility(View.VISIBLE);
            if (100 == progression) {
                mCircleCompletionPercent.setVisibility(View.INVISIBLE);
                mCircleColor.setImageResource(R.drawable.bg_cours_circle_check);
            } else if (50 <= progression) {
                mCircleColor.setImageResource(R.drawable.bg_cours_circle_green);
            } else if (25 <= progression) {
                mCircleColor.setImageResource(R.drawable.bg_cours_circle_orange);
            } else {
                mCircleColor.setImageResource(R.drawable.bg_cours_circle_red);
            }
            mCircleCompletionPercent.setText(progression + "%");
        }
    }

    /**
     * An inner class, not static, so it can use the fragment's inflater, context, getString and
     * startActivity.
     */
    public class PlanningAdapter extends RecyclerView.Adapter<ModuleHolder> {
        private final List<DataObject> mListItems;

        public PlanningAdapter(List<DataObject> listItems) {
            mListItems = listItems;
        }

        @Override
        public ModuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.cellule_adapter_planning, null);
            return new ModuleHolder(v);
        }

        // Set the view's content
        @Override
        public void onBindViewHolder(ModuleHolder holder, int position) {
            // Evaluation rows and module rows share this holder. The instanceof check picks which
            // fields to fill.
            final DataObject data = mListItems.get(position);
            holder.mTitle.setText(data.mTitle);

            // Evaluation rows get a grey background, no subject title, and an "evaluation" status
            // in place of dates.
            if (data instanceof EvalDataObject) {
                final EvalDataObject evalData = (EvalDataObject) data;
                holder.mCircleColor.setImageResource(com.longtailvideo.jwplayer.R.drawable.common_google_signin_btn_icon_dark_normal);
                holder.mContainer.setBackgroundColor(ContextCompat.getColor(mContext, com.draledex.module_presentation_base.R.color.soft_grey));
                holder.mTitlematiere.setText("");
                holder.setStatus(requireContext().getString(R.string.evaluation));
            } else {
                final ModuleDataObject moduleDataObject = (ModuleDataObject) data;
                holder.mTitlematiere.setText(moduleDataObject.mMatiereTitle);
                // Resets the shadow mask because holders are recycled. The branches below darken
                // it again when a module is locked.
                holder.mMaskShadow.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));
                holder.setProgression(moduleDataObject.mProgress);
                // A module with no resources, or whose earliest theme opens in the future, is
                // shown as upcoming and locked. isAvailable stays false in that case, so a tap
                // only shows the unavailable toast.
                final boolean noResources = moduleDataObject.mResourceCount == 0;
                final boolean isBefore = moduleDataObject.mLowestThemeAvailabilityDate > System.currentTimeMillis();
                boolean isAvailable = false;
                if (noResources || isBefore) {
                    holder.setStatus(requireContext().getString(R.string.a_venir));
                    holder.mMaskShadow.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_lighter_shadow));
                    holder.lockCircle.setVisibility(View.VISIBLE);
                } else {
                    // Otherwise the module is available once its begin time has passed or once any
                    // progress exists. For example, a module that begins tomorrow but has 10%
                    // progress is available.
                    final boolean isModuleStarted = moduleDataObject.mDateBegin < System.currentTimeMillis();
                    final boolean isModuleInProgress = moduleDataObject.mProgress > 0;
                    isAvailable = isModuleStarted || isModuleInProgress;
                    // Dates are shown only when both begin and end are positive and the first
                    // theme opened strictly before the begin date. If that theme opened exactly at
                    // the begin time, a status label appears instead of dates.
                    final boolean moduleDateIsValid = moduleDataObject.mDateBegin > 0 && moduleDataObject.mDateEnd > 0;
                    final boolean isAvailableBeforeBeginDate = moduleDataObject.mLowestThemeAvailabilityDate < moduleDataObject.mDateBegin;

                    if (!isAvailable) {
                        holder.mMaskShadow.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_lighter_shadow));
                        holder.lockCircle.setVisibility(View.VISIBLE);
                    } else {
                        // The lock is hidden explicitly because a recycled holder may still show
                        // it from an earlier locked row.
                        holder.lockCircle.setVisibility(View.GONE);
                    }
                    if (moduleDateIsValid && isAvailableBeforeBeginDate) {
                        holder.setDate(UtilDate.getShortFormater().format(moduleDataObject.mDateBegin), UtilDate.getShortFormater().format(moduleDataObject.mDateEnd));
                    } else {
                        // Without dates, the label reads "open" for available modules and
                        // "upcoming" otherwise.
                        final String status = isAvailable
                                ? requireContext().getString(R.string.open)
                                : requireContext().getString(R.string.a_venir);
                        if (!isAvailable) {
                            holder.mMaskShadow.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_lighter_shadow));
                        }
                        holder.setStatus(status);
                    }
                }
                // A final copy so the anonymous click listener can capture the computed
                // availability.
                final boolean isModuleAccessibleToUser = isAvailable;
                holder.mContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isModuleAccessibleToUser) {
                            String moduleId = moduleDataObject.mDbId;
                            // The detail screen is opened with the module's database id under the
                            // extra "module_id". A null or empty id shows a resource-not-found
                            // toast instead.
                            if (moduleId != null && !moduleId.isEmpty()) {
                                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.PlanningEvent.CONSULT_PLANNING_COURSE.getEvent());
                                Intent intent = new Intent(getActivity(), ModuleDetailActivity.class);
                                intent.putExtra("module_id", moduleId);
                                NewPlanningFragment.this.startActivity(intent);
                            } else {
                                Toast.makeText(mContext, getString(R.string.toast_chart_fragment_error_message_resource_not_found), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.planning_module_unavailable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

        private void setDate(ModuleHolder holder) {

        }

        @Override
        public int getItemCount() {
            return mListItems.size();
        }
    }

    /**
     * Fields shared by module and evaluation rows. Dates are epoch milliseconds, since the code
     * compares them with System.currentTimeMillis(). mId is the key the sort comparators use to
     * look up the stored module.
     */
    private static abstract class DataObject {

        protected String mId;
        protected String mTitle;
        protected long mDateBegin;
        protected long mDateEnd;
        protected int mProgress;
    }

    /**
     * Builds the row list in display order. In date mode it splits the cursor rows into ended,
     * current and future buckets, sorts each bucket, and concatenates them in that order. In
     * subject mode every module goes into the current bucket, sorted by subject order, then module
     * order. The ended list is reused as the returned list.
     */
    public List<DataObject> getSortedListEvalAndModules() {
        final List<DataObject> futureModuleList = new ArrayList<>();
        final List<DataObject> currentModuleList = new ArrayList<>();
        final List<DataObject> lastModuleList = new ArrayList<>();
        final long now = System.currentTimeMillis();
        if (mFilterByDate) {
            // An empty, missing or closed cursor leaves every bucket empty, and mPositionPresent
            // then becomes 5.
            if (mCursorByDate != null && mCursorByDate.getCount() > 0 && !mCursorByDate.isClosed()) {
                mCursorByDate.moveToFirst();
                do {
                    // Dates are read as strings and parsed as longs, and a begin value of 0 means
                    // the module has no begin date. A nonzero begin date in the future sends the
                    // row to the future bucket.
                    if (0 != Long.valueOf(mCursorByDate.getString(mCursorByDate.getColumnIndex("module_begining_date")))) {
                        if (now < Long.valueOf(mCursorByDate.getString(mCursorByDate.getColumnIndex("module_begining_date")))) {
                            futureModuleList.add(new ModuleDataObject(Modules.getModuleFromCursor(mCursorByDate)));
                            continue;
                        }
                    }

                    // A row that is not future goes to the ended bucket when its begin date is
                    // nonzero and now is at or past its end, or exactly equal to its begin. Rows
                    // with a zero begin date always fall through to the current bucket, whatever
                    // their end date.
                    if (now <= Long.valueOf(mCursorByDate.getString(mCursorByDate.getColumnIndex("module_begining_date")))
                            || now >= Long.valueOf(mCursorByDate.getString(mCursorByDate.getColumnIndex("module_ending_date")))) {
                        if (0 != Long.valueOf(mCursorByDate.getString(mCursorByDate.getColumnIndex("module_begining_date")))) {
                            lastModuleList.add(new ModuleDataObject(Modules.getModuleFromCursor(mCursorByDate)));
                            continue;
                        }
                    }
                    currentModuleList.add(new ModuleDataObject(Modules.getModuleFromCursor(mCursorByDate)));
                } while (mCursorByDate.moveToNext());
            }
            // With 4 ended modules the target is 9. The scroll stops as soon as that row is on
            // screen, so rows just above it, including the start of the current section, stay
            // visible.
            mPositionPresent = lastModuleList.size() + 5; // permet de s'approcher du premier élément en cours
            // Future modules are sorted newest begin date first. Ties are broken by module order,
            // for which each comparison loads both modules by id.
            Collections.sort(futureModuleList, new Comparator<DataObject>() {
                @Override
                public int compare(final DataObject object1, final DataObject object2) {
                    final Module mObj1 = Modules.getModuleFromId(mContext, object1.mId);
                    final Module mObj2 = Modules.getModuleFromId(mContext, object2.mId);
                    if (object1.mDateBegin == object2.mDateBegin) {
                        return Integer.compare(mObj1.mOrder, mObj2.mOrder);
                    } else {
                        return Long.compare(object2.mDateBegin, object1.mDateBegin);
                    }
                }
            });
            // Current modules are sorted so that the one ending soonest comes first.
            Collections.sort(currentModuleList, new Comparator<DataObject>() {
                @Override
                public int compare(final DataObject object1, final DataObject object2) {
                    return Long.compare(object1.mDateEnd, object2.mDateEnd);
                }
            });
            // Ended modules use the same rule as future ones: newest begin date first, then module
            // order.
            Collections.sort(lastModuleList, new Comparator<DataObject>() {
                @Override
                public int compare(final DataObject object1, final DataObject object2) {
                    final Module mObj1 = Modules.getModuleFromId(mContext, object1.mId);
                    final Module mObj2 = Modules.getModuleFromId(mContext, object2.mId);
                    if (object1.mDateBegin == object2.mDateBegin) {
                        return Integer.compare(mObj1.mOrder, mObj2.mOrder);
                    } else {
                        return Long.compare(object2.mDateBegin, object1.mDateBegin);
                    }
                }
            });
        } else {
            // The map gives each subject id its display order. Modules of the same subject keep
            // their module order. Between subjects, one with no entry in the map sorts before one
            // that has an entry, and two unmapped subjects compare equal. So subject A with order
            // 2 and subject B with order 1 put B's modules first.
            final HashMap<String, Integer> mapIdOrder = Matieres.getMapIdOrder(mContext);
            List<Module> mListModule = new ArrayList<>();
            // moveToFirst is checked so that a cursor which cannot be positioned adds nothing.
            if (mCursorByMatiere != null && mCursorByMatiere.getCount() > 0 && mCursorByMatiere.moveToFirst()) {
                do {
                    mListModule.add(Modules.getModuleFromCursor(mCursorByMatiere));
                } while (mCursorByMatiere.moveToNext());
            }
            Collections.sort(mListModule, new Comparator<Module>() {
                @Override
                public int compare(final Module module1, final Module module2) {
                    if (module1.mMatiereId.equals(module2.mMatiereId)) {
                        return Integer.compare(module1.mOrder, module2.mOrder);
                    } else {
                        int i = 0;

                        Integer orderMatiere1 = mapIdOrder.get(module1.mMatiereId);
                        Integer orderMatiere2 = mapIdOrder.get(module2.mMatiereId);

                        if (orderMatiere1 == null) {
                            if (orderMatiere2 == null) {
                                i = 0;
                            } else {
                                i = -1;
                            }
                        } else if (orderMatiere2 == null) {
                            i = 1;
                        } else {
                            i = Integer.compare(orderMatiere1, orderMatiere2);
                        }

                        return i;
                    }
                }
            });
            for (Module current : mListModule) {
                currentModuleList.add(new ModuleDataObject(current));
            }
        }

        // The order ended, current, future matches the header positions that setHeaderSection
        // computes for date mode.
        lastModuleList.addAll(currentModuleList);
        lastModuleList.addAll(futureModuleList);
        return lastModuleList;
    }

    /**
     * Turns an evaluation into a row. A missing start or end date falls back to the module date,
     * and each server date string is converted to a timestamp string and parsed. A missing mark
     * gives 0 progress.
     */
    private static class EvalDataObject extends DataObject {

        public EvalDataObject(final Evaluation eval, Context context) {
            super();
            mId = String.valueOf(eval.mEvaluationId);
            mTitle = eval.mTitle;
            mDateBegin = Long.valueOf(UtilDate.getTimeStampStringFromIsoServer((eval.mStartDate == null ? eval.mModuleDate : eval.mStartDate), context));
            mDateEnd = Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(eval.mEndDate == null ? eval.mModuleDate : eval.mEndDate, context));
            mProgress = (eval.mMark == null) ? 0 : eval.mMark.intValue();
        }

    }

    /**
     * Computes header positions as indexes into the row list, before headers are inserted. Date
     * mode always gives three headers when the cursor has rows. Subject mode adds one header
     * wherever the subject changes in the sorted list.
     */
    public List<SimpleSectionedRecyclerViewAdapter.Section> setHeaderSection(final Cursor mCursor) {

        List<SimpleSectionedRecyclerViewAdapter.Section> sectionsList = new ArrayList<>();

        // A null or closed cursor, or an empty cursor in date mode, yields no headers.
        if (mCursor != null && !mCursor.isClosed()) {
            int positionEndedModule = 0;
            int positionFuturModule = 0;
            final long now = System.currentTimeMillis();

            if (mFilterByDate) {
                if (mCursor.getCount() > 0) {
                    mCursor.moveToFirst();
                    do {
                         // Future rows are skipped. They sit after the ended and current rows, so
                         // their header position needs only those two counts.
                         if (0 != Long.valueOf(mCursor.getString(mCursor.getColumnIndex("module_begining_date")))
                                && now < Long.valueOf(mCursor.getString(mCursor.getColumnIndex("module_begining_date")))) {
                            continue;
                        }
                        // A row counts as current when now is strictly between begin and end, or
                        // when its begin date is 0. Any other row counts as ended, which matches
                        // the bucketing in getSortedListEvalAndModules. For example, 2 ended and 3
                        // current rows put headers at 0, 2 and 5.
                        if ((now > Long.valueOf(mCursor.getString(mCursor.getColumnIndex("module_begining_date"))) && now < Long.valueOf(mCursor.getString(mCursor.getColumnIndex("module_ending_date")))) || (0 == Long.valueOf(mCursor.getString(mCursor.getColumnIndex("module_begining_date"))))) {
                            positionFuturModule++;
                        } else {
                            positionEndedModule++;
                        }
                    } while (mCursor.moveToNext());

                    // The ended title switches to the plural form when more than one module is
                    // ended. An empty bucket still gets its header, which then sits directly
                    // before the next header.
                    sectionsList.add(new SimpleSectionedRecyclerViewAdapter.Section(0, ((1 < positionEndedModule) ? "Devraient être terminés" : "Devrait être terminé")));
                    sectionsList.add(new SimpleSectionedRecyclerViewAdapter.Section(positionEndedModule, "En cours"));
                    sectionsList.add(new SimpleSectionedRecyclerViewAdapter.Section(positionEndedModule + positionFuturModule, "À venir"));
                }
            } else {
                final List<Module> mListModule;
                // The rows are re-sorted with the same comparator getSortedListEvalAndModules uses
                // in subject mode, so index i here is the same row there.
                final HashMap<String, Integer> mapIdOrder = Matieres.getMapIdOrder(mContext);
                mListModule = new ArrayList<>();
                if (mCursor.getCount() > 0 && mCursor.moveToFirst()) {
                    do {
                        mListModule.add(Modules.getModuleFromCursor(mCursor));
                    } while (mCursor.moveToNext());
                }
                Collections.sort(mListModule, new Comparator<Module>() {
                    @Override
                    public int compare(final Module module1, final Module module2) {
                        if (module1.mMatiereId.equals(module2.mMatiereId)) {
                            return Integer.compare(module1.mOrder, module2.mOrder);
                        } else {
                            int i = 0;

                            Integer orderMatiere1 = mapIdOrder.get(module1.mMatiereId);
                            Integer orderMatiere2 = mapIdOrder.get(module2.mMatiereId);

                            if (orderMatiere1 == null) {
                                if (orderMatiere2 == null) {
                                    i = 0;
                                } else {
                                    i = -1;
                                }
                            } else if (orderMatiere2 == null) {
                                i = 1;
                            } else {
                                i = Integer.compare(orderMatiere1, orderMatiere2);
                            }

                            return i;
                        }
                    }
                });

                // i is the row's index in the base list. A new header is added each time the
                // subject id changes from the previous row.
                Matiere currentMatiere = null;
                int i = 0;
                for (Module current : mListModule) {
                    if (currentMatiere == null || !currentMatiere.mDbId.equals(current.mMatiereId)) {
                        currentMatiere = Matiere.Matieres.getMatiereFromId(getContext(), current.mMatiereId);

                        if (currentMatiere.isAvailable) {
                            sectionsList.add(new SimpleSectionedRecyclerViewAdapter.Section(i, current.mMatiereName));
                        } else {
                            // A subject that is not available gets a subtitle that adds its
                            // formatted registration start date to the label text.
                            String availableDate = new DefaultFormattedDate(currentMatiere.inscriptionBeginningDate)
                                    .getValue();
                            sectionsList.add(new SimpleSectionedRecyclerViewAdapter.Section(i, current.mMatiereName,
                                    getString(R.string.planning_module_available_date_infos) + " " + availableDate));
                        }
                    }
                    i++;
                }
            }
        }
        return sectionsList;
    }


    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected String getTitle() {
        // Fixed screen title returned to the base fragment.
        return "Planning";
    }

    @Override
    public boolean isRootFragment() {
        // Tells the base fragment that this screen is a root screen.
        return true;
    }

    @Override
    public void getAllViews(View view) {
    }

    @Override
    protected void isConnected() {
    }

    @Override
    protected void notConnected() {
    }

    @Override
    protected String getPageNameForAnalytics() {
        // The analytics page name is read from string resources.
        return getResources().getString(com.draledex.R.string.GA_SCREEN_PLANNING);
    }


    /**
     * Turns a stored module into a row. mDbId is the id passed to the detail screen, while mId is
     * the key used by the comparator lookups. The resource count and earliest theme date drive the
     * locked and upcoming states during binding.
     */
    private static class ModuleDataObject extends DataObject {

        public int mNbrTheme;
        public int mResourceCount;
        protected String mDbId;
        public String mMatiereTitle;

        public long mLowestThemeAvailabilityDate;

        public ModuleDataObject(Module moduleDB) {
            super();
            mDbId = moduleDB.mDbId;
            mId = moduleDB.mId;
            mTitle = moduleDB.mTitle;
            mDateBegin = moduleDB.mBeginingDate;
            mDateEnd = moduleDB.mEndingDate;
            mMatiereTitle = moduleDB.mMatiereName;
            mNbrTheme = moduleDB.mNumberOfThemes;
            mProgress = moduleDB.mProgress;
            mLowestThemeAvailabilityDate = moduleDB.mLowestThemeAvailabilityDate;
            mResourceCount = moduleDB.mResourceCount;
        }
    }

    /**
     * Wraps a base adapter and inserts header rows among its items. A sectioned position counts
     * headers as well as items, while a base position counts items only. Headers use view type
     * 999, and base view types are shifted by one here and shifted back when creating holders.
     */
    public static class SimpleSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int SECTION_TYPE = 999;
        private final Context mContext;
        private final int mSectionResourceId;
        private final int mTextResourceId;
        private final RecyclerView.Adapter mBaseAdapter;
        /**
         * Headers keyed by their sectioned position, so a successful lookup also identifies a
         * header row.
         */
        private final SparseArray<Section> mSections = new SparseArray<>();
        private int mOrder;
        /**
         * Set false when a change notification finds the base adapter empty. getItemCount then
         * returns 0, so the headers are hidden as well.
         */
        private boolean mValid = true;

        public SimpleSectionedRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId, RecyclerView.Adapter baseAdapter) {
            mSectionResourceId = sectionResourceId;
            mTextResourceId = textResourceId;
            mBaseAdapter = baseAdapter;
            mContext = context;
            // Forwards each change from the base adapter and refreshes mValid first, so counts
            // reflect the new base size.
            mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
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
                final View v = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
                return new SectionViewHolder(v, mTextResourceId);
            } else {
                // Subtracting one undoes the shift added in getItemViewType before asking the base
                // adapter.
                return mBaseAdapter.onCreateViewHolder(parent, typeView - 1);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
            if (isSectionHeaderPosition(position)) {
                final SectionViewHolder viewHolder = (SectionViewHolder) sectionViewHolder;
                // Headers never show the separator. The subtitle is shown only when both the view
                // and the text exist, and is hidden otherwise because holders are recycled.
                viewHolder.separator.setVisibility(View.GONE);
                viewHolder.title.setText(mSections.get(position).title);
                if (viewHolder.subTitle != null && mSections.get(position).subtitle != null) {
                    viewHolder.subTitle.setVisibility(View.VISIBLE);
                    viewHolder.subTitle.setText(mSections.get(position).subtitle);
                } else if (viewHolder.subTitle != null) {
                    viewHolder.subTitle.setVisibility(View.GONE);
                }
            } else {
                // Non-header rows are bound by the base adapter at their translated base position.
                mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return isSectionHeaderPosition(position) ? SECTION_TYPE : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
        }

        /**
         * Sorts headers by base position, then places each one at its base position plus the
         * number of headers before it. Base positions 0, 2 and 5 become 0, 3 and 7. Headers that
         * share a base position land one after another, because Arrays.sort on objects is stable.
         * append needs keys in ascending order, which the sort guarantees.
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
            int offset = 0;
            for (Section section : sections) {
                section.sectionedPosition = section.firstPosition + offset;
                mSections.append(section.sectionedPosition, section);
                ++offset;
            }
            notifyDataSetChanged();
        }

        /**
         * Subtracts the number of headers at or before the position. With headers at 0, 3 and 7,
         * position 5 has two headers before it and maps to base position 3. A header position
         * itself maps to NO_POSITION.
         */
        public int sectionedPositionToPosition(int sectionedPosition) {
            if (isSectionHeaderPosition(sectionedPosition)) {
                return RecyclerView.NO_POSITION;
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

        /**
         * Header ids count down from Integer.MAX_VALUE by header index, so the third header gets
         * 2147483645, which keeps them apart from base ids.
         */
        @Override
        public long getItemId(int position) {
            return isSectionHeaderPosition(position)
                    ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                    : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
        }

        @Override
        public int getItemCount() {
            // Total rows are base items plus headers, or none when mValid is false.
            return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
        }

        /**
         * firstPosition is the header's index in the base list, and sectionedPosition is its final
         * index, filled in by setSections.
         */
        public static class Section {
            int firstPosition;
            int sectionedPosition;
            CharSequence title;
            CharSequence subtitle;

            public Section(int firstPosition, CharSequence title) {
                this.firstPosition = firstPosition;
                this.title = title;
                this.subtitle = null;
            }

            public Section(int firstPosition, CharSequence title, CharSequence subtitle) {
                this.firstPosition = firstPosition;
                this.title = title;
                this.subtitle = subtitle;
            }

            public CharSequence getTitle() {
                return title;
            }
        }

        /**
         * findViewById returns null when the header layout lacks a view. Binding checks subTitle
         * for null, so a header layout without a subtitle view still works.
         */
        public static class SectionViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView subTitle;
            public final View separator;
            public String id;

            public SectionViewHolder(View view, int sectionTitleId) {
                super(view);
                this.title = view.findViewById(sectionTitleId);
                this.subTitle = view.findViewById(R.id.subtitle_view);
                this.separator = view.findViewById(R.id.separator_line);
            }
        }
    }
}
