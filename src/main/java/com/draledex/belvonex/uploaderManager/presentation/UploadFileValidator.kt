/*
 * Checks a file before it is uploaded to the server and returns an UploadFileValidity with a VALID
 * or REJECTED status and a cause. validate takes the task's payload as a File and runs the private
 * extension-property checks in a fixed order. It stops at the first check that fails, so each
 * rejection reports one cause, and a file that passes every check gets NONE.
 */
package com.draledex.belvonex.uploaderManager.presentation

import com.draledex.module_features_base.helpers.FileExtensionHelper
import java.io.File
import belvonex.loaderManager.validation.Validator
import belvonex.uploaderManager.domain.tasks.entities.InputDataUploader

/**
 * [UploadFileValidator]: champs Property
 * @property mAllowedFormats: liste des format de fichiers acceptés
 *
 * [UploadFileValidator]: objet Compagnon
 * @constant MIN_SIZE_FILE: taille minimale (en bytes) acceptée pour un fichier
 * @constant MAX_SIZE_FILE: taille maximale (en bytes) acceptée pour un fichier
 *
 * Validateur de règles métier pour le chargement de fichiers vers le serveur
 */
class UploadFileValidator : Validator<InputDataUploader> {

    // FIELD
    private val mAllowedFormats = listOf(
        FileExtensionHelper.Companion.DocFileExtension.PDF.extension,
        FileExtensionHelper.Companion.DocFileExtension.XLS.extension,
        FileExtensionHelper.Companion.DocFileExtension.XLSX.extension,
        FileExtensionHelper.Companion.DocFileExtension.CSV.extension,
        FileExtensionHelper.Companion.DocFileExtension.DOC.extension,
        FileExtensionHelper.Companion.DocFileExtension.DOCX.extension,
        FileExtensionHelper.Companion.DocFileExtension.PPT.extension,
        FileExtensionHelper.Companion.DocFileExtension.PPTX.extension,
        FileExtensionHelper.Companion.DocFileExtension.TXT.extension,
        FileExtensionHelper.Companion.DocFileExtension.RTF.extension,
        FileExtensionHelper.Companion.ImageFileExtension.JPEG.extension,
        FileExtensionHelper.Companion.ImageFileExtension.JPG.extension,
        FileExtensionHelper.Companion.ImageFileExtension.PNG.extension,
        FileExtensionHelper.Companion.ImageFileExtension.BMP.extension,
        FileExtensionHelper.Companion.ImageFileExtension.TIF.extension
    )


    // COMPANION
    companion object {
        // Lower size bound in bytes, inclusive: checkMinSize accepts length() >= 10, so a 10-byte
        // file passes and a 9-byte file is rejected with MIN_SIZE_LIMIT.
        const val MIN_SIZE_FILE = 10 // length file Min (10 byte)
        // Upper size bound in bytes, inclusive: a file of exactly 20000000 bytes passes
        // checkMaxSize, while one of 20000001 bytes is rejected with MAX_SIZE_LIMIT.
        const val MAX_SIZE_FILE = 20000000 // length file Max (20 megaoctets)
    }


    // METHOD
    override fun validate(data: InputDataUploader): Validator.Validity {

        // The payload is cast straight to File, so a payload of any other type throws
        // ClassCastException before any check runs.
        val file = data.data as File

        // Each branch builds a pair and keeps it with takeIf only when its check fails, so a
        // non-null pair selects that branch. The pair itself is thrown away, and a new
        // UploadFileValidity with the same status and cause is returned.
        return when {
            Pair(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.NULL_FILE).takeIf { !file.checkIsNotNull } != null -> UploadFileValidity(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.NULL_FILE)
            Pair(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.FILE_NOT_FOUND).takeIf { !file.checkExists } != null -> UploadFileValidity(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.FILE_NOT_FOUND)
            // Existence is tested before isFile and the sizes, so a missing path reports
            // FILE_NOT_FOUND rather than a size error, and a directory stops at NOT_A_FILE before
            // its length is read.
            Pair(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.NOT_A_FILE).takeIf { !file.checkIsFile } != null -> UploadFileValidity(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.NOT_A_FILE)
            Pair(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.MIN_SIZE_LIMIT).takeIf { !file.checkMinSize } != null -> UploadFileValidity(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.MIN_SIZE_LIMIT)
            Pair(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.MAX_SIZE_LIMIT).takeIf { !file.checkMaxSize } != null -> UploadFileValidity(Validator.ValidityStatus.REJECTED, UploadFileValidity.UploadRejectionCause.MAX_SIZE_LIMIT)
            else -> UploadFileValidity(Validator.ValidityStatus.VALID, UploadFileValidity.UploadRejectionCause.NONE)
        }
    }

    /**
     * Each check calls let on a descriptive string literal; the lambda ignores that string and
     * returns the boolean test, which becomes the property's value.
     */
    private val File?.checkIsNotNull : Boolean get() ="""Vérification si le fichier n'est pas null""".let { this != null }
    private val File.checkExists : Boolean get() ="""Vérification si le fichier existe""".let { this.exists() }
    private val File.checkIsFile : Boolean get() ="""Vérification si le fichier est un objet File""".let { this.isFile }
    private val File.checkMinSize : Boolean get() ="""Vérification si la taille du fichier respecte la taille minimale""".let { this.length() >= MIN_SIZE_FILE }
    private val File.checkMaxSize : Boolean get() ="""Vérification si la taille du fichier respecte la taille maximale""".let { this.length() <= MAX_SIZE_FILE }
    private val File.checkAllowedFormat : Boolean get() ="""Vérification si le format de fichier est accepté""".let { this.extension.lowercase() in this@UploadFileValidator.mAllowedFormats }

}
