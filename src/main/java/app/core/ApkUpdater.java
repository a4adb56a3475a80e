/*
 * Shows a progress dialog that cannot be cancelled, then downloads the APK at url on a new thread
 * using the shared BaseRequest client. The bytes go into a cache file named after versionCode, and
 * the dialog shows the percent done, updated through the UI thread. On success it dismisses the
 * dialog and opens the file in the package installer through a FileProvider URI. On any exception
 * it dismisses the dialog and shows a failure toast. start is the only entry point.
 */
package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.brirelor.model1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.net.BaseRequest;
import app.util.ToastUtil;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new APK with a progress dialog, then hands it to the package installer.
 */
public class ApkUpdater {
    private final Activity activity;
    private final String versionCode;
    /**
     * Used as the total size only when the response gives no Content-Length.
     */
    private final long fileSize;
    private final String url;
    private final String versionName;

    public ApkUpdater(Activity activity, String versionCode, long fileSize, String url, String versionName) {
        this.activity = activity;
        this.versionCode = versionCode;
        this.fileSize = fileSize;
        this.url = url;
        this.versionName = versionName;
    }

    public void start() {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(activity.getString(R.string.new_version, versionName));
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.show();
        // Uses the internal cache when there is no external cache dir; downloading the same
        // versionCode again overwrites the same file.
        final File apk = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "update_" + versionCode + ".apk");
        new Thread(() -> {
            try (Response response = BaseRequest.client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // Throwing here sends replies that are not 2xx into the catch below, so the
                    // dialog is dismissed and the toast is shown.
                    throw new IllegalStateException("HTTP " + response.code());
                }
                // contentLength is -1 when the length is unknown; in that case the size passed in
                // is used.
                long total = response.body().contentLength() > 0 ? response.body().contentLength() : fileSize;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // The product is computed in long, so large files don't overflow int: for
                        // example, done 4096 of total 8192 gives 50, and a total of 0 keeps the
                        // bar at 0.
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // percent is final in each pass, so each posted lambda captures its own
                        // value; the dialog is only touched on the UI thread.
                        activity.runOnUiThread(() -> dialog.setProgress(percent));
                    }
                }
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    install(apk);
                });
            } catch (Exception e) {
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtil.showStyledToast(activity, activity.getString(R.string.upda_fail), 2500, 3);
                });
            }
        }).start();
    }

    private void install(File apk) {
        // getUriForFile throws IllegalArgumentException if no provider with this authority covers
        // the file's directory.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK lets the installer
        // start as a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
