package belvonex.uploaderManager.domain.uploader

import belvonex.loaderManager.tasks.entities.TaskProgression
import belvonex.uploaderManager.domain.repository.UploaderRepository
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult
import belvonex.uploaderManager.domain.uploader.entities.FileUpload

import tools.Logger

/**
 * Default implementation of Uploader
 * This implementation is base on a Slots system. To avoid overusing of network resources (local & remote server),
 * and because parrallels uploads, on a small bandwidth, can slow down globally uploads
 * and loader accuracy we manage [slotSize] which restrict how many uploads can be done at the same time
 *
 * When a client call [startTask], slots count is decreased of 1 (no matter the real state of given upload)
 * whenever an upload is finished or cancelled we call [onSlotAvailable] in order to inform client there is available slot(s)
 *
 * NB : to stock upload we are using the number of slot since one slot = one upload
 *
 * @param mUploaderRepository : DAO to make network request
 * @param mSlotsSize : how many slots the client want
 * @param mLogger : used to log exception, very useful
 */
class DefaultUploader(private val mUploaderRepository: UploaderRepository,
                      private val mSlotsSize: Int = 1,
                      private var mLogger: Logger?)
    : Uploader, UploaderRepository.Listener {

    companion object {

        const val MIN_SLOT_SIZE = 1

        const val MAX_SLOT_SIZE = 10
    }

    /**
     * Slot count is checked once at construction; outside 1..10 the uploader cannot be built at
     * all.
     */
    init {

        if (mSlotsSize < MIN_SLOT_SIZE) {

            throw RuntimeException("Minimum slot allowed is $MIN_SLOT_SIZE")
        }

        if (mSlotsSize > MAX_SLOT_SIZE) {

            throw RuntimeException("Maximum slot allowed is $MAX_SLOT_SIZE")
        }
    }

    private var mListener: Uploader.Listener? = null

    /**
     * Starts full; startTask takes one, and every done, failed, error or canceled callback gives
     * one back.
     */
    private var mAvailableSlots = mSlotsSize

    override val hasAvailableSlot: Boolean get() {

        return mAvailableSlots > 0
    }

    override val availableSlots: Int get() {

        return mAvailableSlots
    }

    override val slotSize: Int get() {

        return mSlotsSize
    }

    override fun startTask(fileUpload: FileUpload) {

        // Callers must check getHasAvailableSlot first, because an upload is never queued, it
        // throws instead.
        if (mAvailableSlots <= 0) {

            throw RuntimeException("No free slot! All slots are currently used" +
                    " (slotSize = $mSlotsSize). Check \"availableSlots\" property before to call startUpload")
        }

        // The listener is required before a slot is taken, so a failed start consumes nothing.
        val listener = mListener ?: throw RuntimeException("No listener found! You must set a listener before to start a new upload")

        // consume a slot
        if (mAvailableSlots > 0) { // let's avoid weird negative number

            // The slot is taken before the upload begins, so a synchronous repository callback
            // finds a consistent count.
            mAvailableSlots--

            listener?.onUploadStart(fileUpload.id)

            mUploaderRepository.uploadFile(fileUpload)
        }
    }

    /**
     * No slot is released here; it comes back only when the repository calls onUploadCanceled.
     */
    override fun cancelTask(taskId: Long) {

        mUploaderRepository.cancelUpload(taskId)
    }

    /**
     * Setting null detaches from the repository only when no upload is running, so callbacks
     * of running uploads still return their slots.
     */
    override fun setListener(listener: Uploader.Listener?) {

        mListener = listener

        if (mListener == null && mAvailableSlots >= mSlotsSize) {

            unregisterFromRepository()
        }
        else {

            registerToRepository()
        }
    }

    /**
     * The client hears the outcome before the freed slot, so it can react to the result before
     * starting the next upload.
     */
    override fun onUploadDone(uploadId: Long, result: UploaderTaskResult) {

        mListener?.onUploadSuccess(uploadId, result)

        manageSlotsAndNotify(mListener)
    }

    override fun onUploadFailed(uploadId: Long, message: String) {

        mLogger?.e("DefaultUploader", " - onTaskFailed() - uploadID: $uploadId - errorMessage: $message")

        mListener?.onUploadFailed(uploadId, Uploader.UploaderFailureCause.SERVER_ERROR)

        manageSlotsAndNotify(mListener)
    }

    override fun onUploadError(uploadId: Long, message: String) {

        mLogger?.e("DefaultUploader", " - onUploadError(): uploadID: $uploadId - errorMessage: $message")

        mListener?.onUploadFailed(uploadId, Uploader.UploaderFailureCause.NETWORK_ERROR)

        manageSlotsAndNotify(mListener)
    }

    override fun onUploadCanceled(uploadId: Long) {

        mListener?.onUploadCanceled(uploadId)

        manageSlotsAndNotify(mListener)
    }

    override fun onUploadProgression(uploadId: Long, taskProgress: TaskProgression) {

        mListener?.onUploadProgress(uploadId, taskProgress)
    }

    /**
     * Nothing caps the count at mSlotsSize, so a duplicate completion callback would push it above
     * the slot size.
     */
    private fun manageSlotsAndNotify(listener: Uploader.Listener?) {

        // release the slot
        mAvailableSlots++

        // notify listener a slot is available
        if (mAvailableSlots > 0) {

            // Example: with 3 slots and 3 uploads running, the first completion reports (1, 3).
            listener?.onSlotAvailable(mAvailableSlots, mSlotsSize)
        }
    }

    private fun registerToRepository() {

        mUploaderRepository.setListener(this)
    }

    private fun unregisterFromRepository() {

        mUploaderRepository.setListener(null)
    }

}
