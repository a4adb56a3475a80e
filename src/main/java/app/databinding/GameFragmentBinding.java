/*
 * Gives typed access to the frament_game layout's material TabLayout and ViewPager. The inflate
 * methods send the layout id to ViewDataBinding.inflateInternal, and a subclass constructor
 * supplies both views already found in the inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirelor.model1.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The task list tab: a material tab strip above its pager.
 */
public abstract class GameFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive in the order tabLayout then viewPager, matching GameFragmentBindingImpl's casts
     * of slots 1 and 2.
     */
    public GameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GameFragmentBinding>inflateInternal(inflater, R.layout.frament_game, root, attachToRoot, component);
    }
}
