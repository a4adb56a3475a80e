/*
 * Finishes the add time-entry screen when its back button is clicked, so anything typed is
 * discarded without being stored.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.AddShiGuangActivity;

/**
 * Back button: closes the screen.
 */
public class AddShiGuangBackListener implements View.OnClickListener {
    public final AddShiGuangActivity activity;

    public AddShiGuangBackListener(AddShiGuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
