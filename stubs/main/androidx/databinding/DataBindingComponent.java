// Small stand-in for the unserved androidx data-binding runtime: the (normally generated) component type.
package androidx.databinding;

public interface DataBindingComponent {
}
