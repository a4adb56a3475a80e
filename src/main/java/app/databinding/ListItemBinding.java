package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of an article row (adapter_hot), filled by NewsDetailsBinding.
 */
public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final LinearLayout itemLayout;

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage,
            TextView nameText,
            TextView valueText,
            TextView detailText,
            LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.itemLayout = itemLayout;
    }
}
