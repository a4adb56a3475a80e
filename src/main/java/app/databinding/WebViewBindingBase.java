/*
 * Keeps four views of one layout as final fields assigned once by the constructor: a ProgressBar,
 * a FrameLayout, a TextView and a Toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {


    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order must match the subclass call, which passes slots 4, 3, 2 and 1 in turn.
     */
    public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar, FrameLayout container, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
        this.title = title;
        this.toolbar = toolbar;
    }
}
