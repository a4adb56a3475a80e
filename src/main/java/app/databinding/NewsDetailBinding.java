/*
 * Holds the article screen's views and the binding of its included title layout; the constructor
 * stores each once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The article screen: title bar, heading, heat and time texts, and the frame the WebView is added to.
 */
public abstract class NewsDetailBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view: NewsDetailBindingImpl fills it from slot 1 and registers it as
     * a contained binding, so its rebinds run through this one.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView hotText;
    @NonNull
    public final FrameLayout webContainer;

    /**
     * titleBar comes first, and the five views follow in the order of slots 2 to 6.
     */
    public NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding titleBar,
            ProgressBar progressBar,
            TextView titleText,
            TextView timeText,
            TextView hotText,
            FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.timeText = timeText;
        this.hotText = hotText;
        this.webContainer = webContainer;
    }
}
