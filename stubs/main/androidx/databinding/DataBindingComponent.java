// Stand-in for the unserved androidx data-binding runtime: the component type bindings are built with; the app
// declares no binding adapters of its own, so it has no members and is always null here.
package androidx.databinding;

public interface DataBindingComponent {
}
