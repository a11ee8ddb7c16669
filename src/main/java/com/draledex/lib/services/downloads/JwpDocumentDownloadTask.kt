/*
 * Downloads a JW Player document by handing the transfer to an inner DefaultDocumentDownloadTask
 * and passing that task's callbacks on to an outer listener. The first time the inner task reports
 * an error that is not an already-cancelled status, this task builds a direct-link provider and
 * requests a fresh URL. It then rebuilds the document's file paths from that URL and restarts the
 * download once. Each terminal callback destroys the provider, marks this task cancelled through
 * terminate, and then notifies the listener. doInBackground does no work; all transfer happens in
 * the inner task.
 */
package com.draledex.lib.services.downloads

import android.content.Context
import android.util.Log

import com.draledex.R
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import com.draledex.lib.data.provider.downloadableDocument.JwPlayerDownloadableDocument
import com.draledex.lib.utils.ConstConfig
import com.draledex.belvonex.jwPlayerDataProvider.data.JwPlayerDirectLinkRepositoryImpl
import com.draledex.belvonex.jwPlayerDataProvider.data.datasource.JwpDirectLinkRemoteDataSource
import com.draledex.belvonex.jwPlayerDataProvider.datasource.remote.JwPlayerResourceApi
import com.draledex.belvonex.jwPlayerDataProvider.datasource.remote.JwpDirectLinkRemoteDataSourceImpl
import com.draledex.belvonex.jwPlayerDataProvider.domain.repo.JwPlayerDirectLinkRepository
import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerDirectLinkUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.JwPlayerDirectLinkProvider
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.JwPlayerDirectLinkProviderImpl
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.requester.JwPlayerDirectLinkRequesterFactory
import com.draledex.module_network.createNetworkClient

/**
 * AsyncTask used to handle downloads process, the objects creation and the state of the process.
 */
