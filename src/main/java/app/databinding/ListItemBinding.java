/*
 * Holds the five views of an article row: an icon, three TextViews and the row's LinearLayout,
 * which ListItemBindingImpl fills from its root slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of an article row (adapter_hot), filled by ListItemBindingImpl.
 */
public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView newsDetailsHotText;
    @NonNull
    public final TextView newsDetailsTime;
    @NonNull
    public final TextView newsText;
    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Views arrive in field order, not slot order: ListItemBindingImpl passes slot 4 first and
     * slot 0 last, so the two orders must be kept in step by hand.
     */
    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage,
            TextView newsDetailsHotText,
            TextView newsDetailsTime,
            TextView newsText,
            LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.newsDetailsHotText = newsDetailsHotText;
        this.newsDetailsTime = newsDetailsTime;
        this.newsText = newsText;
        this.itemLayout = itemLayout;
    }
}
