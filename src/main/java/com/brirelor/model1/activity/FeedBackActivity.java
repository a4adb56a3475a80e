/*
 * Collects a feedback text, optional contact fields and up to three images, then submits them.
 * Images come from a bottom popup offering camera or album, opened after a storage and camera
 * permission check; picks are kept in selectedMedia and handed to the adapter. On commit a confirm
 * dialog leads either to uploading the adapter's pending images through UploadHelper and then
 * calling submitFeedback, or straight to submitFeedback when there are none. A reply status of
 * "200" shows a thank-you dialog that closes the screen and sets published, which blocks another
 * submit. finish clears picker cache files and input-method references to this activity.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.brirelor.model1.R;
import com.brirelor.model1.manager.FullyGridLayoutManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageSelectAdapter;
import app.config.ApiConfig;
import app.config.AppConfig;
import app.databinding.FeedbackBinding;
import app.image.GlideImageEngine;
import app.listener.UploadCallback;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.BaseRequest;
import app.net.RequestCallback;
import app.store.PermissionHelper;
import app.store.UserSession;
import app.util.ClickThrottle;
import app.util.ConfirmDialog;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtil;
import app.util.UploadHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 意见反馈
 */
public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds this activity itself; the WeakReference in onCreate is dropped at once.
     */
    public Activity activity;

    public FeedbackBinding binding;

    public ImageSelectAdapter adapter;
    /**
     * Read once in onCreate from UserSession and sent with both the uploads and the feedback post.
     */
    public String userId;
    /** * 选中的图片数据集合 */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Shared by the upload and submit paths; dismissed on upload failure, on success and in
     * onFinish.
     */
    public ProgressDialog progressDialog;
    /**
     * Set only after a "200" reply has shown the thank-you dialog; onClick then refuses to submit
     * again.
     */
    public boolean published;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = new WeakReference<Activity>(this).get();
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarTransparent(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_feed_back);
        binding.closeButton.setOnClickListener(this::onBackClick);
        //初始化图片选择列表
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(manager);
        // The adapter calls checkPermissionAndShow, so the permission check and popup start from
        // the image grid.
        adapter = new ImageSelectAdapter(activity, ApiConfig.imageHost, this::checkPermissionAndShow);
        binding.recycler.setAdapter(adapter);
        //监听输入框内容变化
        binding.commitButton.setEnabled(false);
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is measured on the trimmed text, so "  ab " counts as 2 and the counter
                // shows "2/100"; only-space input keeps the button disabled.
                int len = binding.inputEdit.getText().toString().trim().length();
                binding.commitButton.setEnabled(len > 0);
                binding.countText.setText(len + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        userId = UserSession.getInstance().getUserId();
        binding .commitButton.setOnClickListener(this);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.plese_weit));
    }
    /**
     * 关闭当前页面
     */
    private void onBackClick(View view) {
        finish();
    }
    /**
     * 申请相机和存储权限
     */
    private void checkPermissionAndShow() {
        // When the helper returns true the picker opens at once; the helper is also handed
        // onPermissionGranted, which opens the same picker.
        if (PermissionHelper.requestStorageAndCamera(this, this::onPermissionGranted)) {
            showImagePicker();
        }
    }
    /**
     * 权限申请通过
     */
    private void onPermissionGranted(Object o) {
        showImagePicker();
    }
    /**
     * 弹出窗口内按钮点击
     */
    private void onPopupItemClick(View v) {
        // Camera and album both preload selectedMedia and cap the pick at 3, so the result is the
        // whole new selection, not an addition to it.
        PictureSelectionModel model;
        switch (v.getId()) {
            case R.id.tv_camera:
                model = PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage()).isWithVideoImage(false)
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .maxSelectNum(3).enableCrop(false).compress(true)
                        .previewEggs(true)
                        .isCamera(true)
                        .selectionMedia(selectedMedia)
                        .openClickSound(true)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE);
                model.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_album:
                model = PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .isWithVideoImage(false)
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .maxSelectNum(3).enableCrop(false)
                        .compress(true).previewEggs(true)
                        .isCamera(true)
                        .selectionMedia(selectedMedia)
                        .openClickSound(true)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE).isMaxSelectEnabledMask(true);
                model.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            // Cancel needs no own action beyond the dismiss that follows the switch.
            case R.id.tv_cancel:
                dismissPopup();
                break;
            default:
                break;
        }
        // Every branch ends here, so the popup closes once the camera or album screen is launched;
        // dismissPopup checks isShowing, so the repeat after cancel does nothing.
        dismissPopup();
    }
    /**
     * 弹窗消失时状态还原
     */
    private void resetWindowAlpha() {
        // Undoes the 0.5 alpha set in showImagePicker; it runs as the popup's dismiss listener,
        // whatever closed the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    public PopupWindow popupWindow;
    /**
     * Inflated once and reused, while a new PopupWindow is built around it on each call.
     */
    public View popupView;
    /**
     * 弹出相册上传窗口
     */
    public final void showImagePicker() {
        // The listeners are attached only on first inflation, since the same view is reused later.
        if (popupView == null) {
            popupView = View.inflate(activity, R.layout.dialog_layout_bottom_imgvideo, null);
            TextView tvCamera = popupView.findViewById(R.id.tv_camera);
            TextView tvAlbum = popupView.findViewById(R.id.tv_album);
            TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
            View.OnClickListener listener = this::onPopupItemClick;
            tvAlbum.setOnClickListener(listener);
            tvCamera.setOnClickListener(listener);
            tvCancel.setOnClickListener(listener);
        }
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside-touchable and focusable let a tap outside or Back dismiss the popup, which in
        // turn restores the alpha.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(this::resetWindowAlpha);
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A returned pick replaces the old state: pending uploads are cleared and
            // selectedMedia is rebuilt from the result.
            adapter.clearUploads();
            selectedMedia.clear();
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            selectedMedia.addAll(images);
            adapter.setMedia(selectedMedia);
            // The cap of 3 matches maxSelectNum used when opening the picker.
            adapter.setMaxCount(3);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Any touch-down anywhere on the screen hides the keyboard of the feedback field.
            KeyboardUtils.hideKeyboard(binding.inputEdit);
        }
        try {
            // An exception from normal dispatch is swallowed and the event is reported as not
            // handled.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) { }
        return false;
    }
    @Override
    public void finish() {
        // Removes the picker's cached files, such as compressed copies, before the screen closes.
        PictureFileUtils.deleteAllCacheDirFile(activity);
        //释放输入法对本页面视图的引用
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // These InputMethodManager fields are read by reflection; any of them that holds a view of
        // this activity is set to null so the manager does not keep the activity reachable.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = InputMethodManager.class.getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // Only views belonging to this activity are cleared; views of other windows
                    // are left alone.
                    if (v_get.getContext() == this) {
                        //被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                // A missing or inaccessible field stops the loop, so the remaining names are
                // skipped.
                break;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                break;
            }
        }
        // The superclass finish runs after the cleanup, whether or not the loop stopped early.
        super.finish();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feed_back_commit) {
            // This check uses the untrimmed text, unlike the watcher, which has already disabled
            // the button for only-space input.
            if (StringUtils.isEmpty(binding.inputEdit.getText().toString())) {
                return;
            }
            // After a successful submit the user is told to go back instead of posting again.
            if (published) {
                ToastUtil.showStyledToast(activity, "已经发布成功,请返回!", 2500, 3);
                return;
            }
            // The Observer runs when the confirmation is accepted, and only then does the upload
            // or submit start.
            ConfirmDialog.show(activity, null, "确定要提交吗?", true, null, new Observer() {
                @Override
                public void onChanged(Object o) {
                    // Repeated taps in a short interval are ignored to avoid duplicate
                    // submissions.
                    if (ClickThrottle.isRapidClick(activity)) {
                        return;
                    }
                    //判断是否有图片需要上传
                    if (adapter.getUploadBeans().size() > 0) {
                        // The progress dialog is passed to the helper; the image names from the
                        // adapter are sent with the feedback only after the upload finishes.
                        UploadHelper.uploadAll(userId,progressDialog,adapter.getUploadBeans(), adapter.getUploadNames(), AppConfig.uploadPath, new UploadCallback() {
                            @Override
                            public boolean onUploadFailed(String msg) {
                                // Failure is shown on the UI thread, which also dismisses the
                                // progress dialog.
                                showMessageOnUiThread(msg);
                                return false;
                            }

                            @Override
                            public boolean onUploadDone(String status, String reply, String url) {
                                progressDialog.setMessage("正在做最后的处理，请稍后..");
                                // submitFeedback runs directly from the upload callback.
                                submitFeedback(adapter.getUploadNames());
                                return false;
                            }
                        });
                    } else {
                        // With no images the progress dialog is shown here, since no upload helper
                        // shows it.
                        progressDialog.show();
                        submitFeedback(adapter.getUploadNames());
                    }
                }
            });
        }
    }

    /**
     * Wraps dismiss and toast in runOnUiThread so any thread, such as the upload callbacks, can
     * call it.
     */
    public void showMessageOnUiThread(final String message) {
        runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtil.showStyledToast(activity, message, 2500, 2);
        });
    }
    /**
     * 提交问题反馈
     */
    public final void submitFeedback(String names) {
        // Posts the feedback form; wight and hight are the adapter's selected image sizes, and
        // type is always 1.
        BaseRequest form = ApiClient.post("/feedback/publish");
        form.params("userid", userId);
        // names comes from adapter.getUploadNames(), the same value the upload used.
        form.params("imgurl", names);
        form.params("wight", adapter.getSelectedWidth());
        form.params("hight", adapter.getSelectedHeight());
        form.params("type", 1);
        form.params("feedText", binding.inputEdit.getText().toString().trim());
        form.params("qq",binding.qqEdit.getText().toString().trim());
        form.params("email", binding.emailEdit.getText().toString().trim());
        form.execute(new RequestCallback<String>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        progressDialog.dismiss();
                        // The success callback only dismisses the dialog and shows the no-network
                        // toast; the reply itself is handled in onFinish.
                        ToastUtil.showNoNetToast(activity);
                    }
                    @Override
                    public void onFinish(ApiResponse<String> response) {
                        super.onFinish(response);
                        // The reply body is parsed as JSON and its status field decides the
                        // outcome; a missing status shows nothing and only dismisses the dialog.
                        JSONObject json = JSON.parseObject(response.message);
                        String code = json.getString("status");
                        if (code != null) {
                            if (code.equals("200")) {
                                // The thank-you dialog is built on the UI thread.
                                runOnUiThread(FeedBackActivity.this::showSuccessDialog);
                            } else {
                                // Any other status is handed to ToastUtil.showCodeMessage to show
                                // a matching message.
                                ToastUtil.showCodeMessage(activity, code, null);
                            }
                        }
                        progressDialog.dismiss();
                    }
                });
    }
    /**
     * 显示提示弹窗
     */
    private void showSuccessDialog() {
        // The positive button finishes the screen, and the dismiss listener finishes it on any
        // other close, so every way out of this dialog leaves the activity.
        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.general_prompt))
                .setMessage("感谢您的反馈，我们会在2个工作日处理完成，请留意系统消息")
                .setPositiveButton(getString(R.string.affirm), (dialog, which) -> {
                    finish();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                })
                .show()
                .setOnDismissListener(dialog -> finish());
        // Set once the dialog is shown, so a later commit tap is refused even before the dialog
        // closes.
        published = true;
    }
}
