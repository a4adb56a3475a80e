/*
 * Finishes the note editor when its back button is clicked; the typed text is dropped without
 * being stored.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.ShudongActivity;

/**
 * Back button: closes the screen.
 */
public class ShudongBackListener implements View.OnClickListener {
    public final ShudongActivity activity;

    public ShudongBackListener(ShudongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
