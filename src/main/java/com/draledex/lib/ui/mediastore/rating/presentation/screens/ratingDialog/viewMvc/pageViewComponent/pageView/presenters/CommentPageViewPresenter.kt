/*
 * Presents the comment page of a paged rating view. It builds the page's view through the strategy
 * resolver once, keeps it until destroy, and listens to its events. bindData pushes the stored
 * comment into the view. Text edits coming back from the view are written into that same bound
 * object and then forwarded to this presenter's own listeners. initViewMvc must run before
 * bindData, because initialization blanks the comment text.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserCommentRating
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.CommentDynamicStrategy
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.CommentAbTStrategyResolver
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.CommentPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.comments.CommentPageViewMvc
import com.draledex.module_features_base.observables.BaseObservable
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewPresenter
import com.draledex.module_presentation_base.livedata.Data

class CommentPageViewPresenter(
    private val mViewResolver: CommentAbTStrategyResolver
) : BaseObservable<CommentPageEvents>(),
    PageViewPresenter<MutableLiveData<Data<UserCommentRating>>, CommentPageEvents>,
    CommentPageEvents
{
    private var mViewMvc: CommentPageViewMvc? = null
    private var mLiveData: MutableLiveData<Data<UserCommentRating>>? = null

    override fun initViewMvc(
        layoutInflater: LayoutInflater,
        container: ViewGroup
    ): CommentPageViewMvc {
        // The view is reused across calls, so a second call returns the same instance with its
        // text reset to empty.
        if (mViewMvc == null) {
            mViewMvc = mViewResolver.getViewMvc(layoutInflater, container)
        }
        mViewMvc!!.setComment("")
        mViewMvc!!.registerListener(this)

        return mViewMvc!!
    }

    fun setComment(comment: String) {
        if (mViewMvc != null) {
            mViewMvc!!.setComment(comment)
        }
    }

    override fun destroy() {
        if (mViewMvc != null) {
            mViewMvc!!.unregisterListener(this)
        }

        mViewMvc = null
        mLiveData = null
    }

    override fun bindData(data: MutableLiveData<Data<UserCommentRating>>) {
        mLiveData = data
        // Requires the LiveData to hold a value whose data is non-null, otherwise this throws. If
        // no view exists yet, setComment does nothing and the text is not shown.
        setComment(data.value!!.data!!.mComment)
    }

    override fun onAttached(dataObject: Any?) {
        if (mViewMvc != null) {
            // The safe cast turns a null dataObject, or one of any other type, into null before it
            // reaches initialize.
            mViewMvc!!.initialize(dataObject as? CommentDynamicStrategy)
        }
    }

    override fun onDetached() {
        if (mViewMvc != null) {
            mViewMvc!!.release()
        }
    }

    /*
     * Post 'n'-event
     */
    override fun onCommentTextChanged(comment: String) {
        if (mLiveData != null) {
            // Mutates the held object in place instead of calling setValue, so LiveData observers
            // are not notified by this write; the listener loop below is the notification path.
            mLiveData!!.value!!.data!!.mComment = comment
        }

        for (listener in listeners) {
            listener.onCommentTextChanged(comment)
        }
    }



    /*
     * Register / Unregister
     */

    override fun registerToObservables() {
        super.registerToObservables()
        if (mViewMvc != null) {
            mViewMvc!!.registerListener(this)
        }
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        if (mViewMvc != null) {
            mViewMvc!!.unregisterListener(this)
        }
    }
}
