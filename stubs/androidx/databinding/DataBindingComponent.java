// Stand-in for androidx.databinding.DataBindingComponent, the interface that the data-binding compiler
// generates for each app (the runtime library refers to it but does not ship it). The app declares no
// instance binding adapters, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
