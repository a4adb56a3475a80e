/*
 * Binds an Sdks object to a layout: the title and context TextViews show its titel and context
 * strings. setSdks, or setVariable with id 5, stores the object, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets the flags to 0x2. executeBindings copies and clears the flags under
 * the lock, then rewrites both texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.Sdks;
import com.brirelor.model1.view.RoundAngleImageView;

public class SdksItemBinding extends SdksItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the unbound views are listed here; title and context occupy slots 1 and 2 and are
        // found by their binding tags instead.
        sViewsWithIds.put(R.id.avtar, 3);
        sViewsWithIds.put(R.id.prentice_confirm, 4);
    }
    public final LinearLayout root;
    public final TextView title;
    public final TextView context;
    public long dirtyFlags = -1;

    public SdksItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SdksItemBinding(   DataBindingComponent bindingComponent, View root,   Object[] bindings) {
        super(bindingComponent, root, 0, (RoundAngleImageView) bindings[3]
                , (TextView) bindings[4]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view.
        this.title.setTag(null);
        this.context = (TextView) bindings[2];
        this.context.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the property id notified by setSdks
        if (5 == variableId) {
            setSdks((Sdks) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable was not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSdks(@Nullable Sdks Sdks) {
        // Stored before the flag is raised, so the scheduled pass reads the new object.
        this.mSdks = Sdks;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setSdks call made during binding keeps its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Sdks sdks = mSdks;
        String sdksTitel = null;
        String sdksContext = null;

        // Mask 0x3 covers both bits, so flags of 0x2 after invalidateAll and 0x1 after setSdks
        // both pass. With a null sdks, both strings stay null and both TextViews receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (sdks != null) {
                // read sdks.context
                sdksContext = sdks.context;
                // read sdks.titel
                sdksTitel = sdks.titel;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, sdksTitel);
            TextViewBindingAdapter.setText(this.context, sdksContext);
        }
    }
}
