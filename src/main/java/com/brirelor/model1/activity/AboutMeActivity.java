package com.brirelor.model1.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import c.b.c.h;
import c.k.f_2;

import com.brirelor.model1.R;

import app.base.core.databinding.AboutMeBinding;
import app.base.core.listener.AboutMeBackListener;

import d.c.a.a.b.b_2;

import java.lang.ref.WeakReference;

public class AboutMeActivity extends h {
    public Activity activity;
    public AboutMeBinding binding;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WeakReference<AboutMeActivity> aboutMeActivityWeakReference = new WeakReference<>(this);
        // The referent is also held by this object, so get() returns this.
        activity = aboutMeActivityWeakReference.get();

        super.onCreate(savedInstanceState);
        // binding must be set before its back button gets a listener.
        binding = f_2.d(activity, R.layout.activity_about_we);
        b_2.O(activity);
        binding.backButton.setOnClickListener(new AboutMeBackListener(this));
    }
}
