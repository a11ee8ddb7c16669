/*
 * Binds one row per post of a wall. It reads the posts from the shared WallContent and each author
 * from the adapter's own user map, and uses two nested grid adapters for the photos. The owner
 * keeps it current through setListOfWallPosts, updateUserMap and setHasNextPage, and does its own
 * notifying. Likes, deletes, pins and the next page are not handled here but requested from the
 * WallAdapterInterface listener. The current user, read from UserLMS on each bind, decides whether
 * a post shows as liked and which actions its menu offers.
 */
package com.draledex.lib.ui.myteams.presentation.teamwall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.Promotion;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.wall.Items;
import com.draledex.lib.data.wall.Post;
import com.draledex.lib.data.wall.WallAttachment;
import com.draledex.lib.data.wall.WallContent;
import com.draledex.lib.ui.fullscreenViewer.ViewPagerActivity;
import com.draledex.lib.ui.myteams.presentation.CommentsTeamsActivity;
import com.draledex.lib.ui.myteams.presentation.teamwall.TeamWallFragment;
import com.draledex.lib.ui.profile.ProfilePopup;
import com.draledex.lib.utils.StringUtils;
import com.draledex.lib.utils.UtilDate;
import com.brineto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows of a wall: one post a row with its author, date, text, photos and documents, its likes and
 * comments count. A tap on the comments opens the post's comments, a tap on a photo the full
 * screen viewer; the author of a post may delete it and the school's staff pin it. When the list
 * nears its end and the server said there is a next page, the listener is asked for it.
 */
public class TeamWallAdapter extends RecyclerView.Adapter<TeamWallAdapter.PostHolder> {

    /**
     * Everything the adapter asks of its owner; the adapter never changes posts itself, so the
     * listener decides what each request does and when the list is updated.
     */
    public interface WallAdapterInterface {
        /**
         * Checked before asking for another page, so the next binds do not request a load that is
         * already running.
         */
        boolean isCurrentlyRetreivingData();

        /**
         * Called here only with TeamWallFragment.OLD_PAGE.
         */
        void retreiveData(boolean isRefreshPost);

        /**
         * Receives the post id as a string, e.g. post mId 15 as "15", as do the like and pin
         * calls.
         */
        void deletePost(String postId);

        void likePost(String postId);

        void undoLikePost(String postId);

        void pinPost(String postId);

        void undoPinPost(String postId);
    }

    /**
     * The posts shown, in mItems.mPosts; the wall fragments change this list in place.
     */
    public WallContent listOfWallPosts;

