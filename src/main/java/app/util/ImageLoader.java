/*
 * Loads images into ImageViews through Glide with shared settings: the application context, full
 * disk caching, no animation, and fixed placeholder, error and fallback images. Picture names from
 * the server become URLs by prefixing ApiConfig.imageBaseUrl, and thumbnails get "!thumb"
 * appended. Addresses containing qlogo.cn/ are loaded as given.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brirelor.model1.R;

import com.bumptech.glide.Glide;
import app.core.AppContext;
import app.config.ApiConfig;

public class ImageLoader {

    public static void loadImage(String path, ImageView imageView) {
        Context context = AppContext.getApplication();
        // Because the request uses the application context, it follows the application rather than
        // any activity lifecycle. The error image covers failed loads, and the fallback image
        // covers a null path.
        Glide.with(context).load(path)
                .placeholder(R.color.grey)
                .error(R.drawable.ic_default_img)
                .fallback(R.drawable.ic_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .into(imageView);
    }

    public static void loadHeadImage(String head, ImageView imageView) {
        // An empty or null head skips Glide's load and sets the default as the view background,
        // not as its image.
        if (StringUtils.isEmpty(head)) {
            // Drops an earlier picture or pending load, so the default head shows.
            Glide.with(AppContext.getApplication()).clear(imageView);
            imageView.setBackgroundResource(R.drawable.head);
            return;
        }

        String url;
        // For example, a head of "a/b.jpg" becomes imageBaseUrl + "a/b.jpg!thumb". Any string
        // containing qlogo.cn/ is loaded as it is, with no suffix.
        if (head.contains("qlogo.cn/")) {
            url = head;
        } else {
            url = ApiConfig.imageBaseUrl + head + "!thumb";
        }

        Context context = AppContext.getApplication();
        Glide.with(context).load(url)
                .placeholder(R.drawable.head)
                .error(R.drawable.head)
                .fallback(R.drawable.head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .into(imageView);

    }

    /**
     * Full-size picture by its server name, or by its own URL for a WeChat (qlogo.cn) picture.
     */
    public static void loadFullImage(String name, ImageView imageView) {
        // name must be non-null, since contains is called on it. Unlike loadHeadImage, there is no
        // empty check and no "!thumb" suffix.
        loadImage(name.contains("qlogo.cn/") ? name : ApiConfig.imageBaseUrl + name, imageView);
    }

    /**
     * Same as loadImage except for the black placeholder.
     */
    public static void loadBlackImage(String path, ImageView imageView) {
        Context context = AppContext.getApplication();
        Glide.with(context).load(path)
                .placeholder(R.color.black)
                .error(R.drawable.ic_default_img)
                .fallback(R.drawable.ic_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .into(imageView);
    }

    public static void loadThumbImage(String path, ImageView imageView) {
        Context context = AppContext.getApplication();
        // "!thumb" is appended to whatever path is given, so the path must already be a full URL.
        // A null path becomes "null!thumb", which is not null, so the fallback image is not used.
        Glide.with(context).load(path + "!thumb")
                .placeholder(R.color.grey)
                .error(R.drawable.ic_default_img)
                .fallback(R.drawable.ic_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .into(imageView);
    }
}
