/*
 * Lists Sdks entries, each showing its image and a confirm button that opens the entry's jumpurl.
 * The link opens through an ACTION_VIEW intent, so the system picks the app that handles it. Items
 * are matched by id when the list is diffed.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.Sdks;

import app.base.HeaderFooterAdapter;
import app.config.ApiConfig;
import app.databinding.SdksItemBindingBase;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.ToastUtil;
import app.util.ClickThrottle;

public class SdksAdapter extends HeaderFooterAdapter<Sdks, SdksAdapter.SdksHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final ProgressDialog progressDialog;


    public SdksAdapter(Context context) {
        super(new DiffUtil.ItemCallback<Sdks>() {
            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(Sdks oldItem, Sdks newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(Sdks oldItem, Sdks newItem) {
                return oldItem.id == newItem.id;
            }
        });
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.plese_weit));
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.adapter_sdks;
    }

    @Override
    public void onBindItem(SdksHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public SdksHolder onCreateItem(ViewGroup parent, int item_type) {
        SdksItemBindingBase binding = DataBindingUtil.inflate(inflater, item_type, parent, false);
        return new SdksHolder(binding.getRoot(), binding);
    }

    public class SdksHolder extends RecyclerView.ViewHolder {
        public SdksItemBindingBase binding;

        public SdksHolder(View root, SdksItemBindingBase binding) {
            super(root);
            this.binding = binding;
        }

        private void openJumpUrl(Sdks sdks, View view) {
            if (ClickThrottle.isFastClick((Activity) context)) return;
            if (!StringUtils.isEmpty(sdks.jumpurl)) {
                Uri uri;
                if (!sdks.jumpurl.startsWith("https://") && !sdks.jumpurl.startsWith("http://")) {
                    sdks.jumpurl = "http://" + sdks.jumpurl;
                    uri = Uri.parse(sdks.jumpurl);
                } else {
                    uri = Uri.parse(sdks.jumpurl);
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                // The same context starts the activity and is cast to Activity for the throttle
                // above, so the adapter needs an Activity context.
                context.startActivity(intent);
            } else {
                ToastUtil.showGrayToast(context, "没有可用的网站地址");
            }
        }

        @SuppressLint("SetTextI18n")
        public void bind(Sdks sdks, int position) {
            binding.setSdks(sdks);
            // The image loads only when imgurl is set; it is appended to ApiConfig.imageBaseUrl,
            // so imgurl is a path relative to that base.
            if (!StringUtils.isEmpty(sdks.imgurl)) {
                ImageLoader.loadThumbImage(ApiConfig.imageBaseUrl + sdks.imgurl, binding.avatar);
            }
            // Each bind replaces the listener, and the lambda captures this row's item.
            binding.confirm.setOnClickListener(view -> openJumpUrl(sdks, view));

        }
    }
}
