// Stand-in for the Getui push SDK (not available): the client id comes from the system property
// "getui.clientid" (none is handed out when it is unset), and receive(...) is the push channel
// through which a run or a test hands in a transmitted message.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private GTIntentService service;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    /** Creates the app's intent service and hands it the client id, if the push server gave one. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        this.context = context;
        try {
            service = serviceClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + serviceClass, e);
        }
        clientId = System.getProperty("getui.clientid");
        if (clientId != null && !clientId.isEmpty()) {
            service.onReceiveClientId(context, clientId);
        } else {
            clientId = null;
        }
    }

    /** Delivers a transmitted message; false when no intent service is registered or no client id was handed out. */
    public boolean receive(byte[] payload) {
        if (service == null || clientId == null) {
            return false;
        }
        service.onReceiveMessageData(context, new GTTransmitMessage(payload));
        return true;
    }
}
