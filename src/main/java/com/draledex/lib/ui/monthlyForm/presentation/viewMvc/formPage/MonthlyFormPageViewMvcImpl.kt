/*
 * Builds and drives one page of a multi-page form. bindData rebuilds the question list from a
 * MonthlyFormPage: star questions get a rating view, long or short text questions get a text view,
 * and both are prefilled from any saved answer with the same question id. User input goes out only
 * through the registered listeners, and the next and previous buttons also report clicks and move
 * the two-step indicator. The caller controls the next button through changeValidationStatus,
 * enableNext and setLastPage, and switches the page to its sending or error state with showSending
 * and showError. A later bindData puts the question state back.
 */
package com.draledex.lib.ui.monthlyForm.presentation.viewMvc.formPage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.draledex.lib.components.button.STPrimaryButton
import com.draledex.lib.components.rateview.STRateMessageView
import com.draledex.lib.components.rateview.STRateView
import com.draledex.lib.components.stepView.STTwoStepView
import com.draledex.lib.ui.monthlyForm.presentation.entities.AnswerTypeId
import com.draledex.lib.ui.monthlyForm.presentation.entities.FormAnswer
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyFormPage
import com.draledex.module_presentation_base.extensions.inflate
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

import java.util.ArrayList

/**
 * viewGroup is used only as the parent when inflating the page layout.
 */
