/*
 * Data-layer result of a finished upload: its name, URL and guid.
 */
package belvonex.uploaderManager.data.entities

data class Uploaded(
    val fileName: String,
    val fileUrl: String,
    val guid: String
)
