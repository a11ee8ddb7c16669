/*
 * Exposes the wrapped File as the untyped data of InputData; toString prints only its path.
 */
package belvonex.uploaderManager.domain.tasks.entities

import belvonex.loaderManager.tasks.InputData
import java.io.File

/**
 * A file to upload.
 */
class InputDataUploader(private val file: File) : InputData {

    override val data: Any
        get() = file

    override fun toString(): String = "InputDataUploader(file=${file.path})"
}
