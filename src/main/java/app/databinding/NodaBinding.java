/*
 * Binding for a layout whose only mapped view is its LinearLayout root: it has no id table, no
 * variables and a one-slot bindings array. Construction tags the root, marks the binding dirty and
 * schedules a rebind, and executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NodaBinding extends NodaBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because no view besides the root is looked up by id.
        sViewsWithIds = null;
    }
    public final LinearLayout root;
    public long dirtyFlags = -1;

    public NodaBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 1 holds just the root, in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public NodaBinding(   DataBindingComponent bindingComponent, View root,   Object[] bindings) {
        // No view arguments are passed, because NodaBindingBase declares no view fields.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag from inflation; setRootTag then attaches this binding to the
        // root view.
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
