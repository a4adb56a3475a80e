/*
 * Lets an editor screen pick a day. A click opens a date dialog at the calendar's current day;
 * choosing a day writes it into that calendar, shows it and passes its weekday name to the
 * subclass. The calendar is the activity's own object, so save listeners that later read it see
 * the picked day.
 */
package app.base.core.listener;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shared part of the date listeners: picks a day for the screen's calendar, shows it in the date
 * text and hands on the day's weekday.
 */
abstract class DateListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Indexed by DAY_OF_WEEK minus one, since Calendar counts Sunday as 1; a Wednesday gives 4,
     * which is index 3, "周三".
     */
    static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    final Activity activity;
    final Calendar calendar;
    final TextView dateText;

    DateListener(Activity activity, Calendar calendar, TextView dateText) {
        this.activity = activity;
        this.calendar = calendar;
        this.dateText = dateText;
    }

    @Override
    public void onClick(View v) {
        // The dialog opens on the calendar's current day; its month is zero-based, like the
        // picker's.
        new DatePickerDialog(activity, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only year, month and day change; the time of day already held by the calendar is kept.
        calendar.set(year, month, dayOfMonth);
        dateText.setText(new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime()));
        setWeekday(WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    abstract void setWeekday(String weekday);
}
