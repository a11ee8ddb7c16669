/*
 * Routes a course resource's downloadable document either to the matching reader screen or into a
 * download prompt. openDownloadableDocument loads the resource through the content resolver and
 * picks a document. It then opens the document by its type string, or asks the user through
 * CourseOpenerUserRequester, whose answer comes back via listener objects into manageUserChoice or
 * manageJwPlayerUserChoice. For jwplayer documents, a provider built per choice fetches a stream,
 * video or audio URL; its listener then either launches a player or stores the URL and file paths
 * on the document and queues it with the download service. Each reader launch first records the
 * resource's last open time.
 */
package com.draledex.lib.ui.courseopener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draledex.R
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.data.provider.Resource
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import com.draledex.lib.data.provider.downloadableDocument.JwPlayerDownloadableDocument
import com.draledex.lib.services.downloads.DocumentDownloadService
import com.draledex.lib.ui.courseopener.readers.ReaderSlidesActivity
import com.draledex.lib.ui.courseopener.readers.ReaderVideoJWActivity
import com.draledex.lib.ui.courseopener.readers.ReaderWebContentActivity
import com.draledex.lib.ui.download.DownloadQueueActivity
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.lib.utils.ConstConfig
import com.draledex.belvonex.jwPlayerDataProvider.data.JwPlayerResourceRepositoryImpl
import com.draledex.belvonex.jwPlayerDataProvider.data.datasource.JwpResourceRemoteDataSource
import com.draledex.belvonex.jwPlayerDataProvider.datasource.remote.JwPlayerResourceApi
import com.draledex.belvonex.jwPlayerDataProvider.datasource.remote.JwpResourceRemoteDataSourceImpl
import com.draledex.belvonex.jwPlayerDataProvider.domain.VideoUtils
import com.draledex.belvonex.jwPlayerDataProvider.domain.repo.JwPlayerResourceRepository
import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerResourceUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.entities.JwPlayerDataConfig
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerMediaType
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.JwPlayerResourceProvider
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.JwPlayerResourceProviderImpl
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerAudioResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerAudioResourceResult
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceResult
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerStreamResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerStreamResourceResult
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerVideoResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerVideoResourceResult
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.requester.JwPlayerResourceRequesterFactory
import com.draledex.module_network.createNetworkClient
import com.draledex.module_presentation_base.components.CircleProgressDialog
import com.draledex.module_presentation_base.extensions.ConnectivityHelper

/**
 * Uses the activity for intents, dialogs, toasts and its content resolver. The download service is
 * optional: when it is null, a document that still needs downloading gets no prompt and
 * openDownloadableDocument simply returns.
 */
