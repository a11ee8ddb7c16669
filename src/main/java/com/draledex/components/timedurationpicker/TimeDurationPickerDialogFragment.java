/*
 * Shows a duration picker dialog that reports its result back to this fragment, which is the
 * set-duration listener; subclasses override the two hooks, which both return 0 by default, to
 * seed it.
 */
package com.draledex.components.timedurationpicker;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public abstract class TimeDurationPickerDialogFragment extends DialogFragment implements TimeDurationPickerDialog.OnDurationSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TimeDurationPickerDialog(getActivity(), this, getInitialDuration(), setTimeUnits());
    }

    protected long getInitialDuration() {
        return 0;
    }

    protected int setTimeUnits() {
        return 0;
    }

}
