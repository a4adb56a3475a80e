/*
 * Abstract data-binding holder for a layout with two text views, a divider view and a linear
 * container; a subclass looks the views up and passes them in, and the final fields keep them from
 * then on.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ApplyTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;

    /**
     * Arguments are stored by position under different field names: the first TextView becomes
     * subtitleView and the second becomes titleView.
     */
    public ApplyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView appleTiteSubhead, TextView applyTitel, View view,
                             LinearLayout zong) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = appleTiteSubhead;
        this.titleView = applyTitel;
        this.divider = view;
        this.container = zong;
    }
}
