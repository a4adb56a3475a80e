/*
 * Runs the sign-in screen, offering device-number login, carrier one-click login and WeChat login,
 * each ending in a signed POST whose user reply is cached before HomeActivity opens. WeChat login
 * first posts the openid. A reply with reg 0 signs in directly. A reply with reg 1 opens the
 * carrier auth page through fetchPhoneNumber, and its token goes to bindPhoneWithSocialAccount.
 * That bind call reads the openId, nickname, avatar and gender fields stored earlier, so those
 * must be set first. The shared loadingDialog and errorMessage are reused by every route, and
 * inviterCode is loaded in the background at start-up.
 */
package com.brirelor.model1.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.androidanimations.library.Techniques;
import com.igexin.sdk.PushManager;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.service.IntentService;

import app.databinding.LoginBindingBase;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.DecryptingJsonParser;
import app.net.RequestCallback;
import app.store.UserSession;
import app.util.AnimationHelper;
import app.util.ClickThrottle;
import app.util.ConfirmDialog;
import app.util.CryptoUtil;
import app.util.OaidHelper;
import app.util.ScreenUtils;
import app.util.SpUtil;
import app.util.StringUtils;
import app.util.ToastUtil;

import app.config.AppConfig;
import app.log.common.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Observable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives every button tap through onClick, which switches on the view id.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Refers to this same activity and serves as the Context for dialogs, toasts, intents and SDK
     * calls.
     */
    public Activity hostActivity;
    public LoginBindingBase viewBinding;
    public ProgressDialog loadingDialog;
    public String inviterCode;//邀请码

    /**
     * Holds the one-click login options set in onCreate and passed to every
     * JVerificationInterface.loginAuth call.
     */
    public LoginSettings loginSettings;

    /**
     * Social profile from the WeChat platform database, written before loginWithSocialAccount and
     * read later by bindPhoneWithSocialAccount and its phone-verify fallback.
     */
    public String gender;
    public String nickname;
    public String avatar;
    public String openId;
    /**
     * Holds the text of the last failed bind or one-click login, which the confirm dialog then
     * shows as its message.
     */
    public String errorMessage="未知错误";

    public long lastBackPressTime = 0;//上次按返回键的时间


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The WeakReference is dereferenced at once, so hostActivity holds an ordinary reference
        // to this activity.
        hostActivity =new WeakReference<Activity>(this).get();
        super.onCreate(savedInstanceState);

        ScreenUtils.setStatusBarTransparent(hostActivity);
        // Inflates the layout through data binding, and every view used below is reached through
        // viewBinding.
        viewBinding = DataBindingUtil.setContentView(hostActivity, R.layout.activity_login);

        ShareTrace.init(getApplication());
        JVerificationInterface.init(getApplicationContext());
        // Pre-fetches the carrier number with a 5000 ms timeout, so that the later loginAuth call
        // can open its page quickly; the result is only logged.
        JVerificationInterface.preLogin(hostActivity, 5000, new PreLoginListener() {

            @Override
            public void onResult(int code, String content) {
                Logger.info("[预取号7000表示成功，" + "code=" + code + "]message=" + content);
            }
        });
        // One progress dialog is built here and reused with a different message by each login
        // route, and touches outside it do not dismiss it.
        loadingDialog = new ProgressDialog(hostActivity);
        loadingDialog.setMessage(getString(R.string.logining));
        loadingDialog.setCanceledOnTouchOutside(false);
        loginSettings = new LoginSettings();
        // The auth page closes by itself once it reports a result, and waits at most 15000 ms.
        loginSettings.setAutoFinish(true);
        loginSettings.setTimeout(15 * 1000);
        /*********注册监听******************/
        viewBinding.agreementLayout.setOnClickListener(this);

        viewBinding.wechatLogin.setOnClickListener(this);
        viewBinding.deviceNo.setOnClickListener(this);
        viewBinding.quickLogin.setOnClickListener(this);
        // The device-number button is registered but kept invisible, so its route in onClick only
        // runs if something makes the view visible.
        viewBinding.deviceNo.setVisibility(View.INVISIBLE);
        // initInviterCode runs on a single worker thread so its preference read stays off the main
        // thread. shutdown() still lets the submitted task finish but rejects new ones.
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        executorService.submit(()->{
            initInviterCode();
        });
        executorService.shutdown();
        //推送初始化
        PushManager.getInstance().initialize(getApplicationContext());
        // Registers IntentService with the push SDK; its getClientId() is later sent as "gtcid" in
        // the login requests.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), IntentService.class);
        /**设置已同意协议**/
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append("登录即同意《用户协议》《隐私协议》");
        //设置部分文字点击事件
        viewBinding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Each span opens WebViewActivity on a page under ApiConfig.baseUrl, with the page path in
        // the "url" extra and the heading in the "titel" extra.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(hostActivity, WebViewActivity.class);
                intent.putExtra("url",app.config.ApiConfig.baseUrl+"/user-protocol.html");
                intent.putExtra("titel","用户协议");
                startActivity(intent);
            }

        };
        // Span bounds come from searching the built text. The first title starts at index 6 and
        // ends at 10, exclusive, and the second spans 12 to 16. If the wording changes and a title
        // is not found, indexOf returns -1 and setSpan would get a negative start.
        int start = style.toString().indexOf("用户协议");
        int end = start+"用户协议".length();
        style.setSpan(clickableSpan1,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(hostActivity, WebViewActivity.class);
                intent.putExtra("url",app.config.ApiConfig.baseUrl+"/privacy.html");
                intent.putExtra("titel","隐私协议");
                startActivity(intent);
            }

        };
        int start2 = style.toString().indexOf("隐私协议");
        int end2 = start2+"隐私协议".length();
        style.setSpan(clickableSpan2,start2,end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字
        viewBinding.agreementText.setText(style);
    }

    //一键登录授权页配置
    public final JVerifyUIConfig buildAuthUiConfig(String authPageTitle, String loginButtonText) {
        // Builds the auth page look with a hidden nav bar, a 70x70 logo offset 100 down, a
        // white-on-image login button, and both agreement links wrapped in book-title marks. The
        // privacy checkbox is hidden and its state is preset to true.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder().setAuthBGImgPath("login_background")

                .setNavHidden(true)
                .setStatusBarTransparent(true) //设置状态栏透明

                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setLogoImgPath("icon")
                .setLogoOffsetY(100)
                .setNumberColor(getResources().getColor(R.color.black))
                .setNumberTextBold(true)

                .setLogBtnText("一键登录")//设置登录按钮文字
                .setLogBtnTextColor(Color.WHITE)//设置登录按钮文字颜色
                .setLogBtnImgPath("button_color_zhu_round")//设置登录按钮图片

                .setPrivacyState(true)
                .setPrivacyText("点击'一键登录'即同意 ",
                        " 和 ", " 和 ", " 并授权时光达人获取手机号码")//设置隐私条款文字
                .setAppPrivacyOne("《时光达人用户服务协议》", app.config.ApiConfig.baseUrl+"/user-protocol.html") //设置开发者隐私条款1名称和URL(名称，URL)
                .setAppPrivacyTwo("《时光达人用户隐私政策》", app.config.ApiConfig.baseUrl+"/privacy.html") //设置开发者隐私条款2名称和URL(名称，URL)

                .setAppPrivacyColor(getResources().getColor(R.color.bule2), getResources().getColor(R.color.grey))  //设置隐私协议颜色
                .setPrivacyCheckboxHidden(true)
                .setPrivacyTextBold(true)  //设置文字加粗
                .setPrivacyWithBookTitleMark(true)  //设置文字书名号
                .setNeedStartAnim(true)
                .build();
        return uiConfig;
    }

    /**
     * Callback from OaidHelper.fetchOaid: arg is the device number, and a null arg ends the
     * attempt with a toast and a closed dialog.
     */
    private void onDeviceNoReceived(Observable observable, Object arg) {
        if (null==arg){
            ToastUtil.showGrayToast(hostActivity,"抱歉,无法获取到设备号,无法登陆");
            loadingDialog.dismiss();
            return;
        }
        // When ClickThrottle reports a repeat click, the method returns before sending anything.
        if (ClickThrottle.isFastClick(hostActivity))return;

        Logger.info("设备号:" + arg);
                    /*****开始登陆**/
        loadingDialog.setMessage("登陆中...");
        long timestamp = System.currentTimeMillis();
        // sign is the MD5 of AppConfig.key followed by the millisecond timestamp, hex-encoded to
        // 32 lowercase characters. The same timestamp is sent as "time", so the two must come from
        // one reading.
        String key=AppConfig.key +timestamp;
        String signatureString = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(key)));

        // DecryptingJsonParser turns the reply into ApiResponse<User>. A non-null data means the
        // server answered with a user, and anything else is shown through showCodeMessage with the
        // response code.
        ApiClient.post("/user/loginforDeviceNo")
                .put("masterUserid",inviterCode)
                .put("time",timestamp)
                .put("sign",signatureString)
                .put("gtcid", IntentService.getClientId())
                .put("deviceNo",arg)
                .execute(new RequestCallback<User>(){

                    // Shows the violation title with the server's limitText, or the default
                    // restriction string when limitText is empty, with both buttons only closing
                    // the dialog.
                    private void showLimitDialog(User user){
                        new AlertDialog.Builder(hostActivity)
                                .setTitle(getString(R.string.weigui))
                                .setMessage(StringUtils.isEmpty(user.limitText)?getString(R.string.xianzhi):user.limitText)
                                .setPositiveButton(R.string.affirm,null)
                                .setNegativeButton(R.string.cancel,null)
                                .show();


                    }
                    @Override
                    public  void onFinish(ApiResponse<User> response) {
                        if (null!=response.data){
                            User user=response.data;
                            // limitType 1 marks a restricted account, and the user stays on this
                            // screen with the restriction dialog.
                            if (user.limitType==1){
                                loadingDialog.dismiss();
                                runOnUiThread(()->showLimitDialog(user));

                            }
                            else {
                                // Stores phone and userid in the "data" preferences and saves the
                                // user in UserSession before opening HomeActivity. finish() then
                                // removes the login screen from the back stack.
                                SpUtil.put("data","phone",user.phone);
                                SpUtil.put("data","userid",user.userId);
                                UserSession.getInstance().saveUser(user);
                                Intent intent = new Intent(hostActivity, HomeActivity.class);
                                startActivity(intent);
                                loadingDialog.dismiss();
                                finish();

                            }

                        }else {
                            ToastUtil.showCodeMessage(hostActivity,response.code+"",null);
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public   void onSuccess(ApiResponse<User> response) {
                        // This callback only closes the dialog and shows the no-network toast.
                        loadingDialog.dismiss();
                        ToastUtil.showNoNetToast(hostActivity);
                    }
                },new DecryptingJsonParser());

    }

    /**
     * Sets inviterCode from install parameters when the install trace returns non-empty
     * paramsData, and saves it under "invitercode" so later launches keep it.
     */
    private void initInviterCode(){
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                //此处处理携带参数方式进行的处理
                if (null != appData) {

                    Logger.debug("获取安装携带参数:","appData是:"+appData.toString());

                    // An empty paramsData leaves both the stored preference and inviterCode
                    // unchanged.
                    if (!StringUtils.isEmpty(appData.paramsData)){
                        SpUtil.put("data","invitercode",appData.paramsData);
                        inviterCode=appData.paramsData;
                    }
                }

            }

            @Override
            public void onError(int errcode, String msg){
                Logger.debug("获取安装携带参数", "code="+errcode+",msg="+msg);
            }
        });
        // The saved preference is used when the field is still null at this point, and the default
        // is an empty string.
        if (inviterCode==null){
            inviterCode= (String) SpUtil.get("data","invitercode","");
        }

    }

    /**
     * Pulses a view: both axes step through the same 14 scale keyframes within 150 ms, growing
     * from 0.5 to a 1.3 peak and settling back at 1.0.
     */
    public final void playPressAnimation(View view){
        float[] scales = {0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.25f, 1.2f, 1.15f, 1.1f, 1.0f};

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX",scales),
                ObjectAnimator.ofFloat(view, "scaleY",scales)
        );

        animatorSet.setDuration(150);
        animatorSet.start();
    }

    /**
     * New-user branch of WeChat login: opens the carrier auth page, and a result code of 6000
     * hands the token to bindPhoneWithSocialAccount; any other code goes to showAuthError.
     */
    private void fetchPhoneNumber() {

        loadingDialog.setMessage("正在获取您的手机号码....");

        /********进入授权页面***********/
        JVerifyUIConfig uiConfig = buildAuthUiConfig("空闲时间赚点零花", "一键登录");
        // The UI config must be set before loginAuth, because loginAuth reads the current custom
        // UI when it opens the page.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
 /**登录接口**/

        JVerificationInterface.loginAuth(hostActivity, loginSettings, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                loadingDialog.dismiss();
                Logger.info("onResult: code="+code);
                if(code==6000) {
                    bindPhoneWithSocialAccount(token);

                }else {
                    // showAuthError may build a Dialog, so it is posted to the main thread
                    // whichever thread delivers the SDK result.
                    runOnUiThread(()->{
                                    showAuthError(code);


                            }
                    );
                }
            }
        });

        loadingDialog.dismiss();

    }

    /**
     * Code 6002 ends here with no message. On a device that StringUtils reports as
     * mobile-data-only, a full-screen dialog is shown; every other case goes to
     * ToastUtil.showErrorCode.
     */
    private void showAuthError(int code){
        if (6002==code){
            return;
        }
        if (StringUtils.isMobileDataOnly(hostActivity)== true) {
            Dialog dialog = new Dialog(hostActivity, R.style.TransparentDialog);
            LayoutInflater inflater = LayoutInflater.from(hostActivity);
            View layout = inflater.inflate(R.layout.dilog_no_phonedata, null);
            View confirmButton = layout.findViewById(R.id.save_code);
            confirmButton.setOnClickListener(view -> {
                dialog.dismiss();
            });
            View closeButton = layout.findViewById(R.id.code_close);
            closeButton.setOnClickListener(view -> {
                dialog.dismiss();
            });
            SpannableStringBuilder spanStr = new SpannableStringBuilder();
            spanStr.append("仅使用手机移动网络登陆");
            String matchTitel = "手机移动网络";
            // In the dialog text the highlighted phrase starts at index 3, so the red span covers
            // indexes 3 to 9.
            int start1 = spanStr.toString().indexOf(matchTitel);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), start1, start1 + matchTitel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView contentTextView = layout.findViewById(R.id.text);
            contentTextView.setText(spanStr);
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            //设置弹出动画
            window.setGravity(Gravity.CENTER);
            // The window is centred, uses the mystyle animation and fills the screen, so the
            // layout itself draws the visible card.
            window.setWindowAnimations(R.style.mystyle);
            //设置对话框大小
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.show();
            return;
        }


        ToastUtil.showErrorCode(hostActivity,code);

    }


    /**
     * First step of WeChat login: stores the profile in fields for the later bind step, then posts
     * the openid. sign here hashes key, then timestamp, then openid, so an openid "abc" gives the
     * MD5 of key + time + "abc".
     */
    public final void loginWithSocialAccount(String openid,String gender,String icon,String nickname){

        this.gender=gender;
        this.avatar=icon;
        this.nickname=nickname;
        this.openId=openid;
        /*****开始登陆**/
        loadingDialog.setMessage("正在验证身份...");
        loadingDialog.show();
        long timestamp = System.currentTimeMillis();
        String key= AppConfig.key +timestamp+openid;
        String signatureString = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(key)));
        ApiClient.post("/user/loginqqwx")
                .put("time",timestamp)
                .put("oppenid",openid)
                .put("sign",signatureString)
                .put("deviceNo", OaidHelper.getOaid(hostActivity))
                .execute(new RequestCallback<User>(){


                    @Override
                    public  void onFinish(ApiResponse<User> response) {
                        if (null!=response.data){
                            User user=response.data;
                            if (user.limitType==1){
                                loadingDialog.dismiss();
                                runOnUiThread(()->showLimitDialog(user));
                            }else {
                                // reg 0 is an existing account and is signed in directly. reg 1 is
                                // a new account and needs a phone number first. Any other reg
                                // value does nothing and leaves the loading dialog as it is.
                                if (user.reg==0){//老用户

                                    SpUtil.put("data","phone",user.phone);
                                    SpUtil.put("data","userid",user.userId);
                                    UserSession.getInstance().saveUser(user);
                                    Intent intent = new Intent(hostActivity,HomeActivity.class);
                                    startActivity(intent);
                                    loadingDialog.dismiss();
                                    finish();
                                } else  if (user.reg==1){//提示获取此新用户的手机号
                                    // fetchPhoneNumber sets dialog text and starts the SDK page,
                                    // so it is posted to the main thread.
                                    runOnUiThread(()->fetchPhoneNumber());
                                }


                            }

                        }else {
                            // A reply without data is reported with its code through
                            // showCodeMessage.
                            ToastUtil.showCodeMessage(hostActivity,response.code+"",null);
                            loadingDialog.dismiss();
                        }


                    }

                    @Override
                    public void onSuccess(ApiResponse<User> response) {
                        loadingDialog.dismiss();
                        ToastUtil.showNoNetToast(hostActivity);
                    }

                    // Shows the same restriction dialog as the device-number route.
                    private void showLimitDialog(User user){
                        new AlertDialog.Builder(hostActivity)
                                .setTitle(getString(R.string.weigui))
                                .setMessage(StringUtils.isEmpty(user.limitText)?getString(R.string.xianzhi):user.limitText)
                                .setPositiveButton(R.string.affirm,null)
                                .setNegativeButton(R.string.cancel,null)
                                .show();


                    }

                },new DecryptingJsonParser());

    }


    /**
     * Maps a server status string to a user message and closes the loading dialog as a side
     * effect. For example, "6004" gives the authentication-in-progress message and "2016" the
     * unsupported-card message. Any code not listed, including null, falls through to the generic
     * message.
     */
    public final String toErrorMessage(String status){
        loadingDialog.dismiss();
        if ("9005".equals(status)||"1010".equals(status)){
            return "速度过快，请1分钟再试";
        }
        // Rate-limit codes are checked before the daily-cap group, and each status string matches
        // at most one branch.
        if ("9006".equals(status)||"9007".equals(status)||("1006".equals(status)|"1007".equals(status))){
            return "今日一键登陆已上限，请更换其他其他方式";
        }
        if ("100003".equals(status)){
            return "没有获取到您的手机号，抱歉";
        }
        if ("100004".equals(status)){
            return "此微信/QQ已经被注册";
        }
        if ("100005".equals(status)){
            return "此手机号已经被注册，请更换";
        }
        if ("2003".equals(status)||"2013".equals(status)){
            return "您的数据流量必须打开";
        }
        if ("2009".equals(status)||"6004".equals(status)||"7002".equals(status)){
            return "正在认证中，稍后再试";
        }
        if ("2017".equals(status)){
            return "无法连接运营商";
        }
        if ("2016".equals(status)){
            return "此卡不支持一键登陆，请更换";
        }
        if ("6006".equals(status)){
            return "超时，请重新获取";
        }
        if ("2010".equals(status)){
            return "未开启读取手机状态权限";
        }
        if ("6001".equals(status)){
            return "获取手机号失败，请更换其他方式！";
        }
        return "未知错误，请稍后再试";
    }

    /**
     * Links the WeChat account to the phone proven by the carrier token. It needs gender,
     * nickname, avatar and openId to have been set by loginWithSocialAccount; gender.equals would
     * throw if gender were null.
     */
    public final void bindPhoneWithSocialAccount(String token){
        // Gender mapping: "w" gives 0, "m" gives 1, and anything else, such as an empty string,
        // keeps 2.
        int sex=2;
        if (gender.equals("w")){
            sex=0;
        }
        if (gender.equals("m")){
            sex=1;
        }
        // The anonymous callback cannot capture sex because it is reassigned above, so its final
        // value is copied into sexCode for goToPhoneVerify.
        int sexCode = sex;

        long timestamp = System.currentTimeMillis();
        String key= AppConfig.key +timestamp;
        String signatureString = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(key)));

        // The request sends the numeric sex, while the phone-verify fallback sends sexCode; both
        // hold the same number.
        ApiClient.post("/user/QQWxLoginPhone")
                .put("token",token)
                .put("nickname",nickname)
                .put("avtar",avatar)
                .put("masterUserid",inviterCode)
                .put("gtcid",IntentService.getClientId())
                .put("gender",sex)
                .put("oppenid",openId)
                .put("deviceNo",OaidHelper.getOaid(hostActivity))
                .put("time",timestamp)
                .put("sign",signatureString)
                .post(new RequestCallback<String>() {
                          @Override
                          public void onFinish(ApiResponse<String> response) {
                              String message= response.message;
                              // The raw message is parsed as JSON. A missing "status" leads to the
                              // generic error toast, while "200" means success with an encrypted
                              // user under data.data.
                              JSONObject json= JSON.parseObject(message);
                              String status=json.getString("status");
                              if (null!=status){
                                  if (status.equals("200")){
                                      JSONObject jsonObject=json.getJSONObject("data");
                                      String encryptedUser = jsonObject.getString("data");
                                      // The nested string is decrypted with AppConfig.key and the
                                      // plaintext JSON is mapped to User.
                                      User user= JSON.parseObject(CryptoUtil.getInstance().decrypt(encryptedUser, AppConfig.key), User.class);

                                      /******将用户信息缓存到本地***********/
                                      SpUtil.put("data","userid",user.userId);
                                      SpUtil.put("data","phone",user.phone);
                                      // The invite code is removed once an account is bound, so
                                      // initInviterCode no longer falls back to it on later
                                      // launches.
                                      SpUtil.remove("data","invitercode");
                                      UserSession.getInstance().saveUser(user);
                                      Intent intent = new Intent(hostActivity, HomeActivity.class);
                                      startActivity(intent);
                                      loadingDialog.dismiss();
                                      finish();

                                      return;

                                  }else {
                                      Logger.info("注册失败了吗?");
                                      // For status "400" the text comes from toErrorMessage on the
                                      // "message" field. Other statuses use the string returned by
                                      // showCodeMessage, and that string becomes errorMessage for
                                      // the dialog.
                                      if (status.equals("400")){
                                          errorMessage=toErrorMessage(json.getString("message"));
                                      }else {
                                          errorMessage=ToastUtil.showCodeMessage(hostActivity,status,null);
                                      }
                                      loadingDialog.dismiss();
                                      // The failure dialog offers SMS verification instead and is
                                      // posted to the main thread.
                                      runOnUiThread(()->showBindFailedDialog());
                                  }

                              }else {
                                  loadingDialog.dismiss();
                                  runOnUiThread(()->showErrorToast());

                              }

                          }

                          @Override
                          public void onSuccess(ApiResponse<String> response) {
                              loadingDialog.dismiss();
                              ToastUtil.showNoNetToast(hostActivity);
                          }

                          // Opens PhoneYanZhengActivity with the social profile and sexCode, using
                          // request code 24. onActivityResult handles the reply by result code
                          // only.
                          private void goToPhoneVerify(Object object){
                              Intent intent = new Intent(hostActivity, PhoneYanZhengActivity.class);
                              intent.putExtra("oppenid", openId).putExtra("nickname", nickname).putExtra("avtar", avatar).putExtra("gender", sexCode);
                              startActivityForResult(intent,24);
                          }
                          private void showBindFailedDialog(){
                              // The first callback does nothing when declined. The second opens
                              // phone verification.
                              ConfirmDialog.show(hostActivity,"一键绑定手机号失败",errorMessage+",可以通过手机发送验证的方式进行绑定，现在去绑定吗？"
                                      ,true,(Object o)->{

                                      },(Object o)->{
                                          goToPhoneVerify(o);
                                      }) ;
                          }
                          // Shows the eeor string for 2500 ms with style 2.
                          private void showErrorToast(){
                              ToastUtil.showStyledToast(hostActivity,getString(R.string.eeor), 2500L,2);
                          }

                      }
                );

    }

    /**
     * Direct one-click login for any phone number: posts the carrier token with the invite code,
     * push client id and device number. It handles the reply like bindPhoneWithSocialAccount, but
     * falls back to phone login without social extras.
     */
    public final void loginWithOneClickToken(String token) {


        loadingDialog.setMessage(getString(R.string.logining));

        loadingDialog.show();

        long timestamp = System.currentTimeMillis();
        String key= AppConfig.key +timestamp;
        String signatureString = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(key)));

        // sign here is the MD5 of key plus timestamp only, as in the device-number and bind
        // requests.
        ApiClient.post("/user/oneLoginPhone")
                .put("token",token)
                .put("masterUserid",inviterCode)
                .put("gtcid",IntentService.getClientId())
                .put("sign",signatureString)
                .put("time",timestamp)
                .put("deviceNo",OaidHelper.getOaid(hostActivity))
                .post(new RequestCallback<String>() {
                          @Override
                          public void onFinish(ApiResponse<String> response) {
                              String message= response.message;
                              JSONObject json= JSON.parseObject(message);
                              String status=json.getString("status");
                              if (null!=status){
                                  if (status.equals("200")){
                                      JSONObject jsonObject=json.getJSONObject("data");
                                      String encryptedUser = jsonObject.getString("data");
                                      User user= JSON.parseObject(CryptoUtil.getInstance().decrypt(encryptedUser, AppConfig.key), User.class);

                                      /******将用户信息缓存到本地***********/
                                      SpUtil.put("data","userid",user.userId);
                                      SpUtil.put("data","phone",user.phone);
                                      // After a successful login the invite code is cleared, like
                                      // after a successful bind.
                                      SpUtil.remove("data","invitercode");
                                      UserSession.getInstance().saveUser(user);
                                      Intent intent = new Intent(hostActivity, HomeActivity.class);
                                      startActivity(intent);
                                      loadingDialog.dismiss();
                                      finish();

                                  }else {

                                      if (status.equals("400")){
                                          errorMessage=toErrorMessage(json.getString("message"));

                                      }else {
                                          errorMessage=ToastUtil.showCodeMessage(hostActivity,status,null);
                                      }
                                      loadingDialog.dismiss();

                                      runOnUiThread(()->showBindFailedDialog());

                                  }

                              }else {
                                  loadingDialog.dismiss();
                                  runOnUiThread(()->showErrorToast());

                              }

                          }

                          @Override
                          public void onSuccess(ApiResponse<String> response) {
                              loadingDialog.dismiss();
                              ToastUtil.showNoNetToast(hostActivity);
                          }

                          // Opens phone verification with no extras and request code 24.
                          private void goToPhoneVerify(Object object){
                              Intent intent = new Intent(hostActivity, PhoneYanZhengActivity.class);
                              startActivityForResult(intent,24);
                          }
                          private void showBindFailedDialog(){
                              ConfirmDialog.show(hostActivity,"一键绑定手机号失败",errorMessage+",可以通过手机发送验证的方式进行登陆，现在去登陆吗？"
                                      ,true,(Object o)->{

                                      },(Object o)->{
                                          goToPhoneVerify(o);
                                      }) ;
                          }
                          private void showErrorToast(){
                              ToastUtil.showStyledToast(hostActivity,getString(R.string.eeor), 2500L,2);
                          }
                      }
                );


    }

    /**
     * Only the result code is checked: 1245 opens HomeActivity and closes this screen, and every
     * other result, including cancel, leaves the user here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 1245:
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                finish();
                break;
        }

    }

    /**
     * Two back presses less than 2000 ms apart send the task to the background instead of closing
     * it. For example, presses at 10000 and 11500 ms (gap 1500) move it back. A press at 12500 ms
     * after one at 10000 ms only shows the toast and restarts the timer.
     */
    @Override
    public void onBackPressed() {
        long secondClick = System.currentTimeMillis();
        if (secondClick - lastBackPressTime < 2000) {
            moveTaskToBack(true);//两次返回间隔小于2秒则退到后台
        } else {//不是重复点击就重新记时
            ToastUtil.showGrayToast(hostActivity,getString(R.string.exit_agrin));
            lastBackPressTime = System.currentTimeMillis();
        }
    }


    /***************监听方法*****************/
    @Override
    public void onClick(View view) {
        // Login buttons check, in order: agreement checkbox, mobile data, then click throttle. The
        // first failed check returns with feedback and nothing is sent.
        switch (view.getId()){

            case R.id.device_no:{//获取设备号
                loadingDialog.setMessage("正在获取设备号...");
                loadingDialog.show();
                // The lambda adapts the Observer-style callback to onDeviceNoReceived, which
                // handles a null device number itself.
                OaidHelper.fetchOaid(hostActivity,(Observable o,Object arg)->onDeviceNoReceived(o,arg));
                break;
            }
            case R.id.login_quick:{//一键登陆
                // An unticked agreement shakes the agreement row and asks the user to agree.
                if (!viewBinding.checkBox.isChecked()) {
                    AnimationHelper.playAnimation(Techniques.Shake, viewBinding.agreementLayout);
                    ToastUtil.showGrayToast(hostActivity,"请点同意");
                    return;
                }
                if (!StringUtils.isDataEnabled(hostActivity)){
                    ToastUtil.showGrayToast(hostActivity,"请打开数据流量！");
                    return;
                }
                if (ClickThrottle.isFastClick(hostActivity))return;

                    loadingDialog.setMessage("正在获取您的手机号码....");
                    loadingDialog.show();
                    /********进入授权页面***********/

                    JVerifyUIConfig uiConfig = buildAuthUiConfig("空闲时间赚点零花", "一键登录");
                    JVerificationInterface.setCustomUIWithConfig(uiConfig);
        /**登录接口**/

                    JVerificationInterface.loginAuth(hostActivity, loginSettings, new VerifyListener() {
                        @Override
                        public void onResult(int code, String token, String operator) {
                            loadingDialog.dismiss();
                            Logger.info("onResult: code="+code);
                            if(code==6000) {
                                loginWithOneClickToken(token);
                            }else {
                                runOnUiThread(()->{
                                        showAuthError(code);

                                        }
                                );
                            }
                        }
                    });


                break;
            }
            case  R.id.login_wchat:{//微信登陆
                if (!viewBinding.checkBox.isChecked()) {
                    AnimationHelper.playAnimation(Techniques.Shake, viewBinding.agreementLayout);
                    ToastUtil.showGrayToast(hostActivity,"请点同意");
                    return;
                }
                if (!StringUtils.isDataEnabled(hostActivity)){
                    ToastUtil.showGrayToast(hostActivity,"请打开数据流量！");
                    return;
                }
                if (ClickThrottle.isFastClick(hostActivity))return;
                // Existing WeChat authorisation is reused from the platform database without
                // opening WeChat; otherwise showUser starts authorisation, and onComplete
                // continues the same way.
                Platform plat = ShareSDK.getPlatform (Wechat.NAME);
                if(plat.isAuthValid()){//之前授权过

                    PlatformDb platformDb=plat.getDb();
                    // A null platform database ends the tap with no request and no message.
                    if (null!=platformDb) {

                        openId = platformDb.getUserId();
                        gender = platformDb.getUserGender();
                        avatar = platformDb.getUserIcon();
                        nickname = platformDb.getUserName();


                       loginWithSocialAccount(openId,gender, avatar, nickname);


                    }

                }
                else {

                    loadingDialog.setMessage("正在启动微信");
                    loadingDialog.show();
                    // onComplete copies the profile into the shared fields and calls
                    // loginWithSocialAccount. An error or cancel only closes the dialog and shows
                    // a toast.
                    plat.setPlatformActionListener (new PlatformActionListener () {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            PlatformDb platformDb=platform.getDb();
                            if (null!=platformDb) {
                                Logger.info("已经微信:" + platformDb.getUserId());
                                openId = platformDb.getUserId();
                                gender = platformDb.getUserGender();
                                avatar = platformDb.getUserIcon();
                                nickname = platformDb.getUserName();
                                loginWithSocialAccount(openId, gender, avatar, nickname);
                            }

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            loadingDialog.dismiss();
                            Logger.info("已经微信:" + throwable);
                            ToastUtil.showGrayToast(hostActivity,"无法获取到微信信息！");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            loadingDialog.dismiss();

                            ToastUtil.showGrayToast(hostActivity,"您已经取消！");
                        }
                    });
                    // Asks the SDK to use the WeChat client sign-in rather than a web page, with
                    // this activity as the host.
                    plat.SSOSetting(true);
                    ShareSDK.setActivity(this);
                    plat.showUser(null);//授权并获取用户信息

                }
                break;
            }
            // Tapping the agreement row toggles the checkbox and plays the pulse only when it
            // becomes checked.
            case R.id.login_xieyi:{
                if (viewBinding.checkBox.isChecked()){
                    viewBinding.checkBox.setChecked(false);
                }else {
                    viewBinding.checkBox.setChecked(true);
                    playPressAnimation(viewBinding.checkBox);
                }

                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closes the SDK auth page if it is still open, so it does not outlive this activity.
        JVerificationInterface.dismissLoginAuthActivity();
        super.onDestroy();
    }
}
