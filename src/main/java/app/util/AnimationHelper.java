/*
 * Plays one YoYo animation technique on a view, always lasting 700 milliseconds.
 */
package app.util;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class AnimationHelper {

    public static void playAnimation(Techniques technique, View view) {
        YoYo.with(technique).duration(700).playOn(view);
    }
}
