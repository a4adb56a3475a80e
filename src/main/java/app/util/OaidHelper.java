/*
 * Supplies a device identifier, kept in AppConfig.oaid and copied into the static oaid field. On
 * API 29 and later, MdidSdkHelper.InitSdk is asked, and its callback fills both fields. On older
 * versions, StringUtils.getDeviceId is used at once. getOaid returns whatever is stored so far,
 * while fetchOaid hands the value to an Observer once it is known.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.bun.miitmdid.core.MdidSdkHelper;

import app.config.AppConfig;

import java.util.Observer;

/**
 * 获取OAID
 */
public class OaidHelper {
    /**
     * 获取OAID的工具类
     * <p>
     * 结果缓存在AppConfig.oaid中；
     * sdk版本>=29时通过MdidSdkHelper异步获取，否则使用设备标识
     */

    public static String oaid;


    /*获取OAID，sdk版本>=29且尚未缓存时为异步获取，返回值可能还没有更新*/
    public static String getOaid(Context context) {

        // On API 29 and later with an empty AppConfig.oaid, the method starts the SDK and returns
        // the current oaid field, which may still be null. Each such call starts InitSdk again
        // until the callback fills AppConfig.oaid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (StringUtils.isEmpty(AppConfig.oaid)) {
                MdidSdkHelper.InitSdk(context, true, (b, idSupplier) -> {
                    oaid = AppConfig.oaid = idSupplier.getOAID();
                });

            } else {
                oaid = AppConfig.oaid;
            }
        } else {
            if (StringUtils.isEmpty(AppConfig.oaid)) {
                String deviceSN = StringUtils.getDeviceId(context);
                oaid = AppConfig.oaid = deviceSN;
            } else {
                oaid = AppConfig.oaid;
            }
        }
        return oaid;
    }

    /*获取OAID后通知观察者*/
    public static void fetchOaid(Context context, Observer observer) {
        String value;

        if (StringUtils.isEmpty(AppConfig.oaid)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MdidSdkHelper.InitSdk(context, true, (b, idSupplier) -> {
                    String oaid = idSupplier.getOAID();
                    OaidHelper.oaid = AppConfig.oaid = oaid;
                    // The observer is called only from the SDK callback, and the method returns
                    // without calling it directly.
                    observer.update(null, oaid);//得到了oaid，然后观察者执行
                });
                return;
            } else {
                value = AppConfig.oaid = StringUtils.getDeviceId(context);
                oaid = value;
            }
        } else {
            // A stored value is delivered at once, and the static oaid field is left as it was.
            value = AppConfig.oaid;
        }

        observer.update(null, value);
    }


}
