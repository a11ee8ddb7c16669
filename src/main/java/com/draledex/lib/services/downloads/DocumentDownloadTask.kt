/*
 * Defines the contract for a document download that runs as an AsyncTask taking no parameters,
 * publishing Int progress and returning an Int result. Subclasses supply the document, a listener,
 * and start, pause and cancel controls. They report progress, completion, pause, cancellation,
 * errors and the unzip outcome through DocumentDownloadListener.
 */
package com.draledex.lib.services.downloads

import android.os.AsyncTask

import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument

import java.text.DecimalFormat

abstract class DocumentDownloadTask : AsyncTask<Void, Int, Int>() {

    /**
     * The "#" pattern prints no fraction digits: 42.7 formats as "43".
     */
    @JvmField protected val mDecimalFormatter: DecimalFormat = DecimalFormat("#")
    /**
     * 1024 * 8 gives an 8192-byte buffer.
     */
    @JvmField protected val BUFF_SIZE = 1024 * 8

    /**
     * Each value equals the constant's ordinal, 0 through 4.
     */
    enum class DocumentDownloadTaskStatus(val value: Int) {
        DDT_STATUS_RUNNING(0),
        DDT_STATUS_PAUSED(1),
        DDT_STATUS_CANCELED(2),
        DDT_STATUS_ALREADY_CANCELLED(3),
        DDT_STATUS_ERROR(4)
    }

    interface DocumentDownloadListener {
        fun updateProgress(downloadedDocument : DownloadableDocument)
        fun downloadProcessCompleted(downloadableDocument: DownloadableDocument)
        fun downloadProcessPaused(downloadableDocument: DownloadableDocument)
        fun downloadProcessCanceled(downloadableDocument: DownloadableDocument)
        fun downloadProcessError(downloadableDocument: DownloadableDocument, eError: Int)
        fun unzipProcessCompleted(downloadableDocument: DownloadableDocument, ok: Boolean)
    }

    abstract val downloadableDocument: DownloadableDocument?
    abstract var documentDownloadListener: DocumentDownloadListener?

    abstract fun startDownload()
    abstract fun pauseDownload()
    abstract fun cancelDownload()
}
