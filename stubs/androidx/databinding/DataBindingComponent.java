// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates (not run here).
// The app's bindings call only static adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