class MonthlyFormPageViewMvcImpl(
        viewGroup: ViewGroup
): BaseObservableViewMvc<MonthlyFormPageViewMvc.Listener>(), MonthlyFormPageViewMvc {

    /**
     * Every view field below is looked up in init from ids in the inflated layout, so none is
     * usable before construction ends.
     */
    var questionListView: LinearLayout
    var scrollView: ScrollView
    var title: TextView
    var previousButton: MaterialButton
    var stepView: STTwoStepView
    var nextButton: STPrimaryButton
    var sendingLayout: LinearLayout
    var errorLayout: LinearLayout

    init {

        // Inflation must come first, because each lookup below searches this page layout.
        rootView = viewGroup.inflate(R.layout.fragment_monthly_form_page)

        questionListView = findViewById(R.id.question_list_view)
        scrollView = findViewById(R.id.scroll_view)
        title = findViewById(R.id.title)
        previousButton = findViewById(R.id.previous_button)
        stepView = findViewById(R.id.step_view)
        nextButton = findViewById(R.id.next_button)
        sendingLayout = findViewById(R.id.sending_view)
        errorLayout = findViewById(R.id.error_view)

        // The next button starts disabled with an empty label. setLastPage gives it a label, and
        // bindData, changeValidationStatus and enableNext decide whether it is enabled.
        nextButton.configure(
                STPrimaryButton.Configuration(text = "",
                        isEnabled = false,
                        onClickListener = {
                            for (listener in listeners) {
                                listener.onNextClicked()
                                stepView.toNextStep()
                            }
                        })
        )

        previousButton.setOnClickListener {
            for (listener in listeners) {
                listener.onPreviousClicked()

                // The indicator steps back only while questions are shown. In the sending or error
                // state the scroll view is gone, so the step is left unchanged.
                if (scrollView.visibility == View.VISIBLE) {
                    stepView.toPreviousStep()
                }
            }
        }
    }
    override fun bindData(page: MonthlyFormPage, answers: ArrayList<FormAnswer>, hasPreviousPage: Boolean, isNextEnabled: Boolean) {

        // Scrolls to the top so a new page opens at its first question.
        scrollView.fullScroll(View.FOCUS_UP)

        // These panels may have been changed by showSending or showError, so they are reset here
        // before the questions are rebuilt.
        sendingLayout.visibility = View.GONE
        errorLayout.visibility = View.GONE
        scrollView.visibility = View.VISIBLE
        nextButton.visibility = View.VISIBLE

        // Clears the previous page's views so that binding again does not append a second copy of
        // the questions.
        questionListView.removeAllViews()

        title.visibility = View.VISIBLE
        // showSending and showError recolour the title, so the default colour is restored here. A
        // null page title leaves the old text in place.
        title.setTextColor(ContextCompat.getColor(context, R.color.text_default))
        page.title?.let {
            title.visibility = View.VISIBLE
            title.text = it
        }

        for (formQuestion in page.questions) {

            // A question whose type is none of these three adds no view, but the separator check
            // below still runs for it.
            if (formQuestion.typeOfValue == AnswerTypeId.STAR_ANSWER.type) {
                val rateView = STRateView(context)
                rateView.setTitle(formQuestion.libelle)
                formQuestion.description?.let {
                    rateView.setSubText(it)
                }

                rateView.registerListener(object : STRateView.Listener {
                    override fun onMarkSelected(mark: Int) {
                        for (listener in listeners) {
                            // The chosen mark is sent as a string, and with no mandatory flag,
                            // unlike the text answers.
                            listener.onQuestionAnswered(formQuestion.id, mark.toString())
                        }
                    }
                })

                // A saved star answer must be integer text, because toInt throws
                // NumberFormatException on any other value.
                val answer = getAnswerFromId(answers, formQuestion.id)
                if (answer != null) {
                    rateView.setMark(answer.value.toInt())
                }

                questionListView.addView(rateView)

            } else if (formQuestion.typeOfValue == AnswerTypeId.LONG_TEXT_ANSWER.type || formQuestion.typeOfValue == AnswerTypeId.SHORT_TEXT_ANSWER.type) {

                // A long text question maps to LONG_TEXT, and every other question reaching this
                // branch is short text.
                val typeOfValue = if (formQuestion.typeOfValue == AnswerTypeId.LONG_TEXT_ANSWER.type) STRateMessageView.TypeOfValue.LONG_TEXT else STRateMessageView.TypeOfValue.SHORT_TEXT

                val messageView =  STRateMessageView(context)

                messageView.configure(
                        STRateMessageView.Configuration (
                                title = formQuestion.libelle,
                                description = formQuestion.description,
                                hint = formQuestion.placeholder,
                                typeOfValue = typeOfValue,
                                maxLength = formQuestion.maxSize
                        )
                )

                // This adds 20dp above and below the view, for example 40px each on a screen with
                // density 2.0.
                messageView.setPadding(0, dpToPx(20), 0, dpToPx(20))

                messageView.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        for (listener in listeners) {
                            // Each edit sends the full current text and the mandatory flag, so the
                            // listener can check the answer again after every keystroke.
                            listener.onQuestionAnswered(formQuestion.id, s.toString(), formQuestion.isMandatory)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })

                val answer = getAnswerFromId(answers, formQuestion.id)
                if (answer != null) {
                    messageView.text = answer.value
                }

                questionListView.addView(messageView)

            }

            // Separators go only between questions, never after the last one. For example, with
            // three questions, lines follow indexes 0 and 1.
            if (page.questions.indexOf(formQuestion) < page.questions.size - 1) {
                // The separator spans the full width and is 10dp high.
                val lineViewParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(10)
                )
                val lineView = ImageView(context)
                lineView.layoutParams = lineViewParams
                lineView.setImageResource(R.drawable.dotted_line)

                questionListView.addView(lineView)
            }
        }


        // This is the starting state for the page, and changeValidationStatus or enableNext can
        // change it later.
        nextButton.isEnabled = isNextEnabled

        // The previous button is hidden when there is no earlier page to return to.
        if (hasPreviousPage) {
            previousButton.visibility = View.VISIBLE
        } else {
            previousButton.visibility = View.GONE
        }
    }

    override fun changeValidationStatus(isValidated: Boolean) {
        nextButton.isEnabled = isValidated
    }

    /**
     * Scans the answers in order and returns the first one whose idQuestion matches. It returns
     * null when none match or the list is empty.
     */
    fun getAnswerFromId(answers: ArrayList<FormAnswer>, questionId: Int): FormAnswer? {
        for (answer in answers) {
            if (answer.idQuestion == questionId) {
                return answer
            }
        }
        return null
    }

    /**
     * Only the button label changes here, to one text for the last page and another for the pages
     * before it.
     */
    override fun setLastPage(isLastPage: Boolean) {
        if (isLastPage) {
            nextButton.configure(
                    STPrimaryButton.Configuration(text = "Valider")
            )
        } else {
            nextButton.configure(
                    STPrimaryButton.Configuration(text = "Suivant")
            )
        }
    }

    /**
     * Returns false, so this view does not handle the back press itself.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Replaces the questions with the sending panel and a thank-you title in the warning colour,
     * and hides both navigation buttons.
     */
    override fun showSending(sending: Boolean) {
        title.visibility = View.VISIBLE
        title.text = "Merci pour votre participation !"
        title.setTextColor(ContextCompat.getColor(context, R.color.warning_infos_text))

        scrollView.visibility = View.GONE
        sendingLayout.visibility = View.VISIBLE

        previousButton.visibility = View.GONE
        nextButton.visibility = View.GONE
    }

    /**
     * Shows the error panel instead of the questions and keeps the next button visible, relabelled
     * as a close action.
     */
    override fun showError(error: String) {
        title.visibility = View.VISIBLE
        title.text = "Merci pour votre participation !"
        title.setTextColor(ContextCompat.getColor(context, R.color.warning_infos_text))

        scrollView.visibility = View.GONE
        sendingLayout.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        nextButton.visibility = View.VISIBLE

        nextButton.configure(
                STPrimaryButton.Configuration(text = "Fermer")
        )
    }

    override fun enableNext() {
        nextButton.isEnabled = true
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and rounding to the nearest
     * pixel. For example, 10dp at density 2.625 gives 26.25, which becomes 26.
     */
    private fun dpToPx(dp: Int): Int {
        val density: Float = context.resources.displayMetrics.density
        return Math.round(dp.toFloat() * density)
    }

    /**
     * Nothing is saved or restored here; the page content comes back from the next bindData call.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {}
}
