/*
 * Closes a drawer, then runs completion once after it has closed, through a listener that removes
 * itself.
 */
@file:JvmName("DrawerLayoutHelper")

package com.draledex.module_presentation_base.extensions

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.closeDrawer(gravity: Int, animate: Boolean, completion: () -> Unit) {
    // The listener is added before closeDrawer, so the close event cannot be missed.
    addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {

        override fun onDrawerClosed(drawerView: View) {
            removeDrawerListener(this)
            completion.invoke()
        }
    })

    closeDrawer(gravity, animate)
}
