/*
 * Classifies a File by its extension: each check lowercases File.extension, the text after the
 * last dot, and matches it against one FileExtensionHelper enum. @JvmStatic exposes each function
 * as a static method on FileHelper for Java callers.
 */
package com.draledex.module_features_base.helpers

import com.draledex.module_features_base.helpers.FileExtensionHelper.Companion.AudioFileExtension
import com.draledex.module_features_base.helpers.FileExtensionHelper.Companion.CompressionFileExtension
import com.draledex.module_features_base.helpers.FileExtensionHelper.Companion.DocFileExtension
import com.draledex.module_features_base.helpers.FileExtensionHelper.Companion.DocFileExtension.PDF
import com.draledex.module_features_base.helpers.FileExtensionHelper.Companion.ImageFileExtension
import com.draledex.module_features_base.helpers.FileExtensionHelper.Companion.VideoFileExtension
import java.io.File
import kotlin.io.extension
import kotlin.jvm.JvmStatic

class FileHelper {

    companion object {
        @JvmStatic
        fun isImageFileType(file: File): Boolean {
            // lowercase() uses the invariant locale, so the result does not depend on the device
            // language.
            return ImageFileExtension.contains(file.extension.lowercase())
        }

        @JvmStatic
        fun isVideoFileType(file: File): Boolean {
            return VideoFileExtension.contains(file.extension.lowercase())
        }

        @JvmStatic
        fun isAudioFileType(file: File): Boolean {
            return AudioFileExtension.contains(file.extension.lowercase())
        }

        @JvmStatic
        fun isDocumentFileType(file: File): Boolean {
            return DocFileExtension.contains(file.extension.lowercase())
        }

        @JvmStatic
        fun isCompressionFileType(file: File): Boolean {
            return CompressionFileExtension.contains(file.extension.lowercase())
        }

        @JvmStatic
        fun isPdfFileType(file: File): Boolean {
            // Checks PDF alone, without a scan over DocFileExtension; Report.PDF matches, while
            // report.pdf.zip does not.
            return PDF.extension == file.extension.lowercase()
        }

        @JvmStatic
        fun getFileExtension(file: File): String = file.extension.lowercase()
    }
}
