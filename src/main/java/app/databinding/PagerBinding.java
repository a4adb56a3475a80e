/*
 * Holds the views of the full-screen pager layout: the ViewPager, a FrameLayout bar, a close image
 * and the page counter text, each stored once in a final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The full-screen media pager with its top bar (close button and page counter).
 */
public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView pagerText;

    /**
     * Views arrive in the order of slots 1 to 4 of PagerBindingImpl's bindings array.
     */
    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager viewPager,
            FrameLayout frameLayout,
            ImageView closeImage,
            TextView pagerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.frameLayout = frameLayout;
        this.closeImage = closeImage;
        this.pagerText = pagerText;
    }
}
