// Stand-in for the Moku task SDK (not available): the task list is the classpath resource
// "moku-tasks.json" (a JSON array of ClientSampleTaskData); without it the call reports an error.
// Results arrive on the main thread, after the call returns.
package com.fendasz.moku.planet.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.fendasz.moku.planet.entity.ApiDataCallBack;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ApiDataHelper {
    private static final ApiDataHelper INSTANCE = new ApiDataHelper();

    public static ApiDataHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void getTaskList(Context context, final ApiDataCallBack<List<ClientSampleTaskData>> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = ApiDataHelper.class.getClassLoader().getResourceAsStream("moku-tasks.json")) {
            if (in == null) {
                main.post(() -> callBack.error(404, "no task list"));
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            final List<ClientSampleTaskData> tasks = JSON.parseArray(new String(out.toByteArray(), StandardCharsets.UTF_8), ClientSampleTaskData.class);
            main.post(() -> callBack.success(200, tasks));
        } catch (Exception e) {
            main.post(() -> callBack.error(500, String.valueOf(e)));
        }
    }
}
