/*
 * Binds a list page with a RecyclerView, a nodaView TextView and a loading view inside a root
 * FrameLayout, passing them to SearchFragmentBinding, which holds the fields. Nothing is bound to
 * data, so the dirty flag only marks a pending rebind and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class RecyclerPageBinding extends SearchFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Indices must match the casts in the constructor. Slot 0 is the root and is not listed
        // here.
        viewsWithIds.put(R.id.recycler_view, 1);
        viewsWithIds.put(R.id.noda_view, 2);
        viewsWithIds.put(R.id.loading_view, 3);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public RecyclerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The four slots are three ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public RecyclerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // container is the root the parent stored from slot 0. Clearing its tag removes the marker
        // mapBindings used to find it.
        this.container.setTag(null);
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
