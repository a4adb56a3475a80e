/*
 * Connects the shared date picker to the diary edit screen's calendar and date text, and keeps
 * each picked weekday on that activity.
 */
package app.base.core.listener;

import com.brirelor.model1.activity.UpdaShiGuangActivity;

/**
 * Date row: picks the entry's day.
 */
public class UpdaShiGuangDateListener extends DateListener {
    public UpdaShiGuangDateListener(UpdaShiGuangActivity activity) {
        super(activity, activity.calendar, activity.binding.dateText);
    }

    @Override
    void setWeekday(String weekday) {
        ((UpdaShiGuangActivity) activity).weekday = weekday;
    }
}
