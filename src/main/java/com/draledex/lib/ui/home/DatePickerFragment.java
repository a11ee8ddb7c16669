/*
 * Builds a DatePickerDialog with itself as listener, starting from today unless the arguments give
 * another date. When a date is set, it turns the chosen day into its midnight in the default time
 * zone. It then calls the target fragment's onActivityResult directly with RESULT_OK.
 */
package com.draledex.lib.ui.home;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * Date picker of the dashboard's connection chart. It opens on the YEAR, MONTH (1-based, as written
 * in the dashboard's labels) and DAY arguments and hands the chosen day back to its target fragment
 * as a timestamp in ms under DashboardFragment.ARG_DATE_DATA, with the "request_code" argument as
 * request code.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        Bundle args = getArguments();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Each argument falls back to today's value. MONTH 3 becomes 2 for the dialog; without
        // MONTH, today's 0-based month is raised by one as the default and lowered back, so it
        // comes out unchanged.
        if (args != null) {
            year = args.getInt("YEAR", year);
            // DatePickerDialog counts months from 0
            month = args.getInt("MONTH", month + 1) - 1;
            day = args.getInt("DAY", day);
        }
        return new DatePickerDialog(requireActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear empties every field, hours to milliseconds included, so the timestamp is midnight
        // at the start of the chosen day.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        Fragment target = getTargetFragment();
        // Without a target fragment the chosen date is dropped. The request code is read with
        // requireArguments, so arguments must be set by then.
        if (target != null) {
            Intent data = new Intent();
            data.putExtra(DashboardFragment.ARG_DATE_DATA, calendar.getTimeInMillis());
            target.onActivityResult(requireArguments().getInt("request_code"), Activity.RESULT_OK, data);
        }
    }
}
