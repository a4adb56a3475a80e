/*
 * Shows system messages in a paged list, sets a badge for each message level, and lets the user
 * mark a message read or delete it through server calls. Binding goes through HeaderFooterAdapter,
 * so the positions used here are data positions. A server reply with status "200" updates the
 * message or the list on the UI thread. It also stores the count from the reply for userId and
 * posts that count on SocketBus to the HomeActivity tag. The context must be an Activity, because
 * the callbacks cast it to show toasts and to run on the UI thread.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.R;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.SystemMsg;
import com.brirelor.model1.room.CacheDatabase;

import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.DiffUtil;

import app.base.HeaderFooterAdapter;
import app.base.SocketBus;
import app.databinding.SystemMsgBindingBase;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.BaseRequest;
import app.net.RequestCallback;
import app.net.PagedSource;
import app.util.ClickThrottle;
import app.util.ToastUtil;

public class SystemMsgAdapter extends HeaderFooterAdapter<SystemMsg, SystemMsgAdapter.SystemMsgHolder> {

    public Context context;
    /**
     * Called with null once a delete leaves the list empty. It may be null, in which case that
     * call is skipped.
     */
    public final Observer emptyCallback;

    /**
     * Set by setReadOnly and never cleared here. When true, bind hides the title text for every
     * message, so no message can be marked read from this adapter.
     */
    public boolean readOnly = false;

    public LayoutInflater inflater;

    /**
     * Sent as the "userid" parameter on both server calls, and used as the key when the returned
     * count is stored.
     */
    public final String userId;

    public SystemMsgAdapter(Context context, Observer emptyCallback, String userId) {
        // areContentsTheSame() compares whole messages with equals, while areItemsTheSame() treats two messages as equal whenever
        // their see values match, ignoring every other field.
        super(new DiffUtil.ItemCallback<SystemMsg>() {
            @Override
            public boolean areContentsTheSame(SystemMsg oldItem, SystemMsg newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(SystemMsg oldItem, SystemMsg newItem) {
                return oldItem.see == newItem.see;
            }
        });
        this.context = context;
        this.emptyCallback = emptyCallback;
        inflater = LayoutInflater.from(context);
        this.userId = userId;
    }

    public void setReadOnly() {
        this.readOnly = true;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.adapter_system_msg;
    }

    @Override
    public void onBindItem(SystemMsgHolder holder, int position) {
        // position is already a data position, because HeaderFooterAdapter subtracted the header
        // count before calling this.
        SystemMsg data = getItem(position);
        holder.bind(data, position);

        // The listener is set again on every bind, so it always captures the message this recycled
        // holder currently shows.
        holder.binding.icon.setOnClickListener(v -> {
            showDeleteDialog(data, v);
        });
    }

    @Override
    public SystemMsgHolder onCreateItem(ViewGroup parent, int viewType) {

        SystemMsgBindingBase binding = SystemMsgBindingBase.inflate(inflater, parent, false);
        return new SystemMsgHolder(binding.getRoot(), binding);
    }


    public class SystemMsgHolder extends RecyclerView.ViewHolder {

        public SystemMsgBindingBase binding;

        public SystemMsgHolder(View itemView, SystemMsgBindingBase binding) {
            super(itemView);
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        public void bind(SystemMsg data, int position) {
            binding.setSystemMsg(data);
            // Levels 0 to 3 each pick a badge drawable. Any other level leaves the badge
            // background unchanged.
            if (data.level == 1) {
                binding.badge.setBackgroundResource(R.drawable.wring_yellow);
            }else if (data.level == 2){
                binding.badge.setBackgroundResource(R.drawable.wrnig_clolr);
            }else if (data.level == 3){
                binding.badge.setBackgroundResource(R.drawable.tongzhi);
            }else if (data.level == 0){
                binding.badge.setBackgroundResource(R.drawable.gongxi2);
            }
            // The title text can be tapped only for a message whose see is 1, and only in an
            // adapter that is not read-only. A successful read call sets see to 0, so the next
            // bind hides the title text.
            if (readOnly || data.see != 1) {
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                // Marks the message as read on the server
                binding.titleText.setOnClickListener(v -> {
                    // Taps that ClickThrottle counts as too fast are dropped before any request is
                    // sent.
                    if (ClickThrottle.isFastClick((Activity) context)) {
                        return;
                    }
                    BaseRequest request = ApiClient.get("/msg/updaRed");
                    request.param("id", data.id);
                    request.param("userid", userId);
                    request.enqueue(new RequestCallback<String>() {
                        // Runs on the UI thread. position is a data position from
                        // getCurrentList().indexOf. notifyItemChanged passes through
                        // HeaderFooterObserver, which adds the header count, so with two headers a
                        // message at index 3 refreshes row 5.
                        private void success(SystemMsg systemMsg, int position, JSONObject jsonObject) {
                            systemMsg.see = 0;
                            notifyItemChanged(position);

                            // The count sits at data.data.count in the reply.
                            JSONObject countData = jsonObject.getJSONObject("data").getJSONObject("data");
                            Integer count = countData.getInteger("count");
                            // The stored count and the posted MessageSocket carry the same value.
                            // The post goes with id 106 to the subjects registered under the tag
                            // "HomeActivity".
                            CacheDatabase.getInstance().getUserDao().updateCount(userId, count);
                            MessageSocket messageSocket = new MessageSocket();
                            messageSocket.count = count;
                            messageSocket.id = 106;
                            SocketBus.getDefault().post(HomeActivity.class.getSimpleName(), messageSocket);
                        }

                        private void noNet() {
                            ToastUtil.showStyledToast((Activity) context, context.getString(R.string.no_net), 2500L, 2);
                        }

                        @Override
                        public void onSuccess(ApiResponse<String> response) {
                            ((Activity) context).runOnUiThread(() -> {
                                noNet();
                            });
                        }

                        // Only a reply whose status field is the string "200" reaches success. Any
                        // other status, or no status, changes nothing.
                        @Override
                        public void onFinish(ApiResponse<String> response) {
                            JSONObject jsonObject = JSON.parseObject(response.message);
                            if (jsonObject.getString("status") != null && jsonObject.getString("status").equals("200")) {
                                ((Activity) context).runOnUiThread(() -> {
                                    // The index is looked up when the reply arrives rather than
                                    // taken from the bound position, so it matches the list shown
                                    // at that moment.
                                    success(data, getCurrentList().indexOf(data), jsonObject);
                                });
                            }
                        }
                    });
                });
            }


        }
    }

    /**
     * Asks for confirmation first. Only the positive button calls deleteMsg; the negative button
     * just closes the dialog.
     */
    private void showDeleteDialog(SystemMsg data, View v) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.general_prompt))
                .setMessage(context.getString(R.string.delete_no_huifu))
                .setPositiveButton(context.getString(R.string.affirm), (dialog, which) -> {
                    deleteMsg(data, dialog, which);
                })
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {

                }).show();
    }

    private void deleteMsg(SystemMsg data, DialogInterface dialog, int which) {
        // The throttle is checked after confirmation, so a fast second confirm sends no second
        // delete request.
        if (ClickThrottle.isFastClick((Activity) context)) {
            return;
        }
        BaseRequest request = ApiClient.get("/msg/del");
        request.param("id", data.id);
        // see is sent along with the id. Locally, the count update in success runs only when the
        // deleted message had see equal to 1.
        request.param("see", data.see);
        request.param("userid", userId);
        request.enqueue(new RequestCallback<String>() {
            private void success(SystemMsg systemMsg, JSONObject jsonObject) {
                // Deleting a message whose see is not 1 leaves the stored count alone and posts
                // nothing.
                if (systemMsg.see == 1) {

                    JSONObject countData = jsonObject.getJSONObject("data").getJSONObject("data");
                    Integer count = countData.getInteger("count");
                    CacheDatabase.getInstance().getUserDao().updateCount(userId, count);
                    MessageSocket messageSocket = new MessageSocket();
                    messageSocket.count = count;
                    messageSocket.id = 106;
                    SocketBus.getDefault().post(HomeActivity.class.getSimpleName(), messageSocket);
                }
                // Items from getCurrentList() are copied into a new source, minus the deleted id, and the
                // result is passed to submitList(). With a null or empty getCurrentList() nothing is rebuilt and
                // emptyCallback is not called.
                androidx.paging.PagedList<SystemMsg> list = SystemMsgAdapter.this.getCurrentList();
                if (list != null && list.size() > 0) {
                    // Rebuild the list without the deleted message
                    PagedSource<Integer, SystemMsg> pagedSource = new PagedSource<Integer, SystemMsg>((androidx.paging.ItemKeyedDataSource) list.getDataSource()) {

                        @Override
                        public Integer getKey(SystemMsg item) {
                            return item.id;
                        }
                    };
                    // Every item whose id differs from the deleted one is copied in list order. A
                    // list of five with one match yields four.
                    for (SystemMsg item : list) {
                        if (item.id != systemMsg.id) {
                            pagedSource.items.add(item);
                        }
                    }
                    // Built with the old list's config, so paging settings carry over to the new
                    // list.
                    androidx.paging.PagedList<SystemMsg> rebuiltList = pagedSource.buildPager(list.getConfig());
                    SystemMsgAdapter.this.submitList(rebuiltList);
                    // Deleting the last remaining message produces an empty rebuilt list, which is
                    // the case that fires emptyCallback.
                    if (rebuiltList == null || rebuiltList.size() < 1) {
                        if (emptyCallback!=null) {
                            emptyCallback.onChanged(null);
                        }
                    }

                }
            }

            private void noNet() {
                ToastUtil.showStyledToast((Activity) context, context.getString(R.string.no_net), 2500L, 2);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                ((Activity) context).runOnUiThread(() -> {
                    noNet();
                });
            }

            @Override
            public void onFinish(ApiResponse<String> response) {
                // The same status check as the read call: only status "200" runs success on the UI
                // thread.
                JSONObject jsonObject = JSON.parseObject(response.message);
                if (jsonObject.getString("status") != null && jsonObject.getString("status").equals("200")) {
                    ((Activity) context).runOnUiThread(() -> {
                        success(data, jsonObject);
                    });
                }

            }
        });
    }

}
