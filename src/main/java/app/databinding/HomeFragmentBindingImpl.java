/*
 * Builds a HomeFragmentBinding from an inflated fragment_home tree. The static table gives each of
 * fourteen view ids a slot from 1 to 14, and mapBindings fills a fifteen-slot array with the root
 * FrameLayout in slot 0. The private constructor casts each slot to its view type for the parent's
 * fields. There are no expressions or observed fields, so the dirty flag only records a requested
 * rebind: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirelor.model1.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay in step with the casts in the private constructor, where slot n
        // becomes the nth view argument. So refresh_layout at 1 becomes refreshLayout, and
        // home_float_button at 14 becomes floatButton.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.home_money_history, 3);
        sViewsWithIds.put(R.id.home_surplus_money, 4);
        sViewsWithIds.put(R.id.home_withdraw, 5);
        sViewsWithIds.put(R.id.home_zong_money, 6);
        sViewsWithIds.put(R.id.home_today_money, 7);
        sViewsWithIds.put(R.id.home_flipper, 8);
        sViewsWithIds.put(R.id.home_recycler, 9);
        sViewsWithIds.put(R.id.home_invite_img, 10);
        sViewsWithIds.put(R.id.home_h5_img, 11);
        sViewsWithIds.put(R.id.home_tag_recycler, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.home_float_button, 14);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: fourteen id views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ViewFlipper) bindings[8]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[12]
            , (ViewPager) bindings[13]
            , (TextView) bindings[14]
            );
        // The root sits in slot 0 as a FrameLayout, separate from refreshLayout in slot 1.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind, so the first executeBindings pass clears it.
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
