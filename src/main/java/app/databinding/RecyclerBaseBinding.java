/*
 * Base for list bindings whose root is a FrameLayout. The constructor takes the loading view, the
 * nodaView TextView, the RecyclerView, the SmartRefreshLayout and the root in that order, and
 * stores the root as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loadingView
        , TextView nodaView
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
