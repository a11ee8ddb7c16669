/*
 * Shows one planning event and lets the user answer whether they will attend, join it while it
 * runs, open its replay, or add it to a calendar. Every request is an ObservableTaskPlanningEvent
 * built with a numeric task id and observed by this activity, so all answers arrive in update,
 * which branches on that id. The details answer fills mLiveDetailed and calls initViews, which
 * wires the buttons and ends in updateViews. updateViews recolors the participation buttons and
 * then asks for the meeting state, whose answer may reveal the join button. A live notification
 * through liveIsOnline can reveal that button as well.
 */
package com.draledex.lib.ui.planning;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.comm.ObservableTask.AbstractObservableTask;
import com.draledex.lib.comm.ObservableTask.ObservableTaskPlanningEvent;
import com.draledex.lib.data.live.LiveDetailed;
import com.draledex.lib.data.live.ParticipationStatus;
import com.draledex.lib.ui.live.FragmentLiveView;
import com.draledex.lib.ui.live.LiveActivity;
import com.draledex.lib.utils.UtilDate;
import com.draledex.module_features_base.utils.MyLogs;
import com.brineto.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class PlanningEventDetailActivity extends MyAbstractActivity implements Observer, MyAbstractActivity.SignalRLiveListener {

	private static final String TAG = "PlanningEventDetailActi";

	public static final String ARG_PLANNING_EVENT = "planning_event";
	/**
	 * Intent key for the event id read in onCreate; a missing extra yields 0, which is still sent
	 * as the id of the details request.
	 */
	public static final String ARG_PLANNING_EVENT_ID = "planning_event_id";
	/**
	 * Formatter built from the locale's best pattern for weekday, day and month, set to the server
	 * time zone from UtilDate rather than the device zone.
	 */
	private SimpleDateFormat mEventDF;
	/**
	 * Stays null until onCreateOptionsMenu runs, so every use of it checks for null first.
	 */
	private MenuItem mCalendarMenuItem;
	private Button mBtParticipate, mButtonJoin, mBtPerhapsParticipate, mBtNotParticipate;
	/**
	 * Null until a successful details answer is parsed in update; initViews, updateViews,
	 * getStateMeeting and joinMeeting all dereference it and must only run after that.
	 */
	private LiveDetailed mLiveDetailed;
	/**
	 * Container of the three participation buttons; it is hidden when the event is over or the
	 * meeting can be joined.
	 */
	private View mVisibilityParticipateChoice;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mEventDF = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEE dd MMMM"), Locale.getDefault());
		mEventDF.setTimeZone(UtilDate.getCurrentServerTimezone(getApplicationContext()));

		setContentView(R.layout.planning_event_detail_activity);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("\u00c9v\u00e9nement");

		final int idEvent = getIntent().getIntExtra(PlanningEventDetailActivity.ARG_PLANNING_EVENT_ID, 0);

		if (null != mLiveDetailed) {
			initViews();
		}
		// 303: load the event details
		final ObservableTaskPlanningEvent task = new ObservableTaskPlanningEvent(
				getApplicationContext(),
				303,
				idEvent,
				null
		);
		task.addObserver(this);

		// A pending participation answer carried by the intent is posted right away: the exact
		// value "will_participate_event" sends 1, and any other value, null included, sends 0.
		if (getIntent().hasExtra("will_participate_event_value")) {
			if (getIntent().getStringExtra("will_participate_event_value") != null && getIntent().getStringExtra("will_participate_event_value").equals("will_participate_event")) {
				// 300: set the participation status
				final ObservableTaskPlanningEvent task2 = new ObservableTaskPlanningEvent(
						getApplicationContext(),
						300,
						idEvent, "1");
				task2.addObserver(this);
			} else {
				final ObservableTaskPlanningEvent task2 = new ObservableTaskPlanningEvent(
						getApplicationContext(),
						300,
						idEvent, "0");
				task2.addObserver(this);
			}
		}
	}

	/**
	 * Requires mLiveDetailed to be set; it swaps the loading views for the event container, fills
	 * the texts and wires the buttons, then hands over to updateViews.
	 */
	private void initViews() {
		findViewById(R.id.progress_bar).setVisibility(View.GONE);
		findViewById(R.id.tv_currently_loading).setVisibility(View.GONE);
		findViewById(R.id.planning_event_container).setVisibility(View.VISIBLE);

		TextView tvEventTitle = (TextView) findViewById(R.id.tv_event_title);
		tvEventTitle.setText(mLiveDetailed.getTitle());

		// Each server ISO date goes through UtilDate into a millisecond string, then through
		// Long.valueOf before formatting; a value that is not a number makes Long.valueOf throw.
		final String dateBegin = UtilDate.getShortFormater().format(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mLiveDetailed.getStartDate(), getApplicationContext())));
		final String hourBegin = UtilDate.getHourFormater(getApplicationContext()).format(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mLiveDetailed.getStartDate(), getApplicationContext())));
		final String dateEnd = UtilDate.getShortFormater().format(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mLiveDetailed.getEndDate(), getApplicationContext())));
		final String hourEnd = UtilDate.getHourFormater(getApplicationContext()).format(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mLiveDetailed.getEndDate(), getApplicationContext())));
		((TextView) findViewById(R.id.tv_event_date_begin)).setText(String.format(getString(R.string.from_date_at_hour), dateBegin, hourBegin));
		((TextView) findViewById(R.id.tv_event_date_end)).setText(String.format(getString(R.string.to_date_at_hour), dateEnd, hourEnd));
		((TextView) findViewById(R.id.tv_event_owner)).setText(String.format(getString(R.string.organized_by), mLiveDetailed.mHost.mPseudo));
		((TextView) findViewById(R.id.tv_users_list)).setText(String.format(getString(R.string.ils_participent_levenement), String.valueOf(null == mLiveDetailed.mParticipatingUsers ? 0 : mLiveDetailed.mParticipatingUsers.size())));

		mButtonJoin = (Button) findViewById(R.id.btn_join_live);

		mBtParticipate = (Button) findViewById(R.id.bt_participate);
		mBtPerhapsParticipate = (Button) findViewById(R.id.bt_perhaps_participate);
		mBtNotParticipate = (Button) findViewById(R.id.bt_not_participate);

		mVisibilityParticipateChoice = findViewById(R.id.ll_event_actions);

		TextView tvDescription = (TextView) findViewById(R.id.tv_event_description);
		// Only an exactly empty description gets the grey centred placeholder; any other value is
		// shown as is.
		if ("".equals(mLiveDetailed.getDescription())) {
			tvDescription.setText(R.string.no_description);
			tvDescription.setGravity(Gravity.CENTER_HORIZONTAL);
			tvDescription.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey));
		}
		else {
			tvDescription.setText(mLiveDetailed.getDescription());
		}

		// An event whose end time is already earlier than the device clock gets no participation
		// choice, only the replay button; it opens LiveActivity when a replay URL exists and is
		// otherwise disabled with a notice.
		if (Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mLiveDetailed.getEndDate(), getApplicationContext())) < Calendar.getInstance().getTimeInMillis()) {
			mVisibilityParticipateChoice.setVisibility(View.INVISIBLE);
			Button button = (Button) findViewById(R.id.bt_event_url);
			button.setVisibility(View.VISIBLE);
			if (mLiveDetailed.mReplayUrl != null && !"".equals(mLiveDetailed.mReplayUrl)) {
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(getApplicationContext(), LiveActivity.class);
						intent.putExtra("url_to_load", mLiveDetailed.mReplayUrl);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				});
			} else {
				button.setText(getString(R.string.replay_not_available));
				button.setEnabled(false);
			}
		} else {
			// Each participation button posts its own code for the same event: participate 1,
			// perhaps 3, not participating 0. updateViews compares the stored status with these
			// same codes.
			mBtParticipate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final ObservableTaskPlanningEvent task2 = new ObservableTaskPlanningEvent(
							getApplicationContext(),
							300,
							mLiveDetailed.getEventId(),
							"1");
					task2.addObserver(PlanningEventDetailActivity.this);
				}
			});

			mBtPerhapsParticipate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final ObservableTaskPlanningEvent task2 = new ObservableTaskPlanningEvent(
							getApplicationContext(),
							300,
							mLiveDetailed.getEventId(),
							"3");
					task2.addObserver(PlanningEventDetailActivity.this);
				}
			});

			mBtNotParticipate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final ObservableTaskPlanningEvent task2 = new ObservableTaskPlanningEvent(
							getApplicationContext(),
							300,
							mLiveDetailed.getEventId(),
							"0");
					task2.addObserver(PlanningEventDetailActivity.this);
				}
			});
		}
		// The menu may be created before or after the details arrive; this side covers the case
		// where the menu already exists, hiding the calendar entry once the live has started or
		// ended.
		if (null != mCalendarMenuItem) {
			mCalendarMenuItem.setVisible(!FragmentLiveView.isLiveStarted(mLiveDetailed) && !FragmentLiveView.isLiveEnded(mLiveDetailed));
		}
		updateViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume so live-online notifications for this event reach
		// liveIsOnline.
		setSignalRLiveListener(this);
	}

	/**
	 * Refreshes the host and participant count, then highlights the button matching the stored
	 * participation code. It ends by requesting the meeting state, so each recorded participation
	 * change also re-queries it.
	 */
	private void updateViews() {
		((TextView) findViewById(R.id.tv_event_owner)).setText(String.format(getString(R.string.organized_by), mLiveDetailed.mHost.mPseudo));
		((TextView) findViewById(R.id.tv_users_list)).setText(String.format(getString(R.string.ils_participent_levenement), String.valueOf(null == mLiveDetailed.mParticipatingUsers ? 0 : mLiveDetailed.mParticipatingUsers.size())));

		final int negativeStatusColor = ContextCompat.getColor(getApplicationContext(), R.color.primaryColor);
		final int positiveStatusColor = ContextCompat.getColor(getApplicationContext(), R.color.white);

		// With no participation recorded, the buttons keep their layout colors.
		if (null != mLiveDetailed.getParticipationStatus().getParticipation()) {

			// The chosen button gets white text on a primary-color background, and the others the
			// reverse; with code 3, for example, only the perhaps button is inverted.
			mBtParticipate.setTextColor((1 == mLiveDetailed.getParticipationStatus().getParticipation() ? positiveStatusColor : negativeStatusColor));
			mBtParticipate.setBackgroundColor((1 == mLiveDetailed.getParticipationStatus().getParticipation() ? negativeStatusColor : positiveStatusColor));

			mBtPerhapsParticipate.setTextColor((3 == mLiveDetailed.getParticipationStatus().getParticipation() ? positiveStatusColor : negativeStatusColor));
			mBtPerhapsParticipate.setBackgroundColor((3 == mLiveDetailed.getParticipationStatus().getParticipation() ? negativeStatusColor : positiveStatusColor));

			mBtNotParticipate.setTextColor((0 == mLiveDetailed.getParticipationStatus().getParticipation() ? positiveStatusColor : negativeStatusColor));
			mBtNotParticipate.setBackgroundColor((0 == mLiveDetailed.getParticipationStatus().getParticipation() ? negativeStatusColor : positiveStatusColor));
		}

		// This call leads to a 304 answer in update, which may replace the participation choice
		// with the join button.
		getStateMeeting();
	}

	private void getStateMeeting() {
		// The request body carries an empty server field and the event id; id 42 gives {"server" :
		// "", "eventId":42}.
		String textJson = "{\"server\" : \"\", \"eventId\":" + mLiveDetailed.getEventId() + "}";
		// 304: get the meeting state
		final ObservableTaskPlanningEvent task = new ObservableTaskPlanningEvent(
				getApplicationContext(),
				304,
				mLiveDetailed.getEventId(), textJson);
		task.addObserver(PlanningEventDetailActivity.this);
	}

	/**
	 * Posts the same body as getStateMeeting under task 305; the answer is handled in update,
	 * which opens the returned address.
	 */
	private void joinMeeting() {
		String textJson = "{\"server\" : \"\", \"eventId\":" + mLiveDetailed.getEventId() + "}";
		// 305: join the meeting
		final ObservableTaskPlanningEvent task = new ObservableTaskPlanningEvent(getApplicationContext(),
				305, mLiveDetailed.getEventId(), textJson);
		task.addObserver(PlanningEventDetailActivity.this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.planning_event, menu);
		mCalendarMenuItem = menu.findItem(R.id.action_add_to_calendar);
		// Hidden until the details decide whether the event can still be added to a calendar; when
		// they came first, they decide here.
		mCalendarMenuItem.setVisible(null != mLiveDetailed && !FragmentLiveView.isLiveStarted(mLiveDetailed) && !FragmentLiveView.isLiveEnded(mLiveDetailed));
		return true;
	}

	@Override
	public String getPageNameForAnalytics() {
		return "";
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.action_add_to_calendar) {
			// With no details loaded yet, the calendar action is left unhandled.
			if (null == mLiveDetailed) {
				return false;
			}
			try {
				Intent intent = new Intent(Intent.ACTION_EDIT);
				intent.setType("vnd.android.cursor.item/event");
				// Begin and end times are converted from the server ISO strings to milliseconds; a
				// null date is passed as 0.
				intent.putExtra(
						CalendarContract.EXTRA_EVENT_BEGIN_TIME,
						mLiveDetailed.getStartDate() != null ?
								UtilDate.getTimeStampFromIsoServer(mLiveDetailed.getStartDate(), this) : 0L);
				intent.putExtra(
						CalendarContract.EXTRA_EVENT_END_TIME,
						mLiveDetailed.getEndDate() != null ?
								UtilDate.getTimeStampFromIsoServer(mLiveDetailed.getEndDate(), this) : 0L);
				intent.putExtra(CalendarContract.Events.ALL_DAY, false);
				intent.putExtra(CalendarContract.Events.TITLE, mLiveDetailed.getTitle());
				intent.putExtra(CalendarContract.Events.DESCRIPTION, mLiveDetailed.getDescription());
				startActivity(intent);
			} catch (ParseException e) {
				Log.e(TAG, "EXCEPTION: onOptionsItemSelected() - Failed to add event to calendar -> Exception raised : " + e.getMessage());
				e.printStackTrace();
			}
			return true;
		} else if (android.R.id.home == item.getItemId()) {
			finish();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Task answers can arrive after the screen is closed, and touching views then is skipped.
		if (isDestroyed() || isFinishing()) {
			// Activity is not alive anymore ignoring updates.
			return;
		}

		MyLogs.e(getLocalClassName() + " - Update called");

		final String result = ((ObservableTaskPlanningEvent) observable).getResult();

		// Any result containing the connection-failure text is dropped here for every task id
		// except 303, whose error handling below also covers connection failures.
		if (!result.contains("Connexion impossible") || 303 == ((Integer) data).intValue()) {
			// The Integer passed as data is the task id the request was built with.
			final int idTask = ((Integer) data).intValue();
			// A 304 answer that is neither an error object nor the text null means the meeting can
			// be joined: the join button replaces the replay button and the participation choice.
			if (304 == idTask) {
				if (result.startsWith("{\"ERROR\":\"") || "null".equals(result)) {
					if ("false".equals(result)) {
						mButtonJoin.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});
					}
				} else {
					mButtonJoin.setVisibility(View.VISIBLE);
					if (findViewById(R.id.bt_event_url).getVisibility() == View.VISIBLE) {
						findViewById(R.id.bt_event_url).setVisibility(View.GONE);
					}
					mVisibilityParticipateChoice.setVisibility(View.GONE);
					mButtonJoin.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							joinMeeting();
						}
					});
				}
			} else if (305 == idTask) {
				if (!result.startsWith("{\"ERROR\":\"")) {
					final Intent intent = new Intent(getApplicationContext(), LiveActivity.class);
					// The first and last characters are stripped before the address is used, so a
					// quoted answer "abc" loads abc.
					intent.putExtra("url_to_load", result.substring(1, result.length() - 1));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			} else {
				// A non-error 303 answer is parsed by Gson into mLiveDetailed; that is the only
				// place it is assigned.
				if (!result.startsWith("{\"ERROR\":\"") && 303 == idTask) {
					mLiveDetailed = new Gson().fromJson(result, LiveDetailed.class);
					initViews();
				} else if (result.startsWith("{\"ERROR\":\"") && 303 == idTask) {

					findViewById(R.id.progress_bar).setVisibility(View.GONE);
					((TextView) findViewById(R.id.tv_currently_loading)).setText(R.string.error_getting_live);

					// The dialog is not shown when the inherited connectivity-warning flag is
					// already set. Its text depends on whether the answer is exactly the
					// connection-failure error object; any other error gets the try-later message.
					if (!mIsWarnedAboutConnectivityDialog && !isFinishing()) {
						new MaterialAlertDialogBuilder(this)
								.setMessage(result.equals("{\"ERROR\":\" Connexion impossible. Veuillez v\u00e9rifier l'\u00e9tat de votre connexion.\"}") ? R.string.dialog_message_no_network : R.string.essayez_plus_tard)
								.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
									}
								})
								.show();
					}

				} else if (!result.startsWith("{\"ERROR\":\"")) {
					// Remaining non-error answers come from participation requests (300). Since
					// the answer itself is not read, the code that was posted is read back from
					// the task, stored, and the views are refreshed. When no participation value
					// is set yet, a new ParticipationStatus replaces the old one before storing.
					if (null != mLiveDetailed) {
						if (null == mLiveDetailed.getParticipationStatus().getParticipation()) {
							mLiveDetailed.setParticipationStatus(new ParticipationStatus());
						}
						mLiveDetailed.getParticipationStatus().setParticipation(Integer.parseInt(((AbstractObservableTask) observable).getmDataToPost()));
						updateViews();
					}
				}
			}
		}
	}

	@Override
	public void liveIsOnline(int partnerId) {
		// Only a notification whose id matches this event's id is acted on.
		if (null != mLiveDetailed && mLiveDetailed.getEventId() == partnerId) {
			if (null != mCalendarMenuItem) {
				mCalendarMenuItem.setVisible(false);
			}

			// The view changes are posted to the UI thread, unlike the menu item change above.
			runOnUiThread(() -> {
				mButtonJoin.setVisibility(View.VISIBLE);
				mVisibilityParticipateChoice.setVisibility(View.GONE);
				mButtonJoin.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						joinMeeting();
					}
				});
			});
		}
	}

	/**
	 * Connection-state and user-data callbacks are required by SignalRLiveListener, but this
	 * screen does not react to them.
	 */
	@Override
	public void isConnected() {

	}

	@Override
	public void notConnected() {

	}

	@Override
	public void userDataUpdated() {

	}
}
