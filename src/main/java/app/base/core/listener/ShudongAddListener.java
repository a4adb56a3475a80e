/*
 * Stores a new tree-hole entry from the note editor: it copies the weekday, the typed text and the
 * picked time into a fresh HomeData, saves it under the SHUDONG key and then closes the screen.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.ShudongActivity;
import com.brirelor.model1.bean.HomeData;

import app.base.core.util.PreferenceHelper;

/**
 * Save button: stores the new tree-hole entry and closes the screen.
 */
public class ShudongAddListener implements View.OnClickListener {
    public final ShudongActivity activity;

    public ShudongAddListener(ShudongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HomeData data = new HomeData();
        data.week = activity.weekday;
        data.context = activity.binding.contentText.getText().toString();
        // This calendar is the one the date listener updates, so the stored time follows the last
        // picked day.
        data.createTime = activity.calendar.getTimeInMillis();
        PreferenceHelper.saveEntry(PreferenceHelper.SHUDONG, data);
        activity.finish();
    }
}
