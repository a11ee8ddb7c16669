/*
 * Opens a local path or URL in another app by building an ACTION_VIEW intent whose MIME type comes
 * from the file's extension or from FileHelper type checks. Both public entry points only build a
 * File and a Uri and pass them to doOpen, which chooses the type and launches the intent. If no
 * activity resolves the typed intent, doOpen falls back to an untyped one. If starting still
 * fails, it shows a toast and offers a chooser.
 */
package com.draledex.module_presentation_base.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.draledex.module_features_base.helpers.FileHelper
import com.draledex.module_presentation_base.R

import java.io.File
import java.io.IOException

import kotlin.jvm.JvmStatic

class FileOpener {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openURL(context: Context, url: String) {
            // The same string serves as a file path, used only for its extension, and as a parsed
            // Uri, which is what gets launched.
            val file = File(url)
            val uri = Uri.parse(url)
            doOpen(context, file, uri)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openFile(context: Context, file: File) {
            val uri = Uri.fromFile(file)
            doOpen(context, file, uri)
        }

        @JvmStatic
        @Throws(IOException::class)
        private fun doOpen(context: Context, file: File, uri: Uri) {
            var intent = Intent(Intent.ACTION_VIEW)
            // This flag lets the launch work when the context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Branches are tested in order, so the explicit extension checks win over the
            // FileHelper checks. The extension comparison is case-sensitive, so "DOC" falls
            // through to later branches.
            when {
                file.extension == "doc" || file.extension == "docx" -> {
                    // Word document
                    intent.setDataAndType(uri, "application/msword")
                }
                file.extension == "ppt" || file.extension == "pptx" -> {
                    // Powerpoint file
                    intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                }
                file.extension == "xls" || file.extension == "xlsx" -> {
                    // Excel file
                    intent.setDataAndType(uri, "application/vnd.ms-excel")
                }
                file.extension == "rtf" -> {
                    // RTF file
                    intent.setDataAndType(uri, "application/rtf")
                }
                file.extension == "txt" -> {
                    // Text file
                    intent.setDataAndType(uri, "text/plain")
                }
                file.extension == "gif" -> {
                    // GIF file
                    intent.setDataAndType(uri, "image/gif")
                }
                FileHelper.isPdfFileType(file) -> {
                    // PDF file
                    intent.setDataAndType(uri, "application/pdf")
                }
                FileHelper.isCompressionFileType(file) -> {
                    // Compression file
                    intent.setDataAndType(uri, "application/zip")
                }
                FileHelper.isImageFileType(file) -> {
                    // Image file
                    intent.setDataAndType(uri, "image/jpeg")
                }
                FileHelper.isVideoFileType(file) -> {
                    // Video file
                    intent.setDataAndType(uri, "video/*")
                }
                FileHelper.isAudioFileType(file) -> {
                    // Audio file
                    intent.setDataAndType(uri, "audio/x-wav")
                }
                else -> {
                    // Unknown type. Let the system figure it out
                    intent.setDataAndType(uri, "*/*")
                }
            }
            // When no installed app handles the chosen type, the data is retried without a type so
            // that apps matching only the URI can take it.
            if (intent.resolveActivity(context.packageManager) == null) {
                intent = Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.no_app_handler), Toast.LENGTH_LONG).show()
                // The chooser wraps whichever intent was last attempted, typed or untyped.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.open_with)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
