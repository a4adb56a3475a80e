/*
 * Binds an article row whose views are all found through mapBindings and passed to
 * ListItemBinding, which owns the fields. There are no variables or observed fields, so
 * invalidateAll() sets one dirty bit and requests a rebind, and executeBindings() only clears that
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

/**
 * Binds an article row (adapter_hot). The root LinearLayout at slot 0 goes to the parent as its last
 * argument, not into a field here.
 */
public class ListItemBindingImpl extends  ListItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Indices 1 to 4 must line up with the casts in the constructor. hot_img at 4 becomes the
        // ImageView and the other three become TextViews.
        viewsWithIds.put(R.id.news_text, 1);
        viewsWithIds.put(R.id.news_details_time, 2);
        viewsWithIds.put(R.id.news_details_hot_text, 3);
        viewsWithIds.put(R.id.hot_img, 4);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots are four ids plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // itemLayout is the root that the parent stored from slot 0. Clearing its tag drops the
        // marker mapBindings used to find it.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x1. That records a pending rebind
                // until executeBindings() sets the flags back to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value before invalidateAll()
            // runs.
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
            // Nothing is bound, so clearing the flags is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
