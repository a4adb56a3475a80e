/*
 * Lists prentices with their id, contributed income, avatar, nickname, an abnormal marker and a
 * confirm button, matching items by feedid when diffed. The adapter also holds the state the
 * confirm flow shares. This is the user id sent with each request and one progress dialog, shown
 * by ConfirmClickListener and dismissed by ConfirmCallback. It also includes confirmedFeedId,
 * which the callback sets so it can find the confirmed row again.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.Prentice;

import app.base.HeaderFooterAdapter;
import app.databinding.PrenticeItemBinding;
import app.util.DataFormatter;
import app.util.ImageLoader;
import app.util.StringUtils;

public class PrenticeAdapter extends HeaderFooterAdapter<Prentice, PrenticeAdapter.PrenticeHolder> {

    /**
     * Written by ConfirmCallback on a 200 reply and read by it to pick the row and the cached
     * entry to mark; it starts at 0.
     */
    public int confirmedFeedId;
    public final LayoutInflater inflater;
    public final Context context;
    public final String userId;
    /**
     * One dialog serves the whole adapter, so confirms on several rows share it.
     */
    public final ProgressDialog progressDialog;

    public PrenticeAdapter(Context context, String userId) {
        super(new DiffUtil.ItemCallback<Prentice>() {
            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(Prentice oldItem, Prentice newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(Prentice oldItem, Prentice newItem) {
                // Identity is the feedid, the same key the confirm callback uses to mark rows.
                return oldItem.feedid == newItem.feedid;
            }
        });
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.userId = userId;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.plese_weit));
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.adapter_prentice;
    }

    @Override
    public void onBindItem(PrenticeHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public PrenticeHolder onCreateItem(ViewGroup parent, int item_type) {
        PrenticeItemBinding binding = DataBindingUtil.inflate(inflater, item_type, parent, false);
        return new PrenticeHolder(binding.getRoot(), binding);
    }

    public class PrenticeHolder extends RecyclerView.ViewHolder {
        public PrenticeItemBinding binding;

        public PrenticeHolder(View root, PrenticeItemBinding binding) {
            super(root);
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        public void bind(Prentice prentice, int position) {
            binding.setPrentice(prentice);
            // An empty prenticeUserid clears the id text, so a recycled row does not keep the
            // previous id.
            if (!StringUtils.isEmpty(prentice.prenticeUserid)) {
                binding.idText.setText( "ID:" + prentice.prenticeUserid);
            } else {
                binding.idText.setText("");
            }
            // Zero and negative totals both show the fixed 0.00 text; only positive totals go
            // through formatMoney.
            if (prentice.totalMoney > 0) {
                binding.moneyText.setText("贡献收入" + DataFormatter.getInstance().formatMoney(prentice.totalMoney) + "元");
            } else {
                binding.moneyText.setText("贡献收入0.00元");
            }
            ImageLoader.loadHeadImage(prentice.avatar, binding.avatarImage);
            binding.nicknameText.setText(DataFormatter.getInstance().nameOrDefault(prentice.nickname));
            // Any non-zero limit_type shows the abnormal marker.
            binding.abnormalText.setVisibility(prentice.limit_type != 0 ? View.VISIBLE : View.GONE);
            // A non-zero confirm means already confirmed. The button gets the grey style, and the
            // listener a recycled row may carry is dropped.
            if (prentice.confirm !=0) {
                binding.confirmButton.setBackgroundResource(R.drawable.button_color_bragourd);
                binding.confirmButton.setText("已确定");
                binding.confirmButton.setTextColor(context.getResources().getColor(R.color.black4));
                binding.confirmButton.setOnClickListener(null);
            } else {
                binding.confirmButton.setBackgroundResource(R.drawable.button_color_yellow1_round);
                binding.confirmButton.setText("确定");
                binding.confirmButton.setTextColor(context.getResources().getColor(R.color.white));
                // A new listener on each bind captures this row's prentice, so the request and the
                // callback act on the item currently shown.
                binding.confirmButton.setOnClickListener(new ConfirmClickListener(PrenticeAdapter.this, prentice));
            }
        }
    }
}
