/*
 * Holds the views of a money screen: a FontIconView named finsh, an image, a SmartRefreshLayout
 * around a RecyclerView, a loading view and a ViewStubProxy for the stub named nodaView. The
 * subclass passes these in already cast from its mapBindings slots and then links the stub proxy
 * to itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brirelor.model1.view.FontIconView;

public abstract class MoneyBaseBinding extends ViewDataBinding {

    public final FontIconView finsh;
    public final LinearLayout loadingView;
    public final ImageView moneyImg;
    /**
     * The inner binding of this proxy exists only after the stub has been inflated, so read it
     * through the proxy.
     */
    public final androidx.databinding.ViewStubProxy nodaView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public MoneyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FontIconView finsh
        , LinearLayout loadingView
        , ImageView moneyImg
        , androidx.databinding.ViewStubProxy nodaView
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finsh = finsh;
        this.loadingView = loadingView;
        this.moneyImg = moneyImg;
        this.nodaView = nodaView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
