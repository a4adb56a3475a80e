/*
 * Shows the signed-in user's profile screen: balances kept as integers and displayed divided by
 * 100, a today amount that resets when the calendar day changes, a message badge, and three
 * four-column grids of fixed-position entries. All of it reads the shared user field, which
 * loadData takes from UserSession after onCreateView has created the binding. A pull-to-refresh
 * fetches the user by id, saves it to the session, redraws, and forwards it as socket message 107
 * to two other fragments. Incoming socket messages patch or replace the same user. The invite-code
 * entry runs in two steps: queryMaster looks up the typed code, then a confirmation dialog sends
 * the bind request and records the master both in memory and in the cache database.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brirelor.model1.R;
import com.brirelor.model1.activity.FeedBackActivity;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.MoneyHistroyActivity;
import com.brirelor.model1.activity.MysetingActivity;
import com.brirelor.model1.activity.PrenticeActivity;
import com.brirelor.model1.activity.ProblemActivity;
import com.brirelor.model1.activity.WebViewActivity;
import com.brirelor.model1.activity.WithdrawalActivity;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.MyFramentTag;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.SocketFragment;
import app.base.SocketBus;
import app.databinding.MyFragmentBinding;
import app.databinding.AdapterItemBaseBinding;
import app.databinding.AdapterImgBinding;
import app.databinding.AdapterSubtitleBinding;
import app.net.ApiClient;
import app.net.ApiRequest;
import app.net.ApiResponse;
import app.net.JsonResponseParser;
import app.net.RequestCallback;
import app.store.UserSession;
import app.util.ClickThrottle;
import app.util.DataFormatter;
import app.util.MediaLauncher;
import app.util.SpUtil;
import app.util.StringUtils;
import app.util.TimeFormatter;
import app.util.ToastUtil;
import app.util.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 我的
 */
