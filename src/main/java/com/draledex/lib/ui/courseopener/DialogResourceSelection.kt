/*
 * Shows a dialog listing the downloadable documents that belong to one resource, with each row's
 * type icon and download state, and opens a document when its row is tapped. newInstance stores
 * the resource and question ids in the arguments, and onCreate reads them back. onCreateView loads
 * the resource and starts a cursor loader keyed by its database id. onLoadFinished turns each
 * cursor row into a row view inside mParent, inflating rows on the first load and reusing them on
 * later ones. The download service is bound in onResume and unbound in onPause, and whatever
 * service is connected at tap time is handed to CourseOpener.
 */
package com.draledex.lib.ui.courseopener

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.database.Cursor
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draledex.lib.data.provider.Resource
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentBuilder
import com.draledex.lib.services.downloads.DocumentDownloadService
import com.brineto.R

class DialogResourceSelection : DialogFragment(), LoaderManager.LoaderCallbacks<Cursor>
{
    /**
     * Set in onAttach and read with !! by the status helpers, so those helpers assume the fragment
     * is attached.
     */
    private var mContext: Context? = null
    /**
     * Written only by mConnection's callbacks, so it is null until the service connects and again
     * after a disconnect; it is passed as-is to CourseOpener on click.
     */
    private var mDownloadService: DocumentDownloadService? = null
    /**
     * Records that a bind was requested, so doUnbindService unbinds only after doBindService has
     * run.
     */
    private var mIsBound = false
    private lateinit var mResourceID: String
    private lateinit var mQuestionId: String
    /**
     * Must be loaded before the loader is created, because onCreateLoader reads its database id.
     */
    private lateinit var mResource: Resource
    private lateinit var mTvTitle: TextView
    /**
     * Holds one child per displayed document; children are reused when the loader delivers data
     * again.
     */
    private lateinit var mParent: LinearLayout

    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the binder comes from DocumentDownloadService; any other binder
            // type would throw ClassCastException.
            val binder = service as DocumentDownloadService.DocumentDownloadServiceBinder
            mDownloadService = binder.service
        }

        override fun onServiceDisconnected(className: ComponentName) {
            mDownloadService = null
        }
    }

    /**
     * Runs from onResume; BIND_AUTO_CREATE starts the service if it is not running, and the
     * connection arrives later through mConnection.
     */
    private fun doBindService() {
        if (activity != null) {
            requireActivity().bindService(
                Intent(activity, DocumentDownloadService::class.java),
                mConnection,
                Context.BIND_AUTO_CREATE
            )
            mIsBound = true
        }
    }

    /**
     * Runs from onPause, pairing each resume with one unbind; if there is no activity, the flag
     * stays true so a later call can still unbind.
     */
    private fun doUnbindService() {
        if (mIsBound) {
            if (activity != null) {
                // Detach our existing connection.
                requireActivity().unbindService(mConnection)
                mIsBound = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The !! throws if the resource id argument is absent; newInstance always puts it.
            mResourceID = requireArguments().getString(ARG_RESOURCE_ID)!!
            mQuestionId = requireArguments().getString(ARG_QUESTION_ID, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_resource_selection, container, false)
        mTvTitle = rootView.findViewById(R.id.tv_resource_title)
        mParent = rootView.findViewById(R.id.dialog_content_resource)
        // Done before initLoader because the loader callback needs mResource.mDbId.
        mResource = Resource.getResourceByIdWithChild(
            inflater.context.contentResolver,
            mResourceID,
            true
        )
        // initLoader keeps an existing loader with the same id across view recreation and
        // redelivers its data, which is why onLoadFinished handles a mParent that already has
        // rows.
        LoaderManager.getInstance(this).initLoader(
            LOADER_ID,
            null,
            this
        )
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Queries the documents linked to the resource's database id, using the context stored in
     * onAttach.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return DownloadableDocument.DownloadableDocuments.getCursorLoaderFromRessourceDbId(
            mContext,
            mResource.mDbId
        )
    }

    /**
     * Builds a DownloadableDocument from each row, skips rows that cannot be built and the chapter
     * and slideshow types, fills one row view per remaining document, then trims leftover
     * children.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        //Check if the loader id is the correct one otherwise return
        if (loader.id != LOADER_ID) return
        //Nothing to display without loaded rows
        if (cursor == null || cursor.count == 0) return
        //TODO: simplifier la condition 
        mTvTitle.text = mResource.mTitle
        // True when a previous delivery already filled mParent, which switches the loop from
        // inflating new views to reusing existing ones.
        var classVal = false
        if (mParent.childCount != 0) {
            classVal = true
        }
        var currentView: View
        // One builder serves every row; each build() reads the cursor's current position.
        val builder: DownloadableDocument.Builder =
            DownloadableDocumentBuilder()
        // Number of rows skipped so far, used to map cursor positions to child indexes and to size
        // the list at the end.
        var count = 0
        //iterate the loaded cursor
        if (cursor.moveToFirst() && activity != null) {
            do {
                val d: DownloadableDocument? = builder
                    .cursor(cursor)
                    .build()
                //don't add if the download is a chapter or a slideshow
                if (d == null || d.mType == "chapitre" || d.mType == "diaporama") {
                    // In a do-while, continue jumps to the condition, so moveToNext still runs and
                    // the loop advances past the skipped row.
                    count++
                    continue
                }
                if (!classVal) {
                    currentView = requireActivity().layoutInflater
                        .inflate(R.layout.item_dialog_resource_selection, mParent, false)
                } else {
                    // Rows skipped as chapter, slideshow or unbuilt are never added to mParent, so
                    // the child index is the cursor position minus the rows skipped so far.
                    // Example: rows 0 and 2 skipped, row 3 maps to child 3 - 2 = 1. Rows beyond the
                    // existing children get a new view, and surplus children are removed after the loop.
                    currentView = mParent.getChildAt(cursor.position - count)
                        ?: requireActivity().layoutInflater
                            .inflate(R.layout.item_dialog_resource_selection, mParent, false)
                            .also { mParent.addView(it) }
                }
                //generate the view
                val tvType = currentView.findViewById<TextView>(R.id.tv_resource_type)
                // Every field is rewritten on each pass, so a reused row shows only the current
                // document's data.
                tvType.text = d.mName
                tvType.setTextColor(
                    ContextCompat.getColor(
                        requireActivity().applicationContext,
                        R.color.black
                    )
                )
                currentView.findViewById<View>(R.id.iv_type_doc).visibility = View.VISIBLE
                setDocTypeIcon(d, currentView.findViewById(R.id.iv_type_doc))
                setDownloadStatusTextViewContent(
                    d,
                    currentView.findViewById(R.id.tv_resource_download_status),
                    currentView.findViewById(R.id.progressBar),
                    currentView.findViewById(R.id.iv_resource_delete),
                    currentView.findViewById(R.id.tv_progress)
                )
                // The listener captures this row's document; incompatible types show an alert
                // instead of opening, and the service passed on may still be null if no connection
                // has arrived yet.
                currentView.setOnClickListener(OnClickListener {
                    if (isIncompatibleDocType(d.mType)) {
                        showDialogNotHandledType(requireActivity())
                        return@OnClickListener
                    }
                    CourseOpener(
                        requireActivity(),
                        mDownloadService
                    )
                        .openDownloadableDocument(mResourceID, mQuestionId, false, d)
                })
                // Views are added here on the first pass; on later passes reused views already
                // belong to mParent.
                if (!classVal) {
                    mParent.addView(currentView)
                }
            } while (cursor.moveToNext())
            // Example: 5 rows with 2 skipped gives 3 shown; if mParent held 4 children from an
            // earlier load, removeViews(3, 1) drops the last one.
            val shown = cursor.count - count
            if (mParent.childCount > shown) {
                mParent.removeViews(shown, mParent.childCount - shown)
            }
        }
    }

    /**
     * The rows copy their values out of the cursor, so nothing here holds on to it.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {}
    /**
     * Incompatible types get the alert icon before the type mapping is checked; any type not
     * listed falls back to the default icon.
     */
    private fun setDocTypeIcon(docToSet: DownloadableDocument, imageView: ImageView) {
        if (isIncompatibleDocType(docToSet.mType)) {
            imageView.setImageResource(R.drawable.ic_menu_alert)
            return
        }
        when (docToSet.mType) {
            "externe" -> imageView.setImageResource(R.drawable.ic_web_type)
            "enonce" -> imageView.setImageResource(R.drawable.ic_pdf_type)
            "pdf" -> imageView.setImageResource(R.drawable.ic_pdf_type)
            "quiz" -> imageView.setImageResource(R.drawable.ic_quizz_type)
            "scorm" -> imageView.setImageResource(R.drawable.ic_default_type)
            "video" -> imageView.setImageResource(R.drawable.ic_video_type)
            "vimeo" -> imageView.setImageResource(R.drawable.ic_video_type)
            "qcm_eval" -> imageView.setImageResource(R.drawable.ic_quizz_type)
            "corrige" -> imageView.setImageResource(R.drawable.ic_pdf_type)
            "jwplayer" -> imageView.setImageResource(R.drawable.ic_video_type)
            "interne" -> imageView.setImageResource(R.drawable.ic_web_type)
            else -> imageView.setImageResource(R.drawable.ic_default_type)
        }
    }

    /**
     * Chooses the status text, its colour and the visibility of the progress bar, percentage and
     * delete icon from the document's download status; incompatible types take precedence over any
     * status.
     */
    private fun setDownloadStatusTextViewContent(
        dd: DownloadableDocument,
        mTvDownloadState: TextView,
        mProgress: View,
        mIvDelete: View,
        mTvProgress: TextView
    ) {
        // Check of document type in order to display
        // the non supported DownloadableDocumentType
        // TODO : review the order of the document types
        if (isIncompatibleDocType(dd.mType)) {
            // Uses the fragment's getString here, while the status branches below go through
            // mContext.
            val chaine: String = getString(R.string.not_available)
            setDownloadStatus(chaine, View.VISIBLE, R.color.red, mTvDownloadState)
            mProgress.visibility = View.INVISIBLE
            mTvProgress.visibility = View.INVISIBLE
            mIvDelete.visibility = View.GONE
            return
        }
        when (dd.mDownloadStatus) {
            // downloaded
            0 -> {
                val chaine: String = mContext!!.getString(R.string.downloaded)
                setDownloadStatus(chaine, View.VISIBLE, R.color.download_state_downloaded, mTvDownloadState)
                mProgress.visibility = View.INVISIBLE
                mTvProgress.visibility = View.INVISIBLE
                mIvDelete.visibility = View.VISIBLE
                // Tapping delete asks the provider to remove the downloaded content for this
                // document.
                mIvDelete.setOnClickListener {
                    DownloadableDocument.DownloadableDocuments
                        .deleteDownloadedContent(requireActivity().contentResolver, dd)
                }
            }
            // not downloaded
            1 -> {
                // Picks between two messages depending on whether CourseOpener judges the document
                // downloadable.
                if (!CourseOpener.isDocumentDownloadable(dd)) {
                    val chaine: String = mContext!!.getString(R.string.available_online)
                    setDownloadStatus(chaine, View.VISIBLE, R.color.black, mTvDownloadState)
                } else {
                    val chaine: String =
                        mContext!!.getString(R.string.non_telecharge_consultable_en_ligne)
                    setDownloadStatus(chaine, View.VISIBLE, R.color.black, mTvDownloadState)
                }

                mProgress.visibility = View.INVISIBLE
                mTvProgress.visibility = View.INVISIBLE
                mIvDelete.visibility = View.GONE
            }
            // downloading
            2 -> {
                val chaine: String = mContext!!.getString(R.string.download_on_going)
                setDownloadStatus(chaine, View.VISIBLE, R.color.download_state_downloading, mTvDownloadState)
                // Downloading is the only state that shows the progress bar; waiting and paused
                // show just the percentage.
                setProgress(dd, mTvProgress)
                mProgress.visibility = View.VISIBLE
                mTvProgress.visibility = View.VISIBLE
                mIvDelete.visibility = View.GONE
            }
            // update available
            3 -> {
                val chaine: String = mContext!!.getString(R.string.update_available)
                setDownloadStatus(
                    chaine,
                    View.VISIBLE,
                    R.color.download_state_update_available,
                    mTvDownloadState
                )
                mIvDelete.visibility = View.VISIBLE
                // Same delete action as the downloaded state, since local content still exists.
                mIvDelete.setOnClickListener {
                    DownloadableDocument.DownloadableDocuments
                        .deleteDownloadedContent(requireActivity().contentResolver, dd)
                }
                mProgress.visibility = View.INVISIBLE
                mTvProgress.visibility = View.INVISIBLE
            }
            // waiting
            4 -> {
                val chaine: String = mContext!!.getString(R.string.waiting)
                setDownloadStatus(chaine, View.VISIBLE, R.color.download_state_downloading, mTvDownloadState)
                setProgress(dd, mTvProgress)
                mProgress.visibility = View.INVISIBLE
                mTvProgress.visibility = View.VISIBLE
                mIvDelete.visibility = View.GONE
            }
            // paused
            5 -> {
                val chaine: String = mContext!!.getString(R.string.in_pause)
                setDownloadStatus(chaine, View.VISIBLE, R.color.download_state_downloading, mTvDownloadState)
                setProgress(dd, mTvProgress)
                mProgress.visibility = View.INVISIBLE
                mTvProgress.visibility = View.VISIBLE
                mIvDelete.visibility = View.GONE
            }
            // failed
            6 -> {
                val chaine: String = mContext!!.getString(R.string.error_try_later)
                setDownloadStatus(chaine, View.VISIBLE, R.color.download_state_error, mTvDownloadState)
                mProgress.visibility = View.INVISIBLE
                mTvProgress.visibility = View.INVISIBLE
                mIvDelete.visibility = View.GONE
            }
            else -> {
                // Any other status code hides the status text and all controls.
                setDownloadStatus(
                    "",
                    View.INVISIBLE,
                    R.color.download_state_not_downloaded,
                    mTvDownloadState
                )
                mTvProgress.visibility = View.INVISIBLE
                mProgress.visibility = View.INVISIBLE
                mIvDelete.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true only for four type strings; the result drives the icon, the status text and the
     * click handling.
     */
    private fun isIncompatibleDocType(type: String): Boolean {
        return when (type) {
            "msoffice" -> true
            "wearelearning" -> true
            "zip" -> true
            "onlineformapro" -> true
            else -> false
        }
    }

    private fun setDownloadStatus(
        chaine: String,
        visibility: Int,
        color: Int,
        mDownloadStatus: TextView
    ) {
        // Visibility, text and colour are all set on every call, so a reused view keeps no earlier
        // state.
        mDownloadStatus.visibility = visibility
        mDownloadStatus.text = chaine
        mDownloadStatus.setTextColor(ContextCompat.getColor(mContext!!, color))
    }


    private fun setProgress(dd: DownloadableDocument, mTvProgress: TextView) {
        // Example: a progress value of 42 gives the text "42%".
        mTvProgress.text = "" + dd.mDownloadProgress + "%"
    }

    private fun showDialogNotHandledType(context: Context) {
        // Builds the alert on the given context; the positive button just cancels it.
        MaterialAlertDialogBuilder(context).apply {
            setMessage(R.string.not_available)
            setCancelable(true)
            setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
            show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Binding here and unbinding in onPause keeps the connection only while the dialog is in
        // the foreground.
        doBindService()
    }

    override fun onPause() {
        super.onPause()
        doUnbindService()
    }

    companion object {
        private const val LOADER_ID = 1
        const val TAG = "FRAG_DIALOG_RES_SELECTION"
        /**
         * Bundle keys shared by newInstance when writing the arguments and by onCreate when
         * reading them.
         */
        internal var ARG_RESOURCE_ID = "ARG_RESOURCE_ID"
        internal var ARG_QUESTION_ID = "ARG_QUESTION_ID"

        /**
         * Create a new instance of DialogResourceSelection
         *
         * @return A new instance of fragment DialogResourceSelection.
         */
        fun newInstance(resId: String, questionId: String = ""): DialogResourceSelection {
            // questionId defaults to an empty string when the caller has no question.
            val frag = DialogResourceSelection()
            val b = Bundle()
            b.putString(ARG_RESOURCE_ID, resId)
            b.putString(ARG_QUESTION_ID, questionId)
            frag.arguments = b
            return frag
        }
    }
}
