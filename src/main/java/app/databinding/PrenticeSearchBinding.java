/*
 * Binds the prentice search screen through AbsFragmentBinding's fields. The constructor maps ten
 * slots, wraps the ViewStub at slot 8 in a ViewStubProxy, passes all nine views to the parent in
 * its parameter order and keeps the root LinearLayout here. With no variables or observed fields,
 * the dirty flag only records a pending rebind. executeBindings() clears it and runs the stub
 * layout's bindings once the stub has been inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class PrenticeSearchBinding extends AbsFragmentBinding {

    /**
     * null because the layout includes no binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Nine ids plus the root give the size 10 passed to mapBindings. Slot numbers must match the casts
        // below.
        viewsWithIds.put(R.id.search_layout, 1);
        viewsWithIds.put(R.id.prentice_seqch_edit, 2);
        viewsWithIds.put(R.id.prentice_seqch, 3);
        viewsWithIds.put(R.id.zong, 4);
        viewsWithIds.put(R.id.refresh_layout, 5);
        viewsWithIds.put(R.id.refresh, 6);
        viewsWithIds.put(R.id.recycler_view, 7);
        viewsWithIds.put(R.id.noda_view, 8);
        viewsWithIds.put(R.id.loading_view, 9);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    public final LinearLayout rootLayout;

    public PrenticeSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public PrenticeSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example, slot 9
        // (loading_view) comes first and slot 4 (zong) comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used on the root. setRootTag below links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        // nodaView is already set by super here, and this runs before invalidateAll() marks the binding dirty.
        this.nodaView.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else in this class sets flags.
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
        // The local field count passed to super is 0, so no observed field exists to report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // getBinding() may return null, so executeBindingsOn is only called with a result.
        if (this.nodaView.getBinding() != null) {
            executeBindingsOn(this.nodaView.getBinding());
        }
    }
}
