/*
 * Binds one learning resource to a list row: its title, a progress badge, difficulty, duration,
 * priority and rating, a quiz score, download status, a description tooltip and a favorite toggle.
 * bindView is the entry point for each bind. It rewrites the views and replaces the click
 * listeners, so a recycled holder acts only on the latest Resource. Progress choices are reported
 * through ProgressToggleListener, and choosing "done" can open a rating bottom sheet. Favorite
 * taps flip the Resource in place, register the activity as observer of an ObservableTask and
 * persist through updateFav.
 */
package com.draledex.lib.ui.mediastore.detail.holder

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.comm.ObservableTask.ObservableTask
import com.draledex.lib.data.provider.Parcours
import com.draledex.lib.data.provider.Resource
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import com.draledex.lib.services.downloads.DocumentDownloadService
import com.draledex.lib.ui.courseopener.CourseOpener
import com.draledex.lib.ui.courseopener.DialogResourceSelection
import com.draledex.lib.ui.mediastore.rating.datasource.cache.RatingUiConfigCacheDataSourceImpl
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.RequestRatingFragment
import com.draledex.lib.ui.widget.tooltip.Tooltip
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.draledex.module_presentation_base.helpers.AndroidFile
import com.brineto.R
import java.text.DecimalFormat
import java.util.Observer

/**
 * Row holder created once per recycled view. The download service may be null and is only handed
 * to CourseOpener. The activity is cast to MyAbstractActivity when opening the selection dialog
 * and to java.util.Observer on favorite taps, so it must be both, or those clicks throw
 * ClassCastException.
 */
