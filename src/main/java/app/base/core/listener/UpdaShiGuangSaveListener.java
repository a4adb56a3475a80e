/*
 * Copies the activity's chosen weekday, typed text and calendar time into its ShiGuangData, stores
 * the entry in the SHIGUANG preferences file and closes the activity.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.UpdaShiGuangActivity;
import com.brirelor.model1.bean.ShiGuangData;

import app.base.core.util.PreferenceHelper;

/**
 * Save button: stores the edited diary entry under its id and closes the screen.
 */
public class UpdaShiGuangSaveListener implements View.OnClickListener {
    public final UpdaShiGuangActivity activity;

    public UpdaShiGuangSaveListener(UpdaShiGuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity's own data object is changed in place, so the activity sees the new values
        // too.
        ShiGuangData data = activity.shiGuangData;
        data.week = activity.weekday;
        data.context = activity.binding.contentText.getText().toString();
        data.createTime = activity.calendar.getTimeInMillis();
        PreferenceHelper.saveEntry(PreferenceHelper.SHIGUANG, data);
        // Finishing only after saveEntry returns means the entry is written before the screen
        // closes.
        activity.finish();
    }
}
