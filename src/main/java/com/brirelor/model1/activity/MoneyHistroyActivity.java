/*
 * Shows the session user's balance history as four ViewPager pages, each a fragment built up front
 * with that user id, with page titles taken from titles at the same index. The adapter hides and
 * shows fragments instead of letting the base pager adapter detach them, so a page keeps its
 * fragment and view once created.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brirelor.model1.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.TabPagerBinding;
import app.home.AllMoneyFragment;
import app.home.PrenticeFragment;
import app.home.TaskMoneyFragment;
import app.home.WithDrawMoneyFragment;
import app.store.UserSession;
import app.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoneyHistroyActivity extends AppCompatActivity {


    public List<Fragment> fragments;


    public Activity activity;
    public TabPagerBinding binding;

    /**
     * Read by position in getPageTitle, so it needs as many entries as fragments; a fifth fragment
     * without a fifth title would throw ArrayIndexOutOfBoundsException.
     */
    public static String[] titles = {"全部", "任务", "贡献", "提现",};

    private void onBackClicked(View v) {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = new WeakReference<>(this).get();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_money_histroy);
        ScreenUtils.setStatusBarTransparent(activity);
        binding.titleBinding.titleText.setText("余额明细");
        binding.titleBinding.backButton.setOnClickListener(this::onBackClicked);

        String userId = UserSession.getInstance().getUserId();

        fragments = new ArrayList<>();

        fragments.add(new AllMoneyFragment(userId));
        fragments.add(new TaskMoneyFragment(userId));
        fragments.add(new PrenticeFragment(userId));
        fragments.add(new WithDrawMoneyFragment(userId));

        HistoryPagerAdapter mHistoryPagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());

        binding.viewPager.setAdapter(mHistoryPagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    public class HistoryPagerAdapter extends FragmentPagerAdapter {

        public androidx.fragment.app.FragmentManager fragmentManager;


        public HistoryPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // The base call adds the fragment from getItem or reattaches one already held by the
            // manager; the extra transaction then shows it, undoing the hide from destroyItem.
            Fragment f = (Fragment) super.instantiateItem(container,
                    position);
            //重新把它显示出来
            FragmentTransaction trans = this.fragmentManager.beginTransaction();
            trans.show(f);
            trans.commit();
            return f;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Does not call super, so a page leaving the pager is only hidden and stays attached
            // with its view instead of being detached.
            FragmentTransaction trans = this.fragmentManager.beginTransaction();
            trans.hide((Fragment) object);//隐藏
            trans.commit();    //提交
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE reports every page as moved, so any notifyDataSetChanged call
            // re-creates all pages.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
