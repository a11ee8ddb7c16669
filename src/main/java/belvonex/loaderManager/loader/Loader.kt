/*
 * Declares a slot-based loader that starts file uploads, cancels them by task id and reports free
 * slots to its listener.
 */
package belvonex.loaderManager.loader

import belvonex.uploaderManager.domain.uploader.entities.FileUpload

interface Loader<T : Loader.Listener> {

    val hasAvailableSlot: Boolean
    val availableSlots:Int

    val slotSize: Int

    fun setListener(listener: T?)

    fun startTask(fileUpload: FileUpload)

    fun cancelTask(taskId: Long)

    interface Listener {

        fun onSlotAvailable(freeSlots: Int, slotSize: Int)
    }

}
