/*
 * Shows picked media as a grid of square tiles followed by an add tile, and records an upload
 * entry for each bound tile. The media list sets the count: while it holds fewer than maxCount
 * items, an extra last position shows the add button, which calls the OnAddClickListener. Each
 * media bind picks a file path, derives an upload name and a type (1 for video, 0 otherwise),
 * loads the preview, and stores an UploadBean and its name at the tile's position in uploadBeans
 * and uploadNames. getUploadBeans and getUploadNames later read those lists. Deleting a tile
 * either hands the item to an OnMediaRemoveListener or removes it locally and rebinds every tile.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelor.model1.R;
import com.brirelor.model1.bean.UploadBean;

import app.image.GlideImageEngine;
import app.util.ImageLoader;
import app.util.MediaLauncher;
import app.util.ScreenUtils;
import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ImageViewHolder> {

    /**
     * The list is held by reference, so removals made here also change the caller's list.
     */
    public List<LocalMedia> media = new ArrayList<>();
    public Activity activity;
    public LayoutInflater inflater;
    public OnAddClickListener addListener;
    /**
     * The upper limit of media tiles; once media reaches it, the add tile is no longer counted.
     */
    public int maxCount = 9;
    public OnMediaRemoveListener removeListener;
    public int itemSize = 0;
    /**
     * Paths that start with this prefix keep their path, and their upload name is the path with
     * the prefix removed.
     */
    public final String pathPrefix;
    /**
     * Only applies to paths that start with pathPrefix; every other path loads the full image.
     */
    public boolean loadAsThumbnail;

    /**
     * Indexed by media position and filled during binding; uploadNames holds the same names in the
     * same order.
     */
    public List<UploadBean> uploadBeans = new ArrayList<>();
    public List<String> uploadNames = new ArrayList<>();

    public int selectedHeight = 0;
    public int selectedWidth = 0;

    public ImageSelectAdapter(Activity activity, String pathPrefix, OnAddClickListener addListener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.addListener = addListener;
        this.pathPrefix = pathPrefix;
        // Tiles are a third of the screen width less 40 px; for example, a screen 1080 px wide
        // gives 1080 / 3 - 40 = 320 px.
        itemSize = ScreenUtils.getScreenWidth(activity) / 3 - 40;
    }

    private void onAddClicked(View v) {
        addListener.onClick();
    }

    /**
     * When a remove listener is set, removal is left entirely to it. Otherwise the upload lists
     * are cleared before the item is removed, and the full refresh rebinds every tile so the lists
     * are rebuilt in the new order.
     */
    private void onDeleteClicked(LocalMedia m, View v) {
        if (removeListener != null) {
            removeListener.onRemove(m);
        } else {
            clearUploads();
            media.remove(m);
            notifyDataSetChanged();
        }
    }

    /**
     * Picks the viewer from a substring of the MIME type. Images open the library's preview at
     * this position over the whole media list, video starts the player with the path as both
     * arguments, and audio plays through the library. Any other type does nothing.
     */
    private void openPreview(LocalMedia item, int position, View v) {
        String mimeType = item.getMimeType();
        if (mimeType.contains("image")) {
            PictureSelector.create(activity)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(true)
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .openExternalPreview(position, media);
            return;
        }
        if (mimeType.contains("video")) {
            MediaLauncher.startVideoPlayer(activity, item.getPath(), item.getPath());
            return;
        }
        if (mimeType.contains("audio")) {
            PictureSelector.create(activity)
                    .externalPictureAudio(item.getPath());
        }
    }

    /**
     * Upload lists hold one entry per bound media position, so this must run before the media
     * change to rebuild them.
     */
    public void clearUploads() {
        this.uploadBeans.clear();
        this.uploadNames.clear();
        this.selectedHeight = 0;
        this.selectedWidth = 0;
    }

    public List<UploadBean> getUploadBeans() {
        return uploadBeans;
    }

    public int getSelectedHeight() {
        return selectedHeight;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    /**
     * Returns null, not an empty string, when no names are held. Otherwise it passes the names and
     * "," to the commons-lang3 StringUtils.join.
     */
    public String getUploadNames() {
        if (this.uploadNames.size() > 0) {
            return org.apache.commons.lang3.StringUtils.join(this.uploadNames.toArray(), ",");
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, three items give 4 positions (three tiles plus the add tile), while
        // nine items give 9 and the add tile disappears.
        return media.size() < maxCount ? media.size() + 1 : media.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the add tile and 2 is a media tile; both use the same layout.
        return isAddPosition(position) ? 1 : 2;
    }

    public final boolean isAddPosition(int position) {
        // Only the position just past the last media item is the add tile, which is counted only
        // while media.size() is below maxCount.
        return position == media.size(); // 最后一个position
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        if (itemSize != 0) {
            // The tile image's layout params must be FrameLayout.LayoutParams, or this cast fails.
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            p.height = p.width = itemSize;
            holder.image.setLayoutParams(p);
        }

        if (getItemViewType(position) == 1) {
            holder.image.setImageResource(R.drawable.push_add);
            holder.image.setOnClickListener(this::onAddClicked);
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.videoIcon.setVisibility(View.GONE);
        } else {
            LocalMedia item = media.get(position);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // The listener captures the item itself rather than its position, so the click removes
            // that item even after positions have shifted.
            holder.deleteButton.setOnClickListener(v -> onDeleteClicked(item, v));
            String path = "";
            String fileName = "";
            UploadBean uploadBean = new UploadBean();
            if (!StringUtils.isEmpty(pathPrefix)) {
                // The upload name is the path with the prefix removed. For example, prefix "/srv/"
                // and path "/srv/a.jpg" give "a.jpg"; replace removes every occurrence of the
                // prefix, not only the leading one.
                if (item.getPath().startsWith(pathPrefix)) {
                    path = item.getPath();
                    uploadBean.name = item.getPath().replace(pathPrefix, "");
                    uploadBean.type = item.getMimeType().contains("video") ? 1 : 0;
                    holder.videoIcon.setVisibility(uploadBean.type == 1 ? View.VISIBLE : View.GONE);
                    if (this.loadAsThumbnail) {
                        ImageLoader.loadThumbImage(path, holder.image);
                    } else {
                        ImageLoader.loadImage(path, holder.image);
                    }
                } else {
                    // Compressed items use the compressed path whether cut or not. Uncompressed
                    // cut items use the cut path, and items neither cut nor compressed use the
                    // original path.
                    if (item.isCut() && !item.isCompressed()) {
                        path = item.getCutPath();
                    } else if (!item.isCompressed() && (!item.isCut() || !item.isCompressed())) {
                        path = item.getPath();
                    } else {
                        path = item.getCompressPath();
                    }

                    if (!item.getMimeType().contains("video")) {
                        uploadBean.type = 0;
                        // For local files the upload name comes from createFileName on the chosen
                        // file, with the flag true only for video, and the video badge follows the
                        // same test.
                        fileName = StringUtils.createFileName(new File(path), false);
                        uploadBean.name = fileName;
                        holder.videoIcon.setVisibility(View.GONE);
                    } else {
                        uploadBean.type = 1;
                        fileName = StringUtils.createFileName(new File(path), true);
                        uploadBean.name = fileName;
                        holder.videoIcon.setVisibility(View.VISIBLE);
                    }
                    ImageLoader.loadImage(path, holder.image);
                }
            } else {
                // Without a pathPrefix, every item goes through the same path choice and naming as
                // a local file above.
                if (item.isCut() && !item.isCompressed()) {
                    path = item.getCutPath();
                } else if (!item.isCompressed() && (!item.isCut() || !item.isCompressed())) {
                    path = item.getPath();
                } else {
                    path = item.getCompressPath();
                }

                if (!item.getMimeType().contains("video")) {
                    uploadBean.type = 0;
                    fileName = StringUtils.createFileName(new File(path), false);
                    uploadBean.name = fileName;
                    holder.videoIcon.setVisibility(View.GONE);
                } else {
                    uploadBean.type = 1;
                    fileName = StringUtils.createFileName(new File(path), true);
                    uploadBean.name = fileName;
                    holder.videoIcon.setVisibility(View.VISIBLE);
                }
                ImageLoader.loadImage(path, holder.image);
            }
            // These are overwritten on every media bind, so they end up holding the size of
            // whichever item was bound last.
            this.selectedWidth = item.getWidth();
            this.selectedHeight = item.getHeight();
            uploadBean.path = path;
            // A rebind of an item already held replaces its entry instead of adding a second one.
            if (position < this.uploadBeans.size()) {
                this.uploadNames.set(position, uploadBean.name);
                this.uploadBeans.set(position, uploadBean);
            } else {
                // A position past the end of the lists is appended, so the lists grow by one for
                // each newly bound tile.
                this.uploadNames.add(uploadBean.name);
                this.uploadBeans.add(uploadBean);
            }
            // The preview opens at this bind's position within the media list.
            holder.itemView.setOnClickListener(v -> openPreview(item, position, v));
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; onBindViewHolder decides what each tile shows.
        View view = inflater.inflate(R.layout.adapter_add_image, parent, false);
        return new ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteButton;
        public ImageView videoIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.add_img);
            deleteButton = itemView.findViewById(R.id.iv_del);
            videoIcon = itemView.findViewById(R.id.tv_isvideo);
        }
    }

    public interface OnAddClickListener {
        void onClick();
    }

    /**
     * Lets the host own deletion; when this listener is set, the adapter neither removes the item
     * nor refreshes.
     */
    public interface OnMediaRemoveListener {
        void onRemove(LocalMedia m);
    }

    /**
     * Replaces the list without clearing the upload lists or notifying the RecyclerView. The
     * caller is expected to call clearUploads before and a notify method after, as onDeleteClicked
     * does.
     */
    public void setMedia(List<LocalMedia> media) {
        this.media = media;
    }

    /**
     * Takes effect at the next getItemCount call; nothing is redrawn here.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
