/*
 * Builds a slide-in animation. The view starts one full width of itself to the right and moves
 * back to its own place over 500 ms.
 */
package app.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Description:动画效果生成
 */
public class AnimationUtil {

    public static TranslateAnimation createTranslateAnimation() {
        // Only the X start is non-zero: 1.0 of the view's own width, so a view 300 px wide starts
        // 300 px to the right and ends at 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0
        );

        translateAnimation.setDuration(500);
        // 返回创建TranslateAnimation
        return translateAnimation;
    }

}
