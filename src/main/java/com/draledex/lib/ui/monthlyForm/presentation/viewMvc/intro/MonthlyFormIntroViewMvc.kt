/*
 * Defines the contract between the intro fragment and its view. The view reports launch and policy
 * clicks through Listener. The owner pushes the form's text with bindData and turns the launch
 * button on or off with enableButton.
 */
package com.draledex.lib.ui.monthlyForm.presentation.viewMvc.intro

import android.os.Bundle
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyForm
import com.draledex.module_presentation_base.components.pageViewComponent.component.PageViewComponent
import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

interface MonthlyFormIntroViewMvc: ObservableViewMvc<MonthlyFormIntroViewMvc.Listener>,
    PageViewComponent.Listener {


    interface Listener {
        fun onLaunchClicked()
        fun onPolicyClicked()
    }

    fun bindData(data: MonthlyForm)
    fun enableButton(enable: Boolean)
    fun onBackPressed(): Boolean
    fun onRestoreInstanceState(bundle: Bundle)
    fun onSaveInstanceState(bundle: Bundle)
}
