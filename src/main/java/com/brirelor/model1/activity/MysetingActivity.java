/*
 * Shows the signed-in user's settings screen, where the user can change the avatar and nickname,
 * bind an account (aliAbout) or a WeChat id (wxAbout), and log out. onCreate loads the user from
 * UserSession into one field, and every handler reads and updates that field. An avatar change
 * runs picker, onActivityResult, confirmation, uploadAvatar, AvatarUploadCallback, then
 * AvatarUpdateCallback. Bindings go through submitBinding, which sends an encrypted, signed
 * request and, on status "200", updates the user, the view and the session. Changes are also
 * posted on SocketBus under fragment class names, with message ids 102 to 104.
 */
package com.brirelor.model1.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.androidanimations.library.Techniques;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.bean.WithdrawalJson;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;

import app.log.common.Logger;
import app.image.GlideImageEngine;
import app.config.AppConfig;
import app.databinding.SettingBinding;
import app.base.SocketBus;
import app.home.InviteFragment;
import app.home.ProfileFragment;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.BaseRequest;
import app.net.RequestCallback;
import app.store.UserSession;
import app.util.AnimationHelper;
import app.util.ClickThrottle;
import app.util.CryptoUtil;
import app.util.DataFormatter;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.SpUtil;
import app.util.StringUtils;
import app.util.ToastUtil;
import app.util.UploadHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class MysetingActivity extends AppCompatActivity implements View.OnClickListener {





    /**
     * Data-binding view for the settings layout. AvatarUpdateCallback also reads it through
     * getBinding.
     */
    private SettingBinding binding;

    /**
     * Bottom dialog for entering the ali account, built anew on each showBindDialog. It stays null
     * when the only binding started is a WeChat one, which is why submitBinding checks it before
     * closing.
     */
    private Dialog bindDialog;
 /**
  * One progress dialog created in onCreate and shared by the WeChat start, the avatar upload and
  * the binding requests.
  */
 @SuppressLint("StaticFieldLeak")
 private ProgressDialog progressDialog;
    /**
     * Built lazily by showAvatarPopup and reused on later opens.
     */
    private PopupWindow avatarPopupWindow;

    private View albumOption, cameraOption, cancelOption, avatarPopupView;

    /**
     * Session user loaded in onCreate. Handlers change this same object, and submitBinding saves
     * it back to UserSession.
     */
    private User user;
  /**
   * Set to this activity at the start of onCreate. It is the Context for dialogs, toasts and
   * pickers.
   */
  @SuppressLint("StaticFieldLeak")
    private Activity mContext;

    // 供头像上传回调访问
    public static User getUser(MysetingActivity activity) {
        return activity.user;
    }

    public static Activity getContext(MysetingActivity activity) {
        return activity.mContext;
    }

    public static ProgressDialog getProgressDialog(MysetingActivity activity) {
        return activity.progressDialog;
    }

    public static SettingBinding getBinding(MysetingActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // get() on a just-made weak reference returns this, so mContext is simply this activity.
        // It is assigned first because setContentView below takes it.
        mContext = new WeakReference<>(this).get();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_my_seting);
        ScreenUtils.setStatusBarTransparent(mContext);
       // UserSession must already hold a signed-in user, since its fields are read right away.
       user= UserSession.getInstance().getUser();
        binding.setUser(user);
        binding.titleBinding.titleText.setText("个人设置");
        binding.titleBinding.backButton.setOnClickListener(this::onBackClicked);
        ImageLoader.loadHeadImage(user.avatar, binding.avatarImage);

        progressDialog=new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.plese_weit));
        // A bound ali account is shown masked, and its row gets no click handler, so it cannot be
        // bound again from here. With none bound, the row shows a bind prompt and opens
        // showBindDialog.
        if (!StringUtils.isEmpty(user.aliAbout)){


          String myString;
            // Longer values keep more characters: "abcdefg" (7) gives "ab**fg" and "abcd" (4)
            // gives "a**d". "abc" (3) or shorter gives "*c", keeping only the last character.
            if (user.aliAbout.length()>=5)
          myString=user.aliAbout.substring(0,2)+"**"+user.aliAbout.substring(user.aliAbout.length()-2);
else if (user.aliAbout.length()>3)
               myString=user.aliAbout.substring(0,1)+"**"+user.aliAbout.substring(user.aliAbout.length()-1);
            else
                myString=  "*"+user.aliAbout.substring(user.aliAbout.length()-1);
            // The real name is appended in brackets: "abc" or "abcd" become "(a*c)" or "(a*d)". A
            // one- or two-letter name keeps only its last letter, as "(*b)" for "ab".
            if (!StringUtils.isEmpty(user.realName)){
                if (user.realName.length()>=3){
                    myString=myString+"("+user.realName.substring(0,1)+"*"+user.realName.substring(user.realName.length()-1)+")";
                }else
                    myString=myString+"(*"+user.realName.substring(user.realName.length()-1)+")";

            }
            binding.aliTextView.setText(myString);

        }else {
            binding.aliArrowIcon.setVisibility(View.VISIBLE);
            binding.aliTextView.setText("点我绑定");
            binding.aliLayout.setOnClickListener(this::onBindClicked);
        }



        // Only an unbound WeChat row gets the arrow and a click handler. A bound one keeps
        // whatever the layout shows for it.
        if (StringUtils.isEmpty(user.wxAbout)){
            binding.wxArrowIcon.setVisibility(View.VISIBLE);
            binding.wxTextView.setText("点我绑定");
            binding.wxLayout.setOnClickListener(this::bindWechat);
        }

        // A phone value of 0 means no number is stored. Any other value is shown through
        // DataFormatter's maskPhone.
        if(user.phone==0)binding.phoneView.setText("无手机号码");
        else binding.phoneView.setText( DataFormatter.getInstance().maskPhone(user.phone));