class JwpDocumentDownloadTask(
    downloadableDocument: JwPlayerDownloadableDocument,
    documentDownloadListener: DocumentDownloadTask.DocumentDownloadListener?,
    private val context: Context
) : DocumentDownloadTask(), JwPlayerDirectLinkProvider.Listener, DocumentDownloadTask.DocumentDownloadListener {

    override val downloadableDocument: JwPlayerDownloadableDocument = downloadableDocument
    override var documentDownloadListener: DocumentDownloadListener? = documentDownloadListener
    /**
     * Inner task that does the actual transfer; null until the first startDownload, and replaced
     * on every later call.
     */
    private var mDownloadTask: DefaultDocumentDownloadTask? = null
    /**
     * Created only when a link refresh is needed, and destroyed on link success, link failure and
     * each terminal callback.
     */
    private var mJwPlayerResourceProvider: JwPlayerDirectLinkProvider? = null
    /**
     * Limits the link refresh to once per instance; it is never reset, so an error after the
     * refresh is reported instead of retried.
     */
    private var mLinkRefreshed = false

    override fun startDownload() {
        if (mDownloadTask != null) {
            // The listener is detached before cancelling, so any callback the old task raises
            // while cancelling cannot reach the handlers below, which would terminate this task.
            mDownloadTask!!.documentDownloadListener = null
            mDownloadTask!!.cancelDownload()
        }
        // This check runs after the old task is cancelled, and it returns without notifying the
        // listener.
        if (downloadableDocument.mDownloaded) {
            Log.e("JwpDocumentDownloadTask", "startDownload() - Operation ABORTED. Cause: Already downloaded!")
            return
        }

        //Replace the previous task with a new one listened by this task and start it
        mDownloadTask =
            DefaultDocumentDownloadTask(downloadableDocument, this)
        // This task is the inner task's listener, so every inner callback passes through the
        // DocumentDownloadListener methods below before reaching the outer listener.
        mDownloadTask!!.startDownload()
    }

    override fun pauseDownload() {
        if (mDownloadTask != null) {
            mDownloadTask!!.pauseDownload()
        }
        // Marks this task cancelled even if no inner task exists; the inner paused callback may
        // call terminate again, which the isCancelled guard makes harmless.
        terminate()
    }

    override fun cancelDownload() {
        if (mDownloadTask != null) {
            mDownloadTask!!.cancelDownload()
        }
        terminate()
    }

    /**
     * Returns -1 without doing any work, because the download is driven by the inner task.
     */
    override fun doInBackground(vararg params: Void?): Int {
        return -1
    }

    private fun fetchAndUpdateUrl() {
        mJwPlayerResourceProvider = getJwPlayerProvider(context)
        // The listener is registered before the request, so a result delivered during
        // getResourceUrl is still received.
        mJwPlayerResourceProvider!!.registerListener(this)
        mJwPlayerResourceProvider!!.getResourceUrl(JwPlayerDirectLinkRequestFactory().get(downloadableDocument))
    }

    /**
     * Builds a new chain on each call: remote data source, repository, use case, requester
     * factory, provider. The token is read from UserLMS at that moment, so each refresh uses the
     * current token.
     */
    private fun getJwPlayerProvider(context: Context): JwPlayerDirectLinkProvider {
        val prefixLMSURL = ConstConfig.prefixLMSURL
        val lmsPostDownloadLink = context.getString(R.string.LMS_POST_JWPLAYER_DOWNLOAD_LINK)
        val lmsPostHLSLink = context.getString(R.string.LMS_POST_JWPLAYER_HLS_LINK)
        val networkClient = createNetworkClient("https://www.lms-portal.example")
        val api = networkClient.create(JwPlayerResourceApi::class.java)
        val token = UserLMS.getInstance(context).mToken
        val jwpDirectLinkRemoteDataSource: JwpDirectLinkRemoteDataSource = JwpDirectLinkRemoteDataSourceImpl(
            api,
            prefixLMSURL,
            lmsPostDownloadLink,
            lmsPostHLSLink,
            token,
        )
        val jwPlayerDirectLinkRepository: JwPlayerDirectLinkRepository = JwPlayerDirectLinkRepositoryImpl(jwpDirectLinkRemoteDataSource)
        val fetchJwPlayerDirectLinkUseCase = FetchJwPlayerDirectLinkUseCase(jwPlayerDirectLinkRepository)
        val jwPlayerDirectLinkRequesterFactory = JwPlayerDirectLinkRequesterFactory(fetchJwPlayerDirectLinkUseCase)
        return JwPlayerDirectLinkProviderImpl(jwPlayerDirectLinkRequesterFactory)
    }

    override fun onJwPlayerDirectLinkSuccess(url: String) {
        downloadableDocument.mDownloadUrl = url

        //Recreate filenames and paths with the new download url
        val fileNameFromDocument = JwPlayerDownloadableDocument.buildFileNameFromDocument(downloadableDocument)
        // The paths must be rebuilt before startDownload, because the new inner task is created
        // from this document.
        downloadableDocument.generateDownloadFilePaths(fileNameFromDocument, context)

        //Release the mJwPlayerResourceProvider
        if (mJwPlayerResourceProvider != null) {
            mJwPlayerResourceProvider!!.destroy()
        }
        // A pause or cancel during the link fetch has already run terminate, so the restart is
        // skipped and the fetched URL only updates the document.
        if (isCancelled) {
            Log.e(
                "JwpDocumentDownloadTask",
                "onJwPlayerDirectLinkSuccess() - startDownload ABORTED! Cause: Task's flag isCancelled == TRUE",
            )
            return
        }
        // Replaces the failed inner task with a new one. mLinkRefreshed stays true, so a second
        // failure is sent to the listener.
        startDownload()
    }

    override fun onJwPlayerDirectLinkLoading() {}

    override fun onJwPlayerDirectLinkFailed(message: String) {
        Log.e("JwpDocumentDownloadTask", "onJwPlayerDirectLinkFailed() - Error: $message")
        if (mJwPlayerResourceProvider != null) {
            mJwPlayerResourceProvider!!.destroy()
        }
        // Terminates before notifying, so the listener sees a task that is already cancelled.
        terminate()

        //Notify the listener of the failure
        if (documentDownloadListener != null) {
            // Reports the fixed code 3, because no inner error code exists on this path.
            documentDownloadListener!!.downloadProcessError(
                downloadableDocument,
                3,
            )
        }
    }

    //region DocumentDownloadListener
    override fun downloadProcessPaused(document: DownloadableDocument) {
        if (mJwPlayerResourceProvider != null) {
            mJwPlayerResourceProvider!!.destroy()
        }
        terminate()
        if (documentDownloadListener != null) {
            documentDownloadListener!!.downloadProcessPaused(document)
        }
    }

    override fun downloadProcessCanceled(document: DownloadableDocument) {
        if (mJwPlayerResourceProvider != null) {
            mJwPlayerResourceProvider!!.destroy()
        }
        terminate()
        if (documentDownloadListener != null) {
            documentDownloadListener!!.downloadProcessCanceled(document)
        }
    }

    /**
     * Progress is forwarded without terminating and without touching the provider.
     */
    override fun updateProgress(document: DownloadableDocument) {
        if (documentDownloadListener != null) {
            documentDownloadListener!!.updateProgress(document)
        }
    }

    /**
     * The first inner failure other than an already-cancelled status triggers a fresh link fetch
     * instead of reporting. A successful fetch calls startDownload again, and if that fails too
     * the error is reported to the listener.
     */
    override fun downloadProcessError(document: DownloadableDocument, mError: Int) {
        //Unless the inner task was cancelled or the link was already refreshed, fetch a fresh link and retry
        if (!mLinkRefreshed && mDownloadTask!!.downloadStatus != DocumentDownloadTask.DocumentDownloadTaskStatus.DDT_STATUS_ALREADY_CANCELLED) {
            mLinkRefreshed = true
            fetchAndUpdateUrl()
            return
        }
        if (mJwPlayerResourceProvider != null) {
            mJwPlayerResourceProvider!!.destroy()
        }
        // Terminates before propagating, like every other terminal callback.
        terminate()

        //Propagate the error
        if (documentDownloadListener != null) {
            documentDownloadListener!!.downloadProcessError(document, mError)
        }
    }

    override fun unzipProcessCompleted(document: DownloadableDocument, result: Boolean) {
        if (mJwPlayerResourceProvider != null) {
            mJwPlayerResourceProvider!!.destroy()
        }
        terminate()
        if (documentDownloadListener != null) {
            // Forwards the unzip result unchanged after the provider is released and this task is
            // terminated.
            documentDownloadListener!!.unzipProcessCompleted(document, result)
        }
    }

    override fun downloadProcessCompleted(document: DownloadableDocument) {
        if (mJwPlayerResourceProvider != null) {
            mJwPlayerResourceProvider!!.destroy()
        }
        terminate()
        if (documentDownloadListener != null) {
            // Completion is forwarded only after cleanup, so the listener never sees a live
            // provider.
            documentDownloadListener!!.downloadProcessCompleted(document)
        }
    }

    //endregion
    private fun terminate() {
        // The guard makes cancel(true) run only once, even though pause, cancel and the inner
        // callbacks can all reach terminate for the same download.
        if (!isCancelled) {
            cancel(true)
        }
    }
}
