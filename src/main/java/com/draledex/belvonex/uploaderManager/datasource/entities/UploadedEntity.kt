/*
 * Reply body for an uploaded file, with its fields read by Moshi from the JSON keys filename,
 * fileUrl and guid.
 */
package com.draledex.belvonex.uploaderManager.datasource.entities

import com.squareup.moshi.Json

data class UploadedEntity(
    @Json(name = "filename") val fileName: String,
    @Json(name = "fileUrl") val fileUrl: String,
    @Json(name = "guid") val guid: String,
)
