/*
 * Declares the contract for starting and canceling file uploads, with outcomes reported back
 * through the single Listener that setListener registers.
 */
package belvonex.uploaderManager.domain.repository

import belvonex.loaderManager.tasks.entities.TaskProgression
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult
import belvonex.uploaderManager.domain.uploader.entities.FileUpload

interface UploaderRepository{

    /* ********************************************* UPLOADER-REPOSITORY-LISTENER **********************************************/

    interface Listener {
        /**
         * Each callback carries the id of the upload it concerns, so one listener can follow many
         * uploads.
         */
        fun onUploadCanceled(uploadId: Long)
        fun onUploadDone(uploadId:Long, result: UploaderTaskResult)
        fun onUploadError(uploadId:Long, message: String)
        fun onUploadFailed(uploadId:Long, message: String)
        fun onUploadProgression(uploadId: Long, taskProgress: TaskProgression)
    }

    fun uploadFile(fileUpload: FileUpload)
    fun cancelUpload(fileId : Long) : Boolean

    fun setListener(listener: Listener?)
}
