/*
 * Shows the internal rules page in a WebView with a switch that gates an OK button; tapping the
 * button locks both controls, shows a progress spinner and calls onClickOnAccept on every
 * registered listener. State is saved in two parts: the button state as a ButtonsState Parcelable,
 * and the WebView scroll as a fraction of content height. The fraction waits in webViewProgress
 * until MyWebViewClient sees the page finish loading, then is applied after 50 ms.
 * registerToObservables reapplies isOkButtonClickable, so a locked state restored earlier reaches
 * the button when registration follows.
 */
package com.draledex.lib.ui.internalRules.presentation

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.isProgressActive
import com.github.razir.progressbutton.showProgress
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R
import com.brineto.databinding.InternalRulesLayoutBinding
import kotlin.math.roundToInt

class InternalRulesViewMvcImpl(inflater: LayoutInflater, parent: ViewGroup?) :
	BaseObservableViewMvc<InternalRulesViewMvc.Listener>(),
	InternalRulesViewMvc,
	View.OnClickListener,
	CompoundButton.OnCheckedChangeListener {

	/**
	 * Inflated without attaching to parent; init hands it to the base class as rootView.
	 */
	private val containerView: View = inflater.inflate(R.layout.internal_rules_layout, parent, false)

	/**
	 * -1 means no saved position, and onPageFinished skips scrolling while it holds this value.
	 */
	private var webViewProgress = DEFAULT_SCROLL_POSITION// Pour le webview
	/**
	 * Kept apart from the button because registerToObservables applies it only later.
	 */
	private var isOkButtonClickable = true// Pour le progressButton
	var binding = InternalRulesLayoutBinding.bind(containerView)

	init {
		rootView = containerView
		initViews()
	}

	private fun initViews() {
		// Stays disabled until onCheckedChanged sees the switch turned on.
		binding.irOkButton.isEnabled = false
		binding.irSwitch.isChecked = false
		// A custom client is needed so onPageFinished can restore the saved scroll.
		binding.irWebview.webViewClient = MyWebViewClient()

		binding.irWebview.loadUrl(
			context.resources.getString(R.string.URL_INTERNAL_RULES)
		)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		val buttonStates = getCurrentButtonState()
		outState.putParcelable(BUTTON_INSTANCE, buttonStates)
		// Pour le webView
		getVerticalScrollPosition(binding.irWebview).let { outState.putFloat(WEBVIEW_INSTANCE, it) }
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		// A bundle without this entry falls back to a default ButtonsState.
		val buttonStates = savedInstanceState.getParcelable<ButtonsState>(BUTTON_INSTANCE) ?: ButtonsState()

		if (buttonStates.isLoading) {
			startProgressionAnim()
		}
		binding.irOkButton.isEnabled = buttonStates.isEnabled
		isOkButtonClickable = buttonStates.isClickable

		binding.irSwitch.apply {
			isClickable = buttonStates.isClickable
			// Checked mirrors isEnabled, so if the change listener is already attached it sets the
			// button to that same enabled value.
			isChecked = buttonStates.isEnabled
		}

		// Pour le webView
		webViewProgress = savedInstanceState.getFloat(WEBVIEW_INSTANCE, DEFAULT_SCROLL_POSITION)
	}

	override fun registerToObservables() {
		super.registerToObservables()
		binding.irSwitch.setOnCheckedChangeListener(this)
		binding.irOkButton.apply {
			setOnClickListener(this@InternalRulesViewMvcImpl)
			isClickable = isOkButtonClickable
		}
	}

	override fun unregisterFromObservables() {
		super.unregisterFromObservables()
		// Cleared so neither control reacts or notifies listeners while unregistered.
		binding.irSwitch.setOnCheckedChangeListener(null)
		binding.irOkButton.setOnClickListener(null)
	}

	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		binding.irOkButton.isEnabled = isChecked
	}

	override fun onClick(v: View?) {
		// Locking both controls stops a second tap or an uncheck once the accept notification has
		// been sent.
		binding.irOkButton.isClickable = false
		binding.irSwitch.isClickable = false
		startProgressionAnim()

		for (listener in listeners) {
			listener.onClickOnAccept()
		}
	}

	private fun startProgressionAnim() {
		// The animator is attached before showProgress so the label swap to R.string.sending is
		// animated.
		binding.irOkButton.attachTextChangeAnimator()
		binding.irOkButton.showProgress {
			buttonTextRes = R.string.sending
			progressColor = Color.WHITE

		}
	}

	/**
	 * Both flags come from the progress state: while sending, the result is isClickable false and
	 * isLoading true.
	 */
	private fun getCurrentButtonState(): Parcelable {
		return ButtonsState(
			isEnabled = binding.irOkButton.isEnabled,
			isClickable = !binding.irOkButton.isProgressActive(),
			isLoading = binding.irOkButton.isProgressActive()
		)
	}

	/**
	 * Example: scrollY 600, top 100, contentHeight 1000 gives (600 − 100) / 1000 = 0.5. A
	 * contentHeight of 0 with scrollY equal to top gives NaN.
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
		private const val BUTTON_INSTANCE = "button_instance"
	}

	inner class MyWebViewClient : WebViewClient() {
		override fun onPageFinished(view: WebView, url: String) {
			if (webViewProgress != DEFAULT_SCROLL_POSITION) {
				// Example: contentHeight 900, top 0, progress 0.25 scrolls to 225. A NaN saved
				// fraction gives a NaN target, which is skipped.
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
