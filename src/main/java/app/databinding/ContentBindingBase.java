package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a content screen plus an included title bar binding. Several adjacent
 * parameters share a type, so a swapped argument still compiles, and callers must keep this exact
 * order.
 */
public abstract class ContentBindingBase extends ViewDataBinding {


    /**
     * This is the nested binding of an included layout, not a View. Its own views are reached
     * through it.
     */
    @NonNull
    public final TitleBarBinding included;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final FrameLayout frameMiddle;

    @NonNull
    public final TextView text;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView footer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView status;

    public ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBarBinding included, LinearLayout container, FrameLayout frameTop, ImageView icon
            , TextView label, TextView subtitle, TextView caption, FrameLayout frameMiddle, TextView text
            , RecyclerView list, TextView footer, ImageView image, LinearLayout bottomBar
            , FrameLayout frameBottom, TextView amount, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.container = container;
        this.frameTop = frameTop;
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
        this.caption = caption;
        this.frameMiddle = frameMiddle;
        this.text = text;
        this.list = list;
        this.footer = footer;
        this.image = image;
        this.bottomBar = bottomBar;
        this.frameBottom = frameBottom;
        this.amount = amount;
        this.status = status;
    }
}
