/*
 * Shows one tab of an ad list. Each instance is bound to a position from 0 to 7, which picks a
 * list type; that type is sent to the ad list endpoint and also names a cache key of the form
 * gamedata<type>. loadData first shows the cached list for that type, then requests a fresh one. A
 * non-empty result replaces the list, refreshes the adapter and is stored back under the same key.
 * A socket message aimed at this position re-runs the request through loadAdList. The inner
 * adapter reads the fragment's dataList field directly, so every path updates the rows by swapping
 * that field and calling notifyDataSetChanged.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnolio.workwall.util.JalnolioWallUtils;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.PcData;

import app.base.SocketFragment;
import app.databinding.SearchFragmentBinding;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.RequestCallback;
import app.store.CacheStore;
import app.util.ClickThrottle;
import app.util.ImageLoader;
import app.util.SpacingItemDecoration;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdListFragment extends SocketFragment {
    public SearchFragmentBinding binding;
    public View rootView;
    public Activity hostActivity;
    public AdAdapter adapter;
    public List<PcData> dataList = new ArrayList<>();
    /**
     * Position of this page, 0 to 7. A position outside that range leaves adType at its default of
     * 2, and no cache key is read for it.
     */
    public int adPosition;
    /**
     * List type, sent as the `type` parameter and used in the cache key; loadData and loadAdList
     * set it from adPosition. The default 2 matches none of the eight keys, so a list fetched for
     * it is shown but never stored.
     */
    public int adType = 2;
    public String userId, deviceId;
    public String keycode;

    /**
     * The system re-creates the fragment with this constructor; onCreate reads the fields back from
     * the arguments the other constructor stored.
     */
    public AdListFragment() {
    }

    /**
     * Puts the four values in the arguments bundle under the keys onCreate reads back: userId,
     * deviceId, keycode and pos.
     */
    public AdListFragment(String userId, String deviceId, String keycode, int pos) {
        this.userId = userId;
        this.keycode = keycode;
        this.adPosition = pos;
        this.deviceId = deviceId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("deviceId", deviceId);
        args.putString("keycode", keycode);
        args.putInt("pos", pos);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getString("userId");
        deviceId = getArguments().getString("deviceId");
        keycode = getArguments().getString("keycode");
        adPosition = getArguments().getInt("pos");
    }

    @Override
    public void loadData() {
        super.loadData();
        // The adapter, the UI-thread posts and the toasts in both request callbacks all use
        // hostActivity, so it has to be set before either request completes.
        hostActivity = (Activity) new WeakReference<>(getActivity()).get();
        binding.resultRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // With no item animator, the full refreshes from notifyDataSetChanged redraw the rows
        // without change animations.
        binding.resultRecycler.setItemAnimator(null);
        binding.resultRecycler.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 18));
        adapter = new AdAdapter(hostActivity);
        binding.resultRecycler.setAdapter(adapter);
        //降级数据
        if (adPosition == 0) {
            // Example: position 0 maps to type 9 and reads the list cached under gamedata9, while
            // position 6 maps to type 0 and reads gamedata0. Each of the eight positions gets a
            // different type.
            adType = 9;
            dataList = (List<PcData>) CacheStore.load("gamedata9");
        } else if (adPosition == 1) {
            adType = 3;
            dataList = (List<PcData>) CacheStore.load("gamedata3");
        } else if (adPosition == 2) {
            adType = 7;
            dataList = (List<PcData>) CacheStore.load("gamedata7");
        } else if (adPosition == 3) {
            adType = 6;
            dataList = (List<PcData>) CacheStore.load("gamedata6");
        } else if (adPosition == 4) {
            adType = 5;
            dataList = (List<PcData>) CacheStore.load("gamedata5");
        } else if (adPosition == 5) {
            adType = 8;
            dataList = (List<PcData>) CacheStore.load("gamedata8");
        } else if (adPosition == 6) {
            adType = 0;
            dataList = (List<PcData>) CacheStore.load("gamedata0");
        } else if (adPosition == 7) {
            adType = 1;
            dataList = (List<PcData>) CacheStore.load("gamedata1");
        }
        // The cached list is shown only when it is non-null and non-empty, and the root layout is
        // then hidden at once rather than after the response. On a miss the layout stays as
        // inflated until the request answers.
        if (null != dataList && dataList.size() > 0) {
            adapter.notifyDataSetChanged();
            binding.rootLayout.setVisibility(View.GONE);
        }
        app.log.common.Logger.log("我的type:" + adType);
        // The request carries the same adType as the cache lookup, so a fresh result is written
        // under the key that was just read.
        ApiClient.forUrl(app.config.ApiConfig.adListUrl).param("pid", "YOUR_PID").param("userid", userId).param("deviceid", deviceId).param("keycode", keycode).param("type", adType)
                .call(new RequestCallback<String>() {
                    @Override
                    public void onFinish(ApiResponse<String> response) {
                        super.onFinish(response);
                        // The body is parsed on the callback's thread, and only view work is
                        // posted to the UI thread. An empty or non-JSON body parses to null.
                        JSONObject pd = JSON.isValidObject(response.message) ? JSON.parseObject(response.message) : null;
                        hostActivity.runOnUiThread(() -> applyResponse(pd));
                    }

                    // Runs on the UI thread. Every branch ends with rootLayout hidden, and
                    // searchText is shown in every case except the arrival of non-empty items.
                    private void applyResponse(JSONObject pd) {
                        // A negative status shows the "no data" text and a toast. A body that is
                        // no JSON object, or a missing `data` or `items`, shows only the text.
                        if (pd != null && pd.getIntValue("status") < 0) {
                            binding.searchText.setVisibility(View.VISIBLE);
                            binding.rootLayout.setVisibility(View.GONE);
                            ToastUtil.showGrayToast(hostActivity, hostActivity.getString(R.string.no_empty));
                        } else {
                            if (pd == null || pd.get("data") == null) {
                                binding.searchText.setVisibility(View.VISIBLE);
                                binding.rootLayout.setVisibility(View.GONE);
                                return;
                            }
                            // The data member is turned back into text and parsed again as an
                            // object, so that its `items` member can be read as a raw string and
                            // handed to parseArray.
                            JSONObject obj = JSON.parseObject(pd.get("data").toString());
                            String itemsStr = obj.getString("items");
                            if (itemsStr == null) {
                                binding.searchText.setVisibility(View.VISIBLE);
                                binding.rootLayout.setVisibility(View.GONE);
                                return;
                            }
                            // Example: an items array holding two objects yields two PcData rows.
                            // An empty array yields an empty list and takes the else branch, which
                            // shows searchText.
                            List<PcData> items = JSON.parseArray(itemsStr, PcData.class);
                            if (null != items && items.size() > 0) {
                                // Assigning the field is all the adapter needs to see the new
                                // rows. The previous list, cached or not, is replaced rather than
                                // merged.
                                dataList = items;
                                adapter.notifyDataSetChanged();
                                binding.searchText.setVisibility(View.GONE);
                                //加入缓存
                                if (adType == 0) {
                                    // Each known type writes the new list under gamedata<type>
                                    // through both save and update. For type 7 that key is
                                    // gamedata7, the same key loadData reads for position 2.
                                    CacheStore.save("gamedata0", dataList);
                                    CacheStore.update("gamedata0", dataList);
                                } else if (adType == 1) {
                                    CacheStore.save("gamedata1", dataList);
                                    CacheStore.update("gamedata1", dataList);
                                } else if (adType == 3) {
                                    CacheStore.save("gamedata3", dataList);
                                    CacheStore.update("gamedata3", dataList);
                                } else if (adType == 5) {
                                    CacheStore.save("gamedata5", dataList);
                                    CacheStore.update("gamedata5", dataList);
                                } else if (adType == 6) {
                                    CacheStore.save("gamedata6", dataList);
                                    CacheStore.update("gamedata6", dataList);
                                } else if (adType == 7) {
                                    CacheStore.save("gamedata7", dataList);
                                    CacheStore.update("gamedata7", dataList);
                                } else if (adType == 8) {
                                    CacheStore.save("gamedata8", dataList);
                                    CacheStore.update("gamedata8", dataList);
                                } else if (adType == 9) {
                                    CacheStore.save("gamedata9", dataList);
                                    CacheStore.update("gamedata9", dataList);
                                } else {
                                    // Only adType 2, the default for positions outside 0 to 7,
                                    // reaches this branch. The new rows stay shown but are not
                                    // cached, and the method returns after hiding the root layout.
                                    binding.rootLayout.setVisibility(View.GONE);
                                    return;
                                }
                            } else {
                                binding.searchText.setVisibility(View.VISIBLE);
                            }
                        }
                        binding.rootLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        ToastUtil.showNoNetToast(getActivity());
                    }
                });
    }

    @Override
    public void onSocketMessage(MessageSocket socket) {
        super.onSocketMessage(socket);
        // Reloads only on a socket message with id 99999 whose count equals adPosition; instances
        // at other positions ignore it.
        if (socket.id == 99999) {
            if (socket.count == adPosition) {
                loadAdList();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is inflated once and kept in rootView. Later calls reuse both it and the
        // binding, so the RecyclerView setup done in loadData stays in place.
        if (rootView == null) {
            binding = SearchFragmentBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
        }
        // A reused root may still be attached to its former container. It is detached first
        // because Android refuses to add a view that already has a parent.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Repeats loadData's request without reading the cache. It uses the hostActivity, binding and
     * adapter that loadData sets, so it must only run after loadData.
     */
    public void loadAdList() {
        // map the position to the ad list type
        if (adPosition == 0) {
            adType = 9;
        } else if (adPosition == 1) {
            adType = 3;
        } else if (adPosition == 2) {
            adType = 7;
        } else if (adPosition == 3) {
            adType = 6;
        } else if (adPosition == 4) {
            adType = 5;
        } else if (adPosition == 5) {
            adType = 8;
        } else if (adPosition == 6) {
            adType = 0;
        } else if (adPosition == 7) {
            adType = 1;
        }
        ApiClient.forUrl(app.config.ApiConfig.adListUrl).param("pid", "YOUR_PID").param("userid", userId).param("deviceid", deviceId).param("keycode", keycode).param("type", adType)
                .call(new RequestCallback<String>() {
                    @Override
                    public void onFinish(ApiResponse<String> response) {
                        super.onFinish(response);
                        JSONObject pd = JSON.isValidObject(response.message) ? JSON.parseObject(response.message) : null;
                        hostActivity.runOnUiThread(() -> applyResponse(pd));
                    }

                    private void applyResponse(JSONObject pd) {
                        // A missing body, a negative status, or a missing data or items member
                        // returns early and leaves the current rows and views untouched.
                        // loadData's handler, by contrast, shows searchText in these cases.
                        if (pd == null || pd.getIntValue("status") < 0) {
                            return;
                        } else {
                            if (pd.get("data") == null) {
                                return;
                            }
                            JSONObject obj = JSON.parseObject(pd.get("data").toString());
                            String itemsStr = obj.getString("items");
                            if (itemsStr == null) {
                                return;
                            }
                            List<PcData> items = JSON.parseArray(itemsStr, PcData.class);
                            if (null != items && items.size() > 0) {
                                dataList = items;
                                adapter.notifyDataSetChanged();
                                binding.searchText.setVisibility(View.GONE);
                                //加入缓存
                                if (adType == 0) {
                                    CacheStore.save("gamedata0", dataList);
                                    CacheStore.update("gamedata0", dataList);
                                } else if (adType == 1) {
                                    CacheStore.save("gamedata1", dataList);
                                    CacheStore.update("gamedata1", dataList);
                                } else if (adType == 3) {
                                    CacheStore.save("gamedata3", dataList);
                                    CacheStore.update("gamedata3", dataList);
                                } else if (adType == 5) {
                                    CacheStore.save("gamedata5", dataList);
                                    CacheStore.update("gamedata5", dataList);
                                } else if (adType == 6) {
                                    CacheStore.save("gamedata6", dataList);
                                    CacheStore.update("gamedata6", dataList);
                                } else if (adType == 7) {
                                    CacheStore.save("gamedata7", dataList);
                                    CacheStore.update("gamedata7", dataList);
                                } else if (adType == 8) {
                                    CacheStore.save("gamedata8", dataList);
                                    CacheStore.update("gamedata8", dataList);
                                } else if (adType == 9) {
                                    CacheStore.save("gamedata9", dataList);
                                    CacheStore.update("gamedata9", dataList);
                                } else {
                                    binding.rootLayout.setVisibility(View.GONE);
                                    return;
                                }
                            } else {
                                // An empty list shows searchText but keeps the old rows on screen,
                                // since dataList is not replaced.
                                binding.searchText.setVisibility(View.VISIBLE);
                            }
                        }
                        binding.rootLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        ToastUtil.showNoNetToast(getActivity());
                    }
                });
    }

    /**
     * Rows come from the enclosing fragment's dataList at bind time, so the adapter holds no copy
     * of its own.
     */
    public class AdAdapter extends RecyclerView.Adapter<AdAdapter.AdViewHolder> {
        public LayoutInflater inflater;

        public AdAdapter(Activity context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View saveView = inflater.inflate(R.layout.adapter_home_data, parent, false);
            return new AdViewHolder(saveView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(AdViewHolder holder, final int position) {
            // The remaining-count view is hidden and the intro view is shown on every bind.
            // totalmoney is concatenated with 元 exactly as it is.
            PcData pcData = dataList.get(position);
            ImageLoader.loadImage(pcData.imgurl, holder.imageView);
            holder.titleView.setText(pcData.adname);
            holder.remainingCountView.setVisibility(View.GONE);
            holder.moneyView.setText(pcData.totalmoney + "元");
            holder.introView.setVisibility(View.VISIBLE);
            holder.introView.setText(pcData.intro);
            // The listener captures the PcData bound to this row, so a click opens that item until
            // the row is bound again.
            holder.rowView.setOnClickListener(v -> onAdClick(pcData, v));
        }

        @Override
        public int getItemCount() {
            // When a failed cache read or anything else leaves dataList null, an empty list is
            // swapped in. The count is then zero and later binds have a list to read.
            if (null == dataList) {
                dataList = new ArrayList<>();
            }
            return dataList.size();
        }

        private void onAdClick(PcData pcData, View view) {
            // Clicks that ClickThrottle.isFastClick flags are dropped. Every other click passes
            // the item's infourl to loadDetailAd.
            if (ClickThrottle.isFastClick(hostActivity)) {
                return;
            }
            JalnolioWallUtils.loadDetailAd(hostActivity, pcData.infourl);
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {
            public final TextView remainingCountView;
            public final ImageView imageView;
            public final TextView titleView;
            public final TextView moneyView;
            public final View rowView;
            public final TextView introView;

            /**
             * Each row's views are looked up once per holder. rowView is the click target and
             * remainingCountView is hidden on every bind.
             */
            public AdViewHolder(View view) {
                super(view);
                remainingCountView = view.findViewById(R.id.remaining_count);
                imageView = view.findViewById(R.id.img);
                titleView = view.findViewById(R.id.text);
                moneyView = view.findViewById(R.id.money);
                rowView = view.findViewById(R.id.zong);
                introView = view.findViewById(R.id.text_sublist);
            }
        }
    }
}
