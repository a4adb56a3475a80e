/*
 * Shows a swipeable full-screen preview of the strings passed in the "MEDIA_INFO" extra, one
 * ImagePreviewFragment for each, opening at "CURRENT_ITEM". The "nonum" extra hides the page
 * counter; otherwise the counter updates on every page selection. "isTemb" is passed unchanged to
 * every fragment. Closing by the button or by back plays the same exit transition.
 */
package com.brirelor.model1.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirelor.model1.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.PagerBinding;
import app.home.ImagePreviewFragment;
import app.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SeeBigImgAndVideo extends AppCompatActivity {
    public Activity activity;
    public List<Fragment> fragments = new ArrayList<>();
    public PagerBinding binding;
    public int currentIndex;
    public List<String> mediaList;


    @SuppressLint("StringFormatMatches")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        final WeakReference<SeeBigImgAndVideo> weakActivity = new WeakReference<>(this);
        Activity wAdc = weakActivity.get();
        activity = wAdc;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(wAdc, R.layout.activity_see_bigimgandvideo);
        ScreenUtils.adjustTopMargin(activity, 0, binding.frameLayout);

        Intent i=getIntent();
        // MEDIA_INFO must be present, because a null list fails in the loop below. CURRENT_ITEM
        // defaults to 0.
        mediaList= (List<String>) i.getSerializableExtra("MEDIA_INFO");
        currentIndex=i.getIntExtra("CURRENT_ITEM",0);
        boolean isNoNum=i.getBooleanExtra("nonum",false);
        boolean isTemb=i.getBooleanExtra("isTemb",true);

        fragments.clear();
        for (String imageUrl : mediaList) {
            fragments.add(ImagePreviewFragment.newInstance(imageUrl, isTemb));
        }

        MediaPagerAdapter mAdapter = new MediaPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(mAdapter);

        TextView mPageIndicator=binding.pagerText;
        if (isNoNum){
            mPageIndicator.setVisibility(View.GONE);
        }else {
            // The counter shows one-based positions. With CURRENT_ITEM 2 and five entries, it
            // formats 3 and 5 into R.string.select.
            mPageIndicator.setText(String.format(getString(R.string.select), currentIndex + 1, mediaList.size()));
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }
                @Override
                public void onPageSelected(int index) {
                    binding.pagerText.setText(String.format(getString(R.string.select), index + 1, mediaList.size()));

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        // The pager opens on CURRENT_ITEM, with or without the counter.
        binding.viewPager.setCurrentItem(currentIndex);

        binding.closeImage.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
        overridePendingTransition(R.anim.picture_anim_fade_in, R.anim.picture_anim_exit);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. overridePendingTransition after
        // finish replaces the default exit animation with the fade pair.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.picture_anim_fade_in, R.anim.picture_anim_exit);
    }

    /**
     * Uses the activity's own fragments list rather than a copy, so position N is the fragment
     * built for mediaList entry N.
     */
    public static class MediaPagerAdapter extends FragmentPagerAdapter {
        public FragmentManager fragmentManager;
        public List<Fragment> fragments;

        public MediaPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // super returns the fragment, whether it already existed or was just added. The extra
            // attach transaction re-attaches a fragment that destroyItem had detached.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            FragmentTransaction trx = fragmentManager.beginTransaction();
            trx.attach(fragment);
            trx.commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            FragmentTransaction trx = fragmentManager.beginTransaction();
            trx.detach(fragments.get(position));
            trx.commit();
        }
    }
}
