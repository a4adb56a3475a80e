// Stand-in for the MSA OAID SDK (not available): the OAID comes from the system property "oaid";
// when it is unset the device reports no support and getOAID() gives null.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.content.ContextKeeper;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        ContextKeeper.init(context);
        final String oaid = System.getProperty("oaid");
        boolean supported = oaid != null && !oaid.isEmpty();
        listener.onSupport(supported, () -> supported ? oaid : null);
        return supported ? 0 : 1;
    }
}
