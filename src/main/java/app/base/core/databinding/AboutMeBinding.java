/*
 * Exposes the about screen's back button as a typed field, so the activity can attach its click
 * handler without looking the view up; the subclass below fills the field in.
 */
package app.base.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The about screen (activity_about_we): only its back button is bound.
 */
public abstract class AboutMeBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;

    public AboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }
}
