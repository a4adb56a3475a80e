/*
 * Builds a new diary entry from the add screen's weekday, typed text, chosen calendar time and pin
 * switch, stores it in the diary preferences through PreferenceHelper, then closes the screen.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.AddShiGuangActivity;
import com.brirelor.model1.bean.ShiGuangData;

import app.base.core.util.PreferenceHelper;

/**
 * Save button: stores the new diary entry and closes the screen.
 */
public class AddShiGuangSaveListener implements View.OnClickListener {
    public final AddShiGuangActivity activity;

    public AddShiGuangSaveListener(AddShiGuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No id is set here, so while it reads as 0 saveEntry treats the entry as new, gives it
        // the next id and appends it.
        ShiGuangData data = new ShiGuangData();
        data.week = activity.weekday;
        data.context = activity.binding.contentText.getText().toString();
        data.createTime = activity.calendar.getTimeInMillis();
        data.top = activity.binding.topSwitch.isChecked();
        PreferenceHelper.saveEntry(PreferenceHelper.SHIGUANG, data);
        activity.finish();
    }
}
