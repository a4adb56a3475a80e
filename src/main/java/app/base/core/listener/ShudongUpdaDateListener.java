/*
 * Connects the shared date picker to the tree-hole edit screen's calendar and date text, and
 * stores each picked weekday on that activity.
 */
package app.base.core.listener;

import com.brirelor.model1.activity.ShudongUpdaActivity;

/**
 * Date row: picks the entry's day.
 */
public class ShudongUpdaDateListener extends DateListener {
    public ShudongUpdaDateListener(ShudongUpdaActivity activity) {
        super(activity, activity.calendar, activity.binding.dateText);
    }

    @Override
    void setWeekday(String weekday) {
        ((ShudongUpdaActivity) activity).weekday = weekday;
    }
}
