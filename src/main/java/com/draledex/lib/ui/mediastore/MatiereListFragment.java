/*
 * Shows the media library's subjects (matières) as a grid, grouped under one header per course
 * path (parcours), followed by tiles for extra web services whose list is read from shared
 * preferences. A cursor loader supplies the subject rows. When they arrive, onLoadFinished queries
 * the parcours content URI twice: once for a per-parcours map of counts, completion and start
 * dates, and once for the header sections. It then wraps AdapterParcours in
 * SectionedGridRecyclerViewAdapter, which places full-width headers between the tiles.
 * AdapterParcours serves the cursor rows first and then one tile per service. Header positions
 * only line up when both parcours queries list parcours in the same order and each parcours'
 * subject count matches its contiguous rows in the subject cursor.
 */
package com.draledex.lib.ui.mediastore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.draledex.R;
import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.data.MediathequeServicesList;
import com.draledex.lib.data.Service;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Parcours;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.ui.mediastore.additionalResources.AdditionalResourcesFragment;
import com.draledex.lib.ui.mediastore.elephorm.ElephormNavigationFragment;
import com.draledex.lib.ui.widget.tooltip.Tooltip;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.module_presentation_base.components.CircleProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Affichage des matières de la médiathèque, groupées par parcours
 */
public class MatiereListFragment extends MyAbstractFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    private boolean mHasScholarVox;
    /**
     * Bundle key under which the grid layout manager's state is saved in onSaveInstanceState and
     * read back in onCreateView.
     */
    private static final String BUNDLE_ARG_SCROLL_POSITION = "BUNDLE_ARG_SCROLL_POSITION";

    private boolean mIsAvailable;

    private RecyclerView mRecyclerView;

    /**
     * Layout manager state kept across recreation and across reloads, restored after the adapter
     * is set so the grid keeps its scroll position.
     */
    private Parcelable mRecyclerState;

    private View mView;

    /**
     * Parsed from the JSON stored in shared preferences. It is null when the preference is absent,
     * because Gson returns null for empty input, so the service count checks in setHeaderSection
     * and getItemCount test for null first.
     */
    private MediathequeServicesList mMediathequeServices;

    /**
     * Toolbar header text, returned by getTitle and applied in onResume.
     */
    private static final String Parcours_TITLE = "Médiathèque";

    /**
     * Distinct titles of the subjects bound so far, filled in bindClassicModule; it only grows
     * while this fragment instance lives.
     */
    private final ArrayList<String> mMatiereList = new ArrayList<>();

    private String mInscriptionStartDate;

    public static MatiereListFragment newInstance() {
        return new MatiereListFragment();
    }

    @Override
    protected String getTitle() {
        return Parcours_TITLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The services JSON is read once per fragment creation, so later changes to the preference
        // are only seen after the fragment is recreated.
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);

        Gson gson = new Gson();
        mMediathequeServices = gson.fromJson(
                preference.getString("mediatheque_service", ""),
                MediathequeServicesList.class
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These casts require the host activity to be a MyAbstractActivity and a MainActivity; any
        // other host throws ClassCastException here.
        CircleProgressDialog circleProgressDialog = ((MyAbstractActivity) getActivity()).getProgressDialog();

        ObservableTask observableTask = new ObservableTask(requireContext(), 4, null, null);
        // The observer dismisses the activity's shared progress dialog whenever the task notifies
        // its observers.
        observableTask.addObserver((observable, o) -> {
            circleProgressDialog.dismiss();
        });
        ((MainActivity) getActivity()).setToolbarMode(false);
        ((MyAbstractActivity) requireActivity()).setHeaderTitle(getTitle());
    }

    @Override
    public String getPageNameForAnalytics() {
        // Screen name reported for analytics, taken from a string resource.
        return getResources().getString(R.string.GA_SCREEN_COURSE_LIST);
    }

    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain recycler_view_parcours, which onViewCreated looks up in mView.
        mView = inflater.inflate(com.brineto.R.layout.mediastore_modules_list_fragment, container, false);
        // A non-null bundle means the fragment is being recreated; the saved scroll state waits in
        // mRecyclerState until onLoadFinished applies it.
        if (savedInstanceState != null) {
            mRecyclerState = savedInstanceState.getParcelable(BUNDLE_ARG_SCROLL_POSITION);
        }

        return mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both checks are needed because state can be saved before onViewCreated has found the
        // RecyclerView or given it a layout manager.
        if (mRecyclerView != null) {
            if (mRecyclerView.getLayoutManager() != null) {
                mRecyclerState = mRecyclerView.getLayoutManager().onSaveInstanceState();
                outState.putParcelable(BUNDLE_ARG_SCROLL_POSITION, mRecyclerState);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final String mDeviceSize = getResources().getString(com.brineto.R.string.device_size);
        int nbRow = 3;// default large

        // The column count comes from the device_size resource value: small gives 1 column,
        // small-land or medium give 2, and anything else, large included, keeps 3.
        if ("small".equals(mDeviceSize)) {
            nbRow = 1;
        } else if ("small-land".equals(mDeviceSize) || "medium".equals(mDeviceSize)) {
            nbRow = 2;
        }

        // The layout manager must be set before any adapter is built, because the
        // SectionedGridRecyclerViewAdapter constructor casts it to GridLayoutManager to install
        // its span lookup.
        final GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(mContext, nbRow);
        mRecyclerView = mView.findViewById(com.brineto.R.id.recycler_view_parcours);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(recyclerViewLayoutManager);

        // Loader id 2 delivers the subject rows to onLoadFinished; initLoader reuses the existing
        // loader if one with that id is already running.
        LoaderManager.getInstance(this).initLoader(2, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Rows are ordered by matiere_champ_1, then parcours id, then the optional flag, then
        // matiere_order. The header positions computed from parcours counts assume each parcours'
        // subjects come out contiguous in this order.
        final String querySortOrder = "matiere_champ_1 ASC, matiere_parcours_id ASC, matiere_optional ASC, matiere_order ASC";

        return Matiere.Matieres.getMatiereCursorLoaderFromParent(getActivity(), null, null, null, null, querySortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Snapshot the current scroll before the adapter is replaced, so a reload keeps the user's
        // place in the grid.
        mRecyclerState = mRecyclerView.getLayoutManager().onSaveInstanceState();
        // set the adapter
        data.moveToFirst();
        // The same map is given both to the base adapter and to the section adapter, which reads
        // completion and start dates from it for headers.
        HashMap<String, List<String>> mapMatiereParcours = generateHashMapByParcours();
        AdapterParcours adapter = new AdapterParcours(getActivity(), data, mapMatiereParcours);

        List<SectionedGridRecyclerViewAdapter.Section> sections = setHeaderSection();

        // The array is sized to the list so toArray fills it in place instead of allocating a new
        // one.
        final SectionedGridRecyclerViewAdapter.Section[] dummy = new SectionedGridRecyclerViewAdapter.Section[sections.size()];

        final SectionedGridRecyclerViewAdapter sectionedGridRecyclerViewAdapter =
                new SectionedGridRecyclerViewAdapter(
                        getActivity(), com.brineto.R.layout.cellule_adapter_mediastore_header_parcours_constraint,
                        com.brineto.R.id.section_parcours_title, com.brineto.R.id.section_parcours_info,
                        com.brineto.R.id.tv_available_date_parcours,
                        mRecyclerView, mapMatiereParcours, adapter);

        // setSections sorts the headers and assigns their positions before the adapter is
        // attached, so the first layout already contains them.
        sectionedGridRecyclerViewAdapter.setSections(sections.toArray(dummy));
        mRecyclerView.setAdapter(sectionedGridRecyclerViewAdapter);
        // Restoring after setAdapter lets the layout manager apply the saved position once the new
        // items are laid out.
        if (null != mRecyclerState) {
            mRecyclerView.getLayoutManager().onRestoreInstanceState(mRecyclerState);
        }
    }


    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void getAllViews(View v) {

    }

    @Override
    public boolean isRootFragment() {
        return true;
    }

    /**
     * Builds one header section per parcours, plus one for the additional resources when there are services
     */
    private List<SectionedGridRecyclerViewAdapter.Section> setHeaderSection() {
        // Running count of subject rows, so each section starts where the previous parcours'
        // subjects end. E.g. parcours with 4 and then 2 subjects give sections at 0 and 4, and the
        // services section, if any, at 6.
        int firstPosition = 0;

        Cursor parcoursCursor = getActivity().getContentResolver().query(Parcours.ParcoursM.CONTENT_URI, null,
                null, null, "parcours_champ_2 ASC, _id ASC");
        List<SectionedGridRecyclerViewAdapter.Section> sections =
                new ArrayList<>();

        // A null or empty cursor yields no parcours headers; only the services section can then be
        // added.
        if (parcoursCursor != null && parcoursCursor.getCount() != 0) {
            while (parcoursCursor.moveToNext()) {
                Parcours parcours = Parcours.ParcoursM.getParcoursFromCursor(parcoursCursor);
                String idParcours = parcoursCursor.getString(parcoursCursor.getColumnIndex("_id"));
                // Header text is the promo and the title joined by " - ".
                String header = parcoursCursor.getString(parcoursCursor.getColumnIndex("parcours_promo"))
                        + " - " + parcoursCursor.getString(parcoursCursor.getColumnIndex("parcours_title"));
                // Both counts are stored as text and parsed with Integer.valueOf, so a null or
                // non-numeric value throws NumberFormatException here.
                int nb_matiere = Integer.valueOf(parcoursCursor.getString(parcoursCursor.getColumnIndex("parcours_number_matieres")));
                int nb_modules = Integer.valueOf(parcoursCursor.getString(parcoursCursor.getColumnIndex("parcours_number_modules")));
                int nb_fav = parcoursCursor.getInt(parcoursCursor.getColumnIndex("parcours_nb_fav"));
                // Boolean.parseBoolean is true only for the text "true" in any case; null or any
                // other value marks the parcours unavailable.
                boolean isAvailable = Boolean.parseBoolean(parcoursCursor.getString(parcoursCursor.getColumnIndex("parcours_is_available")));
                String inscriptionStartDate = parcoursCursor.getString(parcoursCursor.getColumnIndex("parcours_inscription_beginning_date"));
                Log.d("parcours_me", nb_matiere + " " + nb_modules + " " + nb_fav);

                sections.add(new SectionedGridRecyclerViewAdapter.Section(idParcours, firstPosition, header, nb_matiere, nb_modules, nb_fav, parcours.shouldDisplayProgression, isAvailable, inscriptionStartDate));

                // nb_matiere must equal this parcours' rows in the subject cursor, otherwise every
                // later header lands among the wrong tiles.
                firstPosition += nb_matiere;
            }

            parcoursCursor.close();
        }

        // Services get one extra section at the end. It passes nb_module -1 so Section leaves its
        // info line empty, and an empty id that onBindViewHolder recognises as the services
        // header.
        if (mMediathequeServices != null && mMediathequeServices.getServicesCount() > 0) {
            sections.add(new SectionedGridRecyclerViewAdapter.Section(
                    "",
                    firstPosition,
                    "Ressources Complémentaires",
                    0, -1, 0, false, true, mInscriptionStartDate));
        }

        return sections;
    }

    /**
     * for hasmap : id of each parcours is the key and the value is a list of string containing nb_matiere/ % completion/ inscription beginning date
     */

    private HashMap<String, List<String>> generateHashMapByParcours() {
        getString(com.brineto.R.string.mediastore_module_available_date_infos);
        // This query uses the same URI and sort order as setHeaderSection, so the map keys match
        // the section ids.
        Cursor parcoursCursor = getActivity().getContentResolver().query(Parcours.ParcoursM.CONTENT_URI, null,
                null, null, "parcours_champ_2 ASC, _id ASC ");

        HashMap<String, List<String>> hashMapList = new HashMap<>();

        if (parcoursCursor != null && (parcoursCursor.getCount() != 0)) {
            parcoursCursor.moveToFirst();
            // A single scratch list is reused for every row. Putting a copy into the map keeps
            // each entry unaffected by the clear that follows. Each value holds, in order, the
            // subject count, the completion and the inscription start date, all as strings.
            List tmp = new ArrayList();
            while (parcoursCursor.isAfterLast() == false) {
                tmp.add(parcoursCursor.getString(parcoursCursor.getColumnIndex("parcours_number_matieres")));
                // Completion and start date are read as whole numbers and turned into strings.
                // onBindViewHolder parses them back with Double.valueOf and Long.parseLong.
                tmp.add(String.valueOf(parcoursCursor.getLong(parcoursCursor.getColumnIndex("parcours_completion"))));
                tmp.add(String.valueOf(parcoursCursor.getLong(parcoursCursor.getColumnIndex("parcours_inscription_beginning_date"))));
                hashMapList.put(parcoursCursor.getString(parcoursCursor.getColumnIndex("_id")), new ArrayList(tmp));
                tmp.clear();
                parcoursCursor.moveToNext();
            }
            parcoursCursor.close();
        }

        return hashMapList;
    }

    /**
     * Wraps a base adapter and inserts header rows. mSections maps each header's position in the
     * combined list to its Section. Every other position is turned back into a base position by
     * subtracting the number of headers before it.
     */
    public static class SectionedGridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds a header row's views. Title and info use ids passed from the adapter constructor;
         * the completion badge and the availability views use fixed ids from the header layout.
         */
        public static class SectionViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView info;
            public final TextView completion;
            public final TextView isAvailableParcoursTextView;
            public final LinearLayout containerIsAvailableParcours;

            public SectionViewHolder(View view, int mTextResourceId, int mTextResourceId2, int mTextResourceId3) {
                super(view);
                title = view.findViewById(mTextResourceId);
                info = view.findViewById(mTextResourceId2);
                completion = view.findViewById(com.brineto.R.id.tv_completion_percent);
                isAvailableParcoursTextView = view.findViewById(com.brineto.R.id.available_parcours_tv);
                containerIsAvailableParcours = view.findViewById(com.brineto.R.id.tv_available_date_parcours);
            }
        }

        private final Context mContext;

        /**
         * Per-parcours values from generateHashMapByParcours, keyed by parcours id: index 1 is the
         * completion and index 2 the inscription start date in milliseconds.
         */
        HashMap<String, List<String>> mMapbyParcours;

        /**
         * View type for headers. Base view types are shifted up by one in getItemViewType, which
         * keeps them apart from this value unless a base type is 998.
         */
        private final static int SECTION_TYPE = 999;
        private final RecyclerView mRecyclerView;

        /**
         * False once the base adapter reports no items; getItemCount then returns 0, which hides
         * the headers too. It starts true and changes only through the data observer.
         */
        private boolean mValid = true;
        int isAvailbleParcoursTextView;
        private final int mSectionResourceId;
        private final int mRessourceParcoursTitle;
        private final int mRessourceParcoursInfo;
        private final LayoutInflater mLayoutInflater;
        private final RecyclerView.Adapter mBaseAdapter;

        /**
         * Keyed by sectioned position. SparseArray keeps its keys sorted, so valueAt walks the
         * sections in list order, which both position conversions rely on.
         */
        private final SparseArray<Section> mSections = new SparseArray<>();

        public SectionedGridRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId,
                                                int textResourceId2, int mTextResourceId3, final RecyclerView recyclerView,
                                                HashMap<String, List<String>> mapHMbyParcours, RecyclerView.Adapter baseAdapter) {


            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mSectionResourceId = sectionResourceId;
            mRessourceParcoursInfo = textResourceId2;
            mRessourceParcoursTitle = textResourceId;
            isAvailbleParcoursTextView = mTextResourceId3;
            mBaseAdapter = baseAdapter;
            mContext = context;
            mMapbyParcours = mapHMbyParcours;

            mRecyclerView = recyclerView;

            // Relays every base adapter change to this adapter, re-evaluating mValid first so that
            // headers vanish when the base becomes empty.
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

            // Headers span the full row, e.g. all 3 columns on large devices, while each base tile
            // takes one column.
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSectionHeaderPosition(position)
                            ? layoutManager.getSpanCount()
                            : 1;
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
            // Headers inflate the section layout; any other type is a base type plus one, so one
            // is subtracted before delegating to the base adapter.
            if (SECTION_TYPE == typeView) {
                final View view = mLayoutInflater.inflate(mSectionResourceId, parent, false);
                return new SectionViewHolder(view, mRessourceParcoursTitle, mRessourceParcoursInfo, isAvailbleParcoursTextView);
            } else {
                return mBaseAdapter.onCreateViewHolder(parent, typeView - 1);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
            if (isSectionHeaderPosition(position)) {
                // An empty parcours id marks the services section, which the else branch shows
                // without a completion badge or date.
                if (!mSections.get(position).idParcours.isEmpty()) {
                    ((SectionViewHolder) sectionViewHolder).completion.setVisibility(View.VISIBLE);
                    List<String> list_percent = mMapbyParcours.get(mSections.get(position).idParcours);
                    if (mSections.get(position).isAvailable) {
                        ((SectionViewHolder) sectionViewHolder).containerIsAvailableParcours.setVisibility(View.GONE);
                    } else {
                        // An unavailable parcours shows the "available from" text followed by its
                        // start date, taken from index 2 of the map entry and formatted as
                        // dd/MM/yyyy in the default locale.
                        long inscriptionDate = Long.parseLong(list_percent.get(2));

                        Date dateInscription = new Date(inscriptionDate);
                        String dateFormat = "dd/MM/yyyy";
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
                        String date = simpleDateFormat.format(dateInscription);

                        String textDisp = MyApplication.appContext.getString(com.brineto.R.string.mediastore_module_available_date_infos) + " " + date;
                        ((SectionViewHolder) sectionViewHolder).isAvailableParcoursTextView.setText(textDisp);

                        ((SectionViewHolder) sectionViewHolder).containerIsAvailableParcours.setVisibility(View.VISIBLE);
                    }

                    // Completion is parsed from index 1 and truncated to an int. The badge is
                    // green from 50, blue from 25 to 49 and grey below 25; e.g. 30 gives blue.
                    int percentage = Double.valueOf(list_percent.get(1)).intValue();
                    if (50 <= percentage) {
                        ((SectionViewHolder) sectionViewHolder).completion.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), com.brineto.R.color.progressionGreen, null));
                    } else if (25 <= percentage) {
                        ((SectionViewHolder) sectionViewHolder).completion.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), com.brineto.R.color.blue, null));
                    } else {
                        ((SectionViewHolder) sectionViewHolder).completion.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), com.brineto.R.color.grey, null));
                    }

                    ((SectionViewHolder) sectionViewHolder).completion.setText(percentage + "%");

                    // The badge was made visible above; it is hidden again, after its text and
                    // color are set, for titles containing a fixed phrase (compared ignoring case)
                    // or for parcours that disable progression.
                    if (mSections.get(position).title.toString().toLowerCase().contains("Studi plus".toLowerCase())
                            || !mSections.get(position).shouldDisplayPercentage) {
                        ((SectionViewHolder) sectionViewHolder).completion.setVisibility(View.GONE);
                    }
                } else {
                    ((SectionViewHolder) sectionViewHolder).containerIsAvailableParcours.setVisibility(View.GONE);
                    ((SectionViewHolder) sectionViewHolder).completion.setVisibility(View.INVISIBLE);
                }
                ((SectionViewHolder) sectionViewHolder).title.setText(mSections.get(position).title);
                ((SectionViewHolder) sectionViewHolder).info.setText(mSections.get(position).info);
            } else {
                // Item rows delegate to the base adapter with the position mapped back to a base
                // position.
                mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // E.g. a base type of 0 is reported as 1, which onCreateViewHolder maps back to 0
            // before delegating.
            return isSectionHeaderPosition(position)
                    ? SECTION_TYPE
                    : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
        }

        /**
         * One header. firstPosition is where its items start among the base items;
         * sectionedPosition, set by setSections, is the header's own place in the combined list.
         */
        public static class Section {
            final int firstPosition;
            int sectionedPosition;
            final CharSequence title;
            final CharSequence info;
            final String idParcours;
            final boolean shouldDisplayPercentage;
            final boolean isAvailable;
            String inscriptionStartDate;

            public Section(final String parcoursId, int firstPosition, CharSequence title,
                           int nbMatiere, int nb_module, int nb_fav, boolean shouldDisplayPercentage,
                            boolean isAvailable, String inscriptionStartDate) {
                this.firstPosition = firstPosition;
                this.idParcours = parcoursId;

                this.title = title;
                // An nb_module of -1 means no counts line; otherwise 4, 12 and 3 give "4 Matières
                // | 12 Modules | 3 Favoris".
                this.info = (nb_module != -1)
                        ? nbMatiere + " Matières | " + nb_module + " Modules | " + nb_fav + " Favoris"
                        : "";

                this.shouldDisplayPercentage = shouldDisplayPercentage;
                this.isAvailable = isAvailable;
                this.inscriptionStartDate = inscriptionStartDate;
            }

            public CharSequence getTitle() {
                return title;
            }
        }

        public void setSections(Section[] sections) {
            // Replaces all headers. Sections are sorted by firstPosition, then each one is shifted
            // by the number of headers placed before it.
            mSections.clear();

            // Arrays.sort on objects is stable, so sections sharing a firstPosition, such as a
            // parcours with no subjects, keep their input order.
            Arrays.sort(sections, new Comparator<Section>() {
                @Override
                public int compare(Section o, Section o1) {
                    return (o.firstPosition == o1.firstPosition) ? 0 : ((o.firstPosition < o1.firstPosition) ? -1 : 1);
                }
            });

            // E.g. firstPositions 0, 3 and 5 become sectioned positions 0, 4 and 7. Equal
            // firstPositions 4 and 4 after a header at 0 become 5 and 6, two consecutive headers.
            int offset = 0; // offset positions for the headers we're adding
            for (Section section : sections) {
                section.sectionedPosition = section.firstPosition + offset;
                // append is cheap here because the keys arrive in increasing order after the sort.
                mSections.append(section.sectionedPosition, section);
                ++offset;
            }

            notifyDataSetChanged();
        }

        /**
         * Adds one for each header whose firstPosition is at or before the base position. E.g.
         * with headers at firstPositions 0, 3 and 5, base position 3 maps to 5 because two headers
         * precede it.
         */
        public int positionToSectionedPosition(int position) {
            int offset = 0;
            for (int i = 0; i < mSections.size(); i++) {
                if (mSections.valueAt(i).firstPosition > position) {
                    break;
                }
                ++offset;
            }
            return position + offset;
        }

        /**
         * Returns NO_POSITION for a header; otherwise subtracts one for each header at or before
         * the position. E.g. with headers at 0, 4 and 7, sectioned position 5 maps to base
         * position 3.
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

        /**
         * A position is a header exactly when mSections has a key for it.
         */
        public boolean isSectionHeaderPosition(int position) {
            return mSections.get(position) != null;
        }

        @Override
        public long getItemId(int position) {
            // Header ids count down from Integer.MAX_VALUE by the header's index; e.g. the third
            // header gets MAX_VALUE - 2.
            return isSectionHeaderPosition(position)
                    ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                    : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
        }

        @Override
        public int getItemCount() {
            // The total is the base items plus one row per header, or 0 while mValid is false.
            return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
        }
    }

    /**
     * Base adapter behind the sections. Positions below the cursor count bind subject rows, and
     * positions from the count onwards bind one service tile each, in service index order. As an
     * inner class it reads the fragment's mMediathequeServices and mMatiereList and calls the
     * fragment's getString and startActivity.
     */
    public class AdapterParcours extends RecyclerView.Adapter<AdapterParcours.ParcoursHolder> {
        private final Cursor mCursor;

        private final Context mContext;
        private final LayoutInflater mLayoutInflater;

        /**
         * Column indexes are resolved once by name in the constructor; any column the cursor lacks
         * keeps the default 0.
         */
        private int mTitleColumnIndex;
        private int mDbIdColumnIndex;
        private int mBeginColumnIndex;
        private int mNumberModulesColumnIndex;
        private int mDescColumnIndex;
        private int mUrlImgIndex;
        private int mDurationColumnIndex;
        private int mMatiereIdColumnIndex;
        private int mProgressColumnIndex;
        private int mNbFavoritesColumnIndex;
        private int mShouldShowPercentage;
        private int mOptionalIndex ;
        private int mParcoursIdColumnIndex;
        private int mMatiereNameColumnIndex;
        /**
         * Shared Glide options: cache every image on disk and show the default theme drawable when
         * loading fails.
         */
        private final RequestOptions requestOptions = new RequestOptions();
        private final HashMap<String, List<String>> mMapNumberModulesbyMatiere;

        public AdapterParcours(Context context, Cursor cursor, HashMap<String, List<String>> mMapNumberModulesbyMatiere) {
            mCursor = cursor;
            mContext = context;
            mCursor.moveToFirst();
            this.mMapNumberModulesbyMatiere = mMapNumberModulesbyMatiere;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestOptions.error(com.brineto.R.drawable.img_default_theme);

            // Maps each known column name to its index; other column names are ignored.
            for (int i = 0; i < mCursor.getColumnCount(); i++) {
                switch (mCursor.getColumnName(i)) {
                    case "matiere_title":
                        mMatiereNameColumnIndex = i;
                        break;
                    case "matiere_parcours_id":
                        mParcoursIdColumnIndex = i;
                        break;
                    case "_id":
                        mDbIdColumnIndex = i;
                        break;
                    case "matiere_begining":
                        mBeginColumnIndex = i;
                        break;
                    case "matiere_nbr_modules":
                        mNumberModulesColumnIndex = i;
                        break;
                    case "matiere_duration":
                        mDurationColumnIndex = i;
                        break;

                    case "matiere_id":
                        mMatiereIdColumnIndex = i;
                        break;
                    case "matiere_description":
                        mDescColumnIndex = i;
                        break;
                    case "matiere_nb_fav":
                        mNbFavoritesColumnIndex = i;
                        break;
                    case "matiere_progress":
                        mProgressColumnIndex = i;
                        break;
                    case "matiere_url_img":
                        mUrlImgIndex = i;
                        break;
                    case "matiere_show_percentage":
                        mShouldShowPercentage = i;
                        break;
                    case "matiere_optional":
                        mOptionalIndex = i;
                        break;
                }
            }
        }

        @Override
        public ParcoursHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mLayoutInflater.inflate(com.brineto.R.layout.cellule_adapter_mediastore_matiere_large_constraint, viewGroup, false);
            return new ParcoursHolder(view);
        }

        @Override
        public void onBindViewHolder(final ParcoursHolder holder, int position) {
            // Offset of this position past the subject rows. E.g. with 10 subjects, position 12
            // gives 2, the third service, while position 7 gives -3, a subject.
            int numberOfMatieresWithoutServices = position - mCursor.getCount();
            // Indices past the service list also fall through to bindClassicModule, whose range
            // check then returns. The services object is only read here for a non-negative index,
            // which getItemCount only allows when services exist.
            if (numberOfMatieresWithoutServices < 0
                    || mMediathequeServices.getServicesCount() <= numberOfMatieresWithoutServices) {
                bindClassicModule(holder, position);
                return;
            }

            final Service service = mMediathequeServices.getServiceByIndex(numberOfMatieresWithoutServices);

            // Each known service code gets its own binding, and two codes share the generic one.
            // Any other code shows a masked tile with no click action.
            switch (service.mCode) {
                case "ANNALES-DCG":
                case "ANNALES-DSCG":
                    bindViewForOtherService(holder, service.mCode);
                    break;
                case "ELEPHORM":
                    bindViewForElephorm(holder);
                    break;
                case "SCHOLARVOX":
                    bindViewForScholarVox(holder);
                    break;
                case "GLOBAL_EXAM":
                    bindViewForGlobalExam(holder);
                    break;
                case "ORTHODIDACTE":
                    bindViewForOrthodidacte(holder);
                    break;
                default:
                    bindViewForNotHandledServices(holder, service);
                    break;
            }
        }

        public void bindViewForOtherService(final ParcoursHolder holder, final String code) {
            // Nothing is bound when the getServicesAnnales list is empty, so the recycled holder
            // keeps its previous content.
            if (mMediathequeServices.getServicesAnnales().size() == 0) {
                return;
            }

            final Service service = mMediathequeServices.getServiceByCode(code);

            holder.mMatiereTitle.setText(service.mLibelle);

            // Without a thumbnail a fixed default image is loaded in its place.
            if (service.mVignette != null && !service.mVignette.isEmpty()) {
                Glide.with(mContext)
                        .load(service.mVignette)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .into(holder.mIvModule);
            } else {
                Glide.with(mContext)
                        .load("https://resources.example/contenus/images/vignette_defaut_scholarvox.jpg")
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .into(holder.mIvModule);
            }

            // Recycled holders may still carry a subject's counts, badge or mask, so each of them
            // is cleared or hidden here.
            holder.mTextViewNumberModule.setText("");
            holder.mTextViewDuration.setText("");
            holder.mMask.setVisibility(View.GONE);
            holder.mCompletionPercent.setVisibility(View.GONE);
            holder.mIvNbFav.setVisibility(View.GONE);
            holder.mIvInfo.setVisibility(View.GONE);
            holder.availableMatiereTextView.setVisibility(View.GONE);

            // A tap opens the service URL with ACTION_VIEW through a chooser.
            holder.mClicableView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);

                    myIntent.setData(Uri.parse(service.mUrl));

                    Intent chooserIntent = Intent.createChooser(myIntent, "dialog title");
                    startActivity(chooserIntent);
                }
            });
        }

        public void bindViewForScholarVox(final ParcoursHolder holder) {
            // The tile uses the service thumbnail and a title from a string resource, and shows
            // none of the subject stats.
            final Service service = mMediathequeServices.getServiceByCode("SCHOLARVOX");

            Glide.with(mContext)
                    .load(service.mVignette)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(holder.mIvModule);

            holder.mMatiereTitle.setText(com.brineto.R.string.online_library);
            holder.mTextViewNumberModule.setText("");
            holder.mTextViewDuration.setText("");
            holder.mCompletionPercent.setVisibility(View.GONE);
            holder.mIvNbFav.setVisibility(View.GONE);
            holder.mIvInfo.setVisibility(View.GONE);
            holder.availableMatiereTextView.setVisibility(View.GONE);
            holder.mMask.setVisibility(View.GONE);

            holder.mClicableView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A tap fetches the access URL in the background while a progress dialog is
                    // shown, then opens that URL through a chooser.
                    AsyncTask<Void, Void, String> AsyncTaskGetURLScholarvox = new AsyncTask<Void, Void, String>() {
                        ProgressDialog mProgressDialog;

                        @Override
                        protected void onPreExecute() {
                            mProgressDialog = new ProgressDialog(getActivity());
                            mProgressDialog.setTitle(getString(com.brineto.R.string.library));
                            mProgressDialog.setMessage(getString((com.brineto.R.string.chargement_en_cours)));
                            mProgressDialog.show();
                            super.onPreExecute();
                        }

                        @Override
                        protected String doInBackground(Void... arg0) {
                            // Sends a GET to the LMS prefix plus a path string resource, passing a
                            // second string resource as the request's third argument.
                            String responseFromLMS = new HttpRequestManager().sendGetRequest(mContext, ConstConfig.Companion.getPrefixLMSURL()
                                            + getString(R.string.LMS_SCHOLARVOX),
                                    getString(R.string.GA_TIMING_GET_SCHOLARVOX));

                            // A body starting with an ERROR JSON key becomes null, so nothing is
                            // opened.
                            if (responseFromLMS.startsWith("{\"ERROR\":\""))
                                responseFromLMS = null;
                            return responseFromLMS;
                        }

                        @Override
                        protected void onPostExecute(final String result) {
                            super.onPostExecute(result);

                            // Returns without touching the UI when the activity is gone or the
                            // fragment is detached, since getString and startActivity need an
                            // attached fragment.
                            if (getActivity() == null || getActivity().isFinishing()
                                    || getActivity().isDestroyed() || !isAdded()) {
                                return;
                            }

                            if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                            if (result != null) {
                                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                                // The body arrives as a JSON string, so its double quotes are
                                // stripped before it is parsed as a Uri.
                                myIntent.setData(Uri.parse(result.replace("\"", "")));
                                Intent chooserIntent = Intent.createChooser(myIntent, "dialog title");
                                startActivity(chooserIntent);
                            }
                        }
                    };
                    AsyncTaskGetURLScholarvox.execute();
                }
            });
        }

        private void bindViewForGlobalExam(ParcoursHolder holder) {
            final Service service = mMediathequeServices.getServiceByCode("GLOBAL_EXAM");

            Glide.with(mContext)
                    .load(service.mVignette)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(holder.mIvModule);

            holder.mMatiereTitle.setText(com.brineto.R.string.global_exam);
            holder.mTextViewNumberModule.setText("");
            holder.mTextViewDuration.setText("");
            holder.mCompletionPercent.setVisibility(View.GONE);
            holder.mIvNbFav.setVisibility(View.GONE);
            holder.mIvInfo.setVisibility(View.GONE);
            holder.availableMatiereTextView.setVisibility(View.GONE);
            holder.mMask.setVisibility(View.GONE);

            holder.mClicableView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens AdditionalResourcesFragment of the matching type in the activity
                    // container, added to the back stack. commitAllowingStateLoss lets the commit
                    // go through even after the activity state was saved.
                    final AdditionalResourcesFragment additionalResourcesFragment = AdditionalResourcesFragment.newInstance(AdditionalResourcesFragment.Type.GlobalExam);
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(com.brineto.R.id.container, additionalResourcesFragment)
                            .addToBackStack("GlobalExam")
                            .commitAllowingStateLoss();
                }
            });
        }

        private void bindViewForOrthodidacte(ParcoursHolder holder) {
            final Service service = mMediathequeServices.getServiceByCode("ORTHODIDACTE");

            Glide.with(mContext)
                    .load(service.mVignette)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(holder.mIvModule);

            holder.mMatiereTitle.setText(com.brineto.R.string.orthodidacte);
            holder.mTextViewNumberModule.setText("");
            holder.mTextViewDuration.setText("");
            holder.mCompletionPercent.setVisibility(View.GONE);
            holder.mIvNbFav.setVisibility(View.GONE);
            holder.mIvInfo.setVisibility(View.GONE);
            holder.availableMatiereTextView.setVisibility(View.GONE);
            holder.mMask.setVisibility(View.GONE);

            holder.mClicableView.setOnClickListener((v) -> {
                // Same navigation as the tile above, with the other fragment type.
                final AdditionalResourcesFragment additionalResourcesFragment = AdditionalResourcesFragment.newInstance(AdditionalResourcesFragment.Type.Orthodidacte);
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(com.brineto.R.id.container, additionalResourcesFragment)
                        .addToBackStack("GlobalExam")
                        .commitAllowingStateLoss();
            });
        }

        private void bindViewForElephorm(ParcoursHolder holder) {
            final Service service = mMediathequeServices.getServiceByCode("ELEPHORM");

            Glide.with(mContext)
                    .load(service.mVignette)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(holder.mIvModule);

            holder.mMatiereTitle.setText(com.brineto.R.string.elephorm);
            holder.mTextViewNumberModule.setText("");
            holder.mTextViewDuration.setText("");
            holder.mCompletionPercent.setVisibility(View.GONE);
            holder.availableMatiereTextView.setVisibility(View.GONE);
            holder.mIvNbFav.setVisibility(View.GONE);
            holder.mIvInfo.setVisibility(View.GONE);
            holder.mMask.setVisibility(View.GONE);

            holder.mClicableView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Replaces the container with a new navigation fragment and adds it to the
                    // back stack; a plain commit throws if the activity state has already been
                    // saved.
                    ElephormNavigationFragment elephormNavigationFragment = new ElephormNavigationFragment();

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(com.brineto.R.id.container, elephormNavigationFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });
        }

        private void bindViewForNotHandledServices(ParcoursHolder holder, Service service) {
            Glide.with(mContext)
                    .load(service.mVignette)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(holder.mIvModule);

            holder.mMatiereTitle.setText(service.mLibelle);

            // Unhandled services show the web-service label and the unavailable mask, and get no
            // click action.
            holder.mTextViewNumberModule.setText(getString(com.brineto.R.string.service_via_web));
            holder.mTextViewDuration.setText("");
            holder.mCompletionPercent.setVisibility(View.GONE);
            holder.mClicableView.setOnClickListener(null);
            holder.mIvNbFav.setVisibility(View.GONE);
            holder.mIvInfo.setVisibility(View.GONE);
            holder.availableMatiereTextView.setVisibility(View.GONE);
            // The mask is looked up from the tile's root view, which gives the same
            // layout_unavailable_mask view the holder keeps as mMask.
            ConstraintLayout mMask = holder.mClicableView.findViewById(com.brineto.R.id.layout_unavailable_mask);
            mMask.setVisibility(View.VISIBLE);
            holder.availableMatiereTextView.setVisibility(View.GONE);
        }

        public void bindClassicModule(final ParcoursHolder holder, int position) {
            // Guards the cursor move: an empty cursor, a negative position or a position beyond
            // the row count returns without binding.
            if (position < 0 || position > mCursor.getCount() || mCursor.getCount() == 0) {
                return;
            }

            // The one cursor is moved on every bind, and getMatiereFromCursor reads its current
            // row.
            mCursor.moveToPosition(position);

            final Matiere matiere = Matiere.Matieres.getMatiereFromCursor(mCursor, false);

            // Each title is recorded once, in the order of its first bind.
            if (!mMatiereList.contains(matiere.mTitle)) {
                mMatiereList.add(matiere.mTitle);
            }

            ConstraintLayout mMask = holder.mClicableView.findViewById(com.brineto.R.id.layout_unavailable_mask);
            // Optional subjects get the "OPTION : " prefix.
            holder.mMatiereTitle.setText(matiere.mIsOptional?"OPTION : " + matiere.mTitle : matiere.mTitle);

            // Available subjects hide the date text and the mask. Other subjects show the mask and
            // an "available from" text, and lose their click action.
            if (matiere.isAvailable) {
                holder.availableMatiereTextView.setVisibility(View.GONE);
                mMask.setVisibility(View.GONE);
            } else {
                // The start date is formatted as dd/MM/yyyy with the French locale.
                long inscriptionDate = Long.parseLong(String.valueOf(matiere.inscriptionBeginningDate));

                Date dateInscription = new Date(inscriptionDate);
                String dateFormat = "dd/MM/yyyy";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.FRANCE);
                String date = simpleDateFormat.format(dateInscription);

                String textDisp = MyApplication.appContext.getString(com.brineto.R.string.mediastore_module_available_date_infos) + " " + date;
                holder.availableMatiereTextView.setText(textDisp);

                holder.availableMatiereTextView.setVisibility(View.VISIBLE);
                mMask.setVisibility(View.VISIBLE);
                holder.mClicableView.setOnClickListener(null);
            }

            // Badge color by progress: green from 50, blue from 25 to 49, grey below 25. Whether
            // the badge stays visible is decided further down by shouldDisplayProgression.
            holder.mCompletionPercent.setVisibility(View.VISIBLE);
            if (50 <= matiere.mProgress) {
                holder.mCompletionPercent.setBackgroundColor(ResourcesCompat.getColor(getResources(), com.brineto.R.color.progressionGreen, null));
            } else if (25 <= matiere.mProgress) {
                holder.mCompletionPercent.setBackgroundColor(ResourcesCompat.getColor(getResources(), com.brineto.R.color.blue, null));
            } else {
                holder.mCompletionPercent.setBackgroundColor(ResourcesCompat.getColor(getResources(), com.brineto.R.color.grey, null));
            }

            // Fixed opaque dark color behind the image area.
            holder.mRlBackground.setBackgroundColor(0xFF06162F);

            // The favourite icon and count appear only for a positive count; INVISIBLE keeps their
            // space reserved in the layout.
            if (matiere.mNbFavorites > 0) {
                holder.mIvNbFav.setVisibility(View.VISIBLE);
                holder.mNbFavText.setVisibility(View.VISIBLE);
                holder.mNbFavText.setText(String.valueOf(matiere.mNbFavorites));
            } else {
                holder.mIvNbFav.setVisibility(View.INVISIBLE);
                holder.mNbFavText.setVisibility(View.INVISIBLE);
            }

            if(matiere.shouldDisplayProgression){
                holder.mCompletionPercent.setVisibility(View.VISIBLE);
                holder.mCompletionPercent.setText(matiere.mProgress + "%");
            } else {
                holder.mCompletionPercent.setVisibility(View.GONE);
            }

            if (matiere.mNumberOfModules > 0) {
                // The plural resource picks the wording for the module count, e.g. 1 versus 3
                // modules.
                holder.mTextViewNumberModule.setText(mContext.getResources().getQuantityString(com.brineto.R.plurals.plural_module, matiere.mNumberOfModules, matiere.mNumberOfModules));
            } else {
                holder.mTextViewNumberModule.setText("");
            }

            holder.mTextViewDuration.setText("" + matiere.mDuration);

            if (matiere.mUrlImg.isEmpty() && matiere.mUrlImg.contains("default.jpg")) {
                holder.mRlBackground.setVisibility(View.VISIBLE);
            } else {
                holder.mRlBackground.setVisibility(View.INVISIBLE);
                Glide.with(mContext)
                        .load(matiere.mUrlImg)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .into(holder.mIvModule);
            }

            // Only subjects that have modules and are available open ModuleListActivity. For all
            // others the click is cleared, which also removes listeners left on recycled holders.
            if (matiere.mNumberOfModules > 0 && matiere.isAvailable) {
                holder.mAvailability.setVisibility(View.GONE);
                holder.mClicableView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ModuleListActivity.class);
                        // The extras passed are the database id, the module count and the subject
                        // title.
                        intent.putExtra("id_matiere", matiere.mDbId);
                        intent.putExtra("nbr_module", matiere.mNumberOfModules);
                        intent.putExtra("matiere_name", matiere.mTitle);
                        startActivity(intent);
                    }
                });
            } else {
                holder.mClicableView.setOnClickListener(null);
            }

            // A non-empty description shows the info icon; tapping it shows the description in a
            // tooltip below the icon.
            if (matiere.mDescription != null && !matiere.mDescription.isEmpty()) {
                holder.mIvInfo.setVisibility(View.VISIBLE);
                holder.mIvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tooltip.Builder builder = new Tooltip.Builder(v, com.brineto.R.style.Tooltip);
                        builder.setCornerRadius(10.0F).setGravity(Gravity.BOTTOM)
                                .setText(matiere.mDescription);
                        builder.show();
                    }
                });
            } else {
                holder.mIvInfo.setVisibility(View.GONE);
                holder.mIvInfo.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // Service tiles are appended only when the services object exists and holds services;
            // e.g. 10 subjects and 3 services give 13 items.
            if (mMediathequeServices != null && mMediathequeServices.getServicesCount() > 0) {
                return mCursor.getCount() + mMediathequeServices.getServicesCount();
            } else {
                return mCursor.getCount();
            }
        }

        /**
         * Holds a tile's views. mClicableView is the root view, so click listeners cover the whole
         * tile.
         */
        public class ParcoursHolder extends RecyclerView.ViewHolder {
            final RelativeLayout mCellule;
            final TextView mMatiereTitle;
            final TextView mCompletionPercent;
            final TextView mTextViewNumberModule;
            final TextView availableMatiereTextView;
            final TextView mTextViewDuration;
            final View mClicableView;
            final ImageView mIvModule;
            final View mMask;
            final View mRlBackground;
            final ImageView mIvNbFav;
            final TextView mNbFavText;
            final View mAvailability;
            final ImageView mIvInfo;

            public ParcoursHolder(View view) {
                super(view);
                mCellule = view.findViewById(com.brineto.R.id.LL_cellule_adapter_formation_parcours_cellule);
                mMatiereTitle = view.findViewById(com.brineto.R.id.tv_matiere_name);
                mCompletionPercent = view.findViewById(com.brineto.R.id.tv_completion_percent);
                mTextViewNumberModule = view.findViewById(com.brineto.R.id.tv_number_modules);
                availableMatiereTextView = view.findViewById(com.brineto.R.id.tv_available_matiere);
                mTextViewDuration = view.findViewById(com.brineto.R.id.tv_total_duration_modules);
                mClicableView = view;
                mIvModule = view.findViewById(com.brineto.R.id.iv_module);
                mMask = view.findViewById(com.brineto.R.id.layout_unavailable_mask);
                mRlBackground = view.findViewById(com.brineto.R.id.rl_background);
                mIvNbFav = view.findViewById(com.brineto.R.id.iv_nb_fav);
                mNbFavText = view.findViewById(com.brineto.R.id.tv_nb_fav);
                mAvailability = view.findViewById(com.brineto.R.id.availability_matiere);
                mIvInfo = view.findViewById(com.brineto.R.id.tips_matiere);
            }
        }
    }
}
