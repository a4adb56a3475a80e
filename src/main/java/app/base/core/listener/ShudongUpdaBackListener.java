/*
 * Finishes the tree-hole edit screen when its back button is clicked, leaving the stored entry as
 * it was.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.ShudongUpdaActivity;

/**
 * Back button: closes the screen.
 */
public class ShudongUpdaBackListener implements View.OnClickListener {
    public final ShudongUpdaActivity activity;

    public ShudongUpdaBackListener(ShudongUpdaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
