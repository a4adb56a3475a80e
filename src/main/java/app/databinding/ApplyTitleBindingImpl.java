/*
 * Concrete binding for the title layout. It finds the root and the four identified views in one
 * pass over the view tree and hands four of them to ApplyTitleBinding. The layout has no
 * variables, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets
 * and clears one bit and writes nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class ApplyTitleBindingImpl extends ApplyTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
        // which gives the five slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zong, 1);
        sViewsWithIds.put(R.id.apply_titel, 2);
        sViewsWithIds.put(R.id.apply_tite_subhead, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    // views

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1;
    public ApplyTitleBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    public ApplyTitleBindingImpl(DataBindingComponent component, View root,
                                 Object[] bindings) {
        // Zero local fields means nothing observable is registered, which matches onFieldChange
        // always returning false.
        super(component, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[4]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full rebind.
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
            dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
