/*
 * Checks a fixed set of runtime permissions. It returns true at once when all are granted;
 * otherwise it asks for them through RxPermissions and returns false. In that case
 * next.onChanged(null) runs later, but only if the user grants every one. The methods differ in
 * which permissions they ask for and in what a denial does. Callers must handle both the
 * synchronous true and the later callback, since next is not called on the true path.
 */
package app.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.brirelor.model1.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionHelper {
    /**
     * The subscription returned by subscribe is dropped on purpose, which this annotation
     * silences.
     */
    @SuppressLint("CheckResult")
    public static boolean requestPhoneAndStorage(FragmentActivity activity, Observer next) {
        // Phone state, both storage permissions, audio recording and camera must all already be
        // granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
        // RxPermissions emits one boolean per request, true only when every listed permission is
        // granted.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        next.onChanged(null);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.need_Permission), Toast.LENGTH_SHORT).show();
                        // A denial here also closes the calling screen, unlike the other two
                        // methods.
                        activity.finish();
                    }
                });

        return false;
    }

    @SuppressLint("CheckResult")
    public static boolean requestStorageAndCamera(FragmentActivity activity, Observer next) {
        // Same as above minus phone state.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        next.onChanged(null);
                    } else {
                        // A denial only shows a styled toast and leaves the activity open.
                        ToastUtil.showStyledToast(activity, activity.getString(R.string.need_Permission), 2500L, 3);
                    }
                });

        return false;
    }

    @SuppressLint("CheckResult")
    public static boolean requestStorage(FragmentActivity activity, Observer next) {
        // Checks only read and write external storage.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        final RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            next.onChanged(null);
                        } else {
                            ToastUtil.showStyledToast(activity, activity.getString(R.string.need_Permission), 2500L, 3);
                        }
                    }
                });

        return false;
    }

}
