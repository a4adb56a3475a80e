/*
 * Supplies the picture selector library with image loading through Glide, as one shared instance.
 * The grid and folder loaders decode at fixed small sizes with a placeholder, and the folder
 * loader rounds the corners of the bitmap it gets. The long-image loaders decode a bitmap, test
 * its width and height with MediaUtils.isLongImg, then show either the plain ImageView or the
 * zoomable SubsamplingScaleImageView and hide the other. The variant that takes a callback also
 * reports when loading starts and ends.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * @说明:  Glide加载
 */

public class GlideImageEngine implements ImageEngine {

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    public static GlideImageEngine instance;

    /**
     * Checks for an instance, then checks again under the class lock, so two threads racing on
     * first use still construct only one.
     */
    public static GlideImageEngine getInstance() {
        if (null == instance) {
            synchronized (GlideImageEngine.class) {
                if (null == instance) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Scales the image to fit inside the view while keeping its aspect ratio.
        Glide.with(context)
                .load(url)
                .fitCenter()
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at 200 x 200 px, with a placeholder drawable shown until the load completes.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .fitCenter()
                .apply(new RequestOptions().placeholder(com.brirelor.model1.R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    /**
     * 加载相册目录
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes as a bitmap so the target can wrap it in a RoundedBitmapDrawable.
        // sizeMultiplier(0.5f) halves the requested 180 x 180 px, so the bitmap is loaded at about
        // 90 x 90 px.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .fitCenter()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(com.brirelor.model1.R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // Replaces the default bitmap display with a drawable whose corners are
                        // rounded by 8 px.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载Gif
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Requests a GifDrawable so the image animates instead of showing a single frame.
        Glide.with(context)
                .asGif()
                .load(url)
                .fitCenter()
                .into(imageView);
    }

    /**
     * 加载长图
     *
     * @param context
     * @param url
     * @param imageView
     * @param longImageView
     */
    public void loadImage(@NonNull Context context, @NonNull String url, final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        // Loads a bitmap rather than a drawable because both the size test and
        // SubsamplingScaleImageView need the raw Bitmap.
        Glide.with(context).asBitmap()
                .load(url)
                .fitCenter()
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // A null bitmap leaves both views as they were.
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Exactly one of the two views stays visible: the long view for long
                            // images, the ImageView otherwise.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图处理
                            if (eqLongImage) {
                                // 加载长图设置
                                longImageView.setQuickScaleEnabled(true);
                                // Long images get quick scale, pinch zoom and pan, a 100 ms
                                // double-tap zoom, and a minimum scale of centre crop, so zooming
                                // out stops once the image still fills the view.
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // The bitmap already in memory is handed to the long view directly
                                // instead of being loaded again.
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载长图（有回调进度）
     *
     * @param context
     * @param url
     * @param imageView
     * @param longImageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback completeCallback) {

        // Uses the same decoding and display choice as the four-argument loadImage, and also tells
        // the callback when loading begins, fails or delivers.
        Glide.with(context).asBitmap()
                .load(url)
                .fitCenter()
                .into(new ImageViewTarget<Bitmap>(imageView) {


                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The super call keeps ImageViewTarget's handling of the error drawable
                        // before the callback runs.
                        super.onLoadFailed(errorDrawable);
                        if (completeCallback != null) {
                            completeCallback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (completeCallback != null) {
                            // A null callback is allowed; the loading events are then skipped.
                            completeCallback.onShowLoading();
                        }
                    }

                    @Override
                    public void setResource(Bitmap resource) {
                        if (completeCallback != null) {
                            // The loading indicator is hidden before the result is shown,
                            // including when the bitmap is null.
                            completeCallback.onHideLoading();
                        }
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图处理
                            if (eqLongImage) {
                                // 加载长图设置
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

}
