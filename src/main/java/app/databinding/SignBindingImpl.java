/*
 * Builds the sign screen binding. mapBindings places the root at slot 0, the included "titel"
 * layout at slot 1 and three id views at slots 2 to 4. The title bar is linked as a contained
 * binding, so invalidateAll, hasPendingBindings and executeBindings also act on it. Bit 0x2 marks
 * a full invalidate and bit 0x1 marks a title bar change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class SignBindingImpl extends SignBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots are needed: the root, the included layout at 1 and three ids at 2 to 4. The
        // includes entry is keyed on slot 0, the root that contains it.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"titel"},
                new int[]{1},
                new int[]{R.layout.titel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_edit_text, 2);
        sViewsWithIds.put(R.id.sign_count_text, 3);
        sViewsWithIds.put(R.id.btn_sumit, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SignBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, which onFieldChange routes to
        // onChangeTitleBar.
        super(bindingComponent, root, 1
            , (TitleBarBinding) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Links titleBar to this binding so that its rebinds go through this one. This must come
        // after super(), because the field is assigned there.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, which clears any pending 0x1, and then invalidates the nested bar as
            // well.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind inside the title bar counts even when this binding's own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets 0x1 and returns true. Any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title bar is rebound every pass, whatever bits were set.
        executeBindingsOn(titleBar);
    }
}
