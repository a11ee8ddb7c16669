/*
 * Only constructs the three task objects and reports success at once. It neither waits for nor
 * checks anything they produce, so the run counts as done whatever those tasks later do.
 */
package com.draledex.lib.services.stats;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.comm.ObservableTask.ObservableTaskMessagerie;
import com.draledex.lib.data.profile.UserLMS;

/**
 * Periodic refresh (every 4 hours, see MainActivity) of the data fetched at login: the courses
 * and the messaging contacts (official and pedagogical users). Does nothing when nobody is
 * signed in.
 */
public class UpdateDataWorker extends Worker {

    public UpdateDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // Success rather than failure or retry when signed out, so WorkManager simply waits for
        // the next period.
        if (!UserLMS.getInstance(context).isConnected()) {
            return Result.success();
        }
        new ObservableTaskMessagerie(context, ObservableTaskMessagerie.GET_USER_PEDAGO, null, null, null);
        new ObservableTaskMessagerie(context, ObservableTaskMessagerie.GET_USERS_OFFICIAL, null, null, null);
        new ObservableTask(context, ObservableTask.GET_COURSES, null, null);
        return Result.success();
    }
}
