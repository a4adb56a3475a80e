/*
 * Binding for a layout with four id-bearing views under a LinearLayout root and no bound
 * variables. The short constructor maps a five-slot array. The long one passes slots 4, 1, 3, 2
 * and 0 to the base class, which keeps the root as a field, then tags the root with this binding
 * and marks it dirty. executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class SeeItemBinding extends SeeItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.see_img, 1);
        sViewsWithIds.put(R.id.see_titel, 2);
        sViewsWithIds.put(R.id.see_subheading, 3);
        sViewsWithIds.put(R.id.see_egg_text, 4);
    }
    /**
     * All bits are set until invalidateAll narrows the value to 0x1; either way hasPendingBindings
     * reports true until a binding pass runs.
     */
    public long dirtyFlags = -1;

    public SeeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SeeItemBinding(   DataBindingComponent bindingComponent, View root,   Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]);
        // this.root is the base-class field filled from slot 0, while the plain root on the next
        // line is the constructor's View parameter.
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
