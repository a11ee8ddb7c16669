/*
 * A dialog fragment that steps the user through form pages, keeps every answer in one list and
 * sends them all as JSON after the last page. The pages and the form come from the arguments set
 * by newInstance, and the current page and the answers are kept across recreation through the
 * saved bundle. The view reports clicks and answer changes through the listener methods, which
 * update this state and rebind the page. On the last page, Next sets isOnFinalPage, shows the
 * sending state and starts ObservableTaskMonthlyForm with request code 1003. update then parses
 * the result and either finishes the activity or records an error time and shows an error.
 */
package com.draledex.lib.ui.monthlyForm.presentation.viewMvc.formPage

import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.gson.Gson
import com.draledex.lib.comm.ObservableTask.ObservableTaskMonthlyForm
import com.draledex.lib.ui.doorbell.logsExtractor.DeviceInfoForSupport
import com.draledex.lib.ui.monthlyForm.presentation.entities.FormAnswer
import com.draledex.lib.ui.monthlyForm.presentation.entities.FormQuestion
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyForm
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyFormPage
import com.draledex.lib.ui.monthlyForm.presentation.entities.MontlyFormResponse
import com.draledex.lib.ui.monthlyForm.presentation.entities.RequestForm
import com.draledex.lib.ui.monthlyForm.presentation.entities.RequestSource
import com.draledex.lib.ui.monthlyForm.presentation.entities.ResponseCode

import java.util.Date
import java.util.Observable
import java.util.Observer

class MonthlyFormPageFragment : DialogFragment(), MonthlyFormPageViewMvc.Listener, Observer {

    interface Listener {
        fun onMonthlyFormCanceled()
        fun onMonthlyFormTerminated()
        fun onMonthlyFormFailed()
    }

    /**
     * Set by registerListener and cleared by unregisterListener and onDestroy.
     */
    private var mListener: Listener? = null;
    private lateinit var viewMvc: MonthlyFormPageViewMvc

    lateinit var pages: Array<MonthlyFormPage>
    lateinit var form: MonthlyForm

    /**
     * Index into pages. The clamps in onNextClicked and onPreviousClicked keep it between 0 and
     * pages.size - 1.
     */
    public var currentPage = 0
    /**
     * Becomes true once sending starts from the last page. Another Next then finishes the
     * activity, while Previous clears it again.
     */
    public var isOnFinalPage = false
    var answers: ArrayList<FormAnswer> = ArrayList()

    /**
     * This runs before onCreateView, so bindData renders the restored page and answers instead of
     * starting from page 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            currentPage = it.getInt("PAGE")
            answers = it.getSerializable("ANSWERS") as ArrayList<FormAnswer>
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // These are read every time the view is created, and the casts need the keys written by
        // newInstance.
        pages = arguments?.getSerializable("PAGES") as Array<MonthlyFormPage>
        form = arguments?.getSerializable("FORM") as MonthlyForm

        viewMvc = MonthlyFormPageViewMvcImpl(container!!)
        viewMvc.registerListener(this)

        bindData()

        return viewMvc.getRootView()
    }

    /**
     * Previous is enabled on any page but the first, and Next follows isNextActivated. For
     * example, with 3 pages and currentPage 2, hasPreviousPage is true and the view is told this
     * is the last page.
     */
    fun bindData() {
        this.viewMvc.bindData(
                this.pages[this.currentPage],
                answers,
                this.currentPage != 0,
                isNextActivated()
        )

        viewMvc.setLastPage(this.currentPage == this.pages.size - 1)
    }

    fun registerListener(listener: Listener) {
        mListener = listener
    }

    fun unregisterListener(listener: Listener) {
        mListener = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        mListener = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("PAGE", currentPage)
        outState.putSerializable("ANSWERS", answers)
    }

    /**
     * There are three cases: a press after sending has started closes the activity, a press on the
     * last page starts sending, and any other press advances one page.
     */
    override fun onNextClicked() {
        if(isOnFinalPage) {
            activity?.finish()
        } else if(currentPage == pages.size - 1) {
            isOnFinalPage = true

            viewMvc.showSending(true)
            sendData()
        } else {
            // The min is only a guard, because this branch runs only when currentPage is below
            // pages.size - 1.
            currentPage = Math.min(currentPage + 1, pages.size - 1)
            bindData()
        }
    }

