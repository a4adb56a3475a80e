/*
 * Shows the session user's apprentice list with pull-to-refresh and load-more, an inviter card,
 * and a search by apprentice id. initView closes the screen when there is no session user.
 * Otherwise it fills the inviter card from cache and then from /user/getMaster, and wires the
 * search box, the refresh layout and the list adapter. Pages arrive through onPageLoaded and
 * onBoundaryChanged, and finishRefresh closes whichever header or footer is open. An offline
 * refresh or load-more leaves the indicator open until timeoutRunnable, posted on handler, shows a
 * toast and closes it; onDestroy removes that pending callback.
 */
package com.brirelor.model1.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.Prentice;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.model.PrenticeModel;

import app.adapter.PrenticeAdapter;
import app.base.MvvmActivity;
import app.databinding.PrenticeBaseBinding;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.GetRequest;
import app.net.JsonResponseParser;
import app.net.RequestCallback;
import app.store.CacheStore;
import app.store.UserSession;
import app.util.DataFormatter;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.ClickThrottle;
import app.util.ScreenUtils;
import app.util.SpacingItemDecoration;
import app.util.StringUtils;
import app.util.TimeFormatter;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;

public class PrenticeActivity extends MvvmActivity<Prentice,PrenticeModel> implements OnRefreshListener, OnLoadMoreListener {
    public PrenticeBaseBinding binding;
    public Activity activity;
    public ViewStub noDataViewStub;
    public User user;
    public PrenticeAdapter adapter;
    /**
     * Built with the activity, so it posts to the looper of the thread that created it, the main
     * thread. It carries only timeoutRunnable, which onDestroy removes.
     */
    public Handler handler = new Handler();
    /**
     * Holds the last id whose search came back with no data, so repeating that id shows the
     * not-found toast without a request. Example: searching "123" with no match stores "123".
     * Searching "123" again stops at the equals check, while "124" goes to the server.
     */
    public String searchedUserId;
    /**
     * Null until the first match reaches showFindPrentice, which builds the dialog and its field
     * views once and reuses them afterwards.
     */
    public View findPrenticeView;
    public Dialog findPrenticeDialog;
    public ImageView findPrenticeAvatar;
    public TextView findPrenticeNickname, findPrenticeId, findPrenticeTime, findPrenticeMoney;


