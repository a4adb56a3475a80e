package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the apply title layout: heading text, subheading text, a plain View and the
 * LinearLayout zong. No variables are bound to it.
 */
public abstract class ApplyTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView appleTiteSubhead;
    @NonNull
    public final TextView applyTitel;
    @NonNull
    public final View view;
    @NonNull
    public final LinearLayout zong;

    public ApplyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView appleTiteSubhead, TextView applyTitel, View view,
                             LinearLayout zong) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appleTiteSubhead = appleTiteSubhead;
        this.applyTitel = applyTitel;
        this.view = view;
        this.zong = zong;
    }
}
