package com.draledex.lib.components.rateview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.brineto.R
import com.brineto.databinding.RateViewBinding

/**
 * This class represents a satisfaction rate field
 */
class STRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The listener to pop event from stars
     */
    interface Listener {
        fun onMarkSelected(mark: Int)
    }

    companion object {
        /**
         * Indexed by mark - 1, so these five entries cover marks 1 to 5 only.
         */
        val SATISFACTION_TEXTS = listOf<String>(
            "Pas du tout satisfait",
            "Pas satisfait",
            "Moyennement satisfait",
            "Satisfait",
            "Très satisfait"
        )
    }

    private val binding: RateViewBinding
    private val starList = ArrayList<ImageView>()
    private val listeners = ArrayList<Listener>()

    /**
     * Set to true if the field display under ths view a text associated to the selected star
     */
    var hasSatisfactionText : Boolean = true

    init {
        // Inflate the layout and show the default number of stars
        LayoutInflater.from(context).inflate(R.layout.rate_view, this, true)
        binding = RateViewBinding.bind(this)
        // Five stars match the five satisfaction texts.
        setStarNumber(5)
    }

    /**
     * Set the title of the view
     */
    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * Show a sub text in the view
     */
    fun setSubText(subText: String) {
        binding.subtext.visibility = View.VISIBLE
        binding.subtext.text = subText
    }

    /**
     * Display under ths view the text related to the selected star
    */
    fun setSatisfactionText(satisfactionText: String) {
        binding.rateText.visibility = View.VISIBLE
        binding.rateText.text = satisfactionText
    }

    /**
     * Set the number of star shown
    */
    fun setStarNumber(starNumber: Int) {
        binding.starLayout.removeAllViews()
        // starList has to stay in step with the child views, since click handling maps a view to
        // its index in this list.
        starList.clear()

        for (i in 1..starNumber) {
            val imageView = ImageView(context)
            val dp32 = dpToPx(32, context)
            val dp32Bis = dpToPx(32, context)
            val layoutParams = LinearLayout.LayoutParams(dp32, dp32Bis)
            // These margins are raw pixels, not dp.
            layoutParams.setMargins(2, 2, 2, 2)
            imageView.layoutParams = layoutParams
            imageView.requestLayout()

            imageView.setOnClickListener(this)

            imageView.background = resources.getDrawable(R.drawable.star)

            binding.starLayout.addView(imageView)

            starList.add(imageView)
        }
    }

    /**
     * Select the correct amount of star
     */
    fun setMark(mark: Int) {
        // Stars 1 to mark are marked and the rest unmarked; with 5 stars and mark 3, indices 0 to
        // 2 are marked.
        for (i in 1..starList.size) {
            if (i <= mark) {
                markStart(i - 1)
            } else {
                unMarkStart(i - 1)
            }
        }
        if (hasSatisfactionText) {
            // A mark below 1 or above 5 has no satisfaction text, so an empty one is shown.
            setSatisfactionText(SATISFACTION_TEXTS.getOrElse(mark-1) { "" })
        } else {
            // With the option off the text view still becomes visible, only empty.
            setSatisfactionText("")
        }
    }

    private fun markStart(pos: Int) {
        starList[pos].setImageState(intArrayOf(android.R.attr.state_active, android.R.attr.state_checked), false)
        starList[pos].refreshDrawableState()
    }

    private fun unMarkStart(pos: Int) {
        // The negated state_active marks the star as not active for the drawable's state selector.
        starList[pos].setImageState(intArrayOf(-android.R.attr.state_active, android.R.attr.state_checked), false)
        starList[pos].refreshDrawableState()
    }

    override fun onClick(v: View) {
        // The mark is 1-based: the first star gives 1.
        setMark(starList.indexOf(v as ImageView) + 1)
        notifyListeners(starList.indexOf(v) + 1)
    }

    private fun notifyListeners(mark: Int) {
        // A listener that unregisters itself from this callback changes the list while it is being
        // looped over.
        for (l in listeners) {
            l.onMarkSelected(mark)
        }
    }

    /**
     * Register a [Listener] to pop event from stars
     */
    fun registerListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Unregister a listener
     */
    fun unregisterListener(listener: Listener) {
        listeners.remove(listener)
    }

    private fun dpToPx(dp: Int, context: Context): Int {
        // At density 2.0, 32 dp rounds to 64 px.
        return Math.round(dp * context.resources.displayMetrics.density)
    }
}
