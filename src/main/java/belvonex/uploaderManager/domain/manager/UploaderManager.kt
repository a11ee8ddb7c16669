/*
 * Defines the upload manager contract: a LoaderManager typed for upload tasks, results and
 * reports. The manager also receives Uploader callbacks and internal task notifications, and its
 * listener is told when work starts and ends.
 */
package belvonex.uploaderManager.domain.manager

import belvonex.loaderManager.LoaderManager
import belvonex.loaderManager.tasks.InternalLoaderTask
import belvonex.uploaderManager.domain.report.UploaderReport
import belvonex.uploaderManager.domain.tasks.UploaderTask
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult
import belvonex.uploaderManager.domain.uploader.Uploader

interface UploaderManager :
    LoaderManager<UploaderTask, UploaderTaskResult, UploaderReport, UploaderTask.Listener?>,
    Uploader.Listener, InternalLoaderTask.InternalTaskListener {
    /***************************************************************
     ******************************* NESTED CLASSES / INTERFACES ****************
     **************************************************************/
    interface Listener : LoaderManager.Listener {
        /**
         * DefaultUploaderManager calls this when the last active task terminates.
         */
        fun onUploadManagerDone()

        /**
         * Called when a task is added while no task is active.
         */
        fun onUploadManagerStart()
    }
}
