/*
 * Plays a raw sound resource once through a new MediaPlayer that releases itself on completion. A
 * lazily created singleton gives access to it.
 */
package app.store;

import android.media.MediaPlayer;
import android.util.Log;

public class SoundPlayer {

    public static final String TAG = "f";

    public static SoundPlayer instance;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public MediaPlayer createPlayer(int resId) {
        try {
            // MediaPlayer.create returns null on failure; the next line then throws, and the catch
            // logs it and returns null.
            MediaPlayer player = MediaPlayer.create(app.core.AppContext.getContext(), resId);
            // Each call makes its own player, so releasing on completion frees it after one
            // playback.
            player.setOnCompletionListener((mp) -> player.release());
            return player;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    public void play(int res) {
        MediaPlayer player = createPlayer(res);
        // A failed creation is silently skipped.
        if(player != null){
            player.start();
        }
    }

}
