/*
 * Builds multipart form bodies, either one file with its target dir and name or a list of files
 * with a user id, and sends them through send. send posts on BaseRequest's shared OkHttp client,
 * reads the JSON status, and on the main thread reports either the nested data url or a failure
 * message.
 */
package app.util;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.UploadBean;

import app.config.AppConfig;
import app.core.AppContext;
import app.listener.UploadCallback;
import app.net.BaseRequest;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传: multipart POST to the upload path. On the main thread the callback gets
 * onUploadDone(status, raw reply, data.data.url) on success, onUploadFailed(message) on failure.
 */
public class UploadHelper {
    /** One file stored as dir + name (the avatar: "/head/", its md5). */
    public static void uploadFile(File file, String dir, String name, UploadCallback callback) {
        // The single file part is always sent as image/jpeg, whatever the file holds.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("dir", dir)
                .addFormDataPart("name", name)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("image/jpeg"), file));
        send(AppConfig.uploadPath, body, callback);
    }

    /** All files of the list in one request, each under its generated name (the feedback images). */
    public static void uploadAll(String userId, ProgressDialog progressDialog, List<UploadBean> uploadBeans, String names,
                                 String uploadPath, UploadCallback callback) {
        // The dialog is shown here, and nothing in this class dismisses it, so the caller's
        // callback has to.
        progressDialog.show();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userid", userId);
        // Every file goes under the same form field "file"; a bean of type 1 is sent as video/mp4
        // and any other as image/jpeg.
        for (UploadBean bean : uploadBeans) {
            body.addFormDataPart("file", bean.name,
                    RequestBody.create(MediaType.parse(bean.type == 1 ? "video/mp4" : "image/jpeg"), new File(bean.path)));
        }
        send(uploadPath, body, callback);
    }

    private static void send(String url, MultipartBody.Builder body, UploadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // Reuses BaseRequest's single OkHttpClient, so uploads share its connection pool.
        BaseRequest.client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure reports the app's no-network text.
                main.post(() -> callback.onUploadFailed(AppContext.getApplication().getString(R.string.no_net)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is kept for both parsing and the
                // success callback.
                String message = response.body().string();
                JSONObject json = null;
                try {
                    // A body that is not JSON leaves json null, so status is null and the upload
                    // is reported as failed.
                    json = JSON.parseObject(message);
                } catch (RuntimeException e) {
                    // not a JSON reply
                }
                String status = json == null ? null : json.getString("status");
                if ("200".equals(status)) {
                    // On success the url is read from the nested data.data object of the reply.
                    JSONObject data = json.getJSONObject("data").getJSONObject("data");
                    main.post(() -> callback.onUploadDone(status, message, data.getString("url")));
                } else {
                    // Without a status the HTTP code is shown instead; for example, a 502 page
                    // gives "上传失败(502)".
                    main.post(() -> callback.onUploadFailed("上传失败(" + (status == null ? response.code() : status) + ")"));
                }
            }
        });
    }
}
