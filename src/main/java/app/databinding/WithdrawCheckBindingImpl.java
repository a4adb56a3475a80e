/*
 * Concrete binding for the withdraw check layout. A three-slot pass finds the root frame, the
 * bound text view and the check icon. setText stores a plain string and sets bit 0x1, and
 * executeBindings writes it to textView whenever that bit or the full-rebind bit 0x2 is set; the
 * icon and frame are left untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirelor.model1.R;

public class WithdrawCheckBindingImpl extends WithdrawCheckBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root frame, which also becomes checkFrame, and slot 1 is the bound text
        // view, which needs no id entry.
        sViewsWithIds.put(R.id.withdraw_gou, 2);
    }
    // views
    @NonNull
    public final TextView textView;

    public long dirtyFlags = -1;
    public WithdrawCheckBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    public WithdrawCheckBindingImpl(DataBindingComponent component, View root,
                                    Object[] bindings) {
        // Zero local fields: the text is a plain String with no change events, so only setText
        // marks it dirty.
        super(component, root, 0
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[0]
        );
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        // checkFrame is the root view from slot 0, so this clears the root's tag.
        this.checkFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        // Mask 0x3 joins the text bit 0x1 and the full-rebind bit 0x2; a null text is passed on to
        // the view as it is.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Text
        flag 1 (0x2L): null
    flag mapping end*/
}
