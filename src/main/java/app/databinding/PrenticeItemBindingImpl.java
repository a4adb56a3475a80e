/*
 * Concrete item binding with one bound expression: a TextView in slot 1 shows the prentice's
 * createTime formatted by TimeFormatter. setPrentice stores the item and sets dirty bit 0x2,
 * invalidateAll sets bit 0x8, and executeBindings updates the text whenever either bit is set. The
 * prentice is not registered for change events, so changes inside it appear only after setPrentice
 * or invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class PrenticeItemBindingImpl extends PrenticeItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the time text, has no id entry, so mapBindings fills it by other means than an
        // id; slots 2 to 7 are the named views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prentice_avtar, 2);
        sViewsWithIds.put(R.id.prentice_nickname, 3);
        sViewsWithIds.put(R.id.prentice_yichang, 4);
        sViewsWithIds.put(R.id.prentice_id, 5);
        sViewsWithIds.put(R.id.prentice_confirm, 6);
        sViewsWithIds.put(R.id.prentice_money, 7);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * The creation-time text, which is the only view that executeBindings writes.
     */
    public final android.widget.TextView mboundView1;

    public PrenticeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PrenticeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 lies within mask 0xa, so a full invalidation always reformats the time.
            mDirtyFlags = 0x8L;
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
    public void setPrentice(com.brirelor.model1.bean.Prentice Prentice) {
        // Nothing is registered for change events here, so onFieldChange has no field to handle.
        this.mPrentice = Prentice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String prenticeCreateTimeJavaLangString = null;
        java.util.Date prenticeCreateTime = null;

        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setPrentice made during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirelor.model1.bean.Prentice prentice = mPrentice;
        // Mask 0xa is 0x8 | 0x2. After the constructor the flags are 0x8, and 0x8 & 0xa is 8, so
        // the time is formatted even before any prentice is set.
        if ((dirtyFlags & 0xaL) != 0) {
                if (prentice != null) {
                    // read prentice.createTime
                    prenticeCreateTime = prentice.createTime;
                }
                // read prentice.createTime.getTime()
                long prenticeCreateTimeGetTime = (prenticeCreateTime != null) ? prenticeCreateTime.getTime() : 0L;
                // read TimeFormatter.getInstance().formatDateTime(prentice.createTime.getTime())
                prenticeCreateTimeJavaLangString = app.util.TimeFormatter.getInstance().formatDateTime(prenticeCreateTimeGetTime);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, prenticeCreateTimeJavaLangString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
