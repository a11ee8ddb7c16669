/*
 * Shows the modules of one subject as a grid read from a database cursor. Arguments packed by
 * newInstance are read back in onCreate. onViewCreated sizes the grid by device class and starts a
 * loader. onLoadFinished fills the subject header from the subject of the first row and hands the
 * cursor to the inner adapter. The adapter binds each row to a card and decides from resource
 * count, dates and progress whether the module is open; only open cards start ModuleDetailActivity
 * on tap. The adapter reads the fragment's mLayoutInflater, mContext and resources directly.
 */
package com.draledex.lib.ui.mediastore;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.draledex.R;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Module;
import com.draledex.lib.ui.mediastore.detail.ModuleDetailActivity;
import com.draledex.lib.ui.widget.tooltip.Tooltip;
import com.draledex.lib.utils.UtilDate;
import com.draledex.module_features_base.utils.MyLogs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ModuleListFragment extends MyAbstractFragment implements LoaderManager.LoaderCallbacks<Cursor> {


    /**
     * These keys name both the fragment arguments and the host activity's intent extras, so a
     * caller launching the activity must use these same constants.
     */
    public static final String ARG_MATIERE_ID = "id_matiere";
    public static final String ARG_AVAILABLE_DATE = "disponibilité-matiere";
    public static final String ARG_MATIERE_NAME = "matiere_name";
    public static final String ARG_MATIERE_PROGRESS = "matiere_progress";
    public static final String ARG_MATIERE_COLOR = "matiere_color";
    public static final String ARG_NBR_MODULES = "nbr_module";

    private static final String Parcours_TITLE = "Détail de la matière";
    private String mMatierename;
    private int mMatiereProgress;
    /**
     * The module count comes from the caller and is what the header shows, not the number of rows
     * the cursor returns.
     */
    private int mNbrModules;
    private RecyclerView mRecyclerView;
    private ModuleListFragment.ModuleAdapter mAdapter;
    private String mMatiereId;
    private String availableDate;
    private TextView availableDateTextView;
    private TextView mCompletionTv;
    private TextView mInfoParcours;


    /**
     * Shared with the inner adapter, which fills it on its first construction and reuses it for
     * every card it inflates.
     */
    public LayoutInflater mLayoutInflater;

    /**
     * Puts the four values in the argument bundle, so they survive fragment re-creation; onCreate
     * reads them back under the same keys.
     */
    public static ModuleListFragment newInstance(String matiereId, int nbrModules, String matiereName, String availableDate) {
        ModuleListFragment fragment = new ModuleListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MATIERE_ID, matiereId);
        args.putInt(ARG_NBR_MODULES, nbrModules);
        args.putString(ARG_MATIERE_NAME, matiereName);
        args.putString(ARG_AVAILABLE_DATE, availableDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public ModuleListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: null strings and zero counts.
        if (getArguments() != null) {
            mMatiereId = getArguments().getString(ARG_MATIERE_ID);
            mMatierename = getArguments().getString(ARG_MATIERE_NAME);
            mMatiereProgress = getArguments().getInt(ARG_MATIERE_PROGRESS);
            mNbrModules = getArguments().getInt(ARG_NBR_MODULES);
            availableDate = getArguments().getString(ARG_AVAILABLE_DATE);
        }
    }

    @Override
    protected String getTitle() {
        return Parcours_TITLE;
    }

    @Override
    public void onResume() {
        // Re-applies the title each time the fragment resumes, so the host activity's header shows
        // this fragment's title whenever it comes back into view.
        super.onResume();
        ((MyAbstractActivity) requireActivity()).setHeaderTitle(getTitle());
    }

    @Override
    public String getPageNameForAnalytics() {
        return getResources().getString(R.string.GA_SCREEN_MODULE_LIST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(com.brineto.R.layout.mediastore_modules_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header views are looked up inside the title container and kept as fields, because
        // onLoadFinished fills them only after the data arrives.
        ConstraintLayout containerTitle = view.findViewById(com.brineto.R.id.containerTitleMatiere);
        TextView title = containerTitle.findViewById(com.brineto.R.id.section_parcours_title);

        title.setText(mMatierename);
        containerTitle.setVisibility(View.VISIBLE);
        mCompletionTv = containerTitle.findViewById(com.brineto.R.id.tv_completion_percent);
        mInfoParcours = containerTitle.findViewById(com.brineto.R.id.section_parcours_info);
        availableDateTextView = containerTitle.findViewById(com.brineto.R.id.tv_available_date_parcours);


        // The column count follows the device_size resource string: "small" gives 1, "small-land"
        // or "medium" gives 2, any other value 3; a "medium" device, for example, shows a
        // two-column grid.
        int nombreColonnes = 3;
        String deviceSize = getResources().getString(com.brineto.R.string.device_size);

        if ("small".equals(deviceSize)) {
            nombreColonnes = 1;
        } else if ("small-land".equals(deviceSize) || "medium".equals(deviceSize)) {
            nombreColonnes = 2;
        } else {
            nombreColonnes = 3;
        }

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), nombreColonnes);


        mRecyclerView = view.findViewById(com.brineto.R.id.recycler_view_parcours);
        // A fixed size lets the RecyclerView skip measuring itself again when its items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // initLoader reuses an existing loader with this id after re-creation instead of starting
        // a new query; the id and the null bundle reach onCreateLoader, which ignores both.
        LoaderManager.getInstance(this).initLoader(5, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {

        // Only mMatiereId narrows the query here, selecting the modules whose parent is the
        // current subject.
        return Module.Modules.getModuleCursorLoaderFromParent(getActivity(),
                null,
                null,
                null,
                mMatiereId,
                null);
    }

    /**
     * Called on each delivery from the loader, both the first load and any later reload.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor cursor) {
        // A null or empty result leaves the header and grid as they were; on a first load no
        // adapter is attached yet, so the grid stays empty.
        if (cursor == null || cursor.getCount() == 0) return;

        // The subject is read from the first module's mMatiereId, which relies on all rows sharing
        // one subject.
        cursor.moveToFirst();

        Module module = Module.Modules.getModuleFromCursor(cursor);
        Matiere matiere = Matiere.Matieres.getMatiereFromId(mContext, module.mMatiereId);
        if (matiere.shouldDisplayProgression) {
            mCompletionTv.setText(String.valueOf(matiere.mProgress) + "%");
            mCompletionTv.setVisibility(View.VISIBLE);
            int resourceColor;
            // With 50 or more the badge is dark green, with 25 to 49 blue, below 25 grey; at 30%,
            // for example, the header badge is blue.
            if (50 <= matiere.mProgress) {
                resourceColor = com.brineto.R.color.darkGreen;
            } else {
                if (25 <= matiere.mProgress) {
                    resourceColor = com.brineto.R.color.blue;
                } else {
                    resourceColor = com.brineto.R.color.grey;
                }
            }

            mCompletionTv.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), resourceColor, null));
        } else {
            mCompletionTv.setVisibility(View.GONE);
        }
        // With 4 modules and 2 favourites, for example, the line reads "4 Modules | 2 Favoris".
        mInfoParcours.setText(mNbrModules + " Modules | " + matiere.mNbFavorites + " Favoris");


        // The adapter is built once; later loads only swap its cursor, so the RecyclerView keeps
        // the same adapter instance.
        if (mAdapter == null) {
            mAdapter = new ModuleAdapter(getActivity(), cursor);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.swapCursor(cursor);
        }

    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @Override
    public void getAllViews(View view) {

    }

    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    /**
     * Reads rows straight from one cursor by position instead of copying them into a list, so that
     * cursor must stay open while the grid is shown.
     */
    public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ParcoursHolder> {

        private Cursor mCursor;
        private final SimpleDateFormat sDF = UtilDate.getShortFormater();
        private final int mDescColumnIndex;
        private final RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // Active le cache sur disque
                .error(com.brineto.R.drawable.img_default_theme); // Image d'erreur si l'image n'est pas chargée

        /**
         * The context is used only to obtain the layout inflater when the fragment has none yet.
         */
        public ModuleAdapter(Context fragment, Cursor cursor) {

            mCursor = cursor;

            if (mLayoutInflater == null) {
                mLayoutInflater = (LayoutInflater) fragment.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            // The description column index is looked up once from the first cursor and kept after
            // swapCursor, so any later cursor must have the same column layout; getColumnIndex
            // gives -1 when the column is absent.
            mDescColumnIndex = mCursor.getColumnIndex("module_description");
        }

        @NonNull
        @Override
        public ParcoursHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mView = mLayoutInflater.inflate(com.brineto.R.layout.cellule_adapter_mediastore_module_large_constraint, parent, false);
            return new ParcoursHolder(mView);
        }

        @Override
        public void onBindViewHolder(final ParcoursHolder holder, int position) {

            // A closed cursor leaves the recycled holder showing whatever it was last bound to,
            // instead of failing on the read.
            if (mCursor.isClosed()) return;

            // Adapter positions map one to one onto cursor rows; the cursor is shared by all
            // bindings, so this row is read in full before anything moves it again.
            mCursor.moveToPosition(position);
            final String desc = mCursor.getString(mDescColumnIndex);

            // Stored on the holder so the click listener reads the module bound most recently, not
            // the one current when the listener was created.
            holder.mModule = Module.Modules.getModuleFromCursor(mCursor);

            holder.mModuleTitle.setText(holder.mModule.mTitle);

            int progress = holder.mModule.mProgress;

            if (holder.mModule.shouldDisplayProgression) {
                holder.mCompletionPercent.setVisibility(View.VISIBLE);

                int progressionColor;
                // Same bands as the header, but the top band uses progressionGreen: 50% gives
                // green, 49% blue, 24% grey.
                if (50 <= progress) {
                    progressionColor = com.brineto.R.color.progressionGreen;
                } else {
                    if (25 <= progress) {
                        progressionColor = com.brineto.R.color.blue;
                    } else {
                        progressionColor = com.brineto.R.color.grey;
                    }
                }

                holder.mCompletionPercent.setBackgroundColor(ResourcesCompat.getColor(getResources(), progressionColor, null));
                holder.mCompletionPercent.setText(progress + "%");
            } else {
                holder.mCompletionPercent.setVisibility(View.GONE);
            }


            if (!holder.mModule.mUrlImg.isEmpty() || !holder.mModule.mUrlImg.contains("default.jpg")) {

                Glide.with(mContext)
                        .load(holder.mModule.mUrlImg)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .into(holder.mIvModule);
            }

            // The theme count both selects the plural form and fills its placeholder, so one theme
            // and several themes get different wording.
            holder.mTextViewNumberModule.setText(mContext.getResources().getQuantityString(com.brineto.R.plurals.plural_theme, holder.mModule.mNumberOfThemes, holder.mModule.mNumberOfThemes));

            int resourcesCount = holder.mModule.mResourceCount;

            // A module with no resources, or whose earliest theme opens in the future, gets the
            // a_venir label and is locked; otherwise it is open once its beginning date has passed
            // or it has any progress, so a module starting tomorrow with 10% progress is already
            // open.
            boolean noAvailability = resourcesCount == 0;
            boolean themesDontHave = holder.mModule.mLowestThemeAvailabilityDate > System.currentTimeMillis();
            boolean isOpen;
            if (noAvailability || (themesDontHave)) {
                holder.mTvModuleDates.setText(com.brineto.R.string.a_venir);
                isOpen = false;
            } else {

                boolean afterBegining = holder.mModule.mBeginingDate < System.currentTimeMillis();
                boolean module_progress = holder.mModule.mProgress > 0;

                if (afterBegining || module_progress) {
                    isOpen = true;
                } else {
                    isOpen = false;
                }

                // The from/to range appears only when both dates are set above 0 and the earliest
                // theme date lies before the beginning; otherwise the label is open or a_venir,
                // following isOpen.
                boolean hasDates = holder.mModule.mBeginingDate > 0 && holder.mModule.mEndingDate > 0;
                boolean lowestDateInClosedArchive = holder.mModule.mLowestThemeAvailabilityDate < holder.mModule.mBeginingDate;

                if (hasDates && lowestDateInClosedArchive) {
                    Date beginingModuleDate = new Date(holder.mModule.mBeginingDate);
                    Date endingModuleDate = new Date(holder.mModule.mEndingDate);

                    String fromTo = String.format("%s %s", String.format(getString(com.brineto.R.string.from_date), sDF.format(beginingModuleDate)),
                            String.format(getString(com.brineto.R.string.to_date), sDF.format(endingModuleDate)));

                    holder.mTvModuleDates.setText(fromTo);
                } else {
                    if (isOpen) {
                        holder.mTvModuleDates.setText(com.brineto.R.string.open);
                    } else {
                        holder.mTvModuleDates.setText(com.brineto.R.string.a_venir);
                    }
                }


            }

            if (holder.mModule.mNbFavorites > 0) {

                holder.mNbFav.setVisibility(View.VISIBLE);
                holder.mNbFavText.setText(String.valueOf(holder.mModule.mNbFavorites));
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so cards with and without
                // favourites keep the same layout.
                holder.mNbFav.setVisibility(View.INVISIBLE);
            }

            // Each bind sets or clears the listener and mask explicitly, so a recycled holder
            // never keeps the clickability of the module it showed before.
            if (isOpen) {
                holder.mClicableView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String id = holder.mModule.mDbId;

                        // A module with no database id shows an error toast instead of opening a
                        // detail screen that has nothing to load.
                        if (id == null || id.isEmpty()) {

                            Toast.makeText(mContext, getString(com.brineto.R.string.toast_chart_fragment_error_message_resource_not_found), Toast.LENGTH_LONG).show();

                        } else {
                            MyLogs.e("Load Click open");

                            Intent intent = new Intent(getActivity(), ModuleDetailActivity.class);
                            // The detail screen receives the module's database id under the
                            // "module_id" key.
                            intent.putExtra("module_id", id);
                            startActivity(intent);
                        }
                    }
                });
                holder.mAvailabilityMask.setVisibility(View.GONE);
            } else {
                holder.mClicableView.setOnClickListener(null);
                holder.mAvailabilityMask.setVisibility(View.VISIBLE);
            }

            // desc is captured per bind, so the tooltip shows this row's text; cards without a
            // description hide the icon and drop any listener left from an earlier bind.
            if (desc != null && !desc.isEmpty()) {
                holder.mIvInfo.setVisibility(View.VISIBLE);

                holder.mIvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tooltip.Builder builder = new Tooltip.Builder(view, com.brineto.R.style.Tooltip);
                        builder.setCornerRadius(10).setGravity(Gravity.BOTTOM).setText(desc);
                        builder.show();
                    }
                });
            } else {
                holder.mIvInfo.setVisibility(View.GONE);
                holder.mIvInfo.setOnClickListener(null);
            }

        }

        /**
         * Counts the rows of the current cursor; the fragment builds the adapter only from a
         * non-empty cursor, so mCursor is set whenever this runs.
         */
        @Override
        public int getItemCount() {
            return this.mCursor.getCount();
        }

        /**
         * The parameter shadows the field, so moveToFirst acts on the new cursor; the previous
         * cursor is not touched here, and every item is redrawn.
         */
        public void swapCursor(Cursor mCursor) {
            this.mCursor = mCursor;
            mCursor.moveToFirst();
            notifyDataSetChanged();
        }

        //______________________________________________________INTERNAL CLASS_____________________________________________________
        public class ParcoursHolder extends RecyclerView.ViewHolder {
            final TextView mModuleTitle;
            final TextView mTextViewNumberModule;
            final TextView mTvModuleDates;
            final ImageView mIvModule;
            final ImageView mCircleColor;
            final TextView mCompletionPercent;
            final RelativeLayout mRlIvModule;
            final ConstraintLayout mNbFav;
            final ConstraintLayout mAvailabilityMask;
            final TextView mNbFavText;
            final View mClicableView;
            final ImageView mIvInfo;
            /**
             * Replaced on every bind and read by the click listener when the card is tapped.
             */
            private Module mModule;

            /**
             * Looks up each view once per inflated cell, so binding never searches the view tree
             * again; the whole cell serves as the click target.
             */
            public ParcoursHolder(View viewCellule) {
                super(viewCellule);

                mModuleTitle = viewCellule.findViewById(com.brineto.R.id.tv_module_name);
                mRlIvModule = null;
                mIvModule = viewCellule.findViewById(com.brineto.R.id.iv_module);
                mCircleColor = viewCellule.findViewById(com.brineto.R.id.iv_circle_color);
                mCompletionPercent = viewCellule.findViewById(com.brineto.R.id.tv_completion_percent);
                mTextViewNumberModule = viewCellule.findViewById(com.brineto.R.id.tv_number_modules);
                mTvModuleDates = viewCellule.findViewById(com.brineto.R.id.tv_module_date);
                mAvailabilityMask = viewCellule.findViewById(com.brineto.R.id.layout_unavailable_mask);
                mNbFav = viewCellule.findViewById(com.brineto.R.id.nb_fav_layout);
                mNbFavText = viewCellule.findViewById(com.brineto.R.id.tv_nb_fav);
                mIvInfo = viewCellule.findViewById(com.brineto.R.id.tips_module);
                this.mClicableView = viewCellule;
            }

        }//class Holder

    }//class adapter
}//class Fragment
