/*
 * Concrete binding for the tab pager layout. A four-slot pass finds the root, the included title
 * bar binding, the tab strip and the pager. The layout has no expressions of its own, so its dirty
 * flags only track the title binding and full rebinds, and every invalidate, pending check and
 * rebind is forwarded to the title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.brirelor.model1.R;

public class TabPagerBindingImpl extends TabPagerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root view at index 0 includes the titel layout, whose binding lands in slot 1; the
        // ids below fill slots 2 and 3.
        sIncludes.setIncludes(0,
                new String[]{"titel"},
                new int[]{1},
                new int[]{R.layout.titel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    // views

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public TabPagerBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public TabPagerBindingImpl(DataBindingComponent component, View root,
                               Object[] bindings) {
        // One local field slot, 0, which onFieldChange uses for the title binding.
        super(component, root, 1
                , (TitleBarBinding) bindings[1]
                , (SlidingTabLayout) bindings[2]
                , (ViewPager) bindings[3]
        );
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind flag, and onChangeTitle sets 0x1.
            dirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(TitleBarBinding Title, int fieldId) {
        // Only field id 0 sets the title bit and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after the flags are cleared on every pass, whatever bits were set.
        executeBindingsOn(titleBinding);
    }
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/
}
