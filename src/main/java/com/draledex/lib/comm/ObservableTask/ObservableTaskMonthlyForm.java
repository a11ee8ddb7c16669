/*
 * Loads a monthly form and its questions, and posts form answers, on a background thread. When the
 * request ends, observers receive the action type. Each action builds a URL from the unified
 * prefix and a string resource, then sends a GET or POST through HttpRequestManager. mId carries
 * semicolon-separated fields where the question URL needs them.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.os.AsyncTask;

import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.module_features_base.utils.MyLogs;

/**
 * ObservableTask for
 * - Monthly form
 */
public class ObservableTaskMonthlyForm extends AbstractObservableTask {

	/**
	 * Get form instance (from API).
	 */
	public static final int GET_FORM = 1001;


	/**
	 * Get questions (from API).
	 */
	public static final int GET_FORM_QUESTIONS = 1002;

	/**
	 * Send form answer (to API).
	 * Take care of dataToPost.
	 */
	public static final int POST_SEND_RESPONSE = 1003;


	/**
	 * List of actions to save (if it fails).
	 */
	private static final int[] LIST_ACTION_TYPE_TO_SAVE = {
		};

	/**
	 * Passes everything to the four-argument parent constructor; there is no upload list and the
	 * boolean flag of the other constructor is not given here.
	 */
	public ObservableTaskMonthlyForm(Context context, int typeAction, String id, String dataToPost) {
		super(context, typeAction, id, dataToPost);
	}

	/**
	 * Démarche to execute (depending of actionType).
	 */
	@Override
	void execTask() {
		// Runs on the shared thread pool so this request does not wait behind other AsyncTasks on
		// the serial executor.
		DoAsyncTask doAsyncTask = new DoAsyncTask();
		doAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Run an AsyncTask per request:
	 * - Démarche:GET or POST
	 * - ...
	 */
	public class DoAsyncTask extends AsyncTask<Void, Integer, String> {
		/**
		 * Default analytics label, replaced in each switch case before sending.
		 */
		public String mCategory = context.getResources().getString(R.string.GA_TIMING_MONTHLY_FORM);

		protected String doInBackground(Void... params) {
			// Offline, no request is made and the inherited result is returned as it stands.
			if (HttpRequestManager.isNetworkConnected(context)) {
				HttpRequestManager httpRequestManager = new HttpRequestManager();

				switch (mActionType) {
					case GET_FORM:
						mCategory = context.getResources().getString(R.string.GA_TIMING_REPORT_GLOBAL_TIMER);
						requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getString(R.string.LMS_GET_MONTHLY_FORM);
						result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
						MyLogs.d("POST_REPORT_GLOBAL_TIMER : " + result);
						break;
					case GET_FORM_QUESTIONS:
						mCategory = context.getResources().getString(R.string.GA_TIMING_REPORT_GLOBAL_TIMER);
						// mId must have at least three ";"-separated fields. For example "x;12;34"
						// puts "12" and "34" into the question URL template. Fewer fields throw
						// ArrayIndexOutOfBoundsException.
						requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + String.format(context.getResources().getString(R.string.LMS_GET_FORM_QUESTIONS), mId.split(";")[1], mId.split(";")[2]);
						result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
						MyLogs.d("POST_REPORT_GLOBAL_TIMER : " + result);
						break;
					case POST_SEND_RESPONSE:
						mCategory = context.getResources().getString(R.string.GA_TIMING_SEND_MESSAGE);
						requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getString(R.string.LMS_POST_MONTHLY_FORM_ANSWER);
						// Uses the POST variant named for returning the response code, so the
						// result may carry the HTTP status rather than only the body.
						result = httpRequestManager.sendPostRequestWithResponseCode(context, requestUrl, mCategory, mDataToPost);
						break;
				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);


			// Save task as "failed" if it fails...
			for (int actionType : LIST_ACTION_TYPE_TO_SAVE) {
				if ((actionType == mActionType)) {
					// Uses the parameter, which is the value doInBackground returned.
					if (result.startsWith("{\"ERROR\":\"")) {
						// Save and execute later
						TaskFailed autreTaskFailed = new TaskFailed(ObservableTaskMonthlyForm.this);
						TaskFailedExecutor.getInstance().saveTask(autreTaskFailed, context);
					}
					break;
				}
			}

			// setChanged is needed for notifyObservers to reach observers; they receive the
			// finished action type.
			setChanged();
			notifyObservers(mActionType);
		}
	}

}
