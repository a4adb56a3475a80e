/*
 * Binding for a layout with a LinearLayout root, a FontIconView and a RecyclerView, and no bound
 * variables. Construction fills a three-slot array through mapBindings and passes slots 1 and 2 to
 * the base. It then tags the root with this binding and marks it dirty. executeBindings only
 * resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;
import com.brirelor.model1.view.FontIconView;

public class VipBinding extends VipBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root; these ids take slots 1 and 2, hence the array size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_close, 1);
        sViewsWithIds.put(R.id.vip_recylcer, 2);
    }
    public final LinearLayout root;
    public long dirtyFlags = -1;

    public VipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public VipBinding(   DataBindingComponent bindingComponent, View root,   Object[] bindings) {
        super(bindingComponent, root, 0, (FontIconView) bindings[1]
                , (RecyclerView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, so the requested rebind works on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit; any nonzero value makes hasPendingBindings return true.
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
        // Reports success for any id while storing nothing.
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
