/*
 * Opens the entry form for editing. onCreate reads a ShiGuangData from the intent, fills in its
 * date, text and top flag, and works out the weekday of its creation time. It then wires back,
 * switch, save, date and delete listeners, each given this activity. The add layout is reused,
 * with a different title and the right title-bar button shown for delete.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.ShiGuangData;

import app.base.core.databinding.AddShiGuangBinding;
import app.base.core.listener.UpdaShiGuangBackListener;
import app.base.core.listener.UpdaShiGuangCheckedListener;
import app.base.core.listener.UpdaShiGuangDateListener;
import app.base.core.listener.UpdaShiGuangDeleteListener;
import app.base.core.listener.UpdaShiGuangSaveListener;

import app.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UpdaShiGuangActivity extends AppCompatActivity {
    public Activity activity;
    public AddShiGuangBinding binding;
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public String weekday;
    public ShiGuangData shiGuangData;
    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WeakReference<UpdaShiGuangActivity> addShiGuangActivityWeakReference = new WeakReference<>(this);
        activity = addShiGuangActivityWeakReference.get();
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarTransparent(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_add_shiguang);

        binding.titleBar.titleText.setText("修改时光");
        binding.titleBar.backButton.setOnClickListener(new UpdaShiGuangBackListener(this));
        binding.titleBar.rightButton.setVisibility(View.VISIBLE);

        // Precondition: the intent carries a ShiGuangData under "data"; if it is absent, the field
        // reads below throw a NullPointerException.
        shiGuangData = (ShiGuangData) getIntent().getSerializableExtra("data");

        binding.dateText.setText(new SimpleDateFormat("yyyy.MM.dd").format(shiGuangData.createTime));
        binding.contentText.setText(shiGuangData.context);
        // calendar starts at the current time and is moved to the entry's creation time, so
        // weekday names the day the entry was made.
        calendar.setTimeInMillis(shiGuangData.createTime);
        // Example: a creation time falling on a Monday gives DAY_OF_WEEK 2 and 周一.
        int alenday = calendar.get(Calendar.DAY_OF_WEEK);
        if (1 == alenday) {
            weekday = "周日";
        } else if (2 == alenday) {
            weekday = "周一";
        } else if (3 == alenday) {
            weekday = "周二";
        } else if (4 == alenday) {
            weekday = "周三";
        } else if (5 == alenday) {
            weekday = "周四";
        } else if (6 == alenday) {
            weekday = "周五";
        } else if (7 == alenday) {
            weekday = "周六";
        }


        // The stored top flag is applied before the change listener is attached, so filling in the
        // form does not fire UpdaShiGuangCheckedListener.
        binding.topSwitch.setChecked(shiGuangData.top);
        binding.topSwitch.setOnCheckedChangeListener(new UpdaShiGuangCheckedListener(this));
        binding.saveButton.setOnClickListener(new UpdaShiGuangSaveListener(this));
        binding.dateButton.setOnClickListener(new UpdaShiGuangDateListener(this));
        // Delete is bound to the right title-bar button made visible earlier.
        binding.titleBar.rightButton.setOnClickListener(new UpdaShiGuangDeleteListener(this));

    }
}
