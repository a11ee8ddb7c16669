/*
 * Contract between the form page view and its controller. The controller pushes page data, answers
 * and button states in, and the view reports Next, Previous and answer changes through Listener.
 * The view also receives PageViewComponent events.
 */
package com.draledex.lib.ui.monthlyForm.presentation.viewMvc.formPage

import android.os.Bundle

import com.draledex.lib.ui.monthlyForm.presentation.entities.FormAnswer
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyFormPage
import com.draledex.module_presentation_base.components.pageViewComponent.component.PageViewComponent
import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

interface MonthlyFormPageViewMvc : ObservableViewMvc<MonthlyFormPageViewMvc.Listener>, PageViewComponent.Listener {

    fun onSaveInstanceState(bundle: Bundle)
    fun onRestoreInstanceState(bundle: Bundle)
    fun onBackPressed(): Boolean
    fun setLastPage(isLastPage: Boolean)
    fun showError(error: String)
    fun showSending(sending: Boolean)

    fun bindData(data: MonthlyFormPage, answers: ArrayList<FormAnswer>, hasPreviousPage: Boolean, isNextEnabled: Boolean)
    fun changeValidationStatus(nextIsEnabled: Boolean)

    fun enableNext()

    interface Listener {
        fun onNextClicked()
        fun onPreviousClicked()
        // The fragment treats position as a question id. Because isMandatoryQuestion defaults to
        // true, an empty mark then removes the stored answer.
        fun onQuestionAnswered(position: Int, mark: String, isMandatoryQuestion: Boolean = true)

    }
}
