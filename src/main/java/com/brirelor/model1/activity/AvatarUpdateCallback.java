/*
 * Finishes an avatar change once the image file is on the server, by reading the reply to the
 * avatar-update request. On status "200" it applies the new avatar on the device. It takes the
 * activity, the new file name and the local image path from the AvatarUploadCallback that created
 * it. It reaches the activity's private state only through MysetingActivity's static getters.
 */
package com.brirelor.model1.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.MessageSocket;
import com.brirelor.model1.room.CacheDatabase;

import app.base.SocketBus;
import app.home.ProfileFragment;
import app.net.ApiResponse;
import app.net.RequestCallback;
import app.util.ImageLoader;
import app.util.ToastUtil;

public class AvatarUpdateCallback extends RequestCallback<String> {
    final AvatarUploadCallback uploadCallback;
    public AvatarUpdateCallback(AvatarUploadCallback uploadCallback) {

        super();
        this.uploadCallback=uploadCallback;
    }
    @Override
    public void onSuccess(ApiResponse<String> response) {
        super.onSuccess(response);
        MysetingActivity.getProgressDialog(uploadCallback.activity).dismiss();
        ToastUtil.showNoNetToast(MysetingActivity.getContext(uploadCallback.activity));

    }

    @Override
    public void onFinish(ApiResponse<String> response) {
        super.onFinish(response);
        // The reply body is JSON with a "status" string. A reply without a status only closes the
        // progress dialog below.
        JSONObject jsonObject=JSON.parseObject(response.message);
        String status=jsonObject.getString("status");
        if (status!=null){
            if (status.equals("200")){
                // The local update runs on the activity's UI thread because it changes views. Any
                // other status is shown through ToastUtil's code message.
                uploadCallback.activity.runOnUiThread(()->updateAvatarLocal(uploadCallback.avatarName,uploadCallback.localPath));
            }else {
                ToastUtil.showCodeMessage(MysetingActivity.getContext(uploadCallback.activity),status,null);
            }
        }

        MysetingActivity.getProgressDialog(uploadCallback.activity).dismiss();

    }
    private void updateAvatarLocal(String name, String path) {

        // The new name goes into the in-memory user and into that user's cached database row. The
        // image itself is loaded from the local file just picked, not from the server name.
        MysetingActivity.getUser(uploadCallback.activity).avatar=name;
        CacheDatabase.getInstance().getUserDao().updateAvatar(name,MysetingActivity.getUser(uploadCallback.activity).userId);

        ImageLoader.loadImage(path,MysetingActivity.getBinding(uploadCallback.activity).avatarImage);
        ToastUtil.showStyledToast(MysetingActivity.getContext(uploadCallback.activity),
                uploadCallback.activity.getString(R.string.upda_sucess),2500L,1);

        MessageSocket messageSocket=new MessageSocket();
        // Message id 104 carries the new avatar name to listeners registered under
        // ProfileFragment's simple class name.
        messageSocket.id=104;
        messageSocket.avtar=name;
        SocketBus.getDefault().post(ProfileFragment.class.getSimpleName(),messageSocket);

    }
}
