/*
 * Runs a daily sign-in screen with three lists, all drawn from the one SignInVo held in signInVo:
 * four timed punch slots, five reward cells and four egg tasks. loadData shows the SignInVo cached
 * for this user at once. It then asks /user/getSignIn, replaces signInVo with the answer, caches
 * it again and sets dataLoaded. Punch, egg and claim clicks each send a signed request; while
 * dataLoaded is false they first go through fetchSignIn, which reloads signInVo and may then run
 * the action. After each server change, refreshSignInView and refreshEggList redraw from signInVo,
 * and amounts stay whole hundredths of a yuan, divided by 100 only for display.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.EggTag;
import com.brirelor.model1.bean.HitCard;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.SignIn;
import com.brirelor.model1.bean.SignInVo;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.base.SocketBus;
import app.base.SocketFragment;
import app.config.AppConfig;
import app.databinding.ClockInItemBinding;
import app.databinding.SeeItemBindingBase;
import app.databinding.RedItemBinding;
import app.databinding.SignInBindingBase;
import app.net.ApiClient;
import app.net.ApiRequest;
import app.net.ApiResponse;
import app.net.DecryptingJsonParser;
import app.net.JsonResponseParser;
import app.net.RequestCallback;
import app.util.ClickThrottle;
import app.util.SpacingItemDecoration;
import app.util.TimeFormatter;
import app.util.ToastUtil;
import app.store.CacheStore;
import app.store.SoundPlayer;
import app.store.UserSession;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignInFragment extends SocketFragment implements View.OnClickListener {

    /**
     * Host activity, set once in loadData. Toasts, dialogs, inflaters and runOnUiThread calls in
     * this class all use it, so none of them may run before loadData.
     */
    private Activity activity;
    /**
     * Shared progress dialog for the egg, punch, claim and fetchSignIn requests. It is created
     * near the end of loadData, so those paths rely on loadData having run first.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null unless loadData found no cached SignInVo; the response handlers hide it only when
     * it is non-null.
     */
    private ViewStub noDataStub;
    private DayAdapter dayAdapter;
    private RedAdapter redAdapter;
    private EggAdapter eggAdapter;
    private SignInBindingBase binding;
    /**
     * Labels for the punch slots, filled in loadData. Its size is DayAdapter's item count, and an
     * index here is the slot position 0..3 that is sent as timeCount.
     */
    private List<String> punchLabels = new ArrayList<>();
    /**
     * Labels for the five reward cells (first, highest, today, tomorrow, day after), filled in
     * loadData; RedAdapter draws position n from element n.
     */
    private List<String> redLabels = new ArrayList<>();
    /**
     * Source for all three lists. It is set from cache in loadData and replaced by each getSignIn
     * response that has data. Punch responses replace only its signIn, and egg responses edit
     * eggTags and signIn.todayMoney in place.
     */
    private SignInVo signInVo;
    /**
     * Today's total in yuan as text, e.g. todayMoney 35 gives "0.35". refreshSignInView and each
     * egg hit set it, and reward cell 2 shows it.
     */
    private String todayMoneyYuan;
    /**
     * Highest reward in yuan as text, or "0" when signInVo.highMoney is not positive. Reward cell
     * 1 shows it, and a claim larger than user.hightMoney raises it.
     */
    private String highMoneyText;

    /**
     * dialogView and dataDialogView double as built-once flags: each dialog is inflated the first
     * time it is needed, and its views are reused after that.
     */
    private View dialogView;
    private View dataDialogView;
    private Dialog redDialog;
    private Dialog dataDialog;
    /**
     * Views inside the reward dialog. showRedDialog looks them up once and rewrites their text on
     * every show.
     */
    private TextView amountText;
    private TextView todayTotalText;
    private TextView titleText;
    /**
     * Session user, read in loadData. claimTodayMoney sends its hightMoney with the request and,
     * on success, adds the claimed amount to its money fields.
     */
    private User user;

    /**
     * Taken from user in loadData. It forms the cache key and goes into every request and
     * signature; egg and punch requests stop without a message when it is null.
     */
    private String userId;

    /**
     * Number of filled punch slots, recounted from zero on every refreshSignInView.
     */
    private int punchedCount = 0;

    /**
     * Claim threshold in hundredths of a yuan, so 80 means 0.8 yuan. It is compared with
     * signIn.todayMoney both to enable the claim button and to gate claimTodayMoney.
     */
    private int minMoney = 80;

    /**
     * Draws the five reward cells in a one-row, five-column grid, one cell per redLabels entry.
     * Cells 0 to 2 show amounts, and cells 3 and 4 show future days.
     */
    private class RedAdapter extends RecyclerView.Adapter<RedAdapter.RedViewHolder> {
        private LayoutInflater inflater;

        public RedAdapter() {
            this.inflater = LayoutInflater.from(activity);
            getResources();
        }

        @Override
        public RedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is the layout id returned by getItemViewType, so every cell inflates
            // adapter_red.
            RedItemBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, viewType,
                    parent, false);
            return new RedViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(RedViewHolder holder, int position) {
            // The label comes from redLabels, and the amounts come from the fragment fields read
            // inside bind.
            holder.bind(redLabels.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A nulled list is replaced by an empty one, so the count is never read from null.
            if(redLabels == null){
                redLabels = new ArrayList<>();
            }
            return redLabels.size();
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.adapter_red;
        }

        class RedViewHolder extends RecyclerView.ViewHolder {
            RedItemBinding binding;

            RedViewHolder(View itemView, RedItemBinding binding) {
                super(itemView);
                this.binding = binding;
            }

            @SuppressLint("SetTextI18n")
            void bind(String text, int position) {
                binding.setSignInText(text);
                // Until signInVo and its SignIn are loaded, cells show only their label.
                if (signInVo == null || signInVo.signIn == null) {
                    return;
                }

                // Amounts go by position: cell 0 always shows 0.5, cell 1 shows highMoneyText and
                // cell 2 shows todayMoneyYuan. Cells 3 and 4 hide the amount block and show a day
                // caption with the closed icon.
                switch (position) {
                    case 0: {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.subtitleText.setVisibility(View.GONE);
                        // While fristone is set, the first three cells are retitled as not signed
                        // in; otherwise their title is left as it was.
                        if (signInVo.signIn.fristone) {
                            binding.titleText.setText("未签到");
                        }

                        binding.moneyText.setText("0.5");
                        binding.iconImage.setBackgroundResource(R.drawable.red_small_open);
                        break;
                    }
                    case 1: {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.subtitleText.setVisibility(View.GONE);
                        if (signInVo.signIn.fristone) {
                            binding.titleText.setText("未签到");
                        }

                        binding.moneyText.setText(highMoneyText);
                        binding.iconImage.setBackgroundResource(R.drawable.red_small_open);
                        break;
                    }
                    case 2: {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.subtitleText.setVisibility(View.GONE);
                        if (signInVo.signIn.fristone) {
                            binding.titleText.setText("未签到");
                        }
                        binding.moneyText.setText(todayMoneyYuan);
                        binding.iconImage.setBackgroundResource(R.drawable.red_small_open);
                        break;
                    }
                    case 3: {
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        // Future days use the closed red-packet icon, while cells 0 to 2 use the
                        // open one.
                        binding.iconImage.setBackgroundResource(R.drawable.red_small);
                        binding.subtitleText.setText("明天签到");
                        break;
                    }
                    case 4: {
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        binding.iconImage.setBackgroundResource(R.drawable.red_small);
                        binding.subtitleText.setText("后天签到");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Draws one row per entry in signInVo.eggTags. Rows 0 and 1 are video tasks capped at five
     * hits, and rows 2 and 3 are morning and evening check-ins allowed once. Clicking a row that
     * is not yet done sends a hit request and folds the winnings into today's total.
     */
    private class EggAdapter extends RecyclerView.Adapter<EggAdapter.EggViewHolder> {

        private LayoutInflater inflater;
        private final Resources resources = getResources();


        EggAdapter() {
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public EggViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SeeItemBindingBase binding = androidx.databinding.DataBindingUtil.inflate(inflater,
                    viewType, parent, false);
            return new EggViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(EggViewHolder holder, int position) {
            // Binding indexes signInVo.eggTags directly, so position must fall within that list.
            holder.bind(signInVo.eggTags.get(position), position);
        }

        @Override
        public int getItemCount() {
            // This dereferences signInVo, so signInVo must be set before the list is laid out. A
            // missing eggTags list becomes an empty one, which gives zero rows.
            if (signInVo.eggTags == null) {
                signInVo.eggTags = new ArrayList<>();
            }
            return signInVo.eggTags.size();
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.adapter_see;
        }

        /**
         * Entry point from a row click; type, position and hit_time are the values captured when
         * the row was bound. Fast repeats are dropped. Before the first successful load the hit
         * waits on fetchSignIn, whose callback runs only if the reloaded SignIn exists and
         * fristone is false.
         */
        private void hitEgg(int type, int position, int hit_time) {
            if (ClickThrottle.isFastClick(activity)) {
                return;
            }
            if (dataLoaded) {
                requestEggHit(type, position, hit_time);
            } else {
                fetchSignIn(o -> onEggCallback(type, position, hit_time, o));
            }
        }

        /**
         * Observer target for fetchSignIn. The value passed in is ignored, and the hit is sent
         * with the values captured earlier.
         */
        private void onEggCallback(int type, int position, int hit_time, Object o) {
            requestEggHit(type, position, hit_time);
        }

        private void requestEggHit(int type, int position, int hit_time) {
            // The limits use the hit_time captured at bind time: rows 0 and 1 refuse at 5 or more,
            // and rows 2 and 3 at 1 or more. For example, a video row bound with hit_time 4 still
            // sends, and the server's answer sets the new count.
            if (position == 0 || position == 1) {
                if (hit_time >= 5) {
                    ToastUtil.showStyledToast(activity, "今天本类型砸金蛋次数满了", 2500L, 2);
                    return;
                }
            } else if (position == 2 || position == 3) {
                if (hit_time > 0) {
                    ToastUtil.showStyledToast(activity, "今天本类型砸金蛋次数满了", 2500L, 2);
                    return;
                }
            }

            // With no user id nothing is sent and no message is shown.
            if (userId == null) return;

            // The signature is the hex MD5 of signKey followed by userId; time is sent but, unlike
            // in claimTodayMoney, it is not part of the hash.
            String preKey = AppConfig.signKey;
            long time = System.currentTimeMillis();
            String code = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(preKey + userId)));
            progressDialog.show();

            // The egg's type is sent, not the row position. The position is used only locally to
            // find which EggTag to update.
            ApiRequest request = ApiClient.request("/hittime/hitCard");
            request.addParam("time", time);
            request.addParam("type", type);
            request.addParam("userid", userId);
            request.addParam("sign", code);
            request.execute(new RequestCallback<HitCard>() {
                        @Override
                        public void onSuccess(ApiResponse<HitCard> response) {
                            progressDialog.dismiss();
                            ToastUtil.showNoNetToast(activity);
                        }

                        @Override
                        public void onFinish(ApiResponse<HitCard> response) {
                            // A response with data updates state on the UI thread. Without data,
                            // the response code is shown as a message, and in both cases the
                            // progress dialog is dismissed at the end.
                            if (response.data != null) {
                                HitCard hitCard = response.data;
                                activity.runOnUiThread(() -> {
                                    // The server's hit count and start time overwrite the row's
                                    // EggTag, so the next bind shows the new limit state.
                                    EggTag eggTag = signInVo.eggTags.get(position);
                                    eggTag.hit_time = hitCard.hitTime;
                                    eggTag.start_time = hitCard.startTime;
                                    signInVo.eggTags.set(position, eggTag);

                                    // With no SignIn yet, a new one is created that holds only
                                    // this hit; otherwise the hit is added to today's total. For
                                    // example, 60 already plus a hit of 25 gives 85 hundredths.
                                    if (signInVo.signIn == null) {
                                        SignIn signIn = new SignIn();
                                        signIn.userid = userId;
                                        signIn.todayMoney = hitCard.money;
                                        signInVo.signIn = signIn;
                                    } else {
                                        signInVo.signIn.todayMoney += hitCard.money;
                                    }

                                    // Converts the hit to yuan by exact division with no fixed
                                    // scale, e.g. 25 becomes 0.25 and 50 becomes 0.5.
                                    String eggText = BigDecimal.valueOf(hitCard.money)
                                            .divide(new BigDecimal(100)).toString();

                                    showRedDialog("恭喜您砸得金蛋", eggText + "元");
                                    // The egg list is rebound before the totals change below,
                                    // because the EggTag above is already updated.
                                    refreshEggList();
                                    todayMoneyYuan = BigDecimal.valueOf(signInVo.signIn.todayMoney)
                                            .divide(new BigDecimal(100)).toString();
                                    binding.todayMoney3.setText(todayMoneyYuan);
                                    redAdapter.notifyDataSetChanged();
                                    binding.time.setText(todayMoneyYuan + "元 / 最高20元");
                                    // Progress is a percentage of 2000 hundredths, the 20-yuan
                                    // ceiling in the caption, and stays at 100 from 2000 up.
                                    if (signInVo.signIn.todayMoney >= 2000) {
                                        binding.progressBar.setProgress(100);
                                    } else {
                                        // A negative maximum fraction count is treated as zero, so
                                        // the percentage is formatted as a whole number before
                                        // parseInt. For example, todayMoney 500 gives 500/2000*100
                                        // = 25.
                                        NumberFormat numberFormat = NumberFormat.getInstance();
                                        numberFormat.setMaximumFractionDigits(-1);
                                        String result = numberFormat.format((float) signInVo.signIn.todayMoney / 2000 * 100);
                                        binding.progressBar.setProgress(Integer.parseInt(result));
                                    }
                                    // The user's "signInvo" cache is what loadData shows before the
                                    // network answers, so it is rewritten after every local
                                    // change.
                                    String json = JSON.toJSONString(signInVo);
                                    CacheStore.save("signInvo" + userId, json);
                                    CacheStore.update("signInvo" + userId, json);

                                    // The claim button is worked out again from the new total. At
                                    // or above minMoney it is enabled; otherwise it shows the
                                    // shortfall, e.g. a total of 55 leaves 25, shown as 0.25.
                                    if (signInVo.signIn.todayMoney >= minMoney) {
                                        binding.getMoney.setEnabled(true);
                                        binding.getMoney.setText("立即领取签到奖励");
                                    } else {
                                        binding.getMoney.setEnabled(false);
                                        String c = BigDecimal.valueOf(minMoney - signInVo.signIn.todayMoney)
                                                .divide(new BigDecimal(100)).toString();
                                        binding.getMoney.setText("还差" + c + "元才能领取签到奖励");
                                    }
                                });
                            } else {
                                ToastUtil.showCodeMessage(activity, response.code + "", null);
                            }
                            // Runs on the callback's thread right after posting the UI update, so
                            // the dialog can close before that update is drawn.
                            progressDialog.dismiss();
                        }
                    }, new JsonResponseParser());
        }

        /**
         * Binds one task row. Only rows below their limit get a click listener, and that listener
         * passes the hit_time current at bind time.
         */
        class EggViewHolder extends RecyclerView.ViewHolder {
            SeeItemBindingBase binding;

            EggViewHolder(View itemView, SeeItemBindingBase binding) {
                super(itemView);
                this.binding = binding;
            }

            @SuppressLint("SetTextI18n")
            void bind(EggTag eggTag, int position) {
                switch (position) {
                    case 0: {
                        // Video rows cap hit_time at 5 inside the EggTag itself, so both the shown
                        // count and the stored tag never pass 5.
                        if (eggTag.hit_time > 5) {
                            eggTag.hit_time = 5;
                        }
                        binding.titel.setText("观看30秒视频1(观看上限:" + eggTag.hit_time + "/5次)");
                        binding.subheading.setText("每观看1次完整视频，可获得0.01元-0.3元金蛋");
                        binding.image.setBackgroundResource(R.drawable.video2);
                        if (eggTag.hit_time >= 5) {
                            binding.eggText.setText("已完成");
                            binding.eggText.setTextColor(resources.getColor(R.color.textPrimary));
                            binding.eggText.setBackgroundResource(R.drawable.button_color_bragourd);
                        } else {
                            binding.eggText.setText("砸金蛋");
                            binding.eggText.setBackgroundResource(R.drawable.button_color_yellow_bian_round);
                            binding.eggText.setTextColor(resources.getColor(R.color.color_white));
                            binding.root.setOnClickListener(v -> hitEgg(eggTag.type, position, eggTag.hit_time));
                        }
                        break;
                    }
                    case 1: {
                        if (eggTag.hit_time > 5) {
                            eggTag.hit_time = 5;
                        }
                        binding.titel.setText("观看30秒视频2(观看上限:" + eggTag.hit_time + "/5次)");
                        binding.subheading.setText("每观看1次完整视频，可获得0.01元-0.3元金蛋");
                        binding.image.setBackgroundResource(R.drawable.video2);
                        if (eggTag.hit_time >= 5) {
                            binding.eggText.setText("已完成");
                            binding.eggText.setTextColor(resources.getColor(R.color.textPrimary));
                            binding.eggText.setBackgroundResource(R.drawable.button_color_bragourd);
                        } else {
                            binding.eggText.setText("砸金蛋");
                            binding.eggText.setTextColor(resources.getColor(R.color.color_white));
                            binding.eggText.setBackgroundResource(R.drawable.button_color_yellow_bian_round);
                            binding.root.setOnClickListener(v -> hitEgg(eggTag.type, position, eggTag.hit_time));
                        }
                        break;
                    }
                    case 2: {
                        binding.titel.setText("早安打卡");
                        binding.subheading.setText("每完成1次早安打卡，可获得0.1元-0.3元");
                        binding.image.setBackgroundResource(R.drawable.sum);
                        // Check-in rows count as done after a single hit, matching the once-a-day
                        // limit in requestEggHit.
                        if (eggTag.hit_time > 0) {
                            binding.eggText.setText("已完成");
                            binding.eggText.setTextColor(resources.getColor(R.color.textPrimary));
                            binding.eggText.setBackgroundResource(R.drawable.button_color_bragourd);
                        } else {
                            binding.eggText.setText("砸金蛋");
                            binding.eggText.setTextColor(resources.getColor(R.color.color_white));
                            binding.eggText.setBackgroundResource(R.drawable.button_color_yellow_bian_round);
                            binding.root.setOnClickListener(v -> hitEgg(eggTag.type, position, eggTag.hit_time));
                        }
                        break;
                    }
                    case 3: {
                        binding.titel.setText("晚安打卡");
                        binding.subheading.setText("每完成1次晚安打卡，可获得0.1元-0.3元");
                        binding.image.setBackgroundResource(R.drawable.moon);
                        if (eggTag.hit_time > 0) {
                            binding.eggText.setText("已完成");
                            binding.eggText.setTextColor(resources.getColor(R.color.textPrimary));
                            binding.eggText.setBackgroundResource(R.drawable.button_color_bragourd);
                        } else {
                            binding.eggText.setText("砸金蛋");
                            binding.eggText.setTextColor(resources.getColor(R.color.color_white));
                            binding.eggText.setBackgroundResource(R.drawable.button_color_yellow_bian_round);
                            binding.root.setOnClickListener(v -> hitEgg(eggTag.type, position, eggTag.hit_time));
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Redraws the claim button, today's total texts, the progress bar, highMoneyText and the punch
     * counter from signInVo.signIn, then rebinds the punch and reward lists. It touches views, and
     * every caller here runs it from runOnUiThread or onResume.
     */
    @SuppressLint("SetTextI18n")
    private void refreshSignInView() {
        // Reset before the null check, so with no SignIn the count stays zero even though nothing
        // is redrawn.
        punchedCount = 0;
        // With no SignIn yet nothing is redrawn. A claimed day (getMoney non-zero) wins over the
        // amount check.
        if (signInVo.signIn == null) {
            return;
        }
        if (signInVo.signIn.getMoney != 0) {
            binding.getMoney.setEnabled(false);
            binding.getMoney.setText("今天已经成功领取了");
        } else {
            if (signInVo.signIn.todayMoney < minMoney) {
                binding.getMoney.setEnabled(false);
                String c = BigDecimal.valueOf(minMoney - signInVo.signIn.todayMoney)
                        .divide(new BigDecimal(100)).toString();
                binding.getMoney.setText("还差" + c + "元才能领取签到奖励");
            } else {
                binding.getMoney.setEnabled(true);
                binding.getMoney.setText("立即领取签到奖励");
            }
        }

        // Only sets the not-signed-in text; a cleared fristone leaves whatever text the view
        // already had.
        if (signInVo.signIn.fristone) {
            binding.firstTime.setText("未签到");
        }

        // A zero or negative total is displayed as "0.5", not "0"; a positive total is divided by
        // 100, e.g. 120 becomes 1.2.
        todayMoneyYuan = signInVo.signIn.todayMoney > 0
                ? BigDecimal.valueOf(Long.valueOf(signInVo.signIn.todayMoney)).divide(new BigDecimal(100)).toString()
                : "0.5";
        binding.todayMoney3.setText(todayMoneyYuan);
        binding.time.setText(todayMoneyYuan + "元 / 最高20元");
        // Same percentage rule as after an egg hit, e.g. 1000 hundredths fills half the bar.
        if (signInVo.signIn.todayMoney >= 2000) {
            binding.progressBar.setProgress(100);
        } else {
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(-1);
            String result = numberFormat.format((float) signInVo.signIn.todayMoney / 2000 * 100);
            binding.progressBar.setProgress(Integer.parseInt(result));
        }

        // Computed here for reward cell 1, which redAdapter rebinds at the end of this method.
        highMoneyText = signInVo.highMoney > 0
                ? BigDecimal.valueOf(Long.valueOf(signInVo.highMoney)).divide(new BigDecimal(100)).toString()
                : "0";

        // Slot 1 is counted only when slot 0 is filled, and each later slot is tested on its own.
        // For example, oneTime and threeTime set with twoTime and fourTime zero gives 2/4.
        if (signInVo.signIn.oneTime > 0) {
            punchedCount = 1;
            if (signInVo.signIn.twoTime > 0) {
                punchedCount++;
            }
            if (signInVo.signIn.threeTime > 0) {
                punchedCount++;
            }
            if (signInVo.signIn.fourTime > 0) {
                punchedCount++;
            }
            binding.todayMoney.setText("打卡有钱拿!(" + punchedCount + "/4次)");
        } else {
            binding.todayMoney.setText("打卡有钱拿!(0/4次)");
        }
        // Rebinding both lists lets DayAdapter and RedAdapter pick up the new signIn,
        // highMoneyText and todayMoneyYuan set above.
        dayAdapter.notifyDataSetChanged();
        redAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the reward popup with a title, an amount text and today's running total in yuan taken
     * from signInVo. The dialog and its views are built only on the first call, when dialogView is
     * null, and reused afterwards.
     */
    private void showRedDialog(String getTitel, String getMoney1) {
        if (dialogView == null) {
            redDialog = new Dialog(activity, R.style.TransparentDialog);

            LayoutInflater inflater = LayoutInflater.from(activity);
            dialogView = inflater.inflate(R.layout.dilog_red, null);
            amountText = dialogView.findViewById(R.id.today_money);
            todayTotalText = dialogView.findViewById(R.id.today_money2);

            View saveCode = dialogView.findViewById(R.id.updadown);
            titleText = dialogView.findViewById(R.id.get_titel);
            redDialog.setContentView(dialogView);

            Window window = redDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Tapping outside does not close it; the confirm view dismisses it and plays the coin
            // sound.
            redDialog.setCanceledOnTouchOutside(false);
            saveCode.setOnClickListener(this::onRedDialogConfirm);
        }
        titleText.setText(getTitel);
        amountText.setText(getMoney1);
        // The total is read at show time, so callers that add to todayMoney first get the new sum
        // here.
        if (signInVo.signIn != null) {
            String s = BigDecimal.valueOf(Long.valueOf(signInVo.signIn.todayMoney)).divide(new BigDecimal(100)).toString();
            todayTotalText.setText(s + "元");
        } else {
            todayTotalText.setText("0元");
        }
        redDialog.show();
    }

    private void onRedDialogConfirm(View v) {
        // The coin sound plays only on confirm, not when the dialog opens.
        redDialog.dismiss();
        SoundPlayer.getInstance().play(R.raw.jinbi);
    }

    private void refreshEggList() {
        eggAdapter.notifyDataSetChanged();
    }

    /**
     * Draws the four punch slots from punchLabels. Slot 0 can be punched while it is empty. Each
     * later slot opens ten minutes after the previous slot's punch, only on the calendar day of
     * the first punch, and shows a countdown while it waits.
     */
    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

        private LayoutInflater inflater;
        private final Resources resources = getResources();

        /**
         * Running countdowns keyed by the hash of each holder's time view; cancelTimers stops all
         * of them.
         */
        private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

        DayAdapter() {
            this.inflater = LayoutInflater.from(activity);
        }

        /**
         * Cancels each stored timer without removing its entry, and returns at once on a null or
         * empty map. It is called from onDestroy.
         */
        void cancelTimers() {
            if (countDownTimers == null || countDownTimers.size() < 1) {
                return;
            }
            int size = countDownTimers.size();
            // The size is read once; null values are skipped.
            for (int i = 0; i < size; i++) {
                int key = countDownTimers.keyAt(i);
                CountDownTimer timer = countDownTimers.get(key);
                if (timer == null) {
                    continue;
                }
                timer.cancel();
            }
        }

        @Override
        public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ClockInItemBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, viewType,
                    parent, false);
            return new DayViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(DayViewHolder holder, int position) {
            holder.bindItem(punchLabels.get(position), position);
        }

        @Override
        public int getItemCount() {
            if(punchLabels == null){
                punchLabels = new ArrayList<>();
            }
            return punchLabels.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every slot inflates adapter_daka, with the layout id doubling as the view type.
            return R.layout.adapter_daka;
        }


        class DayViewHolder extends RecyclerView.ViewHolder {
            ClockInItemBinding binding;
            /**
             * This holder's current countdown; it is cancelled before a new one starts on rebind.
             */
            CountDownTimer mCountDownTimer;

            DayViewHolder(View itemView, ClockInItemBinding binding) {
                super(itemView);
                this.binding = binding;
            }

            @SuppressLint("SetTextI18n")
            void bindItem(String text, int position) {
                binding.setText(text);
                // The label is set first, so slots drawn before data arrives show only their text.
                if (signInVo == null) {
                    return;
                }

                SignIn signIn = signInVo.signIn;
                if (signIn == null) {
                    return;
                }

                // Slot 0 has no predecessor, so it is either done or clickable and never counts
                // down; its arrow is hidden.
                if (position == 0) {
                    binding.backgroundLayout.setVisibility(View.VISIBLE);
                    binding.timeLayout.setVisibility(View.GONE);
                    binding.arrowImage.setVisibility(View.INVISIBLE);
                    // A positive time means punched; zero or less means empty.
                    if (signIn.oneTime > 0) {
                        binding.checkImage.setVisibility(View.VISIBLE);
                        binding.dakaText.setText("已打卡");
                        binding.dakaText.setTextColor(resources.getColor(R.color.yellow2));
                        binding.backgroundLayout.setBackgroundResource(R.drawable.button_transparent_zhu_color);
                    } else {
                        binding.checkImage.setVisibility(View.GONE);
                        binding.dakaText.setText("点我打卡");
                        binding.dakaText.setTextColor(resources.getColor(R.color.color_white));
                        binding.backgroundLayout.setOnClickListener(v -> onPunchClick(signIn, v));
                        binding.backgroundLayout.setBackgroundResource(R.drawable.button_zhu_color_nopading);
                    }
                } else if (position == 1) {
                    // An empty slot passes the previous slot's time, the first slot's time and its
                    // own time to updateCountState; a filled slot is drawn as done.
                    if (signIn.twoTime <= 0) {
                        updateCountState(signIn.oneTime, signIn.oneTime, signIn.twoTime, position);
                    } else {
                        binding.backgroundLayout.setVisibility(View.VISIBLE);
                        binding.timeLayout.setVisibility(View.GONE);
                        binding.checkImage.setVisibility(View.VISIBLE);
                        binding.dakaText.setText("已打卡");
                        binding.dakaText.setTextColor(resources.getColor(R.color.yellow2));
                        binding.backgroundLayout.setBackgroundResource(R.drawable.button_transparent_zhu_color);
                    }
                } else if (position == 2) {
                    if (signIn.threeTime <= 0) {
                        updateCountState(signIn.twoTime, signIn.oneTime, signIn.threeTime, position);
                    } else {
                        binding.backgroundLayout.setVisibility(View.VISIBLE);
                        binding.timeLayout.setVisibility(View.GONE);
                        binding.checkImage.setVisibility(View.VISIBLE);
                        binding.dakaText.setText("已打卡");
                        binding.dakaText.setTextColor(resources.getColor(R.color.yellow2));
                        binding.backgroundLayout.setBackgroundResource(R.drawable.button_transparent_zhu_color);
                    }
                } else if (position == 3) {
                    if (signIn.fourTime <= 0) {
                        updateCountState(signIn.threeTime, signIn.oneTime, signIn.fourTime, position);
                    } else {
                        binding.backgroundLayout.setVisibility(View.VISIBLE);
                        binding.timeLayout.setVisibility(View.GONE);
                        binding.checkImage.setVisibility(View.VISIBLE);
                        binding.dakaText.setText("已打卡");
                        binding.dakaText.setTextColor(resources.getColor(R.color.yellow2));
                        binding.backgroundLayout.setBackgroundResource(R.drawable.button_transparent_zhu_color);
                    }
                }
            }

            /**
             * Picks locked, counting down or open for an empty slot. previousPunchTime drives the
             * lock and the ten-minute wait, firstPunchTime decides the same-day rule, and
             * slotPunchTime is handed to the click so punch can refuse a filled slot.
             */
            private void updateCountState(long previousPunchTime, long firstPunchTime, long slotPunchTime, int position) {
                // The previous slot is not punched yet, so this slot shows as not punched and gets
                // no new listener.
                if (previousPunchTime <= 0) {
                    binding.backgroundLayout.setVisibility(View.VISIBLE);
                    binding.timeLayout.setVisibility(View.GONE);
                    binding.checkImage.setVisibility(View.GONE);
                    binding.dakaText.setText("未打卡");
                    binding.dakaText.setTextColor(resources.getColor(R.color.yellow2));
                    binding.backgroundLayout.setBackgroundResource(R.drawable.button_transparent_zhu_color);
                } else {
                    binding.checkImage.setVisibility(View.GONE);
                    binding.dakaText.setTextColor(resources.getColor(R.color.color_white));
                    //当前时间-打卡时间<10分钟，进行倒计时。
                    if (System.currentTimeMillis() - previousPunchTime < 10 * 60 * 1000) {
                        binding.backgroundLayout.setVisibility(View.GONE);
                        binding.timeLayout.setVisibility(View.VISIBLE);
                        // The unlock time is the previous punch plus ten minutes, computed through
                        // a Calendar.
                        Date date = new Date(previousPunchTime);
                        Calendar ca = Calendar.getInstance();
                        ca.setTime(date);
                        ca.add(Calendar.MINUTE, 10);
                        Date dt1 = ca.getTime();
                        // For example, a punch 3 minutes ago leaves about 420000 ms, first shown
                        // as roughly 7分0秒.
                        long l = dt1.getTime() - System.currentTimeMillis();
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        // Ticks every second in whole minutes and seconds. On finish the whole
                        // list is rebound, so this slot goes back through updateCountState and,
                        // now past the ten minutes, takes the open branch.
                        mCountDownTimer = new CountDownTimer(l, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long totalSeconds = millisUntilFinished / 1000;
                                int min = (int) (totalSeconds / 60);
                                int second = (int) (totalSeconds % 60);
                                binding.timeText.setText(min + "分" + second + "秒");
                            }

                            @Override
                            public void onFinish() {
                                app.log.common.Logger.log("时间完成了");
                                binding.backgroundLayout.setVisibility(View.VISIBLE);
                                binding.timeLayout.setVisibility(View.GONE);
                                notifyDataSetChanged();
                            }
                        }.start();
                        // Keyed by the hash of this holder's time view, so each view keeps one
                        // entry and a re-bind replaces it, the earlier timer cancelled above.
                        // onDestroy cancels whatever entries remain.
                        countDownTimers.put(binding.timeText.hashCode(), mCountDownTimer);

                        // Only logs the unlock time; it does not affect the display.
                        String format = TimeFormatter.getInstance().formatDateTime(dt1.getTime());
                        app.log.common.Logger.log("十分钟后的时间是:" + format);
                    } else {
                        binding.backgroundLayout.setVisibility(View.VISIBLE);
                        binding.timeLayout.setVisibility(View.GONE);
                        binding.backgroundLayout.setBackgroundResource(R.drawable.button_zhu_color_nopading);

                        // Past the wait, the slot opens only if today's date string equals the
                        // date string of the first punch; otherwise it says punching is not
                        // possible outside that day.
                        long nowTime = System.currentTimeMillis();
                        String nowDay = TimeFormatter.getInstance().formatDate(nowTime);
                        String lastDay = TimeFormatter.getInstance().formatDate(firstPunchTime);

                        if (nowDay.equals(lastDay)) {
                            binding.dakaText.setText("点我打卡");
                            // Returning here keeps the open styling set above; only the refused
                            // case falls through to be restyled.
                            binding.backgroundLayout.setOnClickListener(v -> onPunchClickAt(slotPunchTime, position, v));
                            return;
                        } else {
                            binding.dakaText.setText("不在当天 无法打卡");
                        }

                        binding.dakaText.setTextColor(resources.getColor(R.color.yellow2));
                        binding.backgroundLayout.setBackgroundResource(R.drawable.button_transparent_zhu_color);
                    }

                }
            }

            /**
             * Slot 0 passes the oneTime captured at bind, so punch refuses a slot that was already
             * filled by then.
             */
            private void onPunchClick(SignIn signIn, View v) {
                punch(signIn.oneTime, 0);
            }

            private void onPunchClickAt(long otherTime, int position, View v) {
                punch(otherTime, position);
            }

            /**
             * Common path for all four slots. An otherTime above zero means the slot is already
             * filled, and the user is told to reload. After that, fast repeats are dropped, and
             * before the first successful load the punch waits on fetchSignIn.
             */
            private void punch(long otherTime, int position) {
                app.log.common.Logger.log("psitiont:" + position);
                Activity activity = SignInFragment.this.activity;
                if (otherTime > 0) {
                    ToastUtil.showStyledToast(activity, "您当前已经打卡，请退出重新获取",
                            2500L, 2);
                    return;
                }

                if (ClickThrottle.isFastClick(activity)) {
                    return;
                }

                // Without a successful load, the request runs only if fetchSignIn's reload calls
                // back, which needs a SignIn with fristone false.
                if (dataLoaded) {
                    sendPunchRequest(position);
                } else {
                    fetchSignIn(o -> onPunchCallback(position, o));
                }
            }

            private void onPunchCallback(int position, Object o) {
                sendPunchRequest(position);
            }

            /**
             * Refuses once today's reward has been claimed, which a non-zero getMoney shows.
             */
            private void sendPunchRequest(int position) {
                if (signInVo.signIn.getMoney != 0) {
                    ToastUtil.showStyledToast(activity, "您已经领取奖励，无须再打卡", 2500L, 2);
                    return;
                }

                if (userId == null) return;

                String preKey = AppConfig.signKey;
                long time = System.currentTimeMillis();
                String code = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(preKey + userId)));

                progressDialog.show();

                ApiRequest request = ApiClient.request("/hittime/signin");
                request.addParam("time", time);
                // timeCount carries the slot position 0..3. The sign is the same userId-based hash
                // used for egg hits.
                request.addParam("timeCount", position);
                request.addParam("userid", userId);
                request.addParam("sign", code);
                request.execute(new RequestCallback<SignIn>() {
                            @Override
                            public void onSuccess(ApiResponse<SignIn> response) {
                                progressDialog.dismiss();
                                ToastUtil.showNoNetToast(activity);
                            }

                            @Override
                            public void onFinish(ApiResponse<SignIn> response) {
                                // Data is applied on the UI thread. Without data, the response
                                // code is shown and the local SignIn is left as it was.
                                if (response.data != null) {
                                    activity.runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        // The server's SignIn replaces the local one whole, then
                                        // the view and the cache are brought in line.
                                        signInVo.signIn = response.data;
                                        refreshSignInView();

                                        String json = JSON.toJSONString(signInVo);
                                        CacheStore.save("signInvo" + userId, json);
                                        CacheStore.update("signInvo" + userId, json);

                                        // The confirmation dialog is built on first use and then
                                        // reused. Its save view dismisses it and plays the coin
                                        // sound; its close view only dismisses it.
                                        if (dataDialogView == null) {
                                            dataDialog = new Dialog(activity, R.style.TransparentDialog);

                                            LayoutInflater inflater = LayoutInflater.from(activity);
                                            dataDialogView = inflater.inflate(R.layout.dilog_data, null);
                                            View saveCode = dataDialogView.findViewById(R.id.save_code);

                                            dataDialog.setContentView(dataDialogView);

                                            Window window = dataDialog.getWindow();
                                            window.setGravity(Gravity.CENTER);
                                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            dataDialog.setCanceledOnTouchOutside(false);
                                            saveCode.setOnClickListener(v -> {
                                                dataDialog.dismiss();
                                                SoundPlayer.getInstance().play(R.raw.jinbi);
                                            });

                                            View closeView = dataDialogView.findViewById(R.id.code_close);
                                            closeView.setOnClickListener(v -> dataDialog.dismiss());
                                        }
                                        dataDialog.show();
                                    });
                                } else {
                                    ToastUtil.showCodeMessage(activity, response.code + "", null);
                                }
                                // Dismisses in both cases; on the data path the UI-thread block
                                // dismisses again.
                                progressDialog.dismiss();
                            }
                        }, new JsonResponseParser());
            }
        }
    }

    /**
     * Observer target for the claim button when data was not yet loaded; the value passed in is
     * ignored.
     */
    private void onVerified(Object o) {
        claimTodayMoney();
    }

    /**
     * Reloads signInVo from /user/getSignIn with the progress dialog up, then calls callback with
     * null on the UI thread. The callback runs only when the response has data, its SignIn is
     * non-null and fristone is false. On a first-time reward the popup is shown and fristone
     * cleared instead, so the pending action does not run.
     */
    private void fetchSignIn(Observer callback) {
        progressDialog.show();
        ApiRequest request = ApiClient.request("/user/getSignIn");
        request.addParam("userid", userId);
        request.execute(new RequestCallback<SignInVo>() {
                    @Override
                    public void onSuccess(ApiResponse<SignInVo> response) {
                        progressDialog.dismiss();
                        ToastUtil.showNoNetToast(activity);
                        if (signInVo == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            if (noDataStub != null) {
                                noDataStub.setVisibility(View.GONE);
                            }
                            binding.signInDataLayout.setVisibility(View.VISIBLE);

                            refreshSignInView();
                            refreshEggList();
                        });
                    }

                    @Override
                    public void onFinish(ApiResponse<SignInVo> response) {
                        // A response with data replaces signInVo before the UI-thread block reads
                        // it.
                        if (response.data != null) {
                            signInVo = response.data;
                            activity.runOnUiThread(() -> {
                                if (noDataStub != null) {
                                    noDataStub.setVisibility(View.GONE);
                                }
                                binding.signInDataLayout.setVisibility(View.VISIBLE);

                                // When the response has no SignIn the lists are not redrawn, but
                                // the data is still cached and dataLoaded is still set.
                                if (signInVo.signIn != null) {
                                    if (signInVo.signIn.fristone) {
                                        showRedDialog("恭喜您获得第一次签到奖励", "0.5元");
                                        signInVo.signIn.fristone = false;
                                    } else {
                                        callback.onChanged(null);
                                    }
                                    refreshSignInView();
                                    refreshEggList();
                                }

                                String json = JSON.toJSONString(signInVo);
                                CacheStore.save("signInvo" + userId, json);
                                CacheStore.update("signInvo" + userId, json);
                                // From here on, clicks act directly without reloading, until
                                // onDestroy clears the flag.
                                dataLoaded = true;
                            });
                        } else {
                            // A response without data keeps the previous signInVo and redraws it
                            // if there is one. dataLoaded stays false, so the next click reloads
                            // again.
                            ToastUtil.showCodeMessage(activity, response.code + "", null);
                            if (signInVo != null) {
                                activity.runOnUiThread(() -> {
                                    if (noDataStub != null) {
                                        noDataStub.setVisibility(View.GONE);
                                    }
                                    binding.signInDataLayout.setVisibility(View.VISIBLE);

                                    refreshSignInView();
                                    refreshEggList();
                                });
                            }
                        }
                        // Runs on the callback's thread, before the posted UI block has
                        // necessarily run.
                        progressDialog.dismiss();
                    }
                }, new DecryptingJsonParser());
    }

    /**
     * Requests only when today's total reaches minMoney (80, i.e. 0.8 yuan). Otherwise, or with
     * no SignIn yet, the toast says 0.8 yuan has not been reached.
     */
    private void claimTodayMoney() {
        if (signInVo.signIn != null && signInVo.signIn.todayMoney >= minMoney) {
            progressDialog.show();
            // The sign hashes signKeyPrefix, this time and userId in that order, so the time that
            // is signed and the time that is sent are the same value.
            long time = System.currentTimeMillis();
            String preKey = AppConfig.signKeyPrefix;
            String code = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(preKey + time + userId)));
            ApiRequest request = ApiClient.request("/user/hitCardMoney");
            request.addParam("userid", userId);
            request.addParam("sign", code);
            request.addParam("time", time);
            // hightmoney sends the session user's highest claim, which is raised below after a
            // bigger claim.
            request.addParam("hightmoney", user.hightMoney);
            // executeRaw hands back the body text in response.message, which is parsed here by
            // hand: status is read at the top level and the amount at data.data.money.
            request.executeRaw(new RequestCallback<String>() {
                        @Override
                        public void onSuccess(ApiResponse<String> response) {
                            super.onSuccess(response);
                            progressDialog.dismiss();
                            ToastUtil.showNoNetToast(activity);
                        }

                        @Override
                        public void onFinish(ApiResponse<String> response) {
                            super.onFinish(response);
                            JSONObject object = JSON.parseObject(response.message);
                            String status = object.getString("status");
                            if (status != null) {
                                // Only status "200" counts as success; any other status is shown
                                // through showCodeMessage.
                                if (status.equals("200")) {
                                    Integer money = object.getJSONObject("data")
                                            .getJSONObject("data").getInteger("money");
                                    activity.runOnUiThread(() -> {
                                        SoundPlayer.getInstance().play(R.raw.jinbi);
                                        // This amount keeps two decimals with half-up rounding,
                                        // e.g. 85 becomes 0.85 and 50 becomes 0.50, unlike the
                                        // unscaled amounts elsewhere in this class.
                                        String amount = BigDecimal.valueOf(money)
                                                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toString();
                                        new AlertDialog.Builder(activity)
                                                .setTitle("🎉恭喜恭喜🎉")
                                                .setMessage("👍👍成功领取今日 " + amount + "元 已存入您的钱包,明天再接再厉👍👍")
                                                .setPositiveButton(R.string.affirm, null)
                                                .setNegativeButton(R.string.cancel, null)
                                                .show();
                                        // The claimed amount is added to three running totals in
                                        // memory, and all three are written to the local user
                                        // table in one call.
                                        user.myTotalMoney += money;
                                        user.todayMoney += money;
                                        user.money += money;
                                        CacheDatabase.getInstance().getUserDao().updateMoney(user.money,
                                                user.myTotalMoney, user.todayMoney, userId);
                                        binding.getMoney.setEnabled(false);
                                        binding.getMoney.setText("今天已经成功领取了");
                                        // Marking getMoney locally keeps the button disabled on
                                        // later redraws and makes punch requests refuse, even
                                        // before the next server load.
                                        signInVo.signIn.getMoney = 1;
                                        String json = JSON.toJSONString(signInVo);
                                        CacheStore.save("signInvo" + userId, json);
                                        CacheStore.update("signInvo" + userId, json);
                                        // A new record claim raises hightMoney in memory and in
                                        // the database, and redraws reward cell 1 with its
                                        // two-decimal text.
                                        if (money > user.hightMoney) {
                                            user.hightMoney = money;
                                            highMoneyText = amount;
                                            redAdapter.notifyDataSetChanged();
                                            CacheDatabase.getInstance().getUserDao()
                                                    .updateHighMoney(user.userId, money);
                                        }
                                        // Message id 101 carries a fresh User that holds only the
                                        // three money totals. It is posted under the simple class
                                        // names of ProfileFragment and HomeFragment.
                                        MessageSocket msg = new MessageSocket();
                                        msg.id = 101;
                                        User user2 = new User();
                                        user2.myTotalMoney = user.myTotalMoney;
                                        user2.todayMoney = user.todayMoney;
                                        user2.money = user.money;
                                        msg.user = user2;
                                        SocketBus.getDefault().post(ProfileFragment.class.getSimpleName(), msg);
                                        SocketBus.getDefault().post(HomeFragment.class.getSimpleName(), msg);
                                    });
                                } else {
                                    ToastUtil.showCodeMessage(activity, status, null);
                                }
                                progressDialog.dismiss();
                            }
                        }
                    });
        } else {
            ToastUtil.showStyledToast(activity, "未满0.8元不能领取 再接再厉",
                    2500L, 2);
        }
    }

    @Override
    public void loadData() {
        // The weak reference is read at once, so activity ends up as a plain strong field.
        activity = new WeakReference<>(getActivity()).get();

        // Five reward labels and, below, four punch labels set the item counts of the one-row
        // reward grid and the punch row.
        redLabels.add("第一次");
        redLabels.add("最高");
        redLabels.add("今天");
        redLabels.add("明天");
        redLabels.add("后天");
        binding.redRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        redAdapter = new RedAdapter();
        binding.redRecycler.setAdapter(redAdapter);

        punchLabels.add("第1次打卡");
        punchLabels.add("第2次打卡");
        punchLabels.add("第3次打卡");
        punchLabels.add("第4次打卡");
        // Punch slots run horizontally in one row.
        binding.dakaRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        dayAdapter = new DayAdapter();
        binding.dakaRecycler.setAdapter(dayAdapter);

        binding.seeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        eggAdapter = new EggAdapter();
        // Egg rows get bottom spacing and a vertical divider between them.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(0, 0, 0, 10);
        binding.seeRecycler.addItemDecoration(spacingItemDecoration);
        binding.seeRecycler.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(activity, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        binding.seeRecycler.setAdapter(eggAdapter);

        // The session must already hold a user; its id keys the cache and every request.
        user = UserSession.getInstance().getUser();
        userId = user.userId;

        // A cached SignInVo is shown first. With none, the empty-state stub is shown and the data
        // layout hidden until a response arrives.
        String json = (String) CacheStore.load("signInvo" + userId);
        if (json == null) {
            noDataStub = binding.getRoot().findViewById(R.id.noda_view);
            noDataStub.setVisibility(View.VISIBLE);
            binding.signInDataLayout.setVisibility(View.GONE);
        } else {
            signInVo = JSON.parseObject(json, SignInVo.class);
        }

        // Same request as fetchSignIn but without the progress dialog or a follow-up action; a
        // first-time reward shows the popup here too.
        ApiRequest request = ApiClient.request("/user/getSignIn");
        request.addParam("userid", userId);
        request.execute(new RequestCallback<SignInVo>() {
                    // This handler shows the no-network toast and, when a cached SignInVo exists,
                    // redraws from it.
                    @Override
                    public void onSuccess(ApiResponse<SignInVo> response) {
                        ToastUtil.showNoNetToast(activity);
                        if (signInVo == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            if (noDataStub != null) {
                                noDataStub.setVisibility(View.GONE);
                            }
                            binding.signInDataLayout.setVisibility(View.VISIBLE);

                            refreshSignInView();
                            refreshEggList();
                        });
                    }

                    @Override
                    public void onFinish(ApiResponse<SignInVo> response) {
                        if (response.data != null) {
                            signInVo = response.data;
                            activity.runOnUiThread(() -> {
                                if (noDataStub != null) {
                                    noDataStub.setVisibility(View.GONE);
                                }
                                binding.signInDataLayout.setVisibility(View.VISIBLE);
                                if (signInVo.signIn != null) {
                                    if (signInVo.signIn.fristone) {
                                        showRedDialog("恭喜您获得第一次签到奖励", "0.5元");
                                        signInVo.signIn.fristone = false;
                                    }
                                    refreshSignInView();
                                    refreshEggList();
                                }
                                String json = JSON.toJSONString(signInVo);
                                CacheStore.save("signInvo" + userId, json);
                                CacheStore.update("signInvo" + userId, json);
                                // Only a response with data sets dataLoaded. The cache-only and
                                // no-data paths leave it false, so clicks reload first.
                                dataLoaded = true;
                            });
                        } else {
                            ToastUtil.showCodeMessage(activity, response.code + "", null);
                            if (signInVo == null) {
                                return;
                            }
                            activity.runOnUiThread(() -> {
                                if (noDataStub != null) {
                                    noDataStub.setVisibility(View.GONE);
                                }
                                binding.signInDataLayout.setVisibility(View.VISIBLE);
                                refreshSignInView();
                                refreshEggList();
                            });
                        }
                    }
                }, new DecryptingJsonParser());

        // Created after the request above is sent; the loadData callbacks do not use it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.plese_weit));

        // The claim button is the only view routed to onClick.
        binding.getMoney.setOnClickListener(this);

        // After 2000 ms allowResume clears skipResumeRefresh, and from then on onResume redraws.
        new Handler().postDelayed(SignInFragment.this::allowResume, 2000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sign_in_get_money) {
            // A day already claimed only disables the button again and shows a toast, with no
            // request.
            if (signInVo.signIn != null && signInVo.signIn.getMoney != 0) {
                binding.getMoney.setEnabled(false);
                binding.getMoney.setText("今天已经成功领取了");
                ToastUtil.showStyledToast(activity, "今天已经成功领取了无须再领取", 2500L, 3);
                return;
            }
            // Fast repeats are dropped. The claim then runs directly or, before the first
            // successful load, after fetchSignIn calls back.
            if (ClickThrottle.isFastClick(activity)) {
                return;
            }
            if (dataLoaded) {
                claimTodayMoney();
            } else {
                fetchSignIn(o -> onVerified(o));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the root view still has a parent, that parent's children are cleared before the root
        // is returned.
        binding = SignInBindingBase.inflate(inflater, container, false);
        ViewGroup root = (ViewGroup) binding.getRoot().getParent();
        if (root != null) {
            root.removeAllViewsInLayout();
        }
        return binding.getRoot();
    }

    /**
     * Only allowResume assigns it, always to false, and nothing sets it back to true.
     */
    private boolean skipResumeRefresh = true;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only once skipResumeRefresh has been cleared, which happens 2 s after loadData.
        if (signInVo != null && binding != null) {
            if (!skipResumeRefresh) {
                refreshSignInView();
                refreshEggList();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing dataLoaded and cancelling the countdowns ties both to the lifetime of this
        // fragment instance.
        dataLoaded = false;
        if (dayAdapter != null) {
            dayAdapter.cancelTimers();
        }
        super.onDestroy();
    }

    private void allowResume() {
        skipResumeRefresh = false;
    }

    /**
     * Set true only after a getSignIn response with data has been applied on the UI thread, and
     * cleared in onDestroy. While it is false, punch, egg and claim clicks reload through
     * fetchSignIn first.
     */
    private boolean dataLoaded = false;
}
