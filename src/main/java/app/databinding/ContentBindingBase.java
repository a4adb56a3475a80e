/*
 * Holds direct references to the views of one layout, including a nested TitleBarBinding, so code
 * can reach them as fields instead of looking them up. The constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding, then copies each remaining
 * argument into the field of the same name. The fields are final, so none is reassigned after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBindingBase extends ViewDataBinding {


    /**
     * A child binding rather than a single view; the title bar's own views are reached through its
     * fields.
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

    /**
     * Only the view is stored here; rows appear after the caller attaches an adapter and a layout
     * manager.
     */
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

    /**
     * Arguments are matched by position, so a subclass must pass views in exactly this order;
     * swapping two views of the same type would still compile and fill the wrong fields.
     */
    public ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBarBinding included, LinearLayout aliLayout, FrameLayout alipayButton, ImageView alipayCheck
            , TextView aliLabelText, TextView aliAccountText, TextView historyButton, FrameLayout miaoButton, TextView balanceText
            , RecyclerView amountList, TextView withdrawButton, ImageView wxpayCheck, LinearLayout wxLayout
            , FrameLayout wxpayButton, TextView wxLabelText, TextView wxStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.aliLayout = aliLayout;
        this.alipayButton = alipayButton;
        this.alipayCheck = alipayCheck;
        this.aliLabelText = aliLabelText;
        this.aliAccountText = aliAccountText;
        this.historyButton = historyButton;
        this.miaoButton = miaoButton;
        this.balanceText = balanceText;
        this.amountList = amountList;
        this.withdrawButton = withdrawButton;
        this.wxpayCheck = wxpayCheck;
        this.wxLayout = wxLayout;
        this.wxpayButton = wxpayButton;
        this.wxLabelText = wxLabelText;
        this.wxStatusText = wxStatusText;
    }
}
