/*
 * Holds a FontIconView and a RecyclerView from one layout as final fields, set once by the
 * constructor in that argument order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.view.FontIconView;

public abstract class VipBindingBase extends ViewDataBinding {


    @NonNull
    public final FontIconView fontIcon;

    /**
     * Rows appear only after the caller attaches an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView recycler;

    public VipBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FontIconView fontIcon, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontIcon = fontIcon;
        this.recycler = recycler;
    }
}
