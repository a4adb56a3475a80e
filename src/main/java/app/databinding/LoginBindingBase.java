/*
 * Keeps references to six views of one layout as final fields, copied from the constructor: three
 * FrameLayouts, a CheckBox, a TextView and a LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {


    @NonNull
    public final FrameLayout deviceNo;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout quickLogin;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final FrameLayout wechatLogin;

    @NonNull
    public final LinearLayout agreementLayout;

    /**
     * Arguments map by position onto the same-named fields; LoginBinding passes slots 6, 2, 4, 3,
     * 5 and 1, in that order.
     */
    public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout deviceNo, CheckBox checkBox, FrameLayout quickLogin, TextView agreementText
            , FrameLayout wechatLogin, LinearLayout agreementLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceNo = deviceNo;
        this.checkBox = checkBox;
        this.quickLogin = quickLogin;
        this.agreementText = agreementText;
        this.wechatLogin = wechatLogin;
        this.agreementLayout = agreementLayout;
    }
}
