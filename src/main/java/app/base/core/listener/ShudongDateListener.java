/*
 * Connects the shared date picker to the note editor's calendar and date text, and keeps each
 * picked weekday in that activity.
 */
package app.base.core.listener;

import com.brirelor.model1.activity.ShudongActivity;

/**
 * Date row: picks the entry's day.
 */
public class ShudongDateListener extends DateListener {
    public ShudongDateListener(ShudongActivity activity) {
        super(activity, activity.calendar, activity.binding.dateText);
    }

    @Override
    void setWeekday(String weekday) {
        ((ShudongActivity) activity).weekday = weekday;
    }
}
