/*
 * Gathers the note editor's views into typed fields: the included title bar binding, the date row
 * and its text, the content box and the save button. Its listeners read these fields when they
 * show a picked day or build the entry to store.
 */
package app.base.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding.TitleBarBinding;

/**
 * The note editor (activity_shudong): title bar, date row, text and save button.
 */
public abstract class ShudongBinding extends ViewDataBinding {
    /**
     * This is the nested binding of the included title bar layout, so its views are reached
     * through it.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final LinearLayout dateButton;
    /**
     * The date listener writes the picked day here in yyyy.MM.dd form.
     */
    @NonNull
    public final TextView dateText;
    @NonNull
    public final EditText contentText;
    /**
     * Saving reads contentText and the activity's calendar when this button is clicked.
     */
    @NonNull
    public final TextView saveButton;

    public ShudongBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding titleBar,
            LinearLayout dateButton,
            TextView dateText,
            EditText contentText,
            TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.dateButton = dateButton;
        this.dateText = dateText;
        this.contentText = contentText;
        this.saveButton = saveButton;
    }
}
