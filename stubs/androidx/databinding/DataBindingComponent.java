// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), not served by
// any registry: the component interface. The app's layouts use static binding adapters only, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
