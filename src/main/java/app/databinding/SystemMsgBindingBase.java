/*
 * Declares the views and the SystemMsg variable of the adapter_system_msg layout and offers static
 * inflate helpers for it. Subclasses must implement setSystemMsg. The three-argument inflate
 * supplies the default component, and the four-argument one inflates through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.SystemMsg;
import com.brirelor.model1.view.FontIconView;

public abstract class SystemMsgBindingBase extends ViewDataBinding {


    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout root;

    /**
     * Null until something assigns it; no code in this class does.
     */
    public SystemMsg mSystemMsg;

    /**
     * Arguments after _localFieldCount are positional, so the subclass call must list views in
     * exactly this order.
     */
    public SystemMsgBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FontIconView fontIcon, ImageView icon, ImageView badge, TextView titleText, LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.root = root;
    }

    public abstract void setSystemMsg(@Nullable SystemMsg systemMsg);

    @NonNull
    public static SystemMsgBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SystemMsgBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SystemMsgBindingBase>inflateInternal(inflater, R.layout.adapter_system_msg, root, attachToRoot, component);
    }


}
