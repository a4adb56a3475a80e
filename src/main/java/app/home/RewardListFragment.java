/*
 * Shows a three-row menu of reward task walls and starts a matching SDK screen when a row is
 * tapped. loadData uses binding, which onCreateView sets, so it must run after it. It fills titles
 * and wires the RecyclerView to RewardAdapter, then initialises MokuHelper, hands it the device
 * OAID whenever OaidHelper delivers one, starts it with appKey and applies a StyleConfig. The
 * adapter and its holders read the outer titles, hostActivity and appKey fields, so the order of
 * titles must match the position branches in bind and onItemClick.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aiyingli.ibxmodule.IBXSdk;
import com.fendasz.moku.planet.entity.StyleConfig;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.helper.MokuHelper;
import com.jalnolio.workwall.util.JalnolioWallUtils;
import com.brirelor.model1.R;

import app.base.SocketFragment;
import app.core.AppContext;
import app.databinding.MoneyItemBinding;
import app.databinding.RecyclerLayoutBinding;
import app.store.UserSession;
import app.util.ClickThrottle;
import app.util.OaidHelper;
import app.util.SpacingItemDecoration;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import app.log.common.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RewardListFragment extends SocketFragment {

    /**
     * Sent as the user value to each SDK started here; the no-arg constructor fills it from
     * UserSession.
     */
    public final String appKey;
    public RecyclerLayoutBinding binding;
    public Activity hostActivity;
    /**
     * Kept across view re-creation so onCreateView reuses one inflated tree and one binding.
     */
    public View rootView;
    /**
     * One entry per row: its size is the adapter's item count, and positions 0 to 2 pick each
     * row's image, texts and click action.
     */
    public List<String> titles = new ArrayList<>();

    public RewardListFragment(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The system re-creates a restored page through this one; the user is the session's, as the
     * Home tab gives it.
     */
    public RewardListFragment() {
        this(UserSession.getInstance().getUserId());
    }

    @Override
    public void loadData() {
        super.loadData();
        // Set before the adapter is built, since RewardAdapter's constructor takes its
        // LayoutInflater from hostActivity.
        hostActivity = new WeakReference<>(getActivity()).get();
        titles.add("享玩大厅");
        titles.add("应用打榜大厅");
        titles.add("爱盈大厅");

        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // With no item animator, rebinding a row does not animate.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 18));
        final RewardAdapter adapter = new RewardAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Order here is initSdk, then OAID registration, then startSdk, then the style config.
        MokuHelper.initSdk(getActivity());

        // A null OAID is ignored, so MokuHelper is then given no OAID at all.
        OaidHelper.fetchOaid(hostActivity, new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (arg != null) {
                    Logger.log("设备号:" + arg);
                    MokuHelper.initOaid(arg.toString());
                }
            }
        });
        // A MokuException from startSdk is only printed; the style config is still applied and the
        // list still shows.
        try {
            MokuHelper.startSdk(hostActivity, appKey);
        } catch (MokuException e) {
            e.printStackTrace();
        }
        StyleConfig styleConfig = new StyleConfig();
        styleConfig.setTitleText("时光达人");
        styleConfig.setTitleColor(getResources().getColor(R.color.yellow2));
        styleConfig.setStatusBarColor(getResources().getColor(R.color.yellow2));
        styleConfig.setTitleBackColor(getResources().getColor(R.color.white));
        styleConfig.setTitleTextColor(getResources().getColor(R.color.white));
        styleConfig.setTabBackgroundColor(getResources().getColor(R.color.moku_gray_very_light));
        styleConfig.setTabIndicatorColor(getResources().getColor(R.color.yellow2));
        styleConfig.setTabTextColor(getResources().getColor(R.color.yellow2));
        styleConfig.setTabSelectedTextColor(getResources().getColor(R.color.yellow2));
        MokuHelper.initStyleConfig(styleConfig);
    }

    public void refresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only on the first call; later calls detach the cached root from its old parent
        // so it can be returned again, since Android rejects adding a view that already has a
        // parent.
        if (rootView == null) {
            binding = RecyclerLayoutBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Binds each entry of the outer titles list into a MoneyItemBinding row; all rows share one
     * layout and so one view type.
     */
    public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder> {

        public LayoutInflater inflater;

        public RewardAdapter() {
            // Reads hostActivity, so it must be constructed after loadData has set that field.
            this.inflater = LayoutInflater.from(hostActivity);
            getResources();
        }

        @Override
        public RewardAdapter.RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is the layout id from getItemViewType.
            final MoneyItemBinding headerBinding = DataBindingUtil
                    .inflate(inflater, viewType, parent, false);
            return new RewardAdapter.RewardViewHolder(headerBinding.getRoot(), headerBinding);
        }

        @Override
        public void onBindViewHolder(RewardViewHolder holder, int position) {
            holder.bind(titles.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Recreates the list if it was nulled, so the count becomes 0 rather than throwing.
            if (titles == null) titles = new ArrayList<>();
            return titles.size();
        }


        @Override
        public int getItemViewType(int position) {
            return R.layout.adapter_data_header;
        }

        public class RewardViewHolder extends RecyclerView.ViewHolder {

            public MoneyItemBinding binding;

            public RewardViewHolder(View itemView, MoneyItemBinding binding) {
                super(itemView);
                this.binding = binding;
            }

            @SuppressLint("SetTextI18n")
            public void bind(String title, int pos) {

                binding.titleText.setText(title);
                // A position past 2 sets only its title; image, subtitle and amount stay as
                // inflated or as last bound to that recycled view.
                if (pos == 0) {
                    binding.imageView.setBackgroundResource(R.drawable.game1);
                    binding.subtitleText.setText("游戏任务多多");
                    binding.moneyText.setText("699元");
                } else if (pos == 1) {
                    binding.imageView.setBackgroundResource(R.drawable.game4);
                    binding.subtitleText.setText("搜索下载试玩30秒");
                    binding.moneyText.setText("399元");
                } else if (pos == 2) {
                    binding.imageView.setBackgroundResource(R.drawable.game3);
                    binding.subtitleText.setText("天天签到天天领红包");
                    binding.moneyText.setText("169元");
                }

                // The listener captures pos as bound, so a tap runs the action for the position at
                // bind time.
                binding.rootLayout.setOnClickListener(view -> onItemClick(pos, view));
            }


            private void onItemClick(int pos, View view) {
                // Taps that ClickThrottle judges too fast are dropped before any SDK is started.
                if (ClickThrottle.isFastClick(hostActivity)) {
                    return;
                }
                if (pos == 0) {
                    // Row 0 opens the JalnolioWallUtils ad wall, passing appKey as the user and
                    // the device OAID.
                    JalnolioWallUtils.loadAd(hostActivity, "YOUR_JALNOLIO_APP_ID", "YOUR_JALNOLIO_APP_KEY", appKey, OaidHelper.getOaid(hostActivity), "xwdeviceid");
                } else if (pos == 1) {
                    // Row 1 opens the MokuHelper main screen; on a MokuException the user sees a
                    // gray toast instead.
                    try {
                        MokuHelper.startMokuMainActivity(getActivity());
                    } catch (MokuException e) {
                        e.printStackTrace();
                        ToastUtil.showGrayToast(hostActivity, "抱歉，无法打开\uD83D\uDE2D");
                    }
                } else if (pos == 2) {
                    // Row 2 configures IBXSdk, then initialises it with the application context
                    // and appKey and starts it on this activity; this happens on every tap.
                    IBXSdk.getInstance().setHighCostState(false);
                    IBXSdk.getInstance().showLog(true);
                    IBXSdk
                            .getInstance()
                            .init(AppContext.get(), "YOUR_IBX_APP_ID", "YOUR_IBX_APP_SECRET", appKey)
                            .start(getActivity());
                }
            }
        }
    }
}
