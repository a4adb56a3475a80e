/*
 * Binding for a layout with a LinearLayout root, four id-bearing views and no bound variables: a
 * Toolbar, a TextView, a FrameLayout and a ProgressBar. Construction maps a five-slot array and
 * hands slots 4, 3, 2 and 1 to the base in that order. It then tags the root with this binding and
 * marks it dirty. executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirelor.model1.R;

public class WebViewBinding extends WebViewBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_toolbar, 1);
        sViewsWithIds.put(R.id.webview_text, 2);
        sViewsWithIds.put(R.id.webview_framentlayout, 3);
        sViewsWithIds.put(R.id.web_view_progressBar, 4);
    }
    public final LinearLayout root;
    /**
     * Starts with all bits set; invalidateAll in the constructor lowers it to 0x1, which still
     * counts as pending.
     */
    public long dirtyFlags = -1;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root's slot 0 plus the four slots listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WebViewBinding(   DataBindingComponent bindingComponent, View root,   Object[] bindings) {
        // This is the androidx appcompat Toolbar; the cast throws if the layout declares a
        // different Toolbar class.
        super(bindingComponent, root, 0, (ProgressBar) bindings[4]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[2]
                , (Toolbar) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // There are no expressions to evaluate, so a binding pass only marks the binding
            // clean.
            this.dirtyFlags = 0;
        }
    }
}
