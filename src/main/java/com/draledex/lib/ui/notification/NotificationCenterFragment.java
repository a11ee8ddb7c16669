/*
 * Shows the user's stored notifications in a list, either as a popup dialog anchored near the top
 * of the screen (tablet argument) or as an embedded fragment. On creation it first pushes any
 * locally recorded read and deleted notification IDs through ObservableTask jobs and counts them
 * in mPendingTaskNotification. update() counts that down and starts the list task (19) once it
 * reaches zero. Separately, a cursor loader reads the notifications and onLoadFinished builds a
 * TestAdapter from the rows and wires the mark-all-read and delete-all buttons to it. Swiping a
 * row left removes it, an item decoration paints the gap during the removal animation, and tapping
 * a row marks it read and opens MainActivity.
 */
package com.draledex.lib.ui.notification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.data.provider.Notification;
import com.draledex.lib.data.provider.Notification.Notifications;
import com.draledex.lib.notifications.MyNotificationManager;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.StringUtils;
import com.draledex.lib.utils.UtilDate;
import com.brineto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements the loader callbacks to receive the notification cursor, and Observer so it hears
 * back from the ObservableTask jobs it starts.
 */
public class NotificationCenterFragment extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor>, Observer {

    public static final String TITLE = "Centre de notifications";

    /**
     * Argument key; when true the fragment shows as a dialog with a custom window layout,
     * otherwise it is embedded and onAttach sets the activity title.
     */
    public static final String ARG_TABLET = "arg_is_tablet";

    private RecyclerView mRecyclerView;
    private Button btnAllReaded;
    private Button btnDeleteAll;

    /**
     * Set in onAttach to the attaching context, then replaced in onCreate by the activity's base
     * context; used for database calls, Glide loads and intents.
     */
    private Context mContext;

    /**
     * Count of read/delete jobs (17, 18) still running; update() decrements it and starts job 19
     * only at zero, so the list job follows both pushes.
     */
    private int mPendingTaskNotification = 0;


    public NotificationCenterFragment() {
    }

