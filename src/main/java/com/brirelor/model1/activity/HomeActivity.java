/*
 * Hosts the main screen's five tabs as fragments sharing one container, and switches among them on
 * tab clicks or through selectTab and selectTeamTab. onCreate builds the fragment list in a fixed
 * order, and a fragment's list index is its tab number throughout. TabSwitcher adds each fragment
 * the first time it is picked, shows that one while hiding the rest, and then tells the listener
 * so selectTabIcon can update the bottom icons. Socket messages with id 106 feed a count into the
 * profile tab. ShareTrace wake-up data is read from the launch intent and from later intents.
 */
package com.brirelor.model1.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceWakeUpListener;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.MessageSocket;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.base.SocketActivity;
import app.databinding.HomeBindingBase;
import app.home.HomeFragment;
import app.home.InviteFragment;
import app.home.ProfileFragment;
import app.home.SignInFragment;
import app.home.TabbedEarnFragment;
import app.util.ScreenUtils;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeActivity extends SocketActivity implements View.OnClickListener {
    public ProfileFragment profileFragment;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds; starting at 0 puts
     * the first press far outside the two-second window.
     */
    public long lastBackPressTime = 0;
    public Activity activity;

    // 接口定义
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    // Tab管理类
    public class TabSwitcher {
        public List<Fragment> fragments;
        public FragmentActivity activity;
        public int containerId;
        public int currentIndex;
        public OnTabSelectedListener listener;


        /**
         * Only the first fragment is added here; the others are added when selectTab first picks
         * them. The home icon is set directly because initListener attaches the listener only
         * after this constructor returns, so listener is still null at the check below.
         */
        public TabSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId) {
            this.fragments = fragments;
            this.activity = activity;
            this.containerId = containerId;

            // 初始化默认Tab
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(containerId, fragments.get(0));
            binding.tabOne.setImageResource(R.drawable.home_zhu);
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) { // 触发回调
                listener.onTabSelected(0);
            }
        }

        public Fragment getCurrentFragment() {
            return fragments.get(currentIndex);
        }


        /**
         * Ignores index; each call opens a fresh transaction on the activity's fragment manager.
         */
        public final FragmentTransaction beginTransaction(int index) {

            FragmentTransaction transaction = this.activity.getSupportFragmentManager()
                    .beginTransaction();
            return transaction;
        }


        /**
         * getCurrentFragment is read before updateVisibility changes currentIndex, so onPause
         * reaches the outgoing tab. The show and hide commits in updateVisibility come before this
         * add is committed, and the listener fires last. An index outside 0–4 throws from
         * fragments.get.
         */
        public void selectTab(int index) {
            Fragment fragment = fragments.get(index);
            FragmentTransaction transaction = beginTransaction(index);
            getCurrentFragment().onPause();
            if (fragment.isAdded()) {
                fragment.onResume();
            } else {
                transaction.add(containerId, fragment);
            }
            updateVisibility(index);

            transaction.commitAllowingStateLoss();
            if (listener != null) { // 触发回调
                listener.onTabSelected(index);
            }
        }

        // 设置监听器
        public void setOnTabSelectedListener(OnTabSelectedListener listener) {
            this.listener = listener;
        }

        /**
         * Commits a separate transaction per fragment; e.g. index 3 shows fragment 3, hides 0, 1,
         * 2 and 4, and then sets currentIndex to 3.
         */
        public final void updateVisibility(int index) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction transaction = beginTransaction(index);
                if (index == i) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
                transaction.commitAllowingStateLoss();
            }
            this.currentIndex = index;
        }
    }


    /**
     * Logs the ShareTrace wake-up data; checkWakeUp uses it for the launch intent and onNewIntent
     * for later ones.
     */
    public ShareTraceWakeUpListener wakeUpListener = data -> app.log.common.Logger.debug("一键调起sharetrace", "data的值是：" + data.toString());

    public HomeBindingBase binding;
    public HomeActivity.TabSwitcher tabSwitcher;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Resets all four icons, then highlights one. Index 2 has no icon and no case, so selecting it
     * leaves all four unselected; 3 maps to tabFour and 4 to tabFive.
     */
    private void selectTabIcon(int index) {

        binding.tabOne.setImageResource(R.drawable.home);
        binding.tabTwo.setImageResource(R.drawable.community);
        binding.tabFour.setImageResource(R.drawable.team);
        binding.tabFive.setImageResource(R.drawable.my);

        switch (index) {
            case 0:
                binding.tabOne.setImageResource(R.drawable.home_zhu);
                break;
            case 1:
                binding.tabTwo.setImageResource(R.drawable.community_zhu);
                break;
            case 3:
                binding.tabFour.setImageResource(R.drawable.team_zhu);
                break;
            case 4:
                binding.tabFive.setImageResource(R.drawable.my_zhu);
                break;
        }

    }

    private void checkWakeUp() {
        ShareTrace.getWakeUpTrace(HomeActivity.this.getIntent(), wakeUpListener);
    }

    @Override
    public void onSocketMessage(MessageSocket message) {
        super.onSocketMessage(message);
        int type = message.id;
        // Id 106 copies its count into the profile tab's user and redraws that tab, skipped while
        // that user is still null; other ids get only the base class handling.
        if (type == 106 && profileFragment.user != null) {
            profileFragment.user.sytemmsgCount = message.count;
            profileFragment.updateUi();
        }
    }

    public final void initListener() {

        tabSwitcher.setOnTabSelectedListener(position -> {
            selectTabIcon(position);
        });

    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms send the task to the background rather than finishing; e.g.
        // after a toast at 10,000 ms, a press at 11,500 ms (1,500 later) moves the task back,
        // whereas one at 12,500 ms (2,500 later) shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            moveTaskToBack(true);
        } else {
            ToastUtil.showGrayToast(activity, getString(R.string.exit_agrin));
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_home:
                tabSwitcher.selectTab(0);
                break;
            case R.id.ll_tab_community:
                tabSwitcher.selectTab(1);
                break;
            case R.id.ll_tab_redpage:
                tabSwitcher.selectTab(2);
                break;
            case R.id.ll_tab_team:
                tabSwitcher.selectTab(3);
                break;
            case R.id.ll_tab_my:
                tabSwitcher.selectTab(4);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and the content view so the layout is inflated with this
        // theme.
        setTheme(R.style.AppTheme);
        activity = new WeakReference<>(this).get();
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarTransparent(activity);
        binding = DataBindingUtil.setContentView(
                activity, R.layout.activity_main
        );

        // A recreated activity adds its tabs anew below, so the ones the manager restored go first.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                restored.remove(fragment);
            }
            restored.commitNow();
        }

        // The add order fixes tab indices 0–4 used by onClick, selectTabIcon and selectTeamTab;
        // profileFragment is also kept in its own field so onSocketMessage can reach it.
        fragments.clear();
        fragments.add(new HomeFragment());
        fragments.add(new TabbedEarnFragment());
        fragments.add(new SignInFragment());
        fragments.add(new InviteFragment());
        profileFragment = new ProfileFragment();
        fragments.add(profileFragment);
        tabSwitcher = new TabSwitcher(this, fragments, R.id.home_framelayout);
        initListener();

        binding.homeTab.setOnClickListener(this);
        binding.communityTab.setOnClickListener(this);
        binding.teamTab.setOnClickListener(this);
        binding.redPageTab.setOnClickListener(this);
        binding.myTab.setOnClickListener(this);


        // One worker thread runs the wake-up check off the main thread; shutdown only blocks new
        // tasks, so the submitted check still runs.
        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        threadPool.submit(this::checkWakeUp);
        threadPool.shutdown();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ShareTrace.getWakeUpTrace(intent, wakeUpListener);
    }

    public void selectTeamTab() {
        tabSwitcher.selectTab(3);
    }


    public void selectTab(int tabIndex) {
        tabSwitcher.selectTab(tabIndex);
    }


}
