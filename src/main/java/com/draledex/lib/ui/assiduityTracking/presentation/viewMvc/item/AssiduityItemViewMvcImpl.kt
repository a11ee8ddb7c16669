/*
 * Inflates one assiduity row and fills its circular progress, percentage label, period text,
 * late-status label and chevron. The constructor looks up each child view and then calls initView,
 * which sets placeholder content: a fixed title, a collapsed chevron, "NULL" dates, zero progress
 * and a hidden late label. bindData then replaces the progress, period, colors and late label from
 * a ProjectAssiduityItem, but leaves the title as initView set it. setIsExpended only rotates the
 * chevron and touches no other view.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.item

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItem
import com.draledex.module_presentation_base.extensions.inflate
import com.draledex.module_presentation_base.viewMvc.BaseViewMvc
import com.brineto.R

class AssiduityItemViewMvcImpl(
    viewGroup: ViewGroup,
) :
    BaseViewMvc(),
    AssiduityItemViewMvc {

    private val assiduityProgressBar: CircularProgressIndicator
    private val assiduityProgressValue: TextView
    private val assiduityLateText: TextView
    private val titleTextView: TextView
    private val chevronImageView: ImageView
    private val periodsTextView: TextView

    companion object {
        private const val ROTATION_ANIMATION_DURATION = 150L
        private const val COLLAPSED_ROTATION_DEGREES = 0f
        private const val EXPENDED_ROTATION_DEGREES = 90f
    }

    init {
        setRootView(
            viewGroup.inflate(
                R.layout.assiduity_item
            )
        )
        assiduityProgressBar =
            findViewById(R.id.circleProgress)
        assiduityProgressValue =
            findViewById(R.id.value_progress_bar)

        assiduityLateText =
            findViewById(R.id.status_assiduity)
        titleTextView = findViewById(R.id.titleTextView)
        chevronImageView = findViewById(R.id.chevronImageView)
        periodsTextView = findViewById(R.id.periodsTextView)
        // This call must stay after the findViewById assignments, because initView reads those
        // fields and they are unset before them.
        initView()
    }


    override fun initView() {
        titleTextView.text =
            context.getString(R.string.assiduity_title_convention)
        chevronImageView.rotation =
            COLLAPSED_ROTATION_DEGREES
        setPeriods(
            startDate = "NULL",
            endDate = "NULL"
        )
        setCircleProgressValue(0)
        setLateText("")
    }

    override fun bindData(item: ProjectAssiduityItem) {
        setCircleProgressValue(item.progressionInPercent)
        setPeriods(
            startDate = item.beginDate.value,
            endDate = item.endDate.value
        )
        setCircleProgressColor(
            item.assiduityStatusColor,
            item.assiduityStatusSecondaryColor
        )
        setLateText(item.lateStatus)
    }

    /**
     * Rotates the chevron to 90 degrees when expanding and back to 0 when collapsing, each over
     * 150 ms.
     */
    override fun setIsExpended(expand: Boolean) {
        if (expand) animateExpand()
        else animateCollapse()
    }

    private fun animateCollapse() {
        chevronImageView.animate().rotation(COLLAPSED_ROTATION_DEGREES)
            .setDuration(ROTATION_ANIMATION_DURATION).start()
    }

    private fun animateExpand() {
        chevronImageView.animate().rotation(EXPENDED_ROTATION_DEGREES).setDuration(
            ROTATION_ANIMATION_DURATION
        ).start()
    }


    /**
     * One value drives both the label and the indicator: 42 shows "42%" and sets the progress to
     * 42.
     */
    private fun setCircleProgressValue(value: Int) {
        assiduityProgressValue.text = "$value%"
        assiduityProgressBar.progress = value
    }

    /**
     * Fills the two placeholders of the period label resource with the start and end date strings,
     * in that order.
     */
    private fun setPeriods(startDate: String, endDate: String) {
        periodsTextView.text = String.format(
            context.getString(R.string.assiduity_convention_period_label)
            ,
            startDate,
            endDate
        )
    }

    /**
     * A null or empty text hides the label with GONE, so it takes no layout space; any other text
     * shows the label with that text.
     */
    private fun setLateText(text: String?) {
        if (text.isNullOrEmpty()) {
            assiduityLateText.visibility = TextView.GONE

        } else {
            assiduityLateText.visibility = TextView.VISIBLE
            assiduityLateText.text = text
        }

    }

    /**
     * The primary color paints the indicator arc and the secondary color paints the track behind
     * it.
     */
    private fun setCircleProgressColor(value: Int, secondaryValue: Int) {
        assiduityProgressBar.trackColor = secondaryValue
        assiduityProgressBar.setIndicatorColor(value)
    }

}
