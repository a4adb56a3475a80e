/*
 * Abstract binding for a video layout that exposes a VideoView, an ImageView, a ProgressBar and a
 * second ImageView as final fields, all set once by the constructor from views the implementation
 * supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final VideoView videoView;

  public final ImageView deleteImage;

  public VideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ProgressBar newsVideoProgress, VideoView video, ImageView videoDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = img;
    this.progressBar = newsVideoProgress;
    this.videoView = video;
    this.deleteImage = videoDel;
  }
}
