// Stand-in for the unserved androidx data-binding runtime: the base of the app's binding classes. It fills a
// binding's views from the inflated layout, runs its pending bindings on the main thread (at once when already
// there, posted there otherwise) and rebinds when an Observable it watches reports a change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    /** Read by ViewStubProxy to bind the stub's layout the same way. */
    final DataBindingComponent component;
    private final View root;
    /** Per local field slot: the watcher on the Observable set there, or null. */
    private final FieldWatcher[] watchers;
    /** The binding that includes this one; requests to rebind go to it. */
    private ViewDataBinding container;
    private boolean inBindingPass;
    private boolean rebindPosted;

    protected ViewDataBinding(Object component, View root, int observedFieldCount) {
        this.component = (DataBindingComponent) component;
        this.root = root;
        this.watchers = new FieldWatcher[observedFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int slot, Object source, int fieldId);

    protected abstract void executeBindings();

    /** Bindings with variables override this; the others take none. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public View getRoot() {
        return root;
    }

    /** Marks the layout's root as bound by this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** An included layout's binding rebinds as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.container = this;
        }
    }

    protected void requestRebind() {
        if (container != null) {
            container.requestRebind();
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper() && !inBindingPass) {
            executePendingBindings();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    rebindPosted = false;
                }
                executePendingBindings();
            }
        });
    }

    public void executePendingBindings() {
        if (container != null) {
            container.executePendingBindings();
        } else {
            runBindingPass();
        }
    }

    /** Runs another binding's pending bindings now, from inside this one's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runBindingPass();
    }

    private void runBindingPass() {
        if (inBindingPass) {
            // asked for from inside its own pass: runs once this pass is over
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        inBindingPass = true;
        try {
            executeBindings();
        } finally {
            inBindingPass = false;
        }
    }

    /**
     * Watches the Observable now set in a local field slot instead of the one set before; its changes reach
     * onFieldChange with that slot. Returns whether the slot changed.
     */
    protected boolean updateRegistration(int slot, Observable observable) {
        FieldWatcher old = watchers[slot];
        if ((old == null ? null : old.source) == observable) {
            return false;
        }
        if (old != null) {
            old.source.removeOnPropertyChangedCallback(old);
        }
        watchers[slot] = observable == null ? null : new FieldWatcher(this, slot, observable);
        if (observable != null) {
            observable.addOnPropertyChangedCallback(watchers[slot]);
        }
        return true;
    }

    /** Holds its binding weakly, so a long-lived Observable does not keep a gone screen's binding. */
    private static final class FieldWatcher extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> owner;
        private final int slot;
        private final Observable source;

        FieldWatcher(ViewDataBinding owner, int slot, Observable source) {
            this.owner = new WeakReference<ViewDataBinding>(owner);
            this.slot = slot;
            this.source = source;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding binding = owner.get();
            if (binding == null) {
                source.removeOnPropertyChangedCallback(this);
            } else if (binding.onFieldChange(slot, sender, fieldId)) {
                binding.requestRebind();
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attach, Object component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attach, (DataBindingComponent) component);
    }

    /**
     * The views of a layout by slot: the root by the number ending its "layout/NAME_N" tag, other views by a
     * "binding_N" tag or by their id in idSlots, and included layouts by the bindings made for them.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int slotCount,
            IncludedLayouts includes, SparseIntArray idSlots) {
        Object[] slots = new Object[slotCount];
        fillSlots(component, root, true, slots, includes, idSlots);
        return slots;
    }

    private static void fillSlots(DataBindingComponent component, View view, boolean isRoot, Object[] slots,
            IncludedLayouts includes, SparseIntArray idSlots) {
        int slot = slotOf(view, isRoot, idSlots);
        if (slot >= 0 && slots[slot] == null) {
            slots[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean included = includes != null && slot >= 0 && includes.bindIncluded(component, slot, child, slots);
            if (!included) {
                fillSlots(component, child, false, slots, includes, idSlots);
            }
        }
    }

    private static int slotOf(View view, boolean isRoot, SparseIntArray idSlots) {
        if (view.getTag() instanceof String) {
            String tag = (String) view.getTag();
            if (isRoot && tag.startsWith("layout/")) {
                return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
            }
            if (tag.startsWith("binding_")) {
                return Integer.parseInt(tag.substring("binding_".length()));
            }
        }
        if (idSlots != null && view.getId() != View.NO_ID) {
            return idSlots.get(view.getId(), -1);
        }
        return -1;
    }

    /** For a slot's view, the layouts included as its children and the slots their bindings go to. */
    public static class IncludedLayouts {
        private final String[][] names;
        private final int[][] targetSlots;
        private final int[][] layoutResources;

        public IncludedLayouts(int slotCount) {
            names = new String[slotCount][];
            targetSlots = new int[slotCount][];
            layoutResources = new int[slotCount][];
        }

        public void setIncludes(int slot, String[] layoutNames, int[] bindingSlots, int[] layoutIds) {
            names[slot] = layoutNames;
            targetSlots[slot] = bindingSlots;
            layoutResources[slot] = layoutIds;
        }

        /** Binds child through the app's mapper when its tag is "layout/NAME_0" for a layout included there. */
        boolean bindIncluded(DataBindingComponent component, int parentSlot, View child, Object[] slots) {
            if (names[parentSlot] == null || !(child.getTag() instanceof String)) {
                return false;
            }
            for (int k = 0; k < names[parentSlot].length; k++) {
                int target = targetSlots[parentSlot][k];
                if (slots[target] == null && child.getTag().equals("layout/" + names[parentSlot][k] + "_0")) {
                    slots[target] = DataBindingUtil.bindLayout(component, child, layoutResources[parentSlot][k]);
                    return true;
                }
            }
            return false;
        }
    }
}
