/*
 * Concrete binding for the withdrawal screen. A seventeen-slot pass finds the root, the included
 * title bar binding and fifteen identified views, and the constructor passes all but the root to
 * ContentBindingBase. The layout has no expressions of its own, so the dirty flags only track the
 * title binding and full rebinds. invalidateAll, hasPendingBindings and executeBindings each
 * forward to the included binding held in the inherited field included.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;

public class WithdrawalBindingImpl extends ContentBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The root view at index 0 includes the titel layout into slot 1, and the ids below fill
        // slots 2 to 16.
        sIncludes.setIncludes(0,
                new String[] {"titel"},
                new int[] {1},
                new int[] {R.layout.titel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawa_money, 2);
        sViewsWithIds.put(R.id.withdrawa_history, 3);
        sViewsWithIds.put(R.id.withdrawa_alipay, 4);
        sViewsWithIds.put(R.id.withdrawa_alipay_box, 5);
        sViewsWithIds.put(R.id.withdrawa_wxpay, 6);
        sViewsWithIds.put(R.id.withdrawa_wx_box, 7);
        sViewsWithIds.put(R.id.withdrawa_ali_layout, 8);
        sViewsWithIds.put(R.id.withdrawa_alipay_text, 9);
        sViewsWithIds.put(R.id.withdrawa_alipay_text2, 10);
        sViewsWithIds.put(R.id.withdrawa_wx_layout, 11);
        sViewsWithIds.put(R.id.withdrawa_wxppay_text, 12);
        sViewsWithIds.put(R.id.withdrawa_wxppay_text2, 13);
        sViewsWithIds.put(R.id.withdrawa_miao, 14);
        sViewsWithIds.put(R.id.withdrawa_recycler, 15);
        sViewsWithIds.put(R.id.withdrawa_withdraw, 16);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public WithdrawalBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 17, sIncludes, sViewsWithIds));
    }
    public WithdrawalBindingImpl(DataBindingComponent component, View root,
                                 Object[] bindings) {
        // One local field slot, 0, is kept for the title binding. The casts follow
        // ContentBindingBase's parameter order rather than slot order, so bindings[8] comes second
        // and bindings[2] ninth.
        super(component, root, 1
                , (TitleBarBinding) bindings[1]
                , (LinearLayout) bindings[8]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[14]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[16]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[11]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
        );
        // Attaches the title binding as a child of this one, so the rebinds below reach it through
        // included.
        setContainedBinding(this.included);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and onChangeTitle sets 0x1.
                dirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title binding alone makes this binding pending too.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(TitleBarBinding Title, int fieldId) {
        // Only field id 0 sets the title bit and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs after the flags are cleared on every pass, since this binding has no views of its
        // own to write.
        executeBindingsOn(included);
    }
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/
}
