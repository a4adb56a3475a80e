/*
 * Shows the current user's system messages as a paged list that is grouped under sticky month
 * headers, and offers a button to clear all of them on the server. Pull to refresh invalidates the
 * view model's data source, and each new paged list arrives in onPageLoaded, which hands it to the
 * adapter. A pull made while offline posts a shared runnable that shows a no-network toast after 4
 * seconds. Clearing all messages calls the server, marks the adapter read-only, zeroes the cached
 * unread count and posts a MessageSocket to the HomeActivity channel. The no-data view is looked
 * up lazily and cached, and resetRefreshState closes whichever of the header or footer is open.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.SystemMsg;
import com.brirelor.model1.model.SystemMsgModel;
import com.brirelor.model1.room.CacheDatabase;

import app.adapter.SystemMsgAdapter;
import app.base.MvvmActivity;
import app.base.SocketBus;
import app.core.StickyHeaderDecoration;
import app.databinding.SystemMessageBinding;
import app.net.ApiResponse;
import app.net.GetRequest;
import app.net.ApiClient;
import app.net.RequestCallback;
import app.store.UserSession;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.TimeFormatter;
import app.util.ToastUtil;
import app.util.ClickThrottle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;

public class SysytemMsgActivity extends MvvmActivity<SystemMsg, SystemMsgModel> implements OnRefreshListener, OnLoadMoreListener{

    private SystemMessageBinding binding;
    private Activity activity;
    private SystemMsgAdapter adapter;
    private String userId;
    private ViewStub noDataView;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * delayed runnable runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * This is one shared instance so that finish() can cancel whatever onRefresh or onLoadMore posted. Each pull
     * made while offline posts it again, so repeated pulls show the toast more than once.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            showNoNetwork();
        }
    };

    /**
     * Besides the toast, this closes the open header or footer, so a pull made while offline does
     * not spin forever.
     */
    private void showNoNetwork() {
        ToastUtil.showStyledToast(activity, getString(R.string.no_net), 2500, 3);
        resetRefreshState();
    }

/**
 * A false value shows the no-data view without hiding the refresh layout, and a true value makes
 * the refresh layout visible without hiding the no-data view.
 */
