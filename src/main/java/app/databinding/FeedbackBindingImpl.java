/*
 * Concrete binding for the feedback layout. A static id table tells mapBindings where each view
 * goes in a 9-slot array, and the constructor casts those slots into FeedbackBinding's fields. A
 * dirty-flag word held under this object's lock records whether a rebind is due; no view carries a
 * data expression, so a rebind just clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class FeedbackBindingImpl extends FeedbackBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.input_text is slot 3 and becomes inputEdit, and R.id.feed_back_commit is slot 8 and
     * becomes commitButton. Slot 0, the root, needs no entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.s, 1);
        sViewsWithIds.put(R.id.feed_back_colse, 2);
        sViewsWithIds.put(R.id.input_text, 3);
        sViewsWithIds.put(R.id.feed_edtext_count, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.feed_back_email, 6);
        sViewsWithIds.put(R.id.feed_back_qq, 7);
        sViewsWithIds.put(R.id.feed_back_commit, 8);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirelor.model1.view.FontIconView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared here, before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
