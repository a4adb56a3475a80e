/*
 * Backs a screen whose close button finishes the activity and whose title tap opens a full-screen
 * dialog holding a QR image with save and close buttons. Save draws the QR view into a bitmap and
 * writes it as a JPEG under a folder named after the app on external storage. It then registers
 * the file with the media store, broadcasts a scan request and dismisses the dialog. The dialog
 * field is shared: showQrDialog replaces it on each tap, and both the close button and a
 * successful save dismiss whichever dialog it holds.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brirelor.model1.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ExpertBinding;
import app.util.ScreenUtils;
import app.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 *
 * 达人申请中心
 */
public class ExpertApplyActivity extends AppCompatActivity {

    public ExpertBinding binding;
    public Activity activity;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // get() on a reference made on the same line returns this, so the field simply holds this
        // activity.
        activity =new WeakReference<Activity>(this).get();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_expert_apply);
        ScreenUtils.setStatusBarTransparent(activity);
        binding.closeButton.setOnClickListener(this::onBackClick);
        // Each title tap builds a new dialog and overwrites the dialog field.
        binding.titleText.setOnClickListener(this::showQrDialog);
    }
    /**
     * 关闭当前页面
     */
    private void onBackClick(View view) {
        finish();
    }

    private void showQrDialog(View v) {
        dialog = new Dialog(activity, R.style.TransparentDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dilog_add_kefu, null);
        View codeImg =view.findViewById(R.id.code_img);
        View save = view.findViewById(R.id.save_code);
        View close = view.findViewById(R.id.code_close);
        // The save button captures codeImg, not the clicked view; the clicked view is passed along
        // but never drawn.
        save.setOnClickListener(view1 -> captureViewToBitmap(codeImg,view1));
        close.setOnClickListener(this::dismissQrDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.mystyle); //添加动画
        // The dialog fills the screen; the TransparentDialog style lets the activity show through
        // around the inflated layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT); //设置宽高
        dialog.show();
    }
    /**
     * Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so this only
     * works once codeImg has been laid out, which holds after the dialog is shown.
     */
    private void captureViewToBitmap(View view,View v) {
        // 获取视图的宽度和高度
        int linearLayoutWidth = view.getWidth();
        int linearLayoutHeight = view.getHeight();
        // 创建一个与视图大小相同的 Bitmap 对象
        Bitmap bitmap = Bitmap.createBitmap(linearLayoutWidth, linearLayoutHeight, Bitmap.Config.ARGB_8888);
        // 创建一个画布对象
        Canvas canvas = new Canvas(bitmap);
        // 绘制视图到画布上
        view.draw(canvas);
        saveBitmapToGallery(bitmap);
    }
    /**
     * 关闭弹窗
     */
    private void dismissQrDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Failure to write the file shows a "save failed" toast and returns with the dialog still
     * open; only a completed write reaches the media store steps and the dismiss at the end.
     */
    public final void saveBitmapToGallery(Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), this.getString(R.string.app_name));
        if (!appDir.exists()) {
            // mkdir creates only this last folder and its result is not checked; if it fails,
            // opening the stream below throws and the catch reports the failure.
            appDir.mkdir();
        }
        // A random UUID in the name keeps repeated saves from overwriting each other.
        String fileName = "daaren_" + UUID.randomUUID().toString() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream on both success and failure; quality 100 is the
        // highest JPEG setting.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showGrayToast(activity, "保存失败");
            return;
        }
        // 通知图库更新
        String path = file.getAbsolutePath();
        try {
            // A FileNotFoundException here is only logged; the save is still reported as
            // successful below.
            MediaStore.Images.Media.insertImage(getContentResolver(), path, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        this.sendBroadcast(intent);
        ToastUtil.showGrayToast(activity,this.getString(R.string.save_suecss));
        dialog.dismiss();
    }

}
