/*
 * Asks the server to send an SMS verification code after a confirmation dialog, and runs a
 * countdown on a code view. showConfirmDialog stores the callback and the view on the shared
 * instance. Confirming throttles the click, shows the progress dialog and calls sendSmsCode. When
 * the response has status 200 and a code, the callback receives the code and a 50-second countdown
 * disables the view. release drops the stored references and cancels the timer.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.R;

import app.core.AppContext;
import app.listener.StringCallback;
import app.net.ApiClient;
import app.net.ApiRequest;
import app.net.ApiResponse;
import app.net.RequestCallback;

/**
 * 发送短信验证码
 */
public class SmsCodeSender {


    /**
     * Set by showConfirmDialog. The timer changes the view only while this is non-null, so it
     * stops touching the view after release.
     */
    public TextView codeView;
    /**
     * Must be set before a successful send, because onCodeSent calls it without a null check.
     */
    public StringCallback callback;
    public Handler requestHandler;
    /**
     * Created lazily when the first code arrives and reused after that. release cancels it and
     * drops it.
     */
    public SmsCountDownTimer countDownTimer;

    //单例模式
    public static SmsCodeSender getInstance() {
        return SmsSenderHolder.getInstance();
    }

    /**
     * The holder creates the single shared instance when it is first loaded. Every screen uses
     * that instance, so its fields are shared.
     */
    public static class SmsSenderHolder {
        public static SmsCodeSender INSTANCE = new SmsCodeSender();

        public static SmsCodeSender getInstance() {
            return INSTANCE;
        }
    }

    /**
     * @param phone           手机号码
     * @param progressDialog  等待对话框
     * @param activity 当前
     */
    public void sendSmsCode(String phone, final ProgressDialog progressDialog, final Activity activity) {
        // The request carries only the phone parameter.
        ApiRequest request = ApiClient.request("/user/sendPhone");
        request.param("phone",phone);
        request
                .execute(new RequestCallback<String>() {

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        ToastUtil.showNoNetToast(activity);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFinish(ApiResponse<String> response) {
                        super.onFinish(response);
                        // The raw message is parsed as JSON, and the code sits two levels down, as
                        // in {"status":"200","data":{"data":{"code":"1234"}}}.
                        JSONObject object = JSON.parseObject(response.message);
                        String status = object.getString("status");
                        // The progress dialog is dismissed here only when a status is present. A
                        // status other than 200 goes to showCodeMessage; for example, "1030" shows
                        // its fixed text.
                        if (status != null) {
                            if (status.equals("200")) {
                                JSONObject data = object.getJSONObject("data").getJSONObject("data");
                                final String code = data.getString("code");
                                if (!StringUtils.isEmpty(code)) {
                                    // onCodeSent updates views and starts a CountDownTimer, so it
                                    // is posted to the UI thread.
                                    activity.runOnUiThread(() -> onCodeSent(code));
                                } else {
                                    String message = activity.getString(R.string.send_field);
                                    ToastUtil.showStyledToast(activity, message, 2500, 2);

                                }
                            } else {
                                ToastUtil.showCodeMessage(activity, status, null);
                            }
                            progressDialog.dismiss();
                        }
                    }

                    /*发送之后*/
                    private void onCodeSent(String code) {
                        callback.onResult(code);
                        if (codeView != null) {
                            if (countDownTimer == null) {
                                // 50000 ms with 1000 ms ticks, so the label counts down in whole
                                // seconds from about 50.
                                countDownTimer = new SmsCountDownTimer(50000, 1000);
                            }
                            // A running countdown is not restarted, so a second code arriving
                            // within the window keeps the earlier timing.
                            if (!countDownTimer.isCounting) {//如果当前不在计时，开始计时
                                countDownTimer.start();
                            }
                        }
                    }
                });
    }

    /**
     * 显示确认框
     */
    public void showConfirmDialog(final Activity activity, final String phone, TextView codeView, String title, String text, StringCallback callback, final ProgressDialog progressDialog) {

        // These references live on the shared instance, so each call replaces those left by an
        // earlier screen.
        this.callback = callback;

        this.codeView = codeView;
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        alertDialog.setTitle(title);
        alertDialog.setMessage(text);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.affirm),
                (confirmDialog, which) -> onConfirm(activity, progressDialog, phone, confirmDialog, which));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(R.string.cancel),
                (confirmDialog, which) -> confirmDialog.dismiss());
        alertDialog.show();
    }

    /*确认发送*/
    private void onConfirm(Activity activity, ProgressDialog progressDialog, String phone, DialogInterface confirmDialog, int which) {
        // Uses ClickThrottle's shared timestamp, so a confirm within 1 s of any accepted throttled
        // click is ignored and this dialog stays open.
        if (ClickThrottle.isFastClick(activity)) {
            return;
        }
        /*等待框显示*/
        if (progressDialog != null) {
            progressDialog.show();
        }
        //发送短信
        sendSmsCode(phone, progressDialog, activity);
        // The confirm dialog closes as soon as the request starts. Closing the progress dialog is
        // left to the request callbacks.
        confirmDialog.dismiss();
    }


    /**
     * 取消监听事件
     */
    public void release() {
        // Call this when the screen goes away, so the shared instance keeps no view or callback.
        // Cancelling the timer stops further ticks and its onFinish, so the view keeps its last
        // tick text.
        if (codeView != null) {
            codeView = null;
        }
        if (callback != null) {
            callback = null;
        }
        if (requestHandler != null) {
            requestHandler = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /*继承这个类的时候，就要自己去写onFinish()和onTick()*/
    public class SmsCountDownTimer extends CountDownTimer {

        /**
         * Set on every tick and cleared in onFinish. It is true from the first tick on, so
         * onCodeSent will not restart a running timer.
         */
        public boolean isCounting;//是否在计时
        /**
         * Application context used for string lookups, fetched the first time it is needed.
         */
        public Application appContext;

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Enables the view again and shows R.string.cq_yan.
            isCounting = false;
            if (codeView != null) {
                if (appContext == null)
                    appContext = AppContext.getApplication();
                codeView.setText(appContext.getString(R.string.cq_yan));
                codeView.setEnabled(true);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            isCounting = true;
            if (codeView != null) {
                codeView.setEnabled(false);
                if (appContext == null) {
                    appContext = AppContext.getApplication();
                }

                // For example, 23456 ms left gives 23456 / 1000 = 23, shown as the no_get_yanzheng
                // text followed by "(23S)". Integer division drops the fraction.
                codeView.setText(appContext.getString(R.string.no_get_yanzheng) + "(" + millisUntilFinished / 1000 + ("S") + ")");
            }
        }

    }

}
