/*
 * Finishes the about screen when its back button is clicked, returning to whatever screen opened
 * it.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.AboutMeActivity;

/**
 * Back button: closes the screen.
 */
public class AboutMeBackListener implements View.OnClickListener {
    public final AboutMeActivity activity;

    public AboutMeBackListener(AboutMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
