/*
 * Shows a short toast-like message in a PopupWindow built around an inflated layout, styled either
 * from a preset ToastType or from explicit colours. configure styles the title, description, icon
 * and rounded background, creates the popup and schedules its dismissal. showPopup then places the
 * popup over the activity's decor view. configure must run before showPopup, because the popup is
 * created in configure. The dismiss timer starts when configure runs, so durationMillis counts
 * from configuration, not from display.
 */
package com.draledex.lib.components.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.brineto.R
import com.brineto.databinding.CustomToastLayoutBinding

class STCustomToast @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var popupWindow: PopupWindow
    val binding: CustomToastLayoutBinding
    /**
     * The gravity passed to showAtLocation, replaced by configuration.location on each configure.
     */
    private var popupLocation = Gravity.BOTTOM

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, this, true)
        binding = CustomToastLayoutBinding.bind(this)
    }

    fun configure(configuration: Configuration) {

        // A type writes preset colour resource ids into the passed Configuration itself.
        // checkConstraints ensures that the caller did not also supply any of these colours.
        configuration.type?.let { type ->

            configuration.descriptionTextColor = R.color.white

            when (type) {
                ToastType.INFO -> {
                    configuration.apply {
                        binding.icon.apply {
                            setImageResource(R.drawable.info_icon)
                        }

                        titleTextColor = R.color.white
                        color = R.color.blue
                    }
                }

                ToastType.SUCCESS -> {
                    configuration.apply {
                        binding.icon.apply {
                            setImageResource(R.drawable.validate_icon)
                        }
                        titleTextColor = R.color.white
                        this.color = R.color.studi_green_light
                    }
                }

                ToastType.WARNING -> {
                    configuration.apply {
                        binding.icon.apply {
                            setImageResource(R.drawable.alert_triangle)
                        }
                        titleTextColor = R.color.white
                        color = R.color.studi_yellow_dark

                    }
                }

                ToastType.ERROR -> {
                    configuration.apply {
                        binding.icon.apply {
                            setImageResource(R.drawable.x_circle)
                        }
                        titleTextColor=R.color.white
                        color = R.color.studi_red_light
                    }
                }
            }
        }

        // Colours are resource ids resolved with ContextCompat.getColor, and a null colour falls
        // back to black. For example, a Configuration with no type and no colours shows black text
        // on a white background.
        binding.description.apply {
            text = configuration.description
            setTextColor(
                ContextCompat.getColor(
                    context, configuration.descriptionTextColor ?: android.R.color.black
                )
            )
        }

        // The title view is only changed when a title is given, so with a null title it keeps the
        // visibility and text the layout declares.
        configuration.title?.let { title ->
            binding.title.apply {
                visibility = View.VISIBLE
                text = title
                setTextColor(
                    ContextCompat.getColor(
                        context, configuration.titleTextColor ?: android.R.color.black
                    )
                )
            }
        }
        // The drawable is loaded through the configuration's context and then tinted. If it is not
        // a GradientDrawable, the container keeps its layout background and the colour is ignored.
        val drawable =
            ContextCompat.getDrawable(configuration.context, R.drawable.custom_toast_drawable)
        if (drawable is GradientDrawable) {
            drawable.setColor(
                ContextCompat.getColor(
                    context, configuration.color ?: R.color.white
                )
            )
            binding.toastContainer.background = drawable
        }

        popupLocation = configuration.location

        // The popup is sized to its content and is not focusable (last argument false). Each
        // configure creates a new window.
        popupWindow = PopupWindow(
            binding.root, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, false
        )

        popupWindow.animationStyle = configuration.animationStyle

        // Captured in a local so the delayed callback dismisses the window created by this call,
        // even if configure runs again and reassigns popupWindow.
        val window = popupWindow
        Handler(Looper.getMainLooper()).postDelayed({
            window.dismiss()
        }, configuration.durationMillis)
    }

    /**
     * Shows the toast popup at a specified location within the provided activity.
     * The display will only occur if the activity is valid, i.e., not finishing or destroyed.
     *
     * @param activity The host activity where the toast popup will be shown. If `null`, or if the activity is finishing or destroyed, the popup will not be shown.
     */
    fun showPopup(activity: Activity?) {
        if(activity != null) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Zero offsets place the popup exactly at the configured gravity position within
                // the decor view.
                popupWindow.showAtLocation(activity.window.decorView, popupLocation, 0, 0)
            }
        }
    }

    /**
     * Fields are mutable because configure writes type-derived colours into them. Colour fields
     * hold colour resource ids, unlike the colour ints in STCustomDialog.Configuration.
     */
    class Configuration(
        var context: Context,
        var type: ToastType? = null,
        var title: String? = null,
        var description: String,
        var color: Int? = null,
        var descriptionTextColor: Int? = null,
        var titleTextColor: Int? = null,
        var location: Int = Gravity.BOTTOM,
        var animationStyle: Int = android.R.style.Animation_Dialog,
        var durationMillis: Long = 1000L,
    ){

        init {
            checkConstraints()
        }

        private fun checkConstraints() {
            // Checked only at construction, so colours set on an instance with a type afterwards
            // are not rejected. Constructing with type INFO and a color set throws
            // IllegalArgumentException.
            if (type != null && (color != null || descriptionTextColor != null || titleTextColor != null)) {
                throw IllegalArgumentException("Cannot provide 'type' with ['color', 'descriptionTextColor' or 'titleTextColor] together.\n Providing 'type' property means predefined values for these properties. To provide custom colors you should remove 'type' property.")
            }
        }
    }
}
