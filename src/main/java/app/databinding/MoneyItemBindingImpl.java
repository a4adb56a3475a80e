/*
 * Builds a MoneyItemBinding from an inflated row. mapBindings fills a five-slot array from the id
 * table, with the root LinearLayout in slot 0 and the image and three texts in slots 1 to 4. The
 * private constructor passes them up in that order, and the root is kept only in the parent's
 * rootLayout field. With nothing observed, the dirty flag only marks a requested rebind, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class MoneyItemBindingImpl extends MoneyItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the constructor casts: data_header_img goes to imageView, then
        // data_header_titel, data_header_subtitle and data_header_money go to the three texts.
        sViewsWithIds.put(R.id.data_header_img, 1);
        sViewsWithIds.put(R.id.data_header_titel, 2);
        sViewsWithIds.put(R.id.data_header_subtitle, 3);
        sViewsWithIds.put(R.id.data_header_money, 4);
    }
    // views
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MoneyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MoneyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[0]
            );
        // Uses the parent's rootLayout, already set by super, to clear the root's plain tag before
        // setRootTag links it to this binding.
        this.rootLayout.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
