/*
 * Gathers the main screen's three bottom tab rows and a tab icon into typed fields, so tab
 * selection can be toggled on each row directly without looking the views up.
 */
package app.base.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The other version's main screen (activity_main2): fragment frame and three bottom tabs.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTabOne;
    @NonNull
    public final LinearLayout llTabTwo;
    /**
     * This is the only image field; the other three fields are the clickable tab rows.
     */
    @NonNull
    public final ImageView tabIcon;
    @NonNull
    public final LinearLayout llTabThere;

    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTabOne,
            LinearLayout llTabTwo,
            ImageView tabIcon,
            LinearLayout llTabThere) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTabOne = llTabOne;
        this.llTabTwo = llTabTwo;
        this.tabIcon = tabIcon;
        this.llTabThere = llTabThere;
    }
}
