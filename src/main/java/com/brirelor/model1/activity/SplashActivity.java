/*
 * Starts the push SDK and registers its intent service, then treats any cached user id as logged
 * in and asks for phone and storage permissions before opening the next screen. It routes here
 * when the permission helper returns true; otherwise routing comes through the callback to
 * launchNextScreen.
 */
package com.brirelor.model1.activity;

import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.brirelor.model1.room.CacheDatabase;

import androidx.appcompat.app.AppCompatActivity;

import app.store.PermissionHelper;
import app.util.StringUtils;

/**
 * Entry screen that routes to HomeActivity when a user id is cached and to LoginActivity otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.getInstance().initialize(this.getApplicationContext());
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), com.brirelor.model1.service.IntentService.class);
        boolean isLogin=false;
        String userId=CacheDatabase.getInstance().getUserDao().getFirstUserId();
        // Any non-empty cached user id counts as logged in. It is not checked against the server
        // here.
        if(!StringUtils.isEmpty(userId))
            isLogin=true;
         final boolean finalIsLogin = isLogin;
         // isAllowed does not change the route. Both this branch and launchNextScreen choose the
         // next screen only by finalIsLogin, and then finish the splash.
         if (PermissionHelper.requestPhoneAndStorage(this, isAllowed -> launchNextScreen(finalIsLogin,isAllowed)))
         {
             Intent intent;
             if (finalIsLogin) {
                 intent = new Intent(getApplicationContext(), HomeActivity.class);
             } else {
                 intent = new Intent(getApplicationContext(), LoginActivity.class);
             }
             startActivity(intent);
             finish();
         }
    }

    //启动
    private void launchNextScreen(boolean isLogin,Object isAllowed) {
        Intent intent;
        if (isLogin) {
            intent = new Intent(getApplicationContext(), HomeActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
