/*
 * Holds one upload's input data, id and network task data; DefaultUploader passes this id to
 * onUploadStart.
 */
package belvonex.uploaderManager.domain.uploader.entities

import belvonex.loaderManager.tasks.InputData
import belvonex.loaderManager.tasks.entities.NetworkTaskData

open class FileUpload(data: InputData, id: Long, networkTaskData: NetworkTaskData) {

    val data = data

    val id = id

    val networkTaskData = networkTaskData
}
