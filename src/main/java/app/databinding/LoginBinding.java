/*
 * Concrete binding for a layout rooted in a NestedScrollView, with six id-bearing views and no
 * bound variables. Construction maps the view tree into a seven-slot array, casts the slots into
 * the base fields, tags the root with this binding and marks it dirty. executeBindings later only
 * resets dirtyFlags, because it evaluates nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class LoginBinding extends LoginBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these ids take slots 1 to 6, matching the array size of 7 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.login_xieyi, 1);
        sViewsWithIds.put(R.id.login_checkbox, 2);
        sViewsWithIds.put(R.id.login_tongyi, 3);
        sViewsWithIds.put(R.id.login_quick, 4);
        sViewsWithIds.put(R.id.login_wchat, 5);
        sViewsWithIds.put(R.id.device_no, 6);
    }
    public final NestedScrollView root;
    /**
     * -1 sets all bits, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LoginBinding(   DataBindingComponent bindingComponent, View root,   Object[] bindings) {
        // Each cast must agree with the view's type in the layout; a mismatch throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6]
                , (CheckBox) bindings[2]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[5]
                , (LinearLayout) bindings[1]);
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