// The avatar, nickname and logout views share onClick, which tells them apart by view id.
binding.avatarLayout.setOnClickListener(this);
        binding.nicknameLayout.setOnClickListener(this);
        binding.logoutView.setOnClickListener(this);
    }

    /**
     * Binds the user's WeChat id by asking ShareSDK's WeChat platform for the user's profile. On
     * success, submitBinding gets the returned user id with pay type 2 and no name. The early
     * check covers a tap after a binding made in this session, since the click handler set in
     * onCreate stays attached.
     */
    private void bindWechat(View view){
        if (!StringUtils.isEmpty(user.wxAbout)){
            ToastUtil.showGrayToast(mContext,"已经认证!");
            return;
        }
        Platform platform= ShareSDK.getPlatform(Wechat.NAME);
       progressDialog.setMessage("正在启动微信");
        // The progress dialog stays up while WeChat is asked. Error and cancel close it. On
        // completion it stays open until submitBinding's reply closes it.
        progressDialog.show();
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb db=platform.getDb();
                if (db!=null) {
                    Logger.log("已经微信:"+db.getUserId());
                    // Pay type 2 marks a WeChat binding. The name is null, so submitBinding leaves
                    // the stored real name unchanged.
                    submitBinding(2,db.getUserId(),null);

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
progressDialog.dismiss();
                Logger.log("已经微信:"+throwable);
                ToastUtil.showGrayToast(mContext,"无法获取到微信信息！");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                progressDialog.dismiss();
                ToastUtil.showGrayToast(mContext,"您已经取消！");
            }
        });
        platform.SSOSetting( true );
        ShareSDK.setActivity(this);
        // The listener is set before showUser(null) starts the request, so the profile reply
        // reaches onComplete above.
        platform.showUser( null);
    }

    @Override
    public void onClick(View v) {

        // Avatar and nickname taps are dropped by ClickThrottle when they come too fast. Logout
        // always opens its confirmation dialog.
        switch (v.getId()){
            case R.id.seting_avtar_layout:
                if (ClickThrottle.isFastClick(mContext))return;

                showAvatarPopup();
                break;

            case R.id.seting_nickname_layout: {
                if (ClickThrottle.isFastClick(mContext))return;

                // Opened with type 1 and request code 751. Its answer is matched in
                // onActivityResult by the result code.
                Intent intent=new Intent(mContext, NickSignActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,751);
            }
                break;


            case R.id.seting_outlogin:
                // Confirming deletes this user's cached row and the "userid" and "phone" keys from
                // the "data" preferences. It then returns result 886 to the caller before
                // finishing.
                new AlertDialog.Builder(mContext).setTitle(getString(R.string.general_prompt)).setMessage("确定要退出么？").setPositiveButton(getString(R.string.affirm), (dialog, which) -> {

                    CacheDatabase.getInstance().getUserDao().deleteUser(user.userId);
                    SpUtil.remove("data","userid");
                    SpUtil.remove("data","phone");


                    MysetingActivity.this.setResult(886);
                    finish();

                }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

                }).show();
                break;
        }
    }

    private void onBackClicked(View view){

        finish();
    }
    private void onBindClicked(View view){


        showBindDialog();
    }

    /**
     * Handles the three avatar-popup options. Camera and album each open a one-image picker with
     * cropping, a circular mask and compression, and return under REQUEST_CAMERA or CHOOSE_REQUEST
     * to onActivityResult. Every option, cancel included, then closes the popup.
     */
    View.OnClickListener optionClickListener= v->{

        switch (v.getId()){

            case R.id.tv_cancel:
                break;
            case R.id.tv_camera:
                PictureSelector.create(mContext).openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideImageEngine.getInstance()).maxSelectNum(1).isDragFrame(true).enableCrop(true).compress(true).circleDimmedLayer(true).minimumCompressSize(100).compress(true).previewEggs(true).openClickSound(true).forResult(PictureConfig.REQUEST_CAMERA);
                break;
            case R.id.tv_album:
                // Album mode uses MULTIPLE selection capped at one, so the result still comes as a
                // list that handlePictureResult reads.
                PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage()).isWithVideoImage(false).loadImageEngine(GlideImageEngine.getInstance()).maxSelectNum(1).enableCrop(true).compress(true).circleDimmedLayer(true).minimumCompressSize(100).isDragFrame(true).previewEggs(true).isCamera(false).openClickSound(true).imageSpanCount(4).selectionMode(PictureConfig.MULTIPLE).isMaxSelectEnabledMask(true).forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
        dismissAvatarPopup();
    };



    /**
     * Undoes the 0.5 dimming set by showAvatarPopup. It is the popup's dismiss listener, so it
     * runs however the popup closes.
     */
    private void restoreWindowAlpha() {

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }
    /**
     * Builds a new bottom dialog each time for entering the ali account and, when no real name is
     * stored, the name. The confirm button passes both inputs to confirmBindAccount.
     */
    private void showBindDialog(){


        {
            bindDialog = new Dialog(mContext, R.style.jmui_default_dialog_style);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bindabout, null);
            // 将布局设置给Dialog
            bindDialog.setContentView(dialogView);//设置dialog的布局,这里就显示我们自定义的Dialog了
            Window dialogWindow = bindDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.mystyle);  //添加动画
            dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //宽度填满全屏,高度设置为WRAP_CONTENT
            bindDialog.setCanceledOnTouchOutside(true);  //点击外部可取消显示


            EditText editText=dialogView.findViewById(R.id.author_about);
            EditText nameInput=dialogView.findViewById(R.id.about_name);

            TextView boundNameText= dialogView.findViewById(R.id.aleary_name);

            // With a stored real name, the name input is hidden and the masked name is shown, for
            // example "已绑定了姓名(a*c)" for "abc". confirmBindAccount then uses the stored name.
            if (!StringUtils.isEmpty(user.realName)){
                boundNameText.setVisibility(View.VISIBLE);
                String myString;
                if (user.realName.length()>=3){
                    myString="已绑定了姓名("+user.realName.substring(0,1)+"*"+ user.realName.substring(user.realName.length() - 1)+")";
                }else
                    myString="已绑定了姓名(*"+ user.realName.substring(user.realName.length() - 1)+")";

                boundNameText.setText(myString);
                nameInput.setVisibility(View.GONE);
            }


            dialogView.findViewById(R.id.cancel).setOnClickListener(this::onBindDialogCancel);
            dialogView.findViewById(R.id.affle).setOnClickListener(v -> confirmBindAccount(editText,nameInput,v));

            bindDialog.show();
            new Handler().postDelayed(() -> KeyboardUtils.showKeyboard(editText),300);
        }


    }

    private void onBindDialogCancel(View view) {

        bindDialog.dismiss();
    }

    /**
     * An empty trimmed account, or an empty name when none is stored, shakes that field and stops.
     * Otherwise an alert shows the name and account for checking, and confirming calls
     * submitBinding with pay type 1.
     */
    private void confirmBindAccount(EditText editText, EditText nameInput, View view) {
        String text=editText.getText().toString().trim();
        if (text.length()==0){
            ToastUtil.showGrayToast(mContext,getString(R.string.no_empty));
            AnimationHelper.playAnimation(Techniques.Shake,editText);


            return;
        }
        String name=user.realName;
    if (StringUtils.isEmpty(user.realName)){
        name=nameInput.getText().toString().trim();

        if (name.length()==0){
            ToastUtil.showGrayToast(mContext,getString(R.string.no_empty));

            AnimationHelper.playAnimation(Techniques.Shake,nameInput);

            return;
        }


    }

        // The copy exists because the lambda below can only capture an effectively final local,
        // and name may be reassigned above.
        String finalName = name;

        new AlertDialog.Builder(mContext).setTitle("姓名:"+name+" 账号:"+editText.getText().toString().trim()).setMessage("请认真核对您的账号和姓名？否则将提现失败,一经绑定就不能修改,确定绑定吗?").setPositiveButton(getString(R.string.affirm), (dialog, which) -> {

            submitBinding(1,editText.getText().toString().trim(), finalName);

        }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {bindDialog.dismiss();}).show();
    }



 /**
  * Inflates the bottom photo popup once and then reuses it. Each call dims the activity window to
  * alpha 0.5, binds the three options to optionClickListener and shows the popup at the bottom of
  * the decor view.
  */
 private void showAvatarPopup(){
      if (avatarPopupView==null){
          avatarPopupView = View.inflate(mContext, R.layout.dialog_layout_bottom_imgvideo, null);
          albumOption = avatarPopupView.findViewById(R.id.tv_album);
          cameraOption = avatarPopupView.findViewById(R.id.tv_camera);
          cancelOption = avatarPopupView.findViewById(R.id.tv_cancel);
          avatarPopupView.findViewById(R.id.find_img_view).setVisibility(View.VISIBLE);
          avatarPopupWindow = new PopupWindow(avatarPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          avatarPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          avatarPopupWindow.setOutsideTouchable(true);
          avatarPopupWindow.setFocusable(true);
          avatarPopupWindow.setOnDismissListener(this::restoreWindowAlpha);
          avatarPopupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
      }
      WindowManager.LayoutParams params = MysetingActivity.this.getWindow().getAttributes();
      params.alpha = 0.5f;
      MysetingActivity.this.getWindow().setAttributes(params);
      albumOption.setOnClickListener(optionClickListener);
      cameraOption.setOnClickListener(optionClickListener);
      cancelOption.setOnClickListener(optionClickListener);
      avatarPopupWindow.showAtLocation(MysetingActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

  }

  /**
   * Closes the popup only if it exists and is showing, so a call before the popup was ever built
   * does nothing.
   */
  private void dismissAvatarPopup(){
      if (avatarPopupWindow != null && avatarPopupWindow.isShowing()) {
          avatarPopupWindow.dismiss();
      }
  }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling, so a picker or nickname screen closed without data changes
        // nothing.
        if (data==null)return;

        // The nickname case is matched on NickSignActivity.resultCode alone. The new name updates
        // the user, its cached row and the view, and is posted as message id 103.
        if (resultCode==NickSignActivity.resultCode){

            ToastUtil.showStyledToast(mContext,getString(R.string.upda_sucess),2500L,1);
          String name=  data.getStringExtra("nickname");
          user.nickname=name;
            CacheDatabase.getInstance().getUserDao().updateNickname(user.userId,user.nickname);
            binding.nicknameView.setText(user.nickname);
            MessageSocket socketMessage = new MessageSocket();
            socketMessage.id=103;
            socketMessage.nickname=name;
            SocketBus.getDefault().post(ProfileFragment.class.getSimpleName(),socketMessage);

        }else if (resultCode==RESULT_OK&&(requestCode==PictureConfig.CHOOSE_REQUEST||requestCode==PictureConfig.REQUEST_CAMERA)){
            showAvatarConfirm(data);
        }
    }

    /**
     * Asks before replacing the avatar. Only the positive button continues to handlePictureResult;
     * cancel does nothing.
     */
    private void showAvatarConfirm(Intent data){
        new AlertDialog.Builder(mContext).setTitle(getString(R.string.general_prompt)).setMessage("确定需要更换头像吗?").setPositiveButton(getString(R.string.affirm), (dialog, which) -> {
handlePictureResult(data, dialog, which);

        }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

        }).show();

    }



    /**
     * Takes the first selected item, since both pickers allow one. It prefers the cropped file,
     * then the compressed one, then the original: an item with no crop path but a compress path
     * uploads the compressed file.
     */
    private void  handlePictureResult(Intent data,  DialogInterface dialog, int which){
        if (ClickThrottle.isFastClick(mContext))return;

        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);

        LocalMedia localMedia=localMediaList.get(0);