    /**
     * Puts the tablet flag in the arguments bundle, which the framework restores when it recreates
     * the fragment through the empty constructor.
     */
    public static NotificationCenterFragment newInstance(boolean isTablet) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_TABLET, isTablet);
        NotificationCenterFragment fragment = new NotificationCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity().getBaseContext();

        // taches : 17 = notifications lues, 18 = notifications supprimees, 19 = liste des notifications
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
        String deletedNotificationIds = preferences.getString("key_deleted_notifications_ids", "");
        String readedNotificationIds = preferences.getString("key_readed_notifications_ids", "");
        // Three cases: deleted IDs present gives a counter of 1 or 2 and starts job 18, plus job
        // 17 when read IDs also exist; only read IDs gives a counter of 1 and job 17; neither
        // starts job 19 at once with the counter left at 0. The counter is raised before each job
        // is created, so with both lists present it is already 2 when the first job reports back.
        if(!deletedNotificationIds.isEmpty()){
            mPendingTaskNotification++;

            if(!readedNotificationIds.isEmpty()) {
                mPendingTaskNotification++;
                new ObservableTask(getActivity().getBaseContext(), 17, readedNotificationIds, "").addObserver(this);
            }

            new ObservableTask(getActivity().getBaseContext(), 18, deletedNotificationIds , "").addObserver(this);
        } else if(deletedNotificationIds.isEmpty() && !readedNotificationIds.isEmpty()){
            mPendingTaskNotification++;
            new ObservableTask(getActivity().getBaseContext(), 17, readedNotificationIds, "").addObserver(this);
        } else if(deletedNotificationIds.isEmpty() && readedNotificationIds.isEmpty()){
            new ObservableTask(getActivity().getBaseContext(), 19, null, "").addObserver(this);
        }

        // Chooses dialog or embedded mode here, before the view is built, because onCreateView
        // relies on getDialog() in dialog mode.
        if(getArguments() != null && getArguments().getBoolean(ARG_TABLET, false)) {
            setShowsDialog(true);
        } else {
            setShowsDialog(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In dialog mode the dialog already exists at this point, so its window can be shaped
        // before the content view is set; requestFeature must run before that content is added.
        if(getArguments() != null && getArguments().getBoolean(ARG_TABLET, false)) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            // This is the window's own attribute object, so the setLayout call below writes the
            // popup dimensions into it, and gravity END here replaces the gravity set just above.
            WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
            wlp.gravity = Gravity.END;

            // Example: density 2.0 on a 1600 px tall screen gives a margin of 100 / 1600 = 0.0625
            // of the height.
            float density = mContext.getResources().getDisplayMetrics().density;

            // This is 50 dp as a fraction of the screen height, which verticalMargin expects.
            wlp.verticalMargin = (50 * density) / mContext.getResources().getDisplayMetrics().heightPixels;

            getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.popup_width),
                                              getResources().getDimensionPixelSize(R.dimen.popup_height));
            // Pushes the edited attributes back so the margin, gravity and soft-input mode take
            // effect.
            getDialog().getWindow().setAttributes(wlp);
        }

        View v = inflater.inflate(R.layout.notification_center_fragment, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.notification_center_fragment_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));
        // Tells the RecyclerView that item changes never change its own size, so it can skip
        // measuring itself again.
        mRecyclerView.setHasFixedSize(true);

        btnAllReaded = view.findViewById(R.id.btn_center_notification_mark_all_readed);
        btnDeleteAll = view.findViewById(R.id.btn_center_notification_delete_all);

        // Loader id 0; its cursor arrives in onLoadFinished, and a retained loader delivers it
        // again after the view is recreated.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Null projection, selection and sort arguments: every notification row is requested.
        return Notifications.getNotificationCursorLoader(getActivity().getBaseContext(), null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // An empty cursor sets no new adapter and wires no buttons. Each non-empty cursor builds a
        // fresh adapter, so any pending-removal state of the previous one is dropped.
        if(data.getCount() > 0) {
            // Undo is turned off, so a swipe goes straight to remove() rather than the
            // pending-removal and undo path.
            mRecyclerView.setAdapter(new TestAdapter(data));
            ((TestAdapter) mRecyclerView.getAdapter()).setUndoOn(false);

            btnAllReaded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.NotificationCenterEvent.MARK_ALL_NOTIFICATION_AS_READ.getEvent());
                    ((TestAdapter) mRecyclerView.getAdapter()).setAllReaded();
                }
            });

            btnDeleteAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.NotificationCenterEvent.DELETE_ALL_NOTIFICATION.getEvent());
                    ((TestAdapter) mRecyclerView.getAdapter()).deleteAll();
                }
            });
        }

        setUpItemTouchHelper();
        setUpAnimationDecoratorHelper();
    }

    /**
     * Nothing to release: TestAdapter copies the rows out of the cursor in its constructor and
     * keeps no reference to it.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Ajout de la detection de l'interaction swipe gauche sur chaque item et son action
     */
    private void setUpItemTouchHelper() {

        // No drag directions (0) and only left swipes are allowed.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            // pas de drag & drop, donc on return false
            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder) {

                int position = viewHolder.getAdapterPosition();

                TestAdapter testAdapter = (TestAdapter) recyclerView.getAdapter();
                // While undo is on, a row already waiting for removal reports no swipe directions,
                // so it cannot be swiped a second time.
                if (testAdapter.isUndoOn() && testAdapter.isPendingRemoval(position)) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            // declenchee lorsqu'un item a ete balaye
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                // The int parameter of onSwiped carries the swipe direction, so the row index is
                // read from the holder.
                int swipedPosition = viewHolder.getAdapterPosition();
                TestAdapter adapter = (TestAdapter) mRecyclerView.getAdapter();
                boolean undoOn = adapter.isUndoOn();

                // si l'annulation est activee, l'item passe en attente de suppression, sinon il est supprime
                if (undoOn) {
                    adapter.pendingRemoval(swipedPosition);
                } else {
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.NotificationCenterEvent.HIDE_NOTIFICATION.getEvent());
                    // remove() deletes the row from the list and the database and clears its
                    // system notification.
                    adapter.remove(swipedPosition);
                }
            }

            // Drawing objects built once on the first drawn frame by init() and reused for every
            // later frame; initiated guards that.
            Drawable background;
            Drawable xMark;
            int xMarkMargin;
            boolean initiated;

            // instantiation les drawables suivant le swipe
            private void init() {
                // Uses the same colour as a row waiting for removal, so the swipe band matches the
                // pending look.
                background = new ColorDrawable(getResources().getColor(R.color.secondaryColor));
                xMark = ContextCompat.getDrawable(getActivity().getBaseContext(), R.drawable.ic_close);
                xMark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                xMarkMargin = (int) getActivity().getResources().getDimension(R.dimen.ic_clear_margin);
                initiated = true;
            }

            // configurer le rendu des objets sur le canvas (actions avant d'etre balaye)
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;

                // return immediat si l'item n'a plus de position dans l'adapter
                if (viewHolder.getAdapterPosition() == -1) {
                    return;
                }

                if (!initiated) {
                    init();
                }

                // modification du bacgrond drawable dans le chemin balaye
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                // dX is negative for a left swipe, so the bounds just set run from right + dX to
                // the right edge. Example: a 1080 px wide item dragged 300 px left paints x 780 to
                // 1080.
                background.draw(c);

                // configuration de la croix dans le chemin balaye
                int itemHeight = itemView.getBottom() - itemView.getTop();
                int intrinsicWidth = xMark.getIntrinsicWidth();
                int intrinsicHeight = xMark.getIntrinsicWidth();

                // The cross sits against the right edge, inset by xMarkMargin, and is centred
                // vertically as a square sized from its intrinsic width. Example: item top 200,
                // height 120, icon 48 gives top 200 + 36 = 236 and bottom 284.
                int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                int xMarkRight = itemView.getRight() - xMarkMargin;
                int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                int xMarkBottom = xMarkTop + intrinsicHeight;
                xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

                xMark.draw(c);

                // The default implementation translates the item view by dX, which uncovers the
                // band and cross drawn beneath it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

        };

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * dessine le fond entre les items pendant l'animation qui suit une suppression
     */
    private void setUpAnimationDecoratorHelper() {
        // onDraw of a decoration paints under the child views, so the band shows only where rows
        // have moved away.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // configuration du bacgroundColor qui disparait lors de l'annulation
            Drawable background;
            boolean initiated;

            private void init() {
                background = new ColorDrawable(getResources().getColor(R.color.secondaryColor));
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (!initiated) {
                    init();
                }

                // uniquement pendant l'animation (la repositionner apres supp)
                if (parent.getItemAnimator().isRunning()) {
                    // ajouter un element backgroundColor entre les vues (sans slided ou la vue new position)

                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // determiner les limites du backgoundColor
                    int left = 0;
                    int right = parent.getWidth();
                    int top = 0;
                    int bottom = 0;

                    int childCount = parent.getLayoutManager().getChildCount();
                    // A negative translationY marks a view still moving down toward its laid-out
                    // spot, a positive one a view moving up. The loop keeps the last of the former
                    // and the first of the latter.
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);
                        if (child.getTranslationY() < 0) {
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0) {
                            if (firstViewComingUp == null) {
                                firstViewComingUp = child;
                            }
                        }
                    }

                    // des vues descendent et d'autres remontent : fond entre les deux
                    if (lastViewComingDown != null && firstViewComingUp != null) {
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    } else if (lastViewComingDown != null) {
                        // just slided
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null) {
                        // new position
                        top = firstViewComingUp.getTop();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    // redessiner le background
                    background.setBounds(left, top, right, bottom);
                    // With no translated child, top and bottom stay 0, so the bounds are empty and
                    // nothing visible is painted.
                    background.draw(c);
                }
                super.onDraw(c, parent, state);
            }
        });
    }

    @Override
    public void update(Observable observable, Object arg) {
        // arg is read as a job number; a non-numeric value makes parseInt throw. Only jobs 17 and
        // 18 count down here, and the completion of job 19 is ignored.
        if((18 == Integer.parseInt(arg.toString())) || 17 == Integer.parseInt(arg.toString())) {

            --mPendingTaskNotification;
            if(mPendingTaskNotification == 0) {
                // Passes the id of the job that finished last as the fourth argument of the list
                // job 19.
                new ObservableTask(mContext, 19, null, ((ObservableTask)observable).getmId()).addObserver(this);

            }
        }
    }

    /**
     * A null or empty read date counts as unread: the row is marked read with the current time in
     * the API ISO format, and the system notification whose int id is mId is cancelled.
     */
    public void handleNotificationClick(Notification notif) {
        if(notif.mReadDate == null || notif.mReadDate.isEmpty()) {
            Notifications.setReaded(mContext, notif, UtilDate.getIsoForApiFromTimeStamp(Long.valueOf(System.currentTimeMillis()).toString(), mContext));
            MyNotificationManager.removeNotificationWithId(mContext, Integer.parseInt(notif.mId));
        }

        AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.NotificationCenterEvent.CONSULT_NOTIFICATION.getEvent());

        // CLEAR_TOP brings an existing MainActivity forward by finishing the activities above it,
        // and the extras tell it what to open.
        Intent push = new Intent(mContext, MainActivity.class);
        push.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        push.putExtra("type", notif.mType);
        push.putExtra("targetId", notif.mTargetId);
        push.putExtra("notificationId", notif.mId);

        startActivity(push);

        // Only the dialog form closes itself; in embedded mode the opened MainActivity takes over.
        if(getShowsDialog()) {
            dismiss();
        }
    }

    /**
     * Holds the views of one row; notif is reassigned on every bind, so the row's click handler
     * always sees the notification currently shown.
     */
    static class TestViewHolder extends RecyclerView.ViewHolder {

        final TextView titleTextView;
        final ImageView photoUser;
        final ImageView iconType;
        final TextView dateText;
        final Button undoButton;
        final View separator;
        Notification notif;

        public TestViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notification_center_item, parent, false));
            titleTextView = itemView.findViewById(R.id.title_text_view);
            dateText = itemView.findViewById(R.id.tv_notification_center_date);
            photoUser = itemView.findViewById(R.id.iv_notification_center_photo_user);
            iconType = itemView.findViewById(R.id.tv_notification_center_icon);
            undoButton = itemView.findViewById(R.id.undo_button);
            separator = itemView.findViewById(R.id.separator_line);
        }
    }

    /**
     * Copies the notifications out of a cursor into a list and keeps a pending-removal list plus
     * delayed removal jobs. Being an inner class, it reaches the fragment's context, resources and
     * click handling.
     */
    class TestAdapter extends RecyclerView.Adapter {

        /**
         * Delay in milliseconds before a row marked for removal is actually removed.
         */
        private static final int PENDING_REMOVAL_TIMEOUT = 200; // delai qu'un element est déclaré sous-entendu en suppression

        final List<Notification> items;
        final List<Notification> itemsPendingRemoval;
        /**
         * Keyed by mDbId, so the undo button can find and cancel the delayed removal of its item.
         */
        final HashMap<String, Runnable> pendingRunnables = new HashMap<>(); // map de l'item vers le pointeur qui le supprime
        /**
         * Created while onLoadFinished builds the adapter, so delayed removals run on that
         * thread's looper.
         */
        private final Handler handler = new Handler();
        boolean undoOn;
        private final RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default);

        final int lastInsertedIndex;

        /**
         * Rows are copied out of the cursor once, so later database changes appear only when the
         * loader delivers a new cursor and a new adapter is built. The cursor is moved before its
         * first row and then read with moveToNext.
         */
        public TestAdapter(Cursor data) {
            items = new ArrayList<>();
            itemsPendingRemoval = new ArrayList<>();
            lastInsertedIndex = data.getCount();

            data.moveToPosition(-1);
            while (data.moveToNext()) {
                Notification item = Notifications.buildFromCursor(data, mContext);
                items.add(item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TestViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final TestViewHolder viewHolder = (TestViewHolder) holder;
            final Notification item = items.get(position);
            viewHolder.notif = item;

            // Only the top row hides its separator line.
            if(position == 0 ) {
                viewHolder.separator.setVisibility(View.GONE);
            } else {
                viewHolder.separator.setVisibility(View.VISIBLE);
            }

            // A row waiting for removal becomes a coloured band with its content hidden and only
            // the undo button visible.
            if (itemsPendingRemoval.contains(item)) {
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.secondaryColor));
                viewHolder.titleTextView.setVisibility(View.GONE);
                viewHolder.dateText.setVisibility(View.GONE);
                viewHolder.iconType.setVisibility(View.GONE);
                viewHolder.photoUser.setVisibility(View.GONE);

                setIconForType(viewHolder, item.mType);

                viewHolder.undoButton.setVisibility(View.VISIBLE);
                // Undo cancels the delayed removal, drops the item from the pending list, and
                // rebinds it at its current index, which may differ from the bound position.
                viewHolder.undoButton.setOnClickListener(view -> {
                    Runnable pendingRemovalRunnable = pendingRunnables.get(item.mDbId);
                    pendingRunnables.remove(item.mDbId);
                    if (pendingRemovalRunnable != null)
                        handler.removeCallbacks(pendingRemovalRunnable);
                    itemsPendingRemoval.remove(item);
                    // dire a l'utilisateur que l'item a ete restaure
                    notifyItemChanged(items.indexOf(item));
                });
            } else {
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
                viewHolder.titleTextView.setVisibility(View.VISIBLE);
                viewHolder.iconType.setVisibility(View.VISIBLE);
                viewHolder.dateText.setVisibility(View.VISIBLE);
                viewHolder.photoUser.setVisibility(View.VISIBLE);

                // Without a sender or with an empty image URL, a default image is shown; the
                // request options also use the default drawable as placeholder and error image.
                if (item.mSender == null || item.mSender.mUrlProfileImg.isEmpty()) {
                    Glide.with(mContext)
                            .load("https://assets.example/stockage/ressources/users/user.png")
                            .apply(requestOptions)
                            .into(viewHolder.photoUser);
                } else {
                    Glide.with(mContext)
                            .load(StringUtils.getSmallImageUrl(item.mSender.mUrlProfileImg))
                            .apply(requestOptions)
                            .into(viewHolder.photoUser);
                }

                setIconForType(viewHolder, item.mType);

                viewHolder.titleTextView.setText(item.mTitle);
                // mDate holds a timestamp string parsed to a long before formatting.
                viewHolder.dateText.setText(UtilDate.getConnectedSince(Long.valueOf(item.mDate), true, mContext));

                viewHolder.undoButton.setVisibility(View.GONE);
                // Clears the listener so a recycled holder does not keep the undo action of
                // another item.
                viewHolder.undoButton.setOnClickListener(null);

                // An empty read date is styled as unread with a bold black title; any other value
                // shows a normal grey title.
                if ("".equals(item.mReadDate)) {
                    viewHolder.titleTextView.setTypeface(null, Typeface.BOLD);
                    viewHolder.titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                } else {
                    viewHolder.titleTextView.setTypeface(null, Typeface.NORMAL);
                    viewHolder.titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.grey2));
                }
            }

            // The handler reads viewHolder.notif when clicked rather than capturing item, so it
            // follows the holder's current binding.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleNotificationClick(viewHolder.notif);
                }
            });
        }

        private void setIconForType(TestViewHolder vh, String type) {
            // Maps the notification type to an icon; a type not listed leaves the image the
            // recycled view already had.
            switch(type) {
                case "EVENT_CREATED":
                case "EVENT_CANCELED":
                case "EVENT_DATE_UPDATED":
                case "EVENT_WILL_START":
                case "EVENT_REPLAY_AVAILABLE":
                    vh.iconType.setImageResource(R.drawable.ic_notificaiton_live);
                    break;
                case "BLOG":
                    vh.iconType.setImageResource(R.drawable.ic_blog);
                    break;
                case "MESSENGER_NEWMESSAGE":
                    vh.iconType.setImageResource(R.drawable.menu_icon_email);
                    break;
                case "FORUM_COMMENT":
                case "FORUM_FORMATEUR":
                case "FORUM_POST":
                case "FORUM_REPLY":
                    vh.iconType.setImageResource(R.drawable.menu_icon_forum);
                    break;
                case "WALL_COMMENT":
                case "WALL_COMMENT_LIKE":
                case "WALL_LIKE":
                case "WALL_POST":
                    vh.iconType.setImageResource(R.drawable.menu_icon_wall);
                    break;
                case "WG_COMMENT":
                case "WG_COMMENT_LIKE":
                case "WG_LIKE":
                case "WG_POST":
                    vh.iconType.setImageResource(R.drawable.menu_icon_wall);
                    break;
            }

            // Every icon, whatever its type, is dimmed to 60% opacity.
            vh.iconType.setAlpha(0.6f);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setUndoOn(boolean undoOn) {
            this.undoOn = undoOn;
        }

        public boolean isUndoOn() {
            return undoOn;
        }

        /**
         * Matches by mDbId against the item at position, so position must be a valid index in
         * items.
         */
        public boolean isPendingRemoval(int position) {

            boolean isPending = false;
            for(Notification notif : itemsPendingRemoval) {
                if(notif.mDbId.equals(items.get(position).mDbId)) {
                    isPending = true;
                    break;
                }
            }

            return isPending;
        }

        /**
         * A second call for an item already pending returns early, matched by mDbId. Otherwise the
         * item is added to the pending list, its row is rebound to show undo, and its removal is
         * scheduled after PENDING_REMOVAL_TIMEOUT.
         */
        public void pendingRemoval(int position) {
            final Notification notification = items.get(position);

            for(Notification notif : itemsPendingRemoval) {
                if(notif.mDbId.equals(notification.mDbId)) {
                    return;
                }
            }

            itemsPendingRemoval.add(items.get(position));

            notifyItemChanged(position);

            // suppression effective de l'item apres un delai
            Runnable pendingRemovalRunnable = new Runnable() {
                @Override
                public void run() {
                    // Looks up the index when the job runs, since earlier removals may have
                    // shifted the item.
                    remove(items.indexOf(notification));
                }
            };
            handler.postDelayed(pendingRemovalRunnable, PENDING_REMOVAL_TIMEOUT);
            pendingRunnables.put(items.get(position).mDbId, pendingRemovalRunnable);
        }

        /**
         * First drops the item from the pending list, then finds it in items by mDbId, removes it,
         * animates the removal, records the deletion in the database with the current time, and
         * cancels its system notification.
         */
        public void remove(int position) {

            for(Notification notif : itemsPendingRemoval) {
                if(notif.mDbId.equals(items.get(position).mDbId)) {
                    // Breaking right after the removal ends the loop before its iterator advances
                    // again, which keeps the change from raising a concurrent modification error.
                    itemsPendingRemoval.remove(notif);
                    break;
                }
            }

            for(Notification notif : items) {
                if(notif.mDbId.equals(items.get(position).mDbId)) {
                    items.remove(notif);
                    notifyItemRemoved(position);

                    Notifications.removeNotificationFromDBWithId(getActivity().getBaseContext(), notif, UtilDate.getIsoForApiFromTimeStamp(Long.valueOf(System.currentTimeMillis()).toString(), mContext));
                    MyNotificationManager.removeNotificationWithId(mContext, Integer.parseInt(notif.mId));
                    break;
                }
            }
        }

        /**
         * Marks every notification read in the database with the current time, then rebinds every
         * row from the in-memory items.
         */
        public void setAllReaded() {
            Notifications.setAllReaded(mContext, UtilDate.getIsoForApiFromTimeStamp(Long.valueOf(System.currentTimeMillis()).toString(), mContext));
            notifyDataSetChanged();
        }

        /**
         * Does nothing when the list is empty; otherwise asks for confirmation first.
         */
        public void deleteAll() {
            if(items.size() > 0) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                builder.setTitle("Suppression")
                        .setMessage("Voulez vous vraiment supprimer toutes vos notifications ? Cette action est irréversible. Pour supprimer une notification en particulier, glissez-la vers la gauche.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On confirmation: deletes every notification from the database,
                                // cancels system notifications for items not already pending
                                // removal, then empties the list.
                                Notifications.removeAllNotificationFromDB(mContext, UtilDate.getIsoForApiFromTimeStamp(Long.valueOf(System.currentTimeMillis()).toString(), mContext));
                                for(Notification notif : items) {
                                    if(!itemsPendingRemoval.contains(notif)) {
                                        MyNotificationManager.removeNotificationWithId(mContext, Integer.parseInt(notif.mId));
                                    }
                                }
                                items.clear();
                                notifyDataSetChanged();
                                dialog.cancel();
                            }
                        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
            }
        }
    }

    /**
     * Runs before onCreate. In embedded mode it sets the activity title, and in both modes it
     * clears the new-message system notification; without arguments no title is set.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;

        if(getArguments() != null && !getArguments().getBoolean(ARG_TABLET, false)) {
            getActivity().setTitle("Centre de notification");
        }
        MyNotificationManager.removeNewMessageNotification(mContext);
    }
}
