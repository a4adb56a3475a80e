/*
 * Runs the home screen: it shows the user's balance, a grid of six earning entries and a
 * horizontal tag strip, a notice flipper, and a six-page pager whose pages both the grid and the
 * strip select. loadData builds the tab titles and page fragments in matching order, wires the
 * adapters, draws the balance and cached notices, and then showNotices schedules checkVersion 1800
 * ms later. checkVersion may block a restricted user or offer an app update. Pull-to-refresh
 * reloads the user from the server, posts the new user on the socket bus with id 107, and
 * refreshes the page at currentTab. currentTab is shared by grid taps, strip taps and page swipes,
 * and each change redraws the strip highlight.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bun.miitmdid.content.ContextKeeper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brirelor.model1.R;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.MoneyHistroyActivity;
import com.brirelor.model1.activity.WithdrawalActivity;
import com.brirelor.model1.bean.AutoUpdateInfoFromServer;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.Notice;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.manager.FullyGridLayoutManager;
import com.brirelor.model1.room.CacheDatabase;
import com.brirelor.model1.service.IntentService;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.base.SocketBus;
import app.base.SocketFragment;
import app.config.AppConfig;
import app.core.ApkUpdater;
import app.core.VersionHelper;
import app.databinding.ApplyFormBinding;
import app.databinding.ApplyTitleBinding;
import app.databinding.HomeFragmentBinding;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.GetRequest;
import app.net.JsonResponseParser;
import app.net.BaseRequest;
import app.net.RequestCallback;
import app.store.CacheStore;
import app.store.PermissionHelper;
import app.store.UserSession;
import app.util.ClickThrottle;
import app.util.OaidHelper;
import app.util.SpUtil;
import app.util.SpacingItemDecoration;
import app.util.StringUtils;
import app.util.TimeFormatter;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener and, as a SocketFragment, receives bus messages in
 * onSocketMessage.
 */
public class HomeFragment extends SocketFragment implements OnRefreshListener {
    private HomeFragmentBinding binding;
    /**
     * Index i is pager page i; it must line up with tabTitles index i, the position branches in
     * both bind methods, and the currentTab branches in onRefresh.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Activity activity;
    private RewardListFragment earnFragment;
    private MokuTaskFragment applyFragment;
    private TaskListFragment taskListFragment;
    private BlankPageFragment couponFragment;
    private EmptyPageFragment gameFragment;
    private DetailFragment phoneFragment;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Selected page index from 0 to 5; the strip highlight and the page refreshed by onRefresh
     * both read it.
     */
    private int currentTab = 0;
    /**
     * The no-argument Handler is tied to the looper of the thread that creates the fragment, so
     * the posted runnables run on that thread.
     */
    private Handler handler = new Handler();
    private ApplyAdapter applyAdapter;
    /**
     * Kept in fields so onDestroy can remove the same instances if they are still pending.
     */
    private Runnable hideHeaderRunnable = () -> hideHeaderOnNoNet();
    private Runnable checkVersionRunnable = this::checkVersion;
    /**
     * Taken from the session in loadData and replaced by refresh replies and by socket message
     * 107; message 101 changes only its money fields. refreshMoney reads it.
     */
    private User user;

    /**
     * Draws the grid of six entry cells; a tap on a cell selects the matching page.
     */
    class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
        private LayoutInflater inflater;
        private final Resources resources;

        public TabAdapter(Context context) {
            this.resources = context.getResources();
            inflater = LayoutInflater.from(context);
        }

        class TabViewHolder extends RecyclerView.ViewHolder {
            private ApplyFormBinding binding;

            public TabViewHolder(@NonNull View itemView, ApplyFormBinding applyFormBinding) {
                super(itemView);
                binding = applyFormBinding;
            }

