/*
 * Opens the Shudong add form. onCreate inflates the layout, sets the title, fills in today's date
 * and weekday name, and wires the back, date and save buttons to listeners that receive this
 * activity.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brirelor.model1.R;

import app.base.core.databinding.ShudongBinding;
import app.base.core.listener.ShudongAddListener;
import app.base.core.listener.ShudongBackListener;
import app.base.core.listener.ShudongDateListener;

import app.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ShudongActivity extends AppCompatActivity {
    /**
     * Created together with the object, so the date and weekday shown are those of the moment the
     * activity was built.
     */
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public String weekday;
    public Activity activity;
    public ShudongBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WeakReference<ShudongActivity> shudongActivityWeakReference = new WeakReference<>(this);
        activity = shudongActivityWeakReference.get();

        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarTransparent(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_shudong);

        binding.titleBar.titleText.setText("新增树洞");
        binding.titleBar.backButton.setOnClickListener(new ShudongBackListener(this));
        // The millisecond time goes to format as a Long, which DateFormat handles as a Number.
        binding.dateText.setText(new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime().getTime()));


        // Maps DAY_OF_WEEK, from 1 for Sunday up to 7 for Saturday, to a short Chinese name; a
        // Friday gives 6 and 周五.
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

        // Both listeners get this activity and can read calendar, weekday and binding through the
        // public fields.
        binding.dateButton.setOnClickListener(new ShudongDateListener(this));
        binding.saveButton.setOnClickListener(new ShudongAddListener(this));
    }
}
