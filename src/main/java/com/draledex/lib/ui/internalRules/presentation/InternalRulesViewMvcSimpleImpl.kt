/*
 * Shows the same rules page as a read-only variant: the button is enabled from the start,
 * relabelled "Quitter", and LinearLayout is hidden. No switch listener is attached. A tap shows
 * the sending spinner and calls onClickOnAccept on every listener. Only the WebView scroll
 * fraction is saved and restored, and it is applied by MyWebViewClient once the page finishes
 * loading.
 */
package com.draledex.lib.ui.internalRules.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.showProgress
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R
import com.brineto.databinding.InternalRulesLayoutBinding
import kotlin.math.roundToInt

class InternalRulesViewMvcSimpleImpl(inflater: LayoutInflater, parent: ViewGroup?) :
	BaseObservableViewMvc<InternalRulesViewMvc.Listener>(),
	InternalRulesViewMvc,
	View.OnClickListener {

	private val containerView: View = inflater.inflate(R.layout.internal_rules_layout, parent, false)
	private var webViewProgress = DEFAULT_SCROLL_POSITION// Pour le webview
	var binding = InternalRulesLayoutBinding.bind(containerView)

	init {
		rootView = containerView
		initViews()
	}

	private fun initViews() {
		// Enabled directly, since no switch listener is attached to gate it.
		binding.irOkButton.isEnabled = true
		binding.irOkButton.text = "Quitter"
		binding.irSwitch.isChecked = false
		binding.irWebview.webViewClient = MyWebViewClient()
		binding.irWebview.loadUrl(
			context.resources.getString(R.string.URL_INTERNAL_RULES)
		)
		binding.LinearLayout.visibility = View.GONE
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Only the scroll fraction is saved, so after a restore the button is back in its initial,
		// non-progress state.
		getVerticalScrollPosition(binding.irWebview).let { outState.putFloat(WEBVIEW_INSTANCE, it) }
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		// A missing key yields -1, which makes onPageFinished skip scrolling.
		webViewProgress = savedInstanceState.getFloat(WEBVIEW_INSTANCE, DEFAULT_SCROLL_POSITION)
	}

	override fun registerToObservables() {
		super.registerToObservables()
		binding.irOkButton.apply {
			setOnClickListener(this@InternalRulesViewMvcSimpleImpl)
		}
	}

	override fun unregisterFromObservables() {
		super.unregisterFromObservables()
		binding.irOkButton.setOnClickListener(null)
	}

	/**
	 * The button is not locked here, so each tap restarts the progress and notifies listeners
	 * again.
	 */
	override fun onClick(v: View?) {
		startProgressionAnim()
		for (listener in listeners) {
			listener.onClickOnAccept()
		}
	}

	private fun startProgressionAnim() {
		binding.irOkButton.attachTextChangeAnimator()
		binding.irOkButton.showProgress {
			buttonTextRes = R.string.sending
			progressColor = Color.WHITE

		}
	}

	/**
	 * Example: scrollY 300, top 0, contentHeight 1200 gives 0.25. Zero contentHeight with scrollY
	 * equal to top gives NaN.
	 */
	private fun getVerticalScrollPosition(webView: WebView): Float {
		val top = webView.top.toFloat()
		val contentHeight = webView.contentHeight.toFloat()
		val scroll = webView.scrollY.toFloat()
		return (scroll - top) / contentHeight
	}

	companion object {
		private const val DEFAULT_SCROLL_POSITION = -1f
		private const val WEBVIEW_INSTANCE = "webview_instance"
	}

	inner class MyWebViewClient : WebViewClient() {
		override fun onPageFinished(view: WebView, url: String) {
			// Example: contentHeight 1200, top 0, progress 0.25 gives (1200 × 0.25) + 0 = 300. The
			// isNaN check skips scrolling when the fraction was NaN.
			if (webViewProgress != DEFAULT_SCROLL_POSITION) {
				view.postDelayed({
					val contentHeight = binding.irWebview.contentHeight - binding.irWebview.top
					val targetValue = (contentHeight * webViewProgress) + binding.irWebview.top
					if (!targetValue.isNaN()) {
						binding.irWebview.scrollTo(0, targetValue.roundToInt())
					}
				}, 50)
			}
			super.onPageFinished(view, url)
		}
	}

}
