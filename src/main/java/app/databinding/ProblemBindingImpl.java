/*
 * Builds the FAQ binding from an inflated view tree. A static table maps each of the 35 view ids
 * to a slot, and mapBindings fills a 36-entry array with the root at slot 0. The private
 * constructor casts each slot to its field type and passes it to ProblemBinding. The layout has no
 * variables or observed fields, so the dirty flag only tracks whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;
import com.brirelor.model1.view.FontIconView;

public class ProblemBindingImpl extends ProblemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Slots follow the layout order. Close is 1, and entry n takes 3n-1 for its layout, 3n for
        // its arrow and 3n+1 for its text. For n = 4 that gives 11, 12 and 13, and the feedback
        // text takes 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.problem_close, 1);
        sViewsWithIds.put(R.id.problem_layout1, 2);
        sViewsWithIds.put(R.id.problem_arrow1, 3);
        sViewsWithIds.put(R.id.problem_text1, 4);
        sViewsWithIds.put(R.id.problem_layout2, 5);
        sViewsWithIds.put(R.id.problem_arrow2, 6);
        sViewsWithIds.put(R.id.problem_text2, 7);
        sViewsWithIds.put(R.id.problem_layout3, 8);
        sViewsWithIds.put(R.id.problem_arrow3, 9);
        sViewsWithIds.put(R.id.problem_text3, 10);
        sViewsWithIds.put(R.id.problem_layout4, 11);
        sViewsWithIds.put(R.id.problem_arrow4, 12);
        sViewsWithIds.put(R.id.problem_text4, 13);
        sViewsWithIds.put(R.id.problem_layout5, 14);
        sViewsWithIds.put(R.id.problem_arrow5, 15);
        sViewsWithIds.put(R.id.problem_text5, 16);
        sViewsWithIds.put(R.id.problem_layout6, 17);
        sViewsWithIds.put(R.id.problem_arrow6, 18);
        sViewsWithIds.put(R.id.problem_text6, 19);
        sViewsWithIds.put(R.id.problem_layout7, 20);
        sViewsWithIds.put(R.id.problem_arrow7, 21);
        sViewsWithIds.put(R.id.problem_text7, 22);
        sViewsWithIds.put(R.id.problem_layout8, 23);
        sViewsWithIds.put(R.id.problem_arrow8, 24);
        sViewsWithIds.put(R.id.problem_text8, 25);
        sViewsWithIds.put(R.id.problem_layout9, 26);
        sViewsWithIds.put(R.id.problem_arrow9, 27);
        sViewsWithIds.put(R.id.problem_text9, 28);
        sViewsWithIds.put(R.id.problem_layout10, 29);
        sViewsWithIds.put(R.id.problem_arrow10, 30);
        sViewsWithIds.put(R.id.problem_text10, 31);
        sViewsWithIds.put(R.id.problem_layout11, 32);
        sViewsWithIds.put(R.id.problem_arrow11, 33);
        sViewsWithIds.put(R.id.problem_text11, 34);
        sViewsWithIds.put(R.id.problem_feed_back, 35);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ProblemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 36 is the root at slot 0 plus the 35 id slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has no fields to handle.
        super(bindingComponent, root, 0
            , (FontIconView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root. Doing it in the
        // other order would erase the binding reference, because bindings[0] is the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings clears the flags.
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
            // No expressions are bound, so clearing the flags is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
}
