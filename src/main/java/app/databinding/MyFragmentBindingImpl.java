/*
 * Concrete binding for the fragment layout with one bound expression: the title label shows the
 * user's nickname passed through DataFormatter.nameOrDefault. setUser and change events from the
 * registered user set dirty bit 0x1, and invalidateAll sets bit 0x8. A requested rebind later runs
 * executeBindings, which snapshots and clears the flags and updates the label when either bit is
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class MyFragmentBindingImpl extends MyFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1, the SmartRefreshLayout root and the title label, have no id entry. The
     * remaining ids fill slots 2 to 20 of the 21-slot array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.s, 3);
        sViewsWithIds.put(R.id.my_avatar, 4);
        sViewsWithIds.put(R.id.my_code, 5);
        sViewsWithIds.put(R.id.my_msg, 6);
        sViewsWithIds.put(R.id.my_sytem_count, 7);
        sViewsWithIds.put(R.id.ss, 8);
        sViewsWithIds.put(R.id.my_history, 9);
        sViewsWithIds.put(R.id.my_surplus_money, 10);
        sViewsWithIds.put(R.id.my_total_money, 11);
        sViewsWithIds.put(R.id.my_todaoy_money, 12);
        sViewsWithIds.put(R.id.my_withdrawal, 13);
        sViewsWithIds.put(R.id.myframent_vip, 14);
        sViewsWithIds.put(R.id.my_kaitong, 15);
        sViewsWithIds.put(R.id.my_recycler1, 16);
        sViewsWithIds.put(R.id.my_recycler2, 17);
        sViewsWithIds.put(R.id.my_recycler3, 18);
        sViewsWithIds.put(R.id.myframent_userxieyi, 19);
        sViewsWithIds.put(R.id.myframent_yinsi, 20);
    }

    public MyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public MyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single registration at index
        // 0 made in setUser.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Both views have their layout tags cleared; titleLabel is the only view that
        // executeBindings writes.
        this.titleLabel.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is part of mask 0x9 in executeBindings, so a full invalidation always
            // refreshes the title.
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
    public void setUser(com.brirelor.model1.bean.entity.User User) {
        // Moves the observer at local field 0 from any previous user to this one, so changes to
        // the new user reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so every other id returns false and
        // requests no rebind.
        switch (localFieldId) {
        case 0 :
            return onUserChanged((com.brirelor.model1.bean.entity.User) object, fieldId);
        }
        return false;
    }
    public final boolean onUserChanged(com.brirelor.model1.bean.entity.User User, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole user object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that the binding is now dirty and a rebind
                // should be scheduled.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String userNickname = null;
        java.lang.String userNicknamejavaLangStringUserNickname1 = null;

        synchronized(this) {
            // Copying and then zeroing the flags under the lock means that a setUser arriving
            // during this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirelor.model1.bean.entity.User user = mUser;
        // Worked case: after the constructor the flags are 0x8, and 0x8 & 0x9 is 8, so the
        // nickname is read; after a lone setUser the flags are 0x1, and 0x1 & 0x9 is 1. With a
        // null user the nickname stays null, and nameOrDefault receives null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (user != null) {
                    // read user.nickname
                    userNickname = user.nickname;
                }
                // read DataFormatter.getInstance().nameOrDefault(user.nickname)
                userNicknamejavaLangStringUserNickname1 = app.util.DataFormatter.getInstance().nameOrDefault(userNickname);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, userNicknamejavaLangStringUserNickname1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