            @SuppressLint("SetTextI18n")
            public void bind(String tab, int position) {
                // Each position has its own background, colour and fixed subtitle, in the same
                // order as tabTitles and fragments.
                if (position == 0) {
                    binding.rootFrame.setBackgroundResource(R.drawable.yingyongzhuan);
                    binding.titleText.setText(tab);
                    binding.titleText.setTextColor(resources.getColor(R.color.bule));
                    binding.subheadText.setText("试玩应用");
                    binding.subheadText.setTextColor(resources.getColor(R.color.bule));
                } else if (position == 1) {
                    binding.rootFrame.setBackgroundResource(R.drawable.sousuo);
                    binding.titleText.setText(tab);
                    binding.titleText.setTextColor(resources.getColor(R.color.green3));
                    binding.subheadText.setText("简单搜索");
                    binding.subheadText.setTextColor(resources.getColor(R.color.green3));
                } else if (position == 2) {
                    binding.rootFrame.setBackgroundResource(R.drawable.game);
                    binding.titleText.setText(tab);
                    binding.titleText.setTextColor(resources.getColor(R.color.yellow2));
                    binding.subheadText.setText("试玩游戏");
                    binding.subheadText.setTextColor(resources.getColor(R.color.yellow2));
                } else if (position == 3) {
                    binding.rootFrame.setBackgroundResource(R.drawable.video);
                    binding.titleText.setText(tab);
                    binding.titleText.setTextColor(resources.getColor(R.color.pink));
                    binding.subheadText.setText("观看视频");
                    binding.subheadText.setTextColor(resources.getColor(R.color.pink));
                } else if (position == 4) {
                    binding.rootFrame.setBackgroundResource(R.drawable.game2);
                    binding.titleText.setText(tab);
                    binding.titleText.setTextColor(resources.getColor(R.color.yellow3));
                    binding.subheadText.setText("红包多多");
                    binding.subheadText.setTextColor(resources.getColor(R.color.yellow3));
                } else if (position == 5) {
                    binding.rootFrame.setBackgroundResource(R.drawable.phone);
                    binding.titleText.setText(tab);
                    binding.titleText.setTextColor(resources.getColor(R.color.yellow4));
                    binding.subheadText.setText("赚点零花");
                    binding.subheadText.setTextColor(resources.getColor(R.color.yellow4));
                }
            }

        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is the layout id returned by getItemViewType, so it is inflated as given.
            ApplyFormBinding applyFormBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            TabViewHolder tabViewHolder = new TabViewHolder(applyFormBinding.getRoot(), applyFormBinding);
            return tabViewHolder;
        }

        /**
         * Collapses the app bar, then updates currentTab and redraws the strip highlight. After
         * that it switches the pager and scrolls the strip to the chosen tag.
         */
        private void onTabClicked(int position, View v) {
            binding.appBar.setExpanded(false);
            currentTab = position;
            applyAdapter.notifyDataSetChanged();
            binding.viewPager.setCurrentItem(position);
            binding.tagRecycler.scrollToPosition(position);
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            holder.bind(tabTitles.get(position), position);
            // The listener is set again on each bind, so it always uses the position of the
            // current bind.
            holder.binding.rootFrame.setOnClickListener(view -> {
                onTabClicked(position, view);
            });
        }

        @Override
        public int getItemViewType(int position) {
            // A single layout is used, and its id also serves as the view type consumed by
            // onCreateViewHolder.
            return R.layout.adpter_home_apply;
        }

