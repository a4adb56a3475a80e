/*
 * Concrete binding for the message list layout. mapBindings fills a 10-slot array from the id
 * table, and the constructor casts each slot into SystemMessageBinding's fields and wraps slot 8
 * in a ViewStubProxy. With no data expressions, executeBindings only clears the dirty flags and
 * forwards the pass to the stub's binding once one exists.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class SystemMessageBindingImpl extends SystemMessageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the LinearLayout root; ids fill slots 1 to 9, and R.id.noda_view takes slot 8,
        // which the constructor treats as a ViewStub.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.s, 1);
        sViewsWithIds.put(R.id.finsh, 2);
        sViewsWithIds.put(R.id.sysyt_msg_titel, 3);
        sViewsWithIds.put(R.id.del_red_all, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.noda_view, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public SystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.brirelor.model1.view.FontIconView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Gives the proxy this binding as its parent, so a binding created when the stub inflates
        // is tied to this one and executeBindings can reach it.
        this.nodaView.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After construction the word is 0x1, and hasPendingBindings reports true until
            // executeBindings zeroes it.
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
        // the stub's binding exists only once the stub has been inflated
        if (nodaView.getBinding() != null) {
            executeBindingsOn(nodaView.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
