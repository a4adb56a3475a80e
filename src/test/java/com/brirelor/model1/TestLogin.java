package com.brirelor.model1;

import app.config.AppConfig;
import app.store.UserSession;
import app.util.CryptoUtil;
import app.util.SpUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.bean.entity.User;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.apache.commons.codec.digest.DigestUtils;

/** A fresh login for tests whose job is not the login: the server's one-tap path, stored as LoginActivity stores it. */
public final class TestLogin {
    private TestLogin() { }

    /** Logs in (creating the account if new) the 11-digit phone and returns the stored User. */
    public static User login(String phone) {
        return login(phone, "");
    }

    /** The same login, giving the inviter's id as the app's login does (masterUserid) for a new account. */
    public static User login(String phone, String masterUserid) {
        String base = TestServer.ensureStarted().baseUrl();
        long time = System.currentTimeMillis();
        FormBody body = new FormBody.Builder().add("token", phone).add("masterUserid", masterUserid).add("time", String.valueOf(time))
                .add("sign", DigestUtils.md5Hex(AppConfig.key + time)).build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(base + "/user/oneLoginPhone").post(body).build()).execute()) {
            JSONObject reply = JSON.parseObject(r.body().string());
            if (!"200".equals(reply.getString("status"))) throw new AssertionError("login refused: " + reply);
            String data = reply.getJSONObject("data").getString("data");
            User user = JSON.parseObject(CryptoUtil.getInstance().decrypt(data, AppConfig.key), User.class);
            SpUtil.put("data", "userid", user.userId);
            SpUtil.put("data", "phone", user.phone);
            UserSession.getInstance().saveUser(user);
            return user;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
