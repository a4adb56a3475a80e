/*
 * Abstract binding for a message list screen: a delete-all text, a finish icon, a loading view, a
 * ViewStubProxy for the noda_view stub, a RecyclerView and its SmartRefreshLayout, each stored
 * once in a final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.brirelor.model1.view.FontIconView;

public abstract class SystemMessageBinding extends ViewDataBinding {
  public final TextView deleteAllText;

  public final FontIconView finishButton;

  public final LinearLayout loadingView;

  public final ViewStubProxy nodaView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * nodaView arrives already wrapped in a ViewStubProxy, so callers reach the stub, or its
   * inflated root, through the proxy.
   */
  public SystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delRedAll, FontIconView finsh, LinearLayout loadingView, ViewStubProxy nodaView,
      RecyclerView recyclerView, ClassicsHeader refresh, SmartRefreshLayout refreshLayout,
      LinearLayout s, TextView sysytMsgTitel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAllText = delRedAll;
    this.finishButton = finsh;
    this.loadingView = loadingView;
    this.nodaView = nodaView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
