/*
 * Gives typed access to the views of the frament_community layout: two frame containers, a
 * SlidingTabLayout and a ViewPager. The inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, which inflates the layout and returns a binding for it. A
 * subclass constructor then hands in views already found in the tree, and each is stored once in a
 * final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirelor.model1.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * The earn tab: two entry frames, a sliding tab strip and its pager.
 */
public abstract class CommunityFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout hejiFrame;
    @NonNull
    public final FrameLayout phoneQianFrame;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only subclasses call this, with views already looked up from the inflated tree; nothing is
     * searched for or created here.
     */
    public CommunityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout hejiFrame,
            FrameLayout phoneQianFrame,
            SlidingTabLayout tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hejiFrame = hejiFrame;
        this.phoneQianFrame = phoneQianFrame;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.setDefaultComponent, which is
        // null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunityFragmentBinding>inflateInternal(inflater, R.layout.frament_community, root, attachToRoot, component);
    }
}
