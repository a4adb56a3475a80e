/*
 * Concrete settings binding. One pass over the view tree fills sixteen slots, the included title
 * bar binding among them, and the constructor hands them to SettingBinding. setUser and change
 * events from the observed user or the title binding set bits in dirtyFlags. executeBindings takes
 * and clears those bits, writes the user id and formatted nickname when the user or full-rebind
 * bit is set, and then runs the title binding's pending work. invalidateAll and hasPendingBindings
 * also forward to the title binding, so the pair behaves as one unit.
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

import com.brirelor.model1.R;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.view.FontIconView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DataFormatter;

public class SettingBindingImpl extends SettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots. Index 1 (titleContainer) includes the titel layout, whose
        // binding goes into slot 4. Slots 2 and 3 hold the bound nickname and user id texts, which
        // need no entry in the id map, and the ids below fill slots 5 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
            , new String[] {"titel"}
            , new int[] {4}
            , new int[] {R.layout.titel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seting_avtar_layout, 5);
        sViewsWithIds.put(R.id.seting_avatr, 6);
        sViewsWithIds.put(R.id.seting_nickname_layout, 7);
        sViewsWithIds.put(R.id.seting_phone, 8);
        sViewsWithIds.put(R.id.seting_wx_layout, 9);
        sViewsWithIds.put(R.id.seting_wx_text, 10);
        sViewsWithIds.put(R.id.seting_wx_arrage, 11);
        sViewsWithIds.put(R.id.seting_ali_layout, 12);
        sViewsWithIds.put(R.id.seting_ali_text, 13);
        sViewsWithIds.put(R.id.seting_ali_arrage, 14);
        sViewsWithIds.put(R.id.seting_outlogin, 15);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final TextView userIdView;

    /**
     * Bit 0x1 is the user, 0x2 the title binding and 0x4 a full rebind; the initial -1 sets all of
     * them.
     */
    public long dirtyFlags = -1;
    public SettingBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }
    public SettingBindingImpl(DataBindingComponent component, View root,
                              Object[] bindings) {
        // Two local field slots: 0 for the user and 1 for the title binding. bindings[2] becomes
        // nicknameView and bindings[3] becomes userIdView.
        super(component, root, 2
                , (TitleBarBinding) bindings[4]
                , (FontIconView) bindings[14]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[13]
                , (CircleImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (FontIconView) bindings[11]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
        );
        // Attaches the included title binding as a child of this one; invalidateAll,
        // hasPendingBindings and executeBindings below each forward to it.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleContainer = (FrameLayout) bindings[1];
        this.titleContainer.setTag(null);
        this.userIdView = (TextView) bindings[3];
        this.userIdView.setTag(null);
        // nicknameView is a bound view that only the superclass stores, so its tag is cleared
        // here, after the super call.
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of or-ing it in is enough, because 0x4 alone passes the
                // 0x5 test in executeBindings and forces every expression to be evaluated again.
                dirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title binding alone also counts, even when this binding's own
        // flags are clear.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Registers the user in local field slot 0, so later change events from that user reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot: 0 is the user and 1 the title binding, and any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
            case 1 :
                return onChangeTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUser(User User, int fieldId) {
        // Only field id 0 sets the user bit and returns true; any other field id returns false and
        // marks nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(TitleBarBinding Title, int fieldId) {
        // The title binding follows the same rule but sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits for another pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        @Nullable User User = this.mUser;
        java.lang.String setingIdnetUserId = null;
        java.lang.String dataFormatterNullInstanceNameOrDefaultUserNickname = null;
        java.lang.String userNickname = null;

        // Mask 0x5 joins the user bit 0x1 and the full-rebind bit 0x4. For example, flags 0x2 from
        // a title change give 0x2 & 0x5 = 0, so neither text is touched and only the title binding
        // runs below.
        if ((dirtyFlagsLocal & 0x5L) != 0) {
                // With a null user both values stay null; nameOrDefault is still called with null,
                // and userIdView receives null text.
                if (User != null) {
                    userNickname = User.nickname;
                    setingIdnetUserId = User.userId;
                }
                dataFormatterNullInstanceNameOrDefaultUserNickname = DataFormatter.getInstance().nameOrDefault(userNickname);
        }
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            // userIdView gets the raw user id, and nicknameView gets the nickname after
            // nameOrDefault.
            TextViewBindingAdapter.setText(this.userIdView, setingIdnetUserId);
            TextViewBindingAdapter.setText(this.nicknameView, dataFormatterNullInstanceNameOrDefaultUserNickname);
        }
        // This runs on every pass, whatever bits were set, so the title binding can apply its own
        // pending changes.
        executeBindingsOn(titleBinding);
    }
    /* flag mapping
        flag 0 (0x1L): User
        flag 1 (0x2L): Title
        flag 2 (0x4L): null
    flag mapping end*/
}
