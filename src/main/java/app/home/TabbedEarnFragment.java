/*
 * Hosts a three-tab ViewPager of child fragments under a tab strip whose selected title is drawn
 * larger, plus two frames that open PhoneMoneyActivity with type 1 or 2. loadData uses binding,
 * which onCreateView sets, so it must run after it. It fills fragments, attaches the one
 * TabPagerAdapter to the pager and tab strip, sizes the first tab and adds the listener that
 * resizes tabs on each page change. TabPagerAdapter reads the outer fragments list and TAB_TITLES,
 * so the two must keep the same length and order.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirelor.model1.activity.PhoneMoneyActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.base.SocketFragment;
import app.databinding.CommunityFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class TabbedEarnFragment extends SocketFragment {

    public CommunityFragmentBinding binding;
    public List<Fragment> fragments;
    public TabPagerAdapter pagerAdapter;
    /**
     * Entry i titles page i of fragments; getPageTitle does no bounds check, so each added page
     * needs its own title here.
     */
    public static String[] TAB_TITLES = new String[]{"热门活动", "运营教程", "新人学习"};

    @Override
    public void loadData() {
        super.loadData();
        // The list is rebuilt on every call, but the adapter below is created only once and set
        // on each new binding's pager. getItem and destroyItem read whatever list is current.
        fragments = new ArrayList<>();
        fragments.add(new HotNewsFragment());
        fragments.add(new NewsListFragment());
        fragments.add(new ArticlesFragment());
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        }
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);

        // ViewPager does not report its first page through onPageSelected, so the starting tab is
        // sized here.
        updateTabTextSize(0); // 初始加载时设置第一个选项卡的 textSize
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 根据选中的选项卡更新对应选项卡的 textSize
                updateTabTextSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both frames open PhoneMoneyActivity and differ only in the type extra, 1 or 2.
        binding.hejiFrame.setOnClickListener(this::openFirstEarnPage);
        binding.phoneQianFrame.setOnClickListener(this::openSecondEarnPage);

    }
    private void openFirstEarnPage(View view){
        Intent intent=new Intent(getContext(), PhoneMoneyActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }
    private void openSecondEarnPage(View view){
        Intent intent=new Intent(getContext(),PhoneMoneyActivity.class);
        intent.putExtra("type",2);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CommunityFragmentBinding.inflate(inflater, container, false);
        ViewGroup parentView = (ViewGroup) binding.getRoot().getParent();
        if (parentView != null) {
            parentView.removeAllViewsInLayout();

        }
        return binding.getRoot();
    }

    /**
     * Gives the selected tab text size 20 and every other tab 15, in sp, the TextView default
     * unit; tabs with no title view are skipped. For example, selecting page 1 makes tab 1 size 20
     * and tabs 0 and 2 size 15, while an index outside the tab range leaves all at 15.
     */
    public final void updateTabTextSize(int selectedTabIndex) {
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TextView tabTextView = binding.tabLayout.getTitleView(i);
            if (tabTextView != null) {
                if (i == selectedTabIndex) { // 选中的选项卡
                    tabTextView.setTextSize(20); // 你可以设置选中状态的文字大小
                } else {
                    tabTextView.setTextSize(15); // 未选中的选项卡文字大小
                }
            }
        }
    }


    /**
     * Serves pages from the outer fragments list and shows or hides them with its own transactions
     * on the child FragmentManager, instead of FragmentPagerAdapter's default detach.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public FragmentManager manager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            this.manager = fm;
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem adds or reattaches the fragment; the extra show transaction
            // reverses a hide made earlier by destroyItem.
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
            // The fragment stays added to the manager while hidden, so its state survives paging
            // away.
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
            // Follows the current fragments list, three pages as loadData builds it.
            return fragments.size();
        }

        /**
         * 设置页卡咦标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // 生成页卡的标题
            return TAB_TITLES[position];
        }
    }
}
