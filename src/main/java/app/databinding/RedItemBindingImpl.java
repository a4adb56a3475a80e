/*
 * Concrete binding for an item layout whose only bound value is a sign-in string, written to the
 * inherited signInTextView. setSignInText stores the string and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings copies the current string into the view when either bit is
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class RedItemBindingImpl extends RedItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the ConstraintLayout root and slot 1 is the sign-in text; neither has an id
        // entry, and ids fill slots 2 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.s, 2);
        sViewsWithIds.put(R.id.daka_arrage, 3);
        sViewsWithIds.put(R.id.red_img, 4);
        sViewsWithIds.put(R.id.red_qian_text, 5);
        sViewsWithIds.put(R.id.red_open, 6);
        sViewsWithIds.put(R.id.fisrt_time, 7);
        sViewsWithIds.put(R.id.sign_in_highest_money, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the base class, which exposes it as signInTextView, as the setTag call
        // below shows.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signInTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x3, so the first pass writes the text even if
            // setSignInText was never called; in that case null is passed to setText.
            mDirtyFlags = 0x2L;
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
    public void setSignInText(String SignInText) {
        // Each call sets bit 0x1 and requests a rebind, so repeated calls before the pass runs end
        // in one write of the last string.
        this.mSignInText = SignInText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        java.lang.String signInText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        signInText = mSignInText;
        // Mask 0x3 is 0x1 | 0x2, covering both setSignInText and invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signInTextView, signInText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
