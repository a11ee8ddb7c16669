/*
 * Keeps a JSON list of failed requests in default shared preferences and replays them later.
 * saveTask appends a record unless an equal one is already stored or is in the current retry
 * batch. executeTask reads and clears the stored list, rebuilds one observable task per record by
 * action-code range, and observes each one. update removes records whose retry succeeded and
 * raises the fail count of those that failed. When the last dispatched task reports, saveTasks
 * merges the remaining list back into storage; the static list and the queue counter are shared
 * between executeTask and update for this.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TaskFailedExecutor implements Serializable, Observer {

    private static final String KEY_TASK_FAILED = "key_task_failed";
    private static TaskFailedExecutor INSTANCE;
    /**
     * Holds the in-memory batch currently being retried. It is null until executeTask first finds
     * stored records, and saveTask reads it so that a record in mid-retry is not saved a second
     * time.
     */
    private static List<TaskFailed> mTaskFailedList;
    private static final int MAXIMUM_NUMBER_OF_TASK = 20;
    private final Object lock1 = new Object();
    /**
     * Counts the dispatched tasks that have not yet reported through update; reaching zero
     * triggers the write-back.
     */
    private int mTaskInQueue;


    private TaskFailedExecutor() {
    }

    public static TaskFailedExecutor getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TaskFailedExecutor();
        }
        return INSTANCE;
    }

    /**
     * Merges pTaskFailedList into whatever was stored after executeTask cleared the key. An entry
     * equal to a stored one is dropped, so the stored copy and its count win, and the rest are
     * appended. If storage is empty, the given list is written as it is.
     */
    private void saveTasks(List<TaskFailed> pTaskFailedList, Context context) {
        Gson gson = new Gson();
        String taskFail = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_TASK_FAILED, "");

        if (!taskFail.isEmpty()) {
            Type type = new TypeToken<List<TaskFailed>>() {
            }.getType();
            List<TaskFailed> taskFailedList = gson.fromJson(taskFail, type);
            if (pTaskFailedList != null) {
                for (TaskFailed pTask : pTaskFailedList) {
                    boolean isExist = false;
                    for (TaskFailed task : taskFailedList) {

                        if (task.equals(pTask)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        taskFailedList.add(pTask);
                    }
                }
            }
            pTaskFailedList = taskFailedList;
        }

        taskFail = gson.toJson(pTaskFailedList);
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(KEY_TASK_FAILED, taskFail)
                .apply();
    }

    public void saveTask(TaskFailed task, Context context) {
        // Returns early when an equal record is in the batch being retried, so a failed retry does
        // not create a second record with a fresh count of 1. update raises the existing record's
        // count instead.
        if (mTaskFailedList != null) {
            for (TaskFailed pTask : mTaskFailedList) {
                if (pTask.equals(task)) {
                    return;
                }
            }
        }

        Gson gson = new Gson();
        String taskFail = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_TASK_FAILED, "");

        List<TaskFailed> taskFailedList;
        if (!taskFail.isEmpty()) {
            Type type = new TypeToken<List<TaskFailed>>() {
            }.getType();
            taskFailedList = gson.fromJson(taskFail, type);
        } else {
            taskFailedList = new ArrayList<>();
        }
        boolean isSaved = false;
        // Checks for a duplicate already in storage. There is no break, so the whole list is
        // scanned, with the same outcome.
        for (TaskFailed pTask : taskFailedList) {
            if (pTask.equals(task)) {
                isSaved = true;
            }
        }

        if (!isSaved) {
            taskFailedList.add(task);
        }
        taskFail = gson.toJson(taskFailedList);
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(KEY_TASK_FAILED, taskFail)
                .apply();
    }

    public void executeTask(Context context) {
        // lock1 only serialises calls to executeTask; update runs without it.
        synchronized (lock1) {
            Gson gson = new Gson();
            String taskFailJson = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(KEY_TASK_FAILED, "");
            // The key is cleared before dispatch, so records saved during the retries go into
            // fresh storage and saveTasks merges them in later.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(KEY_TASK_FAILED, "")
                    .apply();
            if (!taskFailJson.isEmpty()) {

                Type type = new TypeToken<List<TaskFailed>>() {
                }.getType();
                List<TaskFailed> pTaskFailedList = gson.fromJson(taskFailJson, type);
                mTaskFailedList = pTaskFailedList;
                // Counts every stored task; those skipped for fail count or an unknown range are
                // counted down in the loop, so the final save still happens.
                mTaskInQueue = pTaskFailedList.size();

                for (TaskFailed task : mTaskFailedList) {
                    // A record is resent only while its count is below 4. It is saved at 1 and
                    // each failed retry adds one, so it gets at most three retries and then stays
                    // stored without being sent.
                    if (task.mFailCounter < 4) {
                        // Action codes are grouped in blocks of 100 per task class. For example,
                        // 402 falls in 400–499 and is rebuilt as an ObservableTaskWall with its
                        // documents.
                        if (task.mActionType >= 0 && task.mActionType < 100) {
                            ObservableTask requestTask = new ObservableTask(context, task.mActionType, task.mDataTopost, task.mId);
                            requestTask.addObserver(this);
                        } else if (task.mActionType >= 100 && task.mActionType < 200) {

                            ObservableTaskForum requestTaskForum = new ObservableTaskForum(context, task.mActionType, task.mDataTopost, task.mId, task.mDocuments);
                            requestTaskForum.addObserver(this);
                        } else if (task.mActionType >= 200 && task.mActionType < 300) {

                            ObservableTaskMessagerie requestTaskMessage = new ObservableTaskMessagerie(context, task.mActionType, task.mDataTopost, task.mId, task.mDocuments);
                            requestTaskMessage.addObserver(this);
                        } else if (task.mActionType >= 300 && task.mActionType < 400) {
                            // For this range mId must parse as an int, or Integer.parseInt throws
                            // NumberFormatException.
                            ObservableTaskPlanningEvent requestTaskPlanning = new ObservableTaskPlanningEvent(context, task.mActionType, Integer.parseInt(task.mId), task.mDataTopost);
                            requestTaskPlanning.addObserver(this);
                        } else if (task.mActionType >= 400 && task.mActionType < 500) {
                            ObservableTaskWall requestTaskWall = new ObservableTaskWall(context, task.mActionType, task.mDataTopost, task.mId, task.mDocuments);
                            requestTaskWall.addObserver(this);
                        } else if (task.mActionType >= 500 && task.mActionType < 600) {
                            ObservableTaskEval requestTaskEval = new ObservableTaskEval(context, task.mActionType, task.mDataTopost, task.mId);
                            requestTaskEval.addObserver(this);
                        } else {
                            mTaskInQueue--;
                        }
                    } else {
                        mTaskInQueue--;
                    }
                }
                // This handles a batch where nothing was dispatched, which update would never see.
                // Otherwise update performs the save.
                if (mTaskInQueue == 0) {
                    saveTasks(mTaskFailedList, context);
                }
            }
        }

    }


    @Override
    public void update(Observable o, Object arg) {
        // Called once for each dispatched task through notifyObservers; each call counts one task
        // as done.
        mTaskInQueue--;


        AbstractObservableTask task = (AbstractObservableTask) o;

        // A reply that does not start with an ERROR JSON key counts as a success.
        if (!task.getResult().startsWith("{\"ERROR\":\"")) {

            // On vas rechercher la tache de la liste des tache ayant échouées pour
            // la supprimé si elle avais réussie
            for (TaskFailed task_failed : mTaskFailedList) {
                // A fresh TaskFailed built from the finished task is matched with the equals
                // overload, which ignores the fail count and documents.
                TaskFailed taskAct = new TaskFailed(task);

                if (task_failed.equals(taskAct)) {
                    mTaskFailedList.remove(task_failed);
                    // Breaking right after remove keeps the for-each iterator from advancing over
                    // the modified list, which would throw ConcurrentModificationException.
                    break;

                }
            }
        } else {
            // On failure, every equal record has its count raised. Nothing is removed, so no break
            // is needed.
            for (TaskFailed taskFailed : mTaskFailedList) {
                if (taskFailed.equals(new TaskFailed(task))) {
                    taskFailed.mFailCounter++;
                }
            }
        }

        // The last task to report writes the updated batch back, merged with anything saved since
        // the key was cleared.
        if (mTaskInQueue == 0) {
            saveTasks(mTaskFailedList, task.getContext());

        }
    }
}
