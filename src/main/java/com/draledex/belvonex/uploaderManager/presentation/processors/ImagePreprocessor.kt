/*
 * Turns an image file into a scaled JPEG copy, as a PreProcessor over InputData whose payload is a
 * File. isProcessable accepts a picture extension only when the image is wider than IMAGE_WIDTH or
 * is a PNG. process then decodes the file on the IO dispatcher, scales it to IMAGE_WIDTH and
 * writes it as a JPEG into the external cache directory under a name no other file has. It reports
 * the new file or a failure to the listener on the UI thread. No code here writes to or deletes
 * the source file.
 */
package com.draledex.belvonex.uploaderManager.presentation.processors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.draledex.module_features_base.helpers.FileExtensionHelper.Companion.ImageFileExtension
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import kotlin.io.extension
import kotlin.io.nameWithoutExtension
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import belvonex.loaderManager.processors.PreProcessor
import belvonex.loaderManager.tasks.InputData
import belvonex.uploaderManager.domain.tasks.entities.InputDataUploader

/**
 * Holds the Context only to reach externalCacheDir in getCacheDirectory.
 */
class ImagePreprocessor(
    private val mContext: Context
) : PreProcessor<InputData> {

    companion object {
        /**
         * Serves both as the threshold in isInvalidWidth and as the exact width every output is
         * scaled to, so a 1000 px wide PNG is enlarged to 1920 px.
         */
        private const val IMAGE_WIDTH = 1920
        /**
         * Extension given to outputs, matching the JPEG format that bitmapToFile compresses to.
         */
        private const val IMAGE_FORMAT_COMPRESS_EXTENSION = "jpg"

        /**
         * Public marker that createSafeNewFileFrom puts into every output file name, between the
         * source name and the extension.
         */
        const val TEMP_FILE_KEY = "dFb4pF0Sv"
    }


    override fun isProcessable(data: InputData): Boolean {
        // data.data must be a File, or the cast throws; an extension outside ImageFileExtension,
        // including an empty one, returns false without reading the file.
        val fileData = data.data as File
        val extension: String = fileData.extension
        val isPictureFile = isPictureFile(extension)
        if (!isPictureFile) return false

        // A JPG 1920 px wide or narrower is skipped, while every PNG is processed and so converted
        // to JPEG; the width check reads only the image header.
        return isInvalidWidth(fileData) || isPngExtension(extension)
    }

    override fun process(data: InputData, listener: PreProcessor.Listener<InputData>) {
        val fileData = data.data as File
        val extension: String = fileData.extension

        // Runs on the calling thread before the coroutine starts, so a non-picture file throws to
        // the caller and never reaches the listener.
        checkIfPictureFile(extension)

        // Decoding, scaling and writing run on the IO dispatcher; a null from resizeImageFile
        // stands for every failure on that path.
        CoroutineScope(Dispatchers.IO).launch {
            val possibleTempFile: File? = resizeImageFile(fileData, IMAGE_WIDTH)

            // The listener is only called on the UI thread; on success the temp file is wrapped in
            // InputDataUploader.
            ThreadsHelper.runOnUiThread {
                if (possibleTempFile != null) {
                    val preProcessedData: InputData = InputDataUploader(possibleTempFile)
                    listener.onPreProcessSuccess(preProcessedData)
                } else {
                    listener.onPreProcessFailed()
                }
            }
        }
    }

    @Throws(RuntimeException::class)
    private fun createSafeNewFileFrom(path: String, fileName: String, tempFileKey: String, extension: String): File {
        // Tries name_KEY.jpg first (KEY being tempFileKey), then name_1_KEY.jpg, name_2_KEY.jpg
        // and so on, since createNewFile returns false when the name is taken; building the suffix
        // 50 name raises attemptNumber to 51 and throws before that name is tried, so 50 names are
        // attempted.
        var attemptNumber = 1

        var file = File("$path" + File.separator + "$fileName" + "_$tempFileKey.${extension}")
        while (!file.createNewFile()) {
            file = File("$path" + File.separator + "$fileName" + "_${attemptNumber}_$tempFileKey.${extension}")
            attemptNumber++

            if (attemptNumber > 50) {
                throw RuntimeException(
                    "ImagePreprocessor" +
                            " - createSafeNewFileFrom(): " +
                            "Unable to create file in directory (after $attemptNumber attempts)"
                )
            }
        }

        return file
    }

    @Throws(RuntimeException::class)
    private fun checkIfPictureFile(extension: String) {
        val isPictureFile = isPictureFile(extension)
        if (!isPictureFile) {
            throw RuntimeException(
                "ImagePreprocessor" +
                        " - process(): NOT PICTURE FILE " +
                        "(extension file: $extension)"
            )
        }
    }

    private fun isPictureFile(extension: String): Boolean {
        // Lowercases with the default locale before the exact match, so PHOTO.JPG passes;
        // File.extension is the text after the last dot.
        return ImageFileExtension.contains(extension.lowercase(Locale.getDefault()))
    }

    private fun pathToBitmap(path: String): Bitmap? {
        return try {
            // decodeFile returns null when the file cannot be decoded, and that null flows on to
            // resizeImageFile.
            BitmapFactory.decodeFile(path)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun isPngExtension(fileExtension: String): Boolean {
        return fileExtension.lowercase(Locale.getDefault()) == ImageFileExtension.PNG.extension
    }

    /**
     * Returns true if the image width is larger than 1920px
     */
    private fun isInvalidWidth(imgFile: File): Boolean {
        return getWidthFromImage(imgFile) > IMAGE_WIDTH
    }

    private fun getWidthFromImage(imgFile: File): Int {
        // inJustDecodeBounds fills options from the header without allocating pixels; outWidth is
        // -1 when decoding fails, which makes isInvalidWidth false.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(
            imgFile.path,
            options
        )
        return options.outWidth
    }

    private fun resizeImageFile(data: File, width: Int): File? {
        val maybeBitmap: Bitmap? = this@ImagePreprocessor.pathToBitmap(data.path)
        // An undecodable file leaves both values null, so nothing is scaled or written.
        val resizeBitmap: Bitmap? = maybeBitmap?.let { resizeByWidth(it, width) }

        return resizeBitmap?.let {
            try {
                bitmapToFile(
                    bitmap = it,
                    path = getCacheDirectory().absolutePath,
                    fileName = data.nameWithoutExtension
                )
            } catch (e: RuntimeException) {
                e.printStackTrace()
                null
            }
        }
    }

    private fun bitmapToFile(bitmap: Bitmap, path: String, fileName: String): File? {
        return try {
            val file = createSafeNewFileFrom(
                path = path,
                fileName = fileName,
                tempFileKey = TEMP_FILE_KEY,
                extension = IMAGE_FORMAT_COMPRESS_EXTENSION
            )
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                stream
            )
            stream.flush()
            stream.close()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun resizeByWidth(bitmap: Bitmap, width: Int): Bitmap {
        // Keeps the aspect ratio: a 4000x3000 bitmap gives ratio 1.333, so width 1920 yields
        // height round(1440.0) = 1440; filtering is off in createScaledBitmap.
        val ratio: Float = bitmap.width.toFloat() / bitmap.height
        val height = (width / ratio).roundToInt()

        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    private fun resizeByHeight(bitmap: Bitmap, height: Int): Bitmap {
        // Mirror of resizeByWidth: a 4000x3000 bitmap gives ratio 0.75, so height 1080 yields
        // width round(1440.0) = 1440.
        val ratio: Float = bitmap.height.toFloat() / bitmap.width
        val width = (height / ratio).roundToInt()

        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }


    @Throws(RuntimeException::class)
    private fun getCacheDirectory(): File {
        // externalCacheDir can be null when external storage is unavailable; both null and a
        // directory that does not exist throw.
        val cacheDirectory: File? = mContext.externalCacheDir

        if (cacheDirectory != null && cacheDirectory.exists()) return cacheDirectory

        throw RuntimeException(
            "ImagePreprocessor" +
                    " - getCacheDirectory(): " +
                    "cache directory could not be found or created" +
                    " (cache directory: $cacheDirectory)"
        )
    }
}
