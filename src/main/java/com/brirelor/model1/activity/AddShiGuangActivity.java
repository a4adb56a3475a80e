/*
 * Opens the form for adding an entry. onCreate inflates the layout, sets the title, fills in
 * today's date and weekday name, and hands the switch, save and date buttons to listeners that
 * receive this activity. The date comes from calendar, which is set when the activity object is
 * created.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brirelor.model1.R;

import app.base.core.databinding.AddShiGuangBinding;
import app.base.core.listener.AddShiGuangBackListener;
import app.base.core.listener.AddShiGuangCheckedListener;
import app.base.core.listener.AddShiGuangDateListener;
import app.base.core.listener.AddShiGuangSaveListener;

import app.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddShiGuangActivity extends AppCompatActivity {
    public Activity activity;
    public AddShiGuangBinding binding;
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public String weekday;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WeakReference<AddShiGuangActivity> addShiGuangActivityWeakReference = new WeakReference<>(this);
        activity = addShiGuangActivityWeakReference.get();
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarTransparent(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_add_shiguang);

        binding.titleBar.titleText.setText("新增时光");
        binding.titleBar.backButton.setOnClickListener(new AddShiGuangBackListener(this));
        // format receives the time in milliseconds as a Long, which DateFormat accepts as a Number
        // and formats in the default time zone.
        binding.dateText.setText(new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime().getTime()));


        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; for example, 4 gives 周三,
        // Wednesday. The result is kept in the public field weekday.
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

        // Each listener gets this activity, so it can reach binding, calendar and weekday through
        // their public fields.
        binding.topSwitch.setOnCheckedChangeListener(new AddShiGuangCheckedListener(this));
        binding.saveButton.setOnClickListener(new AddShiGuangSaveListener(this));
        binding.dateButton.setOnClickListener(new AddShiGuangDateListener(this));

    }
}
