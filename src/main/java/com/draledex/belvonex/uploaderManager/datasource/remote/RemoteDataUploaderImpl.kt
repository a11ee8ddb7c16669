/*
 * Sends file uploads through Retrofit and passes their progress and outcome to a single optional
 * listener. uploadFile wraps the file in ProgressRequestBody, with this object as the progress
 * callback, and enqueues the call after recording it in two maps that link the call and the upload
 * id. cancelUpload finds the call by its id. The Retrofit callbacks turn the call back into its
 * id, choose the listener event and remove both map entries in a finally block.
 */
package com.draledex.belvonex.uploaderManager.datasource.remote

import com.draledex.belvonex.uploaderManager.datasource.entities.UploadedEntity
import com.draledex.belvonex.uploaderManager.datasource.entities.mapToData

import java.io.File
import java.util.HashMap

import belvonex.uploaderManager.data.datasource.RemoteDataUploader
import belvonex.uploaderManager.domain.uploader.entities.FileUpload

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RemoteDataUploaderImpl(
    private val mUploadFileApi: UploadFileApi
) : RemoteDataUploader, ProgressRequestBody.UploadCallbacks, Callback<UploadedEntity> {

    /**
     * Kept in step with the reverse map; an entry lives from uploadFile until the call's callback
     * runs.
     */
    private val mCallToUploadIdMap = HashMap<Call<UploadedEntity>, Long>(0)
    private val mUploadIdToCallMap = HashMap<Long, Call<UploadedEntity>>(0)
    private var mListener: RemoteDataUploader.Listener? = null

    override fun uploadFile(fileUpload: FileUpload) {
        // The upload payload must be a File, or this cast throws ClassCastException.
        val file = fileUpload.data.data as File
        val requestFile =
            ProgressRequestBody(fileId = fileUpload.id, file = file, mediaType = null, listener = this)
                .apply { progressionStep = ProgressRequestBody.ProgressionStep.TWO }
        // The multipart part is named after the upload id, while the file's own name becomes the
        // filename.
        val body = MultipartBody.Part.createFormData(
            name = fileUpload.id.toString(),
            filename = file.name,
            body = requestFile
        )

        // The two strings are joined as they are, with no separator added.
        val url = fileUpload.networkTaskData.run { baseUrl + endPoint }
        val token = fileUpload.networkTaskData.token

        // Both maps are filled before enqueue so the callback can always find the id.
        mUploadFileApi.uploadFile(url, body, token).apply {
            mCallToUploadIdMap[this] = fileUpload.id
            mUploadIdToCallMap[fileUpload.id] = this
            enqueue(this@RemoteDataUploaderImpl)
        }
    }

    /**
     * Returns false once the call has finished and been removed; a successful cancel later arrives
     * in onFailure as a cancelled call.
     */
    override fun cancelUpload(fileId: Long): Boolean =
        mUploadIdToCallMap[fileId]?.run {
            cancel()
            true
        } ?: false

    override fun setListener(listener: RemoteDataUploader.Listener?) {
        mListener = listener
    }

    override fun onProgressUpdate(id: Long, uploaded: Long, length: Long, percentage: Int) =
        notifyProgress(id = id, uploaded = uploaded, length = length, percentage = percentage)

    /**
     * A cancelled call reports onCanceled, while any other transport failure reports onUploadError
     * with the throwable's message.
     */
    override fun onFailure(call: Call<UploadedEntity>, t: Throwable) {
        try {
            val uploadId = mCallToUploadIdMap[call]!!
            if (call.isCanceled) {
                notifyOnCanceled(uploadId)
            } else {
                val message = t.message
                notifyOnError(errorMessage = message ?: "", uploadId = uploadId)
            }
        } finally {
            cleanMappersOf(call = call)
        }
    }

    /**
     * A non-2xx HTTP status reports onUploadFailed with the status message, which listeners see as
     * separate from transport errors.
     */
    override fun onResponse(call: Call<UploadedEntity>, response: Response<UploadedEntity>) {
        try {
            val uploadId = mCallToUploadIdMap[call]!!
            if (response.isSuccessful) {
                val uploadedEntity = response.body()!!
                notifyOnSuccess(uploadedEntity = uploadedEntity, uploadId = uploadId)
            } else {
                val errorMessage = response.message()
                notifyOnFailed(errorMessage = errorMessage, uploadId = uploadId)
            }
        } finally {
            cleanMappersOf(call = call)
        }
    }

    private fun notifyProgress(id: Long, uploaded: Long, length: Long, percentage: Int) {
        mListener?.onUploadProgression(
            uploadId = id,
            progression = uploaded,
            length = length,
            percentage = percentage
        )
    }

    private fun notifyOnSuccess(uploadedEntity: UploadedEntity, uploadId: Long) {
        mListener?.onUploadDone(
            uploadId = uploadId,
            uploaded = uploadedEntity.mapToData()
        )
    }

    private fun notifyOnFailed(errorMessage: String, uploadId: Long) {
        mListener?.onUploadFailed(uploadId = uploadId, message = errorMessage)
    }

    private fun notifyOnCanceled(uploadId: Long) {
        mListener?.onCanceled(uploadId = uploadId)
    }

    private fun notifyOnError(errorMessage: String, uploadId: Long) {
        mListener?.onUploadError(uploadId = uploadId, message = errorMessage)
    }

    /**
     * The id must be read before the call key is removed, or the reverse entry could not be found.
     */
    private fun cleanMappersOf(call: Call<UploadedEntity>) {
        mCallToUploadIdMap[call]?.let(mUploadIdToCallMap::remove)
        mCallToUploadIdMap.remove(call)
    }
}
