/*
 * Lets the signed-in user withdraw part of their balance to a bound payout account, and bind those
 * accounts. onCreate reads the User from UserSession, shows the balance and the masked bound
 * accounts, fills a three-column grid of five fixed amounts, and sends the page's button clicks to
 * onClick. Tapping an amount in MoneyAdapter sets selectedPosition and selectedMoney. The withdraw
 * button checks them against the balance and the account bound for payType, then submitWithdrawal
 * posts a signed, encrypted request and updateBalance deducts the amount locally. Binding goes
 * through the bottom dialog of showBindDialog (pay type 1) or a ShareSDK WeChat login (pay type
 * 2); both end in bindAbout, which updates the shared user object, the session and other screens.
 */
package com.brirelor.model1.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.androidanimations.library.Techniques;
import com.google.gson.Gson;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.WithdrawalJson;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;

import app.databinding.ContentBindingBase;
import app.databinding.WithdrawCheckBinding;
import app.home.ProfileFragment;
import app.home.InviteFragment;
import app.net.ApiResponse;
import app.net.ApiClient;
import app.net.RequestCallback;
import app.net.ApiRequest;
import app.store.UserSession;
import app.base.SocketBus;
import app.util.SpacingItemDecoration;
import app.util.ScreenUtils;
import app.util.DataFormatter;
import app.util.KeyboardUtils;
import app.util.AnimationHelper;
import app.util.ToastUtil;
import app.util.ClickThrottle;
import app.util.StringUtils;
import app.util.CryptoUtil;
import app.config.AppConfig;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawalActivity extends AppCompatActivity implements View.OnClickListener {

    public ContentBindingBase binding;
    public User user;
    public Activity activity;
    /**
     * Bottom sheet built by showBindDialog. It stays null until that sheet is first opened, so
     * bindAbout checks it before dismissing, since a WeChat binding never opens it.
     */
    public Dialog dialog;
    /**
     * One progress indicator is shared by every request and by the WeChat launch. Each caller sets
     * its message before showing it, because the WeChat flow replaces the message in between.
     */
    public ProgressDialog progressDialog;
    /**
     * Labels for the amount grid. Their order must match the position-to-amount switch in
     * MoneyAdapter, e.g. index 3 "100.0元" maps to 10000.
     */
    public ArrayList<String> amounts = new ArrayList<>();
    /**
     * -1 means no amount is chosen. MoneyViewHolder.bind highlights only the cell whose position
     * equals this value.
     */
    public int selectedPosition = -1;//选择金额
    /**
     * Held in the same units as user.money, e.g. 3000 for the "30.0元" cell. 0 means nothing is
     * selected and makes the withdraw button refuse to proceed.
     */
    public int selectedMoney = 0;//实际提现金额
    public MoneyAdapter adapter;
    /**
     * Changed only by the two pay-method buttons. It decides which bound account the withdraw
     * check requires and which one submitWithdrawal sends.
     */
    public int payType = 1;//选择支付方式,1=支付宝,2=微信

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = new WeakReference<>(this).get();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_withdrawal);
        ScreenUtils.setStatusBarTransparent(activity);
        user = UserSession.getInstance().getUser();
        // The balance is divided by 100 for display, e.g. 1234 becomes "¥ 12.34". A zero or
        // negative balance leaves the layout's own text in place.
        if (user.money > 0) {
            binding.balanceText.setText("¥ " + BigDecimal.valueOf(user.money).divide(new BigDecimal(100)).toString());
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.plese_weit));
        //初始化支付数据
        if (!StringUtils.isEmpty(user.aliAbout)) {
            // The account is masked: longer than 3 characters keeps the first one plus "**",
            // otherwise just "*"; the last character is then appended, e.g. "abcdef" becomes
            // "a**f" and "abc" becomes "*c".
            String showAbout = user.aliAbout.length() > 3 ? user.aliAbout.substring(0, 1) + "**" : "*";
            showAbout += user.aliAbout.substring(user.aliAbout.length() - 1);
            // A name of 3 or more characters becomes "(first*last)", e.g. "ABCD" gives "(A*D)".
            // Shorter names become "(*last)", e.g. "AB" gives "(*B)".
            if (!StringUtils.isEmpty(user.realName)) {
                if (user.realName.length() >= 3) {
                    showAbout += ("(" + user.realName.substring(0, 1) + "*" + user.realName.substring(user.realName.length() - 1) + ")");
                } else {
                    showAbout += ("(*" + user.realName.substring(user.realName.length() - 1) + ")");
                }
            }
            binding.aliAccountText.setText(showAbout);
            binding.aliLabelText.setText("支付宝账号");
        }
        // For WeChat only a bound status is shown, never the account id.
        if (!StringUtils.isEmpty(user.wxAbout)) {
            binding.wxStatusText.setText("已认证");
            binding.wxLabelText.setText("微信账号");
        }
        amounts.add("10.0元");
        amounts.add("30.0元");
        amounts.add("50.0元");
        amounts.add("100.0元");
        amounts.add("300.0元");
        // The five labels fill two rows of three columns.
        binding.amountList.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new MoneyAdapter();
        binding.amountList.addItemDecoration(new SpacingItemDecoration(0, 0, 15, 18));
        binding.amountList.setAdapter(adapter);

        binding.miaoButton.setOnClickListener(this);
        binding.alipayButton.setOnClickListener(this);
        binding.wxpayButton.setOnClickListener(this);
        binding.withdrawButton.setOnClickListener(this);

        //工具栏
        binding.included.titleText.setText("零钱提现");
        binding.included.backButton.setOnClickListener(this::closePage);

        binding.historyButton.setOnClickListener(this);
        binding.wxLayout.setOnClickListener(this);
        binding.aliLayout.setOnClickListener(this);
    }

    private void closePage(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Type-1 binding starts only from this row, and an account that is already bound
            // cannot be changed from this page.
            case R.id.withdrawa_ali_layout:
                if (StringUtils.isEmpty(user.aliAbout)) {
                    showBindDialog();
                    return;
                } else {
                    ToastUtil.showGrayToast(activity, "已经绑定!");
                }
                break;
            case R.id.withdrawa_miao:
                ToastUtil.showGrayToast(activity, "敬请期待!");
                break;
            case R.id.withdrawa_history:
                // Throttled so a double tap does not open the history page twice.
                if (ClickThrottle.isFastClick(activity)) {
                    return;
                }
                Intent intent = new Intent(activity, MoneyHistroyActivity.class);
                startActivity(intent);
                break;
            case R.id.withdrawa_alipay:
                // Tapping the method already active does nothing. Otherwise the buttons swap
                // highlight and check mark, and only the matching account row stays visible.
                if (payType == 1) {
                    return;
                }
                binding.alipayButton.setBackgroundResource(R.drawable.button_transparent_color_blue);
                binding.alipayCheck.setVisibility(View.VISIBLE);
                payType = 1;
                binding.wxpayButton.setBackgroundResource(R.drawable.button_transparent_color_grey);
                binding.wxpayCheck.setVisibility(View.INVISIBLE);
                binding.aliLayout.setVisibility(View.VISIBLE);
                binding.wxLayout.setVisibility(View.GONE);
                break;
            case R.id.withdrawa_wx_layout:
                // An unbound WeChat account is obtained through a ShareSDK login. The progress
                // dialog stays up until one of the listener callbacks ends it.
                if (StringUtils.isEmpty(user.wxAbout)) {
                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    progressDialog.setMessage("正在启动微信");
                    progressDialog.show();
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                            // The authorized WeChat user id becomes the wxAbout account. realName
                            // is passed as null, so bindAbout keeps the stored name.
                            PlatformDb db = platform.getDb();
                            if (db != null) {
                                app.log.common.Logger.log("已经微信:" + db.getUserId());
                                bindAbout(2, db.getUserId(), null);
                            }
                        }

                        @Override
                        public void onError(Platform platform, int action, Throwable throwable) {
                            // On error or cancel the progress dialog is closed here, since no
                            // binding request follows.
                            progressDialog.dismiss();
                            app.log.common.Logger.log("已经微信:" + throwable);
                            ToastUtil.showGrayToast(activity, "无法获取到微信信息！");
                        }

                        ;

                        @Override
                        public void onCancel(Platform platform, int action) {
                            progressDialog.dismiss();
                            ToastUtil.showGrayToast(activity, "您已经取消！");
                        }
                    });
                    //启动微信，获取用户信息
                    platform.SSOSetting(true);
                    ShareSDK.setActivity(this);
                    // Asks ShareSDK for the current WeChat user; the result arrives in the
                    // listener set above.
                    platform.showUser(null);
                } else {
                    ToastUtil.showGrayToast(activity, "已经绑定!");
                }
                break;
            case R.id.withdrawa_wxpay:
                if (payType == 2) {
                    return;
                }
                binding.wxpayButton.setBackgroundResource(R.drawable.button_transparent_color_blue);
                binding.wxpayCheck.setVisibility(View.VISIBLE);
                payType = 2;
                binding.alipayButton.setBackgroundResource(R.drawable.button_transparent_color_grey);
                binding.alipayCheck.setVisibility(View.INVISIBLE);
                binding.aliLayout.setVisibility(View.GONE);
                binding.wxLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.withdrawa_withdraw:
                // The checks run in order: an amount is chosen, it fits the balance, and the
                // account for payType is bound. The first failure shows a toast and stops.
                if (selectedMoney == 0) {
                    AnimationHelper.playAnimation(Techniques.Shake, binding.amountList);
                    ToastUtil.showStyledToast(activity, "请选择提现金额", 2500L, 2);
                    return;
                }
                if (selectedMoney > user.money) {
                    ToastUtil.showStyledToast(activity, "所选余额不足", 2500L, 2);
                    return;
                }
                if (payType == 1) {
                    if (StringUtils.isEmpty(user.aliAbout)) {
                        ToastUtil.showStyledToast(activity, "请先绑定支付宝", 2500L, 2);
                        return;
                    }
                } else if (payType == 2) {
                    if (StringUtils.isEmpty(user.wxAbout)) {
                        ToastUtil.showStyledToast(activity, "请先绑定微信", 2500L, 2);
                        return;
                    }
                }
                // Nothing is sent until the user confirms the amount in this dialog.
                String amountText = DataFormatter.getInstance().formatMoney(selectedMoney) + "元";
                String warn = "本次将提现 " + amountText + " ,将从您余额中扣除,确定吗？";
                new AlertDialog.Builder(activity)
                        .setTitle(getString(R.string.general_prompt))
                        .setMessage(warn)
                        .setPositiveButton(getString(R.string.affirm), this::submitWithdrawal)
                        .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                        })
                        .show();
                break;
        }
    }

    private void submitWithdrawal(DialogInterface dialogInterface, int i) {
        // Guards the positive button against a double submit sending two withdrawals.
        if (ClickThrottle.isFastClick(activity)) {
            return;
        }
        progressDialog.setMessage(getString(R.string.plese_weit));
        progressDialog.show();
        WithdrawalJson money = new WithdrawalJson();
        money.userid = user.userId;
        money.paytype = payType;
        money.withdrawType = 2;

        long time = System.currentTimeMillis();
        // sign is the lowercase hex MD5 of SIGN_SALT, the millisecond time and userId joined as
        // text. The same time value is sent with it, so both come from one instant.
        String sign = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(AppConfig.SIGN_SALT + time + user.userId)));
        money.time = time;
        money.sign = sign;

        // Sends the account bound for the chosen method, together with the stored real name.
        money.about = payType == 1 ? user.aliAbout : user.wxAbout;
        money.name = user.realName;
        money.money = selectedMoney;
        // The whole bean is converted to JSON by Gson, encrypted with AppConfig.key and sent as
        // the single "json" parameter.
        String json = CryptoUtil.getInstance().encrypt(new Gson().toJson(money), AppConfig.key);
        ApiRequest request = ApiClient.create("/money/withdrawal");
        request.addParam("json", json);
        request.execute(new RequestCallback<String>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                progressDialog.dismiss();
                ToastUtil.showNoNetToast(activity);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onFinish(ApiResponse<String> response) {
                super.onFinish(response);
                // response.message is parsed as a JSON object, and only its "status" string
                // decides the outcome; "200" means success.
                JSONObject object = JSON.parseObject(response.message);
                String status = object.getString("status");
                if (status != null) {
                    if (status.equals("200")) {
                        // updateBalance changes views and shows a dialog, so it is posted to the
                        // UI thread.
                        WithdrawalActivity.this.runOnUiThread(this::updateBalance);
                    } else {
                        ToastUtil.showCodeMessage(activity, status, null);
                    }
                    progressDialog.dismiss();
                }
            }

            private void updateBalance() {
                // Deducts locally instead of reloading, e.g. a balance of 5000 minus 3000 leaves
                // 2000. The new value is then written to the local CacheDatabase so cached reads
                // agree.
                user.money -= selectedMoney;
                if (user.money > 0) {
                    binding.balanceText.setText("¥ " + DataFormatter.getInstance().formatMoney(user.money));
                } else {
                    binding.balanceText.setText("¥ 0.0");
                }
                CacheDatabase.getInstance().getUserDao().updateMoney(user.money, user.userId);
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.general_prompt)
                        .setMessage("提交成功,我们最迟会在两个工作日内审核,完成后直接转入您的账号,请注意查收")
                        .setPositiveButton(R.string.affirm, null)
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                // Clears the selection, so a further withdrawal needs a fresh choice; the grid
                // redraws with no cell checked.
                selectedPosition = -1;
                selectedMoney = 0;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Cancelling the confirmation also closes the bind sheet, so the user starts again from the
     * account row.
     */
    private void dismissConfirm(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }

    /**
     * Positive action of the binding confirmation. It rereads the trimmed account from the field
     * and binds it as pay type 1.
     */
    private void bindAliAccount(EditText aliIam, String realName, DialogInterface dialogInterface, int i) {
        bindAbout(1, aliIam.getText().toString().trim(), realName);
    }

    /**
     * 绑定提现账号
     *
     * @param paytype  1=支付宝,2=微信
     * @param account  账号
     * @param realName 姓名
     */
    public final void bindAbout(Integer paytype, String account, String realName) {
        // Throttled so a repeated confirm or callback does not send two binding requests.
        if (ClickThrottle.isFastClick(activity)) {
            return;
        }
        progressDialog.setMessage(getString(R.string.plese_weit));
        progressDialog.show();
        // Built like the withdrawal request, but only the account and name are sent. realName is
        // null when binding WeChat.
        WithdrawalJson money = new WithdrawalJson();
        money.userid = user.userId;
        money.paytype = paytype;
        //请求密钥参数
        long time = System.currentTimeMillis();
        String sign = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(AppConfig.SIGN_SALT + time + user.userId)));
        money.time = time;
        money.sign = sign;
        money.about = account;
        money.name = realName;
        String json = CryptoUtil.getInstance().encrypt(new Gson().toJson(money), AppConfig.key);
        ApiRequest request = ApiClient.create("/user/bindingAbout");
        request.addParam("json", json);
        request.execute(new RequestCallback<String>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                progressDialog.dismiss();
                ToastUtil.showNoNetToast(activity);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onFinish(ApiResponse<String> response) {
                super.onFinish(response);
                JSONObject object = JSON.parseObject(response.message);
                String status = object.getString("status");
                if (status != null) {
                    if (status.equals("200")) {
                        // The shared user object is updated first, because updateBoundText and the
                        // saved session both read from it.
                        if (paytype == 1) {
                            user.aliAbout = account;
                        } else if (paytype == 2) {
                            user.wxAbout = account;
                        }
                        // A null or empty realName, as from the WeChat flow, keeps the name
                        // already stored.
                        if (!StringUtils.isEmpty(realName)) {
                            user.realName = realName;
                        }
                        WithdrawalActivity.this.runOnUiThread(() -> updateBoundText(paytype));
                        UserSession.getInstance().saveUser(user);
                        // Other screens are told through SocketBus under their class simple names.
                        // They receive a new User that carries only the two account fields and the
                        // real name.
                        MessageSocket socket = new MessageSocket();
                        socket.id = 102;
                        User boundAccounts = new User();
                        boundAccounts.aliAbout = WithdrawalActivity.this.user.aliAbout;
                        boundAccounts.wxAbout = WithdrawalActivity.this.user.wxAbout;
                        boundAccounts.realName = WithdrawalActivity.this.user.realName;
                        socket.user = boundAccounts;
                        SocketBus.getDefault().post(ProfileFragment.class.getSimpleName(), socket);
                        SocketBus.getDefault().post(InviteFragment.class.getSimpleName(), socket);
                    } else if (1024 == Integer.parseInt(status)) {
                        ToastUtil.showCodeMessage(activity, status, integer -> saveBindExtra(paytype, object, integer));
                    } else {
                        ToastUtil.showCodeMessage(activity, status, null);
                    }
                    // The sheet and the progress dialog are closed once any status arrives,
                    // whether the binding succeeded or not.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            // paytype picks which cached column receives "extra". The in-memory user and the
            // session are not changed here.
            private void saveBindExtra(Integer paytype, JSONObject object, Integer integer) {
                if (paytype == 1) {
                    CacheDatabase.getInstance().getUserDao().updateAliAbout(user.userId, object.getString("extra"));
                } else if (paytype == 2) {
                    CacheDatabase.getInstance().getUserDao().updateWxAbout(user.userId, object.getString("extra"));
                }
            }

            // Uses the same masking as onCreate on the freshly set fields, e.g. account "abcdef"
            // with name "AB" shows "a**f(*B)".
            private void updateBoundText(Integer paytype) {
                if (paytype == 1) {
                    String show = user.aliAbout.length() > 3 ?
                            user.aliAbout.substring(0, 1) + "**" : "*";
                    show += user.aliAbout.substring(user.aliAbout.length() - 1);
                    if (!StringUtils.isEmpty(user.realName)) {
                        if (user.realName.length() >= 3) {
                            show += ("(" + user.realName.substring(0, 1) + "*" + user.realName.substring(user.realName.length() - 1) + ")");
                        } else {
                            show += ("(*" + user.realName.substring(user.realName.length() - 1) + ")");
                        }
                    }
                    binding.aliAccountText.setText(show);
                    binding.aliLabelText.setText("支付宝账号");
                } else if (paytype == 2) {
                    binding.wxStatusText.setText("已认证");
                    binding.wxLabelText.setText("微信账号");
                }
                ToastUtil.showStyledToast(activity, "已成功绑定", 2500L, 1);
            }
        });
    }

    public final void showBindDialog() {
        // The sheet is anchored to the bottom, full width and animated. It is kept in a field so
        // cancel, the confirmation and bindAbout can close it.
        dialog = new Dialog(activity, R.style.jmui_default_dialog_style);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bindabout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.mystyle); //添加动画
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        EditText aliIam = view.findViewById(R.id.author_about);
        EditText realName = view.findViewById(R.id.about_name);
        TextView boundNameText = view.findViewById(R.id.aleary_name);
        // If a name is already on file, the name input is hidden and only a masked form is shown,
        // e.g. "ABCD" as "A*D" or "AB" as "*B". confirmBinding then uses the stored name.
        if (!StringUtils.isEmpty(user.realName)) {
            boundNameText.setVisibility(View.VISIBLE);
            String show;
            if (user.realName.length() >= 3) {
                show = user.realName.substring(0, 1) + "*" + user.realName.substring(user.realName.length() - 1);
                boundNameText.setText("已绑定了姓名(" + show + ")");
            } else {
                show = user.realName.substring(user.realName.length() - 1);
                boundNameText.setText("已绑定了姓名(*" + show + ")");
            }
            realName.setVisibility(View.GONE);
        }
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this::cancelDialog);
        View affle = view.findViewById(R.id.affle);
        // The confirm button passes both inputs, even the hidden name field.
        affle.setOnClickListener(view1 -> confirmBinding(aliIam, realName, view1));
        dialog.show();
        // The keyboard request is posted 300 ms later, after dialog.show() has run, so the account
        // field is showing when focused.
        new Handler().postDelayed(() -> KeyboardUtils.showKeyboard(aliIam), 300L);
    }

    /**
     * Validates the inputs, then asks for a final confirmation, because a bound account cannot be
     * changed afterwards.
     */
    private void confirmBinding(EditText aliIam, EditText realNames, View view) {
        String ali = aliIam.getText().toString().trim();
        if (ali.length() == 0) {
            ToastUtil.showGrayToast(activity, getString(R.string.no_empty));
            AnimationHelper.playAnimation(Techniques.Shake, aliIam);
            return;
        }
        String realName;
        // The name is read from the input only when none is stored. An empty trimmed value shakes
        // that field and stops.
        if (StringUtils.isEmpty(user.realName)) {
            realName = realNames.getText().toString().trim();
            if (realName.length() == 0) {
                ToastUtil.showGrayToast(activity, getString(R.string.no_empty));
                AnimationHelper.playAnimation(Techniques.Shake, realNames);
                return;
            }
        } else {
            realName = user.realName;
        }
        // The title shows the name and account unmasked so the user can check them before binding.
        new AlertDialog.Builder(activity).setTitle("姓名:" + realName + " 账号:" + aliIam.getText().toString().trim())
                .setMessage("请认真核对您的账号和姓名？否则将提现失败,一经绑定就不能修改,确定绑定吗?")
                .setPositiveButton(getString(R.string.affirm), (dialogInterface, i) -> bindAliAccount(aliIam, realName, dialogInterface, i))
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dismissConfirm(dialogInterface, i))
                .show();
    }

    /**
     * Closes only the sheet; nothing is sent.
     */
    private void cancelDialog(View view) {
        dialog.dismiss();
    }

    /**
     * RecyclerView的适配器
     */
    public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.MoneyViewHolder> {
        /**
         * Uses the activity field, which onCreate sets before the adapter is created.
         */
        public LayoutInflater inflater = LayoutInflater.from(activity);

        @NonNull
        @Override
        public MoneyAdapter.MoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is the layout resource id returned by getItemViewType, so it can be
            // inflated directly.
            WithdrawCheckBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            return new MoneyAdapter.MoneyViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MoneyAdapter.MoneyViewHolder holder, int position) {
            holder.bind(amounts.get(position), position);
            // A new listener is set on every bind, and it captures that cell's position.
            holder.binding.checkFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Floor check first: with a balance below 1000, the smallest option, every
                    // cell is refused before the switch runs.
                    int money = 1000;
                    if (user.money < money) {
                        ToastUtil.showStyledToast(activity, "余额不足", 2500L, 2);
                        return;
                    }
                    // Each position maps to 100 units per label unit: position 0 ("10.0元") is 1000
                    // and position 4 ("300.0元") is 30000. The default of 0 cannot occur with five
                    // labels.
                    switch (position) {
                        case 0:
                            money = 1000;
                            break;
                        case 1:
                            money = 3000;
                            break;
                        case 2:
                            money = 5000;
                            break;
                        case 3:
                            money = 10000;
                            break;
                        case 4:
                            money = 30000;
                            break;
                        default:
                            money = 0;
                            break;
                    }

                    // Example with a balance of 4000: position 1 (3000) is selected, while
                    // position 2 (5000) shows the insufficient-balance toast.
                    if (money <= user.money) {
                        selectedPosition = position;
                        selectedMoney = money;
                        // The whole list is redrawn so the previous cell's highlight clears.
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showStyledToast(activity, "所选余额不足", 2500L, 2);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return amounts.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type that doubles as the layout id, which onCreateViewHolder inflates.
            return R.layout.adapter_withdraw_money;
        }

        public class MoneyViewHolder extends RecyclerView.ViewHolder {
            public WithdrawCheckBinding binding;

            public MoneyViewHolder(@NonNull View itemView, WithdrawCheckBinding binding) {
                super(itemView);
                this.binding = binding;
            }

            /**
             * Sets the label, and applies the blue frame and check icon only to the selected
             * position; every other cell is reset to grey, because recycled views may carry an old
             * highlight.
             */
            public void bind(String amount, int position) {
                binding.setText(amount);
                if (selectedPosition != -1 && selectedPosition == position) {
                    binding.checkFrame.setBackgroundResource(R.drawable.button_transparent_color_blue);
                    binding.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.checkFrame.setBackgroundResource(R.drawable.button_transparent_color_grey);
                    binding.checkIcon.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

}
