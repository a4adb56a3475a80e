package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class AdapterItemBinding extends AdapterItemBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Only the image gets an id. Slot 1 holds the name TextView, and the array size 3 covers
        // slots 0 to 2.
        viewsWithIds.put(R.id.adapter_my_img, 2);
    }

    public AdapterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public AdapterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.name.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, while setName uses 0x1. The mask 0x3 in executeBindings() covers both.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, then applies them outside it. A setName
        // during the apply sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = mName;

        // Example: after invalidateAll() the flags are 0x2, and 0x2 & 0x3 = 2. So the name is applied even
        // before any setName, possibly as null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    public void setName(String Name) {
        // The value is stored before bit 0x1 is set, so the next executeBindings() reads the new mName.
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // binding id of the name variable
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
