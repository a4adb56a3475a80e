/*
 * Binds a pull-to-refresh list. The constructor maps five slots and passes the loading view, the
 * nodaView TextView, the RecyclerView, the SmartRefreshLayout and the root FrameLayout to
 * RecyclerBaseBinding. No variables are bound, so invalidateAll() sets bit 0x1 and requests a
 * rebind, and executeBindings() only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class RefreshListBinding extends RecyclerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Slot indices must match the casts in the constructor. Slot 0 is the root, which is not
        // listed here.
        viewsWithIds.put(R.id.refresh_layout, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.noda_view, 3);
        viewsWithIds.put(R.id.loading_view, 4);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots are four ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // rootLayout is set by the parent from slot 0. Clearing its tag drops the marker
        // mapBindings used to find it, before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
