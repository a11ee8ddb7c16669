/*
 * Shows a fixed maintenance screen: it inflates the layout, reveals the logo backdrop and paints
 * the root, both texts and the logo with colors from the three getters, which onCreate reads once
 * so nothing changes afterwards.
 */
package com.draledex.lib.ui.maintenance

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.draledex.lib.components.colors.StudiColor
import com.brineto.R

class MaintenanceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        val logoBackground: ImageView = findViewById(R.id.logo_background)
        logoBackground.visibility = View.VISIBLE
        val background: ConstraintLayout = findViewById(R.id.root)
        background.setBackgroundColor(getBackGroundColor())
        val mainTextview: TextView = findViewById(R.id.info_main_text)
        mainTextview.setTextColor(getTextColor())
        val subTextview: TextView = findViewById(R.id.info_sub_text)
        subTextview.setTextColor(getTextColor())
        val logo: ImageView = findViewById(R.id.info_logo)
        // Tints the logo's current drawable with the lighter blue shade so it stands out against
        // the darker blue root background.
        logo.drawable.setTint(getLogoColor())
    }

    fun getBackGroundColor(): Int {
        return  StudiColor.Blue.get()
    }

    fun getLogoColor(): Int {
        return StudiColor.BlueLighten.get()
    }

    fun getTextColor(): Int {
        return Color.WHITE
    }
}
