/*
 * Deletes the open diary entry when clicked, then closes the edit screen. The timeline tab
 * re-reads storage when it resumes, so the entry drops out of the list.
 */
package app.base.core.listener;

import android.view.View;

import com.brirelor.model1.activity.UpdaShiGuangActivity;

import app.base.core.util.PreferenceHelper;

/**
 * Delete button: removes the diary entry and closes the screen.
 */
public class UpdaShiGuangDeleteListener implements View.OnClickListener {
    public final UpdaShiGuangActivity activity;

    public UpdaShiGuangDeleteListener(UpdaShiGuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The entry is found by its id under the SHIGUANG key; its content and pin play no part.
        PreferenceHelper.removeEntry(PreferenceHelper.SHIGUANG, activity.shiGuangData.id);
        activity.finish();
    }
}
