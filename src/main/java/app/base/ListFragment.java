/*
 * Base fragment for a pull-to-refresh paged list whose ViewModel class comes from the second type
 * argument of the concrete subclass. SocketFragment calls loadData, which wires the refresh layout
 * and adapter, creates the ViewModel and then calls onViewReady. A refresh invalidates the
 * ViewModel's data source. Each new PagedList arrives through applyPage, which submits it and
 * closes the refresh or load-more indicator. With no network, a delayed runnable shows a toast and
 * closes the indicator instead.
 */
package app.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brirelor.model1.R;
import com.brirelor.model1.model.AbsActivityModel;

import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.databinding.AbsFragmentBinding;
import app.util.ClickThrottle;
import app.util.SpacingItemDecoration;
import app.util.StringUtils;
import app.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ListFragment<T, M extends AbsActivityModel<T>> extends SocketFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, OnLoadMoreListener {

  public M viewModel;
  public RecyclerView recyclerView;
  public SmartRefreshLayout refreshLayout;
  public View rootView;
  public AbsFragmentBinding binding;
  /**
   * Bound to the looper of the thread that constructs the fragment. runnable is posted here and
   * removed in onDestroy.
   */
  public Handler handler = new Handler();
  public ViewStub emptyViewStub;

  /**
   * Posted 4000 ms after a pull made with no network, so the indicator stays open for four seconds
   * before the toast appears and it closes.
   */
  public Runnable runnable = new Runnable() {
    @Override
    public void run() {
      ToastUtil.showStyledToast(getActivity(), getString(R.string.no_net), 2500L, 3);

      finishRefresh();
    }
  };
  public PagedListAdapter<T, RecyclerView.ViewHolder> adapter;

  @Override
  public void loadData() {
    super.loadData();

    recyclerView = binding.recyclerView;
    refreshLayout = binding.refreshLayout;
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);

    // applyPage submits pages to this adapter, so it is created before initViewModel adds the page
    // observers.
    adapter = createAdapter();
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    recyclerView.setItemAnimator(null);
    recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 18));
    initViewModel();

    onViewReady();

    rootView = binding.getRoot();

  }

  @Override
  public void onLoadMore(RefreshLayout refreshlayout) {
    // Load-more triggers no fetch here. With a network it only closes the indicator, so further
    // pages depend on the PagedList's own loading.
    if (!StringUtils.isNetworkAvailable(getContext())) {
      handler.postDelayed(runnable, 4000);
    } else {
      finishRefresh();
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    //通知监听数据刷新
    onRefreshStart();
    // onRefreshStart has already run at this point, so subclasses are notified even when the
    // refresh then fails for lack of network.
    if (!StringUtils.isNetworkAvailable(getContext())) {
      handler.postDelayed(runnable, 4000);
    } else {
      // A refresh that comes too soon after the last one closes the indicator without reloading.
      if (ClickThrottle.isRapidClick(getActivity())){
        finishRefresh();
      }else {
        // The indicator is closed later, when a new list reaches applyPage.
        viewModel.getDataSource().invalidate();
      }

    }

  }

  public final void finishRefresh() {
    // Closes only the indicator that is open: the footer for load-more, or the header for refresh.
    // In any other state it does nothing.
    com.scwang.smart.refresh.layout.constant.RefreshState state = binding.refreshLayout.getState();
    if (state.isFooter && state.isOpening) {
      binding.refreshLayout.finishLoadMore();
    } else if (state.isHeader && state.isOpening) {
      binding.refreshLayout.finishRefresh();
    }
  }

  /**
   * The second type argument must be an AbsActivityModel subclass, or asSubclass throws
   * ClassCastException.
   */
  public void initViewModel() {
    // 1. Get ViewModel Type
    Type type = getClass().getGenericSuperclass();
    // 2. Check if has generic type
    Type[] types = ((ParameterizedType) type).getActualTypeArguments();
    // 3. Check ViewModel class
    if (types.length > 1) {
      // getGenericSuperclass is cast to ParameterizedType, so the concrete class must extend
      // ListFragment directly with type arguments, and types[1] must be a class rather than a type
      // variable. With fewer than two arguments, viewModel stays null.
      Class<? extends AbsActivityModel> modelClass = ((Class<?>) types[1]).asSubclass(AbsActivityModel.class);
      // 4. get ViewModel instance
      viewModel = (M) ViewModelProviders.of(this).get(modelClass);
      // 5. setup view model
      observeData();
      // observeData has already run with viewModel set. Each page from getPageData goes to
      // applyPage.
      viewModel.getPageData().observe(this, this::applyPage);
      viewModel.getBoundaryPageData().observe(this, (Boolean isBound) -> {
        // The first boundary event hides the loading view whether or not any items arrived.
        binding.loadingView.setVisibility(View.GONE);
        onBoundaryChanged(isBound);
      });
    }
  }

  public abstract void onBoundaryChanged(boolean isBound);

  public void onViewReady() {}

  public abstract PagedListAdapter createAdapter();

  public abstract void observeData();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated view is kept across view recreation. The lines after this block detach it from
    // any old parent so it can be returned again.
    if (rootView == null) {
      binding = AbsFragmentBinding.inflate(inflater, container, false);
      binding.getRoot()
          .setFitsSystemWindows(true); //作用同 android:fitsSystemWindows="true"属性
      rootView = binding.getRoot();

    }
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    return rootView;

  }

  @Override
  public void onDestroy() {
    if (handler != null) {
      // Removes every pending no-network runnable so none fires after destruction.
      handler.removeCallbacks(runnable);
    }
    super.onDestroy();
  }

  public void onRefreshStart() {

  }

  public final void applyPage(PagedList<T> page) {
    adapter.submitList(page);
    // An empty page leaves the loading view and the empty stub unchanged. The stub is looked up
    // once and then cached.
    if (page.size() > 0) {
      binding.loadingView.setVisibility(View.GONE);

      if (emptyViewStub == null) {
        emptyViewStub = binding.getRoot().findViewById(R.id.noda_view);
      }
      emptyViewStub.setVisibility(View.GONE);
    }
    // Runs for empty pages too, closing whichever indicator is open.
    finishRefresh();
  }

}
