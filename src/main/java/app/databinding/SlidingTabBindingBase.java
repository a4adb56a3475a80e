/*
 * Abstract binding that only forwards the binding component, root and field count to
 * ViewDataBinding; it exposes no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class SlidingTabBindingBase extends ViewDataBinding {

    public SlidingTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
