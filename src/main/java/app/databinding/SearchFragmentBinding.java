/*
 * Holds four views of the fragment_search layout: a LinearLayout, a TextView, a RecyclerView and
 * an outer FrameLayout. Callers get an instance through the static inflate methods. The
 * three-argument form fills in DataBindingUtil's default component and calls the four-argument
 * form, which calls inflateInternal with R.layout.fragment_search. The constructor assigns the
 * views in parameter order after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;

/**
 * Views of the result list page (fragment_search): loading layout, no-data text, list and root frame.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final RecyclerView resultRecycler;
    /**
     * container is a FrameLayout, while rootLayout is a LinearLayout, despite what their names
     * suggest.
     */
    @NonNull
    public final FrameLayout container;

    public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout,
            TextView searchText,
            RecyclerView resultRecycler,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchText = searchText;
        this.resultRecycler = resultRecycler;
        this.container = container;
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The attachToRoot and root arguments are passed unchanged, so a null root together with
        // attachToRoot false returns a detached view tree.
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }
}
