// Stand-in for the unserved androidx data-binding runtime: a binding's handle on a ViewStub; when the stub
// inflates, its layout is bound through the app's mapper with the containing binding's component.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewDataBinding owner;
    private ViewDataBinding inflatedBinding;

    public ViewStubProxy(ViewStub stub) {
        stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub inflatedStub, View inflated) {
                DataBindingComponent component = owner == null ? null : owner.component;
                inflatedBinding = DataBindingUtil.bindLayout(component, inflated, inflatedStub.getLayoutResource());
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        owner = containingBinding;
    }

    /** The stub's layout binding, or null while the stub has not inflated. */
    public ViewDataBinding getBinding() {
        return inflatedBinding;
    }
}
