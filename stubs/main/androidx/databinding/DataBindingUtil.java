// Stand-in for the unserved androidx data-binding runtime: inflates a layout (or sets it as an activity's
// content) and hands its root views to the app's mapper, then to the mappers it depends on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    /** The app's generated mapper first, then the mappers it names as dependencies. */
    private static final List<DataBinderMapper> mappers = appMappers();

    private static List<DataBinderMapper> appMappers() {
        DataBinderMapper app = new com.brirelor.model1.DataBinderMapperImpl();
        List<DataBinderMapper> list = new ArrayList<DataBinderMapper>();
        list.add(app);
        list.addAll(app.collectDependencies());
        return list;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attach) {
        return inflate(inflater, layoutId, parent, attach, getDefaultComponent());
    }

    /** Attached to a parent, the layout's roots are the children the inflation added (several for a merge). */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attach, DataBindingComponent component) {
        if (parent == null || !attach) {
            View root = inflater.inflate(layoutId, parent, false);
            return bindRoots(component, new View[] {root}, layoutId);
        }
        int countBefore = parent.getChildCount();
        inflater.inflate(layoutId, parent, true);
        return bindRoots(component, childrenFrom(parent, countBefore), layoutId);
    }

    /** The layout's roots end up as the children of android.R.id.content. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return bindRoots(getDefaultComponent(), childrenFrom(content, 0), layoutId);
    }

    /** The app sets no component of its own, so every binding gets null. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** Binds an already inflated layout root: an included layout or a ViewStub's layout. */
    static <T extends ViewDataBinding> T bindLayout(DataBindingComponent component, View root, int layoutId) {
        return bindRoots(component, new View[] {root}, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindRoots(DataBindingComponent component, View[] roots,
            int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = roots.length == 1
                    ? mapper.getDataBinder(component, roots[0], layoutId)
                    : mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static View[] childrenFrom(ViewGroup parent, int first) {
        View[] children = new View[parent.getChildCount() - first];
        for (int i = 0; i < children.length; i++) {
            children[i] = parent.getChildAt(first + i);
        }
        return children;
    }
}
