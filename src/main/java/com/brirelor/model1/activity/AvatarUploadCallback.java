/*
 * Receives the result of uploading a new avatar file. On success it asks "/user/updaAvatar" to
 * record the file name for the user, and hands itself to an AvatarUpdateCallback that finishes the
 * change. On failure it closes the progress dialog and shows the message on the UI thread.
 */
package com.brirelor.model1.activity;

import app.listener.UploadCallback;
import app.net.BaseRequest;
import app.net.ApiClient;
import app.util.ToastUtil;

class AvatarUploadCallback implements UploadCallback {
    final MysetingActivity activity;
    final  String avatarName;
final String localPath;
    AvatarUploadCallback(MysetingActivity activity, String avatarName, String localPath) {

   this.activity= activity;
  this.avatarName=  avatarName;
     this.  localPath=  localPath;
    }

    @Override
    public boolean onUploadFailed(String msg) {
        MysetingActivity.getProgressDialog(activity).dismiss();

        activity.runOnUiThread(()->showUploadToast(msg));
        return false;
    }
    private void showUploadToast(String msg) {
        ToastUtil.showStyledToast(MysetingActivity.getContext(activity), msg, 2500L, 2);
    }
    @Override
    public boolean onUploadDone(String status, String reply, String url) {
        BaseRequest request = ApiClient.create("/user/updaAvatar");
        request.addParam("imgName",avatarName);
        request.addParam("userid",MysetingActivity.getUser(activity).userId);
        // Passing this gives the next callback the activity, file name and local path kept here.
        request.execute(new AvatarUpdateCallback(this));


        return false;
    }
}
