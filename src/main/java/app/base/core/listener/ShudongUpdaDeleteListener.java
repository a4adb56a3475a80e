/*
 * Deletes the open tree-hole entry when clicked, then closes the edit screen. The list tab
 * re-reads storage when it resumes, so the entry disappears from the list.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.ShudongUpdaActivity;

import app.base.core.util.PreferenceHelper;

/**
 * Delete button: removes the tree-hole entry and closes the screen.
 */
public class ShudongUpdaDeleteListener implements View.OnClickListener {
    public final ShudongUpdaActivity activity;

    public ShudongUpdaDeleteListener(ShudongUpdaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removal is keyed by the entry's id under the SHUDONG key, not by its content or
        // position.
        PreferenceHelper.removeEntry(PreferenceHelper.SHUDONG, activity.homeData.id);
        activity.finish();
    }
}