    override fun onPreviousClicked() {
        // Leaving the sending state keeps the user on the last page rather than moving back.
        if (isOnFinalPage) {
            isOnFinalPage = false
            bindData()
        } else {
            currentPage = Math.max(currentPage - 1, 0)
            bindData()
        }
    }

    /**
     * At most one answer is kept per id. The old one is always removed first. An empty value on a
     * mandatory question is not re-added, so Next becomes disabled. On an optional question, an
     * empty string is stored as an answer.
     */
    override fun onQuestionAnswered(id: Int, value: String, isMandatoryQuestion: Boolean) {
        // previous
        var previousAnswer = this.getAnswerFromId(id)

        previousAnswer?.let {
            answers.remove(previousAnswer)
        }

        if(value.length != 0 || !isMandatoryQuestion) {
            this.answers.add(FormAnswer(
                    id, value
            ))
        }
        viewMvc.changeValidationStatus(isNextActivated())
    }

    /**
     * Only the current page is checked. Any mandatory question with no stored answer blocks Next,
     * and a page without mandatory questions always allows it.
     */
    fun isNextActivated(): Boolean {
        for(question: FormQuestion in pages[currentPage].questions) {
            if(getAnswerFromId(question.id) == null && question.isMandatory) {
                return false
            }
        }
        return true
    }

    fun sendData() {
        // This local form shadows the property. It copies the property's fields, fixes formCode to
        // 1 and leaves referenceId at its default of null.
        val form = RequestForm(
                form.show,
                form.libelle,
                form.id,
                1,
                form.version
        )

        // The source tags the request with the platform and the app version code.
        val source = RequestSource(
                "ANDROID",
                DeviceInfoForSupport(requireContext()).getCurrentAppVersionCode(requireContext()).toString()
        )

        val response = MontlyFormResponse(
                source,
                form,
                answers
        )

        val jsonResponse = Gson().toJson(response)

        // The task is created and observed here. Its outcome arrives in update, matched by the
        // same code 1003.
        ObservableTaskMonthlyForm(
                context,
                1003,
                jsonResponse,
                null
        ).addObserver(this)
    }

    /**
     * A linear search that returns the first match, which is also the only one, because
     * onQuestionAnswered removes the old entry before adding a new one.
     */
    fun getAnswerFromId(id: Int): FormAnswer? {
        for(answer: FormAnswer in answers) {
            if(answer.idQuestion == id) {
                return answer
            }
        }
        return null
    }

    /**
     * A null response, such as one parsed from a null result, ends the form the same way a success
     * does.
     */
    fun handleResponseCode(response: ResponseCode?) {
        if(response == null) {
            activity?.finish();
            return
        }

        if(response.code == 200 || response.code == 201) {
            activity?.finish()

        } else {
            // Any other code is logged, its time is stored under the same preference key used in
            // update, and an error is shown with an empty message.
            Log.e("ERROR", response.toString())
            PreferenceManager
                    .getDefaultSharedPreferences(context)
                    .edit()
                    .putLong(
                            "LAST FORM SEND WITH ERROR",
                            Date().time
                    )
                    .apply()

            viewMvc.showError("")
        }
    }

    companion object {

        const val FRAGMENT_TAG = "MonthlyFormFragment"

        /**
         * Packs the pages and the form as Serializable arguments, which onCreateView casts back.
         * Creating the fragment any other way leaves those casts without data.
         */
        @JvmStatic
        fun newInstance(
                pages: Array<MonthlyFormPage>,
                form: MonthlyForm

        ) = MonthlyFormPageFragment().apply {
            arguments = Bundle().apply {
                putSerializable("PAGES", pages)
                putSerializable("FORM", form)
            }
        }
    }

    override fun update(o: Observable?, data: Any?) {
        // Notifications with any other code are ignored.
        if(data.toString().toInt() == 1003) {

            val observable = o as ObservableTaskMonthlyForm

            // The result is parsed before the error check, so a body starting with the ERROR
            // prefix still goes through Gson first, even though that parsed value is then unused.
            val response = Gson().fromJson(observable.result, ResponseCode::class.java)

            if(
                    observable.result != null &&
                    observable.result!!.startsWith("{\"ERROR\":\"")
            ) {

                PreferenceManager
                        .getDefaultSharedPreferences(context)
                        .edit()
                        .putLong(
                                "LAST FORM SEND WITH ERROR",
                                Date().time
                        )
                        .apply()

                viewMvc.showError("")

            } else {
                handleResponseCode(response)
            }
        }
    }
}
