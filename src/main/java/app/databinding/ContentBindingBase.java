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
    public final LinearLayout aliLayout;

    @NonNull
    public final FrameLayout alipayButton;

    @NonNull
    public final ImageView alipayCheck;

    @NonNull
    public final TextView aliLabelText;

    @NonNull
    public final TextView aliAccountText;

    @NonNull
    public final TextView historyButton;

    @NonNull
    public final FrameLayout miaoButton;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final RecyclerView amountList;

    @NonNull
    public final TextView withdrawButton;

    @NonNull
    public final ImageView wxpayCheck;

    @NonNull
    public final LinearLayout wxLayout;

    @NonNull
    public final FrameLayout wxpayButton;

    @NonNull
    public final TextView wxLabelText;

    @NonNull
    public final TextView wxStatusText;

    public ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBarBinding included, LinearLayout container, FrameLayout frameTop, ImageView icon
            , TextView label, TextView subtitle, TextView caption, FrameLayout frameMiddle, TextView text
            , RecyclerView list, TextView footer, ImageView image, LinearLayout bottomBar
            , FrameLayout frameBottom, TextView amount, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.aliLayout = container;
        this.alipayButton = frameTop;
        this.alipayCheck = icon;
        this.aliLabelText = label;
        this.aliAccountText = subtitle;
        this.historyButton = caption;
        this.miaoButton = frameMiddle;
        this.balanceText = text;
        this.amountList = list;
        this.withdrawButton = footer;
        this.wxpayCheck = image;
        this.wxLayout = bottomBar;
        this.wxpayButton = frameBottom;
        this.wxLabelText = amount;
        this.wxStatusText = status;
    }
}
