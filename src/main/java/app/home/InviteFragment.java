/*
 * Shows the invite screen: referral earnings, average earnings per invitee and the withdrawable
 * balance, plus three ways to share a personal invite link built from the user id (QR poster,
 * copied text, share sheet). Pull-to-refresh fetches the user from /user/getUser, saves it in
 * UserSession, redraws through updateViews and posts it over SocketBus. Socket messages 102 and
 * 107 feed payout and profile changes back into the shared user field. Withdrawal starts in
 * showWithdrawDialog, which fixes pendingMoney, then goes to bindAbout when no payout account is
 * bound and to withdraw otherwise; both send a signed, encrypted WithdrawalJson. loadData uses
 * binding and dereferences the session user, so it needs onCreateView to have run and UserSession
 * to hold a user.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.androidanimations.library.Techniques;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brirelor.model1.R;
import com.brirelor.model1.activity.ExpertApplyActivity;
import com.brirelor.model1.activity.PrenticeActivity;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.WithdrawalJson;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;

import androidx.appcompat.app.AlertDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.base.SocketBus;
import app.base.SocketFragment;
import app.config.ApiConfig;
import app.config.AppConfig;
import app.databinding.TeamFragmentBinding;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.JsonResponseParser;
import app.net.BaseRequest;
import app.net.RequestCallback;
import app.store.UserSession;
import app.core.QrCodes;
import app.util.AnimationHelper;
import app.util.ClickThrottle;
import app.util.CryptoUtil;
import app.util.DataFormatter;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.ToastUtil;
import app.log.common.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

public class InviteFragment extends SocketFragment implements View.OnClickListener, OnRefreshListener {
    private TeamFragmentBinding binding;
    /**
     * Bound to the looper of the thread that creates the fragment; its only job is the delayed
     * noNetworkRunnable, which onDestroy cancels.
     */
    private Handler handler=new Handler();

    private Dialog withdrawDialog;//提现选择Dailog
    private View withdrawView;//提现选择View
    private TextView alipayView; //提现支付宝View
    private TextView wxView; //微信View

    private Dialog inviteDialog;//邀请码DIalog
    private Dialog linkDialog;//邀请链接Dialog
    private View inviteCodeView;
    private View linkView;
    private ImageView inviteImage;//生成图片View
    private TextView withdrawMoneyView;//提现金额
    /**
     * Set by showWithdrawDialog to the largest multiple of 3000 not above withdrawMoney. withdraw
     * sends it and withdrawSucceeded subtracts it, so it must not change between the confirmation
     * and the server reply.
     */
    private int pendingMoney;//待提现
    private User user;
    private ProgressDialog progressDialog;
    /**
     * Null means QR creation failed; the poster click tries again before opening its dialog.
     */
    private Bitmap qrBitmap = null;
    private Dialog bindDialog;

    @Override
    public void loadData() {
        super.loadData();
        user=UserSession.getInstance().getUser();
        updateViews();
        try {
            // The QR encodes the invite URL with the user id appended as its query, at 70 dp
            // converted to pixels; any exception is only logged, leaving qrBitmap null.
            qrBitmap = QrCodes.createQrCode("http://invite.example/invite.html?"+user.userId,StringUtils.dp2px(getActivity(), 70.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //单击事件
        binding.teanmHaibao.setOnClickListener(this);
        binding.teanmWchat.setOnClickListener(this);
        binding.teanmLianjie.setOnClickListener(this);
        binding.teanmSeeLayout.setOnClickListener(this);
        binding.teanmSeeMoney.setOnClickListener(this);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.plese_weit));
        final SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(this);
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!StringUtils.isNetworkAvailable(getContext())) {
            // Without network the header closes only after 4000 ms, when noNetworkRunnable shows
            // the toast and calls stopRefreshing.
            handler.postDelayed(noNetworkRunnable,4000);
            return;
        }
        // A rapid repeat closes the header at once instead of sending another request.
        if (ClickThrottle.isRapidClick(getActivity())) {
            stopRefreshing();
            return;
        }
        // With no user there is no id to query, and this returns without closing the header.
        if (user==null){
            return;
        }

        BaseRequest request = ApiClient.request("/user/getUser");
        request.param("userid", user.userId);
        request.execute(new RequestCallback<User>(){
            @Override
            public void onSuccess(ApiResponse<User> response) {
                // This callback only shows the no-network toast and closes the header on the UI
                // thread; it leaves user data untouched.
                super.onSuccess(response);
                if (getActivity()==null){
                    return;
                }
                ToastUtil.showNoNetToast(getActivity());
                getActivity().runOnUiThread(()->refreshDone());
            }
            private void refreshDone(){
                stopRefreshing();
            }
            @Override
            public void onFinish(ApiResponse<User> response) {
                //保存用户数据
                if (response.data!=null) {
                    // Saved before the activity check below, so the session still gets fresh data
                    // when the screen has already gone away.
                    UserSession.getInstance().saveUser(response.data);
                }
                //界面已离开时没有Activity
                if (getActivity()==null){
                    return;
                }
                getActivity().runOnUiThread(()->applyUser(response));
            }
            private void applyUser(ApiResponse<User> response){
                Logger.log("刷新了哦");
                if (response.data!=null) {
                    user = response.data;
                    updateViews();
                    // Message id 107 carries the whole refreshed user; SocketBus routes it by the
                    // simple class names of ProfileFragment and HomeFragment, and this fragment
                    // handles the same id in onSocketMessage.
                    MessageSocket socket = new MessageSocket();
                    socket.id= 107;
                    socket.user= response.data;
                    SocketBus.getDefault().post(ProfileFragment.class.getSimpleName(),socket);
                    SocketBus.getDefault().post(HomeFragment.class.getSimpleName(),socket);
                }
                // The header is closed whether or not the reply carried a user.
                stopRefreshing();
            }
        },new JsonResponseParser());
    }
    @Override
    public void onSocketMessage(MessageSocket message) {
        super.onSocketMessage(message);
        // Id 102 copies only the three payout fields into the current user and does not redraw; id
        // 107 replaces the user and redraws, ignoring a message without a user. Other ids are
        // ignored.
        switch (message.id) {
            case 102://用户提交支付资料
                user.aliAbout = message.user.aliAbout;
                user.wxAbout = message.user.wxAbout;
                user.realName = message.user.realName;
                break;
            case 107://刷新信息
                if (message.user != null) {
                    user = message.user;
                    updateViews();
                }
                break;
        }
    }
    /**
     * Writes the poster as a quality-100 JPEG into a folder named after the app under external
     * storage, then inserts it into the MediaStore images and broadcasts a media scan for the
     * file. The name depends only on the user id, so each save overwrites the last one. A write
     * failure shows a toast and returns before the gallery steps; an insertImage failure is only
     * logged, and the broadcast, success toast and dismissal of inviteDialog still run.
     */
    private void saveBitmap(Bitmap bm) {
        File imgDir = new File(Environment.getExternalStorageDirectory(),getString(R.string.app_name));//创建一个文件夹用来放置图片
        if (!imgDir.exists()) {
            imgDir.mkdir();
        }
        String imgName =  "daaren_" + user.userId + ".jpg";
        final File file = new File(imgDir, imgName);// 将要保存图片的路径
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showGrayToast(getActivity(),"保存失败");
            return;
        }

        String path = file.getAbsolutePath();
        try {
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), path, imgName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //广播更新通知
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
        ToastUtil.showGrayToast(getActivity(),getString(R.string.save_suecss));
        inviteDialog.dismiss();
    }

    /**
     * Builds a new bottom sheet on every call for entering a type 1 account and, when no real name
     * is bound, the name. With a bound name the name field is hidden and a masked name is shown:
     * three or more characters keep the first and the last, so ABCD shows A*D; shorter names keep
     * only the last, so AB shows *B.
     */
    private void showBindDialog(){
        bindDialog = new Dialog(getContext(), R.style.jmui_default_dialog_style);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bindabout, null);
        bindDialog.setContentView(view);
        Window window = bindDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bindDialog.setCanceledOnTouchOutside(true);
        //点击空白处Dailog消失
        final EditText editText = view.findViewById(R.id.author_about);
        final EditText aboutName = view.findViewById(R.id.about_name);
        TextView alearyName = view.findViewById(R.id.aleary_name);
        if (!StringUtils.isEmpty(user.realName)){
            alearyName.setVisibility(View.VISIBLE);
            String name;
            if (user.realName.length()>=3){
                name = "已绑定了姓名("+user.realName.substring(0,1)+"*"+user.realName.substring(user.realName.length()-1)+")";
            }else{
                name = "已绑定了姓名(*"+user.realName.substring(user.realName.length()-1)+")";
            }
            alearyName.setText(name);
            aboutName.setVisibility(View.GONE);
        }
        //取消
        view.findViewById(R.id.cancel).setOnClickListener(v -> bindDialog.dismiss());
        //确认绑定
        view.findViewById(R.id.affle).setOnClickListener(v -> confirmBind(editText, aboutName, v));
        bindDialog.show();
        // The keyboard request runs 300 ms after show() was called, so the dialog is up when the
        // account field is focused.
        new Handler().postDelayed(() -> KeyboardUtils.showKeyboard(editText), 300);
    }

    @SuppressLint("SetTextI18n")
    private void updateViews() {
        binding.setUser(user);
        if (user.prenticeMoney >0){
            String money = DataFormatter.getInstance().formatMoney(user.prenticeMoney);
            binding.prenticeMoneyText.setText(money);
        }
        if (user.prenticeCount>0){
            // The average is computed from the formatted money string, not the raw amount: if
            // formatMoney returns "10" and prenticeCount is 3, 10 / 3 rounds HALF_UP to 3.33.
            // parseDouble throws if that string is not a number.
            BigDecimal decimal1 = BigDecimal.valueOf(Double.parseDouble(DataFormatter.getInstance().formatMoney(user.prenticeMoney)));
            BigDecimal decimal2 = new BigDecimal(user.prenticeCount);
            double result = decimal1.divide(decimal2,2, RoundingMode.HALF_UP).doubleValue();
            binding.averageMoneyText.setText(String.valueOf(result));
        }
        if (user.withdrawMoney>0){
            String money = DataFormatter.getInstance().formatMoney(user.withdrawMoney);
            binding.withdrawMoneyText.setText(money);
        }
        // 打开提现界面
        binding.withdrawButton.setOnClickListener(v -> {
            showWithdrawDialog(v);
        });
    }

    //提现界面
    private void showWithdrawDialog(View v) {
        // Balances below 3000 are refused. Above that, integer division keeps whole units of 3000:
        // withdrawMoney 7450 gives res 2 and pendingMoney 6000, leaving 1450 unrequested.
        if (user.withdrawMoney<3000){
            ToastUtil.showGrayToast(getActivity(),"未到提现金额");
            return;
        }
        //提现金额必须是3000的倍数,多余部分不提现
        int res = user.withdrawMoney/3000;
        if (res<1){
            return;
        }
        pendingMoney=res*3000;
        BigDecimal decimal = BigDecimal.valueOf(pendingMoney);
        // The shown amount is pendingMoney divided by 100 to two places, HALF_UP, so 6000 becomes
        // 60.00 before 元 is appended.
        String price = decimal.divide(new BigDecimal(100),2,RoundingMode.HALF_UP).toString();
        // The dialog and its views are built once and kept. Later calls only refresh texts and
        // listeners, so withdrawDialog, alipayView, wxView and withdrawMoneyView are non-null
        // after the first call.
        if (withdrawView ==null ) {
            //创建Dilog
            withdrawDialog = new Dialog(getActivity(), R.style.jmui_default_dialog_style);
            //获取显示布局
            withdrawView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_withdrawal, null);
            withdrawDialog.setContentView(withdrawView);//绑定显示View
            //获取Window
            Window mWindow = withdrawDialog.getWindow();
            //绑定动画对象
            mWindow.setWindowAnimations(R.style.mystyle);
            //显示到屏幕的底部
            mWindow.setGravity(Gravity.BOTTOM);
            //宽度充满屏幕
            withdrawDialog.setCanceledOnTouchOutside(true);
            mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alipayView = withdrawView.findViewById(R.id.alipay);
            wxView = withdrawView.findViewById(R.id.wxinpay);
            withdrawMoneyView = withdrawView.findViewById(R.id.withdrawa_money);
            withdrawView.findViewById(R.id.withdrawa_close).setOnClickListener(this::onWithdrawCloseClick);
        }
        // Accounts longer than 3 characters keep the first and last with ** between, so abcdef
        // shows a**f; 3 or fewer keep only the last, so abc shows *c. A bound name is masked as in
        // showBindDialog and appended in parentheses.
        if (!StringUtils.isEmpty(user.aliAbout)){
            String about = user.aliAbout.length()>3?user.aliAbout.substring(0,1)+"**"+user.aliAbout.substring(user.aliAbout.length()-1):"*"+user.aliAbout.substring(user.aliAbout.length()-1);
            String name="";
            if (!StringUtils.isEmpty(user.realName)){
                name = user.realName.length()>=3?user.realName.substring(0,1)+"*"+user.realName.substring(user.realName.length()-1):"*"+user.realName.substring(user.realName.length()-1);
                about = about+"("+name+")";
            }
            alipayView.setText(about);
        }else{
            alipayView.setText("点我绑定");
        }
        if (!StringUtils.isEmpty(user.wxAbout)){
            wxView.setText("已认证");
        }else{
            wxView.setText("点我绑定");
        }

        withdrawMoneyView.setText(price+"元");
        // Both handlers read user and the shown amount at click time, so they reflect any binding
        // made after the dialog was opened.
        alipayView.setOnClickListener(this::onAlipayClick);
        wxView.setOnClickListener(this::onWechatClick);
        withdrawDialog.show();
    }

    //提现Dialog取消选中
    private void onWithdrawCloseClick(View v) {
        withdrawDialog.dismiss();
    }

    //绑定支付宝和姓名
    private void onAlipayClick(View v) {
            // Without a type 1 account the bind sheet replaces the withdraw sheet. Otherwise a
            // confirmation quoting the shown amount leads to withdraw with type 1 and the bound
            // account and name, and Cancel also closes the withdraw sheet.
            if (StringUtils.isEmpty(user.aliAbout)){
               showBindDialog();
                withdrawDialog.dismiss();
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.general_prompt)).setMessage("本次可提现 "+withdrawMoneyView.getText().toString()+",确定提现吗！")
                        .setPositiveButton(getString(R.string.affirm), (dialog1, which) -> withdraw(1,user.aliAbout,user.realName))
                        .setNegativeButton(getString(R.string.cancel),(dialog12,which)->withdrawDialog.dismiss());
                builder.show();
            }
    }

    //未绑定微信时先获取微信信息并绑定
    //已绑定微信的用户点击可直接提交提现
    private void onWechatClick(View v) {
            // Unbound users go through ShareSDK's WeChat platform: showUser(null) requests the
            // user's info, and the listener below receives the result, an error or a cancellation.
            if (StringUtils.isEmpty(user.wxAbout)){
                //如果没有绑定微信找来微信信息弹出绑定账号提示
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                progressDialog.setMessage("正在启动微信");
                progressDialog.show();
                weixin.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The platform database's user id becomes the type 2 account. Name is
                        // passed as null, so bindAbout keeps the bound real name. The progress
                        // dialog is left open here; bindAbout shows it again and its reply closes
                        // it.
                        PlatformDb platFormDb = platform.getDb();
                        if(platFormDb!=null){
                            Logger.log("已经微信:"+platFormDb.getUserId());
                            //微信获取成功自动绑定,
                            bindAbout(2,platFormDb.getUserId(),null);
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        progressDialog.dismiss();
                        Logger.log("已经微信:"+throwable);
                        ToastUtil.showGrayToast(getContext(),"无法获取到微信信息！");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        progressDialog.dismiss();
                        ToastUtil.showGrayToast(getContext(),"您已经取消！");
                    }
                });
                weixin.SSOSetting(true);
                ShareSDK.setActivity(getActivity());
                weixin.showUser(null);
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.general_prompt)).setMessage("本次可提现 "+withdrawMoneyView.getText().toString()+",确定提现吗！")
                        .setPositiveButton(getString(R.string.affirm), (dialog1, which) -> withdraw(2,user.wxAbout,user.realName))
                        .setNegativeButton(getString(R.string.cancel),(dialog12,which)->withdrawDialog.dismiss());
                builder.show();
            }

    }
    /**
     * 绑定支付账号和姓名
     * paytype 1支付宝 2微信
     */
    private void bindAbout(Integer paytype,String about,String name) {
        // A throttled repeat returns before any request. The body is a WithdrawalJson signed with
        // the lowercase hex MD5 of signKey + time + userId, serialised by Gson, encrypted by
        // CryptoUtil under AppConfig.key and sent as the single json parameter.
        if (ClickThrottle.isFastClick(getActivity())){
            return;
        }
        progressDialog.show();
        WithdrawalJson json = new WithdrawalJson();
        json.userid=user.userId;
        json.paytype=paytype;//提现方式1支付宝
        long time= System.currentTimeMillis();
        String value = AppConfig.signKey+time+user.userId;
        String sign = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(value)));
        json.time = time;
        json.sign=sign;
        json.about=about;
        json.name=name;
        Gson gson = new Gson();
        CryptoUtil util = CryptoUtil.getInstance();
        String data = gson.toJson(json);
        String s = util.encrypt(data,AppConfig.key);
        BaseRequest request = ApiClient.request("/user/bindingAbout");
        request.param("json",s);
        request.execute(new RequestCallback<String>(){

            @Override
            public void onSuccess(ApiResponse<String> response) {
                // Only closes the progress dialog and shows the no-network toast; the binding
                // result is handled in onFinish.
                progressDialog.dismiss();
                ToastUtil.showNoNetToast(getActivity());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish(ApiResponse<String> response) {
                super.onFinish(response);
                // The reply's message is parsed as JSON, and its status string picks the branch
                // below; a reply without a status skips them all.
                JSONObject object = JSON.parseObject(response.message);
                String status = object.getString("status");
                if (status!=null){
                    if (status.equals("200")){
                        // On 200 the account goes into aliAbout or wxAbout by type and a non-empty
                        // name into realName. The labels update on the UI thread, the session is
                        // saved, and message 102 with only the three payout fields goes to
                        // ProfileFragment and to this fragment, whose onSocketMessage copies them
                        // into user.
                        if (paytype==1) {
                            user.aliAbout = about;
                        }else if (paytype==2) {
                            user.wxAbout = about;
                        }
                        if (!StringUtils.isEmpty(name)){
                            user.realName = name;
                        }
                        getActivity().runOnUiThread(()->showBound(paytype));
                        UserSession.getInstance().saveUser(user);
                        MessageSocket socket = new MessageSocket();
                        socket.id = 102;
                        User updateUser = new User();
                        updateUser.aliAbout = user.aliAbout;
                        updateUser.wxAbout = user.wxAbout;
                        updateUser.realName = user.realName;
                        socket.user = updateUser;
                        //更新用户信息
                        SocketBus.getDefault().post(ProfileFragment.class.getSimpleName(),socket);
                        SocketBus.getDefault().post(InviteFragment.class.getSimpleName(),socket);
                     }else if (1024==Integer.parseInt(status)){
                        //显示原因
                        ToastUtil.showCodeMessage(getActivity(), status, i -> {
                            // For status 1024, after the code message the callback writes the
                            // reply's extra field into the cached account column for the chosen
                            // type; the in-memory user stays as it was.
                            if (paytype==1) {
                                String userAbout = object.getString("extra");
                                CacheDatabase.getInstance().getUserDao().updateAliAbout(user.userId, userAbout);
                            }else if (paytype==2) {
                                String userAbout = object.getString("extra");
                                CacheDatabase.getInstance().getUserDao().updateWxAbout(user.userId, userAbout);
                            }
                        });
                    }else{
                        ToastUtil.showCodeMessage(getActivity(), status, null);
                     }
                    // Both dialogs close on every reply that carries a status, whatever its value.
                    if (bindDialog!=null)
                         bindDialog.dismiss();
                    if (progressDialog!=null)
                         progressDialog.dismiss();
                }
            }
        });
    }
    @SuppressLint("SetTextI18n")
    private void showBound(Integer paytype){
        // Masks the type 1 account and name by the same rules as showWithdrawDialog; type 2 only
        // shows a verified label. Both flows start from the withdraw dialog, so alipayView and
        // wxView already exist.
        if (paytype==1) {
            String about = user.aliAbout.length()>3?user.aliAbout.substring(0,1)+"**"+user.aliAbout.substring(user.aliAbout.length()-1):"*"+user.aliAbout.substring(user.aliAbout.length()-1);
            String name="";
            if (!StringUtils.isEmpty(user.realName)){
                name = user.realName.length()>=3?user.realName.substring(0,1)+"*"+user.realName.substring(user.realName.length()-1):"*"+user.realName.substring(user.realName.length()-1);
                about = about+"("+name+")";
            }
            alipayView.setText(about);
        }else if (paytype==2) {
            wxView.setText("已认证");
        }
        ToastUtil.showGrayToast(getActivity(),"已成功绑定");
    }
    //提现
    private void withdraw(Integer paytype, String about, String name) {
        // Same signed and encrypted WithdrawalJson as bindAbout, plus withdrawType 1 and
        // pendingMoney as money, posted to /money/withdrawal.
        if (ClickThrottle.isFastClick(getActivity())){
            return;
        }
        progressDialog.show();
        WithdrawalJson json = new WithdrawalJson();
        json.userid=user.userId;
        json.paytype=paytype;//提现方式1支付宝
        json.withdrawType=1;
        long time= System.currentTimeMillis();
        String value = AppConfig.signKey+time+user.userId;
        String sign = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(value)));
        json.time = time;
        json.sign=sign;
        json.about=about;
        json.name=name;
        json.money = pendingMoney; //提现的金额
        Gson gson = new Gson();
        CryptoUtil util = CryptoUtil.getInstance();
        String data = gson.toJson(json);
        String s = util.encrypt(data,AppConfig.key);
        BaseRequest request = ApiClient.request("/money/withdrawal");
        request.param("json",s);
        request.execute(new RequestCallback<String>(){

            @Override
            public void onSuccess(ApiResponse<String> response) {
                progressDialog.dismiss();
                ToastUtil.showNoNetToast(getActivity());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish(ApiResponse<String> response) {
                super.onFinish(response);
                JSONObject object = JSON.parseObject(response.message);
                String status = object.getString("status");
                if(status!=null){
                    if (status.equals("200")){
                        // Only status 200 changes the balance; any other status shows its code
                        // message, and the progress dialog closes either way.
                        getActivity().runOnUiThread(()->withdrawSucceeded());
                    }else{
                        ToastUtil.showCodeMessage(getActivity(), status, null);
                    }
                    progressDialog.dismiss();
                }
            }
            @SuppressLint("SetTextI18n")
            private void withdrawSucceeded(){
                // The balance is reduced locally instead of fetched again: 7450 - 6000 leaves
                // 1450, shown formatted, and a result of 0 or less shows 0. The cached user row
                // gets the same value.
                user.withdrawMoney = user.withdrawMoney - pendingMoney;
                binding.withdrawMoneyText.setText(user.withdrawMoney>0?DataFormatter.getInstance().formatMoney(user.withdrawMoney):"0");
                CacheDatabase.getInstance().getUserDao().updateWithdrawMoney(user.userId, user.withdrawMoney);
                withdrawDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setTitle(R.string.general_prompt).setMessage("提交成功,我们最迟会在两个工作日内审核,完成后直接转入您的账号,请注意查收")
                        .setPositiveButton(R.string.affirm, null)
                        .setNegativeButton(R.string.cancel,null);
                builder.show();
            }
        });
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Every branch first checks ClickThrottle.isFastClick and ignores a fast repeat.
        switch (v.getId()){
            //邀请好友
            case R.id.teanm_see_layout://邀请大V
                if (ClickThrottle.isFastClick(getActivity())){
                    return;
                }
                Intent intent2 = new Intent(getActivity(), ExpertApplyActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case R.id.teanm_see_money://邀请收益
                if (ClickThrottle.isFastClick(getActivity())){
                    return;
                }
                Intent intent = new Intent(getActivity(), PrenticeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.teanm_haibao://扫码邀请好友
                if (ClickThrottle.isFastClick(getActivity())){
                    return;
                }

                //二维码生成 推荐码进行生成二维码
                if (qrBitmap ==null ) {
                    try {
                        qrBitmap = QrCodes.createQrCode("http://invite.example/invite.html?"+user.userId,StringUtils.dp2px(getActivity(), 70.0F));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (qrBitmap==null){
                    ToastUtil.showGrayToast(getActivity(),"无法生产二维码");
                    return;
                }
                // The poster dialog is built once and reused; each open only sets the image again.
                if (inviteCodeView==null){
                    inviteDialog = new Dialog(getActivity(), R.style.TransparentDialog);
                    inviteCodeView = LayoutInflater.from(getActivity()).inflate(R.layout.dilog_invite_code, null);
                    inviteImage = inviteCodeView.findViewById(R.id.invite_img);
                    final View codecPic = inviteCodeView.findViewById(R.id.code_img);
                    // Saving captures the code_img view rather than the whole dialog, so the file
                    // holds whatever that view draws.
                    inviteCodeView.findViewById(R.id.save_code).setOnClickListener(v10 -> captureView(codecPic,v10));
                    inviteCodeView.findViewById(R.id.code_close).setOnClickListener(this::dismissInviteDialog);
                    inviteDialog.setContentView(inviteCodeView);
                    Window window = inviteDialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.mystyle);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                }
                inviteImage.setImageBitmap(qrBitmap);
                inviteDialog.show();
                break;
            case R.id.teanm_lianjie://复制链接
                if (ClickThrottle.isFastClick(getActivity())){
                    return;
                }
                if (linkView==null){
                    linkDialog = new Dialog(getActivity(), R.style.TransparentDialog);
                    linkView = LayoutInflater.from(getActivity()).inflate(R.layout.dilog_invite_lianjie, null);
                    TextView linkText = linkView.findViewById(R.id.invite_lianjie);
                    // The link text is set once, when the dialog is first built, from the user id
                    // at that moment.
                    linkText.setText("http://invite.example/invite.html?"+user.userId);
                    linkView.findViewById(R.id.copay_code).setOnClickListener(v4 -> copyLink(linkText,v4));
                    linkView.findViewById(R.id.code_close).setOnClickListener(this::dismissLinkDialog);
                    linkDialog.setContentView(linkView);
                    Window window = linkDialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.mystyle);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
                linkDialog.show();
                break;
            case R.id.teanm_wchat:
                if (ClickThrottle.isFastClick(getActivity())){
                    return;
                }
                // The share sheet uses the invite URL as both title URL and URL and an icon under
                // ApiConfig.baseUrl, and is shown with MobSDK's context rather than the activity.
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle("来时光达人每月多赚10000元!");
                oks.setTitleUrl("http://invite.example/invite.html?"+user.userId);
                oks.setText("动动手指玩游戏刷视频轻松赚零花钱，千万宝妈学生首选赚钱平台！");
                oks.setImageUrl(ApiConfig.baseUrl+"/icon.png");
                oks.setUrl("http://invite.example/invite.html?"+user.userId);
                oks.show(MobSDK.getContext());
                break;
        }
    }
    private void dismissLinkDialog(View v){
        linkDialog.dismiss();
    }
    //复制链接
    private void copyLink(TextView textView,View v){
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Simple text", textView.getText().toString());
        cm.setPrimaryClip(mClipData);
        ToastUtil.showGrayToast(getContext(),"已复制");
        linkDialog.dismiss();
    }
    private void confirmBind(EditText about,EditText name,View v){
        // The account is always required. The name field is read only when no real name is bound;
        // otherwise the bound name is reused. An empty field shows a toast and shakes that field.
        String account = about.getText().toString().trim();
        if (account.length()==0){
            ToastUtil.showGrayToast(getContext(),getString(R.string.no_empty));
            AnimationHelper.playAnimation(Techniques.Shake,about);
            return;
        }
        String aboutName = user.realName;
        if (StringUtils.isEmpty(user.realName)){
            aboutName = name.getText().toString().trim();
            if (aboutName.length()==0){
                ToastUtil.showGrayToast(getContext(),getString(R.string.no_empty));
                AnimationHelper.playAnimation(Techniques.Shake,name);
                return;
            }
        }
        String finalName = aboutName;
        // The confirmation always binds as type 1, and its title shows the name and account
        // unmasked for checking.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle("姓名:"+aboutName+" 账号:"+about.getText().toString().trim()).setMessage("请认真核对您的账号和姓名？否则将提现失败,一经绑定就不能修改,确定绑定吗?")
                .setPositiveButton(getString(R.string.affirm), (dialog1, which) -> bindAboutConfirm(about,finalName,dialog1,which))
                .setNegativeButton(getString(R.string.cancel),(dialog12,which)->dismissBindConfirm(dialog12,which));
        builder.show();
    }
    private void dismissBindConfirm(DialogInterface dialog, int which){
        bindDialog.dismiss();
    }
    private void bindAboutConfirm(EditText about,String name,DialogInterface dialog, int which){
        // Reads and trims the account field again when the positive button is pressed.
        bindAbout(1,about.getText().toString().trim(),name);
    }
    //生产图片
    private void captureView(View view,View v){
        // createBitmap needs a width and height above zero, so the view must already be laid out;
        // saveBitmap then encodes this ARGB_8888 bitmap as JPEG, which keeps no alpha.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        saveBitmap(bitmap);
    }
    private void dismissInviteDialog(View v){
        inviteDialog.dismiss();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TeamFragmentBinding.inflate(inflater, container, false);
        // If the root already has a parent, every child of that parent is removed without
        // requesting a layout pass before the root is returned.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        // Cancels a pending no-network toast so it cannot run after the fragment is destroyed.
        if (handler!=null){
            handler.removeCallbacks(noNetworkRunnable);
        }
        super.onDestroy();
    }
    /**
     * Held in a field so that postDelayed and removeCallbacks refer to the same Runnable instance.
     */
    private final Runnable noNetworkRunnable = ()->showNetworkError();

    private void showNetworkError(){
        ToastUtil.showStyledToast(getActivity(), getString(R.string.no_net), 2500, 3);
        stopRefreshing();
    }
    private void stopRefreshing(){
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        RefreshState state = refreshLayout.getState();
        // Only a header-side state flagged as opening is finished, so calls while no refresh is
        // active do nothing.
        if (state.isHeader&&state.isOpening){
            refreshLayout.finishRefresh();
        }
    }

}
