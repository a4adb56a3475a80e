/*
 * Phone-and-code login screen. The send button asks SmsCodeSender to confirm and send a code to
 * the typed phone, then focuses the code field. Once the code field holds exactly CODE_LENGTH
 * characters, the watcher calls login, which posts the phone, the code, the push client id, the
 * device id and a timestamp signature. The endpoint and the extra fields depend on whether the
 * intent carries an oppenid extra. A 200 reply carries the user encrypted; it is decrypted and
 * saved to preferences and to UserSession, and the activity finishes with result 1245, while any
 * other status only shows a toast.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.service.IntentService;

import app.config.AppConfig;
import app.databinding.PhoneLoginBinding;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.BaseRequest;
import app.net.RequestCallback;
import app.store.UserSession;
import app.util.CryptoUtil;
import app.util.OaidHelper;
import app.util.ScreenUtils;
import app.util.SmsCodeSender;
import app.util.SpUtil;
import app.util.StringUtils;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 短信验证码登录: sends a code to the phone (SmsCodeSender, /user/sendPhone); a full code logs in
 * through /user/oneLoginPhone with phone and code, stores the user as LoginActivity does and
 * answers LoginActivity with result code 1245. Opened by LoginActivity's WeChat flow with the
 * WeChat user as extras, it binds the verified phone to that user through /user/QQWxLoginPhone.
 */
public class PhoneYanZhengActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Length that triggers login. The watcher tests for equality, so text of 7 characters does not
     * log in.
     */
    public static final int CODE_LENGTH = 6;
    public Activity activity;
    public PhoneLoginBinding binding;
    /**
     * One dialog serves both sending the code and logging in; login switches its message to the
     * logging-in text.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = new WeakReference<Activity>(this).get();
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarTransparent(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_phone_login);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.plese_weit));
        // Only outside touches are blocked; back can still cancel the dialog.
        progressDialog.setCanceledOnTouchOutside(false);
        binding.actionClose.setOnClickListener(this);
        binding.sendValidation.setOnClickListener(this);
        //验证码输满即登录
        binding.vercodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly 6 characters. Deleting one digit and
                // typing it again therefore sends another login.
                if (s.length() == CODE_LENGTH) {
                    login(s.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_close) {
            finish();
        } else if (v.getId() == R.id.send_validation) {
            String phone = getPhone();
            if (phone == null) return;
            // The singleton is given the send button and the dialog. Once a code is sent, its
            // callback moves focus to the code field.
            SmsCodeSender.getInstance().showConfirmDialog(activity, phone, binding.sendValidation, getString(R.string.general_prompt),
                    "将发送验证码到" + phone + ",确定发送吗?", code -> binding.vercodeInput.requestFocus(), progressDialog);
        }
    }

    /**
     * Returns the trimmed phone, or null after showing message code 1012; both callers stop on
     * null. The number's format is not checked.
     */
    private String getPhone() {
        String phone = binding.regInputPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showCodeMessage(activity, "1012", null);
            return null;
        }
        return phone;
    }

    public final void login(String code) {
        String phone = getPhone();
        if (phone == null) return;
        progressDialog.setMessage(getString(R.string.logining));
        progressDialog.show();
        long timestamp = System.currentTimeMillis();
        // The signature is the lowercase hex MD5 of AppConfig.key followed by the decimal
        // timestamp; for example, timestamp 123 hashes the key followed by "123". The same
        // timestamp is sent as time.
        String key = AppConfig.key + timestamp;
        String signatureString = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(key)));

        // The extra is named oppenid here, and the request field uses the same spelling.
        String openId = getIntent().getStringExtra("oppenid");
        // The chained puts bind only to the QQWxLoginPhone request: with no oppenid, the plain
        // phone login carries no nickname, avtar or gender. gender defaults to 2 when the extra is
        // absent.
        BaseRequest request = openId == null ? ApiClient.post("/user/oneLoginPhone") : ApiClient.post("/user/QQWxLoginPhone")
                .put("oppenid", openId).put("nickname", getIntent().getStringExtra("nickname"))
                .put("avtar", getIntent().getStringExtra("avtar")).put("gender", getIntent().getIntExtra("gender", 2));
        // These fields are sent to both endpoints. masterUserid is the stored inviter code, or an
        // empty string if none is stored. gtcid is null until the push service has reported its
        // client id.
        request.put("phone", phone)
                .put("code", code)
                .put("masterUserid", SpUtil.get("data", "invitercode", ""))
                .put("gtcid", IntentService.getClientId())
                .put("sign", signatureString)
                .put("time", timestamp)
                .put("deviceNo", OaidHelper.getOaid(activity))
                .post(new RequestCallback<String>() {
                    @Override
                    public void onFinish(ApiResponse<String> response) {
                        progressDialog.dismiss();
                        // A null parse result or a missing status leads to the generic error
                        // toast.
                        JSONObject json = JSON.parseObject(response.message);
                        String status = json == null ? null : json.getString("status");
                        if (status == null) {
                            ToastUtil.showStyledToast(activity, getString(R.string.eeor), 2500L, 2);
                        } else if (status.equals("200")) {
                            // The user sits encrypted under data.data. It is decrypted with
                            // AppConfig.key and parsed into User.
                            String encryptedUser = json.getJSONObject("data").getString("data");
                            User user = JSON.parseObject(CryptoUtil.getInstance().decrypt(encryptedUser, AppConfig.key), User.class);
                            SpUtil.put("data", "userid", user.userId);
                            SpUtil.put("data", "phone", user.phone);
                            // The inviter code is removed once a login succeeds, so it goes out
                            // with at most one successful login.
                            SpUtil.remove("data", "invitercode");
                            UserSession.getInstance().saveUser(user);
                            // The result is set before finish so that the caller receives it.
                            setResult(1245);
                            finish();
                        } else {
                            // Any other status is shown as its coded message, and the screen stays
                            // open for another try.
                            ToastUtil.showCodeMessage(activity, status, null);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // The dialog is dismissed in this callback too, so it is closed whichever
                        // callback runs.
                        progressDialog.dismiss();
                        ToastUtil.showNoNetToast(activity);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The sender is a singleton that was given this activity's button and dialog; it is
        // released before the activity is destroyed.
        SmsCodeSender.getInstance().release();
        super.onDestroy();
    }
}
