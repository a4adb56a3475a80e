package app.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.brirelor.model1.R;

import f.j.e.a;
import f.o.a.c_2;
import f.q.q;

import app.util.ToastUtil;
import g.n.a.b;

/**
 * Each method returns true at once when every listed permission is already held; otherwise it
 * requests them and returns false.
 */
public class PermissionHelper {
    @SuppressLint("CheckResult")
    public static boolean requestPhoneAndStorage(c_2 activity, q next) {
        // All five must be granted; one missing permission triggers a request for the whole set.
        if (a.a(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && a.a(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && a.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && a.a(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && a.a(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        b rxPermissions = new b(activity);
        rxPermissions.q(true);
        // The result arrives later, so a caller that gets false must wait for next rather than
        // proceed.
        rxPermissions.n(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .x(granted -> {
                    if (granted) {
                        next.a(null);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.need_Permission), Toast.LENGTH_SHORT).show();
                        // Unlike the other methods, a denial here also closes the activity.
                        activity.finish();
                    }
                });

        return false;
    }

    @SuppressLint("CheckResult")
    public static boolean requestStorageAndCamera(c_2 activity, q next) {
        if (a.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && a.a(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && a.a(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && a.a(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        b rxPermissions = new b(activity);
        rxPermissions.q(true);
        rxPermissions.n(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .x(granted -> {
                    if (granted) {
                        // next is called with null only after the request reports success.
                        next.a(null);
                    } else {
                        // A denial shows a message but leaves the activity open, and next never
                        // runs.
                        ToastUtil.showStyledToast(activity, activity.getString(R.string.need_Permission), 2500L, 3);
                    }
                });

        return false;
    }

    @SuppressLint("CheckResult")
    public static boolean requestStorage(c_2 activity, q next) {
        // Only storage is checked here; the camera and audio state does not matter.
        if (a.a(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && a.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        final b rxPermissions = new b(activity);
        rxPermissions.q(true);
        rxPermissions.n(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .x(new i.a.r.d_2<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            next.a(null);
                        } else {
                            ToastUtil.showStyledToast(activity, activity.getString(R.string.need_Permission), 2500L, 3);
                        }
                    }
                });

        return false;
    }

}
