/*
 * Binds ArticlesNews items into RecyclerView rows through data binding, on top of
 * HeaderFooterAdapter, which is given a DiffUtil callback so that updated lists are compared item
 * by item. onCreateItem inflates a row and wraps it with its binding. onBindItem fills that row
 * through the holder's bind and sets a row click that opens NewDetailsActivity with the item
 * attached.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;
import com.brirelor.model1.activity.NewDetailsActivity;
import com.brirelor.model1.bean.ArticlesNews;

import app.config.ApiConfig;
import app.base.HeaderFooterAdapter;
import app.databinding.ListItemBinding;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.TimeFormatter;

import java.util.Arrays;
import java.util.List;

public class ArticlesAdapter extends HeaderFooterAdapter<ArticlesNews, ArticlesAdapter.ArticlesViewHolder> {

    public final LayoutInflater layoutInflater;
    public final Context context;
    public ArticlesAdapter(Context context) {
        // Two items count as the same row when their sort fields are equal. Only then are their
        // contents compared with equals to decide whether the row is redrawn.
        super(new DiffUtil.ItemCallback<ArticlesNews>() {
            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(@NonNull ArticlesNews oldItem, @NonNull ArticlesNews newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(@NonNull ArticlesNews oldItem, @NonNull ArticlesNews newItem) {
                return oldItem.sort == newItem.sort;
            }
        });
        // The inflater is taken from the given context once and reused for every row.
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getLayoutId(int position) {
        // Every item position uses this same layout.
        return R.layout.adapter_hot;
    }

    @Override
    public void onBindItem(ArticlesViewHolder holder, int position) {
        ArticlesNews item = getItem(position);
        holder.bind(item, position);
        // The click listener is set again on each bind, so a recycled row opens the item it now
        // shows rather than the one it held before.
        holder.binding.itemLayout.setOnClickListener(view -> openDetails(item,view));
    }

    @Override
    public ArticlesViewHolder onCreateItem(ViewGroup parent, int viewType) {
        // viewType is used as the layout resource id, and that layout must be the one
        // ListItemBinding was generated for.
        ListItemBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        return new ArticlesViewHolder(binding.getRoot(), binding);
    }

    public class ArticlesViewHolder extends RecyclerView.ViewHolder {

        public ListItemBinding binding;

        public ArticlesViewHolder(View itemView, ListItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public void bind(ArticlesNews bean, int pos) {
            // An empty title is replaced by a fixed placeholder text.
            binding.newsText.setText(StringUtils.isEmpty(bean.titel) ? "暂无标题" : bean.titel);

            // The layout's colour, unless the item brings its own.
            binding.newsText.setTextColor(Color.parseColor("#333333"));
            if (!StringUtils.isEmpty(bean.titelColor)) {
                // A colour string that parseColor rejects is ignored, and the layout's colour
                // stays.
                try {
                    binding.newsText.setTextColor(Color.parseColor(bean.titelColor));
                } catch (Exception e) {
                }
            }

            // The heat value is appended to a fixed label by plain string concatenation.
            binding.newsDetailsHotText.setText("热度值" + bean.hot);
            binding.newsDetailsTime.setText(TimeFormatter.getInstance().formatDateTime(bean.createTime));
            if (!StringUtils.isEmpty(bean.imgurl)) {
                // When several image names are separated by commas, only the first is shown.
                // commons-lang3 split drops empty tokens, so "a.jpg,b.jpg" loads imageBaseUrl +
                // "a.jpg", and ",b.jpg" loads imageBaseUrl + "b.jpg".
                if (bean.imgurl.contains(",")) {
                    List<String> imgList = Arrays.asList(org.apache.commons.lang3.StringUtils.split(bean.imgurl, ","));
                    ImageLoader.loadImage(ApiConfig.imageBaseUrl + imgList.get(0), binding.iconImage);
                } else {
                    // A single name is joined directly to imageBaseUrl, with no separator added
                    // between them.
                    ImageLoader.loadImage(ApiConfig.imageBaseUrl + bean.imgurl, binding.iconImage);
                }
            }

        }
    }
    private void openDetails(ArticlesNews bean,View view) {
        Intent intent = new Intent(context, NewDetailsActivity.class);
        // The whole item is passed as the "data" extra for the details screen to read back.
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }
}
