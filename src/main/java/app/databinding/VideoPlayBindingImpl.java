/*
 * Concrete binding for the video layout. mapBindings fills a 5-slot array with the FrameLayout
 * root in slot 0 and the four id-mapped views after it, and the constructor casts them into
 * VideoPlayBinding's fields. No view binds data, so the dirty-flag word only records that a rebind
 * is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class VideoPlayBindingImpl extends VideoPlayBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.video takes slot 1 and becomes videoView, and R.id.img takes slot 2 and becomes
     * imageView, so the constructor's casts must match these slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.news_video_progress, 3);
        sViewsWithIds.put(R.id.video_del, 4);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public VideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.VideoView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind; the later executeBindings clears them and
        // writes nothing.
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
