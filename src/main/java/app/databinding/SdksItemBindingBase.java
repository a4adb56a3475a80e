/*
 * Declares the two unbound views of the Sdks layout, plus mSdks, which setSdks fills and
 * executeBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.bean.Sdks;
import com.brirelor.model1.view.RoundAngleImageView;

public abstract class SdksItemBindingBase extends ViewDataBinding {


    @NonNull
    public final RoundAngleImageView avatar;

    @NonNull
    public final TextView confirm;

    /**
     * Public and null until setSdks runs; assigning it directly sets no dirty bit, so no rebind
     * follows.
     */
    public Sdks mSdks;

    public SdksItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RoundAngleImageView avatar, TextView confirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.confirm = confirm;
    }

    public abstract void setSdks(@Nullable Sdks sdks);
}
