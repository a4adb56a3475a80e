// Stand-in for the Getui push SDK (not available): the push service the app's PushService extends;
// it keeps no connection of its own.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
