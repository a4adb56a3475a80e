/*
 * Holds typed references to the tab views of one layout: four ImageViews, four LinearLayouts and
 * one FrameLayout. Each is copied once from a constructor argument into a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBindingBase extends ViewDataBinding {


    @NonNull
    public final ImageView tabFive;

    @NonNull
    public final ImageView tabFour;

    @NonNull
    public final ImageView tabOne;

    @NonNull
    public final ImageView tabTwo;

    @NonNull
    public final LinearLayout communityTab;

    @NonNull
    public final LinearLayout homeTab;

    @NonNull
    public final LinearLayout myTab;

    /**
     * Typed FrameLayout, unlike the four LinearLayout tab fields, so code handling all tabs as
     * LinearLayout cannot include it.
     */
    @NonNull
    public final FrameLayout redPageTab;

    @NonNull
    public final LinearLayout teamTab;

    /**
     * Parameters are positional; HomeBinding fills them from its bindings array in this order, so
     * moving a parameter means reordering that call too.
     */
    public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bottonLayout, FrameLayout homeFrameLayout, ImageView tabFive, ImageView tabFour
            , ImageView tabOne, ImageView tabTwo, LinearLayout communityTab, LinearLayout homeTab
            , LinearLayout myTab, FrameLayout redPageTab, LinearLayout teamTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabFive = tabFive;
        this.tabFour = tabFour;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.communityTab = communityTab;
        this.homeTab = homeTab;
        this.myTab = myTab;
        this.redPageTab = redPageTab;
        this.teamTab = teamTab;
    }
}
