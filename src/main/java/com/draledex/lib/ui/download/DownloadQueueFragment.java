/*
 * Shows queued downloads from the DownloadableDocument provider and lets the user pause, cancel or
 * resume them through DocumentDownloadService. A CursorLoader feeds rows with dow_status of at
 * least 2 into the inner DownloadQueueAdapter, which draws each row and keeps a list of checked
 * ids. Each of the three buttons sends that list to the bound service, or every listed id when
 * nothing is checked, and then clears the selection. The service is bound on attach and unbound on
 * destroy, and the buttons do nothing until the connection has delivered it. mTvSelection tells
 * the user which of the two targets the buttons will act on.
 */
package com.draledex.lib.ui.download;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.services.downloads.DocumentDownloadService;
import com.draledex.module_features_base.utils.MyLogs;
import com.brineto.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueFragment extends MyAbstractFragment implements LoaderManager.LoaderCallbacks<Cursor>, DocumentDownloadService.DownloadServiceCallback {

    private RecyclerView mListView;
    private TextView mTvEmpty;
    private TextView mTvSelection;
    /**
     * Set only by mConnection, so it is null before the connection arrives and after a disconnect;
     * the button handlers check for that.
     */
    private DocumentDownloadService mDownloadService;
    /**
     * Becomes true as soon as bindService is called, not when the connection completes, so
     * doUnbindService unbinds at most once per bind.
     */
    private Boolean mIsBound = false;
    private DownloadQueueAdapter mDownloadQueueAdapter;

    private static final int DOWNLOAD_QUEUE_LOADER = 0x01;

    /**
     * The cast expects the binder handed back by DocumentDownloadService to be its
     * DocumentDownloadServiceBinder, which exposes the service instance directly.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            DocumentDownloadService.DocumentDownloadServiceBinder doDownloadBinder = (DocumentDownloadService.DocumentDownloadServiceBinder) service;
            mDownloadService = doDownloadBinder.getService();
        }

        public void onServiceDisconnected(ComponentName className) {
            mDownloadService = null;
        }
    };

    public static DownloadQueueFragment newInstance() {
        return new DownloadQueueFragment();
    }


    @Override
    protected void isConnected() {

    }

    @Override
    protected void notConnected() {

    }

    @Override
    protected String getTitle() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.download_queue_fragment, container, false);
        mListView = (RecyclerView) rootView.findViewById(R.id.dq_lv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mListView.setHasFixedSize(true);
        mListView.setLayoutManager(layoutManager);
        // The adapter lives in a field and outlives the view, so a recreated view gets the same
        // adapter and selection back. On the first pass it is still null, and onLoadFinished
        // attaches it.
        if (mDownloadQueueAdapter != null) {
            mListView.setAdapter(mDownloadQueueAdapter);
        }
        mTvEmpty = (TextView) rootView.findViewById(R.id.dq_empty_view);
        mTvSelection = (TextView) rootView.findViewById(R.id.dq_tv_selection);

        // All three buttons follow the same order. They send the target ids, clear the selection,
        // reset the label to the "all" text, and redraw so every checkbox shows unchecked.
        Button pauseBt = (Button) rootView.findViewById(R.id.dq_bt_pause);
        pauseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the service connects or before the first load finishes is ignored.
                if (mDownloadService != null && mDownloadQueueAdapter != null) {
                    mDownloadService.pauseDownloadForDocumentsWithIds(mDownloadQueueAdapter.getDocumentListSelected());
                    mDownloadQueueAdapter.mDocIdSelected.clear();
                    CheckedStateChange();
                    mDownloadQueueAdapter.notifyDataSetChanged();
                }
            }
        });
        Button cancelBt = (Button) rootView.findViewById(R.id.dq_bt_cancel);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDownloadService != null && mDownloadQueueAdapter != null) {
                    mDownloadService.cancelDownloadForDocumentsWithIds(mDownloadQueueAdapter.getDocumentListSelected());
                    mDownloadQueueAdapter.mDocIdSelected.clear();
                    CheckedStateChange();
                    mDownloadQueueAdapter.notifyDataSetChanged();
                }
            }
        });
        Button resumeBt = (Button) rootView.findViewById(R.id.dq_bt_resume);
        resumeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDownloadService != null && mDownloadQueueAdapter != null) {
                    mDownloadService.resumeDownloadsForDocumentWithIds(mDownloadQueueAdapter.getDocumentListSelected());
                    mDownloadQueueAdapter.mDocIdSelected.clear();
                    CheckedStateChange();
                    mDownloadQueueAdapter.notifyDataSetChanged();
                }
            }
        });

        return rootView;
    }

    @Override
    public void getAllViews(View view) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses a live loader with this id, so a recreated fragment gets the last
        // cursor without querying again.
        LoaderManager.getInstance(this).initLoader(DOWNLOAD_QUEUE_LOADER, null, this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Binding here and unbinding in onDestroy keeps the service bound while the fragment
        // exists, even when its view is torn down.
        doBindService();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doUnbindService();
    }

    @Override
    public void fromService() {

    }

    @Override
    protected String getPageNameForAnalytics() {
        return MyApplication.Companion.getAppContext().getString(com.draledex.R.string.GA_SCREEN_DOWNLOAD_PENDING);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection returns all columns in default order. The adapter finds its columns by
        // name in this cursor.
        return new CursorLoader(getActivity().getApplicationContext(), DownloadableDocument.DownloadableDocuments.CONTENT_URI, null,
                "dow_status >= ?", new String[]{"2"}, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        MyLogs.d("DownloadQueue cursor size : " + data.getCount());
        // The empty-state text shows only when the query matched no rows.
        if (data.getCount() > 0) {
            mTvEmpty.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
        }
        // The first result builds the adapter, which reads its column indexes from this cursor.
        // Later results swap the cursor, prune the selection and refresh the label.
        if (mDownloadQueueAdapter == null) {
            mDownloadQueueAdapter = new DownloadQueueAdapter(getActivity(), data);
            mListView.setAdapter(mDownloadQueueAdapter);
        } else {
            mDownloadQueueAdapter.setData(data);
            CheckedStateChange();
        }
        mDownloadQueueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public class DownloadQueueAdapter extends RecyclerView.Adapter<DownloadQueueAdapter.ViewHolder> {
        private Cursor mCursor;
        /**
         * These indexes are resolved once in the constructor and kept by setData, so later cursors
         * must have the same columns; getColumnIndex gives -1 for a missing one.
         */
        public final int mColumnIndexDocId;
        private final LayoutInflater mInflater;
        private final int mColumnIndexDocName;
        private final int mColumnIndexDownloadState;
        private final int mColumnIndexDownloadProgress;
        private final int mColumnIndexType;
        private final Context mContext;
        /**
         * Holds the _id values of checked rows as strings. An empty list means no selection, which
         * getDocumentListSelected treats as all rows; the fragment's button handlers also clear it
         * directly.
         */
        private final ArrayList<String> mDocIdSelected;

        public DownloadQueueAdapter(Context context, Cursor cursor) {
            this.mDocIdSelected = new ArrayList<>();
            this.mInflater = LayoutInflater.from(context);
            this.mColumnIndexDocId = cursor.getColumnIndex("_id");
            this.mColumnIndexDocName = cursor.getColumnIndex("dow_name");
            this.mColumnIndexDownloadState = cursor.getColumnIndex("dow_status");
            this.mColumnIndexDownloadProgress = cursor.getColumnIndex("dow_progress");
            this.mColumnIndexType = cursor.getColumnIndex("dow_type");
            this.mCursor = cursor;
            this.mContext = context;
        }

        /**
         * Swaps in the new cursor and keeps only the checked ids still present. With a selection
         * of {7, 9} and new rows 7 and 8, the selection becomes {7}; an empty cursor clears it
         * entirely.
         */
        public void setData(Cursor cursor) {
            this.mCursor = cursor;
            List<String> idList = new ArrayList<>();
            if (mCursor.moveToFirst()) {
                do {
                    idList.add(mCursor.getString(mColumnIndexDocId));
                } while (mCursor.moveToNext());
                // Drop selections that are no longer in the queue
                for (String id : (ArrayList<String>) mDocIdSelected.clone()) {
                    if (!idList.contains(id)) {
                        mDocIdSelected.remove(id);
                    }
                }
            } else {
                mDocIdSelected.clear();
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_download_queue, null);
            DownloadQueueAdapter.ViewHolder holder = new DownloadQueueAdapter.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Adapter positions map directly to cursor rows. If the move fails, the holder keeps
            // whatever it showed before.
            if (mCursor.moveToPosition(position)) {
                holder.mTvDocumentName.setText(mCursor.getString(mColumnIndexDocName));
                String id = mCursor.getString(mColumnIndexDocId);
                // Both helpers read the cursor's current row, so they must run after
                // moveToPosition and before anything moves the cursor again.
                setDocState(holder);
                setDocIcon(holder);

                // Holders are recycled, so the checkbox is set from the selection on every bind;
                // otherwise a checked state would carry over to a different row.
                if (mDocIdSelected.contains(id)) {
                    holder.mCheckBox.setChecked(true);
                } else {
                    holder.mCheckBox.setChecked(false);
                }
                // The checkbox toggles itself before this runs, so the handler only mirrors that
                // change into mDocIdSelected and refreshes the label.
                holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDocIdSelected.contains(id)) {
                            mDocIdSelected.remove(id);
                        } else {
                            mDocIdSelected.add(id);
                        }
                        CheckedStateChange();
                    }
                });
                // A tap elsewhere on the row updates the list from the checkbox's state before
                // toggling it, which keeps the list and the checkbox in step.
                holder.mContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.mCheckBox.isChecked()) {
                            mDocIdSelected.remove(id);
                        } else {
                            mDocIdSelected.add(id);
                        }
                        holder.mCheckBox.toggle();
                        CheckedStateChange();
                    }
                });
            }
        }

        private void setDocIcon(ViewHolder holder) {
            // Several type strings share one icon. Any unmatched type falls to the default icon,
            // as does "scorm".
            String type = mCursor.getString(mColumnIndexType);
            switch (type) {
                case "video":
                case "vimeo":
                case "jwplayer":
                    holder.mIcFileType.setImageResource(R.drawable.ic_video_type);
                    break;
                case "pdf":
                case "enonce":
                case "corrige":
                    holder.mIcFileType.setImageResource(R.drawable.ic_pdf_type);
                    break;
                case "quiz":
                case "qcm_eval":
                    holder.mIcFileType.setImageResource(R.drawable.ic_quizz_type);
                    break;
                case "zip":
                    holder.mIcFileType.setImageResource(R.drawable.ic_archive_type);
                    break;
                case "externe":
                case "interne":
                    holder.mIcFileType.setImageResource(R.drawable.ic_web_type);
                    break;
                case "scorm":
                default:
                    holder.mIcFileType.setImageResource(R.drawable.ic_default_type);
            }
        }

        // Status codes from the dow_status column; other values leave the row untouched
        private void setDocState(ViewHolder holder) {
            int state = mCursor.getInt(mColumnIndexDownloadState);
            switch (state) {
                // Only this case shows the progress bar, filled from dow_progress; every other
                // case hides it.
                case 2:
                    holder.mTvDownloadState.setText(R.string.download_on_going);
                    holder.mTvDownloadState.setTextColor(ContextCompat.getColor(mContext, R.color.forum_validated_background));
                    holder.mPbDownloadProgress.setVisibility(View.VISIBLE);
                    holder.mPbDownloadProgress.setProgress(mCursor.getInt(mColumnIndexDownloadProgress));
                    break;
                case 4:
                    holder.mTvDownloadState.setText(R.string.waiting);
                    holder.mTvDownloadState.setTextColor(ContextCompat.getColor(mContext, R.color.progress_orange));
                    holder.mPbDownloadProgress.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.mTvDownloadState.setText(R.string.in_pause);
                    holder.mTvDownloadState.setTextColor(ContextCompat.getColor(mContext, R.color.progress_orange));
                    holder.mPbDownloadProgress.setVisibility(View.GONE);
                    break;
                case 6:
                    holder.mTvDownloadState.setText(R.string.error_try_later);
                    holder.mTvDownloadState.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    holder.mPbDownloadProgress.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.mTvDownloadState.setText(R.string.update_available);
                    holder.mPbDownloadProgress.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mCursor.getCount();
        }

        /**
         * When some rows are checked this returns mDocIdSelected itself, not a copy. Otherwise it
         * walks the cursor and collects every _id: with no checks and rows 3 and 5 it returns [3,
         * 5], and an empty cursor gives an empty list.
         */
        public ArrayList<String> getDocumentListSelected() {
            if (mDocIdSelected.size() > 0) {
                return mDocIdSelected;
            } else {
                ArrayList<String> allDocIds = new ArrayList<>();
                if (mCursor.moveToFirst()) {
                    do {
                        allDocIds.add(mCursor.getString(mColumnIndexDocId));
                    } while (mCursor.moveToNext());
                    return allDocIds;
                } else {
                    return new ArrayList<>();
                }
            }
        }

        /**
         * Caches the row's child views; mContainer is the whole row, used for row taps.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            final View mContainer;
            final TextView mTvDownloadState;
            final TextView mTvDocumentName;
            final ProgressBar mPbDownloadProgress;
            final ImageView mIcFileType;
            final CheckBox mCheckBox;

            public ViewHolder(View view) {
                super(view);
                mContainer = view;
                mTvDocumentName = (TextView) view.findViewById(R.id.tvName);
                mTvDownloadState = (TextView) view.findViewById(R.id.tvState);
                mIcFileType = (ImageView) view.findViewById(R.id.iv_ic_file_type);
                mCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
                mPbDownloadProgress = (ProgressBar) view.findViewById(R.id.progressBar);
            }
        }
    }

    /**
     * Before attach there is no activity to bind from, so the call returns without binding.
     * BIND_AUTO_CREATE starts the service if it is not already running.
     */
    private void doBindService() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        activity.bindService(new Intent(activity, DocumentDownloadService.class), mConnection
                , Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    private void doUnbindService() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        // Skipping an unbind when nothing was bound matters because unbindService throws
        // IllegalArgumentException for a connection that is not registered.
        if (mIsBound) {
            activity.unbindService(mConnection);
            mIsBound = false;
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public boolean isRootFragment() {
        return true;
    }

    /**
     * Shows the "selection" text when any row is checked and the "all" text otherwise, matching
     * the fallback in getDocumentListSelected. It reads the adapter without a null check, so it
     * must only run once the adapter exists.
     */
    private void CheckedStateChange() {
        if (mDownloadQueueAdapter.mDocIdSelected.size() > 0) {
            mTvSelection.setText(R.string.selection);
        } else {
            mTvSelection.setText(R.string.all);
        }
    }


}
