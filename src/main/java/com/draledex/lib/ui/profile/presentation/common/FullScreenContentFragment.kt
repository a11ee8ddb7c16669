/*
 * Sets the contract for a page shown inside FullScreenDialogFragment. The host reads the page's
 * flags and titles to set up its header and buttons, forwards button clicks to it, and gets finish
 * and enable-button signals back through OnFinishListener.
 */
package com.draledex.lib.ui.profile.presentation.common

import android.content.Context
import java.io.Serializable

interface FullScreenContentFragment: Serializable {

    interface OnFinishListener{
        fun onFinish()

        fun enableButton(isEnable: Boolean)
    }


    fun onButtonClicked()

    fun onBackPressed(): Boolean

    fun isButtonEnabled(): Boolean

    fun isValidateButtonDisplayed(): Boolean

    fun isBackButtonDisplayed(): Boolean

    fun isDividerDisplayed(): Boolean

    fun isValidateButtonDisplaed(): Boolean

    fun getButtonTitle(context: Context? = null): String?

    fun getPageTitle(context: Context? = null): String?

    fun registerListener(listener: OnFinishListener)

    fun unregisterListener(listener: OnFinishListener)

}
