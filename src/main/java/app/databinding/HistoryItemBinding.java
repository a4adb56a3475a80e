/*
 * Binds a history row layout. The constructor maps the view tree once into a seven-slot array,
 * hands six views to HistoryItemBaseBinding and keeps the root LinearLayout itself. No variables
 * are bound, so the dirty flag only records that a rebind is pending, and executeBindings() just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class HistoryItemBinding extends HistoryItemBaseBinding {

    /**
     * null because this layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Each slot number must match the index cast in the constructor. Slot 0 is the root and is
        // not listed here.
        viewsWithIds.put(R.id.history_avtar, 1);
        viewsWithIds.put(R.id.history_nickname, 2);
        viewsWithIds.put(R.id.history_orderno, 3);
        viewsWithIds.put(R.id.history_time, 4);
        viewsWithIds.put(R.id.history_text, 5);
        viewsWithIds.put(R.id.history_money, 6);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    public final LinearLayout rootLayout;

    public HistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The seven slots are six ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public HistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag(root) then links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x1. Any nonzero value makes hasPendingBindings() return
                // true.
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
        // Returns false because the local field count is 0, so there is no observed field whose
        // change could be reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flags is all a rebind does, and
            // hasPendingBindings() returns false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