@Override
public void onBoundaryChanged(Boolean itemAtEndLoaded) {
    // 为 false 时显示无数据界面，否则显示刷新布局
    if (!itemAtEndLoaded) {
        // The same lazy lookup is repeated in onPageLoaded and showEmptyView, and whichever of
        // them runs first caches the view.
        if (noDataView == null) {
            noDataView = binding.getRoot().findViewById(R.id.noda_view);
        }
        noDataView.setVisibility(View.VISIBLE);
    } else {
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }
}


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When the throttle reports a rapid repeat, the pull is ended at once and no reload
        // happens.
        if (ClickThrottle.isRapidClick(activity)) {
            // 如果是连续快速刷新，则直接重置刷新状态
            resetRefreshState();
            return;
        }

        // When offline, the header stays open for 4000 ms until the runnable shows the toast and
        // closes it.
        if (!StringUtils.isNetworkAvailable(activity)) {
            // 网络未连接时，延时 4 秒后显示无网络提示
            handler.postDelayed(timeoutRunnable, 4000);
        } else {
            // 刷新数据，并重置刷新状态
            viewModel.getDataSource().invalidate();
            // The header is closed right after the invalidate instead of waiting, and onPageLoaded
            // closes it again when the new list arrives.
            resetRefreshState();
        }
    }





    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When online, this only closes the footer, and no request is made here.
        if (!StringUtils.isNetworkAvailable(activity)) {
            // 网络未连接时，延时 4 秒后显示无网络提示
            handler.postDelayed(timeoutRunnable, 4000);
        } else {
            // 重置刷新状态
            resetRefreshState();
        }
    }


    @Override
    public void onViewModelReady() {
        super.onViewModelReady();

    }

    @Override
    public void initView() {
        // Calling get() on a weak reference that was just created returns this activity, so the
        // field holds the activity itself.
        activity = new WeakReference<>(this).get();
        ScreenUtils.setStatusBarTransparent(activity);
        // The binding has to exist before any of the setup below that touches binding.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_sysytem_msg);
         //获取uerId
        userId = UserSession.getInstance().getUserId();

        // This is a synchronous lookup in the local cache. The clear-all button is made visible
        // only when the count is above zero, so a zero count leaves it as the layout defines it.
        int unreadCount = CacheDatabase.getInstance().getUserDao().getUnreadCount(userId);

        if (unreadCount > 0){

            binding.deleteAllText.setVisibility(View.VISIBLE);
        }
        // A single dialog is shared with the clear flow: clearAllMessages shows it and its
        // callbacks dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.plese_weit));

        // 配置刷新布局并设置监听
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);

        //返回结束页面
        binding.finishButton.setOnClickListener(this::onBackClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SystemMsgAdapter(activity, this::showEmptyView, userId) {

            @Override
            public void onCurrentListChanged(PagedList<SystemMsg> last, PagedList<SystemMsg> list) {
                super.onCurrentListChanged(last, list);
                // Scrolls to the top only when both lists exist and the new list lacks some item
                // of the old one, as containsAll judges it. Appending a page keeps every old item,
                // so the position stays where it is.
                if (last == null || list == null || list.containsAll(last)) {
                    return;
                }
                binding.recyclerView.scrollToPosition(0);
            }
        };
        // Each header shows the year and month of the item's createTime, so items created in the
        // same month share one sticky header.
        binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(activity, new StickyHeaderDecoration.HeaderProvider() {
            @Override
            public String getHeaderText(int position) {
                // A negative position, such as -1, is clamped to the first item.
                if (position < 0){

                    position  = 0;
                }
                // An empty list returns the placeholder "s", so get(0) is never called on an empty
                // list.
                if (adapter.getCurrentList().size() < 1){

                    return  "s";
                }else {
                    SystemMsg message = adapter.getCurrentList().get(position);
                     String text = TimeFormatter.getInstance().formatYearMonth(message.createTime);
                    return text;
                }

            }

            @Override
            public int getItemCount() {
                return adapter.getCurrentList().size();
            }
        }));
        binding.recyclerView.setAdapter(adapter);
        binding.deleteAllText.setOnClickListener(v->{

            showClearConfirmDialog(progressDialog, v);
        });
    }

    @Override
    public void onPageLoaded(PagedList<SystemMsg> dataList) {
        // The list is always submitted. The loading and no-data views are hidden only when it has
        // items, so an empty list leaves them as they were.
        adapter.submitList(dataList);

        if (dataList.size() > 0) {

            binding.loadingView.setVisibility(View.GONE);
            if (noDataView == null) {
                noDataView = binding.getRoot().findViewById(R.id.noda_view);
            }
            noDataView.setVisibility(View.GONE);
        }
        resetRefreshState();

    }


    /**
     * Unlike onBoundaryChanged(false), this also hides the whole refresh layout. That layout comes
     * back only through onBoundaryChanged(true).
     */
    private void showEmptyView(Object obj) {
        if (noDataView == null) {
            noDataView = binding.getRoot().findViewById(R.id.noda_view);
        }
        noDataView.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.GONE);

    }

    private void onBackClick(View v){

        finish();
    }
    /**
     * The negative button has an empty handler, so it only closes the dialog.
     */
    private void showClearConfirmDialog(ProgressDialog progressDialog, View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(getString(R.string.general_prompt)).setMessage("是否清空所有未读系统消息?").setPositiveButton(getString(R.string.affirm),
                (dialog1, which) -> {
                    clearAllMessages(progressDialog, dialog1, which);
                }).setNegativeButton(getString(R.string.cancel), (dialog1, which) -> {

        }).show();
    }

    private void clearAllMessages(ProgressDialog progressDialog, DialogInterface dialog1, int which) {
        // A throttled second tap returns before the progress dialog is shown or any request is
        // sent.
        if (ClickThrottle.isFastClick(activity)) {

            return;
        }
        progressDialog.show();
        // A GET request carrying the user id as the "userid" parameter.
        GetRequest request = ApiClient.get("/msg/clearRedAll");
        request.addParam("userid", userId);
        request.execute(new RequestCallback<String>() {
            @Override
            public void onError(ApiResponse<String> response) {
                progressDialog.dismiss();
                activity.runOnUiThread(() -> {
                    ToastUtil.showStyledToast(activity, getString(R.string.no_net), 2500, 2);
                });
            }

            @Override
            public void onFinish(ApiResponse<String> response) {
                // The response message is parsed as JSON, and only a "status" string equal to
                // "200" counts as success. Any other status changes nothing but still dismisses
                // the progress dialog below.
                JSONObject json =  JSON.parseObject(response.message);
                if (json.getString("status") != null && json.getString("status").equals("200")){

                    // The view updates, the cached count reset and the bus post with count 0 and
                    // id 106 all run together on the UI thread.
                    activity.runOnUiThread(() -> {
                        adapter.setReadOnly();
                        adapter.notifyDataSetChanged();
                        //设置清除按钮
                        binding.deleteAllText.setVisibility(View.GONE);
                        ToastUtil.showStyledToast(activity, "清空成功", 2500, 1);
                        CacheDatabase.getInstance().getUserDao().updateCount(userId,0);
                        MessageSocket messageSocket = new MessageSocket();
                        messageSocket.count = 0;
                        messageSocket.id = 106;
                        SocketBus.getDefault().post(HomeActivity.class.getSimpleName(), messageSocket);
                    });
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Footer loading takes priority over header refreshing. If neither is opening, this does
     * nothing.
     */
    public final void resetRefreshState() {
        com.scwang.smart.refresh.layout.constant.RefreshState refreshState = binding.refreshLayout.getState();
        if (refreshState.isFooter && refreshState.isOpening) {
            binding.refreshLayout.finishLoadMore();
        } else {
            if (refreshState.isHeader && refreshState.isOpening) {
                binding.refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void finish() {
        // Removes every pending post of the shared runnable, so no toast fires after the activity
        // finishes.
        handler.removeCallbacks(timeoutRunnable);
        super.finish();
    }
}
