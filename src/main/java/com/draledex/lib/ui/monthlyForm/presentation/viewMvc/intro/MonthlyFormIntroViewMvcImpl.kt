/*
 * Inflates the intro layout into the given parent, finds the launch button and the text views, and
 * wires the clicks. The launch button is labelled "Commencer" and starts disabled. Clicks on the
 * button and on the policy text go to every registered listener. bindData fills the three text
 * views from the form, and enableButton changes only the launch button's state.
 */
package com.draledex.lib.ui.monthlyForm.presentation.viewMvc.intro

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.draledex.lib.components.button.STPrimaryButton
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyForm
import com.draledex.module_presentation_base.extensions.inflate
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R
import com.brineto.databinding.FragmentMonthlyFormIntroBinding

class MonthlyFormIntroViewMvcImpl(viewGroup: ViewGroup): BaseObservableViewMvc<MonthlyFormIntroViewMvc.Listener>(), MonthlyFormIntroViewMvc {
    // properties -------------------------------------------------------------
    lateinit var binding: FragmentMonthlyFormIntroBinding
    lateinit var button: STPrimaryButton
    lateinit var title: TextView
    lateinit var body: TextView
    lateinit var secondBody: TextView
    lateinit var dataProtectionTextView: TextView

    init {
        val root = viewGroup.inflate(R.layout.fragment_monthly_form_intro)
        rootView = root
        this.binding = FragmentMonthlyFormIntroBinding.bind(rootView!!)

        // These ids must exist in fragment_monthly_form_intro. policy_button is found as a
        // TextView.
        button = findViewById(R.id.launch_button)
        title = findViewById(R.id.title)
        body = findViewById(R.id.body)
        secondBody = findViewById(R.id.big_body)
        dataProtectionTextView = findViewById(R.id.policy_button)

        button.configure(STPrimaryButton.Configuration("Commencer"))
        // The button stays disabled until the owner calls enableButton(true), which the fragment
        // does once pages have loaded.
        button.isEnabled = false


        // Every registered listener gets the callback, in the order the listeners collection gives
        // them.
        button.setOnClickListener({
            for (listener in listeners) {
                listener.onLaunchClicked()
            }
        })

        dataProtectionTextView.setOnClickListener {
            for (listener in listeners) {
                listener.onPolicyClicked()
            }
        }
    }

    /**
     * Returning false means this view does not handle the back press.
     */
    override fun onBackPressed(): Boolean {
        return false
    }


    override fun onSaveInstanceState(bundle: Bundle) {
        // Nothing to do
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        // Nothing to do
    }

    /**
     * Maps the form's title, description and warning to the title, body and big_body views.
     */
    override fun bindData(data: MonthlyForm) {
        title.text = data.title
        body.text = data.description
        secondBody.text = data.warning
    }

    override fun enableButton(enable: Boolean) {
        button.isEnabled = enable
    }

}
