package com.draledex.lib.components.fields.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * CustomTypefaceSpan is a MetricAffectingSpan that allows changing the typeface
 * of a specific portion of a text.
 *
 * @property font The custom font Typeface to apply to the text span.
 */
class CustomTypefaceSpan(val font: Typeface?) : MetricAffectingSpan() {

    /**
     * Updates the measure state of the text to apply the custom typeface.
     *
     * @param textPaint The paint to apply the typeface to.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        update(textPaint)
    }

    /**
     * Updates the draw state of the text to apply the custom typeface.
     *
     * @param textPaint The paint to apply the typeface to.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        update(textPaint)
    }

    /**
     * Applies the custom typeface to the text paint, keeping the paint's current style.
     *
     * @param tp The paint to apply the typeface to.
     */
    private fun update(tp: TextPaint?) {
        // The existing style of the paint is kept so that bold or italic set by other spans
        // survives; a paint without a typeface counts as style 0, i.e. normal.
        val oldStyle = tp!!.typeface?.style ?: 0
        // A null font makes Typeface.create fall back to the default family with the same style.
        tp.typeface = Typeface.create(font, oldStyle)
    }

    /**
     * Determines whether this CustomTypefaceSpan is equal to another object.
     *
     * @param other The object to compare with this CustomTypefaceSpan.
     * @return true if the other object is a CustomTypefaceSpan whose font has the same bold and italic
     * flags, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CustomTypefaceSpan) return false

        // Two spans with different font families but matching bold and italic flags compare equal,
        // and two null fonts also compare equal.
        return font?.isBold == other.font?.isBold && font?.isItalic == other.font?.isItalic
    }
}
