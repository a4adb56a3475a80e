/*
 * Static helpers for empty checks, content-hashed upload file names, network and mobile data
 * state, the device's IPv4 address, dp to pixel conversion and the Android ID.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.apache.commons.codec.digest.DigestUtils;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Upload name of a picked file: the MD5 of its content plus ".mp4" for a video, ".jpg" otherwise.
     */
    public static String createFileName(File file, boolean isVideo) {
        // Streams the whole file through MD5, so identical content always gives the same name.
        try (InputStream in = new FileInputStream(file)) {
            return DigestUtils.md5Hex(in) + (isVideo ? ".mp4" : ".jpg");
        } catch (Exception e) {
            // Any failure, such as a missing file, returns the plain file name with no extension
            // added.
            return file.getName();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the active connection is the mobile (cellular) network.
     */
    public static boolean isMobileDataOnly(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // When Wi-Fi is the active network this is false, even if mobile data is also on.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * True when mobile data is switched on.
     */
    public static boolean isDataEnabled(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Querying data state can need a phone permission; without it, SecurityException is
            // caught and false is returned.
            return tm != null && tm.isDataEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * The device's first non-loopback IPv4 address, or "" when it has none.
     */
    public static String getIp(Context context) {
        try {
            // Interfaces are scanned in the order the system lists them, so "first" follows that
            // order; any exception, including no interfaces at all, ends in "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getDeviceId(Context context) {
        // Returns the per-device ANDROID_ID string from secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
