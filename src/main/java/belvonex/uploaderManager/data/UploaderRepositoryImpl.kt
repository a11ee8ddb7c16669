/*
 * Adapts a RemoteDataUploader to the UploaderRepository contract. Upload and cancel calls pass
 * straight through to the data source. The repository also listens to the data source and relays
 * each event to its own single listener, converting data types to domain types on the way. Setting
 * a listener also controls the subscription, so events flow only after setListener receives a
 * non-null listener.
 */
package belvonex.uploaderManager.data

import belvonex.loaderManager.tasks.entities.TaskProgression
import belvonex.uploaderManager.data.datasource.RemoteDataUploader
import belvonex.uploaderManager.data.entities.Uploaded
import belvonex.uploaderManager.data.entities.mapToDomain
import belvonex.uploaderManager.domain.repository.UploaderRepository
import belvonex.uploaderManager.domain.uploader.entities.FileUpload

internal class UploaderRepositoryImpl(private val mRemoteDataUploader: RemoteDataUploader) :
    UploaderRepository, RemoteDataUploader.Listener {

    private var mListener: UploaderRepository.Listener? = null

    override fun uploadFile(fileUpload: FileUpload) {
        mRemoteDataUploader.uploadFile(fileUpload)
    }

    override fun cancelUpload(fileId: Long): Boolean {
        return mRemoteDataUploader.cancelUpload(fileId)
    }

    /**
     * Stores the listener before registering, so events that arrive right after registration find
     * it; passing null detaches this object from the data source.
     */
    override fun setListener(listener: UploaderRepository.Listener?) {
        mListener = listener
        if (listener == null) unregisterFromRepository()
        else registerToRepository()
    }


    //region Upload Listener
    override fun onUploadDone(uploadId: Long, uploaded: Uploaded) {
        mListener?.onUploadDone(uploadId, uploaded.mapToDomain())
    }

    override fun onUploadFailed(uploadId: Long, message: String) {
        mListener?.onUploadFailed(uploadId, message)
    }

    override fun onCanceled(uploadId: Long) {
        mListener?.onUploadCanceled(uploadId)
    }

    override fun onUploadError(uploadId: Long, message: String) {
        mListener?.onUploadError(uploadId, message)
    }

    override fun onUploadProgression(uploadId: Long, progression: Long, length: Long, percentage: Int) {
        // Packs the three raw values into TaskProgression in order: progression becomes size,
        // length becomes totalSize and percentage becomes percent.
        mListener?.onUploadProgression(uploadId, TaskProgression(progression, length, percentage))
    }
    //endregion

    //region Register / unregister
    private fun registerToRepository() {
        mRemoteDataUploader.setListener(this)
    }

    private fun unregisterFromRepository() {
        mRemoteDataUploader.setListener(null)
    }
    //endregion

}
