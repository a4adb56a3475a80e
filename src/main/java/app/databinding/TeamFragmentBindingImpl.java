/*
 * Concrete team fragment binding. A thirteen-slot pass over the view tree finds the root frame,
 * the team count text and eleven identified views, and hands all but the root to
 * TeamFragmentBinding. The User given to setUser is registered as an observable in local slot 0,
 * so both a new user and a change event from the current one set bit 0x1. executeBindings then
 * writes the user's prentice count, as decimal text, into teanmLength.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.entity.User;

public class TeamFragmentBindingImpl extends TeamFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is the teanmLength text, which carries the only
        // expression; these ids fill slots 2 to 12.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.teanm_haibao, 4);
        sViewsWithIds.put(R.id.teanm_wchat, 5);
        sViewsWithIds.put(R.id.teanm_lianjie, 6);
        sViewsWithIds.put(R.id.teanm_see_layout, 7);
        sViewsWithIds.put(R.id.teanm_see_money, 8);
        sViewsWithIds.put(R.id.teanm_total_money, 9);
        sViewsWithIds.put(R.id.teanm_average_count, 10);
        sViewsWithIds.put(R.id.teanm_withdraw_money, 11);
        sViewsWithIds.put(R.id.teanm_withdraw, 12);
    }
    // views

    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1;

    public TeamFragmentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    public TeamFragmentBindingImpl(DataBindingComponent component, View root,
                                   Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: bindings[10] goes in as
        // teanmAverageCount and bindings[1] as teanmLength.
        super(component, root, 1
                , (ClassicsHeader) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // teanmLength is the bound view, so its tag is cleared once the super call has stored it.
        this.teanmLength.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, while 0x1 marks the user.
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
    public void setUser(@Nullable User User) {
        // Registers the user in local slot 0 so its change events reach onChangeUser through
        // onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUser(User User, int fieldId) {
        // Only field id 0 sets the user bit and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // new bits for the next pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        @Nullable User User = this.mUser;
        java.lang.String teanmLengthAndroidStringFormatTeamLengthUserPrenticeCount = null;
        int userPrenticeCount = 0;

        // Mask 0x3 covers the user and full-rebind bits. For example, prenticeCount 7 gives the
        // text "7", and a null user leaves the count at 0, which is shown as "0".
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (User != null) {
                userPrenticeCount = User.prenticeCount;
            }
            teanmLengthAndroidStringFormatTeamLengthUserPrenticeCount = String.valueOf(userPrenticeCount);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.teanmLength, teanmLengthAndroidStringFormatTeamLengthUserPrenticeCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): User
        flag 1 (0x2L): null
    flag mapping end*/
}
