@file:JvmName("UploadedKt")

package belvonex.uploaderManager.data.entities

import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult

internal fun Uploaded.mapToDomain(): UploaderTaskResult {
    return UploaderTaskResult(fileName, fileUrl, guid)
}

/**
 * Maps each item to the domain type and keeps the list order. An empty list
 * gives an empty list.
 */
internal fun List<Uploaded>.mapToDomain(): List<UploaderTaskResult> {
    return map { it.mapToDomain() }
}
