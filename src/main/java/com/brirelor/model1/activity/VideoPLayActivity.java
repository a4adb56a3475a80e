/*
 * Plays the video found at the "url" extra with a MediaController, and shows the "conver" extra as
 * a cover image plus a progress bar until the player is prepared. At that point playback starts
 * and both are hidden.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import com.brirelor.model1.R;

import app.databinding.VideoPlayBinding;
import app.util.ImageLoader;
import app.util.ScreenUtils;
import app.util.StringUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.lang.ref.WeakReference;

public class VideoPLayActivity extends AppCompatActivity {

    private Activity activity;
    private VideoPlayBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 通过弱引用获取当前 Activity
        activity = new WeakReference<>(this).get();
        // activity is this activity itself, because the weak reference is dereferenced at once.
        super.onCreate(savedInstanceState);
        // 使用DataBindingUtil对象将布局文件绑定到当前的上下文环境中
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_video_play);
        ScreenUtils.setStatusBarTransparent(activity);
        String path = getIntent().getStringExtra("conver");
        String videoUrl = getIntent().getStringExtra("url");
        // The cover is loaded only when the path is non-empty, so without one the image view keeps
        // its layout content.
        if (!StringUtils.isEmpty(path)) {
            ImageLoader.loadImage(path, binding.imageView);
        }
        // 创建MediaController控件对象，用于控制视频播放
        MediaController mediaController = new MediaController(activity);
        // 设置VideoView控件的视频播放地址
        binding.videoView.setVideoPath(videoUrl);
        // 设置VideoView控件的MediaController控件
        binding.videoView.setMediaController(mediaController);
        // The controller and the VideoView are linked both ways, so the controller's buttons drive
        // this view.
        mediaController.setMediaPlayer(binding.videoView);
        // 请求VideoView控件获取焦点，并设置MediaPlayer的准备监听器
        binding.videoView.requestFocus();
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 当MediaPlayer准备好时，开始播放视频，并隐藏加载动画和背景图片
                mp.start();
                // The progress bar and cover stay visible until preparation finishes, and if it
                // never finishes they are never hidden.
                binding.progressBar.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.GONE);
            }
        });
        // 设置返回按钮的点击事件
        binding.deleteImage.setOnClickListener(this::onBackClick);
    }


    private void onBackClick(View view){
        finish();
    }
}
