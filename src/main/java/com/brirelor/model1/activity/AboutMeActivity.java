/*
 * Shows the about screen: onCreate inflates its layout through data binding, makes the status bar
 * transparent and wires the back button to a listener given this activity.
 */
package com.brirelor.model1.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brirelor.model1.R;

import app.base.core.databinding.AboutMeBinding;
import app.base.core.listener.AboutMeBackListener;

import app.util.ScreenUtils;

import java.lang.ref.WeakReference;

public class AboutMeActivity extends AppCompatActivity {
    public Activity activity;
    public AboutMeBinding binding;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WeakReference<AboutMeActivity> aboutMeActivityWeakReference = new WeakReference<>(this);
        activity = aboutMeActivityWeakReference.get();

        super.onCreate(savedInstanceState);
        // activity is this, read from a weak reference while still held, so setContentView binds
        // this activity's own window.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_about_we);
        ScreenUtils.setStatusBarTransparent(activity);
        binding.backButton.setOnClickListener(new AboutMeBackListener(this));
    }
}
