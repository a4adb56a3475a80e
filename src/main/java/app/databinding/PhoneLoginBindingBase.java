/*
 * Holds the five views of the phone verification screen: a close icon, a text label, a phone
 * number input, a send-validation text and a code input. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding and then assigns each view to its
 * final field. The views are taken in constructor parameter order, so a caller must pass them in
 * that same order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.view.AutoEditTextView;
import com.brirelor.model1.view.VerCodeInputView;

/**
 * Views of the phone verification layout (activity_phone_login), filled by PhoneLoginBinding.
 */
public abstract class PhoneLoginBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView actionClose;
    @NonNull
    public final AppCompatTextView regAlieryText;
    @NonNull
    public final AutoEditTextView regInputPhone;
    @NonNull
    public final TextView sendValidation;
    @NonNull
    public final VerCodeInputView vercodeInput;

    public PhoneLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView actionClose,
            AppCompatTextView regAlieryText,
            AutoEditTextView regInputPhone,
            TextView sendValidation,
            VerCodeInputView vercodeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionClose = actionClose;
        this.regAlieryText = regAlieryText;
        this.regInputPhone = regInputPhone;
        this.sendValidation = sendValidation;
        this.vercodeInput = vercodeInput;
    }
}
