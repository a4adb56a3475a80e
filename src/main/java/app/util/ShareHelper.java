/*
 * Captures what an ImageView currently shows into a bitmap, inserts it into the device gallery,
 * and reports the outcome in a toast.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.brirelor.model1.R;

public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Saves what the view shows to the gallery under the given title (null lets the gallery name it).
     */
    public void saveToGallery(ImageView view, Activity activity, String title) {
        // A view that has not been laid out has zero size, and createBitmap would throw; it
        // returns without any toast.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view's current content, including its background, onto the bitmap.
        view.draw(new Canvas(bitmap));
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, null);
        // insertImage returns null when the save fails, which selects the error text.
        ToastUtil.showGrayToast(activity, activity.getString(uri != null ? R.string.save_suecss : R.string.eeor));
    }
}
