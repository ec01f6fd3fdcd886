/* Stand-in for the limxing AlertView library: a date-picker dialog limited to [minYear, maxYear]; on confirm
   it passes the date to the listener as "yyyy年MM月dd日". */
package com.limxing.library;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

public class AlertView {

    private final DatePickerDialog dialog;

    public AlertView(String title, Context context, int minYear, int maxYear, final OnConfirmeListener listener) {
        Calendar now = Calendar.getInstance();
        int year = Math.max(minYear, Math.min(maxYear, now.get(Calendar.YEAR)));
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int month, int day) {
                listener.result(String.format(Locale.US, "%d年%02d月%02d日", y, month + 1, day));
            }
        }, year, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        Calendar min = Calendar.getInstance();
        min.set(minYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(maxYear, Calendar.DECEMBER, 31, 23, 59, 59);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
    }

    public void show() {
        dialog.show();
    }
}
