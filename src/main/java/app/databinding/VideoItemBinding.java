package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the video item's four id'd views. No variables are bound, so callers drive these views
 * directly.
 */
public abstract class VideoItemBinding extends ViewDataBinding {
  public final ImageView img;

  public final ProgressBar newsVideoProgress;

  public final VideoView video;

  public final ImageView videoDel;

  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ProgressBar newsVideoProgress, VideoView video, ImageView videoDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.newsVideoProgress = newsVideoProgress;
    this.video = video;
    this.videoDel = videoDel;
  }
}
