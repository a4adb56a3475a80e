/*
 * Declares the image and text row layout as a binding: the image and the root are final fields,
 * and mText holds the text that the subclass writes into the text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A list row with an icon and a text set through setText.
 */
public abstract class AdapterImgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    public String mText;

    public AdapterImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations store the value in mText and schedule a rebind, so the view changes on the
     * next binding pass and not at once.
     */
    public abstract void setText(@Nullable String Text);
}
