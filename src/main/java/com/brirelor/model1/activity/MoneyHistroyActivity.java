package com.brirelor.model1.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brirelor.model1.R;

import f.b.k.d_2;
import f.m.f_2;
import f.o.a.k_2;
import f.o.a.l_2;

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

public class MoneyHistroyActivity extends d_2 {


    public List<Fragment> fragments;


    public Activity activity;
    public TabPagerBinding binding;

    /**
     * One title per page, in the same order as the fragments added in onCreate. getPageTitle
     * indexes this by position, so a fragment added without a title throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] titles = {"全部", "任务", "贡献", "提现",};

    private void onBackClicked(View v) {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = new WeakReference<>(this).get();
        super.onCreate(savedInstanceState);
        binding = f_2.g(activity, R.layout.activity_money_histroy);
        ScreenUtils.initScreen(activity);
        binding.titleBinding.titleText.setText("余额明细");
        binding.titleBinding.backButton.setOnClickListener(this::onBackClicked);

        // Read once here and passed to every page.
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

    public class HistoryPagerAdapter extends k_2 {

        public f.o.a.h_2 fragmentManager;


        public HistoryPagerAdapter(f.o.a.h_2 fm) {
            super(fm);
            this.fragmentManager = fm;
        }


        @Override
        public Fragment getItem(int position) {
            // Always returns the prebuilt instance from the list, never a new fragment.
            return fragments.get(position);
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment f = (Fragment) super.instantiateItem(container,
                    position);
            //重新把它显示出来
            l_2 trans = this.fragmentManager.a();
            trans.s(f);
            trans.g();
            return f;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            l_2 trans = this.fragmentManager.a();
            trans.n(fragments.get(position));//隐藏
            trans.g();    //提交
        }

        @Override
        public int getItemPosition(Object object) {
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
