/*
 * Abstract binding for a withdraw amount option: it holds a check icon image and the frame around
 * it, plus a text value in mText that the subclass's setText stores before a rebind shows it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawCheckBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final FrameLayout checkFrame;
    public String mText;

    public WithdrawCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView withdrawGou, FrameLayout withdrawMoneyCheckLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = withdrawGou;
        this.checkFrame = withdrawMoneyCheckLayout;
    }

    public abstract void setText(@Nullable String Text);
}
