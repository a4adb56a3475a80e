/*
 * Starts the video player or the full-screen image viewer, packing the extras each one reads.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brirelor.model1.activity.SeeBigImgAndVideo;
import com.brirelor.model1.activity.VideoPLayActivity;

import java.util.ArrayList;

/**
 * Opens the video player and the full-screen image viewer with the extras they read.
 */
public class MediaLauncher {

    public static void startVideoPlayer(Context context, String cover, String url) {
        Intent intent = new Intent(context, VideoPLayActivity.class);
        // The extra keys must stay exactly as written, since the target activity looks them up by
        // these strings.
        intent.putExtra("conver", cover);
        intent.putExtra("url", url);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showBigImage(Activity activity, String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        Intent intent = new Intent(activity, SeeBigImgAndVideo.class);
        intent.putExtra("MEDIA_INFO", list);
        // The list holds one url, so index 0 is the only valid current item.
        intent.putExtra("CURRENT_ITEM", 0);
        intent.putExtra("nonum", true);
        activity.startActivity(intent);
    }
}