        @Override
        public int getItemCount() {
            return tabTitles.size();
        }

    }

    /**
     * Draws the horizontal strip of tags; the tag at currentTab is highlighted.
     */
    class ApplyAdapter extends RecyclerView.Adapter<ApplyAdapter.ApplyViewHolder> {
        private LayoutInflater inflater;
        private final Resources resources;

        public ApplyAdapter() {
            inflater = LayoutInflater.from(getContext());
            resources = getContext().getResources();
        }

        class ApplyViewHolder extends RecyclerView.ViewHolder {
            private ApplyTitleBinding binding;

            public ApplyViewHolder(@NonNull View itemView, ApplyTitleBinding applyTitleBinding) {
                super(itemView);
                binding = applyTitleBinding;
            }

            @SuppressLint("SetTextI18n")
            public void bind(String tab, int position) {
                binding.subtitleView.setText(tab);
                // The divider is made visible again on every bind because holders are recycled.
                // Only the last tag, at position 5, hides it, so no divider trails the strip.
                binding.divider.setVisibility(View.VISIBLE);
                if (position == 0) {
                    binding.titleView.setText("试玩应用");
                } else if (position == 1) {
                    binding.titleView.setText("简单搜索");
                } else if (position == 2) {
                    binding.titleView.setText("试玩游戏");
                } else if (position == 3) {
                    binding.titleView.setText("观看视频");
                } else if (position == 4) {
                    binding.titleView.setText("红包多多");
                } else if (position == 5) {
                    binding.titleView.setText("赚点零花");
                    binding.divider.setVisibility(View.GONE);
                }
                // Both branches set all three style values, so a recycled holder never keeps the
                // previous highlight.
                if (currentTab == position) {
                    binding.subtitleView.setTextColor(resources.getColor(R.color.color_theme));
                    binding.titleView.setBackgroundResource(R.drawable.button_color_zhu_round2);
                    binding.titleView.setTextColor(resources.getColor(R.color.color_white));
                } else {
                    binding.subtitleView.setTextColor(resources.getColor(R.color.black));
                    binding.titleView.setBackground(null);
                    binding.titleView.setTextColor(resources.getColor(R.color.textPrimary));
                }

            }
        }

        @NonNull
        @Override
        public ApplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ApplyTitleBinding applyFormBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            ApplyViewHolder tabViewHolder = new ApplyViewHolder(applyFormBinding.getRoot(), applyFormBinding);
            return tabViewHolder;
        }

        @Override
        public int getItemViewType(int position) {

            return R.layout.adapter_apply_deatis;
        }

        @Override
        public int getItemCount() {
            if (tabTitles == null) {
                tabTitles = new ArrayList<>();
            }
            return tabTitles.size();
        }

        /**
         * Unlike the grid, this does not collapse the app bar or scroll the strip. The pager's
         * page listener also sets currentTab once the page changes.
         */
        private void onTabClicked(int position, View v) {
            currentTab = position;
            notifyDataSetChanged();
            binding.viewPager.setCurrentItem(position);
        }

        @Override
        public void onBindViewHolder(@NonNull ApplyViewHolder holder, int position) {
            holder.bind(tabTitles.get(position), position);
            holder.binding.container.setOnClickListener(view -> {
                onTabClicked(position, view);
            });

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        // If the inflated root already had a parent, all of that parent's children are removed
        // before the root is returned.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The host activity is kept in a field for later toasts, dialogs and inflation.
        WeakReference weakReference = new WeakReference(getActivity());
        activity = (Activity) weakReference.get();
        super.loadData();
        // Title order fixes the position of each tab in both adapters and in the pager.
        tabTitles.add("发现赚");
        tabTitles.add("搜索赚");
        tabTitles.add("游戏赚");
        tabTitles.add("视频赚");
        tabTitles.add("小游戏");
        tabTitles.add("手机赚");
        // The session user must be non-null here; each page is built with its userId.
        user = UserSession.getInstance().getUser();
        earnFragment = new RewardListFragment(user.userId);
        fragments.add(earnFragment);
        applyFragment = new MokuTaskFragment(user.userId);
        fragments.add(applyFragment);
        taskListFragment = new TaskListFragment(user.userId);
        fragments.add(taskListFragment);
        couponFragment = new BlankPageFragment(user.userId);
        fragments.add(couponFragment);
        gameFragment = new EmptyPageFragment(user.userId);
        fragments.add(gameFragment);
        phoneFragment = new DetailFragment(user.userId);
        fragments.add(phoneFragment);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        // With three columns, the six entries fill two rows.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        binding.homeRecycler.setLayoutManager(gridLayoutManager);
        TabAdapter adapter = new TabAdapter(getContext());
        binding.homeRecycler.setAdapter(adapter);
        LinearLayoutManager applyLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.tagRecycler.setLayoutManager(applyLayout);
        binding.tagRecycler.addItemDecoration(new SpacingItemDecoration(0, 0, 10, 0));
        applyAdapter = new ApplyAdapter();
        binding.tagRecycler.setAdapter(applyAdapter);
        // Must come after user and binding are set, because refreshMoney reads both.
        refreshMoney();
        // The child fragment manager nests the pages inside this fragment.
        binding.viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Keeps currentTab in step when the user swipes, not only when a tag is tapped.
                currentTab = arg0;
                applyAdapter.notifyDataSetChanged();
            }
        });
        binding.viewPager.setCurrentItem(0);

        // Besides drawing the cached notices, this schedules the delayed version check.
        showNotices();
        binding.floatButton.setOnClickListener(this::onComingSoonClick);
        binding.inviteImage.setOnClickListener(this::onInviteClick);
        binding.h5Image.setOnClickListener(this::onH5Click);
        binding.withdrawText.setOnClickListener(this::onWithdrawClick);
        binding.moneyHistoryText.setOnClickListener(this::onMoneyHistoryClick);

    }

    private void onComingSoonClick(View v) {
        Toast.makeText(activity, "敬请期待!", Toast.LENGTH_SHORT).show();

    }

    private void onInviteClick(View v) {
        // A rapid repeat tap is ignored.
        if (ClickThrottle.isRapidClickSilent()) {
            return;
        }
        ((HomeActivity) getActivity()).selectTeamTab();
    }

    private void onH5Click(View v) {
        Toast.makeText(activity, "敬请期待!", Toast.LENGTH_SHORT).show();
    }

    private void onWithdrawClick(View v) {
        if (ClickThrottle.isFastClick(getActivity())) {
            return;
        }
        Intent intent = new Intent(getActivity(), WithdrawalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void onMoneyHistoryClick(View v) {
        if (ClickThrottle.isFastClick(getActivity())) {
            return;
        }
        Intent intent = new Intent(getActivity(), MoneyHistroyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a network the header stays open for 4000 ms. Then hideHeaderOnNoNet shows the
        // no-network toast and closes it.
        if (!StringUtils.isNetworkAvailable(getContext())) {
            handler.postDelayed(hideHeaderRunnable, 4 * 1000);
            return;
        }
        // A refresh that follows too closely closes the header at once and sends no request.
        if (ClickThrottle.isRapidClick(getActivity())) {
            finishRefresh();
            return;
        }
        // With no user, no request is sent and the header is not closed here.
        if (user == null) {
            return;
        }
        GetRequest request = ApiClient.request("/user/getUser");
        request.put("userid", user.userId);
        request.execute(new RequestCallback<User>() {
            @Override
            public void onSuccess(ApiResponse<User> response) {
                super.onSuccess(response);
                // The reply can arrive after the fragment has left its activity, so the null check
                // prevents a crash.
                if (getActivity() == null) {
                    return;
                }
                ToastUtil.showNoNetToast(getActivity());
                getActivity().runOnUiThread(() -> {
                    finishRefresh();
                });
            }

            // The user is saved before switching threads; the UI work and the id 107 broadcast
            // happen only when data is present. finishRefresh runs in both cases, unless the
            // screen was left before the reply and has no activity.
            @Override
            public void onFinish(ApiResponse<User> response) {
                if (response.data != null) {
                    // The assignment updates the field and saves the same object to the session in
                    // one step.
                    UserSession.getInstance().saveUser(user = response.data);
                }
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (response.data != null) {
                        refreshMoney();
                        MessageSocket messageSocket = new MessageSocket();
                        messageSocket.id = 107;
                        messageSocket.user = response.data;
                        // This fragment took the new user above; the id 107 message tells the
                        // other tabs.
                        SocketBus.getDefault().post(ProfileFragment.class.getSimpleName(), messageSocket);
                        SocketBus.getDefault().post(InviteFragment.class.getSimpleName(), messageSocket);
                    }
                    finishRefresh();
                });
            }
        }, new JsonResponseParser());

        // The visible page is refreshed right after the request starts, without waiting for its
        // reply. Each page type exposes its own refresh method name.
        if (currentTab == 0) {
            earnFragment.refresh();
        } else if (currentTab == 1) {
            applyFragment.refreshData();
        } else if (currentTab == 2) {
            taskListFragment.sendRefreshMessage();
        } else if (currentTab == 3) {
            couponFragment.refresh();
        } else if (currentTab == 4) {
            gameFragment.refresh();
        } else if (currentTab == 5) {
            phoneFragment.reloadData();
        }
    }

    private void hideHeaderOnNoNet() {
        // Shows the no-network toast, then closes the header that onRefresh left open.
        ToastUtil.showStyledToast(getActivity(), getString(R.string.no_net), 2500, 3);
        finishRefresh();
    }

    @Override
    public void onSocketMessage(MessageSocket message) {
        super.onSocketMessage(message);
        // Only ids 101 and 107 lead to a money redraw. Every other id returns first.
        switch (message.id) {
            case 101:
                // Id 101 copies only the three money fields into the held user; the rest of the
                // user stays as it was.
                user.myTotalMoney = message.user.myTotalMoney;
                user.todayMoney = message.user.todayMoney;
                user.money = message.user.money;
                break;
            case 107:
                if (message.user == null) {
                    return;
                }
                // Id 107 replaces the whole held user, but a message without a user is ignored.
                user = message.user;
                break;
            default:
                return;
        }
        refreshMoney();
    }

    /**
     * Pager adapter that hides and shows its pages instead of destroying them, so each page
     * fragment keeps its state.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }


        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages.
            return POSITION_NONE;
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // The super call adds or reattaches the fragment. The show is needed because
            // destroyItem only hid it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.show(fragment);
            ft.commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides the page instead of calling super, so the fragment stays attached.
            // instantiateItem shows it again when the page returns.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.hide(fragments.get(position));
            ft.commit();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same instances built in loadData, so a page always refers to the
            // fragment that onRefresh refreshes.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void requestUpdate(AutoUpdateInfoFromServer upgradeInfo) {
        // When requestStorage returns true the download starts now. Otherwise the helper's
        // callback starts it later through onPermissionResult.
        if (PermissionHelper.requestStorage(getActivity(), __ -> onPermissionResult(upgradeInfo, __))) {
            downloadUpdate(upgradeInfo);
        }
    }

    private void onPermissionResult(AutoUpdateInfoFromServer upgradeInfo, Object value) {
        // The result value is not inspected; the download starts whenever the helper calls back.
        downloadUpdate(upgradeInfo);
    }

    /**
     * 下载更新
     */
    private void downloadUpdate(AutoUpdateInfoFromServer upgradeInfo) {
        // Version code, file size, URL and version name all come from the server reply.
        ApkUpdater apkUpdater = new ApkUpdater(
                activity,
                upgradeInfo.latestClientAPKVercionCode,
                upgradeInfo.latestClientAPKFileSize,
                upgradeInfo.latestClientAPKURL,
                upgradeInfo.vercionName
        );
        try {
            apkUpdater.start();
        } catch (Exception e) {
            ToastUtil.showStyledToast(activity, getString(R.string.upda_fail), 2500, 3);
        }
    }

    private void refreshMoney() {
        // Stored amounts are divided by 100 for display, so 1234 shows as "12.34" and 1200 as
        // "12". A value of 0 or below leaves the text as it was.
        if (user.money > 0) {
            binding.surplusMoneyText.setText(BigDecimal.valueOf(user.money).divide(new BigDecimal(100)).toString());
        }
        if (user.myTotalMoney > 0) {
            binding.zongMoneyText.setText(BigDecimal.valueOf(user.myTotalMoney).divide(new BigDecimal(100)).toString());
        }
        // The default 0 means no time has been recorded, which leads to the reset below.
        Long lastTime = (Long) SpUtil.get("data", "lastTime", 0L);
        if (lastTime > 0) {
            String lastDate = TimeFormatter.getInstance().formatDate(lastTime);
            String curDate = TimeFormatter.getInstance().formatDate(System.currentTimeMillis());
            // Equal formatted dates count as the same day. For example, a time saved yesterday at
            // 23:50 and read today at 00:10 gives different strings, so today's amount is reset.
            if (curDate.equals(lastDate)) {
                if (user.todayMoney > 0) {
                    binding.todayMoneyText.setText(BigDecimal.valueOf(user.todayMoney).divide(new BigDecimal(100)).toString() + "元");
                }
                return;
            }
        }
        // 不是同一天：今日收益清零并记录当前时间
        binding.todayMoneyText.setText("0元");
        SpUtil.put("data", "lastTime", System.currentTimeMillis());
        // Zeroes today's amount in the local database row for this user.
        CacheDatabase.getInstance().getUserDao().updateTodayMoney(0, user.userId);
    }

    private void checkVersion() {
        app.log.common.Logger.log("oaid" + AppConfig.oaid);
        // The id is kept in the static AppConfig.oaid, so it is fetched only while that field is
        // empty.
        if (StringUtils.isEmpty(AppConfig.oaid)) {
            AppConfig.oaid = OaidHelper.getOaid(activity);
        }
        BaseRequest request = ApiClient.request("/user/checkClientAPKVersionAndMsg");
        // The request carries the version name, user id, oaid, local IP and push client id.
        request.put("version", VersionHelper.getVersionName(activity));
        request.put("userid", user.userId);
        request.put("oaid", AppConfig.oaid);
        request.put("ip", StringUtils.getIp(ContextKeeper.getApplicationContext()));
        request.put("cid", IntentService.getClientId());
        request.execute(new RequestCallback<AutoUpdateInfoFromServer>() {
            // Shared by this callback's dialog listeners; the update button sets it so that the
            // dismiss handler skips the forced-update path.
            boolean updateStarted = false;

            @Override
            public void onSuccess(ApiResponse<AutoUpdateInfoFromServer> response) {
                ToastUtil.showNoNetToast(getActivity());
                getActivity().runOnUiThread(() -> {
                });
            }

            @Override
            public void onFinish(ApiResponse<AutoUpdateInfoFromServer> response) {
                // A reply with no data changes nothing.
                if (response.data != null) {
                    AutoUpdateInfoFromServer upgradeInfo = response.data;
                    activity.runOnUiThread(() -> {
                        // This local user hides the field of the same name, so a saved server user
                        // does not replace the fragment's user field.
                        User user = upgradeInfo.user;
                        if (user != null) {
                            // limitType 1 shows a restriction dialog, falling back to a default
                            // text when limitText is empty.
                            if (user.limitType == 1) {
                                Dialog limitDialog = new AlertDialog.Builder(activity)
                                        .setTitle(getString(R.string.weigui))
                                        .setMessage(StringUtils.isEmpty(upgradeInfo.user.limitText) ? getString(R.string.xianzhi) : upgradeInfo.user.limitText)
                                        .setPositiveButton(R.string.affirm, null)
                                        .setNegativeButton(R.string.cancel, null)
                                        .show();
                                // Removes the stored user record and the userid and phone
                                // preferences, then cancels every notification from the app.
                                CacheDatabase.getInstance().getUserDao().deleteUser((String) SpUtil.get("data", "userid", ""));
                                SpUtil.remove("data", "userid");
                                SpUtil.remove("data", "phone");
                                NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                                notificationManager.cancelAll();
                                // Both buttons have null listeners and only close the dialog;
                                // either way, closing finishes the host activity.
                                limitDialog.setOnDismissListener(__ -> finishActivityOnDismiss(__));
                                // The return leaves only this UI lambda, so the needUpdate check
                                // below still runs.
                                return;
                            } else {
                                UserSession.getInstance().saveUser(upgradeInfo.user);
                            }
                        }
                        // The flipper is cleared first, so server notices replace the cached ones
                        // drawn by showNotices.
                        binding.flipper.removeAllViews();
                        if (upgradeInfo.news != null && upgradeInfo.news.size() > 0) {
                            for (Notice notice : upgradeInfo.news) {
                                app.log.common.Logger.log("公告:" + notice.context);
                                View view = LayoutInflater.from(activity).inflate(R.layout.text_notice, null);
                                TextView tv = view.findViewById(R.id.home_news_text);
                                tv.setSelected(true);
                                tv.setText(notice.context);
                                binding.flipper.addView(view);
                            }
                            // Stores the notices under "backNews", which showNotices reads on the
                            // next load.
                            CacheStore.save("backNews", upgradeInfo.news);
                            CacheStore.update("backNews", upgradeInfo.news);
                        } else {
                            View view = LayoutInflater.from(activity).inflate(R.layout.text_notice, null);
                            TextView tv = view.findViewById(R.id.home_news_text);
                            tv.setText("暂无公告");
                            binding.flipper.addView(view);
                        }
                    });
                    if (upgradeInfo.needUpdate) {
                        activity.runOnUiThread(() -> {
                            View upgradeView = LayoutInflater.from(activity).inflate(R.layout.dilog_updaversion, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle);
                            builder.setView(upgradeView);
                            // The back key is consumed, so the update dialog can only be closed by
                            // its own views.
                            builder.setOnKeyListener((dialog, keyCode, event) -> {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                }
                                return false;
                            });
                            TextView btnForeground = upgradeView.findViewById(R.id.updadown);
                            TextView tvVersionName = upgradeView.findViewById(R.id.updaversion_no);
                            TextView tvFileSize = upgradeView.findViewById(R.id.updadown_size);
                            TextView tvDesc = upgradeView.findViewById(R.id.updaversion_context);
                            ImageView close = upgradeView.findViewById(R.id.updaversion_close);
                            tvVersionName.setText(getString(R.string.new_version, upgradeInfo.vercionName));
                            long fileSize = upgradeInfo.latestClientAPKFileSize;
                            // Integer division by 1024 twice: 5,500,000 gives "5MB", and anything
                            // under 1,048,576 gives "0MB". A size of 0 hides the line.
                            if (fileSize != 0) {
                                tvFileSize.setText("新版本大小:" + (fileSize / 1024 / 1024) + "MB");
                            }
                            AlertDialog dialog = builder.show();
                            tvDesc.setText(upgradeInfo.context);
                            btnForeground.setOnClickListener(v -> onUpdateClick(upgradeInfo, dialog, v));
                            // The close button only dismisses; onUpdateDialogDismiss decides what
                            // follows.
                            close.setOnClickListener(__ -> dialog.dismiss());
                            dialog.setOnDismissListener(__ -> onUpdateDialogDismiss(upgradeInfo, dialog, __));
                        });
                    }
                }
            }

            private void finishActivityOnDismiss(DialogInterface dialog) {
                // Ends the host activity after the restriction dialog closes.
                getActivity().finish();
            }


            private void onUpdateClick(AutoUpdateInfoFromServer upgradeInfo, AlertDialog dialog, View v) {
                // The flag is set before dismiss, so the dismiss listener sees it and returns at
                // once.
                updateStarted = true;
                requestUpdate(upgradeInfo);
                dialog.dismiss();
            }

            private void onUpdateDialogDismiss(AutoUpdateInfoFromServer upgradeInfo, AlertDialog dialog, DialogInterface __) {
                if (updateStarted) {
                    return;
                }
                // For a forced update, closing the dialog still starts the download, after a
                // toast.
                if (upgradeInfo.needconstraint) {
                    Toast.makeText(activity, getString(R.string.version_must), Toast.LENGTH_SHORT).show();
                    requestUpdate(upgradeInfo);
                }
                dialog.dismiss();
            }
        }, new JsonResponseParser());
    }

    private void showNotices() {
        // Shows the notices saved by the last version check, or a placeholder when none are
        // cached.
        List<Notice> news = (List<Notice>) CacheStore.load("backNews");
        if (news != null && news.size() > 0) {
            for (Notice notice : news) {
                View view = LayoutInflater.from(activity).inflate(R.layout.text_notice, null);
                TextView tv = view.findViewById(R.id.home_news_text);
                // A TextView must be selected for marquee scrolling to run; the placeholder below
                // is left unselected.
                tv.setSelected(true);
                tv.setText(notice.context);
                binding.flipper.addView(view);
            }
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.text_notice, null);
            TextView tv = view.findViewById(R.id.home_news_text);
            tv.setText("暂无公告");
            binding.flipper.addView(view);
        }
        // Runs the version check 1800 ms later. onDestroy removes it if it is still waiting.
        handler.postDelayed(checkVersionRunnable, 1800);
    }

    /**
     * Removes the pending no-network runnable and version check so they cannot touch binding
     * after destroy.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(hideHeaderRunnable);
            handler.removeCallbacks(checkVersionRunnable);
        }
        super.onDestroy();
    }

    /**
     * Closes the header only while it is open, so the paths that call this (the no-network
     * runnable, the rapid-refresh check and the request callbacks) are harmless when no refresh is
     * showing.
     */
    private void finishRefresh() {
        RefreshState state = binding.refreshLayout.getState();
        if (state.isHeader && state.isOpening) {
            binding.refreshLayout.finishRefresh();
        }
    }
}
