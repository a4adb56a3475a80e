/*
 * Hosts eight AdListFragment pages in a tabbed ViewPager and tracks which page is selected. Each
 * page gets the same appKey, device OAID and MD5 key code, plus its own index 0 to 7. loadData
 * uses binding, which onCreateView sets, so it must run after it. It initialises
 * JalnolioWallUtils, derives the device id and key code, builds the pages and attaches the adapter
 * and tab layout only the first time. sendRefreshMessage posts on SocketBus to the AdListFragment
 * channel, carrying the selected index.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnolio.workwall.util.JalnolioWallUtils;
import com.brirelor.model1.bean.MessageSocket;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.base.SocketBus;
import app.base.SocketFragment;
import app.config.AppConfig;
import app.databinding.GameFragmentBinding;
import app.store.UserSession;
import app.core.AppContext;
import app.util.DataFormatter;
import app.util.OaidHelper;

import app.log.common.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends SocketFragment {

    public GameFragmentBinding binding;
    public TaskPagerAdapter pagerAdapter;
    public List<Fragment> fragments;
    /**
     * Title i labels page i, whose AdListFragment gets index i, so both sequences must keep the
     * same order and length.
     */
    public String[] tabTitles = new String[]{"充值高返", "推荐", "益智", "手游", "快赚", "新上线", "我的试玩", "快速试玩"};
    /**
     * Set by the page listener and read by sendRefreshMessage; it stays 0 until the user changes
     * page.
     */
    public int selectedIndex = 0;
    public View rootView;
    public Activity hostActivity;
    /**
     * Passed to every page and used in the key code; the no-arg constructor fills it from
     * UserSession.
     */
    public final String appKey;

    public TaskListFragment(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The system re-creates a restored page through this one; the user is the session's, as the
     * Home tab gives it.
     */
    public TaskListFragment() {
        this(UserSession.getInstance().getUserId());
    }

    @Override
    public void loadData() {
        super.loadData();
        hostActivity = new WeakReference<>(getActivity()).get();
        JalnolioWallUtils.init(AppContext.get());
        final String deviceid = OaidHelper.getOaid(hostActivity);
        // MD5 of appKey, AppConfig.suffix and a fixed string joined in that order, computed once
        // per call and shared by all eight pages.
        final String keycode = DataFormatter.getInstance().md5(appKey + AppConfig.suffix + "YOUR_JALNOLIO_APP_ID2YOUR_JALNOLIO_APP_KEY");
        Logger.log("devicide:" + deviceid);
        // Rebuilt on every call; the adapter set below reads whatever list is current through
        // getItem and getCount.
        fragments = new ArrayList<>();
        fragments.add(new AdListFragment(appKey, deviceid, keycode, 0));
        fragments.add(new AdListFragment(appKey, deviceid, keycode, 1));
        fragments.add(new AdListFragment(appKey, deviceid, keycode, 2));
        fragments.add(new AdListFragment(appKey, deviceid, keycode, 3));
        fragments.add(new AdListFragment(appKey, deviceid, keycode, 4));
        fragments.add(new AdListFragment(appKey, deviceid, keycode, 5));
        fragments.add(new AdListFragment(appKey, deviceid, keycode, 6));
        fragments.add(new AdListFragment(appKey, deviceid, keycode, 7));

        // Only the first call creates and attaches the adapter and links the tab layout; because
        // onCreateView reuses the cached binding, later calls find the adapter already on the same
        // pager.
        if (pagerAdapter == null) {
            pagerAdapter = new TaskPagerAdapter(getChildFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the page so a later sendRefreshMessage targets it.
                selectedIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Posts to the channel named by AdListFragment's simple class name; id 99999 marks the message
     * and count holds the selected page, so after switching to the fourth tab count is 3.
     */
    public void sendRefreshMessage() {
        MessageSocket msg = new MessageSocket();
        msg.id = 99999;
        msg.count = selectedIndex;
        SocketBus.getDefault().post(AdListFragment.class.getSimpleName(), msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only once; later calls detach the cached root from its old parent so Android
        // will accept it again.
        if (rootView == null) {
            binding = GameFragmentBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Serves the outer fragments list and uses its own show and hide transactions on the child
     * FragmentManager instead of FragmentPagerAdapter's default detach.
     */
    public class TaskPagerAdapter extends FragmentPagerAdapter {

        public FragmentManager manager;

        public TaskPagerAdapter(FragmentManager fm) {
            super(fm);
            this.manager = fm;
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem adds or reattaches the fragment; the show transaction reverses
            // any hide from destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            FragmentTransaction ft = manager.beginTransaction();
            ft.show(fragment);
            ft.commit();
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are recreated on notifyDataSetChanged
            return POSITION_NONE;
        }

        // Hides the page instead of destroying it
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page stays added to the manager while hidden, keeping its state while off
            // screen.
            FragmentTransaction ft = manager.beginTransaction();
            ft.hide(fragments.get(position));
            ft.commit();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Follows the current fragments list, eight pages as loadData builds it.
            return fragments.size();
        }

        /**
         * 设置页卡咦标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // 生成页卡的标题
            return tabTitles[position];
        }
    }
}
