/*
 * Writes the edits back to the tree-hole entry the screen opened with, then closes the screen. The
 * date listener and the text box supply the new values.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.ShudongUpdaActivity;
import com.brirelor.model1.bean.HomeData;

import app.base.core.util.PreferenceHelper;

/**
 * Save button: stores the edited tree-hole entry under its id and closes the screen.
 */
public class ShudongUpdaSaveListener implements View.OnClickListener {
    public final ShudongUpdaActivity activity;

    public ShudongUpdaSaveListener(ShudongUpdaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fields are changed on the same object the screen was given, so its id stays the same and
        // the save replaces that entry instead of adding a new one.
        HomeData data = activity.homeData;
        data.week = activity.weekday;
        data.context = activity.binding.contentText.getText().toString();
        data.createTime = activity.calendar.getTimeInMillis();
        PreferenceHelper.saveEntry(PreferenceHelper.SHUDONG, data);
        activity.finish();
    }
}
