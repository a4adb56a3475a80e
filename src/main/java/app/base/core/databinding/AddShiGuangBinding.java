/*
 * Gathers the time-entry editor's views into typed fields. Listeners read the date text, the
 * content text and the pin switch, and the nested title bar is reached through its own binding.
 */
package app.base.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding.TitleBarBinding;

/**
 * The time-entry editor (activity_add_shiguang): title bar, date row, text, pin switch and save button.
 */
public abstract class AddShiGuangBinding extends ViewDataBinding {
    /**
     * This is the binding of the included title bar layout, not a plain view, so its views are
     * reached through it.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final LinearLayout dateButton;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final EditText contentText;
    /**
     * Toggling this switch stores nothing by itself; the save listener reads isChecked when it
     * builds the entry.
     */
    @NonNull
    public final Switch topSwitch;
    @NonNull
    public final TextView saveButton;

    public AddShiGuangBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding titleBar,
            LinearLayout dateButton,
            TextView dateText,
            EditText contentText,
            Switch topSwitch,
            TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.dateButton = dateButton;
        this.dateText = dateText;
        this.contentText = contentText;
        this.topSwitch = topSwitch;
        this.saveButton = saveButton;
    }
}
