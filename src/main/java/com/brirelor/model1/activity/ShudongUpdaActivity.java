/*
 * Reuses the Shudong add layout to edit an existing entry. onCreate reads a HomeData from the
 * intent, shows its date and text, and works out the weekday of its creation time. It then wires
 * the date, save and back buttons, plus the title bar's right button, which is made visible here
 * and used for delete.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.HomeData;

import app.base.core.databinding.ShudongBinding;
import app.base.core.listener.ShudongUpdaBackListener;
import app.base.core.listener.ShudongUpdaDateListener;
import app.base.core.listener.ShudongUpdaDeleteListener;
import app.base.core.listener.ShudongUpdaSaveListener;

import app.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ShudongUpdaActivity extends AppCompatActivity {
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public String weekday;
    public Activity activity;
    public ShudongBinding binding;
    public HomeData homeData;
    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WeakReference<ShudongUpdaActivity> shudongUpdaActivityWeakReference = new WeakReference<>(this);
        activity = shudongUpdaActivityWeakReference.get();
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarTransparent(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_shudong);

        binding.titleBar.titleText.setText("修改树洞");
        binding.titleBar.backButton.setOnClickListener(new ShudongUpdaBackListener(this));
        binding.titleBar.rightButton.setVisibility(View.VISIBLE);

        // The intent must carry a HomeData under "data"; without it homeData is null and the next
        // line throws a NullPointerException.
        homeData = (HomeData) getIntent().getSerializableExtra("data");

        // createTime is a millisecond time, as setTimeInMillis below also takes it, and DateFormat
        // formats it as a Number.
        binding.dateText.setText(new SimpleDateFormat("yyyy.MM.dd").format(homeData.createTime));
        binding.contentText.setText(homeData.context);
        // Moving calendar to the entry's own time makes the weekday below that of the stored
        // entry, not of today.
        calendar.setTimeInMillis(homeData.createTime);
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

        binding.dateButton.setOnClickListener(new ShudongUpdaDateListener(this));
        binding.saveButton.setOnClickListener(new ShudongUpdaSaveListener(this));
        // The right button, made visible above, serves as the delete action.
        binding.titleBar.rightButton.setOnClickListener(new ShudongUpdaDeleteListener(this));


    }
}
