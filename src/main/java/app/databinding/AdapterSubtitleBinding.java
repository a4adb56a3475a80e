/*
 * Declares a cell layout as a binding: an image, a main text that goes through setText and mText,
 * and a subtitle TextView that is exposed as a field for callers to fill or show directly, since
 * no variable drives it.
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
 * A grid cell with an icon, a text set through setText and a subtitle hidden by default.
 */
public abstract class AdapterSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    public String mText;

    public AdapterSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView,
            TextView subtitleText,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations keep the value in mText and request a rebind, so the main text view updates
     * on the next binding pass; the subtitle is left alone.
     */
    public abstract void setText(@Nullable String Text);
}
