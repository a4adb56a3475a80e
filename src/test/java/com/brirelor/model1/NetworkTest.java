/*
 * Exercises the ApiClient network layer against the local backend server. It covers a blocking
 * execute with a parser, callback execution with and without a parser, a decrypting parser, an
 * error status turned into a toast, and a closed port. login() first signs in by device number to
 * get a user id for the later calls. Callback results are caught in AtomicReferences and polled
 * with Wait.until, because they arrive after execute returns.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import app.config.ApiConfig;
import app.config.AppConfig;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.DecryptingJsonParser;
import app.net.JsonResponseParser;
import app.net.RequestCallback;
import app.util.ToastUtil;
import com.brirelor.model1.bean.SignInVo;
import com.brirelor.model1.bean.entity.User;
import java.util.concurrent.atomic.AtomicReference;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stub.server.BackendServer;

/** The network layer against the backend stand-in on localhost: replies, encrypted replies, error codes, no network. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * A plain set-up activity that serves as the Context for the ToastUtil calls.
     */
    private AppCompatActivity activity;

    @Before
    public void start() {
        // Only makes sure the shared server is running; each test logs in with its own device
        // number.
        TestServer.ensureStarted();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Signs the call with the MD5 hex of AppConfig.key followed by the same time string sent as
     * "time"; the two must come from one timestamp. Execute with a parser blocks and returns the
     * decoded response, and a code other than 200 fails the test.
     */
    private static String login(String deviceNo) {
        String time = String.valueOf(System.currentTimeMillis());
        ApiResponse<User> reply = ApiClient.post("/user/loginforDeviceNo").put("time", time)
                .put("sign", DigestUtils.md5Hex(AppConfig.key + time)).put("deviceNo", deviceNo)
                .setType(User.class).execute(new DecryptingJsonParser());
        assertEquals(200, reply.code);
        return reply.data.userId;
    }

    @Test
    public void getAndPostRepliesReachTheCallbacks() {
        String userId = login("device-net-1");
        AtomicReference<ApiResponse<User>> user = new AtomicReference<>();
        // Only onFinish is overridden, so the response is captured whatever it carries.
        ApiClient.request("/user/getUser").param("userid", userId).execute(new RequestCallback<User>() {
            @Override
            public void onFinish(ApiResponse<User> response) { user.set(response); }
        }, new JsonResponseParser());
        Wait.until(() -> user.get() != null);
        assertEquals(userId, user.get().data.userId);

        AtomicReference<ApiResponse<String>> raw = new AtomicReference<>();
        // No parser is given, so data holds the raw reply body as a String, which still contains
        // the status key.
        ApiClient.post("/feedback/publish").put("userid", userId).put("feedText", "The list is slow")
                .execute(new RequestCallback<String>() {
                    @Override
                    public void onFinish(ApiResponse<String> response) { raw.set(response); }
                });
        Wait.until(() -> raw.get() != null);
        assertEquals(200, raw.get().code);
        assertTrue(raw.get().data.contains("\"status\""));
    }

    @Test
    public void encryptedReplyIsDecrypted() {
        String userId = login("device-net-2");
        // DecryptingJsonParser must turn the reply into a SignInVo whose signIn field is set.
        ApiResponse<SignInVo> reply = ApiClient.get("/user/getSignIn").param("userid", userId)
                .setType(SignInVo.class).execute(new DecryptingJsonParser());
        assertNotNull(reply.data.signIn);
        // The field name must not appear in message; the decoded content is read from data.
        assertTrue(!reply.message.contains("signIn"));
    }

    @Test
    public void errorStatusShowsTheCodesMessage() {
        String userId = login("device-net-3");
        // feedText is left out, so the server answers with an error status. The callback passes
        // that code as a string to showCodeMessage, which must produce the expected toast.
        ApiClient.post("/feedback/publish").put("userid", userId).execute(new RequestCallback<String>() {
            @Override
            public void onFinish(ApiResponse<String> response) {
                ToastUtil.showCodeMessage(activity, response.code + "", null);
            }
        });
        Wait.until(() -> Ui.toast() != null && Ui.toast().contains("不能为空"));
    }

    @Test
    public void serverDownTakesTheNoNetworkPath() throws Exception {
        // Port 0 lets the OS choose a free port. Stopping the server at once leaves a base URL
        // that refuses connections.
        BackendServer down = BackendServer.start(0);
        down.stop();
        String saved = ApiConfig.baseUrl;
        // The base URL is static and shared by every test, so it is put back in finally even when
        // the wait fails.
        ApiConfig.baseUrl = down.baseUrl();
        try {
            ApiClient.request("/user/getUser").param("userid", "1").execute(new RequestCallback<User>() {
                @Override
                public void onSuccess(ApiResponse<User> response) { ToastUtil.showNoNetToast(activity); }
            }, new JsonResponseParser());
            // The wait only passes once a styled toast carrying the no_net string is shown for the
            // activity.
            Wait.until(() -> Ui.styledToast(activity) != null && Ui.styledToast(activity).contains(activity.getString(R.string.no_net)));
        } finally {
            ApiConfig.baseUrl = saved;
        }
    }
}
