/*
 * Abstract binding holder for a screen with an included title bar, a sliding tab strip and a view
 * pager; the subclass finds these and passes them to the constructor, which keeps them in final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarBinding titleBinding;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TitleBarBinding titleBinding, SlidingTabLayout tabLayout,
                           ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
