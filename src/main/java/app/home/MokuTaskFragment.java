/*
 * Shows task entries from ApiDataHelper.getTaskList in a RecyclerView whose first row is a header
 * that starts the IBXSdk flow. loadData initialises the SDKs and the list, shows any list cached
 * under "mokuData" plus the user id, then requests the live list. A non-empty reply is mapped to
 * MokuData, replaces mokuList, is redrawn and is written back under that key. refreshData repeats
 * the request only after loadData has set apiHelper, and falls back to the cache when the reply is
 * empty or an error other than -1 arrives. searchText is the empty-state view and rootLayout the
 * loading view.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aiyingli.ibxmodule.IBXSdk;
import com.fendasz.moku.planet.entity.ApiDataCallBack;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.helper.ApiDataHelper;
import com.fendasz.moku.planet.helper.MokuHelper;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;
import com.fendasz.moku.planet.source.bean.TaskDataApplyRecord;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.MokuData;

import app.base.SocketFragment;
import app.core.AppContext;
import app.databinding.SearchFragmentBinding;
import app.store.CacheStore;
import app.store.PermissionHelper;
import app.store.UserSession;
import app.util.ClickThrottle;
import app.util.ImageLoader;
import app.util.OaidHelper;
import app.util.SpacingItemDecoration;
import app.util.StringUtils;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Task list screen. It shows the tasks cached under "mokuData" and the user id first, then
 * replaces them with the list from getTaskList and writes that list back under the same key.
 */
public class MokuTaskFragment extends SocketFragment {
    /**
     * The adapter reads this field directly, so position p > 0 shows mokuList.get(p - 1). It is
     * reassigned rather than mutated, and each reassignment is followed by notifyDataSetChanged.
     */
    public List<MokuData> mokuList = new ArrayList<>();
    public MokuAdapter adapter;//蘑菇任务列表
    public SearchFragmentBinding binding;
    public View rootView;
    public LinearLayoutManager layoutManager;
    public Activity activity;
    /**
     * Set only after startSdk returns without throwing, so it stays null when loadData hits a
     * MokuException. refreshData checks for that.
     */
    public ApiDataHelper apiHelper;
    /**
     * Forms the cache key "mokuData" + userId and goes to both SDKs, so each user has a separate
     * cached list.
     */
    public final String userId;

    public MokuTaskFragment(String userid) {
        super();
        this.userId = userid;
    }

