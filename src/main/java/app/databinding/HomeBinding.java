/*
 * Concrete binding for a layout with a ConstraintLayout root, eleven id-bearing views and no bound
 * variables. The short constructor walks the view tree with mapBindings into a 12-slot array. The
 * long constructor casts those slots into the base-class fields, and invalidateAll then sets
 * dirtyFlags and requests a rebind. executeBindings updates no view and only clears the flags,
 * which is all that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class HomeBinding extends HomeBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so these run
        // from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_framelayout, 1);
        sViewsWithIds.put(R.id.botton_layout, 2);
        sViewsWithIds.put(R.id.ll_tab_home, 3);
        sViewsWithIds.put(R.id.iv_tab_one, 4);
        sViewsWithIds.put(R.id.ll_tab_community, 5);
        sViewsWithIds.put(R.id.iv_tab_two, 6);
        sViewsWithIds.put(R.id.ll_tab_redpage, 7);
        sViewsWithIds.put(R.id.ll_tab_team, 8);
        sViewsWithIds.put(R.id.iv_tab_four, 9);
        sViewsWithIds.put(R.id.ll_tab_my, 10);
        sViewsWithIds.put(R.id.iv_tab_five, 11);
    }
    public final ConstraintLayout root;
    /**
     * -1 has every bit set, so the binding counts as pending from initialisation until
     * executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is one more than the highest slot in sViewsWithIds; an id mapped to slot 12 would
        // need this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public HomeBinding(   DataBindingComponent bindingComponent, View root,   Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 2 goes
        // first, then slot 1, then slot 11.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[10]
                , (FrameLayout) bindings[7]
                , (LinearLayout) bindings[8]);
        this.root = (ConstraintLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
