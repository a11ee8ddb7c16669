package com.draledex.module_presentation_base.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.draledex.module_presentation_base.R
import com.draledex.module_presentation_base.view.LogoTriangleView
import java.lang.ref.WeakReference

/**
 * A helper class to add a loading overlay on top of a [ViewGroup].
 */
internal object LoadingView {

    // it uses the weak reference to avoid the risk of a memory leak
    private var loadingViewRef: WeakReference<View>? = null

    /**
     * Each call removes any previous overlay, then inflates and adds a new one and stores its
     * reference, so only one overlay exists at a time.
     */
    fun showLoadingView(parent: ViewGroup, withStudiLogo: Boolean) {
        loadingViewRef?.get()?.let { previous ->
            previous.findViewById<LogoTriangleView>(R.id.logo_triangle)?.stopAnimation()
            (previous.parent as? ViewGroup)?.removeView(previous)
        }
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val loadingView = inflater.inflate(R.layout.loading_view, parent, false)
        parent.addView(loadingView)

        // The parent holds the view strongly while attached; the weak reference alone never keeps
        // a detached overlay alive.
        loadingViewRef = WeakReference(loadingView)
        loadingViewRef?.get()?.visibility = View.VISIBLE

        val studiLogo = loadingViewRef?.get()?.findViewById<LogoTriangleView>(R.id.logo_triangle)
        val defaultProgress = loadingViewRef?.get()?.findViewById<ProgressBar>(R.id.default_progress)
        if (withStudiLogo) {
            // Toggle views' visibility
            defaultProgress?.visibility = View.INVISIBLE
            studiLogo?.visibility = View.VISIBLE
            // Start Animation of the logo
            studiLogo?.startAnimation()
        } else {
            // Toggle views' visibility
            defaultProgress?.visibility = View.VISIBLE
            studiLogo?.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides the most recently shown overlay and leaves it in the hierarchy with GONE; it is
     * removed from its parent when the next overlay is shown.
     */
    fun hideLoadingView(withStudiLogo: Boolean) {
        loadingViewRef?.get()?.apply {
            visibility = View.GONE
            if (withStudiLogo) {
                // Pass the same flag used when showing, otherwise the logo animation keeps
                // running.
                findViewById<LogoTriangleView>(R.id.logo_triangle)?.stopAnimation()
            }

        }
    }
}
