package com.draledex.lib.ui.login

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.draledex.lib.abstracts.MyAbstractActivity
import com.brineto.R

class AuthActivity : MyAbstractActivity() {

    private lateinit var mainLayout: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        mainLayout = findViewById(R.id.main)

        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.main, AuthNavigationFragment())
            transaction.commit()
        }
    }


    /** Lets registered listeners consume the back press before the default handling. */
    override fun onBackPressed() {
        if (!isBackPressedConsumedByAnyListener()) {
            super.onBackPressed()
        }
    }


    /**
     * Sets the height of [mainLayout] to match its parent
     *
     * Modifies the LayoutParams of the [mainLayout]
     */
    fun setMainLayoutHeightToMatchParent() {
        val layoutParams = mainLayout.layoutParams
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        // Assigning the params back is what triggers a new layout; changing the height field alone
        // does not.
        mainLayout.layoutParams = layoutParams
    }

    /**Returns the height of [mainLayout] to 0 */
    fun restoreLayout() {
        val layoutParams = mainLayout.layoutParams
        // MATCH_CONSTRAINT is 0, so the height again follows the layout's constraints.
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        mainLayout.layoutParams = layoutParams
    }

    /** Nothing to do here */
    override fun isConnected() { }
    /**
     * These callbacks are left empty, so connection changes cause no reaction on this screen.
     */
    override fun notConnected() { }
    override fun userDataUpdated() { }
    override fun getPageNameForAnalytics(): String { return "" }
}
