/*
 * Declares the title bar, the edit text, the count text and the submit button of the sign screen.
 * The title bar is a nested TitleBarBinding rather than a View, so the subclass has to link it as
 * a contained binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The nickname/signature editor: title bar, edit text, character count and submit button.
 */
public abstract class SignBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final EditText signEditText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView submitButton;

    public SignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding titleBar,
            EditText signEditText,
            TextView countText,
            TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.signEditText = signEditText;
        this.countText = countText;
        this.submitButton = submitButton;
    }
}
