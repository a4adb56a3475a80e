/*
 * Declares a clock-in row layout as a binding. It exposes an arrow image, a time layout and time
 * text, a background layout, a check image and a punch text view as final fields that callers
 * change directly. mText holds a label that only goes to the view through setText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A clock-in slot row: label set through setText, countdown, and the punch button.
 */
public abstract class ClockInItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final TextView dakaText;
    // variables
    public String mText;

    /**
     * The views arrive in the order the subclass pulls them from its bindings array, slots 2 to 7.
     */
    public ClockInItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowImage,
            LinearLayout timeLayout,
            TextView timeText,
            LinearLayout backgroundLayout,
            ImageView checkImage,
            TextView dakaText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.backgroundLayout = backgroundLayout;
        this.checkImage = checkImage;
        this.dakaText = dakaText;
    }

    /**
     * Implementations store the label in mText and request a rebind; none of the exposed views is
     * changed by this call.
     */
    public abstract void setText(@Nullable String Text);
}
