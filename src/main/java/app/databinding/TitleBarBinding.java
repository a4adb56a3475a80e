package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the included title bar (layout titel): back button, title and an optional right-hand action.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView rightButton;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backButton,
            TextView titleText,
            TextView rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.rightButton = rightButton;
    }
}