    @Override
    public void initView() {
        final WeakReference<PrenticeActivity> weakActivity = new WeakReference<>(this);
        PrenticeActivity wAdc = weakActivity.get();
        binding = DataBindingUtil.setContentView(wAdc, R.layout.activity_prentice);
        activity = wAdc;
        ScreenUtils.setStatusBarTransparent(activity);
        user = UserSession.getInstance().getUser();
        // With no session user there is no list to manage: the screen closes, and none of the
        // search, refresh or list wiring below is set up.
        if (user == null) {
            finish();
            return;
        }
        // An empty masterUserid hides the inviter prompt and skips both the cache read and the
        // request.
        if (StringUtils.isEmpty(user.masterUserid)) {
            binding.promptLayout.setVisibility(View.GONE);
        } else {
            // The cached inviter fills the card at once. The /user/getMaster reply then overwrites
            // it through bindData, which caches it again under the same key.
            Object cachedData = CacheStore.load("inviterUser" + user.userId);
            if (cachedData != null) {
                User inviter = (User) cachedData;
                binding.nicknameText.setText(DataFormatter.getInstance().nameOrDefault(inviter.nickname));
                binding.codeText.setText("ID:" + inviter.userId);
                ImageLoader.loadHeadImage(inviter.avatar, binding.avatarImage);
            }

            GetRequest masterRequest = ApiClient.create("/user/getMaster");
            masterRequest.addParam("userid", user.userId);
            masterRequest.enqueue(new RequestCallback<User>() {
                @Override
                public void onFinish(ApiResponse<User> response) {
                    if (response.data != null) {
                        // Only a reply with data updates the card, so a failed or empty reply
                        // leaves the cached values on screen.
                        runOnUiThread(() -> bindData(response));
                    }
                }

                @Override
                public void onError(ApiResponse<User> response) {
                    super.onError(response);
                }
            }, new JsonResponseParser());
        }
        // Search starts disabled, and the watcher enables it while the box holds any character,
        // whitespace included. The click handler trims, so an entry of only spaces gets the
        // enter-id toast.
        binding.seqchText.setEnabled(false);
        binding.seqchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.seqchText.setEnabled(binding.seqchEdit.getText().toString().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(PrenticeActivity.this);
        binding.refreshLayout.setOnLoadMoreListener(PrenticeActivity.this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 4));
        adapter = new PrenticeAdapter(activity, user.userId);
        binding.recyclerView.setAdapter(adapter);

        binding.titel.titleText.setText("收徒管理");
        binding.titel.backButton.setOnClickListener(this::onBackClick);

        // One progress dialog is created here and shared by every search click. Each request
        // dismisses it in both onFinish and onError.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.plese_weit));
        binding.seqchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prenticeId =binding.seqchEdit.getText().toString().trim();
                if (StringUtils.isEmpty(prenticeId)){
                    ToastUtil.showStyledToast(activity, "请输入id", 2500L, 3);
                    return;
                }

                if (prenticeId.equals(searchedUserId)){
                    ToastUtil.showStyledToast(activity, "没有发现此人", 2500L, 3);
                    return;
                }

                // The throttle runs after the local checks, so an empty id or an id that already
                // missed always gets its toast, and only real requests are rate-limited.
                if (ClickThrottle.isRapidClick(activity)) {
                    return;
                }
                progressDialog.show();
                GetRequest searchRequest = ApiClient.create("/prentice/getUser");
                searchRequest.addParam("prenticeid", prenticeId);
                searchRequest.addParam("myuserid", user.userId);//我的id
                searchRequest.enqueue(new RequestCallback<Prentice>() {
                    @Override
                    public void onFinish(ApiResponse<Prentice> response) {
                        if (response.data != null) {
                            runOnUiThread(() -> showFindPrentice(response));
                        } else {
                            // Set only on a reply with no data. A network error leaves it
                            // unchanged, so the same id can be searched again.
                            searchedUserId = prenticeId;
                            runOnUiThread(()->showNotFound());
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(ApiResponse<Prentice> response) {
                        super.onError(response);
                        progressDialog.dismiss();
                        ToastUtil.showNoNetToast(activity);
                    }
                }, new JsonResponseParser());
            }
        });
    }

    @Override
    public void onViewModelReady() {
        // Reads user set in initView; with none the screen is closing and loads nothing.
        if (user != null) {
            viewModel.setUserid(user.userId);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showFindPrentice(ApiResponse<Prentice> response){
        Prentice prentice=response.data;
        if (findPrenticeView == null) {
            findPrenticeDialog = new Dialog(activity, R.style.TransparentDialog);
            LayoutInflater inflater = LayoutInflater.from(activity);
            findPrenticeView = inflater.inflate(R.layout.dilog_find_prentice, null);
            findPrenticeAvatar = findPrenticeView.findViewById(R.id.find_prentice_avatr);
            findPrenticeNickname = findPrenticeView.findViewById(R.id.find_prentice_nickname);
            findPrenticeId = findPrenticeView.findViewById(R.id.find_prentice_id);
            findPrenticeTime = findPrenticeView.findViewById(R.id.find_prentice_time);
            findPrenticeMoney = findPrenticeView.findViewById(R.id.find_prentice_money);
            findPrenticeView.findViewById(R.id.find_prentice_close).setOnClickListener(this::dismissFindDialog);
            findPrenticeDialog.setContentView(findPrenticeView);
            Window findWindow = findPrenticeDialog.getWindow();
            findWindow.setGravity(Gravity.CENTER);
            findWindow.setWindowAnimations(R.style.mystyle);
            findWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ImageLoader.loadHeadImage(prentice.avatar, findPrenticeAvatar);
        findPrenticeNickname.setText(DataFormatter.getInstance().nameOrDefault(prentice.nickname));
        findPrenticeId.setText("ID:"+ prentice.userid);
        findPrenticeTime.setText(TimeFormatter.getInstance().formatDateTime(prentice.createTime.getTime()));
        // Only a positive totalMoney goes through formatMoney. Zero or a negative value shows
        // "0元".
        if (prentice.totalMoney>0){
            findPrenticeMoney .setText(DataFormatter.getInstance().formatMoney(prentice.totalMoney)+"元");
        }else {
            findPrenticeMoney .setText("0元");
        }

        findPrenticeDialog .show();
    }

    private void showNotFound(){
        ToastUtil.showStyledToast(activity, "没有发现此人", 2500L, 3);
    }

    @SuppressLint("SetTextI18n")
    private void bindData(ApiResponse<User> response) {
        binding.nicknameText.setText(DataFormatter.getInstance().nameOrDefault(response.data.nickname));
        binding.codeText.setText("ID:" + response.data.userId);
        ImageLoader.loadHeadImage(response.data.avatar, binding.avatarImage);
        CacheStore.save("inviterUser" + user.userId, response.data);
        CacheStore.update("inviterUser" + user.userId, response.data);
    }

    private void dismissFindDialog(View view) {
        findPrenticeDialog.dismiss();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Posted with a 4000 ms delay by onRefresh and onLoadMore when offline. It shows the
     * no-network toast and closes the open header or footer.
     */
    public Runnable timeoutRunnable = () -> onNoNetwork();

    private void onNoNetwork() {
        ToastUtil.showStyledToast(activity, getString(R.string.no_net), 2500L, 3);
        finishRefresh();
    }

    @Override
    public void onPageLoaded(PagedList<Prentice> dataList) {
        // No adapter: initView closed the screen for want of a session user.
        if (adapter == null) return;
        adapter.submitList(dataList);
        // An empty list leaves the loading view and the no-data stub untouched. onBoundaryChanged
        // decides those.
        if (dataList.size() > 0) {
            binding.loadingView.setVisibility(View.GONE);
            if (noDataViewStub == null) {
                // Looked up once and cached. onBoundaryChanged does the same lookup into the same
                // field, so both use one reference.
                noDataViewStub = binding.getRoot().findViewById(R.id.noda_view);
            }
            noDataViewStub.setVisibility(View.GONE);
        }
        finishRefresh();
    }

    @Override
    public void onBoundaryChanged(Boolean hasData) {
        if (!hasData) {
            if (noDataViewStub == null) {
                noDataViewStub = binding.getRoot().findViewById(R.id.noda_view);
            }
            noDataViewStub.setVisibility(View.VISIBLE);
        } else {
           binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    //点击屏幕任何位置收起键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(binding.seqchEdit);
        }
        // An exception thrown during normal dispatch is swallowed, and the event is reported as
        // unhandled by returning false.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Offline, the footer stays open for 4 s until timeoutRunnable closes it with a toast.
        if (!StringUtils.isNetworkAvailable(activity)) {
            handler.postDelayed(timeoutRunnable, 4000);
            return;
        }
        // Online, load-more only closes the footer that the gesture opened.
        finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!StringUtils.isNetworkAvailable(activity)) {
            handler.postDelayed(timeoutRunnable, 4000);
            return;
        }
        // A rapid repeat refresh closes the header at once instead of invalidating again.
        if (ClickThrottle.isRapidClick(activity)) {
            finishRefresh();
            return;
        }
        // Invalidating makes the paging pipeline build a new data source and reload. onPageLoaded
        // then closes the header.
        viewModel.getDataSource().invalidate();
    }


    /**
     * Closes whichever indicator is opening, checking the footer before the header. In any other
     * state it does nothing, so an extra call after a timeout or a page load has no effect.
     */
    public final void finishRefresh() {
        RefreshState state = binding.refreshLayout.getState();
        if (state.isFooter && state.isOpening) {
            binding.refreshLayout.finishLoadMore();
        } else if (state.isHeader && state.isOpening) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Removes any pending timeoutRunnable so it cannot show a toast or touch binding after the
        // screen is gone.
        if (handler != null) handler.removeCallbacks(timeoutRunnable);
        super.onDestroy();
    }
}
