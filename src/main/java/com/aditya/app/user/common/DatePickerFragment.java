/*
 * Dialog fragment that opens a date picker preset to today's date. It reports the chosen date to a
 * listener together with a caller-supplied request mode, so one listener can tell several pickers
 * apart.
 */
package com.aditya.app.user.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.aditya.app.util.Utils;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private DatePickerListener mDatePickerListener;
    private byte mRequestMode;

    /**
     * Use this factory so the listener and the mode are set before the dialog is shown.
     */
    public static DatePickerFragment newInstance(DatePickerListener datePickerListener, byte requestMode) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.mDatePickerListener = datePickerListener;
        datePickerFragment.mRequestMode = requestMode;
        return datePickerFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (mDatePickerListener != null)
            mDatePickerListener.onDateSelected(Utils.getDateFromDatePicker(view), year, month + 1, day, mRequestMode);
    }

    public interface DatePickerListener {
        /**
         * requestMode is widened to int from the stored byte.
         */
        void onDateSelected(Date date, int year, int month, int day, int requestMode);
    }
}