class ResourceHolder(
        private val mView: View,
        private val mActivity: AppCompatActivity,
        private val mDownloadService: DocumentDownloadService?,
        val toggleListener: ProgressToggleListener,
) : RecyclerView.ViewHolder(mView)
{
    /**
     * The activity doubles as the Context for resources, colors, dialogs and content resolver
     * calls.
     */
    private val mContext: Context = mActivity
    /**
     * Every view is looked up once at construction, so binding a new Resource only changes their
     * content, never the lookups.
     */
    private val mResourceTitle: TextView = mView.findViewById<TextView>(R.id.tv_resource_title)
    private val mProgressSelection: TextView = mView.findViewById<TextView>(R.id.tv_progression_selection)
    private val mContainerRating: View = mView.findViewById(R.id.container_rating)
    private val mRecommended: TextView = mView.findViewById<TextView>(R.id.tv_recomended)
    private val mDuration: TextView = mView.findViewById<TextView>(R.id.tv_duration)
    private val mDifficulty: TextView = mView.findViewById<TextView>(R.id.tv_difficulty)
    private val mImageDifficulty: ImageView = mView.findViewById(R.id.ic_difficulty)
    private val mSatisfaction: TextView = mView.findViewById<TextView>(R.id.tv_satisfaction)

    private val mDownloadStatus: TextView = mView.findViewById<TextView>(R.id.tv_resource_download_status)
    private val mDescriptionLayout: View = mView.findViewById(R.id.rl_description)
    private val mDescriptionImage: ImageView = mView.findViewById(R.id.iv_description)
    private val mMenuView: View = mView.findViewById<View>(R.id.iv_actions_menu)
    private val mIvFav: ImageView = mView.findViewById<View>(R.id.iv_favorited) as ImageView
    private val mRlFav: RelativeLayout = mView.findViewById<View>(R.id.rl_favorited) as RelativeLayout
    /**
     * mProgressSelection, mProgression and mProgressTv all resolve to the same view, so clicking
     * mProgression runs the listener installed by setProgressionForResource.
     */
    private val mProgression: View = mView.findViewById<View>(R.id.tv_progression_selection) as View
    private val mProgressTv: TextView = mView.findViewById<View>(R.id.tv_progression_selection) as TextView
    private val mContainerScore: View = mView.findViewById<View>(R.id.container_score) as View
    private val mProgressDownload: TextView = mView.findViewById<TextView>(R.id.tv_progress)
    private val mProgressBar: View = mView.findViewById(R.id.progressBar)
    private val mIvDelete: View = mView.findViewById(R.id.iv_resource_delete)
    private val mScore: TextView = mView.findViewById<View>(R.id.tv_score) as TextView

    /**
     * Replaced with a new instance on every bindView, before the row's click listener can read it,
     * so the dialog always targets the bound resource's id.
     */
    private lateinit var mDialogSelection: DialogResourceSelection

    /**
     * Must be called for every bind. Each step overwrites what a previous Resource left in this
     * recycled row. The row click is decided by the document count at click time.
     */
    fun bindView(res: Resource, connected: Boolean)
    {
        mResourceTitle.setText(res.mTitle)

        // cas Resource avec multiple docs
        mDialogSelection = DialogResourceSelection.newInstance(res.mId)

        // setOnClickListener marks the badge clickable. applyConnectivity therefore has to run
        // afterwards for its isClickable = false to stick when offline.
        setProgressionForResource(mProgressSelection, res)
        applyConnectivity(mProgressSelection, connected)
        setMetaDataForRessource(mRecommended, mDuration, mDifficulty, mImageDifficulty, mSatisfaction, res )

        getInfoStatusResource(res)

        // With zero documents a tap does nothing. With one document it opens that document unless
        // its type is unsupported. With several it shows the selection dialog.
        mView.setOnClickListener {
            if (res.mDocumentsList.isEmpty())
            {
                return@setOnClickListener
            }

            if (res.mDocumentsList.size == 1)
            {
                if (isIncompatibleDocType(res.mDocumentsList[0].mType)) {
                    showDialogNotHandledType(mContext)
                    return@setOnClickListener
                }
                // Only the resource id is passed, so the opener works out the document from the
                // resource.
                CourseOpener(mActivity, mDownloadService).openDownloadableDocument(res.mId, "")
            }
            else
            {
                // Seulement quand la dialog n'est pas ajoutée encore
                if (!mDialogSelection!!.isAdded) {
                    // On lui passe en param l'id pour récuper les docs et on affiche la dialog
                    mDialogSelection!!.showNow((mContext as MyAbstractActivity).supportFragmentManager, "FRAG_DIALOG_RES_SELECTION")
                }
            }


        }

        // Description and favorite come last; each resets its own listener, so they don't depend
        // on the earlier steps.
        bindDescription(res)
        bindFav(res)
    }

    /**
     * Offline, the badge turns grey over whatever status color was just set and stops taking taps.
     * Online, it keeps the color chosen by setProgressionForResource.
     */
    private fun applyConnectivity(progressSelection: TextView, internetEnabled: Boolean)
    {
        if (!internetEnabled)
        {
            progressSelection.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey))
        }

        progressSelection.isClickable = internetEnabled
    }

    /**
     * Only the progress values 0, 50 and 100 are mapped to a color and label. Any other value
     * leaves the badge text and background as they were.
     */
    private fun setProgressionForResource(tv: TextView, resource: Resource) {

        when (resource.mProgress) {
            100 -> {
                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.darkGreen))
                tv.setText(R.string.done)
            }

            50 -> {
                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue))
                tv.setText(R.string.doing)
            }

            0 -> {
                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey))
                tv.setText(R.string.to_do)
            }
        }

        // A new dialog is built on each tap, so its options reflect resource.mProgress at tap
        // time. Nothing in this holder writes mProgress.
        tv.setOnClickListener {
            val d = MaterialAlertDialogBuilder(mContext)
            val itemsArray: Array<CharSequence>
            // A resource still at 0 is offered only "to do" and "doing", so it can't jump straight
            // to done. At 50 or 100, all three options appear, and "done" is index 2.
            itemsArray = if (resource.mProgress == 0) {
                arrayOf(
                        mContext.getString(R.string.to_do),
                        mContext.getString(R.string.doing))
            } else {
                arrayOf(
                        mContext.getString(R.string.to_do),
                        mContext.getString(R.string.doing),
                        mContext.getString(R.string.done))
            }

            // A checked index of -1 preselects nothing. The dialog closes as soon as an item is
            // picked, and then the badge and listener are updated.
            d.setSingleChoiceItems(itemsArray, -1) { dialog, which ->
                dialog.dismiss()

                when (resource.mProgress) {
                    0    -> {
                        when (which) {

                            0 -> {
                                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey))
                                tv.setText(R.string.to_do)
                                toggleListener.onResourceProgressChanged(resource, ProgressStatus.TODO)
                            }

                            1 -> {
                                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue))
                                tv.setText(R.string.doing)
                                toggleListener.onResourceProgressChanged(resource, ProgressStatus.DOING)
                            }
                        }
                    }

                    else -> {
                        when (which) {

                            0 -> {
                                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey))
                                tv.setText(R.string.to_do)
                                toggleListener.onResourceProgressChanged(resource, ProgressStatus.TODO)
                            }

                            1 -> {
                                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue))
                                tv.setText(R.string.doing)
                                toggleListener.onResourceProgressChanged(resource, ProgressStatus.DOING)
                            }

                            2 -> {
                                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.darkGreen))
                                tv.setText(R.string.done)
                                // Only the "done" choice asks for a rating. The dialog request is
                                // made before the listener hears of the change.
                                showRatingDialog(resource)
                                toggleListener.onResourceProgressChanged(resource, ProgressStatus.DONE)
                            }
                        }
                    }
                }
            }

            d.show()

        }

    }

    /**
     * Gives up with a log line when offline or when the parcours can't be found. It returns
     * silently when the cached rating config turns rating off.
     */
    private fun showRatingDialog(resource: Resource)
    {
        if (!ConnectivityHelper.isConnectedToNetwork(mContext)) {
            Log.e(TAG, "ERROR - showRatingDialog failed! Cause: No internet connection.")
            return
        }

        // *** Set Up RequestRatingFragment ***
        val parsedResourceId: List<String> = resource.mDbId.split('_')
        // The parcours database id is the first '_'-separated part of mDbId. For example, "12_345"
        // gives "12".
        if(parsedResourceId.isNotEmpty()) // Note: at least 1 element
        {
            // Note : parcours Db id is always at first position in splitted list
            val parcoursDbId = parsedResourceId[0]
            val parcours = Parcours.ParcoursM.getParcoursFromDBId(mContext, parcoursDbId)
            if (null != parcours)
            {
                //Ne rien faire si l'utilisateur n'est pas désigné en tant qu'utilisateur cible
                val ratingConfig              = RatingUiConfigCacheDataSourceImpl(mContext).get()
                // True only when a config is cached and its enabled flag is false. A missing
                // config lets the dialog show.
                val cannotShowRatingForUser   = ratingConfig?.let {!it.enabled} ?: false
                if (cannotShowRatingForUser)
                {
                    return
                }

                // The same tag is used here and in show(), so an already added rating fragment is
                // reused instead of stacking a second one.
                var ratingFrag = (mActivity).supportFragmentManager
                    .findFragmentByTag("FRAG_RATING_REQUEST_BOTTOM_DIALOG")

                if (null == ratingFrag) {
                    ratingFrag = RequestRatingFragment
                        .newInstance(
                            resource.mDbId,
                            resource.mVersionId,
                            parcours.mPromoId,
                            resource.mAverageRating)
                }

                // A reused fragment that is already on screen is left alone, which stops repeated
                // "done" picks from reopening it.
                if (ratingFrag.isVisible) {
                    Log.e(
                        TAG,
                        "showRatingDialog(): Show rating dialog cannot be performed! Cause: dialog is already shown."
                    )
                    return
                }
                // Show Rating Dialog
                (ratingFrag as RequestRatingFragment).show(
                    (mActivity).supportFragmentManager,
                    "FRAG_RATING_REQUEST_BOTTOM_DIALOG")
            }
            else
            {
                Log.e(TAG, "ERROR - UNABLE to show rating dialog. " +
                        "Cause : getParcoursFromDBId() returned NULL Parcours object!")
            }
        }
        else
        {
            Log.e(TAG, "ERROR - UNABLE to show rating dialog. " +
                    "Cause : Failed to get parcoursDbId (Parsing resourceDbId failed : parsedResourceId.count = 0)")
        }
    }

    /**
     * Fills the metadata views. The -1 value means "unknown" for both difficulty and duration. The
     * quiz score container is shown only for a scored quiz.
     */
    private fun setMetaDataForRessource(tvReco: TextView, tvDuration: TextView, tvdifficulty: TextView, ivDifficulty: ImageView, tvRating: TextView, resource: Resource) {


        // Difficulty 1–2 reads easy, 3–4 medium and 5 hard. Values outside 1..5 other than -1
        // leave the text and color from the previous bind.
        if (-1 != resource.mDifficulty) {
            when (resource.mDifficulty) {
                1, 2 -> {
                    tvdifficulty.setText(mContext.getString(R.string.difficulty_easy))
                    tvdifficulty.setTextColor(ContextCompat.getColor(mContext, R.color.difficulty_easy))
                    ivDifficulty.setColorFilter(ContextCompat.getColor(mContext, R.color.difficulty_easy))
                }
                3, 4 -> {
                    tvdifficulty.setText(mContext.getString(R.string.difficulty_medium))
                    tvdifficulty.setTextColor(ContextCompat.getColor(mContext, R.color.difficulty_medium))
                    ivDifficulty.setColorFilter(ContextCompat.getColor(mContext, R.color.difficulty_medium))
                }
                5 -> {
                    tvdifficulty.setText(mContext.getString(R.string.difficulty_hard))
                    tvdifficulty.setTextColor(ContextCompat.getColor(mContext, R.color.difficulty_hard))
                    ivDifficulty.setColorFilter(ContextCompat.getColor(mContext, R.color.difficulty_medium))
                }
                else -> {
                }
            }
        } else {
            tvdifficulty.text = " - "
            tvdifficulty.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColor))
            ivDifficulty.setColorFilter(ContextCompat.getColor(mContext, R.color.secondaryColor))
        }

        // The duration goes through the abrev_minutes format string. For example, 15 is formatted
        // with that pattern, while -1 shows none_minute.
        if (-1 != resource.mDuration) {
            val formatString = mContext.getString(R.string.abrev_minutes)
            tvDuration.text = String.format(formatString, resource.mDuration)
        } else {
            tvDuration.setText(R.string.none_minute)
        }

        // A null, empty or "N/A" priority is shown as " - ".
        if (resource.mPriority != null && resource.mPriority.isNotEmpty() && resource.mPriority != "N/A") {
            tvReco.text = resource.mPriority
        } else {
            tvReco.text = " - "
        }

        tvRating.text = "-/4"
        if (resource.mAverageRating != null && resource.mAverageRating.isNotEmpty()) {
            // rating

            val df = DecimalFormat("0.0")

            tvRating.text = df.format(resource.mAverageRating.toDouble()) + "/4"
        } else {
            tvRating.text = "-/4"
        }

        // Bind quiz score
        if (resource.mDocumentsList.isNotEmpty() && resource.mDocumentsList[0].mType == "quiz") {
            if (resource.mDocumentsList[0].mLastScore.isNotEmpty()) {
                mScore.text = resource.mDocumentsList[0].mLastScore + "%"
                mContainerScore.visibility = View.VISIBLE
            } else {
                mContainerScore.visibility = View.INVISIBLE
            }
        } else {
            mContainerScore.visibility = View.INVISIBLE
        }
    }

    /**
     * A single document gets its detailed status. Zero or several documents get a summary line,
     * with no progress and no delete button.
     */
    private fun getInfoStatusResource(resource: Resource) {

        if (resource.mDocumentsList.size == 1) {
            setDownloadStatusTextViewContent(resource.mDocumentsList[0])
        } else {

            // getNumberOfDoc(false) and getNumberOfDoc(true) are each passed twice: once to pick
            // the plural form and once as the format argument. The two results are joined by " -
            // ".
            val textToDisplay = mContext.resources.getQuantityString(R.plurals.document, resource.getNumberOfDoc(false), resource.getNumberOfDoc(false)) + " - " + mContext.resources.getQuantityString(R.plurals.downloaded, resource.getNumberOfDoc(true), resource.getNumberOfDoc(true))
            hideProgressIndication()
            mIvDelete.visibility = View.GONE
            setDownloadStatus(textToDisplay, View.VISIBLE, R.color.black)
        }
    }

    /**
     * An empty or null description hides the icon and clears the listener, so a recycled row can't
     * show the previous resource's tooltip.
     */
    private fun bindDescription(resource: Resource) {
        // DESCRIPTION
        if (resource.mDescription == null || resource.mDescription.isEmpty()) {
            mDescriptionImage.visibility = View.INVISIBLE
            mDescriptionLayout.setOnClickListener(null)
            return
        }

        mDescriptionImage.visibility = View.VISIBLE
        // The tooltip is built on each tap, anchored to the tapped layout and shown below it.
        mDescriptionLayout.setOnClickListener { v ->
            val builder = Tooltip.Builder(v, R.style.Tooltip)
            builder.setCornerRadius(10f).setGravity(Gravity.BOTTOM).setText(resource.mDescription)
            builder.show()
        }
    }

    /**
     * The icon shows the stored state at bind time. Each tap toggles the in-memory Resource first,
     * so every later branch reads the new value.
     */
    private fun bindFav(resource: Resource) {
        if (resource.mIsFavorited) {
            mIvFav.setImageResource(R.drawable.btn_fav_on)
        } else {
            mIvFav.setImageResource(R.drawable.btn_forum_fav_off)
        }

        mRlFav.setOnClickListener {
            playFavSound()
            resource.mIsFavorited = !resource.mIsFavorited
            var task: ObservableTask? = null
            // For example, a resource that was favorited becomes false after the toggle, so it
            // gets the "off" icon and undo=true. A new favorite sends undo=false.
            if (resource.mIsFavorited) {
                mIvFav.setImageResource(R.drawable.btn_fav_on)
                val param = "?resourceId=" + resource.mId + "&undo=false"
                task = ObservableTask(mContext, 26, param, resource.mId)
            } else {
                mIvFav.setImageResource(R.drawable.btn_forum_fav_off)
                val param = "?resourceId=" + resource.mId + "&undo=true"
                task = ObservableTask(mContext, 26, param, resource.mId)
            }
            // The activity observes the task, and updateFav then writes the toggled flag through
            // the Context.
            task.addObserver(mActivity as Observer)
            resource.updateFav(mContext)
        }
    }

    /**
     * Creates a new player for each tap and releases it in its own completion callback, so
     * overlapping taps don't share one player.
     */
    private fun playFavSound() {
        val mp = MediaPlayer.create(mContext, R.raw.like_sound)
        mp.start()
        mp.setOnCompletionListener { mp1 -> mp1.release() }
    }

    /**
     * Builds the row's popup menu. It hides the favorite item that matches the current state and
     * hides document actions according to how many documents there are and whether the only one is
     * downloaded.
     */
    private fun bindMenu(resource: Resource) {
        val menu = PopupMenu(mContext, mMenuView)
        menu.inflate(R.menu.menu_contextual_actions_ressources)

        if (resource.mIsFavorited) {
            menu.getMenu().findItem(R.id.put_in_favorit).isVisible = false
        } else {
            menu.getMenu().findItem(R.id.remove_favorit).isVisible = false
        }

        // With more than one document, open, download and delete are hidden. With one document
        // that isn't downloaded, delete and detail are hidden. With one downloaded document,
        // detail and download are hidden. With zero documents, none of these are hidden.
        if (resource.mDocumentsList.size > 1) {
            menu.getMenu().findItem(R.id.open_document).setVisible(false)
            menu.getMenu().findItem(R.id.download).setVisible(false)
            menu.getMenu().findItem(R.id.deleted).setVisible(false)
        } else if (resource.mDocumentsList.size == 1 && !resource.mDocumentsList[0].mDownloaded) {
            menu.getMenu().findItem(R.id.deleted).setVisible(false)
            menu.getMenu().findItem(R.id.detail).setVisible(false)
        } else if (resource.mDocumentsList.size == 1 && resource.mDocumentsList[0].mDownloaded) {
            menu.getMenu().findItem(R.id.detail).setVisible(false)
            menu.getMenu().findItem(R.id.download).setVisible(false)
        }



        // Most items reuse existing click paths on the row, the favorite layout or the progress
        // badge, so menu actions behave like direct taps. Every branch returns false.
        menu.setOnMenuItemClickListener( MenuItem@fun(item): Boolean {
            if (R.id.detail == item.getItemId()) {
                mView.performClick()
            } else if (R.id.open_document == item.getItemId()) {
                mView.performClick()
            } else if (R.id.download == item.getItemId()) {
                // When this helper returns true, the download is abandoned before the document is
                // touched.
                if (AndroidFile.laucnchDialogMediaNotMounted(mContext)) {
                    return@MenuItem false
                }
                // Resets the attempt counter on the first document and writes it back through the
                // content resolver.
                resource.mDocumentsList[0].mAttemptCpt = 0
                DownloadableDocument.DownloadableDocuments.updateDocument(mContext.contentResolver, resource.mDocumentsList.get(0))
                val downloadIds = ArrayList<String>()
                downloadIds.add(resource.mDocumentsList[0].mDbId)
            } else if (R.id.deleted == item.getItemId()) {
                DownloadableDocument.DownloadableDocuments.deleteDownloadedContent(mContext.contentResolver, resource.mDocumentsList[0])
            } else if (R.id.put_in_favorit == item.getItemId() || R.id.remove_favorit == item.getItemId()) {
                mRlFav.performClick()
            } else if (R.id.rating == item.getItemId()) {
                // TODO show rating dialog
            } else if (R.id.progression == item.getItemId()) {
                mProgression.performClick()
            }
            return@MenuItem false
        })

        // The popup is built once per call, and each tap on the menu icon shows that same
        // instance.
        mMenuView.setOnClickListener( { menu.show() })
    }

    /**
     * An unsupported document type always shows red "not available", whatever its download status.
     * Otherwise the status code picks the text, color, progress views and delete button.
     */
    private fun setDownloadStatusTextViewContent(document: DownloadableDocument) {
        //Case for doc zip or msoffice
        if (isIncompatibleDocType(document.mType)) {
            val availableForTablets = mContext.getString(R.string.not_available)
            setDownloadStatus(availableForTablets, View.VISIBLE, R.color.red)
            hideProgressIndication()
            mIvDelete.visibility = View.GONE
            return
        }

        when (document.mDownloadStatus) {
            0 ->                 // End downloading for document
            {
                val downloaded = mContext.getString(R.string.downloaded)
                setDownloadStatus(downloaded, View.VISIBLE, R.color.download_state_downloaded)
                hideProgressIndication()
                mIvDelete.visibility = View.VISIBLE
                // The delete button is given a listener in every state that shows it; other states
                // hide the button but keep the old listener.
                mIvDelete.setOnClickListener {
                    DownloadableDocument.DownloadableDocuments.deleteDownloadedContent(mContext.contentResolver, document)
                }

            }


            1 ->         // Case document not downloaded
            {
                val textToDisplay: String
                if (!CourseOpener.isDocumentDownloadable(document)) {
                    textToDisplay = mContext.getString(R.string.available_online)
                } else {
                    textToDisplay = mContext.getString(R.string.non_telecharge_consultable_en_ligne)
                }
                setDownloadStatus(textToDisplay, View.VISIBLE, R.color.black)
                hideProgressIndication()
                mIvDelete.visibility = View.GONE
            }


            // Here the bar is visible and the percentage is shown bare. For example, a progress of
            // 40 shows "40%".
            2 ->        //Downloading
            {
                val onGoing = mContext.getString(R.string.download_on_going)
                setDownloadStatus(onGoing, View.VISIBLE, R.color.download_state_downloading)
                mProgressBar.visibility = View.VISIBLE
                setProgress(document)
                mIvDelete.visibility = View.GONE
            }


            // An outdated copy still exists on disk, so deleting it is offered just as in the
            // downloaded state.
            3 ->         //Update available
            {
                val available = mContext.getString(R.string.update_available)
                setDownloadStatus(available, View.VISIBLE, R.color.download_state_update_available)
                mIvDelete.visibility = View.VISIBLE
                mIvDelete.setOnClickListener {
                    DownloadableDocument.DownloadableDocuments.deleteDownloadedContent(mContext.contentResolver, document)
                }
                hideProgressIndication()
            }

            // Waiting and paused hide the bar and wrap the percentage in parentheses. For example,
            // 40 shows "(40%)".
            4 ->    //Waiting
            {
                val waitting = mContext.getString(R.string.waiting)
                setDownloadStatus(waitting, View.VISIBLE, R.color.download_state_downloading)
                mProgressBar.visibility = View.INVISIBLE
                setProgress(document, "(", ")")
                mIvDelete.visibility = View.GONE
            }

            5 ->                 // In Pause
            {
                val statusInPause = mContext.getString(R.string.in_pause)
                setDownloadStatus(statusInPause, View.VISIBLE, R.color.download_state_downloading)
                mProgressBar.visibility = View.INVISIBLE
                setProgress(document, "(", ")")
                mIvDelete.visibility = View.GONE
            }

            6 ->                     // One or more documents are in error
            {
                val messageError = mContext.getString(R.string.error_try_later)
                setDownloadStatus(messageError, View.VISIBLE, R.color.download_state_error)
                hideProgressIndication()
                mIvDelete.visibility = View.GONE
            }

            else ->                         //type Status NOT DOWNLOAD ANY_DOC first case
            {
                setDownloadStatus("", View.INVISIBLE, R.color.download_state_not_downloaded)
                hideProgressIndication()
                mIvDelete.visibility = View.GONE
            }
        }
    }

    /**
     * colorId is a color resource id, resolved against the Context on each call.
     */
    private fun setDownloadStatus(text: String, visibilityFlag: Int, colorId: Int) {
        mDownloadStatus.visibility = visibilityFlag
        mDownloadStatus.text = text
        mDownloadStatus.setTextColor(ContextCompat.getColor(mContext, colorId))
    }

    /**
     * The percentage text is built by concatenation. For example, before "(", progress 40 and
     * after ")" give "(40%)".
     */
    private fun setProgress(document: DownloadableDocument, before: String? = "", after: String? = "") {
        mProgressDownload.text = before + document.mDownloadProgress + "%" + after
        mProgressDownload.visibility = View.VISIBLE
    }

    /**
     * Hides both the percentage text and the bar but keeps their layout space.
     */
    private fun hideProgressIndication() {
        mProgressDownload.visibility = View.INVISIBLE
        mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * Exact, case-sensitive match on four type strings. The row click and the status text both use
     * it, so such rows show "not available" and open only the info dialog.
     */
    private fun isIncompatibleDocType(docType: String): Boolean {
        when (docType) {
            "zip", "msoffice", "wearelearning", "onlineformapro" -> return true
            else -> return false
        }
    }

    /**
     * The parameter shadows the field of the same name and receives that field. The only button
     * cancels the dialog.
     */
    private fun showDialogNotHandledType(mContext: Context) {
        MaterialAlertDialogBuilder(mContext)
                .setMessage(R.string.not_available)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, { dialog, _ -> dialog.cancel() })
                .show()
    }

    companion object {
        /**
         * Log tag for the error lines in showRatingDialog.
         */
        private const val TAG: String = "ResourceHolder"

    }

}