    /**
     * Starts the comments, photo viewer and document screens, and anchors the dialogs and the
     * profile popup.
     */
    protected final MyAbstractActivity mActivity;
    /**
     * Base context of the activity, used for resources, Glide loads and UserLMS.
     */
    private final Context mContext;
    private final int mLayoutId;
    private final WallAdapterInterface mListener;
    private final LayoutInflater mInflater;
    /**
     * Converts dp into pixels for the profile popup, e.g. 300 dp at density 2 gives 600 pixels.
     */
    private final DisplayMetrics mMetrics;
    /**
     * Authors by user id; the map only grows, and a copy goes with each comments intent.
     */
    private final HashMap<Integer, User> mUserMap = new HashMap<>();
    /**
     * False until the owner says a next page exists, so a wall with a single page never asks for
     * more.
     */
    private boolean mHasNextPage = false;
    /**
     * Shared by all avatars: everything is cached on disk, and the default avatar shows while
     * loading and when loading fails.
     */
    private final RequestOptions mAvatarOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_user_default)
            .error(R.drawable.ic_user_default);

    /**
     * A missing Items or post list is replaced by an empty one inside the given WallContent
     * itself, so the rest of the adapter reads mItems.mPosts without null checks.
     */
    public TeamWallAdapter(WallContent wallContent, @LayoutRes int layoutId, MyAbstractActivity activity, WallAdapterInterface listener) {
        listOfWallPosts = wallContent;
        if (listOfWallPosts.mItems == null) {
            listOfWallPosts.mItems = new Items();
        }
        if (listOfWallPosts.mItems.mPosts == null) {
            listOfWallPosts.mItems.mPosts = new ArrayList<>();
        }
        mLayoutId = layoutId;
        mActivity = activity;
        mContext = activity.getBaseContext();
        mListener = listener;
        mInflater = LayoutInflater.from(activity);
        mMetrics = mContext.getResources().getDisplayMetrics();
    }

    public void setListOfWallPosts(List<Post> posts) {
        // Swaps the list object without notifying the RecyclerView, so the caller must notify; the
        // list must not be null, since getItemCount reads its size.
        listOfWallPosts.mItems.mPosts = posts;
    }

    /**
     * Authors are added to the ones already known; a later entry for the same id wins.
     */
    public void updateUserMap(HashMap<Integer, User> userMap) {
        mUserMap.putAll(userMap);
    }

    public void setHasNextPage(boolean hasNextPage) {
        mHasNextPage = hasNextPage;
    }

    /**
     * Null when the list does not hold the post.
     */
    public Post getPostWithId(String postId) {
        // Linear scan comparing ids as strings, e.g. mId 15 matches "15"; the first match wins.
        for (Post post : listOfWallPosts.mItems.mPosts) {
            if (String.valueOf(post.mId).equals(postId)) {
                return post;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return listOfWallPosts.mItems.mPosts.size();
    }

    @NonNull
    @Override
    public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostHolder holder, int position) {
        // post and postId are final because the click lambdas below capture them for this row.
        final Post post = listOfWallPosts.mItems.mPosts.get(position);
        final String postId = String.valueOf(post.mId);
        // Null when the author is not yet in the map; the row then shows no name.
        final User author = mUserMap.get(post.mUserId);

        if (author != null) {
            setAuthorName(holder.mAuthor, author);
            Glide.with(mContext)
                    .load(StringUtils.getSmallImageUrl(author.mUrlProfileImg))
                    .apply(mAvatarOptions)
                    .into(holder.mAvatar);
            holder.mAuthor.setOnClickListener(v -> new ProfilePopup(mActivity, 0,
                    mInflater.inflate(R.layout.popup_users_infos, null),
                    (int) (300 * mMetrics.density),
                    (int) (100 * mMetrics.density),
                    author,
                    v));
        } else {
            // The row may be recycled from another post, so the name, its listener and the avatar
            // are reset.
            holder.mAuthor.setText("");
            holder.mAuthor.setOnClickListener(null);
            holder.mAvatar.setImageResource(R.drawable.ic_user_default);
        }

        // The ISO date from the server becomes a timestamp string, then a long, then formatted
        // text; Long.valueOf throws if the converted string is not a number.
        String date = " {fa-clock-o} " + UtilDate.getFormattedDate(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(post.mDateCreated, mContext)), mContext);
        // Pinned posts get the pin token and the pinned label in front of the date.
        holder.mDate.setText(post.mIsPinned ? " {fa-thumb-tack} " + mContext.getString(R.string.pinned) + "  " + date : date);

        String audience = getAudienceNames(post.mAudience);
        // If none of the post's promotions matches one of the user's, the name list is empty and
        // the audience line is hidden.
        holder.mAudience.setVisibility(audience.isEmpty() ? View.GONE : View.VISIBLE);
        holder.mAudience.setText(" {fa-users} " + audience);

        // Cleared first because a recycled row still holds the text of its previous post.
        holder.mContent.removeAllViews();
        if (post.mBody != null && !post.mBody.isEmpty()) {
            TextView body = (TextView) mInflater.inflate(R.layout.tv_wall_post_content, holder.mContent, false);
            // Newlines become <br> before parsing, since HTML parsing would fold them into spaces;
            // the pattern matches a newline character.
            body.setText(Html.fromHtml(post.mBody.replaceAll("\\n", "<br>")));
            holder.mContent.addView(body);
        }
        bindAttachments(holder, post.mAttachments);

        // Null likers count as zero likes.
        int likes = post.mLikers == null ? 0 : post.mLikers.size();
        // the wall fragments keep the likers in step with the server, so the user's like is read there
        Integer me = UserLMS.getInstance(mContext).mId;
        // Liked only when the current user's id is among the likers; with no id known, the post
        // shows as not liked.
        final boolean liked = post.mLikers != null && me != null && post.mLikers.contains(me);
        // Fills the resource's format with the count and then the icon token; liked posts use the
        // not_like_anymore text instead of like.
        String likeText = String.format(mContext.getString(liked ? R.string.not_like_anymore : R.string.like), likes, " {fa-thumbs-o-up} ");
        int likeColor = ContextCompat.getColor(mContext, liked ? R.color.secondaryColor : R.color.grey2);
        // liked is fixed at bind time, so the row must be bound again after the likers change for
        // the next tap to send the other call.
        View.OnClickListener likeClick = v -> {
            if (liked) {
                mListener.undoLikePost(postId);
            } else {
                mListener.likePost(postId);
            }
        };
        // small screens show the small buttons, the others the large ones
        boolean smallScreen = mContext.getString(R.string.device_size).startsWith("small");
        holder.mLike.setVisibility(smallScreen ? View.GONE : View.VISIBLE);
        holder.mComment.setVisibility(smallScreen ? View.GONE : View.VISIBLE);
        holder.mLikeSmall.setVisibility(smallScreen ? View.VISIBLE : View.GONE);
        holder.mCommentSmall.setVisibility(smallScreen ? View.VISIBLE : View.GONE);
        for (TextView like : new TextView[]{holder.mLike, holder.mLikeSmall}) {
            like.setText(likeText);
            like.setTextColor(likeColor);
            like.setOnClickListener(likeClick);
        }

        // Counts the comments held in the post, zero when the list is null.
        int comments = post.mCommentList == null ? 0 : post.mCommentList.size();
        String commentText = String.format(mContext.getString(R.string.nbr_comment_wal), comments, " {fa-comments} ");
        for (TextView comment : new TextView[]{holder.mComment, holder.mCommentSmall}) {
            comment.setText(commentText);
            // Each tap builds a new intent from the post as it was bound.
            comment.setOnClickListener(v -> mActivity.startActivity(getCommentsIntent(post)));
        }

        bindPostActions(holder, post, postId);

        // the next page is asked for while a few posts are still to be seen
        if (mHasNextPage && !mListener.isCurrentlyRetreivingData()
                && position >= getItemCount() - TeamWallFragment.INVISIBLE_POST_REMAINED_TO_TO_LAUNCH_RETREIVE_TASK) {
            mListener.retreiveData(TeamWallFragment.OLD_PAGE);
        }
    }

    /**
     * The screen showing the comments of the post, with the post and its authors.
     */
    protected Intent getCommentsIntent(Post post) {
        // Puts both the id and the whole post, so CommentsTeamsActivity takes this id and has the
        // post without loading it; the authors go as a new HashMap holding those known now.
        Intent intent = new Intent(mActivity, CommentsTeamsActivity.class);
        intent.putExtra(TeamWallFragment.INTENT_WALLPOST_ID, String.valueOf(post.mId));
        intent.putExtra(TeamWallFragment.INTENT_WALLPOST_COMMENTS, post);
        intent.putExtra(CommentsTeamsActivity.ARG_USER_MAP, new HashMap<>(mUserMap));
        return intent;
    }

    /**
     * The post's menu: delete for its author, pin or unpin for the school's staff.
     */
    private void bindPostActions(PostHolder holder, final Post post, final String postId) {
        // Delete needs the current user's id to equal the post's author id; pin needs mIsInterne
        // to be true, with null counting as false.
        UserLMS user = UserLMS.getInstance(mContext);
        final boolean canDelete = user.mId != null && user.mId == post.mUserId;
        final boolean canPin = Boolean.TRUE.equals(user.mIsInterne);
        // With neither right the menu button is hidden and its listener cleared, since a recycled
        // row may have shown it.
        if (!canDelete && !canPin) {
            holder.mActions.setVisibility(View.GONE);
            holder.mActions.setOnClickListener(null);
            return;
        }
        holder.mActions.setVisibility(View.VISIBLE);
        holder.mActions.setOnClickListener(v -> {
            // Labels are built at each tap, so the pin label follows mIsPinned at that moment;
            // staff on their own post see the pin label first, then Supprimer.
            final List<String> labels = new ArrayList<>();
            if (canPin) {
                labels.add(post.mIsPinned ? "Désépingler" : "Épingler");
            }
            if (canDelete) {
                labels.add("Supprimer");
            }
            new MaterialAlertDialogBuilder(mActivity)
                    .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                        // The choice is matched by its label: anything other than Supprimer is the
                        // pin entry, which unpins a pinned post and pins any other.
                        if ("Supprimer".equals(labels.get(which))) {
                            confirmDelete(postId);
                        } else if (post.mIsPinned) {
                            mListener.undoPinPost(postId);
                        } else {
                            mListener.pinPost(postId);
                        }
                    })
                    .show();
        });
    }

    /**
     * The delete only reaches the listener after Oui; Non just closes the dialog.
     */
    private void confirmDelete(final String postId) {
        new MaterialAlertDialogBuilder(mActivity)
                .setMessage("Voulez-vous supprimer cette publication ?")
                .setPositiveButton("Oui", (dialog, which) -> mListener.deletePost(postId))
                .setNegativeButton("Non", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Names of the user's promotions the post is meant for, comma separated; empty when none is
     * known.
     */
    private String getAudienceNames(List<Integer> audience) {
        StringBuilder names = new StringBuilder();
        // A null audience gives an empty name list, which hides the audience line.
        if (audience == null) {
            return "";
        }
        // Only the current user's own promotions can be named, in their order, e.g. audience [3,
        // 9] with the user in promotion 3 named A and not in 9 gives "A".
        for (Promotion promotion : UserLMS.getInstance(mContext).mPromotions) {
            if (promotion.mPromotionId != null && audience.contains(promotion.mPromotionId)) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(promotion.mName);
            }
        }
        return names.toString();
    }

    /**
     * Photos go in the two grids (the top one holds two, the bottom one the rest), any other file
     * is a line opening it.
     */
    private void bindAttachments(PostHolder holder, List<WallAttachment> attachments) {
        // Document lines are removed first because the row is recycled; the photo grids get new
        // adapters below.
        holder.mDocuments.removeAllViews();
        final ArrayList<String> images = new ArrayList<>();
        List<WallAttachment> documents = new ArrayList<>();
        if (attachments != null) {
            for (WallAttachment attachment : attachments) {
                // Photos are recognised by extension alone, ignoring case, e.g. "Cours.JPG" is a
                // photo and "notes.pdf" a document; a null filename counts as a document.
                String name = attachment.mFilename == null ? "" : attachment.mFilename.toLowerCase();
                if (name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    images.add(StringUtils.getTheBiggestImageUrl(attachment.mFilename));
                } else {
                    documents.add(attachment);
                }
            }
        }
        if (images.isEmpty()) {
            holder.mImagesTop.setVisibility(View.GONE);
            holder.mImagesBottom.setVisibility(View.GONE);
        } else {
            holder.mImagesTop.setVisibility(View.VISIBLE);
            // One column per photo up to two, e.g. with five photos the top grid shows indexes 0
            // and 1 in two columns and the bottom grid shows 2 to 4 in three.
            int top = Math.min(2, images.size());
            holder.mImagesTop.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(mContext, top));
            holder.mImagesTop.setAdapter(new ImageAdapter(images, 0, top));
            if (images.size() > 2) {
                holder.mImagesBottom.setVisibility(View.VISIBLE);
                holder.mImagesBottom.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(mContext, 3));
                holder.mImagesBottom.setAdapter(new ImageAdapter(images, 2, images.size()));
            } else {
                holder.mImagesBottom.setVisibility(View.GONE);
            }
        }
        // The documents block shows only when the post has at least one file that is not a photo.
        holder.mDocuments.setVisibility(documents.isEmpty() ? View.GONE : View.VISIBLE);
        for (final WallAttachment document : documents) {
            View line = mInflater.inflate(com.draledex.module_presentation_base.R.layout.attached_document_no_preview, holder.mDocuments, false);
            ImageView icon = line.findViewById(R.id.attached_document_icon);
            TextView name = line.findViewById(com.draledex.module_presentation_base.R.id.tv_attached_document_name);
            icon.setImageResource(R.drawable.ic_file_download);
            name.setText(document.mLabel);
            name.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            // Opens the filename as a URI with ACTION_VIEW and lets the system choose the app.
            line.setOnClickListener(v -> mActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(android.net.Uri.parse(document.mFilename))));
            holder.mDocuments.addView(line);
        }
    }

    /**
     * Shows the pseudo, marked for the school's staff, the trainers and the invited prospects.
     */
    private void setAuthorName(TextView textView, User user) {
        // Checked in order, staff before trainer before prospect; a user type matches through
        // either the nested code or the flat code field.
        if (user.mIsInterne) {
            textView.setText(String.format("%s %s %s", user.mPseudo, " {fa-star} ", mContext.getString(R.string.offical)));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
        } else if ((user.mUserType != null && "FORMATEUR".equals(user.mUserType.mCode)) || "FORMATEUR".equals(user.mUserTypeCode)) {
            textView.setText(String.format("%s %s", user.mPseudo, mContext.getString(R.string.formateur)));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor));
        } else if ((user.mUserType != null && "PROSPECT".equals(user.mUserType.mCode)) || "PROSPECT".equals(user.mUserTypeCode)) {
            textView.setText(String.format("%s %s", user.mPseudo, mContext.getString(R.string.invite)));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
        } else {
            textView.setText(user.mPseudo);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
        }
    }

    public static class PostHolder extends RecyclerView.ViewHolder {
        final TextView mAuthor;
        final ImageView mAvatar;
        final TextView mDate;
        final TextView mAudience;
        final LinearLayout mContent;
        final LinearLayout mDocuments;
        final RecyclerView mImagesTop;
        final RecyclerView mImagesBottom;
        final TextView mLike;
        final TextView mLikeSmall;
        final TextView mComment;
        final TextView mCommentSmall;
        final TextView mActions;

        /**
         * Looks up every view once per holder; both sizes of like and comment buttons are kept,
         * since each bind shows one pair.
         */
        PostHolder(View v) {
            super(v);
            mAuthor = v.findViewById(R.id.author);
            mAvatar = v.findViewById(R.id.avatarPix);
            mDate = v.findViewById(R.id.sinceDate);
            mAudience = v.findViewById(R.id.promo_audience);
            mContent = v.findViewById(R.id.ll_cellule_adapter_wall_post__content_container);
            mDocuments = v.findViewById(R.id.ll_container_attached_documents_post);
            mImagesTop = v.findViewById(R.id.recycler_attached_documents_post_top);
            mImagesBottom = v.findViewById(R.id.recycler_attached_documents_post_bot);
            mLike = v.findViewById(R.id.buttonLike);
            mLikeSmall = v.findViewById(R.id.buttonLikesmall);
            mComment = v.findViewById(R.id.buttonComment);
            mCommentSmall = v.findViewById(R.id.buttonCommentSmall);
            // The delete_post view serves as the whole actions menu, pinning included.
            mActions = v.findViewById(R.id.delete_post);
        }
    }

    private class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView mImage;

        ImageHolder(View v) {
            super(v);
            // Both cell layouts used by ImageAdapter need a view with this id.
            mImage = v.findViewById(R.id.attached_document_icon);
        }
    }

    /**
     * The images from index from (included) to to (excluded); a tap opens the viewer on all the
     * post's images at the tapped one.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        private final ArrayList<String> mAll;
        private final int mFrom;
        private final int mTo;

        ImageAdapter(ArrayList<String> all, int from, int to) {
            mAll = all;
            mFrom = from;
            mTo = to;
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A post with exactly one photo uses the wide cell; any other count uses the regular
            // one.
            return new ImageHolder(mInflater.inflate(mAll.size() == 1 ? R.layout.cellule_adapter_attached_image_wall_wide
                    : R.layout.cellule_adapter_attached_image_wall, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            // Maps the grid position back into the post's list, e.g. position 1 of the bottom grid
            // is index 3.
            final int index = mFrom + position;
            Glide.with(mContext)
                    .load(mAll.get(index))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.mImage);
            holder.mImage.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, ViewPagerActivity.class);
                // The viewer gets every photo of the post and the absolute index, so it can move
                // across both grids.
                intent.putStringArrayListExtra(ViewPagerActivity.EXTRA_URL_IMG, mAll);
                intent.putExtra(ViewPagerActivity.EXTRA_POSITION_PHOTO, index);
                mActivity.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // For example, from 2 to 5 gives three cells.
            return mTo - mFrom;
        }
    }
}
