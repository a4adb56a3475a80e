/*
 * Finishes the diary edit screen when its back button is clicked, and no changes are stored.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.UpdaShiGuangActivity;

/**
 * Back button: closes the screen.
 */
public class UpdaShiGuangBackListener implements View.OnClickListener {
    public final UpdaShiGuangActivity activity;

    public UpdaShiGuangBackListener(UpdaShiGuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
