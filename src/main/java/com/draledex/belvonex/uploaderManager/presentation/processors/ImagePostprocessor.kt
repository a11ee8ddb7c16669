package com.draledex.belvonex.uploaderManager.presentation.processors

import com.draledex.module_features_base.helpers.FileExtensionHelper
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import belvonex.loaderManager.processors.PostProcessor
import belvonex.loaderManager.tasks.InputData
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult

/**
 * [ImagePostprocessor]
 *
 * Post Processeur : comporte le code métier qui est exécuté APRES le traitement par l'Uploader au sein de l'UploaderManager
 *
 * Ce Post-Processeur est chargé de supprimer le fichier de l'application
 * dans le cas où le fichier supprimé est une image [_dFb4pF0Sv]
 *  [_dFb4pF0Sv]: Nom de fichier spécifique donnée à l'image uploadé pour déterminer son éligibilité à la suppression
 */
class ImagePostprocessor : PostProcessor<InputData, UploaderTaskResult> {

    /**
     * Vérifie si la donnée passée en paramètre doit être traitée par ce Post/Processeur
     * @param data: Data de l'Uploader
     */
    override fun isProcessable(data: InputData): Boolean {
        // The payload is cast to File unchecked, as in the validator.
        val file = data.data as File
        // Only existing image files whose name ends with the marker suffix are deleted; other
        // uploaded files are left in place.
        return isPictureFile(file.extension) && file.exists() && checkFileEligibility(file)
    }

    /**
     * Supprime le fichier de l'application et rappelle l'UploaderManager pour notifier le succes/erreur de ce Post/Processing
     * @param data: Data de l'Uploader
     * @param taskResult: Résultat de la tâche de chargement par l'Uploader
     * @param listener: Listener qui informera l'UploaderManager de la conclusion de ce Post/Processing
     */
    override fun process(
        data: InputData,
        taskResult: UploaderTaskResult,
        listener: PostProcessor.Listener<InputData, UploaderTaskResult>
    ) {
        val file = data.data as File
        // Re-checks the extension because process may be called without isProcessable; a non-image
        // throws before any deletion starts.
        checkIfPictureFile(file.extension)
        // Deletion runs on the IO dispatcher so the caller is not blocked by file system work.
        CoroutineScope(Dispatchers.IO).launch {
            val deleted = file.delete()
            // The listener is always called on the UI thread, whether deletion succeeded or not.
            ThreadsHelper.runOnUiThread {
                when (deleted) {
                    true -> listener.onPostProcessSuccess(data, taskResult)
                    else -> listener.onPostProcessFailed()
                }
            }
        }
    }

    private fun checkIfPictureFile(extension: String) {
        if (!isPictureFile(extension)) {
            throw RuntimeException("ImagePostprocessor - process(): NOT PICTURE FILE (extension file: $extension)")
        }
    }

    private fun isPictureFile(extension: String): Boolean {
        // The lowercased extension is matched, so "JPG" counts as an image.
        return extension.lowercase().let { FileExtensionHelper.Companion.ImageFileExtension.contains(it) }
    }

    private fun checkFileEligibility(data: File): Boolean {
        // The suffix includes the file's own extension, so "photo_dFb4pF0Sv.jpg" qualifies while
        // "photo_dFb4pF0Sv_1.jpg" does not.
        return data.name.endsWith("_dFb4pF0Sv.${data.extension}")
    }
}
