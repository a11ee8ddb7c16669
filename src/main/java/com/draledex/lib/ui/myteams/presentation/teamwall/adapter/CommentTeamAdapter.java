/*
 * Drives a RecyclerView that shows one wall post followed by its comments: row 0 binds the post
 * held in mPost and row n binds the comment at index n-1 of the post's comment list, with each
 * author looked up by id in a user map. onBindViewHolder gathers a row's values and hands them to
 * bindViews, which fills the text, avatar, like button and report action, then calls
 * handleAtachments to split files into images and downloadable documents. Images go to one or two
 * nested RecyclerViews fed by the inner ImageAdapter, which opens a full-screen pager on tap. Like
 * taps go to the CommentAdapterInterface listener, and setPost, addOneComment and updateUserMap
 * change the data without notifying the RecyclerView.
 */
package com.draledex.lib.ui.myteams.presentation.teamwall.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.wall.Comment;
import com.draledex.lib.data.wall.Post;
import com.draledex.lib.data.wall.WallAttachment;
import com.draledex.lib.ui.fullscreenViewer.ViewPagerActivity;
import com.draledex.lib.ui.profile.ProfilePopup;
import com.draledex.lib.utils.StringUtils;
import com.draledex.lib.utils.UtilDate;
import com.brineto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentTeamAdapter extends RecyclerView.Adapter<CommentTeamAdapter.WallCommentHolder> {

    private final Context mContext;
    private Post mPost;
    /**
     * Keyed by user id; a row whose author id has no entry is shown with the default avatar and an
     * empty name.
     */
    private HashMap<Integer, User> mUserMap = new HashMap<>();
    public LayoutInflater mInflater;
    private CommentAdapterInterface mFragmentInterface;
    private MyAbstractActivity mAbstracActivity;
    private final int mNumberColomn;
    /**
     * Screen density, used to turn dp values such as the 24dp comment indent and the popup size
     * into pixels.
     */
    DisplayMetrics metrics;
    private int mTypeWall;
    private ImageAdapter mRecyclerImageAdapter;

    public Post getmPost() {
        return mPost;
    }

    public void setmPost(Post post) {
        mPost = post;
    }

    public CommentTeamAdapter(HashMap<Integer, User> userSparse, Post post, int typeWall, MyAbstractActivity activity, CommentAdapterInterface listener) {
        // Resources, Glide and string lookups use the activity's base context, while the inflater
        // below is built from the activity itself.
        mContext = activity.getBaseContext();
        mPost = post;
        mUserMap = userSparse;
        mFragmentInterface = listener;
        mAbstracActivity = activity;
        metrics = mContext.getResources().getDisplayMetrics();
        if (mInflater == null) {
            mInflater = LayoutInflater.from(activity);
        }
        //number of colomn
        int numberColomn;
        // The device_size string resource picks the column count: "small" gives 2; "small-land",
        // "medium" or "large" give 3; any other value gives 4.
        String deviceSize = mContext.getResources().getString(R.string.device_size);
        if (deviceSize.equals("small"))
            numberColomn = 2;
        else if (deviceSize.equals("small-land") || deviceSize.equals("medium") || deviceSize.equals("large"))
            numberColomn = 3;
        else
            numberColomn = 4;

        mNumberColomn = numberColomn;
        mTypeWall = typeWall;

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Ids arrive as strings made from the numeric post or comment id; comment rows call the
     * comment methods and the post row calls the post methods.
     */
    public interface CommentAdapterInterface {
        void likeComment(String commentId);

        void undoLikeComment(String commentId);

        void likePost(String postId);

        void undoLikePost(String postId);
    }

    @Override
    public WallCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = mInflater.inflate(R.layout.cellule_adapter_wall_post_detailed, parent, false);
        WallCommentHolder vh = new WallCommentHolder(v);
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(WallCommentHolder holder, int position) {
        // Row 0 is always the post; its comment count falls back to 0 when the comment list is
        // null.
        if (position == 0) {
            final String id = String.valueOf(mPost.mId);
            bindViews(holder,
                    mUserMap.get(mPost.mUserId),
                    mPost.mBody,
                    UtilDate.getFormattedDate(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mPost.mDateCreated, mContext)), mContext),
                    mPost.mLikers.size(),
                    mPost.mIsLiked,
                    mPost.mCommentList == null ? 0 : mPost.mCommentList.size(),
                    mPost.mAttachments, id);
        } else {
            // Comment rows are shifted by one for the post row, so row 3 binds comment index 2;
            // the -1 passed as the comment count marks the row as a comment in bindViews.
            final String id = String.valueOf(mPost.mCommentList.get(position - 1).mId);
            bindViews(holder,
                    mUserMap.get(mPost.mCommentList.get(position - 1).mUser),
                    mPost.mCommentList.get(position - 1).mBody,
                    UtilDate.getFormattedDate(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mPost.mCommentList.get(position - 1).mDateCreated, mContext)), mContext),
                    mPost.mCommentList.get(position - 1).mLikers.size(),
                    mPost.mCommentList.get(position - 1).mLiked,
                    -1,
                    mPost.mCommentList.get(position - 1).mAttachments, id);
        }

    }


    /**
     * nbrComment is only compared with zero: a negative value selects the comment layout,
     * otherwise the post layout, whose count is read again from mPost.
     */
    private void bindViews(WallCommentHolder holder, final User author, String content, String sendDate, int numberLikes, final Boolean isLiked, int nbrComment, List<WallAttachment> attachList, final String id) {
        // Newlines become <br> before HTML parsing, since HTML parsing treats raw newlines as
        // plain whitespace.
        holder.mTextViewBody.setText(
                android.text.Html.fromHtml(content.replaceAll("\\n", "<br>")));
        // The format gets the like count and an icon token; the resource and the colour below both
        // follow the liked state.
        holder.mTextViewButtonLike.setText(String.format(mContext.getString(isLiked ? R.string.not_like_anymore : R.string.like),
            numberLikes, " {fa-thumbs-o-up} "));
        holder.mTextViewButtonLike.setTextColor(mContext.getResources().getColor(isLiked ? R.color.secondaryColor : R.color.grey2));
        // When the author is not in the user map, the avatar and the name label are reset to
        // their defaults.
        if (author != null) {

            // Avatars are cached on disk and show the default user drawable while loading and when
            // the load fails.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default);
            Glide.with(mContext)
                    .load(StringUtils.getSmallImageUrl(author.mUrlProfileImg))
                    .apply(options)
                    .into(holder.mPhotoProfil);
            setDesignStaffMenber(holder.mTextViewAuthorPost, author);
        } else {
            // Clearing cancels any load still pending from an earlier row bound to this recycled
            // holder, so the default image is not later replaced by the wrong avatar.
            Glide.with(mContext).clear(holder.mPhotoProfil);
            holder.mPhotoProfil.setImageResource(R.drawable.ic_user_default);
            holder.mTextViewAuthorPost.setText("");
        }

        handleAtachments(holder, attachList);
            //display or not the report button
            boolean reportActivated = PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getBoolean("report_pref", false);
            if(reportActivated){
                holder.reportLayout.setVisibility(View.VISIBLE);
            }else{
                holder.reportLayout.setVisibility(View.GONE);

        }
        // The dialog gets this row's id, a post id on row 0 and a comment id on other rows.
        holder.reportLayout.setOnClickListener((view)->{
                mAbstracActivity.showReportDialog(false, ""+id);
            }
        );
        // Comment row: indented by 24dp (48px at density 2.0), with the separate date view hidden
        // and the date shown with a clock icon in the comment-count view instead.
        if (nbrComment < 0) {
            // Both branches rebuild the layout params and set date visibility because a holder can
            // be reused between the post row and a comment row; without this a stale indent would
            // remain.
            RelativeLayout.LayoutParams mRLparametre = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mRLparametre.setMargins((int) (24 * metrics.density), 0, 0, 0);
            holder.mContainer.setLayoutParams(mRLparametre);
            holder.mTextViewDate.setVisibility(View.GONE);
            holder.mNumberComments.setText(String.format("%s %s", " {fa-clock-o} ", sendDate));
            // The listener captures isLiked at bind time, so the row must be bound again after the
            // like state changes for the next tap to call the opposite method.
            holder.mTextViewButtonLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLiked) {
                        mFragmentInterface.undoLikeComment(id);
                    } else {
                        mFragmentInterface.likeComment(id);
                    }
                }
            });

        } else {//wall detail page
            RelativeLayout.LayoutParams mRLparametre = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mRLparametre.setMargins(0, 0, 0, 0);
            holder.mContainer.setLayoutParams(mRLparametre);
            holder.mTextViewDate.setVisibility(View.VISIBLE);
            holder.mTextViewDate.setText(" {fa-clock-o}  " + sendDate);
            // The count shown comes from mPost's current comment list, 0 when that list is null.
            holder.mNumberComments.setText(String.format(mContext.getString(R.string.nbr_comment_wal),
                    mPost.mCommentList == null ? 0 : mPost.mCommentList.size(), " {fa-comments} "));
            holder.mTextViewButtonLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLiked) {
                        mFragmentInterface.undoLikePost(id);
                    } else {
                        mFragmentInterface.likePost(id);
                    }
                }
            });
        }

        // Tapping the name opens a profile popup sized 300 by 100 dp for this row's author.
        holder.mTextViewAuthorPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View layout = mInflater.inflate(R.layout.popup_users_infos, null);
                new ProfilePopup(mAbstracActivity, mTypeWall, layout,
                        (int) (300 * metrics.density),
                        (int) (100 * metrics.density),
                        author,
                        v);
            }
        });

    }


    /**
     * Inner class so it can reach mContext; each holder creates its own layout managers, because a
     * RecyclerView layout manager can be attached to only one RecyclerView at a time.
     */
    public class WallCommentHolder extends RecyclerView.ViewHolder {

        public TextView mTextViewAuthor;
        public TextView mTextViewAuthorPost;
        public TextView mNumberComments;
        public TextView mTextViewButtonLike;
        public TextView mTextViewDate;
        public TextView mTextViewBody;
        public ImageView mPhotoProfil;
        private LinearLayout mLinearLayoutDocumentsContainer;
        public RelativeLayout mContainer;
        private GridLayoutManager mGridLayoutManager;
        private LinearLayoutManager mLinearLayoutManager;
        private RecyclerView mRecyclerViewImageTop;
        private RecyclerView mRecyclerViewImageBot;
        private GridLayoutManager mGridLayoutManagerBot;
        private LinearLayout reportLayout;


        public WallCommentHolder(View v) {
            super(v);
            mTextViewAuthor = (TextView) v.findViewById(R.id.author);
            mTextViewAuthorPost = (TextView) v.findViewById(R.id.author_post);
            mNumberComments = (TextView) v.findViewById(R.id.numberOfComments);
            mTextViewButtonLike = (TextView) v.findViewById(R.id.buttonLikeComment_post);
            mTextViewDate = (TextView) v.findViewById(R.id.sinceDate_post);
            mTextViewBody = (TextView) v.findViewById(R.id.tv_wall_post_content);
            mPhotoProfil = (ImageView) v.findViewById(R.id.photo_profil_cell_adapter_wall_comment_post);
            mLinearLayoutDocumentsContainer = (LinearLayout) v.findViewById(R.id.ll_container_attached_not_image_documents_comments_post);
            reportLayout = (LinearLayout)v.findViewById(R.id.report_layout);
            mContainer = (RelativeLayout) v.findViewById(R.id.rl_cellule_adapter_post_detailed_container);
            mRecyclerViewImageTop = (RecyclerView) v.findViewById(R.id.recycler_attached_documents_comment_post_top);
            mRecyclerViewImageBot = (RecyclerView) v.findViewById(R.id.recycler_attached_documents_comment_post_bot);
            // Two-column grid for the top image list, three-column grid for the bottom list, and a
            // linear manager used by the top list when there is a single image.
            mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
            mGridLayoutManagerBot = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mLinearLayoutManager = new LinearLayoutManager(mContext);
        }
    }

    public void handleAtachments(WallCommentHolder holder, List<WallAttachment> attachFiles) {
        // The document container is emptied and hidden first, since a recycled holder still holds
        // the views of its previous row.
        holder.mLinearLayoutDocumentsContainer.removeAllViews();
        holder.mLinearLayoutDocumentsContainer.setVisibility(View.GONE);
        if (attachFiles != null && attachFiles.size() > 0) {
            // The top list is reset to the grid on every bind because the single-image case swaps
            // in the linear manager.
            holder.mRecyclerViewImageTop.setLayoutManager(holder.mGridLayoutManager);
            holder.mRecyclerViewImageBot.setLayoutManager(holder.mGridLayoutManagerBot);
            List<WallAttachment> notImageList = new ArrayList<>();
            ArrayList<String> imageList = new ArrayList<>();
            String extension;
            for (WallAttachment wa : attachFiles) {
                // The extension runs from the last dot to the end, lower-cased, so "Photo.JPG"
                // gives ".jpg" and counts as an image.
                extension = wa.mFilename.substring(wa.mFilename.lastIndexOf("."), wa.mFilename.length()).toLowerCase();
                if (extension.equals(".png") || extension.equals(".gif") || extension.equals(".jpg") || extension.equals(".jpeg")) {
                    // Images keep only a URL from getTheBiggestImageUrl; other files keep the
                    // whole attachment for their label and link.
                    imageList.add(StringUtils.getTheBiggestImageUrl(wa.mFilename));
                }else{
                    notImageList.add(wa);
                }
            }
            // A single image is replaced by getTheBiggestImageUrl applied to its URL again, then
            // shown full width through the linear manager and the one-list ImageAdapter.
            if (imageList.size() == 1) {
                imageList.add(StringUtils.getTheBiggestImageUrl(imageList.get(0)));
                imageList.remove(0);
                holder.mRecyclerViewImageBot.setVisibility(View.GONE);
                holder.mRecyclerViewImageTop.setLayoutManager(holder.mLinearLayoutManager);
                holder.mRecyclerViewImageTop.setAdapter(new ImageAdapter(imageList));
            } else if (imageList.size() <= 4) {
                holder.mRecyclerViewImageBot.setVisibility(View.GONE);
                holder.mRecyclerViewImageTop.setAdapter(new ImageAdapter(imageList, imageList, 0));
            } else if (imageList.size() > 4) {
                ArrayList<String> imgTop = new ArrayList<>(imageList);
                ArrayList<String> imgBot = new ArrayList<>(imageList);
                // Starts at 1 and grows by one per image dropped from the bottom, so nbrDeleted -
                // 1 equals the number of hidden images.
                int nbrDeleted = 1;
                if (imageList.size() > 2) {
                    // keep the first two images on top, the next three at the bottom
                    while (2 < imageList.size()) {
                        // Cuts imageList down to its first two entries, which the top adapter
                        // displays.
                        imageList.remove(2);
                    }
                    // Drops the two images already shown on top, so the bottom list starts at
                    // image index 2.
                    for (int i = 0; i < 2; i++) {
                        imgBot.remove(0);
                    }
                    while (3 < imgBot.size()) {
                        imgBot.remove(3);
                        nbrDeleted++;
                    }
                    holder.mRecyclerViewImageBot.setVisibility(View.VISIBLE);
                    // The bottom adapter's nonzero count selects the compact cell layout, the "+n"
                    // overlay and the offset into the full list when tapped.
                    holder.mRecyclerViewImageBot.setAdapter(new ImageAdapter(imgTop, imgBot, nbrDeleted));
                }
                holder.mRecyclerViewImageTop.setAdapter(new ImageAdapter(imgTop, imageList, 0));
            }

            holder.mRecyclerViewImageTop.setVisibility(View.VISIBLE);
            if (!notImageList.isEmpty()) {
                holder.mLinearLayoutDocumentsContainer.setVisibility(View.VISIBLE);
            }
            // The header with the plural document count is added even when there are no documents,
            // but the container then stays hidden.
            View headerView = mInflater.inflate(R.layout.cellule_adapter_simple_textview, null);
            ((TextView) headerView.findViewById(R.id.textView)).setText(mContext.getResources().getQuantityString(R.plurals.downloadable_document, notImageList.size(), notImageList.size()));

            holder.mLinearLayoutDocumentsContainer.addView(headerView);
            for (WallAttachment wa : notImageList){
                View attachView = mInflater.inflate(com.draledex.module_presentation_base.R.layout.attached_document_no_preview, null);
                ImageView icon = attachView.findViewById(R.id.attached_document_icon);
                TextView name = attachView.findViewById(com.draledex.module_presentation_base.R.id.tv_attached_document_name);
                icon.setImageResource(R.drawable.ic_file_download);
                name.setText(wa.mLabel);
                name.setTextColor(ContextCompat.getColor(mContext, R.color.blue));

                attachView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the attachment's filename as a URI with ACTION_VIEW, leaving it to
                        // whichever app handles that URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(wa.mFilename));
                        mAbstracActivity.startActivity(intent);
                    }
                });
                holder.mLinearLayoutDocumentsContainer.addView(attachView);
            }
        } else {
            // Without attachments both image lists are hidden.
            holder.mRecyclerViewImageTop.setVisibility(View.GONE);
            holder.mRecyclerViewImageBot.setVisibility(View.GONE);
        }
    }


    /**
     * Holds one image cell: the image, plus an overlay layout and text used for the "+n"
     * hidden-image count.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {
        private View mFrame;
        private TextView mText;
        private ImageView mImgView;
        private View mLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mFrame = itemView.findViewById(R.id.frame_container);
            mLayout = itemView.findViewById(R.id.attached_number_doc);
            mText = (TextView) itemView.findViewById(R.id.attached_number_doc_text);
            mImgView = (ImageView) itemView.findViewById(R.id.attached_document_icon);
            mImgView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_grey));
        }
    }

    /**
     * mListUrlImg is what the cells display; mSaveListImg is the full list handed to the
     * full-screen viewer; mNbDeleted is nonzero only for the bottom row of the more-than-four
     * layout.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        private ArrayList<String> mListUrlImg;
        private int mNbDeleted;
        private ArrayList<String> mSaveListImg;
        private RequestOptions requestOptions = new RequestOptions();

        /**
         * Used for a single image: mNbDeleted stays 0, and the same list is displayed and sent to
         * the viewer.
         */
        public ImageAdapter(ArrayList<String> listImg) {

            mSaveListImg = listImg;
            mListUrlImg = listImg;
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        public ImageAdapter(ArrayList<String> listImg, ArrayList<String> listImgCrop, int nbrDeleted) {
            mSaveListImg = listImg;
            mListUrlImg = listImgCrop;
            mNbDeleted = nbrDeleted;
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The wide cell is the default; the bottom row of the more-than-four layout uses the
            // compact cell.
            View v = mInflater.inflate(R.layout.cellule_adapter_attached_image_comment_wide, parent, false);
            if (mNbDeleted > 0)
                v = mInflater.inflate(R.layout.cellule_adapter_attached_image_comment, parent, false);
            ImageViewHolder vh = new ImageViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int position) {
            // A lone image outside the bottom row is stretched to full width and 300dp high,
            // converted with the system density.
            if (mListUrlImg.size() == 1 && mNbDeleted == 0) {
                Glide.with(mContext)
                        .load(mListUrlImg.get(position))
                        .apply(requestOptions)
                        .into(holder.mImgView);
                holder.mFrame.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.mImgView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.mImgView.getLayoutParams().height = (int) (300 * Resources.getSystem().getDisplayMetrics().density);
                holder.mImgView.invalidate();
                holder.mFrame.invalidate();
            } else {
                Glide.with(mContext)
                        .load(mListUrlImg.get(position))
                        .apply(requestOptions)
                        .into(holder.mImgView);
            }

            // Only the last cell of the bottom row gets the overlay, and only when images were
            // hidden; with 5 images mNbDeleted is 1 and no overlay shows.
            if (position == mListUrlImg.size() - 1 && mNbDeleted - 1 > 0) {
                holder.mLayout.setVisibility(View.VISIBLE);
                holder.mText.setText("+" + (mNbDeleted - 1));
            } else {
                holder.mLayout.setVisibility(View.GONE);
            }

            holder.mImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The viewer list is rebuilt at tap time from the full list, with every URL
                    // passed through getTheBiggestImageUrl.
                    final ArrayList<String> img = new ArrayList<>();
                    for (String photo : mSaveListImg) {
                        img.add(StringUtils.getTheBiggestImageUrl(photo));
                    }
                    Intent intent = new Intent(mAbstracActivity, ViewPagerActivity.class);

                    intent.putStringArrayListExtra("url_img", img);
                    // Bottom cells start at image index 2 of the full list, so tapping bottom
                    // position 1 opens the viewer at image 3.
                    if (mNbDeleted > 0) {
                        intent.putExtra("position_photo", position + 2);
                    } else {
                        intent.putExtra("position_photo", position);
                    }
                    mAbstracActivity.startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mListUrlImg.size();
        }
    }


    /**
     * The first matching rule sets the name label: internal users get a star and the official
     * label; "FORMATEUR", or no type at all, gets the trainer label; "PROSPECT" gets the invite
     * label in blue; anyone else gets the plain name in blue.
     */
    public void setDesignStaffMenber(TextView textViewName, User user) {
        if (user.mIsInterne) {
            textViewName.setText(String.format("%s %s %s", user.mPseudo, " {fa-star} ",
                    mContext.getString(R.string.offical)));
            textViewName.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
        } else if (user.mUserType != null && user.mUserType.mCode.equals("FORMATEUR") ||
                (user.mUserTypeCode != null && user.mUserTypeCode.equals("FORMATEUR")) ||
                (user.mUserType == null && user.mUserTypeCode == null)) {
            textViewName.setText(String.format("%s %s", user.mPseudo,
                    mContext.getString(R.string.formateur)));
            textViewName.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
        } else if (((user.mUserType != null && user.mUserType.mCode.equals("PROSPECT")) ||
                (user.mUserTypeCode != null && user.mUserTypeCode.equals("PROSPECT")))) {
            textViewName.setText(String.format("%s %s", user.mPseudo,
                    mContext.getString(R.string.invite)));
            textViewName.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
        } else {
            textViewName.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            textViewName.setText(user.mPseudo);
        }

    }

    /**
     * Entries are merged into the existing map, and an incoming user replaces any entry with the
     * same id; rows already on screen keep their old values until they are bound again.
     */
    public void updateUserMap(HashMap<Integer, User> list) {
        if (mUserMap == null) {
            mUserMap = new HashMap<>();
        }
        mUserMap.putAll(list);
    }

    public void setPost(Post data) {
        mPost = data;
    }

    /**
     * The comment is added to the end of the list, so it shows on the last row, at index equal to
     * the new comment count.
     */
    public void addOneComment(Comment comment) {
        if (mPost.mCommentList == null) {
            mPost.mCommentList = new ArrayList<>();
        }
        mPost.mCommentList.add(comment);
    }

    @Override
    public int getItemCount() {
        // One row for the post plus one per comment; a post without a comment list gives 1 row,
        // and no post gives 0 rows.
        if (mPost != null && mPost.mCommentList != null)
            return mPost.mCommentList.size() + 1;
        else if (mPost != null) return 1;
        else return 0;
    }

}
