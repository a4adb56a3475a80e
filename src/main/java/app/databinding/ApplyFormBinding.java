/*
 * Declares a tile layout as a binding: a root frame plus a title and a subhead TextView, held as
 * final fields for callers to fill in and attach click handlers to, since no variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A home tile: a clickable frame holding a title and a subhead.
 */
public abstract class ApplyFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subheadText;
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * The subclass passes the views it pulled out of its mapped bindings array, in the order
     * title, subhead, root.
     */
    public ApplyFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText,
            TextView subheadText,
            FrameLayout rootFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subheadText = subheadText;
        this.rootFrame = rootFrame;
    }
}
