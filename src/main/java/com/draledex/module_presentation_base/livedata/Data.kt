package com.draledex.module_presentation_base.livedata

/**
 * A value carried by a LiveData together with its state, its error and its source.
 */
data class Data<T>(
    val responseType: DataStatus,
    val data: T? = null,
    val error: Error? = null,
    var source: SourceData = SourceData.SD_UNKNOWN
)
