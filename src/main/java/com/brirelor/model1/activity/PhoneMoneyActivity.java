/*
 * Shows a paged list of SdksAdapter rows fed by the view model, with pull-to-refresh and load-more
 * on the refresh layout. initView builds the views, and onViewModelReady passes the intent's type
 * to SdksModel. The paging callbacks onPageLoaded and onBoundaryChanged switch between the loading
 * view, the list and the empty view. Refresh and load-more gestures are closed through
 * resetRefreshState: at once, after a page loads, or after the 4-second offline timeout posted on
 * handler. finish removes any timeout still pending.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.Sdks;
import com.brirelor.model1.model.SdksModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.adapter.SdksAdapter;
import app.base.MvvmActivity;
import app.databinding.MoneyBinding;
import app.util.ClickThrottle;
import app.util.ScreenUtils;
import app.util.SpacingItemDecoration;
import app.util.StringUtils;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 手机赚钱: lists the entries of /feedback/getAllSdks of the extra "type" (1 or 2) through SdksModel,
 * with pull-to-refresh and load-more; a row's button opens its jumpurl.
 */
public class PhoneMoneyActivity extends MvvmActivity<Sdks, SdksModel> implements OnRefreshListener, OnLoadMoreListener {
    private MoneyBinding binding;
    private Activity activity;
    private SdksAdapter adapter;
    private ViewStub noDataView;
    /**
     * Main-thread handler that delays timeoutRunnable. The same Runnable instance is posted and
     * removed, which is what lets finish cancel it.
     */
    private Handler handler = new Handler();
    Runnable timeoutRunnable = this::showNoNetwork;

    /**
     * This is how a gesture ends when the device is offline: a styled toast shows for 2500 ms,
     * then the open header or footer is closed so its spinner does not stay.
     */
    private void showNoNetwork() {
        ToastUtil.showStyledToast(activity, getString(R.string.no_net), 2500, 3);
        resetRefreshState();
    }

    @Override
    public void initView() {
        activity = new WeakReference<>(this).get();
        ScreenUtils.setStatusBarTransparent(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_phone_money);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.finsh.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, rows of a resubmitted page are swapped without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 18));
        adapter = new SdksAdapter(activity);
        binding.recyclerView.setAdapter(adapter);
        // The loading view stays visible until a non-empty page or a boundary callback hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewModelReady() {
        super.onViewModelReady();
        // If the extra is missing, the type is 0.
        viewModel.setType(getIntent().getIntExtra("type", 0));
    }

    @Override
    public void onPageLoaded(PagedList<Sdks> dataList) {
        // The list is submitted even when it is empty. Only a non-empty page hides the loading
        // view and the empty view; for an empty page that is left to onBoundaryChanged.
        adapter.submitList(dataList);
        if (dataList.size() > 0) {
            binding.loadingView.setVisibility(View.GONE);
            showNoData(false);
        }
        // Closes the spinner of a refresh that ended with this page.
        resetRefreshState();
    }

    @Override
    public void onBoundaryChanged(Boolean itemAtEndLoaded) {
        binding.loadingView.setVisibility(View.GONE);
        // false shows the empty view in place of the refresh layout, and true shows the list.
        showNoData(!itemAtEndLoaded);
    }

    private void showNoData(boolean show) {
        // The view is looked up only once, on the first call, which finds the ViewStub by
        // noda_view. Setting a stub visible inflates its layout the first time.
        if (noDataView == null) {
            noDataView = binding.getRoot().findViewById(R.id.noda_view);
        }
        noDataView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The refresh layout always takes the opposite visibility to the empty view, so
        // pull-to-refresh is unavailable while the empty view shows.
        binding.refreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // If ClickThrottle counts the gesture as too quick, it is closed at once without
        // reloading.
        if (ClickThrottle.isRapidClick(activity)) {
            resetRefreshState();
            return;
        }
        if (!StringUtils.isNetworkAvailable(activity)) {
            // Offline, nothing is requested. After 4000 ms, timeoutRunnable shows a toast and
            // closes the header.
            handler.postDelayed(timeoutRunnable, 4000);
        } else {
            // Invalidating the data source makes paging build a new list from the first page.
            viewModel.getDataSource().invalidate();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!StringUtils.isNetworkAvailable(activity)) {
            // Offline, the footer is handled the same way as the header: it is closed by the 4000
            // ms timeout.
            handler.postDelayed(timeoutRunnable, 4000);
        } else {
            // Online, the footer is closed straight away; the gesture itself loads nothing.
            resetRefreshState();
        }
    }

    public final void resetRefreshState() {
        // Reads the current state so that only the gesture actually open is finished. The footer
        // is checked first, then the header; in any other state nothing happens.
        com.scwang.smart.refresh.layout.constant.RefreshState refreshState = binding.refreshLayout.getState();
        if (refreshState.isFooter && refreshState.isOpening) {
            binding.refreshLayout.finishLoadMore();
        } else if (refreshState.isHeader && refreshState.isOpening) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void finish() {
        // The pending timeout is removed so it cannot show its toast after the screen closes.
        handler.removeCallbacks(timeoutRunnable);
        super.finish();
    }
}
