/*
 * Holds the views of a reward row: an icon, title, subtitle and amount text, plus the root
 * LinearLayout, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A reward row: icon, title, subtitle and amount; the whole row is clickable.
 */
public abstract class MoneyItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * rootLayout comes last; MoneyItemBindingImpl fills it from slot 0, the layout's root, and
     * fills the other four from slots 1 to 4 in parameter order.
     */
    public MoneyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView,
            TextView titleText,
            TextView subtitleText,
            TextView moneyText,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.moneyText = moneyText;
        this.rootLayout = rootLayout;
    }
}
