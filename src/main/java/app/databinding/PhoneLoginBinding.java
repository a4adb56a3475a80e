/*
 * Binds a phone login screen. The constructor maps six slots and passes the action_close
 * ImageView, the reg_aliery_text AppCompatTextView, the phone input, the send_validation TextView
 * and the code input to PhoneLoginBindingBase, keeping the root LinearLayout here. Nothing is
 * bound to data, so invalidateAll() sets bit 0x1 and requestRebind() schedules a pass whose
 * executeBindings() clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class PhoneLoginBinding extends PhoneLoginBindingBase {

    /**
     * null because the layout has no included binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Each slot number must match the index cast in the constructor. Five ids plus the root
        // give the array size 6 passed to mapBindings.
        viewsWithIds.put(R.id.action_close, 1);
        viewsWithIds.put(R.id.reg_aliery_text, 2);
        viewsWithIds.put(R.id.reg_input_phone, 3);
        viewsWithIds.put(R.id.vercode_input, 4);
        viewsWithIds.put(R.id.send_validation, 5);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    public final LinearLayout rootLayout;

    public PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 5 (send_validation) is passed
        // before slot 4 (vercode_input). Passing them in slot order would hand each view to the
        // wrong parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.brirelor.model1.view.AutoEditTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.brirelor.model1.view.VerCodeInputView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x1. hasPendingBindings() returns true until executeBindings()
                // clears it.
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
        // Returns false because the local field count passed to super is 0, so no observed fields
        // exist.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view takes a value from a variable here, so clearing the flags is the whole
            // rebind.
            this.dirtyFlags = 0;
        }
    }
}
