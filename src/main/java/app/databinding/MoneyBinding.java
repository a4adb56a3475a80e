/*
 * Binds the money screen. The constructor maps seven slots, wraps the ViewStub at slot 5 in a
 * ViewStubProxy, and passes the views to MoneyBaseBinding while keeping the root FrameLayout here.
 * The stub proxy gets this as its containing binding, so executeBindings() can run the stub
 * layout's bindings once it has been inflated. No variables are bound, so the dirty flag only
 * records that a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class MoneyBinding extends MoneyBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Slot indices must match the casts in the constructor. Index 0 is the root FrameLayout,
        // which is not listed here.
        viewsWithIds.put(R.id.money_img, 1);
        viewsWithIds.put(R.id.finsh, 2);
        viewsWithIds.put(R.id.refresh_layout, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.noda_view, 5);
        viewsWithIds.put(R.id.loading_view, 6);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    public final FrameLayout rootLayout;

    public MoneyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The seven slots are six ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public MoneyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirelor.model1.view.FontIconView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs after super has stored nodaView and before invalidateAll() marks the binding dirty.
        this.nodaView.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value counts as pending in
                // hasPendingBindings().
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
        // getBinding() can give null, so executeBindingsOn runs only when it returns something.
        if (this.nodaView.getBinding() != null) {
            executeBindingsOn(this.nodaView.getBinding());
        }
    }
}
