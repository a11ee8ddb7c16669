/*
 * Shows the downloaded documents as a list grouped under module headers or as one flat list sorted
 * by size, plus a bar and text giving occupied against free storage. A cursor loader delivers the
 * rows to onLoadFinished; the first delivery for a view measures missing sizes, builds the module
 * sections, wraps AdapterDocument in SimpleSectionedRecyclerViewAdapter and wires the two filter
 * buttons, while later deliveries only reload data into those adapters. The flag mIsFilterbySize
 * is written by AdapterDocument.setFilterBySize and read by the fragment to pick which adapter to
 * attach, so the last chosen view survives view recreation.
 */
package com.draledex.lib.ui.download;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentBuilder;
import com.draledex.lib.ui.courseopener.CourseOpener;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.module_presentation_base.helpers.AndroidFile;
import com.brineto.R;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Both adapters are inner classes so they can reach the activity, string resources and the shared
 * filter flag of this fragment.
 */
public class DownloadedDocumentsListFragment extends MyAbstractFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private RecyclerView mRecyclerView;
    private SimpleSectionedRecyclerViewAdapter mSectionedAdapter;
    private ProgressBar mSliderAvailableSpace;
    private AdapterDocument mAdapter;
    private TextView mTvAvailableFreeSpace;
    private Button mBtnFilterSize;
    private Button mBtnFilterModule;
    /**
     * Lives on the fragment rather than the adapter, so a rebuilt view starts in the mode last
     * chosen with the buttons.
     */
    private boolean mIsFilterbySize = false;

    public static DownloadedDocumentsListFragment newInstance() {
        return new DownloadedDocumentsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.downloaded_documents_list_fragment, container, false);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView = rootView.findViewById(R.id.rv_downloaded_documents_list_fragment);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSliderAvailableSpace = rootView.findViewById(R.id.slider_available_space);
        mSliderAvailableSpace.setPadding(0, 0, 0, 0);
        mTvAvailableFreeSpace = rootView.findViewById(R.id.tv_dl_manager_available_space);
        mBtnFilterSize = rootView.findViewById(R.id.btn_filter_size);
        mBtnFilterModule = rootView.findViewById(R.id.btn_filter_module);
        // A new view needs its adapters and listeners built again by the next load.
        mAdapter = null;

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loader id 1 is the only loader; initLoader reuses an existing loader, so a recreated
        // view gets the last cursor again through onLoadFinished.
        LoaderManager.getInstance(this).initLoader(1, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The application context is handed over so the loader does not hold on to the activity.
        return DownloadableDocument.DownloadableDocuments.getCursorLoaderOfDownloadedDocuments(getActivity().getApplicationContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {

        // A null adapter means this is the first cursor delivered to the current view, so
        // everything is built and wired here; otherwise only the data is swapped.
        if(mAdapter == null) {
            // Runs before the lists are built; it writes measured sizes back through the content
            // resolver for rows whose size is missing or "0".
            handleBadDocumentSizeInfo(cursor); // Some document size are null
            // Sections are cut wherever the module id changes from one row to the next, so the
            // grouping is only as good as the row order the loader's query returns.
            List<Section> sections = setHeaderSection(cursor);
            mAdapter = new AdapterDocument(getActivity().getApplicationContext(), cursor);

            //This is the code to provide a sectioned list
            Section[] dummy = new Section[sections.size()];
            mSectionedAdapter = new SimpleSectionedRecyclerViewAdapter(getActivity().getApplicationContext(), R.layout.cellule_adapter_donloaded_documents_separator, R.id.section_parcours_title, R.id.iv_delete_document, mAdapter);
            mSectionedAdapter.setSections(sections.toArray(dummy));
            // Size mode shows the bare document adapter (no headers, rows from the size-sorted
            // list); module mode shows the sectioned wrapper.
            if(mIsFilterbySize) mRecyclerView.setAdapter(mAdapter);
            else mRecyclerView.setAdapter(mSectionedAdapter);

            // Consuming every touch keeps the progress bar display-only, so the user cannot drag
            // it.
            mSliderAvailableSpace.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true; // Désactive le toucher
                }
            });

            handleAvailableSpace(cursor);

            mBtnFilterModule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the flag on both the adapter and the fragment before swapping in the
                    // wrapper, so binding reads the cursor-ordered list that the section positions
                    // were computed for.
                    mAdapter.setFilterBySize(false);
                    mRecyclerView.setAdapter(mSectionedAdapter);
                    mSectionedAdapter.notifyDataSetChanged();
                }
            });

            mBtnFilterSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets size mode before attaching the bare adapter so rows are bound from the
                    // size-sorted list.
                    mAdapter.setFilterBySize(true);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        else {
            // Refresh path: sections are recomputed before setData so headers and rows describe
            // the same cursor; setData does not notify, so the attached adapter is notified
            // explicitly afterwards.
            handleAvailableSpace(cursor);
            List<Section> sections = setHeaderSection(cursor);
            Section[] dummy = new Section[sections.size()];
            mSectionedAdapter.setSections(sections.toArray(dummy));
            mAdapter.setData(cursor);
            // Notifying the bare adapter also reaches the wrapper through the data observer it
            // registered on the base adapter.
            if(mIsFilterbySize) mAdapter.notifyDataSetChanged();
            else mSectionedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing keeps the cursor after a load: setData copies rows into document objects and the
     * other readers only walk it during onLoadFinished.
     */
    @Override public void onLoaderReset(@NonNull Loader<Cursor> loader) {}

    /**
     * Scans the size-sorted list of the adapter, so mAdapter must already exist; it keeps scanning
     * after a match and returns true if any size is null, empty or "0".
     */
    private boolean hasDocSizeZero() {
        boolean res = false;
        for(DownloadableDocument doc : mAdapter.mListDocBySize) {
            if(doc.mSizeInMo == null || doc.mSizeInMo.isEmpty() || "0".equals(doc.mSizeInMo)) {
                res = true;
            }
        }
        return res;
    }

    /**
     * For each row whose dow_size_new is null or exactly "0", the whole parent folder of the
     * document's file is measured, so other files in that folder are counted too.
     */
    private void handleBadDocumentSizeInfo(Cursor cursor) {
        DownloadableDocument.Builder builder = new DownloadableDocumentBuilder();
        if(cursor.moveToFirst()) {
            do {
                if(cursor.getString(cursor.getColumnIndex("dow_size_new")) == null ||
                        "0".equals(cursor.getString(cursor.getColumnIndex("dow_size_new")))) {
                    DownloadableDocument doc = builder.cursor(cursor).build();
                    File file = new File(doc.mFilePath);
                    // Example: a folder of 3,145,728 bytes becomes "3" megabytes.
                    long folderSizeInOctets = AndroidFile.getFolderSize(file.getParentFile(), false);
                    doc.mSizeInMo = convertBytesToMegaBytes(folderSizeInOctets);
                    // The update targets one row by its _id; the cursor being walked is not
                    // changed by it.
                    getActivity().getContentResolver().update(DownloadableDocument.DownloadableDocuments.CONTENT_URI, doc.getContentValues(), "_id = ?", new String[]{ "" + doc.mDbId });
                }
            } while(cursor.moveToNext());
        }
    }

    /**
     * Turns a byte count into a megabyte string that Float.valueOf can read back: the separator is
     * forced to '.', the pattern has no grouping, and rounding is upward to three decimals.
     */
    private String convertBytesToMegaBytes(float sizeInOctets) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDecimalSeparator('.');
        DecimalFormat decimalFormat = new DecimalFormat("#.###", symbols);
        decimalFormat.setRoundingMode(RoundingMode.CEILING);
        // Divides by 1,048,576 (2^20); e.g. 1,500,000 bytes gives 1.43051... which rounds up to
        // "1.431", and 0 bytes gives "0".
        return decimalFormat.format(sizeInOctets / 1048576.0F);
    }

    private static float parseSizeInMo(String size) {
        // Null counts as zero; an empty or non-numeric string makes Float.valueOf throw
        // NumberFormatException.
        return size == null ? 0.0F : Float.valueOf(size);
    }

    private void handleAvailableSpace(Cursor cursor) {
        // The formatting below treats this value as megabytes, switching to gigabytes above 1024.
        float availableSpaceSize = AndroidFile.getAvailableSpace(getContext());

        // Sizes in dow_size_new are megabyte strings with '.' as separator, as written by
        // convertBytesToMegaBytes, so Float.valueOf can parse them; a null value counts as zero
        // and a non-numeric value here throws.
        float occupiedSpace = 0.0F;
        if(cursor.moveToFirst()) {
            do {
                occupiedSpace += parseSizeInMo(cursor.getString(cursor.getColumnIndex("dow_size_new")));
            } while(cursor.moveToNext());
        }
        // Both parts are truncated to int before adding, so the bar max is free plus used space
        // and the filled part is the used space; e.g. free 2048.7 and used 300.9 give max 2348 and
        // progress 300.
        mSliderAvailableSpace.setMax((int) availableSpaceSize + (int) occupiedSpace);
        mSliderAvailableSpace.setProgress((int) occupiedSpace);
        // Unlike the stored sizes, this display format uses the default locale's separator and
        // rounds down to two decimals.
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);

        // The quantity for the plural is an integer (the int cast binds before the division); e.g.
        // free 2048.7 shows "2" in the gigabyte form with quantity 2, and exactly 1024 stays in
        // megabytes because the test is strict.
        String availableSpace = 1024.0F < availableSpaceSize ? getResources().getQuantityString(R.plurals.go_available, (int)availableSpaceSize / 1024, decimalFormat.format(availableSpaceSize / 1024.0F)) : getResources().getQuantityString(R.plurals.mo_available, (int)availableSpaceSize, decimalFormat.format(availableSpaceSize));
        String occupiedSpaceString = 1024.0F < occupiedSpace ? getResources().getQuantityString(R.plurals.go_occupied, (int)occupiedSpace / 1024, decimalFormat.format(occupiedSpace / 1024.0F)) : getResources().getQuantityString(R.plurals.mo_occupied, (int)occupiedSpace, decimalFormat.format(occupiedSpace));

        // Occupied text comes first, then free space, joined by one space.
        mTvAvailableFreeSpace.setText(occupiedSpaceString + " " + availableSpace);
    }

    /** return section header (with module's title) **/
    private List<Section> setHeaderSection(Cursor cursor) {
        String oldModuleId = "";
        List<Section> sections = new ArrayList<>();
        int pos = 0;

        if(cursor.moveToFirst()) {
            do {
                if(!oldModuleId.equals(cursor.getString(cursor.getColumnIndex("dow_module_id")))) {
                    oldModuleId = cursor.getString(cursor.getColumnIndex("dow_module_id"));
                    // The header title is looked up per new run from the module id; isChecked
                    // always starts false.
                    sections.add(new Section(pos, com.draledex.lib.data.provider.Module.Modules.getModuleFromId(getActivity().getApplicationContext(), oldModuleId).mTitle, false, oldModuleId));
                }
                pos++;
            } while (cursor.moveToNext());
        }
        return sections;
    }

    /**
     * Keeps two lists of the same documents: mListDoc in cursor order, which the section positions
     * refer to, and mListDocBySize sorted from largest to smallest.
     */
    public class AdapterDocument extends RecyclerView.Adapter<AdapterDocument.DocumentHolder> {
        public final ArrayList<DownloadableDocument> mListDoc = new ArrayList<>();
        public ArrayList<DownloadableDocument> mListDocBySize = new ArrayList<>();
        /**
         * Created with the adapter, so the adapter must be built while the fragment is attached to
         * an activity.
         */
        private final LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
        private boolean mFilterBySize = false;

        /**
         * Builds both lists right away from the cursor; the context argument is not kept.
         */
        AdapterDocument(Context context, Cursor cursor) {
            setData(cursor);
        }

        /**
         * Replaces the contents of both lists from the first cursor row onward and leaves the
         * cursor past its last row; callers must notify afterwards.
         */
        public void setData(Cursor cursor) {
            DownloadableDocument.Builder builder = new DownloadableDocumentBuilder();
            mListDocBySize.clear();
            mListDoc.clear();

            if (cursor.moveToFirst()) {
                do {
                    mListDoc.add(builder.cursor(cursor).build());
                } while (cursor.moveToNext());
            }

            /// Création de la liste sort by size (biggest to lowest)
            mListDocBySize = new ArrayList<>(mListDoc);
            // Sizes are parsed as floats with null counted as zero, so every other mSizeInMo must
            // be a numeric string or the sort throws.
            Collections.sort(mListDocBySize, new Comparator<DownloadableDocument>() {
                // Arguments are swapped to sort largest first, and sizes are compared as numbers,
                // so "10" sorts before "2.5"; the sort is stable, so equal sizes keep their cursor
                // order.
                @Override
                public int compare(DownloadableDocument obj1, DownloadableDocument obj2) {
                    // Comparaison des tailles
                    return Float.compare(parseSizeInMo(obj2.mSizeInMo), parseSizeInMo(obj1.mSizeInMo));
                }
            });
        }

        @NonNull
        @Override
        public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All rows, whichever list feeds them, use one item layout.
            View itemView = mLayoutInflater.inflate(R.layout.cellule_adapter_downloaded_documents_manager, parent, false);
            return new DocumentHolder(itemView);
        }

        /**
         * Only records the mode; the caller must attach the right adapter and notify it, as the
         * filter buttons do.
         */
        public void setFilterBySize(boolean filter) {
            mFilterBySize = filter;
            mIsFilterbySize = filter;
        }

        /**
         * Bind view holder to data
         */
        @Override
        public void onBindViewHolder(@NonNull DocumentHolder holder, int position) {
            // Both lists hold the same documents, so one position range serves either mode.
            final DownloadableDocument doc = mFilterBySize ? mListDocBySize.get(position) : mListDoc.get(position);

            holder.mSizeDocument.setText(String.format(getString(R.string.mo) , doc.mSizeInMo));
            holder.mDocName.setText(doc.mName);
            // The module id and document id are stored on the holder so its delete button acts on
            // the document bound at click time.
            holder.documentHolderModuleId = doc.mModuleId;
            holder.id_2 = doc.mId;

            // Several document types share one icon; any type not listed gets the default icon.
            switch (doc.mType) {
                case "video":
                case "vimeo":
                case "jwplayer":
                    holder.imageTypeDoc.setImageResource(R.drawable.ic_video_type);
                    break;
                case "zip":
                    holder.imageTypeDoc.setImageResource(R.drawable.ic_archive_type);
                    break;
                case "pdf":
                case "enonce":
                case "corrige":
                    holder.imageTypeDoc.setImageResource(R.drawable.ic_pdf_type);
                    break;
                case "externe":
                case "interne":
                    holder.imageTypeDoc.setImageResource(R.drawable.ic_web_type);
                    break;
                case "quiz":
                case "qcm_eval":
                    holder.imageTypeDoc.setImageResource(R.drawable.ic_quizz_type);
                    break;
                default:
                    holder.imageTypeDoc.setImageResource(R.drawable.ic_default_type);
                    break;
            }

            // The resource row is queried on every bind; a click listener is set only when that
            // row exists.
            Cursor cursor = Resource.Resources.getCursorFromDbId(mContext.getContentResolver(), doc.mRessourceDbId);
            if(cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The resource is built while the cursor is open and then captured by the click
                // listener, so the cursor can be closed below.
                final Resource res = Resource.Resources.buildFromCursorWithChild(mContext.getContentResolver(), cursor);

                holder.mContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.DownloadEvent.CONSULT_DOWNLOADED_COURSE.getEvent());
                        CourseOpener opener = new CourseOpener(getActivity(), null);
                        // Opens the document by its resource id after sending the analytics event.
                        opener.openDownloadableDocument(res.mId, "", false, doc);
                    }
                });
            }
            // Closed on every bind whether or not a row was found.
            if(cursor != null) cursor.close();
        }

        @Override
        public int getItemCount() {
            // Both lists have the same size, so this count is correct in either mode.
            return mListDoc.size();
        }

        /**
         * One list row; the delete listener is set once here and reads id_2 when clicked, so it
         * follows whichever document is bound at that moment.
         */
        public class DocumentHolder extends RecyclerView.ViewHolder {
            final View mContainer;
            final TextView mDocName;
            final TextView mSizeDocument;
            final ImageView imageTypeDoc;
            final ImageView mDeleteDoc;
            final View mMask;

            String documentHolderModuleId;
            String id_2;

            public DocumentHolder(View view) {
                super(view);
                imageTypeDoc = view.findViewById(R.id.iv_ic_type_document);

                mDeleteDoc = view.findViewById(R.id.iv_delete_document);
                // Every document in mListDoc whose mId equals the bound id is deleted; the lists
                // themselves only change when setData runs on a later load.
                mDeleteDoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for(DownloadableDocument doc : mListDoc) {
                            if(doc.mId.equals(id_2)) {
                                DownloadableDocument.DownloadableDocuments.deleteDownloadedContent(getActivity().getContentResolver(), doc);
                            }
                        }
                    }
                });

                mContainer = view.findViewById(R.id.container);
                mDocName = view.findViewById(R.id.tv_cellule_adapter_downloaded_doc_name);
                mSizeDocument = view.findViewById(R.id.tv_cellule_adapter_downloaded_doc_size);
                mMask = view.findViewById(R.id.layout_unavailable_mask);
            }
        }
    }

    /**
     * This class is used to build adapter with header section (Module's Title)
     **/
    public class SimpleSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Header rows get this type; base types are shifted by one, which onCreateViewHolder
         * undoes before calling the base adapter.
         */
        private static final int SECTION_TYPE = 999;

        private boolean isBinder;
        private final Context mContext;
        /**
         * False once the base adapter reports no rows, which makes getItemCount return 0 so no
         * header is left without documents.
         */
        private boolean mValid = true;
        private final int mSectionResourceId;
        private final int mTextResourceId;
        public final int mDeleteId;
        /**
         * Keyed by sectionedPosition, the row index a header takes in the combined list;
         * SparseArray keeps keys ascending, which the position loops rely on.
         */
        private final SparseArray<Section> mSections = new SparseArray<>();
        public final RecyclerView.Adapter mBaseAdapter;

        public SimpleSectionedRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId, int deleteId, RecyclerView.Adapter baseAdapter) {
            mSectionResourceId = sectionResourceId;
            mTextResourceId = textResourceId;
            mDeleteId = deleteId;
            mBaseAdapter = baseAdapter;
            mContext = context;

            // Every change on the base adapter re-checks whether it has rows and is passed on to
            // the RecyclerView through this wrapper.
            mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public void onChanged() {
                    mValid = mBaseAdapter.getItemCount() > 0;
                    SimpleSectionedRecyclerViewAdapter.this.notifyDataSetChanged();
                }

                @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                    mValid = mBaseAdapter.getItemCount() > 0;
                    SimpleSectionedRecyclerViewAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                    mValid = mBaseAdapter.getItemCount() > 0;
                    SimpleSectionedRecyclerViewAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                    mValid = mBaseAdapter.getItemCount() > 0;
                    SimpleSectionedRecyclerViewAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }

        public class SectionViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final ImageView deleteAction;
            public String id;

            public SectionViewHolder(View view, int textResourceId, int deleteId) {
                super(view);
                title = (TextView) view.findViewById(textResourceId);
                deleteAction = (ImageView) view.findViewById(deleteId);
            }
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
            if (SECTION_TYPE == typeView) {
                final View view = LayoutInflater.from(getActivity()).inflate(mSectionResourceId, parent, false);
                return new SectionViewHolder(view, mTextResourceId, mDeleteId);
            } else {
                // Subtracting one restores the base adapter's own view type.
                return mBaseAdapter.onCreateViewHolder(parent, typeView - 1);
            }
        }

        /**
         * Header rows get their title, module id and a delete button; other positions are
         * translated to base positions and bound by the base adapter.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
            if (isSectionHeaderPosition(position)) {
                ((SectionViewHolder) sectionViewHolder).title.setText(mSections.get(position).title);
                ((SectionViewHolder) sectionViewHolder).id = mSections.get(position).idModule;
                ((SectionViewHolder) sectionViewHolder).deleteAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting a whole module asks for confirmation first; only the positive
                        // button deletes anything.
                        new MaterialAlertDialogBuilder(getActivity())
                                .setTitle("Attention")
                                .setMessage("Vous allez supprimer tous les documents de ce module.\n\n" +
                                        "Souhaitez-vous vraiment continuer ?")
                                .setPositiveButton("Oui", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The base adapter is cast to AdapterDocument, so this
                                        // wrapper's delete action works only over that adapter;
                                        // every document of the header's module is deleted.
                                        for(DownloadableDocument doc : ((AdapterDocument)mBaseAdapter).mListDoc) {
                                            if(doc.mModuleId.equals(((SectionViewHolder)sectionViewHolder).id)) {
                                                DownloadableDocument.DownloadableDocuments.deleteDownloadedContent(mContext.getContentResolver(), doc);
                                            }
                                        }
                                        // Rebinds the rows, but the document lists stay as they
                                        // were until the next load calls setData.
                                        notifyDataSetChanged();
                                    }
                                })
                                .setNegativeButton("Non", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
            } else {
                mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Example with headers at sectioned positions 0, 3 and 5: position 4 asks the base for
            // the type of base row 2 and adds one.
            return isSectionHeaderPosition(position) ? SECTION_TYPE : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
        }

        /**
         * Sorts the given array in place by firstPosition and sets each header's sectionedPosition
         * to its firstPosition plus the number of headers before it; e.g. first positions 0, 2, 3
         * give 0, 3, 5.
         */
        public void setSections(Section[] sections) {
            mSections.clear();

            Arrays.sort(sections, new Comparator<Section>() {
                @Override public int compare(Section o, Section o1) {
                    // Same order as Integer.compare on firstPosition; equal starts keep their
                    // relative order and become consecutive headers.
                    return (o.firstPosition == o1.firstPosition) ? 0 : ((o.firstPosition < o1.firstPosition) ? -1 : 1);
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
         * Adds the count of headers whose firstPosition is at or before the base position; with
         * first positions 0, 2, 3, base row 2 becomes 2 + 2 = 4.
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
         * Subtracts the count of headers at or before the combined position; with headers at 0, 3,
         * 5, combined row 6 becomes base row 3, and a header position returns NO_POSITION.
         */
        public int sectionedPositionToPosition(int sectionedPosition) {
            if (isSectionHeaderPosition(sectionedPosition)) {
                return RecyclerView.NO_POSITION;
            }
            int offset = 0;
            for (int i = 0; i < mSections.size(); i++) {
                if (mSections.valueAt(i).sectionedPosition > sectionedPosition) { break; }
                --offset;
            }
            return sectionedPosition + offset;
        }

        public boolean isSectionHeaderPosition(int position) {
            // SparseArray.get returns null for a missing key, so only header positions are true.
            return mSections.get(position) != null;
        }

        @Override public long getItemId(int position) {
            // Header ids count down from Integer.MAX_VALUE by their index among headers, e.g. the
            // first header gets 2147483647; other rows use the base adapter's id.
            return isSectionHeaderPosition(position) ? Integer.MAX_VALUE - mSections.indexOfKey(position) : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
        }

        @Override public int getItemCount() {
            // When valid, the total is documents plus headers; e.g. 4 documents in 3 sections give
            // 7 rows.
            return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
        }
    }

    /**
     * A module header: firstPosition is the base row where the module starts, sectionedPosition is
     * filled in by setSections, and idModule is the module whose documents the header's delete
     * button removes.
     */
    public static class Section {
        final int firstPosition;
        int sectionedPosition;
        final CharSequence title;
        final boolean isChecked;
        final String idModule;

        public Section(int firstPosition, CharSequence title, boolean isChecked, String mId) {
            this.firstPosition = firstPosition;
            this.title = title;
            this.isChecked = isChecked;
            idModule = mId;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    // ************************* ABSTRACT FONCTION *************************
    @Override protected String getTitle() { return "Téléchargements"; }

    @NonNull
    @Override
    protected String getPageNameForAnalytics() { return MyApplication.Companion.getAppContext().getString(com.draledex.R.string.GA_SCREEN_DOWNLOAD); }

    /**
     * Connectivity changes have no effect here, since downloaded documents are read from local
     * storage.
     */
    @Override protected void isConnected() {}

    @Override protected void notConnected() {}

    /**
     * Reports this fragment as a root fragment to the base class.
     */
    @Override
    public boolean isRootFragment() { return true; }

    /**
     * Views are already looked up in onCreateView, so nothing is done here.
     */
    @Override public void getAllViews(View rootView) { }
}
