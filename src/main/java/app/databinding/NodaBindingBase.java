/*
 * Abstract binding with no view fields; it supplies static inflate helpers for the frament_noda
 * layout. The three-argument inflate fills in the default component and delegates to the
 * four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public abstract class NodaBindingBase extends ViewDataBinding {

    public NodaBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NodaBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NodaBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its generated binding, cast to this base
        // type.
        return ViewDataBinding.<NodaBindingBase>inflateInternal(inflater, R.layout.frament_noda, root, attachToRoot, component);
    }


}
