/*
 * Shows one media item full screen from a URL passed in the arguments. A URL ending in mp4 gets a
 * dark preview and a visible play view that opens a video player. Any other URL is loaded as an
 * image. A long press saves the shown picture to the gallery once storage permission is granted,
 * and a tap closes the host activity.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.photoview.PhotoView;
import com.brirelor.model1.R;

import app.store.PermissionHelper;
import app.util.ImageLoader;
import app.util.MediaLauncher;
import app.util.ShareHelper;
import app.util.StringUtils;

public class ImagePreviewFragment extends Fragment {

    /**
     * Builds the page with its URL stored in the arguments bundle under the key url, which
     * onCreate reads back.
     */
    public static ImagePreviewFragment newInstance(String imageUrl, boolean isVideo) {
        ImagePreviewFragment f = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        bundle.putBoolean("isTemb", isVideo);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getArguments().getString("url");
    }

    public String imageUrl;
    public PhotoView photoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.adapter_fangda_imgvideo, container, false);
        photoView = view.findViewById(R.id.pv);
        View videoView = view.findViewById(R.id.videoplayer);
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        photoView.setOnLongClickListener(v -> onImageLongClick(v));
        photoView.setOnPhotoTapListener((v, x, y) -> onPhotoTap(v, x, y));
        if (StringUtils.isEmpty(imageUrl)) {
            return view;
        }
        // The text after the last dot decides the kind: clip.mp4 gives mp4. A URL with no dot
        // yields the whole string, and the match is case-sensitive, so MP4 takes the image path.
        String type = imageUrl.substring(imageUrl.lastIndexOf(".") + 1);
        if ("mp4".equals(type)) {
            ImageLoader.loadBlackImage(imageUrl, photoView);
            videoView.setVisibility(View.VISIBLE);
            videoView.setOnClickListener(v -> playVideo(v));
        } else {
            // URLs containing qlogo.cn/ go through loadImage, and all other images through
            // loadFullImage.
            if (imageUrl.contains("qlogo.cn/")) {
                ImageLoader.loadImage(imageUrl, photoView);
            } else {
                ImageLoader.loadFullImage(imageUrl, photoView);
            }
            videoView.setVisibility(View.GONE);
        }
        return view;
    }

    private boolean onImageLongClick(View view) {
        // If requestStorage returns true, the image is saved at once. saveImage is passed as the
        // callback and performs the same save. Returning true consumes the long press.
        if (PermissionHelper.requestStorage(getActivity(), data -> saveImage(data))) {
            ShareHelper.getInstance().saveToGallery(photoView, getActivity(), null);
        }
        return true;
    }

    private void playVideo(View view) {
        MediaLauncher.startVideoPlayer(getContext(), imageUrl, imageUrl);
    }

    private void onPhotoTap(ImageView view, float x, float y) {
        // overridePendingTransition has to follow finish directly to apply to this exit.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.picture_anim_fade_in, R.anim.picture_anim_exit);
    }

    private void saveImage(Object permissionData) {
        ShareHelper.getInstance().saveToGallery(photoView, getActivity(), null);
    }

}
