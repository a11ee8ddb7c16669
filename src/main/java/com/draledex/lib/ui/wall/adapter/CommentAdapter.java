/*
 * Renders a wall post and its comments as one list: row 0 shows the post, and each later row shows
 * the comment at index position minus one in the post's comment list. onBindViewHolder gathers the
 * author, body, formatted date, likes and attachments for a row and passes them to bindViews.
 * bindViews treats a comment count of -1 as a comment row, which indents the row and sends like
 * taps to the comment callbacks instead of the post callbacks. handleAtachments splits attachments
 * into images, shown through the nested ImageAdapter in one or two grids, and other files, listed
 * as download links. The post and the user map keyed by user id are shared state that the setters
 * and updateUserMap replace or extend, and the adapter never refreshes itself after these changes.
 */
package com.draledex.lib.ui.wall.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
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

/**
 * Comments adapter
 *
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.WallCommentHolder> {
	/**
	 * Created from the activity rather than the base context, so inflated rows use the activity's
	 * theme; ImageAdapter and the profile popup reuse it.
	 */
	public LayoutInflater mInflater;
	private final Context mContext;
	private Post mPost;
	/**
	 * Author lookup keyed by user id; the constructor stores the caller's map object itself, so
	 * updateUserMap also adds to the caller's map.
	 */
	private HashMap<Integer, User> mUserMap = new HashMap<>();
	private CommentAdapterInterface mFragmentInterface;
	private ImageAdapter mRecyclerImageAdapter;
	private int mTypeWall;
	private MyAbstractActivity mAbstracActivity;
	/**
	 * Column count chosen once in the constructor from the device_size resource and fixed
	 * afterwards.
	 */
	private final int mNumberColomn;
	/**
	 * Used to turn dp values into pixels for the comment indent and the popup size.
	 */
	DisplayMetrics metrics;

	public Post getmPost() {
		return mPost;
	}

	public void setmPost(Post mPost) {
		this.mPost = mPost;
	}

	public class WallCommentHolder extends RecyclerView.ViewHolder{
		// area to handle Comment
		public TextView mTextViewAuthor;
		public TextView mTextViewAuthorPost;
		public TextView mTextViewButtonLike;
		public TextView mTextViewDate;
		public TextView mTextViewBody;
		public TextView mNumberComments;
		public ImageView mPhotoProfil;
		public RelativeLayout mContainer;
		private LinearLayout mLinearLayoutDocumentsContainer;
		private RecyclerView mRecyclerViewImageTop;
		private RecyclerView mRecyclerViewImageBot;
		private GridLayoutManager mGridLayoutManager;
		private GridLayoutManager mGridLayoutManagerBot;
		private LinearLayoutManager mLinearLayoutManager;
		private LinearLayout reportLayout;


		public WallCommentHolder(View itemView) {
			super(itemView);

			mTextViewAuthor = itemView.findViewById(R.id.author);
			mTextViewAuthorPost = itemView.findViewById(R.id.author_post);
            mNumberComments = itemView.findViewById(R.id.numberOfComments);
			mTextViewButtonLike = itemView.findViewById(R.id.buttonLikeComment_post);
			mTextViewDate = itemView.findViewById(R.id.sinceDate_post);
			mTextViewBody  = itemView.findViewById(R.id.tv_wall_post_content);
			mPhotoProfil = itemView.findViewById(R.id.photo_profil_cell_adapter_wall_comment_post);
			mLinearLayoutDocumentsContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_attached_not_image_documents_comments_post);
			reportLayout = itemView.findViewById(R.id.report_layout);
			mContainer = itemView.findViewById(R.id.rl_cellule_adapter_post_detailed_container);
            mRecyclerViewImageTop = (RecyclerView) itemView.findViewById(R.id.recycler_attached_documents_comment_post_top);
            mRecyclerViewImageBot = (RecyclerView) itemView.findViewById(R.id.recycler_attached_documents_comment_post_bot);
            // Each holder owns its layout managers because a RecyclerView cannot share a manager
            // with another; handleAtachments switches the top list between the two-column grid and
            // the linear manager depending on the image count.
            mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
			mGridLayoutManagerBot = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
			mLinearLayoutManager = new LinearLayoutManager(mContext);
        }

	}


	public CommentAdapter(HashMap<Integer, User> mAuthor,  Post post, int typeWall, MyAbstractActivity activity, CommentAdapterInterface fragmentInterface) {
		// The base context serves resources, Glide and preferences, while the activity itself is
		// kept for starting activities and showing dialogs and popups.
		mContext = activity.getBaseContext();
		mPost = post;
		mUserMap = mAuthor;
		mFragmentInterface = fragmentInterface;
		mAbstracActivity = activity;
		metrics = mContext.getResources().getDisplayMetrics();

		if (mInflater == null) {
			mInflater = LayoutInflater.from(activity);
		}

		// Example: "medium" gives 3 columns, and any value not listed falls back to 4.
		String size = mContext.getResources().getString(R.string.device_size);

		if(size.equals("small")){
			mNumberColomn = 2;
		}
		else if(size.equals("small-land") || size.equals("medium")|| size.equals("large")){
			mNumberColomn = 3;
		}else{
			mNumberColomn = 4;
		}

		mTypeWall = typeWall;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public WallCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Posts and comments share one row layout; bindViews adjusts it per row type.
		View view = mInflater.inflate(R.layout.cellule_adapter_wall_post_detailed, parent, false);
		return new WallCommentHolder(view);
	}

	@Override
	public void onBindViewHolder(WallCommentHolder holder, int position) {
		if(position == 0){
			// The server's ISO date is turned into a timestamp string, parsed as a long and
			// formatted for display; the real comment count is passed so bindViews picks the post
			// layout.
			bindViews(holder, mUserMap.get(mPost.mUserId), mPost.mBody, UtilDate.getFormattedDate(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mPost.mDateCreated,mContext)), this.mContext), mPost.mLikers.size(), mPost.mIsLiked, mPost.mCommentList != null ? mPost.mCommentList.size() : 0, mPost.mAttachments, String.valueOf(mPost.mId));
		}else{
			// Comment rows pass -1 as the comment count, which bindViews uses to detect a comment;
			// row 3 reads the comment at index 2.
			bindViews(holder, mUserMap.get(mPost.mCommentList.get(position-1).mUser), mPost.mCommentList.get(position - 1).mBody, UtilDate.getFormattedDate(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mPost.mCommentList.get(position - 1).mDateCreated, mContext)), this.mContext), mPost.mCommentList.get(position - 1 ).mLikers.size(), mPost.mCommentList.get(position-1).mLiked, -1, mPost.mCommentList.get(position - 1).mAttachments, String.valueOf(mPost.mCommentList.get(position-1).mId));
		}

	}

	/**
	 * Binds views.
	 *
	 * @param holder        the holder
	 * @param author		the author of the post
	 * @param body          the body
	 * @param date          the date
	 * @param likeNumber    the like number
	 * @param isLiked       the is liked
	 * @param nbComment     the nb comment
	 * @param attachments   the attachments
	 * @param id            the id
	 */
	private void bindViews(WallCommentHolder holder, User author, String body, String date, int likeNumber, final Boolean isLiked, int nbComment, final List<WallAttachment> attachments, final String id) {
		// View Body
		holder.mTextViewBody.setText(Html.fromHtml(body.replaceAll("\\n","<br>")));

		// View Like
		holder.mTextViewButtonLike.setText(String.format(isLiked ? mContext.getString(R.string.not_like_anymore) : mContext.getString(R.string.like), likeNumber, " {fa-thumbs-o-up} "));
		// Liked rows use the secondary color and others grey, so the color matches the label
		// chosen from isLiked.
		holder.mTextViewButtonLike.setTextColor(mContext.getResources().getColor(isLiked ? R.color.secondaryColor : R.color.grey2));


		// Without an author, the avatar and author name are not set on this bind.
		if(author != null) {

			// ALL caches both the source and the resized image on disk; the default user icon
			// shows while loading and on failure.
			final RequestOptions requestOptions = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.drawable.ic_user_default)
					.error(R.drawable.ic_user_default);
			Glide.with(mContext)
					.load(StringUtils.getSmallImageUrl(author.mUrlProfileImg))
					.apply(requestOptions)
					.into(holder.mPhotoProfil);

			//Set Author Post
			setDesignStaffMenber(holder.mTextViewAuthorPost, author);
		}
		//handle attachments
		handleAtachments(holder, attachments);


		// The report button appears only when the report_pref preference is true, and it counts as
		// false when the key was never written.
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
		boolean isActive = sharedPref.getBoolean("report_pref", false);

		if(isActive){
			holder.reportLayout.setVisibility(View.VISIBLE);
		}else{
			holder.reportLayout.setVisibility(View.GONE);
		}

		// Set on every bind so a recycled holder reports the id of its current row.
		holder.reportLayout.setOnClickListener(v -> mAbstracActivity.showReportDialog(false, ""+id));
		// A negative count marks a comment row (see onBindViewHolder).
		if(nbComment < 0){
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Indents the comment by 24dp; at density 2.0 that is 48 pixels on the left.
			params.setMargins((int) (metrics.density * 24f), 0, 0, 0);
			holder.mContainer.setLayoutParams(params);
			holder.mTextViewDate.setVisibility(View.GONE);
			// Comments have no separate date view, so the date goes in the view that shows the
			// comment count on the post row.
			holder.mNumberComments.setText(String.format("%s %s"," {fa-clock-o} ", date));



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
		}else{
			// Margins go back to zero because the holder may have been indented when it last
			// showed a comment.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 0);
			holder.mContainer.setLayoutParams(params);
			holder.mTextViewDate.setVisibility(View.VISIBLE);
			holder.mTextViewDate.setText(" {fa-clock-o} "+" " + date);

			// View Number Comment
			holder.mNumberComments.setText(String.format(mContext.getString(R.string.nbr_comment_wal), nbComment, " {fa-comments} "));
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

		// A tap on the author name opens a profile popup of 300 by 100 dp anchored on the tapped
		// view.
		holder.mTextViewAuthorPost.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inflated without a parent because the popup, not the list, holds this view.
				View contentView = mInflater.inflate(R.layout.popup_users_infos, null);
				ProfilePopup popup = new ProfilePopup(mAbstracActivity, mTypeWall, contentView, (int) (300f * metrics.density),(int) (100f * metrics.density), author, v);

			}
		});
	}

	/**
	 * Fills the holder's image grids and document list from the attachments; each view it touches
	 * is reset first, or hidden in the empty case, since the holder is reused between rows.
	 */
	public void handleAtachments(WallCommentHolder holder, final List<WallAttachment> attachments) {


		// Remove all previous views
		holder.mLinearLayoutDocumentsContainer.removeAllViews();
		holder.mLinearLayoutDocumentsContainer.setVisibility(View.GONE);

		// Both grids get their default managers here; the single-image case below replaces the top
		// one.
		if (attachments != null && attachments.size() > 0) {
			holder.mRecyclerViewImageTop.setLayoutManager(holder.mGridLayoutManager);
			holder.mRecyclerViewImageBot.setLayoutManager(holder.mGridLayoutManagerBot);

			// Get Files not image
			final List<WallAttachment> fileListNotImage = new ArrayList<WallAttachment>();
			ArrayList<String>listUrlImg = new ArrayList<>();

			// Sorting uses the text after the last dot, lowercased, so "photo.JPG" counts as an
			// image and "notes.pdf" as a document.
			for (final WallAttachment attachment : attachments) {
				// Display Document
				String typeOfFile = attachment.mFilename.substring(attachment.mFilename.lastIndexOf("."), attachment.mFilename.length());
				typeOfFile = typeOfFile.toLowerCase();

				// Get List Url Images
				if (typeOfFile.equals(".png") || typeOfFile.equals(".gif") || typeOfFile.equals(".jpg") || typeOfFile.equals(".jpeg")) {
					listUrlImg.add(StringUtils.getTheBiggestImageUrl(attachment.mFilename));
				} else {
					// Other files
					fileListNotImage.add(attachment);
				}
			}
			// A single image goes full width in the top list with a linear manager, and the bottom
			// list is hidden.
			if (listUrlImg.size() == 1 ) {
				listUrlImg.add(StringUtils.getTheBiggestImageUrl(listUrlImg.get(0)));
				listUrlImg.remove(0);

				holder.mRecyclerViewImageBot.setVisibility(View.GONE);
				holder.mRecyclerViewImageTop.setLayoutManager(holder.mLinearLayoutManager);
				holder.mRecyclerViewImageTop.setAdapter(new ImageAdapter(listUrlImg));
			}
			else if (listUrlImg.size() <= 4) {
				holder.mRecyclerViewImageBot.setVisibility(View.GONE);
				holder.mRecyclerViewImageTop.setAdapter(new ImageAdapter(listUrlImg, listUrlImg, 0));
			}
			else if (listUrlImg.size() > 4) {
				ArrayList<String>listImgTop = new ArrayList<>(listUrlImg);
				ArrayList<String>listImgBot = new ArrayList<>(listUrlImg);
				int nbrdeleted = 0;

				if (listUrlImg.size() > 2) {
					// Top keeps the first two images, bottom shows the next three
					while (2 < listUrlImg.size()) {
						listUrlImg.remove(2);
					}
					for (int i = 0; i < 2; i++) {
						listImgBot.remove(0);
					}
					nbrdeleted += 1;
					while (3 < listImgBot.size()) {
						listImgBot.remove(3);
						nbrdeleted += 1;
					}
					holder.mRecyclerViewImageBot.setVisibility(View.VISIBLE);
					// Passing the full list as the saved list lets a tap on any bottom tile open
					// the viewer over every image.
					holder.mRecyclerViewImageBot.setAdapter(new ImageAdapter(listImgTop, listImgBot, nbrdeleted));
				}

				// add/inflate top adapter
				holder.mRecyclerViewImageTop.setAdapter(new ImageAdapter(listImgTop, listUrlImg, 0));
			}
			holder.mRecyclerViewImageTop.setVisibility(View.VISIBLE);


			// Report other files attached
			if (!fileListNotImage.isEmpty())
				holder.mLinearLayoutDocumentsContainer.setVisibility(View.VISIBLE);

			View mNumberOfFiles = mInflater.inflate(R.layout.cellule_adapter_simple_textview, null);
			TextView tvNumberOfFiles = (TextView) mNumberOfFiles.findViewById(R.id.textView);
			// The plural form is chosen by the number of non-image files, and that number also
			// fills the text.
			tvNumberOfFiles.setText(mContext.getResources().getQuantityString(R.plurals.downloadable_document, fileListNotImage.size(), fileListNotImage.size()));
			holder.mLinearLayoutDocumentsContainer.addView(mNumberOfFiles);

			for (final WallAttachment document : fileListNotImage) {
				View view = mInflater.inflate(com.draledex.module_presentation_base.R.layout.attached_document_no_preview, null);
				ImageView ivIcon = (ImageView) view.findViewById(R.id.attached_document_icon);
				TextView tvDocumentName = (TextView) view.findViewById(com.draledex.module_presentation_base.R.id.tv_attached_document_name);
				ivIcon.setImageResource(R.drawable.ic_file_download);
				tvDocumentName.setText(document.mLabel);
				tvDocumentName.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
				// Add files attached
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only http and https links go to an ACTION_VIEW intent; any other scheme
						// makes the tap do nothing.
						Uri documentUri = Uri.parse(document.mFilename);
						String scheme = documentUri.getScheme();
						if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
							Intent intent = new Intent(Intent.ACTION_VIEW).setData(documentUri);
							mAbstracActivity.startActivity(intent);
						}
					}
				});

				holder.mLinearLayoutDocumentsContainer.addView(view);
			}
		}else{
			// No attachments hides both grids; the document container was already hidden above.
			holder.mRecyclerViewImageTop.setVisibility(View.GONE);
			holder.mRecyclerViewImageBot.setVisibility(View.GONE);
		}

	}

	/**
	 * Tile for one attached image, with an optional overlay that shows how many images were left
	 * out.
	 */
	private class ImageViewHolder  extends RecyclerView.ViewHolder {
		private ImageView mImgView;
		private View mFrame;
		private View mLayout;
		private TextView mText;


		public ImageViewHolder(View view) {
			super(view);
			mFrame = view.findViewById(R.id.frame_container);
			mLayout = view.findViewById(R.id.attached_number_doc);
			mText = view.findViewById(R.id.attached_number_doc_text);

			mImgView = (ImageView) view.findViewById(R.id.attached_document_icon);
			// The grey background shows behind the image until Glide fills it.
			mImgView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_grey));
		}
	}
	/**
	 * Shows one slice of image URLs, mListUrlImg, while mSaveListImg holds the full set that the
	 * viewer opens. mNbDeleted is nonzero only for the bottom grid, where it selects the smaller
	 * tile layout, shifts tap positions past the two top images and drives the +N overlay.
	 */
	private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
		private ArrayList<String> mSaveListImg;
		private ArrayList<String> mListUrlImg;
		private int mNbDeleted;
		private RequestOptions requestOptions = new RequestOptions();

		public ImageAdapter(ArrayList<String> listImg) {
			mSaveListImg = listImg;
			mListUrlImg = listImg;
			requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

		}
		public ImageAdapter(ArrayList<String> listSaveImg, ArrayList<String> listImg,int nbDeleted) {
			mSaveListImg = listSaveImg;
			mListUrlImg = listImg;
			mNbDeleted = nbDeleted;
			requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		}

		@Override
		public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


			final View viewWide = mInflater.inflate(R.layout.cellule_adapter_attached_image_comment_wide, parent, false);
			// Only the chosen view is used, though the wide one is inflated either way.
			final View view =  mNbDeleted > 0 ? mInflater.inflate(R.layout.cellule_adapter_attached_image_comment, parent, false) : viewWide;

			return new ImageViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ImageViewHolder holder, final int position) {
			// A lone image in a list with no hidden count is stretched to full width and 300dp
			// high, using the system display density.
			if (mListUrlImg.size() == 1 &&  mNbDeleted == 0) {
				Glide.with(mContext)
						.load(mListUrlImg.get(position))
						.apply(requestOptions)
						.into(holder.mImgView);

				holder.mFrame.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
				holder.mImgView.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
				holder.mImgView.getLayoutParams().height = (int) (300f * Resources.getSystem().getDisplayMetrics().density);
				holder.mImgView.invalidate();
				holder.mFrame.invalidate();
			} else {
				Glide.with(mContext)
						.load(mListUrlImg.get(position))
						.apply(requestOptions)
						.into(holder.mImgView);
			}
			// The overlay sits on the last tile and counts the images not shown, mNbDeleted minus
			// one; a value of 1 shows no overlay.
			if (position == (mListUrlImg.size() - 1) && (mNbDeleted - 1) > 0) {
				holder.mLayout.setVisibility(View.VISIBLE);
				holder.mText.setText("+" + (mNbDeleted - 1));
			} else {
				holder.mLayout.setVisibility(View.GONE);
			}

			holder.mImgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The viewer always gets the full saved list, converted to the largest image
					// URLs.
					ArrayList<String> listbigImg = new ArrayList<>();
					for (String url : mSaveListImg) {
						listbigImg.add(StringUtils.getTheBiggestImageUrl(url));
					}

					Intent i = new Intent(mAbstracActivity, ViewPagerActivity.class);
					i.putStringArrayListExtra("url_img", listbigImg);
					if (mNbDeleted > 0) {
						// Bottom tiles come after the two top images, so bottom position 0 opens
						// image 2 of the full list.
						i.putExtra("position_photo", position + 2);
					} else {
						i.putExtra("position_photo", position);
					}
					mAbstracActivity.startActivity(i);
				}
			});
		}

		@Override
		public int getItemCount() {
			return mListUrlImg.size();
		}
	}

	/**
	 * Adds the given users to the user map
	 *
	 * @param listUser the users to add
	 */
	public void updateUserMap(HashMap<Integer, User> listUser) {
		// Entries with an existing id are overwritten by the new user.
		if (mUserMap == null) mUserMap = new HashMap<>();
		mUserMap.putAll(listUser);
	}

	/**
	 * Replaces the displayed post
	 *
	 * @param post the post
	 */
	public void setPost(Post post) {
		// Like setmPost, this only swaps the reference; the caller must notify the adapter for
		// rows to change.
		mPost = post;
	}

	/**
	 * Adds one comment to the post
	 * @param comment the comment
     */
	public void addOneComment(Comment comment) {
		// Appends to the post's own list without notifying, so the new row appears only after the
		// caller triggers a refresh.
		mPost.mCommentList.add(comment);
	}

	@Override
	public int getItemCount() {
		// One row for the post plus one per comment; a post without a comment list still shows,
		// and no post shows nothing.
		if ((mPost != null) && (mPost.mCommentList != null)) {
			return (mPost.mCommentList.size() + 1);
		} else if (mPost != null) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Checks run in order, so an internal user gets the official star label even if also typed
	 * FORMATEUR, and a user with neither type field set gets the FORMATEUR label.
	 */
	public void setDesignStaffMenber(TextView mTextViewAuthorPost,User author){
		if(author.mIsInterne){
			mTextViewAuthorPost.setText(String.format("%s %s %s", author.mPseudo, " {fa-star} ",mContext.getString(R.string.offical)));
			mTextViewAuthorPost.setTextColor( ContextCompat.getColor(mContext, R.color.secondaryColor));
		} else if ((author.mUserType != null && author.mUserType.mCode.equals("FORMATEUR")) || (author.mUserTypeCode != null && author.mUserTypeCode.equals("FORMATEUR")) || (author.mUserType == null && author.mUserTypeCode == null )) {
			mTextViewAuthorPost.setText(String.format("%s %s", author.mPseudo,  mContext.getString(R.string.formateur)));
			mTextViewAuthorPost.setTextColor( ContextCompat.getColor(mContext, R.color.secondaryColor));
		} else if ((author.mUserType != null && author.mUserType.mCode.equals("PROSPECT")) || (author.mUserTypeCode != null && author.mUserTypeCode.equals("PROSPECT"))) {
			mTextViewAuthorPost.setText(String.format("%s %s", author.mPseudo,  mContext.getString(R.string.invite)));
			mTextViewAuthorPost.setTextColor( ContextCompat.getColor(mContext, R.color.blue));
		} else {
			mTextViewAuthorPost.setTextColor( ContextCompat.getColor(mContext, R.color.blue));
            mTextViewAuthorPost.setText(author.mPseudo);
		}
	}

	/**
	 * Implemented by the host to act on like taps; bindViews picks the post or the comment pair by
	 * row type and the current liked state.
	 */
	public interface CommentAdapterInterface {
		void likePost(String id);
		void likeComment(String commentId);
		void undoLikePost(String id);
		void undoLikeComment(String commentId);
	}
}
