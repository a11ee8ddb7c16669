/*
 * Builds its whole view in code: a row of three tappable unit fields sits above a three-column key
 * grid, and each field is backed by a TimeDurationString that holds its digits. A key press goes
 * through onPadKey to whichever string mSelected points at. onDurationChanged then redraws all
 * three fields and reports the total in milliseconds. Selection lives only in mSelected, which
 * selectUnit changes when a field is tapped.
 */
package com.draledex.components.timedurationpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.brineto.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lets the user type a duration on a number pad, calculator-style, into the unit field he has
 * selected (hours, minutes or seconds, as set by {@link #setTimeUnits(int)}). The pad stays
 * disabled until a field is selected.
 */
public class TimeDurationPicker extends LinearLayout {

    /**
     * Layout choices for setTimeUnits: applyTimeUnits hides the hours field for MM_SS and the
     * seconds field for HH_MM, while minutes always stay visible.
     */
    public static final int HH_MM_SS = 0;
    public static final int HH_MM = 1;
    public static final int MM_SS = 2;

    /** Unit types given to {@link OnPadChangedListener#onInvalidValue}. */
    public static final int UNIT_HOURS = 0;
    public static final int UNIT_MINUTES = 1;
    public static final int UNIT_SECONDS = 2;

    private final TimeDurationString mHours;
    private final TimeDurationString mMinutes;
    private final TimeDurationString mSeconds;
    private final TextView mHoursView;
    private final TextView mMinutesView;
    private final TextView mSecondsView;
    /**
     * Unit containers in the order the constructor adds them (hours, minutes, seconds), which is
     * why applyTimeUnits can address hours as index 0 and seconds as index 2.
     */
    private final List<View> mUnitViews = new ArrayList<>();
    private final List<Button> mPadButtons = new ArrayList<>();

    private int mTimeUnits = HH_MM_SS;
    /**
     * The field that pad keys edit; null means none is selected and onPadKey ignores every key.
     */
    private TimeDurationString mSelected;
    private OnDurationChangedListener mOnDurationChangedListener;
    private OnPadChangedListener mOnPadChangedListener;

    public TimeDurationPicker(Context context) {
        this(context, null);
    }

    public TimeDurationPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeDurationPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // One listener serves all three strings: the unit type it receives is mapped back through
        // stringOf, so the report carries that unit's own maximum.
        TimeDurationString.Listener invalidValueListener = unitType -> {
            if (mOnPadChangedListener != null) {
                mOnPadChangedListener.onInvalidValue(unitType, stringOf(unitType).getMaxValue());
            }
        };
        mHours = new TimeDurationString(UNIT_HOURS, invalidValueListener);
        mMinutes = new TimeDurationString(UNIT_MINUTES, invalidValueListener);
        mSeconds = new TimeDurationString(UNIT_SECONDS, invalidValueListener);
        // Minutes and seconds are capped at 59 here; hours keep whatever limit TimeDurationString
        // starts with until setMaxHours is called.
        mMinutes.setMaxValue(59);
        mSeconds.setMaxValue(59);

        LinearLayout display = new LinearLayout(context);
        display.setOrientation(HORIZONTAL);
        display.setGravity(Gravity.CENTER);
        mHoursView = addUnit(display, mHours, "h");
        mMinutesView = addUnit(display, mMinutes, "m");
        mSecondsView = addUnit(display, mSeconds, "s");
        addView(display, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        // Filled row by row into three columns, giving 1 2 3, 4 5 6, 7 8 9 and then C 0 ⌫ on the
        // last row.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "0", "⌫"};
        for (String key : keys) {
            Button button = new Button(context);
            button.setText(key);
            TextViewCompat.setTextAppearance(button, R.style.TextAppearance_TimeDurationPicker_customButton);
            button.setOnClickListener(v -> onPadKey(key));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Zero width plus the weight of 1 in both specs makes the three columns share the
            // pad's width equally instead of sizing to their text.
            params.width = 0;
            pad.addView(button, params);
            mPadButtons.add(button);
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // This runs before any listener can be set, so it only resets the bold state; a pad
        // listener added later gets no onPadDisabled for this starting state.
        applyTimeUnits();
        selectUnit(null);
    }

    private TextView addUnit(LinearLayout display, TimeDurationString unit, String suffix) {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(HORIZONTAL);
        container.setGravity(Gravity.BOTTOM);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding, padding, padding);

        TextView value = new TextView(getContext());
        TextViewCompat.setTextAppearance(value, R.style.TextAppearance_TimeDurationPicker_customDisplay);
        value.setText(unit.getInputString());
        TextView unitLabel = new TextView(getContext());
        TextViewCompat.setTextAppearance(unitLabel, R.style.TextAppearance_TimeDurationPicker_customUnit);
        unitLabel.setText(suffix);

        container.addView(value);
        container.addView(unitLabel);
        // Tapping the field that is already selected deselects it, which disables the pad again.
        container.setOnClickListener(v -> selectUnit(mSelected == unit ? null : unit));
        display.addView(container);
        mUnitViews.add(container);
        return value;
    }

    /**
     * Any type other than hours or minutes falls through to seconds.
     */
    private TimeDurationString stringOf(int unitType) {
        if (unitType == UNIT_HOURS) {
            return mHours;
        }
        return unitType == UNIT_MINUTES ? mMinutes : mSeconds;
    }

    private TextView viewOf(TimeDurationString unit) {
        if (unit == mHours) {
            return mHoursView;
        }
        return unit == mMinutes ? mMinutesView : mSecondsView;
    }

    /**
     * Listeners are told on every call, even when the selection did not change, and bolding is the
     * only visible mark of the selected field.
     */
    private void selectUnit(TimeDurationString unit) {
        mSelected = unit;
        for (TimeDurationString each : new TimeDurationString[]{mHours, mMinutes, mSeconds}) {
            viewOf(each).setTypeface(null, each == unit ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (mOnPadChangedListener != null) {
            if (unit == null) {
                mOnPadChangedListener.onPadDisabled();
            } else {
                mOnPadChangedListener.onPadEnabled();
            }
        }
    }

    private void onPadKey(String key) {
        // onPadClicked fires before the selection check, so the listener hears clicks even while
        // the pad is disabled.
        if (mOnPadChangedListener != null) {
            mOnPadChangedListener.onPadClicked();
        }
        if (mSelected == null) {
            return;
        }
        if ("C".equals(key)) {
            mSelected.clear();
        } else if ("⌫".equals(key)) {
            mSelected.popDigit();
        } else {
            mSelected.pushDigit(key.charAt(0));
        }
        onDurationChanged();
    }

    private void onDurationChanged() {
        updateDisplay();
        if (mOnDurationChangedListener != null) {
            mOnDurationChangedListener.onDurationChanged(this, getDuration());
        }
    }

    private void updateDisplay() {
        mHoursView.setText(mHours.getInputString());
        mMinutesView.setText(mMinutes.getInputString());
        mSecondsView.setText(mSeconds.getInputString());
    }

    private void applyTimeUnits() {
        // Hiding a field only changes its visibility: its digits stay and still count in
        // getDuration.
        mUnitViews.get(0).setVisibility(mTimeUnits == MM_SS ? GONE : VISIBLE);
        mUnitViews.get(2).setVisibility(mTimeUnits == HH_MM ? GONE : VISIBLE);
    }

    /**
     * The duration shown, in milliseconds.
     */
    public long getDuration() {
        // Each unit is converted separately and summed: 1 h, 30 min and 15 s give 3600000 +
        // 1800000 + 15000 = 5415000 ms.
        return TimeUnit.HOURS.toMillis(mHours.getDuration())
                + TimeUnit.MINUTES.toMillis(mMinutes.getDuration())
                + TimeUnit.SECONDS.toMillis(mSeconds.getDuration());
    }

    /**
     * Shows the duration given in milliseconds, split over the visible units; a part above a
     * unit's maximum is shown as that maximum.
     */
    public void setDuration(long millis) {
        // Whole-unit totals, truncated: 5415000 ms gives hours 1, minutes 90 and seconds 5415.
        // HH_MM_SS stores 1, 90 % 60 = 30 and 5415 % 60 = 15; MM_SS stores 0 hours and all 90
        // minutes; HH_MM stores 0 seconds, dropping the 15 s.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        if (mTimeUnits == MM_SS) {
            mHours.setDuration(0);
            mMinutes.setDuration(minutes);
        } else {
            mHours.setDuration(hours);
            mMinutes.setDuration(minutes % 60);
        }
        mSeconds.setDuration(mTimeUnits == HH_MM ? 0 : seconds % 60);
        onDurationChanged();
    }

    /**
     * One of {@link #HH_MM_SS}, {@link #HH_MM}, {@link #MM_SS}.
     */
    public void setTimeUnits(int timeUnits) {
        // Only visibility changes here; stored values are not re-split, so the units must be set
        // before setDuration for the split to match them.
        mTimeUnits = timeUnits;
        applyTimeUnits();
    }

    public void setMaxHours(int maxHours) {
        mHours.setMaxValue(maxHours);
    }

    public void setMaxMinutes(int maxMinutes) {
        mMinutes.setMaxValue(maxMinutes);
    }

    public void setOnDurationChangeListener(OnDurationChangedListener listener) {
        mOnDurationChangedListener = listener;
    }

    public void setOnPadChangeListener(OnPadChangedListener listener) {
        mOnPadChangedListener = listener;
    }

    public interface OnDurationChangedListener {
        void onDurationChanged(TimeDurationPicker view, long duration);
    }

    /**
     * onInvalidValue receives one of the UNIT_ constants and the maximum of that unit's string.
     */
    public interface OnPadChangedListener {
        void onPadDisabled();

        void onPadEnabled();

        void onPadClicked();

        void onInvalidValue(int unitType, int maxValueAllowed);
    }
}
