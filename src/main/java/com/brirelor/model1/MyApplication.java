/*
 * Application subclass that, on process start, passes itself to InitializeService.start after the
 * framework's own onCreate.
 */
package com.brirelor.model1;

import android.app.Application;

import app.init.InitializeService;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        InitializeService.start(this);
    }
}
