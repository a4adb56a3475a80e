/*
 * Declares typed handles for a list screen with a search bar, a pull-to-refresh RecyclerView, a
 * loading view and a stub named nodaView, and inflates R.layout.frament_abs into a binding of this
 * type. Subclasses build the views from their mapBindings slots and hand them to the constructor,
 * which passes the component, root and local field count to ViewDataBinding before storing the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.brirelor.model1.R;

public abstract class AbsFragmentBinding extends ViewDataBinding {

    public final LinearLayout loadingView;
    /**
     * This is a ViewStubProxy rather than a view, so the layout behind the stub exists only once
     * the stub has been inflated.
     */
    public final androidx.databinding.ViewStubProxy nodaView;
    public final EditText prenticeSeqchEdit;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout searchLayout;

    /**
     * Each argument is cast by the subclass from one mapBindings slot, so a slot mix-up fails
     * there with a ClassCastException and not here.
     */
    public AbsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loadingView
        , androidx.databinding.ViewStubProxy nodaView
        , TextView prenticeSeqch
        , EditText prenticeSeqchEdit
        , RecyclerView recyclerView
        , ClassicsHeader refresh
        , SmartRefreshLayout refreshLayout
        , LinearLayout searchLayout
        , FrameLayout zong
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.nodaView = nodaView;
        this.prenticeSeqchEdit = prenticeSeqchEdit;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchLayout = searchLayout;
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent(). Pass a different one through the four-argument
     * overload.
     */
    public static AbsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Returns the binding that inflateInternal builds for R.layout.frament_abs. When
        // attachToRoot is false, root only supplies layout parameters and the new views are not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.frament_abs, root, attachToRoot, bindingComponent);
    }

}