String imagePath=  localMedia.getCutPath(); if (imagePath==null)imagePath=localMedia.getCompressPath();if (imagePath==null)imagePath=localMedia.getPath();
uploadAvatar(imagePath);

    }


    /**
     * Derives the server file name from the local file with StringUtils.createFileName. A name
     * equal to the current avatar is refused with a toast. Otherwise the progress dialog is shown
     * and the file goes to "/head/", with AvatarUploadCallback carrying the name and path on.
     */
    private void uploadAvatar(String path){


    String avatarName=    StringUtils.createFileName(new File(path),false);
        if (avatarName.equals(user.avatar)){
            ToastUtil.showStyledToast(mContext,"和原先头像不能一样",2500L,3);
            return;
        }
        progressDialog.show();
        UploadHelper.uploadFile(new File(path),"/head/",avatarName,new AvatarUploadCallback(this,avatarName,path));

    }


    /**
     * Sends a binding to the server. Pay type 1 is the ali account from the bind dialog and 2 is
     * the WeChat id from bindWechat; userName is the real name or null. The JSON payload is
     * encrypted with CryptoUtil under AppConfig.key and posted as the "json" parameter of
     * "/user/bindingAbout".
     */
    public void submitBinding(Integer paytype,String account,String userName){

        if (ClickThrottle.isFastClick(mContext))return;
        progressDialog.show();
        WithdrawalJson model = new WithdrawalJson();
        model.userid =user.userId;
        model.paytype=paytype;

        // sign is the lowercase hex MD5 of AppConfig.signKey, the current time in milliseconds and
        // the user id, joined as one string. The same time value is also put into the payload.
        long time = System.currentTimeMillis();
        String sign = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(AppConfig.signKey + time + user.userId)));
        model.time=time;
        model.sign=sign;
        model.about=account;
        model.name=userName;

        String jsonString = CryptoUtil.getInstance().encrypt(new Gson().toJson(model), AppConfig.key);

        BaseRequest request = ApiClient.create("/user/bindingAbout");
        request.addParam("json",jsonString);
        request.execute(new RequestCallback<String>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onFinish(ApiResponse<String> response) {
                super.onFinish(response);

               JSONObject jsonObject = JSON.parseObject(response.message);

                String status = jsonObject.getString("status");
                if (status != null) {
                    if (status.equals("200")) {

                    // On success the account goes into aliAbout or wxAbout by pay type. The real
                    // name is replaced only when one was sent, so a WeChat binding keeps the
                    // existing name.
                    if (paytype==1){

                        user.aliAbout=account;

                    }else if (paytype==2){
                        user.wxAbout=account;

                    }
                    if (!StringUtils.isEmpty(userName))  user.realName=userName;
                    // The view update is posted to the UI thread. The session save and the posts
                    // below do not wait for it.
                    runOnUiThread(() -> updateBindingView(paytype));

                        UserSession.getInstance().saveUser(user);

                        MessageSocket messageSocket=new MessageSocket();
                        messageSocket.id=102;
                        // The message carries a fresh User holding only the three binding fields.
                        // It is posted as id 102 to both the ProfileFragment and InviteFragment
                        // listeners.
                        User boundAccounts=new User();boundAccounts.aliAbout=user.aliAbout;boundAccounts.wxAbout=user.wxAbout;boundAccounts.realName=user.realName;
                        messageSocket.user=boundAccounts;
                        SocketBus.getDefault().post(ProfileFragment.class.getSimpleName(),messageSocket);
                        SocketBus.getDefault().post(InviteFragment.class.getSimpleName(),messageSocket);


                    }else if (1024==Integer.parseInt(status)){
                        ToastUtil.showCodeMessage(mContext,status, integer -> {

                            if (paytype==1)
                                CacheDatabase.getInstance().getUserDao().updateAliAbout(user.userId,jsonObject.getString("extra"));
                           else if (paytype==2)
                                CacheDatabase.getInstance().getUserDao().updateWxAbout(user.userId,jsonObject.getString("extra"));

                        });

                    } else
                        ToastUtil.showCodeMessage(mContext, status, null);
                    // Every non-null status closes the bind dialog, when one exists, and the
                    // progress dialog.
                    if (bindDialog!=null)
                    bindDialog.dismiss();
                    if (progressDialog!=null)
                    progressDialog.dismiss();

                }

            }



            @Override
            public void onSuccess(ApiResponse<String> response) {

                progressDialog.dismiss();
                    ToastUtil.showNoNetToast(mContext);


            }
        });
    }

    /**
     * Refreshes the row for the pay type just bound and confirms with a toast. Here an account
     * longer than 3 keeps its first and last characters ("abcdef" gives "a**f"), and 3 or fewer
     * gives "*" and the last character. The real name is appended as in onCreate.
     */
    @SuppressLint("SetTextI18n")
    private void updateBindingView(Integer paytype) {

        if (paytype==1){

            String myString;
            if (user.aliAbout.length()>3) myString=user.aliAbout.substring(0,1)+"**"+user.aliAbout.substring(user.aliAbout.length()-1);
            else myString= "*"+user.aliAbout.substring(user.aliAbout.length()-1);
            if (!StringUtils.isEmpty(user.realName)){
                if (user.realName.length()>=3){
                    myString=myString+"("+user.realName.substring(0,1)+"*"+user.realName.substring(user.realName.length()-1)+")";
                }else
                    myString=myString+"(*"+user.realName.substring(user.realName.length()-1)+")";

            }

            binding.aliTextView.setText(myString);
        }else if (paytype==2){
                   // A WeChat binding shows only the fixed "已认证" text, not the id.
                   binding.wxTextView.setText("已认证");
        }

        ToastUtil.showStyledToast(mContext,"已成功绑定",2500L,1);

        }



}
