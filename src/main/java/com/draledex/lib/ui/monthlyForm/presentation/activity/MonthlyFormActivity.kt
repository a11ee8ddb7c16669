/*
 * Runs the monthly form flow. It reads a serialized MonthlyForm from the launching intent under
 * "FORM" and shows the intro fragment first. When the intro reports a launch, it swaps in the page
 * fragment. Both fragments go into MainActivity.CONTAINER_ID under the tag "TAG", so the second
 * replaces the first.
 */
package com.draledex.lib.ui.monthlyForm.presentation.activity

import android.os.Bundle
import android.widget.FrameLayout

import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyForm
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyFormPage
import com.draledex.lib.ui.monthlyForm.presentation.viewMvc.formPage.MonthlyFormPageFragment
import com.draledex.lib.ui.monthlyForm.presentation.viewMvc.intro.MonthlyFormIntroFragment
import com.brineto.R

class MonthlyFormActivity:MyAbstractActivity(),
    MonthlyFormIntroFragment.Listener {

    lateinit var container:FrameLayout
    /**
     * lateinit and set only from the intent extras, so the intent must carry a MonthlyForm under
     * "FORM" before onCreate builds a fragment.
     */
    lateinit var monthlyForm:MonthlyForm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthly_form)
        container = findViewById(R.id.container)
        intent.extras?.let {
            monthlyForm = it.getSerializable("FORM") as MonthlyForm
        }



        // The fragment is added only on first creation. On recreation the fragment manager
        // restores it, and only the listener link is set again.
        if (savedInstanceState == null) {
            val introFragment = MonthlyFormIntroFragment.newInstance(monthlyForm)
            introFragment.registerListener(this)
            supportFragmentManager
                .beginTransaction()
                .replace(MainActivity.CONTAINER_ID, introFragment, "TAG")
                .commit()
        } else {
            (supportFragmentManager.findFragmentByTag("TAG") as? MonthlyFormIntroFragment)
                ?.registerListener(this)
        }
    }

    override fun getPageNameForAnalytics(): String {
        return "MonthlyForm Activity"
    }

    override fun userDataUpdated() {
    }

    override fun isConnected() {

    }

    override fun notConnected() {
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * No back stack entry is added, so the page fragment fully replaces the intro.
     */
    override fun onLaunchClicked(pages: Array<MonthlyFormPage>
    ) {

        val pageFragment = MonthlyFormPageFragment.newInstance(pages, form = monthlyForm)
        supportFragmentManager
            .beginTransaction()
            .replace(MainActivity.CONTAINER_ID, pageFragment, "TAG")
            .commit()
    }

}
