/*
 * Holds five views of one layout, including its LinearLayout root, as final fields assigned once
 * in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeeItemBindingBase extends ViewDataBinding {


    @NonNull
    public final TextView eggText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subheading;

    @NonNull
    public final TextView titel;

    /**
     * Declared in this base class, so subclasses receive the root through the constructor instead
     * of declaring their own root field.
     */
    @NonNull
    public final LinearLayout root;

    public SeeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView eggText, ImageView image, TextView subheading, TextView titel, LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eggText = eggText;
        this.image = image;
        this.subheading = subheading;
        this.titel = titel;
        this.root = root;
    }
}
