/*
 * Streams either an in-memory byte array or a file as an OkHttp request body and reports upload
 * progress as whole percentages. The two public constructors fix the length from the byte count or
 * the file length. writeTo opens a fresh stream on each call, copies it in 1024-byte chunks and
 * calls the listener only on step boundaries chosen by progressionStep. It closes the stream
 * afterwards.
 */
package com.draledex.belvonex.uploaderManager.datasource.remote

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody private constructor(
    private val mBytes: ByteArray?,
    private val mFile: File?,
    private val mLength: Long,
    private val mId: Long,
    private val mMediaType: MediaType?,
    private val mListener: UploadCallbacks
) : RequestBody() {
    /**
     * Read on every chunk inside writeTo, so it must be set before the body is written.
     */
    var progressionStep: ProgressionStep = ProgressionStep.ONE

    constructor(id: Long, bytes: ByteArray, mediaType: MediaType?, listener: UploadCallbacks) : this(
        bytes,
        null,
        bytes.size.toLong(),
        id,
        mediaType,
        listener
    )

    constructor(fileId: Long, file: File, mediaType: MediaType?, listener: UploadCallbacks) : this(
        null,
        file,
        file.length(),
        fileId,
        mediaType,
        listener
    )

    override fun contentType(): MediaType? = mMediaType

    override fun contentLength(): Long = mLength

    /**
     * Serialises concurrent writes of the same body; each call still opens and closes its own
     * stream.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val inputStream = createInputStream()
        try {
            var uploaded: Long = 0
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var readBytes: Int = inputStream.read(buffer)
            var percentageComplete = 0
            while (readBytes != -1) {
                sink.write(buffer, 0, readBytes)
                uploaded += readBytes.toLong()
                // For example, with mLength 2048 the first 1024-byte chunk gives 1024 * 100 / 2048
                // = 50, which is reported under step TWO because 50 % 2 == 0.
                val uploadPercent = uploaded.times(100.0f)
                    .div(mLength)
                    .toInt()
                // Only notify when the percentage changes and lands on a multiple of the step
                if (percentageComplete != uploadPercent &&
                    uploadPercent % progressionStep.percent == 0
                ) {
                    percentageComplete = uploadPercent
                    mListener.onProgressUpdate(mId, uploaded, mLength, percentageComplete)
                }
                readBytes = inputStream.read(buffer)
            }
        } finally {
            closeInputStream(inputStream)
        }
    }

    /**
     * Close errors are printed rather than rethrown, so they cannot replace an exception thrown
     * while copying.
     */
    private fun closeInputStream(inputStream: InputStream) =
        try {
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    @Throws(FileNotFoundException::class)
    private fun createInputStream() = if (mBytes != null) {
        ByteArrayInputStream(mBytes)
    } else {
        // A missing file raises FileNotFoundException here; the public constructors always set
        // either the bytes or the file.
        mFile?.run(::FileInputStream) ?: throw IllegalArgumentException("File and bytes are null")
    }

    interface UploadCallbacks {
        fun onProgressUpdate(id: Long, uploaded: Long, length: Long, percentage: Int)
    }

    /**
     * Every step divides 100, so reaching 100% always produces a final notification.
     */
    enum class ProgressionStep(val percent: Int) {
        ONE(1),
        TWO(2),
        FIVE(5),
        TEN(10),
        TWENTY(20),
        TWENTY_FIVE(25)
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 1024
    }
}
