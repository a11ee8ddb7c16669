/*
 * Defines the uploader API as a Loader with its own Listener, whose callbacks report each task's
 * start, progress, success, cancellation or failure by task id.
 */
package belvonex.uploaderManager.domain.uploader

import belvonex.loaderManager.loader.Loader
import belvonex.loaderManager.tasks.entities.TaskProgression
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult

/**
 * Interface which define contract we must respect to be client API of the loader
 */
interface Uploader : Loader<Uploader.Listener> {

    interface Listener: Loader.Listener {

        fun onUploadStart(taskId: Long)

        fun onUploadProgress(taskId: Long, taskProgress: TaskProgression)

        fun onUploadSuccess(taskId: Long, result: UploaderTaskResult)

        fun onUploadCanceled(taskId: Long)

        fun onUploadFailed(taskId: Long, cause: UploaderFailureCause)
    }

    /**
     * DefaultUploader maps the repository's onUploadFailed to SERVER_ERROR and its onUploadError
     * to NETWORK_ERROR.
     */
    enum class UploaderFailureCause {

        SERVER_ERROR,

        NETWORK_ERROR
    }
}
