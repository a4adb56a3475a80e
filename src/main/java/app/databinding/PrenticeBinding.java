/*
 * Binds the prentice screen, which includes a title bar layout and holds a ViewStub. The
 * constructor maps thirteen slots, with slot 1 holding the TitleBarBinding built for the include,
 * and sets this as the containing binding of both titel and the stub proxy. invalidateAll() and
 * hasPendingBindings() also reach into titel, and executeBindings() runs titel's bindings and,
 * once the stub is inflated, the stub layout's. Title changes set bit 0x1 and full invalidation
 * sets 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class PrenticeBinding extends PrenticeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    
    static {
        // 13 is the slot count of the whole layout, including the root and the include.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 is the root view that holds the include. The name titel, slot 1 and
        // R.layout.titel tell mapBindings to build the title bar binding into slot 1.
        includes.setIncludes(0, new String[] {"titel"}, new int[] {1}, new int[] {R.layout.titel});
    }

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 12 hold views with ids. Slot 0 is the root and slot 1 is the include, so
        // neither is listed here.
        viewsWithIds.put(R.id.prentice_layout, 2);
        viewsWithIds.put(R.id.prentice_avtar, 3);
        viewsWithIds.put(R.id.prentice_nickname, 4);
        viewsWithIds.put(R.id.prentice_code, 5);
        viewsWithIds.put(R.id.prentice_seqch_edit, 6);
        viewsWithIds.put(R.id.prentice_seqch, 7);
        viewsWithIds.put(R.id.refresh_layout, 8);
        viewsWithIds.put(R.id.refresh, 9);
        viewsWithIds.put(R.id.recycler_view, 10);
        viewsWithIds.put(R.id.noda_view, 11);
        viewsWithIds.put(R.id.loading_view, 12);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    public final LinearLayout rootLayout;

    public PrenticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses the same 13 slots as the IncludedLayouts above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    public PrenticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the field that onFieldChange() maps from id 0 to onTitelLayout.
        super(bindingComponent, root, 1
            , (TitleBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            );
        // Has to follow super, which stores titel. The rest of the constructor then sets up the
        // root and the stub before invalidateAll() touches titel.
        this.setContainedBinding(this.titel);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the parent of the stub proxy, so a layout inflated from the stub is
        // tied to this one.
        this.nodaView.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll() uses bit 0x2, which keeps it apart from 0x1, the bit onTitelLayout sets for
                // title changes.
                dirtyFlags = 0x2L;
        }
        // Resets the included binding too, so pending work in either one shows up in hasPendingBindings().
        titel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: after executeBindings() clears this binding's flags, a change still pending
        // only in titel makes this return true.
        if (titel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitelLayout((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a TitleBarBinding change with fieldId 0 sets bit 0x1 and returns true, while any
     * other fieldId returns false and leaves the flags unchanged.
     */
    public final boolean onTitelLayout(TitleBarBinding TitelBinding, int fieldId) {
        switch (fieldId) {
            // field id 0 marks a change of the whole included binding
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // titel is always passed to executeBindingsOn. The stub's result is passed only when getBinding() returns one.
        executeBindingsOn(titel);
        if (this.nodaView.getBinding() != null) {
            executeBindingsOn(this.nodaView.getBinding());
        }
    }
}
