/*
 * Displays six fixed VIP benefit tiles, each with an icon, a title and a subtitle, in a
 * three-column grid, and closes on the back icon. onCreate fills the shared tags list and then
 * attaches the inner adapter, which reads that list and the activity field directly. For that
 * reason the field and the list must be set before the adapter is built.
 */
package com.brirelor.model1.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.MyFramentTag;

import app.databinding.AdapterSubtitleBinding;
import app.databinding.VipBindingBase;
import app.util.ScreenUtils;
import app.util.SpacingItemDecoration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * @Brief vip权益
 */
public class VipActivity  extends AppCompatActivity {

    private VipBindingBase binding;
    private Activity activity;
    /**
     * Filled once in onCreate. Six entries in a 3-span grid make two full rows.
     */
    private ArrayList<MyFramentTag> tags = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        activity = new WeakReference<>(this).get();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity,R.layout.activity_vip);
        ScreenUtils.setStatusBarTransparent(activity);

        tags.add(new MyFramentTag("时光加成卡", R.drawable.vip4,"所有任务奖励+10%"));
        tags.add(new MyFramentTag("VIP独有标识", R.drawable.vip5,"时光VIP"));
        tags.add(new MyFramentTag("审核加速", R.drawable.vip6,"24小时内审核到账"));
        tags.add(new MyFramentTag("升级红包", R.drawable.vip7,"1元升级红包"));
        tags.add(new MyFramentTag("签到红包", R.drawable.vip8,"每天额外增加0.5元"));
        tags.add(new MyFramentTag("提现优先", R.drawable.vip9,"VIP提现专属通过"));

        binding.recycler.setLayoutManager(new GridLayoutManager(activity,3));
        // A null animator turns off item change animations in the grid.
        binding.recycler.setItemAnimator(null);
        SpacingItemDecoration gridItemDecoration = new SpacingItemDecoration(0, 0,0,18);
        binding.recycler.addItemDecoration(gridItemDecoration);

        VipTagAdapter adapter = new VipTagAdapter();
        binding.recycler.setAdapter(adapter);


        binding.fontIcon.setOnClickListener(this::onBackClick);

    }


    /**
     * An inner class, so it reads the enclosing activity's tags list and activity field and needs
     * no data of its own.
     */
    public class VipTagAdapter extends RecyclerView.Adapter<VipTagAdapter.TagViewHolder> {


        private LayoutInflater inflater;

        public VipTagAdapter() {
            // The inflater comes from the activity field, so the adapter must be created after
            // onCreate has set it.
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is used directly as the layout resource, which works because
            // getItemViewType returns R.layout.adapter_myframent_tag for every position.
            AdapterSubtitleBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            return new TagViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {

            holder.bind(tags.get(position),position);
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position returns the same layout id, so all items share one view type and one
            // recycled pool.
            return R.layout.adapter_myframent_tag;
        }

        public class TagViewHolder extends RecyclerView.ViewHolder {
            AdapterSubtitleBinding binding;
            public TagViewHolder(View itemView, AdapterSubtitleBinding binding) {
                super(itemView);
                this.binding = binding;
            }

            @SuppressLint("SetTextI18n")
            public void bind(MyFramentTag tag, int position) {
                // 绑定数据，并更新视图

                binding.setText(tag.text);
                // The icon is set as the view's background rather than as its image source.
                binding.imageView.setBackgroundResource(tag.textimg);
                // The subtitle is made visible on every bind, so a recycled holder never keeps it
                // hidden.
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(tag.subtext);

            }
        }
    }

    private void onBackClick(View v ){

        finish();
    }
}
