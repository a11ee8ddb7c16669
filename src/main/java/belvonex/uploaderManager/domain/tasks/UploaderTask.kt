/*
 * Narrows the generic loader task to uploads by fixing its result type to UploaderTaskResult and
 * its listener to a nullable UploaderTask.Listener. Every listener callback receives the task
 * itself, so one listener can serve several tasks and tell them apart.
 */
package belvonex.uploaderManager.domain.tasks

import belvonex.loaderManager.tasks.LoaderTask
import belvonex.loaderManager.tasks.entities.TaskProgression
import belvonex.loaderManager.validation.Validator
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult

interface UploaderTask : LoaderTask<UploaderTaskResult, UploaderTask.Listener?> {
    interface Listener : LoaderTask.Listener {
        fun onTaskCanceled(loaderTask:UploaderTask)
        fun onTaskDone(loaderTask:UploaderTask, taskResult: UploaderTaskResult)
        fun onTaskFailed(loaderTask:UploaderTask, cause : LoaderTask.TaskFailureCause)
        fun onTaskPostProcessing(loaderTask:UploaderTask)
        fun onTaskPreProcessing(loaderTask:UploaderTask)
        fun onTaskProgress(loaderTask:UploaderTask, taskProgress:TaskProgression)
        /**
         * Fired from the task's invalidation hook, carrying the Validity that hook was given.
         */
        fun onTaskRejected(loaderTask:UploaderTask, validity: Validator.Validity)
        fun onTaskStarted(loaderTask:UploaderTask)
        fun onTaskTerminated(loaderTask:UploaderTask)
    }
}
