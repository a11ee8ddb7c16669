/*
 * Builds a clickable chapter list for a video reader and keeps one row highlighted as playback
 * moves. onCreateView starts a worker thread that downloads caption-style text, turns each
 * numbered block into a CaptionSlide and appends the results to the shared list on the UI thread.
 * The parent player reports positions through onVideoTimeChanged, which acts only after loading
 * and moves the tracked index by at most one step per call. Tapping a row highlights it and tells
 * the parent FragmentReaderSlides which slide was chosen.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draledex.lib.comm.HttpRequestManager;
import com.brineto.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReaderChaptersFragment extends Fragment implements FragmentReaderSlides.OnVideoEventHappened {

    // Content
    private ArrayList<FragmentReaderSlides.CaptionSlide> mChaptersList;
    /**
     * Index of the chapter checked against playback; starts at 0 and changes by at most one per
     * position update.
     */
    private int mChapterDisplayed;
    /**
     * Whether the row at mChapterDisplayed is already highlighted, so setSelected runs once per
     * index change rather than on every tick.
     */
    private boolean isChapterDisplayed;
    /**
     * Set by the worker thread once parsing returns; until then position updates are ignored.
     */
    private boolean isCaptionLoaded;
    private Context mContext;
    private HttpRequestManager mRequestManager;
    private String CHAPTER_URL;
    private ChapterAdapter mAdapter;


    public static ReaderChaptersFragment newInstance(String url) {
        ReaderChaptersFragment fragment = new ReaderChaptersFragment();
        Bundle args = new Bundle();
        args.putString("CHAPTER_URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reader_chapters_fragment, container, false);

        // Each view creation rebuilds the list and adapter and starts a fresh download, so nothing
        // from an earlier view is kept.
        mRequestManager = new HttpRequestManager();
        CHAPTER_URL = getArguments().getString("CHAPTER_URL");

        mContext = getActivity();
        isCaptionLoaded = false;
        mChaptersList = new ArrayList<>();
        // The adapter holds this same list object, so rows appear once the worker's results are
        // appended and notifyDataSetChanged runs.
        mAdapter = new ChapterAdapter(mContext, mChaptersList);

        RecyclerView chaptersView = (RecyclerView) view.findViewById(R.id.recycler_chapters);
        chaptersView.setLayoutManager(new LinearLayoutManager(mContext));
        chaptersView.setAdapter(mAdapter);

        getExplanationSlides();
        return view;
    }

    private void parseFileFromUri(String url) {
        String slidesTxt = mRequestManager.sendGetRequest(mContext, url, "Slides");
        // Matches a numbered block: the index, a timing line whose text after ' --> ' is group 1,
        // then the next line as group 2, the caption. For '1\n00:00:00,000 -->
        // 00:01:30,500\nIntro', group 1 is '00:01:30,500', parsed to 90500, and group 2 is
        // 'Intro'.
        String captionFormat = "\\d+\\s+.*\\s-->\\s(.*)\\s+(.*)";
        final Pattern regex = Pattern.compile(captionFormat);
        Matcher result = regex.matcher(slidesTxt);
        final ArrayList<FragmentReaderSlides.CaptionSlide> parsed = new ArrayList<>();

        while (result.find()) {
            long start_time;
            try {
                start_time = parseTimestamp(result.group(1));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            String caption = result.group(2);
            parsed.add(new FragmentReaderSlides.CaptionSlide(start_time, caption));
        }

        ((AppCompatActivity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list backs the adapter, so it is changed only on the UI thread; the cast
                // above requires the host activity to be an AppCompatActivity.
                mChaptersList.addAll(parsed);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getExplanationSlides() {
        isChapterDisplayed = false;

        // Run parsing thread
        new Thread(new Runnable() {
            public void run() {
                parseFileFromUri(CHAPTER_URL);
                // Set once the append has been posted, which may be before it runs;
                // displayChapters returns early on an empty list, so an update in that gap does
                // nothing.
                isCaptionLoaded = true;
            }
        }).start();
    }

    /**
     * Turns "HH:MM:SS.mmm" into milliseconds, e.g. "01:02:03.456" gives (3723 * 1000) + 456 =
     * 3723456. A comma may stand for the dot, a missing fraction counts as 0, anything after the
     * first whitespace is ignored; non-digit parts throw NumberFormatException.
     */
    private static long parseTimestamp(String timestamp) throws NumberFormatException {
        String[] parts = timestamp.trim().split("\\s+", 2)[0].split("[.,]", 2);
        String time_seconds = parts[0];

        // Each colon field multiplies the running total by 60, so '01:30' gives 90 seconds and a
        // bare '30' gives 30.
        long seconds = 0;
        for (String part: time_seconds.split(":"))
            seconds = 60 * seconds + Long.parseLong(part, 10);

        return 1000 * seconds + (parts.length > 1 ? Long.parseLong(parts[1], 10) : 0);
    }

    @Override
    public void onVideoTimeChanged(double position) {
        if (isCaptionLoaded) {
            // for Chapter update
            displayChapters(position);
        }
    }

    /**
     * Chapters ending at 90500 and 200000 with index 0: position 120000 is past the first end, so
     * the index moves to 1; the next call, still below 200000, highlights chapter 1. Seeking back
     * to 50000 at index 1 drops the index to 0, because 50000 is below the first chapter's end.
     */
    private void displayChapters(double position) {
        if (mChaptersList.isEmpty() || mChaptersList.size() <= mChapterDisplayed)
            return;

        FragmentReaderSlides.CaptionSlide caption = mChaptersList.get(mChapterDisplayed);
        if (mChapterDisplayed - 1 >= 0 && position < mChaptersList.get(mChapterDisplayed - 1).mEndTime)
        {
            mChapterDisplayed -= 1;
            isChapterDisplayed = false;
        }
        else if (position < caption.mEndTime) {
            if (!isChapterDisplayed) {
                mAdapter.setSelected(caption);
                isChapterDisplayed = true;
            }
        } else if (position >= caption.mEndTime && mChapterDisplayed + 1 < mChaptersList.size()) {
            mChapterDisplayed += 1;
            isChapterDisplayed = false;
        }
    }

    private class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterHolder> implements View.OnClickListener
    {
        private final Context mContext;
        private final ArrayList<FragmentReaderSlides.CaptionSlide> mList;
        /**
         * Starts at 0, so the first row is drawn highlighted before any selection.
         */
        private int mSelected;

        ChapterAdapter(Context context, ArrayList<FragmentReaderSlides.CaptionSlide> chaptersList) {
            mContext = context;
            mList = chaptersList;
        }

        @Override
        public ChapterAdapter.ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.simple_lone_text_view, parent, false);
            return new ChapterAdapter.ChapterHolder(view);
        }

        class ChapterHolder extends RecyclerView.ViewHolder {
            final TextView mText;

            public ChapterHolder(View view) {
                super(view);
                mText = (TextView) view;
            }
        }

        @Override
        public void onBindViewHolder(ChapterAdapter.ChapterHolder holder, int position) {
            final FragmentReaderSlides.CaptionSlide chapter = ReaderChaptersFragment.this.mChaptersList.get(position);
            if (mSelected == position)
                holder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            else
                holder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.mText.setText(chapter.mCaption);
            // The row's position is stored as its tag so onClick can recover it.
            holder.mText.setTag(position);
            holder.mText.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View view) {
            // A tap on the highlighted row does nothing; otherwise both the old and the new rows
            // are redrawn.
            int position = (int)view.getTag();

            if (mSelected == position)
                return;

            notifyItemChanged(mSelected);
            mSelected = position;
            notifyItemChanged(position);

            // Position 0 reports null and any other row reports the entry just before it; the cast
            // requires the parent fragment to be a FragmentReaderSlides.
            if (position == 0)
                ((FragmentReaderSlides)getParentFragment()).onChapterClicked(null);
            else
                ((FragmentReaderSlides)getParentFragment()).onChapterClicked(mList.get(position-1));
        }

        /**
         * The highlight moves to each row equal to caption, so the last match wins; no match
         * leaves it unchanged.
         */
        public void setSelected(FragmentReaderSlides.CaptionSlide caption) {
            for (int i = 0; i < mList.size(); ++i)
                if (caption.equals(mList.get(i))) {
                    notifyItemChanged(mSelected);
                    mSelected = i;
                    notifyItemChanged(i);
                }
        }
    }
}
