/*
 * Binds a system message to a list-item layout. The title, the body text and a relative time
 * derived from the creation time go into three text views found in an eight-slot mapping pass,
 * while the remaining views go to SystemMsgBindingBase. setSystemMsg stores the message and marks
 * it dirty, and executeBindings clears the flags and writes all three texts whenever the message
 * bit or the full-rebind bit is set. The message itself is not observed, so edits inside it show
 * only after setSystemMsg or invalidateAll is called again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.SystemMsg;
import com.brirelor.model1.view.FontIconView;

import app.util.TimeFormatter;

public class SystemMsgItemBindingImpl extends SystemMsgBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 3 are the title, text and time views; the ids below
        // fill slots 4 to 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sysyt_msg_type, 4);
        sViewsWithIds.put(R.id.sys_arraw, 5);
        sViewsWithIds.put(R.id.sytem_red, 6);
        sViewsWithIds.put(R.id.sys_del, 7);
    }
    // views

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView timeView;

    public long dirtyFlags = -1;
    public SystemMsgItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    public SystemMsgItemBindingImpl(DataBindingComponent component, View root,
                                    Object[] bindings) {
        // Zero local fields, which matches setSystemMsg registering nothing and onFieldChange
        // always returning false.
        super(component, root, 0
                , (FontIconView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[0]
        );
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        // this.root is a field, not the constructor parameter of the same name that setRootTag
        // receives on the next line.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, while bit 0x1 marks a new message.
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
    public void setSystemMsg(@Nullable SystemMsg SystemMsg) {
        this.mSystemMsg = SystemMsg;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        @Nullable SystemMsg systemMsg = this.mSystemMsg;
        java.lang.String timeViewAndroidStringFormatTimeViewSystemMsgCreateTime = null;
        @Nullable java.lang.String systemMsgText = null;
        @Nullable java.lang.String systemMsgTitel = null;
        long systemMsgCreateTime = 0L;

        // Mask 0x3 covers both bits, so either a new message or a full rebind rewrites all three
        // views. Bit 0x2 from the constructor's invalidateAll makes the first pass bind even
        // before any message is set.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
                // With a null message, the title and text stay null and createTime stays 0L, which
                // is still passed to formatRelative and its result is shown.
                if (systemMsg != null) {
                    systemMsgCreateTime = systemMsg.createTime;
                    systemMsgTitel = systemMsg.titel;
                    systemMsgText = systemMsg.text;
                }

                // The time text is recomputed inside the same mask test, so it changes only on a
                // new message or a full rebind, not merely because time has passed.
                timeViewAndroidStringFormatTimeViewSystemMsgCreateTime = TimeFormatter.getInstance().formatRelative(systemMsgCreateTime);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, systemMsgTitel);
            TextViewBindingAdapter.setText(this.textView, systemMsgText);
            TextViewBindingAdapter.setText(this.timeView, timeViewAndroidStringFormatTimeViewSystemMsgCreateTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): systemMsg
        flag 1 (0x2L): null
    flag mapping end*/
}
