/*
 * Concrete binding for the sign-in screen. A static id table places each view in a 14-slot array,
 * and the constructor passes those views to SignInBindingBase and wraps the noda_view ViewStub in
 * a ViewStubProxy. No view here carries a data expression, so a rebind clears dirtyFlags and, once
 * the stub is inflated, runs the stub's own binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;

public class SignInBinding extends SignInBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0, the FrameLayout root, has no entry. R.id.noda_view is slot 13, the last of the 14
     * slots, and is cast to ViewStub.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_data_layout, 1);
        sViewsWithIds.put(R.id.red_recylcerview, 2);
        sViewsWithIds.put(R.id.fisrt_time, 3);
        sViewsWithIds.put(R.id.sign_in_today_money, 4);
        sViewsWithIds.put(R.id.sss, 5);
        sViewsWithIds.put(R.id.home_progressbar, 6);
        sViewsWithIds.put(R.id.sign_in_today_money3, 7);
        sViewsWithIds.put(R.id.ssss, 8);
        sViewsWithIds.put(R.id.sign_in_time, 9);
        sViewsWithIds.put(R.id.sign_in_daka_recylcer, 10);
        sViewsWithIds.put(R.id.sign_in_see_recylcer, 11);
        sViewsWithIds.put(R.id.sign_in_get_money, 12);
        sViewsWithIds.put(R.id.noda_view, 13);
    }
    /**
     * Inside the constructor, root alone means the parameter, so setRootTag receives the inflated
     * root View, while this.root is the FrameLayout cast from slot 0.
     */
    public final FrameLayout root;
    /**
     * Starts with every bit set and is replaced by 0x1 in the constructor's invalidateAll call.
     * Every method here reads and writes it under this object's lock.
     */
    public long dirtyFlags = -1;

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public SignInBinding(   DataBindingComponent bindingComponent, View root,   Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]
                , (ProgressBar) bindings[6]
                ,  new ViewStubProxy((ViewStub) bindings[13])
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[10]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[12]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[7], (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Links the proxy to this binding, so that a binding created when the stub inflates
        // belongs to this one.
        this.noDataStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated; once the stub is inflated,
        // executeBindingsOn runs that child binding's pending work.
        if (noDataStub.getBinding() != null) {
            executeBindingsOn(noDataStub.getBinding());
        }
    }
}
