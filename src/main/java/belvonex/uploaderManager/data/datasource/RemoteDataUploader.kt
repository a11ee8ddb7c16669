/*
 * Contract for a data source that starts and cancels file uploads and reports each upload's
 * outcome and progress, keyed by upload id, to one settable listener; cancelUpload returns a
 * Boolean.
 */
package belvonex.uploaderManager.data.datasource

import belvonex.uploaderManager.data.entities.Uploaded
import belvonex.uploaderManager.domain.uploader.entities.FileUpload

interface RemoteDataUploader {

    fun uploadFile(fileUpload: FileUpload)
    fun cancelUpload(fileId: Long) : Boolean
    fun setListener(listener: Listener?)

    interface Listener {
        fun onUploadDone(uploadId: Long, uploaded: Uploaded)
        fun onUploadFailed(uploadId: Long, message: String)
        fun onUploadError(uploadId: Long, message: String)
        fun onUploadProgression(uploadId: Long, progression: Long, length: Long, percentage: Int)
        fun onCanceled(uploadId: Long)
    }
}