    /**
     * The system re-creates a restored page through this one; the user is the session's, as the
     * Home tab gives it.
     */
    public MokuTaskFragment() {
        this(UserSession.getInstance().getUserId());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The activity reference kept here is used by the SDK calls, the adapter's inflater and
        // every callback below.
        this.activity = (Activity) new WeakReference<>(getActivity()).get();
        // The SDK is initialised and given the OAID here, before startSdk runs further down.
        MokuHelper.initSdk(activity);//初始化蘑菇sdk
        MokuHelper.initOaid(OaidHelper.getOaid(activity));
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.resultRecycler.setLayoutManager(layoutManager);
        // With no item animator, the whole-list redraws from notifyDataSetChanged appear without
        // change animations.
        binding.resultRecycler.setItemAnimator(null);
        binding.resultRecycler.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 18));
        // Built before any data arrives; as an inner class it always reads the current mokuList
        // field.
        adapter = new MokuAdapter(activity);
        binding.resultRecycler.setAdapter(adapter);
        // startSdk and getTaskList can throw MokuException. The catch then hides the loading view
        // and shows searchText only when the cache supplied nothing.
        try {
            //将上次缓存的数据显示出来
            List<MokuData> store = (List<MokuData>) CacheStore.load("mokuData" + userId);
            // With no cached items, rootLayout stays visible until a callback or the catch hides
            // it.
            if (store != null && store.size() > 0) {
                mokuList = store;
                adapter.notifyDataSetChanged();
                binding.rootLayout.setVisibility(View.GONE);
            }
            MokuHelper.startSdk(activity, userId, "YOUR_MOKU_APP_ID", "YOUR_MOKU_APP_SECRET");
            apiHelper = ApiDataHelper.getInstance(activity);
            apiHelper.getTaskList(activity, new ApiDataCallBack<List<ClientSampleTaskData>>() {
                @Override
                public void success(int code, List<ClientSampleTaskData> data) {
                    // Only a non-empty reply replaces the list. A null or empty reply keeps
                    // whatever the cache showed.
                    if (data != null && data.size() > 0) {
                        app.log.common.Logger.log("蘑菇了：" + data.size());
                        List<MokuData> mokuData = new ArrayList<>();
                        for (ClientSampleTaskData clientSampleTaskData : data) {
                            MokuData mData = new MokuData();
                            mData.icon = clientSampleTaskData.getIcon();
                            // The amount is turned into a double, which onBindViewHolder prints
                            // with a currency suffix.
                            mData.showMoney = clientSampleTaskData.getShowMoney().doubleValue();
                            mData.surplusNum = clientSampleTaskData.getSurplusNum();
                            mData.showName = clientSampleTaskData.getShowName();
                            mData.taskDataId = clientSampleTaskData.getTaskDataId();
                            mData.desc = clientSampleTaskData.getDesc();
                            // Without an apply record, status is left as MokuData's default, and
                            // the switch in onBindViewHolder picks the label from that.
                            TaskDataApplyRecord history = clientSampleTaskData.getTaskDataApplyRecord();
                            if (history != null) {
                                mData.status = history.getStatus();
                            }
                            mokuData.add(mData);
                        }
                        mokuList = mokuData;
                        adapter.notifyDataSetChanged();
                        //存在数据
                        CacheStore.save("mokuData" + userId, mokuList);
                        CacheStore.update("mokuData" + userId, mokuList);
                    } else {
                        // An empty reply shows the empty-state text only when the cache also gave
                        // no items.
                        if (mokuList.size() < 1) {
                            binding.searchText.setVisibility(View.VISIBLE);
                        }
                    }
                    // Reached for every success reply, empty or not, so the loading view never
                    // outlives a reply.
                    binding.rootLayout.setVisibility(View.GONE);
                }

                @Override
                public void error(int code, String msg) {
                    binding.rootLayout.setVisibility(View.GONE);
                    //模拟器不运行
                    if (code == -1) {
                        ToastUtil.showGrayToast(activity, "不能使用模拟器");
                    }
                    // Cached items still on screen keep the empty-state text hidden after a
                    // failure.
                    if (mokuList.size() > 0) {
                        binding.searchText.setVisibility(View.GONE);
                    } else {
                        binding.searchText.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (MokuException e) {
            binding.rootLayout.setVisibility(View.GONE);
            if (mokuList.size() > 0) {
                binding.searchText.setVisibility(View.GONE);
            } else {
                binding.searchText.setVisibility(View.VISIBLE);
            }
        }
        // Runs whether or not the task calls above failed, because MokuException is caught first;
        // the header's doScan starts this SDK later.
        IBXSdk.getInstance()  //sdk内部是单例
                .init(AppContext.getContext(), "YOUR_IBX_APP_ID", "YOUR_IBX_APP_KEY", userId)
                .setHighCostState(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same reuse pattern as the other pages: inflate once, keep binding and rootView, detach
        // before returning.
        if (rootView == null) {
            binding = SearchFragmentBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    /**
     * 蘑菇适配器
     */
    public class MokuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public LayoutInflater inflater;
        /**
         * This is set the first time a header holder is created.
         */
        public View headerView;

        public MokuAdapter(Activity activity) {
            inflater = LayoutInflater.from(activity);
        }


        /**
         * Holds one adapter_home_data row; container is the view that opens the task's detail.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;
            public final ImageView icon;
            public final TextView remainingCount;
            public final TextView moneyView;
            public final View container;
            public final TextView statusView;
            public final TextView subtitleView;

            public ItemViewHolder(View item) {
                super(item);
                remainingCount = item.findViewById(R.id.remaining_count);
                icon = item.findViewById(R.id.img);
                titleView = item.findViewById(R.id.text);
                subtitleView = item.findViewById(R.id.text_sublist);
                moneyView = item.findViewById(R.id.money);
                container = item.findViewById(R.id.zong);
                statusView = item.findViewById(R.id.starts);
            }
        }

        /**
         * Holds the header row; only its zong view gets a listener, which runs doScan.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public final View container;

            public HeaderViewHolder(View item) {
                super(item);
                container = item.findViewById(R.id.zong);
            }
        }

        /**
         * Started from the header click; ClickThrottle.isFastClick drops taps that come too close
         * together.
         */
        private void doScan(View view) {

            if (ClickThrottle.isFastClick(activity)) {
                return;
            }
            IBXSdk.getInstance().start(activity);

        }

        /**
         * item 点击处理
         *
         * @param mokuData 数据
         * @param view     item 试图
         */
        private void onItemClick(final MokuData mokuData, View view) {
            // The lambda runs openMokuDetail, whose steps match the direct path below. When
            // requestStorage returns true, the detail opens here at once.
            final boolean hasPermission = PermissionHelper.requestStorage(getActivity(), ignored -> {
                openMokuDetail(mokuData, ignored);
            });

            if (hasPermission) {
                try {
                    if (ClickThrottle.isFastClick(activity)) {
                        return;
                    }
                    // Opens the detail screen by taskDataId. A MokuException is logged and turned
                    // into a toast, not rethrown.
                    MokuHelper.startMokuDetailActivity(activity, mokuData.taskDataId);
                } catch (MokuException e) {
                    app.log.common.Logger.log("不能打开：" + e);
                    ToastUtil.showGrayToast(activity, "抱歉，无法打开\uD83D\uDE2D");
                }
            }
        }

        /**
         * The second argument is not read.
         */
        private void openMokuDetail(MokuData mokuData, Object aBoolean) {
            try {
                if (ClickThrottle.isFastClick(activity)) {
                    return;
                }
                MokuHelper.startMokuDetailActivity(activity, mokuData.taskDataId);
            } catch (MokuException e) {
                app.log.common.Logger.log("不能打开：" + e);
                ToastUtil.showGrayToast(activity, "抱歉，无法打开\uD83D\uDE2D");
            }
        }

        @Override
        public int getItemCount() {
            // The count is the task count, plus one for the header at position 0.
            return mokuList.size() + 1;
        }

        /**
         * Type 0 is the header at position 0 and type 1 is every task row; onCreateViewHolder and
         * onBindViewHolder branch on the same two values.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            return 1;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == 0) {
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // The header binds no data, only the click that starts doScan.
                headerViewHolder.container.setOnClickListener(v -> doScan(v));
                return;
            }
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // position - 1 skips the header. For example, position 1 shows mokuList.get(0), and
            // the last position, mokuList.size(), shows the last task.
            final MokuData mokuData = mokuList.get(position - 1);
            ImageLoader.loadImage(mokuData.icon, viewHolder.icon);
            viewHolder.titleView.setText(mokuData.showName);
            viewHolder.remainingCount.setText("剩余数量:" + mokuData.surplusNum);
            // showMoney is a double, so an amount of 5 prints as "5.0" before the suffix.
            viewHolder.moneyView.setText(mokuData.showMoney + "元");
            // Rows are recycled, so visibility is set on both branches; otherwise a hidden
            // subtitle could carry over to a row that has one.
            if (!StringUtils.isEmpty(mokuData.desc)) {
                viewHolder.subtitleView.setVisibility(View.VISIBLE);
                viewHolder.subtitleView.setText(mokuData.desc);
            } else {
                viewHolder.subtitleView.setVisibility(View.GONE);
            }
            // Statuses 1, 2, -1 and 0 each get their own label and background. Any other value
            // falls to the default label on the yellow background.
            switch (mokuData.status) {
                case 1:
                    viewHolder.statusView.setText("已完成");
                    viewHolder.statusView.setBackgroundResource(R.drawable.button_color_green_round);
                    break;
                case 2:
                    viewHolder.statusView.setText("已超时");
                    viewHolder.statusView.setBackgroundResource(R.drawable.button_color_red);
                    break;
                case -1:
                    viewHolder.statusView.setText("已取消");
                    viewHolder.statusView.setBackgroundResource(R.drawable.button_color_bragourd);
                    break;
                case 0:
                    viewHolder.statusView.setText("任务中");
                    viewHolder.statusView.setBackgroundResource(R.drawable.button_color_red);
                    break;
                default:
                    viewHolder.statusView.setText("马上赚");
                    viewHolder.statusView.setBackgroundResource(R.drawable.button_color_yellow1_round);
                    break;
            }
            // The listener is set again on each bind so it captures this row's task, not a
            // recycled row's.
            viewHolder.container.setOnClickListener(v -> onItemClick(mokuData, v));
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                // headerView is reassigned to whichever header was inflated most recently.
                headerView = inflater.inflate(R.layout.adapter_data_header, parent, false);
                return new HeaderViewHolder(headerView);
            }
            final View item = inflater.inflate(R.layout.adapter_home_data, parent, false);
            return new ItemViewHolder(item);
        }
    }


    /**
     * 刷新数据
     */

    public void refreshData() {
        // Returns without effect until loadData has set apiHelper and onCreateView has set
        // binding. apiHelper stays null if startSdk threw.
        if (apiHelper == null || binding == null) {
            return;
        }
        // Hidden while the request runs; the callback branches below show it again when nothing is
        // left to display.
        binding.searchText.setVisibility(View.GONE);
        apiHelper.getTaskList(activity, new ApiDataCallBack<List<ClientSampleTaskData>>() {
            @Override
            public void success(int code, List<ClientSampleTaskData> data) {
                // Same mapping as in loadData: a non-empty reply replaces the list, is redrawn and
                // is saved under the user's key.
                if (data != null && data.size() > 0) {
                    List<MokuData> samMoku = new ArrayList<>();
                    for (ClientSampleTaskData clientSampleTaskData : data) {
                        MokuData mData = new MokuData();
                        mData.icon = clientSampleTaskData.getIcon();
                        mData.showMoney = clientSampleTaskData.getShowMoney().doubleValue();
                        mData.surplusNum = clientSampleTaskData.getSurplusNum();
                        mData.showName = clientSampleTaskData.getShowName();
                        mData.taskDataId = clientSampleTaskData.getTaskDataId();
                        mData.desc = clientSampleTaskData.getDesc();
                        TaskDataApplyRecord history = clientSampleTaskData.getTaskDataApplyRecord();
                        if (history != null) {
                            mData.status = history.getStatus();
                        }
                        samMoku.add(mData);
                    }
                    mokuList = samMoku;
                    adapter.notifyDataSetChanged();
                    //存在数据
                    CacheStore.save("mokuData" + userId, mokuList);
                    CacheStore.update("mokuData" + userId, mokuList);
                } else {
                    //使用上次数据
                    List<MokuData> store = (List<MokuData>) CacheStore.load("mokuData" + userId);
                    if (store != null && store.size() > 0) {
                        mokuList = store;
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.searchText.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                // The error path hides the loading view; the success path here leaves it as it is.
                binding.rootLayout.setVisibility(View.GONE);
                //模拟器不运行
                if (code == -1) {
                    // For -1 the current list is kept, and the empty-state text appears only if
                    // that list is empty. Other codes are logged and fall back to the cache.
                    ToastUtil.showGrayToast(activity, "不能使用模拟器");
                    if (mokuList.size() < 1) {
                        binding.searchText.setVisibility(View.VISIBLE);
                    }
                } else {
                    app.log.common.Logger.log("蘑菇错误了" + msg + ",错误代码:" + code);
                    //使用上次数据
                    List<MokuData> store = (List<MokuData>) CacheStore.load("mokuData" + userId);
                    if (store != null && store.size() > 0) {
                        mokuList = store;
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.searchText.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }
}
