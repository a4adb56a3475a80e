/*
 * Connects the shared date picker to the add time-entry screen's calendar and date text, and
 * stores each picked weekday in that activity for saving.
 */
package app.base.core.listener;

import com.brirelor.model1.activity.AddShiGuangActivity;

/**
 * Date row: picks the entry's day.
 */
public class AddShiGuangDateListener extends DateListener {
    public AddShiGuangDateListener(AddShiGuangActivity activity) {
        super(activity, activity.calendar, activity.binding.dateText);
    }

    @Override
    void setWeekday(String weekday) {
        ((AddShiGuangActivity) activity).weekday = weekday;
    }
}
