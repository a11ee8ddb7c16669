/*
 * Base rating controller that ties lifecycle callbacks to observer registration and wraps a
 * progress dialog that subclasses supply. onStart checks that a view exists before it registers,
 * onResume registers as well, and onStop and onDestroy unregister. The view's root context serves
 * both the connectivity check and getContext.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.controller

import android.content.Context
import android.os.Bundle
import com.draledex.module_presentation_base.components.CircleProgressDialog
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.draledex.module_presentation_base.extensions.TAG
import com.draledex.module_presentation_base.viewMvc.ViewMvc

abstract class RatingControllerBase<ViewType : ViewMvc, ListenerType : RatingController.Listener> : RatingController<ViewType, ListenerType> {

    /**
     * Stays null until setListener is called; while it is null, closeRatingDialog does nothing.
     */
    protected var mListener : ListenerType? = null

    override fun onStart() {
        // Throws RuntimeException when the subclass has no view yet, before any observer is
        // registered.
        getViewMvc() ?: throw RuntimeException("${TAG()} - onStart() : ERROR - ViewMvc must NOT be NULL")
        registerToObservers()
    }

    override fun onResume() {
        registerToObservers()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
    }

    override fun onStop() {
        unregisterFromObservers()
    }

    override fun onDestroy() {
        unregisterFromObservers()
    }

    override fun setListener(listener: ListenerType?) {
        mListener = listener
    }

    override fun closeRatingDialog() {
        mListener?.onCloseDialogRequested()
    }

    protected fun showProgressBar(message: String) {
        // The isShowing check leaves an open dialog's message unchanged, so a second call while it
        // is visible is ignored.
        if(!getMProgressDialog().isShowing) {
            getMProgressDialog().setMessage(message)
            getMProgressDialog().show()
        }
    }

    protected fun hideProgressDialog() {
        if(getMProgressDialog().isShowing) {
            getMProgressDialog().closeWithAlpha()
        }
    }

    protected fun showSuccessAnimationAndClose() {
        getMProgressDialog().showSuccessAnimationAsync()
    }

    protected fun showFailedAnimationAndShowErrorDialog() {
        getMProgressDialog().showFailedAnimationAsync()
    }

    protected fun isConnectedToInternet() : Boolean {
        // A null anywhere along the safe-call chain, such as no view yet, yields false rather than
        // an exception.
        return getViewMvc()?.rootView?.context?.let { ConnectivityHelper.isConnectedToNetwork(context = it) } ?: false
    }

    protected fun getContext() : Context {
        // Unlike isConnectedToInternet, this throws NullPointerException when getViewMvc returns
        // null, so call it only while a view exists.
        return getViewMvc()!!.rootView.context
    }

    protected abstract fun getMProgressDialog() : CircleProgressDialog
    abstract fun getViewMvc() : ViewMvc?
}
