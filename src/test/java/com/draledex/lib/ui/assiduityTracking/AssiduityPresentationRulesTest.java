/*
 * Unit tests of the assiduity widget's presentation rules, each a small value object built from
 * one domain figure. Milliseconds become whole hours and minutes, delay and status levels become
 * colours, and a list of course names becomes a single string. Robolectric runs them because
 * Color.parseColor is an Android call.
 */
package com.draledex.lib.ui.assiduityTracking;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.draledex.lib.ui.assiduityTracking.domain.rules.AssiduityDelay;
import com.draledex.lib.ui.assiduityTracking.domain.rules.AssiduityStatus;
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultAssiduityDelayColor;
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultAssiduityStatusColor;
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultDurationGenerator;
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultFormattedFormations;
import com.draledex.lib.ui.assiduityTracking.presentation.rules.Duration;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that turn the assiduity figures into what the widget shows. */
@RunWith(RobolectricTestRunner.class)
public class AssiduityPresentationRulesTest {

    @Test
    public void durationSplitsIntoHoursAndMinutesDroppingSeconds() {
        DefaultDurationGenerator generator = new DefaultDurationGenerator();
        // 5,580,000 ms is 93 minutes, which is 1 h 33.
        assertEquals(new Duration(1, 33), generator.fromMillis(5_580_000L));
        // 26 h plus 59,999 ms gives 26 h 0, because the extra just under a minute is dropped and
        // hours do not wrap at 24.
        assertEquals(new Duration(26, 0), generator.fromMillis(26 * 3_600_000L + 59_999L));
        // Zero milliseconds gives 0 h 0 rather than an error.
        assertEquals(new Duration(0, 0), generator.fromMillis(0L));
    }

    @Test
    public void delayAndStatusLevelsGetTheirColours() {
        // getValue gives a level's main colour as the int that parseColor returns.
        assertEquals(Color.parseColor("#59B9C7"), new DefaultAssiduityDelayColor(AssiduityDelay.NO_YET_DELAY).getValue());
        assertEquals(Color.parseColor("#D43104"), new DefaultAssiduityDelayColor(AssiduityDelay.CRITICAL_DELAY).getValue());
        // A critical delay shares the orange background of an important one.
        assertEquals(new DefaultAssiduityDelayColor(AssiduityDelay.IMPORTANT_DELAY).getSecondaryValue(),
                new DefaultAssiduityDelayColor(AssiduityDelay.CRITICAL_DELAY).getSecondaryValue());
        // The status colours are separate from the delay colours, although BAD uses the same value
        // as CRITICAL_DELAY.
        assertEquals(Color.parseColor("#FF8BC34A"), new DefaultAssiduityStatusColor(AssiduityStatus.GOOD).getValue());
        assertEquals(Color.parseColor("#D43104"), new DefaultAssiduityStatusColor(AssiduityStatus.BAD).getValue());
    }

    @Test
    public void formationsShowOnePerLine() {
        // The names are joined with a newline, and there is no newline after the last one.
        assertEquals("Bachelor\nMaster", new DefaultFormattedFormations(Arrays.asList("Bachelor", "Master")).getValue());
        // An empty list gives an empty string, with no separator.
        assertEquals("", new DefaultFormattedFormations(Collections.emptyList()).getValue());
    }
}
