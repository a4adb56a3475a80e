/*
 * Drives LoginActivity's sign-in routes under Robolectric against the local backend server. Each
 * route gets its outside inputs from system properties: the carrier phone, the WeChat openid and
 * nickname, the oaid and the inviter params. Before each test, device() resets permissions, mobile
 * data, the Room cache, the click throttle, the cached oaid and ShareSDK's platform map.
 * clearSettings() removes the properties after each test. A test taps a button, reads the next
 * started activity through startedBy, then checks the account the server stored and the user id
 * held in SpUtil and UserSession. The SMS fallback is shared in smsCodeLogin.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brirelor.model1.Ui.confirm;
import static com.brirelor.model1.Ui.toast;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import app.config.AppConfig;
import app.store.UserSession;
import app.util.ClickThrottle;
import app.util.SpUtil;
import cn.sharesdk.framework.ShareSDK;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.LoginActivity;
import com.brirelor.model1.activity.PhoneYanZhengActivity;
import com.brirelor.model1.activity.SplashActivity;
import com.brirelor.model1.room.CacheDatabase;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import stub.server.BackendServer;

/** The ways in on LoginActivity (one tap, WeChat, device number, SMS code); its agreement links are in WebMediaTest. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Every system property any test here sets. clearSettings clears each one after every test so
     * a value cannot leak into the next test. A property a new test sets must be added here too.
     */
    private static final String[] PROPS = {"jverify.phone", "wechat.openid", "wechat.nickname", "oaid", "sharetrace.params"};
    private BackendServer server;

    @Before
    public void device() throws Exception {
        // The server is shared by all tests and is only started the first time. Its data is not
        // reset here, so each test uses its own phone numbers and openids.
        server = TestServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so no login route stops at a runtime
        // permission prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDataEnabled(true);
        CacheDatabase.getInstance().clearAllTables();
        // With the last click time at zero, the throttle never treats a test's first tap as a
        // repeat of a tap from an earlier test.
        ClickThrottle.lastClickTime = 0;
        // Drops any oaid an earlier test left in the shared config.
        AppConfig.oaid = null;
        Field platforms = ShareSDK.class.getDeclaredField("PLATFORMS"); // each test's WeChat user signs in afresh
        platforms.setAccessible(true);
        ((Map<?, ?>) platforms.get(null)).clear();
    }

    @After
    public void clearSettings() {
        for (String p : PROPS) System.clearProperty(p);
    }

    /**
     * Sets up a login screen and ticks the agreement row first. Without that tick the login
     * buttons only show a toast, as oneTapLoginIsRefusedWithoutAgreementOrCarrierNumber shows.
     */
    private static LoginActivity loginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewBinding.agreementLayout.performClick();
        return login;
    }

    /**
     * Waits until the activity has queued a start, then pops it. getNextStartedActivity removes
     * the intent, so each call reads the next start in turn.
     */
    private static String startedBy(android.app.Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void oneTapLoginCreatesTheAccountWithTheInviterAndNextStartGoesHome() {
        // The inviter must already exist on the server; its user id is the value passed as the
        // install-trace param.
        String master = TestLogin.login("13905050100").userId;
        System.setProperty("sharetrace.params", master);
        System.setProperty("jverify.phone", "13905050101");
        LoginActivity login = loginScreen();
        // The inviter code reaches the activity asynchronously. Tapping before it is set would
        // create the account without a master.
        Wait.until(() -> master.equals(login.inviterCode));
        login.viewBinding.quickLogin.performClick();
        assertEquals(HomeActivity.class.getName(), startedBy(login));
        String id = server.userIdByPhone(13905050101L);
        assertEquals(id, SpUtil.get("data", "userid", ""));
        assertEquals(id, UserSession.getInstance().getUser().userId);
        assertEquals(master, server.user(id).getString("masterUserid"));
        // After a successful login the stored inviter code is emptied.
        assertEquals("", SpUtil.get("data", "invitercode", ""));
        // A fresh SplashActivity finds the saved user id and goes straight to HomeActivity instead
        // of the login screen.
        assertEquals(HomeActivity.class.getName(), startedBy(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void oneTapLoginIsRefusedWithoutAgreementOrCarrierNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement row is not ticked yet, so this tap must only toast.
        login.viewBinding.quickLogin.performClick();
        assertEquals("请点同意", toast());
        // Reports a connected Wi-Fi network. jverify.phone is not set in this test, so after the
        // agreement tick the carrier lookup fails with the data-traffic toast.
        shadowOf(login.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        login.viewBinding.agreementLayout.performClick();
        login.viewBinding.quickLogin.performClick();
        Wait.until(() -> "获取手机号失败，请确保数据流量已经开启！".equals(toast()));
        // Neither refused attempt may save a user id.
        assertTrue(SpUtil.get("data", "userid", "").equals(""));
    }

    @Test
    public void wechatNewUserBindsTheCarrierPhoneThenLogsInDirectly() {
        System.setProperty("wechat.openid", "wx-L5-2");
        System.setProperty("wechat.nickname", "Lin");
        System.setProperty("jverify.phone", "13905050201");
        LoginActivity login = loginScreen();
        login.viewBinding.wechatLogin.performClick();
        // A new openid with a carrier number available goes straight to Home, with no SMS step.
        assertEquals(HomeActivity.class.getName(), startedBy(login));
        JSONObject user = server.user(server.userIdByPhone(13905050201L));
        // The new account holds both the WeChat openid and the nickname from the properties, and
        // is found by the carrier phone.
        assertEquals("wx-L5-2", user.getString("qqwxinOpneid"));
        assertEquals("Lin", user.getString("nickname"));
        assertEquals(user.getString("userId"), SpUtil.get("data", "userid", ""));

        // Removing the carrier number shows that the second login needs only the openid, which is
        // now bound to an account.
        System.clearProperty("jverify.phone");
        // The second tap comes right after the first, so the throttle is reset or the tap would be
        // dropped.
        ClickThrottle.lastClickTime = 0;
        LoginActivity again = loginScreen();
        again.viewBinding.wechatLogin.performClick();
        assertEquals(HomeActivity.class.getName(), startedBy(again));
    }

    @Test
    public void deviceNumberLoginCreatesAnAccountForTheOaid() {
        System.setProperty("oaid", "oaid-L5-3");
        LoginActivity login = loginScreen();
        // Only the oaid property is set here; the account is created for it with no phone.
        login.viewBinding.deviceNo.performClick();
        assertEquals(HomeActivity.class.getName(), startedBy(login));
        // The user id saved on the device must name an account the server knows.
        assertNotNull(server.user((String) SpUtil.get("data", "userid", "")));
    }

    @Test
    public void failedCarrierLoginOffersSmsLoginWhichChecksTheCode() {
        // The value "0" is how these tests make the carrier lookup fail, which brings up the
        // dialog that offers SMS login.
        System.setProperty("jverify.phone", "0");
        LoginActivity login = loginScreen();
        login.viewBinding.quickLogin.performClick();
        smsCodeLogin(login, "13905050401");
        assertEquals(server.userIdByPhone(13905050401L), SpUtil.get("data", "userid", ""));
        // An account made by SMS alone carries no WeChat openid.
        assertNull(server.user(server.userIdByPhone(13905050401L)).getString("qqwxinOpneid"));
    }

    /** A new WeChat user whose carrier number can't be had binds a phone by SMS code; the next WeChat login goes home. */
    @Test
    public void wechatNewUserWithoutCarrierNumberBindsThePhoneBySmsCode() {
        System.setProperty("wechat.openid", "wx-L5-6");
        System.setProperty("wechat.nickname", "Mei");
        // With the carrier lookup failing, the new WeChat user reaches the same SMS dialog as the
        // one-tap route.
        System.setProperty("jverify.phone", "0");
        LoginActivity login = loginScreen();
        login.viewBinding.wechatLogin.performClick();
        smsCodeLogin(login, "13905050601");
        JSONObject user = server.user(server.userIdByPhone(13905050601L));
        assertEquals("wx-L5-6", user.getString("qqwxinOpneid"));
        assertEquals("Mei", user.getString("nickname"));
        // The nickname from WeChat must also reach the session held in memory, not only the server
        // record.
        assertEquals("Mei", UserSession.getInstance().getUser().nickname);

        // Resets the throttle so the second WeChat tap in quick succession is not ignored.
        ClickThrottle.lastClickTime = 0;
        LoginActivity again = loginScreen();
        again.viewBinding.wechatLogin.performClick();
        assertEquals(HomeActivity.class.getName(), startedBy(again));
    }

    /** The failed-bind dialog's OK opens the SMS screen: a wrong code is refused, the right one answers 1245 and goes home. */
    private void smsCodeLogin(LoginActivity login, String phone) {
        // The dialog is shown asynchronously after the failed lookup. The wait also requires its
        // OK view, so a different dialog cannot satisfy it.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Peeks without popping, so the same intent can build the SMS screen and later carry the
        // result back; startedBy then pops it.
        Intent forSms = shadowOf(login).peekNextStartedActivityForResult().intent;
        assertEquals(PhoneYanZhengActivity.class.getName(), startedBy(login));

        PhoneYanZhengActivity sms = Robolectric.buildActivity(PhoneYanZhengActivity.class, forSms).setup().get();
        // The tap with an empty phone field must be refused before any code is sent.
        sms.binding.sendValidation.performClick();
        assertEquals("不能为空", toast());
        sms.binding.regInputPhone.setText(phone);
        sms.binding.sendValidation.performClick();
        // Accepts the confirmation the send step shows; the server only records a code after it.
        confirm();
        Wait.until(() -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);
        // Picks a code that cannot match: 111111 when the real code is 000000, otherwise 000000.
        sms.binding.vercodeInput.setText(code.equals("000000") ? "111111" : "000000");
        Wait.until(() -> "验证码不正确".equals(toast()));
        // Entering the right code is enough to submit; the screen finishes without a further tap.
        sms.binding.vercodeInput.setText(code);
        Wait.until(sms::isFinishing);
        assertEquals(1245, shadowOf(sms).getResultCode());
        // Robolectric does not pass a finished activity's result to its caller, so the 1245 result
        // is handed to the login screen by hand.
        shadowOf(login).receiveResult(forSms, 1245, null);
        assertEquals(HomeActivity.class.getName(), startedBy(login));
    }
}
