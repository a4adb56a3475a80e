/*
 * Builds the main screen binding by mapping the root and four views by id into one array and
 * handing them to the parent. The layout has no expressions and watches no fields, so the flag
 * cycle only marks a refresh, schedules it, and clears the flags when it runs.
 */
package app.base.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four tab views take slots 1 to 4 in layout order; slot 0 is the root layout.
        sViewsWithIds.put(R.id.ll_tab_one, 1);
        sViewsWithIds.put(R.id.ll_tab_two, 2);
        sViewsWithIds.put(R.id.tab_icon, 3);
        sViewsWithIds.put(R.id.ll_tab_there, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set, so the binding reads as pending until invalidateAll in the constructor
     * sets just the refresh bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The plain tag was only needed while mapBindings located the root, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses, and it means refresh everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no watched object exists whose change could mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so running the bindings only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
