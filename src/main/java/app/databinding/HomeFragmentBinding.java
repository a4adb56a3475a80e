/*
 * Gives typed access to the fourteen views of the fragment_home layout: a SmartRefreshLayout, an
 * AppBarLayout, five TextViews, a ViewFlipper, two RecyclerViews, two ImageViews, a ViewPager and
 * a TextView named floatButton. The inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal. A subclass constructor then supplies the views already found in
 * the tree, and each is stored once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirelor.model1.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The home tab: balance header, notice flipper, tile grid, tab strip and pager inside a refresh layout.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView moneyHistoryText;
    @NonNull
    public final TextView surplusMoneyText;
    @NonNull
    public final TextView withdrawText;
    @NonNull
    public final TextView zongMoneyText;
    @NonNull
    public final TextView todayMoneyText;
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final RecyclerView homeRecycler;
    @NonNull
    public final ImageView inviteImage;
    @NonNull
    public final ImageView h5Image;
    @NonNull
    public final RecyclerView tagRecycler;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView floatButton;

    /**
     * Parameter order must match the order in which HomeFragmentBindingImpl passes its slots 1 to
     * 14. Five TextViews sit next to each other, so swapping two of them still compiles but puts
     * the wrong view in a field. A type mismatch fails with ClassCastException at the cast in the
     * subclass.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout,
            AppBarLayout appBar,
            TextView moneyHistoryText,
            TextView surplusMoneyText,
            TextView withdrawText,
            TextView zongMoneyText,
            TextView todayMoneyText,
            ViewFlipper flipper,
            RecyclerView homeRecycler,
            ImageView inviteImage,
            ImageView h5Image,
            RecyclerView tagRecycler,
            ViewPager viewPager,
            TextView floatButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.appBar = appBar;
        this.moneyHistoryText = moneyHistoryText;
        this.surplusMoneyText = surplusMoneyText;
        this.withdrawText = withdrawText;
        this.zongMoneyText = zongMoneyText;
        this.todayMoneyText = todayMoneyText;
        this.flipper = flipper;
        this.homeRecycler = homeRecycler;
        this.inviteImage = inviteImage;
        this.h5Image = h5Image;
        this.tagRecycler = tagRecycler;
        this.viewPager = viewPager;
        this.floatButton = floatButton;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_home, attaching it to root only when attachToRoot is
        // true, and returns the binding the library creates for that layout.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
}
