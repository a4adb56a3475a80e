/*
 * Handles the server reply to a confirm request started by ConfirmClickListener, reaching the
 * shared adapter, dialog and row through that listener. When the JSON status is "200", it records
 * the row's feedid in the adapter. It then posts a UI refresh that flips the matching list row to
 * confirm = 1 with a success toast, and writes the same flag into the current user's cached list.
 * Any other status is posted to the UI as a message toast, and a network error shows the
 * no-network toast. onError and onFinish each end by dismissing the progress dialog the listener
 * showed.
 */
package app.adapter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.Prentice;

import app.net.ApiResponse;
import app.net.RequestCallback;
import app.store.CacheStore;
import app.store.UserSession;
import app.util.ToastUtil;

import java.util.List;

/**
 * Handles the confirm reply. On success it marks the row confirmed both in the adapter list and in
 * the user's cached "prentice" list.
 */
public class ConfirmCallback extends RequestCallback<String> {
    public final ConfirmClickListener listener;

    public ConfirmCallback(ConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the UI thread after onFinish has stored confirmedFeedId. It marks the first row with
     * that feedid and redraws the list. The success toast shows even when no row matches.
     */
    private void refreshConfirmed() {
        if (listener.adapter.getCurrentList().size() > 0) {
            for (Prentice prentice : listener.adapter.getCurrentList()) {
                if (prentice.feedid == listener.adapter.confirmedFeedId) {
                    prentice.confirm = 1;
                    listener.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        ToastUtil.showStyledToast((Activity) listener.adapter.context, listener.adapter.context.getString(R.string.upda_sucess), 2500L, 1);
    }

    private void showError(String message) {
        ToastUtil.showCodeMessage((Activity) listener.adapter.context, message, null);
    }

    @Override
    public void onError(ApiResponse<String> response) {
        super.onError(response);
        listener.adapter.progressDialog.dismiss();
        ToastUtil.showNoNetToast((Activity) listener.adapter.context);
    }

    @Override
    public void onFinish(ApiResponse<String> response) {
        super.onFinish(response);
        JSONObject jsonObject = JSON.parseObject(response.message);
        String status = jsonObject.getString("status");
        // A reply without a status shows nothing; only the dialog is dismissed below.
        if (status != null) {
            if (status.equals("200")) {
                // Stored on the adapter before posting, since refreshConfirmed reads it instead of
                // taking a parameter.
                listener.adapter.confirmedFeedId = listener.prentice.feedid;
                Activity activity = (Activity) listener.adapter.context;
                activity.runOnUiThread(this::refreshConfirmed);
                // The cache key is "prentice" plus the user id, so id 42 gives "prentice42"; only
                // that user's cached list is touched.
                String cacheKey = "prentice" + UserSession.getInstance().getUserId();
                List<Prentice> list = (List<Prentice>) CacheStore.load(cacheKey);
                if (list != null && list.size() > 0) {
                    for (Prentice prentice : list) {
                        if (prentice.feedid == listener.adapter.confirmedFeedId) {
                            prentice.confirm = 1;
                            // The flag is set on the loaded list object, then the whole list is
                            // written back with both save and update.
                            CacheStore.save(cacheKey, list);
                            CacheStore.update(cacheKey, list);
                            break;
                        }
                    }
                }
            } else {
                Activity activity = (Activity) listener.adapter.context;
                activity.runOnUiThread(() -> showError(status));
            }
        }
        listener.adapter.progressDialog.dismiss();
    }
}