public class ProfileFragment extends SocketFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * Created in onCreateView and read by every UI method here, so loadData, updateUi and the
     * click handlers all need onCreateView to have run first.
     */
    public MyFragmentBinding binding;
    /**
     * Shared profile read by the UI, the adapters and the requests. loadData takes it from
     * UserSession. A refresh reply or a 107 socket message replaces it whole, while the other
     * socket ids patch single fields.
     */
    public User user;
    /**
     * Set in loadData. Each adapter's inflater field reads it when the adapter is constructed, so
     * it must be assigned before any adapter is created.
     */
    public Context context;
    public ProgressDialog loadingDialog;
    /**
     * Grid entries in display order. The click handlers switch on the adapter position, so
     * positions 0 to 3 of each list are tied to fixed actions, and reordering an entry changes
     * what it opens.
     */
    public ArrayList<MyFramentTag> myFramentMenus = new ArrayList<>();
    public ArrayList<MyFramentTag>          myFramentServices = new ArrayList<>();
    public ArrayList<MyFramentTag>          myFramentTeams    = new ArrayList<>();
    /**
     * Each field holds the dialog most recently built by the service grid. closeKefu, saveBitmap,
     * closeInvite and showInviterDialog dismiss whatever these fields point at when they run.
     */
    public Dialog                           kefuDialog;
    public AlertDialog                      inviteDialog;

    /**
     * A no-argument Handler posts to the looper of the thread that constructs the fragment.
     */
    public Handler  handler         = new Handler();
    /**
     * Kept as a single instance so that onDestroy can remove the same Runnable that onRefresh
     * posted.
     */
    public Runnable noNetworkRunnable = this::showNoNetwork;

    /**
     * Runs 4 seconds after a refresh that started with no network. It shows the no-network toast
     * for 2500 ms and then closes the refresh header.
     */
    private void showNoNetwork() {
        ToastUtil.showStyledToast(getActivity(), getString(R.string.no_net), 2500L, 3);
        finishRefresh();
    }

    /**
     * Closes the header only while the header is open and refreshing, and does nothing in any
     * other state. Several paths may therefore call it for the same refresh, and only the first
     * call closes the header.
     */
    public final void finishRefresh() {
        RefreshState state = binding.refreshLayout.getState();
        if (state.isHeader && state.isOpening) {
            binding.refreshLayout.finishRefresh();
        }
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void loadData() {
        super.loadData();
        // The WeakReference is dereferenced at once, so the field ends up holding a plain
        // reference to the current context.
        context = new WeakReference<>(getContext()).get();
        // The session user must be non-null here, because its avatar and userId are read directly
        // below and its money fields are read in updateUi.
        this.user = UserSession.getInstance().getUser();
        ImageLoader.loadHeadImage(user.avatar, binding.avatarImage);

        // updateUi runs before the lists are filled because it only touches the header views and
        // the money texts.
        updateUi();

        // Positions 0 to 3 here match cases 0 to 3 in MenuViewHolder.onItemClick. Entries are
        // appended to the list, so each call of loadData adds another four.
        myFramentMenus.add(new MyFramentTag("推广后台", R.mipmap.houtai));
        myFramentMenus.add(new MyFramentTag("账单明细", R.mipmap.zhangdan));
        myFramentMenus.add(new MyFramentTag("帮助中心", R.drawable.help));
        myFramentMenus.add(new MyFramentTag("个人设置", R.drawable.seting));

        // Four columns holding four entries gives each grid a single row.
        binding.recyclerCoupons.setLayoutManager(new GridLayoutManager(context, 4));
        // Created only after context is assigned, because its inflater field reads context at
        // construction.
        MenuAdapter menuAdapter = new MenuAdapter();
        binding.recyclerCoupons.setAdapter(menuAdapter);

        // Positions match ServiceViewHolder.onItemClick: 0 opens the service dialog, 1 opens
        // feedback, 2 opens the invite-code dialog and 3 shows a toast.
        myFramentServices.add(new MyFramentTag("在线客服", R.mipmap.kefu));
        myFramentServices.add(new MyFramentTag("意见反馈", R.drawable.xingyu));
        myFramentServices.add(new MyFramentTag("邀请码", R.drawable.yaoqing));
        myFramentServices.add(new MyFramentTag("今日待办", R.drawable.daiban));

        binding.recyclerFriends.setLayoutManager(new GridLayoutManager(context, 4));
        ServiceAdapter serviceAdapter = new ServiceAdapter();
        binding.recyclerFriends.setAdapter(serviceAdapter);

        // Every entry in this grid shows the same toast when tapped, so position plays no part
        // here.
        myFramentTeams.add(new MyFramentTag("今日红包", R.drawable.hongbao));
        myFramentTeams.add(new MyFramentTag("幸运转盘", R.drawable.yijian));
        myFramentTeams.add(new MyFramentTag("瓜瓜乐", R.drawable.guagua));
        myFramentTeams.add(new MyFramentTag("开心农场", R.drawable.nongchang));

        binding.recyclerTeam.setLayoutManager(new GridLayoutManager(context, 4));
        GameAdapter gameAdapter = new GameAdapter();
        binding.recyclerTeam.setAdapter(gameAdapter);
        binding.withdrawalContainer.setOnClickListener(this);
        binding.msgContainer.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.vipContainer.setOnClickListener(this);
        binding.historyText.setOnClickListener(this);
        binding.privacyText.setOnClickListener(this);
        binding.userAgreementText.setOnClickListener(this);
        // A single progress dialog is reused by queryMaster and by the bind request. Each of them
        // shows it and then dismisses it in its reply handlers.
        this.loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage(getString(R.string.plese_weit));
        // The id text is set only here. updateUi does not touch it, so a later change of user
        // leaves this text unchanged.
        binding.codeText.setText("ID:" + user.userId);
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // Only pull-down refresh is enabled and load-more stays off, so onRefresh is the only
        // listener callback in use.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

    }

    /**
     * Redraws the header from the current user. It binds the user, shows the integer amounts
     * divided by 100, resets today's amount when the calendar day has changed, and toggles the
     * message badge.
     */
    @SuppressLint("SetTextI18n")
    public final void updateUi() {
        binding.setUser(user);

        // Amounts are shown divided by 100: a myTotalMoney of 12345 shows as 123.45, and 250 shows
        // as 2.5. A zero or negative amount skips setText, so the view keeps whatever text it
        // already had.
        if (user.money > 0) {
            binding.surplusMoneyText.setText(BigDecimal.valueOf(user.money).divide(new BigDecimal(100)).toString());
        }
        int myTotalMoney = user.myTotalMoney;
        if (myTotalMoney > 0) {
            binding.totalMoneyText.setText(BigDecimal.valueOf(myTotalMoney).divide(new BigDecimal(100)).toString());
        }
        // The time of the last day reset is kept in the "data" preferences. The 0L default means
        // no reset has been recorded yet, which sends control to the else branch.
        long lastTime = (long) SpUtil.get("data", "lastTime", 0L);
        if (lastTime > 0) {
            String formatLastDate = TimeFormatter.getInstance().formatDate(lastTime);
            String formatNowDate = TimeFormatter.getInstance().formatDate(System.currentTimeMillis());

            // Compares formatted dates rather than elapsed milliseconds. The reset therefore
            // happens on the first call after the date label changes, even if only minutes have
            // passed since lastTime.
            if (formatNowDate.equals(formatLastDate)) {
                int todayMoney = user.todayMoney;
                if (todayMoney > 0) {
                    binding.todayMoneyText.setText(BigDecimal.valueOf(todayMoney).divide(new BigDecimal(100)).toString());
                }
            } else {
                binding.todayMoneyText.setText("0");
                SpUtil.put("data", "lastTime", System.currentTimeMillis());
                CacheDatabase.getInstance().getUserDao().updateTodayMoney(0, user.userId);
            }

        } else {
            // With no reset recorded, this performs the same reset as a new day, so lastTime
            // exists and later calls compare dates.
            binding.todayMoneyText.setText("0");
            SpUtil.put("data", "lastTime", System.currentTimeMillis());
            CacheDatabase.getInstance().getUserDao().updateTodayMoney(0, user.userId);

        }
        // A count of zero or below hides the badge. Any other count is shown as its number, so a
        // count of 3 shows "3".
        if (user.sytemmsgCount > 0) {
            binding.sysCountText.setVisibility(View.VISIBLE);
            binding.sysCountText.setText(String.valueOf(user.sytemmsgCount));
        } else {
            binding.sysCountText.setVisibility(View.GONE);
        }


    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no network no request is sent, and the header stays open until noNetworkRunnable
        // closes it 4 seconds later with a toast. Each repeated pull posts another delayed run.
        if (!StringUtils.isNetworkAvailable(getContext())) {
            handler.postDelayed(noNetworkRunnable, 4000L);
            return;
        }

        // A throttled refresh closes the header at once without sending a request.
        if (ClickThrottle.isRapidClick(getActivity())) {
            finishRefresh();
            return;
        }
        if (user == null) {
            return;
        }


        // Fetches the current user by id. onFinish handles the parsed user and onSuccess shows the
        // no-network toast, and each posts a header close to the UI thread while the fragment
        // still has an activity.
        ApiRequest request = ApiClient.get("/user/getUser");
        request.put("userid", user.userId);
        request.enqueue(new RequestCallback<User>(){

            @Override
            public void onFinish(ApiResponse<User> response) {

                // The session is updated before the UI update is posted. Null data leaves the
                // session unchanged, and the UI step then only closes the header. A screen left
                // before the reply has no activity and takes the saved user when it opens again.
                if (response.data != null) {
                    UserSession.getInstance().saveUser(response.data);
                }
                if (getActivity() == null) {
                    return;
                }
                // View work goes through runOnUiThread, so it runs on the main thread whatever
                // thread delivers the callback.
                getActivity().runOnUiThread(() -> updateUser(response));
            }

            @Override
            public void onSuccess(ApiResponse<User> response) {
                super.onSuccess(response);
                if (getActivity() == null) {
                    return;
                }
                // This path shows the no-network toast and then closes the header, leaving both
                // the fragment's user and the session unchanged.
                ToastUtil.showNoNetToast(getActivity());
                getActivity().runOnUiThread(this::finishRefreshing);

            }

            private void finishRefreshing() {
                finishRefresh();
            }

            // Replaces the fragment's user, redraws it, and posts a 107 message carrying the new
            // user to InviteFragment and HomeFragment. The header is closed whether or not data
            // arrived.
            private void updateUser(ApiResponse response) {
                app.log.common.Logger.log("刷新了哦");

                if (response.data != null) {
                    user = (User) response.data;
                    updateUi();
                    MessageSocket socket = new MessageSocket();
                    socket.id = 107;
                    socket.user = (User) response.data;
                    // Messages are addressed by the simple class name of the receiving fragment.
                    SocketBus.getDefault().post(InviteFragment.class.getSimpleName(), socket);
                    SocketBus.getDefault().post(HomeFragment.class.getSimpleName(), socket);

                }
                finishRefresh();
            }


        }, new JsonResponseParser());

    }


    /**
     * Applies pushed changes to the shared user. 101 copies the three money fields and redraws,
     * 103 sets the nickname and title, and 104 sets the avatar and reloads the image. 102 copies
     * the payout account fields without redrawing, and 107 replaces the whole user. Any other id
     * is ignored.
     */
    @Override
    public void onSocketMessage(MessageSocket socket) {
        super.onSocketMessage(socket);

        switch (socket.id) {
            case 101:
                // socket.user must be non-null for ids 101 and 102, because only the 107 case
                // checks it for null.
                User commissionUser = socket.user;
                user.myTotalMoney = commissionUser.myTotalMoney;
                user.todayMoney = commissionUser.todayMoney;
                user.money = commissionUser.money;
                updateUi();
                break;
            case 103:
                String nickname = socket.nickname;
                user.nickname = nickname;
                binding.titleLabel.setText(nickname);
                break;
            case 104:
                String avtar = socket.avtar;
                user.avatar = avtar;
                ImageLoader.loadHeadImage(avtar, binding.avatarImage);
                break;
            case 102:
                User payoutUser = socket.user;
                user.aliAbout = payoutUser.aliAbout;
                user.wxAbout = payoutUser.wxAbout;
                user.realName = payoutUser.realName;
                break;
            case 107:
                User newUser = socket.user;
                // A 107 message without a user returns early and keeps the current user.
                if (newUser == null) {
                    return;
                }

                this.user = newUser;
                updateUi();
                break;
        }
    }

    /**
     * Shows myFramentTeams. getItemViewType returns a layout resource id, and onCreateViewHolder
     * passes that id straight to DataBindingUtil.inflate as the layout to inflate.
     */
    public class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {
        /**
         * Built when the adapter is constructed, from the fragment's context field, which must
         * already be set.
         */
        public LayoutInflater inflater = LayoutInflater.from(context);

        @Override
        public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdapterImgBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            return new GameViewHolder(binding.getRoot(), binding);
        }

        @Override
        public int getItemViewType(int position) {

            return R.layout.adapter_myframent_tag3;
        }

        @Override
        public void onBindViewHolder(GameViewHolder holder, int position) {
            MyFramentTag tag = myFramentTeams.get(position);
            holder.bind(tag, position);
        }

        @Override
        public int getItemCount() {
            return myFramentTeams.size();
        }

        public class GameViewHolder extends RecyclerView.ViewHolder {
            public AdapterImgBinding binding;

            public GameViewHolder(View v, AdapterImgBinding binding) {
                super(v);
                this.binding = binding;
            }

            private void showComingSoon(View view) {

                ToastUtil.showGrayToast(getContext(), "敬请期待!");
            }

            @SuppressLint("SetTextI18n")
            public void bind(MyFramentTag tag, int position) {
                binding.setText(tag.text);
                binding.imageView.setBackgroundResource(tag.textimg);
                binding.rootLayout.setOnClickListener(this::showComingSoon);

            }
        }
    }

    /**
     * Uses the same pattern as GameAdapter, with the layout id as the view type, for
     * myFramentServices.
     */
    public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
        public LayoutInflater inflater = LayoutInflater.from(context);

        @Override
        public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdapterItemBaseBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);

            return new ServiceViewHolder(binding.getRoot(), binding);
        }

        @Override
        public int getItemViewType(int position) {


            return R.layout.adapter_myframent_tag2;
        }

        @Override
        public void onBindViewHolder(ServiceViewHolder holder, int position) {
            MyFramentTag tag = myFramentServices.get(position);
            holder.bind(tag, position);

        }

        @Override
        public int getItemCount() {
            return myFramentServices.size();
        }

        public class ServiceViewHolder extends RecyclerView.ViewHolder {
            public AdapterItemBaseBinding binding;

            public ServiceViewHolder(View v, AdapterItemBaseBinding binding) {
                super(v);
                this.binding = binding;
            }

            @SuppressLint("SetTextI18n")
            private void onItemClick(int position, View view) {
                if (ClickThrottle.isFastClick(getActivity())) {
                    return;
                }
                switch (position) {
//在线客服
                    case 0:
                        //客服确认
                        kefuDialog = new Dialog(getContext(), R.style.TransparentDialog);
                        // A new dialog is built on every tap, and its layout is inflated without a
                        // parent. The dialog's window size is set further down.
                        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dilog_add_kefu, null);
                        View codeImg = view1.findViewById(R.id.code_img);
                        View saveCode = view1.findViewById(R.id.save_code);
                        // The code image view is captured so that saveCode can draw its current
                        // pixels.
                        saveCode.setOnClickListener(v -> saveCode(codeImg, v));
                        View close = view1.findViewById(R.id.code_close);
                        close.setOnClickListener(this::closeKefu);
                        kefuDialog.setContentView(view1);

                        Window window = kefuDialog.getWindow();
                        // Centered window filling the screen in both directions, with the style
                        // animation applied on the dialog's own window.
                        window.setGravity(Gravity.CENTER);
                        window.setWindowAnimations(R.style.mystyle); //添加动画
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        kefuDialog.show();
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case 2:
                        //绑定邀请码

                        if (!StringUtils.isEmpty(user.masterUserid)) {
                            // A user who already has a master gets this toast and no dialog, so
                            // only an empty masterUserid reaches the dialog below.
                            ToastUtil.showTransparentToast(context, "已于" + user.masterUserid + "绑定师徒关系");
                            return;
                        }

                        View view2 = LayoutInflater.from(context).inflate(R.layout.dilog_my_invite_code, null);
                        // Like kefuDialog, a new dialog is built on every tap and kept in
                        // inviteDialog, so that closeInvite and showInviterDialog can dismiss it.
                        inviteDialog = (new AlertDialog.Builder(context)).create();

                        Window window2 = inviteDialog.getWindow();
                        window2.setGravity(Gravity.CENTER);
                        window2.setWindowAnimations(R.style.mystyle); //添加动画
                        inviteDialog.setView(view2);
                        TextView boundBtn = view2.findViewById(R.id.invite_affat);
                        // Entry mode. The bind button starts disabled, and the watcher enables it
                        // while the field holds any character, spaces included. bindInvite then
                        // trims the text and rejects a blank code.
                        if (StringUtils.isEmpty(user.masterUserid)) {
                            View close2 = view2.findViewById(R.id.invite_close);
                            close2.setOnClickListener(this::closeInvite);

                            boundBtn.setEnabled(false);
                            EditText editText = view2.findViewById(R.id.invite_input);

                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // A length above zero enables the button, and deleting the
                                    // last character disables it again.
                                    boundBtn.setEnabled(editText.getText().toString().length() > 0);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            boundBtn.setOnClickListener(v -> bindInvite(editText, v));

                        } else {
                            // Bound mode: hides the entry panel, shows the master id and hides the
                            // close button. The bind button then only dismisses the dialog, and
                            // tapping the panel repeats the master id in a toast.
                            View no_have = view2.findViewById(R.id.no_have);
                            no_have.setVisibility(View.GONE);
                            View have = view2.findViewById(R.id.have);
                            have.setVisibility(View.VISIBLE);
                            TextView bind = view2.findViewById(R.id.bing);
                            bind.setText("已拜师(ID:" + user.masterUserid + ")");
                            View close2 = view2.findViewById(R.id.invite_close);
                            close2.setVisibility(View.GONE);
                            boundBtn.setOnClickListener(v -> closeInviteInfo(v));

                            have.setOnClickListener(this::showBound);
                        }
                        inviteDialog.show();
                        break;
                    case 3:
                        Toast.makeText(getContext(), "敬请期待!", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            private void saveCode(View codeImg, View v) {
                // Draws the code image view into a bitmap the size of its current layout. The view
                // must be laid out with a nonzero width and height, or createBitmap throws
                // IllegalArgumentException.
                Bitmap contentBitmap = Bitmap.createBitmap(codeImg.getWidth(), codeImg.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(contentBitmap);
                codeImg.draw(canvas);
                saveBitmap(contentBitmap);

            }

            private void closeKefu(View view) {
                kefuDialog.dismiss();
            }


            private void closeInvite(View view) {
                inviteDialog.dismiss();
            }

            private void bindInvite(EditText editText, View v) {
                String invitatonCode = editText.getText().toString().trim();
                // Input made only of whitespace, such as three spaces, passes the watcher but
                // trims to empty and stops here.
                if (invitatonCode.length() < 1) {
                    return;
                }
                // Entering one's own id is rejected before any request is sent.
                if (invitatonCode.equals(user.userId)) {
                    //自己绑定自己
                    ToastUtil.showGrayToast(context, "不能邀请自己");
                    return;
                }

                // The throttle is consulted only for codes that have passed the local checks
                // above.
                if (ClickThrottle.isFastClick(getActivity())) {
                    return;
                }

                queryMaster(invitatonCode);
                // Once the query has started, dismissing the invite dialog by any path clears the
                // input field.
                inviteDialog.setOnDismissListener(dialog -> editText.setText(""));
            }

            private void closeInviteInfo(View v) {
                inviteDialog.dismiss();
            }


            private void showBound(View view) {
                ToastUtil.showTransparentToast(getContext(), "已与" + user.masterUserid + "绑定师傅关系");
            }

            @SuppressLint("SetTextI18n")
            public void bind(MyFramentTag tag, int position) {
                binding.setName(tag.text);
                binding.avatarImage.setBackgroundResource(tag.textimg);
                binding.rootLayout.setOnClickListener(v -> onItemClick(position, v));

            }


        }
    }


    /**
     * Uses the same pattern as GameAdapter, with the layout id as the view type, for
     * myFramentMenus.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
        public LayoutInflater inflater = LayoutInflater.from(context);

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            AdapterSubtitleBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);

            return new MenuViewHolder(binding.getRoot(), binding);
        }

        @Override
        public int getItemViewType(int position) {


            return R.layout.adapter_myframent_tag;
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            MyFramentTag tag = myFramentMenus.get(position);
            holder.bind(tag, position);

        }

        @Override
        public int getItemCount() {
            return myFramentMenus.size();
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {
            public AdapterSubtitleBinding binding;

            public MenuViewHolder(View v, AdapterSubtitleBinding binding) {
                super(v);
                this.binding = binding;
            }

            @SuppressLint("SetTextI18n")
            private void onItemClick(int position, View view) {
                Intent intent;
                switch (position) {
//推广中心
                    case 0:
                        intent = new Intent(getActivity(), PrenticeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), MoneyHistroyActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), ProblemActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent2 = new Intent(getActivity(), MysetingActivity.class);

                        startActivityForResult(intent2, 871);
                        break;
                }
            }


            @SuppressLint("SetTextI18n")
            public void bind(MyFramentTag tag, int position) {
                binding.setText(tag.text);
                binding.imageView.setBackgroundResource(tag.textimg);
                binding.rootLayout.setOnClickListener(v -> onItemClick(position, v));

            }
        }
    }

    /**
     * 查询师傅
     */
    public final void queryMaster(String invitatonCode) {
        // Shown here and dismissed in both onFinish and onSuccess.
        loadingDialog.show();
        ApiRequest request = ApiClient.get("/user/queryMaster");
        // The typed invitation code is sent as the user id to look up.
        request.put("userid", invitatonCode);
        request.enqueue(new RequestCallback<User>(){

            @Override
            public void onFinish(ApiResponse<User> response) {
                // A reply with data opens the inviter confirmation on the UI thread. Otherwise the
                // response code is turned into text and passed to showCodeMessage.
                if (response.data != null) {

                    getActivity().runOnUiThread(() -> showInviterDialog(response, invitatonCode));
                } else {
                    ToastUtil.showCodeMessage(getActivity(), "" + response.code, null);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ApiResponse<User> response) {
                super.onSuccess(response);
                loadingDialog.dismiss();
                getActivity().runOnUiThread(this::showNetworkError);

            }

            private void showNetworkError() {
                ToastUtil.showGrayToast(getContext(), getString(R.string.no_net));

            }

            // Closes the entry dialog and opens a confirmation showing the inviter's name through
            // nameOrDefault, the avatar and the prenticeCount. Confirming there sends the bind
            // request.
            private void showInviterDialog(ApiResponse response, String invitatonCode) {
                inviteDialog.dismiss();
                View view2 = LayoutInflater.from(context).inflate(R.layout.dilog_add_inviter, null);
                AlertDialog dialog = (new AlertDialog.Builder(context)).create();
                Window window2 = dialog.getWindow();
                window2.setGravity(Gravity.CENTER);
                window2.setWindowAnimations(R.style.mystyle); //添加动画
                dialog.setView(view2);
                TextView tv_name = (TextView) view2.findViewById(R.id.inviter_nickname);
                tv_name.setText(DataFormatter.getInstance().nameOrDefault(((User) response.data).nickname));
                CircleImageView icon = (CircleImageView) view2.findViewById(R.id.inviter_avtar);
                TextView tv_count = (TextView) view2.findViewById(R.id.inviter_count);
                tv_count.setText("收徒量:" + ((User) response.data).prenticeCount);
                ImageLoader.loadHeadImage(((User) response.data).avatar, icon);

                view2.findViewById(R.id.invite_close).setOnClickListener(v -> dialog.dismiss());
                view2.findViewById(R.id.invite_affat).setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        if (ClickThrottle.isFastClick(getActivity())) {
                            return;
                        }
                        loadingDialog.show();
                        // The bind request carries this user's id and phone together with the
                        // queried user's id and gtcid.
                        ApiRequest request = ApiClient.get("/prentice/addPrentice");
                        request.put("myuserid", user.userId);
                        request.put("myphone", user.phone);
                        request.put("userid", ((User) response.data).userId);
                        request.put("gtcid", ((User) response.data).gtcid);

                        request.execute(new RequestCallback<String>() {
                            @Override
                            public void onSuccess(ApiResponse<String> response) {
                                super.onSuccess(response);
                                loadingDialog.dismiss();
                                ToastUtil.showNoNetToast(getActivity());
                            }

                            @Override
                            public void onFinish(ApiResponse<String> response2) {
                                super.onFinish(response2);
                                // The outcome is read as a string from the "status" field of the
                                // JSON in response2.message. A null status skips every branch, but
                                // both dialogs are still dismissed below.
                                String code = JSON.parseObject(response2.message).getString("status");

                                if (code != null) {
                                    // Status "200" records the master on the UI thread. Any other
                                    // status is parsed as an int, so a non-numeric status throws
                                    // NumberFormatException before the two dismiss calls are
                                    // reached.
                                    if (code.equals("200")) {
                                        getActivity().runOnUiThread(() -> bindMasterSuccess(invitatonCode));
                                    } else {
                                        // For 1026, local state is updated as on success: the
                                        // typed code is stored as master in memory and in the
                                        // cache database, and a toast reports it. Every other code
                                        // goes to showCodeMessage.
                                        if (1026 == Integer.parseInt(code)) {
                                            user.masterUserid = invitatonCode;
                                            CacheDatabase.getInstance().getUserDao().updateMaster(user.userId, invitatonCode);
                                            ToastUtil.showGrayToast(getActivity(), "已经是您的师傅了!");
                                        } else {
                                            ToastUtil.showCodeMessage(getActivity(), code, null);
                                        }

                                    }
                                }
                                loadingDialog.dismiss();
                                dialog.dismiss();

                            }


                            // Stores the master both in the in-memory user and in the cache
                            // database, so the next tap on the invite-code entry shows the
                            // already-bound toast.
                            private void bindMasterSuccess(String invitatonCode) {
                                user.masterUserid = invitatonCode;
                                CacheDatabase.getInstance().getUserDao().updateMaster(user.userId, invitatonCode);
                                ToastUtil.showStyledToast(getActivity(), "恭喜您有师傅了", 6000L, 1);
                            }

                        });
                    }
                });
                dialog.show();
            }
        }, new JsonResponseParser());


    }


    /**
     * Routes the clicks registered in loadData by view id. Only the withdrawal entry is throttled.
     * The agreement and privacy entries open WebViewActivity with a URL built from
     * ApiConfig.baseUrl and a title extra.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.my_withdrawal:
                if (ClickThrottle.isFastClick(getActivity())) {
                    return;
                }
                intent = new Intent(getActivity(), WithdrawalActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.myframent_userxieyi:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", app.config.ApiConfig.baseUrl + "/user-protocol.html");
                intent.putExtra("titel", "用户协议");

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.my_history:
                intent = new Intent(getActivity(), MoneyHistroyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.myframent_yinsi:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", app.config.ApiConfig.baseUrl + "/privacy.html");
                intent.putExtra("titel", "隐私协议");

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // Needs the host activity to be a HomeActivity, because the cast throws
            // ClassCastException otherwise. Tab index 3 is then selected there.
            case R.id.my_msg:
                ((HomeActivity) getActivity()).selectTab(3);
                break;
            case R.id.my_avatar:
                MediaLauncher.showBigImage(getActivity(), user.avatar);
                break;
            case R.id.myframent_vip:
                ToastUtil.showGrayToast(context, "即将上线！");
                break;


        }

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 886 from any activity this fragment started finishes the host activity, and
        // the request code is not checked.
        if (resultCode == 886) {
            getActivity().finish();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false, so the root is returned for the fragment machinery to attach.
        binding = MyFragmentBinding.inflate(inflater, container, false);

        // If the root already has a parent, that parent's children are removed before the root is
        // returned.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        return binding.getRoot();
    }

    /**
     * Writes the bitmap as a JPEG into a folder named after the app in external storage, adds it
     * to the system image store and asks the media scanner to index the file. It then reports
     * success and closes the service dialog.
     */
    public final void saveBitmap(Bitmap contentBitmap) {
        //首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        if (!appDir.exists()) {
            // mkdir creates only this one level and its result is not checked, so a failed create
            // surfaces as a write failure below.
            appDir.mkdir();
        }
        // A random UUID in the name means each save creates a new file rather than replacing the
        // previous one.
        String fileName = "daaren_" + UUID.randomUUID().toString() + ".jpg";
        File file = new File(appDir, fileName);
        // A write failure closes the stream, shows a failure toast and stops here, before the
        // gallery insert, the scan broadcast and the success toast.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            contentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showGrayToast(getContext(), "保存失败");
            return;
        }


        //其次把文件插入到系统图库
        String path = file.getAbsolutePath();
        try {
            // A FileNotFoundException from insertImage is only logged, and the scan broadcast and
            // success toast still follow.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), path, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
        ToastUtil.showGrayToast(getContext(), getString(R.string.save_suecss));
        // kefuDialog must be set here, which holds when saveBitmap is called from saveCode in the
        // service dialog.
        kefuDialog.dismiss();


    }

    @Override
    public void onDestroy() {
        // Removes a pending no-network run so that its toast does not show after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(noNetworkRunnable);
        }
        super.onDestroy();
    }

}
