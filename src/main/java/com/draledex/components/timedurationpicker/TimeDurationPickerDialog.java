/*
 * Wraps a TimeDurationPicker built in code as the dialog's view. The constructor sets the time
 * units before the starting duration, because setDuration splits the milliseconds by the layout in
 * force, and it routes both buttons to onClick.
 */
package com.draledex.components.timedurationpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog holding a {@link TimeDurationPicker}; OK hands the chosen duration to the listener.
 */
public class TimeDurationPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final TimeDurationPicker mDurationPicker;
    private final OnDurationSetListener mDurationSetListener;

    /**
     * @param duration  the duration shown first, in milliseconds
     * @param timeUnits one of TimeDurationPicker.HH_MM_SS, HH_MM, MM_SS
     */
    public TimeDurationPickerDialog(Context context, OnDurationSetListener listener, long duration, int timeUnits) {
        super(context);
        mDurationSetListener = listener;
        mDurationPicker = new TimeDurationPicker(context);
        mDurationPicker.setTimeUnits(timeUnits);
        mDurationPicker.setDuration(duration);
        setView(mDurationPicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // AlertDialog dismisses itself after either button; Cancel, or OK with no listener, also
        // calls cancel(), which fires any cancel listener.
        if (which == BUTTON_POSITIVE && mDurationSetListener != null) {
            mDurationSetListener.onDurationSet(mDurationPicker, mDurationPicker.getDuration());
        } else {
            cancel();
        }
    }

    /**
     * Exposes the picker so callers can set limits or listeners after construction.
     */
    public TimeDurationPicker getDurationInput() {
        return mDurationPicker;
    }

    public interface OnDurationSetListener {
        void onDurationSet(TimeDurationPicker view, long duration);
    }
}
