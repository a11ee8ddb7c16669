/*
 * Converts network upload entities into the data-layer Uploaded model field for field, either one
 * at a time or as a whole list.
 */
package com.draledex.belvonex.uploaderManager.datasource.entities

import belvonex.uploaderManager.data.entities.Uploaded

fun UploadedEntity.mapToData(): Uploaded = Uploaded(
    fileName = fileName,
    fileUrl = fileUrl,
    guid = guid
)

fun List<UploadedEntity>.mapToData() = map { it.mapToData() }