class CourseOpener(
    private val mActivity: Activity,
    private val mDownloadService: DocumentDownloadService? = null
) {

    /**
     * Shows the download/stream choice dialogs on the same activity; answers come back through the
     * listeners built below.
     */
    private val mCourseOpenerUserRequester = CourseOpenerUserRequester(mActivity)

    /**
     * The document opens directly when it is already downloaded, when its type is not
     * downloadable, or when isDownloadDialog is true; otherwise the user is prompted. mDownloaded
     * is compared with true, so null counts as not downloaded. For example, a "pdf" document with
     * mDownloaded false and isDownloadDialog false goes to the prompt. If the user then picks
     * streaming, the method is re-entered with isDownloadDialog true and opens the web reader. A
     * non-null document argument replaces the resource's own document list.
     */
    fun openDownloadableDocument(resId: String, questionId: String,
                                 isDownloadDialog: Boolean = false,
                                 document: DownloadableDocument? = null) {
        // A null resource makes the whole method a no-op, because the rest runs inside res?.apply.
        val res = Resource.getResourceByIdWithChild(mActivity.contentResolver, resId, true)
        res?.apply {
            val doc: DownloadableDocument
            // Document not set as parameter ?
            if (document == null) {
                // apply is inline, so these returns leave openDownloadableDocument itself, not
                // just the lambda.
                if (mDocumentsList == null) {
                    Log.e(TAG, "openDownloadableDocument() : DownloadableDocument must be NOT NULL")
                    return
                }
                // Consider only first downloadable document
                if (mDocumentsList.isNotEmpty()) {
                    // Any further documents in the list are ignored here.
                    doc = mDocumentsList[0]
                } else {
                    Log.e(TAG, "openDownloadableDocument() : DownloadableDocument must be NOT NULL")
                    return
                }
            } else {
                doc = document
            }

            // Is document already downloaded or NOT downloadable ?
            if (doc.mDownloaded == true || !isDocumentDownloadable(doc) || isDownloadDialog) {
                // Yes, proceed with opening specific activity
                when (doc.mType) {
                    "video", "vimeo", "interne" -> {
                        // Video-like types send the offline-read event and let handleVideoDocument
                        // choose between the web viewer and the video player.
                        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_READ_OFFLINE.event)
                        handleVideoDocument(mActivity, res, questionId, doc)
                    }
                    "jwplayer" -> {
                        // Even an already downloaded jwplayer document goes through the requester,
                        // so the user can choose local play, streaming or another download. The
                        // cast throws ClassCastException if a document typed "jwplayer" is not a
                        // JwPlayerDownloadableDocument.
                        mCourseOpenerUserRequester.request(doc as JwPlayerDownloadableDocument,
                            getUserRequesterJwPlayerListener(doc, res, questionId)
                        )
                    }
                    "enonce", "scholarvox", "pdf", "epub", "quiz", "opale", "scorm", "corrige" -> {
                        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_READ_OFFLINE.event)
                        // These types all open in the web reader, with doc.mType passed on as the
                        // document_type extra.
                        openWebDocument(mActivity, questionId, doc, res.mId, res.mVersionId)
                    }
                    else -> showDialogNotHandledType(mActivity)
                }
            } else {
                // No, ask user if he wants to download it (or not)
                if (mDownloadService == null) {
                    // Without a service no prompt is shown, which also keeps the non-null
                    // assertions in manageUserChoice from being reached with a null service.
                    return
                }
                // Ask user to download document (or not)
                if (doc is JwPlayerDownloadableDocument) {
                    // Here the jwplayer path is chosen by class, not by the mType string as in the
                    // branch above.
                    mCourseOpenerUserRequester.request(doc, getUserRequesterJwPlayerListener(doc, res, questionId))
                } else {
                    // The last argument is true only when the caller passed a document explicitly.
                    // A later stream choice then re-enters with that same document instead of the
                    // list's first one.
                    mCourseOpenerUserRequester.request(doc, getUserRequesterListener(doc, res, questionId,
                        document != null))
                }
            }
        }
    }

    /**
     * Captures the document, resource and question so the requester's bare choice can be resolved
     * later by manageUserChoice.
     */
    private fun getUserRequesterListener(doc: DownloadableDocument, res: Resource,
                                         questionId: String, hasMultipleDocs: Boolean): CourseOpenerUserRequester.Listener
    {
        return object : CourseOpenerUserRequester.Listener {
            override fun onUserChoice(choice: CourseOpenerUserRequester.UserChoice) {
                manageUserChoice(choice, doc, res, questionId, hasMultipleDocs)
            }
        }
    }

    /**
     * A new provider is built for every answer, including answers such as pause or local play that
     * never use it.
     */
    private fun getUserRequesterJwPlayerListener(doc: JwPlayerDownloadableDocument, res: Resource,
                                                 questionId: String): CourseOpenerUserRequester.JwPlayerListener
    {
        return object : CourseOpenerUserRequester.JwPlayerListener {
            override fun onUserChoice(choice: CourseOpenerUserRequester.JwPlayerUserChoice) {
                manageJwPlayerUserChoice(choice, doc, res, questionId, getJwPlayerProvider(mActivity.applicationContext))
            }
        }
    }

    /**
     * Handles answers for non-jwplayer documents; this listener is only created after
     * openDownloadableDocument has checked that mDownloadService is non-null.
     */
    private fun manageUserChoice(choice: CourseOpenerUserRequester.UserChoice, doc: DownloadableDocument, res: Resource,
                                 questionId: String, hasMultipleDocs: Boolean = false)
    {
        when (choice) {
            CourseOpenerUserRequester.UserChoice.PLAY_STREAM_MEDIA -> {
                // Re-entering with isDownloadDialog true takes the direct-open branch, so the
                // prompt is not shown again.
                AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_READ_ONLINE.event)
                if (hasMultipleDocs) {
                    // The explicit document is passed back so the same document opens rather than
                    // the list's first.
                    openDownloadableDocument(res.mId, questionId, true, doc)
                } else {
                    openDownloadableDocument(res.mId, questionId, true)
                }
            }
            CourseOpenerUserRequester.UserChoice.START_DOWNLOAD -> {
                // The attempt counter is reset and persisted through the content resolver before
                // the service is asked to resume the download.
                AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_DOWNLOAD.event)
                // Reset download attempt counter
                doc.mAttemptCpt = 0
                DownloadableDocument.DownloadableDocuments.updateDocument(mActivity.contentResolver, doc)
                val docIds = ArrayList<String>()
                docIds.add(doc.mDbId)
                // The service works on lists of database ids, so the single id is wrapped in a
                // list.
                mDownloadService!!.resumeDownloadsForDocumentWithIds(docIds)
            }
            CourseOpenerUserRequester.UserChoice.PAUSE_DOWNLOAD -> {
                val docIds = ArrayList<String>()
                docIds.add(doc.mDbId)
                // Pausing does not touch the attempt counter or the stored document.
                mDownloadService!!.pauseDownloadForDocumentsWithIds(docIds)
            }
            CourseOpenerUserRequester.UserChoice.OPEN_DOWNLOAD_MANAGER -> {
                openDownloadActivity(mActivity)
            }
            else -> {
                // Any answer not handled above is treated as a programming error and crashes.
                throw RuntimeException("CourseOpener - askDownloadDialog(): Unknown dialog choice -> $choice")
            }
        }
    }

    /**
     * The first four answers act at once on the document or the service. The stream and the three
     * download answers instead ask the provider for a URL; their outcome arrives later in the
     * listener from getJwPlayerProviderListener, which owns that provider.
     */
    private fun manageJwPlayerUserChoice(choice: CourseOpenerUserRequester.JwPlayerUserChoice,
                                         doc: JwPlayerDownloadableDocument, res: Resource,
                                         questionId: String,
                                         jwPlayerResourceProvider: JwPlayerResourceProvider)
    {
        when (choice) {
            CourseOpenerUserRequester.JwPlayerUserChoice.PLAY_LOCAL_MEDIA -> {
                // JwPlayer audio/video document is stored locally -> Play it
                handleLocalJwPlayerVideo(mActivity, res, questionId, doc)
            }
            CourseOpenerUserRequester.JwPlayerUserChoice.RESUME_DOWNLOAD -> {
                // Reset download attempt counter
                doc.mAttemptCpt = 0
                DownloadableDocument.DownloadableDocuments.updateDocument(mActivity.contentResolver, doc)
                val docIds = ArrayList<String>()
                docIds.add(doc.mDbId)
                // Same reset-persist-resume order as START_DOWNLOAD for ordinary documents.
                mDownloadService!!.resumeDownloadsForDocumentWithIds(docIds)
            }
            CourseOpenerUserRequester.JwPlayerUserChoice.PAUSE_DOWNLOAD -> {
                val docIds = ArrayList<String>()
                docIds.add(doc.mDbId)
                mDownloadService!!.pauseDownloadForDocumentsWithIds(docIds)
            }
            CourseOpenerUserRequester.JwPlayerUserChoice.OPEN_DOWNLOAD_MANAGER -> {
                openDownloadActivity(mActivity)
            }
            CourseOpenerUserRequester.JwPlayerUserChoice.PLAY_STREAM_MEDIA -> {
                AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_READ_ONLINE.event)
                // Get JwPlayer HLS (i.e. live streaming) resource's URL
                val resourceRequest = JwPlayerStreamResourceRequest(res.mUniqueId)
                // The listener is registered before the request is made, so the loading and result
                // callbacks have a receiver. res.mUniqueId is what identifies the resource to the
                // provider.
                jwPlayerResourceProvider.registerListener(getJwPlayerProviderListener(jwPlayerResourceProvider,
                    doc, questionId, res))
                jwPlayerResourceProvider.getResourceUrl(resourceRequest)
            }
            CourseOpenerUserRequester.JwPlayerUserChoice.START_DOWNLOAD_HD -> {
                AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_DOWNLOAD.event)
                // Get JwPlayer HD video resource's URL
                val resourceRequest = JwPlayerVideoResourceRequest(res.mUniqueId, VideoUtils.VideoQualityType.HD)
                // HD and SD differ only in the quality passed with the request; both end in the
                // download branch of onJwPlayerResourceSuccess.
                jwPlayerResourceProvider.registerListener(getJwPlayerProviderListener(jwPlayerResourceProvider,
                    doc, questionId, res))
                jwPlayerResourceProvider.getResourceUrl(resourceRequest)
            }
            CourseOpenerUserRequester.JwPlayerUserChoice.START_DOWNLOAD_SD -> {
                AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_DOWNLOAD.event)
                // Get JwPlayer SD video resource's URL
                val resourceRequest = JwPlayerVideoResourceRequest(res.mUniqueId, VideoUtils.VideoQualityType.SD)
                jwPlayerResourceProvider.registerListener(getJwPlayerProviderListener(jwPlayerResourceProvider,
                    doc, questionId, res))
                jwPlayerResourceProvider.getResourceUrl(resourceRequest)
            }
            CourseOpenerUserRequester.JwPlayerUserChoice.START_DOWNLOAD_AUDIO -> {
                // Audio downloads send their own analytics event, unlike the video downloads.
                AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_AUDIO_DOWNLOAD.event)
                // Get JwPlayer audio resource's URL
                val resourceRequest = JwPlayerAudioResourceRequest(res.mUniqueId)
                jwPlayerResourceProvider.registerListener(getJwPlayerProviderListener(jwPlayerResourceProvider,
                    doc, questionId, res))
                jwPlayerResourceProvider.getResourceUrl(resourceRequest)
            }
            else ->
                throw RuntimeException("CourseOpener - showJwPlayerDialog(): Unknown dialog choice -> $choice")
        }
    }

    /**
     * Wires a remote data source into a repository, then a use case, a requester factory and
     * finally the provider. The user's token is read once here, so each new provider carries the
     * token current at the time of the user's choice. The string resource and the LMS prefix from
     * ConstConfig go to the data source as separate URL parts.
     */
    private fun getJwPlayerProvider(context: Context): JwPlayerResourceProvider {
        // Create retrofit client and service
        val baseUrl = context.getString(R.string.LMS_GET_JWPLAYER_RESOURCE)
        val lmsUrl = ConstConfig.prefixLMSURL
        val retrofitService = createNetworkClient("https://www.learning-platform.example").create(JwPlayerResourceApi::class.java)
        // DataSource -> Repository -> UseCase

        val tokenProvider = UserLMS.getInstance(context)
        val jwpResourceRemoteDataSource: JwpResourceRemoteDataSource = JwpResourceRemoteDataSourceImpl(
            retrofitService, lmsUrl, baseUrl, tokenProvider.mToken)
        val jwpResourceRepository: JwPlayerResourceRepository = JwPlayerResourceRepositoryImpl(jwpResourceRemoteDataSource)
        val fetchJwPlayerResourceUseCase = FetchJwPlayerResourceUseCase(jwpResourceRepository)
        val jwpResourceRequesterFactory = JwPlayerResourceRequesterFactory(fetchJwPlayerResourceUseCase, context)

        return JwPlayerResourceProviderImpl(jwpResourceRequesterFactory)
    }

    /**
     * Ties one provider request to a progress dialog and to the document. Not-found, and success
     * or failure while the activity is alive, all end in dismissProgressDialog, which destroys the
     * provider.
     */
    private fun getJwPlayerProviderListener(jwPlayerResourceProvider: JwPlayerResourceProvider,
                                            doc: JwPlayerDownloadableDocument, questionId: String,
                                            res: Resource): JwPlayerResourceProvider.Listener
    {
        return object : JwPlayerResourceProvider.Listener {
            val progressDialog = CircleProgressDialog(mActivity, true)

            /**
             * The init block runs after the property initializer above, so progressDialog already
             * exists when it is configured.
             */
            init {
                initProgressDialog()
            }

            override fun onJwPlayerResourceLoading() {
                // Showing a dialog on a finishing or destroyed activity would fail, so loading is
                // then silently ignored.
                if (mActivity.isFinishing || mActivity.isDestroyed) {
                    return
                }
                progressDialog.show()
            }

            /**
             * Picks the message by request subclass; only the video message is formatted with the
             * quality name. For example, an SD request puts "SD" into that text. Unlike the other
             * callbacks, this one does not check the activity state first.
             */
            override fun onJwPlayerResourceNotFound(jwpResourceRequest: JwPlayerResourceRequest) {
                if (jwpResourceRequest is JwPlayerVideoResourceRequest) {
                    Log.e(TAG, "onJwPlayerResourceNotFound() - ERROR: Video resource " +
                            jwpResourceRequest.videoQuality.name + " NOT found!")
                    Toast.makeText(mActivity, String.format(
                        mActivity.getString(com.brineto.R.string.course_opener_jwplayer_error_video_not_found),
                        jwpResourceRequest.videoQuality.name), Toast.LENGTH_LONG).show()
                } else if (jwpResourceRequest is JwPlayerAudioResourceRequest) {
                    Log.e(TAG, "onJwPlayerResourceNotFound() - ERROR: Audio resource (id: " +
                            jwpResourceRequest.resourceId + ") NOT found!")
                    Toast.makeText(mActivity, mActivity.getString(
                        com.brineto.R.string.course_opener_jwplayer_error_download_failed), Toast.LENGTH_LONG).show()
                } else if (jwpResourceRequest is JwPlayerStreamResourceRequest) {
                    Log.e(TAG, "onJwPlayerResourceNotFound() - ERROR: HLS resource (id: " +
                            jwpResourceRequest.resourceId + ") NOT found!")
                    Toast.makeText(mActivity, mActivity.getString(
                        com.brineto.R.string.course_opener_jwplayer_error_download_failed), Toast.LENGTH_LONG).show()
                } else {
                    Log.e(TAG, "onJwPlayerResourceNotFound() - ERROR: Resource (id: " +
                            jwpResourceRequest.resourceId + ") NOT found!")
                    Toast.makeText(mActivity, mActivity.getString(
                        com.brineto.R.string.course_opener_jwplayer_error_download_failed), Toast.LENGTH_LONG).show()
                }
                // Also destroys the provider, so the listener receives nothing more for this
                // request.
                dismissProgressDialog()
            }

            /**
             * A stream result is played at once and is not written to the database. Video and
             * audio results are stored on the document, saved, and queued for download.
             */
            override fun onJwPlayerResourceSuccess(result: JwPlayerResourceResult) {
                if (mActivity.isFinishing || mActivity.isDestroyed) {
                    return
                }
                // Handle specific case of JwPlayer HLS resource -> it will be played instantly
                if (result is JwPlayerStreamResourceResult) {
                    // Set JwPlayerDownloadableDocument media type to STREAM
                    doc.mJwPlayerMediaType = JwPlayerMediaType.STREAM
                    // Rich media streams into the slides reader with an empty question id; any
                    // other stream opens the JW video reader with the config mapped from the
                    // result.
                    if (RichMediaHelper.isRichMedia(res)) {
                        // Open related video and launch streaming in slides reader activity
                        openRichmediaVideo(mActivity, res.mId!!, res.mVersionId!!,
                            result.resourceUrl, doc,
                            RichMediaHelper.getDiaporamaUrl(res),
                            RichMediaHelper.getChapterUrl(res), "")
                    } else {
                        openStandaloneVideo(mActivity, doc, questionId, result.mapToConfig())
                    }
                } else {
                    // The stream case repeats here only for completeness, because the if above
                    // already handled it. Any other result subclass crashes.
                    when (result) {
                        is JwPlayerVideoResourceResult -> {
                            // Set JwPlayerDownloadableDocument media type to VIDEO
                            doc.mJwPlayerVideoHeight = result.videoHeight
                            // The video height is kept only for video results; audio leaves it
                            // unchanged.
                            doc.mJwPlayerMediaType = JwPlayerMediaType.VIDEO
                        }
                        is JwPlayerAudioResourceResult -> {
                            // Set JwPlayerDownloadableDocument media type to AUDIO
                            doc.mJwPlayerMediaType = JwPlayerMediaType.AUDIO
                        }
                        is JwPlayerStreamResourceResult -> {
                            // Already handled case -> Do nothing
                        }
                        else -> {
                            throw RuntimeException("CourseOpener - onJwPlayerResourceSuccess(): Unknown JwPlayerResourceResult class type!")
                        }
                    }
                    // Set common downloadable parameters
                    doc.mAttemptCpt = 0
                    // Poster and resource id come from the result, whatever the media type.
                    doc.mJwPlayerPosterUrl = result.posterUrl
                    doc.mJwPlayerResourceId = result.resourceId
                    // Set download URL + file path + start request in waiting queue
                    doc.mDownloadUrl = result.resourceUrl
                    // Runs after the fields above are set, so the file name is built from the
                    // updated document.
                    doc.generateDownloadFilePaths(
                        JwPlayerDownloadableDocument.buildFileNameFromDocument(doc),
                        mActivity.applicationContext)
                    // The document is persisted before its id is handed to the service.
                    DownloadableDocument.DownloadableDocuments.updateDocument(mActivity.contentResolver, doc)
                    val docIds = ArrayList<String>()
                    docIds.add(doc.mDbId)
                    // The service may be null on the first branch of openDownloadableDocument, where
                    // another quality can still be picked; the download is then not queued from here.
                    mDownloadService?.resumeDownloadsForDocumentWithIds(docIds)
                }
                // Dismiss progress dialog
                dismissProgressDialog()
            }

            /**
             * Failures show the generic download-failed toast; after an early return here, the
             * provider is not destroyed by this callback.
             */
            override fun onJwPlayerResourceFailed(message: String) {
                if (mActivity.isFinishing || mActivity.isDestroyed) {
                    return
                }
                Log.e(TAG, "onJwPlayerResourceFailed() - ERROR: $message")
                Toast.makeText(mActivity, mActivity.getString(
                    com.brineto.R.string.course_opener_jwplayer_error_download_failed), Toast.LENGTH_LONG).show()
                dismissProgressDialog()
            }

            /**
             * Cancelling a dialog also dismisses it, so a cancel runs both listeners. Together
             * with dismissProgressDialog, the provider's destroy can run more than once for one
             * request.
             */
            private fun initProgressDialog() {
                progressDialog.setMessage(mActivity.getString(com.brineto.R.string.chargement_en_cours))
                progressDialog.setOnDismissListener { onProgressDialogDismissed() }
                progressDialog.setOnCancelListener {
                    Toast.makeText(mActivity, mActivity.getString(
                        com.brineto.R.string.course_opener_jwplayer_message_download_canceled),
                        Toast.LENGTH_SHORT).show()
                    onProgressDialogDismissed() }
            }

            /**
             * The provider is destroyed before the activity check, so it is released even when the
             * dialog can no longer be touched.
             */
            fun dismissProgressDialog() {
                // Dismiss progress dialog & provider
                jwPlayerResourceProvider.destroy()
                if (mActivity.isFinishing || mActivity.isDestroyed) {
                    return
                }
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }

            /**
             * Releases the provider when the user closes the dialog, for example by cancelling
             * while loading.
             */
            fun onProgressDialogDismissed() {
                jwPlayerResourceProvider.destroy()
            }
        }
    }

    /**
     * An "interne" type or a URL ending in "html" opens the web viewer, whatever else the type
     * says. Otherwise "vimeo" gets the vimeo viewer and everything else the JW video reader, with
     * no player config. For example, type "video" with a URL ending "index.html" goes to the web
     * viewer, while "video" ending ".mp4" goes to ReaderVideoJWActivity.
     */
    private fun handleVideoDocument(activity: Activity, res: Resource, questionId: String, doc: DownloadableDocument) {
        // Video could be interne/JWplayer
        if ("interne" == doc.mType || doc.mDownloadUrl.endsWith("html")) {
            openInterneContentVideo(activity, doc, res, questionId)
        } else {
            if (doc.mType == "vimeo") {
                openVimeoVideo(activity, doc, res, questionId)
            } else {
                openStandaloneVideo(activity, doc, questionId)
            }
        }
    }

    /**
     * Rich media opens in the slides reader only when the device is online. In that case the local
     * variable doc replaces the parameter with the rich-media document, whose mFilePath becomes
     * the video URL. Offline rich media falls back to the plain video reader without slides.
     */
    private fun handleLocalJwPlayerVideo(activity: Activity, res: Resource, questionId: String, doc: DownloadableDocument) {
        // Check potential richmedia
        if (RichMediaHelper.isRichMedia(res) && ConnectivityHelper.isConnectedToNetwork(activity)) {
            val doc = RichMediaHelper.getDownloadableDoc(res)
            openRichmediaVideo(activity, res.mId!!, res.mVersionId!!, doc.mFilePath!!, doc,
                RichMediaHelper.getDiaporamaUrl(res), RichMediaHelper.getChapterUrl(res), "")
        } else {
            openStandaloneVideo(activity, doc, questionId)
        }
    }

    /**
     * Opened for result with REQUEST_CODE so the hosting activity can match the returned result.
     */
    private fun openWebDocument(activity: Activity, questionId: String, doc: DownloadableDocument, resId: String, resVersionId: String) {
        val context: Context = activity
        // Update resource last access date
        saveLastOpenDateForResource(context, doc.mRessourceDbId)
        val i = Intent(context, ReaderWebContentActivity::class.java)
        i.putExtra("id", doc.mDbId)
        i.putExtra("ressource_id", resId)
        i.putExtra("ressource_version_id", resVersionId)
        i.putExtra("document_type", doc.mType)
        i.putExtra(ARG_QUESTION_ID, questionId)
        activity.startActivityForResult(i, REQUEST_CODE)
    }

    /**
     * Same extras as openWebDocument, but document_type is fixed to "Default" and the ids come
     * from the resource.
     */
    private fun openInterneContentVideo(activity: Activity, doc: DownloadableDocument,
                                        res: Resource, questionId: String) {
        // This is an internal video -> Open internal web viewer
        val context: Context = activity
        // Update resource last access date
        saveLastOpenDateForResource(context, doc.mRessourceDbId)
        val i = Intent(context, ReaderWebContentActivity::class.java)
        i.putExtra("id", doc.mDbId)
        i.putExtra("ressource_id", res.mId)
        i.putExtra("ressource_version_id", res.mVersionId)
        i.putExtra("document_type", "Default")
        i.putExtra(ARG_QUESTION_ID, questionId)
        activity.startActivityForResult(i, REQUEST_CODE)
    }

    /**
     * Same extras as the internal viewer, with document_type fixed to "vimeo".
     */
    private fun openVimeoVideo(activity: Activity, doc: DownloadableDocument, res: Resource, questionId: String) {
        val context: Context = activity
        // Update resource last access date
        saveLastOpenDateForResource(context, doc.mRessourceDbId)
        // This is a VIMEO video -> Open VIMEO web viewer
        val i = Intent(context, ReaderWebContentActivity::class.java)
        i.putExtra("id", doc.mDbId)
        i.putExtra("ressource_id", res.mId)
        i.putExtra("ressource_version_id", res.mVersionId)
        i.putExtra("document_type", "vimeo")
        i.putExtra(ARG_QUESTION_ID, questionId)
        activity.startActivityForResult(i, REQUEST_CODE)
    }

    /**
     * The slides reader gets the video source (a stream URL or a local file path) plus the slide
     * and chapter URLs from RichMediaHelper, and is also opened for result.
     */
    private fun openRichmediaVideo(activity: Activity, resId: String, resVersionId: String,
                                   videoUrl: String, doc: DownloadableDocument,
                                   slideURL: String, chapterURL: String, questionId: String) {
        // This is a richmedia video -> Open slides reader
        val context: Context = activity
        // Update resource last access date
        saveLastOpenDateForResource(context, doc.mRessourceDbId)
        val i = Intent(context, ReaderSlidesActivity::class.java)
        i.putExtra("ressource_id", resId)
        i.putExtra("ressource_version_id", resVersionId)
        i.putExtra("ressource_obj_id", doc.mId)
        i.putExtra(ARG_QUESTION_ID, questionId)
        i.putExtra("DOC_NAME", doc.mName)
        i.putExtra("VIDEO_URL", videoUrl)
        i.putExtra("SLIDE_URL", slideURL)
        i.putExtra("CHAPTER_URL", chapterURL)
        activity.startActivityForResult(i, REQUEST_CODE)
    }

    /**
     * Unlike the other readers, this one is started without a result. A config, when given, is
     * sent as a one-element parcelable list; without it the reader has only the document id to go
     * on.
     */
    private fun openStandaloneVideo(activity: Activity, doc: DownloadableDocument, questionId: String,
                                    jwPlayerData: JwPlayerDataConfig? = null) {
        val context: Context = activity
        // Update resource last access date
        saveLastOpenDateForResource(context, doc.mRessourceDbId)
        // This is some other video type (e.g. JwPlayer HLS stream or downloaded file) -> Open JW Player viewer
        val i = Intent(context, ReaderVideoJWActivity::class.java)
        i.putExtra("arg_document_id", doc.mDbId)
        i.putExtra(ARG_QUESTION_ID, questionId)
        // JW player data provided ?
        if (jwPlayerData != null) {
            val dataList = arrayListOf(jwPlayerData)
            i.putParcelableArrayListExtra("arg_jwplayer_data_config", dataList)
        }
        activity.startActivity(i)
    }

    private fun openDownloadActivity(activity: Activity) {
        // Plain launch of the download queue screen; no last-open date is recorded.
        activity.startActivity(Intent(activity, DownloadQueueActivity::class.java))
    }

    /**
     * Looks the resource up by the document's resource database id. A missing row leaves nothing
     * updated, and otherwise the current epoch milliseconds are stored.
     */
    private fun saveLastOpenDateForResource(context: Context, docResourceDbId: String) {
        // Update resource last access date
        val resourceInDB: Resource? = Resource.getResourceWithDbId(context.contentResolver,
            docResourceDbId, true)
        if (resourceInDB != null) {
            resourceInDB.mLastOpenDate = System.currentTimeMillis()
            Resource.Resources.updateResourceInDb(context.contentResolver, resourceInDB)
        }
    }

    private fun showDialogNotHandledType(context: Context) {
        // Cancelable dialog for document types with no reader; the button just cancels it.
        MaterialAlertDialogBuilder(context)
            .setMessage(com.brineto.R.string.not_available)
            .setCancelable(true)
            .setPositiveButton(com.brineto.R.string.ok) { dialog, _ -> dialog.cancel() }
            .show()
    }

    companion object {

        /**
         * Log tag for every error logged in this class.
         */
        private const val TAG = "CourseOpener"
        // Arguments for this Activity
        const val ARG_USR_RESOURCE_ID = "usr_ressource_id"
        /**
         * The three resource argument keys are not used by the code in this class.
         */
        const val ARG_USR_RESOURCE_VERSION_ID = "usr_ressource_version_id"
        const val ARG_USR_RESOURCE_OBJECT_ID = "usr_ressource_object_id"
        /**
         * Extra key under which every reader launch passes the question id.
         */
        const val ARG_QUESTION_ID = "forum_question_id"
        /**
         * Request code given to all the startActivityForResult launches here.
         */
        const val REQUEST_CODE = 4242

        /**
         * Decides whether an unopened document must be prompted for download first. For example,
         * "quiz" returns false, so it opens directly even when not downloaded, while "pdf" returns
         * true. Any type not listed, unknown ones included, counts as downloadable.
         */
        fun isDocumentDownloadable(doc: DownloadableDocument): Boolean {
            return when (doc.mType) {
                "quiz",
                "scorm",
                "interne",
                "vimeo",
                "epub" -> false
                else -> true
            }
        }
    }
}
