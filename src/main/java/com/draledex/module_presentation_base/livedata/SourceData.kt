package com.draledex.module_presentation_base.livedata

/**
 * Where a [Data] value came from: the server, the system, the user, or unknown.
 */
enum class SourceData {
    SD_REMOTE,
    SD_UNKNOWN,
    SD_SYSTEM,
    SD_USER
}
